/*
 * Abstract binding base that holds the teacher screen's twelve views and a view model reference,
 * for a concrete binding to fill in. The constructor copies each view it is given straight into
 * the matching final field. The two abstract setters leave storing the values and requesting a
 * rebind to the implementing class.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sellevan.fitness.ui.teacher.TopTeacherActivity;
import com.sellevan.fitness.viewmodel.TopTeacherViewModel;

/**
 * Base of the teacher screen's binding (layout activity_top_teacher): poster, avatar, name, title
 * and intro of the teacher, a row of pictures and the teacher's lessons.
 */
public abstract class ActivityTopTeacherBindingBase extends ViewDataBinding {
    public final ConstraintLayout clHeader;
    public final ConstraintLayout clIntro;
    public final ImageView ivAvatar;
    public final ImageView ivTopPoster;
    public final RecyclerView recyclerBanner;
    public final RecyclerView recyclerLive;
    public final SmartRefreshLayout layoutRefresh;
    public final TextView tvCourses;
    public final TextView tvIntro;
    public final TextView tvName;
    public final TextView tvPictures;
    public final TextView tvTitle;
    /**
     * Nothing in this class assigns it, so it stays null here until it is set from outside, for
     * instance by an implementation of setViewModel.
     */
    public TopTeacherViewModel mViewModel;

    public ActivityTopTeacherBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout clHeader, ConstraintLayout clIntro, ImageView ivAvatar, ImageView ivTopPoster,
            RecyclerView recyclerBanner, RecyclerView recyclerLive, SmartRefreshLayout layoutRefresh,
            TextView tvCourses, TextView tvIntro, TextView tvName, TextView tvPictures, TextView tvTitle) {
        // localFieldCount is handed on unchanged; it is the number of observable fields the
        // concrete binding tracks.
        super(bindingComponent, root, localFieldCount);
        this.clHeader = clHeader;
        this.clIntro = clIntro;
        this.ivAvatar = ivAvatar;
        this.ivTopPoster = ivTopPoster;
        this.recyclerBanner = recyclerBanner;
        this.recyclerLive = recyclerLive;
        this.layoutRefresh = layoutRefresh;
        this.tvCourses = tvCourses;
        this.tvIntro = tvIntro;
        this.tvName = tvName;
        this.tvPictures = tvPictures;
        this.tvTitle = tvTitle;
    }

    /**
     * Declared without a body, so whether a new activity triggers a rebind depends on the
     * implementation.
     */
    public abstract void setActivity(TopTeacherActivity activity);

    public abstract void setViewModel(TopTeacherViewModel viewModel);
}
