/*
 * Drives the forgotten-password screen reached from login. setUp registers an activated company,
 * asks for an SMS code and types the code the test backend recorded for that phone. A reset
 * finishes only after the web view's scripts are answered, and the server then keeps whatever that
 * answer returned. A mismatched confirmation is refused before any script runs.
 */
package com.calsator.investgo.ui.activity;

import android.webkit.WebView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.util.SpUtil;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ForgetPasswordActivityTest extends TestSupport {

    private ForgetPasswordActivity forget;
    private String phone;
    private String code;

    @Before
    public void setUp() throws Exception {
        phone = phone();
        code = creditCode();
        registerCompany(code, phone, 0, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget_password));
        forget = launchNext(login, ForgetPasswordActivity.class);
        type(forget, R.id.et_phone, phone);
        click(forget.findViewById(R.id.tv_send_code));
        // Waiting for the success toast means the send request has completed before smsCode is
        // asked for this phone's code.
        waitUntil("the SMS", () -> "验证码发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        type(forget, R.id.et_phone_code, BackendServer.smsCode(phone));
    }

    private void submit(String password, String confirm) {
        type(forget, R.id.et_new_password, password);
        type(forget, R.id.et_confirm_password, confirm);
        click(forget.findViewById(R.id.tv_submit));
    }

    @Test
    public void resetThePasswordAndLogInWithIt() {
        submit("newpass2024", "newpass2024");
        // The screen evaluates JavaScript in its web view, and answerScripts replies to each
        // script with TestSupport::reversed of its input. That is why the login below uses the
        // reversed password.
        answerScripts(forget.findViewById(R.id.web_view), TestSupport::reversed);
        waitUntil("the reset", forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // the server keeps what hm1 gave back
        logIn(code, reversed("newpass2024"));
        assertEquals(code, SpUtil.getString("account"));
    }

    @Test
    public void theNewPasswordMustBeTypedTwiceAlike() {
        submit("newpass2024", "newpass2025");
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        // No script was ever evaluated, so the mismatch is caught on the form before the web view
        // is involved.
        assertNull(shadowOf((WebView) forget.findViewById(R.id.web_view)).getLastEvaluatedJavascript());
    }
}
