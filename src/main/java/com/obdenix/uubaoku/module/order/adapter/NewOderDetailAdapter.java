/*
 * Drives a RecyclerView order-detail screen. Position 0 is a header built from one Order, and each
 * later position shows one entry of goodsList. getItemViewType returns 0 for the header and 1 for
 * the rest, and onCreateViewHolder inflates VHTop or VHGood from that type. onBindViewHolder then
 * fills the header from the order's fields, or fills a goods card from goodsList[position - 1].
 * While binding the header it calls addGoodsView once for each entry of order.OrderGoods, building
 * rows inside lay_goods; each row's refund or return button is chosen from the order's status, pay
 * and shipping fields and the item's own Status. Clicks open other screens through Intents or
 * Navigator using the shared context field.
 */
package com.obdenix.uubaoku.module.order.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.hll.android.utils.StringUtils;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.uu.Enum.OrderType;
import com.obdenix.uubaoku.model.uu.Order;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.chat.activity.NewChatActivity;
import com.obdenix.uubaoku.module.goods.model.CainilikeGoodsBean;
import com.obdenix.uubaoku.module.group.activity.TjGroupDetailActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.view.CircleImageView;
import com.obdenix.uubaoku.module.newmain.view.GlideRoundTransform;
import com.obdenix.uubaoku.module.order.activity.LookLogisticsActivity;
import com.obdenix.uubaoku.module.order.activity.ReturnExamineActivity;
import com.obdenix.uubaoku.module.order.activity.ReturnGoodsActivity;
import com.obdenix.uubaoku.module.order.activity.ReturnReasonActivity;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.NumberFormatter;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor stores the given references as they are. order must be non-null before the
 * header is bound, because onBindViewHolder reads its fields without a null check.
 */
public class NewOderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Entries shown at adapter positions 1 through size. The list may be null, in which case only
     * the header is counted.
     */
    private List<CainilikeGoodsBean.ListBean> goodsList;
    /**
     * Used to inflate rows in addGoodsView, for Glide loads and to start activities. If the
     * constructor received null, it is taken from the first parent seen in onCreateViewHolder.
     */
    private Context context;
    /**
     * Receives add-to-cart taps from goods cards. It is checked for null before each call.
     */
    private OnItemClickListener listener;
    private Order order;

    public NewOderDetailAdapter(Context context, List<CainilikeGoodsBean.ListBean> goodsList, Order order) {
        this.context = context;
        this.goodsList = goodsList;
        this.order = order;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Fills context lazily so that click handlers and addGoodsView have one even when the
        // constructor got null. A context that is already set is kept.
        if (context == null) {
            context = parent.getContext();
        }
        // Inflating with parent and attachToRoot false gives the item the RecyclerView's layout
        // params and leaves attaching it to the RecyclerView. Type 0 gets the header layout and
        // any other type gets the goods card layout.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == 0 ? new VHTop(inflater.inflate(R.layout.item_rec_neworderdetail_top, parent, false)) : new VHGood(inflater.inflate(R.layout.item_cainilike_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            // The header branch first hides tet_daifukuan_time, lay_wuliu and view_wuliu, so a
            // rebound holder starts from a known state. OrderStatus is then tested in this order:
            // 1 or -1, 2, 4, 5, 6. Any other value, such as 0 or 3, falls through to the PayStatus
            // and ShippingStatus checks, so a new status value lands there unless it gets its own
            // case.
            if (holder instanceof VHTop) {
                ((VHTop) holder).tet_daifukuan_time.setVisibility(View.GONE);
                ((VHTop) holder).lay_wuliu.setVisibility(View.GONE);
                ((VHTop) holder).view_wuliu.setVisibility(View.GONE);
                //判断订单状态
                if (order.OrderStatus == 1 || order.OrderStatus == -1) {
                    ((VHTop) holder).tet_daifukuan_time.setVisibility(View.VISIBLE);
                    // Statuses 1 and -1 share the icon and the visible hint line, and differ only
                    // in the two texts.
                    if (order.OrderStatus == 1) {
                        ((VHTop) holder).tet_jiaoyi_type.setText("交易关闭");
                        ((VHTop) holder).tet_daifukuan_time.setText("订单关闭请重拍");
                    } else {
                        ((VHTop) holder).tet_jiaoyi_type.setText("交易取消");
                        ((VHTop) holder).tet_daifukuan_time.setText("订单取消请重拍");
                    }

                    ((VHTop) holder).img_jiaoyi_type.setImageResource(R.drawable.img_jiaoyigb);
                } else if (order.OrderStatus == 2) {
                    //交易完成
                    ((VHTop) holder).tet_jiaoyi_type.setText("交易完成");
                    ((VHTop) holder).img_jiaoyi_type.setImageResource(R.drawable.img_jiaoyiwc);
                    ((VHTop) holder).lay_wuliu.setVisibility(View.VISIBLE);
                    ((VHTop) holder).view_wuliu.setVisibility(View.VISIBLE);
                } else if (order.OrderStatus == 4) {
                    //拼团失败
                    ((VHTop) holder).tet_daifukuan_time.setVisibility(View.VISIBLE);
                    ((VHTop) holder).tet_jiaoyi_type.setText("拼团失败");
                    ((VHTop) holder).tet_daifukuan_time.setText("拼团失败请重拍");
                    ((VHTop) holder).img_jiaoyi_type.setImageResource(R.drawable.img_jiaoyigb);
                    ((VHTop) holder).tet_tuan_type.setText("【拼团失败】拼团剩余");
                    // The countdown is TeamEndTime minus the current time in milliseconds; for
                    // example, an end time two minutes ahead gives 120000. When TeamEndTime is
                    // null, the countdown is not started.
                    if (order.TeamEndTime != null) {
                        long intervalMilli = order.TeamEndTime.getTime() - System.currentTimeMillis();
                        ((VHTop) holder).countdown_time.start(intervalMilli);
                    }
                    // At most two avatars are shown. With two or more entries, the first two go to
                    // img_toux1 and img_toux2; with one entry, the second slot gets ic_user_null.
                    // Later entries are ignored, and a null or empty list leaves both images as
                    // they were.
                    if (order.FaceImageList != null && order.FaceImageList.size() > 0) {
                        if (order.FaceImageList.size() >= 2) {
                            Glide.with(context).load(order.FaceImageList.get(0)).error(R.drawable.img_touxiang_zanwei).into(((VHTop) holder).img_toux1);
                            Glide.with(context).load(order.FaceImageList.get(1)).error(R.drawable.img_touxiang_zanwei).into(((VHTop) holder).img_toux2);
                        } else {
                            Glide.with(context).load(order.FaceImageList.get(0)).error(R.drawable.img_touxiang_zanwei).into(((VHTop) holder).img_toux1);
                            ((VHTop) holder).img_toux2.setImageResource(R.drawable.ic_user_null);
                        }

                    }
                } else if (order.OrderStatus == 5) {
                    //待成团
                    ((VHTop) holder).tet_daifukuan_time.setVisibility(View.VISIBLE);
                    ((VHTop) holder).tet_jiaoyi_type.setText("待成团");
                    ((VHTop) holder).tet_daifukuan_time.setText("邀请朋友参团");
                    ((VHTop) holder).img_jiaoyi_type.setImageResource(R.drawable.img_daifukuan);
                    ((VHTop) holder).tet_tuan_type.setText("【拼团中】拼团剩余");
                    // Same millisecond countdown as in the status 4 branch.
                    if (order.TeamEndTime != null) {
                        long intervalMilli = order.TeamEndTime.getTime() - System.currentTimeMillis();

                        ((VHTop) holder).countdown_time.start(intervalMilli);
                    }

                    // Unlike statuses 4 and 6, only the first avatar is loaded here. The second
                    // slot always gets ic_user_null, whatever the size of the list.
                    if (order.FaceImageList != null && order.FaceImageList.size() > 0) {
                        Glide.with(context).load(order.FaceImageList.get(0)).error(R.drawable.img_touxiang_zanwei).into(((VHTop) holder).img_toux1);
                        ((VHTop) holder).img_toux2.setImageResource(R.drawable.ic_user_null);

                    }
                } else if (order.OrderStatus == 6) {
                    //拼团成功
                    ((VHTop) holder).tet_daifukuan_time.setVisibility(View.GONE);
                    ((VHTop) holder).tet_jiaoyi_type.setText("拼团成功");
                    ((VHTop) holder).tet_daifukuan_time.setText("邀请朋友参团");
                    ((VHTop) holder).img_jiaoyi_type.setImageResource(R.drawable.img_daifukuan);
                    ((VHTop) holder).tet_tuan_type.setText("【拼团成功】拼团剩余");
                    // Status 6 keeps tet_daifukuan_time hidden, although its text is still set.
                    // The countdown and the avatars follow the same rules as status 4.
                    if (order.TeamEndTime != null) {
                        long intervalMilli = order.TeamEndTime.getTime() - System.currentTimeMillis();
                        ((VHTop) holder).countdown_time.start(intervalMilli);
                    }
                    if (order.FaceImageList != null && order.FaceImageList.size() > 0) {
                        if (order.FaceImageList.size() >= 2) {
                            Glide.with(context).load(order.FaceImageList.get(0)).error(R.drawable.img_touxiang_zanwei).into(((VHTop) holder).img_toux1);
                            Glide.with(context).load(order.FaceImageList.get(1)).error(R.drawable.img_touxiang_zanwei).into(((VHTop) holder).img_toux2);
                        } else {
                            Glide.with(context).load(order.FaceImageList.get(0)).error(R.drawable.img_touxiang_zanwei).into(((VHTop) holder).img_toux1);
                            ((VHTop) holder).img_toux2.setImageResource(R.drawable.ic_user_null);
                        }
                    }
                } else {
                    //待付款或已付款
                    if (order.PayStatus == 0) {
                        //待付款
                        ((VHTop) holder).tet_daifukuan_time.setVisibility(View.VISIBLE);
                        ((VHTop) holder).tet_jiaoyi_type.setText("等待买家付款");
                        ((VHTop) holder).img_jiaoyi_type.setImageResource(R.drawable.img_daifukuan);
                        //订单自动关闭
                        long day = order.getAutoCloseTime() / (24 * 60 * 60);
                        // Together with the day line above, getAutoCloseTime is split by 86400,
                        // 3600 and 60. For example, 90061 gives 1 day, 1 hour and 1 minute, while
                        // 3661 gives 0 days, and a zero day part is left out of the text.
                        long hour = (order.getAutoCloseTime() % (24 * 60 * 60)) / (60 * 60);
                        long minute = (order.getAutoCloseTime() % (60 * 60)) / (60);
                        ((VHTop) holder).tet_daifukuan_time.setText("还剩" + (day > 0 ? day + "天" : "") + hour + "小时" + minute + "分订单自动关闭");
                    } else {
                        //已经付款了，界面要显示物流信息
                        ((VHTop) holder).lay_wuliu.setVisibility(View.VISIBLE);
                        ((VHTop) holder).view_wuliu.setVisibility(View.VISIBLE);
                        // ShippingStatus 1 selects the shipped texts. Any other value shows the
                        // waiting text and hides lay_wuliu and view_wuliu again, just after the
                        // lines above made them visible.
                        if (order.ShippingStatus == 1) {//判断是否已经发货,已经发货了
                            ((VHTop) holder).tet_daifukuan_time.setVisibility(View.VISIBLE);
                            ((VHTop) holder).tet_jiaoyi_type.setText("卖家已发货");
                            ((VHTop) holder).img_jiaoyi_type.setImageResource(R.drawable.img_yifahuo);
                            // A remaining auto-receive time of 60 or less is shown as already
                            // received instead of as a countdown. Above that, the time is split
                            // the same way as the close time; for example, 172800 gives 2 days, 0
                            // hours and 0 minutes. Here the day part is always printed, even when
                            // it is 0.
                            if (order.getAutoReciveTime() <= 60) {
                                ((VHTop) holder).tet_daifukuan_time.setText("已自动收货");
                            } else {
                                long day = order.getAutoReciveTime() / (24 * 60 * 60);
                                long hour = (order.getAutoReciveTime() % (24 * 60 * 60)) / (60 * 60);
                                long minute = (order.getAutoReciveTime() % (60 * 60)) / (60);
                                ((VHTop) holder).tet_daifukuan_time.setText("还剩" + day + "天" + hour + "小时" + minute + "分自动收货");
                            }


                        } else {//未发货，等待卖家发货
                            ((VHTop) holder).tet_jiaoyi_type.setText("等待卖家发货");
                            ((VHTop) holder).img_jiaoyi_type.setImageResource(R.drawable.img_daifahuo);
                            ((VHTop) holder).tet_daifukuan_time.setVisibility(View.VISIBLE);
                            ((VHTop) holder).tet_daifukuan_time.setText("小主耐心等待哦...");
                            ((VHTop) holder).lay_wuliu.setVisibility(View.GONE);
                            ((VHTop) holder).view_wuliu.setVisibility(View.GONE);
                        }
                    }
                }


                // lay_goods is emptied before the rows are added, because the same header holder
                // can be bound again and would otherwise gain a duplicate set of rows on each
                // bind. A null OrderGoods skips this block and leaves any old rows in place.
                if (order.OrderGoods != null) {
                    ((VHTop) holder).lay_goods.removeAllViews();
                    for (int i = 0; i < order.OrderGoods.size(); i++) {
                        // Each row receives the order-level status, pay status and shipping
                        // status, and addGoodsView picks the button state from these arguments.
                        addGoodsView(order.OrderGoods.get(i), ((VHTop) holder).lay_goods, order.OrderStatus, order.PayStatus, order.ShippingStatus);
                    }
                }
                // Only the first logistics entry is shown. When there is none, both logistics
                // texts keep whatever they held before.
                if (order.LogisticsInfo != null && order.LogisticsInfo.size() != 0) {
                    ((VHTop) holder).tet_wuliuxinxi.setText(order.LogisticsInfo.get(0).status);
                    ((VHTop) holder).tet_wuliu_time.setText(order.LogisticsInfo.get(0).time);
                }

                ((VHTop) holder).tet_user_name.setText(order.Consignee);
                ((VHTop) holder).tet_user_phone.setText(order.ConsigneeMobile);
                ((VHTop) holder).tet_user_address.setText("收货地址:" + order.ShipAddress);

                //团购订单要显示拼团信息
                ((VHTop) holder).lay_tuan.setVisibility(View.GONE);
                // lay_tuan has just been hidden for every type. Type 16 only relabels
                // tet_user_address and tet_user_qiansouren, while types 9 and 4 show lay_tuan and
                // make it open the group detail screen.
                if (order.OrderType == 16) {
                    ((VHTop) holder).tet_user_name.setText(order.Consignee);
                    ((VHTop) holder).tet_user_phone.setText(order.ConsigneeMobile);
                    ((VHTop) holder).tet_user_address.setText("收货地址：到店消费");
                    ((VHTop) holder).tet_user_qiansouren.setText("下单人：");
                } else if (order.OrderType == 9 || order.OrderType == 4) {
                    ((VHTop) holder).lay_tuan.setVisibility(View.VISIBLE);
                    // The click is registered through RxHelper.debounceClick with a
                    // BackgroundTask. Its doInBackground starts TjGroupDetailActivity with the
                    // order number under the key "orderNo".
                    RxHelper.debounceClick(((VHTop) holder).lay_tuan, new BackgroundTask() {
                        @Override
                        public void doInBackground() {
                            Intent intent = new Intent(context, TjGroupDetailActivity.class);
                            intent.putExtra("orderNo", order.OrderNO);
                            context.startActivity(intent);
                        }
                    });

                }

                ((VHTop) holder).tet_zhifufangshi.setText(order.PayName);
                ((VHTop) holder).tet_goodsprice.setText("￥" + NumberFormatter.format(order.GoodsAmount + order.GoodsProfit));
                ((VHTop) holder).tet_fengmangjijin.setText("￥" + NumberFormatter.format(order.GoodsProfit));
                ((VHTop) holder).tet_zhongliang.setText(order.GoodsTotalWeight + "g");
                ((VHTop) holder).tet_kuaidifei.setText("￥" + NumberFormatter.format(order.ShippingFee));

                // tet_goodsprice above shows GoodsAmount plus GoodsProfit, so 100 and 5 are
                // formatted as 105, while tet_fengmangjijin shows GoodsProfit alone. Each payment
                // row below is hidden when its amount is exactly 0. Otherwise only its text is
                // set, and its visibility is whatever it already had.
                if (order.PayOnLine == 0) {
                    ((VHTop) holder).lay_online.setVisibility(View.GONE);
                } else {
                    ((VHTop) holder).tet_zaixian.setText("￥" + NumberFormatter.format(order.PayOnLine));
                }
                if (order.PayBalance == 0) {
                    ((VHTop) holder).lay_tunhuojin.setVisibility(View.GONE);
                } else {
                    ((VHTop) holder).tet_tunhuojin.setText("￥" + NumberFormatter.format(order.PayBalance));
                }
                if (order.CouponReduce == 0) {
                    ((VHTop) holder).lay_youhuiquan.setVisibility(View.GONE);
                } else {
                    ((VHTop) holder).tet_youhuijuan.setText("￥" + NumberFormatter.format(order.CouponReduce));
                }
                // PayIntegral is divided by 100 as a float before formatting, so 250 is shown as
                // the formatted 2.5. The other amounts are formatted as they are.
                if (order.PayIntegral == 0) {
                    ((VHTop) holder).lay_youdian.setVisibility(View.GONE);
                } else {
                    ((VHTop) holder).tet_youdian.setText("￥" + NumberFormatter.format(order.PayIntegral / 100.0F));
                }
                ((VHTop) holder).tet_shiji_money.setText("￥" + NumberFormatter.format(order.OrderAmount));
                if (order.PaySpreadCommission == 0) {
                    ((VHTop) holder).lay_tgj.setVisibility(View.GONE);
                } else {
                    ((VHTop) holder).tet_tgj.setText("￥" + NumberFormatter.format(order.PaySpreadCommission));
                }

                //订单显示积分使用情况
                if (order.JKIntegral == 0) {
                    ((VHTop) holder).lay_jkjf.setVisibility(View.GONE);
                } else {
                    ((VHTop) holder).tet_jkjf.setText(order.JKIntegral + "");
                }
                // Like JKIntegral above, XiukeIntegral is shown as a plain number through string
                // concatenation, without NumberFormatter or a currency sign.
                if (order.XiukeIntegral == 0) {
                    ((VHTop) holder).lay_xsjf.setVisibility(View.GONE);
                } else {
                    ((VHTop) holder).tet_xsjf.setText(order.XiukeIntegral + "");
                }

                ((VHTop) holder).rel_kefu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//联系客服
                        Intent intent = new Intent(context, NewChatActivity.class);
                        // The chat partner falls back to AppConfig.kefuXiukeId when the order's
                        // XiukeId is null, empty or the string "0". TextUtils.isEmpty is checked
                        // first, so equals is never called on null.
                        if (TextUtils.isEmpty(order.getXiukeId()) || order.getXiukeId().equals("0")) {
                            intent.putExtra("userId", AppConfig.kefuXiukeId);
                        } else {
                            intent.putExtra("userId", order.getXiukeId());
                        }
                        // Every chat opened from this button gets type 1, whichever user id was
                        // chosen.
                        intent.putExtra("type", 1);
                        context.startActivity(intent);

                    }
                });

                ((VHTop) holder).rel_call.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dials a fixed number through CommonUtils.callPhone; the number does not
                        // depend on the order.
                        CommonUtils.callPhone(context, "400-000-0000");
                    }
                });
                ((VHTop) holder).tet_orderno.setText(order.OrderNO);
                ((VHTop) holder).tet_fuzhi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the order number with ClipboardManager.setText, then confirms
                        // with a toast shown on the application context.
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setText(order.OrderNO);
                        ToastUtils.showToast(App.getContext(), "复制成功");
                    }
                });

                ((VHTop) holder).tet_xiadan_time.setText(order.CreateTime);
                // The payment-time row is shown only when PayStatus is not 0, the same test used
                // for the waiting-for-payment state above.
                if (order.PayStatus == 0) {
                    ((VHTop) holder).lay_zhifu_time.setVisibility(View.GONE);
                } else {
                    ((VHTop) holder).lay_zhifu_time.setVisibility(View.VISIBLE);
                    ((VHTop) holder).tet_zhifu_time.setText(order.PayTime);
                }

                // The shipping-time row follows ShippingStatus 1, the same test the status chain
                // above uses for the shipped state.
                if (order.ShippingStatus == 1) {
                    ((VHTop) holder).lay_fahuo_time.setVisibility(View.VISIBLE);
                    ((VHTop) holder).tet_fahuo_time.setText(order.ShippingTime);
                } else {
                    ((VHTop) holder).lay_fahuo_time.setVisibility(View.GONE);
                }
                ((VHTop) holder).lay_wuliu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This listener takes its context from the holder's itemView instead of
                        // the adapter's context field. The extra key is "orderNO", with a capital
                        // NO, unlike the "orderNo" key sent to the group detail screen.
                        Intent intent = new Intent(((VHTop) holder).itemView.getContext(), LookLogisticsActivity.class);
                        intent.putExtra("orderNO", order.OrderNO);
                        ((VHTop) holder).itemView.getContext().startActivity(intent);
                    }
                });

                ((VHTop) holder).tet_shopname.setText(order.getShopName());
                // The shop icon falls back to img_touxiang_zanwei when Glide cannot load it.
                Glide.with(holder.itemView.getContext()).load(order.getShopIcon()).error(R.drawable.img_touxiang_zanwei).into(((VHTop) holder).img_shopicon);

                ((VHTop) holder).tet_shopname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Appending "" turns XiukeId into a String before it is passed to
                        // Navigator.openMainActivity.
                        Navigator.openMainActivity(order.getXiukeId() + "");
                    }
                });
            } else {
                // Goods positions are shifted by one to make room for the header, so position 1
                // shows goodsList[0]. An image is only requested when the entry has at least one,
                // and that first image URL is passed through CommonUtils.to400ImageUrl before
                // loading.
                if (goodsList.get(position - 1).getImages() != null && goodsList.get(position - 1).getImages().size() != 0) {
                    // CenterCrop is applied before a GlideRoundTransform with 5. img_goodszanwei_z
                    // serves both as the placeholder while loading and as the error image.
                    Glide.with(holder.itemView.getContext()).load(CommonUtils.to400ImageUrl(goodsList.get(position - 1).getImages().get(0))).bitmapTransform(new CenterCrop(context), new GlideRoundTransform(context, 5)).error(R.drawable.img_goodszanwei_z).placeholder(R.drawable.img_goodszanwei_z).centerCrop().into(((VHGood) holder).goods_img);
                }
                ((VHGood) holder).goods_name.setText(goodsList.get(position - 1).getGoodsName());
                ((VHGood) holder).goods_title.setText(goodsList.get(position - 1).getGoodsTitle());
                // A BuyPrice of exactly 0 makes the card show MemberPrice instead. The price
                // string is split on the decimal point: a value printed as "12.5" puts "12" in
                // goods_price_z and ".5" in goods_price_x.
                if (goodsList.get(position - 1).getBuyPrice() == 0) {
                    String price = goodsList.get(position - 1).getMemberPrice() + "";
                    ((VHGood) holder).goods_price_z.setText(price.split("[.]")[0]);
                    ((VHGood) holder).goods_price_x.setText("." + price.split("[.]")[1]);
                } else {
                    // For BuyPrice, the whole part comes from the plain string but the fraction
                    // comes from NumberFormatter's output for the value cast to float. The two
                    // parts can therefore follow different formatting.
                    String price = goodsList.get(position - 1).getBuyPrice() + "";
                    ((VHGood) holder).goods_price_z.setText(price.split("[.]")[0]);

                    ((VHGood) holder).goods_price_x.setText("." + NumberFormatter.format((float) goodsList.get(position - 1).getBuyPrice()).split("[.]")[1]);
                }
                ((VHGood) holder).tet_markprice.setText("市场价 ￥" + NumberFormatter.format(goodsList.get(position - 1).getMarketPrice()));
                ((VHGood) holder).buy_goods_num.setText(goodsList.get(position - 1).getGoodsSaleNum() + "人购买");
                ((VHGood) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The UUGoods handed to Navigator.openGoodsDetail has only GoodsId filled,
                        // converted to a String.
                        UUGoods uuGoods = new UUGoods();
                        uuGoods.GoodsId = goodsList.get(position - 1).getGoodsId() + "";
                        Navigator.openGoodsDetail(uuGoods);
                    }
                });
                ((VHGood) holder).img_addtocart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition counts the header, so the position passed to the
                        // listener is one more than the goodsList index.
                        if (listener != null) {
                            listener.onItemClick(v, holder.getLayoutPosition());
                        }

                    }
                });

            }

        }
    }

    @Override
    public int getItemCount() {
        // One extra item is counted for the header: 3 goods give 4 items, and a null list still
        // gives 1, so the header is always shown.
        return goodsList != null ? goodsList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the only header position. onCreateViewHolder maps type 0 to VHTop and any
        // other type to VHGood.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 往订单中添加商品View
     *
     * @param lay_goods 放置订单商品的layout
     */
    private void addGoodsView(final UUGoods goods, LinearLayout lay_goods, int orderStatus, int payStuats, int shipStustas) {

        // Builds one order-item row, fills its image, name, count, spec and prices, chooses the
        // state of the action button, and finally appends the row to lay_goods. It reads the
        // adapter's context and order fields, so context must already be set when the header is
        // bound.
        LayoutInflater inflater = LayoutInflater.from(context);

        // The row is inflated without a parent and is only added to lay_goods at the end of this
        // method.
        View view = inflater.inflate(R.layout.item_neworder_goods_detail, null);
        TextView tet_tuikuan_or_maile = (TextView) view.findViewById(R.id.tet_tuikuan_or_maile);

        // The image URL prefers a non-empty ImageUrl and falls back to the first entry of Images.
        String imgUrl = null;
        if (!StringUtils.isEmpty(goods.ImageUrl))
            imgUrl = goods.ImageUrl;
        else if (goods.Images != null && goods.Images.size() != 0)
            imgUrl = goods.Images.get(0);
        // goods.Images is replaced by a new list holding only the chosen URL, or nothing. This
        // changes the UUGoods inside order.OrderGoods, which is also the object later passed to
        // openGoodsDetail. Rebinding stays stable: with ImageUrl empty and Images [a, b], the
        // first pass picks a and leaves [a], and the next pass picks a again.
        goods.Images = new ArrayList<>();
        if (!StringUtils.isEmpty(imgUrl)) {
            Glide.with(context).load(CommonUtils.to400ImageUrl(imgUrl)).bitmapTransform(new CenterCrop(context), new GlideRoundTransform(context, 5)).into((ImageView) view.findViewById(R.id.imgIv));
            goods.Images.add(imgUrl);
        }
        ((TextView) view.findViewById(R.id.goodsNameTv)).setText(goods.GoodsName);
        ((TextView) view.findViewById(R.id.amountTv)).setText("x" + goods.GoodsNum);
        ((TextView) view.findViewById(R.id.specNameTv)).setText(goods.GoodsAttrName);
        // Member, Promotion, the GroupBuy value or the raw types 9 and 12, and Distributor each
        // choose which price goes to marketPriceTv and which labelled StrikePrice goes to priceTv.
        // Other types leave both texts as the layout has them, and priceTv is hidden just after
        // this in every case.
        if (order.OrderType == OrderType.Member.value()) {
            ((TextView) view.findViewById(R.id.marketPriceTv)).setText("¥" + NumberFormatter.format( goods.MemberPrice));
            ((TextView) view.findViewById(R.id.priceTv)).setText("会员价：¥" + NumberFormatter.format( goods.StrikePrice));
        } else if (order.OrderType == OrderType.Promotion.value()) {
            ((TextView) view.findViewById(R.id.marketPriceTv)).setText("¥" + NumberFormatter.format( goods.OriginalPrice));
            ((TextView) view.findViewById(R.id.priceTv)).setText("活动价：¥" + NumberFormatter.format( goods.StrikePrice));
        } else if (order.OrderType == OrderType.GroupBuy.value() || order.OrderType == 9 || order.OrderType == 12) {
            ((TextView) view.findViewById(R.id.marketPriceTv)).setText("¥" + NumberFormatter.format( goods.StrikePrice));
            ((TextView) view.findViewById(R.id.priceTv)).setText("团购价：¥" + NumberFormatter.format( goods.StrikePrice));
        } else if (order.OrderType == OrderType.Distributor.value()) {
            ((TextView) view.findViewById(R.id.marketPriceTv)).setText("¥" + NumberFormatter.format( goods.MemberPrice));
            ((TextView) view.findViewById(R.id.priceTv)).setText("采购价：¥" + NumberFormatter.format( goods.StrikePrice));
        }
        ((TextView) view.findViewById(R.id.priceTv)).setVisibility(View.GONE);

        // orderStatus 2 hides the button but still gives it a text and a click that shows a toast.
        // orderStatus 0 chooses by pay and shipping status. Any other status leaves the button as
        // it was inflated, before the type 14 and 19 check below.
        if (orderStatus == 2) {// 交易完成
            tet_tuikuan_or_maile.setVisibility(View.GONE);
            tet_tuikuan_or_maile.setText("卖了换钱");
            tet_tuikuan_or_maile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToast(App.getContext(), "后续功能待更新");
                }
            });
        } else if (orderStatus == 0) { // 进行中
            // payStuats 1 with shipStustas 0 uses the refund states keyed on goods.Status: 1, 2,
            // 11, 12, or else the apply state. payStuats 1 with shipStustas 1 uses the return
            // states. Any other combination leaves the button untouched.
            if (payStuats == 1 && shipStustas == 0) {// 待发货
                tet_tuikuan_or_maile.setVisibility(View.VISIBLE);
                // Every state in the yellow style shares the text color #FFA019, padding of 24, 6,
                // 24 and 6 pixels, and shape_yellow_bian13. Only some of these states get a click
                // handler.
                if (goods.Status == 1) { //退款申请处理中 （文字样式变成浅黄色框）
                    tet_tuikuan_or_maile.setText("退款申请处理中");
                    tet_tuikuan_or_maile.setTextColor(Color.parseColor("#FFA019"));
                    tet_tuikuan_or_maile.setPadding(24, 6, 24, 6);
                    tet_tuikuan_or_maile.setBackgroundResource(R.drawable.shape_yellow_bian13);
                    tet_tuikuan_or_maile.setOnClickListener(new View.OnClickListener() {//退款申请处理中
                        @Override
                        public void onClick(View v) {
                            // In the refund states, ReturnExamineActivity gets the SKU id and the
                            // refund id as strings, with returnType "0". The return states further
                            // down send "1".
                            Intent intent = new Intent(context, ReturnExamineActivity.class);
                            intent.putExtra("skuId", "" + goods.SKUID);
                            intent.putExtra("refundId", "" + goods.RefundId);
                            intent.putExtra("returnType", "0");
                            context.startActivity(intent);
                        }
                    });
                } else if (goods.Status == 2) { //退款失败 （文字样式变成浅黄色框）
                    tet_tuikuan_or_maile.setText("退款失败");
                    tet_tuikuan_or_maile.setTextColor(Color.parseColor("#FFA019"));
                    tet_tuikuan_or_maile.setPadding(24, 6, 24, 6);
                    tet_tuikuan_or_maile.setBackgroundResource(R.drawable.shape_yellow_bian13);

                    tet_tuikuan_or_maile.setOnClickListener(new View.OnClickListener() {//退款失败
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ReturnExamineActivity.class);
                            intent.putExtra("skuId", "" + goods.SKUID);
                            intent.putExtra("refundId", "" + goods.RefundId);
                            intent.putExtra("returnType", "0");
                            context.startActivity(intent);
                        }
                    });
                } else if (goods.Status == 11) { //退款成功
                    // Statuses 11 and 12 attach no click listener.
                    tet_tuikuan_or_maile.setText("退款成功");
                    tet_tuikuan_or_maile.setTextColor(Color.parseColor("#FFA019"));
                    tet_tuikuan_or_maile.setPadding(24, 6, 24, 6);
                    tet_tuikuan_or_maile.setBackgroundResource(R.drawable.shape_yellow_bian13);

                } else if (goods.Status == 12) { //退款异常
                    tet_tuikuan_or_maile.setText("退款异常");
                    tet_tuikuan_or_maile.setTextColor(Color.parseColor("#FFA019"));
                    tet_tuikuan_or_maile.setPadding(24, 6, 24, 6);
                    tet_tuikuan_or_maile.setBackgroundResource(R.drawable.shape_yellow_bian13);

                } else { // （文字样式变成灰色框）
                    // Any other status offers the refund application, drawn in the gray style with
                    // #666666 and shape_gray_bian13.
                    tet_tuikuan_or_maile.setText("申请退款");
                    tet_tuikuan_or_maile.setTextColor(Color.parseColor("#666666"));
                    tet_tuikuan_or_maile.setPadding(24, 6, 24, 6);
                    tet_tuikuan_or_maile.setBackgroundResource(R.drawable.shape_gray_bian13);
                    tet_tuikuan_or_maile.setOnClickListener(new View.OnClickListener() {//退款

                        @Override
                        public void onClick(View v) {
                            // ReturnReasonActivity gets the order number, the SKU id, an empty
                            // "refoundId" and returnType "0". returnMoney is the formatted
                            // StrikePrice and is added only for the Member, Promotion, GroupBuy
                            // and Distributor types. Other types, including 9 and 12, start the
                            // screen without it.
                            Intent intent = new Intent(context, ReturnReasonActivity.class);
                            intent.putExtra("orderNo", order.OrderNO);
                            intent.putExtra("skuId", "" + goods.SKUID);
                            intent.putExtra("refoundId", "");
                            if (order.OrderType == OrderType.Member.value()) {
                                intent.putExtra("returnMoney", "" + NumberFormatter.format(goods.StrikePrice));

                            } else if (order.OrderType == OrderType.Promotion.value()) {
                                intent.putExtra("returnMoney", "" + NumberFormatter.format(goods.StrikePrice));

                            } else if (order.OrderType == OrderType.GroupBuy.value()) {
                                intent.putExtra("returnMoney", "" + NumberFormatter.format(goods.StrikePrice));

                            } else if (order.OrderType == OrderType.Distributor.value()) {
                                intent.putExtra("returnMoney", "" + NumberFormatter.format(goods.StrikePrice));
                            }
                            intent.putExtra("returnType", "0");
                            context.startActivity(intent);
                        }
                    });
                }
            } else if (payStuats == 1 && shipStustas == 1) { // 待收货
                tet_tuikuan_or_maile.setVisibility(View.VISIBLE);
                // In the shipped branch, statuses 4, 6 and 9 open ReturnExamineActivity with
                // returnType "1", and status 5 opens ReturnGoodsActivity with only the refund id.
                // Statuses 7, 8, 10 and 12 are display-only.
                if (goods.Status == 4) { // 已经申请退货,退货审核中
                    tet_tuikuan_or_maile.setText("退货申请处理中");
                    tet_tuikuan_or_maile.setTextColor(Color.parseColor("#FFA019"));
                    tet_tuikuan_or_maile.setPadding(24, 6, 24, 6);
                    tet_tuikuan_or_maile.setBackgroundResource(R.drawable.shape_yellow_bian13);

                    tet_tuikuan_or_maile.setOnClickListener(new View.OnClickListener() {//退货申请处理中
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ReturnExamineActivity.class);
                            intent.putExtra("skuId", "" + goods.SKUID);
                            intent.putExtra("refundId", "" + goods.RefundId);
                            intent.putExtra("returnType", "1");
                            context.startActivity(intent);
                        }
                    });
                } else if (goods.Status == 5) {//退款中
                    tet_tuikuan_or_maile.setText("退款中");
                    tet_tuikuan_or_maile.setTextColor(Color.parseColor("#FFA019"));
                    tet_tuikuan_or_maile.setPadding(24, 6, 24, 6);
                    tet_tuikuan_or_maile.setBackgroundResource(R.drawable.shape_yellow_bian13);
                    tet_tuikuan_or_maile.setOnClickListener(new View.OnClickListener() {//退款中
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ReturnGoodsActivity.class);
                            intent.putExtra("refundId", "" + goods.RefundId);
                            context.startActivity(intent);
                        }
                    });
                } else if (goods.Status == 6 || goods.Status == 9) {//退货失败
                    tet_tuikuan_or_maile.setText("退货失败");
                    tet_tuikuan_or_maile.setTextColor(Color.parseColor("#FFA019"));
                    tet_tuikuan_or_maile.setPadding(24, 6, 24, 6);
                    tet_tuikuan_or_maile.setBackgroundResource(R.drawable.shape_yellow_bian13);

                    tet_tuikuan_or_maile.setOnClickListener(new View.OnClickListener() {//退货失败
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ReturnExamineActivity.class);
                            intent.putExtra("skuId", "" + goods.SKUID);
                            intent.putExtra("refundId", "" + goods.RefundId);
                            intent.putExtra("returnType", "1");
                            context.startActivity(intent);
                        }
                    });
                } else if (goods.Status == 7) { //等待收货
                    tet_tuikuan_or_maile.setText("等待收货");
                    tet_tuikuan_or_maile.setTextColor(Color.parseColor("#FFA019"));
                    tet_tuikuan_or_maile.setPadding(24, 6, 24, 6);
                    tet_tuikuan_or_maile.setBackgroundResource(R.drawable.shape_yellow_bian13);

                } else if (goods.Status == 8) { //退货完成
                    tet_tuikuan_or_maile.setText("退货完成");
                    tet_tuikuan_or_maile.setTextColor(Color.parseColor("#FFA019"));
                    tet_tuikuan_or_maile.setPadding(24, 6, 24, 6);
                    tet_tuikuan_or_maile.setBackgroundResource(R.drawable.shape_yellow_bian13);

                } else if (goods.Status == 10) { //退货成功
                    tet_tuikuan_or_maile.setText("退货成功");
                    tet_tuikuan_or_maile.setTextColor(Color.parseColor("#FFA019"));
                    tet_tuikuan_or_maile.setPadding(24, 6, 24, 6);
                    tet_tuikuan_or_maile.setBackgroundResource(R.drawable.shape_yellow_bian13);
                } else if (goods.Status == 12) { //退货异常
                    tet_tuikuan_or_maile.setText("退货异常");
                    tet_tuikuan_or_maile.setTextColor(Color.parseColor("#FFA019"));
                    tet_tuikuan_or_maile.setPadding(24, 6, 24, 6);
                    tet_tuikuan_or_maile.setBackgroundResource(R.drawable.shape_yellow_bian13);

                } else {

                    // The fallback offers the return application. It builds the same Intent as the
                    // refund fallback above, except that returnType is "1".
                    tet_tuikuan_or_maile.setText("申请退货");
                    tet_tuikuan_or_maile.setTextColor(Color.parseColor("#666666"));
                    tet_tuikuan_or_maile.setPadding(24, 6, 24, 6);
                    tet_tuikuan_or_maile.setBackgroundResource(R.drawable.shape_gray_bian13);
                    tet_tuikuan_or_maile.setOnClickListener(new View.OnClickListener() {//申请退货
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ReturnReasonActivity.class);
                            intent.putExtra("orderNo", order.OrderNO);
                            intent.putExtra("skuId", "" + goods.SKUID);
                            intent.putExtra("refoundId", "");
                            if (order.OrderType == OrderType.Member.value()) {
                                intent.putExtra("returnMoney", "" + NumberFormatter.format( goods.StrikePrice));

                            } else if (order.OrderType == OrderType.Promotion.value()) {
                                intent.putExtra("returnMoney", "" + NumberFormatter.format( goods.StrikePrice));

                            } else if (order.OrderType == OrderType.GroupBuy.value()) {
                                intent.putExtra("returnMoney", "" + NumberFormatter.format( goods.StrikePrice));

                            } else if (order.OrderType == OrderType.Distributor.value()) {
                                intent.putExtra("returnMoney", "" + NumberFormatter.format( goods.StrikePrice));
                            }
                            intent.putExtra("returnType", "1");
                            context.startActivity(intent);
                        }
                    });
                }

            }
        }
        // Types 14 and 19 hide the button after all of the branches above, overriding any
        // visibility they set.
        if (order.OrderType == 14 || order.OrderType == 19) {
            tet_tuikuan_or_maile.setVisibility(View.GONE);
        }
        // A tap anywhere on the row opens the goods detail with the whole UUGoods, including the
        // Images list rebuilt above.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openGoodsDetail(goods);
            }
        });
        // 添加到父view
        lay_goods.addView(view);
    }


    public class VHGood extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        SquareImageView goods_img;
        @BindView(R.id.goods_name)
        TextView goods_name;
        @BindView(R.id.goods_title)
        TextView goods_title;
        @BindView(R.id.goods_price_z)
        TextView goods_price_z;
        @BindView(R.id.goods_price_x)
        TextView goods_price_x;
        @BindView(R.id.buy_goods_num)
        TextView buy_goods_num;
        @BindView(R.id.img_addtocart)
        ImageView img_addtocart;
        @BindView(R.id.tet_markprice)
        TextView tet_markprice;

        public VHGood(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the header at position 0, filled in the same way through
     * NewOderDetailAdapter$VHTop_ViewBinding. Every bound id must exist in
     * item_rec_neworderdetail_top, or construction throws.
     */
    public class VHTop extends RecyclerView.ViewHolder {

        @BindView(R.id.tet_jiaoyi_type)
        TextView tet_jiaoyi_type;
        @BindView(R.id.tet_daifukuan_time)
        TextView tet_daifukuan_time;
        @BindView(R.id.img_jiaoyi_type)
        ImageView img_jiaoyi_type;
        @BindView(R.id.lay_wuliu)
        LinearLayout lay_wuliu;
        @BindView(R.id.tet_wuliuxinxi)
        TextView tet_wuliuxinxi;
        @BindView(R.id.tet_wuliu_time)
        TextView tet_wuliu_time;
        @BindView(R.id.view_wuliu)
        View view_wuliu;
        @BindView(R.id.tet_user_name)
        TextView tet_user_name;
        @BindView(R.id.tet_user_qiansouren)
        TextView tet_user_qiansouren;
        @BindView(R.id.tet_user_phone)
        TextView tet_user_phone;
        @BindView(R.id.tet_user_address)
        TextView tet_user_address;
        @BindView(R.id.lay_goods)
        LinearLayout lay_goods;
        @BindView(R.id.tet_zhifufangshi)
        TextView tet_zhifufangshi;
        @BindView(R.id.tet_goodsprice)
        TextView tet_goodsprice;
        @BindView(R.id.tet_fengmangjijin)
        TextView tet_fengmangjijin;
        @BindView(R.id.tet_kuaidifei)
        TextView tet_kuaidifei;
        @BindView(R.id.tet_zhongliang)
        TextView tet_zhongliang;
        @BindView(R.id.tet_tunhuojin)
        TextView tet_tunhuojin;
        @BindView(R.id.tet_youhuijuan)
        TextView tet_youhuijuan;
        @BindView(R.id.tet_youdian)
        TextView tet_youdian;
        @BindView(R.id.tet_shiji_money)
        TextView tet_shiji_money;
        @BindView(R.id.tet_zaixian)
        TextView tet_zaixian;
        @BindView(R.id.tet_tgj)
        TextView tet_tgj;
        @BindView(R.id.rel_kefu)
        RelativeLayout rel_kefu;
        @BindView(R.id.rel_call)
        RelativeLayout rel_call;
        @BindView(R.id.tet_orderno)
        TextView tet_orderno;
        @BindView(R.id.tet_fuzhi)
        TextView tet_fuzhi;
        @BindView(R.id.tet_xiadan_time)
        TextView tet_xiadan_time;
        @BindView(R.id.lay_zhifu_time)
        LinearLayout lay_zhifu_time;
        @BindView(R.id.tet_zhifu_time)
        TextView tet_zhifu_time;
        @BindView(R.id.lay_fahuo_time)
        LinearLayout lay_fahuo_time;
        @BindView(R.id.tet_fahuo_time)
        TextView tet_fahuo_time;
        @BindView(R.id.lay_chengjiao_time)
        LinearLayout lay_chengjiao_time;
        @BindView(R.id.tet_chengjiao_time)
        TextView tet_chengjiao_time;
        @BindView(R.id.img_shopicon)
        CircleImageView img_shopicon;
        @BindView(R.id.tet_shopname)
        TextView tet_shopname;
        @BindView(R.id.lay_online)
        LinearLayout lay_online;
        @BindView(R.id.lay_tunhuojin)
        LinearLayout lay_tunhuojin;
        @BindView(R.id.lay_youhuiquan)
        LinearLayout lay_youhuiquan;
        @BindView(R.id.lay_youdian)
        LinearLayout lay_youdian;
        @BindView(R.id.lay_tgj)
        LinearLayout lay_tgj;
        @BindView(R.id.lay_tuan)
        LinearLayout lay_tuan;
        @BindView(R.id.tet_tuan_type)
        TextView tet_tuan_type;
        /**
         * The adapter only calls start on countdown_time, in statuses 4, 5 and 6, and only when
         * TeamEndTime is set.
         */
        @BindView(R.id.countdown_time)
        CountdownView countdown_time;
        @BindView(R.id.img_toux1)
        CircleImageView img_toux1;
        @BindView(R.id.img_toux2)
        CircleImageView img_toux2;
        @BindView(R.id.lay_jkjf)
        LinearLayout lay_jkjf;
        @BindView(R.id.tet_jkjf)
        TextView tet_jkjf;
        @BindView(R.id.lay_xsjf)
        LinearLayout lay_xsjf;
        @BindView(R.id.tet_xsjf)
        TextView tet_xsjf;

        /**
         * The binding runs once here. onBindViewHolder then reuses these fields on every later
         * bind of the same holder.
         */
        public VHTop(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
