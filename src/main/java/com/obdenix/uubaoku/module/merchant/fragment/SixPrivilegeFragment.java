/*
 * Shows seven privilege images in a vertical CleverRecyclerView, and the last card links back to
 * the first tab of the hosting activity. initData fills imageIds with drawable ids and attaches a
 * PrivilegeAdapter that reads them by position; nothing is loaded lazily. The adapter always
 * reports seven rows, and only position 6 gets a click listener on its text view.
 */
package com.obdenix.uubaoku.module.merchant.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.merchant.activity.FengMangShiActivity;
import com.obdenix.uubaoku.module.newmain.fragment.LazyLoadFragment;

import io.github.luckyandyzhang.cleverrecyclerview.CleverRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 六种特权
 */

public class SixPrivilegeFragment extends LazyLoadFragment {
    @BindView(R.id.recyclerview)
    CleverRecyclerView recyclerView;
    private PrivilegeAdapter adapter;

    /**
     * This is filled once in initRecyclerView. The adapter reads drawable ids from it by position.
     */
    private List<Integer> imageIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_privilege;
    }

    @Override
    public void onLazyLoad() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecyclerView();
    }


    private void initRecyclerView() {
        // Seven entries, one per row; all of them name the same drawable, so every row shows the
        // same image.
        int[] images = {
                R.drawable.img_goodszanwei_z,
                R.drawable.img_goodszanwei_z,
                R.drawable.img_goodszanwei_z,
                R.drawable.img_goodszanwei_z,
                R.drawable.img_goodszanwei_z,
                R.drawable.img_goodszanwei_z,
                R.drawable.img_goodszanwei_z,
        };
        // Boxes each id into imageIds, where onBindViewHolder reads them by positions 0 to 6.
        for (int i = 0; i < images.length; i++) {
            imageIds.add(images[i]);
        }

        adapter = new PrivilegeAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setScrollAnimationDuration(300);
        recyclerView.setOrientation(RecyclerView.VERTICAL);
    }

    /**
     * A non-static inner class, so it can read the fragment's imageIds and call getActivity.
     */
    public class PrivilegeAdapter extends RecyclerView.Adapter<PrivilegeAdapter.PrivilegeViewHolder> {

        @Override
        public PrivilegeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_six_img, parent, false);
            PrivilegeViewHolder holder = new PrivilegeViewHolder(item);
            return holder;
        }

        @Override
        public void onBindViewHolder(PrivilegeViewHolder holder, int position) {
            holder.image.setImageResource(imageIds.get(position));
            // Position 6 is the seventh and last row, and it is the only one that navigates.
            if (position==6){
                holder.clickText.setOnClickListener(new View.OnClickListener() {
                    // Requires the host to be FengMangShiActivity, because any other host makes
                    // the cast throw ClassCastException on click; it then selects tab 0 of that
                    // activity's tableLayout.
                    @Override
                    public void onClick(View v) {
                        ((FengMangShiActivity)getActivity()).tableLayout.getTabAt(0).select();
                    }
                });
            } else {
                // recycled holders must not keep the last item's listener
                holder.clickText.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at seven to match the seven ids in imageIds; a shorter list would make
            // onBindViewHolder throw IndexOutOfBoundsException.
            return 7;
        }

        public class PrivilegeViewHolder extends RecyclerView.ViewHolder {

            public ImageView image;
            public TextView clickText;

            public PrivilegeViewHolder(View itemView) {
                super(itemView);
                // Views are looked up once per holder and reused on every bind.
                image = (ImageView) itemView.findViewById(R.id.img);
                clickText= (TextView) itemView.findViewById(R.id.tet_dianji);
                
            }
        }
    }

}
