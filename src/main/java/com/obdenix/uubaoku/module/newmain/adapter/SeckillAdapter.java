/*
 * Renders a RecyclerView list of flash-sale goods, one row per MiaoshaBodyListBean, and routes
 * taps to the detail, purchase, search or reminder screens. The sale phase comes from the first
 * item's now field and applies to every row: 0 is live, 1 is upcoming, and any other value is
 * ended. Callers set dayOffset and hour so that upcoming rows can show their start time. Both are
 * read only while a row is bound, so a change shows only after the rows are bound again. Binding
 * runs in two passes: the first styles rows by phase, and the second overrides that by remaining
 * stock.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.goods.activity.Pro_GoodsDetailActivity;
import com.obdenix.uubaoku.module.goods.activity.SearchAllGoodsActivity;
import com.obdenix.uubaoku.module.group.activity.TjGroupSpecActivity;
import com.obdenix.uubaoku.module.newmain.clock.AlarmScheduler;
import com.obdenix.uubaoku.module.newmain.model.MiaoshaBodyListBean;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;

public class SeckillAdapter extends RecyclerView.Adapter {
    private Context context;
     /**
      * Held by reference from the caller. The first element's now field decides the phase for the
      * whole list, so bindItem needs at least one item.
      */
     List<MiaoshaBodyListBean> items;
    /**
     * 0 means the upcoming start is today; any other value adds the word for tomorrow before the
     * start text.
     */
    private int dayOffset = 0;
    /**
     * Start hour shown as a plain number in upcoming rows.
     */
    private int hour = 0;

    public SeckillAdapter(Context context, List<MiaoshaBodyListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setDayOffset(int dayOffset){
        this.dayOffset = dayOffset;
    }

    public void setHour(int hour){
        this.hour = hour;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SeckillViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    public SeckillViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        SeckillViewHolder holder = null;
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so that the layout params resolve.
        holder = new SeckillViewHolder(LayoutInflater.from(context).inflate(R.layout.item_seckilgoodslist_rec, parent, false));
        return holder;
    }

    public void bindItem(SeckillViewHolder holder, int position) {
        if (holder == null) return;
        // First pass: sets the button style and stock text by phase. Live rows show the stock
        // left, upcoming rows show the start time and total quantity, and ended rows show zero
        // left plus the ended label.
        if (items.get(0).now == 0) {
            holder.actionButton.setText("马上抢");
            holder.actionButton.setBackgroundResource(R.drawable.button_yellow_shape);
            holder.actionButton.setTextColor(Color.parseColor("#222222"));
            holder.stockText.setText("仅剩" + items.get(position).getStockNum() + "件");
        } else if (items.get(0).now == 1) {
            holder.actionButton.setText("提醒我");
            holder.actionButton.setBackgroundResource(R.drawable.shape_blue_tet4);
            holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
            // E.g. hour 10 and total "50" give '10点开抢  限量50件' when dayOffset is 0. Any other
            // dayOffset gives the same text with 明日 in front.
            if(dayOffset == 0) {
                holder.stockText.setText(hour + "点开抢" + "  限量" + items.get(position).getTotalGoodsNum() + "件");
            }else{
                holder.stockText.setText("明日"+hour + "点开抢" + "  限量" + items.get(position).getTotalGoodsNum() + "件");
            }
        } else {
            holder.actionButton.setText("找相似");
            holder.actionButton.setBackgroundResource(R.drawable.shape_yellow_bian4);
            holder.soldOutLabel.setVisibility(View.VISIBLE);
            holder.soldOutLabel.setText("已结束");
            holder.actionButton.setTextColor(Color.parseColor("#FFA019"));
            holder.stockText.setText("仅剩0件");
        }
        // Progress is the sold share as a whole percent, computed with integer division. The total
        // must be a decimal integer string for parseInt. E.g. total "100" and stock 97: 3 sold,
        // 300/100 = 3.
        int numall = Integer.parseInt(items.get(position).getTotalGoodsNum());
        int sheng = items.get(position).getStockNum();
        int numsheng = numall - sheng;
        int bilie = numsheng * 100;
        // A share under 1% would truncate to 0, so a row with at least one unit sold shows 1
        // instead. E.g. total 500 and stock 498 give 200/500 = 0, which is shown as 1. A row with
        // nothing sold (stock equals total) stays at 0.
        if (bilie / Integer.parseInt(items.get(position).getTotalGoodsNum()) == 0 &&
                Integer.parseInt(items.get(position).getTotalGoodsNum()) != items.get(position).getStockNum())
            holder.progressBar.setProgress(1);
        else
            holder.progressBar.setProgress(bilie / Integer.parseInt(items.get(position).getTotalGoodsNum()));
        // Second pass: overrides the first by stock. Zero stock marks the row sold out with the
        // find-similar button, even while the sale is live. Every branch sets the label's
        // visibility, which clears state left over from a recycled row.
        if (items.get(position).getStockNum() == 0) {
            holder.soldOutLabel.setText("已抢光");
            holder.soldOutLabel.setVisibility(View.VISIBLE);
            holder.actionButton.setText("找相似");
            holder.actionButton.setBackgroundResource(R.drawable.shape_yellow_bian4);
            holder.actionButton.setTextColor(Color.parseColor("#FFA019"));
        } else if (items.get(0).now == 0 || items.get(0).now == 1) {
            holder.soldOutLabel.setVisibility(View.GONE);
            if (items.get(0).now == 0) {
                holder.actionButton.setText("马上抢");
                holder.actionButton.setBackgroundResource(R.drawable.button_yellow_shape);
                holder.actionButton.setTextColor(Color.parseColor("#222222"));
            } else if (items.get(0).now == 1) {
                holder.actionButton.setText("提醒我");
                holder.actionButton.setBackgroundResource(R.drawable.shape_blue_tet4);
                holder.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            holder.soldOutLabel.setText("已结束");
            holder.soldOutLabel.setVisibility(View.VISIBLE);
            holder.actionButton.setText("找相似");
            holder.actionButton.setBackgroundResource(R.drawable.shape_yellow_bian4);
            holder.actionButton.setTextColor(Color.parseColor("#FFA019"));
        }
        Glide.with(context).load(items.get(position).getImgUrl()).into(holder.goodsImage);
        holder.price.setText(items.get(position).getPromotionPrice() + "");
        holder.originalPrice.setText("￥" + items.get(position).getOriginalPrice());
        // OR-ing in the strike-through flag keeps the paint's other flags.
        holder.originalPrice.getPaint().setFlags(holder.originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Leading spaces indent the start of the name text.
        holder.goodsName.setText("                    " + items.get(position).getGoodsName());
        // getIsNewUserVIP 0 labels the row as a timed flash sale; any other value labels it as a
        // new-user exclusive.
        if (items.get(position).getIsNewUserVIP() == 0) {
            holder.promotionType.setText("限时抢购");
        } else {
            holder.promotionType.setText("新人专享");
        }
        // A row tap opens goods detail with the row's goods, promotion and SKU ids, plus the list
        // phase as a string under "time". position is captured when the row is bound, so the ids
        // come from the row as bound.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, Pro_GoodsDetailActivity.class);
            UUGoods uuGoods = new UUGoods();
            uuGoods.GoodsId = items.get(position).getGoodsId() + "";
            uuGoods.PromotionID = items.get(position).getPromotionId();
            uuGoods.SKUID = (items.get(position).getSKUID());
            intent.putExtra("EXTRA_DATA", uuGoods);
            intent.putExtra("time", items.get(0).now + "");
            context.startActivity(intent);
        });
        //now: 0 马上抢, 1 提醒我, 其他 找相似
        holder.actionButton.setOnClickListener(v -> {
            // With no signed-in user id, the button only starts login and no sale action runs.
            if (App.getInstance().getCurrentUserId() == null) {
                LoginChecker.startOneLoginIfLoggedOut(context);
            } else {
                if (items.get(0).now == 0) {
                    // Live but sold out: opens a search for similar goods instead of buying.
                    if (items.get(position).getStockNum() == 0) {
                        Intent intent = new Intent(context, SearchAllGoodsActivity.class);
                        if (items.get(position).getGoodsName() != null) {
                            // The keyword is the name cut to seven characters plus "...". E.g. a
                            // ten-character name keeps its first seven; shorter names also get
                            // "..." added. A null name sends no keyword. classId is empty in both
                            // search paths.
                            if (items.get(position).getGoodsName().length() > 7) {
                                intent.putExtra("keyWord", items.get(position).getGoodsName().substring(0, 7) + "...");
                            } else {
                                intent.putExtra("keyWord", items.get(position).getGoodsName() + "...");
                            }
                        }
                        intent.putExtra("classId", "");
                        context.startActivity(intent);
                    } else {
                        // getIsBuy 0 opens the spec picker as a single-unit seckill purchase
                        // (TeamBuyNum "1", Miao 1) with the row's limit. Any other value only
                        // shows a toast saying the goods are for new users.
                        if (items.get(position).getIsBuy() == 0) {
                            Intent intent1 = new Intent(context, TjGroupSpecActivity.class);
                            intent1.putExtra("goodsId", items.get(position).getGoodsId() + "");
                            intent1.putExtra("promotionId", items.get(position).getPromotionId() + "");
                            intent1.putExtra("goodname", items.get(position).getGoodsName());
                            intent1.putExtra("ImageUrl", items.get(position).getImgUrl());
                            intent1.putExtra("TeamBuyPrice", items.get(position).getPromotionPrice() + "");
                            intent1.putExtra("MiaoYuanPrice", items.get(position).getOriginalPrice() + "");
                            intent1.putExtra("TeamBuyNum", 1 + "");
                            intent1.putExtra("Miao", 1);
                            intent1.putExtra("Miaolitnum", items.get(position).getLimitNum() + "");
                            context.startActivity(intent1);
                        } else {
                            ToastUtils.showToast(context, "该商品是新人专享哦");
                        }
                    }
                } else if (items.get(0).now == 1) {
                    // Upcoming rows hand AlarmScheduler the context, 1000L and an empty Intent;
                    // none of the row's goods data is passed.
                    AlarmScheduler.scheduleAlarm(context, 1000l, new Intent());
                } else {//找相似跳到商品列表页
                    // Ended rows run the same search as the live sold-out case.
                    Intent intent = new Intent(context, SearchAllGoodsActivity.class);
                    if (items.get(position).getGoodsName() != null) {
                        if (items.get(position).getGoodsName().length() > 7) {
                            intent.putExtra("keyWord", items.get(position).getGoodsName().substring(0, 7) + "...");
                        } else {
                            intent.putExtra("keyWord", items.get(position).getGoodsName() + "...");
                        }
                    }
                    intent.putExtra("classId", "");
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Looks up each row's views once, so binding does not repeat findViewById.
     */
    public class SeckillViewHolder extends RecyclerView.ViewHolder {
        ImageView goodsImage;//img_goodsImg
        TextView soldOutLabel;//tet_nohave
        TextView promotionType;//tet_miaotype
        TextView goodsName;//tet_goodsName
        TextView price;//tet_price
        TextView originalPrice;//tet_yuanjia
        TextView actionButton;//tet_qiang
        TextView stockText;//tet_num_sheng
        ProgressBar progressBar;

        public SeckillViewHolder(View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.img_goodsImg);
            soldOutLabel = itemView.findViewById(R.id.tet_nohave);
            goodsName = itemView.findViewById(R.id.tet_goodsName);
            price = itemView.findViewById(R.id.tet_price);
            originalPrice = itemView.findViewById(R.id.tet_yuanjia);
            actionButton = itemView.findViewById(R.id.tet_qiang);
            stockText = itemView.findViewById(R.id.tet_num_sheng);
            progressBar = itemView.findViewById(R.id.progressBar);
            promotionType = itemView.findViewById(R.id.tet_miaotype);
        }
    }
}
