package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.observers.TestObserver;
import io.reactivex.internal.util.NotificationLite;

import org.junit.Test;

public class RxJavaLogicTest {

    @Test
    public void chunkedBufferReplaysAcrossPagesUntilTerminal() {
        // Two entries a page: 1,2 | 3,4 | 5 spans three pages.
        ChunkedBuffer<Object> buffer = new ChunkedBuffer<>(2);
        for (int i = 1; i <= 5; i++) {
            buffer.add(NotificationLite.next(i));
        }

        TestObserver<Integer> open = new TestObserver<>();
        // No terminal notification yet: every value on all three pages is delivered.
        assertFalse(buffer.anyMatch(open));
        open.assertValues(1, 2, 3, 4, 5);

        buffer.add(NotificationLite.complete());
        // Entries added after the completion are stored but never replayed.
        buffer.add(NotificationLite.next(6));
        TestObserver<Integer> closed = new TestObserver<>();
        // The completion stops the scan, so the value after it is never delivered.
        assertTrue(buffer.anyMatch(closed));
        closed.assertValues(1, 2, 3, 4, 5);
        closed.assertComplete();
        // The completion is delivered exactly once.
        assertEquals(1, closed.completions());
    }
}
