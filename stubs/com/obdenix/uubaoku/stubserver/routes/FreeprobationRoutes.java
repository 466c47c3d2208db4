/*
 * Stand-in server routes of the free-trial module (免费试用): trials come from seed.json (key
 * freeTrials); what the app posts (applications, comments and replies, likes, trial reports) is kept
 * in Store and read back by the later list and detail calls. Friends who arrive through a share
 * link are rows of freeInvites (ApplyId, UserId, ShareTime).
 */
package com.obdenix.uubaoku.stubserver.routes;

import com.obdenix.uubaoku.stubserver.Store;
import com.obdenix.uubaoku.stubserver.StubServer;
import com.obdenix.uubaoku.stubserver.StubServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FreeprobationRoutes {
    private static final String TRIALS = "freeTrials";
    private static final String APPLIES = "freeApplications";
    private static final String COMMENTS = "freeComments";
    private static final String REPORTS = "freeReports";
    private static final String LIKES = "freeLikes";
    private static final String INVITES = "freeInvites";
    private static final long DAY = 24L * 3600 * 1000;

    private FreeprobationRoutes() {
    }

    public static void register() {
        StubServer.route("FreeTry/GetGoodsList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : trials(req.param("FreeType", ""))) {
                Map<String, Object> r = goodsRow(t);
                r.put("GoodsPrice", t.get("MarketPrice"));
                r.put("FreeType", t.get("FreeType"));
                r.put("MinShareNum", t.get("MinShareNum"));
                r.put("LuckyShareNum", t.get("MinShareNum"));
                List<Object> users = new ArrayList<>();
                for (Map<String, Object> a : applies(t.get("FreeId"))) {
                    users.add(userRow(a.get("UserId"), "UserID", "FaceImage"));
                }
                r.put("TryUserList", users);
                rows.add(r);
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("FreeTry/GetEmptyGoodsList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> t : trials(req.param("FreeType", ""))) {
                Map<String, Object> r = goodsRow(t);
                r.put("GoodsPrice", t.get("MarketPrice"));
                r.put("TryPrice", t.get("TryPrice"));
                rows.add(r);
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("FreeTry/FreeTryDetail", req -> {
            Map<String, Object> t = Store.find(TRIALS, "FreeId", req.param("FreeId"));
            if (t == null) {
                return Req.fail("试用不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>(t);
            Object me = currentUser(req);
            Map<String, Object> mine = me == null ? null : apply(me, t.get("FreeId"));
            d.put("ApplyId", mine == null ? 0 : mine.get("ApplyId"));
            d.put("ApplyNum", applies(t.get("FreeId")).size());
            d.put("DiscussionCount", count(COMMENTS, "FreeID", t.get("FreeId")));
            d.put("Now", date(System.currentTimeMillis()));
            d.put("EndDate", date(endOf(t)));
            return Req.ok(d);
        });
        StubServer.route("FreeTry/FreeTryApply", req -> {
            Map<String, Object> t = Store.find(TRIALS, "FreeId", req.param("FreeId"));
            String user = req.param("UserId", "");
            if (t == null || user.isEmpty()) {
                return Req.fail("参数错误");
            }
            if (endOf(t) < System.currentTimeMillis()) {
                return Req.fail("试用已结束");
            }
            if (apply(user, t.get("FreeId")) != null) {
                return Req.fail("您已申请过该试用");
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("UserId", user);
            a.put("FreeId", t.get("FreeId"));
            a.put("AddressId", req.param("AddressId"));
            a.put("AppStatu", 0);
            a.put("AppType", t.get("FreeType"));
            a.put("AppDate", date(System.currentTimeMillis()));
            Store.insert(APPLIES, "ApplyId", a);
            return Req.ok(String.valueOf(a.get("ApplyId")));
        });
        StubServer.route("FreeTry/FreeTryApplyDetail", req -> {
            Map<String, Object> a = Store.find(APPLIES, "ApplyId", req.param("applyId"));
            if (a == null) {
                return Req.fail("申请不存在");
            }
            Map<String, Object> t = Store.find(TRIALS, "FreeId", a.get("FreeId"));
            Map<String, Object> goods = new LinkedHashMap<>();
            goods.put("GoodsID", t.get("GoodsId"));
            goods.put("GoodsName", t.get("GoodsName"));
            goods.put("GoodsTitle", t.get("GoodsName"));
            goods.put("GoodsImage", t.get("GoodsImage"));
            goods.put("GoodsPrice", t.get("MarketPrice"));
            goods.put("MinShareNum", t.get("MinShareNum"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("EndDate", date(endOf(t)));
            d.put("FreeType", t.get("FreeType"));
            d.put("GoodsInfo", goods);
            d.put("GoodsNum", t.get("GoodsNum"));
            d.put("NeedMoreNum", needMore(a, t));
            d.put("ShareUserList", invited(a));
            return Req.ok(d);
        });
        StubServer.route("FreeTry/FreeTryList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : Store.table(APPLIES)) {
                settle(a);
                Object statu = same(a.get("AppStatu"), 4) ? 1 : a.get("AppStatu"); // the succeeded list holds the shipped (4) too
                if (!same(a.get("UserId"), req.param("UserId", "")) || !same(statu, req.param("Statu", "0"))) {
                    continue;
                }
                Map<String, Object> t = Store.find(TRIALS, "FreeId", a.get("FreeId"));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("ApplyId", a.get("ApplyId"));
                r.put("FreeId", t.get("FreeId"));
                r.put("GoodsName", t.get("GoodsName"));
                r.put("ImgUrl", t.get("GoodsImage"));
                r.put("Price", t.get("TryPrice"));
                r.put("OriginalPrice", t.get("MarketPrice"));
                r.put("ApplyNum", applies(t.get("FreeId")).size());
                r.put("GoodsNum", t.get("GoodsNum"));
                r.put("EndDate", date(endOf(t)));
                r.put("NeedInvited", t.get("MinShareNum"));
                r.put("SuccessInvited", invited(a).size());
                r.put("AppDate", a.get("AppDate"));
                r.put("AppStatu", a.get("AppStatu"));
                r.put("AppType", a.get("AppType"));
                rows.add(r);
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("FreeTry/FreeTryInvitedList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : Store.table(APPLIES)) {
                Map<String, Object> t = Store.find(TRIALS, "FreeId", a.get("FreeId"));
                if (!same(a.get("UserId"), req.param("UserID", "")) || !same(t.get("FreeType"), 2)) {
                    continue;
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("ApplyId", a.get("ApplyId"));
                r.put("AppType", a.get("AppType"));
                r.put("AppStatu", a.get("AppStatu"));
                r.put("EndDate", date(endOf(t)));
                r.put("FreeId", t.get("FreeId"));
                r.put("GoodsName", t.get("GoodsName"));
                r.put("GoodsImage", t.get("GoodsImage"));
                r.put("ShareDate", a.get("AppDate"));
                r.put("NeedInvitedNum", needMore(a, t));
                rows.add(r);
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("FreeTry/GetFreeTryUserList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : applies(req.param("FreeId"))) {
                rows.add(userRow(a.get("UserId"), "UserID", "FaceImage"));
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("FreeTry/ShareFreeTry", req -> {
            Map<String, Object> t = Store.find(TRIALS, "FreeId", req.param("FreeId"));
            if (t == null) {
                return Req.fail("试用不存在");
            }
            Map<String, Object> d = userRow(req.param("UserId"), "UserId", "FaceImg");
            d.put("GoodsName", t.get("GoodsName"));
            d.put("GoodsImage", t.get("GoodsImage"));
            d.put("MarketPrice", t.get("MarketPrice"));
            d.put("TryPrice", t.get("TryPrice"));
            d.put("FreeId", t.get("FreeId"));
            String link = t.get("PurchaseUrl") + "?ApplyId=" + req.param("ApplyId", "");
            d.put("LinkUrl", link);
            d.put("QrcodeUrl", link);
            return Req.ok(d);
        });
        StubServer.route("FreeTry/GetShareUserList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            Map<String, Object> a = apply(req.param("UserId"), req.param("FreeId"));
            if (a != null) {
                rows.addAll(invited(a));
            }
            return Req.ok(page(rows, req));
        });
        // discussion
        StubServer.route("FreeTry/GetCommentList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            int floor = 0;
            for (Map<String, Object> c : Store.table(COMMENTS)) {
                if (!same(c.get("FreeID"), req.param("FreeId"))) {
                    continue;
                }
                Map<String, Object> r = new LinkedHashMap<>(c);
                r.putAll(userRow(c.get("UserId"), "UserId", "FaceImg"));
                r.put("PraiseNum", count(LIKES, "Target", "c" + c.get("CommentID")));
                r.put("IsPraise", liked("c" + c.get("CommentID"), req.param("UserId")));
                r.put("Louceng", ++floor);
                rows.add(0, r);
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("FreeTry/AddComment", req -> {
            if (req.param("Content", "").trim().isEmpty()) {
                return Req.fail("请输入评论内容");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("FreeID", req.param("FreeId"));
            c.put("UserId", req.param("UserId"));
            c.put("CommentContent", req.param("Content"));
            c.put("CreateTime", date(System.currentTimeMillis()));
            c.put("ReplyList", new ArrayList<>());
            Store.insert(COMMENTS, "CommentID", c);
            return Req.ok(String.valueOf(c.get("CommentID")));
        });
        StubServer.route("FreeTry/CommentPraise", req -> like("c" + req.param("CommentId"), req.param("UserId")));
        StubServer.route("FreeTry/ReplyComment", req -> {
            Map<String, Object> c = Store.find(COMMENTS, "CommentID", req.param("CommentId"));
            if (c == null) {
                return Req.fail("评论不存在");
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("ReplyUserId", req.param("ReplyUserId"));
            r.put("ReplyNickName", nick(req.param("ReplyUserId")));
            r.put("ReplyToUserId", req.param("ReplyToUserId"));
            r.put("ReplyToNickName", nick(req.param("ReplyToUserId")));
            r.put("ReplyContent", req.param("Content"));
            listOf(c, "ReplyList").add(r);
            return Req.ok("");
        });
        // trial reports
        StubServer.route("FreeTry/AddReport", req -> {
            if (req.param("ReportTitle", "").isEmpty() || req.param("ReportContent", "").isEmpty()) {
                return Req.fail("标题和正文不能为空");
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("FreeId", req.param("FreeId"));
            r.put("UserId", req.param("UserId"));
            r.put("ReportTitle", req.param("ReportTitle"));
            r.put("ReportContent", req.param("ReportContent"));
            String images = req.param("ReportImages", "");
            r.put("ImageList", images.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(images.split("[|,]"))));
            r.put("CreateTime", date(System.currentTimeMillis()));
            r.put("ClickNum", 0);
            Store.insert(REPORTS, "ReportId", r);
            Map<String, Object> a = apply(req.param("UserId"), req.param("FreeId"));
            if (a != null) {
                a.put("Reported", true);
            }
            return Req.ok(String.valueOf(r.get("ReportId")));
        });
        StubServer.route("FreeTry/GetReportList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            // the trial's tab sends its goods id, AllReportActivity the trial id
            for (Map<String, Object> r : Store.table(REPORTS)) {
                Map<String, Object> t = Store.find(TRIALS, "FreeId", r.get("FreeId"));
                if (same(r.get("FreeId"), req.param("GoodsId")) || t != null && same(t.get("GoodsId"), req.param("GoodsId"))) {
                    rows.add(0, reportRow(r));
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("FreeTry/PersonalTryReportList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : Store.table(REPORTS)) {
                if (same(r.get("UserId"), req.param("UserId"))) {
                    rows.add(0, reportRow(r));
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("FreeTry/FreeTryReportDetail", req -> {
            Map<String, Object> r = Store.find(REPORTS, "ReportId", req.param("ReportId"));
            if (r == null) {
                return Req.fail("报告不存在");
            }
            r.put("ClickNum", ((Number) r.get("ClickNum")).intValue() + 1);
            Map<String, Object> d = reportRow(r);
            d.put("ReportImages", d.remove("ImageList"));
            d.put("IsPrize", liked("r" + r.get("ReportId"), req.param("UserId")));
            List<Object> praisers = new ArrayList<>();
            for (Map<String, Object> l : Store.table(LIKES)) {
                if (("r" + r.get("ReportId")).equals(l.get("Target"))) {
                    praisers.add(userRow(l.get("UserId"), "UserID", "FaceImage"));
                }
            }
            d.put("PraiseUserList", praisers);
            return Req.ok(d);
        });
        StubServer.route("FreeTry/AddReportPrize", req -> like("r" + req.param("ReportId"), req.param("UserId")));
        StubServer.route("FreeTry/PersonalInfo", req -> {
            String user = req.param("UserId");
            Map<String, Object> d = userRow(user, "UserId", "FaceImg");
            int praise = 0;
            for (Map<String, Object> r : Store.table(REPORTS)) {
                if (same(r.get("UserId"), user)) {
                    praise += count(LIKES, "Target", "r" + r.get("ReportId"));
                }
            }
            d.put("PraiseNum", praise);
            d.put("TryNum", count(APPLIES, "UserId", user));
            d.put("DegreeName", "");
            return Req.ok(d);
        });
    }

    private static List<Map<String, Object>> trials(String freeType) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : Store.table(TRIALS)) {
            if (freeType == null || freeType.isEmpty() || same(t.get("FreeType"), freeType)) {
                rows.add(t);
            }
        }
        return rows;
    }

    private static Map<String, Object> goodsRow(Map<String, Object> t) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("FreeID", t.get("FreeId"));
        r.put("GoodsID", t.get("GoodsId"));
        r.put("GoodsName", t.get("GoodsName"));
        r.put("GoodsImage", t.get("GoodsImage"));
        r.put("ApplyNum", applies(t.get("FreeId")).size());
        return r;
    }

    private static Map<String, Object> reportRow(Map<String, Object> r) {
        Map<String, Object> d = new LinkedHashMap<>(r);
        d.putAll(userRow(r.get("UserId"), "UserId", "FaceImg"));
        d.put("PraiseNum", count(LIKES, "Target", "r" + r.get("ReportId")));
        d.put("DegreeName", "");
        return d;
    }

    /** Ends are days after the server start: seed rows give EndDays (negative = already over). */
    private static long endOf(Map<String, Object> t) {
        Object end = t.get("EndTime");
        if (end == null) {
            end = System.currentTimeMillis() + (long) (((Number) t.get("EndDays")).doubleValue() * DAY);
            t.put("EndTime", end);
        }
        return ((Number) end).longValue();
    }

    /**
     * Moves an application on from 0 (applying): a share trial (FreeType 2) succeeds (1) once its
     * link brought MinShareNum friends and fails (2) if time ran out first; a lucky trial is decided
     * at its end, the first GoodsNum applicants winning.
     */
    private static void settle(Map<String, Object> a) {
        if (!same(a.get("AppStatu"), 0)) {
            return;
        }
        Map<String, Object> t = Store.find(TRIALS, "FreeId", a.get("FreeId"));
        boolean over = endOf(t) < System.currentTimeMillis();
        if (same(t.get("FreeType"), 2)) {
            if (needMore(a, t) == 0) {
                a.put("AppStatu", 1);
            } else if (over) {
                a.put("AppStatu", 2);
            }
        } else if (over) {
            a.put("AppStatu", applies(t.get("FreeId")).indexOf(a) < ((Number) t.get("GoodsNum")).intValue() ? 1 : 2);
        }
    }

    private static int needMore(Map<String, Object> a, Map<String, Object> t) {
        return Math.max(0, ((Number) t.get("MinShareNum")).intValue() - invited(a).size());
    }

    /** Friends who came in through this application's share link (table freeInvites, by ApplyId). */
    private static List<Map<String, Object>> invited(Map<String, Object> a) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> i : Store.table(INVITES)) {
            if (same(i.get("ApplyId"), a.get("ApplyId"))) {
                Map<String, Object> r = userRow(i.get("UserId"), "UserId", "FaceImage");
                r.put("DegreeName", "");
                r.put("ShareTime", i.get("ShareTime"));
                r.put("IsNewUser", "1");
                rows.add(r);
            }
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> listOf(Map<String, Object> row, String key) {
        Object v = row.get(key);
        if (!(v instanceof List)) {
            v = new ArrayList<>();
            row.put(key, v);
        }
        return (List<Object>) v;
    }

    private static List<Map<String, Object>> applies(Object freeId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : Store.table(APPLIES)) {
            if (same(a.get("FreeId"), freeId)) {
                rows.add(a);
            }
        }
        return rows;
    }

    private static Map<String, Object> apply(Object userId, Object freeId) {
        for (Map<String, Object> a : applies(freeId)) {
            if (same(a.get("UserId"), userId)) {
                return a;
            }
        }
        return null;
    }

    /** One like per user and target ("c"+comment id, "r"+report id); a second one is refused. */
    private static Map<String, Object> like(String target, String userId) {
        if (userId == null || userId.isEmpty()) {
            return Req.fail("请先登录");
        }
        if (liked(target, userId)) {
            return Req.fail("您已经点过赞了"); // the app adds "！"
        }
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("Target", target);
        l.put("UserId", userId);
        Store.insert(LIKES, "LikeId", l);
        return Req.ok("");
    }

    private static boolean liked(String target, String userId) {
        for (Map<String, Object> l : Store.table(LIKES)) {
            if (target.equals(l.get("Target")) && same(l.get("UserId"), userId)) {
                return true;
            }
        }
        return false;
    }

    private static int count(String table, String key, Object value) {
        int n = 0;
        for (Map<String, Object> r : Store.table(table)) {
            if (same(r.get(key), value)) {
                n++;
            }
        }
        return n;
    }

    /** The signed-in user of a request (the core's accounts answer to the token the app sends). */
    private static Object currentUser(Req req) {
        String token = req.param("token");
        Map<String, Object> u = token == null || token.isEmpty() ? null : Store.find("coreUsers", "token", token);
        return u == null ? req.param("UserId") : u.get("UserId");
    }

    private static Map<String, Object> userRow(Object userId, String idKey, String faceKey) {
        Map<String, Object> u = Store.find("coreUsers", "UserId", userId);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put(idKey, userId);
        r.put("NickName", nick(userId));
        r.put(faceKey, u == null ? "" : u.get("FaceImg"));
        r.put("Mobile", u == null ? "" : u.get("Mobile"));
        return r;
    }

    private static String nick(Object userId) {
        Map<String, Object> u = Store.find("coreUsers", "UserId", userId);
        return u == null ? "用户" + userId : String.valueOf(u.get("NickName"));
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, Req req) {
        int index = Math.max(1, req.intParam("PageIndex", 1));
        int size = Math.max(1, req.intParam("PageSize", 10));
        int from = Math.min(rows.size(), (index - 1) * size);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("TotalCount", rows.size());
        p.put("PageSize", size);
        p.put("CurrentPageIndex", index);
        p.put("List", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return p;
    }

    /** Ids and numbers compared as text, so 7, 7.0 and "7" match (as Store.find does). */
    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        String x = String.valueOf(a), y = String.valueOf(b);
        return x.replaceAll("\\.0$", "").equals(y.replaceAll("\\.0$", ""));
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(millis));
    }
}
