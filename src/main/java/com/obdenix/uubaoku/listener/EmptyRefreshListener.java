package com.obdenix.uubaoku.listener;

import android.support.annotation.NonNull;

/**
 * Description:空的刷新状态监听
 */
public class EmptyRefreshListener implements com.scwang.smartrefresh.layout.c.c_2 {

    /**
     * Every callback here is empty, so an instance reacts to no header, footer or refresh event.
     */
    @Override
    public void a(com.scwang.smartrefresh.layout.a.f header, int offset, int max) {

    }

    @Override
    public void a(com.scwang.smartrefresh.layout.a.f header, boolean success) {

    }

    @Override
    public void a(com.scwang.smartrefresh.layout.a.f header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    @Override
    public void a(com.scwang.smartrefresh.layout.a.g headerOrFooter, int headerOffset, int headerHeight) {

    }

    @Override
    public void a(com.scwang.smartrefresh.layout.a.g headerOrFooter, boolean success) {

    }

    @Override
    public void a(com.scwang.smartrefresh.layout.a.g headerOrFooter, boolean isDragging, float dragRate, int footerOffset, int footerHeight, int maxDragHeight) {

    }

    @Override
    public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {

    }

    /**
     * State transitions are ignored too; this class keeps no state of its own.
     */
    @Override
    public void a(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout, @NonNull com.scwang.smartrefresh.layout.b.b_2 oldState, @NonNull com.scwang.smartrefresh.layout.b.b_2 newState) {

    }

    @Override
    public void b(com.scwang.smartrefresh.layout.a.f header, int offset, int headerHeight) {

    }

    @Override
    public void b(com.scwang.smartrefresh.layout.a.g headerOrFooter, int headerOffset, int headerHeight) {

    }

    @Override
    public void b(@NonNull com.scwang.smartrefresh.layout.a.j refreshLayout) {

    }
}
