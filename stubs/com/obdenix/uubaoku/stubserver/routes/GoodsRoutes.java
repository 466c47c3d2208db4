/*
 * Stand-in server routes of the goods module: goods detail, guess-you-like, favourites, browse
 * records, shop chat groups, questions, answers and their comments, reviews, search, categories,
 * topics, the promotion hub (特价团/精选团, N元任选, 限时秒杀), rebate goods and membership. The
 * catalogue comes from seed.json (keys goods*); what the app posts (favourites, questions,
 * answers, comments, collects, membership orders, browse records) is kept in Store and read back
 * by later calls.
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
    static final String ANSWER_COMMENTS = "goodsAnswerComments";
    static final String CONSULTS = "goodsConsultGroups";
    static final String COMMENTS = "goodsComments";
    static final String CLASSES = "goodsClasses";
    static final String HOT_WORDS = "goodsHotWords";
    static final String NYUAN = "goodsNYuan";
    static final String SECKILL = "goodsSeckill";
    static final String REBATE = "goodsRebate";
    static final String REBATE_COLLECTS = "goodsRebateCollects";
    static final String MEMBER_TYPES = "goodsMemberTypes";
    static final String MEMBER_ORDERS = "goodsMemberOrders";
    static final String FREE_COUPON_GOODS = "goodsFreeCouponGoods";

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
            if (g == null) {
                return Req.fail("商品不存在");
            }
            Map<String, Object> d = detail(g, null);
            Map<String, Object> s = onSale(req.param("PromotionID"), g.get("GoodsId"));
            if (s != null) {
                // a flash-sale item: today's sale times, its price, and whether this account may buy it
                Map<String, Object> sku = new LinkedHashMap<>((Map<String, Object>) g.get("DefaultSKUID"));
                sku.put("PromotionPrice", s.get("PromotionPrice"));
                sku.put("OriginalPrice", sku.get("MarketPrice"));
                sku.put("LimitBuyNum", s.get("LimitNum"));
                d.put("DefaultSKUID", sku);
                d.put("PromotionID", s.get("PromotionId"));
                d.put("PromotionPrice", s.get("PromotionPrice"));
                d.put("StartTime", today() + "T00:00:00");
                d.put("EndTime", today() + "T23:59:59");
                d.put("IsBuy", mayBuy(s, req) ? 0 : 1);
            }
            return Req.ok(d);
        });
        // 限时秒杀: one slot (all of today) and its goods
        StubServer.route("Promotion/GetSecondSkillConfigList", req -> {
            Map<String, Object> slot = row("StartHour", 0, "EndHour", 24, "PromotionInfo", row("PromotionId", 951,
                    "StartDate", today() + "T00:00:00", "EndDate", today() + "T23:59:59"));
            return Req.ok(row("DefaultSelectdPromorionId", 951, "SecondSkillConfigList", new ArrayList<>(java.util.Arrays.asList(slot)),
                    "SecondSkillGoodsList", page(seckill("951", req), req)));
        });
        StubServer.route("Promotion/GetSecondSkillGoodsList", req -> Req.ok(page(seckill(req.param("PromotionId"), req), req)));
        StubServer.route("Goods/GuessYourLikeForGoodsDetail", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : Store.table(GOODS)) {
                if (!same(g.get("GoodsId"), req.param("GoodsId"))) {
                    Map<String, Object> r = new LinkedHashMap<>(g);
                    r.put("GoodsSaleNum", sold(g.get("GoodsId")));
                    rows.add(r);
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("My/AddMyBrowse", req -> {
            Store.insert(BROWSE, "BrowseId", row("UserId", userId(req), "GoodsId", goodsId(req)));
            return Req.ok("");
        });
        StubServer.route("My/AddMyFavorite", req -> {
            // a goods item of the catalogue, or a 爆抢 / 特价 group goods
            if (goods(goodsId(req)) == null && Store.find("groupRushGoods", "GoodsID", goodsId(req)) == null
                    && Store.find("groupTejiaGoods", "GoodsId", goodsId(req)) == null) {
                return Req.fail("商品不存在");
            }
            if (favorite(userId(req), goodsId(req)) == null) {
                Store.insert(FAVORITES, "FavoriteId", row("UserId", userId(req), "GoodsId", goodsId(req)));
            }
            return Req.ok("收藏成功");
        });

        // chat with the shop of a goods item: one service chat group per shop and user (the caller, by its token)
        StubServer.route("OpenService/v2/Group/SponsorConsultant", req -> {
            Map<String, Object> account = Store.find("coreUsers", "token", req.param("token", ""));
            if (account == null) {
                return Req.fail("请先登录");
            }
            String groupId = "svc-" + req.param("XiuKeID") + "-" + account.get("UserId");
            if (Store.find(CONSULTS, "GroupId", groupId) == null) {
                Store.insert(CONSULTS, "ConsultId", row("GroupId", groupId, "XiuKeID", req.param("XiuKeID"),
                        "ShopName", req.param("ShopName"), "UserId", account.get("UserId")));
            }
            return Req.ok(row("XiuKeChatIMGroupID", "xk-" + req.param("XiuKeID"), "ServiceChatIMGroupID", groupId));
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
                    "NickName", poster(req, "NickName"), "FaceImage", poster(req, "FaceImg"), "Answer", content, "CreateTime", now()));
            return Req.ok(row("Status", 1));
        });

        // comments on an answer
        StubServer.route("Goods/GetAnswerInfo", req -> {
            Map<String, Object> a = Store.find(ANSWERS, "AnswerId", req.param("AnswerId"));
            if (a == null) {
                return Req.fail("回答不存在");
            }
            Map<String, Object> q = Store.find(QUESTIONS, "QuestionId", a.get("QuestionId"));
            return Req.ok(row("Question", q == null ? "" : q.get("Question"), "AnswerId", a.get("AnswerId"), "Answer", a.get("Answer"),
                    "AnswerNickName", a.get("NickName"), "AnswerFaceImage", a.get("FaceImage"), "AnswerTime", a.get("CreateTime")));
        });
        StubServer.route("Goods/GetAnswerCommentList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : Store.table(ANSWER_COMMENTS)) {
                if (same(c.get("AnswerId"), req.param("AnswerId"))) {
                    rows.add(c);
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("Goods/AddAnswerComment", req -> {
            String content = req.param("AnswerComment", "");
            if (content.trim().isEmpty() || Store.find(ANSWERS, "AnswerId", req.param("AnswerId")) == null) {
                return Req.fail(content.trim().isEmpty() ? "评论不能为空" : "回答不存在");
            }
            Store.insert(ANSWER_COMMENTS, "CommentId", row("AnswerId", req.param("AnswerId"), "UserId", req.param("UserId"),
                    "AnswerComment", content, "AnswerCommentNickName", poster(req, "NickName"),
                    "AnswerCommentFaceImage", poster(req, "FaceImg"), "AnswerCommentTime", now()));
            return Req.ok(row("Status", 1));
        });

        // reviews (评价)
        StubServer.route("Goods/GetCommentList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            // the app's filters: 0 all, 1 newest, 2/3/4 good/middle/bad (a review's Type 1/2/3), 5 with pictures
            int type = req.intParam("type", 0);
            for (Map<String, Object> c : Store.table(COMMENTS)) {
                boolean pictures = c.get("ShareImg") instanceof List && !((List<?>) c.get("ShareImg")).isEmpty();
                if (same(c.get("GoodsId"), req.param("GoodsId")) && (type <= 1 || type <= 4 && same(c.get("Type"), type - 1)
                        || type == 5 && pictures)) {
                    rows.add(c);
                }
            }
            if (type == 1) {
                rows.sort((a, b) -> String.valueOf(b.get("CreateTime")).compareTo(String.valueOf(a.get("CreateTime"))));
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
            List<Map<String, Object>> goods = (List<Map<String, Object>>) type.get("GoodsList");
            // a type tile links to its first goods item (the app reads the id after "/Info/")
            String link = goods.isEmpty() ? "" : "/Goods/Info/" + goods.get(0).get("GoodsId");
            return Req.ok(row("AdvImage", "", "TypeList", new ArrayList<>(java.util.Arrays.asList(
                    row("TypeId", type.get("TypeId"), "TypeImage", "", "LinkUrl", link))), "GoodsList", page(topicRows(type), req)));
        });
        StubServer.route("ZhuanTi/GetZhuanTiGoodsList", req -> Req.ok(page(topicRows(topic(req.param("ParentTypeId"))), req)));

        // goods a free-order coupon (免单券) applies to, each with its own group (精选团) price, size and promotion;
        // HasJoinNum counts the members of that promotion's teams
        StubServer.route("Coupon/GetCouponFreeGoodsList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : Store.table(FREE_COUPON_GOODS)) {
                Map<String, Object> g = goods(String.valueOf(f.get("GoodsId")));
                if (g != null && same(g.get("GoodsStatus"), 1)) {
                    Map<String, Object> sku = (Map<String, Object>) g.get("DefaultSKUID");
                    int joined = 0;
                    for (Map<String, Object> t : Store.table("groupTejiaTeams")) {
                        joined += same(t.get("PromotionId"), f.get("PromotionId")) ? ((List<?>) t.get("Members")).size() : 0;
                    }
                    rows.add(row("GoodsId", g.get("GoodsId"), "GoodsName", g.get("GoodsName"), "MemberPrice", sku.get("MemberPrice"),
                            "TeamBuyPrice", f.get("TeamBuyPrice"), "TeamBuyNum", f.get("TeamBuyNum"), "GoodsImage", g.get("ImageUrl"),
                            "GoodsTitle", g.get("GoodsTitle"), "HasJoinNum", joined, "PromotionId", f.get("PromotionId")));
                }
            }
            return Req.ok(page(rows, req));
        });

        // rebate (返利) goods: the detail with the caller's collect state; collect and remove
        StubServer.route("v1/Promote/GetGoods", req -> {
            Map<String, Object> g = Store.find(REBATE, "ItemId", req.param("ItemId"));
            if (g == null) {
                return Req.fail("商品不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>(g);
            d.put("Collect", rebateCollect(req, req.param("ItemId")) != null);
            d.put("ShareQRCodeUrl", System.getProperty(StubServer.PROPERTY) + "rebate/share?ItemId=" + g.get("ItemId"));
            return Req.ok(d);
        });
        StubServer.route("v1/Promote/CollectGoods", req -> {
            Map<String, Object> account = Store.find("coreUsers", "token", req.param("token", ""));
            if (account == null || Store.find(REBATE, "ItemId", req.param("ItemId")) == null) {
                return Req.fail(account == null ? "请先登录" : "商品不存在");
            }
            if (rebateCollect(req, req.param("ItemId")) == null) {
                Store.insert(REBATE_COLLECTS, "CollectId", row("UserId", account.get("UserId"), "ItemId", req.param("ItemId"),
                        "Title", req.param("Title"), "ImageUrl", req.param("ImageUrl"), "Price", req.param("Price")));
            }
            return Req.ok(row("Status", 1));
        });
        StubServer.route("v1/Personal/RemoveCollect", req -> {
            // ItemIds is a JSON list of item ids
            for (String id : req.param("ItemIds", "").replaceAll("[\\[\\]\"]", "").split(",")) {
                Map<String, Object> c = rebateCollect(req, id.trim());
                if (c != null) {
                    Store.remove(REBATE_COLLECTS, "CollectId", c.get("CollectId"));
                }
            }
            return Req.ok(row("Status", 1));
        });

        // rebate goods search: those whose title holds the word, in the list's row shape (sold: the users' rebates of
        // them); a page past the last one answers no rows (null)
        StubServer.route("v1/Promote/OverallSearch", req -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> g : Store.table(REBATE)) {
                if (String.valueOf(g.get("Title")).contains(req.param("Word", ""))) {
                    int sold = 0;
                    for (Map<String, Object> r : Store.table("capRebates")) {
                        sold += same(r.get("ItemTitle"), g.get("Title")) ? 1 : 0;
                    }
                    Object images = g.get("Images"), coupon = g.get("Coupon");
                    found.add(row("ItemId", g.get("ItemId"), "PictUrl", images instanceof List && !((List<?>) images).isEmpty() ? ((List<?>) images).get(0) : "",
                            "Title", g.get("Title"), "BuyPrice", g.get("BuyPrice"), "TaoBaoPrice", g.get("TaoBaoPrice"),
                            "PredictCommissionPrice", g.get("PredictCommissionPrice"), "IsCoupon", Boolean.TRUE.equals(g.get("IsCoupon")),
                            "CouponAmount", coupon instanceof Map ? ((Map<?, ?>) coupon).get("CouponAmount") : "0", "Volume", String.valueOf(sold)));
                }
            }
            Map<String, Object> p = page(found, req);
            List<?> rows = (List<?>) p.get("List");
            return Req.ok(row("PageIndex", p.get("CurrentPageIndex"), "PageSize", p.get("PageSize"), "Rows", rows.isEmpty() ? null : rows));
        });

        // rebate membership: its types, and opening one (an order left unpaid; paying goes through the pay stand-ins)
        StubServer.route("v1/Personal/GetMemberType", req -> Req.ok(Store.table(MEMBER_TYPES)));
        StubServer.route("v1/Personal/OpenMember", req -> {
            Map<String, Object> account = Store.find("coreUsers", "token", req.param("token", ""));
            Map<String, Object> type = Store.find(MEMBER_TYPES, "MemberType", req.param("MemberType"));
            if (account == null || type == null) {
                return Req.fail(account == null ? "请先登录" : "会员类型不存在");
            }
            Map<String, Object> order = Store.insert(MEMBER_ORDERS, "MemberOrderId", row("UserId", account.get("UserId"),
                    "MemberType", type.get("MemberType"), "Price", type.get("Price"), "Paid", false));
            order.put("OrderNo", "M" + order.get("MemberOrderId"));
            return Req.ok(row("OrderNo", order.get("OrderNo"), "PayNo", "P" + order.get("MemberOrderId")));
        });

        // the hub's 特价团 and 精选团 tabs: the group module's 特价 goods (groupTejiaGoods) of team type 1 and 2
        StubServer.route("GroupBuy/GetSpecialTeamList", req -> Req.ok(page(teamGoods("1"), req)));
        StubServer.route("GroupBuy/GetChoiceTeamList", req -> Req.ok(page(teamGoods("2"), req)));

        // N元任选: the offers (pick SelectNum of their goods for NeedAmount yuan), their goods, the cart summary
        StubServer.route("ZhuanTi/GetNYuanIndex", req -> {
            List<Map<String, Object>> configs = new ArrayList<>();
            for (Map<String, Object> c : Store.table(NYUAN)) {
                configs.add(row("PromotionId", c.get("PromotionId"), "NeedAmount", c.get("NeedAmount"), "SelectNum", c.get("SelectNum"),
                        "RecommendGoodsList", nYuanGoods(c)));
            }
            return Req.ok(row("ConfigList", configs));
        });
        StubServer.route("ZhuanTi/GetNYuanGoodsList", req -> {
            Map<String, Object> c = Store.find(NYUAN, "PromotionId", req.param("PromotionId"));
            List<Map<String, Object>> rows = c == null ? new ArrayList<>() : nYuanGoods(c);
            if ("jiage".equals(req.param("SortField"))) {
                rows.sort((a, b) -> Double.compare(((Number) a.get("GoodsPrice")).doubleValue(), ((Number) b.get("GoodsPrice")).doubleValue())
                        * ("asc".equals(req.param("Sorttype")) ? 1 : -1));
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("Cart/GetNyuanCartInfo", req -> {
            Map<String, Object> c = Store.find(NYUAN, "PromotionId", req.param("PromotionId"));
            if (c == null) {
                return Req.fail("活动不存在");
            }
            Map<String, Object> user = Store.find("coreUsers", "token", req.param("token", ""));
            // the user's selected cart lines of the offer, by the rule the cart and its check-out use
            Map<String, Object> cart = OrderRoutes.nYuan(c, user == null ? new ArrayList<>() : OrderRoutes.selected(String.valueOf(user.get("UserId")), null));
            int num = (int) cart.get("Num");
            int select = ((Number) c.get("SelectNum")).intValue();
            return Req.ok(row("NYuanAmount", strip(String.valueOf(c.get("NeedAmount"))), "NYuanNum", String.valueOf(select),
                    "CartMoney", ((java.math.BigDecimal) cart.get("Money")).doubleValue(), "NeedMoreNum", Math.max(0, select - num)));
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

    /** The caller's (by token) collect row of a rebate item, or null. */
    private static Map<String, Object> rebateCollect(Req req, String itemId) {
        Map<String, Object> account = Store.find("coreUsers", "token", req.param("token", ""));
        for (Map<String, Object> c : Store.table(REBATE_COLLECTS)) {
            if (account != null && same(c.get("UserId"), account.get("UserId")) && same(c.get("ItemId"), itemId)) {
                return c;
            }
        }
        return null;
    }

    /** The flash-sale rows of a promotion in the shape of its list rows. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> seckill(String promotionId, Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> s : Store.table(SECKILL)) {
            if (same(s.get("PromotionId"), promotionId)) {
                Map<String, Object> g = goods(String.valueOf(s.get("GoodsId")));
                Map<String, Object> sku = (Map<String, Object>) g.get("DefaultSKUID");
                Map<String, Object> r = new LinkedHashMap<>(s);
                r.put("GoodsName", g.get("GoodsName"));
                r.put("GoodsTitle", g.get("GoodsTitle"));
                r.put("ImgUrl", g.get("ImageUrl"));
                r.put("SKUID", sku.get("SKUID"));
                r.put("OriginalPrice", sku.get("MarketPrice"));
                r.put("IsBuy", mayBuy(s, req) ? 0 : 1);
                rows.add(r);
            }
        }
        return rows;
    }

    /** A new-user-only flash-sale item is for accounts marked new (IsNewUser 1) alone; the caller is known by its token. */
    private static boolean mayBuy(Map<String, Object> seckill, Req req) {
        Map<String, Object> account = Store.find("coreUsers", "token", req.param("token", ""));
        return !same(seckill.get("IsNewUserVIP"), 1) || account != null && same(account.get("IsNewUser"), 1);
    }

    /** The flash-sale row (goodsSeckill) of the promotion that sells the goods, or null. */
    static Map<String, Object> onSale(Object promotionId, Object goodsId) {
        for (Map<String, Object> s : Store.table(SECKILL)) {
            if (same(s.get("PromotionId"), promotionId) && same(s.get("GoodsId"), goodsId)) {
                return s;
            }
        }
        return null;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static List<Map<String, Object>> teamGoods(String teamType) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : Store.table("groupTejiaGoods")) {
            if (same(g.get("TeamType"), teamType)) {
                Map<String, Object> r = new LinkedHashMap<>(g);
                r.put("GoodsID", g.get("GoodsId"));
                r.put("ProductImageUrl", g.get("ImgUrl"));
                r.put("HasJoinedNum", String.valueOf(GroupRoutes.joined("groupTejiaTeams", "PromotionId", g.get("PromotionID")).size()));
                rows.add(r);
            }
        }
        return rows;
    }

    /** The goods of an N元任选 offer in the shape of its list rows. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> nYuanGoods(Map<String, Object> c) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object id : (List<Object>) c.get("GoodsIds")) {
            Map<String, Object> g = goods(String.valueOf(id));
            Map<String, Object> sku = (Map<String, Object>) g.get("DefaultSKUID");
            rows.add(row("GoodsId", g.get("GoodsId"), "GoodsName", g.get("GoodsName"), "GoodsImage", g.get("ImageUrl"),
                    "GoodsPrice", sku.get("MemberPrice"), "SelectNum", c.get("SelectNum"), "NeedAmount", c.get("NeedAmount"),
                    "SaleNum", sold(g.get("GoodsId")), "GoodsTitle", g.get("GoodsTitle")));
        }
        return rows;
    }

    private static Map<String, Object> detail(Map<String, Object> g, String userId) {
        Map<String, Object> d = new LinkedHashMap<>(g);
        d.put("IsMyFavorite", userId != null && favorite(userId, String.valueOf(g.get("GoodsId"))) != null);
        d.put("QuestionList", questions(g.get("GoodsId")));
        d.put("CommentList", comments(g.get("GoodsId")));
        // the offers that cover the goods (its 优惠 row): the N元任选 offers that list it, its flash sales (today's slot)
        List<Map<String, Object>> promotions = new ArrayList<>();
        for (Map<String, Object> c : Store.table(NYUAN)) {
            if (((List<?>) c.get("GoodsIds")).stream().anyMatch(id -> same(id, g.get("GoodsId")))) {
                String need = strip(String.valueOf(c.get("NeedAmount"))), select = strip(String.valueOf(c.get("SelectNum")));
                promotions.add(row("PType", 2, "Title", need + "元任选" + select + "件", "Tips", "活动商品任选" + select + "件共" + need + "元"));
            }
        }
        for (Map<String, Object> s : Store.table(SECKILL)) {
            if (same(s.get("GoodsId"), g.get("GoodsId"))) {
                promotions.add(row("PType", 1, "Title", "限时秒杀", "Tips", "秒杀价" + s.get("PromotionPrice") + "元，每人限购" + s.get("LimitNum") + "件",
                        "DtStart", today() + "T00:00:00", "DtEnd", today() + "T23:59:59"));
            }
        }
        d.put("PromotionList", promotions);
        return d;
    }

    /** The goods' questions (问大家) in the detail's {TotalCount, List} shape (also the group goods' details). */
    static Map<String, Object> questions(Object goodsId) {
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Map<String, Object> q : Store.table(QUESTIONS)) {
            if (same(q.get("GoodsId"), goodsId)) {
                questions.add(question(q));
            }
        }
        return row("TotalCount", questions.size(), "List", questions);
    }

    /** The goods' reviews (those My/AddComment keeps) in the detail's {TotalCount, List} shape (also the group goods' details). */
    static Map<String, Object> comments(Object goodsId) {
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> c : Store.table(COMMENTS)) {
            if (same(c.get("GoodsId"), goodsId)) {
                comments.add(c);
            }
        }
        return row("TotalCount", comments.size(), "List", comments);
    }

    private static Map<String, Object> question(Map<String, Object> q) {
        List<Map<String, Object>> a = answers(q.get("QuestionId"));
        return row("QuestionId", q.get("QuestionId"), "Question", q.get("Question"),
                "AnswerInfo", a.isEmpty() ? "" : a.get(0).get("Answer"), "AnswerTotalNum", a.size(), "AnswerCount", a.size(), "CreateTime", q.get("CreateTime"));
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

    /** The poster's (UserId's) name or face from the user row, as My/AddComment takes them; "" when there is none. */
    private static Object poster(Req req, String key) {
        Map<String, Object> user = Store.find("coreUsers", "UserId", userId(req));
        return user == null || user.get(key) == null ? "" : user.get(key);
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
            boolean inClass = classId == null || classId.isEmpty() || "0".equals(classId) || inClass(g, classId);
            if (text.contains(key) && inClass) {
                Map<String, Object> r = new LinkedHashMap<>(g);
                r.put("GoodsImage", g.get("ImageUrl"));
                r.put("GoodsFrom", 1);
                r.put("GoodsSaleNum", sold(g.get("GoodsId")));
                rows.add(r);
            }
        }
        return rows;
    }

    /** Pieces of the goods in paid orders. */
    @SuppressWarnings("unchecked")
    static int sold(Object goodsId) {
        int n = 0;
        for (Map<String, Object> o : Store.table("orderOrders")) {
            if (same(o.get("PayStatus"), 1) && o.get("OrderGoods") instanceof List) {
                for (Map<String, Object> line : (List<Map<String, Object>>) o.get("OrderGoods")) {
                    n += same(line.get("GoodsId"), goodsId) ? (int) Double.parseDouble(String.valueOf(line.get("GoodsNum"))) : 0;
                }
            }
        }
        return n;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> topic(String parentTypeId) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> g : Store.table(GOODS)) {
            if (same(g.get("GoodsStatus"), 1) && (parentTypeId == null || parentTypeId.isEmpty() || inClass(g, parentTypeId))) {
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

    /** The classes under parentId, each with its own children (ChildrenList: the third level under a second). */
    private static List<Map<String, Object>> classes(String parentId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : Store.table(CLASSES)) {
            if (same(c.get("ParentID"), parentId)) {
                Map<String, Object> r = new LinkedHashMap<>(c);
                List<Map<String, Object>> children = new ArrayList<>();
                for (Map<String, Object> child : Store.table(CLASSES)) {
                    if (same(child.get("ParentID"), c.get("ClassId"))) {
                        children.add(child);
                    }
                }
                r.put("ChildrenList", children);
                rows.add(r);
            }
        }
        return rows;
    }

    /** Whether a goods item's class is classId or lies under it. */
    private static boolean inClass(Map<String, Object> g, String classId) {
        Object c = g.get("ClassId");
        for (int depth = 0; c != null && depth < 5; depth++) {
            if (same(c, classId)) {
                return true;
            }
            Map<String, Object> row = Store.find(CLASSES, "ClassId", c);
            c = row == null ? null : row.get("ParentID");
        }
        return false;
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
