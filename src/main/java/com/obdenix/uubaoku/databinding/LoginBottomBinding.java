package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding of R.layout.include_login_bottom. The third-party login row that LoginOtherBinding maps: WeChat, QQ and Weibo.
 */
public class LoginBottomBinding extends LoginOtherBinding {

    public LoginBottomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
