/*
 * Builds a POST or PUT whose body is the params map, serialized by the shared Gson into one JSON
 * object. The map is read only when build runs, so every addAll or add call must come before the
 * request is sent. The HTTP method string is passed straight to OkHttp.
 */
package unnamed;

import com.google.gson.JsonElement;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST or PUT with its parameters as a JSON object.
 */
public class ApiPostRequest extends ApiRequest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final String method;

    ApiPostRequest(String method, String path) {
        super(path);
        this.method = method;
    }

    /** Adds each non-null field of the bean. */
    public ApiPostRequest addAll(Object bean) {
        for (Map.Entry<String, JsonElement> field : HttpClient.GSON.toJsonTree(bean).getAsJsonObject().entrySet()) {
            // JSON nulls are skipped, so a null bean field adds no key and leaves any value
            // already added under that name.
            if (!field.getValue().isJsonNull()) {
                params.put(field.getKey(), field.getValue());
            }
        }
        return this;
    }

    @Override
    Request.Builder build() {
        return new Request.Builder().url(HttpClient.url(path)).method(method, RequestBody.create(JSON, HttpClient.GSON.toJson(params)));
    }
}
