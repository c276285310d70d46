/*
 * Lets the user view and submit an enterprise real-name certification. On creation it binds the
 * views, shows the stored account and asks the server for the current verification state, which
 * decides whether the two image slots and the two text fields can be edited and whether the save
 * button shows. Each image is picked through PhotoPickerDialog and uploaded as a multipart part,
 * and the returned string is kept in logoUrl or pictureUrl. The save click submits only when both
 * trimmed texts are non-empty and both URLs are set. A state reply that reports an invalid token
 * triggers fetchToken, and every request is bound to the DESTROY event so its stream is disposed
 * with the screen.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.rx.RequestBodies;
import com.calsator.investgo.bean.TokenModel;
import com.calsator.investgo.bean.req.GetTokenReq;
import com.calsator.investgo.bean.req.GetUserReq;
import com.calsator.investgo.bean.req.SaveCertRealReq;
import com.calsator.investgo.bean.res.GetVerifyRes;
import com.calsator.investgo.util.SpUtil;
import com.calsator.investgo.util.ToastUtils;
import com.calsator.investgo.util.image.ImageLoader;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.view.PhotoPickerDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.trello.rxlifecycle3.android.ActivityEvent;

import java.io.File;
import java.util.List;

public class QualificationCheckActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.btn_upload1)
    ImageView btnUpload1;
    @BindView(R.id.btn_upload2)
    ImageView btnUpload2;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.et_content)
    EditText etContent;
    private Unbinder unbinder;
    /**
     * These hold the server strings returned by uploadImage for slot 1 and slot 2, and both stay
     * null until an upload succeeds. showVerifyState shows existing images but never fills these
     * fields, so after a "4" result a resubmission needs two fresh uploads before save will send
     * anything.
     */
    private String logoUrl, pictureUrl;

    public static void start(Context context) {
        Intent intent = new Intent(context, QualificationCheckActivity.class);
        context.startActivity(intent);
    }

    /**
     * type 1 writes the result to logoUrl and btnUpload1, type 2 to pictureUrl and btnUpload2, and
     * any other type still uploads but discards the reply. A null, empty or non-existent path
     * shows a toast and sends nothing.
     */
    private void uploadImage(int type, String path) {
        if (path == null || path.isEmpty()) {
            ToastUtils.showAppToast("请先选择图片");
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils.showAppToast("请先选择图片");
            return;
        }
        // The part is always labelled image/jpeg and sent under the form field name "file",
        // whatever the picked file's real format.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RetrofitClient.getApi().uploadFile(photo).compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel res) {
                        // The upload reply carries the stored image's address in its msg field
                        // rather than in data. That string is kept for submission and also loaded
                        // as a preview into the tapped slot.
                        String msg = res.getMsg();
                        switch (type) {
                            case 1:
                                logoUrl = msg;
                                ImageLoader.loadUrl(btnUpload1, logoUrl);
                                break;
                            case 2:
                                pictureUrl = msg;
                                ImageLoader.loadUrl(btnUpload2, pictureUrl);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qualification_check);
        // Binding must happen before initViews, which writes to the bound TextViews. The returned
        // Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        initViews();
        loadData();
    }

    private void loadData() {
        fetchVerifyState();
    }

    private void initViews() {
        tvTitle.setText("企业实名认证");
        String account = SpUtil.getString("account");
        tvCode.setText(account);
    }

    /**
     * Stores the first token in the list and then retries fetchVerifyState. An empty list, or a
     * null first entry, shows a failure toast and stops there. Each invalid-token reply from getUser
     * leads back here.
     */
    private void fetchToken() {
        RetrofitClient.getApi().getTokenList(RequestBodies.toJsonBody(new GetTokenReq()))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<TokenModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<TokenModel>> res) {
                        List<TokenModel> list = res.getData();
                        if (list.size() > 0 && list.get(0) != null) {
                            SpUtil.putString("token", list.get(0).getToken());
                            fetchVerifyState();
                        } else {
                            ToastUtils.showAppToastRes(R.string.request_failed);
                        }
                    }
                });
    }

    /**
     * On success the data goes to showVerifyState. An invalid-token reply goes to fetchToken,
     * which calls this method again after storing a token, so the two can alternate until a stored
     * token is accepted or the token list comes back empty.
     */
    private void fetchVerifyState() {
        RetrofitClient.getApi().getVerifyCode(RequestBodies.toJsonBody(new GetUserReq()))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<GetVerifyRes>>(this) {

                    @Override
                    public void onInvalidToken(BaseModel res) {
                        fetchToken();
                    }

                    @Override
                    public void onSuccess(BaseModel<GetVerifyRes> res) {
                        showVerifyState(res.getData());
                    }
                });
    }

    /**
     * Sends the two trimmed texts and the two uploaded strings in a SaveCertRealReq. On success
     * only the status label changes: the fields stay editable and the save button stays visible.
     * An invalid-token reply is ignored here, unlike in fetchVerifyState, so no token refresh or
     * retry follows.
     */
    private void submitCertification(String desc, String content, String logo, String pic) {
        RetrofitClient.getApi().applyVerify(RequestBodies.toJsonBody(new SaveCertRealReq(desc, content, logo, pic)))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(this) {
                    @Override
                    public void onInvalidToken(BaseModel res) {

                    }

                    @Override
                    public void onSuccess(BaseModel res) {
                        tvState.setText("审核中");
                    }
                });
    }

    /**
     * Locks or unlocks a field through its focus and long-click flags, so its text stays shown
     * either way. When enabling, focusableInTouchMode is set before requestFocus; when
     * showVerifyState enables etDesc and then etContent, focus ends on etContent.
     */
    private void setEditEnabled(EditText editText, boolean enabled) {
        if (enabled) {
            editText.setFocusableInTouchMode(true);
            editText.setFocusable(true);
            editText.requestFocus();
            editText.setLongClickable(true);
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setLongClickable(false);
        }
    }

    /**
     * isReal picks one of four layouts. "1" and "3" disable both image slots and lock both text
     * fields, fill them from the server data and hide save. "2" and "4" unlock everything and show
     * save without filling anything. Null data returns at once, and any other isReal value leaves
     * the screen as it was.
     */
    private void showVerifyState(GetVerifyRes data) {
        if (data == null) {
            return;
        }
        String isReal = data.getIsReal();
        switch (isReal) {
            case "1": // 认证通过
                tvState.setText("认证通过");
                btnUpload1.setEnabled(false);
                btnUpload2.setEnabled(false);
                setEditEnabled(etDesc, false);
                setEditEnabled(etContent, false);
                btnSave.setVisibility(View.GONE);
                etDesc.setText(data.getDesc());
                etContent.setText(data.getContent());
                ImageLoader.loadUrl(btnUpload1, data.getLogo());
                ImageLoader.loadUrl(btnUpload2, data.getPictureUrl());
                break;
            case "2": // 未认证
                tvState.setText("未认证");
                btnUpload1.setEnabled(true);
                btnUpload2.setEnabled(true);
                setEditEnabled(etDesc, true);
                setEditEnabled(etContent, true);
                btnSave.setVisibility(View.VISIBLE);
                break;
            case "3": // 认证中
                tvState.setText("认证中");
                btnUpload1.setEnabled(false);
                btnUpload2.setEnabled(false);
                setEditEnabled(etDesc, false);
                setEditEnabled(etContent, false);
                etDesc.setText(data.getDesc());
                etContent.setText(data.getContent());
                ImageLoader.loadUrl(btnUpload1, data.getLogo());
                ImageLoader.loadUrl(btnUpload2, data.getPictureUrl());
                btnSave.setVisibility(View.GONE);
                break;
            case "4": // 认证失败
                tvState.setText("认证失败");
                btnUpload1.setEnabled(true);
                btnUpload2.setEnabled(true);
                setEditEnabled(etDesc, true);
                setEditEnabled(etContent, true);
                btnSave.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // unbind nulls the bound view fields and removes the click listeners. The null check
        // covers a destroy that comes before onCreate has assigned unbinder.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Routes the four bound clicks. Upload taps open PhotoPickerDialog and hand the chosen path to
     * uploadImage with slot 1 or 2. While the image views are disabled in states "1" and "3",
     * these taps do not reach here.
     */
    @OnClick({R.id.btn_back, R.id.btn_upload1, R.id.btn_upload2, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_upload1:
                PhotoPickerDialog.show(getSupportFragmentManager(), path -> uploadImage(1, path));
                break;
            case R.id.btn_upload2:
                PhotoPickerDialog.show(getSupportFragmentManager(), path -> uploadImage(2, path));
                break;
            case R.id.btn_save:
                // Save stops silently, with no message, at the first missing input, checked in the
                // order desc, content, logo, picture. For example, a desc of "  " trims to "" and
                // ends the click before content is read.
                String desc = etDesc.getText().toString().trim();
                if (desc.isEmpty()) {
                    return;
                }
                String content = etContent.getText().toString().trim();
                if (content.isEmpty()) {
                    return;
                }
                // Both images must be uploaded before submitting
                if (logoUrl == null || logoUrl.isEmpty()) {
                    return;
                }
                if (pictureUrl == null || pictureUrl.isEmpty()) {
                    return;
                }
                submitCertification(desc, content, logoUrl, pictureUrl);
                break;
            default:
                break;
        }
    }
}
