// Stand-in for Android-PickerView's CustomListener: handed the picker's custom title layout once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
