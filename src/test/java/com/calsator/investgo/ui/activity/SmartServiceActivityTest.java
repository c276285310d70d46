/*
 * Tests the smart question chat opened from the main screen: hot questions, typed questions,
 * offered related questions and voice questions. Each test begins after @Before has opened the
 * chat and seen the greeting. rows() flattens a list into strings, so whole conversations can be
 * compared with assertEquals. Voice tests grant or refuse the microphone through switchToVoice,
 * then drive the talk button with raw touch events and advance the main looper by hand.
 * BackendServer.log() shows what was uploaded.
 */
package com.calsator.investgo.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsator.investgo.R;
import com.calsator.investgo.TestSupport;
import com.calsator.investgo.config.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The smart Q&A chat, opened from the main screen's button, against the stand-in's Q&A service. */
public class SmartServiceActivityTest extends TestSupport {

    /**
     * The first chat row, present before any question is asked.
     */
    private static final String GREETING = "您好，请问有什么可以帮助您？";
    /**
     * The hot questions in display order; the first three are also what an unmatched question
     * offers.
     */
    private static final List<String> HOT = Arrays.asList("如何注册企业账号", "忘记密码怎么办", "如何发布投资项目",
            "项目审核需要多久", "如何进行企业实名认证");

    private SmartServiceActivity chat;

    @Before
    public void openFromTheMainScreen() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.smartService));
        chat = launchNext(main, SmartServiceActivity.class);
        waitUntil("the greeting", () -> chatRows().contains(GREETING));
    }

    /**
     * Shorthand that looks the id up on the chat screen before clicking it.
     */
    private void click(int id) {
        click(chat.findViewById(id));
    }

    /** The rows of a list as the user reads them: a text, or the questions a row offers in brackets. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            RecyclerView offered = row.findViewById(R.id.item_recycler_view);
            TextView text = row.findViewById(R.id.item_tv_name);
            View audio = row.findViewById(R.id.item_img_audio);
            // A visible nested list means a row of offered questions, rendered recursively and
            // joined by List.toString, e.g. "[a, b, c]".
            if (offered != null && offered.getVisibility() == View.VISIBLE) {
                rows.add(rows(offered).toString());
            } else if (audio != null && audio.getVisibility() == View.VISIBLE) {
                // Voice rows have no readable text, so they are given a fixed marker.
                rows.add("(voice)");
            } else {
                // Every other row is plain text and must have item_tv_name.
                rows.add(text.getText().toString());
            }
        }
        return rows;
    }

    private List<String> chatRows() {
        return rows(chat.findViewById(R.id.chatRecyclerView));
    }

    /**
     * The greeting always comes first, so the list is never empty here.
     */
    private String lastRow() {
        List<String> rows = chatRows();
        return rows.get(rows.size() - 1);
    }

    private void send(String text) {
        ((EditText) chat.findViewById(R.id.etContent)).setText(text);
        click(R.id.btnSend);
    }

    @Test
    public void showsHotQuestionsAndGreetingAndAnswersATappedOne() {
        assertEquals(HOT, rows(chat.findViewById(R.id.hotQuestionRecyclerView)));
        assertEquals(Arrays.asList(GREETING), chatRows());

        RecyclerView hot = chat.findViewById(R.id.hotQuestionRecyclerView);
        // Tapping the second hot question posts it and its answer at once, with no wait needed.
        clickRow(hot, 1, R.id.item_parent);
        assertEquals(Arrays.asList(GREETING, "忘记密码怎么办",
                "在登录页点击忘记密码，输入注册手机号并获取短信验证码，设置新密码后即可用新密码登录。"), chatRows());
    }

    @Test
    public void typedQuestionIsSentWithTheSessionAndAnswered() {
        send("如何发布投资项目");
        // Sending clears the input box.
        assertEquals("", ((EditText) chat.findViewById(R.id.etContent)).getText().toString());
        // The answer arrives asynchronously, as the third row.
        waitUntil("the answer", () -> chatRows().size() == 3);
        assertEquals(Arrays.asList(GREETING, "如何发布投资项目",
                "企业或机构用户登录后，在我的页面进入项目管理，点击新建并填写项目信息，提交后等待平台审核。"), chatRows());

        // Input of only spaces is not sent, so no row is added.
        send("   ");
        assertEquals(3, chatRows().size());
    }

    @Test
    public void unmatchedQuestionOffersRelatedOnesThatCanBeTapped() {
        // A question with no match is answered with a row of the first three hot questions.
        send("你好");
        waitUntil("the related questions", () -> chatRows().size() == 3);
        assertEquals("[如何注册企业账号, 忘记密码怎么办, 如何发布投资项目]", lastRow());

        // Row 2 is the offer row; its nested list holds the tappable questions.
        RecyclerView offered = row(chat.findViewById(R.id.chatRecyclerView), 2).findViewById(R.id.item_recycler_view);
        clickRow(offered, 0, R.id.item_parent);
        // The tapped offer is posted as a question and answered, adding two rows.
        waitUntil("the answer", () -> chatRows().size() == 5);
        assertEquals("如何注册企业账号", chatRows().get(3));
        assertTrue(lastRow(), lastRow().startsWith("在登录页点击注册"));
    }

    /** Turns to voice input, answering the microphone request as the user does. */
    private void switchToVoice(int answer) {
        click(R.id.imgSwitch);
        // imgSwitch asks for the microphone, and the test answers that request itself.
        ShadowActivity.PermissionsRequest request = shadowOf(chat).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(request.requestedPermissions));
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // The grant must be in place before the callback runs, so checks made inside it see
            // the permission.
            shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        chat.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
        // Runs work the callback posted, such as view changes and dialogs.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sends one event at x 10 and the given y; a negative y lands above the button.
     */
    private void touchRecord(int action, float y) {
        View button = chat.findViewById(R.id.btnRecord);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The file the recorder writes to: the only recording in the app's external cache. */
    private static File recording() {
        // Exactly one .amr file is expected, so a leftover recording would fail this.
        File[] files = MyApplication.getInstance().getExternalCacheDir().listFiles((dir, name) -> name.endsWith(".amr"));
        assertEquals(1, files.length);
        return files[0];
    }

    @Test
    public void holdingTheTalkButtonRecordsUploadsAndGetsAnAnswer() throws Exception {
        switchToVoice(PackageManager.PERMISSION_GRANTED);
        TextView talk = chat.findViewById(R.id.btnRecord);
        assertEquals(View.VISIBLE, talk.getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.etContent).getVisibility());

        touchRecord(MotionEvent.ACTION_DOWN, 10);
        // Pressing starts recording and shows the recording tip.
        assertEquals("松开 结束", talk.getText().toString());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.recordTipView).getVisibility());
        File file = recording();
        // Writes nine bytes, starting with the AMR file header, into the file the recorder uses;
        // the upload check below counts them.
        try (FileOutputStream microphone = new FileOutputStream(file)) {
            microphone.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        }
        // Advancing 1.5 s makes the recording long enough to be kept.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        touchRecord(MotionEvent.ACTION_UP, 10);
        assertEquals("按住 说话", talk.getText().toString());
        assertEquals(View.GONE, chat.findViewById(R.id.recordTipView).getVisibility());

        waitUntil("the answer to the recording", () -> chatRows().size() == 3);
        assertEquals("(voice)", chatRows().get(1));
        assertEquals("[如何注册企业账号, 忘记密码怎么办, 如何发布投资项目]", lastRow());
        // The upload log line must name type 3 and the nine bytes written above.
        assertTrue(BackendServer.log().toString(), BackendServer.log().stream()
                .anyMatch(line -> line.startsWith("recording of session") && line.contains("(type 3, 9 bytes)")));

        // Playing the recording: the speaker animates while it plays, and stops when paused.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Row 1 is the voice question; the 3000 ms duration keeps it playing between the two taps.
        View voiceRow = row(chat.findViewById(R.id.chatRecyclerView), 1);
        AnimationDrawable speaker = (AnimationDrawable) voiceRow.findViewById(R.id.item_img_audio).getBackground();
        voiceRow.findViewById(R.id.item_parent).performClick();
        assertTrue(speaker.isRunning());
        voiceRow.findViewById(R.id.item_parent).performClick();
        assertFalse(speaker.isRunning());
    }

    @Test
    public void shortOrCancelledRecordingIsNotUploaded() {
        switchToVoice(PackageManager.PERMISSION_GRANTED);
        touchRecord(MotionEvent.ACTION_DOWN, 10);
        // Releasing at once is too short, so a toast shows and nothing is sent.
        touchRecord(MotionEvent.ACTION_UP, 10);
        assertEquals("录音时间太短", ShadowToast.getTextOfLatestToast());

        // Sliding off the button turns the tip to cancelling; releasing there drops the recording.
        ShadowToast.reset();
        touchRecord(MotionEvent.ACTION_DOWN, 10);
        // The file exists while recording, so its removal can be checked after cancelling.
        File file = recording();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // Moving to y -400 leaves the button, which switches the label and tip to the cancel
        // state.
        touchRecord(MotionEvent.ACTION_MOVE, -400);
        assertEquals("松开 取消", text(chat, R.id.btnRecord));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.flBack).getVisibility());
        touchRecord(MotionEvent.ACTION_UP, -400);
        // Cancelling deletes the file, shows no toast and adds no chat row.
        assertFalse(file.exists());
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(Arrays.asList(GREETING), chatRows());
    }

    @Test
    public void refusedMicrophoneOffersTheSettingsPage() {
        // A refusal keeps text input and shows a notice offering the settings page.
        switchToVoice(PackageManager.PERMISSION_DENIED);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.etContent).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.btnRecord).getVisibility());

        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        click(notice.findViewById(R.id.tvSecond));
        // Confirming opens this app's details page in system settings.
        Intent settings = shadowOf(chat).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + chat.getPackageName(), settings.getDataString());
    }
}
