/*
 * Maps tab positions 0 to 3 to their goods-list fragments, creating each one on first request and
 * caching it by position. Later calls for the same position return that same instance. A position
 * outside 0 to 3 yields null and is not cached.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.util.SparseArray;

import com.obdenix.uubaoku.module.base.fragment.BaseFragment;

/**
 * 工厂管理fragment
 */

public class TabFragmentFactory {
    /**
     * Keyed by tab position; it holds one fragment per position for the life of the factory.
     */
    private SparseArray<BaseFragment> fragmentCache = new SparseArray<>();

    /**
     * 获取对应的fragment
     *
     * @param position tab的位置
     * @return 缓存或新建的fragment，位置未知时为null
     */
    public BaseFragment getFragment(int position) {
        BaseFragment fragment = fragmentCache.get(position);
        if (fragment == null) {
            switch (position) {
                case 0://全部
                    fragment = new MyAllGoodsFragment();
                    break;
                case 1://约货 新品
                    fragment = new MyDateNewFragment();
                    break;
                case 2://约货 货源
                    fragment = new MyDateCargoFragment();
                    break;
                case 3://精品定制
                    fragment = new MyBoutiqueCostumeFragment();
                    break;
            }
            // Only a created fragment is stored, so unknown positions leave the cache unchanged
            // and return null again on the next call.
            if (fragment != null) {
                fragmentCache.put(position, fragment);
            }
        }
        return fragment;
    }
}
