/*
 * Declares the HTTP endpoints the app calls through Retrofit: registration and login, grade and
 * region choice, courses, live classes, favourites, cart, orders and payment, push tags, app
 * updates, chat signatures, question-bank requests and articles. Retrofit turns each abstract
 * method into a request whose relative path is resolved against the base URL of the Retrofit
 * instance that creates the interface, and request bodies pass through that instance's converter.
 * Every method returns an RxJava Observable of a retrofit2 Result, so HTTP and I/O failures reach
 * the subscriber as a Result holding an error rather than as onError. No request is sent until the
 * Observable is subscribed.
 */
package cn.miteren.kou.dai.http.network;

import cn.miteren.kou.dai.bean.AliPayBean;
import cn.miteren.kou.dai.bean.ArticleListBean;
import cn.miteren.kou.dai.bean.ArticleListData;
import cn.miteren.kou.dai.bean.ArticleTypeData;
import cn.miteren.kou.dai.bean.BaseBean;
import cn.miteren.kou.dai.bean.CourseFilterData;
import cn.miteren.kou.dai.bean.EstimateCommentBean;
import cn.miteren.kou.dai.bean.EstimateStarBean;
import cn.miteren.kou.dai.bean.EvaluateRequestSummaryBean;
import cn.miteren.kou.dai.bean.GetExeciseAllTest;
import cn.miteren.kou.dai.bean.GetLastDetail;
import cn.miteren.kou.dai.bean.GetPaperRuleQuestionsInfo;
import cn.miteren.kou.dai.bean.GetResultInfo;
import cn.miteren.kou.dai.bean.HomePageModuleData;
import cn.miteren.kou.dai.bean.HomePageTopPictureData;
import cn.miteren.kou.dai.bean.InsertEstimateBean;
import cn.miteren.kou.dai.bean.LiveDetailsData;
import cn.miteren.kou.dai.bean.LiveItemData;
import cn.miteren.kou.dai.bean.MainCourseRecommendData;
import cn.miteren.kou.dai.bean.MainCourseTopModuleData;
import cn.miteren.kou.dai.bean.OrderAffirmBean;
import cn.miteren.kou.dai.bean.OrderAffirmYesBean;
import cn.miteren.kou.dai.bean.ParentClassroomRequestBean;
import cn.miteren.kou.dai.bean.ParentClassroomSubjectData;
import cn.miteren.kou.dai.bean.PaySelectMethodData;
import cn.miteren.kou.dai.bean.ProtocolDetailData;
import cn.miteren.kou.dai.bean.QuestionBankListData;
import cn.miteren.kou.dai.bean.QuestionBankRequestBean;
import cn.miteren.kou.dai.bean.RecordPlayDetailsData;
import cn.miteren.kou.dai.bean.SelectUserGradeData;
import cn.miteren.kou.dai.bean.TencentUserSignData;
import cn.miteren.kou.dai.bean.TestDetailInfoBean;
import cn.miteren.kou.dai.bean.TestGetPaperRules;
import cn.miteren.kou.dai.bean.ThirdAuthorizeData;
import cn.miteren.kou.dai.bean.UpdateAppData;
import cn.miteren.kou.dai.bean.UserConcernCourseData;
import cn.miteren.kou.dai.bean.UserLoginData;
import cn.miteren.kou.dai.bean.UserZoneData;
import cn.miteren.kou.dai.bean.WeiXinPayBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.AppointmentInfo;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.ApproveResultBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.BaseQuestionBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.CollectChapterAndSectionBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.DealVideoAnalysisBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.ErrorCheckBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetAllAnalyBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetCategoryGroupInfo;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetExeciseOneTest;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetLastDetailAndSubmit;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.GetOneBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.HistoryJiXuStudGetBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.HistroyListBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.LatestCollectBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.LatestCollectSubmitBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.LatestNotesBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.PaperNext;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.SubmitApproveBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.TextHotAnalyBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UpdateUserQuestionHistory;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserCollectGet;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserHistoryExamRecordBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserNoteListBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserNoteSubmitBean;

import io.reactivex.Observable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The interface holds no state, so the implementation made by Retrofit's create can be shared.
 * Each new subscription to a returned Observable issues a fresh HTTP call.
 */
public interface BaseUrlService {

    /**
     * The map is sent as the request body exactly as given, and nothing here checks its keys. The
     * response wraps UserLoginData in BaseBean, the same shape every login and registration call
     * uses.
     */
    @POST("student/register")
    Observable<Result<BaseBean<UserLoginData>>> registerUserPhoneNumber(@Body Map<String, String> submitMap);

    /**
     * Takes the same Map body and returns the same UserLoginData response as
     * registerUserPhoneNumber, but posts to the third-party registration path.
     */
    @POST("student/third_register")
    Observable<Result<BaseBean<UserLoginData>>> registerThirdUserPhoneNumber(@Body Map<String, String> submitMap);

    /**
     * This is one of three login calls that share the Map body and the UserLoginData response.
     * They differ only in the path they post to.
     */
    @POST("student/login")
    Observable<Result<BaseBean<UserLoginData>>> userLoginUserName(@Body Map<String, String> submitMap);

    /**
     * Posts to the third-party login path. The map's contents are not constrained by the
     * signature.
     */
    @POST("student/third_login")
    Observable<Result<BaseBean<UserLoginData>>> userThirdDynamicLogin(@Body Map<String, String> submitMap);

    /**
     * Posts to the code-login path, with the same body and response shape as the other login
     * calls.
     */
    @POST("student/loginbycode")
    Observable<Result<BaseBean<UserLoginData>>> userDynamicLogin(@Body Map<String, String> submitMap);

    /**
     * BaseBean is used raw, with no type argument, so callers get no typed payload and can only
     * read the envelope.
     */
    @POST("student/resetpasswordbycode")
    Observable<Result<BaseBean>> userFindPassword(@Body Map<String, String> submitMap);

    /**
     * Like userFindPassword, the response carries no typed payload.
     */
    @POST("student/getcode")
    Observable<Result<BaseBean>> requestPhoneCode(@Body Map<String, String> submitMap);

    /**
     * A GET with no parameters. The list comes back inside BaseBean.
     */
    @GET("sysclass/getgradelist")
    Observable<Result<BaseBean<List<SelectUserGradeData>>>> requestUserGradeDataList();

    /**
     * A GET with no parameters that returns a list of zones inside BaseBean.
     */
    @GET("student/findarea")
    Observable<Result<BaseBean<List<UserZoneData>>>> requestUserZoneData();

    /**
     * Retrofit appends gradeId and username to the URL as query parameters. A null argument is
     * left out, so a null gradeId sends the request without that key.
     */
    @GET("student/info_grade")
    Observable<Result<BaseBean>> submitUserGradeId(@Query("gradeId") String gradeId, @Query("username") String username);

    /**
     * The three query keys are added in parameter order, and a null argument drops its key from
     * the URL.
     */
    @GET("student/info_region")
    Observable<Result<BaseBean>> submitUserSelectZone(@Query("provinceId") String provinceId, @Query("cityId") String cityId, @Query("username") String username);

    /**
     * The body is a ParentClassroomRequestBean object, not a map, so the converter writes its
     * fields. The MainCourseRecommendData response type is shared with
     * requestParentClassroomCourseList.
     */
    @POST("course/find_recommend_course")
    Observable<Result<BaseBean<MainCourseRecommendData>>> requestRecommendCourseList(@Body ParentClassroomRequestBean map);

    /**
     * The payload is a plain String inside BaseBean.
     */
    @POST("course/get_course_chatroomid")
    Observable<Result<BaseBean<String>>> requestChatRoomId(@Body Map<String, String> requestMap);

    @FormUrlEncoded
    @POST("cart/get_cartcount")
    Observable<Result<BaseBean<Integer>>> requestShopCarCount(@FieldMap Map<String, String> requestMap);

    /**
     * The method is a POST with no body parameter, so Retrofit sends an empty request body.
     */
    @POST("index/find_modular")
    Observable<Result<BaseBean<HomePageModuleData>>> requestHomePageModuleList();

    @FormUrlEncoded
    @POST("index/find_banner")
    Observable<Result<BaseBean<List<HomePageTopPictureData>>>> requestHomePageTopPictureList(@Field("adTypeId") String adTypeId);

    /**
     * The filter rules come back as a list inside BaseBean, built from a free-form string map.
     */
    @POST("course/get_screening_rule")
    Observable<Result<BaseBean<List<CourseFilterData>>>> requestCourseFilterData(@Body Map<String, String> submitMap);

    /**
     * Posts to live/, while the three live-class calls below use a live/live/ prefix. All of them
     * resolve against the same base URL.
     */
    @POST("live/find_live_list")
    Observable<Result<BaseBean<LiveItemData>>> requestLiveData(@Body Map<String, String> submitMap);

    /**
     * The payload is LiveDetailsData, built from the map body.
     */
    @POST("live/live/get_live")
    Observable<Result<BaseBean<LiveDetailsData>>> turnToLiving(@Body Map<String, String> submitMap);

    /**
     * Paired with deleteAppointmentClassHours. Both post a string map and return an untyped
     * BaseBean.
     */
    @POST("live/live/live_book")
    Observable<Result<BaseBean>> addAppointmentClassHours(@Body Map<String, String> submitMap);

    /**
     * Posts to the cancel path of the booking pair and gets back only the envelope.
     */
    @POST("live/live/cancel_live_book")
    Observable<Result<BaseBean>> deleteAppointmentClassHours(@Body Map<String, String> submitMap);

    /**
     * The payload is a boxed Integer, which can come back null if the server omits it.
     */
    @POST("live/live/get_online_count")
    Observable<Result<BaseBean<Integer>>> requestOnlinePeopleNum(@Body Map<String, String> submitMap);

    /**
     * Course details are returned as RecordPlayDetailsData.
     */
    @POST("course/getCourse")
    Observable<Result<BaseBean<RecordPlayDetailsData>>> requestCourseDetailsData(@Body Map<String, String> submitMap);

    /**
     * The body is a Map<String, Object>, so values may be numbers or other objects, and the
     * converter decides how each one is written.
     */
    @POST("course/update_class_hours_history")
    Observable<Result<BaseBean>> updateUserPlayVideoProgress(@Body Map<String, Object> submitMap);

    /**
     * A POST with no body, sent as an empty request body as in requestHomePageModuleList.
     */
    @POST("student/find_favorite")
    Observable<Result<BaseBean<List<UserConcernCourseData>>>> requestUserConcernList();

    /**
     * The concern status comes back as a boxed Integer.
     */
    @POST("student/get_favoritestatus")
    Observable<Result<BaseBean<Integer>>> requestCourseConcernStatus(@Body Map<String, String> submitMap);

    /**
     * Returns an untyped BaseBean. The map decides which of bind or unbind the server performs,
     * since one path serves both.
     */
    @POST("student/updatethird")
    Observable<Result<BaseBean>> bindOrUnBindWeiXin(@Body Map<String, String> submitMap);

    /**
     * Returns an untyped BaseBean, like bindOrUnBindWeiXin.
     */
    @POST("student/add_course_favorite")
    Observable<Result<BaseBean>> concernProduct(@Body Map<String, String> submitMap);

    /**
     * A POST with no body that returns a list of subject data.
     */
    @POST("sysclass/getmotherclass")
    Observable<Result<BaseBean<List<ParentClassroomSubjectData>>>> requestParentClassList();

    /**
     * Takes the same request bean type as requestRecommendCourseList but posts to a different
     * path.
     */
    @POST("course/find_course")
    Observable<Result<BaseBean<MainCourseRecommendData>>> requestParentClassroomCourseList(@Body ParentClassroomRequestBean requestBean);

    /**
     * The map body is sent as given, and a list of module data comes back.
     */
    @POST("sysclass/getsubjectbygrade")
    Observable<Result<BaseBean<List<MainCourseTopModuleData>>>> requestTopModuleList(@Body Map<String, String> submitMap);

    /**
     * Both payment calls hit the same pay_start path, and only the declared response type differs.
     * Neither response is wrapped in BaseBean. payType is a primitive int, so it is always sent,
     * while a null orderId drops orderNumber from the URL.
     */
    @GET("pay/pay_start")
    Observable<Result<WeiXinPayBean>> userWXPay(@Query("orderNumber") String orderId, @Query("payType") int payType);

    /**
     * The response is parsed as AliPayBean. Nothing in this interface ties the payType argument to
     * that choice.
     */
    @GET("pay/pay_start")
    Observable<Result<AliPayBean>> useAliPay(@Query("orderNumber") String orderId, @Query("payType") int payType);

    @FormUrlEncoded
    @POST("cart/add_cart")
    Observable<Result<BaseBean>> addCourseToCar(@FieldMap Map<String, Object> requestMap);

    /**
     * Uses the same form encoding and null rules as addCourseToCar, at the remove path.
     */
    @FormUrlEncoded
    @POST("cart/remove_cart")
    Observable<Result<BaseBean>> deleteCourseToCar(@FieldMap Map<String, Object> requestMap);

    /**
     * The payload is typed as Object, so callers get whatever the converter produces for an
     * untyped value and must inspect or cast it.
     */
    @FormUrlEncoded
    @POST("express/count_cart")
    Observable<Result<BaseBean<Object>>> requestExpressPrice(@FieldMap Map<String, String> requestMap);

    /**
     * Form-encoded like the cart calls, and returns OrderAffirmBean.
     */
    @FormUrlEncoded
    @POST("order/directly_build_order")
    Observable<Result<BaseBean<OrderAffirmBean>>> createSingleBookOrder(@FieldMap Map<String, Object> requestMap);

    @FormUrlEncoded
    @POST("pay/pay_freeofcharge")
    Observable<Result<BaseBean<Integer>>> requestIsFreeOfCharge(@Field("orderNumber") String orderId);

    /**
     * Takes the same orderNumber field as requestIsFreeOfCharge but returns only the untyped
     * envelope.
     */
    @FormUrlEncoded
    @POST("pay/pay_result")
    Observable<Result<BaseBean>> requestOrderPayStatus(@Field("orderNumber") String orderId);

    /**
     * Sends the same single orderNumber field, with PaySelectMethodData as the payload.
     */
    @FormUrlEncoded
    @POST("pay/pay_select")
    Observable<Result<BaseBean<PaySelectMethodData>>> requestPayMethod(@Field("orderNumber") String orderId);

    /**
     * status is a boxed Integer, so passing null leaves it out of the form entirely.
     */
    @FormUrlEncoded
    @POST("order/count_order")
    Observable<Result<BaseBean<Integer>>> getMainOrderCount(@Field("status") Integer status);

    /**
     * Both fields are optional in the same way: a null value simply is not sent.
     */
    @FormUrlEncoded
    @POST("deal/get_deal")
    Observable<Result<BaseBean<ProtocolDetailData>>> lookGoodsProtocol(@Field("dealSign") String dealSign, @Field("id") String id);

    /**
     * Works like requestExpressPrice but at a different path, and its payload is also typed as
     * Object.
     */
    @FormUrlEncoded
    @POST("express/count_derectly")
    Observable<Result<BaseBean<Object>>> requestSingleBookExpressPrice(@FieldMap Map<String, String> requestMap);

    /**
     * count is a primitive int and is always sent, while a null productId is omitted.
     */
    @FormUrlEncoded
    @POST("order/pre_order_directly")
    Observable<Result<BaseBean<OrderAffirmYesBean>>> requestBookDetailsOrder(@Field("productId") String productId, @Field("count") int count);

    /**
     * The parameters map to the query keys t, RegistrationID, AppFromType, Username and
     * SysClassIds. The path ends in a handler name and is still resolved relative to the base URL.
     */
    @GET("app/JPushTags.ashx")
    Observable<Result<BaseBean<String>>> requestJPushTag(@Query("t") String type, @Query("RegistrationID") String registrationId,
            @Query("AppFromType") int appFromType, @Query("Username") String username, @Query("SysClassIds") String sysClassIds);

    /**
     * 题库相关
     */
    @POST("api/Pocket/GetAppInfo")
    Observable<Result<BaseBean<QuestionBankListData>>> requestQuestionBankList(@Body Map<String, String> submitMap);

    /**
     * Sends the version as a query parameter. A null version leaves it out.
     */
    @GET("appversion/getversion")
    Observable<Result<BaseBean<UpdateAppData>>> requestUpdateApp(@Query("version") String version);

    /**
     * 圈子接口
     */

    @FormUrlEncoded
    @POST("student/third_power")
    Observable<Result<BaseBean<ThirdAuthorizeData>>> isThirdAuthorize(@Field("openId") String openId);


    /**
     * A GET with one username query parameter that returns TencentUserSignData inside BaseBean.
     */
    @GET("api/TencentIM/GetUserIDSignature")
    Observable<Result<BaseBean<TencentUserSignData>>> getUserChatSign(@Query("username") String userName);

    /**
     * ---------------------------解析部分---------------------------------
     */

    /*更正答案*/
    @POST("api/Pocket/Insert_QuestionCorrection")
    Observable<Result<AppointmentInfo>> questionCorrection(@Body ErrorCheckBean bean);

    /*更新笔记*/
    @POST("api/Pocket/Update_QuestionAnalysis")
    Observable<Result<AppointmentInfo>> questionAnalysisUpdate(@Body UserCollectGet collectGet);

    /*发表笔记*/
    @POST("api/Pocket/Insert_QuestionAnalysis")
    Observable<Result<AppointmentInfo>> questionAnalysisInsert(@Body UserCollectGet collectGet);

    /*提交视频解析*/
    @POST("QuestionHistory/DealVideoAnalysis")
    Observable<Result<String>> submitUserLookVideoAnalysis(@Body DealVideoAnalysisBean bean);

    /*获取视频/文字解析*/
    @POST("api/Pocket/GetPage_QuestionAnalysis")
    Observable<Result<TextHotAnalyBean>> getTestPaperAllAnaly(@Body GetAllAnalyBean bean);

    /*获取热门解析*/
    @POST("api/Pocket/GetHotQuestionAnalysis")
    Observable<Result<TextHotAnalyBean>> getTestPaperHotAnaly(@Body UserCollectGet bean);

    /*一次性获取标记而且包含标记时间和解析*/
    @POST("api/Pocket/GetOne_Question")
    Observable<Result<GetExeciseOneTest>> questionGetOne(@Body GetOneBean collectGet);

    /*删除用户自己的解析内容*/
    @POST("api/Pocket/Delete_QuestionAnalysis")
    Observable<Result<BaseBean>> deleteUserAnalysis(@Body UserCollectGet collectGet);

    /*用户笔记列表*/
    @POST("api/Pocket/GetList_QuestionAnalysis")
    Observable<Result<UserNoteListBean>> userNotesList(@Body UserNoteSubmitBean submitBean);

    /*最新笔记*/
    @POST("api/Pocket/GetRecently_QuestionAnalysis")
    Observable<Result<LatestNotesBean>> latestNotes(@Body LatestCollectSubmitBean bean);

    /**
     * ---------------------------收藏部分---------------------------------
     */

    /*收藏类目树*/
    @POST("api/Pocket/GetCategoryGroupCount_Collect")
    Observable<Result<CollectChapterAndSectionBean>> collectGetTotal(@Body GetCategoryGroupInfo jsonObject);

    /*最新收藏*/
    @POST("api/Pocket/GetRecently")
    Observable<Result<LatestCollectBean>> latestCollect(@Body LatestCollectSubmitBean bean);

    /*获取收藏列表*/
    @POST("api/Pocket/GetPageQuestion_Collect")
    Observable<Result<GetExeciseAllTest>> collectGetTestList(@Body LinkedHashMap<String, Object> json);

    /*查看当前题目是否被标记*/
    @POST("api/Pocket/Get_QuestionCorrectChapterSection")
    Observable<Result<String>> checkCurrentQuestionIsMark(@Body String questionId);

    /*获取错题列表*/
    @POST("api/Pocket/GetPageQuestion_UserError")
    Observable<Result<GetExeciseAllTest>> errorGetTestList(@Body LinkedHashMap<String, Object> json);

    /*错题类目树*/
    @POST("api/Pocket/GetCategoryGroupCount_UserError")
    Observable<Result<CollectChapterAndSectionBean>> errorGetTotal(@Body GetCategoryGroupInfo json);

    /*获取要继续做的试卷题目*/
    @POST("api/Pocket/GetPaperRuleQuestions")
    Observable<Result<GetPaperRuleQuestionsInfo>> getJiXuRuleQuestions(@Body TestDetailInfoBean testPutExtra);

    /*笔记类目树*/
    @POST("api/Pocket/GetCategoryGroupCount_QuestionAnalysis")
    Observable<Result<CollectChapterAndSectionBean>> noteGetTotal(@Body GetCategoryGroupInfo json);


    /**
     * ---------------------------做题部分---------------------------------
     */

    /*收藏*/
    @POST("api/Pocket/Insert_Collect")
    Observable<Result<UserCollectGet>> addQuestionCollect(@Body UserCollectGet collectGet);

    /*单题提交答案*/
    @POST("api/Pocket/UpdateUserQuestionHistory")
    Observable<Result<BaseBean>> submitSingleQuestionAnswer(@Body UpdateUserQuestionHistory userQuestionBean);

    /*取消收藏*/
    @POST("api/Pocket/Delete_Collect")
    Observable<Result<UserCollectGet>> cancelQuestionCollect(@Body UserCollectGet collectGet);

    /*珍题获取*/
    @POST("api/Pocket/Get_Collect")
    Observable<Result<BaseQuestionBean>> currentQuestionCollect(@Body UserCollectGet body);

    /*获取用户可测题目*/
    @POST("SysClassEstimate/GetUserCanTestQuestion")
    Observable<Result<String>> resetExamineData(@Body String gradeId);

    /**
     * ---------------------------试卷部分接口---------------------------------
     */

    /*历史试卷列表*/
    @POST("api/Pocket/GetPaperHistory")
    Observable<Result<UserHistoryExamRecordBean>> getPaperHistory(@Body HistroyListBean requestBaseBean);

    /*试卷做题人数加一*/
    @POST("api/Pocket/TestCountAddOne")
    Observable<Result<BaseBean>> addTestPaperPeopleCount(@Body TestDetailInfoBean sysClass);

    /*开始做题获取试卷*/
    @POST("api/Pocket/GetPaperRules")
    Observable<Result<TestGetPaperRules>> getTestPaperRules(@Body TestDetailInfoBean sysClass);

    /*从中间历史进入继续做题*/
    @POST("api/Pocket/GetDetail_PaperHistory")
    Observable<Result<GetLastDetail>> getPaperHistoryJiXu(@Body HistoryJiXuStudGetBean testPutExtra);

    /*从末尾历史进入继续做题*/
    @POST("api/Pocket/GetLastDetail_PaperHistory")
    Observable<Result<GetLastDetail>> requestTestPaperLastHistory(@Body GetLastDetailAndSubmit testPutExtra);

    /*中间状态保存*/
    @POST("api/Pocket/Update_PaperHistory")
    Observable<Result<BaseBean>> saveUserThisRecord(@Body PaperNext submitMap);

    /*提交点赞状态*/
    @POST("api/Pocket/Approve")
    Observable<Result<ApproveResultBean>> sendStatusApprove(@Body SubmitApproveBean bean);

    /*发表评论*/
    @POST("api/Pocket/InserteChapterSectionComments")
    Observable<Result<BaseBean>> submitUserCommentContent(@Body InsertEstimateBean estimateStarBean);

    /*交卷*/
    @POST("api/Pocket/Submit_PaperHistory")
    Observable<Result<GetResultInfo>> submitAllTest(@Body GetLastDetailAndSubmit estimateStarBean);

    /*一键评估随机抽题*/
    @POST("api/Pocket/GetsRandomByChapterOrSection")
    Observable<Result<GetExeciseAllTest>> requestRandomQuestion(@Body QuestionBankRequestBean requestBean);

    /*获取评价汇总*/
    @POST("api/Pocket/GetChapterSectionCommentsSummary")
    Observable<Result<EstimateStarBean>> requestSummary(@Body EvaluateRequestSummaryBean bean);

    /*点击展开评价的时候调用*/
    @POST("api/Pocket/GetPageChapterSectionComments")
    Observable<Result<EstimateCommentBean>> requestUserCommentList(@Body EvaluateRequestSummaryBean bean);

    /*总测的试卷获取*/
    @POST("api/Pocket/GetPaperRuleQuestions")
    Observable<Result<GetPaperRuleQuestionsInfo>> requestTestPaperQuestionList(@Body TestDetailInfoBean bean);

    /*总测的下一组题目*/
    @POST(" ")
    Observable<Result<GetExeciseAllTest>> getNextPageQuestionList(@Body Map<String, Object> releaseMap);


    /**
     * 自习堂
     */

    /*文章*/
    @POST("article/articlelist")
    Observable<Result<BaseBean<ArticleListData>>> requestArticleListData(@Body ArticleListBean articleListBean);

    /*获取类型筛选*/
    @POST("article/articletypelist")
    Observable<Result<BaseBean<List<ArticleTypeData>>>> requestArticleFilterData();

}
