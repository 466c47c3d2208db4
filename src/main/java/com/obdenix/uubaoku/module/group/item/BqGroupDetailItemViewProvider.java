/*
 * Binds one team-buy detail card: the recommended goods at the top, the team-buy goods with price
 * and saving, the team's status with a countdown or a result badge, a horizontal row of member
 * avatars padded with blank seats, and the action buttons. onBindViewHolder fills the views from a
 * BqGroupDetailItem and wires the click listeners. The join button either opens the spec page with
 * the constructor's team and price values or calls shareBao, which fetches invite data on an io
 * thread and opens a share page on the main thread. The can, num and mLasttime fields live on the
 * provider, so every card that one instance binds shares them.
 */
package com.obdenix.uubaoku.module.group.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.group.activity.BqGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.BqGroupSpecActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.group.model.BqYaoqingcantuanBean;
import com.obdenix.uubaoku.module.newmain.activity.YorFShareActivity;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BqGroupDetailItemViewProvider extends ItemViewBinder<BqGroupDetailItem, BqGroupDetailItemViewProvider.ViewHolder> {
    /**
     * True when the current user leads the team or is in its member list. The join listener reads
     * this field when it is clicked, not the value it had at bind time, to choose between sharing
     * and joining.
     */
    private boolean can = false;
    private String teamId;
    /**
     * Passed unchanged as extras when the join button opens the spec page; JoinId also keys the
     * invite request made in shareBao.
     */
    private String MemberPrice, BuyPrice, SKUID, JoinId;
    /**
     * Open seats: team size minus joined count. It is computed for status "2" and "0" and is 0
     * for other statuses.
     */
    private int num;
    /**
     * Time in ms of the last accepted click on but_qiang or butJoinGroup. Both listeners share it,
     * so a click on either one within 700 ms of the last accepted click on either is dropped.
     */
    private long mLasttime = 0;

    public BqGroupDetailItemViewProvider(String teamId, String MemberPrice, String BuyPrice, String SKUID, String JoinId) {
        this.teamId = teamId;
        this.MemberPrice = MemberPrice;
        this.BuyPrice = BuyPrice;
        this.SKUID = SKUID;
        this.JoinId = JoinId;

    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row its layout params without adding
        // it; the RecyclerView attaches the view itself.
        View root = inflater.inflate(R.layout.item_bq_group_detail_info, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final BqGroupDetailItem item) {
        // getRecomendGoods, getTeamBuyGoods and getTeamInfo are dereferenced without checks, so
        // the item must carry all three.
        holder.top_goods_name.setText(item.getRecomendGoods().getGoodsName());

        // A null image URL still goes through Glide, so goods_img does not keep the last picture.
        if (item.getTeamBuyGoods().getImgUrl() != null)
            Glide.with(holder.itemView.getContext()).load(item.getTeamBuyGoods().getImgUrl()).into(holder.goods_img);
        else
            Glide.with(holder.itemView.getContext()).load((String) null).into(holder.goods_img);
        // Html.fromHtml turns the font tag into a color span, so only the bracketed tag is orange
        // and the goods name keeps the view's own color.
        holder.goods_name.setText(Html.fromHtml("<font color='#FFA019'>" + "【爆抢团】" + "</font>" + item.getTeamBuyGoods().getGoodsName()));
        holder.goods_title.setText(item.getTeamBuyGoods().getGoodsTitle());
        // Example: TeamBuyNum 3 and SaleNum 120 show as "3人团 已团120件".
        holder.ct_num.setText(item.getTeamBuyGoods().getTeamBuyNum() + "人团 已团" + item.getTeamBuyGoods().getSaleNum() + "件");
        holder.ct_price.setText(item.getTeamBuyGoods().getTeamBuyPrice());
        DecimalFormat df = new DecimalFormat("#.00");
        // Both prices must parse as doubles, or parseDouble throws during bind. "#.00" always
        // prints two decimals and drops a zero integer part. Example: 59.9 minus 39.9 gives
        // 20.000000000000004 and prints "20.00", while a saving of 0.5 prints ".50".
        holder.sc_price.setText("拼团省" + df.format(Double.parseDouble(item.getTeamBuyGoods().getOriginalPrice()) - Double.parseDouble(item.getTeamBuyGoods().getTeamBuyPrice())) + "元");
        // Reset on every bind, so status "1" and any unknown status add no blank seats, even when
        // the previous card set num.
        num = 0;
        // getStatu is the receiver of equals, so a null status throws. Any status other than "1",
        // "2" or "0" leaves the buttons, title and badge as the recycled view had them.
        if (item.getTeamInfo().getStatu().equals("1")) {//拼团成功
            holder.butJoinGroup.setVisibility(View.GONE);
            holder.butLookGroup.setVisibility(View.VISIBLE);
            holder.lin_time.setVisibility(View.GONE);
            holder.tv_tuan_title.setText("团长说：感谢各位大侠鼎力相助，此团已组团成功!");
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_pt_success).into(holder.img_pt_type);
        } else if (item.getTeamInfo().getStatu().equals("2")) {//拼团失败
            holder.butJoinGroup.setVisibility(View.GONE);
            holder.butLookGroup.setVisibility(View.VISIBLE);
            holder.lin_time.setVisibility(View.GONE);
            holder.tv_tuan_title.setText("该团未能按时凑齐人数,拼团失败!");
            // Example: a team of 5 with 3 joined gives num 2, which later becomes two blank
            // avatars. Both counts are strings and must parse as ints.
            num = Integer.parseInt(item.getTeamInfo().getTeamBuyNum()) - Integer.parseInt(item.getTeamInfo().getHasJoinNum());
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_pt_fail).into(holder.img_pt_type);
        } else if (item.getTeamInfo().getStatu().equals("0")) {//拼团中
            holder.butJoinGroup.setVisibility(View.VISIBLE);
            holder.butLookGroup.setVisibility(View.GONE);
            holder.lin_time.setVisibility(View.VISIBLE);
            num = Integer.parseInt(item.getTeamInfo().getTeamBuyNum()) - Integer.parseInt(item.getTeamInfo().getHasJoinNum());
            holder.tv_tuan_title.setText("已有" + item.getTeamInfo().getHasJoinNum() + "人参团,还差" + num + "人拼团成功!");
            // The remaining time uses the item's own now rather than the device clock, so a wrong
            // phone clock does not shift the countdown. Example: end 10:30:00 and now 10:00:00
            // start the countdown at 1,800,000 ms.
            long time = item.getTeamInfo().getEndTime().getTime() - item.getTeamInfo().getNow().getTime();
            holder.countdown_time.start(time);
        }
        //判是否参过团
        if (item.getJoinUserList() != null && item.getJoinUserList().size()>0) {
            // Any single matching user id is enough to set can; no match leaves can as it was.
            for (int i = 0; i < item.getJoinUserList().size(); i++) {
                // getCurrentUserId() is the receiver of equals, so it must not be null here.
                if (App.getInstance().getCurrentUserId().equals(item.getJoinUserList().get(i).getUserId())) {
                    can = true;
                }
            }
        }
        // Appends num blank entries to a copy of the item's list, so unfilled seats show as
        // placeholder avatars after the real members.
        List<Object> users = new ArrayList<>();
        // A null member list leaves users empty, so no blank seats are added even when num is
        // positive.
        if (item.getJoinUserList() != null) {
            users.addAll(item.getJoinUserList());
            for (int i = 0; i < num; i++) {
                users.add(new BqGroupDetailItem.JoinUserListBean());
            }
        }

        // When users is empty, userList keeps whatever adapter an earlier bind gave it.
        if (users.size() > 0) {//参团用户的集合信息
            // A fresh adapter is built on every bind. A staggered grid with one span and
            // horizontal orientation lays the avatars out as a single scrolling row.
            MultiTypeAdapter adapter = new MultiTypeAdapter(users);
            adapter.register(BqGroupDetailItem.JoinUserListBean.class, new BqJoinUserListItemViewProvider());
            holder.userList.setAdapter(adapter);
            holder.userList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        }

        // A new listener replaces the old one on every bind, so the closure always refers to the
        // item now shown in this holder.
        holder.but_qiang.setOnClickListener(new View.OnClickListener() {
            Intent intent;

            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - mLasttime < 700)
                    return;
                mLasttime = System.currentTimeMillis();
                // Types "1" and "2" both open the plain goods detail with only the goods id. Any
                // type outside "1" to "4" makes the click do nothing, although it still updates
                // mLasttime.
                if (item.getRecomendGoods().getType().equals("1")) {
                    UUGoods good = new UUGoods();
                    good.GoodsId = item.getRecomendGoods().getGoodsId();
                    Navigator.openGoodsDetail(good);
                } else if (item.getRecomendGoods().getType().equals("2")) {
                    UUGoods good = new UUGoods();
                    good.GoodsId = item.getRecomendGoods().getGoodsId();
                    Navigator.openGoodsDetail(good);
                } else if (item.getRecomendGoods().getType().equals("3")) {
                    // The promotion id comes from the recommended goods, while the goods id, name,
                    // image, price and team size come from the team-buy goods.
                    intent = new Intent(holder.itemView.getContext(), TjGoodsDetailActivity.class);//推荐商品跳转
                    intent.putExtra("promotionId", item.getRecomendGoods().getPromotionId());
                    intent.putExtra("goodsId", item.getTeamBuyGoods().getGoodsId());
                    intent.putExtra("teamType", 1);
                    intent.putExtra("goodname", item.getTeamBuyGoods().getGoodsName());
                    intent.putExtra("ImageUrl", item.getTeamBuyGoods().getImgUrl());
                    intent.putExtra("TeamBuyPrice", item.getTeamBuyGoods().getTeamBuyPrice());
                    intent.putExtra("TeamBuyNum", item.getTeamBuyGoods().getTeamBuyNum());
                    holder.itemView.getContext().startActivity(intent);
                } else if (item.getRecomendGoods().getType().equals("4")) {
                    intent = new Intent(holder.itemView.getContext(), BqGoodsDetailActivity.class);//爆抢团跳转
                    intent.putExtra("teamId", item.getRecomendGoods().getTeamId());
                    intent.putExtra("goodname", item.getTeamBuyGoods().getGoodsName());
                    intent.putExtra("ImageUrl", item.getTeamBuyGoods().getImgUrl());
                    intent.putExtra("TeamBuyPrice", item.getTeamBuyGoods().getTeamBuyPrice());
                    holder.itemView.getContext().startActivity(intent);
                }
            }
        });

        // getTeamLeader is the receiver of equals, so a null leader id throws. The leader also
        // gets can set to true here, so the join button shares instead of joining.
        if (item.getTeamInfo().getTeamLeader().equals(App.getInstance().getCurrentUserId()) || can) {
            can = true;
            holder.butJoinGroup.setText("邀请好友参团");
        } else {
            holder.butJoinGroup.setText("一键参团");
        }

        holder.butJoinGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - mLasttime < 700)
                    return;
                mLasttime = System.currentTimeMillis();
                // can is read at click time, so a later bind that sets it to true also changes
                // what this card's button does.
                if (can) {
                    shareBao(holder.itemView.getContext());
                } else {
                    Intent intent = new Intent(holder.itemView.getContext(), BqGroupSpecActivity.class);
                    intent.putExtra("goodsId", item.getTeamBuyGoods().getGoodsId());
                    intent.putExtra("teamId", teamId);
                    // teamType goes in as the String "3", so the spec page must read it with
                    // getStringExtra.
                    intent.putExtra("teamType", "3");
                    intent.putExtra("goodname", item.getTeamBuyGoods().getGoodsName());
                    intent.putExtra("ImageUrl", item.getTeamBuyGoods().getImgUrl());
                    intent.putExtra("TeamBuyPrice", item.getTeamBuyGoods().getTeamBuyPrice());
                    intent.putExtra("MemberPrice", MemberPrice);
                    intent.putExtra("BuyPrice", BuyPrice);
                    intent.putExtra("SKUID", SKUID);
                    intent.putExtra("JoinID", JoinId);
                    intent.putExtra("TeamBuyNum", item.getTeamBuyGoods().getTeamBuyNum());
                    holder.itemView.getContext().startActivity(intent);
                }
            }
        });

        // butLookGroup and lay_guizhe go through RxHelper.debounceClick rather than the mLasttime
        // check, so they do not share the 700 ms window of the two buttons above.
        RxHelper.debounceClick(holder.butLookGroup, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent1 = new Intent(holder.itemView.getContext(), HotActivity.class);
                intent1.putExtra("data", 6);
                holder.itemView.getContext().startActivity(intent1);
            }
        });

        RxHelper.debounceClick(holder.lay_guizhe, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent_gz = new Intent(holder.itemView.getContext(), WebView_NewActivity.class);//进入规则页面
                intent_gz.putExtra("title", "爆抢团拼团规则");
                intent_gz.putExtra("url", AppConfig.url_bggz);
                holder.itemView.getContext().startActivity(intent_gz);
            }
        });

    }

    /**
     * 生成爆团分享的推广图
     */
    private void shareBao(final Context mcontext) {

        // The request runs on the io scheduler, and the reply is handled on the Android main
        // thread, where startActivity and the toasts run. mcontext is the card's own context,
        // captured when the button is clicked.
        ServiceFactory.getRecordApi().getInvitedJoinRushTeamBuy(App.getInstance().getCurrentUserId(), JoinId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<BqYaoqingcantuanBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Network and parse failures both end here and show a generic toast; nothing is
                // retried.
                e.printStackTrace();
                ToastUtils.showToast(mcontext, "加载出错了");
            }

            @Override
            public void onNext(ResponseModel<BqYaoqingcantuanBean> responseModel) {
                // Only codeStatus 1 opens the share page. Any other code shows the message from
                // the response instead.
                if (responseModel.getCodeStatus() == 1) {
                    Intent intent = new Intent(mcontext, YorFShareActivity.class);
                    intent.putExtra("GoodImg", responseModel.data.getGoodsImage());
                    intent.putExtra("GoodName", responseModel.data.getGoodsName());
                    // Concatenating the prices with an empty string stores them as String extras,
                    // whatever type the bean returns.
                    intent.putExtra("GoodTeamBuyPrice", responseModel.data.getTeamBuyPrice() + "");
                    intent.putExtra("GoodMarketPrice", responseModel.data.getMarketPrice() + "");
                    intent.putExtra("ShareUrl", responseModel.data.getShareUrl());
                    intent.putExtra("WeixinShareUrl", responseModel.data.getQrCodeUrl());
                    intent.putExtra("BqORTj", 1);
                    mcontext.startActivity(intent);
                } else {
                    ToastUtils.showToast(mcontext, responseModel.getMessage());
                }
            }
        });
    }

    /**
     * Holds the card's views. The constructor's ButterKnife.bind call fills every annotated field
     * from rootView by id, so the fields are ready before the first bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_goods_name)
        TextView top_goods_name;
        @BindView(R.id.but_qiang)
        Button but_qiang;
        @BindView(R.id.img_pt_type)
        ImageView img_pt_type;
        @BindView(R.id.goods_img)
        SquareImageView goods_img;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_title)
        TextView goods_title;
        @BindView(R.id.ct_num)
        TextView ct_num;
        @BindView(R.id.ct_price)
        TextView ct_price;
        @BindView(R.id.sc_price)
        TextView sc_price;
        @BindView(R.id.tv_tuan_title)
        TextView tv_tuan_title;
        @BindView(R.id.lin_time)
        LinearLayout lin_time;
        @BindView(R.id.countdown_time)
        CountdownView countdown_time;
        @BindView(R.id.userList)
        RecyclerView userList;
        @BindView(R.id.butLookGroup)//查看更多拼团
                TextView butLookGroup;
        @BindView(R.id.butJoinGroup)//一键参团
                TextView butJoinGroup;
        @BindView(R.id.butWanFa)
        TextView butWanFa;
        @BindView(R.id.lay_guizhe)
        LinearLayout lay_guizhe;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
