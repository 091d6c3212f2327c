// Stand-in for Android-PickerView's wheel view 4.1.x (com.contrarywind), which the registry does not
// serve: an item that tells a wheel what text to show for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
