package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding of R.layout.include_capacity_rob1. The title bar with back, title, close, share and confirm views that ShareHeaderBinding maps.
 */
public class IncludeCapacityRob1Binding extends ShareHeaderBinding {

    public IncludeCapacityRob1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
