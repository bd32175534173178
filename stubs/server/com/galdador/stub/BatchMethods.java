// Stands in for the insurer's API server: the batch methods (a company's clerk registers a batch
// of paper claims for a client group, lists the batches and their cases, confirms a batch, finds
// the members of an applicant) working on the "groups", "batches", "reports", "users", "members"
// and "companies" tables of the Store.
package com.galdador.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public final class BatchMethods {
    private BatchMethods() {
    }

    public static void register(StubServer server) {
        server.register("getBatchList", BatchMethods::getBatchList);
        server.register("searchGroup", BatchMethods::searchGroup);
        server.register("addBatch", BatchMethods::addBatch);
        server.register("confirmBatch", BatchMethods::confirmBatch);
        server.register("getBatchReportList", BatchMethods::getBatchReportList);
        server.register("searchMember", BatchMethods::searchMember);
    }

    /** The company a user belongs to: its COMP_ID, else the seed's company. */
    static String company(Call c, JSONObject user) {
        String comp = user.getString("COMP_ID");
        return comp == null ? c.store().compId() : comp;
    }

    /** -> Data: the batches of the user's company, newest first. */
    static JSONObject getBatchList(Call c) throws ApiError {
        String comp = company(c, c.user());
        List<JSONObject> batches = c.store().findAll("batches", "COMP_ID", comp);
        batches.sort(Comparator.comparing((JSONObject b) -> b.getString("CREATE_DT")).reversed());
        return Call.data(copies(batches));
    }

    /** {GPGP_NAME (part of the name) or GPGP_ID (client number)} -> Data: the company's matching groups. */
    static JSONObject searchGroup(Call c) throws ApiError {
        String comp = company(c, c.user());
        String name = c.param("GPGP_NAME", "").trim();
        String id = c.param("GPGP_ID", "").trim();
        if (name.isEmpty() && id.isEmpty()) {
            throw new ApiError(10, "请输入团体名称或客户号");
        }
        List<JSONObject> found = c.store().findAll("groups", "COMP_ID", comp).stream()
                .filter(g -> name.isEmpty() ? id.equals(g.getString("GPGP_ID")) : g.getString("GPGP_NAME").contains(name))
                .collect(Collectors.toList());
        if (found.isEmpty()) {
            throw new ApiError(2, "未找到该团体");
        }
        return Call.data(copies(found));
    }

    /**
     * {GPGP_KY, CLBC_ORI_CLAIM_CNT, CLBC_ORI_PAPER_CNT, CLBC_SEQ_CNT, SCAN_CITY, CLBC_COMMENT, CREATE_COMMENT}
     * -> Data: the new batch (key, batch number, group, policy, clerk, date, queue Q1001).
     */
    static JSONObject addBatch(Call c) throws ApiError {
        Store store = c.store();
        JSONObject user = c.user();
        String comp = company(c, user);
        JSONObject group = store.find("groups", "GPGP_KY", c.required("GPGP_KY"));
        if (group == null || !comp.equals(group.getString("COMP_ID"))) {
            throw new ApiError(2, "未找到该团体");
        }
        JSONObject batch = new JSONObject(true);
        batch.put("CLBC_KY", store.nextKey("B"));
        batch.put("CLBC_BATCH_ID", store.nextKey("PC"));
        for (String field : new String[]{"GPGP_KY", "GPGP_NAME", "PLPL_ID", "SERVICE_APARTMENT"}) {
            batch.put(field, group.getString(field));
        }
        for (String field : new String[]{"CLBC_ORI_CLAIM_CNT", "CLBC_ORI_PAPER_CNT", "CREATE_COMMENT"}) {
            batch.put(field, c.required(field));
        }
        for (String field : new String[]{"CLBC_SEQ_CNT", "SCAN_CITY", "CLBC_COMMENT"}) {
            batch.put(field, c.param(field));
        }
        JSONObject company = store.find("companies", "COMP_ID", comp);
        batch.put("COMP_ID", comp);
        batch.put("COMP_NAME", company == null ? comp : company.getString("COMP_NAME"));
        batch.put("MNG_ID", user.getString("USUS_ID"));
        batch.put("MNG_NICK_NAME", user.getString("USUS_NAME"));
        batch.put("CREATE_DT", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        batch.put("SYSV_QUEUE", "Q1001");
        store.insert("batches", batch);
        return Call.data(UserMethods.copy(batch));
    }

    /** {CLBC_KY}: Q1001 -> Q1021 once none of its cases is still Q1001 (未完成). */
    static JSONObject confirmBatch(Call c) throws ApiError {
        JSONObject batch = batch(c);
        if (!"Q1001".equals(batch.getString("SYSV_QUEUE"))) {
            throw new ApiError(3, "该批次已确认");
        }
        for (JSONObject report : c.store().findAll("reports", "CLBC_KY", batch.getString("CLBC_KY"))) {
            if ("Q1001".equals(report.getString("QUEUE_CODE"))) {
                throw new ApiError(4, "该批次还有未完成的报案，请完成或删除后再确认");
            }
        }
        batch.put("SYSV_QUEUE", "Q1021");
        return Call.ok();
    }

    /** {CLBC_KY} -> Data: the batch's cases. */
    static JSONObject getBatchReportList(Call c) throws ApiError {
        JSONObject batch = batch(c);
        return Call.data(copies(c.store().findAll("reports", "CLBC_KY", batch.getString("CLBC_KY"))));
    }

    /** {APPLY_NAME, APPLY_CERT_NO} -> Data: the applicant's members (MEME_CERT_ID_NUM: the certificate). */
    static JSONObject searchMember(Call c) throws ApiError {
        String comp = company(c, c.user());
        JSONObject person = c.store().person(c.required("APPLY_NAME"), c.required("APPLY_CERT_NO"));
        if (person == null || !comp.equals(company(c, person))) {
            throw new ApiError(2, "未找到该被保险人");
        }
        JSONArray members = new JSONArray();
        for (JSONObject m : c.store().findAll("members", "USUS_KY", person.getString("USUS_KY"))) {
            members.add(UserMethods.copy(m).fluentPut("MEME_CERT_ID_NUM", m.getString("MEME_CERT_ID")));
        }
        return Call.data(members);
    }

    /**
     * A submitted batch case's line for the confirmation text: the batch's estimated and reported
     * counts, and "已完成报案" once the reported cases reach the estimate; "" for a case of no batch.
     */
    static String progress(Store store, JSONObject report) {
        JSONObject batch = store.find("batches", "CLBC_KY", report.getString("CLBC_KY"));
        if (batch == null) {
            return "";
        }
        long reported = store.findAll("reports", "CLBC_KY", batch.getString("CLBC_KY")).stream()
                .filter(r -> !"Q1001".equals(r.getString("QUEUE_CODE"))).count();
        int expected = Integer.parseInt(batch.getString("CLBC_ORI_CLAIM_CNT"));
        return "<br/>批次 " + batch.getString("CLBC_BATCH_ID") + " 需报案 " + expected + " 份，已报案 " + reported + " 份"
                + (reported >= expected ? "，该批次已完成报案" : "");
    }

    /** The batch of the user's company named by CLBC_KY; code 2 when there is none. */
    static JSONObject batch(Call c) throws ApiError {
        String comp = company(c, c.user());
        JSONObject batch = c.store().find("batches", "CLBC_KY", c.required("CLBC_KY"));
        if (batch == null || !comp.equals(batch.getString("COMP_ID"))) {
            throw new ApiError(2, "未找到该批次");
        }
        return batch;
    }

    static JSONArray copies(List<JSONObject> rows) {
        JSONArray array = new JSONArray();
        rows.forEach(r -> array.add(UserMethods.copy(r)));
        return array;
    }
}
