/*
 * Connects the layout views of the goods-video detail screen to the fields of a
 * VideoShowGoodsDetailActivity, and later clears them. After the base binding runs, the
 * constructor finds eighteen views in the root by resource id and stores each as the expected
 * type. The views fall into small groups: navigation and sharing, the like and comment controls,
 * the comment input bar, the title, and a container holding a RecyclerView. unbind nulls the same
 * eighteen fields and then lets the base binding release its own. Calling it a second time throws.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class VideoShowGoodsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept only until unbind. Null afterwards is how a repeated unbind is detected.
     */
    private VideoShowGoodsDetailActivity target;

    @UiThread
    public VideoShowGoodsDetailActivity_ViewBinding(VideoShowGoodsDetailActivity target, View source) {
        // The base binding fills the activity's inherited fields first, from the same root.
        super(target, source);

        this.target = target;

        // Each id is looked up in source and cast to the given class. A missing or mistyped view
        // stops construction with an error naming the quoted field, so the screen never runs with
        // some of these fields unbound.
        target.rel_finish = Utils.findRequiredViewAsType(source, R.id.rel_finish, "field 'rel_finish'", RelativeLayout.class);
        target.rel_fenxiang = Utils.findRequiredViewAsType(source, R.id.rel_fenxiang, "field 'rel_fenxiang'", RelativeLayout.class);
        target.linDaPei = Utils.findRequiredViewAsType(source, R.id.linDaPei, "field 'linDaPei'", LinearLayout.class);
        target.linLove = Utils.findRequiredViewAsType(source, R.id.linLove, "field 'linLove'", LinearLayout.class);
        target.loveImg = Utils.findRequiredViewAsType(source, R.id.loveImg, "field 'loveImg'", ImageView.class);
        target.linPinLun = Utils.findRequiredViewAsType(source, R.id.linPinLun, "field 'linPinLun'", LinearLayout.class);
        target.lay_pignlun = Utils.findRequiredViewAsType(source, R.id.lay_pignlun, "field 'lay_pignlun'", LinearLayout.class);
        target.edit_pinglun = Utils.findRequiredViewAsType(source, R.id.edit_pinglun, "field 'edit_pinglun'", EditText.class);
        target.send_text_pinglun = Utils.findRequiredViewAsType(source, R.id.send_text_pinglun, "field 'send_text_pinglun'", TextView.class);
        target.lay_bottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'lay_bottom'", LinearLayout.class);
        target.img_tuijian = Utils.findRequiredViewAsType(source, R.id.img_tuijian, "field 'img_tuijian'", ImageView.class);

        // Every field in this group and the groups below is bound the same way, and each one has a
        // matching clear in unbind.
        target.tet_biaoti = Utils.findRequiredViewAsType(source, R.id.tet_biaoti, "field 'tet_biaoti'", TextView.class);
        target.lay_more = Utils.findRequiredViewAsType(source, R.id.lay_more, "field 'lay_more'", LinearLayout.class);

        target.rel_contain = Utils.findRequiredViewAsType(source, R.id.rel_contain, "field 'rel_contain'", RelativeLayout.class);
        target.lay_rec = Utils.findRequiredViewAsType(source, R.id.lay_rec, "field 'lay_rec'", LinearLayout.class);

        target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
        target.rec_detail = Utils.findRequiredViewAsType(source, R.id.rec_detail, "field 'rec_detail'", RecyclerView.class);
        target.img_gaoshi = Utils.findRequiredViewAsType(source, R.id.img_gaoshi, "field 'img_gaoshi'", ImageView.class);

    }

    @Override
    public void unbind() {
        VideoShowGoodsDetailActivity target = this.target;
        // target is nulled on the first unbind, so this check turns a second call into an
        // exception instead of a silent repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are cleared, the activity no longer references any of the bound views, so
        // code that touches them after unbind meets null.
        target.rel_finish = null;
        target.rel_fenxiang = null;
        target.linDaPei = null;
        target.linLove = null;
        target.loveImg = null;
        target.linPinLun = null;
        target.lay_pignlun = null;
        target.edit_pinglun = null;
        target.send_text_pinglun = null;
        target.lay_bottom = null;
        target.img_tuijian = null;

        target.tet_biaoti = null;
        target.lay_more = null;

        target.rel_contain = null;
        target.lay_rec = null;
        target.img_close = null;
        target.rec_detail = null;
        target.img_gaoshi = null;

        // Base fields go last, mirroring the constructor where the base binding ran first.
        super.unbind();
    }
}
