package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding of R.layout.common_white_title_bar. The white title bar: back button, title, cancel and right-hand views as TitleBarCancelBinding maps them.
 */
public class CommonWhiteTitleBarBinding extends TitleBarCancelBinding {

    public CommonWhiteTitleBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
