/*
 * Lists second-level classes, each row showing the class name above a nested grid of its children
 * served by a ThirdClassAdapter. This adapter registers itself as the listener of every nested
 * adapter. A tap on any child therefore reaches onClassSelected here and is passed on to the
 * outside listener with the child's id and name.
 */
package com.obdenix.uubaoku.module.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.model.uu.Class;
import com.obdenix.uubaoku.module.base.view.InnerGridView;

import java.util.ArrayList;
import java.util.List;

public class SecondClassAdapter extends BaseAdapter implements ThirdClassAdapter.OnClassSelectedListener {

    private List<Class> classes;
    private Context context;
    /**
     * Reassigned on every getView, so it refers only to the grid adapter of the row bound last.
     */
    private ThirdClassAdapter thirdAdapter;
    public interface OnClassSelectedListener{
        void onClassSelected(long classId,String className);
    }

    public OnClassSelectedListener listener;
    public SecondClassAdapter(Context context) {
        this.context = context;
        classes=new ArrayList<>();
    }

    /**
     * Replaces the list without notifying, so the caller has to refresh the view after calling
     * this.
     */
    public void setClasses(List<Class> classes) {
        this.classes = classes;
    }

    @Override
    public int getCount() {
        return classes.size();
    }

    @Override
    public Object getItem(int position) {
        return classes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The class id doubles as the row id.
        return classes.get(position).ClassId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView==null){
            // Rows are inflated once and then reused through the tag that holds their ViewHolder.
            convertView= LayoutInflater.from(context).inflate(R.layout.item_shop_class_second,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }
        Class item = classes.get(position);
        holder.nameTv.setText(item.ClassName);
        // A new nested adapter is built on every bind because a reused row may now show a
        // different class. A null children list becomes ThirdClassAdapter's single placeholder
        // cell.
        thirdAdapter=new  ThirdClassAdapter(context,item.ChildrenList);
        thirdAdapter.setListener(this);
        holder.childrenGv.setAdapter(thirdAdapter);
        return convertView;
    }



    @Override
    public void onClassSelected(long classId,String className) {
        // Without an outside listener the selection is dropped.
        if(listener!=null)listener.onClassSelected(classId, className);
    }

    public void setListener(OnClassSelectedListener listener) {
        this.listener = listener;
    }

    static class ViewHolder {
        @BindView(R.id.nameTv)
        TextView nameTv;
        @BindView(R.id.childrenGv)
        InnerGridView childrenGv;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
