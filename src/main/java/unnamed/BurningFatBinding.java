/*
 * Data binding base for a screen with one title TextView and the bound count, label, total and
 * filter click listener variables.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.sellevan.fitness.ui.lesson.BurningFatActivity;

public abstract class BurningFatBinding extends ViewDataBinding {
  public final TextView titleView;

  /**
   * These bound variables are filled through setters on the concrete binding; only setClicker is
   * declared here.
   */
  public Integer count;

  public String label;

  public Integer total;

  public BurningFatActivity.FilterClickListener clicker;

  public BurningFatBinding(Object bindingComponent, View root, int localFieldCount,
      TextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setClicker(BurningFatActivity.FilterClickListener clicker);
}
