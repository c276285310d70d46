/*
 * Exercises the three register tabs. Each registration test fills its form with a fresh phone
 * number and the SMS code the backend issued, submits, and answers the page's script calls in the
 * form's WebView with reversed(). It then confirms the e-mail notice, activates the account, and
 * logs in with the reversed password to check what the server and SpUtil keep. The company tab
 * test also walks through the validation toasts, none of which gets as far as a script. Order
 * matters: fill() waits for the SMS toast before reading the code, and finish() needs the submit
 * button to have been clicked already.
 */
package com.calsator.investgo.ui.activity;

import android.app.*;
import android.view.*;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.ui.fragment.register.*;
import com.calsator.investgo.ui.view.SingleEmailNoticeDialog;
import com.calsator.investgo.util.SpUtil;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

import backend.BackendServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The register screen and its tabs (company, organization, user). */
public class RegisterActivityTest extends TestSupport {

    private RegisterActivity register;
    /**
     * The current tab's root view. Every helper's type() and findViewById go through it, so
     * openTab must run first.
     */
    private View form;

    /** Shows the tab of this index through the radio group and takes its form. */
    private void openTab(int index, Class<? extends Fragment> tab) {
        ViewGroup group = register.findViewById(R.id.compound_radio_group);
        click(group.getChildAt(index));
        // Confirms that the radio button really moved the pager before the form is taken.
        assertEquals(index, ((ViewPager) register.findViewById(R.id.tab_view_pager)).getCurrentItem());
        form = page(register, tab);
    }

    private void type(int id, String text) {
        type(form, id, text);
    }

    /** Fills phone, SMS code (sent by the button), e-mail and both passwords. */
    private void fill(int sendButton, String phone) {
        type(R.id.et_phone, phone);
        click(form.findViewById(sendButton));
        // The code is read from the backend only after the send has succeeded.
        waitUntil("the SMS", () -> "验证码发送成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        type(R.id.et_phone_code, BackendServer.smsCode(phone));
        type(R.id.et_email, "r" + phone + "@example.com");
        type(R.id.et_password, PASSWORD);
        type(R.id.et_confirm_password, PASSWORD);
    }

    /**
     * Answers hm1 (the server keeps what it gives back), waits for the e-mail notice, confirms it
     * and opens the activation link.
     */
    private void finish(String phone) throws Exception {
        // Every script answer is the reversed input, so the password the server keeps is reversed
        // too; that is why logIn uses reversed(PASSWORD).
        answerScripts(form.findViewById(R.id.webView), TestSupport::reversed);
        waitUntil("the e-mail notice", () -> ShadowDialog.getLatestDialog() instanceof SingleEmailNoticeDialog);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(text(notice, R.id.tvContent).contains("您已成功注册"));
        click(notice.findViewById(R.id.tvSecond));
        // Confirming the notice closes the register screen.
        assertTrue(register.isFinishing());
        activate("r" + phone + "@example.com");
    }

    @Test
    public void registerACompanyThatThenLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_register));
        register = launchNext(login, RegisterActivity.class);
        openTab(0, RegisterCompanyFragment.class);
        String phone = phone();
        String code = creditCode();
        fill(R.id.btn_send_phone_code, phone);
        type(R.id.et_social_credit_code, code);
        type(R.id.et_company_name, "Acme " + phone);
        type(R.id.et_contact, "Wang");
        click(form.findViewById(R.id.checkBox));
        click(form.findViewById(R.id.btn_register));
        finish(phone);

        // A company logs in by its credit code.
        logIn(code, reversed(PASSWORD));
        assertEquals("Acme " + phone, SpUtil.getString("company_name"));
    }

    @Test
    public void companyTabChecksTermsCreditCodeAndPasswords() {
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        openTab(0, RegisterCompanyFragment.class);
        // Without the terms box ticked, submitting only shows this toast.
        assertEquals("请先同意免责条款和网站注册协议", toastAfter(form.findViewById(R.id.btn_register)));
        click(form.findViewById(R.id.checkBox));
        String[][] codes = {{"9100000000000000", "统一社会信用码必须是18位"},
                {"91000000000000000I", "统一社会信用码，不能含有字母I、O、Z、S"},
                {"91000000000000000a", "统一社会信用码，字母必须为大写"},
                {"A10000000000000000", "统一社会信用码，首字符不能为字母"}};
        for (String[] c : codes) {
            type(R.id.et_social_credit_code, c[0]);
            // The code is passed as the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], toastAfter(form.findViewById(R.id.btn_register)));
        }
        type(R.id.et_social_credit_code, creditCode());
        // Filler values, so that only the password rules can fail next.
        for (int id : new int[]{R.id.et_company_name, R.id.et_contact, R.id.et_phone, R.id.et_phone_code, R.id.et_email}) {
            type(id, "x@example.com");
        }
        // Eleven letters with no digit fail the letters-and-digits rule.
        type(R.id.et_password, "abcdefghijk");
        assertEquals("密码需要10-20位字母和数字的组合", toastAfter(form.findViewById(R.id.btn_register)));
        type(R.id.et_password, PASSWORD);
        // The confirmation differs from the password.
        type(R.id.et_confirm_password, "abcde123456");
        assertEquals("密码不一致", toastAfter(form.findViewById(R.id.btn_register)));
        // No script was evaluated, so a failed check never reaches the WebView step.
        assertNull(shadowOf((WebView) form.findViewById(R.id.webView)).getLastEvaluatedJavascript());
    }

    @Test
    public void organizationTabRegistersWithTheTypePicked() throws Exception {
        startApp();
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        openTab(1, RegisterOrganizationFragment.class);
        click(form.findViewById(R.id.checkBox));
        // The organization type is checked before the other fields.
        assertEquals("请选择机构类型", toastAfter(form.findViewById(R.id.btn_register)));
        click(form.findViewById(R.id.btn_organization));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Wheel value 1 picks '商会', which the stored profile later reports as organ type '2'.
        wheels(picker.getWindow().getDecorView()).get(0).setValue(1);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("商会", text(form, R.id.tv_organization));

        String phone = phone();
        String code = creditCode();
        fill(R.id.btn_send_phone_code, phone);
        type(R.id.et_social_credit_code, code);
        type(R.id.et_company_name, "Chamber " + phone);
        type(R.id.et_contact, "Zhao");
        click(form.findViewById(R.id.btn_register));
        finish(phone);
        logIn(code, reversed(PASSWORD));
        assertEquals("2", storedProfile().getOrganType());
    }

    @Test
    public void userTabChecksTheNameAndRegisters() throws Exception {
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        openTab(2, RegisterUserFragment.class);
        click(form.findViewById(R.id.checkBox));
        type(R.id.et_name, "ab_c");
        // 'ab_c' has only four characters and contains an underscore.
        assertEquals("账号需要5-20位英文或数字", toastAfter(form.findViewById(R.id.btn_submit)));
        String phone = phone();
        fill(R.id.btn_send_code, phone);
        type(R.id.et_name, "p" + phone);
        click(form.findViewById(R.id.btn_submit));
        finish(phone);
        // A user logs in by phone; account type '1' with the chosen name is expected.
        logIn(phone, reversed(PASSWORD));
        assertEquals("1 p" + phone, SpUtil.getString("account_type") + " " + SpUtil.getString("account"));
    }
}
