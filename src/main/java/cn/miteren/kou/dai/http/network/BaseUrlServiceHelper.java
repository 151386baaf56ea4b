/*
 * Turns the app's server calls into static methods. Each method builds a request (a string map, an
 * object map or a request bean), hands it to a Retrofit service from RetrofitAPIManager, and
 * returns the Observable of retrofit Result. Most calls use two services taken once when the class
 * loads: one for the main API and one for the question-bank API. A few ask the manager for another
 * service at call time, or build one for a given base URL with a Gson that writes nulls. Many
 * requests read the current user name or grade id from UIUtils, so those must be set first. Every
 * non-null Observable returned subscribes on the io scheduler. Some also observe on the Android
 * main thread; the rest deliver on a background thread.
 */
package cn.miteren.kou.dai.http.network;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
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
import cn.miteren.kou.dai.bean.NewTestPaperUserBean;
import cn.miteren.kou.dai.bean.OrderAffirmBean;
import cn.miteren.kou.dai.bean.OrderAffirmRequestBean;
import cn.miteren.kou.dai.bean.OrderAffirmYesBean;
import cn.miteren.kou.dai.bean.ParentClassroomRequestBean;
import cn.miteren.kou.dai.bean.ParentClassroomSubjectData;
import cn.miteren.kou.dai.bean.PaySelectMethodData;
import cn.miteren.kou.dai.bean.ProtocolDetailData;
import cn.miteren.kou.dai.bean.QuestionBankInfiniteBean;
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
import cn.miteren.kou.dai.enumstatus.TestQuestionStatus;
import cn.miteren.kou.dai.module.question_bank.testpaper.NewTestPaperActivity;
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
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UpdateUserQuestionData;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UpdateUserQuestionHistory;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserCollectGet;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserHistoryExamRecordBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserNoteListBean;
import cn.miteren.kou.dai.module.question_bank.testpaper.bean.UserNoteSubmitBean;
import cn.miteren.kou.dai.utils.ConstantUtils;
import cn.miteren.kou.dai.utils.LogUtils;
import cn.miteren.kou.dai.utils.MapTypeAdapter;
import cn.miteren.kou.dai.utils.UIUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.Result;

/**
 * All members are static, so callers never create an instance. Whether a method adds
 * observeOn(AndroidSchedulers.mainThread()) decides which thread its subscriber runs on.
 */
public class BaseUrlServiceHelper {

    /**
     * Main API service, read from the RetrofitAPIManager singleton once, during class
     * initialization. The reference then stays fixed for every later call.
     */
    private static BaseUrlService baseUrlService = RetrofitAPIManager.getInstance().getBaseUrlService();

    /**
     * Question-bank service, also fixed at class initialization. The test paper, collect, note,
     * comment and analysis calls below use it instead of baseUrlService.
     */
    private static BaseUrlService tikuUrlService = RetrofitAPIManager.getInstance().getTikuApiUrlService();

    /**
     * Gives a fresh HashMap on each call, seeded only with the current user name under "username".
     * Callers can add their own keys without affecting other requests.
     */
    public static Map<String, String> getHttpMap() {
        Map<String, String> params = new HashMap<>();
        params.put("username", UIUtils.getUserName());
        return params;
    }


    /**
     * 请求验证码
     *
     * @param phoneNumber 手机号
     */
    public static Observable<Result<BaseBean>> requestPhoneCode(String phoneNumber) {
        // Plain map with no username entry; the phone number goes under the key "id".
        Map<String, String> params = new HashMap<>();
        params.put("id", phoneNumber);
        return baseUrlService.requestPhoneCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Starts from getHttpMap, so the server also receives "username" next to mobile, code and
     * password.
     */
    public static Observable<Result<BaseBean<UserLoginData>>> registerUserPhoneNumber(String phoneNumber, String phoneCode, String password) {
        Map<String, String> params = getHttpMap();
        params.put("mobile", phoneNumber);
        params.put("code", phoneCode);
        params.put("password", password);
        return baseUrlService.registerUserPhoneNumber(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Result<BaseBean<UserLoginData>>> userDynamicLogin(String mobilePhone, String verifyCode) {
        // Unlike registration and password reset, the dynamic-code login sends no username key,
        // only mobile and code.
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobilePhone);
        params.put("code", verifyCode);
        return baseUrlService.userDynamicLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Result<BaseBean>> userFindPassword(String phoneNumber, String phoneCode, String newPassword) {
        // Same key layout as registration ("mobile", "code", "password"), with the new password
        // sent under "password".
        Map<String, String> params = getHttpMap();
        params.put("mobile", phoneNumber);
        params.put("code", phoneCode);
        params.put("password", newPassword);
        return baseUrlService.userFindPassword(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Result<BaseBean<UserLoginData>>> userLoginUserName(String account, String password) {
        // The map ends up with both "username" (the stored user, from getHttpMap) and "userName"
        // (the typed account). Map keys are case-sensitive, so the two are separate entries.
        Map<String, String> params = getHttpMap();
        params.put("userName", account);
        params.put("userPassword", password);
        return baseUrlService.userLoginUserName(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<List<ParentClassroomSubjectData>>>> requestParentClassList() {
        return baseUrlService.requestParentClassList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * commendType picks the endpoint. Only the value 1 goes to the recommend list; any other
     * value, for example 0 or 2, goes to the parent classroom list. Both receive the same request
     * bean unchanged.
     */
    public static Observable<Result<BaseBean<MainCourseRecommendData>>> requestParentClassroomCourseList(
            ParentClassroomRequestBean mParentClassroomRequestBean,
            int commendType) {
        if (commendType == 1) {
            return baseUrlService.requestRecommendCourseList(
                    mParentClassroomRequestBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return baseUrlService.requestParentClassroomCourseList(
                    mParentClassroomRequestBean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }


    /**
     * Keeps a local record of cart product ids in step with the server. The local change happens
     * when this method is called, not when the Observable is subscribed. If the product is already
     * recorded, isDelete chooses between adding again and deleting; if it is not recorded,
     * isDelete has no effect and the product is always added.
     */
    public static Observable<Result<BaseBean>> addCourseToCar(String productId, int position, int size, boolean isDelete) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        // The membership test against UIUtils' record decides the branch, so an out-of-date local
        // list routes the request differently.
        if (UIUtils.isExistShopCar(productId)) {
            if (!isDelete) {
                return baseUrlService.addCourseToCar(
                        params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            } else {
                // The id is removed locally before the delete request even runs, so the local list
                // no longer holds it if the request later fails.
                UIUtils.removeShopCarProductId(productId);
                return baseUrlService.deleteCourseToCar(
                        params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        } else {
            // Appends the id plus a trailing comma to the shared string. For example "a," becomes
            // "a,b," after adding "b". The comma-separated form is what the membership check
            // reads.
            ConstantUtils.ShopCarProductsId += productId + ",";
            return baseUrlService.addCourseToCar(
                    params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }


    public static Observable<Result<BaseBean<Integer>>> requestShopCarCount() {
        // Only the username map is sent; the server works out the count from it.
        return baseUrlService.requestShopCarCount(getHttpMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<List<UserZoneData>>>> requestUserZoneData() {
        return baseUrlService.requestUserZoneData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<List<SelectUserGradeData>>>> requestUserGradeDataList() {
        return baseUrlService.requestUserGradeDataList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Result<BaseBean>> submitUserGradeId(String gradeId) {
        // Grade id and user name are passed as separate arguments, not as a map.
        return baseUrlService.submitUserGradeId(gradeId, UIUtils.getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean>> submitUserSelectZone(String zoneId, String gradeId) {
        // The zone and grade are submitted together with the current user name.
        return baseUrlService.submitUserSelectZone(zoneId, gradeId, UIUtils.getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<LiveItemData>>> requestLiveData() {
        // The grade id from UIUtils is sent under the generic key "id". Live data therefore
        // follows the user's currently selected grade.
        Map<String, String> params = new HashMap<>();
        params.put("id", UIUtils.getGradeId());
        return baseUrlService.requestLiveData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<List<MainCourseTopModuleData>>>> requestTopModuleList() {
        // Same request shape as requestLiveData: the current grade id under "id".
        Map<String, String> params = new HashMap<>();
        params.put("id", UIUtils.getGradeId());
        return baseUrlService.requestTopModuleList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Only flag 0 adds the class-hour appointment; any other value, such as 1, deletes it. value
     * is sent as "id" either way.
     */
    public static Observable<Result<BaseBean>> setAppointmentClassHours(int setAppointClassHoursFlag, String value) {
        Map<String, String> params = new HashMap<>();
        params.put("id", value);
        if (setAppointClassHoursFlag == 0) {
            return baseUrlService.addAppointmentClassHours(
                    params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return baseUrlService.deleteAppointmentClassHours(
                    params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }


    /**
     * The class-hours id is sent under the key "productsId", not under a name matching the
     * parameter.
     */
    public static Observable<Result<BaseBean<LiveDetailsData>>> turnToLiving(String id, String classHoursId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("productsId", classHoursId);
        return baseUrlService.turnToLiving(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<List<HomePageTopPictureData>>>> requestHomePageTopPictureList(String id) {
        // Unlike most calls here, the id goes straight to the service method instead of into a
        // map.
        return baseUrlService.requestHomePageTopPictureList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<HomePageModuleData>>> requestHomePageModuleList() {
        return baseUrlService.requestHomePageModuleList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * One id under "id"; the server reply carries the count as an Integer inside BaseBean.
     */
    public static Observable<Result<BaseBean<Integer>>> requestOnlinePeopleNum(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return baseUrlService.requestOnlinePeopleNum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Same two keys as turnToLiving ("id" and "productsId"), but sent to the course details
     * endpoint.
     */
    public static Observable<Result<BaseBean<RecordPlayDetailsData>>> requestCourseDetailsData(String id, String classHoursId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("productsId", classHoursId);
        return baseUrlService.requestCourseDetailsData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<ArticleListData>>>

    requestArticleListData(int page, String id) {
        // Every page asks for a fixed 10 items. page is passed through as pageIndex and type id
        // filters the list, so the caller controls paging only by the page number.
        ArticleListBean mArticleListBean = new ArticleListBean();
        mArticleListBean.pageSize = 10;
        mArticleListBean.type_id = id;
        mArticleListBean.pageIndex = page;
        return baseUrlService.requestArticleListData(mArticleListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<List<ArticleTypeData>>>> requestArticleFilterData() {
        return baseUrlService.requestArticleFilterData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The course or live id goes under "id"; the chat room id comes back as a String inside
     * BaseBean.
     */
    public static Observable<Result<BaseBean<String>>> requestChatRoomId(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return baseUrlService.requestChatRoomId(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<TencentUserSignData>>> getUserChatSign() {
        // Gets the core API service from the manager on every call instead of caching it in a
        // field like the two above.
        return RetrofitAPIManager.getInstance().getCoreApiUrlService().getUserChatSign(UIUtils.getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<QuestionBankListData>>> requestQuestionBankList(String subject, String tagId) {
        // The question-bank API uses capitalised keys ("SubjectID", "TagID", "UserName"), unlike
        // the lowercase "username" that getHttpMap sets for the main API.
        Map<String, String> params = new HashMap<>();
        params.put("SubjectID", subject);
        params.put("TagID", tagId);
        params.put("UserName", UIUtils.getUserName());
        return tikuUrlService.requestQuestionBankList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<ThirdAuthorizeData>>> isThirdAuthorize(String thAccount) {
        // The third-party account is passed directly, not in a map.
        return baseUrlService.isThirdAuthorize(thAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<UserLoginData>>> registerThirdUserPhoneNumber(String phone, String code,
                                                                                           String password, String thAccount, String sex, String thUserName, int thirdSign) {
        // Builds the same base as normal registration plus the third-party account fields. The
        // user name sits under "username" from getHttpMap, while the third-party name sits under
        // "thUserName".
        Map<String, String> params = getHttpMap();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("password", password);
        params.put("thAccount", thAccount);
        params.put("thUserName", thUserName);
        params.put("sex", sex);
        // Only thirdSign 0 gives "qqconn"; any other value gives "qqweixin". For example, 1 or 2
        // both send "qqweixin".
        params.put("thirdSign", thirdSign == 0 ? "qqconn" : "qqweixin");
        return baseUrlService.registerThirdUserPhoneNumber(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<UserLoginData>>> userThirdDynamicLogin(String phone, String code, String thAccount,
                                                                                    String sex, String thUserName, int thirdSign) {
        // Same third-party fields and thirdSign mapping as registerThirdUserPhoneNumber, but with
        // no password because the login uses the phone code.
        Map<String, String> params = getHttpMap();
        params.put("mobile", phone);
        params.put("code", code);
        params.put("thAccount", thAccount);
        params.put("thUserName", thUserName);
        params.put("sex", sex);
        params.put("thirdSign", thirdSign == 0 ? "qqconn" : "qqweixin");
        return baseUrlService.userThirdDynamicLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<List<CourseFilterData>>>> requestCourseFilterData(String id) {
        // One id under "id"; the filter options come back as a list.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return baseUrlService.requestCourseFilterData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<PaySelectMethodData>>> requestPayMethod(String orderId) {
        // The order id is passed directly; the server returns the payment options for that order.
        return baseUrlService.requestPayMethod(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * The reply is WeiXinPayBean itself, not wrapped in BaseBean. Callers read the payment fields
     * straight from the result body.
     */
    public static Observable<Result<WeiXinPayBean>> userWXPay(String orderId, int payType) {
        return baseUrlService.userWXPay(orderId, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Like userWXPay, this returns the bean unwrapped, and payType is passed through unchanged.
     */
    public static Observable<Result<AliPayBean>> useAliPay(String orderId, int payType) {
        return baseUrlService.useAliPay(orderId, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean>> bindOrUnBindWeiXin(String thAccount, String sex, String thUserName) {
        // thirdSign is always fixed to "qqweixin" here, whatever account is passed.
        Map<String, String> params = getHttpMap();
        params.put("thAccount", thAccount);
        params.put("thUserName", thUserName);
        params.put("sex", sex);
        params.put("thirdSign", "qqweixin");
        // Puts "username" again with the same UIUtils value that getHttpMap already set. The
        // HashMap keeps one entry for that key.
        params.put("username", UIUtils.getUserName());
        return baseUrlService.bindOrUnBindWeiXin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<OrderAffirmYesBean>>> requestBookDetailsOrder(String productId) {
        // The constant 1 is always sent as the second argument; only the product id varies.
        return baseUrlService.requestBookDetailsOrder(productId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<OrderAffirmBean>>> createSingleBookOrder(String productId, OrderAffirmRequestBean requestBean) {
        // productId is put first and the order fields are merged after it. If getSubmitOrderMap
        // also returns a "productId" key, putAll replaces the value set here.
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.putAll(UIUtils.getSubmitOrderMap(requestBean));
        return baseUrlService.createSingleBookOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<EstimateStarBean>> requestSummary(String id) {
        // Built with only the id, while requestUserCommentList uses the constructor that also
        // takes a page. Sent on the question-bank service.
        EvaluateRequestSummaryBean mEvaluateRequestSummaryBean = new EvaluateRequestSummaryBean(id);
        return tikuUrlService.requestSummary(mEvaluateRequestSummaryBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<EstimateCommentBean>> requestUserCommentList(int page, String id) {
        // The page number goes into the request bean, so each call fetches one page of comments.
        EvaluateRequestSummaryBean mEvaluateRequestSummaryBean = new EvaluateRequestSummaryBean(id, page);
        return tikuUrlService.requestUserCommentList(mEvaluateRequestSummaryBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean>> submitUserCommentContent(InsertEstimateBean mInsertEstimateBean) {
        // The caller's bean is forwarded unchanged to the question-bank service.
        return tikuUrlService.submitUserCommentContent(mInsertEstimateBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<Integer>>> requestCourseConcernStatus(String id) {
        // One id under "id"; the follow status comes back as an Integer.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return baseUrlService.requestCourseConcernStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean>> concernProduct(String id) {
        // Same single-key request as requestCourseConcernStatus, but to the endpoint that follows
        // the product.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        return baseUrlService.concernProduct(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<List<UserConcernCourseData>>>> requestUserConcernList() {
        // No parameters; the list is fetched without an explicit user argument.
        return baseUrlService.requestUserConcernList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean>> updateUserPlayVideoProgress(long progress, String id) {
        // Uses an Object map so progress stays a numeric long in the request instead of being
        // turned into a string.
        Map<String, Object> params = new HashMap<>();
        params.put("times", progress);
        params.put("classHoursId", id);
        return baseUrlService.updateUserPlayVideoProgress(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<TestGetPaperRules>> getTestPaperRules(String id) {
        // Wraps the paper id and current user name in TestDetailInfoBean.data. The request body is
        // therefore nested, not flat.
        TestDetailInfoBean mTestDetailInfoBean = new TestDetailInfoBean();
        TestDetailInfoBean.TestDetailID mTestDetailID = new TestDetailInfoBean.TestDetailID();
        mTestDetailID.id = id;
        mTestDetailID.username = UIUtils.getUserName();
        mTestDetailInfoBean.data = mTestDetailID;
        return tikuUrlService.getTestPaperRules(mTestDetailInfoBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<GetExeciseAllTest>> requestRandomQuestion(String subjectId, QuestionBankInfiniteBean mQuestionBankInfiniteBean, String tagId, int number, int isForecast, int state, int questionType) {
        // Builds a nested request. The chosen node fills ChapterID when isTotalParent is set,
        // otherwise SectionID, so exactly one of them is set from the node's ID.
        // mQuestionBankInfiniteBean must not be null.
        QuestionBankRequestBean mQuestionBankRequestBean = new QuestionBankRequestBean();
        QuestionBankRequestBean.QuestionBankRequestData mQuestionBankRequestData = new QuestionBankRequestBean.QuestionBankRequestData();
        if (mQuestionBankInfiniteBean.isTotalParent) {
            mQuestionBankRequestData.ChapterID = mQuestionBankInfiniteBean.ID;
        } else {
            mQuestionBankRequestData.SectionID = mQuestionBankInfiniteBean.ID;
        }
        mQuestionBankRequestData.TagID = tagId;
        mQuestionBankRequestData.QuestionCount = String.valueOf(number);
        mQuestionBankRequestData.SubjectID = subjectId;
        // -1 means "no level filter". For example, isForecast 0 sends LevelType "0", while -1
        // leaves LevelType unset.
        if (isForecast != -1)
            mQuestionBankRequestData.LevelType = String.valueOf(isForecast);
        // Negative state leaves DoState at its default, so 0 and above are sent and -1 skips the
        // filter.
        if (state >= 0) {
            mQuestionBankRequestData.DoState = state;
        }
        // Only positive question types are sent; 0 or less keeps QuestionType at its default,
        // meaning no type filter.
        if (questionType > 0) {
            mQuestionBankRequestData.QuestionType = questionType;
        }
        mQuestionBankRequestBean.Data = mQuestionBankRequestData;
        return tikuUrlService.requestRandomQuestion(mQuestionBankRequestBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean>> submitSingleQuestionAnswer(String id, String nextQuestionId, NewTestPaperUserBean mCurrentNewTestPaperUserBean, int type, String historyId) {
        // The history wrapper is built around the data object before the data is filled. The
        // fields set below still end up in the request because the wrapper holds that same object.
        UpdateUserQuestionData mUpdateUserQuestionData = new UpdateUserQuestionData();
        UpdateUserQuestionHistory mUpdateUserQuestionHistory = new UpdateUserQuestionHistory(mUpdateUserQuestionData);
        mUpdateUserQuestionData.Username = UIUtils.getUserName();
        // SubjectID is filled from the grade id, not from a subject argument.
        mUpdateUserQuestionData.SubjectID = UIUtils.getGradeId();
        mUpdateUserQuestionData.Source = String.valueOf(type);
        // A null or empty historyId leaves PaperHistoryID unset, so the answer is recorded without
        // a paper history link.
        if (!TextUtils.isEmpty(historyId)) {
            mUpdateUserQuestionData.PaperHistoryID = historyId;
        }
        mUpdateUserQuestionData.QuestionID = mCurrentNewTestPaperUserBean.getQuestions().ID;
        mUpdateUserQuestionData.UserOptionsName = mCurrentNewTestPaperUserBean.getUserChoice();
        mUpdateUserQuestionData.UserOptionsID = mCurrentNewTestPaperUserBean.getUserChoiceID();
        // Only getIsRight() == 1 is sent as 1. Any other value, for example 0 or 2, becomes 0.
        mUpdateUserQuestionData.IsRight = (mCurrentNewTestPaperUserBean.getIsRight() == 1) ? 1 : 0;
        // No observeOn here, so the subscriber runs on an io thread and must switch threads before
        // touching views.
        return tikuUrlService.submitSingleQuestionAnswer(mUpdateUserQuestionHistory)
                .subscribeOn(Schedulers.io());
    }


    public static Observable<Result<BaseQuestionBean>> checkCurrentQuestionCollectStatus(String questionId) {
        // Builds the collect query around a new data object, then fills in the user and question.
        // The request is logged as JSON before it is sent.
        UserCollectGet collectGet = new UserCollectGet(new UserCollectGet.UserCollectGetData());
        collectGet.Data.Username = UIUtils.getUserName();
        collectGet.Data.QuestionID = questionId;
        LogUtils.i("用户收藏:" + new Gson().toJson(collectGet));
        return tikuUrlService.currentQuestionCollect(collectGet)
                .subscribeOn(Schedulers.io());
    }


    /**
     * Only collectStatus 2 cancels the collect; any other status adds it. The same UserCollectGet
     * body is sent to either endpoint, and results arrive on a background thread.
     */
    public static Observable<Result<UserCollectGet>> cancelQuestionCollect(int collectStatus, UserCollectGet mUserCollectGet) {
        if (collectStatus == 2) {
            return tikuUrlService.cancelQuestionCollect(mUserCollectGet)
                    .subscribeOn(Schedulers.io());
        } else {
            return tikuUrlService.addQuestionCollect(mUserCollectGet)
                    .subscribeOn(Schedulers.io());
        }
    }


    public static Observable<Result<BaseBean>> saveUserThisRecord(GetLastDetail mPaperGetBean, int lastQuestionIndex, int time) {
        // Gives a fresh data object so LastQuestionIndex and UsedSeconds can be set even when no
        // paper detail is passed.
        PaperNext paperNext = new PaperNext(new PaperNext.PaperNextData());
        // A null paper, or an exception while reading its Data.ID, leaves the ID at its default.
        // The record is still sent with the index.
        if (mPaperGetBean != null) {
            try {
                paperNext.Data.ID = mPaperGetBean.Data.ID;
            } catch (Exception e) {

            }
        }
        paperNext.Data.LastQuestionIndex = lastQuestionIndex;
        // Reads the static test status shared with NewTestPaperActivity. Elapsed seconds are sent
        // only in EXAMINE mode; other modes leave UsedSeconds unset.
        if (NewTestPaperActivity.testStatus == TestQuestionStatus.EXAMINE)
            paperNext.Data.UsedSeconds = time;
        return tikuUrlService.saveUserThisRecord(paperNext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<GetResultInfo>> submitAllTest(GetLastDetailAndSubmit mGetLastDetailAndSubmit) {
        // The whole paper bean is forwarded unchanged; results arrive on a background thread.
        return tikuUrlService.submitAllTest(mGetLastDetailAndSubmit)
                .subscribeOn(Schedulers.io());
    }


    public static Observable<Result<String>> resetExamineData(String id) {
        // The id is passed directly, and the reply body is read as a plain String.
        return tikuUrlService.resetExamineData(id)
                .subscribeOn(Schedulers.io());
    }


    /**
     * requestJson is parsed as a JSON object. The string must be a JSON object, or Gson throws
     * when this method is called, before any Observable exists.
     */
    public static Observable<Result<GetExeciseAllTest>> getNextPageQuestionList(String requestJson, String baseUrl) {
        // Registers MapTypeAdapter for Map<String, Object> so the request JSON is parsed through
        // it into a map. That map then becomes the request body.
        Map<String, Object> data = new GsonBuilder().registerTypeAdapter(
                new TypeToken<Map<String, Object>>() {
                }.getType(), new MapTypeAdapter()).create().fromJson(requestJson, new TypeToken<Map<String, Object>>() {
        }.getType());
        // serializeNulls makes keys with null values go out as JSON null instead of being left
        // out. A service for baseUrl is then obtained with this Gson on every call.
        Gson gson = new GsonBuilder().serializeNulls().create();
        return RetrofitAPIManager.getInstance().getCustomService(baseUrl, gson).
                getNextPageQuestionList(data)
                .subscribeOn(Schedulers.io());
    }


    public static Observable<Result<String>> checkCurrentQuestionIsMark(String currentQuestionId) {
        // The question id is passed directly, and the mark status comes back as a plain String.
        return tikuUrlService.checkCurrentQuestionIsMark(currentQuestionId)
                .subscribeOn(Schedulers.io());
    }


    public static Observable<Result<String>> submitUserLookVideoAnalysis(String currentQuestionId, String subjectId, String userId) {
        // The question, subject and user ids are wrapped in one bean, which is logged as JSON
        // before sending.
        DealVideoAnalysisBean bean = new DealVideoAnalysisBean(currentQuestionId, subjectId, userId);
        LogUtils.i("视频解析json:" + new Gson().toJson(bean));
        return tikuUrlService.submitUserLookVideoAnalysis(bean)
                .subscribeOn(Schedulers.io());
    }


    public static Observable<Result<GetPaperRuleQuestionsInfo>> requestTestPaperQuestionList(String id) {
        // Unlike getTestPaperRules, the wrapped id is sent without a username, and the result is
        // observed on the main thread.
        TestDetailInfoBean mTestDetailInfoBean = new TestDetailInfoBean();
        TestDetailInfoBean.TestDetailID mTestDetailID = new TestDetailInfoBean.TestDetailID();
        mTestDetailID.id = id;
        mTestDetailInfoBean.data = mTestDetailID;
        return tikuUrlService.requestTestPaperQuestionList(mTestDetailInfoBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<LatestCollectBean>> latestCollect(LatestCollectSubmitBean paper) {
        // The caller's bean is forwarded unchanged; no main-thread switch.
        return tikuUrlService.latestCollect(paper)
                .subscribeOn(Schedulers.io());
    }


    public static Observable<Result<GetExeciseOneTest>> questionGetOne(GetOneBean questionDetailBean) {
        // Fetches one question for the given bean and delivers it on a background thread.
        return tikuUrlService.questionGetOne(questionDetailBean)
                .subscribeOn(Schedulers.io());
    }


    public static Observable<Result<CollectChapterAndSectionBean>> collectGetTotal(GetCategoryGroupInfo info, int type) {
        // type selects the endpoint: 1 collect totals, 2 error totals, 3 and 4 both note totals.
        // Any other value, such as 0 or 5, returns null instead of an Observable, so callers must
        // check before subscribing.
        LogUtils.i("收藏分类json：" + info);
        switch (type) {
            case 1:
                return tikuUrlService.collectGetTotal(info)
                        .subscribeOn(Schedulers.io());
            case 2:
                return tikuUrlService.errorGetTotal(info)
                        .subscribeOn(Schedulers.io());
            case 3:
            case 4:
                return tikuUrlService.noteGetTotal(info)
                        .subscribeOn(Schedulers.io());
        }
        return null;
    }


    public static Observable<Result<GetExeciseAllTest>> getTestList(LinkedHashMap<String, Object> paper, int type) {
        // Same null-serializing Gson as getNextPageQuestionList, but the base URL is fixed and the
        // service is obtained through the static getCustomService.
        Gson gson = new GsonBuilder().serializeNulls().create();
        // Only type 1 lists collected questions; any other value lists error questions. The
        // insertion-ordered map is sent as the body either way.
        if (type == 1) {
            return RetrofitAPIManager.getCustomService("http://tikuapi.example/", gson).
                    collectGetTestList(paper)
                    .subscribeOn(Schedulers.io());
        } else {
            return RetrofitAPIManager.getCustomService("http://tikuapi.example/", gson).
                    errorGetTestList(paper)
                    .subscribeOn(Schedulers.io());
        }
    }


    public static Observable<Result<LatestNotesBean>> latestNotes(LatestCollectSubmitBean paper) {
        // Forwarded unchanged to the notes endpoint, with results on a background thread.
        return tikuUrlService.latestNotes(paper)
                .subscribeOn(Schedulers.io());
    }


    public static Observable<Result<ApproveResultBean>> sendStatusApprove(SubmitApproveBean paper) {
        // Sends the approve status bean as given and returns the approval result off the main
        // thread.
        return tikuUrlService.sendStatusApprove(paper)
                .subscribeOn(Schedulers.io());
    }


    public static Observable<Result<UserNoteListBean>> userNotesList(UserNoteSubmitBean paper) {
        // Returns the user's note list for the bean, delivered on a background thread.
        return tikuUrlService.userNotesList(paper)
                .subscribeOn(Schedulers.io());
    }


    public static Observable<Result<GetLastDetail>> getHistoryJiXu(String paperHistoryId) {
        // The data object is created first and passed to the wrapper, then filled with the user
        // name and history id. IsQueryStastics is set to 1 on the wrapper before the request is
        // logged and sent.
        HistoryJiXuStudGetBean.HistoryJiXuStudData data = new HistoryJiXuStudGetBean.HistoryJiXuStudData();
        HistoryJiXuStudGetBean mJiXuStudGetBean = new HistoryJiXuStudGetBean(data);
        data.Username = UIUtils.getUserName();
        data.ID = paperHistoryId;
        mJiXuStudGetBean.IsQueryStastics = 1;
        LogUtils.i("继续上次学习json：" + new Gson().toJson(mJiXuStudGetBean));
        return tikuUrlService.getPaperHistoryJiXu(mJiXuStudGetBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<GetPaperRuleQuestionsInfo>> getHistoryPaperRuleQuestions(String id, String subjectId) {
        // Like getTestPaperRules, but also sets SubjectID. This is the request used to reload the
        // paper when study is resumed.
        TestDetailInfoBean mTestDetailInfoBean = new TestDetailInfoBean();
        TestDetailInfoBean.TestDetailID mTestDetailID = new TestDetailInfoBean.TestDetailID();
        mTestDetailID.id = id;
        mTestDetailID.SubjectID = subjectId;
        mTestDetailID.username = UIUtils.getUserName();
        mTestDetailInfoBean.data = mTestDetailID;
        LogUtils.i("继续上次学习获取试卷json：" + new Gson().toJson(mTestDetailInfoBean));
        return tikuUrlService.getJiXuRuleQuestions(mTestDetailInfoBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<UserHistoryExamRecordBean>> getPaperHistory(String subjectId, int pageIndex, int pageSize) {
        // The chained fields are dereferenced right away, so a new HistroyListBean must already
        // hold non-null Data, query and pageInfo. pageIndex and pageSize pass through unchanged.
        HistroyListBean historyListBean = new HistroyListBean();
        historyListBean.Data.query.Username = UIUtils.getUserName();
        historyListBean.Data.query.SubjectID = subjectId;
        historyListBean.Data.pageInfo.CurrentPage = pageIndex;
        historyListBean.Data.pageInfo.PageSize = pageSize;
        return tikuUrlService.getPaperHistory(historyListBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<AppointmentInfo>> questionAnalysisUpdate(boolean isUpdate, UserCollectGet qa) {
        // true updates the user's analysis and false inserts a new one; both send the same bean.
        if (isUpdate) {
            return tikuUrlService.questionAnalysisUpdate(qa)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return tikuUrlService.questionAnalysisInsert(qa)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }


    public static Observable<Result<BaseBean>> requestOrderPayStatus(String orderId) {
        // The order id is passed directly; the reply is checked through BaseBean.
        return baseUrlService.requestOrderPayStatus(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<TextHotAnalyBean>> getTestPaperHotAnaly(UserCollectGet bean) {
        // Both this and getTestPaperAllAnaly return TextHotAnalyBean. They differ only in request
        // bean and endpoint.
        return tikuUrlService.getTestPaperHotAnaly(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<TextHotAnalyBean>> getTestPaperAllAnaly(GetAllAnalyBean bean) {
        // Fetches every analysis for the request bean, observed on the main thread.
        return tikuUrlService.getTestPaperAllAnaly(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean>> deleteUserAnalysis(UserCollectGet bean) {
        // Sends the same UserCollectGet shape used for collect and analysis calls, this time to
        // delete the user's analysis.
        return tikuUrlService.deleteUserAnalysis(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<AppointmentInfo>> questionCorrection(ErrorCheckBean bean) {
        // The error report bean is forwarded as given; the reply is an AppointmentInfo.
        return tikuUrlService.questionCorrection(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<ProtocolDetailData>>> lookGoodsProtocol(String goodsId, String protocolType) {
        // The goods id and protocol type are passed straight through.
        return baseUrlService.lookGoodsProtocol(goodsId, protocolType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<GetLastDetail>> requestTestPaperLastHistory(GetLastDetailAndSubmit bean) {
        // Reuses the submit bean type to ask for the latest saved state of a test paper.
        return tikuUrlService.requestTestPaperLastHistory(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean>> addTestPaperPeopleCount(String id) {
        // Wraps only the paper id, with no username, in the same TestDetailInfoBean shape as the
        // other paper calls.
        TestDetailInfoBean mTestDetailInfoBean = new TestDetailInfoBean();
        TestDetailInfoBean.TestDetailID mTestDetailID = new TestDetailInfoBean.TestDetailID();
        mTestDetailID.id = id;
        mTestDetailInfoBean.data = mTestDetailID;
        return tikuUrlService.addTestPaperPeopleCount(mTestDetailInfoBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Result<BaseBean<Integer>>> requestIsFreeOfCharge(String id) {
        // The id is passed directly; the free flag comes back as an Integer.
        return baseUrlService.requestIsFreeOfCharge(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Result<BaseBean<Integer>>> getMainOrderCount() {
        // The constant 0 is always sent; callers cannot change it.
        return baseUrlService.getMainOrderCount(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<UpdateAppData>>> requestUpdateApp() {
        // Sends the installed app's version name so the server can decide whether an update
        // applies.
        return baseUrlService.requestUpdateApp(UIUtils.getVersionName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    public static Observable<Result<BaseBean<String>>> requestJPushTag() {
        // Reads the push registration id at call time, then sends it with the action "add", the
        // constant 0, the user name and the grade id. The net API service is fetched from the
        // manager on each call.
        String regId = JPushInterface.getRegistrationID(UIUtils.getContext());
        return RetrofitAPIManager.getInstance().getNetApiUrlService().requestJPushTag("add", regId, 0, UIUtils.getUserName(), UIUtils.getGradeId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Result<BaseBean<Object>>> requestExpressPrice(String singleBookId,String sysAreaId,String sysExpressId) {
        // The area and express ids go into a map, while singleBookId is only tested for emptiness
        // and is not itself sent.
        Map<String,String> map = new HashMap<>();
        map.put("sysAreaId",sysAreaId);
        map.put("sysExpressId",sysExpressId);
        // A non-empty singleBookId picks the single-book price endpoint; null or "" picks the
        // general express price endpoint. Both receive the same map.
        if(!TextUtils.isEmpty(singleBookId)){
            return baseUrlService.requestSingleBookExpressPrice(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }else {
            return baseUrlService.requestExpressPrice(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }


}
