/*
 * Builds and runs the app's HTTP calls: the static factories hand a verb and path to request
 * builder types, which send through execute on one shared OkHttpClient and unwrap the answer with
 * convert. url resolves relative paths against the base_url string resource. execute adds the
 * stored token and turns a non-2xx status into an ApiException, and convert reads the code,
 * message and data envelope into the wanted type. Calls block the calling thread, since execute
 * uses OkHttp's synchronous execute.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.AppApplication;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's HTTP client. Paths are relative to the base_url setting; the stored ACCESS_TOKEN goes
 * in the SSToken header. Answers come as {code, message, data}: codes 200, 10000 and 20004 with
 * data give the data, anything else an ApiException.
 */
public class HttpClient {
    /**
     * Used by convert; dates in the JSON are read and written in the yyyy-MM-dd form.
     */
    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
    private static OkHttpClient client;

    public static GetRequest get(String path) {
        return new GetRequest(path);
    }

    public static PostRequest post(String path) {
        return new PostRequest("POST", path);
    }

    public static PostRequest postForm(String path) {
        return new PostRequest("POST", path);
    }

    public static PostRequest put(String path) {
        return new PostRequest("PUT", path);
    }

    public static ApiPostRequest postJson(String path) {
        return new ApiPostRequest("POST", path);
    }

    public static ApiPostRequest putJson(String path) {
        return new ApiPostRequest("PUT", path);
    }

    public static MultipartRequest postMultipart(String path) {
        return new MultipartRequest(path);
    }

    /**
     * Created on first use and reused after that; synchronized so two threads arriving at once
     * still get one instance.
     */
    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * Absolute http or https URLs pass through unchanged; otherwise leading slashes are stripped
     * before the base URL is put in front, so "/user/info" and "user/info" give the same URL.
     */
    static String url(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return AppApplication.getInstance().getString(R.string.base_url) + path.replaceFirst("^/+", "");
    }

    /** Sends the request and returns the body text of a 2xx answer. */
    static String execute(Request.Builder builder) throws IOException, ApiException {
        // With no stored token the header is left off, so those calls go out without it.
        String token = SpUtils.getString("ACCESS_TOKEN");
        if (!StringUtils.isEmpty(token)) {
            builder.header("SSToken", token);
        }
        // try-with-resources closes the response, and with it the body, on the return and on the
        // throw alike.
        try (Response response = client().newCall(builder.build()).execute()) {
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                // A failing status still prefers the server's envelope: a 500 with body
                // {"code":40001,"message":"bad"} throws ApiException("40001","bad"), while a body
                // that is not a JSON object falls back to the HTTP status number and reason
                // phrase.
                JsonObject envelope = envelope(body);
                throw new ApiException(envelope != null && envelope.has("code") ? envelope.get("code").getAsString() : String.valueOf(response.code()),
                        envelope != null && envelope.has("message") ? envelope.get("message").getAsString() : response.message());
            }
            return body;
        }
    }

    /** Takes the data of an envelope as the given type. */
    static <T> T convert(String body, Class<T> type) throws ApiException {
        JsonObject envelope = envelope(body);
        if (envelope == null || !envelope.has("code")) {
            // not an envelope (an outside host): the whole body is the answer
            return type == String.class ? type.cast(body) : GSON.fromJson(body, type);
        }
        // getAsString accepts a numeric or a string code alike, so 200 and "200" both pass the
        // check below.
        String code = envelope.get("code").getAsString();
        String message = envelope.has("message") && !envelope.get("message").isJsonNull() ? envelope.get("message").getAsString() : "";
        JsonElement data = envelope.get("data");
        // A success code with missing or null data is still an error, so {"code":200,"data":null}
        // throws ApiException("200", message).
        if (!("200".equals(code) || "10000".equals(code) || "20004".equals(code)) || data == null || data.isJsonNull()) {
            throw new ApiException(code, message);
        }
        // A String caller gets a primitive's own text, or the raw JSON of an object or array: data
        // [1,2] yields "[1,2]".
        if (type == String.class) {
            return type.cast(data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        if (data.isJsonPrimitive()) {
            // a plain value read into a bean (StringDataBean) is that bean's data
            JsonObject wrapped = new JsonObject();
            // Example: {"code":200,"data":5} becomes {"data":5} before Gson maps it onto type.
            wrapped.add("data", data);
            data = wrapped;
        }
        return GSON.fromJson(data, type);
    }

    /**
     * Returns the app's private preferences file named http_cache.
     */
    static SharedPreferences cache() {
        return AppApplication.getInstance().getSharedPreferences("http_cache", Context.MODE_PRIVATE);
    }

    /**
     * Returns the body as a JsonObject, or null when it is not valid JSON or is an array or a
     * primitive; parse errors are swallowed so callers fall back to status-based handling.
     */
    private static JsonObject envelope(String body) {
        try {
            JsonElement json = JsonParser.parseString(body);
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
