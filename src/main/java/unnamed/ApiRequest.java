package unnamed;

import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Request;

/**
 * One request of the app's HTTP client: its parameters, and parse/asClass to send it on an io
 * thread and get the answer's data as a type.
 */
public abstract class ApiRequest {
    final String path;
    /**
     * Insertion order is kept for the parameters, and a repeated key replaces the earlier value.
     */
    final Map<String, Object> params = new LinkedHashMap<>();

    ApiRequest(String path) {
        this.path = path;
    }

    /** A null value leaves the parameter out. */
    public ApiRequest add(String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public <T> Observable<T> parse(Class<T> type) {
        // fromCallable defers the work: nothing is sent until subscription, and each subscription
        // sends the request again.
        return Observable.fromCallable(() -> HttpClient.convert(fetch(), type)).subscribeOn(Schedulers.io());
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return parse(type);
    }

    String fetch() throws Exception {
        return HttpClient.execute(build());
    }

    abstract Request.Builder build() throws Exception;

    static String text(Object value) {
        // A JsonPrimitive gives its bare text, so strings are not quoted; null becomes "null".
        return value instanceof JsonPrimitive ? ((JsonPrimitive) value).getAsString() : String.valueOf(value);
    }
}
