/*
 * Runs a support chat screen. On creation it requests a chat session id and a hot-question list,
 * and the greeting appears once the questions arrive. The user can tap a hot question, which is
 * answered from its stored standard answer, type text that goes to the chat endpoint, or hold a
 * button to record audio. A recording is shown in the chat, uploaded as Base64, and the path
 * returned is sent to answerAudio; its reply is appended. Every message goes through addMessage,
 * and each request is bound to the DESTROY event, so its stream ends when the activity is
 * destroyed.
 */
package com.calsator.investgo.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.ChatModel;
import com.calsator.investgo.bean.QuestionModel;
import com.calsator.investgo.bean.res.AudioRes;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.net.api.ChatBaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.ChatRecyclerAdapter;
import com.calsator.investgo.ui.adapter.QuestionRecyclerAdapter;
import com.calsator.investgo.ui.view.LastItemSkipDividerDecoration;
import com.calsator.investgo.ui.view.NoticeDialog;
import com.calsator.investgo.ui.view.PhotoPickerDialog;
import com.calsator.investgo.ui.view.RecordTextView;
import com.calsator.investgo.ui.view.RecordTipView;
import com.calsator.investgo.util.AudioRecorder;
import com.calsator.investgo.util.DateUtil;
import com.calsator.investgo.util.FileUtil;
import com.calsator.investgo.util.KeyboardUtil;
import com.calsator.investgo.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <h3>功能</h3>
 * <pre>
 *     智能客服
 * </pre>
 */
public class SmartServiceActivity extends BaseActivity {

    /**
     * ButterKnife binds these in onCreate and clears them in onDestroy.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.hotQuestionRecyclerView)
    RecyclerView hotQuestionRecyclerView;
    @BindView(R.id.chatRecyclerView)
    RecyclerView chatRecyclerView;
    @BindView(R.id.imgSwitch)
    ImageView imgSwitch;
    @BindView(R.id.btnRecord)
    RecordTextView btnRecord;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recordTipView)
    RecordTipView recordTipView;

    private Unbinder unbinder;
    /**
     * Backs questionAdapter. loadHotQuestions fills it, and the item click reads it by position.
     */
    private List<QuestionModel> questions = new ArrayList<>();
    private QuestionRecyclerAdapter questionAdapter;
    /**
     * Backs chatAdapter. Every entry is added through addMessage, which also notifies the adapter
     * and scrolls the view.
     */
    private List<ChatModel> chatMessages = new ArrayList<>();
    private ChatRecyclerAdapter chatAdapter;

    /**
     * false means text input. Only toggleInputMode changes it.
     */
    private boolean voiceMode;
    /**
     * A new instance is created on each recording start. onStop reads the file path from this
     * field, and onDestroy releases whichever instance is current.
     */
    private AudioRecorder recorder;
    /**
     * Null until registerChatSession succeeds; the chat, upload and answer requests pass whatever
     * value it holds at call time.
     */
    private String sessionId;

    private void loadSessionId() {
        RetrofitClient.getApi().registerChatSession()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<ChatBaseModel<String>>(this) {
                    @Override
                    public void onSuccess(ChatBaseModel<String> data) {
                        sessionId = data.getData();
                    }
                });
    }

    /**
     * Adds the fetched questions and then the greeting as a type 1 message, so the greeting
     * appears only once the list has loaded.
     */
    private void loadHotQuestions() {
        RetrofitClient.getApi().getHotQuestions()
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<ChatBaseModel<List<QuestionModel>>>(this) {
                    @Override
                    public void onSuccess(ChatBaseModel<List<QuestionModel>> data) {
                        List<QuestionModel> list = data.getData();
                        questions.addAll(list);
                        questionAdapter.notifyDataSetChanged();

                        addMessage("您好，请问有什么可以帮助您？", 1);
                    }
                });
    }

    /**
     * 添加一条消息
     *
     * @param content 消息内容
     * @param type    消息类型：1 回复，2 提示，3 用户发送，4 录音文件
     */
    private void addMessage(String content, int type) {
        // The whole list is rebound after each add.
        chatMessages.add(new ChatModel(content, type));
        chatAdapter.notifyDataSetChanged();
        // The new row has no height until the next layout pass, so scrolling straight away would
        // stop short. The listener waits for that pass, removes itself so it fires only once, and
        // then scrolls the NestedScrollView to its bottom. The outer scroll view is used because
        // nested scrolling is turned off on both lists.
        chatRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                chatRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * 发送文本消息
     *
     * @param content 发送内容
     */
    private void sendTextMessage(String content) {
        // A reply is shown as type 1 on isSuccess or isAnswerFound, and as type 2 on
        // isAnswerNotFound. Any other result adds nothing.
        RetrofitClient.getApi().chat(sessionId, content)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<ChatBaseModel<String>>(this) {
                    @Override
                    public void onSuccess(ChatBaseModel<String> data) {
                        if (data.isSuccess() || data.isAnswerFound()) {// 发送消息成功
                            addMessage(data.getData(), 1);
                        } else if (data.isAnswerNotFound()) {
                            addMessage(data.getData(), 2);
                        }
                    }
                });
    }

    /**
     * Sends the path returned by uploadAudio and maps the reply to message types the same way
     * sendTextMessage does.
     */
    private void askQuestion(String questionText) {
        RetrofitClient.getApi().answerAudio(sessionId, questionText)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<ChatBaseModel<String>>(this) {
                    @Override
                    public void onSuccess(ChatBaseModel<String> data) {
                        if (data.isSuccess() || data.isAnswerFound()) {// 发送消息成功
                            addMessage(data.getData(), 1);
                        } else if (data.isAnswerNotFound()) {
                            addMessage(data.getData(), 2);
                        }
                    }
                });
    }

    /**
     * 上传录音
     *
     * @param file 音频文件
     */
    private void uploadAudio(File file) {
        final String timestamp = DateUtil.getTimestamp();

        // The recording is added to the chat as a type 4 entry holding its local path before the
        // upload begins, so it shows whether or not the upload succeeds.
        addMessage(file.getAbsolutePath(), 4);

        // 上传录音文件
        String base64 = Base64.encodeToString(FileUtil.readBytes(file), Base64.DEFAULT);
        // The whole file is read into memory and sent as one Base64 string, together with the
        // timestamp taken above.
        RetrofitClient.getApi().uploadAudio(sessionId, 3, timestamp, base64)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<ChatBaseModel<AudioRes>>(this) {
                    @Override
                    public void onSuccess(ChatBaseModel<AudioRes> resChatBaseModel) {
                        AudioRes res = resChatBaseModel.getData();
                        // A null payload stops here, and no answer is requested.
                        if (res != null) {
                            askQuestion(res.getPath());
                        }
                    }
                });
    }

    /**
     * 开始录音
     */
    private void startRecording() {
        // The path has the form <external cache dir>/<current millis>.amr, so each recording gets
        // a new file name.
        String filePath = MyApplication.getInstance().getExternalCacheDir() +
                File.separator + System.currentTimeMillis() + ".amr";
        recorder = new AudioRecorder(new AudioRecorder.Callback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop(boolean success, boolean tooShort) {
                // The recording is uploaded only when it succeeded, was not too short, and its
                // file exists. A too-short recording shows a toast, and a failed one adds nothing.
                if (success) {
                    if (tooShort) {
                        ToastUtils.showAppToast("录音时间太短");
                    } else {
                        File file = new File(recorder.getFilePath());
                        if (file.exists()) {
                            uploadAudio(file);
                        }
                    }
                }
            }

            @Override
            public void onVolume(int volume, String seconds) {
                // The tip view follows the reported volume while recording.
                recordTipView.setDB(volume);
            }
        });
        recorder.start(this, filePath);
    }

    /**
     * Does nothing when no recording has ever started; the cancel flag from the record button is
     * passed straight to the recorder.
     */
    private void stopRecording(boolean cancel) {
        if (recorder != null) {
            recorder.stop(cancel);
        }
    }

    @SuppressLint("CheckResult")
    private void requestRecordPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(permission -> {
                    if (permission.granted) {// 同意
                        toggleInputMode();
                    } else if (!permission.shouldShowRequestPermissionRationale) {// 不再询问
                        NoticeDialog dialog = NoticeDialog.create(this);
                        dialog.setTitleAndContentRes(R.string.mic_permission_title, R.string.open_permission);
                        dialog.setRightClickListener(v -> PhotoPickerDialog.openAppSettings(this));
                        dialog.show();
                    }
                });
    }

    /**
     * Switches between text and voice input. Voice mode shows the record button, hides the edit
     * text and the keyboard, and makes the field unfocusable; text mode reverses each of those
     * steps.
     */
    private void toggleInputMode() {
        voiceMode = !voiceMode;
        if (voiceMode) {
            imgSwitch.setImageResource(R.drawable.input);
            btnRecord.setVisibility(View.VISIBLE);
            etContent.setVisibility(View.GONE);
            KeyboardUtil.hideKeyboard(this);
            etContent.setFocusable(false);
            etContent.setFocusableInTouchMode(false);
            etContent.requestFocus();
        } else {
            imgSwitch.setImageResource(R.drawable.microphone_gray);
            btnRecord.setVisibility(View.GONE);
            etContent.setVisibility(View.VISIBLE);
            KeyboardUtil.showKeyboard(this);
            etContent.setFocusable(true);
            etContent.setFocusableInTouchMode(true);
            etContent.requestFocus();
        }
    }

    /**
     * Must run before initData, because the load callbacks use questionAdapter and chatAdapter.
     */
    private void initViews() {
        tvTitle.setText("智能客服");
        hotQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        hotQuestionRecyclerView.setNestedScrollingEnabled(false);
        questionAdapter = new QuestionRecyclerAdapter(this, questions);
        hotQuestionRecyclerView.setAdapter(questionAdapter);
        // A hot question is answered locally: its name goes in as a user message and its stored
        // standard answer as a reply, with no request made.
        questionAdapter.setOnItemClickListener(position -> {
            QuestionModel model = questions.get(position);// 点击问题
            addMessage(model.getQUESTION_NAME(), 3);
            addMessage(model.getSTANDARD_ANSWER(), 1);
        });

        chatRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        chatRecyclerView.setNestedScrollingEnabled(false);
        chatRecyclerView.addItemDecoration(new LastItemSkipDividerDecoration(this, 10.0F, LinearLayoutManager.VERTICAL));
        chatAdapter = new ChatRecyclerAdapter(this, chatMessages);
        chatRecyclerView.setAdapter(chatAdapter);
        // A content string reported by the chat list is shown as a user message and sent like
        // typed text.
        chatAdapter.setOnItemClickListener(content -> {
            addMessage(content, 3);
            sendTextMessage(content);
        });

        // Hold to talk: onRecordStart starts a new recording, onRecordMove switches the tip to
        // state 2 or 3 and changes the button text as the finger moves inside or outside, and
        // onRecordEnd resets both and stops the recorder.
        btnRecord.setOnRecordListener(new RecordTextView.OnRecordListener() {

            @Override
            public void onRecordEnd(boolean cancel) {
                btnRecord.setText("按住 说话");
                recordTipView.setRecordState(1);
                stopRecording(cancel);
            }

            @Override
            public void onRecordMove(boolean inside) {
                if (inside) {
                    recordTipView.setRecordState(2);
                    btnRecord.setText("松开 结束");
                } else {
                    recordTipView.setRecordState(3);
                    btnRecord.setText("松开 取消");
                }
            }

            @Override
            public void onRecordStart() {
                btnRecord.setText("松开 结束");
                recordTipView.setRecordState(2);
                startRecording();
            }
        });
    }

    private void initData() {
        // The two requests are independent and may finish in either order.
        loadSessionId();
        loadHotQuestions();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_service);
        unbinder = ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != unbinder) unbinder.unbind();
        // Releases the last recorder created, if any.
        if (null != recorder) recorder.release();
    }

    @OnClick({R.id.btnBack, R.id.btnSend, R.id.imgSwitch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnSend:
                // Send is ignored in voice mode and when the trimmed text is empty. Otherwise the
                // text is shown as a user message, the field is cleared, and the text is sent.
                if (voiceMode) return;
                String msg = etContent.getText().toString().trim();
                if (msg.isEmpty()) return;
                addMessage(msg, 3);
                etContent.setText("");
                KeyboardUtil.hideKeyboard(this);
                sendTextMessage(msg);
                break;
            case R.id.imgSwitch:// 语音/文字 切换
                // Only switching into voice mode asks for permission; switching back to text needs
                // none.
                if (!voiceMode) {
                    requestRecordPermission();
                } else {
                    toggleInputMode();
                }
                break;
        }
    }
}
