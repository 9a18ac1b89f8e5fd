/*
 * Append-only buffer for RxJava notifications, stored as a chain of fixed-size pages. Each page
 * has one extra slot that links to the next page. add fills the tail page and links a new one when
 * it is full, and anyMatch replays the stored items in insertion order.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.internal.util.NotificationLite;

public class ChunkedBuffer<T> {

    /**
     * Every page, including the head, has capacity + 1 slots; slot capacity holds the link, and it
     * stays null on the last page.
     */
    public final Object[] head;
    public final int capacity;

    /**
     * Counts the items in the tail page only, not in the whole buffer.
     */
    public int size;
    public Object[] tail;

    public ChunkedBuffer(int pageSize) {
        this.capacity = pageSize;
        this.head = new Object[pageSize + 1];
        this.tail = head;
    }

    /**
     * Stops at the first null slot, so stored items must not be null. acceptFull returns true once
     * it delivers a completion or error, and this method then returns true right away.
     */
    public <U> boolean anyMatch(Observer<? super U> observer) {
        Object[] page = head;
        final int capacity = this.capacity;
        while (page != null) {
            for (int i = 0; i < capacity; i++) {
                if (page[i] == null) {
                    break;
                }
                if (NotificationLite.acceptFull(page[i], observer)) {
                    return true;
                }
            }
            // the last slot of each page links to the next page
            page = (Object[]) page[capacity];
        }
        return false;
    }

    public void add(T value) {
        final int capacity = this.capacity;
        int size = this.size;

        // With a capacity of 2, adding a, b and c gives head [a, b, link] and a new page [c, null,
        // null] with size 1.
        if (size == capacity) {
            Object[] next;
            tail[capacity] = next = new Object[capacity + 1];
            tail = next;
            size = 0;
        }

        tail[size] = value;
        this.size = size + 1;
    }

    /**
     * Overwrites the first stored item in place, without changing size or the page chain.
     */
    public void setFirst(T value) {
        head[0] = value;
    }
}
