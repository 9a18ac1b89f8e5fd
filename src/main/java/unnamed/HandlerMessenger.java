/*
 * Adapts an Android Handler to the MessageHandler interface. Send, remove, query and post calls
 * are passed straight to the Handler. Obtained Messages are wrapped in PooledMessage objects taken
 * from a static pool shared by all instances. Sending a wrapper hands its Message to the Handler,
 * clears the wrapper and returns it to the pool, so a wrapper can be sent only once.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public final class HandlerMessenger implements MessageHandler {

    public final Handler handler;

    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }

    @Override
    public MessageHandler.QueuedMessage obtainMessage(int what) {
        // handler.obtainMessage sets this Handler as the Message's target, so send() reaches it
        // through sendToTarget().
        return obtain().setMessage(handler.obtainMessage(what), this);
    }

    @Override
    public MessageHandler.QueuedMessage obtainMessage(int what, int arg1, int arg2) {
        return obtain().setMessage(handler.obtainMessage(what, arg1, arg2), this);
    }

    @Override
    public MessageHandler.QueuedMessage obtainMessage(int what, int arg1, int arg2, Object obj) {
        return obtain().setMessage(handler.obtainMessage(what, arg1, arg2, obj), this);
    }

    @Override
    public MessageHandler.QueuedMessage obtainMessage(int what, Object obj) {
        return obtain().setMessage(handler.obtainMessage(what, obj), this);
    }

    @Override
    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    @Override
    public boolean sendEmptyMessageAtTime(int what, long uptimeMs) {
        return handler.sendEmptyMessageAtTime(what, uptimeMs);
    }

    @Override
    public boolean sendMessageAtFront(MessageHandler.QueuedMessage message) {
        // The cast expects a wrapper obtained through this class.
        return ((PooledMessage) message).sendAtFront(handler);
    }

    @Override
    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    @Override
    public void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    @Override
    public boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    @Override
    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    /**
     * Holds at most 50 idle wrappers; all access is synchronized on the list itself.
     */
    public static final List<PooledMessage> pool = new ArrayList<>(50);

    public static void recycle(PooledMessage message) {
        synchronized (pool) {
            // When the pool already holds 50, the wrapper is dropped and left to the garbage
            // collector.
            if (pool.size() < 50) {
                pool.add(message);
            }
        }
    }

    public static PooledMessage obtain() {
        synchronized (pool) {
            if (pool.isEmpty()) {
                return new PooledMessage();
            }

            // Taking from the end avoids shifting the ArrayList's elements.
            return pool.remove(pool.size() - 1);
        }
    }

    public static final class PooledMessage implements MessageHandler.QueuedMessage {

        public Message message;

        public PooledMessage() { }

        public PooledMessage setMessage(Message message, HandlerMessenger handler) {
            this.message = message;
            return this;
        }

        public boolean sendAtFront(Handler handler) {
            // The result is kept before recycling. Recycling nulls the message, so a second send
            // of this wrapper meets a null message.
            boolean returnValue = handler.sendMessageAtFrontOfQueue(AssertUtils.checkNotNull(message));
            recycleSelf();
            return returnValue;
        }

        @Override
        public void send() {
            AssertUtils.checkNotNull(message).sendToTarget();
            recycleSelf();
        }

        public final void recycleSelf() {
            message = null;
            recycle(this);
        }
    }
}
