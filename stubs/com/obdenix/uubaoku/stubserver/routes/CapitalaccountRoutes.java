/*
 * Stand-in server routes of the wallet (capital account) as the my module's screens call them: the
 * stock fund balance and its money flow, top-ups and their records, withdrawals and their log,
 * the frozen 优点 log, the bee and spread commissions and their withdrawal, a spread
 * application's detail and the shop owner's base data; the share detail tabs (commissions and
 * 优点 the user's bees brought); the stock-fund withdrawal and its progress,
 * the 优点 log, rebates and Alipay, the sign-in reward, red packets, the welfare fund and phone
 * top-up tiers (see registerRebate / registerRewards). Accounts, flows and commissions are
 * seeded from seed.json ("cap*"); top-ups and withdrawals the app posts are kept in Store and
 * counted in the balances. A request without a user id is about the user of its token.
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
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class CapitalaccountRoutes {
    static final String ACCOUNTS = "capAccounts";
    static final String FLOWS = "capFlows";
    static final String RECHARGES = "capRecharges";
    static final String WITHDRAWALS = "capWithdrawals";

    private CapitalaccountRoutes() {
    }

    public static void register() {
        registerRebate();
        registerRewards();
        // The user's stock fund, 优点 (KuBi) and points as every module sees them (balance, youDian, jkIntegral).
        StubServer.route("My/GetMyFinancing", req -> {
            Map<String, Object> a = new java.util.LinkedHashMap<>(account(uid(req, "UserId")));
            a.put("Balance", balance(uid(req, "UserId")));
            a.put("EnbaleWhdrawBalance", a.get("Balance"));
            a.put("KuBi", youDian(uid(req, "UserId")));
            a.put("JKIntegral", jkIntegral(uid(req, "UserId")));
            // The bee (c1) and spread (c2) commissions and the welfare fund less what left them.
            a.put("CaiMiAmount", CateringRoutes.round(num(a.get("CaiMiAmount")) - withdrawn(uid(req, "UserId"), "c1")));
            a.put("SpreadAmount", CateringRoutes.round(num(a.get("SpreadAmount")) - withdrawn(uid(req, "UserId"), "c2")));
            a.put("CommissionAmount", CateringRoutes.round(num(a.get("CaiMiAmount")) + num(a.get("SpreadAmount"))));
            a.put("FuliAmount", fuliLeft(uid(req, "UserId")));
            // the user's unused coupons and rebates (the coupon list's and the rebate screen's)
            a.put("CouponCount", MyRoutes.coupons(req, "0").size());
            a.put("FanLiAmount", rebates(uid(req, "UserId"), null));
            return Req.ok(a);
        });
        // Type 0 is every flow, others the flow type; dates (yyyy-M-d) bound the day; KeyWords
        // searches the order number and the type name.
        StubServer.route("My/GetFinanceDetail", req -> Req.ok(page(flows(req), req)));
        // Month "yyyy.M"; the user comes in XiukeId (as the app sends it).
        StubServer.route("My/GetFinanceStaticsByMonth", req -> {
            double income = 0, pay = 0;
            String[] ym = req.param("Month", "").split("\\.");
            for (Map<String, Object> f : userRows(FLOWS, uid(req, "XiukeId"))) {
                String[] d = String.valueOf(f.get("CreateTime")).split("[-T ]");
                if (ym.length == 2 && d.length > 1 && same(d[0], ym[0]) && Integer.parseInt(d[1]) == Integer.parseInt(ym[1])) {
                    double m = num(f.get("FinanceMoney"));
                    if (m > 0) income += m; else pay += m;
                }
            }
            return Req.ok(row("Income", CateringRoutes.round(income), "Pay", CateringRoutes.round(pay)));
        });

        // Top-ups: an unpaid record with a pay number; the pay stand-ins leave it unpaid.
        StubServer.route("PayMent/AddPayInfo", req -> Req.ok(String.valueOf(recharge(req, "支付宝").get("PayNo"))));
        StubServer.route("PayMent/WeiXinRecharge", req -> {
            Map<String, Object> r = recharge(req, "微信");
            return Req.ok(row("appid", "stand-in", "partnerid", "stand-in", "prepayid", r.get("PayNo"), "noncestr", "0",
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "stand-in",
                    "PayNo", r.get("PayNo")));
        });
        // RehargeStatus "" is every record, otherwise the pay state (1 paid, 0 not).
        StubServer.route("My/GetRechargeDetail", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : userRows(RECHARGES, uid(req, "UserId"))) {
                if (req.param("RehargeStatus", "").isEmpty() || same(r.get("PayState"), req.param("RehargeStatus"))) {
                    rows.add(0, r);
                }
            }
            return Req.ok(page(rows, req));
        });

        // The withdrawals of the fund asked (WithDrawType: 1 the stock fund, 7 the seller's turnover).
        StubServer.route("My/GetWithDrawLog", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : userRows(WITHDRAWALS, uid(req, "UserId"))) {
                boolean fund = req.param("WithDrawType", "").isEmpty() || same(w.get("Kind"), req.param("WithDrawType"));
                if (fund && (req.param("CheckStatus", "").isEmpty() || same(w.get("CheckStatu"), req.param("CheckStatus")))) {
                    rows.add(0, w);
                }
            }
            return Req.ok(page(rows, req));
        });
        // Withdrawal of the bee (type 1) or spread (type 2) commission, up to what is left.
        StubServer.route("My/WithDraw", req -> {
            double amount;
            try {
                amount = Double.parseDouble(req.param("Amount", ""));
            } catch (NumberFormatException e) {
                return Req.fail("金额有误");
            }
            String type = req.param("type", "1");
            double left = CateringRoutes.round(num(account(uid(req, "UserId")).get("2".equals(type) ? "EnableSpreadCommission" : "EnableBeeCommission"))
                    - withdrawn(uid(req, "UserId"), "c" + type));
            if (amount <= 0 || amount > left + 1e-9) {
                return Req.fail("可提现金额不足");
            }
            Store.insert(WITHDRAWALS, "WithDrawID", row("UserId", uid(req, "UserId"), "Kind", "c" + type,
                    "WithDrawMoney", amount, "WithDrawType", 1, "WithDrawTypeName", "2".equals(type) ? "推广金提现" : "采蜜金提现",
                    "CheckStatu", 0, "CreateTime", now(), "BankName", "", "BankCardID", "", "ImgUrl", ""));
            return Req.ok("提现申请已提交");
        });
        StubServer.route("My/WithDrawTip", req -> Req.ok("提现申请提交后1-3个工作日到账"));
        // Stock fund (Type 1) to the bound card: the pay password the user set, up to the balance.
        StubServer.route("My/WithDrawAppV1", req -> {
            Map<String, Object> user = Store.find("coreUsers", "UserId", uid(req, "UserId"));
            if (user == null || user.get("PayPwd") == null || !same(user.get("PayPwd"), req.param("PayPwd"))) {
                return Req.fail("支付密码错误");
            }
            double amount = num(req.param("WithDrawAmount"));
            String type = req.param("Type", "1");
            double left = "1".equals(type) ? balance(uid(req, "UserId"))
                    : CateringRoutes.round(num(account(uid(req, "UserId")).get("Balance")) - withdrawn(uid(req, "UserId"), type));
            if (amount <= 0 || amount > left + 1e-9) {
                return Req.fail("提现金额超过了可提现余额");
            }
            // Pending (CheckStatu 0, not yet checked) until the bank checks it.
            Map<String, Object> w = Store.insert(WITHDRAWALS, "WithDrawID", row("UserId", uid(req, "UserId"), "Kind", type,
                    "WithDrawMoney", amount, "WithDrawType", 1, "WithDrawTypeName", "囤货金提现", "CheckStatu", 0, "CheckTime", null,
                    "CreateTime", now(), "BankName", user.get("BankName") == null ? "" : user.get("BankName"),
                    "BankCardID", req.param("BankCard", ""), "ImgUrl", ""));
            return Req.ok(String.valueOf(w.get("WithDrawID")));
        });
        StubServer.route("My/GetWithDrawDetail", req -> {
            Map<String, Object> w = Store.find(WITHDRAWALS, "WithDrawID", req.param("WithDrawID"));
            if (w == null) {
                return Req.fail("提现记录不存在");
            }
            Map<String, Object> holder = Store.find("coreUsers", "UserId", w.get("UserId")); // the card holder: the user's real name
            List<Map<String, Object>> steps = new ArrayList<>();
            steps.add(row("Status", "提交申请", "Time", w.get("CreateTime")));
            steps.add(row("Status", "银行处理", "Time", ""));
            steps.add(row("Status", "到账", "Time", ""));
            return Req.ok(row("Amount", w.get("WithDrawMoney"), "WithDrawType", w.get("WithDrawTypeName"), "BankCard", w.get("BankCardID"),
                    "BankUserName", holder == null || holder.get("RealName") == null ? "" : holder.get("RealName"),
                    "BankName", w.get("BankName"), "Fee", 0, "WithDrawTime", w.get("CreateTime"),
                    "Status", new int[]{1, 4, 2, 3}[(int) num(w.get("CheckStatu"))], "ProcessData", steps));
        });
        // 优点 log: IntegralType "1" (or none) is every row, another code only that type.
        StubServer.route("My/GetKuBiLog", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : userRows("capYouDianLog", uid(req, "UserId"))) {
                String t = req.param("IntegralType", "1");
                if (t.isEmpty() || "1".equals(t) || same(r.get("IntegralType"), t)) {
                    rows.add(r);
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("My/GetMyComission", req -> {
            Map<String, Object> a = account(uid(req, "UserId"));
            double bee = withdrawn(uid(req, "UserId"), "c1"), spread = withdrawn(uid(req, "UserId"), "c2");
            return Req.ok(row("YesterDayCommission", commission(uid(req, "UserId"), yesterday()), "TotalCommission", commission(uid(req, "UserId"), ""),
                    "EnableBeeCommission", num(a.get("EnableBeeCommission")) - bee,
                    "EnableSpreadCommission", num(a.get("EnableSpreadCommission")) - spread,
                    "TotalSpreadCommission", num(a.get("TotalSpreadCommission")),
                    "WithDrawedBeeCommission", bee, "WithDrawedSpreadCommission", spread));
        });
        // CommissionType "0" is every row; KeyWord searches the order number.
        StubServer.route("My/GetBeeComissionDetail", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : userRows("capBeeCommissions", uid(req, "UserId"))) {
                if (("0".equals(req.param("CommissionType", "0")) || same(c.get("Type"), req.param("CommissionType")))
                        && String.valueOf(c.get("OrderNO")).contains(req.param("KeyWord", ""))) {
                    rows.add(c);
                }
            }
            return Req.ok(page(rows, req));
        });
        // Share detail tabs: the commissions the user's bees brought (capBeeCommissions, the bee's
        // mobile from myBees) and the 优点 the user earned (capYouDianLog); ShareTime "1" is the last
        // week, "2" the last month, others every row; IntegralType "0" (or none) is every type.
        StubServer.route("MyShare/ShareCommissionList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : userRows("capBeeCommissions", uid(req, "UserId"))) {
                String day = String.valueOf(c.get("SettleTime")).substring(0, 10);
                Map<String, Object> bee = Store.find(MyRoutes.BEES, "NickName", c.get("NickName"));
                if (recent(day, req.param("ShareTime", "0"))) {
                    rows.add(0, row("OrderNO", c.get("OrderNO"), "Mobile", bee == null ? "" : bee.get("Mobile"),
                            "CommissonAmount", num(c.get("CommissonAmount")), "CreateTime", day + "T00:00:00"));
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("MyShare/ShareKubiList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            Map<String, Object> u = Store.find("coreUsers", "UserId", uid(req, "UserId"));
            String type = req.param("IntegralType", "0");
            for (Map<String, Object> r : userRows("capYouDianLog", uid(req, "UserId"))) {
                String time = String.valueOf(r.get("CreateTime")).replace(' ', 'T');
                if (recent(time.substring(0, 10), req.param("ShareTime", "0")) && ("0".equals(type) || type.isEmpty() || same(r.get("IntegralType"), type))) {
                    rows.add(0, row("IntegralNum", (int) num(r.get("IntegralNum")), "Mobile", u == null ? "" : u.get("Mobile"),
                            "IntegralType", String.valueOf((int) num(r.get("IntegralType"))), "CreateTime", time));
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("My/GetSpreadComissionDetail", req -> Req.ok(page(userRows("capSpreadCommissions", uid(req, "UserId")), req)));
        StubServer.route("YouDian/GetYouDianFrozenLog", req -> Req.ok(page(userRows("capFrozenYouDian", uid(req, "UserId")), req)));
        StubServer.route("Spread/GetSpreadDetail", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            double sum = 0;
            for (Map<String, Object> s : Store.table("capSpreadDetails")) {
                if (same(s.get("ApplyId"), req.param("ApplyId"))) {
                    rows.add(s);
                    sum += num(s.get("CompensationPrice"));
                }
            }
            Map<String, Object> p = page(rows, req);
            p.put("BuChangAmount", String.valueOf(CateringRoutes.round(sum)));
            return Req.ok(p);
        });
        StubServer.route("XiuKe/GetBaseXiuKeInfo", req -> {
            Map<String, Object> u = Store.find("coreUsers", "UserId", uid(req, "UserId"));
            return u == null ? Req.fail("用户不存在")
                    : Req.ok(row("UserID", Integer.parseInt(String.valueOf(u.get("UserId"))), "RealName", u.get("RealName"),
                    "CardID", u.get("CardID"), "CardImg", u.get("CardImg"), "CardImg2", u.get("CardImg2"),
                    "XiukeType", u.get("XiukeType") == null ? 0 : u.get("XiukeType")));
        });
    }

    /**
     * Rebates ("返利"): rows of capRebates, TXStatus 0 pending and 1 withdrawn; one is withdrawn to
     * the Alipay account bound on the user (AliPayAccount, AliPayName), and kept in capRebateDraws.
     */
    private static void registerRebate() {
        StubServer.route("v1/Personal/GetRebate", req -> {
            double all = rebates(uid(req, "UserId"), null), pending = rebates(uid(req, "UserId"), 0);
            return Req.ok(row("RebateFee", all, "NoWithdrawFee", pending, "WithdrawFee", CateringRoutes.round(all - pending)));
        });
        StubServer.route("v1/Personal/GetOrderList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : userRows("capRebates", uid(req, "UserId"))) {
                if (same(r.get("TXStatus"), req.param("TXStatus", "0"))) {
                    rows.add(r);
                }
            }
            return Req.ok(page(rows, req));
        });
        // The rebate goods (the goods module's goodsRebate), sold counts from the users' rebates of them.
        StubServer.route("v1/Promote/GetColumnGoodsList", req -> {
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> g : Store.table(GoodsRoutes.REBATE)) {
                int sold = 0;
                for (Map<String, Object> r : Store.table("capRebates")) {
                    sold += same(r.get("ItemTitle"), g.get("Title")) ? 1 : 0;
                }
                Object coupon = g.get("Coupon") instanceof Map ? ((Map<?, ?>) g.get("Coupon")).get("CouponAmount") : "0";
                Object images = g.get("Images");
                goods.add(row("ItemId", g.get("ItemId"), "PictUrl", images instanceof List && !((List<?>) images).isEmpty() ? ((List<?>) images).get(0) : "",
                        "Title", g.get("Title"), "CouponShareUrl", g.get("BuyUrl"), "BuyPrice", num(g.get("BuyPrice")),
                        "TaoBaoPrice", num(g.get("TaoBaoPrice")), "PredictCommissionPrice", num(g.get("PredictCommissionPrice")),
                        "CommissionRate", num(g.get("BuyPrice")) == 0 ? 0 : Math.round(num(g.get("PredictCommissionPrice")) / num(g.get("BuyPrice")) * 10000) / 10000.0,
                        "Volume", String.valueOf(sold), "IsCoupon", Boolean.TRUE.equals(g.get("IsCoupon")), "CouponAmount", String.valueOf(coupon)));
            }
            Map<String, Object> p = page(goods, req);
            return Req.ok(row("PageIndex", p.get("CurrentPageIndex"), "PageSize", p.get("PageSize"), "Rows", p.get("List"), "TimeList", new ArrayList<>()));
        });
        StubServer.route("v1/Personal/GetBoundAliPayAccount", req -> {
            Map<String, Object> u = Store.find("coreUsers", "UserId", uid(req, "UserId"));
            Object account = u == null ? null : u.get("AliPayAccount");
            return Req.ok(row("IsBound", account != null, "RealName", u == null ? "" : u.get("AliPayName"), "AlipayAccount", account));
        });
        StubServer.route("v1/Personal/BoundAliPayAccount", req -> {
            Map<String, Object> u = Store.find("coreUsers", "UserId", uid(req, "UserId"));
            if (u == null) {
                return Req.fail("请先登录");
            }
            u.put("AliPayName", req.param("RealName"));
            u.put("AliPayAccount", req.param("AliPayAccount"));
            return Req.ok(null);
        });
        StubServer.route("v1/Personal/Withdraw", req -> {
            Map<String, Object> u = Store.find("coreUsers", "UserId", uid(req, "UserId"));
            Map<String, Object> r = Store.find("capRebates", "ID", req.param("OrderID"));
            if (u == null || u.get("AliPayAccount") == null) {
                return Req.fail("请先绑定支付宝账号");
            }
            if (r == null || !same(r.get("UserId"), u.get("UserId")) || !same(r.get("TXStatus"), 0)) {
                return Req.fail("该返利不可提现");
            }
            r.put("TXStatus", 1);
            Store.insert("capRebateDraws", "DrawId", row("UserId", u.get("UserId"), "Date", now().substring(0, 10),
                    "CreateTime", now(), "Describe", "返利提现到支付宝" + u.get("AliPayAccount"), "DrawMoney", num(r.get("RebateFee"))));
            return Req.ok(null);
        });
        StubServer.route("v1/Personal/GetWithdrawList", req -> {
            List<Map<String, Object>> rows = userRows("capRebateDraws", uid(req, "UserId"));
            Map<String, Object> p = page(rows, req);
            return Req.ok(row("PageSize", p.get("PageSize"), "Total", rows.size(), "DataList", p.get("List")));
        });
    }

    /**
     * Daily sign-in reward (one a day, the amount from the seed row capSignInReward, kept in
     * capSignIns), its goods list and the latest withdrawal shown as a tip; the welfare fund
     * (capWelfare: the user's figures and yesterday's ranking; capWelfareLog: its flow); the phone
     * top-up tiers (capPhoneTiers) and records (the order module's phone-bill orders).
     */
    private static void registerRewards() {
        StubServer.route("RedPacket/RedpacketSignIn", req -> {
            String user = uid(req, "UserId"), day = now().substring(0, 10);
            for (Map<String, Object> r : userRows("capSignIns", user)) {
                if (day.equals(r.get("Day"))) {
                    return Req.fail("今日已签到");
                }
            }
            Store.insert("capSignIns", "SignId", row("UserId", user, "Day", day,
                    "Reward", Store.table("capSignInReward").get(0).get("Reward")));
            return Req.ok(null);
        });
        StubServer.route("RedPacket/GetShareUrl", req -> {
            String user = uid(req, "UserId"), day = now().substring(0, 10);
            for (Map<String, Object> r : userRows("capSignIns", user)) {
                if (day.equals(r.get("Day"))) {
                    return Req.ok(row("ShareStatus", 0, "UserId", Integer.parseInt(user), "FaceImage", "",
                            "TodayReward", String.format("%.2f", num(r.get("Reward"))), "ShareUrl", "http://127.0.0.1/share/signin/" + user));
                }
            }
            return Req.fail("用户今日未签到");
        });
        // Red-packet centre: the cash packets are the sign-in rewards (PacketType "0" every one,
        // "1" sign-in), the 优点 packets the user started (capRedPacks, Status "3" or none = all).
        StubServer.route("RedPacket/GetCashRedPacketIndex", req -> {
            double cash = 0, youdian = 0;
            cash = cashLeft(uid(req, "UserId"));
            for (Map<String, Object> r : userRows("capRedPacks", uid(req, "UserId"))) {
                youdian += num(r.get("AwardYouDian"));
            }
            return Req.ok(row("RewardCashAmount", String.format("%.2f", cash), "RewardYouDianAmount", String.valueOf((long) youdian)));
        });
        StubServer.route("RedPacket/GetCashRedPacket", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String type = req.param("PacketType", "0");
            for (Map<String, Object> r : userRows("capSignIns", uid(req, "UserId"))) {
                if ("0".equals(type) || "1".equals(type)) {
                    rows.add(0, row("PacketId", String.valueOf(r.get("SignId")), "CreateTime", r.get("Day") + "T00:00:00",
                            "AwardMoney", String.format("%.2f", num(r.get("Reward"))), "Remark", "签到红包", "UserId", Integer.parseInt(uid(req, "UserId")),
                            "NickName", "", "FaceImg", "", "Mobile", ""));
                }
            }
            return Req.ok(page(rows, req));
        });
        // Cash red packets are withdrawn up to the rewards less what was withdrawn (capRedWithdraws).
        StubServer.route("RedPacket/GetWthDrawInfo", req -> {
            Map<String, Object> u = Store.find("coreUsers", "UserId", uid(req, "UserId"));
            return u == null ? Req.fail("用户不存在") : Req.ok(row("UserId", Integer.parseInt(uid(req, "UserId")), "Mobile", u.get("Mobile"),
                    "FaceImage", "", "EnableWithDrawAmount", String.format("%.2f", cashLeft(uid(req, "UserId")))));
        });
        StubServer.route("RedPacket/WthDraw", req -> {
            double amount = num(req.param("Amount"));
            if (amount <= 0 || amount > cashLeft(uid(req, "UserId")) + 1e-9) {
                return Req.fail("您的可提现金额不足");
            }
            Map<String, Object> u = Store.find("coreUsers", "UserId", uid(req, "UserId"));
            Store.insert("capRedWithdraws", "DrawId", row("UserId", uid(req, "UserId"), "Amount", amount, "DrawTime", now(),
                    "CheckTime", now(), "CheckStatus", "提现成功", "DrawType", "红包提现", "Mobile", u == null ? "" : u.get("Mobile"),
                    "NickName", u == null ? "" : u.get("NickName"), "FaceImg", ""));
            return Req.ok(null);
        });
        StubServer.route("RedPacket/GetWithDetailList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : userRows("capRedWithdraws", uid(req, "UserId"))) {
                if (within(String.valueOf(r.get("DrawTime")).substring(0, 10), req.param("FromTime"), req.param("EndTime"))) {
                    rows.add(0, r);
                }
            }
            return Req.ok(page(rows, req));
        });
        // A new 优点 red packet as capRedPackRule says (award, friends needed), going (Status 0).
        StubServer.route("RedPacket/GetCreatePacketShareUrl", req -> {
            Map<String, Object> rule = Store.table("capRedPackRule").get(0);
            Map<String, Object> sender = Store.find("coreUsers", "UserId", uid(req, "UserId"));
            Map<String, Object> p = Store.insert("capRedPacks", "PacketId", row("UserId", Integer.parseInt(uid(req, "UserId")), "Status", 0,
                    "CreateTime", now(), "EndTime", later(24), "AwardYouDian", rule.get("AwardYouDian"), "TotalNum", rule.get("TotalNum"),
                    "JoinNum", 1, "FailStatus", 0, "Mobile", "", "NickName", sender == null ? "" : sender.get("NickName"), "FaceImg", ""));
            return Req.ok(row("AwardTotalYouDian", rule.get("AwardYouDian"), "ShareUrl", "http://127.0.0.1/share/redpack/" + p.get("PacketId"),
                    "FaceImg", "", "PacketId", String.valueOf(p.get("PacketId"))));
        });
        StubServer.route("RedPacket/GetMyRedPacket", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : userRows("capRedPacks", uid(req, "UserId"))) {
                String st = req.param("Status", "3");
                if (st.isEmpty() || "3".equals(st) || same(r.get("Status"), st)) {
                    rows.add(r);
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("MillionTelephoneCharge/GetGoodsList", req -> Req.ok(page(Store.table("capSignInGoods"), req)));
        // The user's latest withdrawal of the kind asked: Type 6 the welfare fund, 12 the cash red packets.
        StubServer.route("Common/GetWithDrawTips", req -> {
            String type = req.param("Type", "");
            List<Map<String, Object>> all = userRows("6".equals(type) ? "newmainWithdrawals" : "12".equals(type) ? "capRedWithdraws" : WITHDRAWALS,
                    uid(req, "UserId"));
            Map<String, Object> last = all.isEmpty() ? null : all.get(all.size() - 1);
            return last == null ? Req.fail("暂无提现") : Req.ok(row("FaceImg", "",
                    "WithDrawAmount", num(last.containsKey("Amount") ? last.get("Amount") : last.get("WithDrawMoney")),
                    "SecondsAgo", secondsSince(String.valueOf(last.containsKey("DrawTime") ? last.get("DrawTime") : last.get("CreateTime")))));
        });

        StubServer.route("ShowExcellentFactory/FuliJinIndex", req -> {
            Map<String, Object> w = Store.find("capWelfare", "UserId", uid(req, "UserId"));
            if (w == null) {
                return Req.fail("暂无福利金");
            }
            List<Map<String, Object>> top = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> r : Store.table("capWelfare")) {
                total += num(r.get("YesterDayFuliJin"));
                top.add(row("SortNo", 0, "FuliJin", num(r.get("YesterDayFuliJin")), "UserId", Integer.parseInt(String.valueOf(r.get("UserId"))),
                        "NickName", r.get("NickName"), "FaceImg", ""));
            }
            top.sort((a, b) -> Double.compare(num(b.get("FuliJin")), num(a.get("FuliJin"))));
            Map<String, Object> mine = null;
            for (int i = 0; i < top.size(); i++) {
                top.get(i).put("SortNo", i + 1);
                if (same(top.get(i).get("UserId"), w.get("UserId"))) {
                    mine = new java.util.LinkedHashMap<>(top.get(i));
                    mine.put("SortNo", String.valueOf(i + 1));
                }
            }
            // the user's own wealth: the welfare fund left and the stock fund (balance) the user holds
            double my = fuliLeft(uid(req, "UserId")), stock = balance(uid(req, "UserId"));
            double lastDay = 0; // yesterday's rows of the user's welfare log
            for (Map<String, Object> r : userRows("capWelfareLog", uid(req, "UserId"))) {
                lastDay += String.valueOf(r.get("CreateTime")).startsWith(yesterday()) ? num(r.get("FuLiJin")) : 0;
            }
            return Req.ok(row("TotalWealth", CateringRoutes.round(my + stock), "YesterDayFuliJin", CateringRoutes.round(lastDay),
                    "ExpireDays", "30", "SelfTunHuoJin", String.format("%.2f", stock), "IncrementTunHuoJin", "0",
                    "DividendIndex", num(w.get("DividendIndex")), "MyFuliJin", my, "TotalFuLiJin", CateringRoutes.round(total),
                    "YesterDayMyRecord", mine, "YesterDayTopList", top));
        });
        StubServer.route("ShowExcellentFactory/GetFuliJinList", req -> {
            List<Map<String, Object>> rows = userRows("capWelfareLog", uid(req, "UserId"));
            double sum = 0;
            for (Map<String, Object> r : rows) {
                sum += num(r.get("FuLiJin"));
            }
            return Req.ok(row("TotalFuliJin", CateringRoutes.round(sum), "List", page(rows, req)));
        });

        StubServer.route("TelephoneChargeCenter/Index", req -> {
            Map<String, Object> u = Store.find("coreUsers", "UserId", uid(req, "UserId"));
            return Req.ok(row("Mobile", u == null ? "" : u.get("Mobile"), "TeJiaJingXuanImage", "", "BaoQiangImage", "",
                    "HuafeiList", Store.table("capPhoneTiers"), "GoodsList", new ArrayList<>()));
        });
        // Charge records are the phone-bill orders the order module keeps (OrderType 10), newest first.
        StubServer.route("TelephoneChargeCenter/GetChargeRecord", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : userRows("orderOrders", uid(req, "UserId"))) {
                if (same(o.get("OrderType"), 10)) {
                    rows.add(0, row("Month", Integer.parseInt(String.valueOf(o.get("CreateTime")).substring(5, 7)), "Remark", o.get("FaceValue") + "元话费",
                            "CreateTime", o.get("CreateTime"), "OrderStatus", (int) num(o.get("OrderStatus")), "mobile", o.get("Mobile"),
                            "OrderAmount", num(o.get("OrderAmount")), "LogoUrl", "", "OrderNo", o.get("OrderNO")));
                }
            }
            return Req.ok(page(rows, req));
        });
        // Welfare-fund transfers are the ones newmain's transfer route keeps (Type 1 to 优点, 2 to the stock fund).
        StubServer.route("ShowExcellentFactory/GetFuliJinWithDrawDetail", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : userRows("newmainWithdrawals", uid(req, "UserId"))) {
                rows.add(0, row("CreateTime", w.get("CreateTime"), "DrawMoney", num(w.get("Amount")),
                        "WithDrawType", "1".equals(w.get("Type")) ? "转优点" : "转囤货金", "Status", "1"));
            }
            return Req.ok(page(rows, req));
        });
        registerRedPacks();
    }

    /** A phone top-up tier (capPhoneTiers) as the order module's charge orders read a product, or null. */
    static Map<String, Object> phoneTier(String skuId) {
        Map<String, Object> t = Store.find("capPhoneTiers", "Skuid", skuId);
        return t == null ? null : row("Skuid", skuId, "FaceValue", String.valueOf(t.get("SpecShowName")).replace("元", ""), "Price", t.get("price"));
    }

    /**
     * Cashback (返现) lists: the user's capRebates by IsSettle, and the goods shown beside them
     * (capYoutaoGoods); 优点 red packets (capRedPacks): one is open once JoinNum reaches TotalNum,
     * and opening it (RedPacketSuccess) receives its award once.
     */
    private static void registerRedPacks() {
        StubServer.route("CashBack/GetCashBackList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : userRows("capRebates", uid(req, "UserId"))) {
                if (same(r.get("IsSettle"), req.param("IsSettle", "1"))) {
                    Map<String, Object> c = new java.util.LinkedHashMap<>(r);
                    c.put("FanLiTime", String.valueOf(r.get("TKCreateTime")).replace(' ', 'T'));
                    rows.add(c);
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("CashBack/GeYouTaoGoodsList", req -> Req.ok(page(Store.table("capYoutaoGoods"), req)));
        StubServer.route("RedPacket/GetRedPacketSuccessGoodsList", req -> Req.ok(page(Store.table("capYoutaoGoods"), req)));
        // The home entry: the user's latest red packet not yet received; without one, the user's
        // unpaid face-to-face order (the order module's orderSpreadOrders) is handed on.
        StubServer.route("RedPacket/GetNoRecieveHongBaoIds", req -> {
            Map<String, Object> packet = null, unpaid = null;
            for (Map<String, Object> r : userRows("capRedPacks", uid(req, "UserId"))) {
                packet = Boolean.TRUE.equals(r.get("Received")) ? packet : r;
            }
            for (Map<String, Object> o : userRows("orderSpreadOrders", uid(req, "UserId"))) {
                unpaid = num(o.get("IsPayed")) == 0 ? o : unpaid;
            }
            return Req.ok(row("RederectType", 2, "PacketId", packet == null ? 0 : (int) num(packet.get("PacketId")),
                    "IsOpen", packet != null && opened(packet), "SpreadPacketId", 0, "SpreadPacketAmount", "0",
                    "SpreadNoPayOrderNo", unpaid == null ? "" : unpaid.get("OrderNo")));
        });
        StubServer.route("RedPacket/GetRedPacketDetail", req -> {
            Map<String, Object> p = Store.find("capRedPacks", "PacketId", req.param("PacketId"));
            if (p == null) {
                return Req.fail("红包不存在");
            }
            Map<String, Object> owner = Store.find("coreUsers", "UserId", p.get("UserId"));
            List<Map<String, Object>> joined = new ArrayList<>();
            for (int i = 0; i < (int) num(p.get("JoinNum")); i++) {
                joined.add(row("Amount", 0, "Mobile", i == 0 && owner != null ? owner.get("Mobile") : "", "IsLeader", i == 0,
                        "UserId", i == 0 ? (int) num(p.get("UserId")) : 0, "NickName", i == 0 && owner != null ? owner.get("NickName") : "好友" + i, "FaceImg", ""));
            }
            return Req.ok(row("RedPacketInfo", row("EndTime", p.get("EndTime"), "TotalNum", (int) num(p.get("TotalNum")),
                    "RemainNum", (int) (num(p.get("TotalNum")) - num(p.get("JoinNum")))), "joinUserList", joined));
        });
        StubServer.route("RedPacket/GetJoinPacketShareUrl", req -> {
            Map<String, Object> p = Store.find("capRedPacks", "PacketId", req.param("PacketId"));
            return p == null ? Req.fail("红包不存在") : Req.ok(row("AwardTotalYouDian", Boolean.TRUE.equals(p.get("Received")) ? p.get("AwardYouDian") : "0",
                    "ShareUrl", "http://127.0.0.1/share/redpack/" + p.get("PacketId"), "FaceImg", "", "PacketId", String.valueOf(p.get("PacketId"))));
        });
        StubServer.route("RedPacket/RedPacketSuccess", req -> {
            Map<String, Object> p = Store.find("capRedPacks", "PacketId", req.param("PacketId"));
            if (p == null || !same(p.get("UserId"), uid(req, "UserId")) || !opened(p)) {
                return Req.fail("红包还未拆开");
            }
            p.put("Received", true);
            return Req.ok(row("AwardMoney", String.valueOf(p.get("AwardYouDian"))));
        });
        // A cash packet's share card: the user's sign-in rewards and what is left of them.
        StubServer.route("RedPacket/GetCashPacketShareUrl", req -> {
            Map<String, Object> u = Store.find("coreUsers", "UserId", uid(req, "UserId"));
            double all = 0;
            for (Map<String, Object> r : userRows("capSignIns", uid(req, "UserId"))) {
                all += num(r.get("Reward"));
            }
            return u == null ? Req.fail("用户不存在") : Req.ok(row("FaceImg", "", "NickName", u.get("NickName"), "HongbaoAmount", String.format("%.2f", all),
                    "ShouyiAmount", String.format("%.2f", cashLeft(uid(req, "UserId"))), "ShareUrl", "http://127.0.0.1/share/cash/" + req.param("PacketId")));
        });
    }

    private static boolean opened(Map<String, Object> packet) {
        return num(packet.get("JoinNum")) >= num(packet.get("TotalNum"));
    }

    private static double cashLeft(String userId) {
        double left = 0;
        for (Map<String, Object> r : userRows("capSignIns", userId)) {
            left += num(r.get("Reward"));
        }
        for (Map<String, Object> r : userRows("capRedWithdraws", userId)) {
            left -= num(r.get("Amount"));
        }
        return CateringRoutes.round(left);
    }

    /** The user a request is about: the id field, or when it is empty the user of the token. */
    private static String uid(Req req, String key) {
        String id = req.param(key, "");
        if (id.isEmpty() || "null".equals(id)) {
            Map<String, Object> u = Store.find("coreUsers", "token", req.param("token"));
            id = u == null ? "" : String.valueOf(u.get("UserId"));
        }
        return id;
    }

    private static Map<String, Object> account(String userId) {
        Map<String, Object> a = Store.find(ACCOUNTS, "UserId", userId);
        return a != null ? a : row("UserId", userId, "Balance", 0);
    }

    // The user's funds, one of each, that every module's routes read and change through these: the stock
    // fund (囤货金), the spread commission (推广金) and the points (金开积分) on the wallet's account
    // (capAccounts "Balance" and "SpreadAmount", less their withdrawals, and "JKIntegral"), 优点 on the user (coreUsers "Integral", with the
    // newmain module's sign-in rewards; see NewmainRoutes.points).

    /** The stock fund the user can spend. */
    public static double balance(String userId) {
        return CateringRoutes.round(num(account(userId).get("Balance")) - withdrawn(userId, "1"));
    }

    /** Takes amount off the stock fund (a negative amount gives it back); false, changing nothing, past what is there. */
    public static synchronized boolean takeBalance(String userId, double amount) {
        return takeMoney(userId, amount, balance(userId), "Balance");
    }

    /** The spread commission (推广金) the user can spend: the account's SpreadAmount less its withdrawals (c2). */
    public static double spread(String userId) {
        return CateringRoutes.round(num(account(userId).get("SpreadAmount")) - withdrawn(userId, "c2"));
    }

    /** Takes amount off the spread commission (and what My/GetMyComission counts of it); false, changing nothing, past what is there. */
    public static synchronized boolean takeSpread(String userId, double amount) {
        return takeMoney(userId, amount, spread(userId), "SpreadAmount", "EnableSpreadCommission");
    }

    /** The user's red-packet money (the account's RedPacketAmount). */
    public static double redPacket(String userId) {
        return num(account(userId).get("RedPacketAmount"));
    }

    /** Takes amount off the red-packet money; false, changing nothing, past what is there. */
    public static synchronized boolean takeRedPacket(String userId, double amount) {
        return takeMoney(userId, amount, redPacket(userId), "RedPacketAmount");
    }

    /** Takes amount off the account's fields of one fund, of which the user holds held; false, changing nothing, past that. */
    private static synchronized boolean takeMoney(String userId, double amount, double held, String... keys) {
        if (amount == 0 || amount > held + 1e-9) {
            return amount == 0;
        }
        Map<String, Object> a = ownAccount(userId);
        for (String key : keys) {
            a.put(key, java.math.BigDecimal.valueOf(num(a.get(key))).subtract(java.math.BigDecimal.valueOf(amount))
                    .setScale(2, java.math.RoundingMode.HALF_UP).doubleValue());
        }
        return true;
    }

    /** The user's 优点. */
    public static long youDian(String userId) {
        return NewmainRoutes.points(userId);
    }

    /** Takes n 优点 off (a negative n gives them back); false, changing nothing, past what the user holds. */
    public static synchronized boolean takeYouDian(String userId, long n) {
        Map<String, Object> u = Store.find("coreUsers", "UserId", userId);
        if (n == 0) {
            return true;
        }
        if (u == null || n > youDian(userId)) {
            return false;
        }
        u.put("Integral", (long) num(u.get("Integral")) - n);
        return true;
    }

    /** Credits n 优点 a paid order earned, with a row (消费, IntegralType 6) in the user's 优点 log (My/GetKuBiLog). */
    static synchronized void earnYouDian(String userId, long n, String orderNo) {
        if (n > 0 && takeYouDian(userId, -n)) {
            String time = now();
            Store.table("capYouDianLog").add(row("UserId", userId, "IntegralType", 6, "IntegralNum", n, "CreateTime", time.replace('T', ' '),
                    "IntegralTypeName", "消费", "Month", String.valueOf(Integer.parseInt(time.substring(5, 7))), "OrderNo", orderNo));
        }
    }

    /** The user's points (金开积分). */
    public static long jkIntegral(String userId) {
        return (long) num(account(userId).get("JKIntegral"));
    }

    /** Takes n points off (a negative n gives them back); false, changing nothing, past what the user holds. */
    public static synchronized boolean takeJkIntegral(String userId, long n) {
        if (n == 0 || n > jkIntegral(userId)) {
            return n == 0;
        }
        Map<String, Object> a = ownAccount(userId);
        a.put("JKIntegral", (long) num(a.get("JKIntegral")) - n);
        return true;
    }

    /** The user's account row, added (empty) when the user has none yet. */
    private static Map<String, Object> ownAccount(String userId) {
        Map<String, Object> a = Store.find(ACCOUNTS, "UserId", userId);
        if (a == null) {
            a = row("UserId", userId, "Balance", 0, "JKIntegral", 0);
            Store.table(ACCOUNTS).add(a);
        }
        return a;
    }

    private static List<Map<String, Object>> userRows(String table, String userId) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : Store.table(table)) {
            if (same(r.get("UserId"), userId)) {
                rows.add(r);
            }
        }
        return rows;
    }

    private static List<Map<String, Object>> flows(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        String key = req.param("KeyWords", "");
        for (Map<String, Object> f : userRows(FLOWS, uid(req, "UserId"))) {
            String day = String.valueOf(f.get("CreateTime")).split("[T ]")[0];
            boolean typed = req.intParam("Type", 0) == 0 || same(f.get("Type"), req.param("Type"));
            boolean dated = within(day, req.param("StartDate"), req.param("EndDate"));
            boolean found = key.isEmpty() || String.valueOf(f.get("OrderNo")).contains(key)
                    || String.valueOf(f.get("MoneyTypeName")).contains(key);
            if (typed && dated && found) {
                rows.add(f);
            }
        }
        return rows;
    }

    /** Whether day (yyyy-MM-dd) lies within from..to, given as yyyy-M-d; a missing bound is open. */
    private static boolean within(String day, String from, String to) {
        return (from == null || from.isEmpty() || key(day) >= key(from)) && (to == null || to.isEmpty() || key(day) <= key(to));
    }

    /** Whether day (yyyy-MM-dd) is within the last week (period "1") or month ("2"); any other period takes every day. */
    private static boolean recent(String day, String period) {
        int days = "1".equals(period) ? 7 : "2".equals(period) ? 30 : -1;
        return days < 0 || day.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - days * 86_400_000L))) >= 0;
    }

    private static int key(String date) {
        String[] p = date.split("-");
        return Integer.parseInt(p[0]) * 10000 + Integer.parseInt(p[1]) * 100 + Integer.parseInt(p[2].trim());
    }

    private static Map<String, Object> recharge(Req req, String channel) {
        return Store.insert(RECHARGES, "RechargeId", row("UserId", uid(req, "UserId"), "PayNo", "R" + System.nanoTime(),
                "PayName", channel, "Money", num(req.param("Amount")), "PayState", 0, "PayTime", now(), "CallBackTime", "",
                "Month", new SimpleDateFormat("M").format(new Date())));
    }

    /** The welfare fund less what the user transferred out of it (newmain's transfers). */
    static double fuliLeft(String userId) {
        double left = num(account(userId).get("FuliAmount"));
        for (Map<String, Object> w : userRows("newmainWithdrawals", userId)) {
            left -= num(w.get("Amount"));
        }
        return CateringRoutes.round(left);
    }

    /** The user's rebates (capRebates RebateFee) of the TXStatus given, or all of them for null. */
    private static double rebates(String userId, Object status) {
        double sum = 0;
        for (Map<String, Object> r : userRows("capRebates", userId)) {
            sum += status == null || same(r.get("TXStatus"), status) ? num(r.get("RebateFee")) : 0;
        }
        return CateringRoutes.round(sum);
    }

    /** The user's bee and spread commissions (capBeeCommissions, capSpreadCommissions) of the days starting with day. */
    private static double commission(String userId, String day) {
        double sum = 0;
        for (Map<String, Object> c : userRows("capBeeCommissions", userId)) {
            sum += String.valueOf(c.get("SettleTime")).startsWith(day) ? num(c.get("CommissonAmount")) : 0;
        }
        for (Map<String, Object> c : userRows("capSpreadCommissions", userId)) {
            sum += String.valueOf(c.get("CreateTime")).startsWith(day) ? num(c.get("SpreadCommition")) : 0;
        }
        return CateringRoutes.round(sum);
    }

    private static String yesterday() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86_400_000L));
    }

    static double withdrawn(String userId, String kind) {
        double sum = 0;
        for (Map<String, Object> w : userRows(WITHDRAWALS, userId)) {
            if (kind.equals(w.get("Kind"))) {
                sum += num(w.get("WithDrawMoney"));
            }
        }
        return CateringRoutes.round(sum);
    }

    private static double num(Object o) {
        try {
            return o == null ? 0 : Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    /** Seconds from a time as now() writes it ("yyyy-MM-dd'T'HH:mm:ss", or with a space) until now. */
    private static long secondsSince(String time) {
        try {
            Date at = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(time.replace(' ', 'T'));
            return Math.max(0, (new Date().getTime() - at.getTime()) / 1000);
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static String later(int hours) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() + hours * 3600_000L));
    }
}
