/*
 * Stand-in server routes of the group module (rush groups 爆抢, special-price groups 特价, draws and
 * auto-buy 智能爆抢). Goods, teams and draws come from seed.json (keys group*); what the app posts
 * (auto-buy plans and the teams they join, group orders joining or opening teams through
 * Order/BuyGoods and TeamBuyOrder/RushCreateOrder, the password-free switch on the user) is kept in Store and read back by later calls.
 * Also 立即购买 (Cart/ImmediatelyBuy) of the shared spec popup, which sets the cart line the checkout settles.
 */
package com.obdenix.uubaoku.stubserver.routes;

import com.obdenix.uubaoku.stubserver.Store;
import com.obdenix.uubaoku.stubserver.StubServer;
import com.obdenix.uubaoku.stubserver.StubServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public final class GroupRoutes {
    private static final String GOODS = "groupRushGoods";
    private static final String TEAMS = "groupRushTeams";
    private static final String TJ_GOODS = "groupTejiaGoods";
    private static final String TJ_TEAMS = "groupTejiaTeams";
    private static final String DRAWS = "groupDraws";
    private static final String AUTO_BUY = "groupAutoBuy";

    private GroupRoutes() {
    }

    @SuppressWarnings("unchecked")
    public static void register() {
        // 爆抢 goods, specs, teams
        StubServer.route("GroupBuy/GetRushGroupGoodsDetail", req -> {
            Map<String, Object> g = Store.find(GOODS, "TeamID", req.param("TeamID"));
            if (g == null) {
                return Req.fail("活动不存在");
            }
            Map<String, Object> m = rushGoodsDetail(g);
            m.put("IsFavrite", favorite(req.param("UserID"), g.get("GoodsID")));
            return Req.ok(m);
        });
        StubServer.route("TeamBuyOrder/GetBelowSpecInfo", req -> {
            Map<String, Object> g = Store.find(GOODS, "GoodsID", req.param("GoodsId"));
            g = g != null ? g : asGroupGoods(GoodsRoutes.goods(req.param("GoodsId")));
            return g == null ? Req.fail("商品不存在") : Req.ok(specs(g, req.param("SelectedSpecs")));
        });
        // the shared spec popup (GoodsSpecPopupWindow) of a plain goods item: SpecPuTongBean
        StubServer.route("Goods/GetBelowSpecInfo", req -> {
            Map<String, Object> g = asGroupGoods(GoodsRoutes.goods(req.param("GoodsId")));
            if (g == null) {
                return Req.fail("商品不存在");
            }
            Map<String, Object> s = specs(g, null);
            Map<String, Object> info = pick(g, "SKUID", "ImgUrl", "StockNum", "MemberPrice", "MarketPrice");
            info.put("SpecShowName", s.get("SpecName"));
            info.put("BuyPrice", g.get("TeamBuyPrice"));
            info.put("PromotionId", 0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("SKUInfo", info);
            m.put("SKUSpec", s.get("SKUSpec"));
            return Req.ok(m);
        });
        StubServer.route("GroupBuy/GetOtherRushTeamList", req ->
                Req.ok(page(teamRows(TEAMS, "TeamID", req.param("TeamID")), req)));
        StubServer.route("GroupBuy/GetRushGroupDetail", req -> {
            Map<String, Object> t = Store.find(TEAMS, "JoinID", req.param("JoinId"));
            if (t == null) {
                return Req.fail("团不存在");
            }
            return Req.ok(groupDetail(t, Store.find(GOODS, "TeamID", t.get("TeamID")), GOODS, "3"));
        });
        StubServer.route("Share/InvitedJoinRushTeamBuy", req -> {
            Map<String, Object> t = Store.find(TEAMS, "JoinID", req.param("JoinId"));
            return t == null ? Req.fail("团不存在")
                    : Req.ok(invite(t, Store.find(GOODS, "TeamID", t.get("TeamID")), "JoinId=" + t.get("JoinID")));
        });
        StubServer.route("Share/GetShareRushTeam", req -> {
            Map<String, Object> g = Store.find(GOODS, "TeamID", req.param("TeamId"));
            return g == null ? Req.fail("活动不存在") : Req.ok(share(g, "TeamId=" + g.get("TeamID")));
        });
        StubServer.route("TeamBuyOrder/GetRushOrderList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String statu = req.param("Statu", "1");
            for (Map<String, Object> t : Store.table(TEAMS)) {
                boolean open = "0".equals(t.get("IsSuccess"));
                if (member(t, req.param("UserId")) && ("1".equals(statu) || "2".equals(statu) == open)) {
                    rows.add(myRushOrder(t, Store.find(GOODS, "TeamID", t.get("TeamID")), req.param("UserId")));
                }
            }
            return Req.ok(page(rows, req));
        });

        StubServer.route("GroupBuy/GetBaoQiangIndex", req -> {
            List<Map<String, Object>> jrbp = rushJrbp();
            List<Map<String, Object>> goods = rushGoods();
            List<String> issues = new ArrayList<>();
            for (Map<String, Object> d : Store.table(DRAWS)) {
                issues.add(d.get("WinnerNickName") + " 抽中 " + d.get("GoodsName"));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("JrbpList", firstPage(jrbp, req.intParam("JRBPSize", 10)));
            m.put("BaoQiangList", firstPage(goods, req.intParam("BaoQiangSize", 10)));
            m.put("LatestIssue", issues);
            m.put("OtherGoodsList", otherGoods());
            return Req.ok(m);
        });

        // 特价 goods, specs, teams
        StubServer.route("GroupBuy/GetGroupGoodsDetail", req -> {
            Map<String, Object> g = Store.find(TJ_GOODS, "PromotionID", req.param("PromotionId"));
            if (g == null) {
                return Req.fail("活动不存在");
            }
            Map<String, Object> m = tejiaGoodsDetail(g);
            m.put("IsFavrite", favorite(req.param("UserID"), g.get("GoodsId")));
            return Req.ok(m);
        });
        StubServer.route("Promotion/GetBelowSpecInfo", req -> {
            Map<String, Object> g = Store.find(TJ_GOODS, "PromotionID", req.param("PromotionId"));
            Map<String, Object> sale = g != null ? null : GoodsRoutes.onSale(req.param("PromotionId"), req.param("GoodsId"));
            g = g != null ? g : asGroupGoods(GoodsRoutes.goods(req.param("GoodsId")));
            if (g != null && sale != null) { // a flash-sale item: the sale's price and the pieces it has left
                g.put("TeamBuyPrice", sale.get("PromotionPrice"));
                g.put("StockNum", String.valueOf((long) Double.parseDouble(String.valueOf(sale.get("StockNum")))));
            }
            return g == null ? Req.fail("商品不存在") : Req.ok(specs(g, req.param("SelectedSpecs")));
        });
        StubServer.route("GroupBuy/GetOtherSpecialTeamList", req ->
                Req.ok(page(teamRows(TJ_TEAMS, "PromotionId", req.param("PromotionId")), req)));
        StubServer.route("GroupBuy/GetGroupDetail", req -> {
            Map<String, Object> t = tejiaTeam(req.param("OrderNo"));
            if (t == null) {
                return Req.fail("团不存在");
            }
            return Req.ok(groupDetail(t, Store.find(TJ_GOODS, "PromotionID", t.get("PromotionId")), TJ_GOODS, String.valueOf(t.get("TeamType"))));
        });
        StubServer.route("Share/InvitedJoinTeamBuy", req -> {
            Map<String, Object> t = tejiaTeam(req.param("OrderNo"));
            return t == null ? Req.fail("团不存在")
                    : Req.ok(invite(t, Store.find(TJ_GOODS, "PromotionID", t.get("PromotionId")), "OrderNo=" + t.get("OrderNo")));
        });
        StubServer.route("Share/GetShareSpecialTeam", req -> {
            Map<String, Object> g = Store.find(TJ_GOODS, "PromotionID", req.param("PromotionId"));
            return g == null ? Req.fail("活动不存在") : Req.ok(share(g, "PromotionId=" + g.get("PromotionID")));
        });
        StubServer.route("TeamBuyOrder/GetSpecialChoiceOrderList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : Store.table(TJ_TEAMS)) {
                if (member(t, req.param("UserId"))) {
                    rows.add(myTejiaOrder(t, Store.find(TJ_GOODS, "PromotionID", t.get("PromotionId")), req.param("UserId")));
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("GroupBuy/GetRecommendTeamBuy", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : Store.table(TJ_GOODS)) {
                rows.add(recommend(g, g.get("PromotionID"), g.get("GoodsId"), g.get("TeamType"), g.get("OriginalPrice")));
            }
            for (Map<String, Object> g : Store.table(GOODS)) {
                rows.add(recommend(g, "0", g.get("GoodsID"), "3", g.get("MarketPrice")));
            }
            return Req.ok(page(rows, req));
        });

        // 特价 landing (BandTListActivity's 特价 mode, the catering bill's result page): open teams and the 特价 goods
        StubServer.route("GroupBuy/GetTeJiaIndex", req -> {
            List<Map<String, Object>> jrbp = tejiaJrbp();
            List<Map<String, Object>> goods = tejiaGoods();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("JrbpList", firstPage(jrbp, req.intParam("JRBPSize", 10)));
            m.put("TeJiaList", firstPage(goods, req.intParam("TeJiaSize", 10)));
            m.put("OtherGoodsList", otherGoods());
            return Req.ok(m);
        });

        // the lists' further pages (BandTListActivity's load-more)
        StubServer.route("GroupBuy/GetBaoQiangJRBP", req -> Req.ok(page(rushJrbp(), req)));
        StubServer.route("GroupBuy/GetTeJiaJRBP", req -> Req.ok(page(tejiaJrbp(), req)));
        StubServer.route("GroupBuy/GetBaoQiangList", req -> {
            Map<String, Object> m = page(rushGoods(), req);
            m.put("BaoQiangList", m.remove("List"));
            m.put("OtherGoodsList", otherGoods());
            return Req.ok(m);
        });
        StubServer.route("GroupBuy/GetTeJiaList", req -> {
            Map<String, Object> m = page(tejiaGoods(), req);
            m.put("TejiaList", m.remove("List"));
            m.put("OtherGoodsList", otherGoods());
            return Req.ok(m);
        });

        // 精选拼团 (JingxuanActivity): four category tabs, then the 特价 goods of one category, the given goods (TopGoodsids) first
        StubServer.route("APPIndex/Index", req -> {
            List<Map<String, Object>> classes = new ArrayList<>();
            for (Map<String, Object> c : Store.table("groupJingxuanClasses")) {
                Map<String, Object> r = new LinkedHashMap<>(c);
                r.put("ZhuanTiList", new ArrayList<>());
                classes.add(r);
            }
            return Req.ok(Collections.singletonMap("ClassLit", classes));
        });
        StubServer.route("APPIndex/GetGoodsList", req -> {
            List<String> top = Arrays.asList(req.param("TopGoodsids", "").split(","));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : Store.table(TJ_GOODS)) {
                boolean first = top.contains(String.valueOf(g.get("GoodsId")));
                if (String.valueOf(g.get("ClassId")).equals(req.param("Cid"))) {
                    Map<String, Object> r = recommend(g, g.get("PromotionID"), g.get("GoodsId"), g.get("TeamType"), g.get("OriginalPrice"));
                    r.put("GoodsID", r.remove("GoodsId"));
                    r.put("PromotionID", r.remove("PromotionId"));
                    r.put("MemberPrice", Double.parseDouble(String.valueOf(g.get("MemberPrice"))));
                    r.put("HasJoinedNum", teamRows(TJ_TEAMS, "PromotionId", g.get("PromotionID")).size());
                    // the faces of those who joined the goods' open teams
                    r.put("UserList", joined(TJ_TEAMS, "PromotionId", g.get("PromotionID")).stream()
                            .map(u -> u.get("FaceImg")).collect(Collectors.toList()));
                    rows.add(first ? 0 : rows.size(), r);
                }
            }
            Map<String, Object> m = page(rows, req);
            m.put("JinXuanGoodsList", m.remove("List"));
            m.put("PromotionType", 0);
            return Req.ok(m);
        });

        // 限时幸运团 (Xy): a lucky group's goods and join records, and the goods' past winners
        StubServer.route("GroupBuy/GetLuckyGroupGoodsDetail", req -> {
            Map<String, Object> t = Store.find("groupLucky", "TuanID", req.param("TuanID"));
            if (t == null) {
                return Req.fail("活动不存在");
            }
            Map<String, Object> m = pick(t, "TuanID", "TuanNo", "ProductID", "GoodsName", "GoodsTitle", "GoodsInfo", "TotalBuyNum", "State", "Images");
            m.put("GoodsID", t.get("ProductID"));
            int bought = 0;
            Map<String, List<Object>> byDate = new LinkedHashMap<>();
            for (Map<String, Object> j : joins(t)) {
                bought += Integer.parseInt(String.valueOf(j.get("JoinNum")));
                byDate.computeIfAbsent(String.valueOf(j.get("JoinTime")).substring(0, 10), d -> new ArrayList<>()).add(j);
            }
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byDate.entrySet()) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("Date", e.getKey());
                r.put("RecordList", e.getValue());
                records.add(r);
            }
            m.put("HasBuyNum", bought);
            m.put("RemainBuyNum", (int) Double.parseDouble(String.valueOf(t.get("TotalBuyNum"))) - bought);
            m.put("ParticipantRecord", records);
            return Req.ok(m);
        });
        StubServer.route("GroupBuy/GetLuckyWinRecord", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : Store.table("groupLucky")) {
                if (String.valueOf(t.get("ProductID")).equals(req.param("ProductID"))) {
                    rows.addAll((List<Map<String, Object>>) t.get("Winners"));
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("GroupBuy/GetLatestPublishLuckyTeamList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : Store.table("groupLucky")) {
                for (Map<String, Object> w : (List<Map<String, Object>>) t.get("Winners")) {
                    Map<String, Object> r = pick(t, "GoodsName");
                    r.put("GoodsID", t.get("ProductID"));
                    r.put("TeamId", t.get("TuanID"));
                    r.put("ImgUrl", ((List<?>) t.get("Images")).get(0));
                    r.put("WinnerNickName", w.get("NickName"));
                    r.put("WinnerUserID", w.get("UserId"));
                    r.put("IssueNo", w.get("No"));
                    r.put("LuckyNum", w.get("LuckyNo"));
                    r.put("JoinCount", w.get("JoinNum"));
                    r.put("IssueDate", String.valueOf(w.get("IssueDate")).replace(' ', 'T')); // the app's Gson date form
                    rows.add(r);
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("GroupBuy/GetLuckyJoinRecord", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> j : joins(Store.find("groupLucky", "TuanID", req.param("TuanId")))) {
                rows.add(pick(j, "NickName", "FaceImg", "JoinNum", "IP", "JoinTime", "JoinLuckyNos"));
            }
            return Req.ok(page(rows, req));
        });
        // a lucky group seen from one join's order: goods, remaining places, members and other goods
        StubServer.route("GroupBuy/GetLuckyGroupDetail", req -> {
            for (Map<String, Object> t : Store.table("groupLucky")) {
                for (Map<String, Object> j : joins(t)) {
                    if (String.valueOf(j.get("OrderNo")).equals(req.param("OrderNo"))) {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("RemainNum", String.valueOf(luckyRemain(t)));
                        Map<String, Object> goods = pick(t, "GoodsName", "GoodsTitle", "TeamBuyPrice", "OriginalPrice");
                        goods.put("TeamBuyNum", String.valueOf(luckyTotal(t)));
                        goods.put("ImgUrl", ((List<?>) t.get("Images")).get(0));
                        m.put("TeamBuyGoods", goods);
                        List<Map<String, Object>> users = new ArrayList<>();
                        for (Map<String, Object> u : joins(t)) {
                            Map<String, Object> r = pick(u, "FaceImg", "UserId", "NickName");
                            r.put("IsLeader", users.isEmpty());
                            r.put("IsTeamLeader", users.isEmpty());
                            users.add(r);
                        }
                        m.put("JoinUserList", users);
                        List<Map<String, Object>> others = new ArrayList<>();
                        for (Map<String, Object> g : Store.table(TJ_GOODS)) {
                            Map<String, Object> r = pick(g, "GoodsName", "GoodsTitle", "TeamBuyNum", "TeamBuyPrice", "OriginalPrice", "GoodsId", "SKUID", "ImgUrl");
                            r.put("TeamBuyType", g.get("TeamType"));
                            r.put("PromotionId", g.get("PromotionID"));
                            others.add(r);
                        }
                        m.put("OtherGoods", page(others, null));
                        return Req.ok(m);
                    }
                }
            }
            return Req.fail("订单不存在");
        });
        // my lucky orders (one per join): Statu 1 all, 2 those still open
        StubServer.route("TeamBuyOrder/GetLuckyOrderList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : Store.table("groupLucky")) {
                List<Map<String, Object>> js = joins(t);
                for (Map<String, Object> j : js) {
                    boolean open = luckyRemain(t) > 0;
                    if (!String.valueOf(j.get("UserId")).equals(req.param("UserId")) || ("2".equals(req.param("Statu")) && !open)) {
                        continue;
                    }
                    Map<String, Object> r = pick(t, "GoodsName", "TuanID");
                    r.put("IssueID", t.get("TuanNo"));
                    r.put("TuanSet", t.get("TuanNo"));
                    r.put("JoinType", js.indexOf(j) == 0 ? "1" : "2");
                    r.put("ImageUrl", ((List<?>) t.get("Images")).get(0));
                    r.put("TeamBuyStatus", open ? "0" : "2");
                    r.put("EnjoinNum", luckyTotal(t) - luckyRemain(t));
                    r.put("TotalNum", luckyTotal(t));
                    r.put("OrderNO", j.get("OrderNo"));
                    r.put("EnjoinLuckyNum", String.join(",", (List<String>) j.get("JoinLuckyNos")));
                    r.put("IsPrize", false);
                    rows.add(r);
                }
            }
            return Req.ok(page(rows, req));
        });

        // 爆抢 draws
        StubServer.route("GroupBuy/GetLatestPublishRushTeamList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : Store.table(DRAWS)) {
                rows.add(pick(d, "TeamId", "IssueId", "GoodsName", "ImgUrl", "WinnerNickName", "WinnerUserID",
                        "LuckyNum", "IssueType", "IssueDate"));
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("TeamBuyOrder/RewardDetail", req -> {
            Map<String, Object> d = Store.find(DRAWS, "TeamId", req.param("TeamId"));
            return d == null ? Req.fail("暂无数据") : Req.ok(reward(d, req.param("UserId")));
        });
        StubServer.route("TeamBuyOrder/JoinRecords", req -> {
            Map<String, Object> d = Store.find(DRAWS, "TeamId", req.param("TeamId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> j : joins(d)) {
                Map<String, Object> r = pick(j, "NickName", "JoinTime", "LuckyNum");
                r.put("FaceImage", "");
                r.put("JoinCount", 1);
                rows.add(r);
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("TeamBuyOrder/GetPrizeCalculate", req -> {
            Map<String, Object> d = Store.find(DRAWS, "TeamId", req.param("TeamId"));
            if (d == null) {
                return Req.fail("暂无数据");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            long total = 0;
            String last = ""; // the last join's time (JoinTime sorts as text)
            for (Map<String, Object> j : joins(d)) {
                long n = (long) Double.parseDouble(String.valueOf(j.get("TimeNum"))); // seed numbers load as doubles
                total += n;
                last = String.valueOf(j.get("JoinTime")).compareTo(last) > 0 ? String.valueOf(j.get("JoinTime")) : last;
                Map<String, Object> r = pick(j, "NickName", "OrderDate");
                r.put("TimeNum", n);
                rows.add(r);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TimeTotal", String.valueOf(total));
            m.put("TotalNum", String.valueOf(rows.size()));
            m.put("DelayTime", last);
            m.put("List", rows);
            return Req.ok(m);
        });

        // 智能爆抢 auto-buy
        StubServer.route("BeeShare/GetIntelligenceAutoBuy", req -> {
            Map<String, Object> saved = lastAutoBuy(req.param("UserId"));
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("AutoBuyID", saved == null ? 0 : saved.get("AutoBuyID"));
            config.put("BuySequence", saved == null ? 0 : Integer.parseInt(String.valueOf(saved.get("BuySequence"))));
            config.put("LimitOneYuan", saved == null ? 0 : Integer.parseInt(String.valueOf(saved.get("LimitOneYuan"))));
            config.put("MaxNumPerTeam", saved == null ? 0 : Integer.parseInt(String.valueOf(saved.get("MaxNumPerTeam"))));
            config.put("StartDate", saved == null ? "" : saved.get("StartDate"));
            config.put("TotalMoney", saved == null ? 0 : Double.parseDouble(String.valueOf(saved.get("TotalMoney"))));
            config.put("Status", saved == null ? 0 : 1);
            return Req.ok(Collections.singletonMap("config", config));
        });
        StubServer.route("BeeShare/SaveIntelligenceAutoBuy", req -> {
            if (req.param("UserId") == null || req.param("TotalMoney", "").isEmpty()) {
                return Req.fail("信息未填写完整");
            }
            Map<String, Object> user = Store.find("coreUsers", "UserId", req.param("UserId"));
            boolean noPwd = user != null && "1".equals(String.valueOf(user.get("AutoBuyNoPwd")));
            if (!noPwd && (user == null || user.get("PayPwd") == null || !GoodsRoutes.same(user.get("PayPwd"), req.param("PayPwd")))) {
                return Req.fail("支付密码错误");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            for (String k : Arrays.asList("UserId", "PayPwd", "TotalMoney", "MaxNumPerTeam", "LimitOneYuan",
                    "BuySequence", "StartDate", "TeamIds")) {
                row.put(k, req.param(k, ""));
            }
            row.put("CreateTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()));
            row.put("JoinIDs", autoBuyJoins(row, user));
            Store.insert(AUTO_BUY, "AutoBuyID", row);
            return Req.ok("保存成功");
        });
        StubServer.route("BeeShare/GetAutoBuyRecordList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : Store.table(AUTO_BUY)) {
                if (String.valueOf(a.get("UserId")).equals(req.param("UserId"))) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("AutoBuyId", String.valueOf(a.get("AutoBuyID")));
                    r.put("Status", autoBuyDone(a) ? 2 : 1);
                    r.put("TotalMoney", Double.parseDouble(String.valueOf(a.get("TotalMoney"))));
                    r.put("CreateTime", a.get("CreateTime"));
                    r.put("GoodsList", autoBuyGoods(a, false));
                    rows.add(0, r);
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("BeeShare/GetAutoBuyDetail", req -> {
            Map<String, Object> a = Store.find(AUTO_BUY, "AutoBuyID", req.param("AutoBuyId"));
            if (a == null) {
                return Req.fail("记录不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("TotalMoney", Double.parseDouble(String.valueOf(a.get("TotalMoney"))));
            List<Map<String, Object>> goods = autoBuyGoods(a, true);
            double spent = 0;
            for (Map<String, Object> g : goods) {
                spent += (Double) g.get("BuyAmount");
            }
            m.put("RealBuyMoney", Math.round(spent * 100) / 100.0);
            m.put("StartTime", a.get("CreateTime"));
            m.put("AutoBuyId", String.valueOf(a.get("AutoBuyID")));
            m.put("GoodsList", goods);
            return Req.ok(m);
        });
        // the teams one plan joined, as the user's rush orders
        StubServer.route("BeeShare/GetAutoBuyDetailList", req -> {
            Map<String, Object> a = Store.find(AUTO_BUY, "AutoBuyID", req.param("AutoBuyId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : autoBuyTeams(a)) {
                rows.add(myRushOrder(t, Store.find(GOODS, "TeamID", t.get("TeamID")), req.param("UserId")));
            }
            return Req.ok(page(rows, req));
        });
        // password-free auto-buy (免密): kept on the user (AutoBuyNoPwd); turning it on takes the pay password
        StubServer.route("User/SetBaoQiangTuanNoPassword", req -> {
            Map<String, Object> user = Store.find("coreUsers", "UserId", req.param("UserId"));
            String type = "1".equals(req.param("Type")) ? "1" : "0";
            if (user == null) {
                return Req.fail("请先登录");
            }
            if ("1".equals(type) && "1".equals(String.valueOf(user.get("AutoBuyNoPwd")))) {
                return Req.fail("请勿重复设置");
            }
            if ("1".equals(type) && (user.get("PayPwd") == null || !GoodsRoutes.same(user.get("PayPwd"), req.param("Password")))) {
                return Req.fail("支付密码错误");
            }
            user.put("AutoBuyNoPwd", type);
            Map<String, Object> m = Req.ok(null);
            m.put("message", "设置成功");
            return m;
        });
        // 立即购买 in the shared spec popup: within stock, the item becomes the one selected cart line the checkout settles
        StubServer.route("Cart/ImmediatelyBuy", req -> {
            Map<String, Object> account = Store.find("coreUsers", "token", req.param("token", ""));
            Map<String, Object> item = GoodsRoutes.bySku(req.param("Skuid"));
            if (account == null) {
                return Req.fail("请先登录");
            }
            if (item == null) {
                return Req.fail("商品不存在");
            }
            int count = req.intParam("Count", 0);
            Object stock = ((Map<String, Object>) item.get("DefaultSKUID")).get("StockNum");
            if (count < 1 || count > Double.parseDouble(String.valueOf(stock))) {
                return Req.fail("库存不足");
            }
            Object uid = account.get("UserId");
            Map<String, Object> line = null;
            for (Map<String, Object> l : Store.table("orderCart")) {
                if (GoodsRoutes.same(l.get("UserId"), uid)) {
                    l.put("IsSelected", false);
                    line = GoodsRoutes.same(l.get("SKUID"), req.param("Skuid")) ? l : line;
                }
            }
            if (line == null) {
                line = Store.insert("orderCart", "CartId", GoodsRoutes.row("UserId", String.valueOf(uid), "GoodsID", item.get("GoodsId"),
                        "SKUID", req.param("Skuid")));
            }
            line.put("CartNum", count);
            line.put("IsSelected", true);
            return Req.ok(String.valueOf(line.get("CartId")));
        });
    }

    /** The group goods (爆抢 or 特价) one of whose SKUs is sku, or null. */
    public static Map<String, Object> groupGoodsBySku(String sku) {
        for (String table : Arrays.asList(GOODS, TJ_GOODS)) {
            for (Map<String, Object> g : Store.table(table)) {
                if (skus(g).contains(String.valueOf(sku))) {
                    return g;
                }
            }
        }
        return null;
    }

    /**
     * A group order (Order/BuyGoods with JoinType, TeamBuyOrder/RushCreateOrder) reaching its team: JoinType "2" adds the buyer to the
     * team TeamBuyID names (a 爆抢 JoinID or a 特价 team's order number), otherwise the buyer opens a team
     * of the goods. Answers the team's TeamId and JoinID (爆抢) or OrderNo (特价), or a refusal text.
     */
    @SuppressWarnings("unchecked")
    public static Object joinTeam(Map<String, Object> g, String userId, String joinType, String teamBuyId, String orderNo) {
        boolean rush = g.containsKey("TeamID");
        Map<String, Object> t = null;
        if ("2".equals(joinType)) {
            t = rush ? Store.find(TEAMS, "JoinID", teamBuyId) : tejiaTeam(teamBuyId);
            if (t == null || goodsOf(t) != g) {
                return "团不存在";
            }
            if (member(t, userId)) {
                return "不可以参加自己的团";
            }
            if (!"0".equals(t.get("IsSuccess"))) {
                return "该团已结束";
            }
        }
        Map<String, Object> user = Store.find("coreUsers", "UserId", userId);
        String name = user == null ? userId : String.valueOf(user.get("NickName"));
        if (t == null) {
            t = new LinkedHashMap<>();
            t.put(rush ? "TeamID" : "PromotionId", rush ? g.get("TeamID") : g.get("PromotionID"));
            t.put("GoodsID", rush ? g.get("GoodsID") : g.get("GoodsId"));
            if (!rush) {
                t.put("OrderNo", orderNo);
                t.put("TeamType", g.get("TeamType"));
            }
            t.put("TeamLeader", userId);
            t.put("UserName", name);
            t.put("UserIcon", user == null ? "" : user.get("FaceImg"));
            t.put("EndDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 24 * 3600_000L)));
            t.put("IsSuccess", "0");
            t.put("Statu", "0");
            t.put("Members", new ArrayList<>());
            if (rush) {
                Store.insert(TEAMS, "JoinID", t);
            } else {
                Store.table(TJ_TEAMS).add(t);
            }
        }
        addMember(t, userId, name, user == null ? "" : user.get("FaceImg"), orderNo);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TeamId", rush ? Integer.parseInt(String.valueOf(t.get("TeamID"))) : 0);
        m.put("JoinID", rush ? Integer.parseInt(String.valueOf(t.get("JoinID"))) : 0);
        m.put("OrderNo", t.get("OrderNo"));
        return m;
    }

    /** Adds a member (and the order it came with); a team with all its places taken has succeeded. */
    @SuppressWarnings("unchecked")
    private static void addMember(Map<String, Object> t, String userId, String name, Object face, String orderNo) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("UserId", userId);
        u.put("NickName", name);
        u.put("FaceImg", face);
        u.put("OrderNo", orderNo);
        List<Map<String, Object>> members = (List<Map<String, Object>>) t.get("Members");
        members.add(u);
        if (members.size() >= Integer.parseInt(String.valueOf(goodsOf(t).get("TeamBuyNum")))) {
            t.put("IsSuccess", "2");
        }
    }

    /** The 特价 team opened by, or joined with, the order of this number. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> tejiaTeam(String orderNo) {
        for (Map<String, Object> t : Store.table(TJ_TEAMS)) {
            if (String.valueOf(t.get("OrderNo")).equals(orderNo)) {
                return t;
            }
            for (Map<String, Object> u : (List<Map<String, Object>>) t.get("Members")) {
                if (orderNo != null && orderNo.equals(u.get("OrderNo"))) {
                    return t;
                }
            }
        }
        return null;
    }

    /** "1" when the user follows (关注) the goods (the goods module's favourites), else "0". */
    private static String favorite(String userId, Object goodsId) {
        for (Map<String, Object> f : Store.table("goodsFavorites")) {
            if (GoodsRoutes.same(f.get("UserId"), userId) && GoodsRoutes.same(f.get("GoodsId"), goodsId)) {
                return "1";
            }
        }
        return "0";
    }

    /** The member row of a user in a team, or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> memberRow(Map<String, Object> t, String userId) {
        for (Map<String, Object> u : (List<Map<String, Object>>) t.get("Members")) {
            if (String.valueOf(u.get("UserId")).equals(userId)) {
                return u;
            }
        }
        return null;
    }

    /** A goods' SKUs, one per spec (SKUIDs), or its one SKUID. */
    @SuppressWarnings("unchecked")
    private static List<String> skus(Map<String, Object> g) {
        List<String> list = new ArrayList<>();
        for (Object o : g.containsKey("SKUIDs") ? (List<Object>) g.get("SKUIDs") : Collections.singletonList(g.get("SKUID"))) {
            list.add(String.valueOf(o));
        }
        return list;
    }

    /**
     * A member's order status in the list rows' codes (ShippingStatus 0 not shipped, 1 shipped;
     * OrderStatus 6 to receive, 2 received), from the order the member joined with.
     */
    private static boolean orderState(Map<String, Object> r, Map<String, Object> t, String userId) {
        Map<String, Object> u = memberRow(t, userId);
        Map<String, Object> o = u == null || u.get("OrderNo") == null ? null : Store.find("orderOrders", "OrderNO", u.get("OrderNo"));
        int shipping = o == null ? 0 : (int) Double.parseDouble(String.valueOf(o.get("ShippingStatus")));
        r.put("ShippingStatus", shipping == 0 ? "0" : "1");
        r.put("OrderStatus", shipping == 0 ? "1" : shipping == 1 ? "6" : "2");
        if (o != null) {
            r.put("OrderNO", o.get("OrderNO"));
        }
        return o != null && Boolean.TRUE.equals(o.get("IsComment")); // commented
    }

    /** The ordinary goods the landing lists show below the group goods (the goods module's catalogue). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> otherGoods() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> item : Store.table("goodsItems")) {
            Map<String, Object> sku = (Map<String, Object>) item.get("DefaultSKUID");
            int sold = 0;
            for (Map<String, Object> o : Store.table("orderOrders")) {
                for (Map<String, Object> og : (List<Map<String, Object>>) o.getOrDefault("OrderGoods", new ArrayList<>())) {
                    if (GoodsRoutes.same(og.get("GoodsId"), item.get("GoodsId"))) {
                        sold += (int) Double.parseDouble(String.valueOf(og.get("GoodsNum")));
                    }
                }
            }
            Map<String, Object> r = pick(item, "GoodsName", "GoodsTitle");
            r.put("GoodsId", Integer.parseInt(String.valueOf(item.get("GoodsId"))));
            r.put("GoodsImage", item.get("ImageUrl"));
            r.put("PromotionTitle", "");
            r.put("Price", Double.parseDouble(String.valueOf(sku.get("BuyPrice"))));
            r.put("MarketPrice", Double.parseDouble(String.valueOf(sku.get("MarketPrice"))));
            r.put("SellNum", sold);
            rows.add(r);
        }
        return rows;
    }

    /** The people in the open teams of one goods' activity (key/value pick the teams), and their faces. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> joined(String table, String key, Object value) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (Map<String, Object> t : Store.table(table)) {
            if (String.valueOf(value).equals(String.valueOf(t.get(key))) && "0".equals(t.get("IsSuccess"))) {
                for (Map<String, Object> u : (List<Map<String, Object>>) t.get("Members")) {
                    users.add(pick(u, "UserId", "NickName", "FaceImg"));
                }
            }
        }
        return users;
    }

    /**
     * An auto-buy plan's purchases: one place in each open 爆抢 team it may join (the listed teams
     * when it names some, one-yuan goods only when so limited) while its money lasts. Returns the JoinIDs.
     */
    private static List<Object> autoBuyJoins(Map<String, Object> plan, Map<String, Object> user) {
        String userId = String.valueOf(plan.get("UserId"));
        String ids = String.valueOf(plan.get("TeamIds"));
        List<String> named = ids.isEmpty() ? null : Arrays.asList(ids.split(","));
        double left = Double.parseDouble(String.valueOf(plan.get("TotalMoney")));
        List<Object> joined = new ArrayList<>();
        for (Map<String, Object> t : new ArrayList<>(Store.table(TEAMS))) {
            Map<String, Object> g = goodsOf(t);
            double price = Double.parseDouble(String.valueOf(g.get("TeamBuyPrice")));
            boolean allowed = named == null || named.contains(String.valueOf(t.get("TeamID")));
            boolean oneYuan = !"1".equals(plan.get("LimitOneYuan")) || price == 1;
            if ("0".equals(t.get("IsSuccess")) && allowed && oneYuan && !member(t, userId) && price <= left + 1e-9) {
                addMember(t, userId, user == null ? userId : String.valueOf(user.get("NickName")), user == null ? "" : user.get("FaceImg"), null);
                left -= price;
                joined.add(t.get("JoinID"));
            }
        }
        return joined;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> autoBuyTeams(Map<String, Object> plan) {
        List<Map<String, Object>> teams = new ArrayList<>();
        for (Object id : plan == null ? new ArrayList<>() : (List<Object>) plan.getOrDefault("JoinIDs", new ArrayList<>())) {
            Map<String, Object> t = Store.find(TEAMS, "JoinID", id);
            if (t != null) {
                teams.add(t);
            }
        }
        return teams;
    }

    private static List<Map<String, Object>> rushJrbp() {
        List<Map<String, Object>> jrbp = new ArrayList<>();
        for (Map<String, Object> t : Store.table(TEAMS)) {
            Map<String, Object> g = Store.find(GOODS, "TeamID", t.get("TeamID"));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("GoodsId", Integer.parseInt(String.valueOf(g.get("GoodsID"))));
            r.put("JoinId", t.get("JoinID"));
            r.put("GoodsImage", g.get("ImgUrl"));
            r.put("GoodsName", g.get("GoodsName"));
            r.put("GoodsTitle", g.get("GoodsTitle"));
            r.put("MarketPrice", Double.parseDouble(String.valueOf(g.get("MarketPrice"))));
            r.put("TeamId", Integer.parseInt(String.valueOf(g.get("TeamID"))));
            int need = Integer.parseInt(String.valueOf(g.get("TeamBuyNum")));
            r.put("RemainNum", need - ((List<?>) t.get("Members")).size());
            r.put("TeamNum", need);
            r.put("TeamPrice", Double.parseDouble(String.valueOf(g.get("TeamBuyPrice"))));
            jrbp.add(r);
        }
        return jrbp;
    }

    private static List<Map<String, Object>> rushGoods() {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> g : Store.table(GOODS)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("ImageUrl", g.get("ImgUrl"));
            r.put("ProductID", Integer.parseInt(String.valueOf(g.get("GoodsID"))));
            r.put("ProductName", g.get("GoodsName"));
            r.put("ShortTitle", g.get("GoodsTitle"));
            r.put("TeamBuyPrice", Double.parseDouble(String.valueOf(g.get("TeamBuyPrice"))));
            r.put("TeamID", Integer.parseInt(String.valueOf(g.get("TeamID"))));
            r.put("TeamBuyNum", Integer.parseInt(String.valueOf(g.get("TeamBuyNum"))));
            List<Map<String, Object>> users = joined(TEAMS, "TeamID", g.get("TeamID"));
            r.put("TotalJoinCount", String.valueOf(users.size()));
            r.put("UserList", users);
            goods.add(r);
        }
        return goods;
    }

    private static List<Map<String, Object>> tejiaJrbp() {
        List<Map<String, Object>> jrbp = new ArrayList<>();
        for (Map<String, Object> t : Store.table(TJ_TEAMS)) {
            Map<String, Object> g = goodsOf(t);
            Map<String, Object> r = pick(g, "GoodsName", "GoodsTitle");
            r.put("GoodsId", Integer.parseInt(String.valueOf(g.get("GoodsId"))));
            r.put("PromotionId", Integer.parseInt(String.valueOf(g.get("PromotionID"))));
            r.put("OrderNo", t.get("OrderNo"));
            r.put("GoodsImage", g.get("ImgUrl"));
            int need = Integer.parseInt(String.valueOf(g.get("TeamBuyNum")));
            r.put("TeamNum", need);
            r.put("RemainNum", need - ((List<?>) t.get("Members")).size());
            r.put("TeamPrice", Double.parseDouble(String.valueOf(g.get("TeamBuyPrice"))));
            r.put("MarketPrice", Double.parseDouble(String.valueOf(g.get("OriginalPrice"))));
            jrbp.add(r);
        }
        return jrbp;
    }

    private static List<Map<String, Object>> tejiaGoods() {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> g : Store.table(TJ_GOODS)) {
            Map<String, Object> r = recommend(g, g.get("PromotionID"), g.get("GoodsId"), g.get("TeamType"), g.get("OriginalPrice"));
            r.put("ImageUrl", g.get("ImgUrl"));
            r.put("ShortTitle", g.get("GoodsTitle"));
            List<Map<String, Object>> users = joined(TJ_TEAMS, "PromotionId", g.get("PromotionID"));
            r.put("TotalJoinCount", String.valueOf(users.size()));
            r.put("TotalJoinNum", users.size());
            r.put("UserList", users);
            goods.add(r);
        }
        return goods;
    }

    private static Map<String, Object> firstPage(List<Map<String, Object>> rows, int size) {
        Map<String, Object> m = page(rows, null);
        m.put("PageSize", size);
        m.put("List", new ArrayList<>(rows.subList(0, Math.min(rows.size(), size))));
        return m;
    }

    private static Map<String, Object> rushGoodsDetail(Map<String, Object> g) {
        Map<String, Object> m = pick(g, "GoodsID", "SKUID", "BuyPrice", "GoodsName", "GoodsTitle", "MemberPrice",
                "MarketPrice", "TeamID", "TeamBuyPrice", "TeamBuyNum", "StartDate", "EndDate");
        m.put("ProductID", g.get("GoodsID"));
        m.put("GoodsInfo", "");
        m.put("TotalBuyNum", String.valueOf(joined(TEAMS, "TeamID", g.get("TeamID")).size()));
        m.put("Images", Collections.singletonList(g.get("ImgUrl")));
        m.put("GoodsAttrs", new ArrayList<>());
        m.put("CommentList", GoodsRoutes.comments(g.get("GoodsID")));
        m.put("OtherGroup", teamRows(TEAMS, "TeamID", g.get("TeamID")));
        m.put("QuestionList", GoodsRoutes.questions(g.get("GoodsID")));
        return m;
    }

    private static Map<String, Object> tejiaGoodsDetail(Map<String, Object> g) {
        Map<String, Object> m = pick(g, "GoodsId", "SKUID", "PromotionID", "BuyPrice", "GoodsName", "GoodsTitle",
                "MemberPrice", "OriginalPrice", "TeamBuyPrice", "TeamBuyNum", "StartDate", "EndDate");
        m.put("PromotionType", g.get("TeamType"));
        m.put("GoodsInfo", "");
        m.put("TotalJoinCount", String.valueOf(joined(TJ_TEAMS, "PromotionId", g.get("PromotionID")).size()));
        m.put("IsNewUser", "0");
        m.put("IsFreeOpen", 0);
        m.put("Images", Collections.singletonList(g.get("ImgUrl")));
        m.put("GoodsAttrs", new ArrayList<>());
        m.put("GroupPrice", new ArrayList<>());
        List<Map<String, Object>> others = teamRows(TJ_TEAMS, "PromotionId", g.get("PromotionID"));
        m.put("OtherGroup", others);
        m.put("OtherGroupCount", String.valueOf(others.size()));
        m.put("CommentList", GoodsRoutes.comments(g.get("GoodsId")));
        m.put("QuestionList", GoodsRoutes.questions(g.get("GoodsId")));
        return m;
    }

    /** SpecItem: one spec line of the goods' specs; SelectedSpecs (a spec id) marks the chosen one. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> specs(Map<String, Object> g, String selected) {
        List<Object> names = (List<Object>) g.get("Specs");
        List<Map<String, Object>> list = new ArrayList<>();
        String chosen = "";
        Object chosenSku = g.get("SKUID");
        for (int i = 0; i < names.size(); i++) {
            Map<String, Object> s = new LinkedHashMap<>();
            boolean on = String.valueOf(i + 1).equals(selected) || (selected == null || selected.isEmpty()) && i == 0;
            s.put("SpecId", i + 1);
            s.put("SpecName", names.get(i));
            s.put("SpecType", "1");
            s.put("ImgUrl", "");
            s.put("IsSelected", on);
            s.put("IsEnabled", true);
            list.add(s);
            if (on) {
                chosen = String.valueOf(names.get(i));
                chosenSku = skus(g).get(Math.min(i, skus(g).size() - 1));
            }
        }
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("ProName", "规格");
        line.put("SpecList", list);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("StockNum", g.get("StockNum"));
        m.put("SelectedSKUID", chosenSku);
        m.put("ImgUrl", g.get("ImgUrl"));
        m.put("Price", g.get("TeamBuyPrice"));
        m.put("SpecName", chosen);
        m.put("SKUSpec", Collections.singletonList(line));
        return m;
    }

    /** A goods item of the goods module (goodsItems) in the fields of a group goods row (its own Specs, else its SKU's name), or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> asGroupGoods(Map<String, Object> item) {
        if (item == null) {
            return null;
        }
        Map<String, Object> sku = (Map<String, Object>) item.get("DefaultSKUID");
        Map<String, Object> g = pick(sku, "MemberPrice", "MarketPrice");
        for (String k : Arrays.asList("SKUID", "StockNum")) { // seed numbers load as doubles
            g.put(k, String.valueOf((long) Double.parseDouble(String.valueOf(sku.get(k)))));
        }
        g.put("GoodsID", item.get("GoodsId"));
        g.put("ImgUrl", item.get("ImageUrl"));
        g.put("TeamBuyPrice", sku.get("BuyPrice"));
        g.put("Specs", item.containsKey("Specs") ? item.get("Specs") : Collections.singletonList(sku.get("SpecShowName")));
        return g;
    }

    /** Team rows in the shape of AllGroupListItem.ListBean / OtherGroupBean. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> teamRows(String table, String key, Object value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : Store.table(table)) {
            if (value != null && !String.valueOf(value).equals(String.valueOf(t.get(key)))) {
                continue;
            }
            Map<String, Object> r = pick(t, "JoinID", "TeamID", "GoodsID", "OrderNo", "PromotionId", "TeamLeader",
                    "UserName", "UserIcon", "EndDate", "IsSuccess");
            r.put("TeamType", t.containsKey("TeamType") ? t.get("TeamType") : "3");
            r.put("TeamBuyID", t.containsKey("JoinID") ? t.get("JoinID") : t.get("OrderNo"));
            int need = Integer.parseInt(String.valueOf(goodsOf(t).get("TeamBuyNum")));
            r.put("EnjoiyCount", ((List<Object>) t.get("Members")).size());
            r.put("TotalCount", need);
            rows.add(r);
        }
        return rows;
    }

    private static Map<String, Object> goodsOf(Map<String, Object> t) {
        return t.containsKey("JoinID") ? Store.find(GOODS, "TeamID", t.get("TeamID"))
                : Store.find(TJ_GOODS, "PromotionID", t.get("PromotionId"));
    }

    /** BqGroupDetailItem / TjGroupDetailItem / GroupShareItem (the fields of all three). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> groupDetail(Map<String, Object> t, Map<String, Object> g, String goodsTable, String type) {
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map<String, Object> u : (List<Map<String, Object>>) t.get("Members")) {
            Map<String, Object> r = new LinkedHashMap<>(u);
            boolean leader = String.valueOf(u.get("UserId")).equals(String.valueOf(t.get("TeamLeader")));
            r.put("IsLeader", leader);
            r.put("IsTeamLeader", leader);
            members.add(r);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("TeamBuyNum", g.get("TeamBuyNum"));
        info.put("HasJoinNum", String.valueOf(members.size()));
        info.put("EndTime", String.valueOf(t.get("EndDate")).replace(' ', 'T'));
        info.put("Now", now);
        info.put("Statu", t.get("Statu"));
        info.put("TeamLeader", t.get("TeamLeader"));
        info.put("TeamBuyType", type);
        info.put("PromotionID", g.get("PromotionID"));
        info.put("SKUID", g.get("SKUID"));
        info.put("ShareURL", "");
        Map<String, Object> goods = pick(g, "GoodsName", "GoodsTitle", "TeamBuyNum", "TeamBuyPrice", "MemberPrice", "ImgUrl");
        goods.put("GoodsId", g.containsKey("GoodsID") ? g.get("GoodsID") : g.get("GoodsId"));
        goods.put("OriginalPrice", g.containsKey("MarketPrice") ? g.get("MarketPrice") : g.get("OriginalPrice"));
        int sold = 0; // the places taken in the goods' teams that have not failed
        for (Map<String, Object> o : Store.table(t.containsKey("JoinID") ? TEAMS : TJ_TEAMS)) {
            sold += goodsOf(o) == g && !"1".equals(o.get("IsSuccess")) ? ((List<?>) o.get("Members")).size() : 0;
        }
        goods.put("SaleNum", String.valueOf(sold));
        List<Map<String, Object>> others = new ArrayList<>();
        for (Map<String, Object> o : Store.table(goodsTable)) {
            if (o != g) {
                Map<String, Object> r = pick(o, "GoodsName", "GoodsTitle", "TeamBuyNum", "TeamBuyPrice", "SKUID", "ImgUrl");
                r.put("GoodsId", o.containsKey("GoodsID") ? o.get("GoodsID") : o.get("GoodsId"));
                r.put("PromotionId", o.get("PromotionID"));
                r.put("TeamBuyType", type);
                others.add(r);
            }
        }
        Map<String, Object> recommend = new LinkedHashMap<>();
        recommend.put("GoodsId", goods.get("GoodsId"));
        recommend.put("GoodsName", g.get("GoodsName"));
        recommend.put("type", type);
        recommend.put("TeamId", g.get("TeamID"));
        recommend.put("PromotionId", g.get("PromotionID"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TeamInfo", info);
        m.put("RecomendGoods", recommend);
        m.put("TeamBuyGoods", goods);
        m.put("OtherGoods", page(others, null));
        m.put("JoinUserList", members);
        m.put("OtherTeamlist", new ArrayList<>());
        return m;
    }

    /** BqYaoqingcantuanBean / TjYaocantuanBean. */
    private static Map<String, Object> invite(Map<String, Object> t, Map<String, Object> g, String query) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ShareUrl", "share/team?" + query);
        m.put("QrCodeUrl", "share/team?" + query);
        m.put("FaceImage", t.get("UserIcon"));
        m.put("NickName", t.get("UserName"));
        m.put("GoodsName", g.get("GoodsName"));
        m.put("Titile", g.get("GoodsTitle"));
        m.put("TeamBuyPrice", Double.parseDouble(String.valueOf(g.get("TeamBuyPrice"))));
        m.put("MarketPrice", Double.parseDouble(String.valueOf(g.containsKey("MarketPrice") ? g.get("MarketPrice") : g.get("OriginalPrice"))));
        m.put("GoodsImage", g.get("ImgUrl"));
        return m;
    }

    /** BaoqiangShareBean / TejiaShareBean. */
    private static Map<String, Object> share(Map<String, Object> g, String query) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Title", g.get("GoodsName"));
        m.put("Desc", g.get("GoodsTitle"));
        m.put("Link", "share/goods?" + query);
        m.put("ImgUrl", g.get("ImgUrl"));
        return m;
    }

    private static Map<String, Object> myRushOrder(Map<String, Object> t, Map<String, Object> g, String userId) {
        Map<String, Object> r = pick(t, "JoinID", "TeamID", "EndDate");
        r.put("GoodsName", g.get("GoodsName"));
        r.put("ImageUrl", g.get("ImgUrl"));
        r.put("OrderNO", "R" + t.get("JoinID"));
        r.put("TeamBuyType", "3");
        r.put("TeamBuyStatus", teamBuyStatus(t));
        r.put("IsComment", orderState(r, t, userId) ? 1 : 0);
        r.put("JoinType", userId.equals(String.valueOf(t.get("TeamLeader"))) ? "1" : "2");
        r.put("TeamBuyLeader", t.get("UserName"));
        r.put("EnjoinNum", ((List<?>) t.get("Members")).size());
        r.put("TotalNum", Integer.parseInt(String.valueOf(g.get("TeamBuyNum"))));
        r.put("OrderAmount", g.get("TeamBuyPrice"));
        r.put("SpecName", "");
        r.put("IsRefound", false);
        Map<String, Object> d = "3".equals(r.get("TeamBuyStatus")) ? Store.find(DRAWS, "TeamId", t.get("TeamID")) : null;
        String mine = null;
        for (Map<String, Object> j : joins(d)) {
            mine = String.valueOf(j.get("UserId")).equals(userId) ? String.valueOf(j.get("LuckyNum")) : mine;
        }
        r.put("EnjoinLuckyNum", mine);
        r.put("FirstPrizeLuckyNum", d == null ? null : d.get("LuckyNum"));
        r.put("IsFirstPrize", d != null && userId.equals(String.valueOf(d.get("WinnerUserID"))));
        return r;
    }

    private static Map<String, Object> myTejiaOrder(Map<String, Object> t, Map<String, Object> g, String userId) {
        Map<String, Object> r = pick(t, "PromotionId", "EndDate");
        r.put("GoodsName", g.get("GoodsName"));
        r.put("ImageUrl", g.get("ImgUrl"));
        r.put("OrderNO", t.get("OrderNo"));
        r.put("Skuid", g.get("SKUID"));
        r.put("TeamBuyType", t.get("TeamType"));
        r.put("TeamBuyStatus", teamBuyStatus(t));
        r.put("IsComment", orderState(r, t, userId));
        r.put("JoinType", userId.equals(String.valueOf(t.get("TeamLeader"))) ? "1" : "2");
        r.put("TeamBuyLeader", t.get("UserName"));
        r.put("TeamBuyPrice", Double.parseDouble(String.valueOf(g.get("TeamBuyPrice"))));
        r.put("PromotionPrice", g.get("TeamBuyPrice"));
        r.put("EnjoinNum", ((List<?>) t.get("Members")).size());
        r.put("TotalNum", Integer.parseInt(String.valueOf(g.get("TeamBuyNum"))));
        r.put("SpecName", "");
        r.put("IsRefund", false);
        return r;
    }

    /**
     * Order rows: "1" running, "2" succeeded, "3" succeeded and drawn (a 爆抢 team past its end whose
     * activity has a draw), "0" failed; teams: IsSuccess "0" running, "1" failed, "2" succeeded.
     */
    private static String teamBuyStatus(Map<String, Object> t) {
        Object s = t.get("IsSuccess");
        boolean ended = String.valueOf(t.get("EndDate")).compareTo(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())) < 0;
        if ("2".equals(s) && t.containsKey("JoinID") && ended && Store.find(DRAWS, "TeamId", t.get("TeamID")) != null) {
            return "3";
        }
        return "0".equals(s) ? "1" : "1".equals(s) ? "0" : "2";
    }

    private static Map<String, Object> recommend(Map<String, Object> g, Object promotionId, Object goodsId, Object type, Object originalPrice) {
        Map<String, Object> r = pick(g, "GoodsName", "GoodsTitle", "ImgUrl");
        r.put("TeamBuyNum", Integer.parseInt(String.valueOf(g.get("TeamBuyNum"))));
        r.put("TeamBuyPrice", Double.parseDouble(String.valueOf(g.get("TeamBuyPrice"))));
        r.put("PromotionId", Integer.parseInt(String.valueOf(promotionId)));
        r.put("GoodsId", Integer.parseInt(String.valueOf(goodsId)));
        r.put("SKUID", Integer.parseInt(String.valueOf(g.get("SKUID"))));
        r.put("TotalJoinNum", (g.containsKey("TeamID") ? joined(TEAMS, "TeamID", g.get("TeamID"))
                : joined(TJ_TEAMS, "PromotionId", g.get("PromotionID"))).size());
        r.put("OriginalPrice", Double.parseDouble(String.valueOf(originalPrice)));
        r.put("TeamBuyType", Integer.parseInt(String.valueOf(type)));
        return r;
    }

    private static Map<String, Object> reward(Map<String, Object> d, String userId) {
        Map<String, Object> winner = new LinkedHashMap<>();
        winner.put("FaceImage", "");
        winner.put("NickName", d.get("WinnerNickName"));
        winner.put("PrizeContent", "一等奖");
        winner.put("JoinCount", 1);
        winner.put("IssueTime", d.get("IssueDate"));
        winner.put("UserId", d.get("WinnerUserID"));
        winner.put("IssueType", d.get("IssueType"));
        winner.put("LuckyNum", d.get("LuckyNum"));
        List<String> mine = new ArrayList<>();
        for (Map<String, Object> j : joins(d)) {
            if (String.valueOf(j.get("UserId")).equals(userId)) {
                mine.add(String.valueOf(j.get("LuckyNum")));
            }
        }
        winner.put("JoinLuckyNums", Collections.singletonList(d.get("LuckyNum")));
        Map<String, Object> m = pick(d, "GoodsName", "StartDate");
        m.put("GoodsImage", d.get("ImgUrl"));
        m.put("Price", Double.parseDouble(String.valueOf(d.get("Price"))));
        m.put("SpecialLucky", d.get("LuckyNum"));
        m.put("JoinCount", String.valueOf(joins(d).size()));
        m.put("IssueUsers", Collections.singletonList(winner));
        m.put("JoinLuckyNums", mine);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> joins(Map<String, Object> d) {
        return d == null ? new ArrayList<>() : (List<Map<String, Object>>) d.get("Joins");
    }

    private static int luckyTotal(Map<String, Object> t) {
        return (int) Double.parseDouble(String.valueOf(t.get("TotalBuyNum")));
    }

    private static int luckyRemain(Map<String, Object> t) {
        int left = luckyTotal(t);
        for (Map<String, Object> j : joins(t)) {
            left -= Integer.parseInt(String.valueOf(j.get("JoinNum")));
        }
        return left;
    }

    private static List<Map<String, Object>> autoBuyGoods(Map<String, Object> plan, boolean detail) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : Store.table(GOODS)) {
            int n = 0;
            int prize = 0; // 1 a team of the goods drawn to the plan's user, 2 one not drawn yet, 0 all drawn to others
            for (Map<String, Object> t : autoBuyTeams(plan)) {
                n += goodsOf(t) == g ? 1 : 0;
                if (goodsOf(t) == g) {
                    Map<String, Object> d = "3".equals(teamBuyStatus(t)) ? Store.find(DRAWS, "TeamId", t.get("TeamID")) : null;
                    boolean won = d != null && String.valueOf(plan.get("UserId")).equals(String.valueOf(d.get("WinnerUserID")));
                    prize = prize == 1 || won ? 1 : d == null ? 2 : prize;
                }
            }
            if (n == 0) {
                continue;
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("GoodsId", Integer.parseInt(String.valueOf(g.get("GoodsID"))));
            r.put("GoodsName", g.get("GoodsName"));
            r.put("GoodsImage", g.get("ImgUrl"));
            if (detail) {
                r.put("Price", Double.parseDouble(String.valueOf(g.get("TeamBuyPrice"))));
                r.put("BuyNum", n);
                r.put("BuyAmount", Math.round(n * Double.parseDouble(String.valueOf(g.get("TeamBuyPrice"))) * 100) / 100.0);
                r.put("TeamId", Integer.parseInt(String.valueOf(g.get("TeamID"))));
                r.put("PrizeStatus", prize);
            }
            list.add(r);
        }
        return list;
    }

    /** Whether every team a plan joined has ended, drawn or failed (a plan that joined none is still buying). */
    private static boolean autoBuyDone(Map<String, Object> plan) {
        List<Map<String, Object>> teams = autoBuyTeams(plan);
        for (Map<String, Object> t : teams) {
            if (!"3".equals(teamBuyStatus(t)) && !"0".equals(teamBuyStatus(t))) {
                return false;
            }
        }
        return !teams.isEmpty();
    }

    private static Map<String, Object> lastAutoBuy(String userId) {
        Map<String, Object> last = null;
        for (Map<String, Object> a : Store.table(AUTO_BUY)) {
            if (String.valueOf(a.get("UserId")).equals(userId)) {
                last = a;
            }
        }
        return last;
    }

    @SuppressWarnings("unchecked")
    private static boolean member(Map<String, Object> t, String userId) {
        for (Map<String, Object> u : (List<Map<String, Object>>) t.get("Members")) {
            if (String.valueOf(u.get("UserId")).equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            m.put(k, from.get(k));
        }
        return m;
    }

    /** A page in the usual {TotalCount, PageSize, CurrentPageIndex, List} shape (PageIndex counts from 1). */
    private static Map<String, Object> page(List<Map<String, Object>> rows, Req req) {
        int index = req == null ? 1 : Math.max(1, req.intParam("PageIndex", 1));
        int size = req == null ? Math.max(1, rows.size()) : Math.max(1, req.intParam("PageSize", 10));
        int from = Math.min(rows.size(), (index - 1) * size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TotalCount", rows.size());
        m.put("PageSize", size);
        m.put("CurrentPageIndex", index);
        m.put("List", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return m;
    }
}
