/*
 * Binds the twenty views that ReturnExamineActivity uses (buttons, status layouts,
 * customer-service rows, return amount and reason texts, and a RecyclerView) from the root view,
 * after the base class binding. unbind sets each of those fields back to null and then lets the
 * base class clear its own.
 */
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

public class ReturnExamineActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReturnExamineActivity target;

    @UiThread
    public ReturnExamineActivity_ViewBinding(ReturnExamineActivity target, View source) {
        // The base class binds its own views first, so they are available before the fields below
        // are set.
        super(target, source);
        this.target = target;
        // The quoted names appear only in the exception text and differ from the Java fields they
        // fill; for example, 'butContactKeFu' refers to contactKefuButton, and 'linKeFuTel' to
        // callLayout, which is bound from R.id.rel_call.
        target.contactKefuButton = Utils.findRequiredViewAsType(source, R.id.butContactKeFu,
                "field 'butContactKeFu'", TextView.class);
        target.updateApplyButton = Utils.findRequiredViewAsType(source, R.id.butUpdateApply,
                "field 'butUpdateApply'", TextView.class);
        target.returnApplyButton = Utils.findRequiredViewAsType(source, R.id.butReturnApply,
                "field 'butReturnApply'", TextView.class);
        target.updateApplyButton2 = Utils.findRequiredViewAsType(source, R.id.butUpdateApply2,
                "field 'butUpdateApply2'", TextView.class);
        target.successLayout = Utils.findRequiredViewAsType(source, R.id.returnSuccess,
                "field 'returnSuccess'", LinearLayout.class);
        target.failLayout = Utils.findRequiredViewAsType(source, R.id.returnFail,
                "field 'returnFail'", LinearLayout.class);
        target.lookLayout = Utils.findRequiredViewAsType(source, R.id.returnLook, "field 'returnLook'",
                LinearLayout.class);
        target.revokeLayout = Utils.findRequiredViewAsType(source, R.id.returnRevoke,
                "field 'returnRevoke'", LinearLayout.class);
        target.recordLayout = Utils.findRequiredViewAsType(source, R.id.linJiLu, "field 'linJiLu'",
                LinearLayout.class);
        // statusText is taken from the view with id tv1; a layout without that id makes this
        // constructor throw.
        target.statusText = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.callLayout = Utils.findRequiredViewAsType(source, R.id.rel_call, "field 'linKeFuTel'",
                RelativeLayout.class);
        target.kefuLayout = Utils.findRequiredViewAsType(source, R.id.rel_kefu, "field 'rel_kefu'",
                RelativeLayout.class);
        target.returnAllMoneyText = Utils.findRequiredViewAsType(source, R.id.returnAllMoneey,
                "field 'returnAllMoneey'", TextView.class);
        target.vaultText = Utils.findRequiredViewAsType(source, R.id.returnVault, "field 'returnVault'",
                TextView.class);
        // contentRecycler is bound here only; its layout manager and adapter have to be set by the
        // activity.
        target.contentRecycler = Utils.findRequiredViewAsType(source, R.id.contentRv, "field 'contentRv'",
                RecyclerView.class);
        target.returnReasonText = Utils.findRequiredViewAsType(source, R.id.retureReason, "field 'retureReason'",
                TextView.class);
        target.returnPriceText = Utils.findRequiredViewAsType(source, R.id.returePrice, "field 'returePrice'",
                TextView.class);
        target.returnTimeText = Utils.findRequiredViewAsType(source, R.id.retureTime, "field 'retureTime'",
                TextView.class);
        target.returnNumText = Utils.findRequiredViewAsType(source, R.id.retureNum, "field 'retureNum'",
                TextView.class);
        target.vaultButton = Utils.findRequiredViewAsType(source, R.id.tet_xjk, "field 'tet_xjk'",
                TextView.class);
    }

    @Override
    public void unbind() {
        // Only one unbind is allowed: the first call nulls target, so a second call throws
        // IllegalStateException.
        ReturnExamineActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that a repeated unbind is caught above. Every
        // bound field is then nulled, so the activity holds no view references once unbind
        // returns.
        this.target = null;
        target.contactKefuButton = null;
        target.updateApplyButton = null;
        target.returnApplyButton = null;
        target.updateApplyButton2 = null;
        target.successLayout = null;
        target.failLayout = null;
        target.lookLayout = null;
        target.revokeLayout = null;
        target.recordLayout = null;
        target.statusText = null;
        target.callLayout = null;
        target.kefuLayout = null;
        target.returnAllMoneyText = null;
        target.vaultText = null;
        target.contentRecycler = null;
        target.returnReasonText = null;
        target.returnPriceText = null;
        target.returnTimeText = null;
        target.returnNumText = null;
        target.vaultButton = null;
        // Runs last so the base class clears its own bindings after this subclass has released its
        // views.
        super.unbind();
    }
}
