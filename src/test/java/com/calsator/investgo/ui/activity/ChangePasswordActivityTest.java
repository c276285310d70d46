/*
 * Opens ChangePasswordActivity from the rb5 tab for a company created fresh for each test. The
 * first test submits with expired tokens and checks that the screen closes with a success toast,
 * that a new token is stored, and that login works with the new password. The second test checks
 * that unequal new passwords are refused with a toast and the screen stays open.
 */
package com.calsator.investgo.ui.activity;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.util.SpUtil;

import org.junit.*;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.*;

public class ChangePasswordActivityTest extends TestSupport {

    private ChangePasswordActivity change;
    private String code;

    @Before
    public void setUp() throws Exception {
        // newCompany returns the code shown in tv_code, which is also used to log in.
        code = newCompany();
        MainActivity main = openMain(R.id.rb5);
        click(main.findViewById(R.id.btn_change_password));
        change = launchNext(main, ChangePasswordActivity.class);
    }

    /** Types the three passwords and taps submit. */
    private void submit(String old, String password, String confirm) {
        type(change, R.id.et_password, old);
        type(change, R.id.et_new_password, password);
        type(change, R.id.et_confirm_password, confirm);
        click(change.findViewById(R.id.tv_submit));
    }

    @Test
    public void changeThePasswordWithAStaleToken() throws Exception {
        assertEquals(code, text(change, R.id.tv_code));
        String stale = SpUtil.getString("token");
        BackendServer.expireTokens();
        // both passwords go to the server as hm1 gives them back
        submit(reversed(PASSWORD), "changed2024", "changed2024");
        // Each script the WebView runs is answered with its input reversed. So the old password,
        // typed reversed, arrives as PASSWORD, and the new one arrives reversed, which is why the
        // final login reverses it.
        answerScripts(change.findViewById(R.id.web_view), TestSupport::reversed);
        waitUntil("the change", change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertNotEquals(stale, SpUtil.getString("token"));
        logIn(code, reversed("changed2024"));
    }

    @Test
    public void theNewPasswordMustBeTypedTwiceAlike() throws Exception {
        // The mismatch is caught before any request is made, so the screen does not finish.
        submit(PASSWORD, "changed2024", "changed2025");
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
    }
}
