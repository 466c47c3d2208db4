/*
 * Stand-in server routes of the order module: the shopping cart, checkout (settlement, points,
 * submitting an order), the user's orders and their actions, delivery addresses and the payment
 * calls. Cart lines, addresses and orders the app posts are kept in Store (keys order*) and
 * returned by later calls. Payment stand-ins answer "not paid": no order is ever marked paid here
 * unless a test sets its PayStatus itself. (Adding and editing addresses: MyRoutes, same table.)
 */
package com.obdenix.uubaoku.stubserver.routes;

import static com.obdenix.uubaoku.stubserver.routes.GoodsRoutes.page;
import static com.obdenix.uubaoku.stubserver.routes.GoodsRoutes.row;
import static com.obdenix.uubaoku.stubserver.routes.GoodsRoutes.same;

import com.obdenix.uubaoku.stubserver.Store;
import com.obdenix.uubaoku.stubserver.StubServer;
import com.obdenix.uubaoku.stubserver.StubServer.Req;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OrderRoutes {
    static final String CART = "orderCart";
    static final String ORDERS = "orderOrders";
    static final String ADDRESSES = "orderAddresses";
    static final String REFUNDS = "orderRefunds";
    static final String SPREAD = "orderSpreadOrders";
    /** Hours an unpaid order waits for its payment. */
    static final int PAY_HOURS = 24;
    /** The share of an order's amount that 优点 may pay. */
    static final double YOUDIAN_PERCENT = 0.1;
    /** The 优点 a yuan of stock fund earns when a cart's check-out is paid with it (CartOrderActivity states so). */
    static final int YOUDIAN_EARNED = 5;

    private OrderRoutes() {
    }

    @SuppressWarnings("unchecked")
    public static void register() {
        // cart
        StubServer.route("V2/Cart/AddToCart", req -> {
            String user = user(req);
            Map<String, Object> g = GoodsRoutes.bySku(req.param("Skuid"));
            if (g == null) {
                return Req.fail("商品不存在");
            }
            int count = Math.max(1, req.intParam("Count", 1));
            Map<String, Object> line = line(user, req.param("Skuid"));
            if (line == null) {
                Store.insert(CART, "CartId", row("UserId", user, "GoodsID", g.get("GoodsId"), "SKUID", req.param("Skuid"),
                        "CartNum", count, "IsSelected", true));
            } else {
                line.put("CartNum", num(line.get("CartNum")) + count);
            }
            return Req.ok(cart(user));
        });
        StubServer.route("V2/Cart/CartList", req -> Req.ok(cart(user(req))));
        StubServer.route("V2/Cart/SelectedCart", req -> {
            Map<String, Object> line = Store.find(CART, "CartId", req.param("CartId"));
            if (line == null) {
                return Req.fail("购物车里没有这件商品");
            }
            line.put("IsSelected", "1".equals(req.param("SelectedType")));
            return Req.ok(cart(user(req)));
        });
        StubServer.route("V2/Cart/SelectedAllCart", req -> {
            for (Map<String, Object> line : lines(user(req))) {
                line.put("IsSelected", "1".equals(req.param("SelectedType")));
            }
            return Req.ok(cart(user(req)));
        });
        StubServer.route("V2/Cart/ChangeCartNum", req -> {
            Map<String, Object> line = Store.find(CART, "CartId", req.param("CartId"));
            int n = req.intParam("Num", 0);
            if (line == null) {
                return Req.fail("购物车里没有这件商品");
            }
            if (n < 1) {
                return Req.fail("该宝贝不能减少了呦~");
            }
            if (n > stock(GoodsRoutes.bySku(String.valueOf(line.get("SKUID"))))) {
                return Req.fail("库存不足");
            }
            line.put("CartNum", n);
            return Req.ok(cart(user(req)));
        });
        StubServer.route("V2/Cart/DeleteCart", req -> {
            for (String id : req.param("CartID", "").split(",")) {
                Store.remove(CART, "CartId", id.trim());
            }
            return Req.ok(cart(user(req)));
        });
        StubServer.route("V2/Cart/ModifyCartSkuid", req -> {
            Map<String, Object> line = Store.find(CART, "CartId", req.param("CartId"));
            if (line == null || GoodsRoutes.bySku(req.param("NewSkuid")) == null) {
                return Req.fail("规格不存在");
            }
            line.put("SKUID", req.param("NewSkuid"));
            line.put("CartNum", Math.max(1, req.intParam("GoodsNum", 1)));
            return Req.ok(cart(user(req)));
        });
        StubServer.route("Goods/GuessYourLikeForShoppingCart", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> g : Store.table(GoodsRoutes.GOODS)) {
                Map<String, Object> sku = sku(g);
                rows.add(row("GoodsId", g.get("GoodsId"), "GoodsName", g.get("GoodsName"), "GoodsTitle", g.get("GoodsTitle"),
                        "GoodsSaleNum", String.valueOf(GoodsRoutes.sold(g.get("GoodsId"))), "MemberPrice", money(sku.get("MemberPrice")), "BuyPrice", money(sku.get("BuyPrice")),
                        "MarketPrice", money(sku.get("MarketPrice")), "Url", "", "Images", g.get("Images")));
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("Cart/GetMonthAgoGoodsList", req -> Req.ok(new ArrayList<>()));

        // addresses
        StubServer.route("My/GetAddressList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : Store.table(ADDRESSES)) {
                if (same(a.get("UserId"), user(req))) {
                    rows.add(a);
                }
            }
            return Req.ok(rows);
        });

        // checkout
        StubServer.route("V2/Order/CreateOrder", req -> {
            List<Map<String, Object>> chosen = selected(user(req), req.param("SelctCardIds"));
            if (chosen.isEmpty()) {
                return Req.fail("请选择要结算的商品");
            }
            return Req.ok(settlement(user(req), chosen));
        });
        // the 优点 an order of OrderAmount may take: the user's, up to YOUDIAN_PERCENT of the amount (100 优点 a yuan)
        StubServer.route("User/GetCanUseMaxIntegral", req -> Req.ok(row("MaxYouDian", maxYouDian(user(req), num(req.param("OrderAmount"))),
                "YouDianUsePercent", YOUDIAN_PERCENT)));
        StubServer.route("Order/ReferBill", req -> {
            String user = user(req);
            List<Map<String, Object>> chosen = selected(user, req.param("CartIds"));
            if (chosen.isEmpty()) {
                return Req.fail("请选择要结算的商品");
            }
            Map<String, Object> address = Store.find(ADDRESSES, "AddressId", req.param("AddressID"));
            if (address == null) {
                return Req.fail("请选择收货地址");
            }
            Map<String, Object> order = order(user, chosen, address, req.param("Remark", ""));
            order.put("NRenXuanReduce", nYuanReduce(chosen));
            String refused = pay(req, order, (BigDecimal) order.get("GoodsAmount"));
            if (refused != null) {
                Store.remove(ORDERS, "OrderId", order.get("OrderId"));
                return Req.fail(refused);
            }
            for (Map<String, Object> line : chosen) {
                Store.remove(CART, "CartId", line.get("CartId"));
            }
            // paid with the stock fund and nothing online: the 优点 the check-out said the user would collect
            if (num(order.get("PayStatus")) == 1 && num(order.get("PayBalance")) > 0) {
                CapitalaccountRoutes.earnYouDian(user, new BigDecimal(str(order.get("PayBalance")))
                        .multiply(BigDecimal.valueOf(YOUDIAN_EARNED)).longValue(), str(order.get("OrderNO")));
            }
            return Req.ok(order);
        });

        // my orders
        // the coupon-rule texts the checkout screens show under their coupon list: none here
        StubServer.route("My/GetCouponRules", req -> Req.ok(new ArrayList<>()));
        StubServer.route("My/GetOrderList", req -> {
            String statu = req.param("Statu", "0");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : Store.table(ORDERS)) {
                if (same(o.get("UserId"), user(req)) && inState(o, statu)) {
                    rows.add(listRow(o));
                }
            }
            return Req.ok(page(rows, req));
        });
        // AutoCloseTime: the seconds left of the hours to pay (NoPayRemainHours) since the order was made; IsComment
        // as "1"/"0", which both the order screens (a boolean) and the review screen (text) read
        StubServer.route("My/GetOrderDetail", req -> {
            Map<String, Object> o = Store.find(ORDERS, "OrderNO", req.param("OrderNo"));
            if (o == null) {
                return Req.fail("订单不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>(o);
            d.put("IsComment", Boolean.TRUE.equals(o.get("IsComment")) ? "1" : "0");
            d.put("AutoCloseTime", Math.max(0, (created(o) + PAY_HOURS * 3600_000L - System.currentTimeMillis()) / 1000));
            return Req.ok(d);
        });
        StubServer.route("My/CancelOrder", req -> {
            Map<String, Object> o = own(req);
            if (o == null || num(o.get("PayStatus")) != 0) {
                return Req.fail("该订单不能取消");
            }
            o.put("OrderStatus", 2);
            o.put("CancelReason", req.param("CancelReason", ""));
            giveBack(o);
            return Req.ok("");
        });
        StubServer.route("My/DeleteOrder", req -> {
            Map<String, Object> o = own(req);
            if (o == null) {
                return Req.fail("订单不存在");
            }
            Store.remove(ORDERS, "OrderNO", o.get("OrderNO"));
            return Req.ok("");
        });
        StubServer.route("My/FinishOrder", req -> {
            Map<String, Object> o = own(req);
            if (o == null || num(o.get("ShippingStatus")) != 1) {
                return Req.fail("该订单还未发货");
            }
            o.put("ShippingStatus", 2);
            return Req.ok("");
        });
        // A reminder to ship is kept with the order (its time, as the seller would see it).
        StubServer.route("My/RemindSend", req -> {
            Map<String, Object> o = own(req);
            if (o == null) {
                return Req.fail("订单不存在");
            }
            o.put("RemindTime", GoodsRoutes.now());
            return Req.ok("");
        });
        StubServer.route("My/NoPayRemainHours", req -> Req.ok(row("PayTips", "请尽快完成支付", "Hours", String.valueOf(PAY_HOURS))));

        // delivery: ShippingCode/ShippingName are set when an order is shipped (no seller side here)
        StubServer.route("My/GetLogistics", req -> {
            Map<String, Object> o = Store.find(ORDERS, "OrderNO", req.param("OrderNo"));
            if (o == null) {
                return Req.fail("订单不存在");
            }
            boolean shipped = num(o.get("ShippingStatus")) >= 1;
            List<Object> steps = new ArrayList<>();
            if (shipped) {
                steps.add(row("time", str(o.get("ShippingTime")), "status", "已发货", "Time", str(o.get("ShippingTime")), "Msg", "已发货"));
            }
            if (req.param("UserID") != null) { // LogisticsItem shape (ApiService)
                return Req.ok(row("ShippingCode", str(o.get("ShippingCode")), "ShippingName", str(o.get("ShippingName")),
                        "GoodsImage", "", "Logistics", shipped ? row("result", row("deliverystatus",
                                num(o.get("ShippingStatus")) >= 2 ? "3" : "1", "list", steps)) : null));
            }
            return Req.ok(row("ShippingCode", str(o.get("ShippingCode")), "ShippingName", str(o.get("ShippingName")),
                    "LogisticsLogo", "", "Logistics", steps));
        });

        // refunds and returns (退款/退货)
        StubServer.route("OrderRefound/GetRefundGoods", req -> {
            Map<String, Object> o = Store.find(ORDERS, "OrderNO", req.param("OrderNo"));
            Map<String, Object> g = o == null ? null : orderGoods(o, req.param("Skuid"));
            if (g == null) {
                return Req.fail("订单商品不存在");
            }
            double amount = BigDecimal.valueOf(num(g.get("StrikePrice"))).multiply(BigDecimal.valueOf(num(g.get("GoodsNum")))).doubleValue();
            return Req.ok(row("GoodsAmount", amount, "MaxReturnAmount", amount, "IsCanReturnShippingFee", false,
                    "ShipFee", num(o.get("ShippingFee")), "IsFull", false, "IsNYuan", false,
                    "GoodsList", new ArrayList<>(Arrays.asList(refundGoods(g)))));
        });
        StubServer.route("OrderRefound/RefoundApply", req -> {
            Map<String, Object> o = Store.find(ORDERS, "OrderNO", req.param("OrderNO"));
            Map<String, Object> g = o == null ? null : orderGoods(o, req.param("SKUID"));
            if (g == null) {
                return Req.fail("订单商品不存在");
            }
            if (num(o.get("PayStatus")) != 1) {
                return Req.fail("订单未支付，不能申请退款");
            }
            double max = BigDecimal.valueOf(num(g.get("StrikePrice"))).multiply(BigDecimal.valueOf(num(g.get("GoodsNum")))).doubleValue();
            double money = num(req.param("GoodsAmount")); // the amount the user asks back (RefundMoney holds the goods amount)
            if (money <= 0 || money > max) {
                return Req.fail("退款金额不正确");
            }
            boolean goodsBack = "1".equals(req.param("RefoundType")); // RefundType: 0 refund, 1 return
            Map<String, Object> r = Store.find(REFUNDS, "RefundId", req.param("RefundId"));
            if (r == null) {
                r = Store.insert(REFUNDS, "RefundId", row("UserId", user(req), "OrderNO", o.get("OrderNO"),
                        "SKUID", req.param("SKUID"), "XiukeId", str(o.get("XiukeId")), "GoodsID", str(g.get("GoodsId")),
                        "ApplyTime", GoodsRoutes.now(), "GoodsList", new ArrayList<>(Arrays.asList(refundGoods(g)))));
            }
            r.put("RefoundId", str(r.get("RefundId")));
            r.put("RefundType", req.param("RefoundType"));
            r.put("Status", goodsBack ? "4" : "1");
            r.put("RefundReason", req.param("RefoundReason", ""));
            r.put("RefundMoney", str(money));
            r.put("Explanation", req.param("Explanation", ""));
            r.put("ProofImageUrl", req.param("ProofImageUrl", ""));
            g.put("Status", goodsBack ? 4 : 1);
            g.put("RefundId", r.get("RefundId"));
            return Req.ok(refund(r));
        });
        StubServer.route("OrderRefound/GetRefoundDetail", req -> {
            Map<String, Object> r = ownRefund(req);
            return r == null ? Req.fail("退款申请不存在") : Req.ok(refund(r));
        });
        StubServer.route("OrderRefound/RefoundCancel", req -> {
            Map<String, Object> r = ownRefund(req);
            if (r == null || !("1".equals(r.get("Status")) || "4".equals(r.get("Status")))) {
                return Req.fail("该申请不能撤销");
            }
            r.put("Status", "-1");
            Map<String, Object> o = Store.find(ORDERS, "OrderNO", r.get("OrderNO"));
            Map<String, Object> g = o == null ? null : orderGoods(o, str(r.get("SKUID")));
            if (g != null) { // the line no longer has a refund under way
                g.put("Status", 0);
            }
            return Req.ok(refund(r));
        });
        StubServer.route("OrderRefound/GetExpressName", req -> Req.ok(Arrays.asList("顺丰速运", "中通快递", "圆通速递", "韵达快递")));
        StubServer.route("OrderRefound/AddLogisticInfo", req -> {
            Map<String, Object> r = ownRefund(req);
            if (r == null || !"5".equals(r.get("Status"))) {
                return Req.fail("商家同意退货后才能填写物流");
            }
            if (req.param("ExpressName", "").isEmpty() || req.param("ExpressNumber", "").isEmpty()) {
                return Req.fail("请填写物流公司和单号");
            }
            r.put("ExpressName", req.param("ExpressName"));
            r.put("ExpressNumber", req.param("ExpressNumber"));
            r.put("ExpressExplanation", req.param("ExpressExplanation", ""));
            r.put("WLProofImageUrl", req.param("WLProofImageUrl", ""));
            r.put("Status", "7");
            return Req.ok(refund(r));
        });
        StubServer.route("my/GetRefoundOrderList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> r : Store.table(REFUNDS)) {
                if (same(r.get("UserId"), user(req))) {
                    rows.add(row("RefoundId", str(r.get("RefundId")), "Status", r.get("Status"), "OrderNO", r.get("OrderNO"),
                            "GoodsTotalMoney", num(r.get("RefundMoney")), "RefundMoney", num(r.get("RefundMoney")),
                            "OrderType", "0", "RefundReason", r.get("RefundReason"), "GoodsList", r.get("GoodsList")));
                }
            }
            return Req.ok(page(rows, req));
        });

        // the signed-in account's funds (UUUser), found by the token the app signs its calls with
        StubServer.route("UserInfo/GetUserPayInfo", req -> {
            Map<String, Object> u = req.param("token") == null ? null : Store.find("coreUsers", "token", req.param("token"));
            if (u == null) {
                return Req.fail("请先登录");
            }
            return Req.ok(row("UserId", u.get("UserId"), "Mobile", u.get("Mobile"), "NickName", u.get("NickName"),
                    "FaceImg", u.get("FaceImg"), "Balance", CapitalaccountRoutes.balance(str(u.get("UserId"))),
                    "Integral", CapitalaccountRoutes.youDian(str(u.get("UserId"))),
                    "IsSetPayPassword", (int) num(u.get("IsSetPayPassword")), "AutoBuyNoPwd", (int) num(u.get("AutoBuyNoPwd"))));
        });
        StubServer.route("Goods/GetPostage", req -> Req.ok(0f));

        // overseas goods (海外购): tax is the goods' TaxRate share of the amount
        StubServer.route("Order/HaiWaiOrderSettle", req -> {
            Map<String, Object> g = GoodsRoutes.bySku(req.param("SkuId"));
            if (g == null) {
                return Req.fail("商品不存在");
            }
            Map<String, Object> sku = sku(g);
            int n = Math.max(1, Math.min(req.intParam("Num", 1), (int) stock(g)));
            BigDecimal amount = price(sku).multiply(BigDecimal.valueOf(n));
            List<Object> addresses = new ArrayList<>();
            String token = req.param("token");
            Map<String, Object> account = token == null ? null : Store.find("coreUsers", "token", token);
            for (Map<String, Object> a : Store.table(ADDRESSES)) {
                if (account != null && same(a.get("UserId"), account.get("UserId"))) {
                    addresses.add(a);
                }
            }
            return Req.ok(row("GoodsImage", g.get("ImageUrl"), "GoodsId", (int) num(g.get("GoodsId")), "SkuId", (int) num(sku.get("SKUID")),
                    "GoodsName", g.get("GoodsName"), "SpecShowName", sku.get("SpecShowName"), "GoodsPrice", price(sku),
                    "StockNum", stock(g), "Num", n, "Tax", tax(g, amount), "AddressList", addresses));
        });
        StubServer.route("Order/HaiWaiCreateOrder", req -> {
            Map<String, Object> g = GoodsRoutes.bySku(req.param("SkuId"));
            Map<String, Object> address = Store.find(ADDRESSES, "AddressId", req.param("AddressId"));
            if (g == null || address == null) {
                return Req.fail(g == null ? "商品不存在" : "请先添加收货地址");
            }
            int n = Math.max(1, req.intParam("Num", 1));
            if (n > stock(g)) {
                return Req.fail("库存不足");
            }
            Map<String, Object> line = row("CartId", 0, "GoodsID", g.get("GoodsId"), "SKUID", req.param("SkuId"), "CartNum", n);
            Map<String, Object> o = order(str(address.get("UserId")), Arrays.asList(line), address, req.param("Remark", ""));
            o.put("OrderType", 5);
            o.put("PayName", req.param("PayName"));
            // the tax the settle computed is paid with the goods
            BigDecimal tax = tax(g, (BigDecimal) o.get("GoodsAmount"));
            o.put("Tax", tax);
            o.put("OrderAmount", tax.add((BigDecimal) o.get("GoodsAmount")));
            o.put("PayOnLine", o.get("OrderAmount"));
            // payment parameters for the pay stand-ins, which never report it paid
            return Req.ok(row("OrderNO", o.get("OrderNO"), "ShareUrl", "", "ZFB", "stub-alipay-order",
                    "WeiXin", row("appid", "stub", "partnerid", "stub", "prepayid", "stub-" + o.get("OrderNO"), "noncestr", "stub",
                            "timestamp", "0", "package", "Sign=WXPay", "sign", "stub")));
        });

        // in-store vouchers (到店): the order holds one code per piece
        StubServer.route("Order/GetDaodianOrderSettlement", req -> {
            Map<String, Object> g = GoodsRoutes.bySku(req.param("SkuId"));
            if (g == null) {
                return Req.fail("商品不存在");
            }
            Map<String, Object> sku = sku(g);
            int n = Math.max(1, req.intParam("Num", 1));
            BigDecimal amount = price(sku).multiply(BigDecimal.valueOf(n));
            // the user's coupons for the goods' shop, the largest picked (one coupon an order)
            List<Map<String, Object>> coupons = new ArrayList<>();
            for (Map<String, Object> c : usableCoupons(user(req), str(shop(g).get("XiuKeId")), amount.doubleValue())) {
                coupons.add(couponRow(c, coupons.isEmpty()));
            }
            int reduce = coupons.isEmpty() ? 0 : (int) num(coupons.get(0).get("FaceValue"));
            BigDecimal due = amount.subtract(BigDecimal.valueOf(reduce));
            return Req.ok(row("Goods", row("GoodsId", (int) num(g.get("GoodsId")), "GoodsName", g.get("GoodsName"),
                    "GoodsImage", g.get("ImageUrl"), "Skuid", (int) num(sku.get("SKUID")), "GoodsPrice", price(sku), "GoodsNum", n,
                    "StockNum", stock(g)), "User", funds(user(req)),
                    "PayAmount", row("PayYouDian", 0, "PayBalance", 0, "PayOnLine", due, "ActualAmount", due),
                    "Coupon", row("ActualReduceAmount", reduce, "MaxReduceAmount", reduce, "SelcetedCount", coupons.isEmpty() ? 0 : 1,
                            "SelectedIds", coupons.isEmpty() ? "" : str(coupons.get(0).get("ID")),
                            "CouponModelList", coupons, "CouponRuleList", new ArrayList<>())));
        });
        StubServer.route("Order/DaoDianCreateOrder", req -> {
            Map<String, Object> g = GoodsRoutes.bySku(req.param("SkuId"));
            int n = req.intParam("Count", 0);
            if (g == null || n < 1 || n > stock(g)) {
                return Req.fail(g == null ? "商品不存在" : "购买数量有误");
            }
            if (req.param("Mobile", "").length() != 11) {
                return Req.fail("请输入正确的手机号");
            }
            Map<String, Object> line = row("CartId", 0, "GoodsID", g.get("GoodsId"), "SKUID", req.param("SkuId"), "CartNum", n);
            Map<String, Object> o = order(user(req), Arrays.asList(line),
                    row("Consignee", "", "Mobile", req.param("Mobile"), "ProvinceName", "", "CityName", "", "DistrictName", "", "Street", ""),
                    "");
            o.put("OrderType", 16);
            String refused = pay(req, o, (BigDecimal) o.get("GoodsAmount"));
            if (refused != null) {
                Store.remove(ORDERS, "OrderId", o.get("OrderId"));
                return Req.fail(refused);
            }
            List<Object> codes = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                codes.add(row("DaoDianOrderNo", o.get("OrderNO") + "-" + (i + 1), "UseStatus", 0, "ExpireTime", ""));
            }
            o.put("CodeList", codes);
            Map<String, Object> answer = new LinkedHashMap<>(o); // ShopCreateOrderBean: IsComment is a number
            answer.put("IsComment", 0);
            return Req.ok(answer);
        });
        StubServer.route("DaoDian/GetOrderDetail", req -> {
            Map<String, Object> o = Store.find(ORDERS, "OrderNO", req.param("OrderNo"));
            if (o == null || o.get("CodeList") == null) {
                return Req.fail("订单不存在");
            }
            Map<String, Object> g = ((List<Map<String, Object>>) o.get("OrderGoods")).get(0);
            Map<String, Object> shop = shop(GoodsRoutes.goods(str(g.get("GoodsId"))));
            return Req.ok(row("OrderNo", o.get("OrderNO"), "GoodsImage", g.get("ImageUrl"), "GoodsName", g.get("GoodsName"),
                    "GoodsNum", g.get("GoodsNum"), "GoodsId", (int) num(g.get("GoodsId")), "GoodsAmount", o.get("GoodsAmount"),
                    "OrderAmount", o.get("OrderAmount"), "CreateTime", o.get("CreateTime"), "ExpireTime", g.get("ExpireTime"),
                    "PayType", new String[] {"", "囤货金", "优点", "囤货金优点", "在线支付"}[payType(o)], "CodeType", 0,
                    "XiuKeImage", shop.get("LogoUrl"), "XiuKeId", (int) num(shop.get("XiuKeId")), "XiuKeName", shop.get("XiukeName"),
                    "XiuKeTel", shop.get("Phone"), "XiuKeAddress", shop.get("Address"), "Possition", shop.get("Possion"),
                    "FirstCode", ((Map<String, Object>) ((List<Object>) o.get("CodeList")).get(0)).get("DaoDianOrderNo"),
                    "CodeList", o.get("CodeList")));
        });

        // refunding unused codes of a paid in-store order: each code is worth an equal share, paid online
        StubServer.route("Daodian/GetRefundOrderInfo", req -> {
            Map<String, Object> o = own(req);
            List<String> codes = o == null ? new ArrayList<>() : refundable(o, null);
            if (codes.isEmpty()) {
                return Req.fail("没有可退款的券");
            }
            return Req.ok(row("OrderNo", o.get("OrderNO"), "CodeList", codes,
                    "ReasonList", Arrays.asList("计划有变", "买多了/买错了", "商家停业", "其他")));
        });
        StubServer.route("Daodian/CalculateRefundMoney", req -> {
            Map<String, Object> o = own(req);
            List<String> codes = o == null ? new ArrayList<>() : refundable(o, req.param("Codes", ""));
            if (codes.isEmpty()) {
                return Req.fail("请勾选需要退款的券");
            }
            return Req.ok(row("OnLine", codeShare(o, "PayOnLine", codes.size()), "YouDian", codeShare(o, "PayYouDian", codes.size()).longValue(),
                    "Balance", codeShare(o, "PayBalance", codes.size())));
        });
        StubServer.route("Daodian/RefundMoney", req -> {
            Map<String, Object> o = own(req);
            List<String> codes = o == null ? new ArrayList<>() : refundable(o, req.param("Codes", ""));
            if (codes.isEmpty() || codes.size() != req.param("Codes", "").split(",").length) {
                return Req.fail("券已使用或不存在");
            }
            for (Map<String, Object> c : (List<Map<String, Object>>) o.get("CodeList")) {
                if (codes.contains(str(c.get("DaoDianOrderNo")))) {
                    c.put("UseStatus", 2);
                    c.put("RefundReason", req.param("Reasons", ""));
                }
            }
            // the codes' part of the stock fund and 优点 goes back to the user; the online part is the answer
            CapitalaccountRoutes.takeBalance(str(o.get("UserId")), -codeShare(o, "PayBalance", codes.size()).doubleValue());
            refundFlow(o, codeShare(o, "PayBalance", codes.size()).doubleValue());
            CapitalaccountRoutes.takeYouDian(str(o.get("UserId")), -codeShare(o, "PayYouDian", codes.size()).longValue());
            return Req.ok(codeShare(o, "PayOnLine", codes.size()).doubleValue());
        });

        // one promotion / group-buy item bought at once (OderActivity): its price is the promotion's
        // team price (seed groupTejiaGoods) or flash-sale price (goodsSeckill), else the goods' own; the
        // screen reads only the User row of this answer and its order (Order/BuyGoods) takes no coupon,
        // so no coupons are listed
        for (String path : new String[]{"Order/PromotionCreateOrder", "Order/JingXuanCreateOrder"}) {
            StubServer.route(path, req -> {
                BigDecimal price = promotionPrice(req.param("PromotionId"), req.param("Skuid"));
                if (price == null) {
                    return Req.fail("商品不存在");
                }
                BigDecimal amount = price.multiply(BigDecimal.valueOf(Math.max(1, req.intParam("Num", 1))));
                return Req.ok(row("GoodsAmount", amount, "ActualAmount", amount, "Postage", 0, "CouponList", new ArrayList<>(),
                        "GoodsList", new ArrayList<>(), "User", funds(user(req))));
            });
        }
        StubServer.route("Order/BuyGoods", req -> {
            // a group SKU (爆抢 or 特价, any spec's) costs the team price when the order opens or joins a team
            Map<String, Object> group = GroupRoutes.groupGoodsBySku(req.param("Skuid"));
            boolean team = group != null && !req.param("JoinType", "").isEmpty();
            BigDecimal price = group == null ? promotionPrice(req.param("PromotionId"), req.param("Skuid"))
                    : new BigDecimal(str(group.get(team || group.containsKey("PromotionID") ? "TeamBuyPrice" : "BuyPrice")));
            return buy(req, req.param("Skuid"), group, price, team ? 1 : Math.max(1, req.intParam("Count", 1)),
                    req.param("JoinType", "").isEmpty() ? 12 : 9, team ? req.param("JoinType") : null, req.param("TeamBuyID"));
        });
        // a 爆抢 goods bought from the order screen (OderActivity type 3): one piece at the team price;
        // JoinId "0" opens a team of the goods, another joins that team
        StubServer.route("TeamBuyOrder/RushCreateOrder", req -> {
            Map<String, Object> group = GroupRoutes.groupGoodsBySku(req.param("specinfo"));
            if (group == null || !same(group.get("TeamID"), req.param("TeamId"))) {
                return Req.fail("活动不存在");
            }
            String join = req.param("JoinId", "0");
            return buy(req, req.param("specinfo"), group, new BigDecimal(str(group.get("TeamBuyPrice"))), 1, 4,
                    join.isEmpty() || "0".equals(join) ? "1" : "2", join);
        });

        // phone-bill recharge orders (话费充值): products of seed key orderChargeItems
        StubServer.route("TelephoneChargeCenter/ChargeOrderSettle", req -> {
            Map<String, Object> item = Store.find("orderChargeItems", "Skuid", req.param("Skuid"));
            item = item != null ? item : CapitalaccountRoutes.phoneTier(req.param("Skuid"));
            if (item == null || req.param("Mobile", "").length() != 11) {
                return Req.fail("充值信息有误");
            }
            return Req.ok(row("Mobile", req.param("Mobile"), "Balance", CapitalaccountRoutes.balance(user(req)),
                    "YouDian", CapitalaccountRoutes.youDian(user(req)), "OrderAmount", num(item.get("Price")), "YouDianRatio", YOUDIAN_PERCENT,
                    "CanUseMaxYouDian", String.valueOf(maxYouDian(user(req), num(item.get("Price"))))));
        });
        StubServer.route("TelephoneChargeCenter/CreateChargeOrder", req -> {
            Map<String, Object> item = Store.find("orderChargeItems", "Skuid", req.param("SKUID"));
            item = item != null ? item : CapitalaccountRoutes.phoneTier(req.param("SKUID"));
            if (item == null) {
                return Req.fail("充值信息有误");
            }
            Map<String, Object> o = Store.insert(ORDERS, "OrderId", row("UserId", user(req), "OrderType", 10, "OrderStatus", 0,
                    "PayStatus", 0, "ShippingStatus", 0, "IsComment", false, "Mobile", req.param("Mobile"),
                    "FaceValue", str(item.get("FaceValue")), "OrderAmount", num(item.get("Price")), "PayOnLine", num(item.get("Price")),
                    "GoodsAmount", num(item.get("Price")), "ShippingFee", 0, "CreateTime", GoodsRoutes.now(), "OrderGoods", new ArrayList<>()));
            o.put("OrderNO", "UC" + o.get("OrderId"));
            String refused = spend(o, num(req.param("Balance")), 0, (long) num(req.param("YouDian")), 0,
                    num(req.param("Online", String.valueOf(item.get("Price")))), req.param("PayPwd"));
            if (refused != null) {
                Store.remove(ORDERS, "OrderId", o.get("OrderId"));
                return Req.fail(refused);
            }
            return Req.ok(row("OrderNo", o.get("OrderNO"), "PayNo", o.get("OrderNO")));
        });
        StubServer.route("TelephoneChargeCenter/GetChargeOrderDetail", req -> {
            Map<String, Object> o = Store.find(ORDERS, "OrderNO", req.param("OrderNo"));
            if (o == null) {
                return Req.fail("订单不存在");
            }
            return Req.ok(row("Detail", row("Remark", "", "CreateTime", o.get("CreateTime"), "Mobile", o.get("Mobile"),
                    "Amount", num(o.get("OrderAmount")), "LogoUrl", "", "OrderNo", o.get("OrderNO"), "TransObject", o.get("Mobile"),
                    "PayStatus", (int) num(o.get("PayStatus")), "FaceValue", o.get("FaceValue")), "GoodsLit", new ArrayList<>()));
        });

        // payment: no real payment service, so nothing here ever pays an order
        StubServer.route("PayMent/WeiXinPay", OrderRoutes::weiXinPay);
        StubServer.route("PayMent/WeiXinPayByPayNO", req -> Req.fail("未支付：微信支付不可用"));
        StubServer.route("PayMent/ZFBMakeSign", req -> Req.ok("stub-alipay-order"));
        StubServer.route("PayMent/ZFBOrderMakeSign", OrderRoutes::zfbOrderSign);
        StubServer.route("PayMent/IsWeiXinPaySuccess", req -> Req.fail("未支付"));
        StubServer.route("PayMent/TunHuoJinRePay", OrderRoutes::payFromStockFund);

        // paying a shop by its code (当面付): the part paid in-app is taken from the payer's stock fund, 优点 and
        // red packets (with the pay password), the rest stays unpaid for online payment
        StubServer.route("Spread/CreateOrder", req -> {
            double amount = num(req.param("OrderAount"));
            double online = num(req.param("PayOnline"));
            double balance = num(req.param("PayBalance"));
            Map<String, Object> u = Store.find("coreUsers", "UserId", user(req));
            u = u != null ? u : row("NickName", user(req));
            if (user(req) == null || amount <= 0 || online < 0) {
                return Req.fail(user(req) == null ? "请先登录" : "金额有误");
            }
            if (online == 0 && wrongPayPwd(user(req), req.param("PayPwd"))) {
                return Req.fail("支付密码错误");
            }
            long youDian = (long) num(req.param("PayYouDian"));
            double hongBao = num(req.param("PayHongBao"));
            if (youDian > CapitalaccountRoutes.youDian(user(req))) {
                return Req.fail("优点不足");
            }
            if (hongBao < 0 || hongBao > CapitalaccountRoutes.redPacket(user(req)) + 1e-9) {
                return Req.fail("红包余额不足");
            }
            if (!CapitalaccountRoutes.takeBalance(user(req), balance)) {
                return Req.fail("余额不足");
            }
            CapitalaccountRoutes.takeYouDian(user(req), youDian);
            CapitalaccountRoutes.takeRedPacket(user(req), hongBao);
            String again = req.param("OrderNo", ""); // paying an unpaid order again replaces it under its number
            giveBackSpread(Store.find(SPREAD, "OrderNo", again));
            Store.remove(SPREAD, "OrderNo", again);
            Map<String, Object> o = Store.insert(SPREAD, "Id", row("UserId", user(req), "SellerUserId", req.param("SellerUserId"),
                    "NickName", u.get("NickName"), "FaceImg", "", "TotalAmount", amount, "OrderAmount", amount,
                    "DiscountrAmount", num(req.param("DiscountAmount")), "HongBaoAmount", num(req.param("PayHongBao")),
                    "YouDian", (int) num(req.param("PayYouDian")), "TunHuoJin", balance, "PayOnline", online,
                    "ActualAmount", online, "PayName", online == 0 ? "余额" : "在线支付", "IsPayed", online == 0 ? 1 : 0, "OrderType", 0));
            o.put("OrderNo", again.isEmpty() ? "US" + o.get("Id") : again);
            return Req.ok(row("OrderNo", o.get("OrderNo")));
        });
        // the payer's (or the shop owner's) face-to-face orders; Type 1: unpaid only
        StubServer.route("Spread/GetUserOrderList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : Store.table(SPREAD)) {
                boolean mine = same(o.get("UserId"), user(req)) || same(o.get("SellerUserId"), user(req));
                if (mine && (!"1".equals(req.param("Type")) || num(o.get("IsPayed")) == 0)) {
                    rows.add(o);
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("Spread/CancelOrder", req -> {
            Map<String, Object> o = Store.find(SPREAD, "OrderNo", req.param("OrderNo"));
            if (o == null || num(o.get("IsPayed")) != 0) {
                return Req.fail("该订单不能取消");
            }
            giveBackSpread(o);
            o.put("IsPayed", 2);
            return Req.ok(null);
        });
    }

    /** WeChat pay sign of a mall order (CateringRoutes hands on the orders that aren't its own: same path). */
    static Object weiXinPay(Req req) {
        return Req.fail(Store.find(ORDERS, "OrderNO", req.param("OrderNo")) == null ? "订单不存在" : "未支付：微信支付不可用");
    }

    /** Alipay sign of a mall order (also reached through CateringRoutes, as weiXinPay). */
    static Object zfbOrderSign(Req req) {
        return Store.find(ORDERS, "OrderNO", req.param("OrderNo")) == null ? Req.fail("订单不存在") : Req.ok("stub-alipay-order");
    }

    /**
     * A new unpaid order of n pieces of sku at price (Order/BuyGoods, TeamBuyOrder/RushCreateOrder), to the
     * address sent; with a joinType the buyer also joins or opens a team of the group goods, named in the answer.
     */
    @SuppressWarnings("unchecked")
    private static Object buy(Req req, String sku, Map<String, Object> group, BigDecimal price, int n, int type,
                              String joinType, String teamBuyId) {
        Map<String, Object> address = Store.find(ADDRESSES, "AddressId", req.param("AddressId"));
        if (price == null || address == null) {
            return Req.fail(price == null ? "商品不存在" : "请选择收货地址");
        }
        Map<String, Object> g = group != null ? group : GoodsRoutes.bySku(sku);
        BigDecimal amount = price.multiply(BigDecimal.valueOf(n));
        Map<String, Object> o = Store.insert(ORDERS, "OrderId", row("UserId", user(req), "XiukeId", "", "ShopName", "",
                "OrderType", type, "OrderStatus", 0, "PayStatus", 0, "ShippingStatus", 0,
                "IsComment", false, "PromotionID", req.param("PromotionId"), "GoodsAmount", amount, "OrderAmount", amount,
                "PayOnLine", amount, "ShippingFee", 0, "Remark", req.param("Remark", ""), "Consignee", address.get("Consignee"),
                "ConsigneeMobile", address.get("Mobile"), "ShipAddress", address.get("Street"), "CreateTime", GoodsRoutes.now(),
                "OrderGoods", new ArrayList<>(Arrays.asList(row("GoodsId", g.getOrDefault("GoodsId", g.get("GoodsID")), "GoodsName", g.get("GoodsName"),
                        "ImageUrl", "", "SKUID", sku, "GoodsAttrName", "", "GoodsNum", n, "StrikePrice", price,
                        "MemberPrice", price, "MarketPrice", price, "ExpireTime", GoodsRoutes.now())))));
        o.put("OrderNO", "UO" + o.get("OrderId"));
        // Order/BuyGoods sends 优点 as KuBi and the online part as OnLine, RushCreateOrder as Integral and PayOnline
        String refused = req.param("Balance") == null ? null : spend(o, num(req.param("Balance")), 0,
                (long) num(req.param("KuBi", req.param("Integral"))), 0, num(req.param("OnLine", req.param("PayOnline"))), req.param("PayPwd"));
        if (refused != null) {
            Store.remove(ORDERS, "OrderId", o.get("OrderId"));
            return Req.fail(refused);
        }
        Map<String, Object> answer = row("OrderNO", o.get("OrderNO"), "OrderStatus", 0, "ShareUrl", "", "IsComment", 0, "IsPrize", false);
        if (joinType != null) { // the buyer joins the named team or opens one; the answer names it
            Object joined = GroupRoutes.joinTeam(group, user(req), joinType, teamBuyId, str(o.get("OrderNO")));
            if (joined instanceof String) { // refused: what spend() took goes back, with its payment flow
                giveBack(o);
                Store.remove(CapitalaccountRoutes.FLOWS, "OrderNo", o.get("OrderNO"));
                Store.remove(ORDERS, "OrderId", o.get("OrderId"));
                return Req.fail((String) joined);
            }
            answer.putAll((Map<String, Object>) joined);
            answer.remove("OrderNo");
        }
        // paid from the stock fund and nothing online: the 优点 the order screen stated (one a whole yuan of the fund, at least one)
        if (num(o.get("PayStatus")) == 1 && num(o.get("PayBalance")) > 0) {
            CapitalaccountRoutes.earnYouDian(user(req), Math.max(1, (long) num(o.get("PayBalance"))), str(o.get("OrderNO")));
        }
        return Req.ok(answer);
    }

    /**
     * Pays an unpaid mall or catering order from the stock fund (the wallet's balance less its withdrawals)
     * with the pay password the user set: the order's online part becomes its balance part, and the
     * payment is a flow of the wallet.
     */
    private static Object payFromStockFund(Req req) {
        Map<String, Object> o = Store.find(ORDERS, "OrderNO", req.param("OrderNO"));
        o = o != null ? o : Store.find("cateringOrders", "OrderNO", req.param("OrderNO"));
        if (o == null || !same(o.get("UserId"), user(req))) {
            return Req.fail("订单不存在");
        }
        double owed = num(o.get("PayOnLine"));
        if (num(o.get("PayStatus")) != 0 || num(o.get("OrderStatus")) == 2 || num(o.get("OrderStatus")) < 0) { // cancelled: mall 2, catering -1
            return Req.fail("订单已支付或已取消");
        }
        if (Math.abs(owed - num(req.param("Amount"))) > 0.005) {
            return Req.fail("支付金额有误");
        }
        Map<String, Object> u = Store.find("coreUsers", "UserId", user(req));
        if (u == null || u.get("PayPwd") == null || !same(u.get("PayPwd"), req.param("PayPwd"))) {
            return Req.fail("支付密码错误");
        }
        if (!CapitalaccountRoutes.takeBalance(user(req), owed)) {
            return Req.fail("囤货金余额不足");
        }
        String time = GoodsRoutes.now();
        Store.table(CapitalaccountRoutes.FLOWS).add(row("UserId", user(req), "Type", 2, "FinanceMoney", -owed, "Fee", 0,
                "Month", String.valueOf(Integer.parseInt(time.substring(5, 7))), "CreateTime", time.replace('T', ' '),
                "OrderNo", o.get("OrderNO"), "MoneyTypeName", "支付"));
        o.put("PayBalance", num(o.get("PayBalance")) + owed);
        o.put("PayOnLine", 0);
        o.put("PayStatus", 1);
        return Req.ok("支付成功");
    }

    /** When the order was made (its CreateTime, as GoodsRoutes.now writes it), in milliseconds. */
    private static long created(Map<String, Object> o) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(str(o.get("CreateTime"))).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }

    private static String user(Req req) {
        String u = req.param("UserId");
        return u == null ? req.param("UserID") : u;
    }

    private static Map<String, Object> own(Req req) {
        Map<String, Object> o = Store.find(ORDERS, "OrderNO", req.param("OrderNo"));
        return o != null && same(o.get("UserId"), user(req)) ? o : null;
    }

    private static Map<String, Object> ownRefund(Req req) {
        Map<String, Object> r = Store.find(REFUNDS, "RefundId", req.param("RefoundId"));
        return r != null && same(r.get("UserId"), user(req)) ? r : null;
    }

    /**
     * The price of one piece: the promotion's team price when the sku is a promotion item, its flash sale's
     * price (goodsSeckill) when the promotion sells its goods, else the goods' price.
     */
    private static BigDecimal promotionPrice(String promotionId, String sku) {
        Map<String, Object> t = GroupRoutes.groupGoodsBySku(sku); // any spec's SKU of a group goods
        if (t != null && t.containsKey("PromotionID") && (promotionId == null || same(t.get("PromotionID"), promotionId))) {
            return new BigDecimal(str(t.get("TeamBuyPrice")));
        }
        Map<String, Object> g = GoodsRoutes.bySku(sku);
        Map<String, Object> sale = g == null ? null : GoodsRoutes.onSale(promotionId, g.get("GoodsId"));
        return g == null ? null : sale != null ? new BigDecimal(str(sale.get("PromotionPrice"))) : price(sku(g));
    }

    /** The unused codes of a paid in-store order, those named in the comma list when one is given. */
    @SuppressWarnings("unchecked")
    private static List<String> refundable(Map<String, Object> o, String named) {
        List<String> codes = new ArrayList<>();
        List<String> wanted = named == null ? null : Arrays.asList(named.split(","));
        for (Map<String, Object> c : (List<Map<String, Object>>) o.getOrDefault("CodeList", new ArrayList<>())) {
            String code = str(c.get("DaoDianOrderNo"));
            if (num(o.get("PayStatus")) == 1 && num(c.get("UseStatus")) == 0 && (wanted == null || wanted.contains(code))) {
                codes.add(code);
            }
        }
        return codes;
    }

    /** The part of what the order was paid with in one way (PayOnLine, PayBalance, PayYouDian) that n of its codes are worth. */
    @SuppressWarnings("unchecked")
    private static BigDecimal codeShare(Map<String, Object> o, String paidWith, int n) {
        return new BigDecimal(str(o.getOrDefault(paidWith, 0))).multiply(BigDecimal.valueOf(n))
                .divide(BigDecimal.valueOf(((List<Object>) o.get("CodeList")).size()), 2, java.math.RoundingMode.DOWN);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> orderGoods(Map<String, Object> o, String sku) {
        for (Map<String, Object> g : (List<Map<String, Object>>) o.get("OrderGoods")) {
            if (same(g.get("SKUID"), sku)) {
                return g;
            }
        }
        return null;
    }

    private static Map<String, Object> refundGoods(Map<String, Object> g) {
        return row("GoodsID", str(g.get("GoodsId")), "GoodsName", g.get("GoodsName"), "GoodsTitle", "", "ImageUrl", g.get("ImageUrl"),
                "GoodsAttrName", g.get("GoodsAttrName"), "SpecName", g.get("GoodsAttrName"), "Skuid", str(g.get("SKUID")),
                "GoodsNum", str(g.get("GoodsNum")), "StrikePrice", num(g.get("StrikePrice")));
    }

    /** A refund record in the shape of RefoundDetailItem (all text fields). */
    private static Map<String, Object> refund(Map<String, Object> r) {
        Map<String, Object> m = new LinkedHashMap<>(r);
        m.put("RefundId", str(r.get("RefundId")));
        m.remove("UserId");
        for (String k : Arrays.asList("RefuseReason", "ExpressName", "ExpressNumber", "ExpressExplanation", "WLProofImageUrl",
                "ReturnConsignee", "ReturnMobile", "ReturnAddress")) {
            m.putIfAbsent(k, "");
        }
        return m;
    }

    private static List<Map<String, Object>> lines(String user) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> l : Store.table(CART)) {
            if (same(l.get("UserId"), user)) {
                rows.add(l);
            }
        }
        return rows;
    }

    private static Map<String, Object> line(String user, String sku) {
        for (Map<String, Object> l : lines(user)) {
            if (same(l.get("SKUID"), sku)) {
                return l;
            }
        }
        return null;
    }

    /** The selected lines, or the listed cart ids when the app names them. */
    static List<Map<String, Object>> selected(String user, String ids) {
        List<String> named = ids == null || ids.isEmpty() ? null : Arrays.asList(ids.split(","));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> l : lines(user)) {
            boolean pick = named == null ? Boolean.TRUE.equals(l.get("IsSelected")) : named.contains(str(l.get("CartId")));
            if (pick) {
                rows.add(l);
            }
        }
        return rows;
    }

    /** The cart in the shape of CarGoodsItem: shops (the N元任选 offers' goods in the platform's, shop 0), each with its promotion groups of lines. */
    private static Map<String, Object> cart(String user) {
        Map<String, Map<String, Object>> shops = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        int selected = 0, all = 0;
        boolean allSelected = true;
        for (Map<String, Object> l : lines(user)) {
            Map<String, Object> g = GoodsRoutes.goods(str(l.get("GoodsID")));
            Map<String, Object> shop = shop(g);
            Map<String, Object> offer = offerOf(g.get("GoodsId"));
            String shopId = offer == null ? str(shop.get("XiuKeId")) : "0"; // an N元任选 offer's goods, of any shop, in the platform's block
            Map<String, Object> s = shops.get(shopId);
            if (s == null) {
                s = row("ShopId", (int) num(shopId), "ShopName", offer == null ? shop.get("XiukeName") : offer.get("ShopName"),
                        "IsCouponEnable", false, "List", new ArrayList<>());
                shops.put(shopId, s);
            }
            Map<String, Object> sku = sku(g);
            boolean on = Boolean.TRUE.equals(l.get("IsSelected"));
            ((List<Object>) group(s, offer, selected(user, null)).get("List")).add(row(
                    "IsSelected", on, "CartId", str(l.get("CartId")), "GoodsID", str(g.get("GoodsId")), "SKUID", str(l.get("SKUID")),
                    "MemberPrice", money(sku.get("MemberPrice")), "MarketPrice", money(sku.get("MarketPrice")),
                    "BuyPrice", money(sku.get("BuyPrice")), "GoodsNum", str(sku.get("StockNum")), "CartNum", str(l.get("CartNum")),
                    "SpecShowName", sku.get("SpecShowName"), "ImgUrl", g.get("ImageUrl"), "GoodsName", g.get("GoodsName"),
                    "GoodsTitle", g.get("GoodsTitle")));
            int n = (int) num(l.get("CartNum"));
            all += n;
            if (on) {
                selected += n;
                total = total.add(price(sku).multiply(BigDecimal.valueOf(n)));
            } else {
                allSelected = false;
            }
        }
        List<Object> list = new ArrayList<>(shops.values());
        total = total.subtract(nYuanReduce(selected(user, null)));
        // the 优点 the selected lines earn when the check-out pays them with the stock fund
        String youDian = String.valueOf(total.multiply(BigDecimal.valueOf(YOUDIAN_EARNED)).longValue());
        return row("SelectedNum", selected, "TotalNum", all, "YouDian", youDian, "IsAllSelected", !list.isEmpty() && allSelected,
                "TotaAmount", total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(), "CouponTips", "", "IsCouponEnable", false, "List", list);
    }

    /**
     * A shop block's promotion group for the offer (null: the lines in no offer, one group without a promotion),
     * added when the block has none yet. An N元任选 group (PromotionType "9") tells its offer, and is reached
     * (IsReach 1) once the selected lines hold SelectNum pieces of it.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> group(Map<String, Object> s, Map<String, Object> offer, List<Map<String, Object>> selected) {
        Object id = offer == null ? 0 : (int) num(offer.get("PromotionId"));
        for (Map<String, Object> p : (List<Map<String, Object>>) s.get("List")) {
            if (same(p.get("PromotionID"), id)) {
                return p;
            }
        }
        Map<String, Object> p = row("PromotionID", id, "PromotionType", "", "PromotionTips", "", "IsReach", 0, "List", new ArrayList<>());
        if (offer != null) {
            int need = (int) num(offer.get("SelectNum")), held = (int) nYuan(offer, selected).get("Num");
            String tips = str(offer.get("NeedAmount")) + "元任选" + need + "件";
            p.put("PromotionType", "9");
            p.put("PromotionTips", held >= need ? "已满足" + tips : tips + "，再选" + (need - held) + "件");
            p.put("IsReach", held >= need ? 1 : 0);
        }
        ((List<Object>) s.get("List")).add(p);
        return p;
    }

    /** The N元任选 offer (GoodsRoutes.NYUAN) a goods item's cart lines count in: the first that lists it, or null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> offerOf(Object goodsId) {
        for (Map<String, Object> c : Store.table(GoodsRoutes.NYUAN)) {
            for (Object id : (List<Object>) c.get("GoodsIds")) {
                if (same(id, goodsId)) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * One N元任选 offer over cart lines (those that count in it): of their pieces, every SelectNum (the dearest
     * first) cost NeedAmount together, the others their own price. Answers the pieces ("Num"), what they cost
     * ("Money") and what the offer takes off ("Reduce"): the one rule the hub's bar, the cart and the check-out read.
     */
    static Map<String, Object> nYuan(Map<String, Object> offer, List<Map<String, Object>> lines) {
        List<BigDecimal> pieces = new ArrayList<>();
        for (Map<String, Object> l : lines) {
            Map<String, Object> in = offerOf(l.get("GoodsID"));
            if (in != null && same(in.get("PromotionId"), offer.get("PromotionId"))) {
                BigDecimal p = price(sku(GoodsRoutes.goods(str(l.get("GoodsID")))));
                for (int i = 0; i < (int) num(l.get("CartNum")); i++) {
                    pieces.add(p);
                }
            }
        }
        pieces.sort(java.util.Comparator.reverseOrder());
        int select = Math.max(1, (int) num(offer.get("SelectNum"))), sets = pieces.size() / select;
        BigDecimal money = BigDecimal.ZERO, picked = BigDecimal.ZERO;
        for (int i = 0; i < pieces.size(); i++) {
            money = money.add(pieces.get(i));
            picked = i < sets * select ? picked.add(pieces.get(i)) : picked;
        }
        BigDecimal reduce = picked.subtract(new BigDecimal(str(offer.get("NeedAmount"))).multiply(BigDecimal.valueOf(sets))).max(BigDecimal.ZERO);
        return row("Num", pieces.size(), "Money", money.subtract(reduce), "Reduce", reduce);
    }

    /** What the N元任选 offers take off the lines together (NRenXuanReduce of their check-out). */
    static BigDecimal nYuanReduce(List<Map<String, Object>> lines) {
        BigDecimal reduce = BigDecimal.ZERO;
        for (Map<String, Object> c : Store.table(GoodsRoutes.NYUAN)) {
            reduce = reduce.add((BigDecimal) nYuan(c, lines).get("Reduce"));
        }
        return reduce;
    }

    /** The settlement of the chosen lines (OderJieshuanBean): goods by shop, amounts and the user's funds. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> settlement(String user, List<Map<String, Object>> chosen) {
        Map<String, Map<String, Object>> shops = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> l : chosen) {
            Map<String, Object> g = GoodsRoutes.goods(str(l.get("GoodsID")));
            Map<String, Object> shop = shop(g);
            String shopId = str(shop.get("XiuKeId"));
            Map<String, Object> s = shops.get(shopId);
            if (s == null) {
                s = row("ShopId", (int) num(shopId), "ShopName", shop.get("XiukeName"), "DeliverType", 0, "ShippingFee", 0,
                        "TotalNum", 0, "TotalAmount", 0, "XiukeCoupnMoney", 0, "XiukeIntegralMoney", 0,
                        "UseXiukeIntegral", row("TotalIntegral", 0, "IntegralNum", 0, "XiukeID", shopId, "XiukeIntegralSelect", false),
                        "GoodsList", new ArrayList<>(), "CouponList", new ArrayList<>(), "PromotionList", new ArrayList<>());
                shops.put(shopId, s);
            }
            Map<String, Object> sku = sku(g);
            int n = (int) num(l.get("CartNum"));
            BigDecimal amount = price(sku).multiply(BigDecimal.valueOf(n));
            ((List<Object>) s.get("GoodsList")).add(row("GoodsId", g.get("GoodsId"), "GoodsName", g.get("GoodsName"),
                    "ImageUrl", g.get("ImageUrl"), "SKUID", num(l.get("SKUID")), "SpecShowName", sku.get("SpecShowName"),
                    "CartNum", n, "GoodsNum", n, "MemberPrice", sku.get("MemberPrice"), "BuyPrice", sku.get("BuyPrice"),
                    "MarketPrice", sku.get("MarketPrice"), "StrikePrice", price(sku)));
            s.put("TotalNum", num(s.get("TotalNum")) + n);
            s.put("TotalAmount", new BigDecimal(str(s.get("TotalAmount"))).add(amount));
            total = total.add(amount);
        }
        // each shop's coupons the user holds (店铺优惠, sent back as XiukeCouponIds) in its block, the largest
        // picked, its row a promotion of type 3 that opens them; the coupons of no shop (平台优惠, CouponIds)
        // in the order's list, the largest picked; the amounts are after what the picked ones take off
        BigDecimal shopReduce = BigDecimal.ZERO;
        for (Map.Entry<String, Map<String, Object>> e : shops.entrySet()) {
            Map<String, Object> s = e.getValue();
            List<Object> rows = (List<Object>) s.get("CouponList");
            for (Map<String, Object> c : usableCoupons(user, e.getKey(), num(s.get("TotalAmount")))) {
                rows.add(row("CouponId", str(c.get("ID")), "CouponNo", c.get("CouponNo"), "IsEnable", 1, "IsMoreUse", 0,
                        "OrderAmount", num(c.get("OrderAmount")), "ReduceAmount", num(c.get("FaceValue")), "IsSelected", rows.isEmpty() ? 1 : 0));
            }
            if (!rows.isEmpty()) {
                BigDecimal off = BigDecimal.valueOf(num(((Map<String, Object>) rows.get(0)).get("ReduceAmount")));
                ((List<Object>) s.get("PromotionList")).add(row("PromotionType", 3, "ReduceMoney", off,
                        "Tips", "省" + off.intValue() + "元:" + off.intValue() + "元代金券"));
                s.put("XiukeCoupnMoney", off);
                s.put("TotalAmount", new BigDecimal(str(s.get("TotalAmount"))).subtract(off));
                shopReduce = shopReduce.add(off);
            }
        }
        List<Map<String, Object>> coupons = new ArrayList<>();
        for (Map<String, Object> c : usableCoupons(user, "", total.subtract(shopReduce).doubleValue())) {
            coupons.add(couponRow(c, coupons.isEmpty()));
        }
        int reduce = coupons.isEmpty() ? 0 : (int) num(coupons.get(0).get("FaceValue"));
        BigDecimal due = total.subtract(shopReduce).subtract(BigDecimal.valueOf(reduce));
        BigDecimal nReduce = nYuanReduce(chosen); // the N元任选 picks cost their offers' NeedAmount (coupons read the goods' prices)
        double jk = CapitalaccountRoutes.jkIntegral(user);
        return row("GoodsAmount", due, "MaxJkIntegral", Math.min(Math.floor(jk) / 100, due.subtract(nReduce).doubleValue()), "XiukeCouponReduce", shopReduce,
                "FullReduce", 0, "NRenXuanReduce", nReduce, "Postage", 0, "CouponReduce", reduce, "CouponMaxReduce", reduce, "ActualAmount", due.subtract(nReduce),
                "User", funds(user), "CouponList", coupons, "GoodsList", new ArrayList<>(shops.values()));
    }

    /** The user's stock fund, 优点 and points as a check-out's User row reads them. */
    static Map<String, Object> funds(String user) {
        return row("JKIntegral", CapitalaccountRoutes.jkIntegral(user), "SpreadCommission", CapitalaccountRoutes.spread(user),
                "Balance", CapitalaccountRoutes.balance(user),
                "YouDian", CapitalaccountRoutes.youDian(user), "YouDianUsePercent", YOUDIAN_PERCENT);
    }

    static long maxYouDian(String user, double amount) {
        return Math.min(CapitalaccountRoutes.youDian(user), (long) Math.floor(amount * YOUDIAN_PERCENT * 100));
    }

    /**
     * The unused coupons (MyRoutes' myCoupons, Status 0, not expired) the user holds for the shop (shopId ""
     * for those of no shop) whose OrderAmount amount reaches, largest first: what a check-out offers and
     * what an order may take.
     */
    static List<Map<String, Object>> usableCoupons(String user, String shopId, double amount) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : Store.table(MyRoutes.COUPONS)) {
            if (same(c.get("UserId"), user) && same(c.get("Status"), 0) && str(c.get("XiuKeID")).equals(shopId)
                    && str(c.get("ExpireDate")).compareTo(GoodsRoutes.now()) > 0 && amount >= num(c.get("OrderAmount"))) {
                rows.add(c);
            }
        }
        rows.sort((a, b) -> Double.compare(num(b.get("FaceValue")), num(a.get("FaceValue"))));
        return rows;
    }

    /**
     * Gives back what an order took from the user at check-out: its stock fund (a 订单退款 flow beside its 支付 one),
     * spread commission, 优点, points and coupons.
     */
    private static void giveBack(Map<String, Object> o) {
        String user = str(o.get("UserId"));
        CapitalaccountRoutes.takeBalance(user, -num(o.get("PayBalance")));
        refundFlow(o, num(o.get("PayBalance")));
        CapitalaccountRoutes.takeSpread(user, -num(o.get("PaySpreadCommission")));
        CapitalaccountRoutes.takeYouDian(user, -(long) num(o.get("PayYouDian")));
        CapitalaccountRoutes.takeJkIntegral(user, -(long) num(o.get("PayJKIntegral")));
        for (String id : str(o.get("CouponIds")).split(",")) {
            Map<String, Object> c = id.trim().isEmpty() ? null : Store.find(MyRoutes.COUPONS, "ID", id.trim());
            if (c != null) {
                c.put("Status", 0);
            }
        }
    }

    /** The stock fund given back for an order, as a flow of the user's wallet (Type 3, 订单退款), as catering's refunds write it. */
    private static void refundFlow(Map<String, Object> o, double amount) {
        if (amount > 0) {
            String time = GoodsRoutes.now();
            Store.table(CapitalaccountRoutes.FLOWS).add(row("UserId", o.get("UserId"), "Type", 3, "FinanceMoney", amount, "Fee", 0,
                    "Month", String.valueOf(Integer.parseInt(time.substring(5, 7))), "CreateTime", time.replace('T', ' '),
                    "OrderNo", o.get("OrderNO"), "MoneyTypeName", "订单退款"));
        }
    }

    /** Gives back what an unpaid face-to-face order took from its payer: its stock fund, 优点 and red packets. */
    private static void giveBackSpread(Map<String, Object> o) {
        if (o != null && num(o.get("IsPayed")) == 0) {
            String user = str(o.get("UserId"));
            CapitalaccountRoutes.takeBalance(user, -num(o.get("TunHuoJin")));
            CapitalaccountRoutes.takeYouDian(user, -(long) num(o.get("YouDian")));
            CapitalaccountRoutes.takeRedPacket(user, -num(o.get("HongBaoAmount")));
        }
    }

    /** A coupon in the shape of OderJieshuanBean.CouponListBean. */
    private static Map<String, Object> couponRow(Map<String, Object> c, boolean selected) {
        return row("ID", (int) num(c.get("ID")), "CouponNo", c.get("CouponNo"), "CouponName", c.get("CouponExplain"),
                "CouponType", (int) num(c.get("CouponType")), "FaceValue", (int) num(c.get("FaceValue")),
                "ExpireDate", c.get("ExpireDate"), "IsSelected", selected);
    }

    /**
     * Pays what a check-out chose for a new order of goods worth amount: the coupons named (CouponIds and
     * XiukeCouponIds, each one of usableCoupons for the order's shop or for none) and the order's NRenXuanReduce
     * (what its N元任选 picks take off) come off the amount, then
     * the stock fund (Balance), spread commission (SpreadCommission), 优点 (KuBi, 100 a yuan) and points
     * (JKIntergral, 100 a yuan) the user holds; OnLine is left to pay online, and with nothing left the pay
     * password is asked. Returns why it is refused, or null.
     */
    private static String pay(Req req, Map<String, Object> o, BigDecimal amount) {
        String user = str(o.get("UserId"));
        double balance = num(req.param("Balance")), online = num(req.param("OnLine", req.param("Online")));
        double spread = num(req.param("SpreadCommission"));
        long youDian = (long) num(req.param("KuBi")), jk = (long) num(req.param("JKIntergral"));
        List<Map<String, Object>> usable = usableCoupons(user, str(o.get("XiukeId")), amount.doubleValue());
        usable.addAll(usableCoupons(user, "", amount.doubleValue()));
        List<Map<String, Object>> used = new ArrayList<>();
        BigDecimal reduce = BigDecimal.ZERO;
        for (String id : (req.param("CouponIds", "") + "," + req.param("XiukeCouponIds", "")).split(",")) {
            Map<String, Object> c = id.trim().isEmpty() ? null : Store.find(MyRoutes.COUPONS, "ID", id.trim());
            if (!id.trim().isEmpty() && (!usable.contains(c) || used.contains(c))) {
                return "优惠券不可用";
            }
            if (c != null) {
                used.add(c);
                reduce = reduce.add(new BigDecimal(str(c.get("FaceValue"))));
            }
        }
        BigDecimal due = amount.subtract(reduce).subtract(new BigDecimal(str(o.getOrDefault("NRenXuanReduce", 0))));
        if (due.doubleValue() - balance - spread - online - (youDian + jk) / 100.0 > 0.005) {
            return "支付金额有误";
        }
        o.put("OrderAmount", due);
        o.put("CouponAmount", reduce);
        o.put("CouponIds", used.stream().map(c -> str(c.get("ID"))).collect(java.util.stream.Collectors.joining(",")));
        for (Map<String, Object> c : used) {
            c.put("Status", 1);
        }
        String refused = spend(o, balance, spread, youDian, jk, online, req.param("PayPwd"));
        for (Map<String, Object> c : used) {
            c.put("Status", refused == null ? 1 : 0);
        }
        return refused;
    }

    /**
     * Takes the stock fund, spread commission, 优点 and points an order's check-out chose off its user, the
     * rest left to pay online (with nothing left, the pay password the user set is asked); the order keeps
     * what paid it, and the stock fund paid is a flow of the wallet. Returns why it is refused (past what
     * the user holds), changing nothing, or null.
     */
    static String spend(Map<String, Object> o, double balance, double spread, long youDian, long jk, double online, String payPwd) {
        String user = str(o.get("UserId"));
        if (balance < 0 || spread < 0 || online < 0 || youDian < 0 || jk < 0) {
            return "支付金额有误";
        }
        if (balance > CapitalaccountRoutes.balance(user) + 1e-9) {
            return "囤货金余额不足";
        }
        if (spread > CapitalaccountRoutes.spread(user) + 1e-9) {
            return "推广金余额不足";
        }
        if (youDian > CapitalaccountRoutes.youDian(user)) {
            return "优点不足";
        }
        if (jk > CapitalaccountRoutes.jkIntegral(user)) {
            return "积分不足";
        }
        if (online <= 0 && wrongPayPwd(user, payPwd)) {
            return "支付密码错误";
        }
        CapitalaccountRoutes.takeBalance(user, balance);
        CapitalaccountRoutes.takeSpread(user, spread);
        CapitalaccountRoutes.takeYouDian(user, youDian);
        CapitalaccountRoutes.takeJkIntegral(user, jk);
        o.put("PayBalance", balance);
        o.put("PaySpreadCommission", spread);
        o.put("PayYouDian", youDian);
        o.put("PayJKIntegral", jk);
        o.put("PayOnLine", online);
        if (balance > 0) {
            String time = GoodsRoutes.now();
            Store.table(CapitalaccountRoutes.FLOWS).add(row("UserId", user, "Type", 2, "FinanceMoney", -balance, "Fee", 0,
                    "Month", String.valueOf(Integer.parseInt(time.substring(5, 7))), "CreateTime", time.replace('T', ' '),
                    "OrderNo", o.get("OrderNO"), "MoneyTypeName", "支付"));
        }
        o.put("PayStatus", online <= 0 ? 1 : 0);
        return null;
    }

    /** Whether payPwd is not the pay password the user set (a user who set none has none right). */
    static boolean wrongPayPwd(String user, String payPwd) {
        Map<String, Object> u = Store.find("coreUsers", "UserId", user);
        return u == null || u.get("PayPwd") == null || !same(u.get("PayPwd"), payPwd);
    }

    /** How an order was paid, as its detail screens read PayType: 1 stock fund, 2 优点, 3 both, 4 online (0: none of them). */
    static int payType(Map<String, Object> o) {
        boolean fund = num(o.get("PayBalance")) > 0, youDian = num(o.get("PayYouDian")) > 0;
        return num(o.get("PayOnLine")) > 0 ? 4 : fund ? (youDian ? 3 : 1) : youDian ? 2 : 0;
    }

    /** A new unpaid order (Order) of the chosen lines, kept in Store. */
    private static Map<String, Object> order(String user, List<Map<String, Object>> chosen, Map<String, Object> address, String remark) {
        List<Object> goods = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        String shopId = "", shopName = "";
        for (Map<String, Object> l : chosen) {
            Map<String, Object> g = GoodsRoutes.goods(str(l.get("GoodsID")));
            Map<String, Object> sku = sku(g);
            int n = (int) num(l.get("CartNum"));
            total = total.add(price(sku).multiply(BigDecimal.valueOf(n)));
            shopId = str(shop(g).get("XiuKeId"));
            shopName = str(shop(g).get("XiukeName"));
            goods.add(row("GoodsId", g.get("GoodsId"), "GoodsName", g.get("GoodsName"), "ImageUrl", g.get("ImageUrl"),
                    "SKUID", num(l.get("SKUID")), "GoodsAttrName", sku.get("SpecShowName"), "GoodsNum", n,
                    "MemberPrice", sku.get("MemberPrice"), "StrikePrice", price(sku), "MarketPrice", sku.get("MarketPrice"),
                    "Images", g.get("Images"), "ExpireTime", GoodsRoutes.now()));
        }
        Map<String, Object> o = Store.insert(ORDERS, "OrderId", row("UserId", user, "XiukeId", shopId, "ShopName", shopName,
                "OrderType", 0, "OrderStatus", 0, "PayStatus", 0, "ShippingStatus", 0, "IsComment", false,
                "GoodsAmount", total, "OrderAmount", total, "PayOnLine", total, "ShippingFee", 0, "Remark", remark,
                "Consignee", address.get("Consignee"), "ConsigneeMobile", address.get("Mobile"),
                "ShipAddress", address.get("ProvinceName") + "" + address.get("CityName") + address.get("DistrictName") + address.get("Street"),
                "CreateTime", GoodsRoutes.now(), "OrderGoods", goods));
        o.put("OrderNO", "UO" + o.get("OrderId"));
        return o;
    }

    /** Statu of the order list: 0 all, 1 unpaid, 2 to ship, 3 to receive, 4 to evaluate. */
    private static boolean inState(Map<String, Object> o, String statu) {
        boolean open = num(o.get("OrderStatus")) == 0;
        boolean paid = num(o.get("PayStatus")) == 1;
        int shipping = (int) num(o.get("ShippingStatus"));
        switch (statu) {
            case "1":
                return open && !paid;
            case "2":
                return open && paid && shipping == 0;
            case "3":
                return open && paid && shipping == 1;
            case "4":
                return open && paid && shipping == 2 && !Boolean.TRUE.equals(o.get("IsComment"));
            case "5": // 待使用: paid in-store (到店) orders
                return open && paid && num(o.get("OrderType")) == 16;
            default:
                return true;
        }
    }

    /** An order in the shape of OrderListItem.ListBean: each line with its refund status (RefoundApply's), the order's promotion. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> listRow(Map<String, Object> o) {
        List<Object> goods = new ArrayList<>();
        for (Map<String, Object> g : (List<Map<String, Object>>) o.get("OrderGoods")) {
            goods.add(row("GoodsId", (int) num(g.get("GoodsId")), "GoodsName", g.get("GoodsName"), "SKUID", (int) num(g.get("SKUID")),
                    "GoodsAttrName", g.get("GoodsAttrName"), "MemberPrice", g.get("MemberPrice"), "MarketPrice", g.get("MarketPrice"),
                    "StrikePrice", g.get("StrikePrice"), "GoodsNum", g.get("GoodsNum"), "ImgUrl", g.get("ImageUrl"), "Status", (int) num(g.get("Status")),
                    "ExpireTime", g.get("ExpireTime")));
        }
        return row("OrderNO", o.get("OrderNO"), "XiukeId", str(o.get("XiukeId")), "ShopName", o.get("ShopName"), "ShopIcon", "",
                "OrderType", str(o.get("OrderType")), "OrderStatus", str(o.get("OrderStatus")), "PayStatus", str(o.get("PayStatus")),
                "ShippingStatus", str(o.get("ShippingStatus")), "IsComment", Boolean.TRUE.equals(o.get("IsComment")) ? "1" : "0",
                "ShippingFee", str(o.get("ShippingFee")), "OrderAmount", o.get("OrderAmount"), "PayOnLine", o.get("PayOnLine"),
                "PromotionID", o.get("PromotionID") == null ? "0" : str(o.get("PromotionID")), "OrderGoods", goods);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> sku(Map<String, Object> g) {
        Object s = g == null ? null : g.get("DefaultSKUID");
        return s instanceof Map ? (Map<String, Object>) s : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> shop(Map<String, Object> g) {
        Object s = g == null ? null : g.get("XiukeInfo");
        return s instanceof Map ? (Map<String, Object>) s : row("XiuKeId", "0", "XiukeName", "");
    }

    private static BigDecimal tax(Map<String, Object> g, BigDecimal amount) {
        return amount.multiply(new BigDecimal(str(g.getOrDefault("TaxRate", 0)))).setScale(2, java.math.RoundingMode.HALF_UP);
    }

    private static long stock(Map<String, Object> g) {
        return (long) num(sku(g).get("StockNum"));
    }

    /** The price paid per piece: the buy price when set, else the member price. */
    private static BigDecimal price(Map<String, Object> sku) {
        BigDecimal buy = new BigDecimal(str(sku.getOrDefault("BuyPrice", 0)));
        return buy.signum() != 0 ? buy : new BigDecimal(str(sku.getOrDefault("MemberPrice", 0)));
    }

    private static double num(Object o) {
        try {
            return o == null ? 0 : Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Numbers as the app's string fields expect them: 39.9 not 39.90, 2 not 2.0. */
    /** A price as the server writes it: two decimals ("39.90"); the cart screen splits it at the dot. */
    private static String money(Object o) {
        return new BigDecimal(o == null || str(o).isEmpty() ? "0" : str(o)).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static String str(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof Number || String.valueOf(o).matches("-?\\d+\\.\\d+")) {
            return new BigDecimal(String.valueOf(o)).stripTrailingZeros().toPlainString();
        }
        return String.valueOf(o);
    }
}
