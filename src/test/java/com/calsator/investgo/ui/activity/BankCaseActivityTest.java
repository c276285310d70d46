/*
 * Logs a new user in, then opens the case list through the financial tab's third sub-tab and its
 * more button. It waits for the first page of 20 cases and taps the fourth. It then checks
 * BankCaseActivity's title and the HTML loaded into its WebView.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.ui.fragment.main.FinancialFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BankCaseActivityTest extends TestSupport {

    @Test
    public void aLoggedInUserReadsACaseFromTheCaseList() throws Exception {
        MainActivity main = openMain(R.id.rb3);
        // The login happens after the main screen opens but before the case is tapped; a
        // logged-out tap only shows a toast, as BankActivityTest shows.
        newUser();
        View tab = page(main, FinancialFragment.class);
        click(tab.findViewById(R.id.btn_3));
        click(tab.findViewById(R.id.btn_bank));
        BankActivity bank = launchNext(main, BankActivity.class);
        RecyclerView cases = bank.findViewById(R.id.caseRecyclerView);
        waitUntil("the cases", () -> cases.getAdapter().getItemCount() == 20);
        clickRow(cases, 3, R.id.item_parent);

        BankCaseActivity detail = launchNext(bank, BankCaseActivity.class);
        TextView title = detail.findViewById(R.id.tv_title);
        waitUntil("the case", () -> title.getText().length() > 0);
        assertEquals("案例：出口企业汇率避险", title.getText().toString());
        WebView body = detail.findViewById(R.id.web_view);
        // The last loadDataWithBaseURL content, as recorded by the WebView's Robolectric shadow;
        // it must begin with a body tag and contain the title.
        String html = shadowOf(body).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("案例：出口企业汇率避险") && html.startsWith("<body"));
    }
}
