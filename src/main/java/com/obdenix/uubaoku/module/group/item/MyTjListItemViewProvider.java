/*
 * Fills one row of a RecyclerView list of group-buy orders, using the multitype ItemViewBinder.
 * onCreateViewHolder inflates the row layout, and the nested ViewHolder binds its child views.
 * onBindViewHolder then writes the order's text and images, picks the price block by team-buy
 * type, and toggles the countdown and action buttons from the end date and the team-buy, shipping
 * and order status codes. Each bind also attaches click listeners that either open other
 * activities with the order number or pass it to the ShareGroup callback, which must be set
 * through setShareGroup before share or confirm-receipt clicks do anything.
 */
package com.obdenix.uubaoku.module.group.item;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.base.view.SquareImageView;
import com.obdenix.uubaoku.module.group.activity.TjGroupDetailActivity;
import com.obdenix.uubaoku.module.newmain.activity.OrderEvaluateActivity;
import com.obdenix.uubaoku.module.order.activity.LookLogisticsActivity;
import com.obdenix.uubaoku.module.order.activity.NewOderDetailActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Maps MyTjlListItem.ListBean data onto ViewHolder rows. One provider instance serves every row of
 * this type, so all those rows share the shareGroup callback.
 */
public class MyTjListItemViewProvider extends ItemViewBinder<MyTjlListItem.ListBean, MyTjListItemViewProvider.ViewHolder> {
  /**
   * Callback for share and confirm-receipt clicks. It stays null until setShareGroup is called,
   * and every click handler checks it before use.
   */
  public MyTjListItemViewProvider.ShareGroup shareGroup;

  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parnet) {
    // Passing the parent with attachToRoot false applies the layout's own layout params while
    // leaving the RecyclerView to attach the row itself.
    View root = inflater.inflate(R.layout.item_my_tjlist, parnet, false);
    return new ViewHolder(root);
  }


  /**
   * Runs for every row shown, including recycled holders. Any view whose visibility is not set by
   * the branch taken keeps the value from the previous item bound to this holder.
   */
  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyTjlListItem.ListBean item) {
    if (item.getImageUrl() != null) {
      Glide.with(holder.itemView.getContext()).
          load(item.getImageUrl()).into(holder.tuan_goods_img);
    } else {
      // Glide is still called with a null model, so the request tied to this view from an earlier
      // item is replaced rather than left showing that item's image.
      Glide.with(holder.itemView.getContext()).load((String) null).into(holder.tuan_goods_img);
    }
    holder.order_num.setText("订单号" + item.getOrderNO());
    holder.tuan_goods_name.setText(item.getGoodsName());
    holder.tuan_goods_title.setText(item.getSpecName());
    // Appending an empty string turns the numeric total into text. Passing the int straight to
    // setText would be read as a string resource id.
    holder.tuan_num.setText(item.getTotalNum()+"");
    // Leaders of 20 characters or more are cut to their first 20 and given a trailing ellipsis.
    // For example, a 25-character value shows characters 0 to 19 followed by three dots.
    if (item.getTeamBuyLeader().length() > 19) {
      holder.tuan_user_phone.setText(item.getTeamBuyLeader().substring(0, 20) + "...");
    } else {
      holder.tuan_user_phone.setText(item.getTeamBuyLeader());
    }
    // Type "1" shows the tj price blocks and hides the jx ones, and type "2" below does the
    // reverse. Any other type leaves all four blocks and the badge as they were.
    if (item.getTeamBuyType().equals("1")) {
      Glide.with(holder.itemView.getContext())
          .load(R.drawable.ic_tuan_te).into(holder.tuan_img);
      holder.lin_tj_group_price.setVisibility(VISIBLE);
      holder.lin_tj_sc_price.setVisibility(VISIBLE);
      holder.lin_jx_group_price.setVisibility(GONE);
      holder.lin_jx_sc_price.setVisibility(GONE);
      holder.tuan_tj_price.setText("¥" + item.getTeamBuyPrice());
      // Remaining count is the total minus the enjoin count. For example, 10 total and 3 enjoined
      // shows 7.
      holder.tuan_tj_num.setText((item.getTotalNum()-item.getEnjoinNum())+"");


      // A new formatter is built on each bind. The end date string must match this pattern,
      // year-month-day then 24-hour hours:minutes:seconds, or parse throws.
      DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      Date curDate = new Date(System.currentTimeMillis());//获取当前时间

      try {
        // Subtracting the current time from the parsed end time gives the remaining milliseconds.
        // An end time two hours ahead yields 7,200,000, which starts the countdown; zero or a past
        // end time takes the else branch.
        long differtSeconds = df.parse(item.getEndDate()).getTime() - curDate.getTime();
        if (differtSeconds > 0) {
          holder.tv1.setVisibility(GONE);
          holder.linTime.setVisibility(VISIBLE);
          holder.countdownTime.start(differtSeconds);
          holder.but_detail1.setVisibility(GONE);
          holder.butJoinGroup.setVisibility(VISIBLE);
        } else {
          holder.tv1.setVisibility(VISIBLE);
          holder.linTime.setVisibility(GONE);
          holder.but_detail1.setVisibility(VISIBLE);
          holder.butJoinGroup.setVisibility(GONE);
        }
      } catch (ParseException e) {
        // On a parse failure the error is only printed, so tv1, linTime, the countdown and the two
        // buttons keep whatever visibility this holder last had. The status checks below still
        // run.
        ThrowableExtension.printStackTrace(e);
      }

      // The status checks run after the time checks and overwrite some of their choices. For
      // example, with status "0" and an end date still ahead, the countdown branch shows
      // butJoinGroup, then this branch hides it and shows but_detail1.
      if (item.getTeamBuyStatus().equals("0")) {
        holder.order_start.setText("未成团,已退款");
        holder.lin_but.setVisibility(GONE);
        holder.tuan_look_wl.setVisibility(GONE);
        holder.but_detail1.setVisibility(VISIBLE);
        holder.butJoinGroup.setVisibility(GONE);
      } else if (item.getTeamBuyStatus().equals("1")) {
        holder.order_start.setText("拼团中");
        holder.lin_but.setVisibility(GONE);
        holder.but_detail1.setVisibility(GONE);
        holder.tuan_look_wl.setVisibility(GONE);
        holder.butJoinGroup.setVisibility(VISIBLE);
      } else if (item.getTeamBuyStatus().equals("2")) {  //拼团成功啦
        // With shipping status "0", butJoinGroup is not touched, so its visibility comes from the
        // end-date check above.
        if (item.getShippingStatus().equals("0")) {//0 未发货
          holder.order_start.setText("拼团成功,未发货");
          holder.lin_but.setVisibility(GONE);
          holder.tuan_look_wl.setVisibility(GONE);
          holder.but_detail1.setVisibility(GONE);

        } else if (item.getShippingStatus().equals("1")) {//1 已发货
          holder.order_start.setText("拼团成功,已发货");
          if (item.getOrderStatus().equals("2")) {//已收货
            holder.order_start.setText("拼团成功,已收货");
            // When getComment is true, but_detail1 is the only action button left showing. When it
            // is false, the evaluate and second detail buttons appear inside lin_but while
            // but_sure stays hidden.
            if (item.getComment()) {
              holder.lin_but.setVisibility(GONE);
              holder.but_detail1.setVisibility(VISIBLE);
              holder.tuan_look_wl.setVisibility(GONE);

            } else {
              holder.tuan_look_wl.setVisibility(VISIBLE);
              holder.but_detail1.setVisibility(GONE);
              holder.lin_but.setVisibility(VISIBLE);
              holder.but_sure.setVisibility(GONE);
              holder.but_evaluate.setVisibility(VISIBLE);
              holder.but_look_detail2.setVisibility(VISIBLE);
            }
          } else if (item.getOrderStatus().equals("6")) {//待收货
            holder.order_start.setText("拼团成功,未收货");
            holder.tuan_look_wl.setVisibility(VISIBLE);
            holder.but_detail1.setVisibility(GONE);
            holder.lin_but.setVisibility(VISIBLE);
            holder.but_sure.setVisibility(VISIBLE);
            holder.but_evaluate.setVisibility(GONE);
            holder.but_look_detail2.setVisibility(VISIBLE);
          }
        }
      }
    } else if (item.getTeamBuyType().equals("2")) {
      Glide.with(holder.itemView.getContext())
          .load(R.drawable.ic_tuan_jing).into(holder.tuan_img);
      holder.lin_jx_group_price.setVisibility(VISIBLE);
      holder.lin_jx_sc_price.setVisibility(VISIBLE);
      holder.lin_tj_group_price.setVisibility(GONE);
      holder.lin_tj_sc_price.setVisibility(GONE);
      holder.tuan_jx_price.setText("¥" + item.getTeamBuyPrice());
      holder.tuan_old_price.setText("¥" + item.getPromotionPrice());
      // The strike-through flag is added to the paint's existing flags, which stay set.
      holder.tuan_old_price.setPaintFlags(holder.tuan_old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


      DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      Date curDate = new Date(System.currentTimeMillis());//获取当前时间

      try {
        long differtSeconds = df.parse(item.getEndDate()).getTime() - curDate.getTime();
        if (differtSeconds > 0) {
          holder.tv1.setVisibility(GONE);
          holder.linTime.setVisibility(VISIBLE);
          holder.countdownTime.start(differtSeconds);
          holder.but_detail1.setVisibility(GONE);
          holder.butJoinGroup.setVisibility(VISIBLE);
        } else {
          holder.tv1.setVisibility(VISIBLE);
          holder.linTime.setVisibility(GONE);
          holder.but_detail1.setVisibility(VISIBLE);
          holder.butJoinGroup.setVisibility(GONE);
        }
      } catch (ParseException e) {
        ThrowableExtension.printStackTrace(e);
      }

      if (item.getTeamBuyStatus().equals("0")) {
        holder.order_start.setText("未成团,已退款");
        holder.lin_but.setVisibility(GONE);
        holder.tuan_look_wl.setVisibility(GONE);
        holder.but_detail1.setVisibility(VISIBLE);
        holder.butJoinGroup.setVisibility(GONE);

      } else if (item.getTeamBuyStatus().equals("1")) {
        holder.order_start.setText("拼团中");
        holder.lin_but.setVisibility(GONE);
        holder.but_detail1.setVisibility(GONE);
        holder.tuan_look_wl.setVisibility(GONE);
        holder.butJoinGroup.setVisibility(VISIBLE);
      } else if (item.getTeamBuyStatus().equals("2")) {  //拼团成功啦
        if (item.getShippingStatus().equals("0")) {//0 未发货
          holder.order_start.setText("拼团成功,未发货");
          holder.lin_but.setVisibility(GONE);
          holder.but_detail1.setVisibility(GONE);
          holder.tuan_look_wl.setVisibility(GONE);
        } else if (item.getShippingStatus().equals("1")) {//1 已发货
          holder.order_start.setText("拼团成功,已发货");
          if (item.getOrderStatus().equals("2")) {//已收货
            holder.order_start.setText("拼团成功,已收货");
            if (item.getComment()) {
              holder.lin_but.setVisibility(GONE);
              holder.but_detail1.setVisibility(VISIBLE);
              holder.tuan_look_wl.setVisibility(GONE);

            } else {
              holder.tuan_look_wl.setVisibility(VISIBLE);
              holder.but_detail1.setVisibility(GONE);
              holder.lin_but.setVisibility(VISIBLE);
              holder.but_sure.setVisibility(GONE);
              holder.but_evaluate.setVisibility(VISIBLE);
              holder.but_look_detail2.setVisibility(VISIBLE);
            }
          } else if (item.getOrderStatus().equals("6")) {//待收货
            holder.order_start.setText("拼团成功,未收货");
            holder.tuan_look_wl.setVisibility(VISIBLE);
            holder.but_detail1.setVisibility(GONE);
            holder.lin_but.setVisibility(VISIBLE);
            holder.but_sure.setVisibility(VISIBLE);
            holder.but_evaluate.setVisibility(GONE);
            holder.but_look_detail2.setVisibility(VISIBLE);
          }
        }
      }
    }
    //跳转到拼团详情界面
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Listeners are set again on every bind and capture this item, so a recycled row always
        // opens the order it now shows. Tapping the whole row opens the group detail screen with
        // the type, order number and promotion id as extras.
        Intent intent = new Intent(holder.itemView.getContext(), TjGroupDetailActivity.class);
        intent.putExtra("teamType", item.getTeamBuyType());
        intent.putExtra("orderNo", item.getOrderNO());
        intent.putExtra("promotionId", item.getPromotionId());
        holder.itemView.getContext().startActivity(intent);
      }
    });
    //跳转到订单详情界面
    holder.but_detail1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(holder.itemView.getContext(), NewOderDetailActivity.class);
        // The order number is sent under the key EXTRA_ID here, whereas the logistics and evaluate
        // intents below use orderNO.
        intent.putExtra("EXTRA_ID", item.getOrderNO());
        holder.itemView.getContext().startActivity(intent);
      }
    });
    //跳转到订单详情界面
    holder.but_look_detail2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(holder.itemView.getContext(), NewOderDetailActivity.class);
        intent.putExtra("EXTRA_ID", item.getOrderNO());
        holder.itemView.getContext().startActivity(intent);
      }
    });
    //跳转到物流详情界面
    holder.tuan_look_wl.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(holder.itemView.getContext(), LookLogisticsActivity.class);
        intent.putExtra("orderNO", item.getOrderNO());
        holder.itemView.getContext().startActivity(intent);
      }
    });
    //跳转到去评价界面
    holder.but_evaluate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(holder.itemView.getContext(), OrderEvaluateActivity.class);
        intent.putExtra("orderNO", item.getOrderNO());
        holder.itemView.getContext().startActivity(intent);
      }
    });
    //回调确认收货
    holder.but_sure.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Receipt confirmation is handed to the ShareGroup owner through onShowDialog. With no
        // callback set, the click does nothing.
        if (shareGroup != null) {
          shareGroup.onShowDialog(item.getOrderNO());
        }
      }
    });
    //分享
    holder.butJoinGroup.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both butJoinGroup and butJoinGroup2 send the same order number to onShareItem, so the
        // two buttons behave identically.
        if (shareGroup != null) {
          shareGroup.onShareItem(item.getOrderNO());
        }
      }
    });
    //分享
    holder.butJoinGroup2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (shareGroup != null) {
          shareGroup.onShareItem(item.getOrderNO());
        }
      }
    });
  }

  /**
   * Holds the row's child views. The fields are package-private so the binding class in this
   * package can assign and clear them.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tuan_img)
    ImageView tuan_img;
    @BindView(R.id.order_num)
    TextView order_num;
    @BindView(R.id.order_start)
    TextView order_start;
    @BindView(R.id.tuan_goods_img)
    SquareImageView tuan_goods_img;
    @BindView(R.id.tuan_goods_name)
    TextView tuan_goods_name;
    @BindView(R.id.tuan_goods_title)
    TextView tuan_goods_title;
    @BindView(R.id.tuan_num)
    TextView tuan_num;
    @BindView(R.id.tuan_user_phone)
    TextView tuan_user_phone;
    @BindView(R.id.butJoinGroup)
    TextView butJoinGroup;
    @BindView(R.id.tuan_look_wl)
    TextView tuan_look_wl;
    @BindView(R.id.lin_but)
    LinearLayout lin_but;
    @BindView(R.id.but_sure)
    TextView but_sure;
    @BindView(R.id.but_evaluate)
    TextView but_evaluate;
    @BindView(R.id.tuan_look_detail)
    TextView but_detail1;
    @BindView(R.id.tuan_look_detail2)
    TextView but_look_detail2;
    @BindView(R.id.butJoinGroup2)
    TextView butJoinGroup2;
    @BindView(R.id.lin_tj_group_price)
    RelativeLayout lin_tj_group_price;
    @BindView(R.id.lin_tj_sc_price)
    RelativeLayout lin_tj_sc_price;
    @BindView(R.id.tuan_tj_price)
    TextView tuan_tj_price;
    @BindView(R.id.tuan_tj_num)
    TextView tuan_tj_num;
    @BindView(R.id.lin_jx_group_price)
    RelativeLayout lin_jx_group_price;
    @BindView(R.id.lin_jx_sc_price)
    RelativeLayout lin_jx_sc_price;
    @BindView(R.id.tuan_jx_price)
    TextView tuan_jx_price;
    @BindView(R.id.tuan_old_price)
    TextView tuan_old_price;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.linTime)
    LinearLayout linTime;
    @BindView(R.id.countdownTime)
    CountdownView countdownTime;

    public ViewHolder(View itemView) {
      super(itemView);
      // Binding in the constructor fills every annotated field before onBindViewHolder first uses
      // them. A missing id throws here, during onCreateViewHolder.
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * 确认收货和分享
   */
  public interface ShareGroup {
    /**
     * Called with the order number when either share button is pressed.
     */
    void onShareItem(String orderNo);

    /**
     * Called with the order number when the confirm-receipt button is pressed.
     */
    void onShowDialog(String orderNo);
  }

  /**
   * Replaces the callback for every row bound by this provider, including rows already on screen,
   * because the listeners read the field at click time.
   */
  public void setShareGroup(ShareGroup shareGroup) {
    this.shareGroup = shareGroup;
  }
}
