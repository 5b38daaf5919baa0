package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Area MessageCenter: the member's messages; a page the member is shown is read from then on. */
final class MessageCenterApi {

    static void register(Api api) {
        api.member("MessageCenter/MessageCenter", call -> {
            List<JSONObject> messages = call.store.mine("messages", call.member().getString("MemberId"));
            List<JSONObject> page = new ArrayList<>();
            for (JSONObject message : MemberApi.page(call, messages)) {
                page.add((JSONObject) message.clone());
                message.put("isReaded", true);
            }
            JSONObject data = new JSONObject(true);
            data.put("count", messages.size());
            data.put("list", page);
            return data;
        });
    }
}
