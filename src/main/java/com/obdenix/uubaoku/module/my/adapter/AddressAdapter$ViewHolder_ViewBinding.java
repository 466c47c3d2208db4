/*
 * ButterKnife binding for AddressAdapter.ViewHolder: the constructor fills the holder's five view
 * fields from the row view, and unbind nulls them after guarding against a second call.
 */
package com.obdenix.uubaoku.module.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddressAdapter.ViewHolder target;

    @UiThread
    public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row view or has a different view class,
        // so the row layout must contain all five ids.
        target.tet_nameAndphone = Utils.findRequiredViewAsType(source, R.id.tet_nameAndphone, "field 'tet_nameAndphone'", TextView.class);
        target.tet_address = Utils.findRequiredViewAsType(source, R.id.tet_address, "field 'tet_address'", TextView.class);
        target.lay_update = Utils.findRequiredViewAsType(source, R.id.lay_update, "field 'lay_update'", LinearLayout.class);
        target.lay_delete = Utils.findRequiredViewAsType(source, R.id.lay_delete, "field 'lay_delete'", LinearLayout.class);
        target.img_seleted_normal = Utils.findRequiredViewAsType(source, R.id.img_seleted_normal, "field 'img_seleted_normal'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AddressAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tet_nameAndphone = null;
        target.tet_address = null;
        target.lay_update = null;
        target.lay_delete = null;
        target.img_seleted_normal = null;
    }
}
