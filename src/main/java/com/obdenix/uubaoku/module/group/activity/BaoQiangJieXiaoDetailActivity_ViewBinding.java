/*
 * Binds the views of a detail screen to the matching fields of BaoQiangJieXiaoDetailActivity, then
 * clears them again. The constructor first lets BaseActivity_ViewBinding bind its own views. It
 * then looks up each id under the given root view and casts it to the field's declared type.
 * unbind reverses this, nulling every field it set before handing over to the base class, so one
 * binding instance serves one bind followed by one unbind.
 */
package com.obdenix.uubaoku.module.group.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;

public class BaoQiangJieXiaoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled. It is held only until unbind, which uses its null state to
   * detect a second call.
   */
  private BaoQiangJieXiaoDetailActivity target;

  @UiThread
  public BaoQiangJieXiaoDetailActivity_ViewBinding(BaoQiangJieXiaoDetailActivity target,
      View source) {
    // Runs before the field lookups so the base class's views are bound first, mirroring unbind,
    // which clears this class's fields before calling the base.
    super(target, source);

    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException when the id is absent from source
    // or the view is not of the requested class, so the layout must contain every id listed here;
    // the quoted text names the field in that error.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goodsImg, "field 'goodsImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    // Both avatar views are looked up as CircleImageView, so the layout's userImg and myImg views
    // must be that class or a subclass of it.
    target.userImg = Utils.findRequiredViewAsType(source, R.id.userImg, "field 'userImg'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userPrize = Utils.findRequiredViewAsType(source, R.id.userPrize, "field 'userPrize'", TextView.class);
    target.userJoinNum = Utils.findRequiredViewAsType(source, R.id.userJoinNum, "field 'userJoinNum'", TextView.class);
    target.butLookNum = Utils.findRequiredViewAsType(source, R.id.butLookNum, "field 'butLookNum'", TextView.class);
    target.userTime = Utils.findRequiredViewAsType(source, R.id.userTime, "field 'userTime'", TextView.class);
    target.userLuckyNum = Utils.findRequiredViewAsType(source, R.id.userLuckyNum, "field 'userLuckyNum'", TextView.class);
    target.butCountDetail = Utils.findRequiredViewAsType(source, R.id.butCountDetail, "field 'butCountDetail'", TextView.class);
    target.butGo = Utils.findRequiredViewAsType(source, R.id.butGo, "field 'butGo'", TextView.class);
    target.linAllJoin = Utils.findRequiredViewAsType(source, R.id.linAllJoin, "field 'linAllJoin'", LinearLayout.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'startTime'", TextView.class);
    target.myImg = Utils.findRequiredViewAsType(source, R.id.myImg, "field 'myImg'", CircleImageView.class);
    target.myPhone = Utils.findRequiredViewAsType(source, R.id.myPhone, "field 'myPhone'", TextView.class);
    target.myJoinNum = Utils.findRequiredViewAsType(source, R.id.myJoinNum, "field 'myJoinNum'", TextView.class);
    target.myJoinTime = Utils.findRequiredViewAsType(source, R.id.myJoinTime, "field 'myJoinTime'", TextView.class);
    target.myJoinGroupNum1 = Utils.findRequiredViewAsType(source, R.id.myJoinGroupNum1, "field 'myJoinGroupNum1'", TextView.class);
    target.myJoinGroupNum2 = Utils.findRequiredViewAsType(source, R.id.myJoinGroupNum2, "field 'myJoinGroupNum2'", TextView.class);
    target.myJoinGroupNum3 = Utils.findRequiredViewAsType(source, R.id.myJoinGroupNum3, "field 'myJoinGroupNum3'", TextView.class);
    target.butLookNum2 = Utils.findRequiredViewAsType(source, R.id.butLookNum2, "field 'butLookNum2'", TextView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    BaoQiangJieXiaoDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference means this binding no longer keeps the activity reachable.
    this.target = null;

    // Nulling each view reference stops the activity from keeping the old view tree reachable
    // after unbinding.
    target.goodsImg = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.userImg = null;
    target.userName = null;
    target.userPrize = null;
    target.userJoinNum = null;
    target.butLookNum = null;
    target.userTime = null;
    target.userLuckyNum = null;
    target.butCountDetail = null;
    target.butGo = null;
    target.linAllJoin = null;
    target.startTime = null;
    target.myImg = null;
    target.myPhone = null;
    target.myJoinNum = null;
    target.myJoinTime = null;
    target.myJoinGroupNum1 = null;
    target.myJoinGroupNum2 = null;
    target.myJoinGroupNum3 = null;
    target.butLookNum2 = null;
    target.ll_close = null;
    target.tv_title = null;

    // Base views are released last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
