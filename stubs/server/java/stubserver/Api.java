package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The calls under /api/<Area>/<Call>, each computed from its request and the Store. Every answer
 * is the envelope {"code":0,"msg":"...","data":...}: code 0 with the call's data, or the code and
 * message of its refusal. A call registered with member() needs a logged-in member: the request's
 * "Authorization: Basic <Sign>" and "MemberId" headers must be that member's current login, else
 * the answer is code 4 (the member has logged in again since, elsewhere) or 6 (not logged in).
 * Each area registers its calls in its own class, listed in the constructor.
 */
public final class Api {

    public static final int OK = 0;
    public static final int FAIL = 1;
    public static final int SIGNED_ELSEWHERE = 4;
    public static final int NOT_LOGGED_IN = 6;

    /** A call: its data (a JSONObject, list, Boolean, String...) or an ApiException. */
    public interface Handler {
        Object handle(Call call) throws ApiException;
    }

    final Store store;
    private final Map<String, Handler> open = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Handler> member = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    Api(Store store) {
        this.store = store;
        AccountApi.register(this);
        SmsApi.register(this);
        UploadApi.register(this);
        IndexApi.register(this);
        MemberApi.register(this);
        MessageCenterApi.register(this);
        ShoppingCartApi.register(this);
        OtherApi.register(this);
        OrderApi.register(this);
        CapitalApi.register(this);
        PartnerApi.register(this);
        VoucherApi.register(this);
        CodeApi.register(this);
        GoodsApi.register(this);
        ActiveApi.register(this);
        PayApi.register(this);
    }

    /** A call anyone may make, e.g. open("Account/LoginByPwd", ...). */
    public void open(String route, Handler handler) {
        open.put(route, handler);
    }

    /** A call that needs a logged-in member; Call.member() is that member. */
    public void member(String route, Handler handler) {
        member.put(route, handler);
    }

    boolean has(String route) {
        return open.containsKey(route) || member.containsKey(route);
    }

    /** The envelope for /api/<route>; one call at a time, so a call sees and leaves a whole state. */
    String call(String route, StubServer.Request request) {
        synchronized (store) {
            Call call = new Call(store, request);
            try {
                Handler handler = open.get(route);
                String memberId = request.headers.get("MemberId");
                int session = store.session(call.sign(), memberId);
                if (session == OK) {
                    call.memberId = memberId;
                }
                if (handler == null) {
                    handler = member.get(route);
                    if (session == SIGNED_ELSEWHERE) {
                        throw new ApiException(SIGNED_ELSEWHERE, "您的账号已在其他设备登录，请重新登录");
                    } else if (session != OK) {
                        throw new ApiException(NOT_LOGGED_IN, "登录已失效，请重新登录");
                    }
                }
                return envelope(OK, "成功", handler.handle(call));
            } catch (ApiException e) {
                return envelope(e.code, e.getMessage(), null);
            }
        }
    }

    static String envelope(int code, String msg, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        return JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue);
    }
}
