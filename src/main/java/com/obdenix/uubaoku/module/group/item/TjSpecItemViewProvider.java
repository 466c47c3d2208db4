/*
 * Binds one spec group (a SpecItem.SKUSpecBean) to a RecyclerView row through the MultiType
 * ItemViewBinder base: the row shows the group's name and a TagFlowLayout with one tag per spec.
 * onCreateViewHolder inflates item_spec. onBindViewHolder copies the spec names into mStringList,
 * builds a new TagAdapter over that list, and colours each tag from the spec's own selected flag.
 * A tag click reports the spec id, the row's adapter position, the group name and the spec type to
 * the OnSelectSpec listener given through setOnSelectSpec. The binder itself only reads the
 * selected flags, so the caller must update the data and rebind for the colours to change.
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
import java.util.Set;

import me.drakeet.multitype.ItemViewBinder;

public class TjSpecItemViewProvider extends ItemViewBinder<SpecItem.SKUSpecBean, TjSpecItemViewProvider.ViewHolder> {
    /**
     * One list for the whole binder, shared by every row it binds. Each bind clears it and refills
     * it with the current item's names.
     */
    private ArrayList<String> mStringList = new ArrayList<>();
    /**
     * May stay null. The click handler checks for null, so taps do nothing until a listener is
     * set.
     */
    public OnSelectSpec onSelectSpec;

    public void setOnSelectSpec(OnSelectSpec onSelectSpec) {
        this.onSelectSpec = onSelectSpec;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_spec, parent, false);
        return new ViewHolder(root);
    }


    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final SpecItem.SKUSpecBean item) {

        holder.proName.setText(item.getProName());
        // Clearing first stops names from a previously bound row from being shown with this row's
        // specs.
        mStringList.clear();
        for (int i = 0; i < item.getSpecList().size(); i++) {
            // Display text only: "A%B" becomes "A-B". The id sent on click still comes from the
            // spec list itself, not from this text.
            mStringList.add(item.getSpecList().get(i).getSpecName().replace("%", "-"));
        }

        final LayoutInflater mInflater1 = LayoutInflater.from(holder.itemView.getContext());
        holder.flowlayout_guige.setAdapter(new TagAdapter<String>(mStringList) {

            @Override
            public View getView(FlowLayout parent, final int position, String o) {
                TextView tv = (TextView) mInflater1.inflate(R.layout.item_tet_guige_f5, holder.flowlayout_guige, false);
                tv.setText(o);
                // Highlight comes from the data's isIsSelected flag at that position, not from
                // TagFlowLayout's own selection state. A spec marked selected uses the yellow
                // shape, and any other spec the grey one.
                if (item.getSpecList().get(position).isIsSelected()) {
                    tv.setBackgroundResource(R.drawable.shape_tet_guige_yellow_4);
                } else {
                    tv.setBackgroundResource(R.drawable.shape_tet_guige_f5_4);
                }
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onSelectSpec != null) {
                            // Re-checks the list and the index at tap time, because the item's
                            // spec list may have been changed after the tag was drawn.
                            if (item.getSpecList() != null && position < item.getSpecList().size()) {
                                // The spec id is turned into text by "" + concatenation.
                                // getAdapterPosition is read at click time, so it reflects the
                                // row's current place and can be RecyclerView.NO_POSITION (-1) if
                                // the row is no longer attached.
                                onSelectSpec.setOnSpec("" + item.getSpecList().get(position).getSpecId(), holder
                                        .getAdapterPosition(), item.getProName(),
                                        item.getSpecList().get(position)
                                                .getSpecType());
                            }

                        }
                    }
                });
                return tv;
            }
        });
        // Selection events from the flow layout are received and ignored. Choices reach the caller
        // only through the per-tag click listener above.
        holder.flowlayout_guige.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });

    }


    /**
     * Arguments arrive in the order spec id, row position, group name (getProName) and spec type
     * (getSpecType). Implementations should not read them by parameter name alone.
     */
    public interface OnSelectSpec {
        void setOnSpec(String specid, int position, String SpecTitle, String SpecParentID);
    }


    /**
     * Fields are filled by the generated binding called from ButterKnife.bind in the constructor,
     * so they are set before any onBindViewHolder call.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_proName)
        TextView proName;
        @BindView(R.id.radio)
        RadioGroup radioGroup;
        @BindView(R.id.flowlayout_guige)
        TagFlowLayout flowlayout_guige;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
