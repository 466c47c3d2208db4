/*
 * Binds one group-buy detail row: the recommended goods, the team-buy goods with prices, the
 * team's status, a countdown, the joined members and three action buttons. onBindViewHolder fills
 * the views from a TjGroupDetailItem and stores goods id, team size, promotion id and team type in
 * provider fields. It also decides from the team leader and the member list whether the current
 * user already belongs to the team. Button taps then either open a detail or spec activity with
 * intent extras, or call loadDataFenxiang, which asks the server for invite data and opens the
 * share screen using both the response and the stored fields. One provider instance shares these
 * fields and the click timestamp across every row it binds.
 */
package com.obdenix.uubaoku.module.group.item;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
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

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.SpreadShareApi;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.goods.activity.HotActivity;
import com.obdenix.uubaoku.module.group.activity.BqGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGoodsDetailActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.group.model.TjYaocantuanBean;
import com.obdenix.uubaoku.module.newmain.activity.YorFShareActivity;
import com.obdenix.uubaoku.module.newmain.item.JoinUserListItemViewProvider;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

import rx.Subscriber;

public class GroupDetailItemViewProvider extends ItemViewBinder<TjGroupDetailItem, GroupDetailItemViewProvider.ViewHolder> {

    /**
     * Set only by the constructor and passed as "teamId" when the join button opens the spec
     * screen.
     */
    private String mTeamId;
    private String mTeamType;
    /**
     * mPromotionId and mTeamType start from the constructor, but each bind replaces them with the
     * values in the item's team info.
     */
    private String mPromotionId;
    /**
     * Set only by the constructor. It identifies the order in the invite request and is forwarded
     * in the share intent.
     */
    private String oderNo;
    /**
     * goodid and TeamNUm are set on each bind and read later by loadDataFenxiang when its response
     * arrives, so they carry the most recently bound item's values.
     */
    private String goodid;
    private String TeamNUm;
    /**
     * Becomes true once the current user is found as team leader or as a listed member. It
     * switches the join button to the invite path.
     */
    private boolean can = false;
    /**
     * Number of empty seats added to the member list. It is computed for statuses "5" and "4" and
     * is 0 for other statuses.
     */
    private int num;

    /**
     * Client used by loadDataFenxiang for the invite request.
     */
    private final SpreadShareApi sourceOfMoneyApi = ServiceFactory.getMessageApi();

    public GroupDetailItemViewProvider(String teamId, String teamType, String promotionId, String OderNo) {

        this.mTeamId = teamId;
        this.mTeamType = teamType;
        this.mPromotionId = promotionId;
        this.oderNo = OderNo;


    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_group_detail_info, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Time in milliseconds of the last accepted tap on but_qiang or butJoinGroup. The listeners of
     * every row read and update this one field, so any such tap within 700 ms of the previous
     * accepted one is ignored.
     */
    private long mLasttime = 0;

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjGroupDetailItem item) {
        // These four fields are overwritten before any view is set, so the listeners and
        // loadDataFenxiang see this item's ids. The team size becomes a String through
        // concatenation.
        goodid = item.getTeamBuyGoods().getGoodsId();
        TeamNUm = item.getTeamBuyGoods().getTeamBuyNum() + "";
        mPromotionId = item.getTeamInfo().getPromotionID();
        mTeamType = item.getTeamInfo().getTeamBuyType();

        holder.top_goods_name.setText(item.getRecomendGoods().getGoodsName());

        // When the URL is null, a null model is still loaded. Glide then replaces any image left
        // in a recycled view with the ic_jiazai placeholder or error drawable.
        if (item.getTeamBuyGoods().getImgUrl() != null)
            Glide.with(holder.itemView.getContext()).load(item.getTeamBuyGoods().getImgUrl()).placeholder(R.drawable.ic_jiazai).error(R.drawable.ic_jiazai).into(holder.goods_img);
        else
            Glide.with(holder.itemView.getContext()).load((String) null).placeholder(R.drawable.ic_jiazai).error(R.drawable.ic_jiazai).into(holder.goods_img);

        // Team types "1", "2" and "3" each put a different orange HTML prefix before the goods
        // name. Any other value leaves goods_name untouched.
        if (mTeamType.equals("1")) {
            holder.goods_name.setText(Html.fromHtml("<font color='#FFA019'>【特价团】</font>" + item.getTeamBuyGoods().getGoodsName()));
        } else if (mTeamType.equals("2")) {
            holder.goods_name.setText(Html.fromHtml("<font color='#FFA019'>【精选团】</font>" + item.getTeamBuyGoods().getGoodsName()));
        } else if (mTeamType.equals("3")) {
            holder.goods_name.setText(Html.fromHtml("<font color='#FFA019'>【爆抢团】</font>" + item.getTeamBuyGoods().getGoodsName()));
        }
        holder.goods_title.setText(item.getTeamBuyGoods().getGoodsTitle());
        // Example: a team size of 3 and a sale count of 120 give "3人团 已团120件".
        holder.ct_num.setText(item.getTeamBuyGoods().getTeamBuyNum() + "人团 已团" + item.getTeamBuyGoods().getSaleNum() + "件");
        holder.ct_price.setText(item.getTeamBuyGoods().getTeamBuyPrice());
        // The saving is original price minus team price, both parsed as doubles; for example
        // "99.0" and "79.0" give 20.0 before NumberFormatter formats it. A non-numeric price
        // throws NumberFormatException.
        holder.sc_price.setText("拼团省" + (NumberFormatter.format(Double.parseDouble(item.getTeamBuyGoods().getOriginalPrice()) - Double.parseDouble(item.getTeamBuyGoods().getTeamBuyPrice()))) + "元");

        // num is reset on each bind, so statuses other than "5" and "4" add no empty seats.
        num = 0;
        // Status "6" shows the success image and the look button, and "5" shows the failure image
        // with the look button. "4" shows the join button with a live countdown. Other statuses
        // leave these views as they were.
        if (item.getTeamInfo().getStatu().equals("6")) {
            holder.butJoinGroup.setVisibility(View.GONE);
            holder.butLookGroup.setVisibility(View.VISIBLE);
            holder.lin_time.setVisibility(View.GONE);
            holder.tv_tuan_title.setText("团长说：感谢各位大侠鼎力相助，此团已组团成功!");
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_pt_success).into(holder.img_pt_type);
        } else if (item.getTeamInfo().getStatu().equals("5")) {
            holder.butJoinGroup.setVisibility(View.GONE);
            holder.butLookGroup.setVisibility(View.VISIBLE);
            holder.lin_time.setVisibility(View.GONE);
            holder.tv_tuan_title.setText("活动时间结束未成团，拼团失败！");
            // Seats still missing: team size minus members joined, both parsed from strings.
            num = Integer.parseInt(item.getTeamInfo().getTeamBuyNum()) - Integer.parseInt(item.getTeamInfo().getHasJoinNum());
            Glide.with(holder.itemView.getContext()).load(R.drawable.ic_pt_fail).into(holder.img_pt_type);
        } else if (item.getTeamInfo().getStatu().equals("4")) {
            holder.butJoinGroup.setVisibility(View.VISIBLE);
            holder.butLookGroup.setVisibility(View.GONE);
            holder.lin_time.setVisibility(View.VISIBLE);
            // Example: a team size of "5" with "3" joined gives num 2. The title then reports 3
            // joined and 2 still needed, and two empty seats are added to the member list.
            num = Integer.parseInt(item.getTeamInfo().getTeamBuyNum()) - Integer.parseInt(item.getTeamInfo().getHasJoinNum());
            holder.tv_tuan_title.setText("已有" + item.getTeamInfo().getHasJoinNum() + "人参团,还差" + num + "人拼团成功!");

            Date startyear = item.getTeamInfo().getEndTime();
            Date endyear = item.getTeamInfo().getNow();
            // Remaining time is the end time minus the item's "now" time, in milliseconds.
            // CountdownView counts down from that value.
            long leftTime = startyear.getTime() - endyear.getTime();
            holder.countdown_time.start(leftTime);
        }
        // Marks can when any listed member with a non-null id equals the current user id.
        if (item.getJoinUserList() != null && item.getJoinUserList().size() > 0) {
            for (int i = 0; i < item.getJoinUserList().size(); i++) {
                if ((item.getJoinUserList().get(i).getUserId() != null) && (App.getInstance().getCurrentUserId().equals(item.getJoinUserList().get(i).getUserId())))
                    can = true;
            }
        }

        // 为尚未参团的名额补上空位
        List<Object> users = new ArrayList<>();
        if (item.getJoinUserList() != null) {
            users.addAll(item.getJoinUserList());
            for (int i = 0; i < num; i++) {
                // This appends to a copy of the item's list, so binding the same item again shows
                // the same placeholders. A num of zero or less adds none.
                users.add(new JoinUser());
            }
        }


        // With an empty list no adapter is set, so userList keeps whatever adapter it already had.
        if (users.size() > 0) {
            final MultiTypeAdapter adapter = new MultiTypeAdapter(users);
            adapter.register(JoinUser.class, new JoinUserListItemViewProvider());
            holder.userList.setAdapter(adapter);
            // One span laid out horizontally shows the members as a single scrolling row.
            holder.userList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        }


        //推荐商品的抢字按钮
        holder.but_qiang.setOnClickListener(new View.OnClickListener() {
            // Holds the intent built for type "3" or "4". It is replaced on each such tap.
            Intent intent;

            @Override
            public void onClick(View view) {
                // Taps within 700 ms of the last accepted tap are dropped. mLasttime is shared
                // with the join button.
                if (System.currentTimeMillis() - mLasttime < 700) return;
                mLasttime = System.currentTimeMillis();
                // Recommended goods of type "1" or "2" open the regular goods detail by id, "3"
                // opens TjGoodsDetailActivity with teamType fixed to "1", and "4" opens
                // BqGoodsDetailActivity. Any other type does nothing.
                if (item.getRecomendGoods().getType().equals("1")) {

                    UUGoods goods = new UUGoods();
                    goods.GoodsId = item.getRecomendGoods().getGoodsId();
                    Navigator.openGoodsDetail(goods);
                } else if (item.getRecomendGoods().getType().equals("2")) {
                    UUGoods goods = new UUGoods();
                    goods.GoodsId = item.getRecomendGoods().getGoodsId();
                    Navigator.openGoodsDetail(goods);
                } else if (item.getRecomendGoods().getType().equals("3")) {

                    intent = new Intent(holder.itemView.getContext(), TjGoodsDetailActivity.class);
                    intent.putExtra("promotionId", item.getRecomendGoods().getPromotionId());
                    intent.putExtra("goodsId", item.getTeamBuyGoods().getGoodsId());
                    intent.putExtra("teamType", "1");
                    intent.putExtra("goodname", item.getTeamBuyGoods().getGoodsName());
                    intent.putExtra("ImageUrl", item.getTeamBuyGoods().getImgUrl());
                    intent.putExtra("TeamBuyPrice", item.getTeamBuyGoods().getTeamBuyPrice());
                    intent.putExtra("TeamBuyNum", item.getTeamBuyGoods().getTeamBuyNum());
                    holder.itemView.getContext().startActivity(intent);


                } else if (item.getRecomendGoods().getType().equals("4")) {
                    intent = new Intent(holder.itemView.getContext(), BqGoodsDetailActivity.class);
                    intent.putExtra("teamId", item.getRecomendGoods().getTeamId());
                    intent.putExtra("goodname", item.getTeamBuyGoods().getGoodsName());
                    intent.putExtra("ImageUrl", item.getTeamBuyGoods().getImgUrl());
                    intent.putExtra("TeamBuyPrice", item.getTeamBuyGoods().getTeamBuyPrice());
                    holder.itemView.getContext().startActivity(intent);
                }
            }
        });


        // Being team leader also sets can, so the join button's text and its listener agree. The
        // invite text leads to loadDataFenxiang, and the join text leads to the spec screen.
        if ((item.getTeamInfo().getTeamLeader().equals(App.getInstance().getCurrentUserId()) || (can))) {
            can = true;
            holder.butJoinGroup.setText("邀请好友参团");
        } else {
            holder.butJoinGroup.setText("一键参团");
        }


        holder.butJoinGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (System.currentTimeMillis() - mLasttime < 700) return;
                mLasttime = System.currentTimeMillis();

                if (can) {
                    loadDataFenxiang(holder.itemView.getContext());

                } else {
                    // Joining goes through the spec screen, carrying this team's id, type and
                    // promotion id along with jointype "2".
                    Intent intent = new Intent(holder.itemView.getContext(), TjGroupSpecActivity.class);
                    intent.putExtra("goodsId", item.getTeamBuyGoods().getGoodsId());
                    intent.putExtra("teamId", mTeamId);
                    intent.putExtra("teamType", mTeamType);
                    intent.putExtra("promotionId", mPromotionId);
                    intent.putExtra("goodname", item.getTeamBuyGoods().getGoodsName());
                    intent.putExtra("ImageUrl", item.getTeamBuyGoods().getImgUrl());
                    intent.putExtra("TeamBuyPrice", item.getTeamBuyGoods().getTeamBuyPrice());
                    intent.putExtra("TeamBuyNum", item.getTeamBuyGoods().getTeamBuyNum());
                    intent.putExtra("jointype", "2");
                    holder.itemView.getContext().startActivity(intent);
                }
            }
        });


        // The look button uses RxHelper.debounceClick instead of the mLasttime check. It opens
        // HotActivity with extra "data" set to 1.
        RxHelper.debounceClick(holder.butLookGroup, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(holder.itemView.getContext(), HotActivity.class);
                intent.putExtra("data", 1);
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Requests invite data for the current user and oderNo on the io scheduler and handles the
     * result on the main thread. A codeStatus of 1 opens YorFShareActivity with the returned
     * image, name, prices and URLs, plus the stored promotion, goods, team and order values. Any
     * other status shows the server's message, and an error prints the trace and shows a generic
     * toast.
     */
    private void loadDataFenxiang(final Context context) {
        sourceOfMoneyApi.inviteJoinTeamBuy(App.getInstance().getCurrentUserId(), oderNo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<TjYaocantuanBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "加载出错了");
                    }

                    @Override
                    public void onNext(ResponseModel<TjYaocantuanBean> model) {
                        if (model.getCodeStatus() == 1) {
                            Intent intent = new Intent(context, YorFShareActivity.class);
                            intent.putExtra("GoodImg", model.data.getGoodsImage());
                            intent.putExtra("GoodName", model.data.getGoodsName());
                            intent.putExtra("GoodTeamBuyPrice", model.data.getTeamBuyPrice() + "");
                            intent.putExtra("GoodMarketPrice", model.data.getMarketPrice() + "");
                            intent.putExtra("ShareUrl", model.data.getShareUrl());
                            intent.putExtra("WeixinShareUrl", model.data.getQrCodeUrl());
                            intent.putExtra("BqORTj", 2);
                            // Appending "" makes each extra a String even when the field is null;
                            // a null field becomes the text "null".
                            intent.putExtra("promotionId", mPromotionId + "");
                            intent.putExtra("goodsId", goodid + "");
                            intent.putExtra("teamType", mTeamType + "");
                            intent.putExtra("TeamBuyNum", TeamNUm + "");
                            intent.putExtra("orderNo", oderNo + "");
                            context.startActivity(intent);
                        } else {
                            ToastUtils.showToast(App.getInstance(), model.getMessage());
                        }
                    }
                });
    }


    /**
     * Fields are package-private so the binding class in this package can assign them directly.
     * Each is filled from the layout id in its annotation.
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
        @BindView(R.id.butLookGroup)
        TextView butLookGroup;
        @BindView(R.id.butJoinGroup)
        TextView butJoinGroup;
        @BindView(R.id.tet_wokai)
        TextView tet_wokai;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind creates the matching binding, which fills every annotated field or
            // throws if a required view is missing.
            ButterKnife.bind(this, view);
        }
    }
}
