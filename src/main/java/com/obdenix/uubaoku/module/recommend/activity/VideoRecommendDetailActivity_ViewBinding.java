/*
 * Connects the video detail screen's layout views to the fields of a VideoRecommendDetailActivity,
 * and later clears them. The constructor first lets the base binding run with the same target and
 * root. It then finds twenty-one views in the root by resource id and stores each one as the
 * expected type, including a RecyclerView for content, a second RecyclerView for comments and a
 * SmartRefreshLayout. unbind nulls exactly those twenty-one fields before the base binding
 * releases its own. The binding must be unbound once, and a second call throws.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class VideoRecommendDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind. Null means the fields have already been
   * cleared.
   */
  private VideoRecommendDetailActivity target;

  @UiThread
  public VideoRecommendDetailActivity_ViewBinding(VideoRecommendDetailActivity target,
      View source) {
    // The base binding sets the activity's inherited fields first, using the same root view.
    super(target, source);

    this.target = target;

    // Field names and resource ids do not always match here: rec_video_newshowdetail fills
    // recVideoNewshowdetail, and lay_bottom fills layBottom. Renaming a layout id means changing
    // the R.id reference, not the field. A missing view or a view of the wrong class makes the
    // lookup fail with an error naming the quoted field.
    target.recVideoNewshowdetail = Utils.findRequiredViewAsType(source, R.id.rec_video_newshowdetail, "field 'recVideoNewshowdetail'", RecyclerView.class);
    target.linDaPei = Utils.findRequiredViewAsType(source, R.id.linDaPei, "field 'linDaPei'", LinearLayout.class);
    target.linPinLun = Utils.findRequiredViewAsType(source, R.id.linPinLun, "field 'linPinLun'", LinearLayout.class);
    target.loveImg = Utils.findRequiredViewAsType(source, R.id.loveImg, "field 'loveImg'", ImageView.class);
    target.linLove = Utils.findRequiredViewAsType(source, R.id.linLove, "field 'linLove'", LinearLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    target.editPinglun = Utils.findRequiredViewAsType(source, R.id.edit_pinglun, "field 'editPinglun'", EditText.class);
    target.sendTextPinglun = Utils.findRequiredViewAsType(source, R.id.send_text_pinglun, "field 'sendTextPinglun'", TextView.class);
    target.layPignlun = Utils.findRequiredViewAsType(source, R.id.lay_pignlun, "field 'layPignlun'", LinearLayout.class);
    target.relFinish = Utils.findRequiredViewAsType(source, R.id.rel_finish, "field 'relFinish'", RelativeLayout.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.relFenxiang = Utils.findRequiredViewAsType(source, R.id.rel_fenxiang, "field 'relFenxiang'", RelativeLayout.class);
    target.img_tuijian = Utils.findRequiredViewAsType(source, R.id.img_tuijian, "field 'img_tuijian'", ImageView.class);
    // SmartRefreshLayout is a library view type, so the layout must declare that exact class, or a
    // subclass of it, for the cast to succeed.
    target.smartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'smartrefesh'", SmartRefreshLayout.class);
    target.lay_bottom_message = Utils.findRequiredViewAsType(source, R.id.lay_bottom_message, "field 'lay_bottom_message'", LinearLayout.class);
    target.img_close_message = Utils.findRequiredViewAsType(source, R.id.img_close_message, "field 'img_close_message'", ImageView.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'commentNum'", TextView.class);
    target.show_commentlist = Utils.findRequiredViewAsType(source, R.id.show_commentlist, "field 'show_commentlist'", RecyclerView.class);
    target.butMoreComment = Utils.findRequiredViewAsType(source, R.id.butMoreComment, "field 'butMoreComment'", TextView.class);
    target.butNoComment = Utils.findRequiredViewAsType(source, R.id.butNoComment, "field 'butNoComment'", TextView.class);
    target.tet_pinlin = Utils.findRequiredViewAsType(source, R.id.tet_pinlin, "field 'tet_pinlin'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoRecommendDetailActivity target = this.target;
    // The first unbind nulls target, so a repeated call lands here and throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order they were bound, so that after release the activity holds
    // none of these views.
    target.recVideoNewshowdetail = null;
    target.linDaPei = null;
    target.linPinLun = null;
    target.loveImg = null;
    target.linLove = null;
    target.layBottom = null;
    target.editPinglun = null;
    target.sendTextPinglun = null;
    target.layPignlun = null;
    target.relFinish = null;
    target.img_share = null;
    target.relFenxiang = null;
    target.img_tuijian = null;
    target.smartrefesh = null;
    target.lay_bottom_message = null;
    target.img_close_message = null;
    target.commentNum = null;
    target.show_commentlist = null;
    target.butMoreComment = null;
    target.butNoComment = null;
    target.tet_pinlin = null;

    // The base class releases its own fields only after this class has cleared its own.
    super.unbind();
  }
}
