/*
 * Stand-in server routes of the newmain module: the home shell's shop panel (hot, browsed, pinned
 * and nearby shops, location), the home storefront (follow, template check, share), the My tab
 * summary, SMS-code login, the points hub (daily sign-in, headlines, banners), invite/share-to-earn
 * lists, the walking-steps PK pages, the message center and the welfare-fund withdrawal. Seed rows
 * are the "newmain*" keys of seed.json; what the app posts (pins, follows, sign-ins, read/cleared
 * messages, withdrawals) is kept in Store.
 */
package com.obdenix.uubaoku.stubserver.routes;

import com.obdenix.uubaoku.stubserver.Store;
import com.obdenix.uubaoku.stubserver.StubServer;
import com.obdenix.uubaoku.stubserver.StubServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class NewmainRoutes {
    static final String SHOPS = "newmainShops";
    static final String BROWSED = "newmainBrowsed";
    static final String PINNED = "newmainPinned";
    static final String FOLLOWED = "newmainFollowedShops";
    static final String SIGNS = "newmainSigns";
    static final String MESSAGES = "newmainMessages";
    static final String GOODS = "newmainShareGoods";
    static final String WALK_FOLLOWS = "newmainWalkFollows";
    static final String WITHDRAWALS = "newmainWithdrawals";
    private static final String USERS = "coreUsers";
    private static final String CODES = "coreSmsCodes";
    /** Points per sign-in: day n of a streak earns 5 * n, at most 35. */
    static final int SIGN_POINTS = 5;
    /** What a user spends to become SVIP; the upgrade info and the top-up answer what the user's paid orders leave of it. */
    static final int SVIP_FEE = 399;
    static final String HUAFEI_INVITES = "newmainHuafeiInvites";
    private static final Random RANDOM = new Random();
    private static int tokens;

    private NewmainRoutes() {
    }

    public static void register() {
        registerShell();
        registerAccount();
        registerPoints();
        registerSteps();
        registerMessages();
        registerWelfare();
        registerOthers();
    }

    /**
     * The remaining screens' lists (the "newmainListRows" rows whose Path is the list's path; the
     * seed has none) and posts (kept under "newmainPosts" with their path and fields).
     */
    private static void registerOthers() {
        // MillionTelephoneCharge/GetGoodsList is CapitalaccountRoutes' (its "capSignInGoods" rows).
        for (String path : new String[]{"MillionTelephoneCharge/GetMyReciveList",
                "MillionTelephoneCharge/GetMySendList", "MillionTelephoneCharge/GetSuccessUserList", "MyShare/GetBeeList",
                "SVIP/GetFreeCouponGoodsList", "SVIP/GetSVIPGoodsList",
                "Spread/GetGoodsList", "Spread/GetSpreadGoodsList", "SpreadShop/GetSaleIncomeList",
                "SpreadShop/GetSpreadIncomeList", "XiuKe/GetNormalGoodsList", "Game/GameSort"}) {
            StubServer.route(path, req -> Req.ok(page(posted(req.path), req)));
        }
        // The phone-credit campaign of the inviter's mobile: the users it invited ("newmainHuafeiInvites"
        // rows: Mobile, UserId, CreateTime), the invites left of 5, and its end: 7 days after the
        // first invite (7 days from now while nobody is invited yet).
        StubServer.route("MillionTelephoneCharge/InvitedUserList", req -> {
            List<Map<String, Object>> users = new ArrayList<>();
            String first = null;
            for (Map<String, Object> invite : Store.table(HUAFEI_INVITES)) {
                if (same(invite.get("Mobile"), req.param("mobile"))) {
                    Map<String, Object> user = Store.find(USERS, "UserId", invite.get("UserId"));
                    Map<String, Object> row = map("UserId", Integer.parseInt(num(invite.get("UserId"))));
                    row.put("NickName", user == null ? "" : user.get("NickName"));
                    row.put("FaceImg", user == null ? "" : user.get("FaceImg"));
                    users.add(row);
                    String at = String.valueOf(invite.get("CreateTime"));
                    first = first == null || at.compareTo(first) < 0 ? at : first;
                }
            }
            Calendar end = Calendar.getInstance();
            if (first != null) {
                try {
                    end.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(first));
                } catch (java.text.ParseException e) {
                    return Req.fail("邀请时间有误");
                }
            }
            end.add(Calendar.DAY_OF_MONTH, 7);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("RemainNum", Math.max(0, 5 - users.size()));
            data.put("UserList", users);
            data.put("EndDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(end.getTime()));
            data.put("GoodsList", page(Store.table("capSignInGoods"), req));
            return Req.ok(data);
        });
        StubServer.route("v1/Promote/GetTimeLimitGoodsList", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("Rows", new ArrayList<>());
            data.put("TimeList", new ArrayList<>());
            return Req.ok(data);
        });
        // 后选余额明细: the goods of the user's paid Big-V orders (OrderType 14, not cancelled), their total and the SVIP balance left.
        StubServer.route("SVIP/GetOrderGoodsList", req -> {
            List<Map<String, Object>> goods = new ArrayList<>();
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (Map<String, Object> o : Store.table("orderOrders")) {
                if (same(o.get("UserId"), req.param("UserId")) && same(o.get("OrderType"), 14) && same(o.get("PayStatus"), 1) && !same(o.get("OrderStatus"), 2)) {
                    total = total.add(new java.math.BigDecimal(num(o.get("OrderAmount"))));
                    for (Object line : (List<?>) o.get("OrderGoods")) {
                        Map<String, Object> row = new LinkedHashMap<>((Map<String, Object>) line);
                        row.put("GoodsPrice", row.get("MemberPrice"));
                        row.put("GoodsImage", row.get("ImageUrl"));
                        row.put("CreateTime", o.get("CreateTime"));
                        goods.add(row);
                    }
                }
            }
            Map<String, Object> data = map("OrderGoodsList", goods);
            data.put("OrderTotalAmount", total.doubleValue());
            data.put("SvipBalance", svipBalance(req.param("UserId")));
            return Req.ok(data);
        });
        StubServer.route("My/GetSignRecords", req -> Req.ok(signRecords(req.param("UserId"))));
        StubServer.route("User/GetCoins", req -> Req.ok(points(req.param("UserID"))));
        for (String path : new String[]{"Game/GameBroadCastInfo", "Game/GetGameAdvs"}) {
            StubServer.route(path, req -> Req.ok(new ArrayList<>()));
        }
        for (String path : new String[]{"Game/GetAPICallCount", "SevenEarn/ShareUrl", "XiuKe/GetSpreadShareUrl"}) {
            StubServer.route(path, req -> Req.ok(path.startsWith("Game") ? "0" : base() + "share?path=" + path));
        }
        StubServer.route("MillionTelephoneCharge/GetShareUrl", req -> {
            Map<String, Object> data = map("ShareUrl", base() + "huafei/share?mobile=" + req.param("Mobile", ""));
            data.put("ShareTitle", "送你话费");
            data.put("ShareContent", "");
            data.put("ShareImage", "");
            return Req.ok(data);
        });
        registerShares();
        for (String path : new String[]{"MillionTelephoneCharge/GetMyTelephoneCharge",
                "Spread/GetGoodsDetail", "Game/GameHall", "Game/GetShareUrl", "appsetting/getinfo"}) {
            StubServer.route(path, req -> Req.ok(new LinkedHashMap<>()));
        }
        // The negotiation history of a refund (the order module's "orderRefunds" rows): the buyer's
        // application, with the return shipment once it is filled in.
        StubServer.route("OrderRefound/GetRefundRecords", req -> {
            Map<String, Object> r = Store.find("orderRefunds", "RefundId", req.param("RefundId"));
            if (r == null || !same(r.get("UserId"), req.param("UserID"))) {
                return Req.fail("退款申请不存在");
            }
            Map<String, Object> user = Store.find(USERS, "UserId", r.get("UserId"));
            Map<String, Object> record = new LinkedHashMap<>(r);
            record.remove("GoodsList");
            record.put("DisplayStatu", 1);
            record.put("NickName", user == null ? "" : user.get("NickName"));
            record.put("Mobile", user == null ? "" : user.get("Mobile"));
            return Req.ok(new ArrayList<>(Arrays.asList(record)));
        });
        // Game points: a reward adds to the player's points (User/GetCoins), a spend takes them off.
        StubServer.route("Game/RewardYouDian", req -> addPoints(req.param("UserId"), req.intParam("Num", 0)));
        StubServer.route("Game/SubtractYouDian", req -> addPoints(req.param("UserId"), -req.intParam("Num", 0)));
        // Goods a coupon can be used on: those of the shops where the user (UserId) holds an unused goods coupon.
        StubServer.route("Coupon/GetCouponGoodsList", req -> {
            List<Object> shops = new ArrayList<>();
            for (Map<String, Object> c : Store.table("myCoupons")) {
                if (same(c.get("UserId"), req.param("UserId")) && same(c.get("Status"), 0) && same(c.get("CouponType"), 1)) {
                    shops.add(num(c.get("XiuKeID")));
                }
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : Store.table("goodsItems")) {
                Object shop = g.get("XiukeInfo") instanceof Map ? ((Map<?, ?>) g.get("XiukeInfo")).get("XiuKeId") : null;
                if (shop != null && shops.contains(num(shop))) {
                    Map<String, Object> row = map("GoodsId", g.get("GoodsId"));
                    row.put("GoodsName", g.get("GoodsName"));
                    row.put("GoodsImage", g.get("ImageUrl"));
                    row.put("Price", g.get("MemberPrice"));
                    rows.add(row);
                }
            }
            return Req.ok(page(rows, req));
        });
        // Who liked a comment: the recommend module's likes ("recLikes", target "m" + comment id).
        StubServer.route("V2/ShowExcellentFactory/CommentPriseList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> like : Store.table("recLikes")) {
                if (("m" + req.param("CommentId")).equals(like.get("Target"))) {
                    Map<String, Object> user = Store.find(USERS, "UserId", like.get("UserId"));
                    Map<String, Object> row = map("UserId", String.valueOf(like.get("UserId")));
                    row.put("NickName", user == null ? "" : user.get("NickName"));
                    row.put("FaceImage", user == null ? "" : user.get("FaceImg"));
                    rows.add(row);
                }
            }
            return Req.ok(page(rows, req));
        });
        // The goods offered under pay results: the catalogue's goods on sale (the goods module's "goodsItems").
        StubServer.route("APPIndex/GetAllBuyGoodsList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : Store.table("goodsItems")) {
                if (same(g.get("GoodsStatus"), 1)) {
                    Map<String, Object> row = map("GoodsId", g.get("GoodsId"));
                    row.put("GoodsName", g.get("GoodsName"));
                    row.put("GoodsTitle", g.get("GoodsTitle"));
                    row.put("GoodsImage", g.get("ImageUrl"));
                    row.put("GoodsPrice", g.get("MemberPrice"));
                    row.put("MarketPrice", g.get("MarketPrice"));
                    row.put("BuyCount", GoodsRoutes.sold(g.get("GoodsId")));
                    rows.add(row);
                }
            }
            return Req.ok(page(rows, req));
        });
        // 猜你喜欢 (Big-V bee invite, order and refund screens): the catalogue's goods on sale, as the
        // goods share card (Share/GetShareProductInfo) finds them.
        StubServer.route("RecommendGoods/GuessYouLike", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : Store.table("goodsItems")) {
                if (same(g.get("GoodsStatus"), 1)) {
                    Map<String, Object> sku = g.get("DefaultSKUID") instanceof Map ? (Map<String, Object>) g.get("DefaultSKUID") : map("BuyPrice", 0);
                    Map<String, Object> row = map("GoodsId", g.get("GoodsId"));
                    row.put("GoodsName", g.get("GoodsName"));
                    row.put("GoodsTitle", g.get("GoodsTitle"));
                    row.put("Images", g.get("Images"));
                    row.put("MemberPrice", g.get("MemberPrice"));
                    row.put("BuyPrice", sku.get("BuyPrice"));
                    row.put("MarketPrice", g.get("MarketPrice"));
                    row.put("GoodsSaleNum", GoodsRoutes.sold(g.get("GoodsId")));
                    row.put("Url", "");
                    rows.add(row);
                }
            }
            return Req.ok(page(rows, req));
        });
        // Friends to invite to Big-V bee: the user's bees (the my module's "myBees") not yet Big-V (BeeType 5).
        StubServer.route("SVIP/GetBeeList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> bee : Store.table("myBees")) {
                if (same(bee.get("ParentId"), req.param("UserId")) && !same(bee.get("BeeType"), 5)) {
                    Map<String, Object> row = map("UserID", bee.get("UserID"));
                    row.put("Mobile", bee.get("Mobile"));
                    row.put("NickName", bee.get("NickName"));
                    row.put("FaceImg", bee.get("FaceImg"));
                    row.put("OrderAmount", bee.get("SaleAmount"));
                    row.put("UpgradeTips", "升级大V蜂，购物更省钱");
                    rows.add(row);
                }
            }
            return Req.ok(page(rows, req));
        });
        // Team-buys a capacity-rob plan can pick: the group module's rush goods with their open team.
        StubServer.route("BeeShare/GetTeamList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : Store.table("groupRushGoods")) {
                Map<String, Object> team = Store.find("groupRushTeams", "TeamID", g.get("TeamID"));
                Map<String, Object> row = map("TeamId", Integer.parseInt(num(g.get("TeamID"))));
                row.put("GoodsId", Integer.parseInt(num(g.get("GoodsID"))));
                row.put("GoodsName", g.get("GoodsName"));
                row.put("GoodsTitle", g.get("GoodsTitle"));
                row.put("ImgUrl", g.get("ImgUrl"));
                row.put("TeamBuyPrice", Double.parseDouble(num(g.get("TeamBuyPrice"))));
                row.put("MarketPrice", Double.parseDouble(num(g.get("MarketPrice"))));
                row.put("TeamBuyNum", Integer.parseInt(num(g.get("TeamBuyNum"))));
                row.put("HasJoinedNum", team == null ? 0 : ((List<?>) team.get("Members")).size());
                row.put("StartTime", g.get("StartDate"));
                row.put("EndTime", g.get("EndDate"));
                rows.add(row);
            }
            return Req.ok(page(rows, req));
        });
        // A review (CommentInfo: one entry per goods line, by its SKUID) is kept where reviews are read: each
        // entry with its goods' reviews (the goods module's "goodsComments": Type 1/2/3 for 4-5, 3 and 1-2 stars)
        // and with the user's own (the my module's "myComments", 我的评价); it marks the order reviewed.
        StubServer.route("My/AddComment", req -> {
            Map<String, Object> order = Store.find("orderOrders", "OrderNO", req.param("OrderNo"));
            if (order == null || !same(order.get("UserId"), req.param("UserID"))) {
                return Req.fail("订单不存在");
            }
            List<Map<String, Object>> entries = new com.google.gson.Gson().fromJson(req.param("CommentInfo", "[]"),
                    new com.google.gson.reflect.TypeToken<List<Map<String, Object>>>() { }.getType());
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> e : entries) {
                Map<String, Object> line = null;
                for (Map<String, Object> g : (List<Map<String, Object>>) order.get("OrderGoods")) {
                    line = same(g.get("SKUID"), e.get("SKUID")) ? g : line;
                }
                int star = (int) Double.parseDouble(String.valueOf(e.getOrDefault("Star", 0)));
                if (line == null || star < 1 || star > 5 || String.valueOf(e.getOrDefault("Idea", "")).trim().isEmpty()) {
                    return Req.fail(line == null ? "订单商品不存在" : "请填写评分和心得体会");
                }
                lines.add(line);
            }
            Map<String, Object> user = Store.find(USERS, "UserId", req.param("UserID"));
            String time = GoodsRoutes.now();
            for (int i = 0; i < entries.size(); i++) {
                Map<String, Object> e = entries.get(i);
                Map<String, Object> line = lines.get(i);
                int star = (int) Double.parseDouble(String.valueOf(e.get("Star")));
                List<String> pictures = new ArrayList<>();
                for (String p : String.valueOf(e.getOrDefault("ShareImg", "")).split(";")) {
                    if (!p.trim().isEmpty() && !"null".equals(p)) {
                        pictures.add(p.trim());
                    }
                }
                boolean anonymous = same(e.get("IsAnonymous"), 1);
                Map<String, Object> review = map("GoodsId", line.get("GoodsId"));
                review.put("UserId", req.param("UserID"));
                review.put("OrderNo", order.get("OrderNO"));
                review.put("Type", star >= 4 ? 1 : star == 3 ? 2 : 3);
                review.put("Star", star);
                review.put("NickName", anonymous || user == null ? "" : user.get("NickName"));
                review.put("FaceImg", anonymous || user == null ? "" : user.get("FaceImg"));
                review.put("FaceImage", review.get("FaceImg"));
                review.put("Content", e.get("Idea"));
                review.put("Idea", e.get("Idea"));
                review.put("ReplyContent", "");
                review.put("ShareImg", pictures);
                review.put("CreateTime", time);
                Store.insert(GoodsRoutes.COMMENTS, "CommentId", review);
                Map<String, Object> mine = map("UserId", req.param("UserID"));
                mine.put("GoodsName", line.get("GoodsName"));
                mine.put("GoodsImage", line.get("ImageUrl"));
                mine.put("GoodsId", line.get("GoodsId"));
                mine.put("SKUID", line.get("SKUID"));
                mine.put("CreateTime", time);
                mine.put("Star", star);
                mine.put("Idea", e.get("Idea"));
                mine.put("SpecName", line.get("GoodsAttrName"));
                mine.put("OrderNo", order.get("OrderNO"));
                mine.put("ShareImg", pictures);
                mine.put("ReplyContent", "");
                mine.put("ReplyTime", "");
                Store.insert(MyRoutes.COMMENTS, "CommentId", mine);
            }
            order.put("IsComment", true);
            return Req.ok("评价成功");
        });
        // Big-V bee goods: settling one SKU (the user's default address, the stock fund and SVIP balance
        // the user holds) and the order it makes, kept with the order module's orders.
        StubServer.route("SVIP/GetSettleInfo", req -> {
            Map<String, Object> g = skuGoods(req.param("Skuid"));
            if (g == null) {
                return Req.fail("商品不存在");
            }
            double price = ((Number) g.get("MemberPrice")).doubleValue();
            int n = Math.max(1, req.intParam("Num", 1));
            Map<String, Object> address = new LinkedHashMap<>();
            for (Map<String, Object> a : Store.table("orderAddresses")) {
                if (same(a.get("UserId"), req.param("UserId")) && (address.isEmpty() || Boolean.TRUE.equals(a.get("IsDefault")))) {
                    address = a;
                }
            }
            Map<String, Object> data = map("GoodsId", g.get("GoodsId"));
            data.put("GoodsName", g.get("GoodsName"));
            data.put("GoodsImage", g.get("ImageUrl"));
            data.put("GoodsPrice", price);
            data.put("Skuid", Integer.parseInt(req.param("Skuid")));
            data.put("Num", n);
            data.put("TransFee", 0);
            data.put("GoodsAmount", java.math.BigDecimal.valueOf(price).multiply(java.math.BigDecimal.valueOf(n)).doubleValue());
            data.put("OrderAmount", data.get("GoodsAmount"));
            data.put("Balance", CapitalaccountRoutes.balance(req.param("UserId")));
            data.put("SvipBalance", svipBalance(req.param("UserId")));
            data.put("DefaultUserAddress", address);
            data.put("CompanyAddress", "");
            return Req.ok(data);
        });
        // The order of Count pieces at the goods' price: the SVIP balance sent, then the stock fund and the
        // pay password as spend() takes them; once paid, its line counts in the goods' sales.
        StubServer.route("Order/SVIPCreateOrder", req -> {
            Map<String, Object> g = skuGoods(req.param("Skuid"));
            String userId = req.param("UserID");
            Map<String, Object> user = Store.find(USERS, "UserId", userId);
            if (g == null || user == null) {
                return Req.fail("商品不存在");
            }
            int n = Math.max(1, req.intParam("Count", 1));
            double amount = java.math.BigDecimal.valueOf(((Number) g.get("MemberPrice")).doubleValue()).multiply(java.math.BigDecimal.valueOf(n)).doubleValue();
            double fromSvip = Double.parseDouble(req.param("SVIPBalance", "0"));
            double balance = Double.parseDouble(req.param("Balance", "0"));
            double online = Double.parseDouble(req.param("OnLine", "0"));
            if (fromSvip < 0 || fromSvip > svipBalance(userId) + 1e-9) {
                return Req.fail("余额不足");
            }
            if (amount - fromSvip - balance - online > 0.005) {
                return Req.fail("支付金额有误");
            }
            Map<String, Object> o = map("UserId", userId);
            o.put("OrderType", 14);
            o.put("OrderStatus", 0);
            o.put("GoodsAmount", amount);
            o.put("OrderAmount", amount);
            o.put("DiliverType", req.param("DiliverType"));
            o.put("Consignee", req.param("SinceConsignee"));
            o.put("ConsigneeMobile", req.param("SinceMobile"));
            o.put("IsComment", false);
            o.put("CreateTime", GoodsRoutes.now());
            o.put("OrderGoods", new ArrayList<>(Arrays.asList(GoodsRoutes.row("GoodsId", g.get("GoodsId"), "GoodsName", g.get("GoodsName"),
                    "ImageUrl", g.get("ImageUrl"), "SKUID", g.get("SKUID"), "GoodsNum", n, "MemberPrice", g.get("MemberPrice")))));
            Store.insert("orderOrders", "OrderId", o);
            o.put("OrderNO", "SV" + o.get("OrderId"));
            String refused = OrderRoutes.spend(o, balance, 0, 0, 0, online, req.param("PayPwd"));
            if (refused != null) {
                Store.remove("orderOrders", "OrderId", o.get("OrderId"));
                return Req.fail(refused);
            }
            user.put("SvipBalance", java.math.BigDecimal.valueOf(svipBalance(userId)).subtract(java.math.BigDecimal.valueOf(fromSvip)).doubleValue());
            return Req.ok(map("OrderNO", o.get("OrderNO")));
        });
        for (String path : new String[]{"Spread/ApplySpreadManager",
                "My/RealNameAuthentication", "Spread/DistributeGoods", "Spread/ApplyCompensation",
                "ShowExcellentFactory/AddNotice", "Game/SaveScore",
                "BallGame/GivePrize", "BallGame/InsertPrize"}) {
            StubServer.route(path, req -> {
                Map<String, Object> row = new LinkedHashMap<>(req.params);
                row.put("Path", path);
                Store.table("newmainPosts").add(row);
                return Req.ok(new LinkedHashMap<>());
            });
        }
    }

    /**
     * Share cards, each from the Store rows the request names: an order (the order module's
     * "orderOrders"), a goods item (the goods module's "goodsItems"), a promoter or SVIP inviter (the
     * user); and the SVIP top-up order (kept under "newmainRecharges").
     */
    private static void registerShares() {
        StubServer.route("Cart/GetOrderShareUrl", req -> {
            Map<String, Object> o = Store.find("orderOrders", "OrderNO", req.param("OrderNo"));
            if (o == null || !same(o.get("UserId"), req.param("UserId"))) {
                return Req.fail("订单不存在");
            }
            List<?> goods = o.get("OrderGoods") instanceof List ? (List<?>) o.get("OrderGoods") : new ArrayList<>();
            Map<?, ?> g = goods.isEmpty() ? new LinkedHashMap<>() : (Map<?, ?>) goods.get(0);
            Map<String, Object> data = map("Title", g.get("GoodsName") == null ? "订单" + o.get("OrderNO") : g.get("GoodsName"));
            data.put("Desc", "¥" + num(o.get("OrderAmount") == null ? o.get("GoodsAmount") : o.get("OrderAmount")));
            data.put("ImgUrl", g.get("ImageUrl") == null ? "" : g.get("ImageUrl"));
            data.put("Link", base() + "order/share?orderNo=" + o.get("OrderNO") + "&userId=" + req.param("UserId"));
            return Req.ok(data);
        });
        StubServer.route("Share/GetShareProductInfo", req -> {
            // the catalogue's goods, or the capitalaccount module's cashback (youtao) goods
            Map<String, Object> g = null;
            for (String table : new String[]{"goodsItems", "capYoutaoGoods"}) {
                for (Map<String, Object> row : Store.table(table)) {
                    g = g == null && same(row.get("GoodsId"), req.param("GoodsId")) ? row : g;
                }
            }
            if (g == null) {
                return Req.fail("商品不存在");
            }
            Map<String, Object> data = map("Title", g.get("GoodsName"));
            data.put("Desc", "¥" + num(g.get("MemberPrice")) + " " + (g.get("GoodsTitle") == null ? "" : g.get("GoodsTitle")));
            data.put("ImgUrl", g.get("ImageUrl"));
            data.put("Link", base() + "goods/share?goodsId=" + num(g.get("GoodsId")) + "&promotionId="
                    + req.param("PromotionId", "0") + "&userId=" + req.param("UserId", ""));
            return Req.ok(data);
        });
        StubServer.route("Spread/GetSpreadShareInfo", req -> {
            Map<String, Object> user = Store.find(USERS, "UserId", req.param("UserId"));
            if (user == null) {
                return Req.fail("用户不存在");
            }
            Map<String, Object> data = map("FaceImg", user.get("FaceImg"));
            data.put("NickName", user.get("NickName"));
            data.put("UserId", Integer.parseInt(num(user.get("UserId"))));
            data.put("ShareUrl", base() + "spread/share?userId=" + num(user.get("UserId")));
            return Req.ok(data);
        });
        StubServer.route("SVIP/GetShareUrl", req -> {
            Map<String, Object> user = Store.find(USERS, "UserId", req.param("UserId"));
            if (user == null) {
                return Req.fail("用户不存在");
            }
            String link = base() + "svip/share?userId=" + num(user.get("UserId")) + "&type=" + req.param("SvipShareType", "1");
            Map<String, Object> data = map("ShareTitle", user.get("NickName") + "邀请你成为大V蜂");
            data.put("ShareContent", "开通大V蜂，购物更省钱");
            data.put("ShareUrl", link);
            data.put("ShareImage", user.get("FaceImg"));
            data.put("WechatQrCode", base() + "svip/qrcode?url=" + java.net.URLEncoder.encode(link));
            return Req.ok(data);
        });
        // The SVIP top-up: what the signed-in user still has to spend to become SVIP (SVIP/GetUpgradeInfo).
        StubServer.route("My/Recharge", req -> {
            String userId = viewer(req);
            if (userId == null) {
                return Req.fail("请先登录");
            }
            Map<String, Object> row = map("UserId", userId);
            row.put("TunHuoType", req.param("TunHuoType"));
            row.put("Money", svipRemain(userId));
            Store.insert("newmainRecharges", "RechargeId", row);
            row.put("PayNo", "CZ" + num(row.get("RechargeId")));
            Map<String, Object> data = map("Money", row.get("Money"));
            data.put("PayNo", row.get("PayNo"));
            return Req.ok(data);
        });
    }

    private static Object addPoints(String userId, int n) {
        Map<String, Object> user = Store.find(USERS, "UserId", userId);
        if (user == null) {
            return Req.fail("请先登录");
        }
        if (points(userId) + n < 0) {
            return Req.fail("优点不足");
        }
        int integral = user.get("Integral") == null ? 0 : (int) Double.parseDouble(num(user.get("Integral")));
        user.put("Integral", integral + n);
        return Req.ok(new LinkedHashMap<>());
    }

    /** The invite/share-to-earn goods, each with the link that shares it. */
    private static List<Map<String, Object>> shareGoods() {
        List<Map<String, Object>> rows = copies(Store.table(GOODS));
        for (Map<String, Object> g : rows) {
            g.put("ShareUrl", base() + "goods/share?goodsId=" + num(g.get("GoodsID")) + "&promotionId=" + num(g.get("PromotionId")));
            g.put("SaleNum", String.valueOf(GoodsRoutes.sold(g.get("GoodsID"))));
        }
        return rows;
    }

    /** The catalogue goods (the goods module's "goodsItems") whose SKU is skuId. */
    private static Map<String, Object> skuGoods(String skuId) {
        for (Map<String, Object> g : Store.table("goodsItems")) {
            if (same(g.get("SKUID"), skuId)) {
                return g;
            }
        }
        return null;
    }

    /** What the user paid for orders (the order module's "orderOrders" paid and not cancelled). */
    static double svipSpent(String userId) {
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        for (Map<String, Object> o : Store.table("orderOrders")) {
            if (same(o.get("UserId"), userId) && same(o.get("PayStatus"), 1) && !same(o.get("OrderStatus"), 2) && o.get("OrderAmount") != null) {
                sum = sum.add(new java.math.BigDecimal(num(o.get("OrderAmount"))));
            }
        }
        return sum.setScale(2, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /** What the user still has to spend to become SVIP. */
    static double svipRemain(String userId) {
        return java.math.BigDecimal.valueOf(SVIP_FEE).subtract(java.math.BigDecimal.valueOf(svipSpent(userId)))
                .max(java.math.BigDecimal.ZERO).doubleValue();
    }

    private static double svipBalance(String userId) {
        Map<String, Object> user = Store.find(USERS, "UserId", userId);
        return user == null || user.get("SvipBalance") == null ? 0 : Double.parseDouble(num(user.get("SvipBalance")));
    }

    /** The "newmainListRows" rows kept for the list's path. */
    private static List<Map<String, Object>> posted(String path) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : Store.table("newmainListRows")) {
            if (String.valueOf(row.get("Path")).equalsIgnoreCase(path.startsWith("/") ? path.substring(1) : path)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static void registerShell() {
        StubServer.route("XiuKe/GetHotXiuKeList", req -> Req.ok(page(marked(Store.table(SHOPS), req.param("UserId")), req)));
        StubServer.route("XiuKe/GetBrowseXiuKeList", req -> Req.ok(page(marked(userShops(BROWSED, req), req.param("UserId")), req)));
        StubServer.route("XiuKe/SetTop", req -> {
            if (shop(req.param("XiukeId")) == null) {
                return Req.fail("店铺不存在");
            }
            if (userRow(PINNED, req) == null) {
                Store.table(PINNED).add(link(req));
            }
            return Req.ok(null);
        });
        StubServer.route("XiuKe/CancelTop", req -> Req.ok(removeLink(PINNED, req)));
        StubServer.route("XiuKe/Delete", req -> Req.ok(removeLink(BROWSED, req)));
        StubServer.route("XiuKe/Favrite", req -> {
            if (shop(req.param("XiukeId")) == null) {
                return Req.fail("店铺不存在");
            }
            if (userRow(FOLLOWED, req) == null) {
                Store.table(FOLLOWED).add(link(req));
            }
            return Req.ok(null);
        });
        StubServer.route("Xiuke/DiancanGoodsCheck", req -> {
            Map<String, Object> shop = shop(req.param("XiukeId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ErrTips", shop == null ? "店铺不存在" : "");
            data.put("RedirectType", shop == null ? 0 : 1);
            data.put("IsFavorite", XiukeshopRoutes.has(FOLLOWED, MyRoutes.user(req), req.param("XiukeId")) ? 1 : 0);
            data.put("IsCanYin", shop == null ? 0 : shop.get("IsCanYin"));
            return Req.ok(data);
        });
        StubServer.route("XiuKe/GetXiuKeShareUrl", req -> {
            Map<String, Object> shop = shop(req.param("XiukeId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ShopName", shop == null ? "" : shop.get("XiukeName"));
            data.put("ShopLogo", shop == null ? "" : shop.get("LogoUrl"));
            data.put("ShareTitle", shop == null ? "" : shop.get("XiukeName"));
            data.put("ShareContent", shop == null ? "" : shop.get("Description"));
            data.put("ShareUrl", base() + "Home/Index?shareXiuKeId=" + req.param("XiukeId", ""));
            data.put("ShareImage", shop == null ? "" : shop.get("LogoUrl"));
            return Req.ok(data);
        });
        StubServer.route("Home/Index", req -> "<html><body>" + storefront(req.param("shareXiuKeId")) + "</body></html>");
        StubServer.route("Chat/SetLocation", req -> {
            Store.remove("newmainLocations", "UserId", req.param("UserId"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("UserId", req.param("UserId"));
            row.put("Location", req.param("Location"));
            Store.table("newmainLocations").add(row);
            return Req.ok(null);
        });
        // Nearby shops (the cloud-map search): every seed shop, nearest first by the seed distance.
        StubServer.route("datasearch/around", req -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> shop : Store.table(SHOPS)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("xiukeid", shop.get("XiuKeId"));
                item.put("XiukeShopImage", shop.get("LogoUrl"));
                item.put("_name", shop.get("XiukeName"));
                item.put("NewAPPNav", 0);
                items.add(item);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", 1);
            answer.put("info", "OK");
            answer.put("count", items.size());
            answer.put("datas", items);
            return answer;
        });
        StubServer.route("Message/GetLatestMessage", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            int unread = 0;
            for (Map<String, Object> m : messagesOf(req.param("UserId"), null)) {
                if (Integer.parseInt(num(m.get("IsRead"))) == 0) {
                    unread++;
                }
            }
            data.put("UnreadCount", unread);
            data.put("Title", "");
            return Req.ok(data);
        });
        StubServer.route("XiukeInfo/IsXiukePhoteInfoComplete", req -> Req.ok(map("IsComplete", 1)));
        StubServer.route("Userbind/BindHuaweiToken", req -> Req.ok(""));
    }

    private static void registerAccount() {
        // SMS login: the code is kept with the core's codes; an unknown number gets a new account.
        StubServer.route("SendMessage/SendMessagebySmsLoginWithJiguangID", req -> {
            String mobile = req.param("Mobile");
            if (mobile == null || mobile.length() != 11) {
                return Req.fail("手机号格式不正确");
            }
            Store.remove(CODES, "Mobile", mobile);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Mobile", mobile);
            row.put("Kind", "login");
            row.put("Code", String.format("%04d", RANDOM.nextInt(10000)));
            Store.table(CODES).add(row);
            return Req.ok(1);
        });
        StubServer.route("V2/user/SmsLogin", req -> {
            String mobile = req.param("Mobile");
            Map<String, Object> code = Store.find(CODES, "Mobile", mobile);
            if (code == null || !String.valueOf(code.get("Code")).equals(req.param("VCode"))) {
                return Req.fail("验证码错误");
            }
            Store.remove(CODES, "Mobile", mobile);
            Map<String, Object> user = Store.find(USERS, "Mobile", mobile);
            if (user == null) {
                user = new LinkedHashMap<>();
                user.put("Mobile", mobile);
                user.put("UserName", mobile);
                user.put("NickName", mobile);
                user.put("FaceImg", "");
                Store.insert(USERS, "UserIdNum", user);
                user.put("UserId", num(user.get("UserIdNum")));
            }
            String token = "tk" + user.get("UserId") + "-s" + (++tokens);
            user.put("token", token);
            Map<String, Object> data = new LinkedHashMap<>(user);
            data.remove("LoginPwd");
            data.remove("LoginPwdPlain");
            data.remove("UserIdNum");
            Map<String, Object> answer = Req.ok(data);
            answer.put("token", token);
            return answer;
        });
        StubServer.route("YouService/My", req -> {
            String me = MyRoutes.user(req);
            Map<String, Object> user = Store.find(USERS, "UserId", me);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("NickName", user == null ? "" : user.get("NickName"));
            data.put("FaceImg", user == null ? "" : user.get("FaceImg"));
            data.put("DegreeName", MyRoutes.degreeName(me));
            data.put("DegreeIcon", "");
            data.put("XiukeDegreeName", "");
            // the welfare fund left (as the wallet counts it), the user's direct bees and unused coupons
            data.put("FuLiAmount", String.format("%.2f", CapitalaccountRoutes.fuliLeft(me)));
            data.put("BeeNum", MyRoutes.countChildren(me));
            // 商品关注 opens the favourite goods and followed streamers, 足迹 the goods browsed (as My/GetMyBrowse lists them)
            data.put("GuanZhuNum", String.valueOf(countOf(GoodsRoutes.FAVORITES, me) + countOf(MyRoutes.FOLLOWS, me)));
            data.put("VisitorNum", String.valueOf(Store.table(GoodsRoutes.BROWSE).stream()
                    .filter(v -> same(v.get("UserId"), me)).map(v -> num(v.get("GoodsId"))).distinct().count()));
            data.put("CouponNum", String.valueOf(MyRoutes.coupons(req, "0").size()));
            data.put("YouDian", String.valueOf(points(me)));
            return Req.ok(data);
        });
        StubServer.route("SVIP/GetUpgradeInfo", req -> {
            Map<String, Object> user = Store.find(USERS, "UserId", req.param("UserId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("NickName", user == null ? "" : user.get("NickName"));
            data.put("ConsumeAmount", svipSpent(req.param("UserId")));
            data.put("RemainAmount", svipRemain(req.param("UserId")));
            data.put("IsSVIP", user == null || user.get("IsSuperVip") == null ? 0 : user.get("IsSuperVip"));
            return Req.ok(data);
        });
    }

    private static void registerPoints() {
        StubServer.route("V2/My/GetSignRecords", req -> Req.ok(signRecords(req.param("userId"))));
        StubServer.route("V2/My/SignIn", req -> {
            String userId = req.param("userId");
            if (signedOn(userId, 0)) {
                return Req.fail("今天已经签到过了");
            }
            int day = streak(userId) + 1;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("UserId", userId);
            row.put("Date", dayText(0));
            row.put("Num", pointsForDay(day));
            Store.table(SIGNS).add(row);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("UserYouDian", String.valueOf(points(userId)));
            data.put("ContinueDay", day);
            data.put("SignYouDian", String.valueOf(pointsForDay(day)));
            data.put("NextDayYouDian", String.valueOf(pointsForDay(day + 1)));
            return Req.ok(data);
        });
        StubServer.route("ShowExcellentFactory/GetZhenYouTouTiao", req -> {
            List<String> lines = new ArrayList<>();
            for (Map<String, Object> row : Store.table("newmainHeadlines")) {
                lines.add(String.valueOf(row.get("Text")));
            }
            return Req.ok(lines);
        });
        StubServer.route("ShowExcellentFactory/GetBannerImageList", req -> Req.ok(Store.table("newmainBanners")));
        StubServer.route("SevenEarn/InvitationEarn", req -> Req.ok(page(shareGoods(), req)));
        StubServer.route("SevenEarn/ShareEarn", req -> Req.ok(page(shareGoods(), req)));
        StubServer.route("Share/GetWechatQrUrl", req ->
                Req.ok(base() + "goods/share?goodsId=" + req.param("GoodsId") + "&promotionId=" + req.param("PromotionId")));
    }

    private static void registerSteps() {
        StubServer.route("WalkEarn/Index", req -> {
            String userId = req.param("BrowserUserId");
            String viewer = viewer(req);
            Map<String, Object> user = Store.find(USERS, "UserId", userId);
            if (user == null) {
                return Req.fail("用户不存在");
            }
            Map<String, Object> steps = Store.find("coreSteps", "UserId", userId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("UserId", Integer.parseInt(userId));
            data.put("NickName", user.get("NickName"));
            data.put("FaceImage", user.get("FaceImg"));
            data.put("BackGroundImg", user.get("WalkBackGroundImg") == null ? "" : user.get("WalkBackGroundImg"));
            data.put("UpdateTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Calendar.getInstance().getTime()));
            data.put("IsFollow", follows(viewer, userId) ? 1 : 0);
            data.put("WalkNum", steps == null ? 0 : steps.get("WalkNum"));
            List<Map<String, Object>> walk = new ArrayList<>();
            for (int i = 6; i >= 0; i--) {
                Map<String, Object> w = new LinkedHashMap<>();
                w.put("WalkDate", dayText(-i));
                w.put("Num", i == 0 && steps != null ? steps.get("WalkNum") : 0);
                walk.add(w);
            }
            data.put("WalkList", walk);
            List<Map<String, Object>> follows = new ArrayList<>();
            for (Map<String, Object> f : Store.table(WALK_FOLLOWS)) {
                if (same(f.get("UserId"), userId)) {
                    Map<String, Object> other = Store.find(USERS, "UserId", f.get("FollowId"));
                    Map<String, Object> fs = Store.find("coreSteps", "UserId", f.get("FollowId"));
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("UserId", Integer.parseInt(num(f.get("FollowId"))));
                    item.put("NickName", other == null ? "" : other.get("NickName"));
                    item.put("FaceImg", other == null ? "" : other.get("FaceImg"));
                    item.put("Mobile", other == null ? "" : other.get("Mobile"));
                    item.put("Num", fs == null ? 0 : fs.get("WalkNum"));
                    follows.add(item);
                }
            }
            data.put("FollowList", follows);
            return Req.ok(data);
        });
        // Follow: the signed-in walker follows one id (a walker's page) or a comma list (add-follow).
        StubServer.route("WalkEarn/AddFollow", req -> {
            String me = viewer(req);
            if (me == null) {
                return Req.fail("请先登录");
            }
            for (String id : req.param("FollowUserId", "").split(",")) {
                if (id.isEmpty() || Store.find(USERS, "UserId", id) == null) {
                    continue;
                }
                if (!follows(me, id)) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("UserId", me);
                    row.put("FollowId", id);
                    Store.table(WALK_FOLLOWS).add(row);
                }
            }
            return Req.ok(null);
        });
        StubServer.route("WalkEarn/removeFollow", req -> {
            String me = viewer(req);
            String id = req.param("FollowUserId");
            Store.table(WALK_FOLLOWS).removeIf(f -> same(f.get("UserId"), me) && same(f.get("FollowId"), id));
            return Req.ok(null);
        });
        StubServer.route("WalkEarn/SaveBackGroudImg", req -> {
            Map<String, Object> user = Store.find(USERS, "UserId", viewer(req));
            if (user != null) {
                user.put("WalkBackGroundImg", req.param("BackGroudImg"));
            }
            return Req.ok(null);
        });
        StubServer.route("Share/GetWalkShareInfo", req -> {
            Map<String, Object> user = Store.find(USERS, "UserId", req.param("UserId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("NickName", user == null ? "" : user.get("NickName"));
            data.put("FaceImage", user == null ? "" : user.get("FaceImg"));
            data.put("ShareUrl", base() + "walk/share?userId=" + req.param("UserId"));
            data.put("Titile", "一起来走路PK");
            data.put("ShareDesc", "");
            data.put("ShareImage", "");
            return Req.ok(data);
        });
        StubServer.route("MoneyTree/WalkEarnGivePrize", req -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("UserId", req.param("UserId"));
            row.put("WalkId", req.param("WalkId"));
            Store.table("newmainWalkPrizes").add(row);
            return Req.ok("点赞成功");
        });
    }

    private static void registerMessages() {
        StubServer.route("Message/GetList", req -> {
            List<Map<String, Object>> rows = messagesOf(req.param("UserId"), req.param("messageType"));
            Map<String, Object> answer = Req.ok(page(copies(rows), req));
            for (Map<String, Object> m : rows) {
                m.put("IsRead", 1);
            }
            return answer;
        });
        StubServer.route("Message/ClrearMessage", req -> {
            String userId = req.param("UserId");
            String type = req.param("type");
            Store.table(MESSAGES).removeIf(m -> same(m.get("UserId"), userId) && same(m.get("Type"), type));
            return Req.ok(null);
        });
        StubServer.route("Message/ClrearMessageByIds", req -> {
            List<String> ids = Arrays.asList(req.param("Ids", "").split(","));
            String userId = req.param("UserId");
            Store.table(MESSAGES).removeIf(m -> same(m.get("UserId"), userId) && ids.contains(num(m.get("ID"))));
            return Req.ok(null);
        });
        StubServer.route("Goods/HotRecommendGoods", req -> {
            List<Map<String, Object>> rows = copies(Store.table("newmainHotGoods"));
            for (Map<String, Object> g : rows) {
                g.put("GoodsSaleNum", GoodsRoutes.sold(g.get("GoodsId")));
            }
            return Req.ok(page(rows, req));
        });
    }

    /** Welfare fund (福利金): the withdrawable amount is the seed amount less what was withdrawn. */
    private static void registerWelfare() {
        StubServer.route("ShowExcellentFactory/GetMaxWithDrawFuliJin", req ->
                Req.ok(String.format("%.2f", welfareLeft(req.param("UserId")))));
        // Withdrawing before the 6 months are up costs 10% of the amount per month early.
        StubServer.route("ShowExcellentFactory/GetActualWithDrawFuliJin", req -> {
            double amount;
            try {
                amount = Double.parseDouble(req.param("Amount", ""));
            } catch (NumberFormatException e) {
                return Req.fail("金额有误");
            }
            List<Map<String, Object>> months = new ArrayList<>();
            for (int early = 0; early < 6; early++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Text", early == 0 ? "满6个月" : "提前" + early + "个月");
                // the list reads the first row's value in whole cents, the others as shown
                m.put("Val", early == 0 ? String.valueOf(Math.round(amount * 100))
                        : String.format("%.2f", amount * (10 - early) / 10));
                months.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ActualAmount", amount);
            data.put("MonthList", months);
            return Req.ok(data);
        });
        StubServer.route("ShowExcellentFactory/WithDrawFuliJin", req -> {
            double amount;
            try {
                amount = Double.parseDouble(req.param("Amount", ""));
            } catch (NumberFormatException e) {
                return Req.fail("金额有误");
            }
            if (amount <= 0 || amount > welfareLeft(req.param("UserId")) + 1e-9) {
                return Req.fail("可提现福利金不足");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("UserId", req.param("UserId"));
            row.put("Amount", amount);
            row.put("Type", req.param("Type"));
            row.put("CreateTime", GoodsRoutes.now());
            Store.table(WITHDRAWALS).add(row);
            return Req.ok("提现成功");
        });
    }

    /** The signed-in user (by the token the app sends with every call), or null. */
    static String viewer(Req req) {
        String token = req.param("token");
        Map<String, Object> user = token == null || token.isEmpty() ? null : Store.find(USERS, "token", token);
        return user == null ? null : num(user.get("UserId"));
    }

    static boolean follows(String me, String id) {
        for (Map<String, Object> f : Store.table(WALK_FOLLOWS)) {
            if (same(f.get("UserId"), me) && same(f.get("FollowId"), id)) {
                return true;
            }
        }
        return false;
    }

    static double welfareLeft(String userId) {
        Map<String, Object> fund = Store.find("newmainWelfare", "UserId", userId);
        double left = fund == null ? 0 : Double.parseDouble(num(fund.get("FuliAmount")));
        for (Map<String, Object> w : Store.table(WITHDRAWALS)) {
            if (same(w.get("UserId"), userId)) {
                left -= ((Number) w.get("Amount")).doubleValue();
            }
        }
        return CateringRoutes.round(left);
    }

    /** The last seven days of sign-ins, today's state, the streak and the user's points. */
    static Map<String, Object> signRecords(String userId) {
        int streak = streak(userId);
        boolean today = signedOn(userId, 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("IsTodaySign", today ? 1 : 0);
        data.put("ContinueDay", streak);
        data.put("UserYouDian", String.valueOf(points(userId)));
        data.put("NextDayYouDian", String.valueOf(pointsForDay(streak + 1)));
        List<Map<String, Object>> log = new ArrayList<>();
        for (int i = 6; i >= 0; i--) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("IsSign", signedOn(userId, -i) ? 1 : 0);
            d.put("Date", dayText(-i) + "T00:00:00");
            d.put("Num", String.valueOf(pointsForDay(7 - i)));
            log.add(d);
        }
        data.put("SignLog", log);
        return data;
    }

    static int pointsForDay(int day) {
        return SIGN_POINTS * Math.min(Math.max(day, 1), 7);
    }

    /** Consecutive signed days ending today (or yesterday when today isn't signed yet). */
    static int streak(String userId) {
        int start = signedOn(userId, 0) ? 0 : -1;
        int n = 0;
        while (signedOn(userId, start - n)) {
            n++;
        }
        return n;
    }

    static boolean signedOn(String userId, int dayOffset) {
        String day = dayText(dayOffset);
        for (Map<String, Object> s : Store.table(SIGNS)) {
            if (same(s.get("UserId"), userId) && day.equals(s.get("Date"))) {
                return true;
            }
        }
        return false;
    }

    static int points(String userId) {
        Map<String, Object> user = Store.find(USERS, "UserId", userId);
        int total = user == null || user.get("Integral") == null ? 0 : (int) Double.parseDouble(num(user.get("Integral")));
        for (Map<String, Object> s : Store.table(SIGNS)) {
            if (same(s.get("UserId"), userId)) {
                total += ((Number) s.get("Num")).intValue();
            }
        }
        return total;
    }

    private static String dayText(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static List<Map<String, Object>> messagesOf(String userId, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : Store.table(MESSAGES)) {
            if (same(m.get("UserId"), userId) && (type == null || same(m.get("Type"), type))) {
                out.add(m);
            }
        }
        return out;
    }

    private static Map<String, Object> shop(String xiukeId) {
        return xiukeId == null ? null : Store.find(SHOPS, "XiuKeId", xiukeId);
    }

    private static String storefront(String xiukeId) {
        Map<String, Object> shop = shop(xiukeId);
        return shop == null ? "" : String.valueOf(shop.get("XiukeName"));
    }

    /** The user's shops linked in a table of (UserId, XiukeId) rows, in link order. */
    private static List<Map<String, Object>> userShops(String table, Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : Store.table(table)) {
            if (same(row.get("UserId"), req.param("UserId"))) {
                Map<String, Object> shop = shop(num(row.get("XiukeId")));
                if (shop != null) {
                    out.add(shop);
                }
            }
        }
        return out;
    }

    /**
     * Copies of the shops with the user's own marks: IsTop for a shop the user pinned on top (SetTop),
     * IsFavrite for one in the user's pinned list (pinned or followed, as XiukeshopRoutes.pinned() lists them).
     */
    static List<Map<String, Object>> marked(List<Map<String, Object>> shops, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> shop : shops) {
            Map<String, Object> row = new LinkedHashMap<>(shop);
            boolean onTop = XiukeshopRoutes.has(PINNED, userId, shop.get("XiuKeId"));
            row.put("IsTop", onTop ? 1 : 0);
            row.put("IsFavrite", onTop || XiukeshopRoutes.has(FOLLOWED, userId, shop.get("XiuKeId")) ? 1 : 0);
            out.add(row);
        }
        return out;
    }

    private static Map<String, Object> userRow(String table, Req req) {
        for (Map<String, Object> row : Store.table(table)) {
            if (same(row.get("UserId"), req.param("UserId")) && same(row.get("XiukeId"), req.param("XiukeId"))) {
                return row;
            }
        }
        return null;
    }

    private static Object removeLink(String table, Req req) {
        Map<String, Object> row = userRow(table, req);
        if (row != null) {
            Store.table(table).remove(row);
        }
        return null;
    }

    private static Map<String, Object> link(Req req) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("UserId", req.param("UserId"));
        row.put("XiukeId", req.param("XiukeId"));
        return row;
    }

    private static int countOf(String table, String userId) {
        int n = 0;
        for (Map<String, Object> row : Store.table(table)) {
            if (same(row.get("UserId"), userId)) {
                n++;
            }
        }
        return n;
    }

    /** A page in the app's paging shape (CurrentPageIndex, PageSize, TotalCount, List). */
    static Map<String, Object> page(List<Map<String, Object>> rows, Req req) {
        int index = Math.max(1, req.intParam("PageIndex", 1));
        int size = Math.max(1, req.intParam("PageSize", 20));
        int from = Math.min(rows.size(), (index - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("CurrentPageIndex", index);
        data.put("PageSize", size);
        data.put("TotalCount", rows.size());
        data.put("List", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return data;
    }

    private static List<Map<String, Object>> copies(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            out.add(new LinkedHashMap<>(row));
        }
        return out;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    /** Ids compared as text ("2001.0" and "2001" are the same id). */
    static boolean same(Object a, Object b) {
        return a == null || b == null ? a == b : num(a).equals(num(b));
    }

    /** A seed number as plain text ("2001.0" read from JSON becomes "2001"). */
    private static String num(Object o) {
        String s = String.valueOf(o);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    private static String base() {
        return System.getProperty(StubServer.PROPERTY, "http://127.0.0.1/");
    }
}
