package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/** Area MessageCenter: the member's messages. */
final class MessageCenterApi {

    static void register(Api api) {
        api.member("MessageCenter/MessageCenter", call -> {
            List<JSONObject> messages = call.store.mine("messages", call.member().getString("MemberId"));
            JSONObject data = new JSONObject(true);
            data.put("count", messages.size());
            data.put("list", MemberApi.page(call, messages));
            return data;
        });
    }
}
