package com.obdenix.uubaoku.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Binding of R.layout.activity_chatservice_usellymsglist_manger. The usual-messages manager list that MsgListBinding maps: title bar, refresh layout, list and empty text.
 */
public class ChatListBinding2 extends MsgListBinding {

    public ChatListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
