/*
 * Drives the company certification screen for a freshly registered company, whose code the screen
 * must display. One test uploads two pictures through the photo dialog, fills the texts and
 * applies. The other prepares a passed certification through the API and the backend, then opens
 * the screen read-only. Progress is read from the tv_state text, which changes after server
 * replies, so waitForState polls it; stored() reads the certification status that the server
 * holds.
 */
package com.calsator.investgo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.R.id;
import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.bean.req.*;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.RequestBodies;

import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;
import okhttp3.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class QualificationCheckActivityTest extends TestSupport {

    private QualificationCheckActivity check;
    /**
     * The code returned by newCompany(), which tv_code is expected to show.
     */
    private String code;

    @Before
    public void setUp() throws Exception {
        code = newCompany();
    }

    private void waitForState(String state) {
        // Polls because the state label is filled in from a server reply.
        waitUntil(state, () -> text(check, R.id.tv_state).equals(state));
    }

    private static String stored() {
        return RetrofitClient.getApi().getVerifyCode(RequestBodies.toJsonBody(new GetUserReq())).blockingFirst()
                .getData().getIsReal();
    }

    /** Taps the upload button, picks "album" in the photo dialog and hands it a picture file. */
    private void upload(int button, String name) throws Exception {
        File picture = new File(check.getCacheDir(), name);
        // Writes a four-byte file that is handed back as the picked picture.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        click(check.findViewById(button));
        DialogFragment dialog = (DialogFragment) check.getSupportFragmentManager().findFragmentByTag("PhotoPickerDialog");
        click(dialog.requireDialog().findViewById(R.id.tvAlbum));
        // The album choice must start a GET_CONTENT request for a result. The test answers that
        // request itself with the file's Uri, the way a picker would.
        ShadowActivity.IntentForResult pick = shadowOf(check).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(check).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Whether the screen loaded an address into the picture (Glide keeps its request on the view). */
    private boolean shown(int button) {
        return check.findViewById(button).getTag(id.glide_custom_view_target_tag) != null;
    }

    @Test
    public void uploadBothPicturesAndApply() throws Exception {
        MainActivity main = openMain(R.id.rb5);
        click(main.findViewById(R.id.btn_qualification_check));
        check = launchNext(main, QualificationCheckActivity.class);
        waitForState("未认证");
        assertEquals(code, text(check, R.id.tv_code));
        upload(R.id.btn_upload1, "logo.jpg");
        upload(R.id.btn_upload2, "licence.jpg");
        // The uploads finish asynchronously, so both pictures are awaited before saving.
        waitUntil("both pictures shown", () -> shown(R.id.btn_upload1) && shown(R.id.btn_upload2));
        type(check, R.id.et_desc, "Maker of things");
        type(check, R.id.et_content, "Founded 2001");
        click(check.findViewById(R.id.btn_save));
        waitForState("审核中");
        // After applying, the server's isReal value is '3', which matches the '审核中' label.
        assertEquals("3", stored());
    }

    @Test
    public void aPassedCertificationIsShownReadOnlyWithAStaleToken() throws Exception {
        RequestBody picture = RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3});
        // Uploads through the API. The reply's msg carries the stored address, which is reused for
        // both pictures.
        String logo = RetrofitClient.getApi().uploadFile(MultipartBody.Part.createFormData("file", "a.jpg", picture))
                .blockingFirst().getMsg();
        assertTrue(RetrofitClient.getApi().applyVerify(RequestBodies.toJsonBody(
                new SaveCertRealReq("Maker", "Founded 2001", logo, logo))).blockingFirst().isSuccess());
        // The backend approves the application and expires the tokens before the screen opens, so
        // the screen's first requests use a stale token.
        BackendServer.reviewCertification(code, true);
        BackendServer.expireTokens();

        // Opened directly rather than through MainActivity, since only the screen's own loading is
        // tested here.
        check = Robolectric.buildActivity(QualificationCheckActivity.class).setup().get();
        waitForState("认证通过");
        assertEquals("Maker", text(check, R.id.et_desc));
        assertEquals(View.GONE, check.findViewById(R.id.btn_save).getVisibility());
        // A passed certification hides the save button and disables the upload buttons.
        assertFalse(check.findViewById(R.id.btn_upload1).isEnabled());
    }
}
