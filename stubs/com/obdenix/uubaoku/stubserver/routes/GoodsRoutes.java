/*
 * Stand-in server routes of the goods part: goods detail, guess-you-like, favourites, browse
 * records, questions and answers, reviews, search, categories and the promotion lists. The
 * catalogue comes from seed.json (keys goods*); what the app posts (favourites, questions,
 * answers, browse records) is kept in Store and read back by later calls.
 */
package com.obdenix.uubaoku.stubserver.routes;

import com.obdenix.uubaoku.stubserver.Store;
import com.obdenix.uubaoku.stubserver.StubServer;
import com.obdenix.uubaoku.stubserver.StubServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GoodsRoutes {
    static final String GOODS = "goodsItems";
    static final String FAVORITES = "goodsFavorites";
    static final String BROWSE = "goodsBrowse";
    static final String QUESTIONS = "goodsQuestions";
    static final String ANSWERS = "goodsAnswers";
    static final String COMMENTS = "goodsComments";
    static final String CLASSES = "goodsClasses";
    static final String HOT_WORDS = "goodsHotWords";

    private GoodsRoutes() {
    }

    @SuppressWarnings("unchecked")
    public static void register() {
        StubServer.route("Goods/GoodsDetail", req -> {
            Map<String, Object> g = goods(req.param("GoodsId"));
            return g == null ? Req.fail("商品不存在") : Req.ok(detail(g, req.param("UserId")));
        });
        StubServer.route("Goods/GoodsActiveDetail", req -> {
            Map<String, Object> g = bySku(req.param("Skuid"));
            return g == null ? Req.fail("商品不存在") : Req.ok(detail(g, null));
        });
        StubServer.route("Goods/GuessYourLikeForGoodsDetail", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : Store.table(GOODS)) {
                if (!same(g.get("GoodsId"), req.param("GoodsId"))) {
                    rows.add(g);
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("My/AddMyBrowse", req -> {
            Store.insert(BROWSE, "BrowseId", row("UserId", userId(req), "GoodsId", goodsId(req)));
            return Req.ok("");
        });
        StubServer.route("My/AddMyFavorite", req -> {
            if (goods(goodsId(req)) == null) {
                return Req.fail("商品不存在");
            }
            if (favorite(userId(req), goodsId(req)) == null) {
                Store.insert(FAVORITES, "FavoriteId", row("UserId", userId(req), "GoodsId", goodsId(req)));
            }
            return Req.ok("收藏成功");
        });

        // questions and answers (问大家)
        StubServer.route("Goods/GetQuestionList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> q : Store.table(QUESTIONS)) {
                if (same(q.get("GoodsId"), req.param("GoodsId"))) {
                    rows.add(question(q));
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("Goods/AddQuestion", req -> {
            String content = req.param("Content", "");
            if (content.trim().isEmpty()) {
                return Req.fail("问题不能为空");
            }
            Store.insert(QUESTIONS, "QuestionId", row("GoodsId", req.param("GoodsId"), "UserId", req.param("UserId"),
                    "Question", content, "CreateTime", now()));
            return Req.ok(row("Status", 1));
        });
        StubServer.route("Goods/GetQuestionAndGoodsInfo", req -> {
            Map<String, Object> q = Store.find(QUESTIONS, "QuestionId", req.param("QuestionId"));
            if (q == null) {
                return Req.fail("问题不存在");
            }
            Map<String, Object> g = goods(String.valueOf(q.get("GoodsId")));
            return Req.ok(row("QuestionId", q.get("QuestionId"), "Question", q.get("Question"), "QuestionTime", q.get("CreateTime"),
                    "GoodsName", g == null ? "" : g.get("GoodsName"), "GoodsImage", g == null ? "" : g.get("ImageUrl")));
        });
        StubServer.route("Goods/GetAnswerList", req -> Req.ok(page(answers(req.param("QuestionId")), req)));
        StubServer.route("Goods/AddAnswer", req -> {
            String content = req.param("Content", "");
            if (content.trim().isEmpty()) {
                return Req.fail("回答不能为空");
            }
            Store.insert(ANSWERS, "AnswerId", row("QuestionId", req.param("QuestionId"), "UserId", req.param("UserId"),
                    "NickName", req.param("UserId"), "FaceImage", "", "Answer", content, "CreateTime", now()));
            return Req.ok(row("Status", 1));
        });

        // reviews (评价)
        StubServer.route("Goods/GetCommentList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            int type = req.intParam("type", 0);
            for (Map<String, Object> c : Store.table(COMMENTS)) {
                if (same(c.get("GoodsId"), req.param("GoodsId")) && (type == 0 || same(c.get("Type"), type))) {
                    rows.add(c);
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("Goods/GetCommentStatics", req -> {
            int total = 0, good = 0, middle = 0, bad = 0, pictures = 0;
            for (Map<String, Object> c : Store.table(COMMENTS)) {
                if (same(c.get("GoodsId"), req.param("GoodsId"))) {
                    total++;
                    int t = (int) Double.parseDouble(String.valueOf(c.get("Type")));
                    good += t == 1 ? 1 : 0;
                    middle += t == 2 ? 1 : 0;
                    bad += t == 3 ? 1 : 0;
                    pictures += c.get("ShareImg") instanceof List && !((List<?>) c.get("ShareImg")).isEmpty() ? 1 : 0;
                }
            }
            return Req.ok(row("TotalNum", total, "HaoPin", good, "ZhongPin", middle, "ChaPin", bad, "YouTu", pictures,
                    "ZhuiJia", 0, "FuWu", 0, "BaoZhuang", 0, "ZhiLiang", 0));
        });

        // search
        StubServer.route("api/Goods/GetKeyList", req -> Req.ok(hotWords("1")));
        StubServer.route("api/Shop/GetKeyList", req -> Req.ok(hotWords("2")));
        StubServer.route("api/Goods/GetResult", req -> Req.ok(page(search(req.param("Key", ""), req.param("ClassID")), req)));
        StubServer.route("api/Goods/GetRecommendList", req -> Req.ok(page(Store.table(GOODS), req)));

        // topics (专题): one type (the class asked for) with its goods
        StubServer.route("ZhuanTi/GetZhuanTiIndex", req -> {
            Map<String, Object> type = topic(req.param("ParentTypeId"));
            return Req.ok(row("AdvImage", "", "TypeList", new ArrayList<>(java.util.Arrays.asList(
                    row("TypeId", type.get("TypeId"), "TypeImage", "", "LinkUrl", ""))), "GoodsList", page(topicRows(type), req)));
        });
        StubServer.route("ZhuanTi/GetZhuanTiGoodsList", req -> Req.ok(page(topicRows(topic(req.param("ParentTypeId"))), req)));

        // goods a free-order coupon (免单券) applies to
        StubServer.route("Coupon/GetCouponFreeGoodsList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : Store.table(GOODS)) {
                Map<String, Object> sku = (Map<String, Object>) g.get("DefaultSKUID");
                if (same(g.get("GoodsStatus"), 1)) {
                    rows.add(row("GoodsId", g.get("GoodsId"), "GoodsName", g.get("GoodsName"), "MemberPrice", sku.get("MemberPrice"),
                            "TeamBuyPrice", 0, "TeamBuyNum", 1, "GoodsImage", g.get("ImageUrl"), "GoodsTitle", g.get("GoodsTitle"),
                            "HasJoinNum", 0, "PromotionId", 0));
                }
            }
            return Req.ok(page(rows, req));
        });

        // categories
        StubServer.route("Classify/GetTopClassfy", req -> Req.ok(classes("0")));
        StubServer.route("Classify/GetAllChildrenClassfy", req -> Req.ok(classes(req.param("ParentId"))));
    }

    /** A goods item of the catalogue by id, or null. */
    public static Map<String, Object> goods(String goodsId) {
        return goodsId == null ? null : Store.find(GOODS, "GoodsId", goodsId);
    }

    /** The goods item whose default SKU is skuId, or null. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> bySku(String skuId) {
        for (Map<String, Object> g : Store.table(GOODS)) {
            Map<String, Object> sku = (Map<String, Object>) g.get("DefaultSKUID");
            if (sku != null && same(sku.get("SKUID"), skuId)) {
                return g;
            }
        }
        return null;
    }

    private static Map<String, Object> detail(Map<String, Object> g, String userId) {
        Map<String, Object> d = new LinkedHashMap<>(g);
        d.put("IsMyFavorite", userId != null && favorite(userId, String.valueOf(g.get("GoodsId"))) != null);
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Map<String, Object> q : Store.table(QUESTIONS)) {
            if (same(q.get("GoodsId"), g.get("GoodsId"))) {
                questions.add(question(q));
            }
        }
        d.put("QuestionList", row("TotalCount", questions.size(), "List", questions));
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> c : Store.table(COMMENTS)) {
            if (same(c.get("GoodsId"), g.get("GoodsId"))) {
                comments.add(c);
            }
        }
        d.put("CommentList", row("TotalCount", comments.size(), "List", comments));
        return d;
    }

    private static Map<String, Object> question(Map<String, Object> q) {
        List<Map<String, Object>> a = answers(q.get("QuestionId"));
        return row("QuestionId", q.get("QuestionId"), "Question", q.get("Question"),
                "AnswerInfo", a.isEmpty() ? "" : a.get(0).get("Answer"), "AnswerTotalNum", a.size(), "CreateTime", q.get("CreateTime"));
    }

    private static List<Map<String, Object>> answers(Object questionId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : Store.table(ANSWERS)) {
            if (same(a.get("QuestionId"), questionId)) {
                rows.add(a);
            }
        }
        return rows;
    }

    private static Map<String, Object> favorite(String userId, String goodsId) {
        for (Map<String, Object> f : Store.table(FAVORITES)) {
            if (same(f.get("UserId"), userId) && same(f.get("GoodsId"), goodsId)) {
                return f;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> hotWords(String type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> w : Store.table(HOT_WORDS)) {
            if (same(w.get("KeyType"), type)) {
                rows.add(w);
            }
        }
        return rows;
    }

    /** Goods whose name or title holds the keyword (and of the class, when one is given). */
    private static List<Map<String, Object>> search(String key, String classId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : Store.table(GOODS)) {
            String text = g.get("GoodsName") + " " + g.get("GoodsTitle");
            boolean inClass = classId == null || classId.isEmpty() || "0".equals(classId) || same(g.get("ClassId"), classId);
            if (text.contains(key) && inClass) {
                Map<String, Object> r = new LinkedHashMap<>(g);
                r.put("GoodsImage", g.get("ImageUrl"));
                r.put("GoodsFrom", 1);
                rows.add(r);
            }
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> topic(String parentTypeId) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> g : Store.table(GOODS)) {
            if (parentTypeId == null || parentTypeId.isEmpty() || same(g.get("ClassId"), parentTypeId)) {
                Map<String, Object> sku = (Map<String, Object>) g.get("DefaultSKUID");
                goods.add(row("GoodsId", g.get("GoodsId"), "GoodsName", g.get("GoodsName"), "GoodsImage", g.get("ImageUrl"),
                        "GoodsPrice", sku.get("MarketPrice"), "MemberPrice", sku.get("MemberPrice"), "GoodsTitle", g.get("GoodsTitle")));
            }
        }
        return row("TypeId", parentTypeId == null ? 0 : parentTypeId, "TypeImage", "", "GoodsList", goods);
    }

    private static List<Map<String, Object>> topicRows(Map<String, Object> type) {
        return new ArrayList<>(java.util.Arrays.asList(type));
    }

    private static List<Map<String, Object>> classes(String parentId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : Store.table(CLASSES)) {
            if (same(c.get("ParentID"), parentId)) {
                rows.add(c);
            }
        }
        return rows;
    }

    /** One page of rows in the paged shape the app reads (List, TotalCount, page index and size). */
    static Map<String, Object> page(List<Map<String, Object>> all, Req req) {
        int index = Math.max(1, req.intParam("PageIndex", 1));
        int size = Math.max(1, req.intParam("PageSize", 20));
        int from = Math.min(all.size(), (index - 1) * size);
        List<Map<String, Object>> rows = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        return row("CurrentPageIndex", index, "PageSize", size, "TotalCount", all.size(), "List", rows);
    }

    static String userId(Req req) {
        return req.param("UserId");
    }

    private static String goodsId(Req req) {
        return req.param("GoodsId");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }

    /** Whether two ids are the same, compared as text (1001, "1001" and 1001.0 alike). */
    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        return strip(String.valueOf(a)).equals(strip(String.valueOf(b)));
    }

    private static String strip(String s) {
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }
}
