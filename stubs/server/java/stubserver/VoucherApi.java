package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Area Voucher: the member's vouchers. The seed's "vouchers" list holds one object a voucher:
 * MemberId (its owner), Vid (its id), VouchType (1 a cash voucher), Title, Money (the amount
 * taken off, a whole number of yuan), StrEffectiveDate and StrUseRange (as shown), IsUsed (true
 * once an order has used it). "voucherQuestions" holds the questions on their use (Title,
 * Content).
 */
final class VoucherApi {

    static void register(Api api) {
        // The member's unused vouchers as "list", the questions as "qa".
        api.member("Voucher/GetVoucher", call -> {
            JSONArray list = new JSONArray();
            for (JSONObject voucher : call.store.mine("vouchers", call.member().getString("MemberId"))) {
                if (!voucher.getBooleanValue("IsUsed")) {
                    list.add(voucher);
                }
            }
            JSONObject data = IndexApi.listOf(list);
            data.put("qa", call.store.seed.get("voucherQuestions"));
            return data;
        });
    }
}
