/*
 * Stand-in server routes of the xiukeshop and settingmanger modules: account cancel, the help centre,
 * real-name (V1) and bank cards, the merchant (xiuke) application, service packages, the shop
 * profile and its photos, the show lists' new shops and favourite removal, shop search and
 * navigation, the xiuchang codes and shop pay codes of the scanner, equity (stock) and in-store
 * codes, and the account-security checks (original phone, protection questions). Seed rows are the
 * "xiuke*" keys of seed.json; shops are the newmain module's ("newmainShops"), users the core's
 * ("coreUsers"). What the app posts is kept in Store.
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

/**
 * register() installs the handlers below on StubServer, keyed by request path. The handlers read
 * request parameters and look rows up in the shared Store tables through same(), which treats 2001
 * and 2001.0 as one id; some of them edit the found rows in place, and each answers through Req.ok
 * or Req.fail. The phone change needs its calls in order: an owner check or correct protection
 * answers adds a one-time token to the mySmsTokens table, and My/BindMobile then needs that token
 * plus the new phone's SMS code, and removes both. Lists go through page(), which takes a 1-based
 * PageIndex and a PageSize that defaults to 20, and raises both to at least 1. A page past the end
 * comes back with an empty List but the full TotalCount.
 */
public final class XiukeshopRoutes {
    static final String USERS = "coreUsers";
    static final String CODES = "coreSmsCodes";
    static final String SHOPS = "newmainShops";
    static final String HELP_CATEGORIES = "xiukeHelpCategories";
    static final String HELP_ARTICLES = "xiukeHelpArticles";
    static final String BANKS = "xiukeBanks";
    static final String CARDS = "xiukeBankCards";
    static final String CLASSES = "xiukeShopClasses";
    static final String PRODUCTS = "xiukeMainProducts";
    static final String APPLICATIONS = "xiukeApplications";
    static final String SERVICES = "xiukeServices";
    static final String SERVICE_ORDERS = "xiukeServiceOrders";
    static final String PROFILES = "xiukeShopProfiles";
    static final String PHOTOS = "xiukePhotos";
    static final String GIFT_CODES = "xiukeGiftCodes";
    static final String PAY_CODES = "xiukePayCodes";
    static final String STOCKS = "xiukeStocks";
    static final String STOCK_PROCESS = "xiukeStockProcess";
    static final String SPREAD = "xiukeSpreadRecords";
    static final String SHOP_CODES = "xiukeShopCodes";
    static final String QUESTIONS = "xiukeQuestions";
    static final String TOKENS = "mySmsTokens";
    private static final Random RANDOM = new Random();

    private XiukeshopRoutes() {
    }

    public static void register() {
        registerAccount();
        registerHelp();
        registerBank();
        registerMerchant();
        registerShows();
        registerScan();
        registerStock();
    }

    private static void registerAccount() {
        // Cancels the signed-in account: the user is removed, so its token stops working.
        StubServer.route("V2/Login/LogOff", req -> {
            Map<String, Object> user = byToken(req);
            if (user == null) {
                return Req.fail("请先登录");
            }
            Store.table(USERS).remove(user);
            return Req.ok(null);
        });
        // Changing the phone: the original owner proves it with name, ID card and pay password
        // (and, when the old phone still receives, the SMS code sent to it); a check token follows.
        StubServer.route("my/OriginalCanReceiveVeriy", req -> {
            Map<String, Object> user = byToken(req);
            if (user == null || !ownerMatches(user, req)) {
                return Req.fail("信息验证失败");
            }
            Map<String, Object> code = Store.find(CODES, "Mobile", user.get("Mobile"));
            if (code == null || !same(code.get("Code"), req.param("VerCode"))) {
                return Req.fail("验证码错误");
            }
            Store.remove(CODES, "Mobile", user.get("Mobile"));
            return Req.ok(checkToken(String.valueOf(user.get("Mobile"))));
        });
        StubServer.route("my/OriginalCanNotReceiveVeriy", req -> {
            Map<String, Object> user = byToken(req);
            if (user == null || !ownerMatches(user, req)) {
                return Req.fail("信息验证失败");
            }
            return Req.ok(checkToken(String.valueOf(user.get("Mobile"))));
        });
        // Binds the new phone: its SMS code plus the token of the owner's check.
        StubServer.route("My/BindMobile", req -> {
            Map<String, Object> t = Store.find(TOKENS, "Token", req.param("CheckCodeToken"));
            Map<String, Object> code = Store.find(CODES, "Mobile", req.param("Mobile"));
            if (t == null) {
                return Req.fail("验证已失效，请重新验证");
            }
            if (code == null || !same(code.get("Code"), req.param("VerCode"))) {
                return Req.fail("验证码错误");
            }
            Store.table(TOKENS).remove(t);
            Store.remove(CODES, "Mobile", req.param("Mobile"));
            Map<String, Object> user = Store.find(USERS, "Mobile", t.get("Mobile"));
            user.put("Mobile", req.param("Mobile"));
            user.put("UserName", req.param("Mobile"));
            return Req.ok("绑定成功");
        });
        // Protection questions: the catalogue, the user's chosen ones and the check of answers.
        StubServer.route("My/GetPasswordProtectionQuestionList", req -> Req.ok(Store.table(QUESTIONS)));
        StubServer.route("My/GetUserPasswordProtectionQuestionList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : savedQuestions(Store.find(USERS, "UserId", req.param("UserId")))) {
                Map<String, Object> row = new LinkedHashMap<>(q);
                row.remove("Answer");
                out.add(row);
            }
            return Req.ok(out);
        });
        StubServer.route("My/CheckPasswordProtection", req -> {
            List<Map<String, Object>> saved = savedQuestions(Store.find(USERS, "UserId", req.param("UserId")));
            List<Map<String, Object>> sent = questions(req.param("Questions"));
            if (saved.isEmpty() || sent.size() != saved.size()) {
                return Req.fail("密保问题回答错误");
            }
            for (Map<String, Object> q : sent) {
                Map<String, Object> match = null;
                for (Map<String, Object> s : saved) {
                    if (same(s.get("ID"), q.get("ID"))) {
                        match = s;
                    }
                }
                if (match == null || !String.valueOf(match.get("Answer")).equals(String.valueOf(q.get("Answer")))) {
                    return Req.fail("密保问题回答错误");
                }
            }
            Map<String, Object> user = Store.find(USERS, "UserId", req.param("UserId"));
            return Req.ok(checkToken(String.valueOf(user.get("Mobile"))));
        });
    }

    private static void registerHelp() {
        // Each category with its first articles.
        StubServer.route("HelpCenter/GetIndexData", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Store.table(HELP_CATEGORIES)) {
                List<Map<String, Object>> articles = new ArrayList<>();
                for (Map<String, Object> a : articles(c.get("ID"), null)) {
                    if (articles.size() < 4) {
                        articles.add(a);
                    }
                }
                out.add(row("Category", c, "ArticleList", articles));
            }
            return Req.ok(out);
        });
        StubServer.route("HelpCenter/GetListByCategoryID", req ->
                Req.ok(page(articles(req.param("CategoryID"), null), req)));
        StubServer.route("HelpCenter/GetSearchData", req -> {
            String key = req.param("KeyWords", "");
            return Req.ok(row("SearchKeyWords", key, "List", page(articles(null, key), req)));
        });
    }

    private static void registerBank() {
        StubServer.route("My/GetBankList", req -> Req.ok(Store.table(BANKS)));
        // Binding a card needs the SMS code sent to the card's phone; personal cards (type 1) go
        // to the user's real name, company cards (type 2) to the company.
        StubServer.route("My/BankBind", req -> {
            Map<String, Object> user = Store.find(USERS, "UserId", req.param("UserId"));
            if (user == null) {
                return Req.fail("用户不存在");
            }
            Map<String, Object> code = Store.find(CODES, "Mobile", req.param("Mobile"));
            // The company form (BankType 2) sends no phone and no code.
            if (!"2".equals(req.param("BankType")) && (code == null || !same(code.get("Code"), req.param("VerCode")))) {
                return Req.fail("验证码错误");
            }
            String card = req.param("BankCard", "");
            if (!card.matches("\\d{12,19}")) {
                return Req.fail("银行卡号格式不正确");
            }
            Map<String, Object> bank = Store.find(BANKS, "ID", req.param("BankID"));
            if (bank == null) {
                return Req.fail("请选择开户银行");
            }
            Store.remove(CODES, "Mobile", req.param("Mobile"));
            Store.remove(CARDS, "UserId", req.param("UserId"));
            Map<String, Object> row = new LinkedHashMap<>(req.params);
            row.put("BankName", bank.get("BankName"));
            Store.table(CARDS).add(row);
            user.put("BankID", bank.get("ID"));
            user.put("BankCard", card);
            user.put("BankName", bank.get("BankName"));
            return Req.ok(null);
        });
        StubServer.route("User/GetBankInfo", req -> {
            Map<String, Object> card = Store.find(CARDS, "UserId", req.param("UserId"));
            Map<String, Object> user = Store.find(USERS, "UserId", req.param("UserId"));
            // Before a first card, the company's name is the one its verification gave.
            return Req.ok(row("BankCard", card == null ? "" : card.get("BankCard"),
                    "CompanyName", card != null ? card.get("RealName") : user == null ? "" : user.get("RealName")));
        });
        StubServer.route("UserInfo/GetRealNameInfo", req -> {
            Map<String, Object> user = byToken(req);
            if (user == null) {
                return Req.fail("请先登录");
            }
            Map<String, Object> card = Store.find(CARDS, "UserId", user.get("UserId"));
            return Req.ok(row("UserID", Integer.parseInt(String.valueOf(user.get("UserId"))),
                    "RealName", user.get("RealName"), "CardID", user.get("CardID"), "CardImg", user.get("CardImg"),
                    "CardImg2", user.get("CardImg2"), "CardImg3", user.get("CardImg3"),
                    "BankCard", card == null ? "" : card.get("BankCard"), "BankName", card == null ? "" : card.get("BankName"),
                    "BankCardImage", card == null ? "" : card.get("BankCardImage")));
        });
        // The pay password as the app sends it (encoded); BankType tells which card screen follows.
        StubServer.route("user/CheckPayPassword", req -> {
            Map<String, Object> user = Store.find(USERS, "UserId", req.param("UserId"));
            if (user == null || user.get("PayPwd") == null) {
                return Req.fail("请先设置支付密码");
            }
            if (!String.valueOf(user.get("PayPwd")).equals(req.param("Password"))) {
                return Req.fail("支付密码错误");
            }
            Map<String, Object> card = Store.find(CARDS, "UserId", req.param("UserId"));
            return Req.ok(row("BankType", card == null ? 1 : Integer.parseInt(String.valueOf(card.get("BankType")))));
        });
        // Real-name V1: name, ID card and the three photos; the review state follows (2).
        StubServer.route("My/RealNameAuthenticationV1", req -> {
            Map<String, Object> user = Store.find(USERS, "UserId", req.param("UserId"));
            if (user == null) {
                return Req.fail("用户不存在");
            }
            if (req.param("RealName", "").isEmpty() || req.param("CardID", "").isEmpty()) {
                return Req.fail("请填写姓名和身份证号");
            }
            user.put("RealName", req.param("RealName"));
            user.put("CardID", req.param("CardID"));
            user.put("CardImg", req.param("CardImgOne", ""));
            user.put("CardImg2", req.param("CardImgTwo", ""));
            user.put("CardImg3", req.param("CardImgThree", ""));
            user.put("XiukeType", req.intParam("XiuikeType", 1));
            user.put("IsAuthenticate", 2);
            return Req.ok(null);
        });
    }

    private static void registerMerchant() {
        StubServer.route("XiuKe/GetShopClass", req -> Req.ok(Store.table(CLASSES)));
        StubServer.route("XiuKe/GetMainProduct", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : Store.table(PRODUCTS)) {
                if (same(p.get("ShopClass"), req.param("ShopClass"))) {
                    out.add(p);
                }
            }
            return Req.ok(out);
        });
        // The merchant application: kept per user, pending review.
        StubServer.route("XiuKe/UpgradeXiuKeInfo", req -> {
            for (String key : new String[]{"ShopClass", "ShopName", "CardId", "RealName"}) {
                if (req.param(key, "").isEmpty()) {
                    return Req.fail("资料不完整");
                }
            }
            Store.remove(APPLICATIONS, "UserId", req.param("UserId"));
            Map<String, Object> app = new LinkedHashMap<>(req.params);
            app.put("Status", "pending");
            Store.table(APPLICATIONS).add(app);
            return Req.ok(null);
        });
        // Service packages: buying gives an order number to pay; bought services are listed.
        StubServer.route("Xiuke/BuyService", req -> {
            String type = req.param("Type", "");
            if (!type.matches("[123]")) {
                return Req.fail("套餐不存在");
            }
            String orderNo = "XS" + System.currentTimeMillis() + RANDOM.nextInt(100);
            Store.table(SERVICE_ORDERS).add(row("OrderNo", orderNo, "XiukeId", req.param("XiukeId"), "Type", type));
            return Req.ok(orderNo);
        });
        StubServer.route("Xiuke/GetBuyServiceList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> s : Store.table(SERVICES)) {
                if (same(s.get("XiukeId"), req.param("XiukeId"))) {
                    rows.add(s);
                }
            }
            Map<String, Object> data = page(rows, req);
            data.put("ContactTel", "400-6666-536");
            return Req.ok(data);
        });
        // The shop profile (by XiukeId) and the merchant photos (by the token's user).
        StubServer.route("Xiuke/GetXiuKeShopInfo", req -> {
            Map<String, Object> p = Store.find(PROFILES, "XiukeId", req.param("XiukeId"));
            return p == null ? Req.fail("店铺不存在") : Req.ok(p);
        });
        StubServer.route("Xiuke/SaveXiuKeShopInfoV1", req -> {
            Map<String, Object> p = Store.find(PROFILES, "XiukeId", req.param("XiukeId"));
            if (p == null) {
                p = row("XiukeId", req.param("XiukeId"));
                Store.table(PROFILES).add(p);
            }
            String[][] names = {{"ShopName", "XiuKeName"}, {"LicenseOne", "BusinessLicenceImage"}, {"LicenseTwo", "FoodPermitImage"},
                    {"ShopImg", "XiuKeShopImage"}, {"Logo", "XiukeIcon"}, {"Scenery", "XiukeEnvironmentImage"},
                    {"Description", "XiuKeDescription"}, {"ProviceId", "ProvinceId"}, {"CityId", "CityId"},
                    {"DistrictId", "DistrictId"}, {"Address", "XiuKeShopAddress"}, {"TelPhone", "XiukeTel"},
                    {"ShopClass", "XiuKeShopClassID"}, {"MainProductId", "MainProductID"}, {"Posstion", "Possition"},
                    {"XiukeType", "XiukeType"}, {"XiukeProveImage", "XiukeProveImage"}, {"OpenTime", "OpenTime"},
                    {"UseWeek", "UseWeek"}, {"BankCardImage", "BankCardImage"}, {"IsQualityXiuke", "IsQualityXiuke"}};
            for (String[] n : names) {
                if (req.param(n[0]) != null) {
                    p.put(n[1], req.param(n[0]));
                }
            }
            if ("1".equals(req.param("IsXiukeUpgrade"))) {
                p.put("Status", "pending");
            }
            return Req.ok(null);
        });
        StubServer.route("XiukeInfo/GetXiukePhoteInfo", req -> {
            Map<String, Object> user = byToken(req);
            if (user == null) {
                return Req.fail("请先登录");
            }
            Map<String, Object> p = Store.find(PHOTOS, "UserID", user.get("UserId"));
            return Req.ok(p == null ? row("UserID", Integer.parseInt(String.valueOf(user.get("UserId")))) : p);
        });
        StubServer.route("XiukeInfo/SaveXiukePhoteInfo", req -> {
            Map<String, Object> user = byToken(req);
            if (user == null) {
                return Req.fail("请先登录");
            }
            Store.remove(PHOTOS, "UserID", user.get("UserId"));
            Map<String, Object> p = row("UserID", Integer.parseInt(String.valueOf(user.get("UserId"))),
                    "CardImg", req.param("FrontCardImg"), "CardImg2", req.param("BackCardImg"), "CardImg3", req.param("HandCardImg"),
                    "BankCardImage", req.param("BankCardImg"), "XiukeIcon", req.param("XiukeIcon"),
                    "XiukeShopImage", req.param("XiukeShopImage"), "XiukeProveImage", req.param("XiukeProveImage"),
                    "XiukeEnvironmentImage", req.param("XiukeEnvironmentImage"), "IsQualityXiuke", req.intParam("IsQualityXiuke", 0));
            Store.table(PHOTOS).add(p);
            return Req.ok(null);
        });
        // Whether the scanned merchant code can be bound by this user: 1 for an approved merchant,
        // 102001 without real name, 102004 while an application is under review, else 102002.
        StubServer.route("XiuKe/CheckXiuKeStatus", req -> {
            Map<String, Object> user = Store.find(USERS, "UserId", req.param("UserId"));
            if (user == null) {
                return Req.fail("用户不存在");
            }
            if (same(user.get("IsXiuke"), 1)) {
                return Req.ok(null);
            }
            int code = !same(user.get("IsAuthenticate"), 1) ? 102001
                    : Store.find(APPLICATIONS, "UserId", req.param("UserId")) != null ? 102004 : 102002;
            Map<String, Object> answer = Req.fail("请先完成秀商认证");
            answer.put("status", code);
            answer.put("code", code);
            return answer;
        });
    }

    private static void registerShows() {
        // Newest shops first (highest id), with the user's favourite flag.
        StubServer.route("XiuKe/GetNewXiuKeList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> s : Store.table(SHOPS)) {
                rows.add(0, s);
            }
            return Req.ok(page(NewmainRoutes.marked(rows, req.param("UserId")), req));
        });
        // Undoes a favourite/pin of a shop for the user.
        StubServer.route("XiuKe/DeleteFavorite", req -> {
            for (String table : new String[]{"newmainPinned", "newmainFollowedShops"}) {
                Store.table(table).removeIf(r -> same(r.get("UserId"), req.param("UserId"))
                        && same(r.get("XiukeId"), req.param("XiukeId")));
            }
            return Req.ok(null);
        });
        // The pinned (钉住) list: shops the user pinned from a show list (Favrite) or the drawer
        // (SetTop); SetTop rows are on top (IsTop 1), CancelTop only takes a shop off the top.
        StubServer.route("XiuKe/GetFavoriteXiuKeList", req -> Req.ok(page(pinned(req.param("UserId")), req)));
        StubServer.route("XiuKe/XiuChangIndex", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("BrowseCount", count("newmainBrowsed", req.param("UserId")));
            data.put("FavoriteCount", pinned(req.param("UserId")).size());
            Map<String, Object> own = Store.find(SHOPS, "XiuKeId", req.param("XiukeId"));
            data.put("XiuKeInfo", own);
            List<Map<String, Object>> all = NewmainRoutes.marked(Store.table(SHOPS), MyRoutes.user(req));
            data.put("HotXiukeList", all);
            List<Map<String, Object>> newest = new ArrayList<>();
            for (Map<String, Object> s : all) {
                newest.add(0, s);
            }
            data.put("NewXiukeList", newest);
            return Req.ok(data);
        });
        // Shop search by name.
        StubServer.route("api/Shop/GetResult", req -> {
            String key = req.param("Key", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> s : Store.table(SHOPS)) {
                if (!key.isEmpty() && String.valueOf(s.get("XiukeName")).contains(key)) {
                    rows.add(row("XiukeID", num(s.get("XiuKeId")), "XiuKeName", s.get("XiukeName"), "XiukeIcon", s.get("LogoUrl"),
                            "Mobile", s.get("Mobile"), "TemplateNo", s.get("TemplateNo"), "isCanYin", s.get("IsCanYin"),
                            "NewAPPNav", s.get("NewAPPNav"), "NavInfo", s.get("NavInfo")));
                }
            }
            return Req.ok(page(rows, req));
        });
        // A shop's home navigation: none configured (IsNav 0) unless the shop row names one.
        StubServer.route("XiukeInfo/APPNavInfo", req -> {
            Map<String, Object> s = Store.find(SHOPS, "XiuKeId", req.param("XiukeId"));
            if (s == null) {
                return Req.fail("店铺不存在");
            }
            return Req.ok(row("IsNav", s.get("NewAPPNav") == null ? 0 : s.get("NewAPPNav"),
                    "NavInfo", s.get("NavInfo") == null ? "" : s.get("NavInfo")));
        });
        // In-store codes of an order.
        StubServer.route("DaoDian/GetCodeList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : Store.table(SHOP_CODES)) {
                if (same(c.get("OrderNo"), req.param("OrderNo")) && same(c.get("UserId"), req.param("UserId"))) {
                    rows.add(c);
                }
            }
            return Req.ok(page(rows, req));
        });
    }

    private static void registerScan() {
        // A gift (xiuchang) code: whether it is bound, and binding it to the scanning user.
        StubServer.route("XiukeXiuchangMa/CheckXiuChangMa", req -> {
            Map<String, Object> c = Store.find(GIFT_CODES, "XiuChangMa", req.param("XiuChangMa"));
            return c == null ? Req.fail("无效的二维码") : Req.ok(c);
        });
        StubServer.route("XiukeXiuchangMa/BindXiuChangMa", req -> {
            Map<String, Object> c = Store.find(GIFT_CODES, "XiuChangMa", req.param("XiuChangMa"));
            if (c == null) {
                return Req.fail("无效的二维码");
            }
            if (same(c.get("IsBind"), 1)) {
                return Req.fail("该二维码已被绑定");
            }
            c.put("IsBind", 1);
            c.put("UserId", req.param("UserId"));
            return Req.ok(null);
        });
        // A shop's pay code: the shop and the payer's balances for the payment screen; given an unpaid
        // face-to-face order's OrderNo instead (OrderRoutes' Spread/CreateOrder), that order's shop and amount.
        StubServer.route("Spread/GetSettleAccounts", req -> {
            Map<String, Object> o = Store.find(OrderRoutes.SPREAD, "OrderNo", req.param("OrderNo"));
            Map<String, Object> c = o == null ? Store.find(PAY_CODES, "ShopId", req.param("ShopId"))
                    : Store.find(PAY_CODES, "ShopUserID", o.get("SellerUserId"));
            if (c == null) {
                return Req.fail("无效的收款码");
            }
            // A code not yet bound to a shop is bound by a promoter: a scanning user whose promoter
            // application (the newmain module's Spread/ApplySpreadManager posts) was refused gets
            // 200001, one still under review 200002.
            Map<String, Object> scanner = Store.find("coreUsers", "UserId", req.param("UserId"));
            if (o == null && !same(c.get("IsShopIdBind"), 0) && scanner != null && !same(scanner.get("IsSpreader"), 1)) {
                boolean applied = false;
                for (Map<String, Object> post : Store.table("newmainPosts")) {
                    applied |= "Spread/ApplySpreadManager".equals(post.get("Path")) && same(post.get("UserId"), req.param("UserId"));
                }
                boolean refused = scanner.get("SpreadRefuseReason") != null && !"".equals(scanner.get("SpreadRefuseReason"));
                if (refused || applied) {
                    Map<String, Object> answer = Req.fail(refused ? "推广员申请未通过" : "推广员申请审核中");
                    answer.put("status", refused ? 200001 : 200002);
                    answer.put("code", answer.get("status"));
                    return answer;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>(c);
            if (o != null) {
                data.put("PayAmount", o.get("OrderAmount"));
            }
            data.put("CustomerUserID", req.intParam("UserId", 0));
            data.put("CustomerHongBaoAmount", CapitalaccountRoutes.redPacket(req.param("UserId")));
            data.put("CustomerBalance", CapitalaccountRoutes.balance(req.param("UserId")));
            data.put("CustomerYouDian", CapitalaccountRoutes.youDian(req.param("UserId")));
            return Req.ok(data);
        });
    }

    private static void registerStock() {
        StubServer.route("SVIP/MyStockRight", req -> {
            Map<String, Object> user = byToken(req);
            if (user == null) {
                return Req.fail("请先登录");
            }
            Map<String, Object> s = Store.find(STOCKS, "UserId", user.get("UserId"));
            if (s == null) {
                return Req.ok(row("Stock", 0, "StockRight", 0));
            }
            Map<String, Object> data = new LinkedHashMap<>(s);
            data.put("StockRightSpreadList", page(spread(user.get("UserId"), "1"), req));
            data.put("StockSpreadList", page(spread(user.get("UserId"), "2"), req));
            return Req.ok(data);
        });
        // Claims the shares a spread user earned: type 1 equity, type 2 stock. IsGet other than 0
        // means claimable; a claim adds the shares and answers the new IsGet (0).
        StubServer.route("SVIP/ClickReceive", req -> {
            Map<String, Object> user = byToken(req);
            if (user == null) {
                return Req.fail("请先登录");
            }
            Map<String, Object> s = Store.find(STOCKS, "UserId", user.get("UserId"));
            if ("2".equals(req.param("type"))) {
                for (Map<String, Object> p : Store.table(STOCK_PROCESS)) {
                    if (same(p.get("UserId"), user.get("UserId")) && same(p.get("SpreadUserId"), req.param("SpreadUserId"))
                            && !same(p.get("IsGet"), 0)) {
                        p.put("IsGet", 0);
                        if (s != null) {
                            s.put("Stock", ((Number) s.get("Stock")).intValue() + Integer.parseInt(num(p.get("StockNum"))));
                        }
                        return Req.ok(0);
                    }
                }
            }
            if (s == null) {
                return Req.fail("暂无可领取的股份");
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> num = (Map<String, Object>) s.get("1".equals(req.param("type")) ? "StockRightSpreadNum" : "StockSpreadNum");
            if (num == null || same(num.get("IsGet"), 0) || !same(num.get("SpreadUserId"), req.param("SpreadUserId"))) {
                return Req.fail("暂无可领取的股份");
            }
            num.put("IsGet", 0);
            String key = "1".equals(req.param("type")) ? "StockRight" : "Stock";
            s.put(key, ((Number) s.get(key)).intValue() + ((Number) num.get("Num")).intValue());
            return Req.ok(0);
        });
        StubServer.route("SVIP/StockProcessList", req -> {
            Map<String, Object> user = byToken(req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : Store.table(STOCK_PROCESS)) {
                if (user != null && same(p.get("UserId"), user.get("UserId"))) {
                    rows.add(p);
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("SVIP/SpreadUserList", req -> {
            Map<String, Object> user = byToken(req);
            return Req.ok(page(user == null ? new ArrayList<>() : spread(user.get("UserId"), req.param("type")), req));
        });
    }

    private static List<Map<String, Object>> spread(Object userId, String type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : Store.table(SPREAD)) {
            if (same(r.get("UserId"), userId) && same(r.get("Type"), type)) {
                rows.add(r);
            }
        }
        return rows;
    }

    private static List<Map<String, Object>> articles(Object categoryId, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : Store.table(HELP_ARTICLES)) {
            if ((categoryId == null || same(a.get("CategoryID"), categoryId))
                    && (key == null || String.valueOf(a.get("Title")).contains(key))) {
                out.add(a);
            }
        }
        return out;
    }

    private static boolean ownerMatches(Map<String, Object> user, Req req) {
        return String.valueOf(user.get("RealName")).equals(req.param("RealName"))
                && String.valueOf(user.get("CardID")).equalsIgnoreCase(req.param("CardID", ""))
                && user.get("PayPwd") != null && String.valueOf(user.get("PayPwd")).equals(req.param("PayPwd"));
    }

    /** A one-time token for the mobile, the same kind the account-security SMS checks hand out. */
    private static String checkToken(String mobile) {
        String token = "vc" + RANDOM.nextInt(1000000);
        Store.table(TOKENS).add(row("Token", token, "Mobile", mobile));
        return token;
    }

    /** The protection questions a user saved ("Questions": JSON [{ID, Answer}], as the app posts them). */
    private static List<Map<String, Object>> savedQuestions(Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (user == null || user.get("Questions") == null) {
            return out;
        }
        for (Map<String, Object> q : questions(String.valueOf(user.get("Questions")))) {
            Map<String, Object> known = Store.find(QUESTIONS, "ID", q.get("ID"));
            Map<String, Object> row = new LinkedHashMap<>(q);
            row.put("Question", known == null ? "" : known.get("Question"));
            out.add(row);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> questions(String json) {
        try {
            List<Map<String, Object>> list = new com.google.gson.Gson().fromJson(json, List.class);
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    private static Map<String, Object> byToken(Req req) {
        String token = req.param("token");
        return token == null || token.isEmpty() ? null : Store.find(USERS, "token", token);
    }

    private static List<Map<String, Object>> pinned(String userId) {
        List<Map<String, Object>> top = new ArrayList<>();
        List<Map<String, Object>> rest = new ArrayList<>();
        for (Map<String, Object> s : Store.table(SHOPS)) {
            boolean onTop = has("newmainPinned", userId, s.get("XiuKeId"));
            if (onTop || has("newmainFollowedShops", userId, s.get("XiuKeId"))) {
                Map<String, Object> r = new LinkedHashMap<>(s);
                r.put("IsTop", onTop ? 1 : 0);
                (onTop ? top : rest).add(r);
            }
        }
        top.addAll(rest);
        return top;
    }

    static boolean has(String table, String userId, Object xiukeId) {
        for (Map<String, Object> r : Store.table(table)) {
            if (same(r.get("UserId"), userId) && same(r.get("XiukeId"), xiukeId)) {
                return true;
            }
        }
        return false;
    }

    private static int count(String table, String userId) {
        int n = 0;
        for (Map<String, Object> r : Store.table(table)) {
            if (same(r.get("UserId"), userId)) {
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

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return m;
    }

    /** Ids compared as text ("2001.0" and "2001" are the same id). */
    static boolean same(Object a, Object b) {
        return a == null || b == null ? a == b : num(a).equals(num(b));
    }

    private static String num(Object o) {
        String s = String.valueOf(o);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }
}
