/*
 * Binds one game item to its layout through androidx data binding. setGame registers the game as
 * an observable, and executeBindings loads its cover into coverImage and its name into nameText,
 * registering the cover as a second observable. Setters and observable changes set bits in
 * mDirtyFlags that decide which views are refreshed. Clicks on coverImage and nameText both reach
 * onClick through ClickHandler, which passes the current position to the clicker.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.bean.GameInfo;
import com.sellevan.fitness.ui.lesson.TrainPlayActivity;

public class ItemTrainPlayBinding extends BaseGameItemBinding
  implements ClickHandler.ClickListener {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 cover changed, 0x2 game, 0x4 position, 0x8 clicker, 0x10 full rebind. The
   * constructor's invalidateAll replaces the all-ones start value with 0x10.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout contentLayout;

  public final View.OnClickListener onPlayClick;

  public final View.OnClickListener onCoverClick;

  public ItemTrainPlayBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the cover registered in executeBindings and slot 1 is the game registered in
    // setGame.
    switch (localFieldId) {
      case 0 :
        return onChangeCover((CoverInfo) object, fieldId);
      case 1 :
        return onChangeGame((GameInfo) object, fieldId);
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    boolean clickernull = false;
    TrainPlayActivity.GameItemListener clicker = this.clicker;
    Integer position = this.position;

    // Source ids 1 and 2 come from the two ClickHandler instances and lead to the same call.
    // Position is read at click time, so setPosition needs no view update.
    if (sourceId == 1) {
      clickernull = (clicker) != (null);
      if (clickernull) {
          clicker.onItemClick(position);
      }
    }
    else if (sourceId == 2) {
      clickernull = (clicker) != (null);
      if (clickernull) {
          clicker.onItemClick(position);
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (56 == variableId) {
        setPosition((Integer) variable);
      }
      else if (19 == variableId) {
        setGame((GameInfo) variable);
      }
      else if (13 == variableId) {
        setClicker((TrainPlayActivity.GameItemListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CoverInfo gameCover = null;
    String gameName = null;
    String gameCoverUrl = null;
    GameInfo game = this.game;

    // 0x13 covers a cover change, a game change or a full rebind; a cover change alone reloads the
    // image without touching the name.
    if ((dirtyFlags & 0x13L) != 0) {
      if (game != null) {
        gameCover = game.getCoverImg();
      }
      // Re-registered on each pass so that slot 0 follows whichever cover the current game
      // returns.
      updateRegistration(0, gameCover);

      if (gameCover != null) {
        gameCoverUrl = gameCover.getUrl();
      }
      // Because 0x12 is a subset of 0x13, the name is fetched only for a game change or a full
      // rebind.
      if ((dirtyFlags & 0x12L) != 0) {
        if(game != null) {
          gameName = game.getName();
        }
      }
    }
    if ((dirtyFlags & 0x13L) != 0) {
      ImageLoader2.loadRecommendCover(this.coverImage, gameCoverUrl);
    }
    // Attached only on a full rebind, since both handlers are final.
    if ((dirtyFlags & 0x10L) != 0) {
      this.coverImage.setOnClickListener(onPlayClick);
      this.nameText.setOnClickListener(onCoverClick);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, gameName);
    }
  }

  public final boolean onChangeGame(GameInfo Game, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeCover(CoverInfo Cover, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public void setGame(GameInfo Game) {
    // Registers the new game as slot 1 so that its later field changes reach onChangeGame and set
    // 0x2 again.
    updateRegistration(1, Game);
    this.game = Game;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setClicker(TrainPlayActivity.GameItemListener Clicker) {
    this.clicker = Clicker;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  public void setPosition(Integer Position) {
    this.position = Position;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  public ItemTrainPlayBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 is the number of observable slots, cover and game; bindings[1] and bindings[2] are passed
    // up and used here as coverImage and nameText.
    super(bindingComponent, root, 2
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.coverImage.setTag(null);
    this.contentLayout = (ConstraintLayout) bindings[0];
    this.contentLayout.setTag(null);
    this.nameText.setTag(null);
    this.setRootTag(root);
    // Ids 1 and 2 let onClick tell coverImage clicks from nameText clicks.
    onPlayClick = new ClickHandler(this, 1);
    onCoverClick = new ClickHandler(this, 2);
    invalidateAll();
  }
}
