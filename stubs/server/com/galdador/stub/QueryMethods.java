// Stands in for the insurer's API server: the query methods (a member's policies, a policy plan's
// duties and their description, the balance, the policy handbook, a member's claims with their
// invoices and images) over the "policies", "duties", "dutyDescs", "rbsAccounts", "claims",
// "clivs" and "claimImages" tables of the Store (seed-queries.json). A caller sees only the
// members of the logged-in user and what belongs to them. The plain and New names of a query
// answer alike.
package com.galdador.stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;

public final class QueryMethods {
    private QueryMethods() {
    }

    public static void register(StubServer server) {
        server.register("getPolicyInfo", QueryMethods::policies);
        server.register("getDutyInfo", QueryMethods::duties);
        server.register("getDutyInfoNew", QueryMethods::duties);
        server.register("getDutyDescInfo", QueryMethods::dutyDesc);
        server.register("getRBSAccount", QueryMethods::rbsAccount);
        server.register("getDownloadFile", QueryMethods::handbook);
        server.register("getClaimInfo", QueryMethods::claims);
        server.register("getClaimInfoNew", QueryMethods::claims);
        server.register("getClivInfo", QueryMethods::clivs);
        server.register("getClivInfoNew", QueryMethods::clivs);
        server.register("getImgInfo", QueryMethods::images);
        server.register("getImgInfoNew", QueryMethods::images);
    }

    /** The member with that key if it belongs to the logged-in user; code 2 otherwise. */
    static JSONObject member(Call c, String memeKy) throws ApiError {
        JSONObject member = c.store().find("members", "MEME_KY", memeKy);
        if (member == null || !c.user().getString("USUS_KY").equals(member.getString("USUS_KY"))) {
            throw new ApiError(2, "未找到该被保人");
        }
        return member;
    }

    /** The rows of a policy (one per insured member) that cover members of the logged-in user. */
    static JSONArray ownPolicyRows(Call c, String plplId) throws ApiError {
        String ususKy = c.user().getString("USUS_KY");
        JSONArray own = new JSONArray();
        for (JSONObject row : c.store().findAll("policies", "PLPL_ID", plplId)) {
            JSONObject member = c.store().find("members", "MEME_KY", row.getString("MEME_KY"));
            if (member != null && ususKy.equals(member.getString("USUS_KY"))) {
                own.add(row);
            }
        }
        return own;
    }

    /** Rows of a table for a policy plan {PLPL_ID, SYSV_PSPS_PLAN_CODE} the user holds; code 2 otherwise. */
    static List<JSONObject> planRows(Call c, String table) throws ApiError {
        String plplId = c.param("PLPL_ID");
        String plan = c.param("SYSV_PSPS_PLAN_CODE");
        boolean held = false;
        for (Object row : ownPolicyRows(c, plplId)) {
            held |= plan != null && plan.equals(((JSONObject) row).getString("SYSV_PSPS_PLAN_CODE"));
        }
        if (!held) {
            throw new ApiError(2, "未找到该保单");
        }
        List<JSONObject> rows = c.store().findAll(table, "PLPL_ID", plplId);
        rows.removeIf(row -> !plan.equals(row.getString("SYSV_PSPS_PLAN_CODE")));
        return rows;
    }

    static JSONArray copies(List<JSONObject> rows) {
        JSONArray list = new JSONArray();
        rows.forEach(row -> list.add(UserMethods.copy(row)));
        return list;
    }

    /** {MEME_KY} -> PolicyList: the member's policies. */
    static JSONObject policies(Call c) throws ApiError {
        String memeKy = member(c, c.param("MEME_KY")).getString("MEME_KY");
        return Call.ok().fluentPut("PolicyList", copies(c.store().findAll("policies", "MEME_KY", memeKy)));
    }

    /** getDutyInfo / getDutyInfoNew {PLPL_ID, SYSV_PSPS_PLAN_CODE} -> DutyList. */
    static JSONObject duties(Call c) throws ApiError {
        return Call.ok().fluentPut("DutyList", copies(planRows(c, "duties")));
    }

    /** {PLPL_ID, SYSV_PSPS_PLAN_CODE} -> DutyDesc: the plan's duty description. */
    static JSONObject dutyDesc(Call c) throws ApiError {
        List<JSONObject> rows = planRows(c, "dutyDescs");
        if (rows.isEmpty()) {
            throw new ApiError(2, "未找到该保单的责任说明");
        }
        return Call.ok().fluentPut("DutyDesc", rows.get(0).getString("DUTY_DESC"));
    }

    /**
     * {MEME_CERT_ID_NUM, MEME_KY, GPGP_KY} -> Data: the member's account in the group, SpareAmt =
     * TotalAmt less the member's paid claims and the open quick-fund amount; no Data without one.
     */
    static JSONObject rbsAccount(Call c) throws ApiError {
        JSONObject member = member(c, c.param("MEME_KY"));
        if (!member.getString("MEME_CERT_ID").equalsIgnoreCase(c.param("MEME_CERT_ID_NUM", ""))) {
            throw new ApiError(2, "被保人证件号不符");
        }
        for (JSONObject account : c.store().findAll("rbsAccounts", "MEME_KY", member.getString("MEME_KY"))) {
            if (account.getString("GPGP_KY").equals(c.param("GPGP_KY"))) {
                BigDecimal spare = account.getBigDecimal("TotalAmt").subtract(account.getBigDecimal("FundNoCaseAmt"));
                for (JSONObject claim : c.store().findAll("claims", "MEME_KY", member.getString("MEME_KY"))) {
                    spare = spare.subtract(claim.getBigDecimal("CLIM_REALPAY_AMT"));
                }
                return Call.data(new JSONObject(true)
                        .fluentPut("SpareAmt", spare.toPlainString())
                        .fluentPut("FundNoCaseAmt", account.getString("FundNoCaseAmt"))
                        .fluentPut("TotalAmt", account.getString("TotalAmt")));
            }
        }
        return Call.ok();
    }

    /** {PLPL_ID} -> Data: the address (under the server's base URL) of the policy's handbook. */
    static JSONObject handbook(Call c) throws ApiError {
        for (Object row : ownPolicyRows(c, c.param("PLPL_ID"))) {
            String file = ((JSONObject) row).getString("HANDBOOK");
            if (file != null) {
                return Call.data("Files/" + file);
            }
        }
        throw new ApiError(2, "该保单暂无保险手册");
    }

    /** getClaimInfo / getClaimInfoNew {MEME_KY} -> ClaimList: the member's claims. */
    static JSONObject claims(Call c) throws ApiError {
        String memeKy = member(c, c.param("MEME_KY")).getString("MEME_KY");
        return Call.ok().fluentPut("ClaimList", copies(c.store().findAll("claims", "MEME_KY", memeKy)));
    }

    /** The claim {CLIM_ID} of one of the user's members; code 2 otherwise. */
    static String ownClaim(Call c) throws ApiError {
        JSONObject claim = c.store().find("claims", "CLIM_ID", c.param("CLIM_ID"));
        if (claim == null) {
            throw new ApiError(2, "未找到该理赔案件");
        }
        member(c, claim.getString("MEME_KY"));
        return claim.getString("CLIM_ID");
    }

    /** getClivInfo / getClivInfoNew {CLIM_ID} -> ClivList: the claim's invoices. */
    static JSONObject clivs(Call c) throws ApiError {
        return Call.ok().fluentPut("ClivList", copies(c.store().findAll("clivs", "CLIM_ID", ownClaim(c))));
    }

    /** getImgInfo / getImgInfoNew {CLIM_ID} -> ImageList: addresses of the claim's images under the base URL. */
    static JSONObject images(Call c) throws ApiError {
        JSONArray list = new JSONArray();
        for (JSONObject image : c.store().findAll("claimImages", "CLIM_ID", ownClaim(c))) {
            list.add("Files/" + image.getString("IMG_PATH"));
        }
        return Call.ok().fluentPut("ImageList", list);
    }
}
