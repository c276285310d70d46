/*
 * Shows one project's details for the id passed in the starting intent: plain fields go into text
 * views and the HTML body into a web view. onCreate reads the id, sets the title and the
 * login-dependent views, then requests the detail, and the success callback fills the screen.
 * Whether the contact row or a login button shows depends on whether a non-empty token is stored,
 * and a LoginEvent re-checks this.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.ProjectModel;
import com.calsator.investgo.event.LoginEvent;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;
import com.calsator.investgo.util.SpUtil;
import com.trello.rxlifecycle3.android.ActivityEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_project_type)
    TextView tvProjectType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.webView)
    LollipopFixedWebView webView;
    @BindView(R.id.tv_advantage)
    TextView tvAdvantage;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    private Unbinder unbinder;
    /**
     * Set from the "id" extra in getIntents. It is -1 when the intent lacks the extra and is
     * passed unchanged to the detail request.
     */
    private int projectId;

    private void loadProjectDetail() {
        // bindUntilEvent(DESTROY) ends the subscription at destruction, so a late response does
        // not reach bindProject.
        RetrofitClient.getApi()
                .getProjectDetail(projectId)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<ProjectModel>>(this) {
                    @Override
                    public void onSuccess(BaseModel<ProjectModel> res) {
                        bindProject(res.getData());

                    }
                });
    }

    /**
     * Style block that bodyEnd places at the end of the body: paragraph and span text at 16px with
     * line height 1.85, and bold text at weight 700.
     */
    private String css() {
        return "<style>p,span {margin-bottom: 15px;font-size: 16px !important;color: #333;line-height:1.85;} b, strong {font-weight: 700}</style>";
    }

    /**
     * Opening body tag that sets Arial and lets long words break so they wrap inside the view.
     */
    private String bodyStart() {
        return "<body style=\"word-wrap:break-word;font-family:Arial\">";
    }

    private String bodyEnd() {
        return css() + "</body>";
    }

    private void getProjectDetails() {
        loadProjectDetail();
    }

    private void getIntents() {
        if (getIntent() != null) {
            projectId = getIntent().getIntExtra("id", -1);
        }
    }

    private void setupViews() {
        tvTitle.setText("项目详情");
        updateLoginViews();
    }

    /**
     * 未登录时显示登录按钮，已登录时显示联系人
     */
    private void updateLoginViews() {
        // An empty stored token counts as logged out. "token" is the same key that
        // PreferenceActivity's token refresh writes.
        if (SpUtil.getString("token").isEmpty()) {
            llLink.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
        } else {
            llLink.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
        }
    }

    private void bindProject(ProjectModel projectInfo) {
        // A null model leaves the screen as it was laid out.
        if (projectInfo != null) {
            tvName.setText(projectInfo.getName());
            tvDate.setText(projectInfo.getPublishTime());
            // Country, industry and project type arrive as ids and are turned into names through
            // the app-wide lists.
            tvCountry.setText(MyApplication.getInstance().findNameById(projectInfo.getCountry()));
            tvIndustry.setText(MyApplication.getInstance().joinNamesOf(projectInfo.getIndustry(), MyApplication.getInstance().getIndustries(), false));
            tvProjectType.setText(MyApplication.getInstance().joinSelectedNames(projectInfo.getType(), MyApplication.getInstance().getInvestTypes()));
            tvMoney.setText(projectInfo.getTtotalAmount());
            tvLink.setText(projectInfo.getLinkMan());
            //图片宽度铺满
            String content = projectInfo.getContent().replace("<img ", "<img width=\"100%\"");
            // The page is the body start, the content, then the style block and the closing body
            // tag.
            content = bodyStart() + content + bodyEnd();
            // A null base URL with text/html and UTF-8 loads the string itself as the page.
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }


    public static void start(Context context, int id) {
        Intent intent = new Intent(context, ProjectActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(LoginEvent event) {
        updateLoginViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);
        unbinder = ButterKnife.bind(this);
        getIntents();
        setupViews();
        getProjectDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_login:
                // Login opens on top of this screen, which stays open and is updated through the
                // LoginEvent subscriber.
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                break;
        }
    }
}
