/*
 * Holds process-wide state: a static instance published in onCreate, reference data that other
 * code stores through the setters, and a WeChat API handle. initAll sets up the third-party SDKs
 * one after another, but onCreate does not call it, so nothing here runs that setup by itself. The
 * country helpers walk the continent, letter group, country tree to map between codes, ids and
 * names. The CommonTypeModel helpers convert between comma-separated id strings, list positions,
 * select flags and joined names.
 */
package com.calsator.investgo.config;

import android.app.Application;
import android.content.Context;

import com.calsator.investgo.bean.BankHomeModel;
import com.calsator.investgo.bean.BankOverseaModel;
import com.calsator.investgo.bean.BankProductModel;
import com.calsator.investgo.bean.CommonTypeModel;
import com.calsator.investgo.bean.ContinentModel;
import com.calsator.investgo.bean.CountryLetterModel;
import com.calsator.investgo.bean.CountryModel;
import com.calsator.investgo.util.LanguageUtil;
import com.calsator.investgo.util.StartupTimer;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局application
 *
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null to any code that runs earlier, including
     * attachBaseContext.
     */
    private static MyApplication instance;
    /**
     * Tree of continents, each holding letter groups of countries; every country lookup below
     * gives an empty or null result while it is null or empty.
     */
    private List<ContinentModel> continents;
    private BankHomeModel bankHome;
    private List<BankOverseaModel> bankOverseas;
    private List<BankProductModel> bankProducts;
    //行业
    private List<CommonTypeModel> industries;
    //投资类型
    private List<CommonTypeModel> investTypes;
    //资讯类型
    private List<CommonTypeModel> infoTypes;
    //机构类型
    private List<CommonTypeModel> organTypes;
    //领域
    private List<CommonTypeModel> realms;
    /**
     * Assigned only by initWeChat, so getWxApi returns null until initWeChat or initAll has run.
     */
    private IWXAPI wxApi;

    /**
     * 异常收集
     */
    private void initCrashReport() {
        // The last argument is Bugly's debug flag, here turned off.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    private void initLanguage() {
        // Re-applies the language that LanguageUtil.getLanguage returns for this context.
        LanguageUtil.init(this, LanguageUtil.getLanguage(this));
    }

    private void initRxErrorHandler() {
        // Without a global handler, RxJava 2 rethrows errors that no subscriber could receive and
        // the app crashes; here they are only printed.
        RxJavaPlugins.setErrorHandler((Throwable e) -> {
            e.printStackTrace();
        });
    }

    private void initX5WebView() {
        //流量环境下也允许下载内核补丁
        QbSdk.setDownloadWithoutWifi(true);
        //初始化腾讯X5内核
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }

            @Override
            public void onCoreInitFinished() {
            }
        });
    }

    /**
     * 获取application实例
     */
    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Each call runs every setup step again in this fixed order; until it runs, the database is
     * not initialised and getWxApi returns null.
     */
    public void initAll() {
        initWeChat();
        initRxErrorHandler();//rxjava异常处理
        initCrashReport();//bugly 异常收集
        initDatabase();//数据库
        initLanguage();//startup
        initX5WebView();//x5
    }

    /**
     * 初始化数据库
     */
    public void initDatabase() {
        // DBFlow has to be initialised before any database model is read or written.
        FlowManager.init(this);
    }

    //实例化WXAPIFactory后调用registerApp将应用注册到wx
    public void initWeChat() {
        // The false argument turns off signature checking; registerApp must follow createWXAPI
        // before wxApi is used for WeChat calls.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }


    public void setBankHome(BankHomeModel bankHome) {
        this.bankHome = bankHome;
    }

    public void setBankOverseas(List<BankOverseaModel> bankOverseas) {
        this.bankOverseas = bankOverseas;
    }

    public void setBankProducts(List<BankProductModel> bankProducts) {
        this.bankProducts = bankProducts;
    }

    public void setContinents(List<ContinentModel> continents) {
        this.continents = continents;
    }

    public void setIndustries(List<CommonTypeModel> industries) {
        this.industries = industries;
    }

    public void setInvestTypes(List<CommonTypeModel> investTypes) {
        this.investTypes = investTypes;
    }

    public void setInfoTypes(List<CommonTypeModel> infoTypes) {
        this.infoTypes = infoTypes;
    }

    public void setOrganTypes(List<CommonTypeModel> organTypes) {
        this.organTypes = organTypes;
    }

    public void setRealms(List<CommonTypeModel> realms) {
        this.realms = realms;
    }

    /**
     * The delimiter is a regular expression. String.split already drops trailing empty parts and
     * the filter drops leading and inner ones, so ",a,,b" gives [a, b] and "" gives an empty list.
     */
    public ArrayList<String> splitNonEmpty(String input, String delimiter) {
        ArrayList<String> result = new ArrayList<>();
        String[] split = input.split(delimiter);
        for (String item : split) {
            if (!item.isEmpty()) {
                result.add(item);
            }
        }
        return result;
    }

    public BankHomeModel getBankHome() {
        return bankHome;
    }

    /**
     * Runs before onCreate, so the cold-start timer starts as early as this class can start it.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        StartupTimer.recordStart("cold_start");
    }

    public List<BankOverseaModel> getBankOverseas() {
        return bankOverseas;
    }

    public List<BankProductModel> getBankProducts() {
        return bankProducts;
    }

    public List<ContinentModel> getContinents() {
        return continents;
    }

    /**
     * Compares the string form of each country code with the argument and returns the first match
     * in tree order; a null argument never matches, so it returns null.
     */
    public CountryModel findCountryByCode(String code) {
        if (continents == null || continents.size() == 0)
            return null;
        for (ContinentModel continent : continents) {
            List<CountryLetterModel> countryLetterModels = continent.getList();
            for (CountryLetterModel countryLetterModel : countryLetterModels) {
                List<CountryModel> countryModels = countryLetterModel.getList();
                for (CountryModel countryModel : countryModels) {
                    if (String.valueOf(countryModel.getCode()).equals(code))
                        return countryModel;
                }
            }
        }
        return null;
    }

    /**
     * Same walk as findCountryByCode, matching the string form of each id instead.
     */
    public CountryModel findCountryById(String id) {
        if (continents == null || continents.size() == 0)
            return null;
        for (ContinentModel continent : continents) {
            List<CountryLetterModel> countryLetterModels = continent.getList();
            for (CountryLetterModel countryLetterModel : countryLetterModels) {
                List<CountryModel> countryModels = countryLetterModel.getList();
                for (CountryModel countryModel : countryModels) {
                    if (String.valueOf(countryModel.getId()).equals(id))
                        return countryModel;
                }
            }
        }
        return null;
    }

    /**
     * Returns the id as a string, and "" both when the tree is empty and when no name matches.
     */
    public String findIdByName(String name) {
        if (continents == null || continents.size() == 0)
            return "";
        for (ContinentModel continent : continents) {
            List<CountryLetterModel> countryLetterModels = continent.getList();
            for (CountryLetterModel countryLetterModel : countryLetterModels) {
                List<CountryModel> countryModels = countryLetterModel.getList();
                for (CountryModel countryModel : countryModels) {
                    if (countryModel.getName().equals(name))
                        return countryModel.getId() + "";
                }
            }
        }
        return "";
    }

    /**
     * 国家名称转国家id
     */
    public List<Integer> namesToIds(List<String> names) {
        // Starts empty, so an unset tree gives an empty list rather than null.
        List<Integer> datas = new ArrayList<>();
        if (continents == null || continents.size() == 0)
            return datas;
        // Names are handled in input order. The break ends only the scan of the current letter
        // group. A name with no match adds nothing, so the result can be shorter than names and
        // its indexes need not line up with them.
        for (int i = 0; i < names.size(); i++) {
            for (ContinentModel continent : continents) {
                List<CountryLetterModel> countryLetterModels = continent.getList();
                for (CountryLetterModel countryLetterModel : countryLetterModels) {
                    List<CountryModel> countryModels = countryLetterModel.getList();
                    for (CountryModel countryModel : countryModels) {
                        if (names.get(i).equals(String.valueOf(countryModel.getName()))) {
                            datas.add(countryModel.getId());
                            break;
                        }
                    }
                }
            }
        }
        return datas;
    }

    /**
     * Returns "" instead of null when the id is unknown or the tree is unset.
     */
    public String findNameById(String id) {
        CountryModel countryModel = findCountryById(id);
        if (countryModel == null)
            return "";
        return countryModel.getName();
    }

    /**
     * 国家id转名称
     */
    public List<String> idsToNames(List<String> ids) {
        List<String> names = new ArrayList<>();
        if (continents == null || continents.size() == 0)
            return names;
        // Mirrors namesToIds: ids are matched against the string form of each country id, and ids
        // with no match add nothing.
        for (int i = 0; i < ids.size(); i++) {
            for (ContinentModel continent : continents) {
                List<CountryLetterModel> countryLetterModels = continent.getList();
                for (CountryLetterModel countryLetterModel : countryLetterModels) {
                    List<CountryModel> countryModels = countryLetterModel.getList();
                    for (CountryModel countryModel : countryModels) {
                        if (ids.get(i).equals(String.valueOf(countryModel.getId()))) {
                            names.add(countryModel.getName());
                            break;
                        }
                    }
                }
            }
        }
        return names;
    }

    public List<CommonTypeModel> getIndustries() {
        return industries;
    }

    public List<CommonTypeModel> getInvestTypes() {
        return investTypes;
    }

    public List<CommonTypeModel> getInfoTypes() {
        return infoTypes;
    }

    public List<CommonTypeModel> getOrganTypes() {
        return organTypes;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From here on getInstance returns this object; attachBaseContext has already run by this
        // point.
        instance = this;
    }

    /**
     * ids 转位置
     */
    public List<Integer> getPositions(String ids, List<CommonTypeModel> list) {
        // Shortcut for parsePositions with matching by id.
        return parsePositions(ids, list, true);
    }

    /**
     * ids 或 名称首字 转位置
     */
    public List<Integer> parsePositions(String input, List<CommonTypeModel> list, boolean parseId) {
        // Tokens come from splitNonEmpty. For example, "3,,7" against a list whose ids are 7, 3, 5
        // gives tokens 3 and 7 and positions [1, 0].
        ArrayList<String> ids = this.splitNonEmpty(input, ",");
        List<Integer> positions = new ArrayList<>();

        for (int i = 0; i < ids.size(); ++i) {
            for (int j = 0; j < list.size(); ++j) {
                // parseId chooses the compared field, either the string form of getId or of
                // getFisrtName. The first matching index wins and unmatched tokens are skipped, so
                // the output follows token order but can be shorter.
                if (ids.get(i).equals(parseId ? String.valueOf(list.get(j).getId()) : String.valueOf(list.get(j).getFisrtName()))) {
                    positions.add(j);
                    break;
                }
            }
        }

        return positions;
    }

    public List<CommonTypeModel> getRealms() {
        return realms;
    }

    /**
     * 将选中项转成id逗号拼接的字符串
     */
    public String joinSelectedIds(List<CommonTypeModel> list) {
        return this.joinSelected(list, true);
    }

    public String joinSelected(List<CommonTypeModel> list, boolean joinId) {
        // Only items whose select flag is set are joined, in list order. For example, selected
        // items at 0 and 2 with ids 4 and 9 give "4,9", and no selection gives "".
        List<Integer> positions = this.getSelectedIndices(list);
        StringBuilder b = new StringBuilder();

        for (int i = 0; i < positions.size(); ++i) {
            // joinId picks getId, otherwise getFisrtName; the comma goes after every item except
            // the last.
            b.append(joinId ? list.get(positions.get(i)).getId() : list.get(positions.get(i)).getFisrtName());
            if (i != positions.size() - 1) {
                b.append(",");
            }
        }
        return b.toString();
    }

    /**
     * 选中项的位置
     */
    public List<Integer> getSelectedIndices(List<CommonTypeModel> list) {
        // Indices are in ascending list order.
        List<Integer> selectedPositions = new ArrayList<>();
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i).isSelect()) {
                selectedPositions.add(i);
            }
        }
        return selectedPositions;
    }

    /**
     * ids 转 名称 逗号拼接
     */
    public String joinSelectedNames(String ids, List<CommonTypeModel> list) {
        return this.joinNamesOf(ids, list, true);
    }

    public String joinNamesOf(String ids, List<CommonTypeModel> list, boolean parseId) {
        // Resolves the tokens to positions, then to display names. For example, "5,2" against ids
        // 2 and 5 named A and B gives "B,A".
        return this.joinWithComma(this.getStringList(ids, list, parseId));
    }

    /**
     * 集合转逗号拼接的字符串
     */
    public String joinWithComma(List<String> namelist) {
        // An empty list gives "" and a single item gives no comma.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < namelist.size(); ++i) {
            b.append(namelist.get(i));
            if (i != namelist.size() - 1) {
                b.append(",");
            }
        }
        return b.toString();
    }

    /**
     * ids或名称解析成名称
     */
    public List<String> getStringList(String ids, List<CommonTypeModel> list, boolean parseId) {
        List<Integer> positions = this.parsePositions(ids, list, parseId);
        List<String> names = new ArrayList<>();
        // Positions come from parsePositions, so names keep the token order and unmatched tokens
        // are left out.
        for (int i : positions) {
            names.add(list.get(i).getName());
        }
        return names;
    }

    public void clearCommonTypes(List<CommonTypeModel> list) {
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }
}
