/*
 * Part of the shop backend's stand-in (see StubServer): what the app posts, kept in memory per
 * collection name, with ids handed out in order; the seed catalogue comes from seed.json beside it.
 */
package com.obdenix.uubaoku.stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {
    private static final Map<String, List<Map<String, Object>>> TABLES = new LinkedHashMap<>();
    private static final AtomicLong IDS = new AtomicLong(1000);
    private static Map<String, Object> seed;

    private Store() {
    }

    /** The rows of one collection (created empty, or from seed.json's entry of that name). */
    @SuppressWarnings("unchecked")
    public static synchronized List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> t = TABLES.get(name);
        if (t == null) {
            t = new ArrayList<>();
            Object rows = seed().get(name);
            if (rows instanceof List) {
                for (Object row : (List<Object>) rows) {
                    t.add((Map<String, Object>) deepCopy(row));
                }
            }
            TABLES.put(name, t);
        }
        return t;
    }

    /** A copy of a seed value whose nested maps and lists are copies too, so no test changes the seed. */
    @SuppressWarnings("unchecked")
    private static Object deepCopy(Object v) {
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                m.put(e.getKey(), deepCopy(e.getValue()));
            }
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<Object>) v) {
                l.add(deepCopy(o));
            }
            return l;
        }
        return v;
    }

    /** Adds a row, giving it the next id under idKey; returns the row. */
    public static synchronized Map<String, Object> insert(String name, String idKey, Map<String, Object> row) {
        row.put(idKey, IDS.incrementAndGet());
        table(name).add(row);
        return row;
    }

    /** The first row whose key equals value (compared as text), or null. */
    public static synchronized Map<String, Object> find(String name, String key, Object value) {
        for (Map<String, Object> row : table(name)) {
            if (same(row.get(key), value)) {
                return row;
            }
        }
        return null;
    }

    public static synchronized boolean remove(String name, String key, Object value) {
        return table(name).removeIf(row -> same(row.get(key), value));
    }

    /** Forgets all that was posted (tests call it between jobs). */
    public static synchronized void reset() {
        TABLES.clear();
    }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        String x = String.valueOf(a), y = String.valueOf(b);
        if (x.endsWith(".0")) x = x.substring(0, x.length() - 2);
        if (y.endsWith(".0")) y = y.substring(0, y.length() - 2);
        return x.equals(y);
    }

    private static synchronized Map<String, Object> seed() {
        if (seed == null) {
            seed = new LinkedHashMap<>();
            try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
                if (in != null) {
                    seed = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                            new TypeToken<Map<String, Object>>() { }.getType());
                }
            } catch (Exception e) {
                throw new IllegalStateException("seed.json", e);
            }
        }
        return seed;
    }
}
