/*
 * Lets layout code for a RecyclerView LayoutManager work in terms of start, end and size along one
 * axis. The horizontal and vertical factory helpers map these to width, left and right or to
 * height, top and bottom. Decorated start and end include item decoration insets and margins,
 * while child start and end come from the transformed bounding box. Calling onLayoutComplete after
 * a layout pass records the padded space so that getTotalSpaceChange can report a later resize.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 布局管理辅助工具 - 帮助统一横纵两个布局方向的逻辑实现
 */
public abstract class OrientationHelper {

    /**
     * Every measurement is read live from this layout manager; the helper keeps no copy of its
     * sizes.
     */
    public final RecyclerView.LayoutManager layoutManager;
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 0;
    /**
     * Marks that onLayoutComplete has not yet recorded a total space.
     */
    private static final int INVALID_SIZE = Integer.MIN_VALUE;
    public int lastTotalSpace = INVALID_SIZE;
    /**
     * A scratch rectangle reused by getChildStart and getChildEnd; each call overwrites it, so
     * read the result before the next call.
     */
    public final Rect tmpRect = new Rect();

    /**
     * 记录当前的总空间，供 {@link #getTotalSpaceChange()} 使用
     */
    public void onLayoutComplete() {
        // Call after each layout pass; otherwise the change is measured against an older value or
        // reported as 0.
        lastTotalSpace = getTotalSpace();
    }

    /**
     * 返回上次记录以来总空间的变化量，未记录过时返回0
     *
     * @see #onLayoutComplete()
     * @see #getTotalSpace()
     */
    public int getTotalSpaceChange() {
        // Example: 1000 recorded and 1080 now gives 80; before any recording the result is 0.
        return INVALID_SIZE == lastTotalSpace ? 0 : getTotalSpace() - lastTotalSpace;
    }

    /**
     * 获取所给View包含Decoration和Margin值的开始位置
     * <p>
     * 纵向系统的Top及横向Start的位置值
     */
    public abstract int getDecoratedStart(View view);

    /**
     * 获取所给View包含Decoration和Margin值的结束位置
     * <p>
     * 纵向系统的Bottom及横向End的位置值
     */
    public abstract int getDecoratedEnd(View view);

    /**
     * 返回结束方向上的padding值
     */
    public abstract int getEndPadding();

    /**
     * 返回去除两端padding后的总空间
     */
    public abstract int getTotalSpace();

    /**
     * 返回容器大小减去结束方向padding后的位置
     */
    public abstract int getEndAfterPadding();

    /**
     * 返回容器在此方向上的大小
     */
    public abstract int getEnd();

    /**
     * 以手势方向，移动子项
     *
     * @param amount 移动的距离
     */
    public abstract void offsetChildren(int amount);

    public abstract int getTotalSpaceInOther();

    public abstract int getOtherTotalSpace();

    /**
     * 返回开始方向上的padding值
     */
    public abstract int getStartAfterPadding();

    /**
     * 返回子项在此方向上包含Margin的大小
     */
    public abstract int getDecoratedMeasurement(View view);

    /**
     * 不以当前手势方向，返回子项的大小（垂直系统即获取item的宽度；水平方向即获取item的高度）
     */
    public abstract int getDecoratedMeasurementInOther(View view);

    /**
     * 返回子项在此方向上的开始边界
     */
    public abstract int getChildStart(View view);

    /**
     * 返回子项在此方向上的结束边界
     */
    public abstract int getChildEnd(View view);

    /**
     * Creates an OrientationHelper for the given LayoutManager and orientation.
     *
     * @param layoutManager The LayoutManager to attach to.
     * @param orientation   The desired orientation (VERTICAL or HORIZONTAL)
     * @return A new OrientationHelper
     */
    public static OrientationHelper createOrientationHelper(
            RecyclerView.LayoutManager layoutManager, int orientation) {
        // 0 gives the horizontal helper and 1 the vertical one; any other value throws.
        switch (orientation) {
            case HORIZONTAL:
                return createHorizontalHelper(layoutManager);
            case VERTICAL:
                return createVerticalHelper(layoutManager);
        }
        throw new IllegalArgumentException("invalid orientation");
    }

    /**
     * Creates a horizontal OrientationHelper for the given LayoutManager.
     *
     * @param layoutManager The LayoutManager to attach to.
     * @return A new OrientationHelper
     */
    public static OrientationHelper createHorizontalHelper(
            RecyclerView.LayoutManager layoutManager) {
        return new OrientationHelper(layoutManager) {
            @Override
            public int getEndAfterPadding() {
                // Example: width 1080 and right padding 24 give 1056.
                return layoutManager.getWidth() - layoutManager.getPaddingRight();
            }

            @Override
            public int getEnd() {
                return layoutManager.getWidth();
            }

            @Override
            public void offsetChildren(int amount) {
                // Positive amounts move the children toward the right.
                layoutManager.offsetChildrenHorizontal(amount);
            }

            @Override
            public int getStartAfterPadding() {
                // The left padding is the first usable position on this axis.
                return layoutManager.getPaddingLeft();
            }

            @Override
            public int getDecoratedMeasurement(View view) {
                final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Decorated width includes the decoration insets, and the margins are added on
                // top. The cast throws ClassCastException if the view's params are not
                // RecyclerView.LayoutParams.
                return layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin
                        + params.rightMargin;
            }

            @Override
            public int getDecoratedMeasurementInOther(View view) {
                final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The cross axis: the decorated height plus the top and bottom margins.
                return layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin
                        + params.bottomMargin;
            }

            @Override
            public int getDecoratedEnd(View view) {
                final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Adding the right margin puts the end at the outer edge of the item's whole
                // footprint.
                return layoutManager.getDecoratedRight(view) + params.rightMargin;
            }

            @Override
            public int getDecoratedStart(View view) {
                final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Example: decorated left 100 and left margin 8 give 92.
                return layoutManager.getDecoratedLeft(view) - params.leftMargin;
            }

            @Override
            public int getTotalSpace() {
                // Example: width 1080 with 24 padding on each side gives 1032.
                return layoutManager.getWidth() - layoutManager.getPaddingLeft()
                        - layoutManager.getPaddingRight();
            }

            @Override
            public int getEndPadding() {
                return layoutManager.getPaddingRight();
            }

            @Override
            public int getTotalSpaceInOther() {
                return layoutManager.getHeightMode();
            }

            @Override
            public int getChildStart(View view) {
                // true includes the decoration insets, and the box reflects view transforms such
                // as scale or rotation, so it can differ from getDecoratedStart.
                layoutManager.getTransformedBoundingBox(view, true, tmpRect);
                return tmpRect.left;
            }

            @Override
            public int getChildEnd(View view) {
                layoutManager.getTransformedBoundingBox(view, true, tmpRect);
                return tmpRect.right;
            }

            @Override
            public int getOtherTotalSpace() {
                return layoutManager.getWidthMode();
            }
        };
    }

    /**
     * Creates a vertical OrientationHelper for the given LayoutManager.
     *
     * @param layoutManager The LayoutManager to attach to.
     * @return A new OrientationHelper
     */
    public static OrientationHelper createVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        // Mirrors the horizontal helper with height, top and bottom in place of width, left and
        // right.
        return new OrientationHelper(layoutManager) {
            @Override
            public int getEndAfterPadding() {
                // Example: height 1920 and bottom padding 48 give 1872.
                return layoutManager.getHeight() - layoutManager.getPaddingBottom();
            }

            @Override
            public int getEnd() {
                return layoutManager.getHeight();
            }

            @Override
            public void offsetChildren(int amount) {
                // Positive amounts move the children down.
                layoutManager.offsetChildrenVertical(amount);
            }

            @Override
            public int getStartAfterPadding() {
                return layoutManager.getPaddingTop();
            }

            @Override
            public int getDecoratedMeasurement(View view) {
                final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Decorated height plus the top and bottom margins is the item's full extent along
                // the scroll axis.
                return layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin
                        + params.bottomMargin;
            }

            @Override
            public int getDecoratedMeasurementInOther(View view) {
                final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                return layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin
                        + params.rightMargin;
            }

            @Override
            public int getDecoratedEnd(View view) {
                final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Adding the bottom margin gives the lowest edge the item occupies.
                return layoutManager.getDecoratedBottom(view) + params.bottomMargin;
            }

            @Override
            public int getDecoratedStart(View view) {
                final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Example: decorated top 300 and top margin 12 give 288.
                return layoutManager.getDecoratedTop(view) - params.topMargin;
            }

            @Override
            public int getTotalSpace() {
                // Example: height 1920 with top 48 and bottom 48 padding gives 1824.
                return layoutManager.getHeight() - layoutManager.getPaddingTop()
                        - layoutManager.getPaddingBottom();
            }

            @Override
            public int getEndPadding() {
                return layoutManager.getPaddingBottom();
            }

            @Override
            public int getTotalSpaceInOther() {
                return layoutManager.getWidthMode();
            }

            @Override
            public int getChildStart(View view) {
                layoutManager.getTransformedBoundingBox(view, true, tmpRect);
                // Like the horizontal version this uses the transformed box, but it reads the top
                // and bottom edges.
                return tmpRect.top;
            }

            @Override
            public int getChildEnd(View view) {
                layoutManager.getTransformedBoundingBox(view, true, tmpRect);
                return tmpRect.bottom;
            }

            @Override
            public int getOtherTotalSpace() {
                return layoutManager.getHeightMode();
            }
        };
    }

    /**
     * The layout manager is fixed for the helper's lifetime; tmpRect and lastTotalSpace belong to
     * each helper.
     */
    public OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

}
