// Stand-in for Android-PickerView's item interface (com.contrarywind.interfaces.IPickerViewData, which no registry serves;
// the app's code names it picker.view.model.PickerViewData): an item gives the text its wheel shows.
package picker.view.model;

public interface PickerViewData {
    String getPickerViewText();
}
