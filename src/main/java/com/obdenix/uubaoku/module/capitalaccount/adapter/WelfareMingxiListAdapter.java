/*
 * Binds welfare records to rows with a month header, a date and an amount prefixed with "+". The
 * header shows only on a row whose month differs from the row before it. That choice is cached on
 * the item itself in isVisition, so later binds of the same item reuse it.
 */
package com.obdenix.uubaoku.module.capitalaccount.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.capitalaccount.model.WelfareMingxiBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class WelfareMingxiListAdapter extends RecyclerView.Adapter<WelfareMingxiListAdapter.WelfareMingxiViewHolder>{

    private Context context;
    /**
     * Held by reference. The adapter also writes the isVisition flag into these items, so that
     * flag lives with the data rather than the views.
     */
    private List<WelfareMingxiBean.ListBeanX.ListBean> items;
    /**
     * Holds the month label of the row bound last; it is the header text.
     */
    private String lastMonth;

    public WelfareMingxiListAdapter(Context context, List<WelfareMingxiBean.ListBeanX.ListBean> items){
        this.context=context;
        this.items=items;
        // Starts empty until the first row is bound.
        lastMonth="";
    }

    @Override
    public WelfareMingxiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }
    public WelfareMingxiViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View root= LayoutInflater.from(context).inflate(R.layout.item_recwelfare_mingxi,parent,false);
        WelfareMingxiViewHolder holder=new WelfareMingxiViewHolder(root);
        return holder;
    }
    @Override
    public void onBindViewHolder(WelfareMingxiViewHolder holder, int position) {
        bindItem(holder,position);
    }
    public void bindItem(WelfareMingxiViewHolder holder, int position) {

        if(holder==null){
            return ;
        }

        // For example, months 3, 3, 2 at positions 0 to 2 give flags 1, -1, 1, so the header shows
        // above rows 0 and 2 only.
        WelfareMingxiBean.ListBeanX.ListBean item = items.get(position);
        // isVisition 0 means not yet decided. The choice is made once, on the item's first bind,
        // against the item before it in the list. Later binds reuse the stored value, so scrolling back
        // does not recompute it against a different neighbour.
        if (item.isVisition==0){
            //1显示 -1隐藏
            if (position>0 && items.get(position-1).getMonth()==item.getMonth()){
                item.isVisition=-1;
            }else{
                item.isVisition=1;
            }
        }
        // The month text is set even on rows whose header is hidden, so a recycled view never
        // carries a stale label when it is later shown.
        lastMonth=item.getMonth()+"月";
        holder.monthView.setText(lastMonth);
        if (item.isVisition==1){
            holder.monthLayout.setVisibility(View.VISIBLE);
        }else if(item.isVisition==-1){
            holder.monthLayout.setVisibility(View.GONE);
        }

        // A new formatter is built on each bind; only the date part of createTime is shown.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        holder.dateView.setText(simpleDateFormat.format(item.getCreateTime()));
        // The amount always gets a leading "+", e.g. 3.5 shows as "+3.5".
        holder.moneyView.setText("+"+item.getFuLiJin());
    }
    @Override
    public int getItemCount() {
        return items==null? 0 : items.size();
    }


    public class WelfareMingxiViewHolder extends RecyclerView.ViewHolder{
        public TextView monthView; public TextView dateView; public TextView moneyView;
        private LinearLayout monthLayout;
        public WelfareMingxiViewHolder(View itemView) {
            super(itemView);

            monthLayout= (LinearLayout) itemView.findViewById(R.id.lay_month);
            monthView= (TextView) itemView.findViewById(R.id.tet_month);
            dateView= (TextView) itemView.findViewById(R.id.tet_time);
            moneyView= (TextView) itemView.findViewById(R.id.tet_money);

        }
    }

}
