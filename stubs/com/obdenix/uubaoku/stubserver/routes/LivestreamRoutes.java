/*
 * Stand-in server routes of the livestream module: columns, live lists, streamers' home pages and
 * videos, the live room (its stream, likes, share card, gifts paid in xiubi) and xiubi recharge.
 * Columns, streamers, rooms, videos, gifts and xiubi balances come from seed.json (keys live*);
 * follows are the my module's table (MyRoutes.FOLLOWS, written by its Follow route); likes and
 * gifts sent change the room and the balance in Store, so later calls return them.
 */
package com.obdenix.uubaoku.stubserver.routes;

import com.obdenix.uubaoku.stubserver.Store;
import com.obdenix.uubaoku.stubserver.StubServer;
import com.obdenix.uubaoku.stubserver.StubServer.Req;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LivestreamRoutes {
    private static final String COLUMNS = "liveColumns";
    private static final String XIUKES = "liveXiukes";
    private static final String ROOMS = "liveRooms";
    private static final String VIDEOS = "liveVideos";
    private static final String GIFTS = "liveGifts";
    private static final String XIUBI = "liveXiubi";
    private static final String PRAISES = "livePraises";
    private static final String GIFTS_GIVEN = "liveGiftsGiven";
    private static final String RECHARGES = "liveXiubiRecharges";

    private LivestreamRoutes() {
    }

    public static void register() {
        StubServer.route("OpenService/v1/Column/GetList", req -> Req.ok(Store.table(COLUMNS)));
        StubServer.route("OpenService/v1/LiveRoom/GetChoiceList", req -> {
            List<Map<String, Object>> top = new ArrayList<>();
            List<Map<String, Object>> rooms = new ArrayList<>();
            for (Map<String, Object> r : rooms(req.param("Search"))) {
                List<Map<String, Object>> goods = roomGoods(r);
                if (!goods.isEmpty()) {
                    top.add(goods.get(0));
                }
                Map<String, Object> row = listRoom(r);
                row.put("GoodList", goods);
                rooms.add(row);
            }
            return Req.ok(row("TopGoodLost", top, "UserLike", rooms));
        });
        StubServer.route("OpenService/v1/LiveRoom/GetLiveList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : rooms(req.param("Search"))) {
                if (inColumn(r.get("ColumnID"), req.param("ColumnID"))) {
                    Map<String, Object> row = listRoom(r);
                    List<Map<String, Object>> goods = new ArrayList<>();
                    for (Map<String, Object> g : roomGoods(r)) {
                        @SuppressWarnings("unchecked")
                        Map<String, Object> e = (Map<String, Object>) g.get("GoodEntity");
                        goods.add(row("GoodsID", g.get("GoodsID"), "GoodsName", e.get("GoodsName"),
                                "BuyPrice", e.get("MemberPrice"), "ImgUrl", e.get("ImgUrl")));
                    }
                    row.put("GoodList", goods);
                    rows.add(row);
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("OpenService/v1/LiveRoom/GetFollowDynamicList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String search = req.param("Search");
            for (Map<String, Object> v : Store.table(VIDEOS)) {
                Map<String, Object> x = Store.find(XIUKES, "XiuKeID", v.get("XiuKeID"));
                if (followed(v.get("XiuKeID"), req) && (empty(search) || contains(v.get("About"), search)
                        || contains(x.get("XiukeName"), search))) {
                    Map<String, Object> row = video(v);
                    row.put("XiukeName", x.get("XiukeName"));
                    row.put("XiukeLogo", x.get("XiukeLogo"));
                    rows.add(row);
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("OpenService/v1/LiveRoom/GetXiuKeIndex", req -> {
            Map<String, Object> x = Store.find(XIUKES, "XiuKeID", req.param("XiuKeID"));
            if (x == null) {
                return Req.fail("秀客不存在");
            }
            Map<String, Object> room = Store.find(ROOMS, "XiuKeID", x.get("XiuKeID"));
            return Req.ok(row("XiuKeID", x.get("XiuKeID"), "RoomName", room == null ? x.get("XiukeName") : room.get("RoomName"),
                    "XiukeName", x.get("XiukeName"), "XiukeLogo", x.get("XiukeLogo"),
                    "RoomCover", room == null ? "" : room.get("RoomCover"),
                    "IsFollow", followed(x.get("XiuKeID"), req), "FollowNumber", String.valueOf(fans(x))));
        });
        StubServer.route("OpenService/v1/LiveRoom/GetXiuKeVideoList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> v : Store.table(VIDEOS)) {
                if (same(v.get("XiuKeID"), req.param("XiuKeID"))) {
                    rows.add(video(v));
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("OpenService/v1/LiveRoom/GetLive", req -> {
            Map<String, Object> r = Store.find(ROOMS, "RoomID", req.param("RoomID"));
            if (r == null) {
                return Req.fail("直播间不存在");
            }
            Map<String, Object> x = Store.find(XIUKES, "XiuKeID", r.get("XiuKeID"));
            r.put("BrowseNumber", ((Number) r.get("BrowseNumber")).intValue() + 1);
            Map<String, Object> d = row("LiveRecordID", r.get("LiveRecordID"), "RoomID", r.get("RoomID"),
                    "RoomName", r.get("RoomName"), "RoomCover", r.get("RoomCover"), "PlayUrl", playUrl(r),
                    "XiuKeID", x.get("XiuKeID"), "XiukeLogo", x.get("XiukeLogo"), "XiukeName", x.get("XiukeName"),
                    "IsFollow", followed(x.get("XiuKeID"), req), "IsPraise", praised(r, req),
                    "RoomUserNumber", r.get("RoomUserNumber"), "BrowseNumber", r.get("BrowseNumber"),
                    "PraiseNumber", r.get("PraiseNumber"), "NewFansNumber", String.valueOf(fans(x)),
                    "TagLable", r.get("TagLable"));
            d.put("GoodList", roomGoods(r));
            return Req.ok(d);
        });
        // Action "1" takes a like back, anything else adds one.
        StubServer.route("OpenService/v1/LiveRoom/Praise", req -> {
            Map<String, Object> r = Store.find(ROOMS, "RoomID", req.param("RoomID"));
            if (r == null) {
                return Req.fail("直播间不存在");
            }
            long n = ((Number) r.get("PraiseNumber")).longValue();
            if ("1".equals(req.param("Action"))) {
                r.put("PraiseNumber", Math.max(0, n - 1));
                Store.table(PRAISES).removeIf(p -> same(p.get("RoomID"), r.get("RoomID")) && same(p.get("UserId"), userId(req)));
            } else {
                r.put("PraiseNumber", n + 1);
                Store.table(PRAISES).add(row("RoomID", r.get("RoomID"), "UserId", userId(req)));
            }
            return Req.ok(null);
        });
        StubServer.route("OpenService/v1/LiveRoom/GetShare", req -> {
            Map<String, Object> r = Store.find(ROOMS, "RoomID", req.param("RoomID"));
            if (r == null) {
                return Req.fail("直播间不存在");
            }
            Map<String, Object> x = Store.find(XIUKES, "XiuKeID", r.get("XiuKeID"));
            // The share page is the one ScanActivity opens the room from.
            return Req.ok(row("RoomID", r.get("RoomID"), "RoomName", r.get("RoomName"), "RoomCover", r.get("RoomCover"),
                    "PageUrl", base() + "live/livedetail?roomid=" + r.get("RoomID"), "Status", r.get("Live"),
                    "XiuKeInfo", row("FaceImg", x.get("FaceImg"), "NickName", x.get("NickName"),
                            "XiuKeName", x.get("XiukeName"), "XiukeLogo", x.get("XiukeLogo"))));
        });
        StubServer.route("OpenService/v2/Gift/GetGiftList", req -> {
            List<Map<String, Object>> gifts = new ArrayList<>();
            for (Map<String, Object> g : Store.table(GIFTS)) {
                Map<String, Object> row = new LinkedHashMap<>(g);
                row.put("isSelected", false);
                gifts.add(row);
            }
            return Req.ok(row("XiubiEnable", balance(req), "GiftList", gifts));
        });
        // Gifts are paid from the sender's xiubi: price times number, refused when the balance is short.
        StubServer.route("OpenService/v2/Gift/GiveGift", req -> {
            Map<String, Object> g = Store.find(GIFTS, "ID", req.param("GiftID"));
            int number = req.intParam("Number", 0);
            if (g == null || number < 1) {
                return Req.fail("请选择礼物");
            }
            long cost = ((Number) g.get("Price")).longValue() * number;
            Map<String, Object> account = Store.find(XIUBI, "UserId", userId(req));
            if (account == null || ((Number) account.get("XiubiEnable")).longValue() < cost) {
                return Req.fail("秀币余额不足");
            }
            account.put("XiubiEnable", ((Number) account.get("XiubiEnable")).longValue() - cost);
            Store.insert(GIFTS_GIVEN, "GiveID", row("UserId", userId(req), "GiftID", g.get("ID"), "Number", number,
                    "XiuKeID", req.param("XiuKeID"), "LiveRecordID", req.param("LiveRecordID")));
            return Req.ok(null);
        });
        // A WeChat Pay order for Count xiubi (10 xiubi a yuan); the balance grows only once paid.
        StubServer.route("Xiubi/XiubiWxRecharge", req -> {
            int count = req.intParam("Count", 0);
            if (count < 1) {
                return Req.fail("充值秀币数量至少1秀币");
            }
            Map<String, Object> order = Store.insert(RECHARGES, "OrderId",
                    row("UserId", userId(req), "Count", count, "Paid", false));
            // WeChat Pay expects the app's payment request to carry a prepayid issued by its own
            // unified order call and a sign computed over the sorted parameters with the merchant
            // key, using MD5 or HMAC-SHA256. Here the prepayid is made up from the local order id,
            // the appid and partnerid are fixed, and the sign is only the hex of a Java String
            // hashCode, so WeChat would refuse a payment started from this reply.
            return Req.ok(row("appid", "wxstandin", "partnerid", "1900000000", "prepayid", "wx" + order.get("OrderId"),
                    "noncestr", "n" + order.get("OrderId"), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "sign", Integer.toHexString(("wx" + order.get("OrderId") + count).hashCode())));
        });
        // The shop's navigation of a streamer, as URL-encoded JSON ("" when it has none).
        StubServer.route("APPHunHe/GetAPPNavInfo", req -> {
            Map<String, Object> x = Store.find(XIUKES, "XiuKeID", req.param("XiukeID"));
            Object nav = x == null ? null : x.get("NavInfo");
            boolean none = !(nav instanceof List) || ((List<?>) nav).isEmpty();
            return Req.ok(none ? "" : URLEncoder.encode(new Gson().toJson(nav), "UTF-8"));
        });
    }

    private static String base() {
        return System.getProperty(StubServer.PROPERTY, "");
    }

    /** Rooms on the air play their FLV stream from the stand-in server's address. */
    private static String playUrl(Map<String, Object> room) {
        return same(room.get("Live"), 1) ? base() + "live/" + room.get("RoomID") + ".flv" : "";
    }

    private static List<Map<String, Object>> rooms(String search) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : Store.table(ROOMS)) {
            Map<String, Object> x = Store.find(XIUKES, "XiuKeID", r.get("XiuKeID"));
            if (empty(search) || contains(r.get("RoomName"), search) || contains(x.get("XiukeName"), search)) {
                rows.add(r);
            }
        }
        return rows;
    }

    private static Map<String, Object> listRoom(Map<String, Object> r) {
        Map<String, Object> x = Store.find(XIUKES, "XiuKeID", r.get("XiuKeID"));
        return row("RoomID", r.get("RoomID"), "RoomCover", r.get("RoomCover"), "RoomName", r.get("RoomName"),
                "BrowseNumber", num(r.get("BrowseNumber")), "PraiseNumber", num(r.get("PraiseNumber")),
                "XiuKe", row("XiuKeID", x.get("XiuKeID"), "XiukeName", x.get("XiukeName"), "XiukeLogo", x.get("XiukeLogo")));
    }

    /** The room's goods from the catalogue, numbered in shelf order. */
    private static List<Map<String, Object>> roomGoods(Map<String, Object> r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Object id : (List<?>) r.get("Goods")) {
            Map<String, Object> g = GoodsRoutes.goods(String.valueOf(id));
            if (g != null) {
                rows.add(row("RoomID", r.get("RoomID"), "SortNo", String.valueOf(rows.size() + 1), "GoodsID", g.get("GoodsId"),
                        "GoodType", 1, "GoodEntity", row("GoodsName", g.get("GoodsName"), "MemberPrice", g.get("MemberPrice"),
                                "ImgUrl", g.get("ImageUrl"), "SellNum", String.valueOf(GoodsRoutes.sold(g.get("GoodsId"))), "IsMark", 0, "minPrice", 0, "maxPrice", 0)));
            }
        }
        return rows;
    }

    private static Map<String, Object> video(Map<String, Object> v) {
        Map<String, Object> row = new LinkedHashMap<>(v);
        row.put("PlayUrl", same(v.get("FileType"), 1) ? "" : base() + "video/" + v.get("VideoID") + ".mp4");
        return row;
    }

    private static boolean inColumn(Object roomColumn, String column) {
        if (empty(column) || same(roomColumn, column)) {
            return true;
        }
        Map<String, Object> c = Store.find(COLUMNS, "ColumnID", roomColumn);
        return c != null && same(c.get("ParentID"), column);
    }

    /** Whether the signed-in user (by token) follows the streamer; no one signed in follows none. */
    private static boolean followed(Object xiukeId, Req req) {
        String user = userId(req);
        for (Map<String, Object> f : Store.table(MyRoutes.FOLLOWS)) {
            if (!user.isEmpty() && same(f.get("UserId"), user) && same(f.get("XiuKeID"), xiukeId)) {
                return true;
            }
        }
        return false;
    }

    private static int fans(Map<String, Object> x) {
        int n = ((Number) x.get("FollowBase")).intValue();
        for (Map<String, Object> f : Store.table(MyRoutes.FOLLOWS)) {
            if (same(f.get("XiuKeID"), x.get("XiuKeID"))) {
                n++;
            }
        }
        return n;
    }

    private static boolean praised(Map<String, Object> r, Req req) {
        for (Map<String, Object> p : Store.table(PRAISES)) {
            if (same(p.get("RoomID"), r.get("RoomID")) && same(p.get("UserId"), userId(req))) {
                return true;
            }
        }
        return false;
    }

    private static long balance(Req req) {
        Map<String, Object> account = Store.find(XIUBI, "UserId", userId(req));
        return account == null ? 0 : ((Number) account.get("XiubiEnable")).longValue();
    }

    /** The signed-in user's id (by the token the app sends), or "" when signed out. */
    private static String userId(Req req) {
        String token = req.param("token");
        Map<String, Object> u = token == null || token.isEmpty() ? null : Store.find("coreUsers", "token", token);
        return u == null ? "" : String.valueOf(u.get("UserId"));
    }

    /** One page (PageIndex from 1, PageSize rows) in the {PageSize, Total, DataList} shape. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, Req req) {
        int size = req.intParam("PageSize", 10);
        int from = Math.min(rows.size(), (req.intParam("PageIndex", 1) - 1) * size);
        return row("PageSize", size, "Total", rows.size(), "DataList", rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** A seed count as the app's String fields show it ("1200", not "1200.0"). */
    private static String num(Object n) {
        return String.valueOf(((Number) n).longValue());
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean contains(Object text, String part) {
        return text != null && String.valueOf(text).contains(part);
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).replaceAll("\\.0$", "").equals(String.valueOf(b).replaceAll("\\.0$", ""));
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
