/*
 * Prepares a list screen: when BaseFragment calls initData, it finds a RecyclerView, a clickable
 * text view and a layout, and gives the list a linear layout manager.
 */
package com.obdenix.uubaoku.module.xiukeshop.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;

public class AdvertListFragment extends BaseFragment implements View.OnClickListener {
    protected RecyclerView recyclerView;
    protected TextView actionTextView;
    protected LinearLayout noDataLayout;
    long pageIndex = 1;
    boolean hasMore = true;

    @Override
    protected void initData(Bundle savedInstanceState) {
        bindViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guanggao;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    private void bindViews() {
        // The views are looked up in the hosting activity's view tree, not in this fragment's own
        // view, so getActivity() must be non-null here. An id that is not in that tree gives null,
        // and the setOnClickListener call below then throws.
        recyclerView = getActivity().findViewById(R.id.rec_guanggao);
        actionTextView = getActivity().findViewById(R.id.tet_go_ling1);
        actionTextView.setOnClickListener(this);
        noDataLayout = getActivity().findViewById(R.id.lay_no_data1);
        // A RecyclerView lays out no items until it has a layout manager, and LinearLayoutManager
        // stacks them vertically by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

}
