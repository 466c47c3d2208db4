/*
 * Renders one SpecPuTongBean.SKUSpecBean as a row: the group name above a TagFlowLayout of its
 * spec options, where a tap picks a single option. onCreateViewHolder inflates item_spec, and the
 * ViewHolder binds its views. onBindViewHolder fills the tags and attaches a click handler to each
 * one. A click writes the choice into the beans' IsSelected flags, restyles every tag, then
 * reports the spec id and row position to the OnSelectSpec listener set through setOnSelectSpec.
 * Because the selection lives in the beans, a rebind draws the same choice again.
 */
package com.obdenix.uubaoku.module.group.item;

import android.graphics.Color;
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
import com.obdenix.uubaoku.module.group.model.SpecPuTongBean;

import java.util.ArrayList;
import java.util.Set;

import me.drakeet.multitype.ItemViewBinder;

public class PTGOODSpecItemProvider extends ItemViewBinder<SpecPuTongBean.SKUSpecBean, PTGOODSpecItemProvider.ViewHolder> {
    /**
     * One list shared by every row this provider binds; each bind clears and refills it before
     * handing it to that bind's new TagAdapter.
     */
    private ArrayList<String> mStringList = new ArrayList<>();
    /**
     * Set to 1 by any tag tap; nothing in this class resets or reads it back.
     */
    private int data = 0;
    /**
     * Optional listener; while it is null, taps still restyle the tags but report nothing.
     */
    public OnSelectSpec onSelectSpec;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_proName)
        TextView proName;

        @BindView(R.id.radio)
        RadioGroup radioGroup;

        @BindView(R.id.radio1)
        RadioGroup radioGroup1;

        @BindView(R.id.flowlayout_guige)
        TagFlowLayout flowlayout_guige;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    protected PTGOODSpecItemProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_spec, parent, false);
        return new PTGOODSpecItemProvider.ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull PTGOODSpecItemProvider.ViewHolder holder, @NonNull SpecPuTongBean.SKUSpecBean item) {
        holder.proName.setText(item.getProName());
        mStringList.clear();
        // Builds one label per option in list order, with each '%' in a spec name shown as '-', so
        // "Red%XL" becomes "Red-XL".
        for (int i = 0; i < item.getSpecList().size(); i++) {
            mStringList.add(item.getSpecList().get(i).getSpecName().replace("%", "-"));
        }

        LayoutInflater mInflater1 = LayoutInflater.from(holder.itemView.getContext());
        holder.flowlayout_guige.setAdapter(new TagAdapter<String>(mStringList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated fresh and styled from its bean's IsSelected flag: a yellow
                // background with white text when selected, grey with dark text otherwise.
                final TextView HIStv = (TextView) mInflater1.inflate(R.layout.item_tet_guige_f5,
                        holder.flowlayout_guige, false);
                HIStv.setText(s);
                if (item.getSpecList().get(position).isIsSelected()) {
                    HIStv.setBackgroundResource(R.drawable.shape_tet_guige_yellow_4);
                    HIStv.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    HIStv.setBackgroundResource(R.drawable.shape_tet_guige_f5_4);
                    HIStv.setTextColor(Color.parseColor("#333333"));
                }
                HIStv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data = 1;
                        // Makes the choice exclusive: every flag in the group is cleared, then
                        // only the tapped position is set, so tapping position 2 of three options
                        // leaves false, false, true.
                        for (int i = 0; i < item.getSpecList().size(); i++) {
                            item.getSpecList().get(i).setIsSelected(false);
                        }
                        item.getSpecList().get(position).setIsSelected(true);
                        for (int i = 0; i < item.getSpecList().size(); i++) {
                            // Restyles the existing tag views in place instead of rebinding. Each
                            // child of the flow layout is treated as a ViewGroup whose first child
                            // is the TextView returned by getView, one child per spec.
                            TextView tag = (TextView) ((ViewGroup) holder.flowlayout_guige.getChildAt(i)).getChildAt(0);
                            if (item.getSpecList().get(i).isIsSelected()) {
                                tag.setBackgroundResource(R.drawable.shape_tet_guige_yellow_4);
                                tag.setTextColor(Color.parseColor("#ffffff"));
                            } else {
                                tag.setBackgroundResource(R.drawable.shape_tet_guige_f5_4);
                                tag.setTextColor(Color.parseColor("#333333"));
                            }
                        }
                        if (onSelectSpec != null) {
                            // The int SpecId is sent as text. getAdapterPosition gives the row's
                            // current position, which is RecyclerView.NO_POSITION (-1) while the
                            // row is being removed.
                            onSelectSpec.setOnSpec("" + item.getSpecList().get(position).getSpecId(), holder.getAdapterPosition());
                        }
                    }
                });

                return HIStv;
            }
        });
        // The flow layout's own selection callback does nothing; selection is handled entirely by
        // the per-tag click listeners above.
        holder.flowlayout_guige.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });

    }


    public void setOnSelectSpec(OnSelectSpec onSelectSpec) {
        this.onSelectSpec = onSelectSpec;
    }

    /**
     * Called after a tap: specId is the chosen option's SpecId as a string, and pos is the adapter
     * position of the group row.
     */
    public interface OnSelectSpec {
        void setOnSpec(String specId, int pos);
    }
}
