/*
 * Adds a lazy-load hook to BaseFragment. onLazyLoad fires once the visibility hint is true and
 * onActivityCreated has run, and both callbacks check, so whichever comes last triggers it.
 */
package com.obdenix.uubaoku.module.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

public  abstract class LazyLoadFragment extends BaseFragment {

    private boolean activityCreated;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }
    // Loads only once the fragment is visible and its activity has been created
    private void tryLazyLoad(){
        // There is no once-only flag, so each setUserVisibleHint(true) after creation runs
        // onLazyLoad again. A fragment never given a hint loads in onActivityCreated, because the
        // hint defaults to true.
        if(getUserVisibleHint() && activityCreated){
            onLazyLoad();
        }
    }
    @UiThread
    public abstract void onLazyLoad();
}
