/*
 * Shows one project read-only and reloads it whenever an edit is saved. The start method packs the
 * id and the editable flag into the Intent, and onCreate reads them back before loadProject
 * fetches the record. bindProject then fills every view from the result, turning the status,
 * country, industry and type codes into names through statusName and MyApplication lookups.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.ProjectModel;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.event.SelfProjectEditedEvent;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One of the user's own projects, opened from SelfProjectListFragment with the project id and
 * whether the account may edit it. btnEdit, shown only then, opens SelfProjectAddActivity in edit
 * mode; the SelfProjectEditedEvent it posts after saving reloads this screen.
 */
public class SelfProjectDetailActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvRefuseReason)
    TextView tvRefuseReason;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.tvIndustry)
    TextView tvIndustry;
    @BindView(R.id.tvProjectType)
    TextView tvProjectType;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvContactName)
    TextView tvContactName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.webView)
    LollipopFixedWebView webView;
    @BindView(R.id.btnEdit)
    TextView btnEdit;

    private Unbinder unbinder;
    /**
     * Holds -1 when the Intent had no id, and the request is still sent with that value.
     */
    private int projectId;
    private boolean editable;

    /**
     * These extra keys must match the ones onCreate reads.
     */
    public static void start(Context context, int id, boolean editable) {
        Intent starter = new Intent(context, SelfProjectDetailActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("editable", editable);
        context.startActivity(starter);
    }

    /**
     * Fetches the project and binds it on success. The subscription is tied to the DESTROY event,
     * so a response that arrives after destroy is not delivered. Any other outcome is left to
     * BaseObserver.
     */
    private void loadProject() {
        RetrofitClient.getApi().getProjectDetail(projectId)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<ProjectModel>>(this) {
                    @Override
                    public void onSuccess(BaseModel<ProjectModel> baseModel) {
                        bindProject(baseModel.getData());
                    }
                });
    }

    /**
     * Status values as ProjectModel names them: 1 pending review, 2 rejected, 3 approved, 4 closed.
     */
    private String statusName(int status) {
        switch (status) {
            case 1:
                return "待审核";
            case 2:
                return "审核不通过";
            case 3:
                return "审核通过";
            case 4:
                return "已关闭";
            // Any other code, such as 0 or 5, shows an empty status.
            default:
                return "";
        }
    }

    private void bindProject(ProjectModel project) {
        // A missing record leaves every view as it was, so a reload that returns no data keeps the
        // previous content.
        if (project == null) {
            return;
        }
        MyApplication app = MyApplication.getInstance();
        tvName.setText(project.getName());
        // The same status code also decides, just below, whether the refusal reason is shown.
        tvStatus.setText(statusName(project.getStatus()));
        String reason = project.getRefuseReason();
        // The refusal reason shows only for a rejected project that has one.
        if (project.getStatus() == 2 && reason != null && !reason.isEmpty()) {
            tvRefuseReason.setText(reason);
            tvRefuseReason.setVisibility(View.VISIBLE);
        } else {
            tvRefuseReason.setVisibility(View.GONE);
        }
        tvDate.setText(project.getPublishTime());
        tvCountry.setText(app.findNameById(project.getCountry()));
        // Industries are stored by first name and types by id, as SelfProjectAddActivity saves them.
        tvIndustry.setText(app.joinNamesOf(project.getIndustry(), app.getIndustries(), false));
        tvProjectType.setText(app.joinSelectedNames(project.getType(), app.getInvestTypes()));
        tvMoney.setText(project.getTtotalAmount());
        tvContactName.setText(project.getLinkMan());
        tvPhone.setText(project.getLinkMobile());
        tvEmail.setText(project.getEmail());
        // A null content becomes "" so that wrapHtml always receives a string.
        String content = project.getContent() == null ? "" : project.getContent();
        // With a null base URL the wrapped HTML loads as a standalone page, and the UTF-8 encoding
        // lets non-ASCII text decode correctly.
        webView.loadDataWithBaseURL(null, SelfProjectAddActivity.wrapHtml(content), "text/html", "UTF-8", null);
    }

    /**
     * Runs on the main thread because it rebinds views. EventBus calls it only while this activity
     * is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(SelfProjectEditedEvent event) {
        loadProject();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_project_detail);
        // The layout and the binding must come before any view field is used. The extras must be
        // read before loadProject, which depends on projectId.
        unbinder = ButterKnife.bind(this);
        projectId = getIntent().getIntExtra("id", -1);
        editable = getIntent().getBooleanExtra("editable", false);
        tvTitle.setText("项目详情");
        // Without editable the edit button is gone, so the btnEdit case in onViewClicked cannot
        // fire.
        btnEdit.setVisibility(editable ? View.VISIBLE : View.GONE);
        loadProject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind sets all view fields to null. The null check covers an onCreate that stopped
        // before binding.
        if (unbinder != null) unbinder.unbind();
    }

    @OnClick({R.id.btnBack, R.id.btnEdit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnEdit:
                // Passes true for edit mode, together with this project's id and the editable flag
                // received at start.
                SelfProjectAddActivity.startWithEdit(this, true, projectId, editable);
                break;
        }
    }
}
