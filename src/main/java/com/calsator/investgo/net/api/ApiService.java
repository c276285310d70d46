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

import g.a.f_2;

import i.b0;
import i.f0;
import i.h0;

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
    Call<h0> downloadFile(@Url String fileUrl);

    @GET("front/captchaImage")
    f_2<BaseModel> getCaptchaImage();

    /**
     * 上传图片
     */
    @Multipart
    @POST("front/upload")
    // 不用@FormUrlEncoded
    f_2<BaseModel<String>> uploadFile(@Part b0.c_2 file);

    @POST("front/userLogin")
    f_2<BaseModel<LoginRes>> login(@Body f0 route);

    @POST("front/sendSms")
    f_2<BaseModel> sendSms(@Body f0 route);

    @POST("front/userRegister")
    f_2<BaseModel> register(@Body f0 route);

    @POST("front/resetPassword")
    f_2<BaseModel> resetPassword(@Body f0 route);

    @POST("front/getUserInfo")
    f_2<BaseModel<GetUserInfoRes>> getUserInfo(@Body f0 route);

    @POST("front/getVerify")
    f_2<BaseModel<GetVerifyRes>> getVerifyCode(@Body f0 route);

    @POST("front/verifyItem")
    f_2<BaseModel> verifyItem(@Body f0 route);

    @POST("front/applyVerify")
    f_2<BaseModel> applyVerify(@Body f0 route);

    @POST("front/editUserInfo")
    f_2<BaseModel> editUserInfo(@Body f0 route);

    @POST("front/editPassword")
    f_2<BaseModel> editPassword(@Body f0 route);

    @POST("front/setHobby")
    f_2<BaseModel> setHobby(@Body f0 route);

    @POST("front/companyAddUser")
    f_2<BaseModel> addCompanyUser(@Body f0 route);

    @POST("front/companyRemoveUser")
    f_2<BaseModel> removeCompanyUser(@Body f0 route);

    @POST("front/getCompanyUsers")
    f_2<BaseModel<List<AccountModel>>> getCompanyUsers();

    @GET("front/getItemsListByParams")
    f_2<BaseModel<List<ProjectModel>>> getItemsList(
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
    f_2<ProjectData> getItemsByStatus(
            @Query("status") String status,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @GET("front/getItemDetail")
    f_2<BaseModel<ProjectModel>> getProjectDetail(@Query("id") int id);

    @POST("front/addItem")
    f_2<BaseModel> addItem(@Body f0 route);

    @POST("front/delItem")
    f_2<BaseModel> deleteItem(@Body f0 route);

    @POST("front/editItem")
    f_2<BaseModel> editItem(@Body f0 route);

    @GET("front/getPersonListByParams")
    f_2<BaseModel<List<PersonModel>>> getPersonList(
            @Query("name") String name,
            @Query("industryIds") String industryIds,
            @Query("realmIds") String realmIds,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @POST("front/getCats")
    f_2<BaseModel<List<SectionModel>>> getSections();

    @GET("front/getIndexCats")
    f_2<BaseModel<List<SectionModel>>> getIndexSections();

    @GET("front/getCatArticles")
    f_2<BaseModel<List<NewsModel>>> getCatArticles(
            @Query("title") String title,
            @Query("countryCode") String countryCode,
            @Query("columnId") String columnId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @GET("front/getBannerList")
    f_2<BaseModel<InfoHomeData>> getBannerList();

    @GET("front/recommendArticle")
    f_2<BaseModel<List<NewsModel>>> getRecommendArticleList(
            @Query("id") String id,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @GET("front/getRecommendArticles")
    f_2<BaseModel<List<NewsModel>>> getRecommendArticles(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @GET("front/getFrontCaseList")
    f_2<BaseModel<List<BankModel>>> getFrontCases(
            @Query("pageNum") int pageNum, @Query("pageSize") int pageSize
    );

    @POST("front/getAbroadServiceListByChauId")
    f_2<BaseModel<List<AbroadServiceModel>>> getAbroadServiceList(@Query("chauId") String itemType);

    @POST("front/getActivityPageByType")
    f_2<BaseModel<List<ActivityModel>>> getActivityPage(
            @Query("type") String type,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @POST("front/qa/register")
    f_2<ChatBaseModel<String>> registerChatSession();

    @POST("front/qa/getHotQuestionList")
    f_2<ChatBaseModel<List<QuestionModel>>> getHotQuestions();

    ///front/qa/chat
    @FormUrlEncoded
    @POST("front/qa/chat")
    f_2<ChatBaseModel<String>> chat(
            @Field("sessionId") String sessionId,
            @Field("question") String question
    );

    ///front/qa/audio/upload
    @FormUrlEncoded
    @POST("front/qa/audio/upload")
    f_2<ChatBaseModel<AudioRes>> uploadAudio(
            @Field("sessionId") String sessionId,
            @Field("atype") int atype,
            @Field("aid") String aid,
            @Field("Base64Str") String Base64Str
    );

    ///front/qa/audio/answer
    @FormUrlEncoded
    @POST("front/qa/audio/answer")
    f_2<ChatBaseModel<String>> answerAudio(
            @Field("sessionId") String sessionId,
            @Field("path") String path
    );

    @POST("front/study/hotSearch")
    f_2<BaseModel<List<CourseHotModel>>> getHotSearch();

    @POST("front/study/getCourseListByDirectionId")
    f_2<BaseModel<List<CourseModel>>> getCourseListByDirectionId(
            @Query("directionId") String directionId,
            @Query("name") String name,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @POST("front/study/getAllDirectionList")
    f_2<BaseModel<List<CommonTypeModel>>> getAllDirections();

    @POST("front/study/getCCBResources")
    f_2<BaseModel<List<CourseModel>>> getCcbResources(
            @Query("id") String id,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );

    @POST("front/study/playStudyVideo")
    f_2<BaseModel> playStudyVideo();

    @POST("front/study/getCourseById")
    f_2<BaseModel<CourseModel>> getCourseById(@Query("id") String id);

    @POST("front/study/getCCBToken")
    f_2<BaseModel<String>> getCcbToken();

    @POST("https://config.example/App/data/AppConfig.json")
    f_2<AppConfigData> getAppConfig();

    @GET("http://203.0.113.10:11111/jsonFiles/person/{id}.json")
    f_2<PersonModel> getPersonDetail(@Path("id") String id);

    @GET("http://203.0.113.10:11111/jsonFiles/common/continent.json")
    f_2<List<ContinentModel>> getContinents();

    @GET("http://203.0.113.10:11111/jsonFiles/common/cats.json")
    f_2<List<CommonTypeModel>> getCategories();

    @GET("http://203.0.113.10:11111/jsonFiles/common/realm.json")
    f_2<List<CommonTypeModel>> getRealms();

    @GET("http://203.0.113.10:11111/jsonFiles/common/itemType.json")
    f_2<List<CommonTypeModel>> getItemTypes();

    @GET("http://203.0.113.10:11111/jsonFiles/common/infoType.json")
    f_2<List<CommonTypeModel>> getInfoTypes();

    @GET("http://203.0.113.10:11111/jsonFiles/common/organType.json")
    f_2<List<CommonTypeModel>> getOrganTypes();

    @GET("http://203.0.113.10:11111/jsonFiles/common/industry.json")
    f_2<List<CommonTypeModel>> getIndustryTypes();

    // /edi-ofdibj/api/token
    @POST("edi-ofdibj/api/token")
    f_2<BaseModel<List<TokenModel>>> getTokenList(@Body f0 route);

    @GET("http://203.0.113.10:11111/jsonFiles/tpl/ccbOversea.json")
    f_2<List<BankOverseaModel>> getBankOverseaList();

    @GET("http://203.0.113.10:11111/jsonFiles/tpl/ccbProduct.json")
    f_2<List<BankProductModel>> getBankProducts();

    @GET("http://203.0.113.10:11111/jsonFiles/tpl/ccbHome.json")
    f_2<BankHomeModel> getBankHome();

    @GET("http://203.0.113.10:11111/jsonFiles/news/{id}.json")
    f_2<NewsModel> getNewsDetail(@Path("id") String id);

    @GET("http://203.0.113.10:11111/jsonFiles/ccb/{id}.json")
    f_2<BankModel> getBankDetail(@Path("id") int id);

    @POST("front/getActivityDetailSignature")
    f_2<BaseModel<String>> getActivitySignature(@Query("activityId") String activityId);
}
