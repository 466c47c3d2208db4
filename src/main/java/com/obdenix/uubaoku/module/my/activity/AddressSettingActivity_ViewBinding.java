/*
 * Binds the four annotated views of AddressSettingActivity to their layout ids after the base
 * class binds its own, and clears them again on unbind.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class AddressSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddressSettingActivity target;

    @UiThread
    public AddressSettingActivity_ViewBinding(AddressSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.maxTv = Utils.findRequiredViewAsType(source, R.id.maxTv, "field 'maxTv'", TextView.class);
        target.newAddressContainerLL = Utils.findRequiredViewAsType(source, R.id.newAddressContainerLL, "field 'newAddressContainerLL'", LinearLayout.class);
        target.lay_add = Utils.findRequiredViewAsType(source, R.id.lay_add, "field 'lay_add'", LinearLayout.class);
        target.rec_adress = Utils.findRequiredViewAsType(source, R.id.rec_adress, "field 'rec_adress'", SwipeMenuRecyclerView.class);
    }

    @Override
    public void unbind() {
        AddressSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.maxTv = null;
        target.newAddressContainerLL = null;
        target.lay_add = null;
        target.rec_adress = null;

        super.unbind();
    }
}
