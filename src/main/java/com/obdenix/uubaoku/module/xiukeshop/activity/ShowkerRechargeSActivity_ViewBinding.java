/*
 * Binds ShowkerRechargeSActivity: the constructor looks up the activity's seven annotated views in
 * the source view and stores them in its fields, and unbind clears those fields again.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class ShowkerRechargeSActivity_ViewBinding extends BaseActivity_ViewBinding
{
    private ShowkerRechargeSActivity target;

    /**
     * The base binding runs first. Each lookup throws if the id is missing or the view has another
     * type, and the error message quotes the field name.
     */
    @UiThread
    public ShowkerRechargeSActivity_ViewBinding(ShowkerRechargeSActivity target, View source)
    {
        super(target, source);
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
        target.tet_ok = Utils.findRequiredViewAsType(source, R.id.tet_ok, "field 'tet_ok'", TextView.class);
        target.tet_text1 = Utils.findRequiredViewAsType(source, R.id.tet_text1, "field 'tet_text1'", TextView.class);
        target.tet_text2 = Utils.findRequiredViewAsType(source, R.id.tet_text2, "field 'tet_text2'", TextView.class);
        target.tet_text3 = Utils.findRequiredViewAsType(source, R.id.tet_text3, "field 'tet_text3'", TextView.class);
        target.lay_4 = Utils.findRequiredViewAsType(source, R.id.lay_4, "field 'lay_4'", LinearLayout.class);
    }

    /**
     * May be called only once. The target reference is cleared first, so a second call throws
     * IllegalStateException; the fields are then nulled before the base class unbinds.
     */
    @Override
    public void unbind()
    {
        ShowkerRechargeSActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
        target.ll_close = null;
        target.tet_ok = null;
        target.tet_text1 = null;
        target.tet_text2 = null;
        target.tet_text3 = null;
        target.lay_4 = null;

        super.unbind();
    }
}
