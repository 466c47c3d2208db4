/*
 * Runs the subclass's onLazyLoad() once the activity is created and the fragment is marked
 * visible. Each of the two lifecycle hooks records its flag and then tries to load, so the load
 * fires on whichever hook arrives last.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obdenix.uubaoku.module.base.fragment.BaseFragment;

public abstract class LazyLoadFragment extends BaseFragment {

    private boolean created;
    private boolean visible;
    private boolean loaded;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created = true;
        lazyLoadIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        lazyLoadIfReady();
    }

    // 创建且可见时加载一次，force 为 true 时重新加载
    public boolean tryLazyLoad(boolean force) {
        if (created && visible && (!loaded || force)) {
            onLazyLoad();
            // Set only after onLazyLoad() returns, so if it throws, the fragment stays unloaded
            // and the next hook tries again.
            loaded = true;
            return true;
        }
        return false;
    }

    /**
     * This is private, so a subclass method of the same name never replaces it.
     */
    private void lazyLoadIfReady(){
        tryLazyLoad(false);
    }

    public abstract void onLazyLoad();
}
