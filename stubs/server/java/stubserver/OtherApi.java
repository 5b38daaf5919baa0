package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

/** Area Other: the app's version, the member centre's entries, the cities. */
final class OtherApi {

    static void register(Api api) {
        // IsNeedUpdate when the Version header is older than the newest version.
        api.open("Other/UpdateCheck", call -> {
            JSONObject latest = (JSONObject) call.store.seed.getJSONObject("appVersion").clone();
            latest.put("IsNeedUpdate", older(String.valueOf(call.header("Version")), latest.getString("Version")));
            return latest;
        });
        api.open("Other/GetMemberItemRemark", call -> IndexApi.listOf(call.store.seed.getJSONArray("memberItems")));
        // The seed's "cities" [{Name, SortLetter}] by the first letter of their pinyin.
        api.open("Other/GetAllCity", call -> {
            List<JSONObject> cities = call.store.list("cities");
            cities.sort(Comparator.comparing(city -> city.getString("SortLetter")));
            return IndexApi.listOf(cities);
        });
    }

    /** Dotted versions compared part by part as numbers: 1.1.8 is older than 1.1.10. */
    static boolean older(String version, String than) {
        String[] a = version.split("\\."), b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && a[i].matches("\\d+") ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && b[i].matches("\\d+") ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }
}
