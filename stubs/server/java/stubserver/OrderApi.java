package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Area Order: the member's orders, their details, cancel, receipt, appraisal, appeal and invoice.
 * <p>
 * An order of the seed's "orders" (Order/SubmitOrder and Code/ScanBuildingOrder make them in the
 * same shape) holds MemberId, OrderId, CreateTime ("yyyy-MM-dd HH:mm:ss"), Amount (what it costs,
 * a number), its one goods item as GoodsId (of the seed's "goods") and BuyCount, and its State:
 * 3 to pay, 0 to send, 1 sent, 2 to inspect, 4 to appraise, 5 done, -1 cancelled. Optional keys,
 * as the app reads them: IsPayFirst (paid online before it is sent, else paid on delivery),
 * IsRealCode, OrderType (1: made by scanning in the shop), Freight, Tip, ConsignInfo (Name, Mobile,
 * ProvinceName, CityName, ZoneName, Address), SendInfo (Sender, Mobile, StrSendTime and, when an
 * express company carries it, ExpressInfo: ExpressComName, ExpressNo, ExpressDetail [{Context,
 * Time}]), PayDetail [{Para, Title, Content}] and OrderTimeInfo [{Title, Content}], to which each
 * change here adds its time. The calls answer an order with what the app reads besides: StrState,
 * the goods item (flat for the list, OrderGoodsItem for the details), TotalPrice and RealPayMoney
 * (its Amount), IsHasExpress, IsHasInvoice, the seed's servicePhone as ServicePhone, and its
 * CreateTime first in OrderTimeInfo.
 * <p>
 * Appraisals, appeals and invoices are kept under "appraisals", "appeals" and "invoices": MemberId,
 * OrderId, CreateTime and the call's parameters (Pics a list of URLs). A cancel gives the goods
 * back to the goods' Inventory, and the voucher that an order carries (Vid, of the seed's
 * "vouchers") back to its member.
 * <p>
 * Order/SubmitOrder makes one order a goods, at its seckill's price while one runs, its freight
 * added, with the consignee as ConsignInfo (RegionId, Lat and Lng besides), SendGoodsType (0 now,
 * 1 at SetSendTime, 3 by express) and IsPayFirst: to pay (State 3), or paid on delivery and so
 * to send (State 0). The member's largest unused voucher goes on the first of the orders paid
 * first, and the pay screen takes it off with the member's wine coin (Pay/Paying).
 */
final class OrderApi {

    /** StrState by State + 1. */
    private static final String[] STATES = {"已取消", "待发货", "待收货", "待验货", "待付款", "待评价", "已完成"};
    /** The list tab by State + 1: 1 to pay, 2 to send, 3 to receive, 4 to appraise, 0 none. */
    private static final int[] TABS = {0, 2, 3, 3, 1, 4, 0};

    static void register(Api api) {
        // The member's orders of a tab (State, 0 all), newest first, paged; count is all of them.
        api.member("Order/GetOrderList", call -> {
            int tab = call.intParam("State", 0);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject order : call.store.mine("orders", call.member().getString("MemberId"))) {
                if (tab == 0 || tab(order.getIntValue("State")) == tab) {
                    found.add(shown(call, order));
                }
            }
            found.sort((a, b) -> b.getString("CreateTime").compareTo(a.getString("CreateTime")));
            JSONObject data = IndexApi.listOf(MemberApi.page(call, found));
            data.put("count", found.size());
            return data;
        });
        api.member("Order/GetOrderDetail", call -> shown(call, order(call, call.param("OrderId"))));
        // OrderIds, a JSON list: unpaid orders, or orders paid on delivery that are not sent yet.
        api.member("Order/CancelOrder", call -> {
            List<JSONObject> orders = new ArrayList<>();
            for (String id : JSON.parseArray(call.param("OrderIds"), String.class)) {
                JSONObject order = order(call, id);
                int state = order.getIntValue("State");
                if (state != 3 && (state != 0 || order.getBooleanValue("IsPayFirst"))) {
                    throw new ApiException("订单" + id + "不能取消");
                }
                orders.add(order);
            }
            for (JSONObject order : orders) {
                change(order, -1, "取消时间:");
                JSONObject goods = call.store.goods(order.getString("GoodsId"));
                goods.put("Inventory", goods.getIntValue("Inventory") + order.getIntValue("BuyCount"));
                JSONObject voucher = voucher(call, order);
                if (voucher != null) {
                    voucher.put("IsUsed", false);
                }
            }
            return null;
        });
        // BuyGoodsItems [{GoodsId, BuyCount}], the consignee, SendGoodsType, SetSendTime and
        // IsPayFirst: the orders, whose goods leave the stock and the member's cart.
        api.member("Order/SubmitOrder", call -> {
            List<JSONObject> bought = call.objects("BuyGoodsItems");
            for (JSONObject item : bought) {
                JSONObject goods = call.store.goods(item.getString("GoodsId"));
                if (goods == null) {
                    throw new ApiException("该商品已下架");
                }
                int count = item.getIntValue("BuyCount"), canBuy = GoodsApi.canBuy(call, goods);
                if (count < 1 || count > goods.getIntValue("Inventory")) {
                    throw new ApiException(goods.getString("Name") + "库存不足");
                } else if (canBuy >= 0 && count > canBuy) {
                    throw new ApiException(goods.getString("Name") + GoodsApi.limitTip(call.store, goods));
                }
            }
            boolean payFirst = "true".equalsIgnoreCase(call.param("IsPayFirst"));
            JSONObject best = null;
            for (JSONObject voucher : call.store.mine("vouchers", call.member().getString("MemberId"))) {
                if (payFirst && !voucher.getBooleanValue("IsUsed") && (best == null || voucher.getDoubleValue("Money") > best.getDoubleValue("Money"))) {
                    best = voucher;
                }
            }
            JSONArray ids = new JSONArray(), items = new JSONArray();
            double total = 0, freight = 0;
            for (JSONObject item : bought) {
                JSONObject goods = call.store.goods(item.getString("GoodsId")), seckill = ActiveApi.seckill(call.store, goods.getString("GoodsId"));
                int count = item.getIntValue("BuyCount");
                double price = (seckill != null ? seckill : goods).getDoubleValue("Price");
                JSONObject order = create(call, goods, count, (price + goods.getDoubleValue("Freight")) * count);
                order.put("State", payFirst ? 3 : 0);
                order.put("IsPayFirst", payFirst);
                order.put("Freight", goods.getDoubleValue("Freight") * count);
                JSONObject consignee = new JSONObject(true);
                for (String name : new String[]{"Name", "Mobile", "ProvinceName", "CityName", "ZoneName", "Address", "RegionId", "Lat", "Lng"}) {
                    consignee.put(name, call.param(name));
                }
                order.put("ConsignInfo", consignee);
                order.put("SendGoodsType", call.intParam("SendGoodsType", 0));
                order.put("SetSendTime", call.param("SetSendTime"));
                for (JSONObject line : call.store.mine("carts", call.member().getString("MemberId"))) {
                    if (line.getString("GoodsId").equals(goods.getString("GoodsId"))) {
                        line.put("BuyCount", line.getIntValue("BuyCount") - count);
                        if (line.getIntValue("BuyCount") <= 0) {
                            call.store.seed.getJSONArray("carts").remove(line);
                        }
                    }
                }
                if (best != null && ids.isEmpty()) {
                    best.put("IsUsed", true);
                    order.put("Vid", best.getString("Vid"));
                }
                ids.add(order.getString("OrderId"));
                items.add(shown(call, order));
                total += order.getDoubleValue("Amount");
                freight += order.getDoubleValue("Freight");
            }
            JSONObject data = new JSONObject(true);
            data.put("OrderIds", ids);
            data.put("TotalPrice", Store.money(total));
            data.put("Freight", freight);
            data.put("OrderItems", items);
            data.put("RecommendGoods", GoodsApi.recommended(call));
            return data;
        });
        // OrderIds, a JSON list of orders to pay: their goods, total and freight, the voucher on
        // them (Vouchers) and the member's wine coin (WineCoinMoney, "0" for none).
        api.member("Order/GoPayingByOrderIds", call -> {
            JSONArray goods = new JSONArray();
            double total = 0, freight = 0;
            JSONObject voucher = null;
            for (JSONObject order : paying(call)) {
                goods.add(shown(call, order).get("OrderGoodsItem"));
                total += order.getDoubleValue("Amount");
                freight += order.getDoubleValue("Freight");
                voucher = voucher == null ? voucher(call, order) : voucher;
            }
            double wineCoin = CapitalApi.wineCoin(call.store, call.member().getString("MemberId"));
            JSONObject data = new JSONObject(true);
            data.put("Orders", goods);
            data.put("TotalPrice", Store.money(total));
            data.put("Freight", freight);
            data.put("Vouchers", voucher);
            data.put("WineCoinMoney", wineCoin > 0 ? Store.money(wineCoin) : "0");
            return data;
        });
        api.member("Order/ConfirmReceipt", call -> {
            change(order(call, call.param("OrderId"), 1), 4, "收货时间:");
            return null;
        });
        // OrderId, Score, Content, Pics.
        api.member("Order/AddAppraise", call -> {
            JSONObject order = order(call, call.param("OrderId"), 4);
            JSONObject appraisal = keep(call, "appraisals", order, "Content");
            appraisal.put("GoodsId", order.getString("GoodsId"));
            appraisal.put("Score", Double.parseDouble(call.param("Score")));
            change(order, 5, "评价时间:");
            return null;
        });
        // OrderId, AppealType (0-4, the reasons' order), Content, Pics.
        api.member("Order/SubmitAppeal", call -> {
            keep(call, "appeals", order(call, call.param("OrderId")), "Content").put("AppealType", call.intParam("AppealType", 0));
            return null;
        });
        // One invoice an order, once it is received.
        api.member("Order/CreateInvoice", call -> {
            JSONObject order = order(call, call.param("OrderId"));
            if (order.getIntValue("State") < 4 || invoiced(call, order)) {
                throw new ApiException("该订单不能开发票");
            }
            keep(call, "invoices", order, "InvoiceType", "Title", "InvoiceContentType", "Name", "Mobile", "RegionId", "Address");
            return null;
        });
    }

    /**
     * A new order of the member, to pay, of the goods, which leave its stock: MemberId, OrderId,
     * State, Amount, CreateTime, GoodsId and BuyCount.
     */
    static JSONObject create(Call call, JSONObject goods, int count, double amount) {
        JSONArray orders = call.store.seed.getJSONArray("orders");
        String now = now();
        JSONObject order = new JSONObject(true);
        order.put("MemberId", call.member().getString("MemberId"));
        order.put("OrderId", "O" + now.substring(0, 10).replace("-", "") + String.format(Locale.ROOT, "%03d", orders.size() + 1));
        order.put("State", 3);
        order.put("Amount", amount);
        order.put("CreateTime", now);
        order.put("GoodsId", goods.getString("GoodsId"));
        order.put("BuyCount", count);
        orders.add(order);
        goods.put("Inventory", goods.getIntValue("Inventory") - count);
        return order;
    }

    /** The member's orders of the call's OrderIds (a JSON list), each still to pay. */
    static List<JSONObject> paying(Call call) throws ApiException {
        List<JSONObject> orders = new ArrayList<>();
        for (String id : JSON.parseArray(call.param("OrderIds"), String.class)) {
            orders.add(order(call, id, 3));
        }
        return orders;
    }

    /** The voucher that the order carries, or null. */
    static JSONObject voucher(Call call, JSONObject order) {
        for (JSONObject voucher : call.store.list("vouchers")) {
            if (voucher.getString("Vid").equals(order.getString("Vid"))) {
                return voucher;
            }
        }
        return null;
    }

    /** The list tab of an order state, 0 for none (MemberApi counts the tabs). */
    static int tab(int state) {
        return state < -1 || state > 5 ? 0 : TABS[state + 1];
    }

    /** The member's order of that id, else code 10000. */
    private static JSONObject order(Call call, String id) throws ApiException {
        for (JSONObject order : call.store.mine("orders", call.member().getString("MemberId"))) {
            if (order.getString("OrderId").equals(id)) {
                return order;
            }
        }
        throw new ApiException(10000, "订单不存在");
    }

    /** The member's order of that id, which must be in that state. */
    private static JSONObject order(Call call, String id, int state) throws ApiException {
        JSONObject order = order(call, id);
        if (order.getIntValue("State") != state) {
            throw new ApiException("订单状态已改变，请刷新");
        }
        return order;
    }

    static void change(JSONObject order, int state, String title) {
        order.put("State", state);
        if (order.getJSONArray("OrderTimeInfo") == null) {
            order.put("OrderTimeInfo", new JSONArray());
        }
        order.getJSONArray("OrderTimeInfo").add(time(title, now()));
    }

    /** Keeps a record of the call under the seed's key: MemberId, OrderId, CreateTime, Pics and those parameters. */
    private static JSONObject keep(Call call, String key, JSONObject order, String... names) {
        JSONObject record = new JSONObject(true);
        record.put("MemberId", order.getString("MemberId"));
        record.put("OrderId", order.getString("OrderId"));
        record.put("CreateTime", now());
        for (String name : names) {
            record.put(name, call.param(name));
        }
        if (call.param("Pics") != null) {
            record.put("Pics", JSON.parseArray(call.param("Pics")));
        }
        call.store.seed.getJSONArray(key).add(record);
        return record;
    }

    private static boolean invoiced(Call call, JSONObject order) {
        for (JSONObject invoice : call.store.list("invoices")) {
            if (invoice.getString("OrderId").equals(order.getString("OrderId"))) {
                return true;
            }
        }
        return false;
    }

    /** The order as the app reads it, in the list and in the details. */
    static JSONObject shown(Call call, JSONObject order) {
        JSONObject goods = call.store.goods(order.getString("GoodsId"));
        JSONObject item = new JSONObject(true);
        for (String key : new String[]{"GoodsId", "Name", "Pic", "Price"}) {
            item.put(key, goods.get(key));
        }
        item.put("BuyCount", order.getIntValue("BuyCount"));
        JSONObject shown = new JSONObject(true);
        shown.putAll(item);
        shown.putAll(order);
        shown.put("OrderGoodsItem", item);
        shown.put("StrState", STATES[order.getIntValue("State") + 1]);
        shown.put("TotalPrice", Store.money(order.getDoubleValue("Amount")));
        shown.put("RealPayMoney", shown.get("TotalPrice"));
        JSONObject send = order.getJSONObject("SendInfo");
        shown.put("IsHasExpress", send != null && send.get("ExpressInfo") != null);
        shown.put("IsHasInvoice", invoiced(call, order));
        shown.put("ServicePhone", call.store.seed.getString("servicePhone"));
        JSONArray times = new JSONArray();
        times.add(time("下单时间:", order.getString("CreateTime")));
        if (order.getJSONArray("OrderTimeInfo") != null) {
            times.addAll(order.getJSONArray("OrderTimeInfo"));
        }
        shown.put("OrderTimeInfo", times);
        return shown;
    }

    private static JSONObject time(String title, String content) {
        JSONObject time = new JSONObject(true);
        time.put("Title", title);
        time.put("Content", content);
        return time;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
