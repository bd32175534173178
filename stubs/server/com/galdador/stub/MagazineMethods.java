// Stands in for the insurer's API server: the health magazine methods over the "magazineTypes"
// and "magazines" tables (seed-magazines.json); each issue's MAGA_URL names its page under files/.
package com.galdador.stub;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class MagazineMethods {
    private MagazineMethods() {
    }

    public static void register(StubServer server) {
        server.register("getMagazineTypeList", MagazineMethods::getMagazineTypeList);
        server.register("getMagazineList", MagazineMethods::getMagazineList);
        server.register("searchMagazine", MagazineMethods::searchMagazine);
    }

    /** {} -> Data: the magazine types, in table order. */
    static JSONObject getMagazineTypeList(Call c) throws ApiError {
        c.user();
        return Call.data(c.store().rows("magazineTypes"));
    }

    /** {TYPE_ID} -> Data: the issues of that type, newest first. */
    static JSONObject getMagazineList(Call c) throws ApiError {
        c.user();
        return Call.data(newestFirst(c.store().findAll("magazines", "TYPE_ID", c.required("TYPE_ID"))));
    }

    /** {KEYWORD} -> Data: the issues whose title contains the keyword (any case), newest first; a blank keyword matches all. */
    static JSONObject searchMagazine(Call c) throws ApiError {
        c.user();
        String keyword = c.param("KEYWORD", "").trim().toLowerCase();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject magazine : c.store().rows("magazines")) {
            if (magazine.getString("MAGA_TITLE").toLowerCase().contains(keyword)) {
                found.add(magazine);
            }
        }
        return Call.data(newestFirst(found));
    }

    private static List<JSONObject> newestFirst(List<JSONObject> magazines) {
        magazines.sort(Comparator.comparing((JSONObject m) -> m.getString("MAGA_DATE")).reversed());
        return magazines;
    }
}
