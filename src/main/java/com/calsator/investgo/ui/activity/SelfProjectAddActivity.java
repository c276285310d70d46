/*
 * Form for creating a new self-listed project or editing an existing one, chosen by the isEdit
 * intent extra. onCreate reads the intent, sets up the views for the mode and builds two
 * three-column grids of industries and investment types, then fills those grids from
 * MyApplication. In edit mode it then fetches the project and fills the form from it. The country
 * field opens SelectCountryActivity with a limit of 1, and the SelectedItems event that picker
 * posts updates the country text here. The submit button checks the fields in a fixed order, then
 * either creates the project at once or, in edit mode, updates it after a confirmation dialog.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calsator.investgo.R;
import com.calsator.investgo.event.SelfProjectAddedEvent;
import com.calsator.investgo.event.SelfProjectEditedEvent;
import com.calsator.investgo.event.SelectedItems;
import com.calsator.investgo.bean.CommonTypeModel;
import com.calsator.investgo.bean.ProjectModel;
import com.calsator.investgo.bean.req.AddSelfProjectReq;
import com.calsator.investgo.util.DateUtil;
import com.calsator.investgo.util.KeyboardUtil;
import com.calsator.investgo.util.ToastUtils;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.rx.RequestBodies;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.CommonRecyclerAdapter;
import com.calsator.investgo.ui.view.NoticeDialog;
import com.calsator.investgo.ui.view.DividerDecoration;
import com.calsator.investgo.ui.view.web.LollipopFixedWebView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelfProjectAddActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.webView)
    LollipopFixedWebView webView;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvCountry)
    TextView tvCountry;
    @BindView(R.id.industryRecyclerView)
    RecyclerView industryRecyclerView;
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.btnAdd)
    TextView btnAdd;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.etContactName)
    EditText etContactName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etDesc)
    EditText etDesc;
    @BindView(R.id.tvDescTip)
    TextView tvDescTip;

    private Unbinder unbinder;
    private CommonRecyclerAdapter industryAdapter;
    private CommonRecyclerAdapter typeAdapter;
    /**
     * Backing lists for the two grids. Their entries carry the selection state that the click
     * listeners and fillForm toggle.
     */
    private List<CommonTypeModel> industryList = new ArrayList<>();
    private List<CommonTypeModel> typeList = new ArrayList<>();
    private boolean editMode;
    /**
     * Id of the project being edited. It is -1 when the intent has no id, for example after
     * startBlank.
     */
    private int projectId;
    /**
     * Initial date for the date picker. It starts as the current time and is reset from tvDate's
     * text when that field is clicked.
     */
    private Calendar calendar;
    /**
     * Last date chosen in the picker. The submitted date is read from tvDate's text rather than
     * from this field.
     */
    private Date publishDate;

    private void createProject(String name, String publishDate, String country, String industry, String type, String money, String desc, String contactName, String phone, String email) {
        // This request carries no project id, which is the only difference from the one built in
        // updateProject.
        AddSelfProjectReq req = new AddSelfProjectReq(name, publishDate, country, industry, type, money, desc, contactName, phone, email);
        // Bound to DESTROY, so no callback runs after the activity is gone. A successful create
        // posts SelfProjectAddedEvent; a successful update posts SelfProjectEditedEvent.
        RetrofitClient.getApi().addItem(RequestBodies.toJsonBody(req))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(this) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        EventBus.getDefault().post(new SelfProjectAddedEvent());
                        ToastUtils.showAppToast("项目新建成功");
                        SelfProjectAddActivity.this.finish();
                    }
                });
    }

    private void loadProjectDetail() {
        RetrofitClient.getApi().getProjectDetail(projectId)
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<ProjectModel>>(this) {
                    @Override
                    public void onSuccess(BaseModel<ProjectModel> baseModel) {
                        // fillForm indexes into industryList and typeList, which loadOptions has
                        // already filled before it starts this request.
                        fillForm(baseModel.getData());
                    }
                });
    }

    /**
     * Every literal "<img " gets width="100%" inserted, without a trailing space. For example,
     * "<img src=a>" becomes "<img width="100%"src=a>". Uppercase "<IMG" is left unchanged. The
     * text is then wrapped in a body that wraps long words, followed by a stylesheet for
     * paragraphs and bold text.
     */
    static String wrapHtml(String content) {
        return "<body style=\"word-wrap:break-word;font-family:Arial\">"
                + content.replace("<img ", "<img width=\"100%\"")
                + "<style>p,span {margin-bottom: 15px;font-size: 16px !important;color: #333;line-height:1.85;} "
                + "b, strong {font-weight: 700}</style>"
                + "</body>";
    }

    private void loadOptions() {
        // Both lists are cleared first, so calling this again does not duplicate the options.
        industryList.clear();
        for (CommonTypeModel industry : MyApplication.getInstance().getIndustries()) {
            industryList.add(industry.clone());
        }
        industryAdapter.notifyDataSetChanged();
        typeList.clear();
        for (CommonTypeModel type : MyApplication.getInstance().getInvestTypes()) {
            typeList.add(type.clone());
        }
        typeAdapter.notifyDataSetChanged();
        // The detail request runs only after both lists are filled, so fillForm can map saved
        // values to grid positions.
        if (editMode) {
            loadProjectDetail();
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            editMode = intent.getBooleanExtra("isEdit", false);
            // Both extras keep their defaults (false, -1) when absent, so a blank start behaves as
            // create mode.
            projectId = getIntent().getIntExtra("id", -1);
        }
    }

    private void initViews() {
        calendar = Calendar.getInstance();
        if (editMode) {
            btnAdd.setText("保存");
            tvTitle.setText("项目编辑");
            // In edit mode the description is shown read-only in the WebView. etDesc stays hidden
            // but is still filled by fillForm, and its text is what gets submitted.
            etDesc.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            tvDescTip.setVisibility(View.VISIBLE);
        } else {
            btnAdd.setText("新建");
            tvTitle.setText("项目新建");
            etDesc.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            tvDescTip.setVisibility(View.GONE);
        }
        industryRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        industryRecyclerView.setNestedScrollingEnabled(false);
        industryRecyclerView.addItemDecoration(new DividerDecoration(this, 10.0F, RecyclerView.VERTICAL));
        industryAdapter = new CommonRecyclerAdapter(this, industryList);
        industryRecyclerView.setAdapter(industryAdapter);
        // A tap is ignored only when three or more items are already selected and the tapped one
        // is not among them, so at most three can be chosen. For example, with positions 0, 2 and
        // 5 selected, tapping 4 does nothing, while tapping 2 deselects it.
        industryAdapter.setOnItemClickListener(position -> {
            // The size check drops taps on positions that no longer exist after the list was
            // reloaded.
            if (industryList.size() > position) {
                List<Integer> selected = MyApplication.getInstance().getSelectedIndices(industryList);
                if (selected.size() > 2 && !selected.contains(position)) return;
                industryList.get(position).toggleSelect();
                industryAdapter.notifyDataSetChanged();
            }
        });
        typeRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        typeRecyclerView.setNestedScrollingEnabled(false);
        typeRecyclerView.addItemDecoration(new DividerDecoration(this, 10.0F, RecyclerView.VERTICAL));
        typeAdapter = new CommonRecyclerAdapter(this, typeList);
        typeRecyclerView.setAdapter(typeAdapter);
        // Same rule as the industry grid: at most three types can be selected.
        typeAdapter.setOnItemClickListener(position -> {
            if (typeList.size() > position) {
                List<Integer> selected = MyApplication.getInstance().getSelectedIndices(typeList);
                if (selected.size() > 2 && !selected.contains(position)) return;
                typeList.get(position).toggleSelect();
                typeAdapter.notifyDataSetChanged();
            }
        });
    }

    private void updateProject(String name, String publishDate, String country, String industry, String type, String money, String desc, String contactName, String phone, String email) {
        // The request carries projectId so the server edits that project. On success
        // SelfProjectEditedEvent is posted instead of the added event.
        AddSelfProjectReq req = new AddSelfProjectReq(projectId, name, publishDate, country, industry, type, money, desc, contactName, phone, email);
        RetrofitClient.getApi().editItem(RequestBodies.toJsonBody(req))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(this) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        EventBus.getDefault().post(new SelfProjectEditedEvent());
                        ToastUtils.showAppToast("项目保存成功");
                        SelfProjectAddActivity.this.finish();
                    }
                });
    }

    private void showDatePicker() {
        // The keyboard is hidden first, so it does not stay open over the picker.
        KeyboardUtil.hideKeyboard(this);
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                publishDate = date;
                tvDate.setText(DateUtil.format(publishDate));
            }
        });
        // The picker opens on calendar's date, which the tvDate click has already set from the
        // field's current text when that text parses.
        pvTime.setDate(calendar);
        pvTime.setTitleText("选择发布日期");
        TimePickerView pv = pvTime.build();
        pv.show();
    }

    private void fillForm(ProjectModel project) {
        // A null project (no data in the response) leaves the form as it is.
        if (project != null) {
            etName.setText(project.getName());
            tvDate.setText(project.getPublishTime());
            tvCountry.setText(MyApplication.getInstance().findNameById(project.getCountry()));
            // toggleSelect flips each matched position once. Running this again on the same lists
            // would deselect those entries.
            for (Integer position : MyApplication.getInstance().parsePositions(project.getIndustry(), industryList, false)) {
                industryList.get(position).toggleSelect();
            }
            industryAdapter.notifyDataSetChanged();
            // Types are matched through a different helper than industries, which mirrors the
            // joinSelectedIds and joinSelected split used when submitting.
            for (Integer position : MyApplication.getInstance().getPositions(project.getType(), typeList)) {
                typeList.get(position).toggleSelect();
            }
            typeAdapter.notifyDataSetChanged();
            etMoney.setText(project.getTtotalAmount());
            etContactName.setText(project.getLinkMan());
            etPhone.setText(project.getLinkMobile());
            etEmail.setText(project.getEmail());
            etDesc.setText(project.getContent());
            // The base URL is null, so the content is loaded as plain HTML text after wrapHtml has
            // applied the image width and the styling.
            webView.loadDataWithBaseURL(null, wrapHtml(project.getContent()), "text/html", "UTF-8", null);
        }
    }

    /**
     * No extras are set, so readIntent leaves edit mode off and projectId at -1.
     */
    public static void startBlank(Context context) {
        Intent starter = new Intent(context, SelfProjectAddActivity.class);
        context.startActivity(starter);
    }

    /**
     * Edit-mode entry point. The isEdit and id keys here must match the ones readIntent reads.
     */
    public static void startWithEdit(Context context, boolean isEdit, int id, boolean isMaster) {
        Intent starter = new Intent(context, SelfProjectAddActivity.class);
        starter.putExtra("isEdit", isEdit);
        starter.putExtra("id", id);
        starter.putExtra("isMaster", isMaster);
        context.startActivity(starter);
    }

    /**
     * Receives the SelectedItems posted by SelectCountryActivity.toggleCountry. Only a selection
     * of exactly one country is shown. An empty or larger selection clears the field, which then
     * fails the country check on submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(SelectedItems event) {
        List<String> selected = event.getItems();
        if (selected.size() == 1) {
            tvCountry.setText(selected.get(0));
        } else {
            tvCountry.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_project_add);
        unbinder = ButterKnife.bind(this);
        readIntent();
        initViews();
        loadOptions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    @OnClick({R.id.btnBack, R.id.tvDate, R.id.tvCountry, R.id.btnAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.tvCountry:
                String country = tvCountry.getText().toString();
                MyApplication app = MyApplication.getInstance();
                // The current text is split on commas and passed as the preselection, together
                // with a limit of 1, so the picker opens with the current country already chosen.
                SelectCountryActivity.startPicker(this, app.splitNonEmpty(country, ","), 1);
                break;
            case R.id.tvDate:
                String date = tvDate.getText().toString();
                // If the text is empty or does not parse, calendar keeps its previous value, which
                // starts as the current time.
                if (!date.isEmpty()) {
                    Date oldDate = DateUtil.parse(date);
                    if (oldDate != null) {
                        calendar.setTime(oldDate);
                    }
                }
                showDatePicker();
                break;
            // Fields are checked in form order. The first empty one stops the submit with a
            // numbered toast (1 to 10) and sends nothing.
            case R.id.btnAdd:
                String name = etName.getText().toString().trim();
                if (name.isEmpty()) {
                    ToastUtils.showAppToast("请完善项目信息1");
                    return;
                }
                String publishDate = tvDate.getText().toString().trim();
                if (publishDate.isEmpty()) {
                    ToastUtils.showAppToast("请完善项目信息2");
                    return;
                }
                // The country is stored by name in the view and turned into its id here. A name
                // with no match gives an empty id and stops the submit.
                String countryId = MyApplication.getInstance().findIdByName(tvCountry.getText().toString().trim());
                if (countryId.isEmpty()) {
                    ToastUtils.showAppToast("请完善项目信息3");
                    return;
                }
                String industry = MyApplication.getInstance().joinSelected(industryList, false);
                if (industry.isEmpty()) {
                    ToastUtils.showAppToast("请完善项目信息4");
                    return;
                }
                String type = MyApplication.getInstance().joinSelectedIds(typeList);
                if (type.isEmpty()) {
                    ToastUtils.showAppToast("请完善项目信息5");
                    return;
                }
                String money = etMoney.getText().toString().trim();
                if (money.isEmpty()) {
                    ToastUtils.showAppToast("请完善项目信息6");
                    return;
                }
                String desc = etDesc.getText().toString().trim();
                // In edit mode the description may be empty, because etDesc is hidden there and
                // only holds whatever fillForm put in it.
                if (!editMode && desc.isEmpty()) {
                    ToastUtils.showAppToast("请完善项目信息7");
                    return;
                }
                String contactName = etContactName.getText().toString().trim();
                if (contactName.isEmpty()) {
                    ToastUtils.showAppToast("请完善项目信息8");
                    return;
                }
                String phone = etPhone.getText().toString().trim();
                if (phone.isEmpty()) {
                    ToastUtils.showAppToast("请完善项目信息9");
                    return;
                }
                String email = etEmail.getText().toString().trim();
                if (email.isEmpty()) {
                    ToastUtils.showAppToast("请完善项目信息10");
                    return;
                }
                // Editing asks for confirmation first and calls updateProject only from the
                // dialog's right button. Creating is sent immediately.
                if (editMode) {
                    NoticeDialog dialog = NoticeDialog.create(this);
                    dialog.setTitleAndContent("温馨提示", "保存项目信息将会重新审核此项目，您确定要保存此项目信息?");
                    dialog.setButtonTextRes(R.string.cancel, R.string.string_sure);
                    dialog.setRightClickListener(v -> updateProject(name, publishDate, countryId, industry, type, money, desc, contactName, phone, email));
                    dialog.show();
                } else {
                    createProject(name, publishDate, countryId, industry, type, money, desc, contactName, phone, email);
                }
                break;
        }
    }

}
