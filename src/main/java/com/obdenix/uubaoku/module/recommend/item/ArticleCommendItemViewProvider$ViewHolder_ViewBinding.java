/*
 * Looks up each view of an ArticleCommendItemViewProvider.ViewHolder by its resource ID in the
 * row's root view, casts it to its widget type and stores it in the holder's matching field. Later
 * it clears those fields again. The constructor runs when the holder calls ButterKnife.bind, so
 * every field is filled before onBindViewHolder first touches it. unbind may run only once after
 * that: it nulls the stored target first, and a second call finds it null and throws.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

public class ArticleCommendItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this object filled. It is set once in the constructor and is null
     * after unbind, which is how a repeated unbind is detected.
     */
    private ArticleCommendItemViewProvider.ViewHolder target;

    /**
     * Every lookup is required, so the row layout must contain each ID with a matching widget
     * type. If one is absent or has another type, construction fails with an exception whose
     * message uses the quoted field description.
     */
    @UiThread
    public ArticleCommendItemViewProvider$ViewHolder_ViewBinding(ArticleCommendItemViewProvider.ViewHolder target, View source) {
        this.target = target;

        target.lay_user_love = Utils.findRequiredViewAsType(source, R.id.lay_user_love, "field 'lay_user_love'", LinearLayout.class);
        target.tet_userlove = Utils.findRequiredViewAsType(source, R.id.tet_userlove, "field 'tet_userlove'", TextView.class);
        target.img_usericon = Utils.findRequiredViewAsType(source, R.id.img_usericon, "field 'img_usericon'", ImageView.class);
        target.tet_username = Utils.findRequiredViewAsType(source, R.id.tet_username, "field 'tet_username'", TextView.class);
        target.tet_usertime = Utils.findRequiredViewAsType(source, R.id.tet_usertime, "field 'tet_usertime'", TextView.class);
        target.tet_user_love = Utils.findRequiredViewAsType(source, R.id.tet_user_love, "field 'tet_user_love'", TextView.class);
        target.tet_article_name = Utils.findRequiredViewAsType(source, R.id.tet_article_name, "field 'tet_article_name'", TextView.class);
        // Single-image slot, shown when an article has one or two images.
        target.img_article_one = Utils.findRequiredViewAsType(source, R.id.img_article_one, "field 'img_article_one'", ImageView.class);
        // Video container; its img_video child shows the first frame when the media type is 1.
        target.rel_video = Utils.findRequiredViewAsType(source, R.id.rel_video, "field 'rel_video'", RelativeLayout.class);
        target.img_video = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'img_video'", ImageView.class);
        // Strip of three images, used when an article has more than three images.
        target.lay_article_img_three = Utils.findRequiredViewAsType(source, R.id.lay_article_img_three, "field 'lay_article_img_three'", LinearLayout.class);
        target.img_article_three_1 = Utils.findRequiredViewAsType(source, R.id.img_article_three_1, "field 'img_article_three_1'", ImageView.class);
        target.img_article_three_2 = Utils.findRequiredViewAsType(source, R.id.img_article_three_2, "field 'img_article_three_2'", ImageView.class);
        target.img_article_three_3 = Utils.findRequiredViewAsType(source, R.id.img_article_three_3, "field 'img_article_three_3'", ImageView.class);
        // Separate three-image layout, used only when an article has exactly three images.
        target.rel_article_imgthree_more = Utils.findRequiredViewAsType(source, R.id.rel_article_imgthree_more, "field 'rel_article_imgthree_more'", RelativeLayout.class);
        target.img_article_threemore_1 = Utils.findRequiredViewAsType(source, R.id.img_article_threemore_1, "field 'img_article_threemore_1'", ImageView.class);
        target.img_article_threemore_2 = Utils.findRequiredViewAsType(source, R.id.img_article_threemore_2, "field 'img_article_threemore_2'", ImageView.class);
        target.img_article_threemore_3 = Utils.findRequiredViewAsType(source, R.id.img_article_threemore_3, "field 'img_article_threemore_3'", ImageView.class);
        // Bottom line with the source text and the close icon, shown outside the header mode where
        // the class ID is -1.
        target.lay_article_bottm = Utils.findRequiredViewAsType(source, R.id.lay_article_bottm, "field 'lay_article_bottm'", LinearLayout.class);
        target.tet_article_from = Utils.findRequiredViewAsType(source, R.id.tet_article_from, "field 'tet_article_from'", TextView.class);
        target.img_article_close = Utils.findRequiredViewAsType(source, R.id.img_article_close, "field 'img_article_close'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied to a local variable so the field can be cleared before the holder's
        // views are released.
        ArticleCommendItemViewProvider.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the holder's fields makes any later unbind call hit the guard
        // above instead of nulling the fields a second time.
        this.target = null;

        // After this the holder holds no references to the row's views, so reading any of its
        // fields after unbind returns null.
        target.lay_user_love = null;
        target.tet_userlove = null;
        target.img_usericon = null;
        target.tet_username = null;
        target.tet_usertime = null;
        target.tet_user_love = null;
        target.tet_article_name = null;
        target.img_article_one = null;
        target.rel_video = null;
        target.img_video = null;
        target.lay_article_img_three = null;
        target.img_article_three_1 = null;
        target.img_article_three_2 = null;
        target.img_article_three_3 = null;
        target.rel_article_imgthree_more = null;
        target.img_article_threemore_1 = null;
        target.img_article_threemore_2 = null;
        target.img_article_threemore_3 = null;
        target.lay_article_bottm = null;
        target.tet_article_from = null;
        target.img_article_close = null;
    }
}
