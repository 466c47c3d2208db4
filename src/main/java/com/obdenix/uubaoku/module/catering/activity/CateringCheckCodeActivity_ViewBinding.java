/*
 * Connects CateringCheckCodeActivity's view fields to the inflated layout. The constructor first
 * lets the base binding handle its own fields. It then looks up each view by id in the source
 * view, checks its type and assigns it to the activity field. unbind reverses this by nulling the
 * same fields, and a second call to it fails.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class CateringCheckCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Keeps the bound activity so unbind can reach its fields; it is null once unbind has run.
     */
    private CateringCheckCodeActivity target;

    /**
     * Must be called on the UI thread.
     */
    @UiThread
    public CateringCheckCodeActivity_ViewBinding(CateringCheckCodeActivity target, View source) {
        // The base class binds its fields first, before any of this class's fields are assigned.
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field if the id is missing
        // from the layout or the view is not the given type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
        target.llShare1 = Utils.findRequiredViewAsType(source, R.id.ll_share1, "field 'llShare1'", LinearLayout.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
        target.relShareZanwei = Utils.findRequiredViewAsType(source, R.id.rel_share_zanwei, "field 'relShareZanwei'",
			RelativeLayout.class);
        // Covers the same set of views the activity declares with @BindView, one lookup per field.
        target.shopcodelistRvitmLogo = Utils.findRequiredViewAsType(source, R.id.shopcodelist_rvitm_logo, "field 'shopcodelistRvitmLogo'",
			ImageView.class);
        target.shopcodelistRvitmGoodsname = Utils.findRequiredViewAsType(source, R.id.shopcodelist_rvitm_goodsname, "field 'shopcodelistRvitmGoodsname'",
			TextView.class);
        target.shopcodelistRvitmEndtime = Utils.findRequiredViewAsType(source, R.id.shopcodelist_rvitm_endtime, "field 'shopcodelistRvitmEndtime'",
			TextView.class);
        target.shopcodelistRvitmNumber = Utils.findRequiredViewAsType(source, R.id.shopcodelist_rvitm_number, "field 'shopcodelistRvitmNumber'",
			TextView.class);
        target.shopcodelistRvitmCode = Utils.findRequiredViewAsType(source, R.id.shopcodelist_rvitm_code, "field 'shopcodelistRvitmCode'",
			TextView.class);
        target.shoporderdetailsImgtxm = Utils.findRequiredViewAsType(source, R.id.shoporderdetails_imgtxm, "field 'shoporderdetailsImgtxm'",
			ImageView.class);
        target.shopcodelistRvitmImgewm = Utils.findRequiredViewAsType(source, R.id.shopcodelist_rvitm_imgewm, "field 'shopcodelistRvitmImgewm'",
			ImageView.class);
    }

    /**
     * Must be called at most once; a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        CateringCheckCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields is what makes any later call to unbind hit the
        // check above.
        this.target = null;

        // Releases every view reference, so the activity no longer holds views after it is
        // unbound.
        target.tvTitle = null;
        target.llClose = null;
        target.tvName = null;
        target.ivRight = null;
        target.llShare = null;
        target.ivRight1 = null;
        target.llShare1 = null;
        target.tvConfirm = null;
        target.llSet = null;
        target.relShareZanwei = null;
        target.shopcodelistRvitmLogo = null;
        target.shopcodelistRvitmGoodsname = null;
        target.shopcodelistRvitmEndtime = null;
        target.shopcodelistRvitmNumber = null;
        target.shopcodelistRvitmCode = null;
        target.shoporderdetailsImgtxm = null;
        target.shopcodelistRvitmImgewm = null;

        // Lets the base class clear its own fields last, after this class's fields are cleared.
        super.unbind();
    }
}
