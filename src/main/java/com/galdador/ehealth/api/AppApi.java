/*
 * Client for the server's single API address. Every call encrypts its method name and parameters,
 * together with the login token and the app version, into an envelope and posts it to the base URL
 * plus api. Most public methods first build a parameter map. They then go through request, a
 * deferred blocking OkHttp call that parses the reply with fastjson against a captured generic
 * type and, when asked, turns a non-zero ResultCode into an ApiException. Each reply is mapped to
 * its payload and handed to toSubscribe, which runs the call on the io scheduler and delivers on
 * the Android main thread. The token is the shared state: it starts empty and is replaced by the
 * login reply, so requests made before a successful loginNew carry an empty token. Image and
 * signature uploads send the envelope's m and p as multipart form fields next to the file.
 */
package com.galdador.ehealth.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.galdador.ehealth.BuildConfig;
import com.galdador.ehealth.app.AppContext;
import com.galdador.ehealth.api.progress.ProgressListener;
import com.galdador.ehealth.api.progress.ProgressRequestBody;
import com.galdador.ehealth.response.ClaimListResponse;
import com.galdador.ehealth.response.ClivListResponse;
import com.galdador.ehealth.response.CommonResponse;
import com.galdador.ehealth.response.DutyDescResponse;
import com.galdador.ehealth.response.DutyListResponse;
import com.galdador.ehealth.response.HttpResult;
import com.galdador.ehealth.response.ImageListResponse;
import com.galdador.ehealth.response.LoginResponse;
import com.galdador.ehealth.response.PolicyInfoResponse;
import com.galdador.ehealth.response.RBSAmount;
import com.galdador.ehealth.response.ReportListResponse;
import com.galdador.ehealth.response.ResultResponse;
import com.galdador.ehealth.ui.health.quickFund.FundReportResult;
import com.galdador.ehealth.ui.health.quickFund.InvoiceSpecify;
import com.galdador.ehealth.ui.upload.model.UploadSection;
import com.galdador.model.Magazine;
import com.galdador.model.MagazineType;
import com.galdador.model.Pharmacy.TpyAccount;
import com.galdador.model.Pharmacy.TpyTrans;
import com.galdador.model.PharmacyRegisterInfo;
import com.galdador.model.PharmacyRegisterResult;
import com.galdador.model.TBank;
import com.galdador.model.TBankInfo;
import com.galdador.model.TBatchInfo;
import com.galdador.model.TChatInfo;
import com.galdador.model.TClaimInfo;
import com.galdador.model.TClivbaseInfo;
import com.galdador.model.TDutybaseInfo;
import com.galdador.model.TFieldConfig;
import com.galdador.model.TGroupInfo;
import com.galdador.model.TInvoiceInfo;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TPolicyInfo;
import com.galdador.model.TReportCaseInfo;
import com.galdador.model.TReportImage;
import com.galdador.model.TReportProgress;
import com.galdador.model.TUserInfo;
import com.galdador.model.TUserReportConfigInfo;
import com.galdador.model.TVersionInfo;
import com.galdador.model.YDReportCaseInfo;
import com.galdador.utils.EncryptUtils;
import com.galdador.utils.Entity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 服务端接口：每个请求经 EncryptUtils 加密后 POST 到 http_url 下的同一地址，method 为接口名
 */
public class AppApi {
    /**
     * Content type of the JSON envelope posted by request. Uploads use multipart instead.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Each anonymous TypeReference subclass captures the full generic type, so fastjson builds
     * CommonResponse with Data already typed as TUserInfo rather than as a raw map.
     */
    private static final Type USER_RESPONSE = new TypeReference<CommonResponse<TUserInfo>>() {
    }.getType();
    private static final Type RBS_RESPONSE = new TypeReference<CommonResponse<RBSAmount>>() {
    }.getType();
    private static final Type STRING_RESPONSE = new TypeReference<CommonResponse<String>>() {
    }.getType();
    /**
     * Created lazily on first use and then shared, so the token below is common to every caller.
     */
    private static AppApi instance;

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Stays empty until a login reply sets it. Every envelope built in this class includes it,
     * upload envelopes too.
     */
    private String token = "";

    public static AppApi getInstance() {
        if (instance == null) {
            instance = new AppApi();
        }
        return instance;
    }

    /**
     * Read on each call, so a change to the base URL in AppContext applies to the next request. No
     * separator is added, so the base must already end where api can follow it.
     */
    private String url() {
        return AppContext.getInstance().getHttpUrl() + "api";
    }

    /**
     * 发送请求并解析为 type；check 为 true 时 ResultCode 不为 0 即作为错误交给订阅者
     */
    private <T extends ResultResponse> Observable<T> request(final String method, final HashMap<String, String> params,
                                                             final Type type, final boolean check) {
        // fromCallable defers the whole exchange until subscription. Anything thrown inside,
        // including the IOException and ApiException below, reaches the subscriber's onError.
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                // Token, app version, method name and params all travel inside the encrypted
                // envelope. The URL is the same for every method.
                String body = JSON.toJSONString(EncryptUtils.encryptAPI(token, BuildConfig.VERSION_NAME, method, params));
                Request request = new Request.Builder().url(url()).post(RequestBody.create(JSON_TYPE, body)).build();
                // Try-with-resources closes the response on every path, including when parsing or
                // the code check throws.
                try (Response response = client.newCall(request).execute()) {
                    // A non-2xx status fails before parsing, so an HTTP error body is never handed
                    // to fastjson.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The body is read fully as a string and parsed against type. The result is
                    // taken as T without a check, so type must describe the ResultResponse
                    // subclass the caller expects.
                    T result = JSON.parseObject(response.body().string(), type);
                    // With check off, a non-zero ResultCode is emitted as a normal value and the
                    // caller decides what to do. With it on, onNext sees only zero codes.
                    if (check && result.getResult().getResultCode() != 0) {
                        throw new ApiException(result.getResult().getResultCode(), result.getResult().getResultDesc());
                    }
                    return result;
                }
            }
        });
    }

    /**
     * subscribeOn runs the blocking call on the io pool, and observeOn moves the result or error
     * to the main thread, so subscribers may touch views directly. Nothing is sent until this
     * subscribe.
     */
    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Turns alternating keys and values into a map: params("A", "1", "B", "2") gives {A=1, B=2}.
     * An odd count throws ArrayIndexOutOfBoundsException at the last key. A repeated key keeps its
     * last value, and null values are stored as given.
     */
    private static HashMap<String, String> params(String... keyValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * Shorthand for requests whose Data is a single user record.
     */
    private void requestUser(Subscriber<TUserInfo> subscriber, String method, HashMap<String, String> params) {
        requestData(subscriber, method, params, USER_RESPONSE);
    }

    /**
     * 登录：保存令牌与登录配置
     */
    @SuppressWarnings("unchecked")
    public void loginNew(Subscriber<TUserInfo> subscriber, String userID, String password) {
        // The code check turns a refused login into an ApiException, so the map step below runs
        // only on replies with a zero code.
        Observable<LoginResponse> observable = request("loginNew", params("USUS_ID", userID, "USUS_PWD", password), LoginResponse.class, true);
        // The mapper is built with this instance. mapLoginNew below is the instance method that
        // takes login state from a LoginResponse.
        toSubscribe(observable.map(LoginNewMapper.get(this)), subscriber);
    }

    /**
     * Replaces the token before returning the user info, so a request started after the user is
     * delivered carries the new token. The whole response is also handed to AppContext as the app
     * config.
     */
    TUserInfo mapLoginNew(LoginResponse response) {
        token = response.getToken();
        AppContext.getInstance().setAppConfig(response);
        return response.getUserInfo();
    }

    public void registerCheck(Subscriber<TUserInfo> subscriber, String name, String certNo) {
        requestUser(subscriber, "registerCheck", params("USUS_NAME", name, "USUS_CERT_NO", certNo));
    }

    public void register(Subscriber<TUserInfo> subscriber, TUserInfo user) {
        // Each user field becomes one parameter. A field left null on user goes into the map as a
        // null value.
        requestUser(subscriber, "register", params("USUS_KY", user.getUSUS_KY(), "USUS_ID", user.getUSUS_ID(),
                "USUS_PWD", user.getUSUS_PWD(), "USUS_MOBILE", user.getUSUS_MOBILE(), "USUS_EMAIL", user.getUSUS_EMAIL(),
                "USUS_ADDR", user.getUSUS_ADDR(), "USUS_ZIP", user.getUSUS_ZIP()));
    }

    public void findPwdCheck(Subscriber<TUserInfo> subscriber, String name, String certNo) {
        requestUser(subscriber, "findPwdCheck", params("USUS_NAME", name, "USUS_CERT_NO", certNo));
    }

    public void loginCheck(Subscriber<TUserInfo> subscriber, String name, String certNo) {
        requestUser(subscriber, "loginCheck", params("USUS_NAME", name, "USUS_CERT_NO", certNo));
    }

    /**
     * Emits the bare ResultResponse on success. A non-zero code arrives as an ApiException
     * instead.
     */
    public void changePasswordOrID(Subscriber<ResultResponse> subscriber, String userKey, String userID, String password) {
        toSubscribe(this.<ResultResponse>request("changePasswordOrID",
                params("USUS_KY", userKey, "USUS_ID", userID, "USUS_PWD", password), ResultResponse.class, true), subscriber);
    }

    // ---- 查询：保单、责任、余额、手册、理赔 ----

    /**
     * 被保人的保单
     */
    @SuppressWarnings("unchecked")
    public void getPolicyInfo(Subscriber<List<TPolicyInfo>> subscriber, String memeKy) {
        // The query methods that follow share one shape: request with the code check, then a
        // mapper that pulls the list or text out of the typed response.
        Observable<PolicyInfoResponse> observable = request("getPolicyInfo", params("MEME_KY", memeKy), PolicyInfoResponse.class, true);
        toSubscribe(observable.map(PolicyInfoMapper.get()), subscriber);
    }

    /**
     * Static, so the mapper needs no instance. The list is passed on exactly as parsed.
     */
    static List<TPolicyInfo> mapPolicyInfo(PolicyInfoResponse response) {
        return response.getPolicyList();
    }

    /**
     * 被保人的理赔
     */
    @SuppressWarnings("unchecked")
    public void getClaimInfo(Subscriber<List<TClaimInfo>> subscriber, String memeKy) {
        Observable<ClaimListResponse> observable = request("getClaimInfo", params("MEME_KY", memeKy), ClaimListResponse.class, true);
        toSubscribe(observable.map(ClaimInfoMapper.get()), subscriber);
    }

    static List<TClaimInfo> mapClaimInfo(ClaimListResponse response) {
        return response.getClaimList();
    }

    /**
     * The New variants here and for the duty, invoice and image queries parse the same response
     * types as the originals. Only the method name sent differs.
     */
    @SuppressWarnings("unchecked")
    public void getClaimInfoNew(Subscriber<List<TClaimInfo>> subscriber, String memeKy) {
        Observable<ClaimListResponse> observable = request("getClaimInfoNew", params("MEME_KY", memeKy), ClaimListResponse.class, true);
        toSubscribe(observable.map(ClaimInfoNewMapper.get()), subscriber);
    }

    static List<TClaimInfo> mapClaimInfoNew(ClaimListResponse response) {
        return response.getClaimList();
    }

    /**
     * 保单（险种计划）的责任
     */
    @SuppressWarnings("unchecked")
    public void getDutyInfo(Subscriber<List<TDutybaseInfo>> subscriber, String policyId, String planCode) {
        Observable<DutyListResponse> observable = request("getDutyInfo",
                params("PLPL_ID", policyId, "SYSV_PSPS_PLAN_CODE", planCode), DutyListResponse.class, true);
        toSubscribe(observable.map(DutyInfoMapper.get()), subscriber);
    }

    static List<TDutybaseInfo> mapDutyInfo(DutyListResponse response) {
        return response.getDutyList();
    }

    @SuppressWarnings("unchecked")
    public void getDutyInfoNew(Subscriber<List<TDutybaseInfo>> subscriber, String policyId, String planCode) {
        Observable<DutyListResponse> observable = request("getDutyInfoNew",
                params("PLPL_ID", policyId, "SYSV_PSPS_PLAN_CODE", planCode), DutyListResponse.class, true);
        toSubscribe(observable.map(DutyInfoNewMapper.get()), subscriber);
    }

    static List<TDutybaseInfo> mapDutyInfoNew(DutyListResponse response) {
        return response.getDutyList();
    }

    /**
     * 理赔的发票
     */
    @SuppressWarnings("unchecked")
    public void getClivInfo(Subscriber<List<TClivbaseInfo>> subscriber, String climId) {
        Observable<ClivListResponse> observable = request("getClivInfo", params("CLIM_ID", climId), ClivListResponse.class, true);
        toSubscribe(observable.map(ClivInfoMapper.get()), subscriber);
    }

    static List<TClivbaseInfo> mapClivInfo(ClivListResponse response) {
        return response.getClivList();
    }

    @SuppressWarnings("unchecked")
    public void getClivInfoNew(Subscriber<List<TClivbaseInfo>> subscriber, String climId) {
        Observable<ClivListResponse> observable = request("getClivInfoNew", params("CLIM_ID", climId), ClivListResponse.class, true);
        toSubscribe(observable.map(ClivInfoNewMapper.get()), subscriber);
    }

    static List<TClivbaseInfo> mapClivInfoNew(ClivListResponse response) {
        return response.getClivList();
    }

    /**
     * 理赔的影像：图片地址
     */
    @SuppressWarnings("unchecked")
    public void getImgInfo(Subscriber<List<String>> subscriber, String climId) {
        Observable<ImageListResponse> observable = request("getImgInfo", params("CLIM_ID", climId), ImageListResponse.class, true);
        toSubscribe(observable.map(ImgInfoMapper.get()), subscriber);
    }

    static List<String> mapImgInfo(ImageListResponse response) {
        return response.getImageList();
    }

    @SuppressWarnings("unchecked")
    public void getImgInfoNew(Subscriber<List<String>> subscriber, String climId) {
        Observable<ImageListResponse> observable = request("getImgInfoNew", params("CLIM_ID", climId), ImageListResponse.class, true);
        toSubscribe(observable.map(ImgInfoNewMapper.get()), subscriber);
    }

    static List<String> mapImgInfoNew(ImageListResponse response) {
        return response.getImageList();
    }

    /**
     * 保单（险种计划）的责任说明
     */
    @SuppressWarnings("unchecked")
    public void getDutyDescInfo(Subscriber<String> subscriber, String policyId, String planCode) {
        Observable<DutyDescResponse> observable = request("getDutyDescInfo",
                params("PLPL_ID", policyId, "SYSV_PSPS_PLAN_CODE", planCode), DutyDescResponse.class, true);
        toSubscribe(observable.map(DutyDescInfoMapper.get()), subscriber);
    }

    static String mapDutyDescInfo(DutyDescResponse response) {
        return response.getDutyDesc();
    }

    /**
     * 余额；没有账户时为 null
     */
    public void getRBSAccount(Subscriber<RBSAmount> subscriber, String certNum, String memeKy, String gpgpKy) {
        // RxJava 1 lets map emit null, so a missing Data reaches onNext as null rather than as an
        // error.
        Observable<CommonResponse<RBSAmount>> observable = request("getRBSAccount",
                params("MEME_CERT_ID_NUM", certNum, "MEME_KY", memeKy, "GPGP_KY", gpgpKy), RBS_RESPONSE, true);
        toSubscribe(observable.map(new Func1<CommonResponse<RBSAmount>, RBSAmount>() {
            @Override
            public RBSAmount call(CommonResponse<RBSAmount> response) {
                return response.getData();
            }
        }), subscriber);
    }

    /**
     * 保险手册：接口给出文件地址，下载后写到 target
     */
    public void getDownloadFile(Subscriber<File> subscriber, String policyId, final String target) {
        // Two requests in sequence. The first returns a path in Data and is checked for a zero
        // code. flatMap then fetches the file itself.
        Observable<CommonResponse<String>> observable = request("getDownloadFile", params("PLPL_ID", policyId), STRING_RESPONSE, true);
        toSubscribe(observable.flatMap(new Func1<CommonResponse<String>, Observable<File>>() {
            @Override
            public Observable<File> call(final CommonResponse<String> response) {
                // flatMap subscribes this inner callable on the thread that delivered the first
                // reply. That is the io thread, because observeOn sits after flatMap, so the
                // download also stays off the main thread.
                return Observable.fromCallable(new Callable<File>() {
                    @Override
                    public File call() throws Exception {
                        // The path in Data is appended to the base URL, not to the api URL. The
                        // download is a plain GET with no envelope or token.
                        Request request = new Request.Builder().url(AppContext.getInstance().getHttpUrl() + response.getData()).build();
                        try (Response download = client.newCall(request).execute()) {
                            if (!download.isSuccessful()) {
                                throw new IOException("HTTP " + download.code());
                            }
                            // The whole file is held in memory and then written in one call. Any
                            // file already at target is overwritten.
                            byte[] bytes = download.body().bytes();
                            // The stream is closed before returning, so the File handed to onNext
                            // is fully written.
                            try (FileOutputStream out = new FileOutputStream(target)) {
                                out.write(bytes);
                            }
                            return new File(target);
                        }
                    }
                });
            }
        }), subscriber);
    }

    // ---- 健康杂志 ----
    private static final Type MAGAZINE_TYPES_RESPONSE = new TypeReference<CommonResponse<List<MagazineType>>>() {
    }.getType();
    /**
     * Tokens for the journal calls. The category list and the issue list differ only in their Data
     * element type.
     */
    private static final Type MAGAZINES_RESPONSE = new TypeReference<CommonResponse<List<Magazine>>>() {
    }.getType();

    public void getMagazineTypeList(Subscriber<List<MagazineType>> subscriber) {
        requestMagazines(subscriber, "getMagazineTypeList", params(), MAGAZINE_TYPES_RESPONSE);
    }

    /**
     * 一个类别的各期，新的在前
     */
    public void getMagazineList(Subscriber<List<Magazine>> subscriber, String typeID) {
        requestMagazines(subscriber, "getMagazineList", params("TYPE_ID", typeID), MAGAZINES_RESPONSE);
    }

    /**
     * 标题含关键字的各期，新的在前
     */
    public void searchMagazine(Subscriber<List<Magazine>> subscriber, String keyword) {
        requestMagazines(subscriber, "searchMagazine", params("KEYWORD", keyword), MAGAZINES_RESPONSE);
    }

    /**
     * Behaves like requestData: parse with the code check, then emit Data. T is tied to type only
     * by the caller.
     */
    private <T> void requestMagazines(Subscriber<List<T>> subscriber, String method, HashMap<String, String> params, Type type) {
        Observable<CommonResponse<List<T>>> observable = request(method, params, type, true);
        toSubscribe(observable.map(new Func1<CommonResponse<List<T>>, List<T>>() {
            @Override
            public List<T> call(CommonResponse<List<T>> response) {
                return response.getData();
            }
        }), subscriber);
    }

    // ---- 理赔报案、影像、签名、领款账户 ----

    /**
     * 本人的报案（刷新列表用）
     */
    public void getReportList(Subscriber<List<TReportCaseInfo>> subscriber) {
        Observable<ReportListResponse> observable = request("getReportList", params(), ReportListResponse.class, true);
        toSubscribe(observable.map(ReportListMapper.get()), subscriber);
    }

    static List<TReportCaseInfo> mapReportList(ReportListResponse response) {
        // A missing Data becomes an empty list, so list screens can bind the result without a null
        // check.
        return response.getData() == null ? new ArrayList<TReportCaseInfo>() : response.getData();
    }

    /**
     * 本人的报案及本公司的报案字典（案件类型、方案、标签）
     */
    public void getReportListNew(Subscriber<ReportListResponse> subscriber) {
        Observable<ReportListResponse> observable = request("getReportListNew", params(), ReportListResponse.class, true);
        toSubscribe(observable.map(ReportListNewMapper.get()), subscriber);
    }

    /**
     * Changes and returns the same response object. Data goes through mapReportList and a missing
     * field config becomes an empty list, so the subscriber gets both as non-null.
     */
    static ReportListResponse mapReportListNew(ReportListResponse response) {
        response.setData(mapReportList(response));
        if (response.getFieldConfig() == null) {
            response.setFieldConfig(new ArrayList<TFieldConfig>());
        }
        return response;
    }

    /**
     * 新建（无 REPT_KY）或修改报案，返回服务端保存后的案件
     */
    public void saveReport(Subscriber<TReportCaseInfo> subscriber, TReportCaseInfo caseInfo) {
        // Parameters come from fields(), so every non-null String field of caseInfo is sent under
        // its own field name.
        requestData(subscriber, "saveReport", fields(caseInfo), REPORT_RESPONSE);
    }

    /**
     * Same reflective parameters as saveReport, parsed into the other case model.
     */
    public void saveYDReport(Subscriber<YDReportCaseInfo> subscriber, YDReportCaseInfo caseInfo) {
        requestData(subscriber, "saveYDReport", fields(caseInfo), YD_REPORT_RESPONSE);
    }

    /**
     * 按报案流水号取完整的案件
     */
    public void getScheduleReport(Subscriber<YDReportCaseInfo> subscriber, String reptKy) {
        requestData(subscriber, "getScheduleReport", params("REPT_KY", reptKy), YD_REPORT_RESPONSE);
    }

    /**
     * 删除未完成报案；调用方自己读 ResultCode
     */
    public void deleteReport(Subscriber<ResultResponse> subscriber, String reptKy) {
        // Code check off: a refused delete arrives in onNext with its non-zero ResultCode rather
        // than in onError.
        toSubscribe(this.<ResultResponse>request("deleteReport", params("REPT_KY", reptKy), ResultResponse.class, false), subscriber);
    }

    /**
     * 删除初审未通过的报案；调用方自己读 ResultCode
     */
    public void deleteFailedReport(Subscriber<ResultResponse> subscriber, String reptKy) {
        toSubscribe(this.<ResultResponse>request("deleteFailedReport", params("REPT_KY", reptKy), ResultResponse.class, false), subscriber);
    }

    public void getReportProgress(Subscriber<List<TReportProgress>> subscriber, String reptKy) {
        requestData(subscriber, "getReportProgress", params("REPT_KY", reptKy), PROGRESS_RESPONSE);
    }

    /**
     * 提交报案，返回带确认信息（REPT_CONFIRM_DESC）的案件
     */
    public void submitReport(Subscriber<TReportCaseInfo> subscriber, String reptKy) {
        requestData(subscriber, "submitReport", params("REPT_KY", reptKy), REPORT_RESPONSE);
    }

    public void getReportImages(Subscriber<List<TReportImage>> subscriber, String reptKy) {
        requestData(subscriber, "getReportImages", params("REPT_KY", reptKy), IMAGES_RESPONSE);
    }

    /**
     * 上传一张报案影像；返回的 Observable 由调用方订阅
     */
    public Observable<TReportImage> uploadReportImage(UploadSection section, ProgressListener listener) {
        // The returned Observable has no schedulers, and the upload blocks on whichever thread
        // subscribes. The caller must choose the io scheduler and the main-thread delivery itself.
        return upload("uploadReportImage", section, listener);
    }

    /**
     * 上传签名：带案件时为该报案的授权签名，否则为本人签署的告知书
     */
    public Observable<TReportImage> uploadSignImage(UploadSection section, ProgressListener listener) {
        // Same multipart path as uploadReportImage. Only the method name sent differs, and REPT_KY
        // is added only when the section has a case.
        return upload("uploadSignImage", section, listener);
    }

    public void deleteReportImage(Subscriber<ResultResponse> subscriber, String imgKy) {
        toSubscribe(this.<ResultResponse>request("deleteReportImage", params("IMG_KY", imgKy), ResultResponse.class, true), subscriber);
    }

    /**
     * Sends no COMP_ID. The overload below sends the same method with a company filter.
     */
    public void getBankList(Subscriber<List<TBank>> subscriber) {
        requestData(subscriber, "getBankList", params(), BANKS_RESPONSE);
    }

    /**
     * 某公司可选的银行
     */
    public void getBankList(Subscriber<List<TBank>> subscriber, String compId) {
        requestData(subscriber, "getBankList", params("COMP_ID", compId), BANKS_RESPONSE);
    }

    /**
     * 本人的领款账户
     */
    public void getAccountList(Subscriber<List<TUserReportConfigInfo>> subscriber) {
        requestData(subscriber, "getAccountList", params(), ACCOUNTS_RESPONSE);
    }

    /**
     * 新增（无 CON_KY）或修改领款账户
     */
    public void saveAccount(Subscriber<TUserReportConfigInfo> subscriber, TUserReportConfigInfo account) {
        // As with saveReport, the parameters are the non-null String fields of account.
        requestData(subscriber, "saveAccount", fields(account), ACCOUNT_RESPONSE);
    }

    /**
     * These tokens are declared after the methods that use them. Static initialisation still sets
     * them when the class loads, before any call can run.
     */
    private static final Type REPORT_RESPONSE = new TypeReference<CommonResponse<TReportCaseInfo>>() {
    }.getType();
    private static final Type YD_REPORT_RESPONSE = new TypeReference<CommonResponse<YDReportCaseInfo>>() {
    }.getType();
    private static final Type PROGRESS_RESPONSE = new TypeReference<CommonResponse<List<TReportProgress>>>() {
    }.getType();
    private static final Type IMAGES_RESPONSE = new TypeReference<CommonResponse<List<TReportImage>>>() {
    }.getType();
    private static final Type IMAGE_RESPONSE = new TypeReference<CommonResponse<TReportImage>>() {
    }.getType();
    private static final Type BANKS_RESPONSE = new TypeReference<CommonResponse<List<TBank>>>() {
    }.getType();
    private static final Type ACCOUNTS_RESPONSE = new TypeReference<CommonResponse<List<TUserReportConfigInfo>>>() {
    }.getType();
    private static final Type ACCOUNT_RESPONSE = new TypeReference<CommonResponse<TUserReportConfigInfo>>() {
    }.getType();

    /**
     * 请求并把 Data 交给订阅者
     */
    private <T> void requestData(Subscriber<T> subscriber, String method, HashMap<String, String> params, Type type) {
        // type must be a CommonResponse token whose Data matches T. The compiler cannot check this
        // pairing, because a Type value carries no generic link to T.
        Observable<CommonResponse<T>> observable = request(method, params, type, true);
        toSubscribe(observable.map(new Func1<CommonResponse<T>, T>() {
            @Override
            public T call(CommonResponse<T> response) {
                return response.getData();
            }
        }), subscriber);
    }

    /**
     * 模型的各个非空字段，各作一个参数
     */
    private static HashMap<String, String> fields(Object bean) {
        // Walks only the fields declared on the bean's own class, not inherited ones. Static and
        // non-String fields are skipped, so numbers and nested objects are never sent. Example: a
        // bean with REPT_KY = "A1", REPT_NAME = null and an int count gives {REPT_KY=A1}.
        HashMap<String, String> map = new HashMap<>();
        for (Field field : bean.getClass().getDeclaredFields()) {
            if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
                // Lets the read succeed for fields that are not public.
                field.setAccessible(true);
                try {
                    Object value = field.get(bean);
                    // Dropping nulls means an unset key such as REPT_KY is not sent at all. That
                    // absence is what marks a new record in saveReport and saveAccount.
                    if (value != null) {
                        map.put(field.getName(), (String) value);
                    }
                } catch (IllegalAccessException e) {
                    // Wrapped unchecked so the reflective read fits inside a method that declares
                    // no checked exceptions.
                    throw new IllegalStateException(e);
                }
            }
        }
        return map;
    }

    /**
     * 以 multipart 上传影像文件：信封的 m、p 两个字段加文件，写出进度报告给 listener
     */
    private Observable<TReportImage> upload(final String method, final UploadSection section, final ProgressListener listener) {
        return Observable.fromCallable(new Callable<TReportImage>() {
            @Override
            public TReportImage call() throws Exception {
                // IMG_TYPE, IMG_TYPE_CODE and IMG_NAME are read from the section at subscription
                // time. REPT_KY is added only when the section is tied to a case.
                HashMap<String, String> params = params("IMG_TYPE", section.getImgType(), "IMG_TYPE_CODE", section.getImgTypeCode(),
                        "IMG_NAME", section.getImageName());
                if (section.getCaseInfo() != null) {
                    params.put("REPT_KY", section.getCaseInfo().getREPT_KY());
                }
                // The same envelope that request builds, but here its m and p go into separate
                // form fields instead of a JSON body.
                Entity entity = EncryptUtils.encryptAPI(token, BuildConfig.VERSION_NAME, method, params);
                File file = new File(section.getImagePath());
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("m", entity.getM())
                        .addFormDataPart("p", entity.getP())
                        .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                        .build();
                // Wrapping the multipart body in ProgressRequestBody is what connects listener to
                // the upload.
                Request request = new Request.Builder().url(url()).post(new ProgressRequestBody(body, listener)).build();
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Always code-checked here, unlike request. Data is the saved image record.
                    CommonResponse<TReportImage> result = JSON.parseObject(response.body().string(), IMAGE_RESPONSE);
                    if (result.getResult().getResultCode() != 0) {
                        throw new ApiException(result.getResult().getResultCode(), result.getResult().getResultDesc());
                    }
                    return result.getData();
                }
            }
        });
    }

    // ---- 闪赔 ----

    private static final Type FUND_RESULTS = new TypeReference<CommonResponse<List<FundReportResult>>>() {
    }.getType();
    /**
     * Tokens for the quick-fund calls. Each one pairs with exactly one method below.
     */
    private static final Type BANK_INFO = new TypeReference<CommonResponse<TBankInfo>>() {
    }.getType();
    private static final Type ACCOUNT_CONFIG = new TypeReference<CommonResponse<TUserReportConfigInfo>>() {
    }.getType();
    private static final Type INVOICE = new TypeReference<CommonResponse<TInvoiceInfo>>() {
    }.getType();
    private static final Type INVOICES = new TypeReference<CommonResponse<List<TInvoiceInfo>>>() {
    }.getType();
    private static final Type INVOICE_SPECIFY = new TypeReference<CommonResponse<InvoiceSpecify>>() {
    }.getType();

    /** 闪赔案件各发票的赔付结果 */
    public void getFundReportResult(Subscriber<List<FundReportResult>> subscriber, String reptId) {
        requestData(subscriber, "getFundReportResult", params("REPT_ID", reptId), FUND_RESULTS);
    }

    /** 被保险人的领款账户（按成员主键，无主键时按姓名与证件号）；没有时为 null */
    public void getBankInfoNew(Subscriber<TBankInfo> subscriber, String memeName, String memeCertId, String compId, String memeKy) {
        // All four values are always sent. Any that are null go into the map as null.
        requestData(subscriber, "getBankInfoNew", params("MEME_NAME", memeName, "MEME_CERT_ID", memeCertId,
                "COMP_ID", compId, "MEME_KY", memeKy), BANK_INFO);
    }

    /** 当前用户的默认领款账户；没有时为 null */
    public void getDefaultAccountConfigNew(Subscriber<TUserReportConfigInfo> subscriber) {
        requestData(subscriber, "getDefaultAccountConfigNew", params(), ACCOUNT_CONFIG);
    }

    /** 查验发票并录入案件：inputType 为 Scanned 或 Manual */
    public void saveInvoice(Subscriber<TInvoiceInfo> subscriber, String reptKy, String inputType, String fpdm,
                            String fphm, String kprq, String amount, String checkCode) {
        // The code, number, date, amount and check code of the invoice are passed as given. No
        // formatting happens here.
        requestData(subscriber, "saveInvoice", params("REPT_KY", reptKy, "INPUT_TYPE", inputType, "RES_FPDM", fpdm,
                "RES_FPHM", fphm, "RES_KPRQ", kprq, "RES_GOODSAMOUNT", amount, "RES_CODE", checkCode), INVOICE);
    }

    /** 案件已录入的发票 */
    public void getInvoiceList(Subscriber<List<TInvoiceInfo>> subscriber, String reptKy) {
        requestData(subscriber, "getInvoiceList", params("REPT_KY", reptKy), INVOICES);
    }

    /** 发票的货物明细与拒赔信息 */
    public void getInvoiceSpecify(Subscriber<InvoiceSpecify> subscriber, String clivKy) {
        requestData(subscriber, "getInvoiceSpecify", params("CLIV_KY", clivKy), INVOICE_SPECIFY);
    }

    // ---- 批次 ----

    private static final Type BATCH_LIST = new TypeReference<CommonResponse<List<TBatchInfo>>>() {
    }.getType();
    private static final Type BATCH = new TypeReference<CommonResponse<TBatchInfo>>() {
    }.getType();
    private static final Type GROUP_LIST = new TypeReference<CommonResponse<List<TGroupInfo>>>() {
    }.getType();
    private static final Type BATCH_REPORT_LIST = new TypeReference<CommonResponse<List<TReportCaseInfo>>>() {
    }.getType();
    private static final Type MEMBER_LIST = new TypeReference<CommonResponse<List<TMemberInfo>>>() {
    }.getType();

    /**
     * 当前用户所属公司的批次，新登记的在前
     */
    public void getBatchList(Subscriber<List<TBatchInfo>> subscriber) {
        requestData(subscriber, "getBatchList", params(), BATCH_LIST);
    }

    /**
     * 按团体名称（包含）或客户号查询团体
     */
    public void searchGroup(Subscriber<List<TGroupInfo>> subscriber, String groupName, String clientNo) {
        requestData(subscriber, "searchGroup", params("GPGP_NAME", groupName, "GPGP_ID", clientNo), GROUP_LIST);
    }

    /**
     * 登记批次，返回服务端生成批次号后的批次
     */
    public void addBatch(Subscriber<TBatchInfo> subscriber, String groupKey, String claimCount, String paperCount,
                         String seqCount, String scanCity, String comment, String uploadType) {
        // Counts are passed as strings, unchanged. uploadType is sent under the CREATE_COMMENT
        // key.
        requestData(subscriber, "addBatch", params("GPGP_KY", groupKey, "CLBC_ORI_CLAIM_CNT", claimCount,
                "CLBC_ORI_PAPER_CNT", paperCount, "CLBC_SEQ_CNT", seqCount, "SCAN_CITY", scanCity,
                "CLBC_COMMENT", comment, "CREATE_COMMENT", uploadType), BATCH);
    }

    /**
     * 确认批次；调用方自己读结果码
     */
    public void confirmBatch(Subscriber<HttpResult> subscriber, String clbcKy) {
        // Code check off, and the reply is mapped to its inner HttpResult, so both success and
        // refusal come through onNext.
        Observable<ResultResponse> observable = request("confirmBatch", params("CLBC_KY", clbcKy), ResultResponse.class, false);
        toSubscribe(observable.map(new Func1<ResultResponse, HttpResult>() {
            @Override
            public HttpResult call(ResultResponse response) {
                return response.getResult();
            }
        }), subscriber);
    }

    public void getBatchReportList(Subscriber<List<TReportCaseInfo>> subscriber, String clbcKy) {
        requestData(subscriber, "getBatchReportList", params("CLBC_KY", clbcKy), BATCH_REPORT_LIST);
    }

    /**
     * 申请人（被保险人本人）名下的成员
     */
    public void searchMember(Subscriber<List<TMemberInfo>> subscriber, String applyName, String applyCertNo) {
        requestData(subscriber, "searchMember", params("APPLY_NAME", applyName, "APPLY_CERT_NO", applyCertNo), MEMBER_LIST);
    }

    // ---- 更多：退出、注销、修改密码、更新 ----

    /**
     * 退出登录：结束登录日志 SYSV_KY 的会话
     */
    public void logout(Subscriber<CommonResponse<TUserInfo>> subscriber, String logKey) {
        // Code check off, and the full response is emitted, so a failed logout reaches the caller
        // as a value carrying its ResultCode.
        Observable<CommonResponse<TUserInfo>> observable = request("logout", params("SYSV_KY", logKey), USER_RESPONSE, false);
        toSubscribe(observable, subscriber);
    }

    /**
     * 注销用户
     */
    public void userLogout(Subscriber<HttpResult> subscriber, String userKey, String userID) {
        // Like confirmBatch: no code check, and only the HttpResult part reaches the subscriber.
        toSubscribe(this.<ResultResponse>request("userLogout", params("USUS_KY", userKey, "USUS_ID", userID), ResultResponse.class, false)
                .map(new Func1<ResultResponse, HttpResult>() {
                    @Override
                    public HttpResult call(ResultResponse response) {
                        return response.getResult();
                    }
                }), subscriber);
    }

    /**
     * Unlike logout, the code is checked, so a refusal reaches onError as an ApiException.
     */
    public void changePassword(Subscriber<ResultResponse> subscriber, String userKey, String oldPassword, String newPassword) {
        toSubscribe(this.<ResultResponse>request("changePassword",
                params("USUS_KY", userKey, "OLD_PWD", oldPassword, "USUS_PWD", newPassword), ResultResponse.class, true), subscriber);
    }

    public void getChatList(Subscriber<List<TChatInfo>> subscriber, String userKey, String type) {
        // The type token is built on each call here rather than held in a static field. It still
        // describes a CommonResponse whose Data is a chat list.
        requestData(subscriber, "getChatList", params("USUS_KY", userKey, "TYPE", type),
                new TypeReference<CommonResponse<List<TChatInfo>>>() {
                }.getType());
    }

    /**
     * 最新版本：VERSION_CODE、VERSION_NAME、DOWNLOAD_URL
     */
    public void getVersion(Subscriber<TVersionInfo> subscriber) {
        requestData(subscriber, "getVersion", params(), new TypeReference<CommonResponse<TVersionInfo>>() {
        }.getType());
    }

    // ---- 药店直付 ----
    private static final Type TPY_ACCOUNT_RESPONSE = new TypeReference<CommonResponse<TpyAccount>>() {
    }.getType();
    private static final Type TPY_TRANS_RESPONSE = new TypeReference<CommonResponse<List<TpyTrans>>>() {
    }.getType();
    private static final Type REGISTER_RESPONSE = new TypeReference<CommonResponse<PharmacyRegisterInfo>>() {
    }.getType();

    /**
     * 当前用户的直付账户余额
     */
    public void queryTpyAccount(Subscriber<TpyAccount> subscriber) {
        requestData(subscriber, "queryTpyAccount", params(), TPY_ACCOUNT_RESPONSE);
    }

    /**
     * 当前用户在合作药店的交易，新的在前
     */
    public void queryTpyTrans(Subscriber<List<TpyTrans>> subscriber) {
        requestData(subscriber, "queryTpyTrans", params(), TPY_TRANS_RESPONSE);
    }

    /**
     * 以 multipart 上传签名与手机号，登记直付激活；返回签好的授权书图片地址
     */
    public void saveRegister(Subscriber<PharmacyRegisterInfo> subscriber, final String imagePath, final ProgressListener listener,
                             final String phoneNum) {
        // Repeats the upload path with a fixed method and only the phone number as a parameter.
        // Unlike upload, it goes through toSubscribe, so it runs on io and delivers on the main
        // thread.
        toSubscribe(Observable.fromCallable(new Callable<PharmacyRegisterInfo>() {
            @Override
            public PharmacyRegisterInfo call() throws Exception {
                // The token is read when the upload runs, not when this method is called.
                Entity entity = EncryptUtils.encryptAPI(token, BuildConfig.VERSION_NAME, "saveRegister",
                        params("YFZF_MEME_MOBILE_PHONE", phoneNum));
                File file = new File(imagePath);
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("m", entity.getM())
                        .addFormDataPart("p", entity.getP())
                        .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                        .build();
                Request request = new Request.Builder().url(url()).post(new ProgressRequestBody(body, listener)).build();
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Always code-checked, so onNext receives only register info from a zero-code
                    // reply.
                    CommonResponse<PharmacyRegisterInfo> result = JSON.parseObject(response.body().string(), REGISTER_RESPONSE);
                    if (result.getResult().getResultCode() != 0) {
                        throw new ApiException(result.getResult().getResultCode(), result.getResult().getResultDesc());
                    }
                    return result.getData();
                }
            }
        }), subscriber);
    }

    /**
     * 确认授权书，激活直付；结果说明在 Result 的 ResultDesc 中
     */
    public void confirmRegister(Subscriber<PharmacyRegisterResult> subscriber, String phoneNum) {
        // PharmacyRegisterResult is parsed directly as the response type, which the bound on
        // request requires to extend ResultResponse. A non-zero code arrives as an ApiException.
        toSubscribe(this.<PharmacyRegisterResult>request("confirmRegister",
                params("YFZF_MEME_MOBILE_PHONE", phoneNum), PharmacyRegisterResult.class, true), subscriber);
    }

    /**
     * 复华的激活确认，remark 为附言
     */
    public void confirmRegister_FH(Subscriber<PharmacyRegisterResult> subscriber, String phoneNum, String remark) {
        // Same as confirmRegister, plus a REMARK parameter.
        toSubscribe(this.<PharmacyRegisterResult>request("confirmRegister_FH",
                params("YFZF_MEME_MOBILE_PHONE", phoneNum, "REMARK", remark), PharmacyRegisterResult.class, true), subscriber);
    }
}
