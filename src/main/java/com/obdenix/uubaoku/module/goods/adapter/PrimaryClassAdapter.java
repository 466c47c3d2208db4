/*
 * Lists primary categories for a BaseAdapter-backed list with one selectable entry. selectPosition
 * moves the checked flag from the previously selected Class to the chosen one. getView then draws
 * a checked entry with the highlight text color, a light gray background and a visible check view.
 * setClasses keeps the caller's list itself rather than a copy.
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.Class;

import java.util.ArrayList;
import java.util.List;

public class PrimaryClassAdapter extends BaseAdapter {


    private Context context;
    private List<Class> classes;
    /**
     * The Class whose checked flag is currently set. It is null until the first selectPosition.
     */
    Class selectedClass;

    public PrimaryClassAdapter(Context context) {
       this.context = context;
        classes = new ArrayList<>();
    }

    /**
     * Clears the old flag before setting the new one, so at most one entry selected through this
     * method is checked. position must be a valid index into classes.
     */
    public void selectPosition(int position){
        if (selectedClass != null){
            selectedClass.checked = false;
        }
        selectedClass = classes.get(position);
        selectedClass.checked = true;
    }

    public void setClasses(List<Class> classes) {
        this.classes = classes;
    }
    @Override
    public int getCount() {
        return classes.size();
    }

    @Override
    public Object getItem(int i) {
        return classes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row IDs are the ClassId of each entry.
        return classes.get(i).ClassId;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;

        // A new row inflates the layout and stores its holder in the tag. A reused row reads the
        // holder back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shop_class_primary, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        Class bean = classes.get(i);

        viewHolder.nameTv.setText(bean.ClassName);
        // Both branches set visibility, text color and background, so a reused row never keeps the
        // look of the entry it showed before.
        if (bean.checked){
            viewHolder.checkView.setVisibility(View.VISIBLE);
            viewHolder.nameTv.setTextColor(context.getResources().getColor(R.color.yellow_new));
            viewHolder.nameTv.setBackgroundColor(Color.parseColor("#f5f5f5"));
        } else {
            viewHolder.nameTv.setTextColor(context.getResources().getColor(R.color.tv_black));
            viewHolder.nameTv.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.checkView.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated
     * PrimaryClassAdapter$ViewHolder_ViewBinding.
     */
    static
    class ViewHolder {
        @BindView(R.id.checkView)
        View checkView;
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.itemView)
        RelativeLayout itemView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
