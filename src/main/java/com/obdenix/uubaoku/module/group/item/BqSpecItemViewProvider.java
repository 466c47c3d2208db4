/*
 * Renders one product spec group per list row: the product name, and each spec option as a tag in
 * a flow layout. An option whose selected flag is set gets the yellow background and all others
 * get the grey one. Tapping a tag passes the spec id, the row's adapter position, the product name
 * and the spec type to the OnSelectSpec listener set through setOnSelectSpec. Nothing here changes
 * an option's selected flag, so the highlight changes only when new item data is bound.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.obdenix.uubaoku.R;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

public class BqSpecItemViewProvider extends ItemViewBinder<SpecItem.SKUSpecBean, BqSpecItemViewProvider.ViewHolder> {

    public String selectId;

    /**
     * 选择规格
     */

    public interface OnSelectSpec{
        /**
         * 规格拼接
         */
        void setOnSpec(String selectId, int position, String bq_tittle, String specType);
    }

    /**
     * When this is null, tag taps do nothing; it can be set or replaced at any time, because each
     * click reads it afresh.
     */
    public OnSelectSpec onSelectSpec;

    public void setOnSelectSpec(OnSelectSpec onSelectSpec) {
        this.onSelectSpec = onSelectSpec;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_proName)
        TextView proName;
        @BindView(R.id.radio)
        RadioGroup radioGroup;
        @BindView(R.id.flowlayout_guige)
        TagFlowLayout flowlayout_guige;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Reused across binds instead of being allocated per row; each bind clears it and refills it
     * before handing it to a new TagAdapter.
     */
    private ArrayList<String> mStringList = new ArrayList<>();

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_spec, parent, false);
        return new ViewHolder(view);
    }


    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SpecItem.SKUSpecBean item) {
        holder.proName.setText(item.getProName());
        //填充规格
        mStringList.clear();
        // Each spec name becomes one tag text with every '%' replaced by '-', so "red%L" shows as
        // "red-L". Tag index i matches spec index i, which getView and the click handler rely on
        // when they look up the same spec by position.
        for (int i = 0; i < item.getSpecList().size(); i++) {
            mStringList.add(item.getSpecList().get(i).getSpecName().replace("%", "-"));
        }

        // The inflater is taken from the row's own context, so tags inflate with that row's theme.
        LayoutInflater mInflater = LayoutInflater.from(holder.itemView.getContext());

        holder.flowlayout_guige.setAdapter(new TagAdapter<String>(mStringList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tet_guige_f5,
                        holder.flowlayout_guige, false);
                tv.setText(s);
                // The background follows the item's selected flag at the moment the tag view is
                // built.
                if (item.getSpecList().get(position).isIsSelected()) {
                    tv.setBackgroundResource(R.drawable.shape_tet_guige_yellow_4);

                } else {
                    tv.setBackgroundResource(R.drawable.shape_tet_guige_f5_4);

                }
                tv.setOnClickListener(v -> {
                    if (onSelectSpec != null) {
                        // The tag index is checked against the spec list size so that no
                        // get() call reads past the end. When the listener is null or the check
                        // fails, the click is ignored.
                        if(position < item.getSpecList().size()){
                            // Appending "" turns the spec id into text, so an id of 12 is sent as
                            // "12". The row position is read at click time, not bind time, so it
                            // reflects any moves since binding.
                            onSelectSpec.setOnSpec(item.getSpecList().get(position).getSpecId() + "", holder.getAdapterPosition(), item.getProName(),
                                    item.getSpecList().get(position).getSpecType());
                        }

                    }

                });

                return tv;
            }
        });
        //筛选监听
        holder.flowlayout_guige.setOnSelectListener(selectPosSet -> {
                }
        );
    }
}
