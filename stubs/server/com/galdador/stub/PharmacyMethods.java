// Stands in for the insurer's API server: pharmacy direct pay over the "pharmacyAccounts",
// "pharmacyTrans", "pharmacyPlans" and "pharmacyRegisters" tables (seed-pharmacy.json). A user
// with a direct-pay card (YFZF_MEME_CARD_NO) has an account; the balance is its quota less the
// card's transactions. Activation saves a registration with the signed authorisation (the uploaded
// signature, kept with the report images), then confirming it issues a card and an account.
package com.galdador.stub;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

public final class PharmacyMethods {
    private PharmacyMethods() {
    }

    public static void register(StubServer server) {
        server.register("queryTpyAccount", PharmacyMethods::queryTpyAccount);
        server.register("queryTpyTrans", PharmacyMethods::queryTpyTrans);
        server.register("saveRegister", c -> saveRegister(c, server.baseUrl()));
        server.register("confirmRegister", c -> confirm(c, "ZH"));
        server.register("confirmRegister_FH", c -> confirm(c, "FH"));
    }

    /** {} -> Data {total}: the quota less the card's transactions. */
    static JSONObject queryTpyAccount(Call c) throws ApiError {
        String card = card(c);
        JSONObject account = c.store().find("pharmacyAccounts", "YFZF_MEME_CARD_NO", card);
        BigDecimal total = new BigDecimal(account.getString("QUOTA"));
        for (JSONObject trans : c.store().findAll("pharmacyTrans", "YFZF_MEME_CARD_NO", card)) {
            total = total.subtract(new BigDecimal(trans.getString("amount")));
        }
        return Call.data(new JSONObject(true).fluentPut("total", total.setScale(2).toPlainString()));
    }

    /** {} -> Data: the card's transactions {storeName, tradeTime, amount}, newest first. */
    static JSONObject queryTpyTrans(Call c) throws ApiError {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject trans : c.store().findAll("pharmacyTrans", "YFZF_MEME_CARD_NO", card(c))) {
            JSONObject row = UserMethods.copy(trans);
            row.remove("YFZF_MEME_CARD_NO");
            list.add(row);
        }
        list.sort(Comparator.comparing((JSONObject t) -> t.getString("tradeTime")).reversed());
        return Call.data(list);
    }

    /**
     * {YFZF_MEME_MOBILE_PHONE} and the signature file: keeps the user's registration (a new one
     * replaces an unconfirmed one) with the signed authorisation, kept among the server's images
     * (GET /Img/KEY) -> Data {AUTHORIZATION_IMAGE}: its address.
     */
    static JSONObject saveRegister(Call c, String baseUrl) throws ApiError {
        JSONObject user = c.user();
        if (user.getString("YFZF_MEME_CARD_NO") != null) {
            throw new ApiError(3, "您已激活药店直付");
        }
        String phone = c.required("YFZF_MEME_MOBILE_PHONE");
        if (c.file() == null || c.file().length == 0) {
            throw new ApiError(10, "缺少参数：file");
        }
        Store store = c.store();
        String key = store.nextKey("I");
        store.insert("reportImages", new JSONObject(true).fluentPut("IMG_KY", key)
                .fluentPut("USUS_KY", user.getString("USUS_KY")).fluentPut("IMG_TYPE", "AUTHORIZATION")
                .fluentPut("IMG_NAME", c.fileName()).fluentPut("IMG_DATA", Base64.getEncoder().encodeToString(c.file())));
        String image = baseUrl + "Img/" + key;
        store.delete("pharmacyRegisters", "USUS_KY", user.getString("USUS_KY"));
        store.insert("pharmacyRegisters", new JSONObject(true).fluentPut("USUS_KY", user.getString("USUS_KY"))
                .fluentPut("YFZF_MEME_MOBILE_PHONE", phone).fluentPut("AUTHORIZATION_IMAGE", image));
        return Call.data(new JSONObject(true).fluentPut("AUTHORIZATION_IMAGE", image));
    }

    /**
     * confirmRegister {YFZF_MEME_MOBILE_PHONE} / confirmRegister_FH {YFZF_MEME_MOBILE_PHONE, REMARK}:
     * confirms the user's saved registration for that phone; issues a card with the plan's quota.
     */
    static JSONObject confirm(Call c, String plan) throws ApiError {
        JSONObject user = c.user();
        if (user.getString("YFZF_MEME_CARD_NO") != null) {
            throw new ApiError(3, "您已激活药店直付");
        }
        String phone = c.required("YFZF_MEME_MOBILE_PHONE");
        Store store = c.store();
        JSONObject registration = store.find("pharmacyRegisters", "USUS_KY", user.getString("USUS_KY"));
        if (registration == null || !phone.equals(registration.getString("YFZF_MEME_MOBILE_PHONE"))) {
            throw new ApiError(4, "请先签署并提交授权书");
        }
        String card = store.nextKey("YF");
        String quota = store.find("pharmacyPlans", "PLAN", plan).getString("QUOTA");
        store.insert("pharmacyAccounts", new JSONObject(true).fluentPut("YFZF_MEME_CARD_NO", card)
                .fluentPut("USUS_KY", user.getString("USUS_KY")).fluentPut("QUOTA", quota));
        registration.put("REMARK", c.param("REMARK"));
        registration.put("YFZF_MEME_CARD_NO", card);
        user.put("YFZF_MEME_CARD_NO", card);
        return Call.ok("药店直付已激活，直付卡号" + card + "，可用金额" + quota + "元");
    }

    /** The user's direct-pay card; code 2 when the user has not activated direct pay. */
    private static String card(Call c) throws ApiError {
        String card = c.user().getString("YFZF_MEME_CARD_NO");
        if (card == null) {
            throw new ApiError(2, "您尚未激活药店直付");
        }
        return card;
    }
}
