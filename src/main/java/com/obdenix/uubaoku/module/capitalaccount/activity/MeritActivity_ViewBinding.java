/*
 * Binds MeritActivity's annotated views from the source view on construction and sets them back to
 * null on unbind, with the superclass binding wrapped around both steps. The four buttons are
 * fetched with findRequiredView as plain Views, matching their declared type, while the other
 * views are cast to the named widget class. Both kinds of lookup throw when the id is missing.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class MeritActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MeritActivity target;

    @UiThread
    public MeritActivity_ViewBinding(MeritActivity target, View source) {
        super(target, source);

        this.target = target;

        target.rel_finish = Utils.findRequiredViewAsType(source, R.id.rel_finish, "field 'rel_finish'", RelativeLayout.class);
        target.linFrozeMerit = Utils.findRequiredViewAsType(source, R.id.linFrozeMerit, "field 'linFrozeMerit'", LinearLayout.class);
        target.img_back_left_finish = Utils.findRequiredViewAsType(source, R.id.img_back_left_finish, "field 'img_back_left_finish'", ImageView.class);
        target.tet_youdian_mingxi = Utils.findRequiredViewAsType(source, R.id.tet_youdian_mingxi, "field 'tet_youdian_mingxi'", TextView.class);
        target.mTextDetail = Utils.findRequiredViewAsType(source, R.id.text_detail, "field 'mTextDetail'", TextView.class);
        target.btnYaoqing = Utils.findRequiredView(source, R.id.btn_yaoqing, "field 'btnYaoqing'");
        target.btnQiandao = Utils.findRequiredView(source, R.id.btn_qiandao, "field 'btnQiandao'");
        target.btnPay = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
        target.btnJi = Utils.findRequiredView(source, R.id.btn_ji, "field 'btnJi'");
    }

    @Override
    public void unbind() {
        MeritActivity target = this.target;
        // Because target is cleared first, a second unbind throws here instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rel_finish = null;
        target.linFrozeMerit = null;
        target.img_back_left_finish = null;
        target.tet_youdian_mingxi = null;
        target.mTextDetail = null;
        target.btnYaoqing = null;
        target.btnQiandao = null;
        target.btnPay = null;
        target.btnJi = null;

        // The superclass unbind runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
