/*
 * Connects each view field of the row holder to its view in the inflated row layout, and later
 * drops those references. The constructor looks up every id under the given source view, casts
 * each view to the field's declared type, and keeps the holder so unbind can clear the same
 * fields. The stored holder also records whether the bindings are still live, so unbind may run
 * only once for each binding.
 */
package com.obdenix.uubaoku.module.recommend.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder, so the view references can be released through that interface without
 * knowing the holder type.
 */
public class ShowGoodsVideoDetailItemViewProvider$ViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public ShowGoodsVideoDetailItemViewProvider$ViewHolder_ViewBinding(ShowGoodsVideoDetailItemViewProvider.ViewHolder target, View source) {
        // Stored before any lookup so unbind can reach the holder; it stays non-null until unbind
        // clears it.
        this.target = target;

        // Each lookup searches the subtree of source for the id and throws if the view is absent
        // or of the wrong type, naming the field in the quoted description. A layout missing any
        // of these ids therefore fails here, at bind time, and no field is ever left null.
        target.linChat = Utils.findRequiredViewAsType(source, R.id.linChat, "field 'linChat'", LinearLayout.class);
        target.commentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'commentNum'", TextView.class);
        target.butNoComment = Utils.findRequiredViewAsType(source, R.id.butNoComment, "field 'butNoComment'", TextView.class);
        target.butMoreComment = Utils.findRequiredViewAsType(source, R.id.butMoreComment, "field 'butMoreComment'", TextView.class);
        target.show_contentlist = Utils.findRequiredViewAsType(source, R.id.show_contentlist, "field 'show_contentlist'", RecyclerView.class);
        target.show_assistantlist = Utils.findRequiredViewAsType(source, R.id.show_assistantlist, "field 'show_assistantlist'", RecyclerView.class);
        target.show_commentlist = Utils.findRequiredViewAsType(source, R.id.show_commentlist, "field 'show_commentlist'", RecyclerView.class);
        target.lay_futui = Utils.findRequiredViewAsType(source, R.id.lay_futui, "field 'lay_futui'", LinearLayout.class);
        target.Num_dapei = Utils.findRequiredViewAsType(source, R.id.Num_dapei, "field 'Num_dapei'", TextView.class);
        target.lay_one = Utils.findRequiredViewAsType(source, R.id.lay_one, "field 'lay_one'", LinearLayout.class);
        // The view under this id must be a CircleImageView or a subclass of it, or the cast check
        // fails.
        target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
        target.releaseType = Utils.findRequiredViewAsType(source, R.id.releaseType, "field 'releaseType'", TextView.class);
        target.releaseTime = Utils.findRequiredViewAsType(source, R.id.releaseTime, "field 'releaseTime'", TextView.class);
        target.tet_guanzu = Utils.findRequiredViewAsType(source, R.id.tet_guanzu, "field 'tet_guanzu'", TextView.class);
        target.tet_biaoti = Utils.findRequiredViewAsType(source, R.id.tet_biaoti, "field 'tet_biaoti'", TextView.class);
        target.goods_title = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goods_title'", TextView.class);
        target.goods_title1 = Utils.findRequiredViewAsType(source, R.id.goods_title1, "field 'goods_title1'", TextView.class);
        target.goods_title2 = Utils.findRequiredViewAsType(source, R.id.goods_title2, "field 'goods_title2'", TextView.class);
        target.goods_title3 = Utils.findRequiredViewAsType(source, R.id.goods_title3, "field 'goods_title3'", TextView.class);
        target.goods_title4 = Utils.findRequiredViewAsType(source, R.id.goods_title4, "field 'goods_title4'", TextView.class);
        target.goods_title5 = Utils.findRequiredViewAsType(source, R.id.goods_title5, "field 'goods_title5'", TextView.class);
        target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
        target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay2, "field 'lay2'", LinearLayout.class);
        target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'lay3'", LinearLayout.class);
        target.lay4 = Utils.findRequiredViewAsType(source, R.id.lay4, "field 'lay4'", LinearLayout.class);
        target.lay5 = Utils.findRequiredViewAsType(source, R.id.lay5, "field 'lay5'", LinearLayout.class);
        // Looked up without a cast, so any View type is accepted for this id.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local so the null check and all the clearing below act on one
        // reference.
        ShowGoodsVideoDetailItemViewProvider.ViewHolder target = this.target;
        // A second call finds the field already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every view field lets the views be collected even if the holder lives on. Any
        // code that reads these fields after unbind gets null.
        target.linChat = null;
        target.commentNum = null;
        target.butNoComment = null;
        target.butMoreComment = null;
        target.show_contentlist = null;
        target.show_assistantlist = null;
        target.show_commentlist = null;
        target.lay_futui = null;
        target.Num_dapei = null;
        target.lay_one = null;
        target.userImg = null;
        target.nickName = null;
        target.releaseType = null;
        target.releaseTime = null;
        target.tet_guanzu = null;
        target.tet_biaoti = null;
        target.goods_title = null;
        target.goods_title1 = null;
        target.goods_title2 = null;
        target.goods_title3 = null;
        target.goods_title4 = null;
        target.goods_title5 = null;
        target.lay1 = null;
        target.lay2 = null;
        target.lay3 = null;
        target.lay4 = null;
        target.lay5 = null;
        target.view = null;

        // Cleared last, so a repeat call is caught by the check above.
        this.target = null;
    }

    /**
     * Non-null from construction until unbind, because the constructor dereferences it at once.
     */
    private ShowGoodsVideoDetailItemViewProvider.ViewHolder target;
}
