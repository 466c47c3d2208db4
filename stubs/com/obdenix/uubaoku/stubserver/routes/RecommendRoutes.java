/*
 * Stand-in server routes of the recommendation module (荐好): classes, articles and videos, their
 * comments and replies, likes, collections, follows, blocks, reports and publishing. Seed rows come
 * from seed.json (keys rec*); what the app posts (articles, comments, replies, likes, favourites,
 * follows, blocks, complaints) is kept in Store and read back by the later calls.
 */
package com.obdenix.uubaoku.stubserver.routes;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdenix.uubaoku.stubserver.Store;
import com.obdenix.uubaoku.stubserver.StubServer;
import com.obdenix.uubaoku.stubserver.StubServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RecommendRoutes {
    private static final String CLASSES = "recClasses";
    private static final String ARTICLES = "recArticles";
    private static final String COMMENTS = "recComments";
    private static final String REPLIES = "recReplies";
    private static final String LIKES = "recLikes";
    private static final String FAVORITES = "recFavorites";
    private static final String FOLLOWS = "recFollows";
    private static final String BLOCKS = "recBlocks";
    private static final String NO_ENJOY = "recNoEnjoy";
    private static final String REASONS = "recReasons";
    private static final String COMPLAINTS = "recComplaints";
    private static final String SHOPS = "recShops";
    private static final String AUTHORS = "recAuthors";
    private static final String CIRCLES = "recCircles";
    private static final String OUT_GOODS = "recOutGoods";
    private static final String CIRCLE_VOTES = "recCircleVotes";
    private static final String CIRCLE_APPLIES = "recCircleApplies";

    private RecommendRoutes() {
    }

    public static void register() {
        StubServer.route("V2/ShowExcellentFactory/GeRecommendClass", req -> Req.ok(Store.table(CLASSES)));
        StubServer.route("V2/ShowExcellentFactory/RecommendWell", req -> {
            Object me = me(req);
            String classId = req.param("RecommendClassId", "");
            String key = req.param("SearchKeyWords", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : visible(me)) {
                boolean inClass = classId.isEmpty() || "-1".equals(classId) || same(a.get("ClassId"), classId)
                        || same(classes0(), classId);
                if (inClass && (key.isEmpty() || String.valueOf(a.get("RecommendName")).contains(key))) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("RecommendID", a.get("RecommendId"));
                    r.put("RecommendName", a.get("RecommendName"));
                    r.put("MediaType", a.get("MediaType"));
                    r.put("IsFavorite", has(FAVORITES, me, a.get("RecommendId")) ? 1 : 0);
                    r.put("VideoUrl", firstImage(a, "ImgUrl"));
                    r.put("FirstFrameUrl", firstImage(a, "FirstFrameUrl"));
                    r.put("CommentCount", comments(a.get("RecommendId")).size());
                    r.put("UserID", a.get("UserID"));
                    r.put("NickName", nick(a.get("UserID")));
                    r.put("FaceImage", face(a.get("UserID")));
                    r.put("CreateTime", a.get("CreateTime"));
                    r.put("ImgUrlList", images(a));
                    rows.add(r);
                }
            }
            return Req.ok(page(rows, req));
        });
        // share circles (分享圈): members, transfer and merge applications, the dissolve vote
        StubServer.route("ShowExcellentFactory/GetShareingFriends", req -> {
            Map<String, Object> c = circleOf(req.param("UserId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            if (c != null) {
                List<Object> ids = new ArrayList<>((List<Object>) c.get("Members"));
                ids.add(0, c.get("QuanZhuUserId"));
                for (Object id : ids) {
                    if (!same(id, req.param("UserId"))) {
                        Map<String, Object> r = new LinkedHashMap<>();
                        r.put("UserId", Integer.parseInt(String.valueOf(id)));
                        r.put("FaceImg", face(id));
                        r.put("NickName", nick(id));
                        r.put("RecommendNumInWeek", count(ARTICLES, "UserID", id));
                        rows.add(r);
                    }
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("ShowExcellentFactory/TransferCircleApply", req -> {
            Map<String, Object> c = circleOf(req.param("UserId"));
            if (c == null || !same(c.get("QuanZhuUserId"), req.param("UserId"))) {
                return Req.fail("您不是圈主");
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("Type", "transfer");
            a.put("QuanId", c.get("QuanId"));
            a.put("UserId", req.param("UserId"));
            a.put("TargetUserId", req.param("TargetUserId"));
            Store.insert(CIRCLE_APPLIES, "ApplyId", a);
            return Req.ok("已提交转让申请");
        });
        StubServer.route("ShowExcellentFactory/GetCircleByQuanZhu", req -> {
            Map<String, Object> u = Store.find("coreUsers", "Mobile", req.param("Mobile"));
            if (u == null) {
                u = Store.find("recCircleOwners", "Mobile", req.param("Mobile"));
            }
            Map<String, Object> c = u == null ? null : Store.find(CIRCLES, "QuanZhuUserId", u.get("UserId"));
            if (c == null) {
                return Req.fail("该用户不是圈主");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("UserID", Integer.parseInt(String.valueOf(u.get("UserId"))));
            m.put("FaceImg", u.get("FaceImg"));
            m.put("NickName", u.get("NickName"));
            m.put("QuanID", c.get("QuanId"));
            return Req.ok(m);
        });
        StubServer.route("ShowExcellentFactory/MergeCircleApply", req -> {
            Map<String, Object> target = Store.find(CIRCLES, "QuanZhuUserId", req.param("TargetUserId"));
            if (target == null) {
                return Req.fail("请先查询圈主");
            }
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("Type", "merge");
            a.put("QuanId", target.get("QuanId"));
            a.put("UserId", req.param("UserId"));
            a.put("TargetUserId", req.param("TargetUserId"));
            a.put("IsContainSelf", req.param("IsContainSelf"));
            Store.insert(CIRCLE_APPLIES, "ApplyId", a);
            Map<String, Object> m = Req.ok("");
            m.put("message", "已提交合并申请"); // the screen shows the message
            return m;
        });
        StubServer.route("ShowExcellentFactory/DissolveCircle", req -> {
            Map<String, Object> c = Store.find(CIRCLES, "QuanId", req.param("QuanId"));
            if (c == null || !same(c.get("QuanZhuUserId"), req.param("UserId"))) {
                return Req.fail("您不是圈主");
            }
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("QuanID", c.get("QuanId"));
            v.put("QuanZhuUserID", Integer.parseInt(String.valueOf(c.get("QuanZhuUserId"))));
            v.put("SubjectTitle", "解散分享圈");
            v.put("CreateTime", now());
            v.put("EndTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() + 3 * 24 * 3600_000L)));
            v.put("QuanTotalNum", ((List<?>) c.get("Members")).size() + 1);
            v.put("Ballots", new LinkedHashMap<String, Object>());
            Store.remove(CIRCLE_VOTES, "QuanID", c.get("QuanId"));
            return Req.ok(vote(Store.insert(CIRCLE_VOTES, "SubjectID", v)));
        });
        StubServer.route("ShowExcellentFactory/DissolveVoteDetail", req -> {
            Map<String, Object> v = Store.find(CIRCLE_VOTES, "QuanID", req.param("QuanId"));
            return v == null ? Req.fail("暂无投票") : Req.ok(vote(v));
        });
        StubServer.route("ShowExcellentFactory/DissolveVote", req -> {
            Map<String, Object> v = Store.find(CIRCLE_VOTES, "SubjectID", req.param("VoteId"));
            if (v == null) {
                return Req.fail("投票不存在");
            }
            ((Map<String, Object>) v.get("Ballots")).put(req.param("UserId"), req.param("Result"));
            return Req.ok(vote(v));
        });
        StubServer.route("ShowExcellentFactory/RecommendDetail", req -> {
            Map<String, Object> a = article(req.param("RecommendId"));
            return a == null ? Req.fail("该荐好已被删除") : Req.ok(detail(a, req.param("UserId")));
        });
        StubServer.route("ShowExcellentFactory/GetVideoList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            Map<String, Object> first = article(req.param("RecommendId"));
            if (first != null) {
                rows.add(detail(first, me(req)));
            }
            for (Map<String, Object> a : visible(me(req))) {
                if (same(a.get("MediaType"), 1) && first != a) {
                    rows.add(detail(a, me(req)));
                }
            }
            return Req.ok(rows);
        });
        // publishing and editing (the detail is the app's JSON list of sections)
        StubServer.route("ShowExcellentFactory/AddRecommendDetail", req -> publish(req, req.param("RecommendID")));
        StubServer.route("ShowExcellentFactory/AddFTRecommendDetail", req -> publish(req, req.param("MainId")));
        StubServer.route("ShowExcellentFactory/DeleteRecommend", req -> {
            Map<String, Object> a = article(req.param("RecommendId"));
            if (a == null || !same(a.get("UserID"), req.param("UserId"))) {
                return Req.fail("只能删除自己的荐好");
            }
            Store.remove(ARTICLES, "RecommendId", a.get("RecommendId"));
            return Req.ok(null);
        });
        // comments and replies
        StubServer.route("ShowExcellentFactory/AddComment", req -> {
            if (article(req.param("RecommendID")) == null) {
                return Req.fail("该荐好已被删除");
            }
            if (req.param("Content", "").trim().isEmpty()) {
                return Req.fail("请输入评论内容");
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("RecommendID", req.param("RecommendID"));
            c.put("UserID", req.param("UserId"));
            c.put("Content", req.param("Content"));
            c.put("CreateTime", now());
            Store.insert(COMMENTS, "MessageId", c);
            return Req.ok(null);
        });
        StubServer.route("ShowExcellentFactory/GetCommentList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : comments(req.param("RecommendID"))) {
                Map<String, Object> r = new LinkedHashMap<>(c);
                r.put("NickName", nick(c.get("UserID")));
                r.put("FaceImg", face(c.get("UserID")));
                r.put("PraseNum", count(LIKES, "Target", "m" + c.get("MessageId")));
                r.put("IsPrize", liked("m" + c.get("MessageId"), req.param("UserId")));
                List<Object> replies = new ArrayList<>();
                for (Map<String, Object> p : replies(c.get("MessageId"))) {
                    Map<String, Object> x = new LinkedHashMap<>();
                    x.put("ReplyID", p.get("ReplyID"));
                    x.put("MessageID", c.get("MessageId"));
                    x.put("MessageUserID", c.get("UserID"));
                    x.put("ReplyUserID", p.get("UserId"));
                    x.put("ReplyUserNickName", nick(p.get("UserId")));
                    x.put("ReplyUserImgUrl", face(p.get("UserId")));
                    x.put("ParentUserID", p.get("ReplyToUserId"));
                    x.put("ParentUserNickName", nick(p.get("ReplyToUserId")));
                    x.put("ReplyContent", p.get("Content"));
                    x.put("ReplyTime", p.get("CreateTime"));
                    x.put("PriseNum", count(LIKES, "Target", "r" + p.get("ReplyID")));
                    x.put("IsPraise", liked("r" + p.get("ReplyID"), req.param("UserId")));
                    replies.add(x);
                }
                r.put("ReplyList", replies);
                rows.add(0, r);
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("ShowExcellentFactory/CommentReply", req -> {
            Map<String, Object> c = Store.find(COMMENTS, "MessageId", req.param("MessageId"));
            if (c == null) {
                return Req.fail("评论不存在");
            }
            if (req.param("Content", "").trim().isEmpty()) {
                return Req.fail("请输入回复内容");
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("MessageId", c.get("MessageId"));
            p.put("UserId", req.param("SorceUserId"));
            p.put("ReplyToUserId", req.param("TargetUserId"));
            p.put("Content", req.param("Content"));
            p.put("CreateTime", now());
            Store.insert(REPLIES, "ReplyID", p);
            return Req.ok(null);
        });
        StubServer.route("ShowExcellentFactory/GivePrize", req -> toggle(LIKES, "m" + req.param("MessageId"), req.param("UserId")));
        StubServer.route("ShowExcellentFactory/GivePrizeForReply", req -> toggle(LIKES, "r" + req.param("ReplyID"), req.param("UserId")));
        StubServer.route("V2/ShowExcellentFactory/CommentInfo", req -> {
            Map<String, Object> c = Store.find(COMMENTS, "MessageId", req.param("CommentId"));
            if (c == null) {
                return Req.fail("评论不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("UserId", c.get("UserID"));
            d.put("NickName", nick(c.get("UserID")));
            d.put("FaceImage", face(c.get("UserID")));
            d.put("RecommendId", c.get("RecommendID"));
            d.put("CommentId", c.get("MessageId"));
            d.put("Content", c.get("Content"));
            d.put("CreateTime", c.get("CreateTime"));
            d.put("IsPraze", liked("m" + c.get("MessageId"), me(req)) ? 1 : 0);
            d.put("PrazeNum", count(LIKES, "Target", "m" + c.get("MessageId")));
            List<Object> praisers = new ArrayList<>();
            for (Map<String, Object> l : Store.table(LIKES)) {
                if (("m" + c.get("MessageId")).equals(l.get("Target"))) {
                    Map<String, Object> u = new LinkedHashMap<>();
                    u.put("UserID", l.get("UserId"));
                    u.put("NickName", nick(l.get("UserId")));
                    u.put("FaceImage", face(l.get("UserId")));
                    praisers.add(u);
                }
            }
            d.put("PraiseUserList", praisers);
            return Req.ok(d);
        });
        StubServer.route("V2/ShowExcellentFactory/CommentReplyList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : replies(req.param("CommentId"))) {
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("ReplyID", p.get("ReplyID"));
                x.put("UserId", p.get("UserId"));
                x.put("NickName", nick(p.get("UserId")));
                x.put("FaceImage", face(p.get("UserId")));
                x.put("ReplyToUserId", p.get("ReplyToUserId"));
                x.put("ReplyToNickName", nick(p.get("ReplyToUserId")));
                x.put("Content", p.get("Content"));
                x.put("CreateTime", p.get("CreateTime"));
                x.put("PrazeNum", count(LIKES, "Target", "r" + p.get("ReplyID")));
                x.put("Ispraise", liked("r" + p.get("ReplyID"), me(req)) ? 1 : 0);
                rows.add(x);
            }
            return Req.ok(page(rows, req));
        });
        // likes, favourites, follows, blocks
        StubServer.route("ShowExcellentFactory/GiveRecommendGoodsPrize", req -> {
            String type = req.param("Type");
            Object user = type == null ? req.param("UserId") : me(req);
            String target = "a" + req.param("RecommendId");
            if (type == null) {
                return toggle(LIKES, target, user);
            }
            boolean on = liked(target, user);
            return "1".equals(type) == on ? Req.ok(null) : toggle(LIKES, target, user);
        });
        StubServer.route("ShowExcellentFactory/AddFavorite", req -> {
            if (article(req.param("RecommendId")) == null) {
                return Req.fail("该荐好已被删除");
            }
            if (!has(FAVORITES, req.param("UserId"), req.param("RecommendId"))) {
                Store.insert(FAVORITES, "Id", pair(req.param("UserId"), req.param("RecommendId")));
            }
            return Req.ok(null);
        });
        StubServer.route("ShowExcellentFactory/RemoveFavorite", req -> {
            Store.table(FAVORITES).removeIf(r -> same(r.get("UserId"), req.param("UserId")) && same(r.get("Other"), req.param("RecommendId")));
            return Req.ok(null);
        });
        StubServer.route("ShowExcellentFactory/GetFavoriteList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : Store.table(FAVORITES)) {
                Map<String, Object> a = same(f.get("UserId"), req.param("UserId")) ? article(f.get("Other")) : null;
                if (a != null) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("RecommendID", a.get("RecommendId"));
                    r.put("RecommendName", a.get("RecommendName"));
                    r.put("RecommendContent", text(a));
                    r.put("RecommendType", a.get("RecommendType"));
                    r.put("CreateTime", a.get("CreateTime"));
                    r.put("UserId", a.get("UserID"));
                    r.put("NickName", nick(a.get("UserID")));
                    r.put("FaceImg", face(a.get("UserID")));
                    r.put("IsPraise", liked("a" + a.get("RecommendId"), req.param("UserId")));
                    r.put("PraiseNum", count(LIKES, "Target", "a" + a.get("RecommendId")));
                    r.put("IsFavorite", 1);
                    r.put("FavoriteNum", count(FAVORITES, "Other", a.get("RecommendId")));
                    r.put("ImgUrlList", images(a));
                    r.put("MediaType", a.get("MediaType"));
                    r.put("AssitantShowGoodsList", new ArrayList<>());
                    rows.add(0, r);
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("ShowExcellentFactory/FollowZone", req -> {
            String user = req.param("UserId"), other = req.param("BrowseUserId");
            if (same(user, other)) {
                return Req.fail("无法关注自己");
            }
            if (!has(FOLLOWS, user, other)) {
                Store.insert(FOLLOWS, "Id", pair(user, other));
            }
            return Req.ok(null); // followZone reads a BaseBean, followZoneWithResult a String
        });
        StubServer.route("ShowExcellentFactory/CancelFollowZone", req -> {
            Object user = me(req);
            Store.table(FOLLOWS).removeIf(r -> same(r.get("UserId"), user) && same(r.get("Other"), req.param("UserId")));
            return Req.ok("");
        });
        StubServer.route("ShowExcellentFactory/GetFollowList", req -> {
            Object user = req.param("UserId") != null ? req.param("UserId") : me(req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : Store.table(FOLLOWS)) {
                if (same(f.get("UserId"), user)) {
                    rows.add(fan(f.get("Other"), user));
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("ShowExcellentFactory/GetFansList", req -> {
            Object user = me(req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : Store.table(FOLLOWS)) {
                if (same(f.get("Other"), user)) {
                    rows.add(fan(f.get("UserId"), user));
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("ShowExcellentFactory/GetMayKnowList", req -> {
            Object user = me(req);
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> people = new ArrayList<>(Store.table("coreUsers"));
            people.addAll(Store.table(AUTHORS));
            for (Map<String, Object> u : people) {
                if (!same(u.get("UserId"), user) && !has(FOLLOWS, user, u.get("UserId"))
                        && rows.size() < req.intParam("LoadSize", 5)) {
                    rows.add(fan(u.get("UserId"), user));
                }
            }
            return Req.ok(rows);
        });
        StubServer.route("ShowExcellentFactory/AddBlackUser", req -> {
            if (same(req.param("UserId"), req.param("BlackUserId"))) {
                return Req.fail("不能屏蔽自己");
            }
            if (!has(BLOCKS, req.param("UserId"), req.param("BlackUserId"))) {
                Store.insert(BLOCKS, "Id", pair(req.param("UserId"), req.param("BlackUserId")));
            }
            return Req.ok(null);
        });
        StubServer.route("V2/ShowExcellentFactory/AddNoEnjoy", req -> {
            Object user = me(req);
            if (!has(NO_ENJOY, user, req.param("RecommendId"))) {
                Store.insert(NO_ENJOY, "Id", pair(user, req.param("RecommendId")));
            }
            return Req.ok(null);
        });
        StubServer.route("ShowExcellentFactory/GetShareUrl", req -> {
            Map<String, Object> a = article(req.param("RecommendId"));
            if (a == null) {
                return Req.fail("该荐好已被删除");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("ShareTitle", a.get("RecommendName"));
            d.put("ShareContent", text(a));
            d.put("ShareUrl", "recommend/detail/" + a.get("RecommendId"));
            d.put("ShareImage", firstImage(a, "ImgUrl"));
            return Req.ok(d);
        });
        StubServer.route("ShowExcellentFactory/GetComplaintReasons", req -> {
            List<Object> reasons = new ArrayList<>();
            for (Map<String, Object> r : Store.table(REASONS)) {
                reasons.add(r.get("Reason"));
            }
            return Req.ok(reasons);
        });
        // every complaint is kept (a chat's report of a friend sends a RecommendId of no article)
        StubServer.route("ShowExcellentFactory/AddComplaint", req -> {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("UserId", req.param("UserId"));
            c.put("RecommendId", req.param("RecommendId"));
            c.put("Reason", req.param("Reason"));
            Store.insert(COMPLAINTS, "ComplaintId", c);
            return Req.ok(null);
        });
        // a user's space (type 1: own articles, 0: the ones they liked)
        StubServer.route("ShowExcellentFactory/RecommendSpace", req -> {
            String owner = req.param("UserId");
            Object viewer = me(req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : Store.table(ARTICLES)) {
                boolean mine = "1".equals(req.param("Type", "1")) ? same(a.get("UserID"), owner)
                        : liked("a" + a.get("RecommendId"), owner);
                if (mine) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("RecommendId", a.get("RecommendId"));
                    r.put("RecommendName", a.get("RecommendName"));
                    r.put("RecommendType", a.get("RecommendType"));
                    r.put("CreateTime", a.get("CreateTime"));
                    r.put("CommentNum", comments(a.get("RecommendId")).size());
                    r.put("PraiseNum", count(LIKES, "Target", "a" + a.get("RecommendId")));
                    r.put("IsPraise", liked("a" + a.get("RecommendId"), viewer));
                    r.put("FavoriteNum", count(FAVORITES, "Other", a.get("RecommendId")));
                    r.put("IsFavorite", has(FAVORITES, viewer, a.get("RecommendId")) ? 1 : 0);
                    r.put("ImgList", firstImage(a, "ImgUrl"));
                    r.put("MediaType", a.get("MediaType"));
                    rows.add(0, r);
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("NickName", nick(owner));
            d.put("FaceImg", face(owner));
            d.put("ConcernNum", count(FOLLOWS, "UserId", owner));
            d.put("FanNum", count(FOLLOWS, "Other", owner));
            d.put("IsFollow", has(FOLLOWS, viewer, owner));
            d.put("FavoriteNum", count(FAVORITES, "UserId", owner));
            d.put("RecommendList", page(rows, req));
            return Req.ok(d);
        });
        StubServer.route("ShowExcellentFactory/GetFTGoods", req -> {
            Map<String, Object> a = article(req.param("RecommendId"));
            return Req.ok(page(a == null ? new ArrayList<>() : ftGoods(a), req));
        });
        // goods and shops to tag a recommendation with
        StubServer.route("V2/ShowExcellentFactory/GetRecommendGoodsList", req -> {
            String key = req.param("SearchKey", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : Store.table("goodsItems")) {
                if (key.isEmpty() || String.valueOf(g.get("GoodsName")).contains(key)) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("GoodsId", g.get("GoodsId"));
                    r.put("GoodsName", g.get("GoodsName"));
                    r.put("SaleNum", sold(g.get("GoodsId")));
                    r.put("ImageUrl", g.get("ImageUrl"));
                    r.put("MemberPrice", g.get("MemberPrice"));
                    rows.add(r);
                }
            }
            return Req.ok(page(rows, req));
        });
        // the cart tab of "pick one goods to recommend": the user's cart lines (the order module's table)
        StubServer.route("SharingCircle/GetRecommendGoodsByCart", req -> {
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> line : Store.table("orderCart")) {
                if (same(line.get("UserId"), req.param("UserId"))) {
                    ids.add(line.get("GoodsID"));
                }
            }
            return Req.ok(pickGoods(ids));
        });
        // The picker's "bought" and "followed" tabs: goods of my orders and my favourite goods, one row each.
        StubServer.route("SharingCircle/GetRecommendGoodsByBuyed", req -> {
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> o : Store.table("orderOrders")) {
                if (same(o.get("UserId"), req.param("UserId")) && o.get("OrderGoods") instanceof List) {
                    for (Object g : (List<?>) o.get("OrderGoods")) {
                        ids.add(((Map<?, ?>) g).get("GoodsId"));
                    }
                }
            }
            return Req.ok(page(pickGoods(ids), req));
        });
        StubServer.route("SharingCircle/GetRecommendGoodsByGuanZhu", req -> {
            List<Object> ids = new ArrayList<>();
            for (Map<String, Object> f : Store.table("goodsFavorites")) {
                if (same(f.get("UserId"), req.param("UserId"))) {
                    ids.add(f.get("GoodsId"));
                }
            }
            return Req.ok(page(pickGoods(ids), req));
        });
        StubServer.route("V2/ShowExcellentFactory/GetRecommendShopList", req -> {
            String key = req.param("SearchKey", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> s : Store.table(SHOPS)) {
                if (key.isEmpty() || String.valueOf(s.get("XiukeName")).contains(key)) {
                    rows.add(s);
                }
            }
            return Req.ok(page(rows, req));
        });
        // the outside shop's goods behind a pasted link (the app reads its name)
        StubServer.route("ShowExcellentFactory/GetOutGoodsInfo", req -> {
            String url = req.param("GoodsUrl", "");
            if (url.isEmpty()) {
                return Req.fail("网络开小差，请重新上传！");
            }
            Map<String, Object> g = Store.find(OUT_GOODS, "LinkUrl", url);
            return g == null ? Req.fail("未能识别该商品链接") : Req.ok(g.get("GoodsName"));
        });
    }

    /** Adds or (with the id of one of the user's own) replaces an article from the app's section JSON. */
    private static Map<String, Object> publish(Req req, String id) {
        String user = req.param("UserId", "");
        if (user.isEmpty()) {
            return Req.fail("请先登录");
        }
        List<Map<String, Object>> sections = new Gson().fromJson(req.param("RecommendDetail", "[]"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        if (sections == null || sections.isEmpty()) {
            return Req.fail("请添加推荐内容");
        }
        Map<String, Object> old = id == null || id.isEmpty() || "0".equals(id) ? null : article(id);
        if (old != null && !same(old.get("UserID"), user)) {
            return Req.fail("只能修改自己的荐好");
        }
        Map<String, Object> a = old != null ? old : new LinkedHashMap<>();
        a.put("UserID", user);
        a.put("RecommendName", req.param("RecommendTitle", ""));
        a.put("RecommendType", req.param("RecommendType", ""));
        a.put("Content", sections);
        Object media = ((List<?>) sections.get(0).getOrDefault("ImgList", new ArrayList<>())).isEmpty() ? 0
                : ((Map<?, ?>) ((List<?>) sections.get(0).get("ImgList")).get(0)).get("MediaType");
        a.put("MediaType", media == null ? 0 : ((Number) media).intValue());
        a.put("CreateTime", now());
        if (old == null) {
            a.put("ClassId", classes0());
            Store.insert(ARTICLES, "RecommendId", a);
        }
        return Req.ok(String.valueOf(a.get("RecommendId")));
    }

    private static Map<String, Object> detail(Map<String, Object> a, Object viewer) {
        Object id = a.get("RecommendId");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("RecommendId", id);
        d.put("RecommendName", a.get("RecommendName"));
        d.put("RecommendType", a.get("RecommendType"));
        d.put("CreateTime", a.get("CreateTime"));
        d.put("UserID", a.get("UserID"));
        d.put("NickName", nick(a.get("UserID")));
        d.put("FaceImg", face(a.get("UserID")));
        d.put("PraiseNum", count(LIKES, "Target", "a" + id));
        d.put("IsPrize", liked("a" + id, viewer));
        d.put("IsFollow", has(FOLLOWS, viewer, a.get("UserID")));
        d.put("IsFavorite", has(FAVORITES, viewer, id));
        d.put("FavoriteNum", count(FAVORITES, "Other", id));
        d.put("IsNoEnjoy", has(NO_ENJOY, viewer, id));
        d.put("CommentCount", comments(id).size());
        d.put("Content", sections(a));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : comments(id)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("CommendId", c.get("MessageId"));
            r.put("RecommendId", id);
            r.put("UserId", c.get("UserID"));
            r.put("NickName", nick(c.get("UserID")));
            r.put("FaceImg", face(c.get("UserID")));
            r.put("Message", c.get("Content"));
            r.put("CreateTime", c.get("CreateTime"));
            r.put("PrazeNum", count(LIKES, "Target", "m" + c.get("MessageId")));
            r.put("IsPraze", liked("m" + c.get("MessageId"), viewer) ? 1 : 0);
            r.put("ReplyCount", replies(c.get("MessageId")).size());
            List<Object> rl = new ArrayList<>();
            for (Map<String, Object> p : replies(c.get("MessageId"))) {
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("UserId", p.get("UserId"));
                x.put("NickName", nick(p.get("UserId")));
                x.put("FaceImg", face(p.get("UserId")));
                x.put("Message", p.get("Content"));
                x.put("CreateTime", p.get("CreateTime"));
                x.put("ReplyTime", p.get("CreateTime"));
                rl.add(x);
            }
            r.put("ReplyList", rl);
            list.add(0, r);
        }
        d.put("Commentlist", list);
        d.put("Assistantlist", ftGoods(a));
        d.put("AssistantCount", ftGoods(a).size());
        d.put("RelateArticel", new ArrayList<>());
        return d;
    }

    /** The goods an article's sections recommend (its 搭配), in the rows GetFTGoods lists. */
    private static List<Map<String, Object>> ftGoods(Map<String, Object> a) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> s : sections(a)) {
            Map<?, ?> g = (Map<?, ?>) s.get("RecommendGoods");
            if (g != null && g.get("GoodsId") != null && !String.valueOf(g.get("GoodsId")).isEmpty()) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("RecommendId", a.get("RecommendId"));
                r.put("GoodsId", g.get("GoodsId"));
                r.put("RecommendName", g.get("GoodsName"));
                r.put("GoodsImage", g.get("GoodsImage"));
                r.put("Price", g.get("GoodsPrice"));
                r.put("MarketPrice", g.get("GoodsPrice"));
                r.put("MediaType", 0);
                r.put("IsOutGoods", 0);
                rows.add(r);
            }
        }
        return rows;
    }

    private static List<Map<String, Object>> visible(Object viewer) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : Store.table(ARTICLES)) {
            if (!has(BLOCKS, viewer, a.get("UserID")) && !has(NO_ENJOY, viewer, a.get("RecommendId"))) {
                rows.add(0, a);
            }
        }
        return rows;
    }

    private static Object classes0() {
        List<Map<String, Object>> c = Store.table(CLASSES);
        return c.isEmpty() ? 0 : c.get(0).get("ClassId");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> sections(Map<String, Object> a) {
        Object c = a.get("Content");
        return c instanceof List ? (List<Map<String, Object>>) c : new ArrayList<>();
    }

    private static List<Object> images(Map<String, Object> a) {
        List<Object> urls = new ArrayList<>();
        for (Map<String, Object> s : sections(a)) {
            Object imgs = s.get("ImgList");
            if (imgs instanceof List) {
                for (Object i : (List<?>) imgs) {
                    urls.add(((Map<?, ?>) i).get("ImgUrl"));
                }
            }
        }
        return urls;
    }

    private static Object firstImage(Map<String, Object> a, String key) {
        for (Map<String, Object> s : sections(a)) {
            Object imgs = s.get("ImgList");
            if (imgs instanceof List && !((List<?>) imgs).isEmpty()) {
                return ((Map<?, ?>) ((List<?>) imgs).get(0)).get(key);
            }
        }
        return "";
    }

    private static String text(Map<String, Object> a) {
        List<Map<String, Object>> s = sections(a);
        return s.isEmpty() || s.get(0).get("Text") == null ? "" : String.valueOf(s.get(0).get("Text"));
    }

    private static Map<String, Object> article(Object id) {
        return id == null ? null : Store.find(ARTICLES, "RecommendId", id);
    }

    private static List<Map<String, Object>> comments(Object recommendId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : Store.table(COMMENTS)) {
            if (same(c.get("RecommendID"), recommendId)) {
                rows.add(c);
            }
        }
        return rows;
    }

    private static List<Map<String, Object>> replies(Object messageId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> p : Store.table(REPLIES)) {
            if (same(p.get("MessageId"), messageId)) {
                rows.add(p);
            }
        }
        return rows;
    }

    private static Map<String, Object> fan(Object userId, Object viewer) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("UserID", userId);
        r.put("NickName", nick(userId));
        r.put("FaceImg", face(userId));
        r.put("RecommendCount", count(ARTICLES, "UserID", userId));
        // the followed masters' list (JianHaoDashiBean) reads these names
        r.put("UserId", userId);
        r.put("ArticleCount", r.get("RecommendCount"));
        r.put("FansCount", count(FOLLOWS, "Other", userId));
        r.put("IsAttention", has(FOLLOWS, viewer, userId) ? 1 : 0);
        return r;
    }

    private static Map<String, Object> pair(Object user, Object other) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("UserId", user);
        r.put("Other", other);
        return r;
    }

    private static boolean has(String table, Object user, Object other) {
        for (Map<String, Object> r : Store.table(table)) {
            if (same(r.get("UserId"), user) && same(r.get("Other"), other)) {
                return true;
            }
        }
        return false;
    }

    /** A like (target "a"+article, "m"+comment, "r"+reply) is taken back by a second one. */
    private static Map<String, Object> toggle(String table, String target, Object user) {
        if (user == null || String.valueOf(user).isEmpty()) {
            return Req.fail("请先登录");
        }
        if (!Store.table(table).removeIf(l -> target.equals(l.get("Target")) && same(l.get("UserId"), user))) {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("Target", target);
            l.put("UserId", user);
            Store.insert(table, "Id", l);
        }
        return Req.ok("");
    }

    private static boolean liked(String target, Object user) {
        for (Map<String, Object> l : Store.table(LIKES)) {
            if (target.equals(l.get("Target")) && same(l.get("UserId"), user)) {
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

    /** The share circle (分享圈) a user owns or belongs to, or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> circleOf(Object userId) {
        for (Map<String, Object> c : Store.table(CIRCLES)) {
            if (same(c.get("QuanZhuUserId"), userId) || ((List<Object>) c.get("Members")).stream().anyMatch(m -> same(m, userId))) {
                return c;
            }
        }
        return null;
    }

    /** A dissolve vote in the shape the vote screen reads: counts of agree (1), against (2) and give-up (3). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> vote(Map<String, Object> v) {
        Map<String, Object> m = new LinkedHashMap<>(v);
        Map<String, Object> ballots = (Map<String, Object>) m.remove("Ballots");
        String[] keys = {"AgreeNum", "AgainstNum", "GiveupNum"};
        for (int i = 0; i < keys.length; i++) {
            String result = String.valueOf(i + 1);
            m.put(keys[i], ballots.values().stream().filter(result::equals).count());
        }
        return m;
    }

    /** The signed-in user of a request: the core's account with the token the app sends. */
    private static Object me(Req req) {
        String token = req.param("token");
        Map<String, Object> u = token == null || token.isEmpty() ? null : Store.find("coreUsers", "token", token);
        return u == null ? req.param("UserId") : u.get("UserId");
    }

    /** An account of the core's users, or one of the seed's article authors (recAuthors). */
    private static Map<String, Object> user(Object userId) {
        Map<String, Object> u = Store.find("coreUsers", "UserId", userId);
        return u != null ? u : Store.find(AUTHORS, "UserId", userId);
    }

    private static String nick(Object userId) {
        Map<String, Object> u = user(userId);
        return u == null ? "用户" + userId : String.valueOf(u.get("NickName"));
    }

    private static Object face(Object userId) {
        Map<String, Object> u = user(userId);
        return u == null ? "" : u.get("FaceImg");
    }

    /** Rows of the goods picker for these goods ids (each goods once, unknown ids left out). */
    private static List<Map<String, Object>> pickGoods(List<Object> ids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Object id : ids) {
            Map<String, Object> g = Store.find("goodsItems", "GoodsId", id);
            if (g != null && !seen.contains(String.valueOf(g.get("GoodsId")))) {
                seen.add(String.valueOf(g.get("GoodsId")));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("GoodsId", g.get("GoodsId"));
                r.put("GoodsName", g.get("GoodsName"));
                r.put("GoodsSaleNum", String.valueOf(sold(g.get("GoodsId"))));
                r.put("ImageUrl", g.get("ImageUrl"));
                r.put("MemberPrice", String.valueOf(g.get("MemberPrice")));
                rows.add(r);
            }
        }
        return rows;
    }

    /** Units of these goods in paid orders (the order module's table). */
    private static int sold(Object goodsId) {
        int n = 0;
        for (Map<String, Object> o : Store.table("orderOrders")) {
            if (same(o.get("PayStatus"), 1) && o.get("OrderGoods") instanceof List) {
                for (Object line : (List<?>) o.get("OrderGoods")) {
                    if (same(((Map<?, ?>) line).get("GoodsId"), goodsId)) {
                        n += ((Number) ((Map<?, ?>) line).get("GoodsNum")).intValue();
                    }
                }
            }
        }
        return n;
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

    static boolean same(Object a, Object b) {
        return FreeprobationRoutes.same(a, b);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
