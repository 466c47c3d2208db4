/*
 * Renders one MyBqListItem.ListBean as a row of an ItemViewBinder-driven list. It fills text and
 * the goods image, counts down to EndDate, and chooses which views show from TeamBuyStatus, the
 * places left and the time left. ViewHolder fields are filled by ButterKnife when the holder is
 * built, and onBindViewHolder then writes every row value into them. Row taps open one of two
 * detail activities with the row's IDs. A tap on tuan_request_ct passes the JoinID to a ShareGroup
 * callback that the owner sets.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.group.activity.BaoQiangJieXiaoDetailActivity;
import com.obdenix.uubaoku.module.group.activity.BqGroupDetailActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

/**
 * One instance serves every row, so its fields hold only the values of the row bound last.
 */
public class MyBqListItemViewProvider extends ItemViewBinder<MyBqListItem.ListBean, MyBqListItemViewProvider.ViewHolder> {

    /**
     * Places left for the row being bound. It is rewritten at the start of each bind's status
     * logic, before it is read.
     */
    private int num;
    /**
     * Milliseconds until EndDate for the row being bound. It is set on both the success and the
     * failure path before the status branches read it.
     */
    private long groupTime;

    @Override
    @NonNull
    protected MyBqListItemViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false lets the row take the parent's layout params,
        // while RecyclerView itself adds the view.
        View view = inflater.inflate(R.layout.item_my_bqlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final MyBqListItem.ListBean item) {
        holder.order_num.setText("订单号 "+item.getOrderNO());
        holder.goods_name.setText(item.getGoodsName());
        holder.goods_title.setText(item.getSpecName());
        holder.tuan_user_name.setText(item.getTeamBuyLeader());
        holder.goods_sprice.setText("¥"+item.getOrderAmount());
        // With a null URL the image is cleared, so a reused row does not keep the image from the
        // row it showed before.
        if (item.getImageUrl()!=null)
            Glide.with(holder.itemView.getContext()).load(item.getImageUrl()).into(holder.img_goods);
        else
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.img_goods);


        // Parsed in the device's default time zone; EndDate must follow this exact pattern.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {

            Date endTime = formatter.parse(item.getEndDate());

            Date currentTime = new Date(System.currentTimeMillis());

            // Milliseconds left: an end 90 seconds after now gives 90000, and an end already
            // passed gives a negative value. If parsing fails groupTime is reset to 0 and the
            // countdown is stopped.
            groupTime = endTime.getTime() - currentTime.getTime();
            // The countdown duration is the groupTime just computed; a past end date gives a value
            // of zero or less.
            holder.countdown_time.start(groupTime);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            groupTime = 0;
            holder.countdown_time.stop();
            holder.countdown_time.updateShow(0);
        }



        //剩余参团人数
         num = item.getTotalNum() - item.getEnjoinNum();

        //拼团中
        if (item.getTeamBuyStatus().equals("1") && num > 0){
            //开奖状态
            holder.tuan_prize.setVisibility(View.VISIBLE);
            // Runs when TeamBuyStatus is "1" and places remain. Places are TotalNum minus
            // EnjoinNum, so 5 and 3 give num 2, and order_cha_num shows "2". A status "1" group
            // with num 0 falls to the next branch instead. When num is negative, none of the three
            // branches runs.
            holder.tuan_prize.setText("拼团中");
            holder.tuan_num.setText("活动结束时分配");
            holder.img_tuan_start.setVisibility(View.INVISIBLE);
            holder.lin_cha_num.setVisibility(View.VISIBLE);
            holder.lin_lucky_num.setVisibility(View.GONE);//获奖号码
            holder.tuan_start.setVisibility(View.GONE);
            holder.order_cha_num.setText(""+num);//差几人
            holder.lin_time.setVisibility(View.VISIBLE);//时间
            holder.tuan_request_ct.setVisibility(View.VISIBLE);//邀请参团
            holder.tuan_lucky_detail.setVisibility(View.GONE);//开奖详情
        }else if (num == 0){//参团人数已满

            // Positive groupTime means EndDate is still ahead. A failed parse sets groupTime to 0,
            // which leads to the drawn-result branch.
            if (groupTime>0){//未开奖

                holder.lin_cha_num.setVisibility(View.GONE);
                holder.img_tuan_start.setVisibility(View.INVISIBLE);
                holder.lin_time.setVisibility(View.VISIBLE);//时间
                holder.tuan_request_ct.setVisibility(View.GONE);//邀请参团
                holder.tuan_lucky_detail.setVisibility(View.GONE);//开奖详情

                holder.tuan_start.setVisibility(View.VISIBLE);
                holder.tuan_start.setText("人数已满");//参团人数已满
                holder.tuan_num.setText("活动结束时分配");
                holder.lin_lucky_num.setVisibility(View.GONE);//获奖号码
                holder.tuan_prize.setVisibility(View.VISIBLE);//开奖状态
                holder.tuan_prize.setText("已成团");
            }else {//已开奖

                // Picks the icon and the tuan_prize text from the first-prize flag; in the
                // non-winning case tuan_prize is hidden.
                if (item.isIsFirstPrize()) {
                    holder.img_tuan_start.setVisibility(View.VISIBLE);
                    holder.tuan_prize.setVisibility(View.VISIBLE);//开奖状态
                    holder.tuan_prize.setText("一等奖,已退款并送优点");
                    Glide.with(holder.itemView.getContext()).load(R.drawable.ic_tuan_success).into(holder.img_tuan_start);
                } else {
                    holder.img_tuan_start.setVisibility(View.VISIBLE);
                    holder.tuan_prize.setVisibility(View.GONE);//开奖状态
                    Glide.with(holder.itemView.getContext()).load(R.drawable.ic_tuan_fail).into(holder.img_tuan_start);
                }
                holder.lin_time.setVisibility(View.GONE);
                holder.tuan_request_ct.setVisibility(View.GONE);//邀请参团
                holder.tuan_lucky_detail.setVisibility(View.VISIBLE);//开奖详情

                // Concatenating with "" turns a null EnjoinLuckyNum into the text "null" rather
                // than throwing.
                holder.tuan_num.setText(""+item.getEnjoinLuckyNum());//参团号码
                holder.lin_cha_num.setVisibility(View.GONE);//差几人

                holder.tuan_start.setVisibility(View.VISIBLE);
                holder.tuan_start.setText("人数已满");//参团人数已满
                holder.lin_lucky_num.setVisibility(View.VISIBLE);//获奖号码
                holder.tuan_lucky_num.setText(item.getFirstPrizeLuckyNum());//获奖号码

            }
        }else if (num>0){//未成团
            // Runs when places remain and TeamBuyStatus is not "1". It shows the refund state, the
            // count still missing, and FirstPrizeLuckyNum.
            holder.lin_lucky_num.setVisibility(View.VISIBLE);
            holder.img_tuan_start.setVisibility(View.VISIBLE);
            holder.lin_time.setVisibility(View.GONE);//时间
            holder.tuan_request_ct.setVisibility(View.GONE);//邀请参团
            holder.tuan_lucky_detail.setVisibility(View.VISIBLE);//开奖详情
            holder.tuan_prize.setVisibility(View.VISIBLE);//开奖状态
            holder.tuan_prize.setText("退款成功");
            holder.tuan_num.setText("未成团");
            holder.tuan_start.setVisibility(View.GONE);
            holder.lin_cha_num.setVisibility(View.VISIBLE);//差几人
            holder.order_cha_num.setText(""+num);
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_tuan_no).into(holder.img_tuan_start);
            //获奖号码
            holder.tuan_lucky_num.setText(item.getFirstPrizeLuckyNum());


        }
            //已成团，等待开奖
            if (item.getTeamBuyStatus().equals("2") && num == 0){
                // Runs after the chain above, so for status "2" with num 0 it overrides whichever
                // num == 0 sub-branch ran, including the drawn-result one when groupTime is not
                // positive.
                holder.lin_cha_num.setVisibility(View.GONE);
                holder.img_tuan_start.setVisibility(View.INVISIBLE);
                holder.lin_time.setVisibility(View.VISIBLE);//时间
                holder.tuan_request_ct.setVisibility(View.GONE);//邀请参团
                holder.tuan_lucky_detail.setVisibility(View.GONE);//开奖详情

                holder.tuan_start.setVisibility(View.VISIBLE);
                holder.tuan_start.setText("人数已满");//参团人数已满
                holder.tuan_num.setText(""+item.getEnjoinLuckyNum());
                holder.lin_lucky_num.setVisibility(View.GONE);//获奖号码
                holder.tuan_prize.setVisibility(View.VISIBLE);//开奖状态
                holder.tuan_prize.setText("已成团，等待开奖");

            }


        // Listeners are replaced on every bind and capture the final item parameter, so a reused
        // holder always acts on the row it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(), BqGroupDetailActivity.class);
                // The detail activity receives the row's JoinID and TeamID under the keys "joinId"
                // and "teamId".
                intent.putExtra("joinId",item.getJoinID());
                intent.putExtra("teamId",item.getTeamID());
                holder.itemView.getContext().startActivity(intent);
            }
        });

        holder.tuan_request_ct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked at tap time, so the callback can be set after rows are bound; while it
                // is null, the tap does nothing.
                if (shareGroup != null){
                    shareGroup.onShareItem(item.getJoinID());
                }
            }
        });

        holder.tuan_lucky_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen gets only the TeamID, under the key "teamId".
                Intent intent = new Intent(holder.itemView.getContext(), BaoQiangJieXiaoDetailActivity.class);
                intent.putExtra("teamId",item.getTeamID());
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Its view fields are package-private and non-final so the generated binding class can assign
     * and clear them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_tuan)
        ImageView img_tuan;
        @BindView(R.id.img_tuan_start)
        ImageView img_tuan_start;
        @BindView(R.id.order_num)
        TextView order_num;
        @BindView(R.id.tuan_prize)
        TextView tuan_prize;
        @BindView(R.id.img_goods)
        SquareImageView img_goods;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_title)
        TextView goods_title;
        @BindView(R.id.tuan_user_name)
        TextView tuan_user_name;
        @BindView(R.id.tuan_start)
        TextView tuan_start;
        @BindView(R.id.tuan_num)
        TextView tuan_num;
        @BindView(R.id.tuan_lucky_num)
        TextView tuan_lucky_num;
        @BindView(R.id.goods_sprice)
        TextView goods_sprice;
        @BindView(R.id.tuan_lucky_detail)
        TextView tuan_lucky_detail;
        @BindView(R.id.lin_time)
        LinearLayout lin_time;
        @BindView(R.id.countdown_time)
        CountdownView countdown_time;
        @BindView(R.id.tuan_request_ct)
        TextView tuan_request_ct;
        @BindView(R.id.lin_lucky_num)
        LinearLayout lin_lucky_num;
        @BindView(R.id.lin_cha_num)
        LinearLayout lin_cha_num;
        @BindView(R.id.order_cha_num)
        TextView order_cha_num;
        @BindView(R.id.tv4)
        TextView tv4;
        public ViewHolder(View itemView) {
            super(itemView);
            // Must run before any field is read; it fills every @BindView field or throws if the
            // layout lacks one.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Public and also settable through setShareGroup; the tuan_request_ct listener reads it when
     * the view is tapped.
     */
    public ShareGroup shareGroup;


    /**
     * Receives the JoinID of the row whose tuan_request_ct was tapped.
     */
    public interface ShareGroup{
        void onShareItem(String joinId);
    }

    public void setShareGroup(ShareGroup shareGroup){
        this.shareGroup = shareGroup;
    }

}
