/*
 * Shows one row per MyShareBeesBean.ListBean with an avatar, an optional level icon, a shortened
 * nickname, level and user-type text, a share time, a spread count and up to three badge labels
 * chosen by getBeeType. Images load through the config from GlobalConfigHolder.INSTANCE, and the
 * avatar is loaded with radius 10. onCreateViewHolder only inflates a row; bindItem attaches a new
 * click handler on each bind, which passes the bound position to the OnItemClickListener given to
 * setListener. Every beeType branch sets the visibility of all three badge views, so a recycled
 * row never keeps an old badge.
 */
package com.obdenix.uubaoku.module.capitalaccount.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.loader.GlobalConfigHolder;
import com.obdenix.uubaoku.module.my.model.MyShareBeesBean;

import java.util.List;

public class MyShareBeesAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Checked for null when a row is clicked, so it can be set after rows are bound.
     */
    private OnItemClickListener listener ;
    private List<MyShareBeesBean.ListBean> dataList;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public MyShareBeesAdapter(Context context, List<MyShareBeesBean.ListBean> dataList){
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((MyShareBeeViewHolder) viewHolder, i);
    }



    public MyShareBeeViewHolder createItemHolder(ViewGroup viewGroup, int i){

        View view = LayoutInflater.from(context).inflate(R.layout.item_mybee_rec,viewGroup,false);

        return new MyShareBeeViewHolder(view);
    }

    public void bindItem(MyShareBeeViewHolder viewHolder, int i){
        if (viewHolder!=null){
            // Captures i, the position at bind time; if rows move without a rebind, the handler
            // still reports that old index.
            viewHolder.itemView.setOnClickListener(v -> { if (listener != null) listener.onItemClick(v, i); });
            // Loaded on every bind, replacing whatever the recycled view showed.
            GlobalConfigHolder.INSTANCE.getGlobalConfig(context).load(dataList.get(i).getFaceImg()).radius(10).into(viewHolder.avatarImage);
            // Hidden when the icon URL is null or empty, so a recycled row does not show an
            // earlier row's icon.
            if(!TextUtils.isEmpty(dataList.get(i).getDegreeNameIcon())){
                viewHolder.levelImage.setVisibility(View.VISIBLE);
                GlobalConfigHolder.INSTANCE.getGlobalConfig(context).load(dataList.get(i).getDegreeNameIcon()).into(viewHolder.levelImage);
            }else {
                viewHolder.levelImage.setVisibility(View.GONE);
            }

            // Names longer than 11 characters are cut to their first 11 plus "..."; a 15-character
            // name shows 11 characters and the dots. getNickName must not return null here.
            if (dataList.get(i).getNickName().length()>11){
                viewHolder.nameText.setText(dataList.get(i).getNickName().substring(0,11)+"...");
            }else {
                viewHolder.nameText.setText(dataList.get(i).getNickName());
            }

            // Degree name and user type, joined by two spaces.
            viewHolder.levelText.setText(dataList.get(i).getDegreeName()+"  "+dataList.get(i).getUserType());
            viewHolder.timeText.setText(dataList.get(i).getShareTime());
            // The default label; only the beeType 5 branch replaces it.
            viewHolder.typeText.setText("小蜜蜂");
            // Joining with "" turns the count into a String; an int passed to setText would be
            // read as a resource id.
            viewHolder.spreadNumText.setText(""+dataList.get(i).getSpreadNum());

            // beeType 2 shows only badge 1, 3 shows only badge 2, 4 shows badges 1 and 2, and 5
            // shows only badge 3 with the degree name. Any other value hides all three.
            if (dataList.get(i).getBeeType()==2){
                viewHolder.beeTypeText1.setVisibility(View.VISIBLE);
                viewHolder.beeTypeText2.setVisibility(View.GONE);
                viewHolder.beeTypeText3.setVisibility(View.GONE);
                viewHolder.beeTypeText1.setText("大V蜂");
            }else if(dataList.get(i).getBeeType()==3){
                viewHolder.beeTypeText1.setVisibility(View.GONE);
                viewHolder.beeTypeText2.setVisibility(View.VISIBLE);
                viewHolder.beeTypeText3.setVisibility(View.GONE);
                viewHolder.beeTypeText2.setText("秀商");
            }else if(dataList.get(i).getBeeType()==4){
                viewHolder.beeTypeText1.setVisibility(View.VISIBLE);
                viewHolder.beeTypeText2.setVisibility(View.VISIBLE);
                viewHolder.beeTypeText3.setVisibility(View.GONE);
                viewHolder.beeTypeText1.setText("大V蜂");
                viewHolder.beeTypeText2.setText("秀商");
            }else if(dataList.get(i).getBeeType()==5){//发展的会员
                viewHolder.beeTypeText1.setVisibility(View.GONE);
                viewHolder.beeTypeText2.setVisibility(View.GONE);
                viewHolder.beeTypeText3.setVisibility(View.VISIBLE);
                viewHolder.spreadNumText.setText(""+dataList.get(i).getSpreadNum());
                viewHolder.beeTypeText3.setText(dataList.get(i).getDegreeName());
                // The only branch that changes the type label from its default.
                viewHolder.typeText.setText("会员");
            }else {
                viewHolder.beeTypeText1.setVisibility(View.GONE);
                viewHolder.beeTypeText2.setVisibility(View.GONE);
                viewHolder.beeTypeText3.setVisibility(View.GONE);
            }


        }
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * Finds each child view once, when the row is created.
     */
    public class MyShareBeeViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarImage;
        private ImageView levelImage;
        private TextView nameText;
        private TextView levelText;
        private TextView timeText;
        private TextView beeTypeText1;
        private TextView beeTypeText2;
        private TextView spreadNumText;
        private TextView beeTypeText3;
        private TextView typeText;


        public MyShareBeeViewHolder(View itemView){
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.iv_avatar);
            levelImage = (ImageView) itemView.findViewById(R.id.img_dengji);
            nameText = (TextView) itemView.findViewById(R.id.tet_userName);
            levelText = (TextView) itemView.findViewById(R.id.tet_dengjiName);
            timeText = (TextView) itemView.findViewById(R.id.tet_time);

            beeTypeText1 = (TextView) itemView.findViewById(R.id.tet_beetype);
            beeTypeText2 = (TextView) itemView.findViewById(R.id.tet_beetype1);
            spreadNumText = (TextView) itemView.findViewById(R.id.tet_beenum);
            beeTypeText3 = (TextView) itemView.findViewById(R.id.tet_beetype2);
            typeText = (TextView) itemView.findViewById(R.id.tet_type);

        }

    }
}
