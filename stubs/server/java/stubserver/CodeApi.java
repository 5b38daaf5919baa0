package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Area Code: the codes on the bottles, QR codes and NFC tag ids alike, under the seed's
 * "goodsCodes": Code and GoodsId (of the seed's "goods"); a code sold in an order gets that
 * order's OrderId. Scanning a code answers its goods and what it means for the member: the
 * member's orders of that goods still waiting for their bottles to be scanned (sent orders paid
 * on delivery or marked IsRealCode, and orders to inspect), to choose one and put the code in it;
 * else the order the code is in; else the goods may be bought, and building an order from the
 * scanned codes makes one order a goods (in the shape of the seed's "orders", OrderType 1), to pay.
 * A code sold to someone else only warns.
 */
final class CodeApi {

    static void register(Api api) {
        // Code, OrderId: empty, or the member's waiting order to put the code in.
        api.open("Code/ScanGoods", call -> {
            JSONObject code = code(call, call.param("Code"));
            JSONObject member = call.member();
            String orderId = call.param("OrderId");
            if (orderId != null && !orderId.isEmpty()) {
                if (member == null) {
                    throw new ApiException(Api.NOT_LOGGED_IN, "登录已失效，请重新登录");
                }
                JSONObject chosen = null;
                for (JSONObject order : waiting(call, code)) {
                    if (order.getString("OrderId").equals(orderId)) {
                        chosen = order;
                    }
                }
                if (chosen == null || code.containsKey("OrderId")) {
                    throw new ApiException("该码不能绑定此订单");
                }
                code.put("OrderId", orderId);
                if (scanned(call, chosen) == chosen.getIntValue("BuyCount")) {
                    chosen.put("State", chosen.getBooleanValue("IsPayFirst") ? 4 : 3);
                }
            }
            JSONObject goods = call.store.goods(code.getString("GoodsId"));
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"GoodsId", "Name", "Pic", "Price", "MarketPrice"}) {
                item.put(key, goods.get(key));
            }
            item.put("QrCode", Arrays.asList(code.getString("Code")));
            JSONObject data = new JSONObject(true);
            data.put("Partner", member == null ? "" : member.getString("RealName"));
            data.put("GoodsItems", Arrays.asList(item));
            JSONObject sold = null;
            for (JSONObject order : call.store.list("orders")) {
                if (order.getString("OrderId").equals(code.getString("OrderId"))) {
                    sold = order;
                }
            }
            if (sold == null) {
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject order : waiting(call, code)) {
                    rows.add(row(call, order));
                }
                if (rows.isEmpty()) {
                    // 1: scan on, 0: buy what was scanned.
                    data.put("ScanOpes", Arrays.asList("1", "0"));
                } else {
                    data.put("ChooseOrderItems", rows);
                }
            } else if (member == null || !member.getString("MemberId").equals(sold.getString("MemberId"))) {
                data.put("Tip", "此酒已售出，谨防假冒");
            } else {
                data.put("OrderId", Arrays.asList(sold.getString("OrderId")));
                int state = sold.getIntValue("State");
                List<JSONObject> rows = Arrays.asList(row(call, sold));
                if (state == 1 || state == 2) {
                    data.put("InValidationOrders", rows);
                    data.put("ScanOpes", Arrays.asList(sold.getBooleanValue("IsPayFirst") ? "1" : "0"));
                } else if (state == 3) {
                    data.put("PayingOrders", rows);
                    data.put("ScanOpes", Arrays.asList("0"));
                } else {
                    data.put("CompletedOrders", rows);
                    data.put("ScanOpes", state == 4 ? Arrays.asList("1", "0") : Arrays.asList("1"));
                }
            }
            return data;
        });
        // Code: a JSON list of scanned codes; answers orderIds as the text "[id1, id2]".
        api.member("Code/ScanBuildingOrder", call -> {
            Map<String, List<JSONObject>> byGoods = new LinkedHashMap<>();
            for (String text : JSON.parseArray(call.param("Code"), String.class)) {
                JSONObject code = code(call, text);
                if (code.containsKey("OrderId")) {
                    throw new ApiException(text + "已售出");
                }
                byGoods.computeIfAbsent(code.getString("GoodsId"), id -> new ArrayList<>()).add(code);
            }
            for (String goodsId : byGoods.keySet()) {
                JSONObject goods = call.store.goods(goodsId);
                if (goods.getIntValue("Inventory") < byGoods.get(goodsId).size()) {
                    throw new ApiException(goods.getString("Name") + "库存不足");
                }
            }
            List<String> ids = new ArrayList<>();
            for (Map.Entry<String, List<JSONObject>> entry : byGoods.entrySet()) {
                JSONObject goods = call.store.goods(entry.getKey());
                int count = entry.getValue().size();
                JSONObject order = OrderApi.create(call, goods, count, Double.parseDouble(goods.getString("Price")) * count);
                order.put("IsPayFirst", true);
                order.put("OrderType", 1);
                for (JSONObject code : entry.getValue()) {
                    code.put("OrderId", order.getString("OrderId"));
                }
                ids.add(order.getString("OrderId"));
            }
            JSONObject data = new JSONObject(true);
            data.put("orderIds", ids.toString());
            return data;
        });
    }

    /** The code of that text, else a refusal. */
    private static JSONObject code(Call call, String text) throws ApiException {
        for (JSONObject code : call.store.list("goodsCodes")) {
            if (code.getString("Code").equals(text)) {
                return code;
            }
        }
        throw new ApiException("未识别的商品码：" + text);
    }

    /** The member's orders of the code's goods whose bottles are still to be scanned. */
    private static List<JSONObject> waiting(Call call, JSONObject code) {
        List<JSONObject> waiting = new ArrayList<>();
        if (call.member() == null) {
            return waiting;
        }
        for (JSONObject order : call.store.mine("orders", call.member().getString("MemberId"))) {
            int state = order.getIntValue("State");
            boolean checked = state == 2 || state == 1
                    && (order.getBooleanValue("IsRealCode") || !order.getBooleanValue("IsPayFirst"));
            if (checked && code.getString("GoodsId").equals(order.getString("GoodsId"))
                    && scanned(call, order) < order.getIntValue("BuyCount")) {
                waiting.add(order);
            }
        }
        return waiting;
    }

    private static int scanned(Call call, JSONObject order) {
        int scanned = 0;
        for (JSONObject code : call.store.list("goodsCodes")) {
            if (order.getString("OrderId").equals(code.getString("OrderId"))) {
                scanned++;
            }
        }
        return scanned;
    }

    /** An order as the results screen lists it. */
    private static JSONObject row(Call call, JSONObject order) {
        JSONObject row = new JSONObject(true);
        row.put("OrderId", order.getString("OrderId"));
        row.put("CreateTime", order.getString("CreateTime"));
        row.put("BuyCount", order.getIntValue("BuyCount"));
        row.put("Name", call.store.goods(order.getString("GoodsId")).getString("Name"));
        row.put("ScanedCount", scanned(call, order));
        row.put("IsPayFirst", order.getBooleanValue("IsPayFirst"));
        return row;
    }
}
