package com.galdador.ehealth.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.galdador.ehealth.BuildConfig;
import com.galdador.ehealth.app.AppContext;
import com.galdador.ehealth.response.CommonResponse;
import com.galdador.ehealth.response.HttpResult;
import com.galdador.ehealth.response.LoginResponse;
import com.galdador.ehealth.response.ResultResponse;
import com.galdador.model.TBatchInfo;
import com.galdador.model.TGroupInfo;
import com.galdador.model.TMemberInfo;
import com.galdador.model.TReportCaseInfo;
import com.galdador.model.TUserInfo;
import com.galdador.utils.EncryptUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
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
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static final Type USER_RESPONSE = new TypeReference<CommonResponse<TUserInfo>>() {
    }.getType();
    private static AppApi instance;

    private final OkHttpClient client = new OkHttpClient();
    private String token = "";

    public static AppApi getInstance() {
        if (instance == null) {
            instance = new AppApi();
        }
        return instance;
    }

    private String url() {
        return AppContext.getInstance().getHttpUrl() + "api";
    }

    /**
     * 发送请求并解析为 type；check 为 true 时 ResultCode 不为 0 即作为错误交给订阅者
     */
    private <T extends ResultResponse> Observable<T> request(final String method, final HashMap<String, String> params,
                                                             final Type type, final boolean check) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                String body = JSON.toJSONString(EncryptUtils.encryptAPI(token, BuildConfig.VERSION_NAME, method, params));
                Request request = new Request.Builder().url(url()).post(RequestBody.create(JSON_TYPE, body)).build();
                try (Response response = client.newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    T result = JSON.parseObject(response.body().string(), type);
                    if (check && result.getResult().getResultCode() != 0) {
                        throw new ApiException(result.getResult().getResultCode(), result.getResult().getResultDesc());
                    }
                    return result;
                }
            }
        });
    }

    private <T> void toSubscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private static HashMap<String, String> params(String... keyValues) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private void requestUser(Subscriber<TUserInfo> subscriber, String method, HashMap<String, String> params) {
        Observable<CommonResponse<TUserInfo>> observable = request(method, params, USER_RESPONSE, true);
        toSubscribe(observable.map(new Func1<CommonResponse<TUserInfo>, TUserInfo>() {
            @Override
            public TUserInfo call(CommonResponse<TUserInfo> response) {
                return response.getData();
            }
        }), subscriber);
    }

    /**
     * 登录：保存令牌与登录配置
     */
    @SuppressWarnings("unchecked")
    public void loginNew(Subscriber<TUserInfo> subscriber, String userID, String password) {
        Observable<LoginResponse> observable = request("loginNew", params("USUS_ID", userID, "USUS_PWD", password), LoginResponse.class, true);
        toSubscribe(observable.map(AppApi$$Lambda$2.lambdaFactory$(this)), subscriber);
    }

    TUserInfo _lambda$loginNew$1(LoginResponse response) {
        token = response.getToken();
        AppContext.getInstance().setAppConfig(response);
        return response.getUserInfo();
    }

    public void registerCheck(Subscriber<TUserInfo> subscriber, String name, String certNo) {
        requestUser(subscriber, "registerCheck", params("USUS_NAME", name, "USUS_CERT_NO", certNo));
    }

    public void register(Subscriber<TUserInfo> subscriber, TUserInfo user) {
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

    public void changePasswordOrID(Subscriber<ResultResponse> subscriber, String userKey, String userID, String password) {
        toSubscribe(this.<ResultResponse>request("changePasswordOrID",
                params("USUS_KY", userKey, "USUS_ID", userID, "USUS_PWD", password), ResultResponse.class, true), subscriber);
    }

    // ---- 查询：保单、责任、余额、手册、理赔 ----

    // ---- 健康杂志 ----

    // ---- 理赔报案、影像、签名、领款账户 ----

    // ---- 闪赔 ----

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
     * 发送请求并把 Data 交给订阅者
     */
    private <T> void requestBatchData(Subscriber<T> subscriber, String method, HashMap<String, String> params, Type type) {
        Observable<CommonResponse<T>> observable = request(method, params, type, true);
        toSubscribe(observable.map(new Func1<CommonResponse<T>, T>() {
            @Override
            public T call(CommonResponse<T> response) {
                return response.getData();
            }
        }), subscriber);
    }

    /**
     * 当前用户所属公司的批次，新登记的在前
     */
    public void getBatchList(Subscriber<List<TBatchInfo>> subscriber) {
        requestBatchData(subscriber, "getBatchList", params(), BATCH_LIST);
    }

    /**
     * 按团体名称（包含）或客户号查询团体
     */
    public void searchGroup(Subscriber<List<TGroupInfo>> subscriber, String groupName, String clientNo) {
        requestBatchData(subscriber, "searchGroup", params("GPGP_NAME", groupName, "GPGP_ID", clientNo), GROUP_LIST);
    }

    /**
     * 登记批次，返回服务端生成批次号后的批次
     */
    public void addBatch(Subscriber<TBatchInfo> subscriber, String groupKey, String claimCount, String paperCount,
                         String seqCount, String scanCity, String comment, String uploadType) {
        requestBatchData(subscriber, "addBatch", params("GPGP_KY", groupKey, "CLBC_ORI_CLAIM_CNT", claimCount,
                "CLBC_ORI_PAPER_CNT", paperCount, "CLBC_SEQ_CNT", seqCount, "SCAN_CITY", scanCity,
                "CLBC_COMMENT", comment, "CREATE_COMMENT", uploadType), BATCH);
    }

    /**
     * 确认批次；调用方自己读结果码
     */
    public void confirmBatch(Subscriber<HttpResult> subscriber, String clbcKy) {
        Observable<ResultResponse> observable = request("confirmBatch", params("CLBC_KY", clbcKy), ResultResponse.class, false);
        toSubscribe(observable.map(new Func1<ResultResponse, HttpResult>() {
            @Override
            public HttpResult call(ResultResponse response) {
                return response.getResult();
            }
        }), subscriber);
    }

    public void getBatchReportList(Subscriber<List<TReportCaseInfo>> subscriber, String clbcKy) {
        requestBatchData(subscriber, "getBatchReportList", params("CLBC_KY", clbcKy), BATCH_REPORT_LIST);
    }

    /**
     * 申请人（被保险人本人）名下的成员
     */
    public void searchMember(Subscriber<List<TMemberInfo>> subscriber, String applyName, String applyCertNo) {
        requestBatchData(subscriber, "searchMember", params("APPLY_NAME", applyName, "APPLY_CERT_NO", applyCertNo), MEMBER_LIST);
    }

    // ---- 更多：退出、注销、修改密码、更新 ----

    // ---- 药店直付 ----
}
