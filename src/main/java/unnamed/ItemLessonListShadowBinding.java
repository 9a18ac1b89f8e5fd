/*
 * Binds one lesson list item to its layout through androidx data binding. The setters store the
 * clicker, lesson item and context, and each sets a bit in mDirtyFlags. executeBindings consumes
 * those bits to load an image into mboundView1 and to attach the click handler. The image comes
 * from the item's second cover, which is registered as an observable so that its changes also mark
 * the binding dirty. Clicks come back through ClickHandler into onClick, which reads the current
 * fields at click time.
 */
package unnamed;

import com.sellevan.fitness.R;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.bean.CoverInfo;
import com.sellevan.fitness.bean.LessonListBean;
import com.sellevan.fitness.viewmodel.LessonViewModel;

import java.util.List;

public class ItemLessonListShadowBinding extends ItemLessonListShadowBindingBase
  implements ClickHandler.ClickListener {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 cover changed, 0x2 clicker, 0x4 lesson item, 0x8 context, 0x10 full rebind. Bits
   * from 0x20 up are set only on the local copy in executeBindings, to record which branches were
   * taken.
   */
  public long mDirtyFlags = -1L;

  public final ImageView mboundView1;

  public final View.OnClickListener mCallback806;

  public ItemLessonListShadowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
      // Replaces rather than ORs, so any pending bits collapse into the full-rebind bit, which
      // every check in executeBindings includes.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the second cover registered in executeBindings; any other slot is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeCover((CoverInfo) object, fieldId);
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    LessonListBean.ListDTO lessonItem = this.lessonItem;
    LessonViewModel.LessonItemOpener Clicker = this.clicker;
    Context context = this.context;

    boolean Clickernull = false;

    // Context and lesson item are read when the click happens, so changing them needs no rebind; a
    // null clicker makes the click do nothing.
    Clickernull = (Clicker) != (null);
    if (Clickernull) {
        Clicker.openItem(context, lessonItem);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Returns false for any id other than 13, 19 and 17, so the caller knows the variable does
      // not belong to this layout.
      if (13 == variableId) {
        setClicker((LessonViewModel.LessonItemOpener) variable);
      }
      else if (19 == variableId) {
        setLessonItem((LessonListBean.ListDTO) variable);
      }
      else if (17 == variableId) {
        setContext((Context) variable);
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
    LessonListBean.ListDTO lessonItem = this.lessonItem;
    boolean lessonItemNull = false;
    boolean coversNull = false;
    boolean tooFewCovers = false;
    List<CoverInfo> covers = null;
    String secondCoverUrl = null;
    String imageUrl = null;

    // 0x15 covers a cover change, a lesson item change or a full rebind; clicker or context
    // changes alone skip all image work.
    if ((dirtyFlags & 0x15L) != 0) {
      lessonItemNull = (lessonItem == null);
      if (lessonItemNull) {
          dirtyFlags |= 0x40L;
      }
      else {
          dirtyFlags |= 0x20L;
      }
    }

    if ((dirtyFlags & 0x20L) != 0) {
      if (lessonItem != null) {
        covers = lessonItem.getCovers();
      }
      coversNull = (covers == null);
    }

    // Trace for an item with one cover: 0x4 leads to 0x20, covers is non-null so 0x80 is set, size
    // 1 is below 2 so 0x400 is set, and secondCoverUrl is never read.
    if ((dirtyFlags & 0x15L) != 0) {
      if (lessonItemNull) {
        coversNull = true;
      }
      if (coversNull) {
          dirtyFlags |= 0x100L;
      }
      else {
          dirtyFlags |= 0x80L;
      }
    }

    if ((dirtyFlags & 0x80L) != 0) {
      if (lessonItem != null) {
        covers = lessonItem.getCovers();
      }
      tooFewCovers = 2 > (covers != null ? covers.size() : 0);
    }

    if ((dirtyFlags & 0x15L) != 0) {
      if (coversNull) {
        tooFewCovers = true;
      }
      if (tooFewCovers) {
          dirtyFlags |= 0x400L;
      }
      else {
          dirtyFlags |= 0x200L;
      }
    }

    if ((dirtyFlags & 0x200L) != 0) {
      if (lessonItem != null) {
        covers = lessonItem.getCovers();
      }
      // Reached only when at least two covers exist, so get(1) is in range; registering it as slot
      // 0 makes onChangeCover set 0x1 later.
      CoverInfo secondCover = covers != null ? covers.get(1) : null;
      updateRegistration(0, secondCover);
      if (secondCover != null) {
        secondCoverUrl = secondCover.getUrl();
      }
    }

    if ((dirtyFlags & 0x15L) != 0) {
      // Without a second cover, a string resource is shown instead.
      imageUrl = tooFewCovers ? mboundView1.getResources().getString(R.string.data_error_tips) : secondCoverUrl;
    }
    if ((dirtyFlags & 0x15L) != 0) {
      ImageLoader2.loadImage(this.mboundView1, imageUrl);
    }
    // Attached only on a full rebind, since mCallback806 is final and never changes.
    if ((dirtyFlags & 0x10L) != 0) {
      this.mboundView1.setOnClickListener(mCallback806);
    }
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

  public void setContext(Context context) {
    this.context = context;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  public void setLessonItem(LessonListBean.ListDTO LessonItem) {
    this.lessonItem = LessonItem;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setClicker(LessonViewModel.LessonItemOpener Clicker) {
    this.clicker = Clicker;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  public ItemLessonListShadowBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observable slots, matching the single cover slot; bindings[0] is the
    // root ConstraintLayout.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        );
    this.itemLayout.setTag(null);
    mboundView1 = (ImageView) bindings[1];
    mboundView1.setTag(null);
    this.setRootTag(root);
    // Source id 1 comes back to onClick, which ignores it because only one view is clickable.
    mCallback806 = new ClickHandler(this, 1);
    invalidateAll();
  }
}
