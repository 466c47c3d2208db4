/*
 * Static help screen: initData switches the status bar to dark icons, sets the header title and
 * makes the close button finish the activity, and all other content comes from the
 * activity_redpack_problem layout.
 */
package com.obdenix.uubaoku.module.capitalaccount.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ActivityUtil;

public class RedPackProblemActivity extends BaseActivity {

    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpack_problem;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initViews();
    }

    private void initViews() {
        // Uses the ButterKnife-bound header fields, which stay null until the binding constructor
        // has run.
        tv_title.setText("常见问题");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
