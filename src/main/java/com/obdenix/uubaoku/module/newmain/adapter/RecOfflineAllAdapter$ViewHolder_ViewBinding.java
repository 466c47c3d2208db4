/*
 * Connects each view field of RecOfflineAllAdapter.ViewHolder to a child of one row view, and
 * disconnects them again. The constructor looks up every id under source, casts the view and
 * stores it in the holder. unbind drops the holder reference first and then nulls every field. As
 * a result the bindings can be cleared once, and a second call fails.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecOfflineAllAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private RecOfflineAllAdapter.ViewHolder target;

  /**
   * Every lookup is required. findRequiredViewAsType throws, naming the field given in the quoted
   * string, when the id is missing under source or the view is not of the given class. So the row
   * layout must contain all seventeen ids with matching view types.
   */
  @UiThread
  public RecOfflineAllAdapter$ViewHolder_ViewBinding(RecOfflineAllAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // imgUser is cast to CircleImageView. A plain ImageView under img_user would fail this cast.
    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", CircleImageView.class);
    target.tetUserName = Utils.findRequiredViewAsType(source, R.id.tet_userName, "field 'tetUserName'", TextView.class);
    target.tetType = Utils.findRequiredViewAsType(source, R.id.tet_type, "field 'tetType'", TextView.class);
    target.tetOderNo = Utils.findRequiredViewAsType(source, R.id.tet_oderNo, "field 'tetOderNo'", TextView.class);
    target.tetOdertype = Utils.findRequiredViewAsType(source, R.id.tet_odertype, "field 'tetOdertype'", TextView.class);
    target.tetOderNoPrice = Utils.findRequiredViewAsType(source, R.id.tet_oderNoPrice, "field 'tetOderNoPrice'", TextView.class);
    target.tetYouhuiPrice = Utils.findRequiredViewAsType(source, R.id.tet_youhuiPrice, "field 'tetYouhuiPrice'", TextView.class);
    target.tetTunhuo = Utils.findRequiredViewAsType(source, R.id.tet_tunhuo, "field 'tetTunhuo'", TextView.class);
    target.tetYoudian = Utils.findRequiredViewAsType(source, R.id.tet_youdian, "field 'tetYoudian'", TextView.class);
    target.tetHongbaoPrice = Utils.findRequiredViewAsType(source, R.id.tet_hongbaoPrice, "field 'tetHongbaoPrice'", TextView.class);
    // llHongbao and layJixuPay are LinearLayout containers that the adapter shows or hides. The
    // other fields are text views.
    target.llHongbao = Utils.findRequiredViewAsType(source, R.id.ll_hongbao, "field 'llHongbao'", LinearLayout.class);
    target.tetPaytype = Utils.findRequiredViewAsType(source, R.id.tet_paytype, "field 'tetPaytype'", TextView.class);
    target.tetShijiPrice = Utils.findRequiredViewAsType(source, R.id.tet_shijiPrice, "field 'tetShijiPrice'", TextView.class);
    target.tetJixuQuxiao = Utils.findRequiredViewAsType(source, R.id.tet_jixu_quxiao, "field 'tetJixuQuxiao'", TextView.class);
    target.tetJixuPay = Utils.findRequiredViewAsType(source, R.id.tet_jixu_pay, "field 'tetJixuPay'", TextView.class);
    target.layJixuPay = Utils.findRequiredViewAsType(source, R.id.lay_jixu_pay, "field 'layJixuPay'", LinearLayout.class);
    target.tetOfflineRecPaytypetag = Utils.findRequiredViewAsType(source, R.id.tet_offline_rec_paytypetag, "field 'tetOfflineRecPaytypetag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecOfflineAllAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views from the holder, so the holder no longer keeps the
    // row's view tree alive.
    target.imgUser = null;
    target.tetUserName = null;
    target.tetType = null;
    target.tetOderNo = null;
    target.tetOdertype = null;
    target.tetOderNoPrice = null;
    target.tetYouhuiPrice = null;
    target.tetTunhuo = null;
    target.tetYoudian = null;
    target.tetHongbaoPrice = null;
    target.llHongbao = null;
    target.tetPaytype = null;
    target.tetShijiPrice = null;
    target.tetJixuQuxiao = null;
    target.tetJixuPay = null;
    target.layJixuPay = null;
    target.tetOfflineRecPaytypetag = null;
  }
}
