/*
 * Butter Knife binding for WantStockplieDiatilActivity. After the base binding runs, the
 * constructor looks up each of the activity's eleven @BindView views by id in source, casts it to
 * the field's type and assigns it. unbind nulls the same fields before delegating to the base.
 * findRequiredViewAsType throws, naming the field, if a view is absent or of another type, so the
 * layout must contain all eleven ids. Views the activity finds itself with findViewById are not
 * handled here.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class WantStockplieDiatilActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null means the bindings have been cleared.
   */
  private WantStockplieDiatilActivity target;

  @UiThread
  public WantStockplieDiatilActivity_ViewBinding(WantStockplieDiatilActivity target, View source) {
    // The base binding runs first, so the base class fields are assigned before this class's
    // fields.
    super(target, source);

    this.target = target;

    target.tet_name_actionbar = Utils.findRequiredViewAsType(source, R.id.tet_name_actionbar, "field 'tet_name_actionbar'", TextView.class);
    target.rel_finish = Utils.findRequiredViewAsType(source, R.id.rel_finish, "field 'rel_finish'", RelativeLayout.class);
    target.smartrefesh = Utils.findRequiredViewAsType(source, R.id.smartrefesh, "field 'smartrefesh'", SmartRefreshLayout.class);
    target.rec_nodata_all = Utils.findRequiredViewAsType(source, R.id.rec_nodata_all, "field 'rec_nodata_all'", RecyclerView.class);
    target.tet_content_type = Utils.findRequiredViewAsType(source, R.id.tet_content_type, "field 'tet_content_type'", TextView.class);
    target.lay_tun = Utils.findRequiredViewAsType(source, R.id.lay_tun, "field 'lay_tun'", LinearLayout.class);
    target.tet_tun = Utils.findRequiredViewAsType(source, R.id.tet_tun, "field 'tet_tun'", TextView.class);
    target.tet_tun_content = Utils.findRequiredViewAsType(source, R.id.tet_tun_content, "field 'tet_tun_content'", TextView.class);
    target.lay_quan = Utils.findRequiredViewAsType(source, R.id.lay_quan, "field 'lay_quan'", LinearLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.tet_quan_num = Utils.findRequiredViewAsType(source, R.id.tet_quan_num, "field 'tet_quan_num'", TextView.class);
  }

  @Override
  public void unbind() {
    WantStockplieDiatilActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tet_name_actionbar = null;
    target.rel_finish = null;
    target.smartrefesh = null;
    target.rec_nodata_all = null;
    target.tet_content_type = null;
    target.lay_tun = null;
    target.tet_tun = null;
    target.tet_tun_content = null;
    target.lay_quan = null;
    target.recycle_view = null;
    target.tet_quan_num = null;

    // The base fields are released last, after this class's own fields.
    super.unbind();
  }
}
