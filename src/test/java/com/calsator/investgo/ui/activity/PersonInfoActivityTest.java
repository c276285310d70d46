/*
 * Edits the member profile screen for a company, a personal user and an organization, then checks
 * what the backend stored. open reaches the screen from the Mine tab, and waitForProfile treats a
 * filled phone field as a loaded profile. pickRegion fills the three-level region picker,
 * saveAndWait submits and waits for the screen to finish with its success toast, and storedProfile
 * reads back what was kept. Missing fields, or a profile that never loaded, keep the form from
 * saving, while a token the server expired is survived.
 */
package com.calsator.investgo.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.bean.res.GetUserInfoRes;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class PersonInfoActivityTest extends TestSupport {

    private PersonInfoActivity info;

    private void open() {
        MainActivity main = openMain(R.id.rb5);
        click(main.findViewById(R.id.btn_person_info));
        info = launchNext(main, PersonInfoActivity.class);
        waitForProfile();
    }

    private void waitForProfile() {
        // The phone field is filled from the loaded profile, so an empty field means the profile
        // has not arrived yet.
        waitUntil("the profile", () -> !text(info, R.id.et_phone).isEmpty());
    }

    /** Picks Beijing, its city and its third district (朝阳区) in the region picker. */
    private void pickRegion() {
        click(info.findViewById(R.id.ll_headquarter));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> levels = wheels(picker.getWindow().getDecorView());
        // The picker must offer province, city and district wheels.
        assertEquals(3, levels.size());
        // Only the district wheel moves: value 2 selects its third entry, and the other two wheels
        // keep their first.
        levels.get(2).setValue(2);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private void saveAndWait() {
        click(info.findViewById(R.id.tv_submit));
        // The screen finishes only after a save succeeds, so waiting for that also waits for the
        // server.
        waitUntil("the save", info::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editACompanyProfile() throws Exception {
        String code = newCompany();
        open();
        // A company's account is its credit code.
        assertEquals(code + " Li", text(info, R.id.tv_account) + " " + text(info, R.id.et_contact));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_company_desc).getVisibility());
        pickRegion();
        assertEquals("北京市北京市朝阳区", text(info, R.id.tv_province) + text(info, R.id.tv_city) + text(info, R.id.tv_zone));
        type(info, R.id.et_address, "1 Main Road");
        type(info, R.id.et_company_address, "https://acme.example");
        type(info, R.id.et_company_desc, "We build things");
        saveAndWait();
        GetUserInfoRes saved = storedProfile();
        // Region, address and introduction are checked as one joined string; the website field is
        // not checked.
        assertEquals("北京市/北京市/朝阳区/1 Main Road/We build things", saved.getSheng() + "/" + saved.getShi()
                + "/" + saved.getXian() + "/" + saved.getDetailAddress() + "/" + saved.getIntroduce());
    }

    @Test
    public void aPersonalProfileNeedsEveryFieldAndSurvivesAStaleToken() throws Exception {
        String phone = newUser();
        startApp();
        // The token expires right after sign-in, so the screen opens with a token the server
        // rejects, yet the profile must still load.
        BackendServer.expireTokens();
        info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        waitForProfile();
        assertEquals("用  户  名 u" + phone, text(info, R.id.tv_account_title) + " " + text(info, R.id.tv_account));
        assertEquals(View.GONE, info.findViewById(R.id.ll_company_name).getVisibility());
        click(info.findViewById(R.id.tv_submit));
        // An empty form is refused. After a region and a contact it is still refused, because the
        // address is missing.
        assertEquals("请完善会员信息", ShadowToast.getTextOfLatestToast());
        pickRegion();
        type(info, R.id.et_contact, "Zhang");
        click(info.findViewById(R.id.tv_submit));
        assertEquals("请完善会员信息", ShadowToast.getTextOfLatestToast());
        type(info, R.id.et_address, "2 Side Street");
        // Expiring the tokens again just before saving makes the save itself run with a rejected
        // token.
        BackendServer.expireTokens();
        saveAndWait();
        assertEquals("Zhang", storedProfile().getLinkman());
    }

    @Test
    public void aFormFilledWithoutTheProfileIsNotSaved() {
        startApp();
        // signed out: the profile does not load
        info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        // settle lets the profile request run out, so the form is filled on a screen with no
        // profile.
        settle();
        pickRegion();
        // Every text field gets the same value, yet the save is refused and the screen stays open.
        for (int id : new int[]{R.id.et_address, R.id.et_contact, R.id.et_phone, R.id.et_email}) type(info, id, "x@example.com");
        click(info.findViewById(R.id.tv_submit));
        assertEquals("请完善会员信息", ShadowToast.getTextOfLatestToast());
        assertFalse(info.isFinishing());
    }

    @Test
    public void anOrganizationPicksItsType() throws Exception {
        String code = creditCode();
        // Registering with type 3 gives an account that shows the organization type list.
        registerCompany(code, phone(), 3, true);
        logIn(code, PASSWORD);
        open();
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_organization_type).getVisibility());
        // Row 4 is the fifth type, which is stored as organType 5.
        click(row(info.findViewById(R.id.recycler_view), 4).findViewById(R.id.item_parent));
        pickRegion();
        type(info, R.id.et_address, "3 Park Lane");
        type(info, R.id.et_company_address, "https://org.example");
        type(info, R.id.et_company_desc, "A research institute");
        saveAndWait();
        assertEquals("5", storedProfile().getOrganType());
    }
}
