/*
 * Exercises the login screen: the captcha fetched at start, the checks made on the form, the
 * scripted password step in the web view, and the outcome stored in SpUtil. Each test launches
 * LoginActivity and waits for captcha(). submit then fills account, password and captcha, ticks
 * the terms box and taps log in. A successful login needs answerScripts before the activity
 * finishes, after which the stored values, the toast and the Mine tab are checked.
 */
package com.calsator.investgo.ui.activity;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.ui.view.SingleEmailNoticeDialog;
import com.calsator.investgo.util.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends TestSupport {

    private LoginActivity login;

    private void waitForCaptcha() {
        // The code field can only be filled once captcha() has a value from the backend.
        waitUntil("the captcha", () -> captcha() != null);
    }

    /** Fills the form with the captcha shown and the terms box ticked, then taps log in. */
    private void submit(String account, String password) {
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        type(login, R.id.et_code, captcha());
        // A click toggles the box, so it is clicked only when unchecked. A second submit in the
        // same test would otherwise untick it.
        if (!((CheckBox) login.findViewById(R.id.checkBox)).isChecked()) click(login.findViewById(R.id.checkBox));
        click(login.findViewById(R.id.tv_login));
    }

    @Test
    public void logInFromTheMineTab() throws Exception {
        MainActivity main = openMain();
        String code = creditCode();
        String phone = phone();
        registerCompany(code, phone, 0, true);

        click(main.findViewById(R.id.rb5));
        login = launchNext(main, LoginActivity.class);
        waitForCaptcha();
        waitUntil("the captcha picture", () -> ((ImageView) login.findViewById(R.id.code_view)).getDrawable() != null);
        // the server gets what hm1 makes of the typed password
        submit(code, reversed(PASSWORD));
        // Reversing the typed reversed(PASSWORD) gives back PASSWORD, the password the account was
        // registered with.
        answerScripts(login.findViewById(R.id.web_view), TestSupport::reversed);
        waitUntil("the login", login::isFinishing);

        // Three SpUtil values are compared as one string. The expected company name is Co followed
        // by the phone used at registration.
        assertEquals("2 " + code + " Co" + phone, SpUtil.getString("account_type") + " "
                + SpUtil.getString("account") + " " + SpUtil.getString("company_name"));
        assertFalse(SpUtil.getString("token").isEmpty() || SpUtil.getString("user_id").isEmpty());
        assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());
        // the login event redraws the Mine tab
        assertEquals("Co" + phone, text(main, R.id.tv_company));
    }

    @Test
    public void checksTheFormBeforeAskingTheScript() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForCaptcha();
        type(login, R.id.et_account, "13900000000");
        // With the terms box unticked, the terms toast comes first, before the account is checked.
        click(login.findViewById(R.id.tv_login));
        assertEquals("请先同意免责条款和隐私协议", ShadowToast.getTextOfLatestToast());
        // submit ticks the box, so the account format check is reached now, and a seven-digit
        // account is refused.
        submit("1390000", PASSWORD);
        assertEquals("账号格式不正确", ShadowToast.getTextOfLatestToast());
        // Eleven letters with no digit break the 10-20 letters-and-digits rule.
        submit("13900000000", "abcdefghijk");
        assertEquals("密码需要10-20位字母和数字的组合", ShadowToast.getTextOfLatestToast());
        // None of the three refusals reached the web view's script.
        assertNull(shadowOf(login.<WebView>findViewById(R.id.web_view)).getLastEvaluatedJavascript());
    }

    @Test
    public void tappingTheCaptchaLoadsANewOne() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForCaptcha();
        String first = SpUtil.getString("uuid");
        type(login, R.id.et_code, "ABCD");
        click(login.findViewById(R.id.code_view));
        // The uuid in SpUtil changes with each captcha. The wait also requires the new captcha's
        // code to be available, and the typed code must be cleared.
        waitUntil("a new captcha", () -> !SpUtil.getString("uuid").equals(first) && captcha() != null);
        assertEquals("", text(login, R.id.et_code));
    }

    @Test
    public void anAccountNotActivatedGetsTheEmailNotice() throws Exception {
        String code = creditCode();
        // The final false registers the company without activating it.
        registerCompany(code, phone(), 0, false);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitForCaptcha();
        submit(code, PASSWORD);
        answerScripts(login.findViewById(R.id.web_view));
        // The end is marked by the dialog rather than by finishing, because the screen stays open
        // and no token is stored.
        waitUntil("the notice", () -> ShadowDialog.getLatestDialog() instanceof SingleEmailNoticeDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(text(notice, R.id.tvContent).contains("您还未激活账号"));
        assertEquals("", SpUtil.getString("token"));
    }
}
