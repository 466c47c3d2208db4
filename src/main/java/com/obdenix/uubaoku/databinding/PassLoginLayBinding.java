package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding of R.layout.include_passlogin_lay. The password login form that PassLoginBinding maps: phone number, clear button, password and its show or hide icons.
 */
public class PassLoginLayBinding extends PassLoginBinding {

    public PassLoginLayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
