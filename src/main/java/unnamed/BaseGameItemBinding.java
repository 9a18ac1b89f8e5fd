/*
 * Binding base of one game row. It keeps the cover image and the name text, plus fields for the
 * game, its position and a tap listener.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.GameInfo;
import com.sellevan.fitness.ui.lesson.TrainPlayActivity;

/** Base of a game row (item_train_play): the game's cover and name; a tap starts the game. */
public abstract class BaseGameItemBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final TextView nameText;
    /**
     * game and position are plain public fields with no setter here. Only clicker has an abstract
     * setter.
     */
    public GameInfo game;
    /**
     * Boxed Integer, so it can be null when no position has been assigned.
     */
    public Integer position;
    public TrainPlayActivity.GameItemListener clicker;

    public BaseGameItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView coverImage, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.nameText = nameText;
    }

    public abstract void setClicker(TrainPlayActivity.GameItemListener clicker);
}
