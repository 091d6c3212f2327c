// Stand-in for Android-PickerView's wheel view 4.1.x (com.contrarywind), which the registry does not
// serve: told which item a wheel settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
