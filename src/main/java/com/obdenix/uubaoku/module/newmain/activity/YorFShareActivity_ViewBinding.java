/*
 * Binds the tet_wenzi view of YorFShareActivity. The constructor looks up R.id.tet_wenzi in the
 * source view and fails if it is absent; unbind clears the field and this binding.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity_ViewBinding;

public class YorFShareActivity_ViewBinding extends BaseActivity_ViewBinding
{
	private YorFShareActivity activity;
	@UiThread public YorFShareActivity_ViewBinding(YorFShareActivity activity,View source){
		super(activity,source);
		this.activity = activity;
		activity.tet_wenzi = Utils.findRequiredViewAsType(source,R.id.tet_wenzi,"field 'tet_wenzi'",TextView.class);
	}
	@Override public void unbind(){
		YorFShareActivity activity = this.activity;
		// The binding can be cleared only once; a second unbind call throws.
		if(activity == null)throw new IllegalStateException("Bindings already cleared.");
		this.activity = null;
		activity.tet_wenzi = null;
		super.unbind();
	}
}
