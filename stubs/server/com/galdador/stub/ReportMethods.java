// Stands in for the insurer's API server: the claim report methods (reports kept per user with
// keys, queue codes and a progress log; their images and signatures; submission; payee accounts
// and banks; the company's report dictionary) on the "reports", "reportProgress", "reportImages",
// "accounts", "banks" and "fieldConfigs" tables of the Store (seeded from seed-reports.json).
package com.galdador.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ReportMethods {
    /** What the queue codes the app moves a report to mean; the app shows QUEUE_DESC. */
    private static final Map<String, String> QUEUES = new HashMap<>();
    /** Fields the server sets itself; a client's values for them are ignored. */
    private static final Set<String> PROTECTED = new HashSet<>(Arrays.asList("REPT_KY", "REPT_ID", "USUS_KY",
            "QUEUE_CODE", "QUEUE_DESC", "REPT_CREATE_DT", "REPT_CREATE_USER", "REPT_REVIEW_COMMENT",
            "REPT_CONFIRM_DESC"));
    private static final String[] ACCOUNT_FIELDS = {"BANK_CODE", "BANK_NAME", "BANK_SITE", "ACCOUNT_NAME",
            "ACCOUNT_NO", "PHONE_NUM", "ADDRESS", "ZIP_CODE", "EMAIL", "CARD_HOLDER_CERT_ID"};

    static {
        QUEUES.put("Q1001", "未完成");
        QUEUES.put("Q1011", "已报案");
        QUEUES.put("Q1041", "已取消");
    }

    private ReportMethods() {
    }

    public static void register(StubServer server) {
        server.register("getReportList", c -> Call.data(reports(c)));
        server.register("getReportListNew", c -> Call.data(reports(c))
                .fluentPut("FieldConfig", copies(c.store().findAll("fieldConfigs", "COMP_ID", c.store().compId()))));
        server.register("saveReport", ReportMethods::saveReport);
        server.register("saveYDReport", ReportMethods::saveReport);
        server.register("getScheduleReport", c -> Call.data(UserMethods.copy(ownReport(c))));
        server.register("deleteReport", ReportMethods::deleteReport);
        server.register("deleteFailedReport", ReportMethods::deleteFailedReport);
        server.register("getReportProgress", c -> Call.data(copies(c.store().findAll("reportProgress", "REPT_KY",
                ownReport(c).getString("REPT_KY")))));
        server.register("submitReport", ReportMethods::submitReport);
        server.register("getReportImages", ReportMethods::getReportImages);
        server.register("uploadReportImage", ReportMethods::uploadReportImage);
        server.register("uploadSignImage", ReportMethods::uploadSignImage);
        server.register("deleteReportImage", ReportMethods::deleteReportImage);
        server.register("getBankList", ReportMethods::getBankList);
        server.register("getAccountList", c -> Call.data(copies(c.store().findAll("accounts", "USUS_KY",
                c.user().getString("USUS_KY")))));
        server.register("saveAccount", ReportMethods::saveAccount);
    }

    /** The user's reports, newest first. */
    static JSONArray reports(Call c) throws ApiError {
        List<JSONObject> rows = c.store().findAll("reports", "USUS_KY", c.user().getString("USUS_KY"));
        Collections.reverse(rows);
        return copies(rows);
    }

    /** The report named by REPT_KY, which must be the user's (code 2 otherwise). */
    static JSONObject ownReport(Call c) throws ApiError {
        JSONObject report = c.store().find("reports", "REPT_KY", c.required("REPT_KY"));
        if (report == null || !report.getString("USUS_KY").equals(c.user().getString("USUS_KY"))) {
            throw new ApiError(2, "未找到该报案");
        }
        return report;
    }

    /** A new report (no REPT_KY) or changes to a draft or a failed one; QUEUE_CODE Q1041 cancels a failed one. */
    static JSONObject saveReport(Call c) throws ApiError {
        JSONObject user = c.user();
        JSONObject report;
        if (c.param("REPT_KY") == null || c.param("REPT_KY").isEmpty()) {
            c.required("MEME_NAME");
            String key = c.store().nextKey("R");
            report = new JSONObject(true);
            report.put("REPT_KY", key);
            report.put("REPT_ID", "BA" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + key.substring(3));
            report.put("USUS_KY", user.getString("USUS_KY"));
            report.put("COMP_ID", c.store().compId());
            report.put("REPT_CREATE_DT", now());
            report.put("REPT_CREATE_USER", user.getString("USUS_ID"));
            c.store().insert("reports", report);
            move(c.store(), report, "Q1001");
        } else {
            report = ownReport(c);
            String queue = report.getString("QUEUE_CODE");
            if (!"Q1001".equals(queue) && !"Q1031".equals(queue)) {
                throw new ApiError(3, "该报案已提交，不能修改");
            }
            if ("Q1041".equals(c.param("QUEUE_CODE"))) {
                if (!"Q1031".equals(queue)) {
                    throw new ApiError(3, "只有初审未通过的报案可以取消");
                }
                move(c.store(), report, "Q1041");
                return Call.data(UserMethods.copy(report));
            }
            if ("Q1031".equals(queue)) {
                move(c.store(), report, "Q1001");
            }
        }
        for (Map.Entry<String, String> e : c.params().entrySet()) {
            if (!PROTECTED.contains(e.getKey())) {
                report.put(e.getKey(), e.getValue());
            }
        }
        return Call.data(UserMethods.copy(report));
    }

    /** Only a draft (Q1001) goes, or a batch's case already reported (Q1011) before the batch is confirmed. */
    static JSONObject deleteReport(Call c) throws ApiError {
        JSONObject report = ownReport(c);
        String queue = report.getString("QUEUE_CODE");
        boolean batchCase = report.getString("CLBC_KY") != null && !report.getString("CLBC_KY").isEmpty();
        if (!"Q1001".equals(queue) && !("Q1011".equals(queue) && batchCase)) {
            throw new ApiError(3, "该报案不能删除");
        }
        drop(c.store(), report);
        return Call.ok("删除成功");
    }

    /** Only a report that failed the first review (Q1031) goes. */
    static JSONObject deleteFailedReport(Call c) throws ApiError {
        JSONObject report = ownReport(c);
        if (!"Q1031".equals(report.getString("QUEUE_CODE"))) {
            throw new ApiError(3, "只能删除初审未通过的报案");
        }
        drop(c.store(), report);
        return Call.ok("删除成功");
    }

    /** A draft with images (a quick-fund case: invoices), the authorisation signature and a payee account becomes reported (Q1011). */
    static JSONObject submitReport(Call c) throws ApiError {
        JSONObject report = ownReport(c);
        if (!"Q1001".equals(report.getString("QUEUE_CODE"))) {
            throw new ApiError(3, "该报案已提交");
        }
        int images = countImages(c.store(), report);
        boolean signed = false;
        for (JSONObject image : c.store().findAll("reportImages", "REPT_KY", report.getString("REPT_KY"))) {
            signed |= "SIGN".equals(image.getString("IMG_TYPE"));
        }
        // a quick-fund case (闪赔) comes with its invoices instead of images
        boolean invoices = "闪赔".equals(report.getString("CASE_TYPE"))
                && !c.store().findAll("invoices", "REPT_KY", report.getString("REPT_KY")).isEmpty();
        if (images == 0 && !invoices) {
            throw new ApiError(4, "请上传影像资料");
        }
        if (empty(report, "ACCOUNT_NO") || empty(report, "BANK_NAME") || empty(report, "ACCOUNT_NAME")) {
            throw new ApiError(5, "请填写领款账户");
        }
        if (!signed) {
            throw new ApiError(6, "请先完成授权签名");
        }
        move(c.store(), report, "Q1011");
        report.put("REPT_CONFIRM_DESC", "您的报案已提交成功，报案号：<b>" + report.getString("REPT_ID")
                + "</b>，共 " + images + " 张影像，我们将尽快为您处理。" + BatchMethods.progress(c.store(), report));
        return Call.data(UserMethods.copy(report));
    }

    static JSONObject getReportImages(Call c) throws ApiError {
        JSONArray images = new JSONArray();
        for (JSONObject image : c.store().findAll("reportImages", "REPT_KY", ownReport(c).getString("REPT_KY"))) {
            images.add(publicImage(image));
        }
        return Call.data(images);
    }

    /** {REPT_KY, IMG_TYPE, IMG_TYPE_CODE, IMG_NAME} and the file: an image of a draft or failed report. */
    static JSONObject uploadReportImage(Call c) throws ApiError {
        JSONObject report = ownReport(c);
        String queue = report.getString("QUEUE_CODE");
        if (!"Q1001".equals(queue) && !"Q1031".equals(queue)) {
            throw new ApiError(3, "该报案已提交，不能上传影像");
        }
        JSONObject image = storeImage(c, report.getString("REPT_KY"), c.required("IMG_TYPE"));
        countImages(c.store(), report);
        return Call.data(publicImage(image));
    }

    /** A report's authorisation signature (REPT_KY), or without one the user's signed claim notice. */
    static JSONObject uploadSignImage(Call c) throws ApiError {
        JSONObject user = c.user();
        String reptKy = null;
        if (c.param("REPT_KY") != null && !c.param("REPT_KY").isEmpty()) {
            reptKy = ownReport(c).getString("REPT_KY");
        } else {
            user.put("NOTICE_SIGN_FLAG", "Y");
        }
        return Call.data(publicImage(storeImage(c, reptKy, "SIGN")));
    }

    static JSONObject deleteReportImage(Call c) throws ApiError {
        JSONObject image = c.store().find("reportImages", "IMG_KY", c.required("IMG_KY"));
        if (image == null || !c.user().getString("USUS_KY").equals(image.getString("USUS_KY"))) {
            throw new ApiError(2, "未找到该影像");
        }
        JSONObject report = c.store().find("reports", "REPT_KY", image.getString("REPT_KY"));
        if (report != null && !"Q1001".equals(report.getString("QUEUE_CODE")) && !"Q1031".equals(report.getString("QUEUE_CODE"))) {
            throw new ApiError(3, "该报案已提交，不能删除影像");
        }
        c.store().delete("reportImages", "IMG_KY", image.getString("IMG_KY"));
        if (report != null) {
            countImages(c.store(), report);
        }
        return Call.ok("删除成功");
    }

    /** All banks, or with COMP_ID those offered to that company (rows without COMP_ID are offered to all). */
    static JSONObject getBankList(Call c) throws ApiError {
        c.user();
        JSONArray banks = new JSONArray();
        for (JSONObject bank : c.store().rows("banks")) {
            String comp = bank.getString("COMP_ID");
            if (c.param("COMP_ID") == null || comp == null || comp.equals(c.param("COMP_ID"))) {
                banks.add(UserMethods.copy(bank));
            }
        }
        return Call.data(banks);
    }

    /** A new payee account (no CON_KY) or changes to one of the user's. */
    static JSONObject saveAccount(Call c) throws ApiError {
        String ususKy = c.user().getString("USUS_KY");
        c.required("BANK_NAME");
        c.required("ACCOUNT_NAME");
        c.required("ACCOUNT_NO");
        JSONObject account;
        if (c.param("CON_KY") == null || c.param("CON_KY").isEmpty()) {
            account = c.store().insert("accounts", new JSONObject(true)
                    .fluentPut("CON_KY", c.store().nextKey("A")).fluentPut("USUS_KY", ususKy));
        } else {
            account = c.store().find("accounts", "CON_KY", c.param("CON_KY"));
            if (account == null || !ususKy.equals(account.getString("USUS_KY"))) {
                throw new ApiError(2, "未找到该账户");
            }
        }
        for (String field : ACCOUNT_FIELDS) {
            if (c.param(field) != null) {
                account.put(field, c.param(field));
            }
        }
        return Call.data(UserMethods.copy(account));
    }

    /** The bytes of an uploaded image, for GET /Img/KEY. */
    static byte[] image(Store store, String imgKy) {
        JSONObject image = store.find("reportImages", "IMG_KY", imgKy);
        return image == null ? null : Base64.getDecoder().decode(image.getString("IMG_DATA"));
    }

    private static JSONObject storeImage(Call c, String reptKy, String imgType) throws ApiError {
        if (c.file() == null || c.file().length == 0) {
            throw new ApiError(10, "缺少参数：file");
        }
        String key = c.store().nextKey("I");
        return c.store().insert("reportImages", new JSONObject(true)
                .fluentPut("IMG_KY", key)
                .fluentPut("REPT_KY", reptKy)
                .fluentPut("USUS_KY", c.user().getString("USUS_KY"))
                .fluentPut("IMG_TYPE", imgType)
                .fluentPut("IMG_TYPE_CODE", c.param("IMG_TYPE_CODE"))
                .fluentPut("IMG_NAME", c.param("IMG_NAME", c.fileName()))
                .fluentPut("IMG_URL", "Img/" + key)
                .fluentPut("IMG_DATA", Base64.getEncoder().encodeToString(c.file())));
    }

    /** Keeps the report's IMG_COUNT at the number of its images (signatures aside). */
    private static int countImages(Store store, JSONObject report) {
        int images = 0;
        for (JSONObject image : store.findAll("reportImages", "REPT_KY", report.getString("REPT_KY"))) {
            if (!"SIGN".equals(image.getString("IMG_TYPE"))) {
                images++;
            }
        }
        report.put("IMG_COUNT", String.valueOf(images));
        return images;
    }

    private static JSONObject publicImage(JSONObject image) {
        JSONObject copy = UserMethods.copy(image);
        copy.remove("IMG_DATA");
        return copy;
    }

    /** Sets the queue code and logs the step. */
    private static void move(Store store, JSONObject report, String queue) {
        report.put("QUEUE_CODE", queue);
        report.put("QUEUE_DESC", QUEUES.get(queue));
        store.insert("reportProgress", new JSONObject(true)
                .fluentPut("REPT_KY", report.getString("REPT_KY"))
                .fluentPut("QUEUE_CODE", queue)
                .fluentPut("QUEUE_DESC", QUEUES.get(queue))
                .fluentPut("PROGRESS_DT", now()));
    }

    private static void drop(Store store, JSONObject report) {
        String key = report.getString("REPT_KY");
        store.delete("reports", "REPT_KY", key);
        store.delete("reportImages", "REPT_KY", key);
        store.delete("reportProgress", "REPT_KY", key);
        store.delete("invoices", "REPT_KY", key);
    }

    private static boolean empty(JSONObject row, String field) {
        return row.getString(field) == null || row.getString(field).isEmpty();
    }

    private static JSONArray copies(List<JSONObject> rows) {
        JSONArray copies = new JSONArray();
        rows.forEach(r -> copies.add(UserMethods.copy(r)));
        return copies;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
