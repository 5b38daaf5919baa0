package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.UUID;

/**
 * Area Pay: paying the member's orders. What is left to pay is their Amount less the voucher on
 * them and the member's wine coin. Nothing left: they are paid at once (State 0) and the wine coin
 * they took is spent (an outgoing record of "wineCoins"). Otherwise Alipay or WeChat is asked to
 * collect it: the answer is their request (alipayParas, wxParas), whose payment notice would
 * settle the orders; no such notice comes here, so they stay to pay. Paid offline, they wait.
 */
final class PayApi {

    static void register(Api api) {
        // OrderIds; IsOfflinePay, or AlipayAmount or TenpayAmount: what the pay screen left to pay.
        api.member("Pay/Paying", call -> {
            List<JSONObject> orders = OrderApi.paying(call);
            JSONObject data = new JSONObject(true);
            if ("true".equalsIgnoreCase(call.param("IsOfflinePay"))) {
                return data;
            }
            String me = call.member().getString("MemberId");
            double total = 0, wineCoin = CapitalApi.wineCoin(call.store, me);
            StringBuilder ids = new StringBuilder(), names = new StringBuilder();
            for (JSONObject order : orders) {
                JSONObject voucher = OrderApi.voucher(call, order);
                total += Math.max(0, order.getDoubleValue("Amount") - (voucher == null ? 0 : voucher.getDoubleValue("Money")));
                ids.append(ids.length() == 0 ? "" : ",").append(order.getString("OrderId"));
                names.append(names.length() == 0 ? "" : ",").append(call.store.goods(order.getString("GoodsId")).getString("Name"));
            }
            if (total <= wineCoin + 0.001) {
                for (JSONObject order : orders) {
                    OrderApi.change(order, 0, "付款时间:");
                }
                if (total > 0) {
                    JSONObject record = new JSONObject(true);
                    record.put("MemberId", me);
                    record.put("CreateTime", OrderApi.now());
                    record.put("Money", Store.money(total));
                    record.put("InexType", "1");
                    record.put("WineCoinSource", "购物抵扣");
                    record.put("Title", "购物抵扣");
                    record.put("Remark", "订单 " + ids);
                    call.store.seed.getJSONArray("wineCoins").add(record);
                }
            } else if (call.param("AlipayAmount") != null) {
                JSONObject alipay = new JSONObject(true);
                alipay.put("payCost", call.param("AlipayAmount"));
                alipay.put("result", "out_trade_no=" + ids + "&total_amount=" + call.param("AlipayAmount") + "&subject=" + names);
                data.put("alipayParas", alipay);
            } else {
                JSONObject wx = new JSONObject(true);
                wx.put("prepayid", "wx" + ids.toString().replace(",", ""));
                wx.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.put("package", "Sign=WXPay");
                data.put("wxParas", wx);
            }
            return data;
        });
    }
}
