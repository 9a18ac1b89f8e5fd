/*
 * Data binding base whose only bound variable is a ListViewModel, set through the abstract
 * setViewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
  public ListViewModel viewModel;

  public ListBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setViewModel(ListViewModel viewModel);
}
