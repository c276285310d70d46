/*
 * Declares the app's HTTP endpoints for Retrofit, which RetrofitClient.getApi() turns into a
 * working proxy on its shared OkHttp client. Relative paths resolve against the client's base URL.
 * The absolute ones fetch static JSON files or the app config from other hosts and return those
 * bodies unwrapped. Server calls mostly return a Flowable of BaseModel or ChatBaseModel, so
 * nothing is sent until the caller subscribes, and the caller checks the envelope itself. POST
 * bodies arrive as ready-made RequestBody objects, so the caller chooses their encoding and media
 * type.
 */
package com.calsator.investgo.net.api;

import com.calsator.investgo.bean.AbroadServiceModel;
import com.calsator.investgo.bean.AccountModel;
import com.calsator.investgo.bean.ActivityModel;
import com.calsator.investgo.bean.AppConfigData;
import com.calsator.investgo.bean.BankHomeModel;
import com.calsator.investgo.bean.BankModel;
import com.calsator.investgo.bean.BankOverseaModel;
import com.calsator.investgo.bean.BankProductModel;
import com.calsator.investgo.bean.CommonTypeModel;
import com.calsator.investgo.bean.ContinentModel;
import com.calsator.investgo.bean.CourseHotModel;
import com.calsator.investgo.bean.CourseModel;
import com.calsator.investgo.bean.InfoHomeData;
import com.calsator.investgo.bean.NewsModel;
import com.calsator.investgo.bean.PersonModel;
import com.calsator.investgo.bean.ProjectData;
import com.calsator.investgo.bean.ProjectModel;
import com.calsator.investgo.bean.QuestionModel;
import com.calsator.investgo.bean.SectionModel;
import com.calsator.investgo.bean.TokenModel;
import com.calsator.investgo.bean.res.AudioRes;
import com.calsator.investgo.bean.res.GetUserInfoRes;
import com.calsator.investgo.bean.res.GetVerifyRes;
import com.calsator.investgo.bean.res.LoginRes;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * 文件下载
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * Typed as a raw BaseModel, so data and rows carry no type and callers read only the envelope
     * getters. uploadFile below posts its single multipart Part as given, so the caller names the
     * form field and file, and the reply's data comes back as a String.
     */
    @GET("front/captchaImage")
    Flowable<BaseModel> getCaptchaImage();

    /**
     * 上传图片
     */
    @Multipart
    @POST("front/upload")
    // 不用@FormUrlEncoded
    Flowable<BaseModel<String>> uploadFile(@Part MultipartBody.Part file);

    /**
     * login and the account calls that follow send the caller's RequestBody unchanged. The
     * RetrofitClient interceptor adds the stored token and uuid headers to each of them, login
     * included.
     */
    @POST("front/userLogin")
    Flowable<BaseModel<LoginRes>> login(@Body RequestBody route);

    @POST("front/sendSms")
    Flowable<BaseModel> sendSms(@Body RequestBody route);

    @POST("front/userRegister")
    Flowable<BaseModel> register(@Body RequestBody route);

    @POST("front/resetPassword")
    Flowable<BaseModel> resetPassword(@Body RequestBody route);

    @POST("front/getUserInfo")
    Flowable<BaseModel<GetUserInfoRes>> getUserInfo(@Body RequestBody route);

    @POST("front/getVerify")
    Flowable<BaseModel<GetVerifyRes>> getVerifyCode(@Body RequestBody route);

    @POST("front/verifyItem")
    Flowable<BaseModel> verifyItem(@Body RequestBody route);

    @POST("front/applyVerify")
    Flowable<BaseModel> applyVerify(@Body RequestBody route);

    @POST("front/editUserInfo")
    Flowable<BaseModel> editUserInfo(@Body RequestBody route);

    @POST("front/editPassword")
    Flowable<BaseModel> editPassword(@Body RequestBody route);

    @POST("front/setHobby")
    Flowable<BaseModel> setHobby(@Body RequestBody route);

    @POST("front/companyAddUser")
    Flowable<BaseModel> addCompanyUser(@Body RequestBody route);

    @POST("front/companyRemoveUser")
    Flowable<BaseModel> removeCompanyUser(@Body RequestBody route);

    /**
     * A POST with no body parameter, for which Retrofit sends an empty body.
     */
    @POST("front/getCompanyUsers")
    Flowable<BaseModel<List<AccountModel>>> getCompanyUsers();

    @GET("front/getItemsListByParams")
    Flowable<BaseModel<List<ProjectModel>>> getItemsList(
            @Query("name") String name,
            @Query("industrys") String industrys,
            @Query("types") String types,
            @Query("countrys") String countrys,
            @Query("publishTime") String publishTime,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    // /front/getItemsByStatus?status=y&pageNum=1&pageSize=10
    @POST("front/getItemsByStatus")
    Flowable<ProjectData> getItemsByStatus(
            @Query("status") String status,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @GET("front/getItemDetail")
    Flowable<BaseModel<ProjectModel>> getProjectDetail(@Query("id") int id);

    @POST("front/addItem")
    Flowable<BaseModel> addItem(@Body RequestBody route);

    @POST("front/delItem")
    Flowable<BaseModel> deleteItem(@Body RequestBody route);

    @POST("front/editItem")
    Flowable<BaseModel> editItem(@Body RequestBody route);

    @GET("front/getPersonListByParams")
    Flowable<BaseModel<List<PersonModel>>> getPersonList(
            @Query("name") String name,
            @Query("industryIds") String industryIds,
            @Query("realmIds") String realmIds,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @POST("front/getCats")
    Flowable<BaseModel<List<SectionModel>>> getSections();

    @GET("front/getIndexCats")
    Flowable<BaseModel<List<SectionModel>>> getIndexSections();

    @GET("front/getCatArticles")
    Flowable<BaseModel<List<NewsModel>>> getCatArticles(
            @Query("title") String title,
            @Query("countryCode") String countryCode,
            @Query("columnId") String columnId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @GET("front/getBannerList")
    Flowable<BaseModel<InfoHomeData>> getBannerList();

    @GET("front/recommendArticle")
    Flowable<BaseModel<List<NewsModel>>> getRecommendArticleList(
            @Query("id") String id,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @GET("front/getRecommendArticles")
    Flowable<BaseModel<List<NewsModel>>> getRecommendArticles(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @GET("front/getFrontCaseList")
    Flowable<BaseModel<List<BankModel>>> getFrontCases(
            @Query("pageNum") int pageNum, @Query("pageSize") int pageSize
    );

    @POST("front/getAbroadServiceListByChauId")
    Flowable<BaseModel<List<AbroadServiceModel>>> getAbroadServiceList(@Query("chauId") String chauId);

    @POST("front/getActivityPageByType")
    Flowable<BaseModel<List<ActivityModel>>> getActivityPage(
            @Query("type") String type,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @POST("front/qa/register")
    Flowable<ChatBaseModel<String>> registerChatSession();

    /**
     * uploadAudio below sends the audio text under the exact key Base64Str. Form encoding
     * percent-escapes any +, / or = in it, and the reply is an AudioRes.
     */
    @POST("front/qa/getHotQuestionList")
    Flowable<ChatBaseModel<List<QuestionModel>>> getHotQuestions();

    ///front/qa/chat
    @FormUrlEncoded
    @POST("front/qa/chat")
    Flowable<ChatBaseModel<String>> chat(
            @Field("sessionId") String sessionId,
            @Field("question") String question
    );

    ///front/qa/audio/upload
    @FormUrlEncoded
    @POST("front/qa/audio/upload")
    Flowable<ChatBaseModel<AudioRes>> uploadAudio(
            @Field("sessionId") String sessionId,
            @Field("atype") int atype,
            @Field("aid") String aid,
            @Field("Base64Str") String Base64Str
    );

    ///front/qa/audio/answer
    @FormUrlEncoded
    @POST("front/qa/audio/answer")
    Flowable<ChatBaseModel<String>> answerAudio(
            @Field("sessionId") String sessionId,
            @Field("path") String path
    );

    /**
     * The study endpoints are POSTs that carry every argument as a query parameter, so a null name
     * or directionId is simply left out.
     */
    @POST("front/study/hotSearch")
    Flowable<BaseModel<List<CourseHotModel>>> getHotSearch();

    @POST("front/study/getCourseListByDirectionId")
    Flowable<BaseModel<List<CourseModel>>> getCourseListByDirectionId(
            @Query("directionId") String directionId,
            @Query("name") String name,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @POST("front/study/getAllDirectionList")
    Flowable<BaseModel<List<CommonTypeModel>>> getAllDirections();

    @POST("front/study/getCCBResources")
    Flowable<BaseModel<List<CourseModel>>> getCcbResources(
            @Query("id") String id,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @POST("front/study/playStudyVideo")
    Flowable<BaseModel> playStudyVideo();

    @POST("front/study/getCourseById")
    Flowable<BaseModel<CourseModel>> getCourseById(@Query("id") String id);

    @POST("front/study/getCCBToken")
    Flowable<BaseModel<String>> getCcbToken();

    /**
     * An absolute URL overrides the base URL, so this request leaves the main server. Its body is
     * parsed straight into AppConfigData with no envelope.
     */
    @POST("https://config.example/App/data/AppConfig.json")
    Flowable<AppConfigData> getAppConfig();

    /**
     * The {id} segment is replaced with the URL-encoded id, and the file's JSON maps directly onto
     * PersonModel.
     */
    @GET("http://203.0.113.10:11111/jsonFiles/person/{id}.json")
    Flowable<PersonModel> getPersonDetail(@Path("id") String id);

    /**
     * The common lookup lists below are plain JSON arrays, so each maps to a List with no envelope
     * and no paging.
     */
    @GET("http://203.0.113.10:11111/jsonFiles/common/continent.json")
    Flowable<List<ContinentModel>> getContinents();

    @GET("http://203.0.113.10:11111/jsonFiles/common/cats.json")
    Flowable<List<CommonTypeModel>> getCategories();

    @GET("http://203.0.113.10:11111/jsonFiles/common/realm.json")
    Flowable<List<CommonTypeModel>> getRealms();

    @GET("http://203.0.113.10:11111/jsonFiles/common/itemType.json")
    Flowable<List<CommonTypeModel>> getItemTypes();

    @GET("http://203.0.113.10:11111/jsonFiles/common/infoType.json")
    Flowable<List<CommonTypeModel>> getInfoTypes();

    @GET("http://203.0.113.10:11111/jsonFiles/common/organType.json")
    Flowable<List<CommonTypeModel>> getOrganTypes();

    /**
     * getTokenList below is relative again, so it goes to the base URL under a different path
     * prefix, yet it still expects a BaseModel-wrapped list.
     */
    @GET("http://203.0.113.10:11111/jsonFiles/common/industry.json")
    Flowable<List<CommonTypeModel>> getIndustryTypes();

    // /edi-ofdibj/api/token
    @POST("edi-ofdibj/api/token")
    Flowable<BaseModel<List<TokenModel>>> getTokenList(@Body RequestBody route);

    @GET("http://203.0.113.10:11111/jsonFiles/tpl/ccbOversea.json")
    Flowable<List<BankOverseaModel>> getBankOverseaList();

    @GET("http://203.0.113.10:11111/jsonFiles/tpl/ccbProduct.json")
    Flowable<List<BankProductModel>> getBankProducts();

    @GET("http://203.0.113.10:11111/jsonFiles/tpl/ccbHome.json")
    Flowable<BankHomeModel> getBankHome();

    /**
     * As with getPersonDetail, the id names a JSON file. getBankDetail below takes an int, so 7
     * requests 7.json.
     */
    @GET("http://203.0.113.10:11111/jsonFiles/news/{id}.json")
    Flowable<NewsModel> getNewsDetail(@Path("id") String id);

    @GET("http://203.0.113.10:11111/jsonFiles/ccb/{id}.json")
    Flowable<BankModel> getBankDetail(@Path("id") int id);

    @POST("front/getActivityDetailSignature")
    Flowable<BaseModel<String>> getActivitySignature(@Query("activityId") String activityId);
}
