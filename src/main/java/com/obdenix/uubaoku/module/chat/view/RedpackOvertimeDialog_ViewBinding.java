/*
 * Connects RedpackOvertimeDialog to its inflated views. The constructor looks up each annotated
 * view in source by id, casts it into the dialog's fields, and gives the three clickable views a
 * debouncing listener that calls onViewClicked. unbind undoes this once, clearing the fields and
 * removing the listeners.
 */
package com.obdenix.uubaoku.module.chat.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedpackOvertimeDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private RedpackOvertimeDialog target;

    /**
     * Kept separately so unbind can still remove the click listeners after it has nulled the
     * dialog's fields.
     */
    private View llRedpackView;
    private View tvCheckView;
    private View ivCancelView;

    @UiThread
    public RedpackOvertimeDialog_ViewBinding(final RedpackOvertimeDialog target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the exception thrown when the view is missing
        // or has the wrong type.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvGive = Utils.findRequiredViewAsType(source, R.id.tv_give, "field 'tvGive'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Each clickable view is looked up once, then cast into its field, kept for unbind, and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.tv_check, "field 'tvCheck' and method 'onViewClicked'");
        target.tvCheck = Utils.castView(view, R.id.tv_check, "field 'tvCheck'", TextView.class);
        tvCheckView = view;
        // DebouncingOnClickListener ignores further clicks until a reset it posts to the main
        // thread has run, so rapid taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_redpack, "field 'llRedpack' and method 'onViewClicked'");
        target.llRedpack = Utils.castView(view, R.id.ll_redpack, "field 'llRedpack'", LinearLayout.class);
        llRedpackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        ivCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RedpackOvertimeDialog target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeader = null;
        target.tvName = null;
        target.tvGive = null;
        target.tvContent = null;
        target.tvCheck = null;
        target.llRedpack = null;
        target.ivCancel = null;

        // Removing the listeners drops the anonymous classes, which hold the dialog through the
        // captured target.
        tvCheckView.setOnClickListener(null);
        tvCheckView = null;
        llRedpackView.setOnClickListener(null);
        llRedpackView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
    }
}
