package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The values and tick positions of a ruler: one tick per unit from min to max, a long tick every
 * interval units. Keeps the value under the centre indicator and scrolls the ruler to a value.
 */
public class RulerHelper {
    public SmoothScrollable view;
    public int minValue;
    public int maxValue;
    public int interval = 1;
    public final List<Integer> tickPositions = new ArrayList<>();
    public int centerOffset;
    /** Content x under the centre indicator; the ruler starts at scroll 0. */
    public int centerX;
    public int currentIndex;
    /** A value asked for before the ticks were laid out; applied once they are. */
    public String pendingValue;

    public RulerHelper(SmoothScrollable view) {
        this.view = view;
    }

    public void setRange(int minValue, int maxValue, int interval) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        // A zero or negative interval falls back to 1, so isLongTick never divides by zero.
        this.interval = interval <= 0 ? 1 : interval;
        // Recorded positions belong to the old range, so they are dropped and must be recorded
        // again.
        tickPositions.clear();
        currentIndex = 0;
    }

    /** Number of units between the first and the last tick. */
    public int getCount() {
        // Example: 150..200 gives 50 units and 51 ticks; a max below min gives 0.
        return Math.max(0, maxValue - minValue);
    }

    public boolean isLongTick(int index) {
        // Long ticks fall on multiples of interval by value, e.g. 155 with interval 5, not on
        // every fifth index.
        return (minValue + index) % interval == 0;
    }

    public String getTickText(int index) {
        return String.valueOf(minValue + index);
    }

    public boolean isTickPositionsRecorded() {
        // There are count + 1 ticks, so all are recorded once the list holds more than count.
        return tickPositions.size() > getCount();
    }

    public void addTickPosition(int x) {
        tickPositions.add(x);
        // The last tick's position applies a value asked for too early; it is cleared first so it
        // runs only once.
        if (isTickPositionsRecorded() && pendingValue != null) {
            String value = pendingValue;
            pendingValue = null;
            setCurrentItem(value);
        }
    }

    public void setCenterOffset(int offset) {
        centerOffset = offset;
        // Resetting centerX puts the indicator back at the ruler's scroll-0 position.
        centerX = offset;
    }

    public int getCenterOffset() {
        return centerOffset;
    }

    /**
     * Distance from the content x under the indicator to the nearest tick; that tick becomes the
     * current value.
     */
    public int getSnapDistance(int targetX) {
        if (tickPositions.isEmpty()) {
            return 0;
        }
        int nearest = 0;
        // Linear scan; on a tie the lower index is kept.
        for (int i = 1; i < tickPositions.size(); i++) {
            if (Math.abs(tickPositions.get(i) - targetX) < Math.abs(tickPositions.get(nearest) - targetX)) {
                nearest = i;
            }
        }
        currentIndex = nearest;
        centerX = tickPositions.get(nearest);
        // Positive when targetX lies past the nearest tick.
        return targetX - centerX;
    }

    public String getCurrentText() {
        return getTickText(currentIndex);
    }

    /** Scrolls so that the tick of value sits under the indicator; values off the ruler are ignored. */
    public void setCurrentItem(String value) {
        int index;
        try {
            // The trimmed text minus minValue is the index, e.g. "170" with min 150 is index 20;
            // null or non-numeric text is ignored.
            index = Integer.parseInt(value.trim()) - minValue;
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }
        if (index < 0 || index > getCount()) {
            return;
        }
        // Before layout only the index is kept; addTickPosition scrolls once every tick is
        // recorded.
        if (!isTickPositionsRecorded()) {
            pendingValue = value;
            currentIndex = index;
            return;
        }
        currentIndex = index;
        int target = tickPositions.get(index);
        if (view != null && target != centerX) {
            // The scroll is the gap centerX - target as SmoothScrollable takes it; no scroll when
            // already on the tick.
            view.smoothScrollBy(centerX - target);
        }
        centerX = target;
    }

    /**
     * Drops the view, so nothing scrolls after release.
     */
    public void release() {
        tickPositions.clear();
        pendingValue = null;
        view = null;
    }
}
