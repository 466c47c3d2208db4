/*
 * Stand-in server routes of the core module: sign-in (password, third-party, one-tap), binding a
 * phone, the forgotten-password SMS steps, the account refresh calls the home screen makes after
 * start (UserInfo/*), logout, the version check, the step upload and OSS file uploads. Users come from seed.json
 * ("coreUsers"); a login hands out a token that later calls send back in the "token" field, and
 * what the app posts (new users, passwords, SMS codes, steps) is kept in Store.
 */
package com.obdenix.uubaoku.stubserver.routes;

import com.obdenix.uubaoku.stubserver.Store;
import com.obdenix.uubaoku.stubserver.StubServer;
import com.obdenix.uubaoku.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class CoreRoutes {
    private static final String USERS = "coreUsers";
    private static final String CODES = "coreSmsCodes";
    private static final String STEPS = "coreSteps";
    private static final Random RANDOM = new Random();
    private static int tokens;

    private CoreRoutes() {
    }

    public static void register() {
        StubServer.route("V2/User/Login", CoreRoutes::login);
        // One-tap sign-in: the verify SDK stand-in vouches for the device's number, the seed user's.
        StubServer.route("V2/user/umlogin", req -> signedIn(Store.table(USERS).get(0)));
        StubServer.route("V2/User/Register", CoreRoutes::registerUser);

        StubServer.route("SendMessage/SendMessagebyBindMobileWithJiguangID", req -> sendCode(req, "bind"));
        StubServer.route("SendMessage/SendMessagebyForgetLoginpwdWithJiguangID", req -> {
            if (Store.find(USERS, "Mobile", req.param("Mobile")) == null) {
                return Req.fail("该手机号未注册");
            }
            return sendCode(req, "forget");
        });
        StubServer.route("SendMessage/SendMessagebyForgetLoginpwdVery", req ->
                codeMatches(req.param("Mobile"), req.param("VerCode"))
                        ? Req.ok(req.param("VerCode")) : Req.fail("验证码错误"));
        StubServer.route("V2/My/ModifyLoginPassWord", req -> {
            Map<String, Object> user = Store.find(USERS, "Mobile", req.param("Mobile"));
            if (user == null) {
                return Req.fail("该手机号未注册");
            }
            // The forgotten-password step sends the SMS code back; the account-security step the
            // token its owner check handed out (table mySmsTokens).
            Map<String, Object> checked = Store.find("mySmsTokens", "Token", req.param("CheckCodeToken"));
            if (!codeMatches(req.param("Mobile"), req.param("CheckCodeToken"))
                    && (checked == null || !req.param("Mobile").equals(checked.get("Mobile")))) {
                return Req.fail("验证码错误");
            }
            user.put("LoginPwd", req.param("LoginPwd"));
            user.remove("LoginPwdPlain");
            return Req.ok("修改成功");
        });

        for (String path : new String[]{"UserInfo/GetBaseInfo", "UserInfo/GetUserBankInfo",
                "UserInfo/GetUserRealNameInfo", "UserInfo/GetUserPayInfo", "UserInfo/GetLoginInfo"}) {
            StubServer.route(path, req -> {
                Map<String, Object> user = byToken(req);
                return user == null ? loggedOut() : Req.ok(publicView(user));
            });
        }
        StubServer.route("UserInfo/GetOSSConfig", req -> {
            Map<String, Object> user = byToken(req);
            if (user == null) {
                return loggedOut();
            }
            Map<String, Object> data = publicView(user);
            String base = System.getProperty(StubServer.PROPERTY, "http://127.0.0.1/");
            data.put("AccessKeyId", "stand-in");
            data.put("AccessKeySecret", "stand-in");
            // The bucket's own domain (as a custom domain is): the SDK then sends PUT /<object key>.
            data.put("Endpoint", base.substring(0, base.length() - 1).replace("127.0.0.1", "localhost"));
            data.put("Bucket", "uubaoku");
            data.put("BucketAddress", base);
            return Req.ok(data);
        });
        StubServer.route("My/OutLogin", req -> {
            Map<String, Object> user = byToken(req);
            if (user != null) {
                user.remove("token");
            }
            return Req.ok(null);
        });
        StubServer.route("V2/User/UpdateUserInfo", req -> {
            Map<String, Object> user = Store.find(USERS, "UserId", req.param("UserId"));
            if (user == null) {
                return Req.fail("用户不存在");
            }
            for (String key : new String[]{"NickName", "FaceImg", "Signature", "Birthday", "RealName", "TaobaoAccount"}) {
                if (req.param(key) != null) {
                    user.put(key, req.param(key));
                }
            }
            if (req.param("Interest") != null) {
                // "1,2," ids -> the interests of those ids (names from table myInterests)
                List<Map<String, Object>> picked = new ArrayList<>();
                for (String id : req.param("Interest").split(",")) {
                    Map<String, Object> interest = id.trim().isEmpty() ? null : Store.find("myInterests", "ID", id.trim());
                    if (interest != null) {
                        picked.add(interest);
                    }
                }
                user.put("InterestList", picked);
            }
            if (req.param("Gender") != null) {
                user.put("Sex", req.intParam("Gender", 0));
            }
            // a shop's welcome text for its customers (the app's field is spelt WelcomTips)
            if (req.param("WelcomTips") != null) {
                user.put("WelcomeTips", req.param("WelcomTips"));
            }
            return Req.ok(publicView(user));
        });

        // OSS uploads: the object is kept by its key (keys start with an OssConstants folder).
        for (String folder : new String[]{"app/", "file/", "image/", "avatar/", "media/", "extra/", "other/"}) {
            StubServer.routePrefix(folder, req -> {
                if (!"PUT".equals(req.method)) {
                    return Req.fail("not an upload");
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("Key", req.path.substring(1));
                row.put("Size", req.body.length());
                Store.remove("coreOssObjects", "Key", row.get("Key"));
                Store.table("coreOssObjects").add(row);
                return "";
            });
        }

        StubServer.route("Version/GetLatestLog", req -> Req.ok(Store.table("coreVersion").get(0)));

        StubServer.route("MoneyTree/SaveWalkNum", req -> {
            Map<String, Object> row = Store.find(STEPS, "UserId", req.param("UserId"));
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("UserId", req.param("UserId"));
                Store.table(STEPS).add(row);
            }
            row.put("WalkNum", req.intParam("WalkNum", 0));
            return Req.ok("保存成功");
        });
        // The day's ranking of the step rows: rank, the row's walk id (given on first ranking), its
        // likes (the newmain module's "newmainWalkPrizes") and whether the asking user liked it or
        // follows the walker ("newmainWalkFollows").
        StubServer.route("MoneyTree/GetWalkEarnSortList", req -> {
            String me = req.param("UserId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : Store.table(STEPS)) {
                if (row.get("WalkId") == null) {
                    int last = 0;
                    for (Map<String, Object> r : Store.table(STEPS)) {
                        last = r.get("WalkId") == null ? last : Math.max(last, Integer.parseInt(String.valueOf(r.get("WalkId"))));
                    }
                    row.put("WalkId", last + 1);
                }
                String walkId = String.valueOf(row.get("WalkId"));
                int likes = 0;
                boolean liked = false;
                for (Map<String, Object> p : Store.table("newmainWalkPrizes")) {
                    if (walkId.equals(String.valueOf(p.get("WalkId")))) {
                        likes++;
                        liked |= String.valueOf(p.get("UserId")).equals(me);
                    }
                }
                boolean follows = false;
                for (Map<String, Object> f : Store.table("newmainWalkFollows")) {
                    follows |= String.valueOf(f.get("UserId")).equals(me) && String.valueOf(f.get("FollowId")).equals(String.valueOf(row.get("UserId")));
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("WalkId", Integer.parseInt(walkId));
                item.put("UserId", Integer.parseInt(String.valueOf(row.get("UserId"))));
                item.put("WalkNum", ((Number) row.get("WalkNum")).intValue());
                Map<String, Object> user = Store.find(USERS, "UserId", row.get("UserId"));
                item.put("NickName", user == null ? "" : user.get("NickName"));
                item.put("FaceImg", user == null || user.get("FaceImg") == null ? "" : user.get("FaceImg"));
                item.put("BackGroudImg", user == null || user.get("WalkBackGroundImg") == null ? "" : user.get("WalkBackGroundImg"));
                item.put("PraiseNum", likes);
                item.put("IsPraise", liked ? 1 : 0);
                item.put("IsFavorite", follows ? 1 : 0);
                list.add(item);
            }
            list.sort((a, b) -> Integer.compare((Integer) b.get("WalkNum"), (Integer) a.get("WalkNum")));
            for (int i = 0; i < list.size(); i++) {
                list.get(i).put("SortNum", i + 1);
            }
            Map<String, Object> data = GoodsRoutes.page(list, req);
            Map<String, Object> mine = Store.find(USERS, "UserId", me);
            data.put("BackGroudImg", mine == null || mine.get("WalkBackGroundImg") == null ? "" : mine.get("WalkBackGroundImg"));
            return Req.ok(data);
        });
    }

    /** Type "0": mobile and password; "1" QQ, "2" WeChat, "3" Weibo: the platform's OpenId. */
    private static Object login(Req req) {
        String type = req.param("Type", "0");
        if ("0".equals(type)) {
            Map<String, Object> user = Store.find(USERS, "Mobile", req.param("UName"));
            if (user == null || !passwordMatches(user, req.param("PWD"))) {
                return Req.fail("账号或密码错误");
            }
            return signedIn(user);
        }
        Map<String, Object> user = Store.find(USERS, "OpenId" + type, req.param("OpenId"));
        if (user == null) {
            Map<String, Object> answer = Req.fail("请绑定手机号");
            answer.put("status", 100008);
            answer.put("code", 100008);
            return answer;
        }
        return signedIn(user);
    }

    /** Binds a phone to a third-party account (a new user when the phone is new). */
    private static Object registerUser(Req req) {
        String mobile = req.param("Mobile");
        if (mobile == null || mobile.length() != 11) {
            return Req.fail("手机号格式不正确");
        }
        if (!codeMatches(mobile, req.param("vcode"))) {
            return Req.fail("验证码错误");
        }
        Map<String, Object> user = Store.find(USERS, "Mobile", mobile);
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("Mobile", mobile);
            user.put("UserName", mobile);
            user.put("NickName", req.param("NickName", mobile));
            user.put("FaceImg", req.param("FaceImg", ""));
            user.put("ParentID", req.param("ParentID"));
            Store.insert(USERS, "UserIdNum", user);
            user.put("UserId", String.valueOf(user.get("UserIdNum")));
        }
        if (req.param("PWD") != null && !req.param("PWD").isEmpty()) {
            user.put("LoginPwd", req.param("PWD"));
        }
        if (req.param("OpenId") != null && !req.param("OpenId").isEmpty()) {
            user.put("OpenId" + req.param("Type", "2"), req.param("OpenId"));
        }
        return signedIn(user);
    }

    private static Object sendCode(Req req, String kind) {
        String mobile = req.param("Mobile");
        if (mobile == null || mobile.length() != 11) {
            return Req.fail("手机号格式不正确");
        }
        Store.remove(CODES, "Mobile", mobile);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Mobile", mobile);
        row.put("Kind", kind);
        row.put("Code", String.format("%04d", RANDOM.nextInt(10000)));
        Store.table(CODES).add(row);
        return Req.ok(1);
    }

    private static boolean codeMatches(String mobile, String code) {
        Map<String, Object> row = Store.find(CODES, "Mobile", mobile);
        return row != null && code != null && code.equals(row.get("Code"));
    }

    /** A stored password is kept as the app sends it; a seed password is compared after the app's encoding. */
    private static boolean passwordMatches(Map<String, Object> user, String sent) {
        if (sent == null) {
            return false;
        }
        if (sent.equals(user.get("LoginPwd"))) {
            return true;
        }
        Object plain = user.get("LoginPwdPlain");
        return plain != null && (sent.equals(plain) || sent.equals(encode(String.valueOf(plain))));
    }

    /** The app's password encoding (StringUtils.encrypt of the app's utility library). */
    private static String encode(String plain) {
        try {
            return String.valueOf(Class.forName("com.hll.android.utils.StringUtils")
                    .getMethod("encrypt", String.class).invoke(null, plain));
        } catch (ReflectiveOperationException e) {
            return plain;
        }
    }

    private static Map<String, Object> signedIn(Map<String, Object> user) {
        String token = "tk" + user.get("UserId") + "-" + (++tokens);
        user.put("token", token);
        Map<String, Object> answer = Req.ok(publicView(user));
        answer.put("token", token);
        return answer;
    }

    private static Map<String, Object> byToken(Req req) {
        String token = req.param("token");
        return token == null || token.isEmpty() ? null : Store.find(USERS, "token", token);
    }

    /** Status 2 is the server's "signed in elsewhere / not signed in" answer. */
    private static Object loggedOut() {
        Map<String, Object> answer = Req.fail("请先登录");
        answer.put("status", 2);
        return answer;
    }

    /** The user as the app reads it (UUUser fields), without the stored passwords. */
    private static Map<String, Object> publicView(Map<String, Object> user) {
        Map<String, Object> data = new LinkedHashMap<>(user);
        data.remove("LoginPwd");
        data.remove("LoginPwdPlain");
        data.remove("UserIdNum");
        // the stock fund and 优点 every module keeps (CapitalaccountRoutes.balance, youDian)
        data.put("Balance", CapitalaccountRoutes.balance(String.valueOf(user.get("UserId"))));
        data.put("Integral", CapitalaccountRoutes.youDian(String.valueOf(user.get("UserId"))));
        // the user's grade by name (as the My tab's YouService/My), and a shop owner (newmainShops OwnerUserId) is a 秀商
        data.put("DistributorDegreeName", MyRoutes.degreeName(String.valueOf(user.get("UserId"))));
        if (Store.find(NewmainRoutes.SHOPS, "OwnerUserId", String.valueOf(user.get("UserId"))) != null) {
            data.put("IsXiuke", 1);
        }
        return data;
    }
}
