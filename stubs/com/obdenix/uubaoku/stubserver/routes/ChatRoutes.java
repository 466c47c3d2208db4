/*
 * Part of the shop backend's stand-in (see StubServer): the chat module's endpoints (friends and
 * friend groups, friend requests, group chats, shop customer-service notes and quick replies, red
 * packets). What the app posts is kept in Store tables, so later calls return it.
 */
package com.obdenix.uubaoku.stubserver.routes;

import com.obdenix.uubaoku.stubserver.StubServer;
import com.obdenix.uubaoku.stubserver.StubServer.Req;
import com.obdenix.uubaoku.stubserver.Store;

import java.net.URLDecoder;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChatRoutes {
    private static final String FRIENDS = "chat_friends";
    private static final String FGROUPS = "chat_friend_groups";
    private static final String APPLIES = "chat_friend_applies";
    private static final String GROUPS = "chat_groups";
    private static final String MEMBERS = "chat_group_members";
    private static final String REMARKS = "chat_service_remarks";
    private static final String MSGS = "chat_service_msgs";
    private static final String PACKS = "chat_redpacks";
    private static final String CLAIMS = "chat_redpack_claims";
    private static final String USERS = "chatUsers";
    private static final String SHARES = "chat_shares";
    private static final String MARKS = "chat_message_marks";

    /** A group with its members, as the signed-in member sees it (owner, admin, group nickname, ban). */
    private static final StubServer.Route GROUP_DETAILS = req -> {
        Map<String, Object> g = group(req);
        if (g == null) {
            return Req.fail("群不存在");
        }
        Map<String, Object> out = new LinkedHashMap<>(g);
        out.put("UserList", rowsOf(MEMBERS, "IMGroupID", g.get("IMGroupID")));
        // what the signed-in member may do and whether a ban is running for them
        Map<String, Object> mine = member(g, me(req));
        if (mine != null) {
            out.put("IsOwner", Boolean.TRUE.equals(mine.get("IsOwner")));
            out.put("MyIsAdmin", Integer.valueOf(1).equals(mine.get("UserRole")) && !Boolean.TRUE.equals(mine.get("IsOwner")));
            out.put("MyUserRole", mine.get("UserRole"));
            out.put("MyGroupNickName", mine.get("GroupNickName"));
            long left = banLeft(mine);
            if (mine.containsKey("BanSendUntil")) {
                out.put("MyIsBanSend", left > 0);
                out.put("MyBanSendExpireTime", left);
            }
        }
        return Req.ok(out);
    };

    private ChatRoutes() {
    }

    public static void register() {
        // friends and friend groups
        StubServer.route("v1/Chat/GetFriendList", req -> Req.ok(friendList(me(req))));
        StubServer.route("v1/Chat/GetFriendGroupList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : groups(me(req))) {
                Map<String, Object> row = new LinkedHashMap<>(g);
                row.put("MemberCount", friendsOf(me(req), g.get("GroupID")).size());
                out.add(row);
            }
            return Req.ok(out);
        });
        StubServer.route("v1/Chat/CreateUserGroup", req -> {
            String name = req.param("GroupName", "");
            if (name.trim().isEmpty()) {
                return Req.fail("分组名称不能为空");
            }
            return Req.ok(Store.insert(FGROUPS, "GroupID", map("GroupName", name, "OwnerUserId", me(req))));
        });
        StubServer.route("v1/Chat/ChangeGroupName", req -> {
            Map<String, Object> g = fgroup(me(req), req.param("GroupId"));
            if (g == null) {
                return Req.fail("分组不存在");
            }
            g.put("GroupName", req.param("GroupName", ""));
            return Req.ok("");
        });
        StubServer.route("v1/Chat/DeleteGroup", req -> {
            for (Map<String, Object> f : friendsOf(me(req), req.param("GroupId"))) {
                f.put("GroupId", "0");
            }
            Store.table(FGROUPS).remove(fgroup(me(req), req.param("GroupId")));
            return Req.ok("");
        });
        StubServer.route("v1/Chat/MoveGroup", req -> moveFriends(me(req), all(req, "UserIDArry"), req.param("GroupId")));
        StubServer.route("OpenService/v2/Friend/MoveFriendToGroup", req -> moveFriends(me(req), all(req, "FriendUserID"), req.param("GroupID")));
        StubServer.route("v1/Chat/AddFriendRemark", req -> {
            Map<String, Object> f = friend(me(req), req.param("FriendUserId"));
            if (f == null) {
                return Req.fail("不是好友");
            }
            f.put("Remark", req.param("Remark", ""));
            return Req.ok(null);
        });
        StubServer.route("v1/Chat/RemoveFriendUser", req -> Store.table(FRIENDS).remove(friend(me(req), req.param("UserID")))
                ? Req.ok(null) : Req.fail("不是好友"));
        StubServer.route("v1/Chat/ToBlockList", req -> setFlag(req, "IsBlackList", 1));
        StubServer.route("v1/Chat/RemoveBlockList", req -> setFlag(req, "IsBlackList", 0));
        StubServer.route("v1/Chat/SetFriendTop", req -> setFlag(req, "IsTop", "0".equals(req.param("HandleType")) ? 1 : 0));
        StubServer.route("v1/Chat/GetFriendWithGroupInfo", req -> {
            String id = req.param("FriendId", "");
            Map<String, Object> f = friend(me(req), id);
            Map<String, Object> core = Store.find("coreUsers", "UserId", id);
            Map<String, Object> out = map("UserId", id, "IsFriend", f == null ? 0 : 1, "IsReceiveStranger", receivesStrangers(id),
                    "WelcomeTips", core == null ? null : core.get("WelcomeTips"));
            Map<String, Object> u = Store.find(USERS, "UserID", id);
            if (u != null) {
                out.putAll(map("NickName", u.get("NickName"), "FaceImg", u.get("FaceImg"), "CityName", u.get("CityName"),
                        "ZhenYouCode", u.get("Mobile")));
            }
            if (f != null) {
                Map<String, Object> g = fgroup(me(req), f.get("GroupId"));
                out.putAll(map("NickName", f.get("NickName"), "FaceImg", f.get("FaceImg"), "UserRemark", f.get("Remark"),
                        "GroupId", f.get("GroupId"), "GroupName", g == null ? "" : g.get("GroupName"),
                        "IsBlackList", f.getOrDefault("IsBlackList", 0), "IsTop", f.getOrDefault("IsTop", 0)));
            }
            return Req.ok(out);
        });
        StubServer.route("v1/Chat/Seek", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String key = req.param("Search", "");
            for (Map<String, Object> u : Store.table(USERS)) {
                if (!key.isEmpty() && (String.valueOf(u.get("NickName")).contains(key) || String.valueOf(u.get("Mobile")).equals(key))) {
                    Map<String, Object> row = new LinkedHashMap<>(u);
                    row.put("IsFriend", friend(me(req), u.get("UserID")) != null);
                    out.add(row);
                }
            }
            return Req.ok(out);
        });
        // people I may know: those who share a group chat with me but are not my friends; common
        // friends are my friends in those same group chats
        StubServer.route("v1/Chat/GetPossibleKnow", req -> {
            String me = me(req);
            Map<String, Map<String, Object>> found = new LinkedHashMap<>();
            for (Map<String, Object> g : Store.table(GROUPS)) {
                if (member(g, me) == null) {
                    continue;
                }
                List<Map<String, Object>> members = rowsOf(MEMBERS, "IMGroupID", g.get("IMGroupID"));
                for (Map<String, Object> m : members) {
                    String id = String.valueOf(m.get("UserID"));
                    if (id.equals(me) || friend(me, id) != null) {
                        continue;
                    }
                    Map<String, Object> row = found.computeIfAbsent(id, k -> map("UserID", k, "NickName", m.get("NickName"),
                            "FaceImg", m.get("FaceImg"), "CommonFriends", new java.util.HashSet<String>(), "MatchMsg", "来自群聊：" + g.get("GroupName")));
                    for (Map<String, Object> other : members) {
                        if (friend(me, other.get("UserID")) != null) {
                            ((java.util.Set<String>) row.get("CommonFriends")).add(String.valueOf(other.get("UserID")));
                        }
                    }
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : found.values()) {
                row.put("CommonFriendCount", ((java.util.Set<?>) row.remove("CommonFriends")).size());
                out.add(row);
            }
            return Req.ok(out.subList(0, Math.min(out.size(), req.intParam("LoadSize", out.size()))));
        });
        StubServer.route("User/GetUserInfoByMobile", req -> {
            Map<String, Object> u = Store.find(USERS, "Mobile", req.param("Mobile", ""));
            return u == null ? Req.fail("该用户未注册") : Req.ok(map("UserId", u.get("UserID"), "NickName", u.get("NickName"),
                    "FaceImg", u.get("FaceImg"), "Mobile", u.get("Mobile")));
        });
        // the phone's contacts (one JSON array of {'phone':'…','name':'…'} items): who of them uses the app, and who is a friend
        StubServer.route("User/GetUserInfos", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            new com.google.gson.JsonParser().parse(req.param("Mobiles", "[]")).getAsJsonArray(); // anything but one array is refused
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("'phone':'([^']*)','name':'([^']*)'").matcher(req.param("Mobiles", ""));
            while (m.find()) {
                Map<String, Object> u = Store.find(USERS, "Mobile", m.group(1));
                Map<String, Object> f = u == null ? null : friend(me(req), u.get("UserID"));
                out.add(map("Mobile", m.group(1), "NickName", u == null ? m.group(2) : u.get("NickName"), "FaceImg", u == null ? "" : u.get("FaceImg"),
                        "UserId", u == null ? 0 : Integer.parseInt(String.valueOf(u.get("UserID"))), "IsFriend", f == null ? 0 : 1,
                        "isZC", u != null, "UserRemark", f == null ? "" : f.get("Remark")));
            }
            return Req.ok(out);
        });
        StubServer.route("V2/Chat/GetInviteContent", req -> Req.ok(map("Content", req.param("UserName", "") + "邀请你一起来聊天")));
        StubServer.route("OpenService/v2/PersonalCenter/SetReceiveStranger", req -> {
            Map<String, Object> user = Store.find("coreUsers", "UserId", me(req));
            if (user == null) {
                return Req.fail("请先登录");
            }
            user.put("IsReceiveStranger", req.intParam("IsReceiveStranger", 1));
            return Req.ok(null);
        });
        // people whose last known place ("lng,lat") lies within Distance km (5 when not given) of the caller's
        StubServer.route("Chat/GetNearbyUsers", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String[] here = req.param("Location", "").split(",");
            double limit = req.param("Distance", "").isEmpty() ? 5 : Double.parseDouble(req.param("Distance"));
            for (Map<String, Object> u : Store.table(USERS)) {
                Object at = u.get("Location");
                if (here.length == 2 && at != null && !String.valueOf(u.get("UserID")).equals(me(req))) {
                    String[] there = String.valueOf(at).split(",");
                    double km = km(Double.parseDouble(here[1]), Double.parseDouble(here[0]), Double.parseDouble(there[1]), Double.parseDouble(there[0]));
                    if (km <= limit) {
                        out.add(map("UserId", Integer.parseInt(String.valueOf(u.get("UserID"))), "NickName", u.get("NickName"), "FaceImg", u.get("FaceImg"),
                                "Distance", String.format(java.util.Locale.ROOT, "%.1fkm", km), "UserSignature", ""));
                    }
                }
            }
            // this caller (NearbyActivity) reads status 0 as success
            Map<String, Object> answer = Req.ok(map("TotalCount", out.size(), "PageSize", out.size(), "CurrentPageIndex", 1, "List", out));
            answer.put("status", 0);
            return answer;
        });
        StubServer.route("V2/Chat/GetMyNestList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : Store.table(GROUPS)) {
                if (Boolean.TRUE.equals(g.get("IsNest")) && member(g, me(req)) != null) {
                    out.add(map("IMGroupID", String.valueOf(g.get("IMGroupID")), "GroupName", g.get("GroupName"), "GroupHeadImage", new ArrayList<>(),
                            "GroupNum", memberCount(g.get("IMGroupID")), "Remark", g.get("Remark"), "InMember", true));
                }
            }
            return Req.ok(out);
        });
        // a shop's goods to recommend in a chat (the goods module's catalogue, with their SKU's stock and the pieces
        // paid orders hold); the app names the shop by its owner's user id (the service group's owner), the shop
        // being the one of that owner (OwnerUserId)
        StubServer.route("V2/Chat/RecomemendGoodsList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            Map<String, Object> owned = Store.find("newmainShops", "OwnerUserId", req.param("XiukeId"));
            for (Map<String, Object> g : Store.table("goodsItems")) {
                Object shop = g.get("XiukeInfo") instanceof Map ? ((Map<?, ?>) g.get("XiukeInfo")).get("XiuKeId") : null;
                if (owned != null && GoodsRoutes.same(shop, owned.get("XiuKeId"))) {
                    rows.add(map("GoodsId", String.valueOf(g.get("GoodsId")), "GoodsName", g.get("GoodsName"), "ImageUrl", g.get("ImageUrl"),
                            "MemberPrice", String.valueOf(g.get("MemberPrice")), "GoodsSaleNum", String.valueOf(GoodsRoutes.sold(g.get("GoodsId"))),
                            "StockNum", ((Map<?, ?>) g.get("DefaultSKUID")).get("StockNum")));
                }
            }
            int size = req.intParam("PageSize", 10);
            int from = Math.min(rows.size(), (req.intParam("PageIndex", 1) - 1) * size);
            return Req.ok(map("TotalCount", rows.size(), "PageSize", size, "CurrentPageIndex", req.intParam("PageIndex", 1),
                    "List", rows.subList(from, Math.min(rows.size(), from + size))));
        });
        // my friends (by nickname or remark) and my groups (by name) that contain the text
        StubServer.route("v1/Chat/SearchUserAndGroup", req -> {
            String key = req.param("Search", "");
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> f : rowsOf(FRIENDS, "OwnerUserId", me(req))) {
                String remark = f.get("Remark") == null ? "" : String.valueOf(f.get("Remark"));
                if (!key.isEmpty() && (String.valueOf(f.get("NickName")).contains(key) || remark.contains(key))) {
                    users.add(map("UserID", String.valueOf(f.get("UserId")), "NickName", f.get("NickName"), "FaceImage", f.get("FaceImg"),
                            "UserRemark", remark, "From", "好友"));
                }
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> g : Store.table(GROUPS)) {
                if (!key.isEmpty() && String.valueOf(g.get("GroupName")).contains(key) && member(g, me(req)) != null) {
                    List<Object> faces = new ArrayList<>();
                    for (Map<String, Object> m : rowsOf(MEMBERS, "IMGroupID", g.get("IMGroupID"))) {
                        faces.add(m.get("FaceImg"));
                    }
                    groups.add(map("IMGroupID", String.valueOf(g.get("IMGroupID")), "GroupName", g.get("GroupName"), "GroupHeadImage", faces,
                            "ChatGroupType", g.get("ChatGroupType"), "From", "群聊"));
                }
            }
            return Req.ok(map("UserList", users, "GroupList", groups));
        });
        // friend requests
        // A request goes from the signed-in user (FromUserID) to UserID; each side sees it in its list.
        StubServer.route("v1/Chat/SendFriendApply", req -> {
            String me = me(req);
            String to = req.param("UserID", "");
            if (to.isEmpty() || to.equals(me)) {
                return Req.fail("不能添加自己为好友");
            }
            if (friend(me, to) != null) {
                return Req.fail("你们已经是好友了");
            }
            String text = req.param("ApplyMsg", "");
            Store.insert(APPLIES, "FriendApplyID", map("FromUserID", me, "UserID", to, "GroupID", req.param("GroupID", "0"),
                    "ApplyContent", text.isEmpty() ? req.param("UserRemark", "") : text, "Remark", req.param("UserRemark", ""), "Status", 0));
            return Req.ok(null);
        });
        StubServer.route("v1/Chat/GetMyFriendApply", req -> {
            String me = me(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : Store.table(APPLIES)) {
                boolean toMe = String.valueOf(a.get("UserID")).equals(me);
                if (!toMe && !String.valueOf(a.get("FromUserID")).equals(me)) {
                    continue;
                }
                // a request I sent carries no apply id of its own in the list (the app tells them apart so)
                String other = String.valueOf(toMe ? a.get("FromUserID") : a.get("UserID"));
                Map<String, Object> u = Store.find(USERS, "UserID", other);
                out.add(map("FriendApplyID", toMe ? String.valueOf(a.get("FriendApplyID")) : "", "UserID", other,
                        "NickName", u == null ? other : u.get("NickName"), "FaceImg", u == null ? "" : u.get("FaceImg"),
                        "ApplyContent", a.get("ApplyContent"), "Status", a.get("Status"), "ApplySource", 0));
            }
            return Req.ok(out);
        });
        StubServer.route("v1/Chat/HandleFriendApply", req -> {
            Map<String, Object> a = Store.find(APPLIES, "FriendApplyID", req.param("FriendApplyID"));
            if (a == null || !String.valueOf(a.get("UserID")).equals(me(req))) {
                return Req.fail("申请不存在");
            }
            boolean agree = "1".equals(req.param("OperateType"));
            a.put("Status", agree ? 1 : 2);
            if (agree) { // each goes into the other's list
                befriend(me(req), String.valueOf(a.get("FromUserID")));
                befriend(String.valueOf(a.get("FromUserID")), me(req));
            }
            return Req.ok(null);
        });
        StubServer.route("v1/Chat/DeleteFriendApply", req -> Store.remove(APPLIES, "FriendApplyID", req.param("FriendApplyID"))
                ? Req.ok(null) : Req.fail("申请不存在"));
        // group chats
        StubServer.route("v1/Chat/CreateGroup", req -> {
            List<String> ids = all(req, "UserIDArry");
            if (ids.isEmpty()) {
                return Req.fail("请选择好友");
            }
            String name = req.param("GroupName", "群聊");
            Map<String, Object> g = Store.insert(GROUPS, "ChatGroupID", map("GroupName", name, "ChatGroupType", 0,
                    "Notice", "", "IsTop", 0, "Allowinvites", false));
            g.put("IMGroupID", "88" + g.get("ChatGroupID"));
            ids.add(0, me(req));
            addMembers(g.get("IMGroupID"), ids);
            Map<String, Object> owner = member(g, me(req));
            owner.put("IsOwner", true);
            owner.put("UserRole", 1);
            return Req.ok(map("ChatGroupID", g.get("ChatGroupID"), "IMGroupID", g.get("IMGroupID"), "GroupName", name,
                    "InMessage", "你创建了群聊"));
        });
        StubServer.route("v1/Chat/GetGroupDetails", GROUP_DETAILS);
        StubServer.route("V2/Chat/GetFriendList", req -> Req.ok(friendList(me(req))));
        StubServer.route("V2/Chat/GetGroupDetails", GROUP_DETAILS);
        StubServer.route("v1/Chat/GetGroupList", req -> {
            List<Map<String, Object>> chats = new ArrayList<>();
            for (Map<String, Object> g : Store.table(GROUPS)) {
                if (member(g, me(req)) == null) {
                    continue;
                }
                chats.add(map("IMGroupID", g.get("IMGroupID"), "GroupName", g.get("GroupName"), "ChatGroupType", g.get("ChatGroupType")));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(map("GroupId", "0", "GroupName", "我的群聊", "ChatGroupList", chats));
            return Req.ok(out);
        });
        StubServer.route("v1/Chat/GetMyGroupList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : Store.table(GROUPS)) {
                if (member(g, me(req)) == null) {
                    continue;
                }
                out.add(map("IMGroupID", g.get("IMGroupID"), "GroupName", g.get("GroupName"), "InMember", true,
                        "GroupNum", memberCount(g.get("IMGroupID"))));
            }
            return Req.ok(out);
        });
        StubServer.route("v1/Chat/UpdateGroup", req -> setGroup(req, "GroupName", req.param("GroupName", "")));
        StubServer.route("v1/Chat/UpdateGroupNickName", req -> setMember(req, me(req), "GroupNickName", req.param("GroupNickName", "")));
        StubServer.route("v1/Chat/UpdateGroupUserNickName", req -> setMember(req, req.param("UserID"), "GroupNickName", req.param("GroupNickName", "")));
        // a ban lasts MuteDuration seconds; IsBanSend false lifts it
        StubServer.route("v1/Chat/SetGroupUserBanSend", req -> {
            if (!manages(group(req), me(req))) {
                return Req.fail("只有群主和管理员才能禁言");
            }
            boolean ban = Boolean.parseBoolean(req.param("IsBanSend")) || "1".equals(req.param("IsBanSend"));
            long until = ban ? System.currentTimeMillis() + 1000L * Long.parseLong(req.param("MuteDuration", "0")) : 0L;
            return setMember(req, req.param("UserID"), "BanSendUntil", until);
        });
        StubServer.route("v1/Chat/GetGroupUser", req -> {
            Map<String, Object> g = group(req);
            Map<String, Object> m = g == null ? null : member(g, req.param("UserID"));
            if (m == null) {
                // status 4: the member is no longer in the group (the member's page closes on it)
                Map<String, Object> gone = Req.fail("该成员已不在群中");
                gone.put("status", 4);
                return gone;
            }
            Map<String, Object> f = friend(me(req), req.param("UserID"));
            Map<String, Object> u = Store.find(USERS, "UserID", req.param("UserID"));
            long left = banLeft(m);
            return Req.ok(map("UserID", String.valueOf(m.get("UserID")), "NickName", m.get("NickName"), "FaceImage", m.get("FaceImg"),
                    "GroupNickName", m.get("GroupNickName"), "IsOwner", Boolean.TRUE.equals(m.get("IsOwner")), "IsFriend", f != null,
                    "IsBlackList", f != null && Integer.valueOf(1).equals(f.get("IsBlackList")), "FriendUserRemark", f == null ? "" : f.get("Remark"),
                    "CityName", u == null ? "" : u.get("CityName"), "ChatGroupType", g.get("ChatGroupType"), "IsReceiveStranger", receivesStrangers(req.param("UserID")),
                    "IsBanSend", left > 0, "BanSendExpireTime", left));
        });
        StubServer.route("v1/Chat/GroupMakeOver", req -> {
            Map<String, Object> g = group(req);
            Map<String, Object> mine = g == null ? null : member(g, me(req));
            Map<String, Object> to = g == null ? null : member(g, req.param("ReceiveUserID"));
            if (mine == null || !Boolean.TRUE.equals(mine.get("IsOwner")) || to == null) {
                return Req.fail("只有群主才能转让");
            }
            mine.put("IsOwner", false);
            mine.put("UserRole", 0);
            to.put("IsOwner", true);
            to.put("UserRole", 1);
            return Req.ok(null);
        });
        StubServer.route("v1/Chat/SetGroupTop", req -> setGroup(req, "IsTop", "0".equals(req.param("HandleType")) ? 1 : 0));
        StubServer.route("v1/Chat/SetGroupAllowinvites", req -> setGroup(req, "Allowinvites", Boolean.parseBoolean(req.param("Allowinvites"))));
        StubServer.route("OpenService/v2/Group/SetNotice", req -> {
            setGroup(req, "PublishTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            setGroup(req, "NoticeBy", me(req));
            return setGroup(req, "Notice", req.param("Notice", ""));
        });
        StubServer.route("OpenService/v2/Group/GetNotice", req -> {
            Map<String, Object> g = group(req);
            if (g == null) {
                return Req.fail("群不存在");
            }
            if (g.get("NoticeBy") == null) { // no notice on record: no data
                return Req.ok(null);
            }
            Map<String, Object> out = author(String.valueOf(g.get("NoticeBy")));
            out.putAll(map("Notice", g.get("Notice"), "PublishTime", g.get("PublishTime")));
            return Req.ok(out);
        });
        StubServer.route("v1/Chat/ExitGroup", req -> {
            Map<String, Object> g = group(req);
            if (g == null || member(g, me(req)) == null) {
                return Req.fail("你不在该群中");
            }
            Store.table(MEMBERS).remove(member(g, me(req)));
            return Req.ok(null);
        });
        StubServer.route("v1/Chat/GroupDissolve", req -> {
            Map<String, Object> g = group(req);
            Map<String, Object> mine = g == null ? null : member(g, me(req));
            if (mine == null || !Boolean.TRUE.equals(mine.get("IsOwner"))) {
                return Req.fail("只有群主才能解散群聊");
            }
            return removeGroup(req);
        });
        StubServer.route("v1/Chat/AddGroupUser", req -> {
            Map<String, Object> g = group(req);
            if (g == null) {
                return Req.fail("群不存在");
            }
            addMembers(g.get("IMGroupID"), all(req, "UserIDArry"));
            return Req.ok(map("InMessage", "新成员加入了群聊"));
        });
        StubServer.route("v1/Chat/RemoveGroupUser", req -> {
            Map<String, Object> g = group(req);
            if (g == null) {
                return Req.fail("群不存在");
            }
            if (!manages(g, me(req))) {
                return Req.fail("只有群主和管理员才能移除成员");
            }
            for (String id : all(req, "UserIDArry")) {
                Store.table(MEMBERS).removeIf(m -> m.get("IMGroupID").equals(g.get("IMGroupID")) && id.equals(String.valueOf(m.get("UserID"))));
            }
            return Req.ok(map("InMessage", "成员已移出群聊"));
        });
        // shop customer service: notes and quick replies
        StubServer.route("OpenService/v2/Group/AddServiceRemark", req -> {
            if (req.param("Remark", "").isEmpty()) {
                return Req.fail("请输入备注内容");
            }
            Store.insert(REMARKS, "RemarkID", map("IMGroupID", req.param("IMGroupID"), "Remark", req.param("Remark"),
                    "CreateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()),
                    "User", author(me(req))));
            return Req.ok(null);
        });
        StubServer.route("OpenService/v2/Group/UpdateServiceRemark", req -> {
            Map<String, Object> r = Store.find(REMARKS, "RemarkID", req.param("RemarkID"));
            if (r == null) {
                return Req.fail("备注不存在");
            }
            r.put("Remark", req.param("Remark", ""));
            return Req.ok(null);
        });
        StubServer.route("OpenService/v2/Group/GetServiceRemarkList", req -> Req.ok(page(req, REMARKS, "IMGroupID", req.param("IMGroupID"))));
        StubServer.route("OpenService/v2/Group/GetNewServiceRemark", req -> {
            String last = "";
            for (Map<String, Object> r : Store.table(REMARKS)) {
                if (String.valueOf(r.get("IMGroupID")).equals(req.param("IMGroupID"))) {
                    last = String.valueOf(r.get("Remark"));
                }
            }
            return Req.ok(last);
        });
        StubServer.route("OpenService/v2/Preset/SaveMsg", req -> {
            if (req.param("MsgContent", "").isEmpty()) {
                return Req.fail("请输入内容");
            }
            Map<String, Object> m = Store.find(MSGS, "MsgID", req.param("MsgID"));
            Map<String, Object> row = map("IMGroupID", req.param("IMGroupID"), "XiuKeID", req.intParam("XiuKeID", 0),
                    "MsgType", req.intParam("MsgType", 0), "MsgContent", req.param("MsgContent"), "MsgRemark", req.param("MsgRemark", ""));
            if (m == null) {
                Store.insert(MSGS, "MsgID", row);
            } else {
                m.putAll(row);
            }
            return Req.ok(null);
        });
        StubServer.route("OpenService/v2/Preset/GetMsgList", req -> Req.ok(page(req, MSGS, "XiuKeID", req.param("XiuKeID"))));
        // the last service mark of a group by its owner and side (SourceType 1: the shop, 0: the customer)
        StubServer.route("OpenService/v2/Group/SendMessageMark", req -> {
            Map<String, Object> row = map("IMGroupID", req.param("IMGroupID"), "OwnerUserID", req.param("OwnerUserID"),
                    "SourceType", req.intParam("SourceType", 0), "UserID", me(req), "MarkTime", System.currentTimeMillis());
            Store.table(MARKS).removeIf(m -> String.valueOf(m.get("IMGroupID")).equals(req.param("IMGroupID"))
                    && m.get("SourceType").equals(row.get("SourceType")));
            Store.table(MARKS).add(row);
            return Req.ok(null);
        });
        // goods shared into chats: one row per chat the share went to (TracedUserList, JSON)
        StubServer.route("v1/Chat/AddDataShareMake", req -> {
            List<Map<String, Object>> traced = new com.google.gson.Gson().fromJson(req.param("TracedUserList", "[]"),
                    new com.google.gson.reflect.TypeToken<List<Map<String, Object>>>() { }.getType());
            Map<String, Object> entity = new com.google.gson.Gson().fromJson(req.param("EntityModel", "{}"),
                    new com.google.gson.reflect.TypeToken<Map<String, Object>>() { }.getType());
            for (Map<String, Object> t : traced) {
                Store.insert(SHARES, "ID", map("UserID", me(req), "TracedUserID", String.valueOf(t.get("TracedID")),
                        "TracedType", t.get("TracedType"), "EntityType", req.intParam("EntityType", 0), "EntityModel", entity,
                        "CreateTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
            }
            return Req.ok(null);
        });
        StubServer.route("v1/Chat/GetDataShareMake", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> s : Store.table(SHARES)) {
                if (String.valueOf(s.get("UserID")).equals(req.param("UserID")) && String.valueOf(s.get("TracedUserID")).equals(req.param("TracedUserID"))) {
                    rows.add(0, s);
                }
            }
            int size = req.intParam("PageSize", 10);
            int from = Math.min(rows.size(), (req.intParam("PageIndex", 1) - 1) * size);
            return Req.ok(map("TimeDate", "", "PageSize", size, "Total", rows.size(), "DataList", rows.subList(from, Math.min(rows.size(), from + size))));
        });
        // a customer's orders in one shop (the order module's orders), newest first; the app names the shop
        // by its owner's user id (the service group's owner), so an order counts when its shop's owner is that user
        StubServer.route("V2/Chat/GetChatOrderList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : Store.table("orderOrders")) {
                Map<String, Object> shop = Store.find("newmainShops", "XiuKeId", o.get("XiukeId"));
                if (String.valueOf(o.get("UserId")).equals(req.param("CostumerUserId"))
                        && shop != null && GoodsRoutes.same(shop.get("OwnerUserId"), req.param("XiukeId"))) {
                    List<Map<String, Object>> goods = new ArrayList<>();
                    Object lines = o.get("OrderGoods");
                    for (Object l : lines instanceof List ? (List<?>) lines : new ArrayList<>()) {
                        Map<?, ?> g = (Map<?, ?>) l;
                        goods.add(map("GoodsId", String.valueOf(g.get("GoodsId")), "GoodsName", g.get("GoodsName"), "GoodsImage", g.get("ImageUrl"),
                                "GoodsNum", String.valueOf(g.get("GoodsNum")), "GoodsPrice", g.get("StrikePrice")));
                    }
                    rows.add(0, map("OrderNO", o.get("OrderNO"), "OrderAmount", o.get("OrderAmount"), "CreateTime", o.get("CreateTime"),
                            "Status", o.get("OrderStatus"), "ShippingAddress", o.get("ShipAddress"), "GoodsList", goods));
                }
            }
            int size = req.intParam("PageSize", 10);
            int from = Math.min(rows.size(), (req.intParam("PageIndex", 1) - 1) * size);
            return Req.ok(map("CurrentPageIndex", req.intParam("PageIndex", 1), "PageSize", size, "TotalCount", rows.size(),
                    "List", rows.subList(from, Math.min(rows.size(), from + size))));
        });
        // red packets
        StubServer.route("AppHongBao/SendHongBao", req -> {
            BigDecimal money = new BigDecimal(req.param("Money", "0"));
            int num = req.intParam("HongbaoNum", 1);
            if (money.signum() <= 0 || num < 1) {
                return Req.fail("红包金额或个数不正确");
            }
            // Channels 1 (balance) and 4 (red-packet account) pay at once with the pay password;
            // 2 (WeChat) and 3 (Alipay) leave the pack unpaid until the pay app answers.
            int channel = req.intParam("MoneyType", 0);
            if (channel == 1 || channel == 4) {
                Map<String, Object> user = Store.find("coreUsers", "UserId", req.param("UserId"));
                if (user == null || user.get("PayPwd") == null || !String.valueOf(user.get("PayPwd")).equals(req.param("PayPwd"))) {
                    return Req.fail("支付密码错误");
                }
                // the balance is the stock fund every module keeps (CapitalaccountRoutes.takeBalance)
                Map<String, Object> account = Store.find("capAccounts", "UserId", req.param("UserId"));
                BigDecimal have = account == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(account.get("RedPacketAmount")));
                if (channel == 1 ? !CapitalaccountRoutes.takeBalance(req.param("UserId"), money.doubleValue()) : have.compareTo(money) < 0) {
                    return Req.fail("余额不足");
                }
                if (channel == 4) {
                    account.put("RedPacketAmount", have.subtract(money).doubleValue());
                }
            }
            Map<String, Object> p = Store.insert(PACKS, "HbId", map("UserId", req.param("UserId"), "TotalMoney", money.toPlainString(),
                    "TotalNum", num, "HongBaotype", req.intParam("HongBaoType", 1), "Remark", req.param("Remark", ""),
                    "Left", money.toPlainString(), "IsExpired", 0, "Paid", channel == 1 || channel == 4));
            p.put("HbId", String.valueOf(p.get("HbId")));
            return Req.ok(map("HbId", p.get("HbId"), "PayNo", "P" + p.get("HbId"), "RedPacketAmount", money.toPlainString()));
        });
        StubServer.route("AppHongBao/GetHongBaoDetail", req -> {
            Map<String, Object> p = Store.find(PACKS, "HbId", req.param("HbId"));
            if (p == null) {
                return Req.fail("红包不存在");
            }
            Map<String, Object> out = new LinkedHashMap<>(p);
            Map<String, Object> sender = author(String.valueOf(p.get("UserId")));
            out.put("NickName", sender.get("NickName"));
            out.put("FaceImg", sender.get("FaceImage"));
            out.put("HongBaoList", claims(req.param("HbId")));
            return Req.ok(out);
        });
        StubServer.route("AppHongBao/CheckGetHongBao", req -> {
            Map<String, Object> p = Store.find(PACKS, "HbId", req.param("HbId"));
            if (p == null) {
                return Req.fail("红包不存在");
            }
            int remain = ((Number) p.get("TotalNum")).intValue() - claims(req.param("HbId")).size();
            return Req.ok(map("HongBaoId", p.get("HbId"), "RemainHongBaoNum", remain, "HongBaoType", p.get("HongBaotype"),
                    "IsExpired", p.get("IsExpired"), "Remark", p.get("Remark"), "UserId", p.get("UserId"), "GatedMoney", claimed(req.param("HbId"), req.param("UserId"))));
        });
        StubServer.route("AppHongBao/GetHongBao", req -> {
            String hbId = req.param("HongBaoId");
            Map<String, Object> p = Store.find(PACKS, "HbId", hbId);
            if (p == null) {
                return Req.fail("红包不存在");
            }
            if (Boolean.FALSE.equals(p.get("Paid"))) {
                return Req.fail("红包未支付");
            }
            List<Map<String, Object>> got = claims(hbId);
            int remain = ((Number) p.get("TotalNum")).intValue() - got.size();
            if (remain <= 0) {
                return Req.fail("红包已被领完");
            }
            if (claimed(hbId, req.param("UserId")) > 0) {
                return Req.fail("已领取过该红包");
            }
            BigDecimal left = new BigDecimal(String.valueOf(p.get("Left")));
            BigDecimal share = remain == 1 ? left : left.divide(BigDecimal.valueOf(remain), 2, RoundingMode.DOWN);
            p.put("Left", left.subtract(share).toPlainString());
            Map<String, Object> account = Store.find("capAccounts", "UserId", req.param("UserId"));
            if (account != null) {
                account.put("RedPacketAmount", new BigDecimal(String.valueOf(account.get("RedPacketAmount"))).add(share).doubleValue());
            }
            Store.table(CLAIMS).add(map("HbId", hbId, "UserId", req.param("UserId"), "ReciveMoney", share.toPlainString(),
                    "CreateTime", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date()),
                    "IsBestLuck", 0, "Remark", "", "NickName", author(req.param("UserId")).get("NickName"),
                    "FaceImg", author(req.param("UserId")).get("FaceImage"), "HongBaoType", p.get("HongBaotype")));
            if (remain == 1 && ((Number) p.get("HongBaotype")).intValue() == 3) { // a 拼手气 packet all claimed: the largest claim is the best luck
                Map<String, Object> best = null;
                for (Map<String, Object> c : claims(hbId)) {
                    best = best == null || new BigDecimal(String.valueOf(c.get("ReciveMoney"))).compareTo(new BigDecimal(String.valueOf(best.get("ReciveMoney")))) > 0 ? c : best;
                }
                best.put("IsBestLuck", 1);
            }
            return Req.ok(share.toPlainString());
        });
        StubServer.route("AppHongBao/SetMessage", req -> {
            for (Map<String, Object> c : claims(req.param("HbId"))) {
                if (String.valueOf(c.get("UserId")).equals(req.param("UserId"))) {
                    c.put("Remark", req.param("Message", ""));
                    return Req.ok(map("Remark", c.get("Remark")));
                }
            }
            return Req.fail("未领取该红包");
        });
        StubServer.route("AppHongBao/GetSendHongBaoList", req -> Req.ok(map("CurrentPageIndex", req.intParam("PageIndex", 1),
                "List", rowsOf(PACKS, "UserId", req.param("UserId")))));
        StubServer.route("AppHongBao/GetReciveHongBaoList", req -> Req.ok(map("CurrentPageIndex", req.intParam("PageIndex", 1),
                "List", rowsOf(CLAIMS, "UserId", req.param("UserId")))));
        StubServer.route("AppHongBao/GetSendHongBao", req -> {
            Map<String, Object> who = author(req.param("UserId"));
            return Req.ok(map("NickName", who.get("NickName"), "FaceImg", who.get("FaceImage"),
                    "HongBaoNum", rowsOf(PACKS, "UserId", req.param("UserId")).size(), "TotalMoney", sum(rowsOf(PACKS, "UserId", req.param("UserId")), "TotalMoney")));
        });
        StubServer.route("AppHongBao/GetReciveHongBao", req -> {
            Map<String, Object> who = author(req.param("UserId"));
            List<Map<String, Object>> got = rowsOf(CLAIMS, "UserId", req.param("UserId"));
            return Req.ok(map("NickName", who.get("NickName"), "FaceImg", who.get("FaceImage"),
                    "HongBaoNum", got.size(), "TotalMoney", sum(got, "ReciveMoney"), "BestLuck", rowsOf(got, "IsBestLuck", 1).size()));
        });
    }

    /** A user's name and face: the signed-up account, else the chat directory's entry. */
    static Map<String, Object> author(String userId) {
        Map<String, Object> core = Store.find("coreUsers", "UserId", userId);
        Map<String, Object> u = core != null ? core : Store.find(USERS, "UserID", userId);
        return map("UserID", userId, "NickName", u == null ? "" : u.get("NickName"), "FaceImage", u == null ? "" : u.get("FaceImg"));
    }

    /** Whether a user takes messages from strangers, as SetReceiveStranger stored it (1 unless set). */
    private static Object receivesStrangers(String userId) {
        Map<String, Object> core = Store.find("coreUsers", "UserId", userId);
        return core == null ? 1 : core.getOrDefault("IsReceiveStranger", 1);
    }

    /** The sum of one money field over rows, as plain text with two decimals. */
    private static String sum(List<Map<String, Object>> rows, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> r : rows) {
            total = total.add(new BigDecimal(String.valueOf(r.get(field))));
        }
        return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static List<Map<String, Object>> rowsOf(List<Map<String, Object>> rows, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            if (String.valueOf(r.get(key)).equals(String.valueOf(value))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Great-circle distance in km between two latitude/longitude points. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The signed-in user's id (the core's account that the call's token belongs to). */
    static String me(Req req) {
        String token = req.param("token");
        Map<String, Object> user = token == null || token.isEmpty() ? null : Store.find("coreUsers", "token", token);
        return user == null ? "" : String.valueOf(user.get("UserId"));
    }

    /** Every value sent under one field name (a String[] field is sent as repeated fields). */
    static List<String> all(Req req, String name) throws Exception {
        List<String> out = new ArrayList<>();
        for (String pair : (req.body == null ? "" : req.body).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0 && URLDecoder.decode(pair.substring(0, i), "UTF-8").equalsIgnoreCase(name)) {
                out.add(URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return out;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }

    /** A user's friend groups: the default one (GroupID 0) and those the user made (OwnerUserId). */
    private static List<Map<String, Object>> groups(String me) {
        List<Map<String, Object>> t = Store.table(FGROUPS);
        if (Store.find(FGROUPS, "GroupID", "0") == null) {
            t.add(0, map("GroupID", 0, "GroupName", "我的好友"));
        }
        List<Map<String, Object>> out = rowsOf(t, "GroupID", 0);
        out.addAll(rowsOf(t, "OwnerUserId", me));
        return out;
    }

    private static Map<String, Object> fgroup(String me, Object groupId) {
        List<Map<String, Object>> g = rowsOf(groups(me), "GroupID", groupId);
        return g.isEmpty() ? null : g.get(0);
    }

    /** A friend in a user's list (each list's rows carry their user as OwnerUserId), or null. */
    private static Map<String, Object> friend(String me, Object friendId) {
        List<Map<String, Object>> f = rowsOf(rowsOf(FRIENDS, "OwnerUserId", me), "UserId", friendId);
        return f.isEmpty() ? null : f.get(0);
    }

    /** Puts a user into me's friend list (the default group) unless already there. */
    private static void befriend(String me, String friendId) {
        if (friend(me, friendId) == null) {
            Map<String, Object> u = author(friendId);
            Store.table(FRIENDS).add(map("OwnerUserId", me, "UserId", friendId, "NickName", u.get("NickName"),
                    "FaceImg", u.get("FaceImage"), "GroupId", "0"));
        }
    }

    private static List<Map<String, Object>> friendsOf(String me, Object groupId) {
        return rowsOf(rowsOf(FRIENDS, "OwnerUserId", me), "GroupId", groupId);
    }

    private static List<Map<String, Object>> rowsOf(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : Store.table(table)) {
            if (String.valueOf(r.get(key)).equals(String.valueOf(value))) {
                out.add(r);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> friendList(String me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : groups(me)) {
            out.add(map("GroupID", g.get("GroupID"), "GroupName", g.get("GroupName"), "FriendUserList", friendsOf(me, g.get("GroupID"))));
        }
        return out;
    }

    private static Map<String, Object> moveFriends(String me, List<String> ids, String groupId) {
        if (fgroup(me, groupId) == null) {
            return Req.fail("分组不存在");
        }
        for (String id : ids) {
            Map<String, Object> f = friend(me, id);
            if (f != null) {
                f.put("GroupId", groupId);
            }
        }
        return Req.ok("");
    }

    private static Map<String, Object> setFlag(Req req, String key, Object value) {
        Map<String, Object> f = friend(me(req), req.param("UserID"));
        if (f == null) {
            return Req.fail("不是好友");
        }
        f.put(key, value);
        return Req.ok(null);
    }

    private static Map<String, Object> group(Req req) {
        Map<String, Object> g = Store.find(GROUPS, "IMGroupID", req.param("IMGroupID"));
        return g != null ? g : Store.find(GROUPS, "ChatGroupID", req.param("ChatGroupID"));
    }

    private static Map<String, Object> setGroup(Req req, String key, Object value) {
        Map<String, Object> g = group(req);
        if (g == null) {
            return Req.fail("群不存在");
        }
        g.put(key, value);
        return Req.ok(null);
    }

    private static Map<String, Object> member(Map<String, Object> g, Object userId) {
        for (Map<String, Object> m : rowsOf(MEMBERS, "IMGroupID", g.get("IMGroupID"))) {
            if (String.valueOf(m.get("UserID")).equals(String.valueOf(userId))) {
                return m;
            }
        }
        return null;
    }

    /** Owners and admins (UserRole 1) manage a group's members. */
    private static boolean manages(Map<String, Object> g, String userId) {
        Map<String, Object> m = g == null ? null : member(g, userId);
        return m != null && (Boolean.TRUE.equals(m.get("IsOwner")) || Integer.valueOf(1).equals(m.get("UserRole")));
    }

    /** Seconds left of a member's ban, 0 when none runs. */
    private static long banLeft(Map<String, Object> m) {
        Object until = m.get("BanSendUntil");
        long left = until == null ? 0 : (((Number) until).longValue() - System.currentTimeMillis()) / 1000;
        return Math.max(0, left);
    }

    private static Map<String, Object> setMember(Req req, String userId, String key, Object value) {
        Map<String, Object> g = group(req);
        Map<String, Object> m = g == null ? null : member(g, userId);
        if (m == null) {
            return Req.fail("该成员已不在群中");
        }
        m.put(key, value);
        return Req.ok(null);
    }

    private static Map<String, Object> removeGroup(Req req) {
        Map<String, Object> g = group(req);
        if (g == null) {
            return Req.fail("群不存在");
        }
        Store.table(GROUPS).remove(g);
        Store.remove(MEMBERS, "IMGroupID", g.get("IMGroupID"));
        return Req.ok(null);
    }

    private static void addMembers(Object imGroupId, List<String> ids) {
        for (String id : ids) {
            if (!rowsOf(MEMBERS, "IMGroupID", imGroupId).stream().anyMatch(m -> String.valueOf(m.get("UserID")).equals(id))) {
                Map<String, Object> f = Store.find(FRIENDS, "UserId", id);
                Map<String, Object> u = f != null ? f : Store.find(USERS, "UserID", id);
                Map<String, Object> core = Store.find("coreUsers", "UserId", id);
                Object name = u != null ? u.get("NickName") : core != null ? core.get("NickName") : id;
                Store.table(MEMBERS).add(map("IMGroupID", imGroupId, "UserID", id.matches("\\d+") ? Integer.valueOf(id) : 0,
                        "NickName", name, "FaceImg", u == null ? "" : u.get("FaceImg"), "UserRole", 0, "IsOwner", false));
            }
        }
    }

    private static int memberCount(Object imGroupId) {
        return rowsOf(MEMBERS, "IMGroupID", imGroupId).size();
    }

    private static Map<String, Object> page(Req req, String table, String key, String value) {
        List<Map<String, Object>> rows = rowsOf(table, key, value);
        int size = req.intParam("PageSize", 10);
        int from = Math.min(rows.size(), (req.intParam("PageIndex", 1) - 1) * size);
        return map("PageSize", size, "Total", rows.size(), "DataList", rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static List<Map<String, Object>> claims(String hbId) {
        return rowsOf(CLAIMS, "HbId", hbId);
    }

    private static double claimed(String hbId, String userId) {
        for (Map<String, Object> c : claims(hbId)) {
            if (String.valueOf(c.get("UserId")).equals(userId)) {
                return Double.parseDouble(String.valueOf(c.get("ReciveMoney")));
            }
        }
        return 0;
    }
}
