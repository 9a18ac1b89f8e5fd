// Stand-in for RxHttp's GsonUtil (rxhttp.wrapper.utils), which no registry serves: JSON to object with Gson.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
