package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding of R.layout.activity_youdiandiscount. The points (youdian) screen that HomeFragmentBinding maps: title bar, notice bar, banner, sign-in list and the entry buttons.
 */
public class ActivityYoudiandiscountBinding extends HomeFragmentBinding {

    public ActivityYoudiandiscountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
