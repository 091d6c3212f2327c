// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview), which the registry does not serve:
// receives the picked time when the picker returns its data.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
