/*
 * Builds a multipart form POST from the inherited params and the files added with addFile. build
 * writes each parameter as a text part and then each file as a part. A file part's bytes, content
 * type and file name all come from its Uri, and parts keep the order in which they were added.
 * With no parameters and no files, build posts an empty body instead.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A multipart POST: the parameters as text parts, and files read through a ContentResolver.
 */
public class MultipartRequest extends ApiRequest {
    /**
     * LinkedHashMap keeps parts in insertion order. Adding the same name again keeps its first
     * position but replaces the Uri.
     */
    private final Map<String, Uri> files = new LinkedHashMap<>();
    /**
     * Holds the application context from the latest addFile; build reads every file through it.
     */
    private Context context;

    MultipartRequest(String path) {
        super(path);
    }

    public MultipartRequest addFile(Context context, String name, Uri uri) {
        this.context = context.getApplicationContext();
        files.put(name, uri);
        return this;
    }

    @Override
    Request.Builder build() throws Exception {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String key : params.keySet()) {
            body.addFormDataPart(key, text(params.get(key)));
        }
        for (Map.Entry<String, Uri> file : files.entrySet()) {
            byte[] bytes;
            // Each file is read whole into memory. The stream is closed even when reading fails,
            // and any exception goes to build's caller.
            try (InputStream in = context.getContentResolver().openInputStream(file.getValue())) {
                bytes = in.readAllBytes();
            }
            // When the resolver reports no type, the part is sent as application/octet-stream.
            String type = context.getContentResolver().getType(file.getValue());
            // The Uri's last path segment is used as the part's file name.
            body.addFormDataPart(file.getKey(), file.getValue().getLastPathSegment(),
                    RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), bytes));
        }
        if (params.isEmpty() && files.isEmpty()) {
            // a multipart body needs at least one part
            return new Request.Builder().url(HttpClient.url(path)).post(RequestBody.create(null, new byte[0]));
        }
        return new Request.Builder().url(HttpClient.url(path)).post(body.build());
    }
}
