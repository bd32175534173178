// Stands in for the insurer's API server: the quick-fund (闪赔) methods. A fund case is a row of the
// "reports" table with CASE_TYPE 闪赔; its invoices are checked against "taxInvoices" (stand-in for
// the tax office's register of issued invoices, seed-fund.json) and kept in "invoices". Payee
// accounts come from "memberBanks" (per member) and "accounts" (the user's saved accounts).
package com.galdador.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;

public final class FundMethods {
    static final String REPORTS = "reports";
    private static final String[] HEADER = {"RES_FPDM", "RES_FPHM", "RES_KPRQ", "RES_CODE", "RES_GFMC", "RES_XFMC",
            "RES_GOODSAMOUNT", "RES_TAXAMOUNT", "RES_SUMAMOUNT"};
    private static final String[] LINE = {"NAME", "SPEC", "UNIT", "AMOUNT", "PRICEUNIT", "PRICESUM", "TAXRATE"};

    private FundMethods() {
    }

    public static void register(StubServer server) {
        server.register("getFundReportResult", FundMethods::getFundReportResult);
        server.register("getBankInfoNew", FundMethods::getBankInfoNew);
        server.register("getDefaultAccountConfigNew", FundMethods::getDefaultAccountConfigNew);
        server.register("saveInvoice", FundMethods::saveInvoice);
        server.register("getInvoiceList", FundMethods::getInvoiceList);
        server.register("getInvoiceSpecify", FundMethods::getInvoiceSpecify);
    }

    /** True when the member belongs to the logged-in user. */
    private static boolean own(Call c, String memeKy) throws ApiError {
        for (JSONObject m : c.store().findAll("members", "USUS_KY", c.user().getString("USUS_KY"))) {
            if (m.getString("MEME_KY").equals(memeKy)) {
                return true;
            }
        }
        return false;
    }

    /** The user's case whose field equals value; code 2 otherwise. */
    private static JSONObject ownCase(Call c, String field, String value) throws ApiError {
        JSONObject report = c.store().find(REPORTS, field, value);
        if (report == null || !c.user().getString("USUS_KY").equals(report.getString("USUS_KY"))) {
            throw new ApiError(2, "未找到该案件");
        }
        return report;
    }

    private static JSONObject pick(JSONObject row, String... fields) {
        JSONObject out = new JSONObject(true);
        for (String f : fields) {
            out.put(f, row.get(f));
        }
        return out;
    }

    private static BigDecimal amount(String text) {
        try {
            return text == null ? null : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** {REPT_ID} -> Data: one result an invoice; only for a case past Q1013 that is not closed (Q1031). */
    static JSONObject getFundReportResult(Call c) throws ApiError {
        JSONObject report = ownCase(c, "REPT_ID", c.required("REPT_ID"));
        String code = report.getString("QUEUE_CODE");
        if ("Q1031".equals(code)) {
            throw new ApiError(3, "案件已关闭");
        }
        if (code == null || "Q1013".compareTo(code) > 0) {
            throw new ApiError(3, "案件正在处理中，请稍后查看");
        }
        JSONArray results = new JSONArray();
        for (JSONObject invoice : c.store().findAll("invoices", "REPT_KY", report.getString("REPT_KY"))) {
            JSONObject result = pick(invoice, "RES_FPHM", "RES_KPRQ", "RES_SUMAMOUNT", "CLSV_REJECT_DESC");
            JSONArray duties = invoice.getJSONArray("DUTIES");
            BigDecimal paid = BigDecimal.ZERO;
            if (duties != null && !"Y".equals(invoice.getString("CLSV_REJECT_FLAG"))) {
                for (int i = 0; i < duties.size(); i++) {
                    paid = paid.add(amount(duties.getJSONObject(i).getString("CLIMDT_REALPAY_AMT")));
                }
            }
            result.put("CLSV_REALPAY_AMT", paid.setScale(2).toPlainString());
            result.put("DUTY_LIST", duties == null ? new JSONArray() : duties);
            results.add(result);
        }
        return Call.data(results);
    }

    /** {MEME_KY, or MEME_NAME and MEME_CERT_ID} -> Data: the member's payee account, or none. */
    static JSONObject getBankInfoNew(Call c) throws ApiError {
        String memeKy = c.param("MEME_KY", "");
        if (memeKy.isEmpty()) {
            for (JSONObject m : c.store().findAll("members", "MEME_NAME", c.param("MEME_NAME"))) {
                if (m.getString("MEME_CERT_ID").equalsIgnoreCase(c.param("MEME_CERT_ID", ""))) {
                    memeKy = m.getString("MEME_KY");
                }
            }
        }
        if (!own(c, memeKy)) {
            throw new ApiError(2, "未找到该被保险人信息");
        }
        JSONObject bank = c.store().find("memberBanks", "MEME_KY", memeKy);
        return Call.data(bank == null ? null : pick(bank, "ACCT_BANK_CODE", "ACCT_BANK_NAME", "ACCT_BANKSITE", "ACCT_NAME", "ACCT_NO"));
    }

    /** {} -> Data: the user's default payee account (the first one saved), or none. */
    static JSONObject getDefaultAccountConfigNew(Call c) throws ApiError {
        List<JSONObject> accounts = c.store().findAll("accounts", "USUS_KY", c.user().getString("USUS_KY"));
        return Call.data(accounts.isEmpty() ? null : pick(accounts.get(0), "CON_KY", "BANK_NAME", "ACCOUNT_NAME", "ACCOUNT_NO", "PHONE_NUM"));
    }

    /**
     * {REPT_KY, INPUT_TYPE, RES_FPDM, RES_FPHM, RES_KPRQ, RES_GOODSAMOUNT and/or RES_CODE (its last six
     * digits)} -> Data: the invoice as the register holds it, now on the unfinished case.
     */
    static JSONObject saveInvoice(Call c) throws ApiError {
        Store store = c.store();
        JSONObject report = ownCase(c, "REPT_KY", c.required("REPT_KY"));
        if (!"Q1001".equals(report.getString("QUEUE_CODE"))) {
            throw new ApiError(4, "案件已提交，不能再录入发票");
        }
        String fpdm = c.required("RES_FPDM");
        String fphm = c.required("RES_FPHM");
        String kprq = c.required("RES_KPRQ");
        BigDecimal amount = amount(c.param("RES_GOODSAMOUNT"));
        String code = c.param("RES_CODE", "").trim();
        if (amount == null && code.isEmpty()) {
            throw new ApiError(10, "缺少参数：RES_GOODSAMOUNT 或 RES_CODE");
        }
        JSONObject issued = null;
        for (JSONObject row : store.findAll("taxInvoices", "RES_FPHM", fphm)) {
            if (fpdm.equals(row.getString("RES_FPDM"))) {
                issued = row;
            }
        }
        if (issued == null) {
            throw new ApiError(5, "发票查验失败：查无此票");
        }
        String issuedCode = issued.getString("RES_CODE");
        if (!kprq.equals(issued.getString("RES_KPRQ"))
                || (amount != null && amount.compareTo(amount(issued.getString("RES_GOODSAMOUNT"))) != 0)
                || (!code.isEmpty() && (code.length() < 6 || !issuedCode.endsWith(code.substring(code.length() - 6))))) {
            throw new ApiError(5, "发票查验失败：发票信息不一致");
        }
        if ("Y".equals(issued.getString("VOID_FLAG"))) {
            throw new ApiError(6, "发票已作废");
        }
        for (JSONObject saved : store.findAll("invoices", "RES_FPHM", fphm)) {
            if (fpdm.equals(saved.getString("RES_FPDM"))) {
                throw new ApiError(7, "该发票已录入，不能重复报销");
            }
        }
        JSONObject invoice = pick(issued, HEADER);
        for (String f : LINE) {
            invoice.put("RES_" + f, issued.get("RES_" + f));
        }
        invoice.put("CLIV_KY", store.nextKey("IV"));
        invoice.put("REPT_KY", report.getString("REPT_KY"));
        invoice.put("INPUT_TYPE", c.param("INPUT_TYPE"));
        store.insert("invoices", invoice);

        // the case claims what its invoices add up to
        List<JSONObject> invoices = store.findAll("invoices", "REPT_KY", report.getString("REPT_KY"));
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject row : invoices) {
            total = total.add(amount(row.getString("RES_SUMAMOUNT")));
        }
        report.put("CLIV_COUNT", String.valueOf(invoices.size()));
        report.put("APPL_AMT", total.setScale(2).toPlainString());
        return Call.data(header(invoice));
    }

    private static JSONObject header(JSONObject invoice) {
        return pick(invoice, HEADER).fluentPut("CLIV_KY", invoice.getString("CLIV_KY"));
    }

    /** {REPT_KY} -> Data: the case's invoices (their face). */
    static JSONObject getInvoiceList(Call c) throws ApiError {
        JSONObject report = ownCase(c, "REPT_KY", c.required("REPT_KY"));
        JSONArray list = new JSONArray();
        for (JSONObject invoice : c.store().findAll("invoices", "REPT_KY", report.getString("REPT_KY"))) {
            list.add(header(invoice));
        }
        return Call.data(list);
    }

    /** {CLIV_KY} -> Data: the invoice's goods line and whether the claim refused it (InvoiceSpecify's names). */
    static JSONObject getInvoiceSpecify(Call c) throws ApiError {
        JSONObject invoice = c.store().find("invoices", "CLIV_KY", c.required("CLIV_KY"));
        if (invoice == null) {
            throw new ApiError(2, "未找到该发票");
        }
        ownCase(c, "REPT_KY", invoice.getString("REPT_KY"));
        JSONObject specify = new JSONObject(true);
        specify.put("clivKy", invoice.getString("CLIV_KY"));
        for (String f : LINE) {
            specify.put("res" + f.charAt(0) + f.substring(1).toLowerCase(), invoice.get("RES_" + f));
        }
        specify.put("clsvRejectFlag", invoice.getString("CLSV_REJECT_FLAG"));
        specify.put("clsvRejectDesc", invoice.getString("CLSV_REJECT_DESC"));
        return Call.data(specify);
    }
}
