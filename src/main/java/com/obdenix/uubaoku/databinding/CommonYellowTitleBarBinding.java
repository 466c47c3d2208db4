package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding of R.layout.common_yellow_title_bar. The yellow title bar: back button, title, cancel and right-hand views as TitleBarNameBinding maps them.
 */
public class CommonYellowTitleBarBinding extends TitleBarNameBinding {

    public CommonYellowTitleBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
