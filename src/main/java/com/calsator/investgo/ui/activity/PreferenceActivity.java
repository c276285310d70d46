/*
 * Lets the user choose preferred countries, information types and industries as tags, loads the
 * saved choices from the server and sends the edited choices back. onCreate binds the views and
 * wires the tag listeners. It then fills the two type rows from the app-wide lists and fetches the
 * user info, whose ids are mapped back to tag names and selections. Countries live in mTags, which
 * is mirrored into tvCountry and tagCountry and replaced when a SelectedItems event arrives.
 * Submit turns names and tag positions into comma-separated ids, and a rejected token leads to a
 * token fetch and a resend.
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

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.calsator.investgo.R;
import com.calsator.investgo.bean.CommonTypeModel;
import com.calsator.investgo.bean.ContinentModel;
import com.calsator.investgo.bean.CountryLetterModel;
import com.calsator.investgo.bean.CountryModel;
import com.calsator.investgo.bean.TokenModel;
import com.calsator.investgo.bean.req.GetTokenReq;
import com.calsator.investgo.bean.req.GetUserReq;
import com.calsator.investgo.bean.req.SavePreferencesReq;
import com.calsator.investgo.bean.res.GetUserInfoRes;
import com.calsator.investgo.event.PreferenceSavedEvent;
import com.calsator.investgo.event.SelectedItems;
import com.calsator.investgo.config.MyApplication;
import com.calsator.investgo.net.api.BaseModel;
import com.calsator.investgo.net.loding.RetrofitClient;
import com.calsator.investgo.rx.BaseObserver;
import com.calsator.investgo.rx.IoMainTransformer;
import com.calsator.investgo.rx.RequestBodies;
import com.calsator.investgo.ui.activity.base.BaseActivity;
import com.calsator.investgo.util.SpUtil;
import com.calsator.investgo.util.ToastUtils;

import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreferenceActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_dynamic)
    TextView btnDynamic;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tag_country)
    TagContainerLayout tagCountry;
    @BindView(R.id.tag_info_type)
    TagContainerLayout tagInfoType;
    @BindView(R.id.tag_industry)
    TagContainerLayout tagIndustry;
    /**
     * Kept from onCreate so onDestroy can clear the view bindings.
     */
    private Unbinder unbinder;
    /**
     * Selected country names in display order. They are the source for tvCountry, the tagCountry
     * row and the ids built on submit.
     */
    private List<String> mTags = new ArrayList<>();
    /**
     * Built from getInfoTypes() in order, so a tag's position in tagInfoType is also its index
     * in that list. Both submit and rechooseInfoTypeTags rely on this.
     */
    private List<String> infoTypeTags = new ArrayList<>();
    /**
     * Same position-equals-index rule, against getIndustries().
     */
    private List<String> industryTags = new ArrayList<>();
    /**
     * Set only in loadUserInfo's success callback and read straight after by setUserInfo.
     */
    private GetUserInfoRes userInfo;

    /**
     * 设置界面
     */
    private void setupViews() {
        tvTitle.setText("偏好设置");
        btnDynamic.setText("重置");

        //国家标签监听
        tagCountry.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {

            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {
                if (position > mTags.size()) return;
                // The name is removed from mTags and the same position from tagCountry so that
                // list and view stay aligned, then tvCountry is rebuilt from the names that
                // remain.
                mTags.remove(position);
                tagCountry.removeTag(position);
                String countries = MyApplication.getInstance().joinWithComma(mTags);
                tvCountry.setText(countries);
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }
        });
        //信息类型标签监听，最多选中 5 个
        tagInfoType.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                List<Integer> list = tagInfoType.getSelectedTagViewPositions();
                // With five or more tags already selected, a click on an unselected tag is
                // ignored, while a click on a selected one still passes and deselects it. For
                // example, with positions [0,1,2,3,4] selected, tapping 6 does nothing and tapping
                // 2 leaves four selected.
                if (list.size() > 4 && !list.contains(position)) return;
                selectInfoTypeTag(position);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }
        });
        //行业范围，最多选中 5 个
        tagIndustry.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                List<Integer> list = tagIndustry.getSelectedTagViewPositions();
                // Same five-tag cap as the info type row: new selections stop at five, but
                // deselecting is always allowed.
                if (list.size() > 4 && !list.contains(position)) return;
                selectIndustryTag(position);
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }
        });
    }

    /**
     * 切换信息类型标签的选中状态
     */
    private void selectInfoTypeTag(int position) {
        // The toggle flips the selection inside the container. The child at the same index is then
        // restyled, which takes the child order to match the tag positions.
        tagInfoType.toggleSelectTagView(position);
        TagView tag = (TagView) tagInfoType.getChildAt(position);
        updateTagAppearance(tag);
    }

    /**
     * 切换行业标签的选中状态
     */
    private void selectIndustryTag(int position) {
        tagIndustry.toggleSelectTagView(position);
        TagView tag = (TagView) tagIndustry.getChildAt(position);
        updateTagAppearance(tag);
    }

    /**
     * 更新标签外观
     */
    private void updateTagAppearance(TagView tag) {
        // getChildAt returns null for an index outside the children, and such a position is
        // skipped without restyling.
        if (tag != null) {
            // Styling follows the state after the toggle, so the call only restyles whatever state
            // the tag now has.
            if (tag.getIsViewSelected()) {
                // 选中状态
                tag.setBackgroundResource(R.drawable.shape_recommend_wait);
                tag.setTagTextColor(getResources().getColor(R.color.c_5B9BFF));
            } else {
                // 未选中状态
                tag.setBackgroundColor(getResources().getColor(R.color.c_5B9BFF));
                tag.setTagTextColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * 加载标签数据
     */
    private void loadTagData() {
        //信息类型标签
        infoTypeTags.clear();
        List<CommonTypeModel> commonTypeModels = MyApplication.getInstance().getInfoTypes();
        for (CommonTypeModel typeModel : commonTypeModels) {
            infoTypeTags.add(typeModel.getName());
        }
        tagInfoType.setTags(infoTypeTags);
        //行业标签
        industryTags.clear();
        List<CommonTypeModel> industries = MyApplication.getInstance().getIndustries();
        for (CommonTypeModel typeModel : industries) {
            industryTags.add(typeModel.getName());
        }
        tagIndustry.setTags(industryTags);
        // User info is requested only after both rows have their tags, because restoring
        // selections toggles tags by position and needs those tag views to exist.
        loadUserInfo();
    }

    private void loadUserInfo() {
        GetUserReq req = new GetUserReq();
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a late
        // response does not reach setUserInfo.
        RetrofitClient.getApi()
                .getUserInfo(RequestBodies.toJsonBody(req))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<GetUserInfoRes>>(this) {
                    @Override
                    public void onSuccess(BaseModel<GetUserInfoRes> res) {
                        userInfo = res.getData();
                        setUserInfo();
                    }
                });
    }

    /**
     * 设置用户信息到界面
     */
    private void setUserInfo() {
        mTags.clear();

        // likeCountry is a comma-separated id string. For example "3,,7" becomes ["3","7"], which
        // idsToNames turns into display names for mTags.
        List<String> stringList = splitNonEmpty(userInfo.getLikeCountry(), ",");
        List<String> countryNames = MyApplication.getInstance().idsToNames(stringList);
        mTags.addAll(countryNames);
        setCountryText();

        //信息类型标签
        rechooseInfoTypeTags(userInfo.getLikeCat());
        //行业类型
        rechooseIndustryTags(userInfo.getLikeIndustry());
    }

    /**
     * 重新选择信息类型标签
     */
    private void rechooseInfoTypeTags(String likeCat) {
        List<CommonTypeModel> infoTypes = MyApplication.getInstance().getInfoTypes();
        // The returned positions index into infoTypes, the same list the tags were built from.
        List<Integer> positions = MyApplication.getInstance().getPositions(likeCat, infoTypes);
        // Each position is toggled, not set, so an already selected tag would be turned off. Here
        // the rows have just been filled by loadTagData.
        for (Integer position : positions) {
            selectInfoTypeTag(position);
        }
    }

    /**
     * 重新选择行业标签
     */
    private void rechooseIndustryTags(String likeIndustry) {
        List<CommonTypeModel> industries = MyApplication.getInstance().getIndustries();
        // Positions index into getIndustries(), the list the industry row was built from.
        List<Integer> positions = MyApplication.getInstance().getPositions(likeIndustry, industries);
        for (Integer position : positions) {
            selectIndustryTag(position);
        }
    }

    /**
     * 设置国家文本
     */
    private void setCountryText() {
        String join = MyApplication.getInstance().joinWithComma(mTags);
        tvCountry.setText(join);
        // An empty list hides the tag row instead of showing an empty container, while tvCountry
        // is still rewritten.
        if (mTags.size() == 0){
            tagCountry.setVisibility(View.GONE);
        }else {
            tagCountry.setVisibility(View.VISIBLE);
            tagCountry.setTags(mTags);
        }
    }

    /**
     * Starts the screen with no extras; its data comes from the app-wide lists and the user info
     * request.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PreferenceActivity.class);
        context.startActivity(intent);
    }

    /**
     * On success the server message is shown, a PreferenceSavedEvent is posted and the screen
     * closes.
     */
    private void savePreferences(String likeCountry, String likeCat, String likeIndustry) {
        SavePreferencesReq req = new SavePreferencesReq(likeCountry, likeCat, likeIndustry);
        RetrofitClient.getApi()
                .setHobby(RequestBodies.toJsonBody(req))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel>(this) {
                    @Override
                    public void onSuccess(BaseModel res) {
                        ToastUtils.showAppToast(res.getMsg());
                        // Posted before finish so subscribers learn of the save while this screen
                        // closes.
                        EventBus.getDefault().post(new PreferenceSavedEvent());
                        finish();
                    }

                    @Override
                    public void onInvalidToken(BaseModel reason) {
                        // On an invalid token a new token is fetched and stored, and the
                        // preferences are sent again with it.
                        getToken(likeCountry, likeCat, likeIndustry);
                    }
                });
    }

    /**
     * Fetches a token list, stores the first entry's token under "token" and calls savePreferences
     * again with the same three id strings. An empty list shows a message and sends nothing.
     */
    private void getToken(String likeCountry, String likeCat, String likeIndustry) {
        GetTokenReq tokenReq = new GetTokenReq();
        RetrofitClient.getApi()
                .getTokenList(RequestBodies.toJsonBody(tokenReq))
                .compose(IoMainTransformer.ioMainTransformer())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<BaseModel<List<TokenModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<TokenModel>> res) {
                        List<TokenModel> data = res.getData();
                        // Only the first token in the list is used.
                        if (data.size() > 0 && data.get(0) != null) {
                            String token = data.get(0).getToken();
                            SpUtil.putString("token", token);
                            savePreferences(likeCountry, likeCat, likeIndustry);
                        } else {
                            ToastUtils.showAppToastRes(R.string.token_null);
                        }
                    }
                });
    }

    /**
     * String.split takes a regular expression and already drops trailing empty pieces, and the
     * isEmpty check removes leading and inner ones. For example ",4,,9" split on "," gives
     * ["4","9"].
     */
    private ArrayList<String> splitNonEmpty(String input, String delimiter) {
        ArrayList<String> result = new ArrayList<>();
        for (String part : input.split(delimiter)) {
            if (!part.isEmpty()) {
                result.add(part);
            }
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);
        // Views must be bound before setupViews and loadTagData touch them.
        unbinder = ButterKnife.bind(this);
        setupViews();
        loadTagData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields and click listeners. The null check skips it when
        // binding never happened.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Replaces the country list with the event's items and refreshes both the text and the tag
     * row. It runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(SelectedItems items) {
        List<String> list = items.getItems();
        mTags.clear();
        for (int i = 0; i < list.size(); i++) {
            mTags.add(list.get(i));
        }
        setCountryText();
    }

    @OnClick({R.id.btn_back, R.id.btn_country, R.id.btn_dynamic, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_country:
                // The current names are recovered from tvCountry. "[,]" is a regular-expression
                // character class matching one comma, so it splits the same way as ",". The names
                // and the number 5 are passed to the country picker.
                ArrayList<String> selectedCountry = splitNonEmpty(tvCountry.getText().toString().trim(), "[,]");
                SelectCountryActivity.startPicker(this, selectedCountry, 5);
                break;
            case R.id.btn_dynamic:
                // Reset clears the countries from the text, the list and the tag row.
                tvCountry.setText("");
                mTags.clear();
                tagCountry.setTags(mTags);
                // Every selected position is toggled once, which deselects it and leaves both type
                // rows with no selection.
                List<Integer> positions = tagInfoType.getSelectedTagViewPositions();
                for (int i = 0; i < positions.size(); i++) {
                    selectInfoTypeTag(positions.get(i));
                }
                List<Integer> riskList = tagIndustry.getSelectedTagViewPositions();
                for (int i = 0; i < riskList.size(); i++) {
                    selectIndustryTag(riskList.get(i));
                }
                break;
            case R.id.btn_submit:
                //获取选中国子标签
                List<ContinentModel> continents = MyApplication.getInstance().getContinents();
                //根据国家名称获取ID
                StringBuilder countryBuilder = new StringBuilder();
                // Country ids come from matching each name in mTags against every country in the
                // continent tree. With null or empty continents the country string stays empty.
                if (continents != null && continents.size() != 0) {
                    for (int i = 0; i < mTags.size(); i++) {
                        for (ContinentModel continent : continents) {
                            List<CountryLetterModel> list = continent.getList();
                            for (CountryLetterModel letterGroup : list) {
                                List<CountryModel> countries = letterGroup.getList();
                                for (CountryModel country : countries) {
                                    if (mTags.get(i).equals(country.getName())) {
                                        countryBuilder.append(country.getId());
                                        // A comma follows each matched name except the last tag.
                                        // For example, names A and B with ids 3 and 7 give "3,7".
                                        if (i != mTags.size() - 1) {
                                            countryBuilder.append(",");
                                        }
                                        // break leaves only the innermost country loop; the
                                        // letter-group and continent loops keep running.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

                //信息类型
                StringBuilder catBuilder = new StringBuilder();
                // Selected positions become ids via getInfoTypes(). For example, positions [0,
                // 2] with ids 4 and 9 give "4,9", and no selection gives "".
                List<Integer> infoTypeList = tagInfoType.getSelectedTagViewPositions();
                for (int i = 0; i < infoTypeList.size(); i++) {
                    int position = infoTypeList.get(i);
                    List<CommonTypeModel> infoTypes = MyApplication.getInstance().getInfoTypes();
                    int id = infoTypes.get(position).getId();
                    catBuilder.append(id);
                    if (i != infoTypeList.size() - 1) {
                        catBuilder.append(",");
                    }
                }
                //行业类型
                StringBuilder industryBuilder = new StringBuilder();
                // Industry ids are built the same way as the info type ids, by position into
                // getIndustries().
                List<Integer> riskTypeList = tagIndustry.getSelectedTagViewPositions();
                for (int i = 0; i < riskTypeList.size(); i++) {
                    int position = riskTypeList.get(i);
                    List<CommonTypeModel> industries = MyApplication.getInstance().getIndustries();
                    int id = industries.get(position).getId();
                    industryBuilder.append(id);
                    if (i != riskTypeList.size() - 1) {
                        industryBuilder.append(",");
                    }
                }
                // All three values are comma-separated id strings, empty when nothing is chosen.
                savePreferences(countryBuilder.toString(), catBuilder.toString(), industryBuilder.toString());
                break;
        }
    }
}
