/*
 * Renders one spec group in a multitype list: a row inflated from item_spec shows the group name
 * and a radio group holding one button per option. Each bind rebuilds the buttons from the bound
 * data, so a recycled row keeps nothing from its previous item. A checked-change listener on each
 * button swaps its background between the gray and red stroke drawables.
 */
package com.obdenix.uubaoku.module.group.item;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;

import me.drakeet.multitype.ItemViewBinder;

public class SpecItemViewProvider extends ItemViewBinder<SpecItem.SKUSpecBean, SpecItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_spec, parent, false);
        return new ViewHolder(root);

    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull SpecItem.SKUSpecBean spec) {
        holder.proName.setText(spec.getProName());
        //不使用RadioGroup的check属性
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置每个按钮的间隔，比如10px.
        params.setMargins(10, 0, 0, 0);
        // Clears the buttons left by an earlier bind of this recycled holder; without this,
        // buttons from several items would pile up in one group. An empty spec list leaves the
        // group empty.
        holder.radioGroup.removeAllViews();
        for (SpecItem.SKUSpecBean.SpecListBean specListBean : spec.getSpecList()) {
            RadioButton radioButton = new RadioButton(holder.itemView.getContext());
            radioButton.setButtonDrawable(null);
            radioButton.setTextSize(10);
            radioButton.setChecked(false);
            radioButton.setBackgroundResource(R.drawable.bg_stroke_gray_radio);
            radioButton.setText(specListBean.getSpecName());
            // Every button reuses the same params object, so each one gets wrap-content size and a
            // 10px left margin.
            holder.radioGroup.addView(radioButton, params);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            if (radioButton.isChecked()) {
                radioButton.setBackgroundResource(R.drawable.bg_stroke_red_radio);
            } else {
                radioButton.setBackgroundResource(R.drawable.bg_stroke_gray_radio);
            }
            // The listener is attached after the first background is set, so it only reacts to
            // later check changes.
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    buttonView.setBackgroundResource(isChecked ? R.drawable.bg_stroke_red_radio : R.drawable.bg_stroke_gray_radio);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_proName)
        TextView proName;
        @BindView(R.id.radio)
        RadioGroup radioGroup;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
