/*
 * Defers a subclass's data load until both onActivityCreated has run and setUserVisibleHint has
 * reported the fragment visible, in either order. Each of those callbacks records its flag and
 * then calls tryLoad(false), so onLazyLoad runs once, from whichever callback completes the pair;
 * a caller can pass true to tryLoad to load again.
 */
package com.obdenix.uubaoku.module.group.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.obdenix.uubaoku.module.base.fragment.BaseFragment;

public abstract class LazyFragment extends BaseFragment {
    private boolean isVisibleToUser;
    private boolean isCreated;
    private boolean isLoaded;

    /**
     * 根据业务需求自行处理初始化数据的逻辑
     */
    public abstract void onLazyLoad();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isCreated = true;
        tryLoadOnce();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the fragment does not reset isLoaded, so showing it again does not trigger a
        // second load.
        this.isVisibleToUser = isVisibleToUser;
        tryLoadOnce();
    }

    // Loads once the fragment is created and visible, or again when forced
    public boolean tryLoad(boolean isRefresh) {
        if (isCreated && isVisibleToUser && (!isLoaded || isRefresh)) {
            onLazyLoad();
            // Set only after onLazyLoad returns, so if onLazyLoad throws, a later callback can
            // still try again.
            isLoaded = true;
            return true;
        } else {
            return false;
        }
    }

    private void tryLoadOnce() {
        tryLoad(false);
    }

}
