/*
 * Lets the user search their orders by keyword, page through the results with pull-to-refresh and
 * load-more, and act on each order. initData sets up the data binding, the saved history string,
 * the order list and the history list, then calls bindListeners. Every search path goes through
 * loadOrders: the search button, the keyboard action, a history tap, refresh, load-more and the
 * reload after a cancel. loadOrders keeps pageIndex and keyword as shared state and fills the
 * shared orders list, which the adapter shows and the click listeners index by position. Each
 * handled response also records the searched text in the history stored under search_history_key.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.SearchHistoryBinding2;
import com.obdenix.uubaoku.listener.ConfirmCallback;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.WarnPopup;
import com.obdenix.uubaoku.module.catering.activity.CateringOrderRefundActivity;
import com.obdenix.uubaoku.module.catering.activity.CateringVerifOrderDetailActivity;
import com.obdenix.uubaoku.module.catering.adapter.FightGroupOrderAdapter;
import com.obdenix.uubaoku.module.catering.model.CateringOrder;
import com.obdenix.uubaoku.module.catering.view.DividerDecoration;
import com.obdenix.uubaoku.module.newmain.view.OnViewClickListener;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.DisplayUtil;
import com.obdenix.uubaoku.util.SpUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class OrderSearchActivity extends BaseActivity implements com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
   /**
    * Holds the search history text: each keyword followed by '-'. It is loaded from SpUtil and
    * saved back there under search_history_key.
    */
   private StringBuilder historyBuilder;

   /**
    * Shared by loadOrders, which fills it, the adapter, which displays it, and the click
    * listeners, which read an order by its adapter position.
    */
   private List<CateringOrder.ListBean> orders;
   private FightGroupOrderAdapter orderAdapter;
   private SearchHistoryBinding2 binding;
   /**
    * Holds the last text that loadOrders read from the edit box. Refresh, load-more and the reload
    * after a cancel reuse it.
    */
   private String keyword;
   /**
    * Split from historyBuilder once, in initData. It stays null when no history was stored.
    */
   private String[] historyItems;
   /**
    * The 1-based page number sent to the server. Page size is fixed at 10 in loadOrders.
    */
   private int pageIndex = 1;
   private final String historyKey = "search_history_key";

   // Reloads the first page.
   @Override
   public void onRefresh(@NonNull RefreshLayout refreshLayout) {
      this.loadOrders(true, this.keyword);
   }

   // Loads the next page.
   @Override
   public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
      this.loadOrders(false, this.keyword);
   }

   /**
    * Sets pageIndex to 1 on refresh and to the next page otherwise, shows the progress dialog, and
    * requests that page for text on an IO thread. The result is handled on the main thread. Only
    * the caller's text goes to the server. keyword is taken from the edit box so that later
    * refresh and load-more calls search what the box holds now.
    */
   private void loadOrders(boolean isRefresh, final String text) {
      this.keyword = this.binding.editSearch.getText().toString();
      if(isRefresh) {
         this.pageIndex = 1;
      } else {
         this.pageIndex += 1;
      }

      this.showDialog();
      // The arguments are the user id, an empty string, the page number and the page size as
      // strings, and the search text. The dialog is hidden in onCompleted or in onError.
      ServiceFactory.getConfigApi().getTuanGouOrderList(App.user.userId, "", this.pageIndex + "", "10", text).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
         @Override
         public void onCompleted() {
            OrderSearchActivity.this.hideDialog();
         }

         @Override
         public void onError(Throwable e) {
            e.printStackTrace();
            OrderSearchActivity.this.hideDialog();
            // Both finish calls pass false, so whichever indicator is running stops and is marked
            // as failed.
            OrderSearchActivity.this.binding.refreshLayout.finishRefresh(false);
            OrderSearchActivity.this.binding.refreshLayout.finishLoadMore(false);
         }

         @Override
         public void onNext(Object response) {
            this.handleOrders((ResponseModel) response);
         }

         public void handleOrders(ResponseModel<CateringOrder> response) {
            boolean contains = false;
            // A keyword counts as already stored when a history entry equals it. For example,
            // with the entry "milk tea", searching "tea" still adds "tea".
            // historyItems is read only in initData, so keywords appended while this screen is
            // open are not checked.
            if(OrderSearchActivity.this.historyItems != null && OrderSearchActivity.this.historyItems.length > 0) {
               String[] items = OrderSearchActivity.this.historyItems;
               int count = items.length;

               for(int index = 0; index < count; ++index) {
                  String s = items[index];
                  if(s.trim().equals(text)) {
                     contains = true;
                     break;
                  }
               }
            }

            // Remember the keyword in the "-" separated search history.
            if(!contains) {
               // Each new keyword is appended with a trailing '-': for example 'tea' then 'milk'
               // gives 'tea-milk-'. The whole string is written back on every append.
               OrderSearchActivity.this.historyBuilder.append(text).append("-");
               SpUtil.putString2(OrderSearchActivity.this, "search_history_key", OrderSearchActivity.this.historyBuilder.toString());
            }

            // The history panel is hidden on every response, even when the status code is not 1.
            OrderSearchActivity.this.binding.searchHistoryLayout.setVisibility(View.GONE);
            if(response.getCodeStatus() == 1) {
               // Page 1 replaces the list; later pages append to it.
               if(OrderSearchActivity.this.pageIndex <= 1) {
                  OrderSearchActivity.this.orders.clear();
               }

               OrderSearchActivity.this.orders.addAll(response.data.getList());
               OrderSearchActivity.this.orderAdapter.notifyDataSetChanged();
               OrderSearchActivity.this.binding.refreshLayout.finishRefresh();
               // The arguments are delay, success and no-more-data. With totalCount 25 and pages
               // of 10, page 3 brings the list to 25 orders; since 25 >= 25, load-more is marked
               // as having no more data.
               OrderSearchActivity.this.binding.refreshLayout.finishLoadMore(500, true, OrderSearchActivity.this.orders.size() >= response.data.getTotalCount());
               // The empty view is shown only when the server reports no matches at all, not when
               // a later page comes back empty.
               if(response.data.getTotalCount() == 0) {
                  OrderSearchActivity.this.binding.noDataLayout.setVisibility(View.VISIBLE);
               } else {
                  OrderSearchActivity.this.binding.noDataLayout.setVisibility(View.GONE);
               }
            } else {
               // Any status other than 1 only shows the server message. The list and both
               // indicators are left as they were.
               ToastUtils.showToast(OrderSearchActivity.this, response.getMessage());
            }

         }
      });
   }

   @Override
   protected void initData(Bundle savedInstanceState) {
      ActivityUtil.setStatusBarDarkFont(this, true);
      // Binds the existing view tree under root_layout instead of inflating a new one, so the
      // layout from getLayoutId must contain that id.
      this.binding = (SearchHistoryBinding2)DataBindingUtil.bind(this.findViewById(R.id.root_layout));
      this.historyBuilder = new StringBuilder(SpUtil.getString2(this, "search_history_key"));
      this.orders = new ArrayList();
      this.orderAdapter = new FightGroupOrderAdapter(this.orders, this,1);
      this.binding.recycleView.setAdapter(this.orderAdapter);
      this.binding.recycleView.addItemDecoration(DividerDecoration.create(this, Color.parseColor("#f5f5f5"), (int)DisplayUtil.dpToPx(this, 10.0F)));
      this.binding.refreshLayout.setOnRefreshLoadMoreListener(this);
      // Any stored history ends in '-', so the last character is dropped before splitting:
      // 'tea-milk-' becomes 'tea-milk', which gives ['tea', 'milk']. With no history, the history
      // list gets no adapter and the delete button is hidden.
      if(!TextUtils.isEmpty(this.historyBuilder) && this.historyBuilder.toString().contains("-")) {
         this.historyItems = this.historyBuilder.toString().substring(0, this.historyBuilder.length() - 1).split("-");
         this.binding.historyRecycler.setAdapter(new OrderSearchActivity.HistoryAdapter(this.historyItems));
      } else {
         this.binding.btnDelete.setVisibility(View.GONE);
      }

      this.bindListeners();
   }

   private void bindListeners() {
      this.binding.btnBack.setOnClickListener((v) -> {
         this.finish();
      });
      this.binding.btnClear.setOnClickListener((v) -> {
         this.binding.editSearch.setText("");
      });
      this.binding.searchText.setOnClickListener((v) -> {
         // isEmpty checks the untrimmed text. A box holding only spaces therefore still searches,
         // with an empty string.
         if(!TextUtils.isEmpty(this.binding.editSearch.getText())) {
            this.loadOrders(true, this.binding.editSearch.getText().toString().trim());
         }

      });
      this.binding.btnDelete.setOnClickListener((v) -> {
         // Clears both the in-memory builder and the stored value. historyItems keeps its old
         // entries for the rest of this screen.
         this.historyBuilder.delete(0, this.historyBuilder.length());
         SpUtil.putString2(this, "search_history_key", "");
         this.binding.historyRecycler.setVisibility(View.GONE);
         this.binding.btnDelete.setVisibility(View.GONE);
      });
      this.binding.editSearch.addTextChangedListener(new TextWatcher() {
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void afterTextChanged(Editable s) {
            // Shows the clear button only while the box holds text.
            OrderSearchActivity.this.binding.btnClear.setVisibility(s.length() > 0?View.VISIBLE:View.GONE);
         }
      });
      // Action id 3 is the keyboard's search action.
      this.binding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
         // Returning true consumes the search action even when the box is empty. Other actions are
         // left to the default handling.
         if(actionId == 3 ) {
            if(!TextUtils.isEmpty(this.binding.editSearch.getText())) {
               this.loadOrders(true, this.binding.editSearch.getText().toString().trim());
            }

            return true;
         } else {
            return false;
         }
      });
      // The time, yellow and item listeners all open the detail screen with the same three extras:
      // the order's type, orderType 4 and the order number.
      this.orderAdapter.setTimeClickListener(new OnViewClickListener() {
         @Override
         public void onViewClick(View view, int position) {
            Intent intent=new Intent(OrderSearchActivity.this,CateringVerifOrderDetailActivity.class);
            intent.putExtra("type",orders.get(position).getOrderType());
            intent.putExtra("orderType",4);
            intent.putExtra("orderNo",orders.get(position).getOrderNo());
            OrderSearchActivity.this.startActivity(intent);
         }
      });
      this.orderAdapter.setBlackClickListener(new OnViewClickListener() {
         @Override
         public void onViewClick(View view, int position) {
            TextView textView= (TextView) view;
            // The button's label decides the action. A label containing 查看详情 or equal to 退款进度
            // opens the detail screen, 取消订单 asks to cancel, and 申请退款 opens the refund screen with
            // the order number. Any other label does nothing.
            if(textView.getText().toString().contains("查看详情")) {
               Intent intent=new Intent(OrderSearchActivity.this,CateringVerifOrderDetailActivity.class);
               intent.putExtra("type",orders.get(position).getOrderType());
               intent.putExtra("orderType",4);
               intent.putExtra("orderNo",orders.get(position).getOrderNo());
               OrderSearchActivity.this.startActivity(intent);
            }else if(textView.getText().toString().equals("退款进度")) {
               Intent intent=new Intent(OrderSearchActivity.this,CateringVerifOrderDetailActivity.class);
               intent.putExtra("type",orders.get(position).getOrderType());
               intent.putExtra("orderType",4);
               intent.putExtra("orderNo",orders.get(position).getOrderNo());
               OrderSearchActivity.this.startActivity(intent);
            }else if(textView.getText().toString().equals("取消订单")){
               OrderSearchActivity.this.showCancelDialog(position);
            }else if(textView.getText().toString().equals("申请退款")){
               Intent intent=new Intent(OrderSearchActivity.this,CateringOrderRefundActivity.class);
               intent.putExtra("orderNo",orders.get(position).getOrderNo());
               OrderSearchActivity.this.startActivity(intent);
            }
         }
      });
      this.orderAdapter.setYellowClickListener(new OnViewClickListener() {
         @Override
         public void onViewClick(View view, int position) {
            Intent intent=new Intent(OrderSearchActivity.this,CateringVerifOrderDetailActivity.class);
            intent.putExtra("type",orders.get(position).getOrderType());
            intent.putExtra("orderType",4);
            intent.putExtra("orderNo",orders.get(position).getOrderNo());
            OrderSearchActivity.this.startActivity(intent);
         }
      });
      this.orderAdapter.setItemClickListener(new OnViewClickListener() {
         @Override
         public void onViewClick(View view, int position) {
            Intent intent=new Intent(OrderSearchActivity.this,CateringVerifOrderDetailActivity.class);
            intent.putExtra("type",orders.get(position).getOrderType());
            intent.putExtra("orderType",4);
            intent.putExtra("orderNo",orders.get(position).getOrderNo());
            OrderSearchActivity.this.startActivity(intent);
         }
      });
   }


   /**
    * Shows a confirmation popup for cancelling the order at position. The cancel request is sent
    * from onCancel, while onConfirm only closes the popup.
    */
   private void showCancelDialog(final int position) {
      final WarnPopup popup=new WarnPopup(this, "", "下单后24小时内未支付成功，订单将被取消，请尽快完成支付！");
      popup.messageView.setText("您确定取消此订单吗");
      popup.confirmView.setTextColor(Color.parseColor("#ffffff"));
      popup.confirmView.setBackgroundResource(R.drawable.shape_yellow_5);
      popup.confirmView.setText("确定");
      popup.titleView.setVisibility(View.GONE);
      popup.dividerView.setVisibility(View.GONE);
      popup.cancelView.setText("再看看");
      popup.windowLayout.setBackgroundColor(Color.parseColor("#46000000"));
      popup.dividerView.setVisibility(View.VISIBLE);
      popup.setListener(new ConfirmCallback() {
         @Override
         public void onConfirm() {
            popup.dismiss();
         }

         @Override
         public void onCancel() {
            popup.dismiss();
            // Uses getOrderNO when it is non-empty and falls back to getOrderNo otherwise.
            String orderno = TextUtils.isEmpty(orders.get(position).getOrderNO()) ? orders.get(position).getOrderNo() : orders.get(position).getOrderNO();
            ServiceFactory.getConfigApi().cancelOrder(App.user.userId , orderno).
                    subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
               @Override
               public void onCompleted() {

               }

               @Override
               public void onError(Throwable e) {


               }

               @Override
               public void onNext(Object stringResponseModel) {
                  handleCancel((ResponseModel) stringResponseModel);
               }

               public void handleCancel(ResponseModel<String> data) {
                  // On success the list is reloaded from page 1 with the current keyword, so it
                  // reflects what the server returns after the cancel.
                  if (data.getCodeStatus() == 1) {
                     ToastUtils.showToast(OrderSearchActivity.this, "已取消");
                     loadOrders(true,keyword);

                  } else {
                     ToastUtils.showToast(OrderSearchActivity.this, data.message);
                  }
               }
            });
         }
      });
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_order_search;
   }

   /**
    * Lists the history keywords in the order they were stored. Tapping one searches for it.
    */
   class HistoryAdapter extends RecyclerView.Adapter {
      private String[] items;

      public HistoryAdapter(String[] items) {
         this.items = items;
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View itemView = OrderSearchActivity.this.getLayoutInflater().inflate(R.layout.item_order_search_history, parent, false);
         return new OrderSearchActivity.HistoryAdapter.HistoryViewHolder(itemView);
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         final OrderSearchActivity.HistoryAdapter.HistoryViewHolder historyHolder = (OrderSearchActivity.HistoryAdapter.HistoryViewHolder)holder;
         historyHolder.nameView.setText(this.items[position]);
         historyHolder.itemView.setOnClickListener((v) -> {
            // The box is filled before loadOrders runs because loadOrders reads keyword from the
            // box. The cursor is then moved to the end of the inserted text.
            OrderSearchActivity.this.binding.editSearch.setText(historyHolder.nameView.getText());
            OrderSearchActivity.this.binding.editSearch.setSelection(OrderSearchActivity.this.binding.editSearch.length());
            OrderSearchActivity.this.loadOrders(true, historyHolder.nameView.getText().toString());
         });
      }

      @Override
      public int getItemCount() {
         // items is never null here, since initData creates this adapter only when history was
         // split into items.
         return this.items.length;
      }

      class HistoryViewHolder extends RecyclerView.ViewHolder {
         TextView nameView;

         public HistoryViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView)itemView.findViewById(R.id.text_name);
         }
      }
   }
}
