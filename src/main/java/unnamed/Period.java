/*
 * Period holding an id, a start time, adaptation sets and event streams; indexOfAdaptationSet
 * searches the sets linearly by id and returns the position, or -1 if none matches.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class Period {
    public final String id;
    public final long startUs;
    public final List<AdaptationSet> adaptationSets;
    public final List<EventStream> eventStreams;

    public Period(String id, long startMs, List<AdaptationSet> adaptationSets, List<EventStream> eventStreams) {
        this(id, startMs, adaptationSets, eventStreams, null);
    }

    public int indexOfAdaptationSet(int id) {
        int size = adaptationSets.size();
        for (int index = 0; index < size; index++)
            if (adaptationSets.get(index).id == id)
                return index;
        return -1;
    }

    public Period(String id, long startMs, List<AdaptationSet> adaptationSets, List<EventStream> eventStreams, PeriodExtras periodExtras) {
        this.id = id;
        startUs = startMs;
        // Read-only wrappers around the lists passed in, so callers cannot modify them through
        // this object.
        this.adaptationSets = Collections.unmodifiableList(adaptationSets);
        this.eventStreams = Collections.unmodifiableList(eventStreams);
    }
}
