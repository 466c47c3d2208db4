package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding of R.layout.include_codelogin_lay. The SMS-code login form that PhoneCodeBinding maps: phone number, clear button, code and "get code".
 */
public class CodeLoginLayBinding extends PhoneCodeBinding {

    public CodeLoginLayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
