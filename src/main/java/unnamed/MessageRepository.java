/*
 * Wraps the message endpoints behind a lazily created instance. Each call builds a request with
 * HttpClient, parses the answer into a bean and switches to the main thread. It then reports
 * through the ResultCallback: success with the bean, or failed with the throwable's message, which
 * may be null. Marking one message read, marking all read and clearing all go through send, which
 * parses a StringDataBean.
 */
package unnamed;

import com.sellevan.fitness.bean.MsgDataBean;
import com.sellevan.fitness.bean.StringDataBean;

/**
 * The user's messages on the backend: a paged list, marking one or all as read, and clearing them.
 */
public class MessageRepository {
    public static final int PAGE_SIZE = 20;
    public static MessageRepository instance;

    public static MessageRepository getInstance() {
        if (instance == null) {
            instance = new MessageRepository();
        }
        return instance;
    }

    public void loadMessages(CacheStrategy strategy, int page, ResultCallback<MsgDataBean> callback) {
        GetRequest req = HttpClient.get("api/messages");
        // current carries the page, and each page asks for PAGE_SIZE rows.
        req.add("current", page).add("size", PAGE_SIZE);
        req.setCacheStrategy(strategy);
        // observeOn moves both callbacks to the main thread, so callers can update views from
        // them.
        req.parse(MsgDataBean.class).observeOn(RxSchedulers.main())
                .subscribe(callback::success, throwable -> callback.failed(throwable.getMessage()));
    }

    public void markMessageRead(Integer id, ResultCallback<StringDataBean> callback) {
        // The id goes into the path as text, so a null id becomes "api/messages/null/read".
        send(HttpClient.post("api/messages/" + id + "/read"), callback);
    }

    public void readAllMessages(ResultCallback<StringDataBean> callback) {
        send(HttpClient.post("api/messages/read/all"), callback);
    }

    public void clearMessages(ResultCallback<StringDataBean> callback) {
        send(HttpClient.post("api/messages/clear"), callback);
    }

    /**
     * Shared by the three POST calls, which differ only in path.
     */
    private void send(ApiRequest req, ResultCallback<StringDataBean> callback) {
        req.parse(StringDataBean.class).observeOn(RxSchedulers.main())
                .subscribe(callback::success, throwable -> callback.failed(throwable.getMessage()));
    }
}
