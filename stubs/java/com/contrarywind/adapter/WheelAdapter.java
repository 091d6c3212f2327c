// Stand-in for Android-PickerView's wheel view 4.1.x (com.contrarywind), which the registry does not
// serve: the items of one wheel.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
