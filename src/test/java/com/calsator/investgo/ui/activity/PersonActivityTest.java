/*
 * Searches for an expert from the main screen and opens the profile. Name, field and description
 * are shown to anyone, while the phone and address block stays hidden until someone signs in. The
 * login button only starts LoginActivity. newUser then signs in, and settle lets the open profile
 * refresh to show the contacts and hide the button.
 */
package com.calsator.investgo.ui.activity;

import android.view.View;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonActivityTest extends TestSupport {

    @Test
    public void expertShowsContactsOnceLoggedIn() throws Exception {
        MainActivity main = openMain();
        tap(main.findViewById(R.id.btn_search_person));
        SearchPersonActivity search = launchNext(main, SearchPersonActivity.class);
        // shows checks that a row with this name is in the list, and click taps the row that holds
        // that text.
        waitUntil("the experts", () -> shows(search.findViewById(R.id.recyclerView), "李晓明"));
        click(search.findViewById(R.id.recyclerView), "李晓明");
        PersonActivity person = launchNext(search, PersonActivity.class);
        waitUntil("the expert", () -> text(person, R.id.tv_name).equals("李晓明"));
        assertEquals("跨境金融专家", text(person, R.id.tv_country));
        assertEquals("金融", text(person, R.id.tv_industry));
        assertEquals("国际金融", text(person, R.id.tv_filed));
        assertTrue(text(person, R.id.tv_desc).startsWith("李晓明，跨境金融专家"));
        assertEquals(View.GONE, person.findViewById(R.id.ll_phone_address).getVisibility());

        tap(person.findViewById(R.id.btn_login));
        assertEquals(LoginActivity.class.getName(), shadowOf(person).getNextStartedActivity().getComponent().getClassName());
        newUser();
        // settle runs the pending work, so the profile reacts to the new login without being
        // reopened.
        settle();
        assertEquals(View.VISIBLE, person.findViewById(R.id.ll_phone_address).getVisibility());
        assertEquals(View.GONE, person.findViewById(R.id.btn_login).getVisibility());
        assertEquals("010-65001201", text(person, R.id.tv_phone));
        assertEquals("某商业银行国际业务部", text(person, R.id.tv_address));
    }
}
