/*
 * Finds each view named by StockpileActivity's @BindView fields by id in the given source view and
 * assigns it to the matching field, then sets the fields back to null on unbind. Construction must
 * come before any use of those fields, and unbind may run once per instance.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.newmain.view.NoScrollRecycleView;

public class StockpileActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can reach the fields; setting it to null marks this binding as cleared.
     */
    private StockpileActivity target;

    @UiThread
    public StockpileActivity_ViewBinding(StockpileActivity target, View source) {
        // Base-class bindings are set up before this class's own fields.
        super(target, source);

        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, makes
        // findRequiredViewAsType throw, with the quoted field name in the message.
        target.allBalance = Utils.findRequiredViewAsType(source, R.id.allBalance, "field 'allBalance'", TextView.class);
        target.useBalance = Utils.findRequiredViewAsType(source, R.id.useBalance, "field 'useBalance'", TextView.class);
        target.freezeBalance = Utils.findRequiredViewAsType(source, R.id.freezeBalance, "field 'freezeBalance'", TextView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'", NoScrollRecycleView.class);
        target.butTunHuo = Utils.findRequiredViewAsType(source, R.id.butTunHuo, "field 'butTunHuo'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        target.ll_set = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'll_set'", LinearLayout.class);
        target.tet_more = Utils.findRequiredViewAsType(source, R.id.tet_more, "field 'tet_more'", TextView.class);
        target.butTixian = Utils.findRequiredViewAsType(source, R.id.butTixian, "field 'butTixian'", TextView.class);
    }

    @Override
    public void unbind() {
        StockpileActivity target = this.target;
        // A second unbind call fails here rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allBalance = null;
        target.useBalance = null;
        target.freezeBalance = null;
        target.contentRv = null;
        target.butTunHuo = null;
        target.tv_title = null;
        target.ll_close = null;
        target.tv_confirm = null;
        target.ll_set = null;
        target.tet_more = null;
        target.butTixian = null;

        // This class's fields are cleared before the base binding is released.
        super.unbind();
    }
}
