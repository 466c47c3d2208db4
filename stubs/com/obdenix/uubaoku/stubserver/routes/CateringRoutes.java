/*
 * Stand-in server routes of the catering module (dine-in, take-away, pickup code, table booking,
 * group-buy meals, special-price dishes). Shops, dishes, coupon rules, the users' platform
 * coupons, group-buy packages and special-price dishes come from seed.json (keys catering*); carts,
 * addresses, claimed coupons, orders, bookings, refunds and reviews are what the app posts, kept in
 * Store. Payment answers "not paid": an order with an online part stays unpaid, and balance
 * payment needs a balance the seed users don't have.
 */
package com.obdenix.uubaoku.stubserver.routes;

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

public final class CateringRoutes {
    private static final String SHOPS = "cateringShops";
    private static final String CLASSES = "cateringClasses";
    private static final String GOODS = "cateringGoods";
    private static final String RULES = "cateringCouponRules";
    private static final String TUAN = "cateringTuanGoods";
    private static final String TEJIA = "cateringTejia";
    private static final String CART = "cateringCart";
    private static final String ADDRESSES = "cateringAddresses";
    private static final String COUPONS = "cateringUserCoupons";
    private static final String PLATFORM_COUPONS = "cateringPlatformCoupons";
    private static final String ORDERS = "cateringOrders";
    private static final String BOOKINGS = "cateringBookings";
    private static final String TEAMS = "cateringTeams";
    private static final String COMMENTS = "cateringComments";
    private static final double YOUDIAN_PERCENT = 0.1;

    private CateringRoutes() {
    }

    public static void register() {
        // shop, menu and cart
        StubServer.route("Diancan/GetShopInfo", req -> {
            Map<String, Object> shop = shop(req.param("XiukeId"));
            return shop == null ? Req.fail("商家不存在") : Req.ok(shopInfo(shop));
        });
        StubServer.route("DianCan/DianCanIndexV2", req -> index(req, "1".equals(req.param("IsQuCan")) ? 3 : 1));
        StubServer.route("Waimai/WaimaiIndexV2", req -> index(req, 2));
        StubServer.route("Goods/SelectSpecInfo", req -> {
            Map<String, Object> g = Store.find(GOODS, "GoodsId", req.param("GoodsId"));
            return g == null ? Req.fail("商品不存在") : Req.ok(specs(g));
        });
        StubServer.route("Goods/GetGoodsDetail", req -> {
            Map<String, Object> g = Store.find(GOODS, "GoodsId", req.param("GoodsId"));
            return g == null ? Req.fail("商品不存在") : Req.ok(goodsDetail(g, req.intParam("DianCantype", 1)));
        });
        StubServer.route("Cart/AddCart", CateringRoutes::addCart);
        StubServer.route("Cart/ChangeCart", req -> {
            Map<String, Object> line = ownCartLine(req);
            if (line == null) {
                return Req.fail("购物车商品不存在");
            }
            int num = req.intParam("GoodsNum", 0);
            if (num <= 0) {
                Store.remove(CART, "CartId", line.get("CartId"));
            } else {
                line.put("GoodsNum", num);
            }
            return Req.ok(cart(user(req), str(line.get("XiukeId")), req.intParam("Type", 1)));
        });
        StubServer.route("Cart/RemoveCart", req -> {
            Map<String, Object> line = ownCartLine(req);
            if (line == null) {
                return Req.fail("购物车商品不存在");
            }
            Store.remove(CART, "CartId", line.get("CartId"));
            return Req.ok(cart(user(req), str(line.get("XiukeId")), req.intParam("Type", 1)));
        });
        StubServer.route("Cart/ClearCart", req -> {
            Store.table(CART).removeIf(l -> inCart(l, user(req), req.param("XiukeId"), req.intParam("Type", 1)));
            return Req.ok(cart(user(req), req.param("XiukeId"), req.intParam("Type", 1)));
        });
        StubServer.route("Cart/GetCartInfo", req -> Req.ok(cart(user(req), req.param("XiukeId"), req.intParam("Type", 1))));

        // coupons and shares
        StubServer.route("Coupon/GetCoupon", CateringRoutes::claimCoupon);
        StubServer.route("Share/GetIndexShare", req -> {
            Map<String, Object> shop = shop(req.param("XiukeId"));
            return shop == null ? Req.fail("商家不存在")
                    : Req.ok(share(str(shop.get("XiukeName")), str(shop.get("Brand")), str(shop.get("LogoUrl")),
                    "diancan/index?xiukeid=" + shop.get("XiukeId") + "&type=" + req.param("DianCantype", "0"), 0, 0));
        });
        StubServer.route("Share/GetGoodsShare", req -> {
            Map<String, Object> g = Store.find(GOODS, "GoodsId", req.param("GoodsId"));
            if (g == null) {
                return Req.fail("商品不存在");
            }
            Map<String, Object> sku = firstSku(g);
            return Req.ok(share(str(g.get("GoodsName")), str(g.get("Description")), str(g.get("GoodsImage")),
                    "diancan/goods?goodsid=" + g.get("GoodsId"), num(sku.get("DiancanPrice")), num(sku.get("WaimaiPrice"))));
        });

        // check-out
        StubServer.route("Order/OrderSettle", req -> {
            List<Map<String, Object>> lines = lines(user(req), req.param("XiukeId"), "1".equals(req.param("IsQuCan")) ? 3 : 1);
            return lines.isEmpty() ? Req.fail("购物车为空") : Req.ok(dianCanSettle(req, lines));
        });
        StubServer.route("Order/WaimaiOrderSettle", req -> {
            List<Map<String, Object>> lines = lines(user(req), req.param("XiukeId"), 2);
            return lines.isEmpty() ? Req.fail("购物车为空") : Req.ok(waimaiSettle(req, lines));
        });
        StubServer.route("Order/CreateOrder", req -> createOrder(req, "1".equals(req.param("IsQuCan")) ? 3 : 1));
        StubServer.route("Order/WaimaiCreateOrder", req -> createOrder(req, 2));
        StubServer.route("WaiMai/GetConfig", req -> Req.ok(config(req.param("Type", ""))));
        StubServer.route("WaiMai/GetUseMaxYouDian", req -> {
            double youDian = CapitalaccountRoutes.youDian(user(req));
            int max = (int) Math.floor(num(req.param("OrderAmount")) * YOUDIAN_PERCENT) * 100;
            return Req.ok((int) Math.min(max, youDian));
        });
        StubServer.route("Waimai/GetArriveTImeList", req -> {
            List<String> times = new ArrayList<>();
            times.add("立即送出");
            long now = System.currentTimeMillis();
            for (int i = 1; i <= 4; i++) {
                times.add(new SimpleDateFormat("HH:mm").format(new Date(now + 30L * 60000 * (i + 1))));
            }
            return Req.ok(times);
        });

        // addresses
        StubServer.route("Address/GetAddressList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            Map<String, Object> shop = shop(req.param("XiukeId"));
            for (Map<String, Object> a : Store.table(ADDRESSES)) {
                if (same(a.get("UserId"), user(req))) {
                    Map<String, Object> r = address(a);
                    r.put("IsOutRange", shop == null || inScope(shop, str(a.get("Possition"))) ? 0 : 1);
                    out.add(r);
                }
            }
            return Req.ok(out);
        });
        StubServer.route("Address/GetAddressInfo", req -> {
            Map<String, Object> a = Store.find(ADDRESSES, "AddressId", req.param("AddressId"));
            return a == null ? Req.fail("地址不存在") : Req.ok(address(a));
        });
        StubServer.route("Address/SaveAddress", CateringRoutes::saveAddress);
        StubServer.route("Address/DeleteAddress", req -> {
            Map<String, Object> a = Store.find(ADDRESSES, "AddressId", req.param("AddressId"));
            if (a == null || !same(a.get("UserId"), user(req))) {
                return Req.fail("地址不存在");
            }
            Store.remove(ADDRESSES, "AddressId", a.get("AddressId"));
            return Req.ok("删除成功");
        });
        StubServer.route("WaiMai/GetPeisongScope", req -> {
            Map<String, Object> shop = shop(req.param("XiukeId"));
            StringBuilder sb = new StringBuilder();
            if (shop != null && shop.get("Scope") instanceof List && !((List<?>) shop.get("Scope")).isEmpty()) {
                for (Object p : (List<?>) shop.get("Scope")) {
                    List<?> xy = (List<?>) p;
                    sb.append(sb.length() == 0 ? "[" : ",").append("{\"x\":").append(xy.get(0)).append(",\"y\":").append(xy.get(1)).append('}');
                }
                sb.append(']');
            }
            return Req.ok(sb.toString());
        });

        // orders
        StubServer.route("OrderManage/GetOrderList", req -> Req.ok(page(orderRows(req, false), req)));
        StubServer.route("OrderManage/GetTuanGouOrderList", req -> Req.ok(page(orderRows(req, true), req)));
        StubServer.route("OrderManage/GetOrderDetail", req -> {
            Map<String, Object> o = own(req);
            return o == null ? Req.fail("订单不存在") : Req.ok(orderDetail(o));
        });
        StubServer.route("OrderManage/GetPaySuccessInfo", req -> {
            Map<String, Object> o = own(req);
            return o == null ? Req.fail("订单不存在") : Req.ok(orderDetail(o));
        });
        StubServer.route("OrderManage/GetTuanGouOrderDetail", req -> {
            Map<String, Object> o = own(req);
            return o == null ? Req.fail("订单不存在") : Req.ok(tuanOrderDetail(o));
        });
        StubServer.route("OrderManage/CancelOrder", req -> {
            Map<String, Object> o = own(req);
            if (o == null) {
                return Req.fail("订单不存在");
            }
            if (num(o.get("OrderStatus")) > 0) {
                return Req.fail("商家已接单，请申请退款");
            }
            if (num(o.get("OrderStatus")) != 0 || num(o.get("RefundStatus")) != 0) {
                return Req.fail("订单不能取消");
            }
            if (num(o.get("PayStatus")) == 0) {
                o.put("OrderStatus", -1);
                return Req.ok("取消成功");
            }
            refundUnaccepted(o);
            return Req.ok("取消成功");
        });
        StubServer.route("OrderManage/ConfirmOrder", req -> {
            Map<String, Object> o = own(req);
            if (o == null || num(o.get("PayStatus")) != 1) {
                return Req.fail("订单不能确认收货");
            }
            o.put("OrderStatus", 2);
            o.put("ShippingStatus", 2);
            o.put("SuccessTime", now());
            return Req.ok("确认成功");
        });
        StubServer.route("OrderManage/GetCourierPossition", req -> {
            Map<String, Object> o = own(req);
            if (o == null) {
                return Req.fail("订单不存在");
            }
            Map<String, Object> shop = shop(str(o.get("XiukeId")));
            return Req.ok(shop == null ? "" : str(shop.get("Possition")));
        });
        StubServer.route("OrderManage/GetApplyInfo", req -> {
            Map<String, Object> o = own(req);
            if (o == null) {
                return Req.fail("订单不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("UserID", (int) num(o.get("UserId")));
            m.put("OrderNO", o.get("OrderNO"));
            m.put("PayBalance", num(o.get("PayBalance")));
            m.put("PayOnline", num(o.get("PayOnLine")));
            m.put("PayYoudian", (int) num(o.get("PayYouDian")));
            m.put("ReasonList", config("6"));
            return Req.ok(m);
        });
        StubServer.route("OrderManage/ApplyRefund", req -> {
            Map<String, Object> o = own(req);
            if (o == null || num(o.get("PayStatus")) != 1) {
                return Req.fail("订单未支付，不能退款");
            }
            if (req.param("RefundReason", "").trim().isEmpty()) {
                return Req.fail("请填写退款原因");
            }
            o.put("RefundStatus", 1);
            o.put("RefundId", o.get("Id"));
            o.put("RefundReason", req.param("RefundReason"));
            o.put("RefundApplyTime", now());
            return Req.ok("申请成功");
        });
        StubServer.route("OrderManage/GetRefundDetail", req -> {
            Map<String, Object> o = Store.find(ORDERS, "RefundId", req.param("RefundId"));
            if (o == null || !same(o.get("UserId"), user(req))) {
                return Req.fail("退款不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("AccountName", num(o.get("PayOnLine")) > 0 ? "原支付账户" : "囤货金账户");
            m.put("ApplyTime", String.valueOf(o.get("RefundApplyTime")).replace(' ', 'T')); // the app reads dates as yyyy-MM-dd'T'HH:mm:ss
            m.put("SuccessTime", o.get("RefundSuccessTime") == null ? null : str(o.get("RefundSuccessTime")).replace(' ', 'T'));
            m.put("RefundMoney", num(o.get("PayOnLine")) + num(o.get("PayBalance")));
            m.put("RefundStatus", o.get("RefundStatus"));
            m.put("RefuseTime", null);
            return Req.ok(m);
        });
        StubServer.route("OrderManage/CancelRefund", req -> {
            Map<String, Object> o = own(req);
            if (o == null || num(o.get("RefundStatus")) != 1) {
                return Req.fail("没有进行中的退款");
            }
            o.put("RefundStatus", 0);
            return Req.ok("已取消退款");
        });
        StubServer.route("OrderManage/AddComment", req -> {
            Map<String, Object> o = own(req);
            if (o == null) {
                return Req.fail("订单不存在");
            }
            if (num(o.get("IsComment")) == 1) {
                return Req.fail("订单已评价");
            }
            if (req.param("Remark", "").trim().isEmpty()) {
                return Req.fail("请填写评价");
            }
            o.put("IsComment", 1);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("XiukeId", o.get("XiukeId"));
            c.put("OrderNO", o.get("OrderNO"));
            c.put("UserId", (int) num(user(req)));
            c.put("StarNum", req.intParam("StarNum", 0));
            c.put("Remark", req.param("Remark"));
            c.put("ShareImg", req.param("ShareImg", ""));
            c.put("IsAnonymous", req.intParam("IsAnonymous", 0));
            c.put("GoodsComment", req.param("GoodsComment", ""));
            c.put("NickName", str(userRow(user(req)).get("NickName")));
            c.put("FaceImage", "");
            c.put("Mobile", str(userRow(user(req)).get("Mobile")));
            c.put("CreateTime", now());
            c.put("ReplyContent", "");
            Store.insert(COMMENTS, "CommentId", c);
            return Req.ok("评价成功");
        });

        // online payment signs (the pay SDK stand-ins answer "not paid" unless a test says otherwise)
        StubServer.route("Payment/ZFBOrderMakeSign", req -> {
            Map<String, Object> o = own(req);
            // Here a catering order gets only out_trade_no and total_amount joined as plain text,
            // with no app id, method or sign. The Alipay app SDK expects a complete order string
            // that the server has signed, so this answer cannot start a real Alipay payment.
            return o == null ? OrderRoutes.zfbOrderSign(req) : Req.ok("out_trade_no=" + o.get("OrderNO") + "&total_amount=" + num(o.get("PayOnLine")));
        });
        StubServer.route("Payment/WeiXinPay", req -> {
            Map<String, Object> o = own(req);
            if (o == null) { // a mall order: the order module answers it
                return OrderRoutes.weiXinPay(req);
            }
            // appid, partnerid and sign are fixed text here, and noncestr is just the order id. A
            // WeChat Pay request from the app needs the merchant's real app and partner ids and a
            // sign over these fields made with the merchant key, so these values can't open a real
            // payment.
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("appid", "wx-stand-in");
            m.put("partnerid", "stand-in");
            m.put("prepayid", "prepay-" + o.get("OrderNO"));
            m.put("noncestr", String.valueOf(o.get("Id")));
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("package", "Sign=WXPay");
            m.put("sign", "stand-in");
            return Req.ok(m);
        });

        // table booking
        StubServer.route("Booking/CreateOrder", CateringRoutes::createBooking);
        StubServer.route("Booking/GetOrderList", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            int type = req.intParam("Type", 0);
            for (Map<String, Object> b : Store.table(BOOKINGS)) {
                int status = (int) num(b.get("Status"));
                // the list's tabs ask for -2 (all), 1 (to come), 2 (done) and -1 (cancelled)
                boolean match = type == 0 || type == -2 || type == 1 && (status == 0 || status == 1)
                        || type == 2 && status == 2 || type == -1 && status < 0;
                if (same(b.get("UserId"), user(req)) && match) {
                    Map<String, Object> shop = shop(str(b.get("XiukeId")));
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("XiukeID", b.get("XiukeId"));
                    r.put("XiukeIcon", str(shop.get("LogoUrl")));
                    r.put("XiuKeName", shop.get("XiukeName"));
                    r.put("XiukeAddress", shop.get("Address"));
                    r.put("DiningNum", b.get("DiningNum"));
                    r.put("OrderId", b.get("ID"));
                    r.put("BookingTime", b.get("BookingTime"));
                    r.put("Status", status);
                    rows.add(0, r);
                }
            }
            return Req.ok(page(rows, req));
        });
        StubServer.route("Booking/GetOrderDetail", req -> {
            Map<String, Object> b = Store.find(BOOKINGS, "ID", req.param("OrderId"));
            if (b == null || !same(b.get("UserId"), user(req))) {
                return Req.fail("预约不存在");
            }
            Map<String, Object> shop = shop(str(b.get("XiukeId")));
            Map<String, Object> m = new LinkedHashMap<>(b);
            m.put("ShopName", shop.get("XiukeName"));
            m.put("BussinessHour", shop.get("BussinessHours"));
            m.put("ShopAddress", shop.get("Address"));
            m.put("ShopIcon", str(shop.get("LogoUrl")));
            m.put("XiukeId", str(b.get("XiukeId")));
            return Req.ok(m);
        });
        StubServer.route("Booking/CancelOrder", req -> {
            Map<String, Object> b = Store.find(BOOKINGS, "ID", req.param("OrderId"));
            if (b == null || !same(b.get("UserId"), user(req))) {
                return Req.fail("预约不存在");
            }
            if (num(b.get("Status")) < 0 || num(b.get("Status")) == 2) {
                return Req.fail("预约不能取消");
            }
            b.put("Status", -1);
            b.put("CancelReason", req.param("CancelReason", ""));
            return Req.ok("取消成功");
        });

        // group-buy meals
        StubServer.route("TuanGou/Index", req -> {
            Map<String, Object> shop = shop(req.param("XiukeId"));
            if (shop == null) {
                return Req.fail("商家不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("ShopName", shop.get("XiukeName"));
            info.put("Icon", str(shop.get("LogoUrl")));
            info.put("Brand", str(shop.get("Brand")));
            m.put("ShopInfo", info);
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> t : Store.table(TUAN)) {
                if (same(t.get("XiukeId"), shop.get("XiukeId"))) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    for (String k : Arrays.asList("TBGID", "GoodsName", "ImageUrl", "TeamBuyType", "TeamBuyPrice", "TeamBuyNum", "OriginalPrice")) {
                        r.put(k, t.get(k));
                    }
                    r.put("SaleNum", tuanSold(t.get("TBGID")));
                    goods.add(r);
                }
            }
            m.put("GoodsList", goods);
            m.put("PlatformCouponRuleList", new ArrayList<>());
            m.put("ShopCouponRuleList", couponRules(user(req), str(shop.get("XiukeId"))));
            return Req.ok(m);
        });
        StubServer.route("TuanGou/GoodsDetail", req -> {
            Map<String, Object> t = Store.find(TUAN, "TBGID", req.param("TbgId"));
            return t == null ? Req.fail("套餐不存在") : Req.ok(tuanGoodsDetail(t, user(req)));
        });
        StubServer.route("Share/GetTuanGoodsShareInfo", req -> {
            Map<String, Object> t = Store.find(TUAN, "TBGID", req.param("TbgId"));
            if (t == null) {
                return Req.fail("套餐不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("ShareContent", t.get("TeamBuyNum") + "人团，仅需" + t.get("TeamBuyPrice") + "元");
            m.put("ShareImage", str(t.get("ImageUrl")));
            m.put("ShareTitle", t.get("GoodsName"));
            m.put("ShareUrl", "tuangou/tuandetail/" + t.get("TBGID"));
            return Req.ok(m);
        });
        StubServer.route("TuanGou/GetTeamList", req -> Req.ok(page(teamRows(req.param("TbgId"), user(req)), req)));
        StubServer.route("Order/TuanGouOrderSettle", CateringRoutes::tuanSettle);
        StubServer.route("Order/TuanGouCreateOrder", CateringRoutes::tuanCreate);
        StubServer.route("TuanGou/GetTuanDetail", req -> {
            Map<String, Object> team = Store.find(TEAMS, "TeamBuyID", req.param("TeamBuyId"));
            if (team == null) {
                Map<String, Object> o = Store.find(ORDERS, "OrderNO", req.param("OrderNo"));
                team = o == null ? null : Store.find(TEAMS, "TeamBuyID", o.get("TeamBuyID"));
            }
            return team == null ? Req.fail("团不存在") : Req.ok(tuanDetail(team, user(req)));
        });
        StubServer.route("Share/GetTuanShareInfo", req -> {
            Map<String, Object> team = Store.find(TEAMS, "TeamBuyID", req.param("TeamBuyId"));
            if (team == null) {
                Map<String, Object> o = Store.find(ORDERS, "OrderNO", req.param("OrderNo"));
                team = o == null ? null : Store.find(TEAMS, "TeamBuyID", o.get("TeamBuyID"));
            }
            if (team == null) {
                return Req.fail("团不存在");
            }
            Map<String, Object> t = Store.find(TUAN, "TBGID", team.get("TBGID"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("FaceImage", "");
            m.put("NickName", str(userRow(str(team.get("LeaderId"))).get("NickName")));
            m.put("GoodsName", t.get("GoodsName"));
            m.put("Titile", t.get("TeamBuyNum") + "人团");
            m.put("TeamBuyPrice", num(t.get("TeamBuyPrice")));
            m.put("MarketPrice", num(t.get("OriginalPrice")));
            m.put("GoodsImage", str(t.get("ImageUrl")));
            m.put("QrCodeUrl", "");
            m.put("ShareUrl", "diancan/team?teambuyid=" + team.get("TeamBuyID"));
            return Req.ok(m);
        });

        // finding restaurants: the map's cloud search (AMap 云图 stand-in over the seed shops) and hot words
        StubServer.route("datasearch/local", req -> cloudSearch(req.param("keywords", ""), req.param("city", ""), null, 0));
        StubServer.route("datasearch/around", req -> cloudSearch(req.param("keywords", ""), "", req.param("center"), num(req.param("radius"))));
        StubServer.route("Search/GetHotKeyWords", req -> {
            List<String> words = new ArrayList<>();
            for (Map<String, Object> shop : Store.table(SHOPS)) {
                words.add(str(shop.get("XiukeName")));
            }
            return Req.ok(words);
        });

        // paying a bill in the shop at its discount (优惠买单)
        StubServer.route("MaiDan/GetConfig", req -> {
            Map<String, Object> shop = shop(req.param("XiukeId"));
            if (shop == null || shop.get("MaidanDiscount") == null) {
                return Req.fail("商家未开通优惠买单");
            }
            String[] hours = str(shop.get("BussinessHours")).split("-");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Remark", shop.get("MaidanRemark"));
            m.put("Week", "周一至周日");
            m.put("Discount", num(shop.get("MaidanDiscount")));
            m.put("BussinessHoursStart", hours[0]);
            m.put("BussinessHoursEnd", hours.length > 1 ? hours[1] : "");
            m.put("ExpireStartTime", "2024-01-01");
            m.put("ExpireEndTime", "2031-12-31");
            return Req.ok(m);
        });
        StubServer.route("MaiDan/OrderSettle", req -> {
            Map<String, Object> shop = shop(req.param("XiukeId"));
            if (shop == null) {
                return Req.fail("商家不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("IsEffectived", shop.get("MaidanDiscount") == null ? 0 : 1);
            m.put("UserId", (int) num(user(req)));
            m.put("ShopName", shop.get("XiukeName"));
            m.put("Discount", shop.get("MaidanDiscount") == null ? 10 : num(shop.get("MaidanDiscount")));
            m.put("Balance", CapitalaccountRoutes.balance(user(req)));
            m.put("YouDian", CapitalaccountRoutes.youDian(user(req)));
            m.put("UsePercent", YOUDIAN_PERCENT);
            m.put("IsNewUser", hasOrdered(user(req)) ? 0 : 1);
            m.put("NewUserMaxYouDian", 500);
            return Req.ok(m);
        });
        StubServer.route("MaiDan/CreateOrder", req -> {
            Map<String, Object> shop = shop(req.param("XiukeId"));
            if (shop == null) {
                return Req.fail("商家不存在");
            }
            double total = num(req.param("TotalAmount")), payOnline = num(req.param("PayOnLine")), payBalance = num(req.param("PayBalance"));
            if (total <= 0) {
                return Req.fail("请输入消费金额");
            }
            if (num(req.param("NoDicountAmount")) > total) {
                return Req.fail("不参与优惠金额不能大于消费总额");
            }
            String refused = fundsRefused(user(req), payBalance, num(req.param("PayYouDian")));
            if (refused != null) {
                return Req.fail(refused);
            }
            if (payOnline <= 0 && OrderRoutes.wrongPayPwd(user(req), req.param("PayPwd"))) {
                return Req.fail("支付密码错误");
            }
            Map<String, Object> o = newOrder(user(req), shop, 6);
            o.put("TotalAmount", total);
            o.put("OrderAmount", total);
            o.put("NoDiscountMoney", num(req.param("NoDicountAmount")));
            o.put("DiscountMoney", round(total - payOnline - payBalance - num(req.param("PayYouDian")) / 100.0));
            o.put("PayOnLine", payOnline);
            o.put("PayBalance", payBalance);
            o.put("PayYouDian", (int) num(req.param("PayYouDian")));
            if (payOnline <= 0) {
                takeFunds(user(req), payBalance, num(req.param("PayYouDian")));
                o.put("PayStatus", 1);
                // the 优点 the bill's pay screen says its stock fund collects: half a 优点 a yuan
                CapitalaccountRoutes.earnYouDian(user(req), new java.math.BigDecimal(String.valueOf(payBalance))
                        .multiply(new java.math.BigDecimal("0.5")).longValue(), str(o.get("OrderNO")));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("OrderNo", o.get("OrderNO"));
            m.put("PayStatus", o.get("PayStatus"));
            return Req.ok(m);
        });
        StubServer.route("MaiDan/PaySuccess", req -> {
            Map<String, Object> o = own(req);
            if (o == null) {
                return Req.fail("订单不存在");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("OrderNo", o.get("OrderNO"));
            m.put("ConsumeAmount", num(o.get("TotalAmount")));
            m.put("NoDiscountMoney", num(o.get("NoDiscountMoney")));
            m.put("TotalDiscountMoney", num(o.get("DiscountMoney")));
            m.put("YouDian", (int) num(o.get("PayYouDian")));
            m.put("DiscountMoney", num(o.get("DiscountMoney")));
            m.put("ShopName", shop(str(o.get("XiukeId"))).get("XiukeName"));
            m.put("PayName", num(o.get("PayOnLine")) > 0 ? "在线支付" : "囤货金支付");
            return Req.ok(m);
        });

        // special-price dishes bought in the shop
        StubServer.route("TeJia/GetTeJia", req -> {
            Map<String, Object> t = Store.find(TEJIA, "GoodsID", req.param("GoodsId"));
            return t == null || !same(t.get("XiukeID"), req.param("XiukeId")) ? Req.fail("特价商品不存在") : Req.ok(t);
        });
        StubServer.route("Order/TeJiaCreateOrder", CateringRoutes::tejiaCreate);
    }

    // ---- shop and menu ----

    private static Map<String, Object> shop(String xiukeId) {
        return xiukeId == null ? null : Store.find(SHOPS, "XiukeId", xiukeId);
    }

    private static Map<String, Object> shopInfo(Map<String, Object> shop) {
        Map<String, Object> m = new LinkedHashMap<>(shop);
        m.remove("Scope");
        return m;
    }

    private static Object index(Req req, int type) {
        Map<String, Object> shop = shop(req.param("XiuKeId"));
        if (shop == null) {
            return Req.fail("商家不存在");
        }
        String xiukeId = str(shop.get("XiukeId"));
        Map<String, Object> cart = cart(user(req), xiukeId, type);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ShopInfo", shopInfo(shop));
        int comments = 0, good = 0;
        for (Map<String, Object> c : Store.table(COMMENTS)) {
            if (same(c.get("XiukeId"), xiukeId)) {
                comments++;
                good += num(c.get("StarNum")) >= 4 ? 1 : 0;
            }
        }
        m.put("AllCount", comments);
        m.put("YouTuCount", 0);
        m.put("ZhuiPinCount", 0);
        m.put("HaoPinLv", comments == 0 ? 100.0 : good * 100.0 / comments);
        List<Map<String, Object>> classes = new ArrayList<>();
        List<Map<String, Object>> hot = new ArrayList<>();
        for (Map<String, Object> c : Store.table(CLASSES)) {
            if (!same(c.get("XiukeId"), xiukeId)) {
                continue;
            }
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> g : Store.table(GOODS)) {
                if (same(g.get("ClassId"), c.get("ClassId"))) {
                    goods.add(menuItem(g, req, type, true));
                    if (num(g.get("Hot")) == 1) {
                        hot.add(menuItem(g, req, type, false));
                    }
                }
            }
            Map<String, Object> cls = new LinkedHashMap<>();
            cls.put("ClassId", c.get("ClassId"));
            cls.put("ClassName", c.get("ClassName"));
            cls.put("GoodsList", goods);
            classes.add(cls);
        }
        m.put("GoodsClassList", classes);
        m.put("HotGoodsList", hot);
        m.put("ShopCouponRuleList", couponRules(user(req), xiukeId));
        m.put("PlatformCouponRuleList", new ArrayList<>());
        m.put("CartNum", cart.get("CartNum"));
        m.put("GoodsMoney", cart.get("GoodsMoney"));
        return Req.ok(m);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> firstSku(Map<String, Object> g) {
        return ((List<Map<String, Object>>) g.get("Skus")).get(0);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> sku(Map<String, Object> g, String skuId) {
        for (Map<String, Object> s : (List<Map<String, Object>>) g.get("Skus")) {
            if (same(s.get("SKUID"), skuId)) {
                return s;
            }
        }
        return null;
    }

    private static Map<String, Object> goodsOfSku(String skuId) {
        for (Map<String, Object> g : Store.table(GOODS)) {
            if (sku(g, skuId) != null) {
                return g;
            }
        }
        return null;
    }

    private static boolean singleSpec(Map<String, Object> g) {
        return ((List<?>) g.get("Skus")).size() == 1 && ((List<?>) g.get("Attrs")).isEmpty();
    }

    private static Map<String, Object> menuItem(Map<String, Object> g, Req req, int type, boolean full) {
        Map<String, Object> sku = firstSku(g);
        Map<String, Object> r = new LinkedHashMap<>();
        int inCart = 0;
        for (Map<String, Object> l : lines(user(req), str(g.get("XiukeId")), type)) {
            inCart += same(l.get("GoodsId"), g.get("GoodsId")) ? (int) num(l.get("GoodsNum")) : 0;
        }
        r.put("CartNum", inCart);
        r.put("GoodsId", g.get("GoodsId"));
        r.put("GoodsName", g.get("GoodsName"));
        r.put("DiancanPrice", num(sku.get("DiancanPrice")));
        r.put("WaimaiPrice", num(sku.get("WaimaiPrice")));
        r.put("GoodsImage", str(g.get("GoodsImage")));
        r.put("IsSingleSpec", singleSpec(g) ? 1 : 0);
        r.put("DefaultSkuId", sku.get("SKUID"));
        if (full) {
            r.put("MonthSaleNum", monthSold(g.get("GoodsId")));
            r.put("Status", g.get("Status"));
            r.put("XiukeId", g.get("XiukeId"));
            r.put("ClassId", g.get("ClassId"));
        }
        return r;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> specs(Map<String, Object> g) {
        Map<String, Object> m = new LinkedHashMap<>();
        List<Map<String, Object>> skus = new ArrayList<>();
        List<Map<String, Object>> specList = new ArrayList<>();
        for (Map<String, Object> s : (List<Map<String, Object>>) g.get("Skus")) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("SKUID", s.get("SKUID"));
            r.put("SKUName", s.get("SKUName"));
            r.put("DiancanPrice", num(s.get("DiancanPrice")));
            r.put("WaimaiPrice", num(s.get("WaimaiPrice")));
            skus.add(r);
            if (!str(s.get("SKUName")).isEmpty()) {
                specList.add(specItem(str(s.get("SKUName"))));
            }
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        if (!specList.isEmpty()) {
            Map<String, Object> grp = new LinkedHashMap<>();
            grp.put("SpecGroupName", "规格");
            grp.put("SpecList", specList);
            groups.add(grp);
        }
        List<Map<String, Object>> attrs = new ArrayList<>();
        for (Map<String, Object> a : (List<Map<String, Object>>) g.get("Attrs")) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object n : (List<Object>) a.get("SpecList")) {
                items.add(specItem(str(n)));
            }
            Map<String, Object> grp = new LinkedHashMap<>();
            grp.put("SpecGroupName", a.get("SpecGroupName"));
            grp.put("SpecList", items);
            attrs.add(grp);
        }
        m.put("SpecInfo", groups);
        m.put("SkuList", skus);
        m.put("GoodsAttr", attrs);
        return m;
    }

    private static Map<String, Object> specItem(String name) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("SpecName", name);
        r.put("isChecked", false);
        return r;
    }

    private static Map<String, Object> goodsDetail(Map<String, Object> g, int type) {
        Map<String, Object> shop = shop(str(g.get("XiukeId")));
        Map<String, Object> sku = firstSku(g);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("GoodsID", g.get("GoodsId"));
        m.put("GoodsName", g.get("GoodsName"));
        m.put("ImageUrl", str(g.get("GoodsImage")));
        m.put("MonthSaleNum", monthSold(g.get("GoodsId")));
        m.put("XiukeID", g.get("XiukeId"));
        m.put("ShopName", shop.get("XiukeName"));
        m.put("ShopAddress", shop.get("Address"));
        m.put("ShopTel", shop.get("XiukeTel"));
        m.put("Status", g.get("Status"));
        m.put("Description", str(g.get("Description")));
        m.put("SKUID", sku.get("SKUID"));
        m.put("GoodsPrice", num(sku.get(type == 2 ? "WaimaiPrice" : "DiancanPrice")));
        m.put("ReduceYouDian", g.get("ReduceYouDian"));
        m.put("DiancanPrice", num(sku.get("DiancanPrice")));
        m.put("WaimaiPrice", num(sku.get("WaimaiPrice")));
        List<Map<String, Object>> comments = new ArrayList<>();
        int good = 0;
        for (Map<String, Object> c : Store.table(COMMENTS)) {
            if (same(c.get("XiukeId"), g.get("XiukeId"))) {
                comments.add(0, comment(c));
                good += num(c.get("StarNum")) >= 4 ? 1 : 0;
            }
        }
        m.put("CommentNumber", comments.size());
        m.put("HaopinRate", comments.isEmpty() ? 100 : good * 100 / comments.size());
        m.put("IsSingleSpec", singleSpec(g) ? 1 : 0);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("CurrentPageIndex", 1);
        page.put("PageSize", comments.size());
        page.put("TotalCount", comments.size());
        page.put("List", comments);
        m.put("CommentList", page);
        return m;
    }

    private static Map<String, Object> comment(Map<String, Object> c) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : Arrays.asList("CommentId", "ReplyContent", "Remark", "ShareImg", "StarNum", "NickName", "UserId", "FaceImage", "CreateTime", "IsAnonymous", "Mobile")) {
            r.put(k, c.get(k));
        }
        return r;
    }

    // ---- cart ----

    private static boolean inCart(Map<String, Object> l, String user, String xiukeId, int type) {
        return same(l.get("UserId"), user) && same(l.get("Type"), type) && (xiukeId == null || same(l.get("XiukeId"), xiukeId));
    }

    /** The user's cart lines of one kind (1 dine-in, 2 take-away, 3 pickup), of one shop when given. */
    private static List<Map<String, Object>> lines(String user, String xiukeId, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : Store.table(CART)) {
            if (inCart(l, user, xiukeId, type)) {
                out.add(l);
            }
        }
        return out;
    }

    private static Map<String, Object> ownCartLine(Req req) {
        Map<String, Object> l = Store.find(CART, "CartId", req.param("CartId"));
        return l != null && same(l.get("UserId"), user(req)) ? l : null;
    }

    private static Object addCart(Req req) {
        String skuId = req.param("SkuId");
        Map<String, Object> g = skuId == null ? null : goodsOfSku(skuId);
        if (g == null || num(g.get("Status")) != 1) {
            return Req.fail("商品已下架");
        }
        Map<String, Object> shop = shop(str(g.get("XiukeId")));
        if (num(shop.get("IsBusiness")) == 0) {
            return Req.fail("商家休息中");
        }
        int num = req.intParam("GoodsNum", 1);
        int type = req.intParam("Type", 1);
        String attr = req.param("GoodsAttr", "");
        for (Map<String, Object> l : lines(user(req), str(g.get("XiukeId")), type)) {
            if (same(l.get("Skuid"), skuId) && str(l.get("AttrName")).equals(attr)) {
                l.put("GoodsNum", (int) num(l.get("GoodsNum")) + num);
                return Req.ok(cart(user(req), str(g.get("XiukeId")), type));
            }
        }
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("UserId", user(req));
        l.put("XiukeId", g.get("XiukeId"));
        l.put("Type", type);
        l.put("GoodsId", g.get("GoodsId"));
        l.put("Skuid", sku(g, skuId).get("SKUID"));
        l.put("GoodsNum", num);
        l.put("AttrName", attr);
        Store.insert(CART, "CartId", l);
        return Req.ok(cart(user(req), str(g.get("XiukeId")), type));
    }

    private static double price(Map<String, Object> line) {
        Map<String, Object> s = sku(goodsOfSku(str(line.get("Skuid"))), str(line.get("Skuid")));
        return num(s.get(same(line.get("Type"), 2) ? "WaimaiPrice" : "DiancanPrice"));
    }

    private static double goodsMoney(List<Map<String, Object>> lines) {
        double sum = 0;
        for (Map<String, Object> l : lines) {
            sum += price(l) * num(l.get("GoodsNum"));
        }
        return round(sum);
    }

    private static int count(List<Map<String, Object>> lines) {
        int n = 0;
        for (Map<String, Object> l : lines) {
            n += (int) num(l.get("GoodsNum"));
        }
        return n;
    }

    private static Map<String, Object> cart(String user, String xiukeId, int type) {
        List<Map<String, Object>> lines = lines(user, xiukeId, type);
        Map<String, Object> m = new LinkedHashMap<>();
        double money = goodsMoney(lines);
        m.put("CartNum", count(lines));
        m.put("GoodsMoney", money);
        List<Map<String, Object>> tips = new ArrayList<>();
        Map<String, Object> shop = shop(xiukeId);
        if (shop != null && type != 3) {
            for (Object p : (List<?>) shop.get("PromotionList")) {
                Map<?, ?> pr = (Map<?, ?>) p;
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("OrderAmount", num(pr.get("OrderAmount")));
                t.put("DiscountMoney", num(pr.get("ReduceMoney")));
                t.put("NeedMoreAmount", Math.max(0, round(num(pr.get("OrderAmount")) - money)));
                tips.add(t);
            }
        }
        m.put("PromotionsTip", tips);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> l : lines) {
            Map<String, Object> g = goodsOfSku(str(l.get("Skuid")));
            Map<String, Object> s = sku(g, str(l.get("Skuid")));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("AttrName", l.get("AttrName"));
            r.put("GoodsId", l.get("GoodsId"));
            r.put("Skuid", l.get("Skuid"));
            r.put("GoodsName", g.get("GoodsName"));
            r.put("SpecShowName", s.get("SKUName"));
            r.put("GoodsImage", str(g.get("GoodsImage")));
            r.put("GoodsNum", l.get("GoodsNum"));
            r.put("DiancanPrice", num(s.get("DiancanPrice")));
            r.put("WaimaiPrice", num(s.get("WaimaiPrice")));
            r.put("CartId", l.get("CartId"));
            list.add(r);
        }
        m.put("CartList", list);
        return m;
    }

    // ---- coupons ----

    private static List<Map<String, Object>> couponRules(String user, String xiukeId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : Store.table(RULES)) {
            if (same(r.get("XiukeId"), xiukeId)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("RuleId", r.get("RuleId"));
                m.put("FaceValue", num(r.get("FaceValue")));
                m.put("OrderAmount", num(r.get("OrderAmount")));
                m.put("ExpireDate", r.get("ExpireDate"));
                m.put("IsGet", claimed(user, r.get("RuleId")) > 0 ? 1 : 0);
                m.put("IsGetMore", r.get("IsGetMore"));
                out.add(m);
            }
        }
        return out;
    }

    private static int claimed(String user, Object ruleId) {
        int n = 0;
        for (Map<String, Object> c : Store.table(COUPONS)) {
            n += same(c.get("UserId"), user) && same(c.get("RuleId"), ruleId) ? 1 : 0;
        }
        return n;
    }

    private static Object claimCoupon(Req req) {
        Map<String, Object> r = Store.find(RULES, "RuleId", req.param("CouponId"));
        if (r == null || !same(r.get("XiukeId"), req.param("XiukeId"))) {
            return Req.fail("优惠券不存在");
        }
        if (claimed(user(req), r.get("RuleId")) > 0 && num(r.get("IsGetMore")) != 1) {
            return Req.fail("您已领取过该优惠券");
        }
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("UserId", user(req));
        c.put("RuleId", r.get("RuleId"));
        c.put("XiukeId", r.get("XiukeId"));
        c.put("Used", 0);
        Store.insert(COUPONS, "CouponId", c);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("IsGetMore", r.get("IsGetMore"));
        return Req.ok(m);
    }

    /** The user's unused coupons of a shop, each disabled when the amount doesn't reach it. */
    private static List<Map<String, Object>> usableCoupons(String user, String xiukeId, double amount) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : Store.table(COUPONS)) {
            if (same(c.get("UserId"), user) && same(c.get("XiukeId"), xiukeId) && num(c.get("Used")) == 0) {
                Map<String, Object> r = Store.find(RULES, "RuleId", c.get("RuleId"));
                out.add(couponRow(c.get("CouponId"), r, str(r.get("ExpireDate")).replace('T', ' '), amount));
            }
        }
        return out;
    }

    /** A coupon as the check-out lists it (face value and minimum from rule r), disabled when the amount doesn't reach it. */
    private static Map<String, Object> couponRow(Object couponId, Map<String, Object> r, String expireDate, double amount) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("CouponId", couponId);
        m.put("CouponImage", "");
        m.put("IsSelected", false);
        m.put("FaceValue", num(r.get("FaceValue")));
        m.put("OrderAmount", num(r.get("OrderAmount")));
        m.put("ExpireDate", expireDate);
        boolean off = amount < num(r.get("OrderAmount"));
        m.put("IsDisable", off);
        m.put("DisableReason", off ? "未满" + num(r.get("OrderAmount")) + "元" : "");
        m.put("CouponName", r.get("CouponName"));
        return m;
    }

    /**
     * The user's unused, unexpired platform coupons that serve this kind of order (OrderType: 1
     * dine-in, 2 take-away, 3 pickup, 4 group-buy; none listed serves all), each disabled when the
     * amount doesn't reach it.
     */
    private static List<Map<String, Object>> platformCoupons(String user, int orderType, double amount) {
        List<Map<String, Object>> out = new ArrayList<>();
        String today = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
        for (Map<String, Object> c : Store.table(PLATFORM_COUPONS)) {
            List<?> types = (List<?>) c.get("OrderTypes");
            boolean serves = types == null || types.isEmpty() || types.stream().anyMatch(t -> same(t, orderType));
            if (same(c.get("UserId"), user) && num(c.get("Used")) == 0 && str(c.get("ExpireDate")).compareTo(today) > 0 && serves) {
                out.add(couponRow(c.get("CouponId"), c, str(c.get("ExpireDate")), amount));
            }
        }
        return out;
    }

    /** Marks the platform coupons an order used (ids joined by commas). */
    private static void usePlatformCoupons(String user, String ids) {
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            Map<String, Object> c = Store.find(PLATFORM_COUPONS, "CouponId", id.trim());
            if (c != null && same(c.get("UserId"), user)) {
                c.put("Used", 1);
            }
        }
    }

    // ---- check-out ----

    private static double promotionReduce(Map<String, Object> shop, double amount) {
        double best = 0;
        for (Object p : (List<?>) shop.get("PromotionList")) {
            Map<?, ?> pr = (Map<?, ?>) p;
            if (amount >= num(pr.get("OrderAmount"))) {
                best = Math.max(best, num(pr.get("ReduceMoney")));
            }
        }
        return best;
    }

    private static List<Map<String, Object>> settleGoods(List<Map<String, Object>> lines) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : lines) {
            Map<String, Object> g = goodsOfSku(str(l.get("Skuid")));
            Map<String, Object> s = sku(g, str(l.get("Skuid")));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("GoodsID", g.get("GoodsId"));
            r.put("GoodsImageUrl", str(g.get("GoodsImage")));
            r.put("GoodsName", g.get("GoodsName"));
            r.put("GoodsNum", l.get("GoodsNum"));
            r.put("DiancanPrice", num(s.get("DiancanPrice")));
            r.put("WaimaiPrice", num(s.get("WaimaiPrice")));
            r.put("SKUName", s.get("SKUName"));
            r.put("AttrName", l.get("AttrName"));
            out.add(r);
        }
        return out;
    }

    /** The shared part of the settle pages: amounts, the user's balance and points, coupons. */
    private static Map<String, Object> settleBase(String user, Map<String, Object> shop, List<Map<String, Object>> lines, double extra) {
        Map<String, Object> m = new LinkedHashMap<>();
        double goods = goodsMoney(lines);
        double reduce = same(lines.get(0).get("Type"), 3) ? 0 : promotionReduce(shop, goods);
        double amount = round(goods - reduce + extra);
        m.put("ShopName", shop.get("XiukeName"));
        m.put("XiukeId", shop.get("XiukeId"));
        m.put("GoodsAmount", goods);
        m.put("ReduceMoney", reduce);
        m.put("OrderAmount", amount);
        m.put("Balance", CapitalaccountRoutes.balance(user));
        m.put("YouDian", CapitalaccountRoutes.youDian(user));
        m.put("YouDianPercent", YOUDIAN_PERCENT);
        m.put("UseMaxYouDian", (int) Math.floor(amount * YOUDIAN_PERCENT) * 100);
        m.put("MaxCouponMoney", amount);
        m.put("GoodsList", settleGoods(lines));
        m.put("ShopCouponList", usableCoupons(user, str(shop.get("XiukeId")), goods - reduce));
        m.put("PlatformCouponList", platformCoupons(user, (int) num(lines.get(0).get("Type")), goods - reduce));
        return m;
    }

    private static Map<String, Object> dianCanSettle(Req req, List<Map<String, Object>> lines) {
        Map<String, Object> shop = shop(str(lines.get(0).get("XiukeId")));
        Map<String, Object> m = settleBase(user(req), shop, lines, 0);
        m.put("SeatNo", req.param("SeatNo", ""));
        m.put("Mobile", str(userRow(user(req)).get("Mobile")));
        return m;
    }

    private static Map<String, Object> waimaiSettle(Req req, List<Map<String, Object>> lines) {
        Map<String, Object> shop = shop(str(lines.get(0).get("XiukeId")));
        double lunchbox = round(num(shop.get("LunchboxFee")) * count(lines));
        double delivery = num(shop.get("DistributionFee"));
        Map<String, Object> m = settleBase(user(req), shop, lines, lunchbox + delivery);
        Map<String, Object> a = req.param("AddressId") == null || req.param("AddressId").isEmpty() ? null
                : Store.find(ADDRESSES, "AddressId", req.param("AddressId"));
        if (a == null) {
            for (Map<String, Object> x : Store.table(ADDRESSES)) {
                if (same(x.get("UserId"), user(req)) && (a == null || num(x.get("IsDefault")) == 1)) {
                    a = x;
                }
            }
        }
        m.put("AddressId", a == null ? 0 : a.get("AddressId"));
        m.put("Address", a == null ? "" : str(a.get("Adress")) + str(a.get("Street")));
        m.put("Consignee", a == null ? "" : a.get("Consignee"));
        m.put("Mobile", a == null ? "" : a.get("Mobile"));
        m.put("IsFreeDeliver", delivery == 0 ? 1 : 0);
        m.put("ArriveAboutTime", new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis() + 45 * 60000L)));
        m.put("ManJianReduce", m.get("ReduceMoney"));
        m.put("LunchBoxFee", lunchbox);
        m.put("DistributionFee", delivery);
        Map<String, Object> promo = new LinkedHashMap<>();
        promo.put("ReduceMoney", m.get("ReduceMoney"));
        List<?> promos = (List<?>) shop.get("PromotionList");
        Map<?, ?> first = promos.isEmpty() ? null : (Map<?, ?>) promos.get(0);
        promo.put("OrderAmount", first == null ? 0 : num(first.get("OrderAmount")));
        promo.put("PromotionType", first == null ? 0 : (int) num(first.get("PromotionType")));
        promo.put("PromotionTips", first == null ? "" : first.get("PromotionTips"));
        m.put("Promotion", promo);
        return m;
    }

    /**
     * Creates an order from the user's cart of that kind. A part left to pay online keeps the order
     * unpaid with a pay number; otherwise balance and points must cover it, with the pay password.
     */
    private static Object createOrder(Req req, int type) {
        String user = user(req);
        List<Map<String, Object>> lines = lines(user, req.param("XiukeId"), type);
        if (lines.isEmpty()) {
            return Req.fail("购物车为空");
        }
        Map<String, Object> shop = shop(str(lines.get(0).get("XiukeId")));
        if (num(shop.get("IsBusiness")) == 0) {
            return Req.fail("商家休息中");
        }
        if (type == 2 && Store.find(ADDRESSES, "AddressId", req.param("AddressId")) == null) {
            return Req.fail("请选择收货地址");
        }
        if (type == 2 && goodsMoney(lines) < num(shop.get("StartingPrice"))) {
            return Req.fail("未达到起送价");
        }
        double payOnline = num(req.param("PayOnLine"));
        double payBalance = num(req.param("PayBalance"));
        String refused = fundsRefused(user, payBalance, num(req.param("PayYouDian")));
        if (refused != null) {
            return Req.fail(refused);
        }
        if (payOnline <= 0 && OrderRoutes.wrongPayPwd(user, req.param("PayPwd"))) {
            return Req.fail("支付密码错误");
        }
        Map<String, Object> o = newOrder(user, shop, type);
        o.put("GoodsList", orderGoods(lines));
        o.put("GoodsNum", count(lines));
        o.put("TotalAmount", goodsMoney(lines));
        o.put("OrderAmount", num(req.param("OrderAmount")));
        o.put("DiscountMoney", num(req.param("ReduceAmount")));
        o.put("PayOnLine", payOnline);
        o.put("PayBalance", payBalance);
        o.put("PayYouDian", (int) num(req.param("PayYouDian")));
        o.put("SeatNo", req.param("SeatNo", ""));
        o.put("DiningNum", req.intParam("DiningNum", 0));
        o.put("Remark", req.param("Remark", ""));
        o.put("LunchboxFee", num(req.param("LunchboxFee")));
        o.put("DeliveryFee", num(req.param("DistributionFee")));
        o.put("Consignee", req.param("Consignee", ""));
        o.put("ConsigneeMobile", req.param("ConsigneeMobile", ""));
        o.put("ArriveTime", req.param("ArriveTime", ""));
        o.put("AddressId", req.param("AddressId", ""));
        useCoupon(user, req.param("ShopCouponIds"));
        usePlatformCoupons(user, req.param("PlatformCouponIds"));
        if (payOnline <= 0) {
            takeFunds(user, payBalance, num(req.param("PayYouDian")));
            o.put("PayStatus", 1);
        }
        Store.table(CART).removeAll(lines);
        return Req.ok(payAnswer(o));
    }

    private static void useCoupon(String user, String couponId) {
        Map<String, Object> c = couponId == null ? null : Store.find(COUPONS, "CouponId", couponId);
        if (c != null && same(c.get("UserId"), user)) {
            c.put("Used", 1);
        }
    }

    /**
     * A paid order the shop has not accepted, cancelled: refunded at once. The balance and points
     * paid go back to the user (with a 订单退款 row in the user's money flows), the online part goes
     * back the way it came; the order keeps the refund, done.
     */
    private static void refundUnaccepted(Map<String, Object> o) {
        double balance = num(o.get("PayBalance"));
        takeFunds(str(o.get("UserId")), -balance, -num(o.get("PayYouDian")));
        if (balance > 0) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("UserId", o.get("UserId"));
            f.put("Type", 3);
            f.put("FinanceMoney", balance);
            f.put("Fee", 0);
            f.put("Month", new SimpleDateFormat("M").format(new Date()));
            f.put("CreateTime", now());
            f.put("OrderNo", o.get("OrderNO"));
            f.put("MoneyTypeName", "订单退款");
            Store.table("capFlows").add(f);
        }
        o.put("OrderStatus", -2);
        o.put("RefundStatus", 2);
        o.put("RefundId", o.get("Id"));
        o.put("RefundReason", "用户取消订单");
        o.put("RefundApplyTime", now());
        o.put("RefundSuccessTime", now());
    }

    private static Map<String, Object> newOrder(String user, Map<String, Object> shop, int orderType) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("UserId", user);
        o.put("XiukeId", shop.get("XiukeId"));
        o.put("OrderType", orderType);
        o.put("OrderStatus", 0);
        o.put("PayStatus", 0);
        o.put("ShippingStatus", 0);
        o.put("RefundStatus", 0);
        o.put("RefundId", 0);
        o.put("IsComment", 0);
        o.put("CreateTime", now());
        o.put("NoPayCloseTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() + 3600_000L)));
        Store.insert(ORDERS, "Id", o);
        String no = "C" + o.get("Id");
        o.put("OrderNO", no);
        o.put("PayNo", "P" + o.get("Id"));
        o.put("CheckCode", String.valueOf(10000000 + ((Number) o.get("Id")).longValue()));
        o.put("QuCanCode", String.valueOf(((Number) o.get("Id")).longValue() % 1000));
        return o;
    }

    private static Map<String, Object> payAnswer(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("OrderNo", o.get("OrderNO"));
        m.put("PayNo", num(o.get("PayStatus")) == 1 ? "" : o.get("PayNo"));
        return m;
    }

    private static List<Map<String, Object>> orderGoods(List<Map<String, Object>> lines) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : lines) {
            Map<String, Object> g = goodsOfSku(str(l.get("Skuid")));
            Map<String, Object> s = sku(g, str(l.get("Skuid")));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("favour", 0);
            r.put("BuyNum", l.get("GoodsNum"));
            r.put("DiancanPrice", num(s.get("DiancanPrice")));
            r.put("GoodsID", g.get("GoodsId"));
            r.put("GoodsName", g.get("GoodsName"));
            r.put("ImageUrl", str(g.get("GoodsImage")));
            r.put("SKUID", s.get("SKUID"));
            r.put("SKUName", s.get("SKUName"));
            r.put("WaimaiPrice", num(s.get("WaimaiPrice")));
            r.put("AttrName", l.get("AttrName"));
            r.put("GoodsPrice", price(l));
            out.add(r);
        }
        return out;
    }

    private static List<String> config(String type) {
        switch (type) {
            case "6":
                return Arrays.asList("商家出餐太慢", "点错了", "不想要了");
            case "7":
                return Arrays.asList("行程有变", "预约信息填错", "不想去了");
            default:
                return Arrays.asList("不需要餐具", "1份", "2份", "3份", "4份");
        }
    }

    // ---- addresses ----

    private static Map<String, Object> address(Map<String, Object> a) {
        Map<String, Object> m = new LinkedHashMap<>(a);
        m.remove("UserId");
        m.put("isSelected", false);
        m.putIfAbsent("IsOutRange", 0);
        m.putIfAbsent("Community", "");
        return m;
    }

    private static Object saveAddress(Req req) {
        for (String k : Arrays.asList("Consignee", "Mobile", "Adress", "Street", "Possition")) {
            if (req.param(k, "").trim().isEmpty()) {
                return Req.fail("请补全信息");
            }
        }
        if (!req.param("Mobile").matches("1\\d{10}")) {
            return Req.fail("手机号填写错误");
        }
        String id = req.param("AddressId", "");
        Map<String, Object> a = id.isEmpty() || "0".equals(id) ? null : Store.find(ADDRESSES, "AddressId", id);
        if (a != null && !same(a.get("UserId"), user(req))) {
            return Req.fail("地址不存在");
        }
        if ("1".equals(req.param("IsDefault"))) {
            for (Map<String, Object> x : Store.table(ADDRESSES)) {
                if (same(x.get("UserId"), user(req))) {
                    x.put("IsDefault", 0);
                }
            }
        }
        boolean added = a == null;
        if (added) {
            a = new LinkedHashMap<>();
            a.put("UserId", user(req));
        }
        a.put("Consignee", req.param("Consignee"));
        a.put("Mobile", req.param("Mobile"));
        a.put("Adress", req.param("Adress"));
        a.put("Street", req.param("Street"));
        a.put("IsDefault", req.intParam("IsDefault", 0));
        a.put("Gender", req.intParam("Gender", 0));
        a.put("Possition", req.param("Possition"));
        if (added) {
            Store.insert(ADDRESSES, "AddressId", a);
        }
        return Req.ok(String.valueOf(a.get("AddressId")));
    }

    /** Whether a "[lng,lat]" point lies in the shop's delivery polygon (no polygon: everywhere). */
    private static boolean inScope(Map<String, Object> shop, String position) {
        List<?> scope = (List<?>) shop.get("Scope");
        if (scope == null || scope.isEmpty()) {
            return true;
        }
        String[] p = position.replace("[", "").replace("]", "").split(",");
        if (p.length < 2) {
            return false;
        }
        double x = Double.parseDouble(p[0].trim()), y = Double.parseDouble(p[1].trim());
        boolean in = false;
        for (int i = 0, j = scope.size() - 1; i < scope.size(); j = i++) {
            double xi = num(((List<?>) scope.get(i)).get(0)), yi = num(((List<?>) scope.get(i)).get(1));
            double xj = num(((List<?>) scope.get(j)).get(0)), yj = num(((List<?>) scope.get(j)).get(1));
            if ((yi > y) != (yj > y) && x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
                in = !in;
            }
        }
        return in;
    }

    // ---- order lists and details ----

    private static Map<String, Object> own(Req req) {
        Map<String, Object> o = Store.find(ORDERS, "OrderNO", req.param("OrderNo"));
        return o != null && same(o.get("UserId"), user(req)) ? o : null;
    }

    private static List<Map<String, Object>> orderRows(Req req, boolean tuan) {
        List<Map<String, Object>> rows = new ArrayList<>();
        int type = req.intParam("Type", 0);
        String key = req.param("KeyWords", "");
        for (Map<String, Object> o : Store.table(ORDERS)) {
            int ot = (int) num(o.get("OrderType"));
            if (!same(o.get("UserId"), user(req)) || (ot == 4) != tuan) {
                continue;
            }
            // the lists ask by kind: 1 dine-in, 2 take-away, 3 pickup (with the special-price dishes)
            String kind = req.param("OrderType", "");
            if (!tuan && !kind.isEmpty() && !(same(kind, ot) || same(kind, 3) && ot == 5)) {
                continue;
            }
            Map<String, Object> shop = shop(str(o.get("XiukeId")));
            String goodsName = tuan ? str(o.get("GoodsName")) : firstGoodsName(o);
            if (!key.isEmpty() && !str(shop.get("XiukeName")).contains(key) && !goodsName.contains(key)
                    && !str(o.get("OrderNO")).contains(key)) {
                continue;
            }
            int status = (int) num(o.get("OrderStatus")), pay = (int) num(o.get("PayStatus"));
            boolean match = type == 0 || type == 1 && pay == 0 && status == 0 || type == 2 && pay == 1 && status == 0
                    || type == 3 && pay == 1 && status == 1 || type == 4 && status == 2
                    || type == 5 && status == 2 && num(o.get("IsComment")) == 0;
            if (!match) {
                continue;
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("OrderNO", o.get("OrderNO"));
            r.put("OrderNo", o.get("OrderNO"));
            r.put("OrderType", ot);
            r.put("OrderStatus", status);
            r.put("ShippingStatus", o.get("ShippingStatus"));
            r.put("PayStatus", pay);
            r.put("RefundStatus", o.get("RefundStatus"));
            r.put("RefundId", o.get("RefundId"));
            r.put("NoPayCloseTime", o.get("NoPayCloseTime"));
            r.put("GoodsImage", "");
            r.put("CreateTime", o.get("CreateTime"));
            r.put("ShopName", shop.get("XiukeName"));
            r.put("ShopImage", str(shop.get("LogoUrl")));
            r.put("ShopIcon", str(shop.get("LogoUrl")));
            r.put("IsComment", o.get("IsComment"));
            r.put("TotalMoney", num(o.get("OrderAmount")));
            r.put("GoodsName", goodsName);
            r.put("PayOnline", num(o.get("PayOnLine")));
            r.put("CourierPhone", "");
            r.put("UserId", (int) num(o.get("UserId")));
            r.put("XiukeId", o.get("XiukeId"));
            r.put("DeliveryType", ot == 2 ? 1 : 0);
            rows.add(0, r);
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    private static String firstGoodsName(Map<String, Object> o) {
        List<Map<String, Object>> goods = (List<Map<String, Object>>) o.get("GoodsList");
        return goods == null || goods.isEmpty() ? "" : str(goods.get(0).get("GoodsName"));
    }

    private static Map<String, Object> orderDetail(Map<String, Object> o) {
        Map<String, Object> shop = shop(str(o.get("XiukeId")));
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : Arrays.asList("CheckCode", "CreateTime", "OrderAmount", "OrderNO", "OrderStatus", "OrderType", "PayStatus",
                "XiukeId", "DiningNum", "RefundStatus", "RefundId", "SeatNo", "GoodsNum", "QuCanCode", "LunchboxFee", "DeliveryFee",
                "ShippingStatus", "Remark", "IsComment", "GoodsList", "DiscountMoney", "PayYouDian", "TotalAmount")) {
            m.put(k, o.get(k));
        }
        m.put("PayType", OrderRoutes.payType(o));
        m.put("PayonLine", num(o.get("PayOnLine")));
        m.put("ShopName", shop.get("XiukeName"));
        m.put("ShopPhone", shop.get("XiukeTel"));
        m.put("XiukeIcon", str(shop.get("LogoUrl")));
        m.put("ShopIcon", str(shop.get("LogoUrl")));
        m.put("Possition", shop.get("Possition"));
        m.put("DeliveryType", same(o.get("OrderType"), 2) ? 1 : 0);
        m.put("SuccessTime", str(o.get("SuccessTime")));
        m.put("CourierPhone", "");
        m.put("CourierName", "");
        m.put("ActualAriveTIme", "");
        m.put("RefuseReason", "");
        m.put("TagInfo", new ArrayList<>());
        Map<String, Object> a = Store.find(ADDRESSES, "AddressId", o.get("AddressId"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("Address", a == null ? "" : str(a.get("Adress")) + str(a.get("Street")));
        d.put("Consignee", a == null ? o.get("Consignee") : a.get("Consignee"));
        d.put("ConsigneeMobile", a == null ? o.get("ConsigneeMobile") : a.get("Mobile"));
        d.put("ServiceName", "商家配送");
        d.put("ServiceTips", "");
        d.put("ExpectArriveTime", same(o.get("OrderType"), 2) ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + 45 * 60000L)) : null);
        d.put("IsRightNow", "立即送出".equals(o.get("ArriveTime")) ? 1 : 0);
        d.put("Mobile", shop.get("XiukeTel"));
        m.put("DistributionInfo", d);
        return m;
    }

    private static Map<String, Object> tuanOrderDetail(Map<String, Object> o) {
        Map<String, Object> shop = shop(str(o.get("XiukeId")));
        Map<String, Object> t = Store.find(TUAN, "TBGID", o.get("TBGID"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("GoodsPrice", num(o.get("GoodsPrice")));
        m.put("OrderAmont", num(o.get("OrderAmount")));
        m.put("GoodsImg", str(t.get("ImageUrl")));
        m.put("ShopName", shop.get("XiukeName"));
        m.put("IsSingleBuy", (int) num(o.get("IsSingleBuy")));
        m.put("PayOnline", num(o.get("PayOnLine")));
        m.put("OrderNo", o.get("OrderNO"));
        m.put("ShopIcon", str(shop.get("LogoUrl")));
        m.put("GoodsName", t.get("GoodsName"));
        m.put("GoodsNum", o.get("GoodsNum"));
        m.put("CreateTime", o.get("CreateTime"));
        m.put("TotalMoney", num(o.get("TotalAmount")));
        m.put("OrderStatus", o.get("OrderStatus"));
        m.put("RefundStatus", o.get("RefundStatus"));
        m.put("RefundId", o.get("RefundId"));
        m.put("PayStatus", o.get("PayStatus"));
        m.put("IsComment", o.get("IsComment"));
        m.put("CheckCode", o.get("CheckCode"));
        m.put("PayType", num(o.get("PayOnLine")) > 0 ? "在线支付" : "余额支付");
        m.put("ReduceMoney", num(o.get("DiscountMoney")));
        return m;
    }

    // ---- booking ----

    private static Object createBooking(Req req) {
        Map<String, Object> shop = shop(req.param("XiukeId"));
        if (shop == null || num(shop.get("EnableYuding")) != 1) {
            return Req.fail("商家未开启预约");
        }
        for (String k : Arrays.asList("BookingTime", "Mobile", "RealName", "DinnerNum", "SmsCode")) {
            if (req.param(k, "").trim().isEmpty()) {
                return Req.fail("请补全预约信息");
            }
        }
        Map<String, Object> sent = null; // the newest booking code sent to that phone
        for (Map<String, Object> c : Store.table("coreSmsCodes")) {
            if (same(c.get("Mobile"), req.param("Mobile")) && "Booking".equals(c.get("Kind"))) {
                sent = c;
            }
        }
        if (sent == null || !same(sent.get("Code"), req.param("SmsCode").trim())) {
            return Req.fail("验证码错误");
        }
        Date when;
        try {
            when = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(req.param("BookingTime").replace('T', ' '));
        } catch (Exception e) {
            return Req.fail("预约时间格式错误");
        }
        if (!when.after(new Date())) {
            return Req.fail("用餐时间必须在当前时间之后");
        }
        String hhmm = new SimpleDateFormat("HH:mm").format(when);
        String[] open = str(shop.get("BussinessHours")).split("-");
        if (open.length == 2 && (hhmm.compareTo(open[0].trim()) < 0 || hhmm.compareTo(open[1].trim()) > 0)) {
            return Req.fail("该时间段商家不营业，请选择其他时间");
        }
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("UserId", user(req));
        b.put("XiukeId", shop.get("XiukeId"));
        b.put("Status", 0);
        b.put("RefuseReason", "");
        b.put("CreateTime", now());
        b.put("RealName", req.param("RealName"));
        b.put("Mobile", req.param("Mobile"));
        b.put("BookingTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(when));
        b.put("DiningNum", req.intParam("DinnerNum", 1));
        b.put("Remark", req.param("Remark", ""));
        b.put("CancelReason", "");
        Store.insert(BOOKINGS, "ID", b);
        Store.table("coreSmsCodes").remove(sent);
        return Req.ok(((Number) b.get("ID")).intValue());
    }

    /** The cloud-map answer ({status, info, count, datas}) of the shops whose name or dishes hold the keyword. */
    private static Map<String, Object> cloudSearch(String keyword, String city, String center, double radius) {
        List<Map<String, Object>> datas = new ArrayList<>();
        for (Map<String, Object> shop : Store.table(SHOPS)) {
            boolean hit = keyword.isEmpty() || str(shop.get("XiukeName")).contains(keyword) || str(shop.get("Brand")).contains(keyword);
            for (Map<String, Object> g : Store.table(GOODS)) {
                hit |= same(g.get("XiukeId"), shop.get("XiukeId")) && str(g.get("GoodsName")).contains(keyword);
            }
            String[] p = str(shop.get("Possition")).replace("[", "").replace("]", "").split(",");
            double distance = 0;
            if (center != null && p.length == 2) {
                String[] c = center.split(",");
                // Distance here is a flat approximation: about 111 km per degree, with longitude
                // scaled by the cosine of the centre's latitude. The map service measures distance
                // on the earth's surface, so the two drift apart as points get farther apart.
                double dx = (Double.parseDouble(p[0]) - Double.parseDouble(c[0])) * 111000 * Math.cos(Math.toRadians(Double.parseDouble(c[1])));
                double dy = (Double.parseDouble(p[1]) - Double.parseDouble(c[1])) * 111000;
                distance = Math.sqrt(dx * dx + dy * dy);
                hit &= radius <= 0 || distance <= radius;
            }
            if (!hit) {
                continue;
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("_id", str(shop.get("XiukeId")));
            d.put("_location", p.length == 2 ? p[0] + "," + p[1] : "");
            d.put("_name", shop.get("XiukeName"));
            d.put("_address", shop.get("Address"));
            d.put("Pintuan", Store.find(TUAN, "XiukeId", shop.get("XiukeId")) == null ? 0 : 1);
            d.put("qucan", shop.get("EnableDianCan"));
            d.put("waimai", shop.get("EnableWaimai"));
            d.put("saoma", shop.get("EnableDianCan"));
            d.put("maidan", shop.get("MaidanDiscount") == null ? "" : str(shop.get("MaidanDiscount")));
            d.put("Coupon", Store.find(RULES, "XiukeId", shop.get("XiukeId")) == null ? 0 : 1);
            d.put("xiukeid", (int) num(shop.get("XiukeId")));
            d.put("XiukeShopImage", str(shop.get("LogoUrl")));
            // The city parameter is only echoed back here and filters nothing. The map service's
            // local search limits its results to that city.
            d.put("_city", city);
            d.put("_distance", String.valueOf((int) distance));
            d.put("_image", new ArrayList<>());
            datas.add(d);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.put("info", "OK");
        m.put("count", datas.size());
        m.put("datas", datas);
        return m;
    }

    // ---- group-buy ----

    private static List<Map<String, Object>> teamRows(String tbgId, String viewer) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> t = Store.find(TUAN, "TBGID", tbgId);
        for (Map<String, Object> team : Store.table(TEAMS)) {
            if (!same(team.get("TBGID"), tbgId) || num(team.get("Status")) != 1) {
                continue;
            }
            Map<String, Object> leader = userRow(str(team.get("LeaderId")));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("FaceImage", "");
            r.put("UserId", (int) num(team.get("LeaderId")));
            r.put("NickName", str(leader.get("NickName")));
            r.put("IsTuxedo", hasOrdered(viewer) ? 1 : 0);
            r.put("SurplusTime", Math.max(0, (((Number) team.get("Expire")).longValue() - System.currentTimeMillis()) / 1000));
            r.put("RemainNum", (int) num(t.get("TeamBuyNum")) - ((List<?>) team.get("Members")).size());
            r.put("TeamBuyID", team.get("TeamBuyID"));
            r.put("Status", team.get("Status"));
            rows.add(r);
        }
        return rows;
    }

    /** 月售: pieces of the dish in this month's paid orders. */
    @SuppressWarnings("unchecked")
    private static int monthSold(Object goodsId) {
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        int n = 0;
        for (Map<String, Object> o : Store.table(ORDERS)) {
            if (num(o.get("PayStatus")) == 1 && str(o.get("CreateTime")).startsWith(month) && o.get("GoodsList") != null) {
                for (Map<String, Object> l : (List<Map<String, Object>>) o.get("GoodsList")) {
                    n += same(l.get("GoodsID"), goodsId) ? (int) num(l.get("BuyNum")) : 0;
                }
            }
        }
        return n;
    }

    /** 已售: pieces of the group meal in paid orders. */
    private static int tuanSold(Object tbgId) {
        int n = 0;
        for (Map<String, Object> o : Store.table(ORDERS)) {
            n += num(o.get("PayStatus")) == 1 && same(o.get("TBGID"), tbgId) ? (int) num(o.get("GoodsNum")) : 0;
        }
        return n;
    }

    /** Whether the user has ordered before (a new user's first team buy is treated as new-user). */
    private static boolean hasOrdered(String user) {
        for (Map<String, Object> o : Store.table(ORDERS)) {
            if (same(o.get("UserId"), user) && num(o.get("PayStatus")) == 1) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> tuanGoodsDetail(Map<String, Object> t, String user) {
        Map<String, Object> shop = shop(str(t.get("XiukeId")));
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("XiuKeName", shop.get("XiukeName"));
        info.put("Address", shop.get("Address"));
        info.put("TelPhone", shop.get("XiukeTel"));
        info.put("Posstion", shop.get("Possition"));
        info.put("IndexTeamplateNO", shop.get("TemplateNo"));
        info.put("LogoUrl", str(shop.get("LogoUrl")));
        info.put("UserId", (int) num(shop.get("XiukeId")));
        m.put("ShopInfo", info);
        for (String k : Arrays.asList("TeamBuyNum", "TeamBuyType", "Description", "GoodsName", "YouDian", "ReducePrice", "TeamBuyPrice",
                "OriginalPrice", "StockNum", "StartTime", "EndTime")) {
            m.put(k, t.get(k));
        }
        m.put("SaleNum", tuanSold(t.get("TBGID")));
        m.put("LimitBuyNum", t.get("LimitBuyNum"));
        List<Map<String, Object>> teams = teamRows(str(t.get("TBGID")), user);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("CurrentPageIndex", 1);
        page.put("PageSize", teams.size());
        page.put("TotalCount", teams.size());
        page.put("List", teams);
        m.put("TeamInfo", page);
        m.put("GoodsImage", Collections.singletonList(str(t.get("ImageUrl"))));
        return m;
    }

    private static Object tuanSettle(Req req) {
        Map<String, Object> t = Store.find(TUAN, "TBGID", req.param("TbgId"));
        if (t == null) {
            return Req.fail("套餐不存在");
        }
        int n = req.intParam("GoodsNum", 1);
        if (n < 1 || n > (int) num(t.get("LimitBuyNum"))) {
            return Req.fail("购买数量超出限制");
        }
        Map<String, Object> shop = shop(str(t.get("XiukeId")));
        double unit = "1".equals(req.param("IsSingleBuy")) ? num(t.get("OriginalPrice")) : num(t.get("TeamBuyPrice"));
        double amount = round(unit * n);
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("TBGID", t.get("TBGID"));
        g.put("ImageUrl", str(t.get("ImageUrl")));
        g.put("GoodsName", t.get("GoodsName"));
        g.put("OriginalPrice", num(t.get("OriginalPrice")));
        g.put("TeamBuyPrice", num(t.get("TeamBuyPrice")));
        g.put("TeamBuyNum", t.get("TeamBuyNum"));
        m.put("GoodsInfo", g);
        m.put("ShopCouponList", usableCoupons(user(req), str(shop.get("XiukeId")), amount));
        m.put("PlatformCouponList", platformCoupons(user(req), 4, amount));
        m.put("OrderAmount", amount);
        m.put("GoodsAmount", amount);
        m.put("ReduceMoney", 0);
        m.put("UseMaxYouDian", (int) Math.floor(amount * YOUDIAN_PERCENT) * 100);
        m.put("YouDian", CapitalaccountRoutes.youDian(user(req)));
        m.put("YouDianPercent", YOUDIAN_PERCENT);
        m.put("Balance", CapitalaccountRoutes.balance(user(req)));
        m.put("MaxCouponMoney", amount);
        m.put("LimitNum", t.get("LimitBuyNum"));
        m.put("ShopName", shop.get("XiukeName"));
        return Req.ok(m);
    }

    /** A single buy or a team order: a new team (TbId empty) or joining an open one. */
    @SuppressWarnings("unchecked")
    private static Object tuanCreate(Req req) {
        String user = user(req);
        Map<String, Object> t = Store.find(TUAN, "TBGID", req.param("TbgId"));
        if (t == null) {
            return Req.fail("套餐不存在");
        }
        int n = req.intParam("BuyNum", 1);
        if (num(t.get("StockNum")) < n) {
            return Req.fail("已售完");
        }
        boolean single = "1".equals(req.param("IsSingleBuy"));
        Map<String, Object> team = null;
        if (!single && !req.param("TbId", "").isEmpty()) {
            team = Store.find(TEAMS, "TeamBuyID", req.param("TbId"));
            if (team == null || num(team.get("Status")) != 1) {
                return Req.fail("已经结束");
            }
            if (((List<Object>) team.get("Members")).contains(user)) {
                return Req.fail("您已在团中");
            }
        }
        double payOnline = num(req.param("PayOnLine")), payBalance = num(req.param("PayBalance"));
        String refused = fundsRefused(user, payBalance, num(req.param("PayYouDian")));
        if (refused != null) {
            return Req.fail(refused);
        }
        if (payOnline <= 0 && OrderRoutes.wrongPayPwd(user, req.param("PayPwd"))) {
            return Req.fail("支付密码错误");
        }
        if (!single && team == null) {
            team = new LinkedHashMap<>();
            team.put("TBGID", t.get("TBGID"));
            team.put("LeaderId", user);
            team.put("Members", new ArrayList<>());
            team.put("Status", 1);
            team.put("Expire", System.currentTimeMillis() + 24 * 3600_000L);
            Store.insert(TEAMS, "TeamBuyID", team);
        }
        Map<String, Object> o = newOrder(user, shop(str(t.get("XiukeId"))), 4);
        o.put("TBGID", t.get("TBGID"));
        o.put("TeamBuyID", team == null ? 0 : team.get("TeamBuyID"));
        o.put("IsSingleBuy", single ? 1 : 0);
        o.put("GoodsName", t.get("GoodsName"));
        o.put("GoodsNum", n);
        o.put("GoodsPrice", single ? num(t.get("OriginalPrice")) : num(t.get("TeamBuyPrice")));
        o.put("TotalAmount", round(num(o.get("GoodsPrice")) * n));
        o.put("OrderAmount", num(req.param("OrderAmount")));
        o.put("DiscountMoney", num(req.param("ReduceMoney")));
        o.put("PayOnLine", payOnline);
        o.put("PayBalance", payBalance);
        o.put("PayYouDian", (int) num(req.param("PayYouDian")));
        useCoupon(user, req.param("ShopCouponIds"));
        usePlatformCoupons(user, req.param("PlatformCouponIds"));
        if (payOnline <= 0) {
            takeFunds(user, payBalance, num(req.param("PayYouDian")));
            o.put("PayStatus", 1);
            if (team != null) {
                ((List<Object>) team.get("Members")).add(user);
                if (((List<?>) team.get("Members")).size() >= num(t.get("TeamBuyNum"))) {
                    team.put("Status", 2);
                }
            }
        }
        return Req.ok(payAnswer(o));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> tuanDetail(Map<String, Object> team, String viewer) {
        Map<String, Object> t = Store.find(TUAN, "TBGID", team.get("TBGID"));
        List<Object> members = (List<Object>) team.get("Members");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("TeamId", team.get("TeamBuyID"));
        m.put("TbgId", str(t.get("TBGID")));
        m.put("GoodsName", t.get("GoodsName"));
        m.put("LackBuyNum", Math.max(0, (int) num(t.get("TeamBuyNum")) - members.size()));
        long left = Math.max(0, (((Number) team.get("Expire")).longValue() - System.currentTimeMillis()) / 1000);
        int status = (int) num(team.get("Status"));
        m.put("Status", status == 2 ? 5 : left == 0 ? 6 : 4);
        m.put("ExpireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(((Number) team.get("Expire")).longValue())));
        m.put("SurplusTime", left);
        // 1 when the viewer leads the team or is among its members; 0 lets the viewer join from the team page
        m.put("LoginUserIsTuxedo", same(team.get("LeaderId"), viewer) || members.stream().anyMatch(id -> same(id, viewer)) ? 1 : 0);
        List<Map<String, Object>> users = new ArrayList<>();
        for (Object id : members) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("IsTeamLeader", same(id, team.get("LeaderId")));
            r.put("FaceImg", "");
            r.put("UserId", str(id));
            r.put("IsLeader", same(id, team.get("LeaderId")));
            r.put("NickName", str(userRow(str(id)).get("NickName")));
            users.add(r);
        }
        m.put("UserList", users);
        return m;
    }

    // ---- special-price dishes ----

    private static Object tejiaCreate(Req req) {
        Map<String, Object> t = Store.find(TEJIA, "GoodsID", req.param("GoodsID"));
        if (t == null || !same(t.get("XiukeID"), req.param("XiukeId"))) {
            return Req.fail("特价商品不存在");
        }
        if (num(t.get("StockNum")) <= 0) {
            return Req.fail("已售完");
        }
        for (Map<String, Object> old : Store.table(ORDERS)) {
            if (same(old.get("UserId"), user(req)) && same(old.get("OrderType"), 5) && num(old.get("PayStatus")) == 0
                    && num(old.get("OrderStatus")) == 0) {
                Map<String, Object> left = new LinkedHashMap<>();
                left.put("SurplusTime", surplusTime(old));
                left.put("OrderNo", old.get("OrderNO"));
                return coded(103103, "您有待付款的特价订单", left);
            }
        }
        if (num(t.get("NewUserOnly")) == 1 && hasOrdered(user(req))) {
            return coded(103102, "该商品是新人专享商品", null);
        }
        Map<String, Object> o = newOrder(user(req), shop(str(t.get("XiukeID"))), 5);
        Map<String, Object> g = Store.find(GOODS, "GoodsId", t.get("GoodsID"));
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("Skuid", t.get("SKUID"));
        line.put("GoodsNum", 1);
        line.put("AttrName", "");
        line.put("Type", 1);
        List<Map<String, Object>> goods = orderGoods(Collections.singletonList(line));
        goods.get(0).put("GoodsPrice", num(t.get("GoodsPrice")));
        goods.get(0).put("GoodsName", t.get("GoodsName"));
        o.put("GoodsList", goods);
        o.put("GoodsNum", 1);
        o.put("TotalAmount", num(t.get("GoodsPrice")));
        o.put("OrderAmount", num(t.get("GoodsPrice")));
        o.put("PayOnLine", num(t.get("GoodsPrice")));
        o.put("PayBalance", 0);
        o.put("GoodsName", g == null ? t.get("GoodsName") : g.get("GoodsName"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("SurplusTime", surplusTime(o));
        m.put("OrderNo", o.get("OrderNO"));
        m.put("PayNo", o.get("PayNo"));
        m.put("PayOnLine", num(t.get("GoodsPrice")));
        return Req.ok(m);
    }

    // ---- common ----

    private static Map<String, Object> share(String title, String desc, String img, String link, double member, double market) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ImgUrl", img);
        m.put("Desc", desc);
        m.put("Title", title);
        m.put("Link", link);
        m.put("MemberPrice", member);
        m.put("MarketPrice", market);
        return m;
    }

    /** An answer the app reads by its status number (codes 1031xx of the special-price order). */
    private static Map<String, Object> coded(int status, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("code", status);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> page(List<Map<String, Object>> rows, Req req) {
        int index = Math.max(1, req.intParam("PageIndex", 1)), size = Math.max(1, req.intParam("PageSize", 10));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("CurrentPageIndex", index);
        m.put("PageSize", size);
        m.put("TotalCount", rows.size());
        int from = Math.min(rows.size(), (index - 1) * size);
        m.put("List", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return m;
    }

    private static String user(Req req) {
        String u = req.param("UserId");
        if (u == null && req.param("token") != null) { // a call without UserId (the special-price order) is the token's user
            Map<String, Object> account = Store.find("coreUsers", "token", req.param("token"));
            u = account == null ? null : String.valueOf(account.get("UserId"));
        }
        return u == null ? "" : u;
    }

    /** Why the stock fund and 优点 a user would pay with are refused (past what the user holds), or null. */
    private static String fundsRefused(String user, double balance, double youDian) {
        if (balance > CapitalaccountRoutes.balance(user) + 1e-9) {
            return "囤货金余额不足";
        }
        return youDian > CapitalaccountRoutes.youDian(user) ? "优点不足" : null;
    }

    /** Takes the stock fund and 优点 paid off the user's (negative amounts give them back). */
    private static void takeFunds(String user, double balance, double youDian) {
        CapitalaccountRoutes.takeBalance(user, balance);
        CapitalaccountRoutes.takeYouDian(user, (long) youDian);
    }

    /** The signed-in user's row (name, mobile); an empty row for an unknown id. */
    private static Map<String, Object> userRow(String id) {
        Map<String, Object> u = Store.find("coreUsers", "UserId", id);
        return u == null ? new LinkedHashMap<>() : u;
    }

    /** Seconds left until an unpaid order closes (its NoPayCloseTime). */
    private static long surplusTime(Map<String, Object> o) {
        try {
            long close = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(str(o.get("NoPayCloseTime"))).getTime();
            return Math.max(0, (close - System.currentTimeMillis()) / 1000);
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        String x = String.valueOf(a), y = String.valueOf(b);
        if (x.endsWith(".0")) x = x.substring(0, x.length() - 2);
        if (y.endsWith(".0")) y = y.substring(0, y.length() - 2);
        return x.equals(y);
    }

    private static double num(Object o) {
        if (o == null) {
            return 0;
        }
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(Object o) {
        if (o == null) {
            return "";
        }
        if (o instanceof Double && (Double) o == Math.floor((Double) o)) {
            return String.valueOf(((Double) o).longValue());
        }
        return String.valueOf(o);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
