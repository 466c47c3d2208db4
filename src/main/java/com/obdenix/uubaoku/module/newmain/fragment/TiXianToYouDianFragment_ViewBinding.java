/*
 * Fills the fragment's seven view fields from views with matching ids under the source view, after
 * the base binding runs, and nulls them again in unbind(). Each lookup is required: a missing
 * view, or one of another type, fails with a message naming the field.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment_ViewBinding;

public class TiXianToYouDianFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Held until unbind(). Being null afterwards is what makes a second unbind() throw.
     */
    private TiXianToYouDianFragment target;

    @UiThread
    public TiXianToYouDianFragment_ViewBinding(TiXianToYouDianFragment target, View source) {
        super(target, source);
        this.target = target;

        target.tvMoney = (TextView) Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.editMoney = (EditText) Utils.findRequiredViewAsType(source, R.id.editMoney, "field 'editMoney'", EditText.class);
        target.butCount = (TextView) Utils.findRequiredViewAsType(source, R.id.butCount, "field 'butCount'", TextView.class);
        target.shijiMoney = (TextView) Utils.findRequiredViewAsType(source, R.id.shijiMoney, "field 'shijiMoney'", TextView.class);
        target.tv1 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = (TextView) Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.butTiXian = Utils.findRequiredViewAsType(source, R.id.butTiXian, "field 'butTiXian'", TextView.class);
    }

    @Override
    public void unbind() {
        TiXianToYouDianFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer refers to the fragment.
        this.target = null;

        target.tvMoney = null;
        target.editMoney = null;
        target.butCount = null;
        target.shijiMoney = null;
        target.tv1 = null;
        target.tv2 = null;
        target.butTiXian = null;

        // Base bindings are undone last, the reverse of the constructor, which calls super first.
        super.unbind();
    }
}
