/*
 * Fills each view field of an ArticleCommendTopItemViewProvider.ViewHolder by finding the view by
 * ID in the header row and casting it to the field's type. unbind nulls the fields again. The
 * constructor runs during ButterKnife.bind, before any bind of the row. unbind works once: it
 * clears its stored target first, so a second call throws.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class ArticleCommendTopItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were filled; null after unbind.
     */
    private ArticleCommendTopItemViewProvider.ViewHolder target;

    /**
     * Each lookup is required, so every ID must exist in the header layout with the declared
     * widget type, or construction fails with an exception naming the quoted field.
     */
    @UiThread
    public ArticleCommendTopItemViewProvider$ViewHolder_ViewBinding(ArticleCommendTopItemViewProvider.ViewHolder target
            , View source) {
        this.target = target;

        target.lay_articletopitem_login = Utils.findRequiredViewAsType(source, R.id.lay_articletopitem_login, "field " +
                "'lay_articletopitem_login'", LinearLayout.class);
        target.tet_articletopitem_login = Utils.findRequiredViewAsType(source, R.id.tet_articletopitem_login, "field " +
                "'tet_articletopitem_login'", TextView.class);
        target.tet_articletopitem_nolove = Utils.findRequiredViewAsType(source, R.id.tet_articletopitem_nolove,
                "field 'tet_articletopitem_nolove'", TextView.class);
        target.rel_articletopitem_loveuser = Utils.findRequiredViewAsType(source, R.id.rel_articletopitem_loveuser,
                "field 'rel_articletopitem_loveuser'", RelativeLayout.class);
        target.tet_articletopitem_seeloveuser = Utils.findRequiredViewAsType(source, R.id
                .tet_articletopitem_seeloveuser, "field 'tet_articletopitem_seeloveuser'", TextView.class);
        // The followed-user list is a nested RecyclerView. Its layout manager and adapter are set
        // by the provider on each bind, not here.
        target.rec_articletopitem_loveuser = Utils.findRequiredViewAsType(source, R.id.rec_articletopitem_loveuser,
                "field 'rec_articletopitem_loveuser'", RecyclerView.class);
        target.lay_articletopitem_nodata = Utils.findRequiredViewAsType(source, R.id.lay_articletopitem_nodata,
                "field 'lay_articletopitem_nodata'", LinearLayout.class);
        target.tet_articletopitem_seachkey1 = Utils.findRequiredViewAsType(source, R.id.tet_articletopitem_seachkey1,
                "field 'tet_articletopitem_seachkey1'", TextView.class);
        target.tet_articletopitem_seachkey2 = Utils.findRequiredViewAsType(source, R.id.tet_articletopitem_seachkey2,
                "field 'tet_articletopitem_seachkey2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ArticleCommendTopItemViewProvider.ViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled only after the stored target is cleared, so the holder keeps no
        // view references once unbind returns.
        target.lay_articletopitem_login = null;
        target.tet_articletopitem_login = null;
        target.tet_articletopitem_nolove = null;
        target.rel_articletopitem_loveuser = null;
        target.tet_articletopitem_seeloveuser = null;
        target.rec_articletopitem_loveuser = null;
        target.lay_articletopitem_nodata = null;
        target.tet_articletopitem_seachkey1 = null;
        target.tet_articletopitem_seachkey2 = null;
    }
}
