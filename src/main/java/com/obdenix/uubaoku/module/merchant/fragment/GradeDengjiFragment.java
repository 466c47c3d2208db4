/*
 * Supplies the fragment_grade_dengji layout to the lazy-loading base fragment and does nothing
 * when first shown or when its data is initialised.
 */
package com.obdenix.uubaoku.module.merchant.fragment;

import android.os.Bundle;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.fragment.LazyLoadFragment;

public class GradeDengjiFragment extends LazyLoadFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grade_dengji;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
