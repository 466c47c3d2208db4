/*
 * Lists referral records, each with an avatar, a masked phone number, a goods name, a share date
 * and a commission amount. bindHolder fills each row from its record and stores the position as
 * the row tag. onClick hands that position to clickListener.
 */
package com.obdenix.uubaoku.module.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.newmain.model.TuiguangMingxiBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class TuiguangMingxiAdapter extends RecyclerView.Adapter<TuiguangMingxiAdapter.TuiguangViewHolder> implements View.OnClickListener {
    private Context context;
    private List<TuiguangMingxiBean.ListBean> items;

    /**
     * While it is null, onClick ignores row clicks.
     */
    private TuiguangItemClickListener clickListener = null;

    public TuiguangMingxiAdapter(Context context, List<TuiguangMingxiBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        // The cast unboxes the Integer position stored in the tag by bindHolder.
        if (null != clickListener)
            clickListener.onItemClick(v, (int) (v.getTag()));
    }

    @Override
    public TuiguangViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TuiguangViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == items ? 0 : items.size();
    }

    public class TuiguangViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView avatarImage;
        private TextView phoneText;
        private TextView goodsNameText;
        private TextView timeText;
        private TextView moneyText;

        public TuiguangViewHolder(View itemView) {
            super(itemView);
            avatarImage = (CircleImageView) itemView.findViewById(R.id.img_user);
            phoneText = (TextView) itemView.findViewById(R.id.tet_phone);
            goodsNameText = (TextView) itemView.findViewById(R.id.tet_goodsNmae);
            timeText = (TextView) itemView.findViewById(R.id.tet_goodsTime);
            moneyText = (TextView) itemView.findViewById(R.id.tet_money);
        }
    }

    public TuiguangViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tuiguang_mingxi, parent, false);
        TuiguangViewHolder viewHolder = new TuiguangViewHolder(view);

        //将创建的View注册点击事件
        view.setOnClickListener(this);

        return viewHolder;
    }

    public void bindHolder(TuiguangViewHolder holder, int position) {
        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);

        // The next line keeps the first three characters and those at indexes 7 to 10, with "****"
        // in between. So "12345678901" shows "123****8901". The mobile string needs at least 11
        // characters, or substring throws.
        Glide.with(context).load(items.get(position).getFaceImage()).into(holder.avatarImage);
        // 手机号中间四位隐藏
        holder.phoneText.setText(items.get(position).getMobile().substring(0, 3) + "****" + items.get(position).getMobile().substring(7, 11));
        holder.goodsNameText.setText("商品名称：" + items.get(position).getGoodsName());
        // Dates use dots, in the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        holder.timeText.setText("分享时间：" + sdf.format(items.get(position).getCreateTime()));
        // Plain string conversion; no sign or unit is added.
        holder.moneyText.setText(items.get(position).getCompensationPrice() + "");
    }

    // 创建一个回调接口
    public interface TuiguangItemClickListener {
        void onItemClick(View v, int position);
    }
}
