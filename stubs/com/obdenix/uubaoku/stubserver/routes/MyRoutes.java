/*
 * Stand-in server routes of the my and merchant modules: delivery addresses and the region tree,
 * favourite goods and followed shops, browsing records, interests, team members (bees), coupons,
 * comments, grade levels and log, bank-card unbinding, real-name certification, the share
 * cards and the account-security steps (SMS codes, their check, pay password, protection
 * questions). Addresses share Order's table (what the checkout reads), favourites and browsing records
 * share Goods' tables (what the goods detail writes); the rest is seeded from seed.json ("my*")
 * and what the app posts is kept in Store.
 */
package com.obdenix.uubaoku.stubserver.routes;

import static com.obdenix.uubaoku.stubserver.routes.GoodsRoutes.page;
import static com.obdenix.uubaoku.stubserver.routes.GoodsRoutes.row;
import static com.obdenix.uubaoku.stubserver.routes.GoodsRoutes.same;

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

public final class MyRoutes {
    static final String REGIONS = "myRegions";
    static final String FOLLOWS = "myXiukeFollows";
    static final String COUPONS = "myCoupons";
    static final String COMMENTS = "myComments";
    static final String BEES = "myBees";
    static final String USERS = "coreUsers";
    static final String CODES = "coreSmsCodes";
    static final String TOKENS = "mySmsTokens";
    private static final java.util.Random RANDOM = new java.util.Random();

    private MyRoutes() {
    }

    public static void register() {
        registerAddresses();
        registerFavourites();
        registerBrowsing();
        registerProfile();
        registerMerchant();
        registerSecurity();
    }

    /** Regions by parent; addresses of a user, at most one of them the default. */
    private static void registerAddresses() {
        StubServer.route("Order/GetRegionInfo", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : Store.table(REGIONS)) {
                if (same(r.get("ParentID"), req.param("RegionId", "0"))) {
                    rows.add(row("RegionID", r.get("RegionID"), "RegionName", r.get("RegionName")));
                }
            }
            return Req.ok(rows);
        });
        StubServer.route("My/AddAddress", req -> {
            if (req.param("Consignee", "").isEmpty() || req.param("Mobile", "").isEmpty()) {
                return Req.fail("请填写收货人和手机号");
            }
            Map<String, Object> a = row("UserId", req.param("UserId"));
            fillAddress(a, req);
            Store.insert(OrderRoutes.ADDRESSES, "AddressId", a);
            keepOneDefault(a);
            return Req.ok(String.valueOf(a.get("AddressId")));
        });
        StubServer.route("My/ModifyAddress", req -> {
            Map<String, Object> a = address(req);
            if (a == null) {
                return Req.fail("地址不存在");
            }
            fillAddress(a, req);
            keepOneDefault(a);
            return Req.ok("修改成功");
        });
        StubServer.route("My/DelAddress", req -> {
            Map<String, Object> a = address(req);
            if (a == null) {
                return Req.fail("地址不存在");
            }
            Store.table(OrderRoutes.ADDRESSES).remove(a);
            return Req.ok(null);
        });
    }

    private static Map<String, Object> address(Req req) {
        Map<String, Object> a = Store.find(OrderRoutes.ADDRESSES, "AddressId", req.param("AddressId"));
        return a != null && same(a.get("UserId"), req.param("UserId")) ? a : null;
    }

    private static void fillAddress(Map<String, Object> a, Req req) {
        a.put("Consignee", req.param("Consignee"));
        a.put("Mobile", req.param("Mobile"));
        a.put("Street", req.param("Street", ""));
        a.put("ZipCode", req.param("ZipCode", ""));
        a.put("Gender", req.param("Gender", ""));
        a.put("IsDefault", "1".equals(req.param("IsDefault")));
        String[][] levels = {{"ProvinceID", "ProvinceId", "ProvinceName"}, {"CityID", "CityId", "CityName"},
                {"CountyID", "DistrictId", "DistrictName"}};
        for (String[] l : levels) {
            a.put(l[1], req.intParam(l[0], 0));
            Map<String, Object> region = Store.find(REGIONS, "RegionID", req.param(l[0]));
            a.put(l[2], region == null ? "" : region.get("RegionName"));
        }
    }

    private static void keepOneDefault(Map<String, Object> a) {
        if (Boolean.TRUE.equals(a.get("IsDefault"))) {
            for (Map<String, Object> other : Store.table(OrderRoutes.ADDRESSES)) {
                if (other != a && same(other.get("UserId"), a.get("UserId"))) {
                    other.put("IsDefault", false);
                }
            }
        }
    }

    /** Favourite goods (Goods' table, one row per user and goods) and followed shops. */
    private static void registerFavourites() {
        StubServer.route("My/GetMyFavorites", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : Store.table(GoodsRoutes.FAVORITES)) {
                if (same(f.get("UserId"), req.param("UserId"))) {
                    rows.add(goodsRow(f.get("GoodsId")));
                }
            }
            Collections.reverse(rows);
            return Req.ok(page(rows, req));
        });
        // GoodsId holds one id or several joined by commas (the favourites' multi-delete).
        StubServer.route("My/DelFavorite", req -> {
            int removed = 0;
            for (String id : ids(req.param("GoodsId"))) {
                for (Map<String, Object> f : new ArrayList<>(Store.table(GoodsRoutes.FAVORITES))) {
                    if (same(f.get("UserId"), req.param("UserId")) && same(f.get("GoodsId"), id)) {
                        Store.table(GoodsRoutes.FAVORITES).remove(f);
                        removed++;
                    }
                }
            }
            return removed == 0 ? Req.fail("未收藏该商品") : Req.ok("已取消收藏");
        });
        StubServer.route("MyShare/GetNormalShareInfo", req -> {
            Map<String, Object> g = GoodsRoutes.goods(req.param("GoodsId"));
            return g == null ? Req.fail("商品不存在") : Req.ok(g);
        });
        // Followed shops of the signed-in user (by token); Action "1" unfollows, others follow.
        StubServer.route("OpenService/v1/LiveRoom/GetMyFollow", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : Store.table(FOLLOWS)) {
                if (same(f.get("UserId"), user(req))) {
                    rows.add(row("XiuKeID", f.get("XiuKeID"), "XiukeName", f.get("XiukeName"), "XiukeLogo", f.get("XiukeLogo")));
                }
            }
            Map<String, Object> p = page(rows, req);
            return Req.ok(row("PageSize", p.get("PageSize"), "Total", rows.size(), "DataList", p.get("List")));
        });
        StubServer.route("OpenService/v1/LiveRoom/Follow", req -> {
            java.util.function.Predicate<Map<String, Object>> mine = f -> same(f.get("XiuKeID"), req.param("XiuKeID")) && same(f.get("UserId"), user(req));
            if ("1".equals(req.param("Action"))) {
                return Store.table(FOLLOWS).removeIf(mine) ? Req.ok(null) : Req.fail("未关注");
            }
            if (Store.table(FOLLOWS).stream().noneMatch(mine)) {
                // the streamer's name and logo as the livestream module keeps them
                Map<String, Object> xiuke = Store.find("liveXiukes", "XiuKeID", req.param("XiuKeID"));
                Store.table(FOLLOWS).add(row("XiuKeID", req.param("XiuKeID"), "XiukeName", xiuke == null ? "" : xiuke.get("XiukeName"),
                        "XiukeLogo", xiuke == null ? "" : xiuke.get("XiukeLogo"), "token", req.param("token"), "UserId", user(req)));
            }
            return Req.ok(null);
        });
    }

    /** Browsing records: Goods' table, the latest visit of each goods first, dated by day. */
    private static void registerBrowsing() {
        StubServer.route("My/GetMyBrowse", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Object> seen = new ArrayList<>();
            List<Map<String, Object>> visits = new ArrayList<>(Store.table(GoodsRoutes.BROWSE));
            Collections.reverse(visits);
            for (Map<String, Object> v : visits) {
                if (same(v.get("UserId"), req.param("UserId")) && !seen.contains(String.valueOf(v.get("GoodsId")))) {
                    seen.add(String.valueOf(v.get("GoodsId")));
                    if (v.get("CreateTime") == null) {
                        v.put("CreateTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    }
                    Map<String, Object> g = goodsRow(v.get("GoodsId"));
                    g.put("CreateTime", v.get("CreateTime"));
                    rows.add(g);
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("My/DelMyBrowse", req -> {
            List<String> ids = ids(req.param("GoodsId"));
            boolean all = "1".equals(req.param("IsDeleteAll"));
            Store.table(GoodsRoutes.BROWSE).removeIf(v -> same(v.get("UserId"), req.param("UserId"))
                    && (all || ids.contains(String.valueOf(v.get("GoodsId")))));
            return Req.ok("删除成功");
        });
        StubServer.route("My/DelAllMyBrowse", req -> {
            Store.table(GoodsRoutes.BROWSE).removeIf(v -> same(v.get("UserId"), req.param("UserId")));
            return Req.ok("清空成功");
        });
    }

    /** The goods of a favourite or a visit, in the list shape (GuanzuAndZujiBean.ListBean). */
    private static Map<String, Object> goodsRow(Object goodsId) {
        Map<String, Object> g = GoodsRoutes.goods(String.valueOf(goodsId));
        if (g == null) {
            return row("GoodsId", goodsId, "GoodsName", "", "GoodsStatu", 0);
        }
        return row("GoodsId", g.get("GoodsId"), "GoodsName", g.get("GoodsName"), "GoodsTitle", g.get("GoodsTitle"),
                "ImageUrl", g.get("ImageUrl"), "Images", g.get("Images"), "MemberPrice", g.get("MemberPrice"),
                "MarketPrice", g.get("MarketPrice"), "BuyPrice", g.get("MemberPrice"), "DefaultSkuId", g.get("SKUID"),
                "GoodsStatu", g.get("GoodsStatus"), "ReducePrice", 0, "GoodsSaleNum", GoodsRoutes.sold(g.get("GoodsId")));
    }

    private static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        for (String s : Arrays.asList(joined == null ? new String[0] : joined.split(","))) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /** Interests, team members (bees), coupons and comments of the signed-in user. */
    private static void registerProfile() {
        StubServer.route("My/GetMyIntresting", req -> Req.ok(Store.table("myInterests")));

        // Each filter with the user's bees of its type (as GetBeeList filters them): all of the team, and the direct ones.
        StubServer.route("MyShare/GetBeeFilterTypeList", req -> {
            String me = user(req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : Store.table("myBeeFilterTypes")) {
                List<Map<String, Object>> bees = team(me);
                bees.removeIf(b -> !ofType(b, ((Number) f.get("BeeType")).intValue()));
                Map<String, Object> r = new LinkedHashMap<>(f);
                r.put("TotalNum", String.valueOf(bees.size()));
                r.put("DerectNum", String.valueOf(bees.stream().filter(b -> same(b.get("ParentId"), me)).count()));
                rows.add(r);
            }
            return Req.ok(rows);
        });
        // ParentId "0" lists the user's own bees, another id that member's bees; Mobile searches
        // phone or nickname; BeeType 1 is every bee, other types only their own.
        StubServer.route("MyShare/GetBeeList", req -> {
            String parent = req.param("ParentId", "0");
            String key = req.param("Mobile", "");
            int type = req.intParam("BeeType", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> b : Store.table(BEES)) {
                boolean mine = "0".equals(parent) ? same(b.get("ParentId"), req.param("UserId")) : same(b.get("ParentId"), parent);
                boolean typed = ofType(b, type);
                boolean found = key.isEmpty() || String.valueOf(b.get("Mobile")).contains(key)
                        || String.valueOf(b.get("NickName")).contains(key);
                if (mine && typed && found) {
                    Map<String, Object> r = new LinkedHashMap<>(b);
                    r.put("SpreadNum", countChildren(b.get("UserID")));
                    rows.add(r);
                }
            }
            return Req.ok(page(rows, req));
        });

        // Coupon status: 0 unused, 1 used, 2 frozen, 3 expired.
        StubServer.route("My/GetCouponStatistics", req -> Req.ok(row("NoUseCount", coupons(req, "0").size(),
                "UsedCount", coupons(req, "1").size(), "FrozenCount", coupons(req, "2").size(),
                "ExpiredCount", coupons(req, "3").size())));
        StubServer.route("My/GetCouponList", req -> Req.ok(page(coupons(req, req.param("CouponStatu", "0")), req)));

        // Type "4" lists only the comments with pictures.
        StubServer.route("My/GetCommentList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : Store.table(COMMENTS)) {
                Object imgs = c.get("ShareImg");
                boolean pictured = imgs instanceof List && !((List<?>) imgs).isEmpty();
                if (same(c.get("UserId"), user(req)) && (!"4".equals(req.param("Type")) || pictured)) {
                    rows.add(c);
                }
            }
            return Req.ok(page(rows, req));
        });
    }

    /** BeeType 1 is every bee, other types only their own. */
    private static boolean ofType(Map<String, Object> bee, int type) {
        return type == 1 || same(bee.get("BeeType"), type);
    }

    /** The user's bees and theirs, all the way down. */
    private static List<Map<String, Object>> team(Object userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> b : Store.table(BEES)) {
            if (same(b.get("ParentId"), userId)) {
                out.add(b);
                out.addAll(team(b.get("UserID")));
            }
        }
        return out;
    }

    static int countChildren(Object userId) {
        int n = 0;
        for (Map<String, Object> b : Store.table(BEES)) {
            if (same(b.get("ParentId"), userId)) {
                n++;
            }
        }
        return n;
    }

    static List<Map<String, Object>> coupons(Req req, String status) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : Store.table(COUPONS)) {
            if (same(c.get("UserId"), user(req)) && same(c.get("Status"), status)) {
                rows.add(c);
            }
        }
        return rows;
    }

    /** The user a request is about: its UserId, or when that is empty the user of its token. */
    static String user(Req req) {
        String id = req.param("UserId", "");
        if (id.isEmpty() || "null".equals(id)) {
            Map<String, Object> u = Store.find(USERS, "token", req.param("token"));
            id = u == null ? "" : String.valueOf(u.get("UserId"));
        }
        return id;
    }

    /** The name of the user's grade (DistributorDegree, 0 when unset) in the grade rows; "" for no user. */
    static String degreeName(Object userId) {
        Map<String, Object> u = Store.find(USERS, "UserId", userId);
        Map<String, Object> d = u == null ? null : Store.find("myDegrees", "Degree", u.getOrDefault("DistributorDegree", 0));
        return d == null ? "" : String.valueOf(d.get("DegreeName"));
    }

    /** A PNG of the QR code of text, 8 pixels a module with a 4-module margin. */
    private static byte[] qrPicture(String text) throws Exception {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 0, 0);
        int scale = 8, margin = 4 * scale, size = m.getWidth() * scale + 2 * margin;
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int mx = (x - margin) / scale, my = (y - margin) / scale;
                boolean dark = x >= margin && y >= margin && mx < m.getWidth() && my < m.getHeight() && m.get(mx, my);
                img.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Grade levels and log, bank-card unbinding, real-name certification and share cards. */
    private static void registerMerchant() {
        StubServer.route("Supply/GetDistributorDegree", req -> Req.ok(Store.table("myDegrees")));
        StubServer.route("Distrbutor/GetUserDegreeLog", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : Store.table("myDegreeLog")) {
                if (same(r.get("UserId"), user(req))) {
                    rows.add(r);
                }
            }
            return Req.ok(page(rows, req));
        });

        // The card goes only with the pay password the user set (as the app encodes it).
        StubServer.route("UserBind/UnbindBankCard", req -> {
            Map<String, Object> user = Store.find(USERS, "token", req.param("token"));
            if (user == null) {
                return Req.fail("请先登录");
            }
            if (user.get("PayPwd") == null || !same(user.get("PayPwd"), req.param("PassWord"))) {
                return Req.fail("支付密码错误");
            }
            user.put("BankID", 0);
            user.put("BankCard", "");
            return Req.ok("解绑成功");
        });

        // Kept on the user; the certification waits for review (IsAuthenticate 2).
        StubServer.route("My/RealNameAuthentication", req -> {
            Map<String, Object> user = Store.find(USERS, "UserId", req.param("UserId"));
            if (user == null) {
                return Req.fail("用户不存在");
            }
            if (req.param("RealName", "").isEmpty() || req.param("CardID", "").isEmpty()) {
                return Req.fail("请填写姓名和身份证号");
            }
            user.put("IsAuthenticate", 2);
            for (String key : new String[]{"RealName", "CardID", "CardImg", "CardImg2", "cardImg3"}) {
                user.put(key, req.param(key, ""));
            }
            for (String key : new String[]{"BusinessLicenceCode", "BusinessLicenceImage"}) {
                if (req.param(key) != null) { // the company verification's licence
                    user.put(key, req.param(key));
                }
            }
            return Req.ok(null);
        });

        // The QR card: a picture of the QR code of the user's share link, served at share/qr.png.
        String base = "share/";
        StubServer.route("Share/GetGameWechatQrUrl", req -> Req.ok(System.getProperty(StubServer.PROPERTY, "") + base + "qr.png?UserId=" + user(req)));
        StubServer.route(base + "qr.png", req -> qrPicture("http://127.0.0.1/share/user/" + req.param("UserId", "")));
        StubServer.route("PayedShare/GetAdvList", req -> Req.ok(page(Store.table("myAdvs"), req)));
    }

    /**
     * Account security: an SMS code is kept per mobile (with the core's codes); checking it with the
     * mobile hands out a one-time token that the pay-password and protection-question saves need.
     */
    private static void registerSecurity() {
        for (String kind : new String[]{"Booking", "ModifyLoginpwd", "ModifyPaypwd", "SettingPwdProtect", "BankBind", "ModifyMobile", "SettingPaypwd"}) {
            StubServer.route("SendMessage/SendMessageby" + kind, req -> {
                String mobile = req.param("Mobile");
                if (mobile == null || mobile.length() != 11) {
                    return Req.fail("手机号格式不正确");
                }
                Store.remove(CODES, "Mobile", mobile);
                Store.table(CODES).add(row("Mobile", mobile, "Kind", kind, "Code", String.format("%04d", RANDOM.nextInt(10000))));
                return Req.ok("SettingPaypwd".equals(kind) ? null : 1); // the pay popup's send parses an object, not a count
            });
        }
        for (String kind : new String[]{"ModifyLoginpwdVery", "ModifyPaypwdVery", "SettingPwdProtectVery"}) {
            StubServer.route("SendMessage/SendMessageby" + kind, req -> {
                Map<String, Object> code = Store.find(CODES, "Mobile", req.param("Mobile"));
                if (code == null || !same(code.get("Code"), req.param("VerCode"))) {
                    return Req.fail("验证码错误");
                }
                Store.remove(CODES, "Mobile", req.param("Mobile"));
                String token = "vc" + RANDOM.nextInt(1000000);
                Store.table(TOKENS).add(row("Token", token, "Mobile", req.param("Mobile")));
                return Req.ok(token);
            });
        }
        StubServer.route("V2/My/ModifyPayPassWord", req -> {
            Map<String, Object> user = byCheckToken(req);
            if (user == null) {
                return Req.fail("验证已失效，请重新验证");
            }
            user.put("PayPwd", req.param("PayPwd"));
            user.put("IsSetPayPassword", 1);
            return Req.ok("修改成功");
        });
        // A first pay password, set from the pay popup with the code sent to the user's own mobile.
        StubServer.route("My/SettingPayPassWord", req -> {
            Map<String, Object> user = Store.find(USERS, "token", req.param("token"));
            if (user == null) {
                return Req.fail("请先登录");
            }
            Map<String, Object> code = Store.find(CODES, "Mobile", user.get("Mobile"));
            if (code == null || !same(code.get("Code"), req.param("SMScode"))) {
                return Req.fail("验证码错误");
            }
            Store.remove(CODES, "Mobile", user.get("Mobile"));
            user.put("PayPwd", req.param("PayPwd"));
            user.put("IsSetPayPassword", 1);
            return Req.ok(null);
        });
        StubServer.route("My/SettingPasswordProtection", req -> {
            Map<String, Object> user = byCheckToken(req);
            if (user == null) {
                return Req.fail("验证已失效，请重新验证");
            }
            user.put("Questions", req.param("Questions"));
            return Req.ok("设置成功");
        });
    }

    /** The user whose mobile a check token was handed out for; the token is used up. */
    private static Map<String, Object> byCheckToken(Req req) {
        Map<String, Object> t = Store.find(TOKENS, "Token", req.param("CheckCodeToken"));
        if (t == null) {
            return null;
        }
        Store.table(TOKENS).remove(t);
        return Store.find(USERS, "Mobile", t.get("Mobile"));
    }
}
