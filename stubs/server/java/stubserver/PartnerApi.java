package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Area Partner: the member's customers, the people the member invited. */
final class PartnerApi {

    static void register(Api api) {
        // Each customer with the cashback on all their orders (Money), IsHaveReward keeping those
        // with some; totalCustomer and totalCommission count them all. Paged.
        api.member("Partner/GetCustomers", call -> {
            double total = 0;
            List<JSONObject> all = call.store.invitedBy(call.member()), found = new ArrayList<>();
            for (JSONObject invited : all) {
                double spend = 0;
                for (JSONObject order : call.store.mine("orders", invited.getString("MemberId"))) {
                    spend += order.getDoubleValue("Amount");
                }
                double money = spend * MemberApi.cashbackRate(call.store, spend);
                total += money;
                JSONObject customer = new JSONObject(true);
                customer.put("HeadPic", invited.getString("HeadPic"));
                customer.put("Name", invited.getString("RealName"));
                customer.put("Mobile", invited.getString("Mobile"));
                customer.put("Money", Store.money(money));
                if (money > 0 || !"true".equalsIgnoreCase(call.param("IsHaveReward"))) {
                    found.add(customer);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("totalCustomer", all.size());
            data.put("totalCommission", Store.money(total));
            data.put("count", found.size());
            data.put("list", MemberApi.page(call, found));
            return data;
        });
    }
}
