/*
 * Assigns a MainActivity's view fields from the views under a layout root and later clears them.
 * The constructor lets the parent binding run first, then looks up each id under source and stores
 * the result in the matching activity field. unbind nulls every field the constructor set and then
 * calls the parent's unbind. The activity is held only until unbind, and a second unbind call
 * throws.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held from the constructor until unbind, which sets it to null.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The parent's constructor runs before any MainActivity field is assigned, so a failure there
    // leaves all the fields below unset.
    super(target, source);

    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. A missing view,
    // or a view of another type, throws an exception whose message uses the description string, so
    // layout ids and field types must agree.
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    target.lay_left = Utils.findRequiredViewAsType(source, R.id.lay_left, "field 'lay_left'", LinearLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    target.tet_phone = Utils.findRequiredViewAsType(source, R.id.tet_phone, "field 'tet_phone'", TextView.class);
    target.lay_dav = Utils.findRequiredViewAsType(source, R.id.lay_dav, "field 'lay_dav'", LinearLayout.class);
    target.lay_kefu = Utils.findRequiredViewAsType(source, R.id.lay_kefu, "field 'lay_kefu'", LinearLayout.class);
    target.lay_bang = Utils.findRequiredViewAsType(source, R.id.lay_bang, "field 'lay_bang'", LinearLayout.class);
    target.lay_sao = Utils.findRequiredViewAsType(source, R.id.lay_sao, "field 'lay_sao'", LinearLayout.class);
    target.lay_tui = Utils.findRequiredViewAsType(source, R.id.lay_tui, "field 'lay_tui'", LinearLayout.class);
    target.img_cehua_erweima = Utils.findRequiredViewAsType(source, R.id.img_cehua_erweima, "field 'img_cehua_erweima'", ImageView.class);
    target.text_user_type = Utils.findRequiredViewAsType(source, R.id.text_user_type, "field 'text_user_type'", TextView.class);
    target.ll_level = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'll_level'", LinearLayout.class);
    target.iv_level_icon = Utils.findRequiredViewAsType(source, R.id.iv_level_icon, "field 'iv_level_icon'", ImageView.class);
    target.text_level = Utils.findRequiredViewAsType(source, R.id.text_level, "field 'text_level'", TextView.class);
    target.lay_favricexiukeshop = Utils.findRequiredViewAsType(source, R.id.lay_favricexiukeshop, "field 'lay_favricexiukeshop'", LinearLayout.class);
    target.lay_jinku = Utils.findRequiredViewAsType(source, R.id.lay_jinku, "field 'lay_jinku'", LinearLayout.class);
    target.lay_shezhi = Utils.findRequiredViewAsType(source, R.id.lay_shezhi, "field 'lay_shezhi'", LinearLayout.class);
    target.lay_yiuxiu = Utils.findRequiredViewAsType(source, R.id.lay_yiuxiu, "field 'lay_yiuxiu'", LinearLayout.class);
    // From here on, ids and field names differ: rl_recently_viewed fills mRecentlyViewed. A
    // renamed layout id is changed here, not in the field name.
    target.mRecentlyViewed = Utils.findRequiredViewAsType(source, R.id.rl_recently_viewed, "field 'mRecentlyViewed'", RelativeLayout.class);
    target.mllSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mllSearch'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mllFavoriteContainer = Utils.findRequiredViewAsType(source, R.id.ll_favorite_container, "field 'mllFavoriteContainer'", LinearLayout.class);
    target.mllDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'mllDelete'", LinearLayout.class);
    target.mImageDelete = Utils.findRequiredViewAsType(source, R.id.image_delete, "field 'mImageDelete'", ImageView.class);
    target.mTextDeleteStatus = Utils.findRequiredViewAsType(source, R.id.text_delete_status, "field 'mTextDeleteStatus'", TextView.class);
    // btn_up is bound as an ImageView, so the view under that id must be an ImageView or a
    // subclass of it.
    target.mBtnUp = Utils.findRequiredViewAsType(source, R.id.btn_up, "field 'mBtnUp'", ImageView.class);
    target.mLoginView = Utils.findRequiredViewAsType(source, R.id.login_view, "field 'mLoginView'", RelativeLayout.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.lay_topstatusbar = Utils.findRequiredViewAsType(source, R.id.lay_topstatusbar, "field 'lay_topstatusbar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after the field itself has
    // been cleared.
    MainActivity target = this.target;
    // A second call finds target already null and throws, rather than clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity keeps no view references.
    // A field added to the constructor needs a matching line here.
    target.drawerlayout = null;
    target.lay_left = null;
    target.userImg = null;
    target.tet_phone = null;
    target.lay_dav = null;
    target.lay_kefu = null;
    target.lay_bang = null;
    target.lay_sao = null;
    target.lay_tui = null;
    target.img_cehua_erweima = null;
    target.text_user_type = null;
    target.ll_level = null;
    target.iv_level_icon = null;
    target.text_level = null;
    target.lay_favricexiukeshop = null;
    target.lay_jinku = null;
    target.lay_shezhi = null;
    target.lay_yiuxiu = null;
    target.mRecentlyViewed = null;
    target.mllSearch = null;
    target.mRecyclerView = null;
    target.mllFavoriteContainer = null;
    target.mllDelete = null;
    target.mImageDelete = null;
    target.mTextDeleteStatus = null;
    target.mBtnUp = null;
    target.mLoginView = null;
    target.mBtnLogin = null;
    target.lay_topstatusbar = null;

    // The parent is unbound last, after this class's own fields.
    super.unbind();
  }
}
