package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding of R.layout.common_white_search_title1. The white search title bar that SearchTitleBinding maps.
 */
public class CommonWhiteSearchTitle1Binding extends SearchTitleBinding {

    public CommonWhiteSearchTitle1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
