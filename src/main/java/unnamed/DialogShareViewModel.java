package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.sellevan.fitness.base.BaseViewModel;

/**
 * State of the share-image dialog (dialog_share_img): the picture, its label and the figures shown
 * under it. Its action button raises shareClicked for the host to share the picture.
 */
public class DialogShareViewModel extends BaseViewModel {
    public final MutableLiveData<String> icon = new MutableLiveData<>();
    public final MutableLiveData<Integer> count = new MutableLiveData<>();
    public final MutableLiveData<Integer> total = new MutableLiveData<>();
    /** 1 hides the count and its unit. */
    public final MutableLiveData<Integer> visible = new MutableLiveData<>();
    public final MutableLiveData<String> subtitle = new MutableLiveData<>();
    public final MutableLiveData<Integer> extra = new MutableLiveData<>();
    /**
     * Every click dispatches again even though the value stays true. An observer added later still
     * receives the last click.
     */
    public final MutableLiveData<Boolean> shareClicked = new MutableLiveData<>();

    public void onClick() {
        // setValue must be called on the main thread, where click handlers run.
        shareClicked.setValue(true);
    }
}
