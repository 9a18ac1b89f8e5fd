/*
 * Builds an OkHttp request whose body is a form. Each params entry becomes a field with text() as
 * its value, and the method given at construction is applied to the URL that HttpClient.url makes
 * from path.
 */
package unnamed;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * A POST or PUT with its parameters as a form.
 */
public class PostRequest extends ApiRequest {
    private final String method;

    PostRequest(String method, String path) {
        super(path);
        this.method = method;
    }

    @Override
    Request.Builder build() {
        FormBody.Builder form = new FormBody.Builder();
        // Fields follow the key order of params. An empty map still yields an empty form body,
        // which matters because OkHttp rejects a POST or PUT without one.
        for (String key : params.keySet()) {
            form.add(key, text(params.get(key)));
        }
        return new Request.Builder().url(HttpClient.url(path)).method(method, form.build());
    }
}
