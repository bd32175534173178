// Stands in for the insurer's API server: its database, held in memory. Loaded from the seed
// (stubs/server/seed.json plus any seed-*.json beside it, so areas can seed their own tables);
// everything the app sends is kept here until the server stops or is reset.
package com.galdador.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

public final class Store {
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    private final Path seed;
    private String compId;
    private final Map<String, JSONArray> tables = new HashMap<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    private Store(Path seed) {
        this.seed = seed;
    }

    /**
     * Reads the seed file (path relative to the working directory) and the seed-*.json files in
     * its folder: top-level arrays are tables (appended across files), "counters" holds the last
     * number used per key prefix, "COMP_ID" the company.
     */
    public static Store load(String seedPath) {
        Store store = new Store(Paths.get(seedPath));
        store.read(store.seed);
        TreeSet<Path> extra = new TreeSet<>();
        Path dir = store.seed.toAbsolutePath().getParent();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "seed-*.json")) {
            files.forEach(extra::add);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        extra.forEach(store::read);
        return store;
    }

    private void read(Path file) {
        JSONObject json;
        try {
            json = JSON.parseObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new UncheckedIOException("seed " + file, e);
        }
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            Object value = entry.getValue();
            if ("COMP_ID".equals(entry.getKey())) {
                compId = (String) value;
            } else if ("counters".equals(entry.getKey())) {
                JSONObject c = (JSONObject) value;
                c.keySet().forEach(k -> counters.merge(k, c.getIntValue(k), Math::max));
            } else if (value instanceof JSONArray) {
                table(entry.getKey()).addAll((JSONArray) value);
            }
        }
    }

    /** The seed file this store was loaded from. */
    public Path seedPath() {
        return seed;
    }

    /** The company the seed is for, "C000001". */
    public String compId() {
        return compId;
    }

    /** A named table (rows are JSONObjects with UPPER_CASE fields); created empty if absent. */
    public synchronized JSONArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JSONArray());
    }

    /** The table's rows, as a copy of the list (rows themselves are live). */
    public synchronized List<JSONObject> rows(String table) {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < table(table).size(); i++) {
            rows.add(table(table).getJSONObject(i));
        }
        return rows;
    }

    /** The first row whose field equals value, or null. */
    public synchronized JSONObject find(String table, String field, String value) {
        for (JSONObject row : rows(table)) {
            if (value != null && value.equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    /** All rows whose field equals value, in table order. */
    public synchronized List<JSONObject> findAll(String table, String field, String value) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : rows(table)) {
            if (value != null && value.equals(row.getString(field))) {
                found.add(row);
            }
        }
        return found;
    }

    /** Appends the row and returns it. */
    public synchronized JSONObject insert(String table, JSONObject row) {
        table(table).add(row);
        return row;
    }

    /** Removes the rows whose field equals value; how many went. */
    public synchronized int delete(String table, String field, String value) {
        List<JSONObject> gone = findAll(table, field, value);
        table(table).removeAll(gone);
        return gone.size();
    }

    /** A new key: prefix + the next number for that prefix, six digits ("L000001"). */
    public synchronized String nextKey(String prefix) {
        int n = counters.merge(prefix, 1, Integer::sum);
        return prefix + String.format("%06d", n);
    }

    // ---- users ("users" table: USUS_KY, USUS_ID, USUS_PWD (lowercase hex MD5), USUS_NAME, USUS_CERT_NO ...)

    public JSONObject userByKey(String ususKy) {
        return find("users", "USUS_KY", ususKy);
    }

    /** The registered user with that user name (USUS_ID), or null. */
    public JSONObject userById(String ususId) {
        return find("users", "USUS_ID", ususId);
    }

    /** The insured person with that name and certificate number, registered or not, or null. */
    public synchronized JSONObject person(String name, String certNo) {
        for (JSONObject row : rows("users")) {
            if (name != null && name.equals(row.getString("USUS_NAME"))
                    && certNo != null && certNo.equalsIgnoreCase(row.getString("USUS_CERT_NO"))) {
                return row;
            }
        }
        return null;
    }

    /** Issues a new random token for the user. */
    public synchronized String login(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("USUS_KY"));
        return token;
    }

    /** The user the token was issued to, or null. */
    public synchronized JSONObject userByToken(String token) {
        return token == null ? null : userByKey(tokens.get(token));
    }

    public synchronized void logout(String token) {
        tokens.remove(token);
    }
}
