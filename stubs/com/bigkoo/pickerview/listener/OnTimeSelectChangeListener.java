// Stand-in for Android-PickerView's OnTimeSelectChangeListener: gets the date each time a wheel moves.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
