package androidx.databinding;

/**
 * The app's binding component: data binding generates this interface per app with a getter for
 * each instance binding adapter; the app's bindings use only static adapters, so it has none.
 */
public interface DataBindingComponent {
}
