package com.obdenix.uubaoku.module.order.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

/**
 * Fills ReturnExamineActivity's bound fields from the inflated view; each field set here must also
 * be cleared in unbind.
 */
public class ReturnExamineActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReturnExamineActivity target;

    @UiThread
    public ReturnExamineActivity_ViewBinding(ReturnExamineActivity target, View source) {
        super(target, source);
        this.target = target;
        // Every lookup is required: a missing ID or a mismatched view type throws while the screen
        // is being bound, naming the field in the message.
        target.butContactKeFu = Utils.findRequiredViewAsType(source, R.id.butContactKeFu,
                "field 'butContactKeFu'", TextView.class);
        target.butUpdateApply = Utils.findRequiredViewAsType(source, R.id.butUpdateApply,
                "field 'butUpdateApply'", TextView.class);
        target.butReturnApply = Utils.findRequiredViewAsType(source, R.id.butReturnApply,
                "field 'butReturnApply'", TextView.class);
        target.butUpdateApply2 = Utils.findRequiredViewAsType(source, R.id.butUpdateApply2,
                "field 'butUpdateApply2'", TextView.class);
        target.returnSuccess = Utils.findRequiredViewAsType(source, R.id.returnSuccess,
                "field 'returnSuccess'", LinearLayout.class);
        target.returnFail = Utils.findRequiredViewAsType(source, R.id.returnFail,
                "field 'returnFail'", LinearLayout.class);
        target.returnLook = Utils.findRequiredViewAsType(source, R.id.returnLook, "field 'returnLook'",
                LinearLayout.class);
        target.returnRevoke = Utils.findRequiredViewAsType(source, R.id.returnRevoke,
                "field 'returnRevoke'", LinearLayout.class);
        target.linJiLu = Utils.findRequiredViewAsType(source, R.id.linJiLu, "field 'linJiLu'",
                LinearLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        // The field name differs from its view ID: linKeFuTel is bound to R.id.rel_call, so search
        // by the ID when tracing the layout.
        target.linKeFuTel = Utils.findRequiredViewAsType(source, R.id.rel_call, "field 'linKeFuTel'",
                RelativeLayout.class);
        target.rel_kefu = Utils.findRequiredViewAsType(source, R.id.rel_kefu, "field 'rel_kefu'",
                RelativeLayout.class);
        target.returnAllMoneey = Utils.findRequiredViewAsType(source, R.id.returnAllMoneey,
                "field 'returnAllMoneey'", TextView.class);
        target.returnVault = Utils.findRequiredViewAsType(source, R.id.returnVault, "field 'returnVault'",
                TextView.class);
        target.contentRv = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'",
                RecyclerView.class);
        target.retureReason = Utils.findRequiredViewAsType(source, R.id.retureReason, "field 'retureReason'",
                TextView.class);
        target.returePrice = Utils.findRequiredViewAsType(source, R.id.returePrice, "field 'returePrice'",
                TextView.class);
        target.retureTime = Utils.findRequiredViewAsType(source, R.id.retureTime, "field 'retureTime'",
                TextView.class);
        target.retureNum = Utils.findRequiredViewAsType(source, R.id.retureNum, "field 'retureNum'",
                TextView.class);
        target.tet_xjk = Utils.findRequiredViewAsType(source, R.id.tet_xjk, "field 'tet_xjk'",
                TextView.class);
    }

    @Override
    public void unbind() {
        ReturnExamineActivity target = this.target;
        // Bindings can be cleared only once; a repeated call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the target first makes the check above fail on any later call.
        this.target = null;
        // Every field bound in the constructor is nulled here, so the activity stops referencing
        // its views after unbind.
        target.butContactKeFu = null;
        target.butUpdateApply = null;
        target.butReturnApply = null;
        target.butUpdateApply2 = null;
        target.returnSuccess = null;
        target.returnFail = null;
        target.returnLook = null;
        target.returnRevoke = null;
        target.linJiLu = null;
        target.tv1 = null;
        target.linKeFuTel = null;
        target.rel_kefu = null;
        target.returnAllMoneey = null;
        target.returnVault = null;
        target.contentRv = null;
        target.retureReason = null;
        target.returePrice = null;
        target.retureTime = null;
        target.retureNum = null;
        target.tet_xjk = null;
        // The base class clears its own bindings after this class's fields.
        super.unbind();
    }
}
