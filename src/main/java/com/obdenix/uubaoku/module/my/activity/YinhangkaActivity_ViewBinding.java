/*
 * ButterKnife binding for YinhangkaActivity. The constructor first lets the base binding fill its
 * own fields, then looks up six views by id and stores them on the activity. unbind nulls those
 * fields and then calls the base unbind.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class YinhangkaActivity_ViewBinding extends BaseActivity_ViewBinding {
    private YinhangkaActivity target;

    @UiThread
    public YinhangkaActivity_ViewBinding(YinhangkaActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not the
        // named class, so a layout lacking any of these ids fails at bind time. cardNumberText and
        // cardLayout are not bound here because the activity looks them up itself.
        target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tet_add = Utils.findRequiredViewAsType(source, R.id.tet_add, "field 'tet_add'", TextView.class);
        target.tet_update = Utils.findRequiredViewAsType(source, R.id.tet_update, "field 'tet_update'", TextView.class);
        target.img_yinhangka = Utils.findRequiredViewAsType(source, R.id.img_yinhangka, "field 'img_yinhangka'", ImageView.class);
        target.tet_delete = Utils.findRequiredViewAsType(source, R.id.tet_delete, "field 'tet_delete'", TextView.class);
    }

    @Override
    public void unbind() {
        YinhangkaActivity target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_close = null;
        target.tv_title = null;
        target.tet_add = null;
        target.tet_update = null;
        target.img_yinhangka = null;
        target.tet_delete = null;

        super.unbind();
    }
}
