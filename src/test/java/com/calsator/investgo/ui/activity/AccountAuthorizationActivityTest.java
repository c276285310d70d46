/*
 * Registers a member account and then a company, and opens account authorization from the rb5 tab.
 * The company itself must be listed alone, as main admin. Adding the member by account name must
 * append it as sub admin and clear the field, and removing it must bring the list back to one row.
 * Tokens are expired before each change, so both requests have to succeed with a stale token.
 */
package com.calsator.investgo.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.*;

public class AccountAuthorizationActivityTest extends TestSupport {

    @Test
    public void addAndRemoveALinkedAccount() throws Exception {
        String member = phone();
        registerUser("m" + member, member, PASSWORD);
        newCompany();
        MainActivity main = openMain(R.id.rb5);
        click(main.findViewById(R.id.btn_account_authorization));
        AccountAuthorizationActivity accounts = launchNext(main, AccountAuthorizationActivity.class);
        RecyclerView list = accounts.findViewById(R.id.recyclerView);
        waitUntil("the company itself", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("主管理员", text(row(list, 0), R.id.item_tv_level));

        // Clears earlier toasts so that the null check below sees only what the add flow produced.
        ShadowToast.reset();
        // This first tap comes before anything is typed; the null-toast check below asserts it
        // produced no toast.
        click(accounts.findViewById(R.id.btnAdd));
        type(accounts, R.id.et_account, "m" + member);
        BackendServer.expireTokens();
        click(accounts.findViewById(R.id.btnAdd));
        waitUntil("the new account", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("子管理员 m" + member, text(row(list, 1), R.id.item_tv_level) + " " + text(row(list, 1), R.id.item_tv_name));
        assertEquals("", text(accounts, R.id.et_account));
        assertNull("the empty field was sent", ShadowToast.getLatestToast());

        BackendServer.expireTokens();
        // Row 1 is the member just added; row 0 is the company.
        click(row(list, 1).findViewById(R.id.item_btn_remove));
        waitUntil("the removal", () -> list.getAdapter().getItemCount() == 1);
    }
}
