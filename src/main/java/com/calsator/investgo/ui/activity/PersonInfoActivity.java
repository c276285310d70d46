/*
 * Shows and edits the signed-in member's profile. On create it copies the app-wide organization
 * types into a local list, turns the region tree from CityDataProvider into three parallel nested
 * lists for a linked picker, and then fetches the profile. The profile's user type decides which
 * field groups are revealed and filled. Submit checks the fields, then sends one of three request
 * bodies to the same editUserInfo endpoint. When a profile load or save reports an invalid token,
 * the code fetches a token list, stores the first token under "token" through SpUtil, and repeats
 * the original call with the same arguments.
 */
package com.calsator.investgo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.CityModel;
import com.calsator.investgo.bean.CommonTypeModel;
import com.calsator.investgo.bean.TokenModel;
import com.calsator.investgo.bean.req.GetTokenReq;
import com.calsator.investgo.bean.req.GetUserReq;
import com.calsator.investgo.bean.req.SaveCompanyReq;
import com.calsator.investgo.bean.req.SaveOrganizationReq;
import com.calsator.investgo.bean.req.SaveUserReq;
import com.calsator.investgo.bean.res.GetUserInfoRes;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.rx.RequestBodies;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.ui.adapter.CommonRecyclerAdapter;
import com.calsator.investgo.ui.view.DividerDecoration;
import com.calsator.investgo.util.CityDataProvider;
import com.calsator.investgo.util.KeyboardUtil;
import com.calsator.investgo.util.SpUtil;
import com.calsator.investgo.util.ToastUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_account_title)
    TextView tvAccountTitle;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_zone)
    TextView tvZone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.ll_organization_type)
    LinearLayout llOrganizationType;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_company_address)
    EditText etCompanyAddress;
    @BindView(R.id.ll_company_address)
    LinearLayout llCompanyAddress;
    @BindView(R.id.et_company_desc)
    EditText etCompanyDesc;
    @BindView(R.id.ll_company_desc)
    LinearLayout llCompanyDesc;
    @BindView(R.id.view_company_name)
    View viewCompanyName;
    @BindView(R.id.view_organization_type)
    View viewOrganizationType;
    @BindView(R.id.view_email)
    View viewEmail;
    @BindView(R.id.view_company_address)
    View viewCompanyAddress;

    /**
     * Handle returned by ButterKnife.bind; onDestroy calls unbind on it to clear the view fields
     * and detach the click listeners.
     */
    private Unbinder unbinder;

    /**
     * The three region lists run in parallel: cities.get(p) holds the cities of provinces.get(p),
     * and zones.get(p).get(c) holds the zones of city c in that province.
     * OptionsPickerView.setPicker uses this shape to link its three columns, so for province 2 and
     * city 1 the zone column shows zones.get(2).get(1).
     */
    private List<CityModel> provinces = new ArrayList<>();
    private ArrayList<ArrayList<CityModel>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityModel>>> zones = new ArrayList<>();
    /**
     * Last indices chosen in the picker, all 0 at first, so the first picker opens on the first
     * province, city and zone; loading the profile only fills the text views and does not change
     * them.
     */
    private int selectedProvince = 0;
    private int selectedCity = 0;
    private int selectedZone = 0;

    /**
     * Filled with clone() of each app-wide type in initData; the grid adapter and the select flags
     * work on the entries in this list.
     */
    private List<CommonTypeModel> organTypes = new ArrayList<>();
    private CommonRecyclerAdapter typeAdapter;
    /**
     * Index into organTypes of the chosen type, or -1 when none is chosen; submit for type "3"
     * stops with a toast while it is -1.
     */
    private int selectedOrganType = -1;
    /**
     * Profile from the last successful load; null until then, and submit sends nothing while it is
     * null.
     */
    private GetUserInfoRes userInfo;

    /**
     * Plain intent with no extras, because the screen fetches the profile itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PersonInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        // Binding must come before initView, which uses tvTitle and recyclerView.
        unbinder = ButterKnife.bind(this);

        // initView runs first because it creates typeAdapter, which selectOrganType notifies once
        // the profile arrives.
        initView();
        initData();
    }

    private void initData() {
        // An empty app-wide list leaves the type grid with no cells.
        for (int i = 0; i < MyApplication.getInstance().getOrganTypes().size(); i++) {
            organTypes.add(MyApplication.getInstance().getOrganTypes().get(i).clone());
        }

        // Each province's children are its cities and each city's children are its zones.
        this.provinces = CityDataProvider.getCities();
        // Example: a province with two cities, holding three and zero zones, adds a two-entry list
        // to cities and, to zones, a list of two zone lists sized three and zero.
        for (CityModel province : this.provinces) {
            ArrayList<CityModel> subCitys = new ArrayList<>();
            ArrayList<ArrayList<CityModel>> subZones = new ArrayList<>();
            for (CityModel city : province.getChild()) {
                subCitys.add(city);

                // This local shadows the zones field and holds the zones of one city only.
                ArrayList<CityModel> zones = new ArrayList<>();
                for (CityModel zone : city.getChild()) {
                    zones.add(zone);
                }
                subZones.add(zones);
            }

            this.cities.add(subCitys);
            this.zones.add(subZones);
        }


        // The load starts after organTypes is filled, so selectOrganType in the response handler
        // can match against the full list.
        loadUserInfo();
    }

    private void loadUserInfo() {
        // The request body is an empty GetUserReq; bindUntilEvent(DESTROY) ends the subscription
        // when the screen is destroyed, so callbacks do not run against unbound views.
        RetrofitClient.getApi().getUserInfo(RequestBodies.toJsonBody(new GetUserReq()))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<GetUserInfoRes>>(this) {
                    @Override
                    public void onInvalidToken(BaseModel data) {
                        // requestToken stores a new token and then calls this load again.
                        requestToken();
                    }

                    @Override
                    public void onSuccess(BaseModel<GetUserInfoRes> t) {
                        // The profile is stored before the switch because showUserRegion,
                        // selectOrganType and submitInfo all read it.
                        userInfo = t.getData();
                        // Type "1" fills only the personal fields. Type "2" runs showCompanyFields
                        // and then showOrganFields, so it ends with the type grid shown and
                        // preselected. Type "3" runs showOrganFields. Any other value leaves the
                        // layout as inflated.
                        String userType = userInfo.getUserType();
                        switch (userType) {
                            case "1":
                                showPersonalFields();
                                break;
                            case "2":
                                showCompanyFields();
                                showOrganFields();
                                break;
                            case "3":
                                showOrganFields();
                                break;
                        }
                    }
                });
    }

    /**
     * Token refresh for the profile load; it follows the same store-and-retry pattern as the save
     * paths.
     */
    private void requestToken() {
        RetrofitClient.getApi().getTokenList(RequestBodies.toJsonBody(new GetTokenReq()))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<TokenModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<TokenModel>> t) {
                        List<TokenModel> data = t.getData();
                        // Both checks guard index 0; if several tokens come back, only the first
                        // is used, and an empty list or a null first entry shows the login error.
                        if (data.size() > 0 && data.get(0) != null) {
                            SpUtil.putString("token", data.get(0).getToken());
                            loadUserInfo();
                        } else {
                            ToastUtils.showAppToastRes(R.string.login_error);
                        }
                    }
                });
    }

    private void initView() {
        tvTitle.setText("个人资料");
        // A three-column grid; nested scrolling is off, so the grid moves with its scrolling
        // parent instead of scrolling by itself.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerDecoration(this, 10f, RecyclerView.VERTICAL));
        typeAdapter = new CommonRecyclerAdapter(this, organTypes);
        recyclerView.setAdapter(typeAdapter);

        // Single-choice toggle: tapping the current choice does nothing; otherwise the old entry
        // is cleared, the new one is marked and the whole grid is redrawn. Example: with entry 1
        // selected, tapping 4 clears 1, marks 4 and sets selectedOrganType to 4.
        typeAdapter.setOnItemClickListener(position -> {
            if (selectedOrganType == position) {
                return;
            }

            // -1 means nothing was chosen yet, so there is no old entry to clear.
            if (selectedOrganType != -1) {
                organTypes.get(selectedOrganType).setSelect(false);
            }

            selectedOrganType = position;
            organTypes.get(position).setSelect(true);
            typeAdapter.notifyDataSetChanged();
        });
    }

    private void showPersonalFields() {
        // Only this path changes the account label; the company and organization paths keep the
        // layout's label and put the credit code in the account row.
        tvAccountTitle.setText("用  户  名");
        tvAccount.setText(userInfo.getName());

        showUserRegion();
        etAddress.setText(userInfo.getDetailAddress());
        etContact.setText(userInfo.getLinkman());
        etPhone.setText(userInfo.getPhone());
        etEmail.setText(userInfo.getEmail());
    }

    /**
     * Reveals the company rows and their dividers, fills them from the profile, and shows and
     * preselects the type grid through selectOrganType. It sets the same text as
     * showCompanyFields, so running both in a row for type "2" leaves the same values.
     */
    private void showOrganFields() {
        llCompanyName.setVisibility(View.VISIBLE);
        llCompanyAddress.setVisibility(View.VISIBLE);
        llCompanyDesc.setVisibility(View.VISIBLE);
        viewCompanyName.setVisibility(View.VISIBLE);
        viewCompanyAddress.setVisibility(View.VISIBLE);
        viewEmail.setVisibility(View.VISIBLE);

        tvAccount.setText(userInfo.getCreditCode());
        tvCompanyName.setText(userInfo.getName());

        showUserRegion();
        selectOrganType();

        etAddress.setText(userInfo.getDetailAddress());
        etContact.setText(userInfo.getLinkman());
        etPhone.setText(userInfo.getPhone());
        etEmail.setText(userInfo.getEmail());
        // The company address field shows the profile's url value, and submit sends whatever it
        // holds back as companyAddress.
        etCompanyAddress.setText(userInfo.getUrl());
        etCompanyDesc.setText(userInfo.getIntroduce());
    }

    /**
     * Same rows and values as showOrganFields, but the organization type grid stays hidden.
     */
    private void showCompanyFields() {
        llCompanyName.setVisibility(View.VISIBLE);
        llCompanyAddress.setVisibility(View.VISIBLE);
        llCompanyDesc.setVisibility(View.VISIBLE);
        viewCompanyName.setVisibility(View.VISIBLE);
        viewCompanyAddress.setVisibility(View.VISIBLE);
        viewEmail.setVisibility(View.VISIBLE);

        tvAccount.setText(userInfo.getCreditCode());
        tvCompanyName.setText(userInfo.getName());

        showUserRegion();

        etAddress.setText(userInfo.getDetailAddress());
        etContact.setText(userInfo.getLinkman());
        etPhone.setText(userInfo.getPhone());
        etEmail.setText(userInfo.getEmail());
        etCompanyAddress.setText(userInfo.getUrl());
        etCompanyDesc.setText(userInfo.getIntroduce());
    }

    /**
     * Copies the stored region names into the text views; the picker indices are unchanged, so the
     * picker still opens at its last or first position rather than at the saved region.
     */
    private void showUserRegion() {
        if (userInfo == null) {
            return;
        }

        String sheng = userInfo.getSheng();
        String shi = userInfo.getShi();
        String xian = userInfo.getXian();

        // TextView shows a null text as empty, so a missing name here leaves the view blank, and
        // submit then rejects it.
        tvProvince.setText(sheng);
        tvCity.setText(shi);
        tvZone.setText(xian);
    }

    /**
     * One handler serves all three bound clickable views; the binding wraps each of them in a
     * debouncing listener.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.ll_headquarter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submitInfo();
                break;
            case R.id.ll_headquarter:
                // The keyboard is hidden first so it does not cover the picker.
                KeyboardUtil.hideKeyboard(this);
                showRegionPicker();
                break;
        }
    }

    /**
     * Checks run in a fixed order: region, address, contact, phone, email, the loaded profile,
     * then the type-specific fields. The first empty value stops with one shared toast that does not name the field.
     * Region is read from the text views, so a region loaded from the server counts as filled.
     */
    private void submitInfo() {
        // Each value is trimmed, so input made only of spaces counts as empty.
        String province = tvProvince.getText().toString().trim();
        if (province.isEmpty()) {
            ToastUtils.showAppToast("请完善会员信息");
            return;
        }

        String city = tvCity.getText().toString().trim();
        if (city.isEmpty()) {
            ToastUtils.showAppToast("请完善会员信息");
            return;
        }

        String zone = tvZone.getText().toString().trim();
        if (zone.isEmpty()) {
            ToastUtils.showAppToast("请完善会员信息");
            return;
        }

        String address = etAddress.getText().toString().trim();
        if (address.isEmpty()) {
            ToastUtils.showAppToast("请完善会员信息");
            return;
        }

        String contact = etContact.getText().toString().trim();
        if (contact.isEmpty()) {
            ToastUtils.showAppToast("请完善会员信息");
            return;
        }

        String phone = etPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.showAppToast("请完善会员信息");
            return;
        }

        String email = etEmail.getText().toString().trim();
        if (email.isEmpty()) {
            ToastUtils.showAppToast("请完善会员信息");
            return;
        }

        // Checked only after every shared field passes; without a loaded profile the type is
        // unknown, so nothing is sent.
        if (userInfo == null) {
            ToastUtils.showAppToast("请完善会员信息");
            return;
        }
        String userType = userInfo.getUserType();

        // Type "1" sends only the shared fields. Types "2" and "3" also require the company
        // address and description, and "3" also needs a chosen organization type. Any other type
        // passes the checks and sends nothing.
        switch (userType) {
            case "1":
                saveUser(province, city, zone, address, contact, phone, email);
                break;
            case "3":
                String companyAddress = etCompanyAddress.getText().toString().trim();
                if (companyAddress.isEmpty()) {
                    ToastUtils.showAppToast("请完善会员信息");
                    return;
                }

                String companyDesc = etCompanyDesc.getText().toString().trim();
                if (companyDesc.isEmpty()) {
                    ToastUtils.showAppToast("请完善会员信息");
                    return;
                }

                if (selectedOrganType == -1) {
                    ToastUtils.showAppToast("请完善会员信息");
                    return;
                }

                // The type id is sent as its decimal text; id 7 becomes "7".
                saveOrganization(province, city, zone, address, contact, phone, email,
                        companyAddress, companyDesc, "" + organTypes.get(selectedOrganType).getId());
                break;
            case "2":
                String companyAddress2 = etCompanyAddress.getText().toString().trim();
                if (companyAddress2.isEmpty()) {
                    ToastUtils.showAppToast("请完善会员信息");
                    return;
                }

                String companyDesc2 = etCompanyDesc.getText().toString().trim();
                if (companyDesc2.isEmpty()) {
                    ToastUtils.showAppToast("请完善会员信息");
                    return;
                }

                saveCompany(province, city, zone, address, contact, phone, email,
                        companyAddress2, companyDesc2);
                break;
        }
    }

    /**
     * On success it shows the server message and closes the screen. On an invalid token it hands
     * the same arguments to saveUserWithToken, which stores a new token and calls this method
     * again.
     */
    private void saveUser(String province, String city, String zone, String address,
                          String contact, String phone, String email) {
        RetrofitClient.getApi().editUserInfo(RequestBodies.toJsonBody(
                new SaveUserReq(province, city, zone, address, contact, phone, email)))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(this) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        ToastUtils.showAppToast(baseModel.getMsg());
                        finish();
                    }

                    @Override
                    public void onInvalidToken(BaseModel baseModel) {
                        saveUserWithToken(province, city, zone, address, contact, phone, email);
                    }
                });
    }

    /**
     * Stores the first token and repeats saveUser with the captured values; an empty list or a
     * null first entry shows the login error, and nothing is saved.
     */
    private void saveUserWithToken(String province, String city, String zone, String address,
                                   String contact, String phone, String email) {
        RetrofitClient.getApi().getTokenList(RequestBodies.toJsonBody(new GetTokenReq()))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<TokenModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<TokenModel>> t) {
                        List<TokenModel> data = t.getData();
                        if (data.size() > 0 && data.get(0) != null) {
                            SpUtil.putString("token", data.get(0).getToken());
                            saveUser(province, city, zone, address, contact, phone, email);
                        } else {
                            ToastUtils.showAppToastRes(R.string.login_error);
                        }
                    }
                });
    }

    /**
     * Same flow as saveUser, with the company address, description and type id added to the body;
     * an invalid token routes through saveOrganizationWithToken.
     */
    private void saveOrganization(String province, String city, String zone, String address,
                                  String contact, String phone, String email, String companyAddress,
                                  String companyDesc, String organType) {
        RetrofitClient.getApi().editUserInfo(RequestBodies.toJsonBody(
                new SaveOrganizationReq(province, city, zone, address, contact, phone, email,
                        companyAddress, companyDesc, organType)))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(this) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        ToastUtils.showAppToast(baseModel.getMsg());
                        finish();
                    }

                    @Override
                    public void onInvalidToken(BaseModel baseModel) {
                        saveOrganizationWithToken(province, city, zone, address, contact, phone, email,
                                companyAddress, companyDesc, organType);
                    }
                });
    }

    /**
     * Refreshes the token and repeats saveOrganization with the same ten values.
     */
    private void saveOrganizationWithToken(String province, String city, String zone, String address,
                                           String contact, String phone, String email, String companyAddress,
                                           String companyDesc, String organType) {
        RetrofitClient.getApi().getTokenList(RequestBodies.toJsonBody(new GetTokenReq()))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<TokenModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<TokenModel>> t) {
                        List<TokenModel> data = t.getData();
                        if (data.size() > 0 && data.get(0) != null) {
                            SpUtil.putString("token", data.get(0).getToken());
                            saveOrganization(province, city, zone, address, contact, phone, email,
                                    companyAddress, companyDesc, organType);
                        } else {
                            ToastUtils.showAppToastRes(R.string.login_error);
                        }
                    }
                });
    }

    /**
     * Same flow as saveOrganization but without a type id; an invalid token routes through
     * saveCompanyWithToken.
     */
    private void saveCompany(String province, String city, String zone, String address, String contact,
                             String phone, String email, String companyAddress, String companyDesc) {
        RetrofitClient.getApi().editUserInfo(RequestBodies.toJsonBody(
                new SaveCompanyReq(province, city, zone, address, contact, phone, email,
                        companyAddress, companyDesc)))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(this) {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        ToastUtils.showAppToast(baseModel.getMsg());
                        finish();
                    }

                    @Override
                    public void onInvalidToken(BaseModel baseModel) {
                        saveCompanyWithToken(province, city, zone, address, contact, phone, email,
                                companyAddress, companyDesc);
                    }
                });
    }

    /**
     * Refreshes the token and repeats saveCompany with the same nine values.
     */
    private void saveCompanyWithToken(String province, String city, String zone, String address,
                                      String contact, String phone, String email, String companyAddress,
                                      String companyDesc) {
        RetrofitClient.getApi().getTokenList(RequestBodies.toJsonBody(new GetTokenReq()))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<TokenModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<TokenModel>> t) {
                        List<TokenModel> data = t.getData();
                        if (data.size() > 0 && data.get(0) != null) {
                            SpUtil.putString("token", data.get(0).getToken());
                            saveCompany(province, city, zone, address, contact, phone, email,
                                    companyAddress, companyDesc);
                        } else {
                            ToastUtils.showAppToastRes(R.string.login_error);
                        }
                    }
                });
    }

    private void showRegionPicker() {
        // The callback gets the three chosen column indices. It stores them so the next picker
        // opens at the same place, then fills the text views from them.
        OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, (provinceIndex, cityIndex, zoneIndex, view) -> {
            selectedProvince = provinceIndex;
            selectedCity = cityIndex;
            selectedZone = zoneIndex;
            updatePickedRegion();
        });

        pickerBuilder.setTitleText("选择地区");
        // Presets the wheels to the last pick, or to 0, 0, 0 before any pick.
        pickerBuilder.setSelectOptions(selectedProvince, selectedCity, selectedZone);
        pickerBuilder.setDividerColor(Color.BLACK);
        pickerBuilder.setTextColorCenter(Color.BLACK);
        pickerBuilder.setContentTextSize(20);
        OptionsPickerView optionsPicker = pickerBuilder.build();
        // The three lists must keep the parallel shape built in initData so each column lines up
        // with the one to its left.
        optionsPicker.setPicker(provinces, cities, zones);
        optionsPicker.show();
    }

    /**
     * Each level is bounds- and null-checked before use. An out-of-range index stops partway, and
     * the levels below stay empty. A valid province with a bad city index shows only the province
     * text.
     */
    private void updatePickedRegion() {
        if (selectedProvince >= provinces.size()) {
            return;
        }

        CityModel province = provinces.get(selectedProvince);
        if (province == null) {
            return;
        }

        // City and zone are cleared first so a partial pick does not leave the old city or zone
        // next to the new province.
        tvProvince.setText(province.getName());
        tvCity.setText("");
        tvZone.setText("");

        if (selectedProvince >= cities.size()) {
            return;
        }

        ArrayList<CityModel> provinceCities = this.cities.get(selectedProvince);
        if (selectedCity >= provinceCities.size()) {
            return;
        }

        CityModel city = provinceCities.get(selectedCity);
        if (city == null) {
            return;
        }
        tvCity.setText(city.getName());

        if (selectedProvince >= zones.size()) {
            return;
        }

        ArrayList<ArrayList<CityModel>> provinceZones = zones.get(selectedProvince);
        if (selectedCity >= provinceZones.size()) {
            return;
        }

        ArrayList<CityModel> cityZones = provinceZones.get(selectedCity);
        // Example: a city with no zones has an empty list, so any zone index fails here and the
        // zone view stays empty.
        if (selectedZone >= cityZones.size()) {
            return;
        }

        CityModel zone = cityZones.get(selectedZone);
        if (zone == null) {
            return;
        }
        tvZone.setText(zone.getName());
    }

    /**
     * Marks each type whose id, as text, equals the profile's organType; if several match, the
     * last index is kept. If none matches, selectedOrganType keeps its value and nothing is
     * marked. Example: organType "5" with ids 3, 5 and 8 marks index 1. The grid and its divider
     * are shown in every case.
     */
    private void selectOrganType() {
        String organType = userInfo.getOrganType();
        for (int i = 0; i < organTypes.size(); i++) {
            CommonTypeModel model = organTypes.get(i);
            // A null organType matches nothing, because equals on a non-null string returns false
            // for null.
            if (String.valueOf(model.getId()).equals(organType)) {
                model.setSelect(true);
                selectedOrganType = i;
            }
        }
        typeAdapter.notifyDataSetChanged();
        llOrganizationType.setVisibility(View.VISIBLE);
        viewOrganizationType.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips unbind if onCreate never assigned the handle.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
