package unnamed;

import java.util.List;

public interface CueListener {

    /**
     * Receives a list of Cue objects on each call.
     */
    void onCues(List<Cue> cues);
}
