/*
 * Shows a paged list of goods from the main API under a fixed header row, with pull-to-refresh and
 * load-more. initData builds the views and asks for page 1. Each successful reply advances
 * pageIndex, which load-more reuses for the next request. A refresh resets pageIndex to 1, so the
 * next page-1 reply replaces goodsList instead of adding to it. The adapter reads goodsList
 * directly and shifts positions by one for the header. The first goods row behaves differently:
 * tapping it opens a web page, and its buy button starts a recharge payment.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.hll.android.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.listener.TextClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.group.item.GoodsSpecPopupWindow;
import com.obdenix.uubaoku.module.newmain.model.BigVBeeGoodsBean;
import com.obdenix.uubaoku.module.newmain.model.MyRechargeBean;
import com.obdenix.uubaoku.module.order.activity.OrderOnlinePayActivity;
import com.obdenix.uubaoku.module.order.item.RoundedCornersTransformation;
import com.obdenix.uubaoku.navigation.AppUrls;
import com.obdenix.uubaoku.navigation.LoginChecker;
import com.obdenix.uubaoku.navigation.Navigator;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class BigVBeeGoodsActivity extends BaseActivity
  implements View.OnClickListener
{
  /**
   * View types for the adapter: 0 marks the header at position 0, and 1 marks every goods row.
   */
  private static int TYPE_ITEM = 1;
  private static int TYPE_TOP = 0;
  protected TextView titleText;
  protected LinearLayout closeLayout;
  protected TextView introText;
  protected LinearLayout noDataLayout;
  protected RecyclerView recyclerView;
  protected SmartRefreshLayout smartRefreshLayout;
  /**
   * Holds every page loaded so far, in server order. The adapter reads it directly, so it must
   * exist before the adapter is attached.
   */
  private List<BigVBeeGoodsBean.ListBean> goodsList;
  private GoodsAdapter adapter;
  private UuApiService uuApiService = ServiceFactory.getMainApi();
  /**
   * Next page to request, starting at 1. Example: the first load asks for page 1 and leaves this
   * at 2, so the first load-more asks for page 2. A refresh sets it back to 1.
   */
  private int pageIndex = 1;
  /**
   * Sent to the server as the page size. Each reply's count is compared with it to decide whether
   * more pages exist.
   */
  private int pageSize = 10;

  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_bigvbeegoods;
  }

  @Override
  protected void initData(Bundle bundle)
  {
    ActivityUtil.setStatusBarDarkFont(this, true);

    // Created before initViews attaches the adapter, because getItemCount reads its size.
    this.goodsList = new ArrayList();
    initViews();
    // The first load takes the non-refresh path, so only the load-more state is finished, never
    // the refresh header.
    requestGoods(false);
  }

  @Override
  public void onClick(View view)
  {
    // Only the close layout ends the activity. A tap on the intro text also reaches this method
    // but triggers nothing here.
    if (view.getId() == R.id.ll_close)
      finish();
    switch (view.getId())
    {
    default:
      return;
    }
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // Puts back the status bar setting changed in initData.
    ActivityUtil.resetStatusBar(this);
  }

  private void initViews()
  {
    this.titleText = ((TextView)findViewById(R.id.tv_title));
    this.closeLayout = ((LinearLayout)findViewById(R.id.ll_close));
    this.closeLayout.setOnClickListener(this);
    this.introText = ((TextView)findViewById(R.id.bigvbeegoods_cxjj));
    this.introText.setOnClickListener(this);
    this.noDataLayout = ((LinearLayout)findViewById(R.id.bigvbeegoods_llnodata));
    this.recyclerView = ((RecyclerView)findViewById(R.id.bigvbeegoods_recycler));
    this.smartRefreshLayout = ((SmartRefreshLayout)findViewById(R.id.bigvbeegoods_smartrefresh));
    this.titleText.setText("大V蜂商品");
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    this.adapter = new GoodsAdapter();
    this.recyclerView.setLayoutManager(layoutManager);
    this.recyclerView.setAdapter(this.adapter);
    // load more
    this.smartRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener()
    {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout)
      {
        // pageIndex was already advanced by the last successful reply, so this fetches the
        // following page and appends it.
        BigVBeeGoodsActivity.this.requestGoods(false);
      }
    });
    // pull to refresh
    this.smartRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener()
    {
      @Override
      public void onRefresh(RefreshLayout refreshLayout)
      {
        // Reset before the request so the reply takes the page-1 branch and replaces the list.
        BigVBeeGoodsActivity.this.pageIndex = 1;
        BigVBeeGoodsActivity.this.requestGoods(true);
      }
    });
  }

  /**
   * Fetches page pageIndex of pageSize goods for the current user on the io scheduler and handles
   * the reply on the main thread. isRefresh says whether the refresh header must also be finished.
   * The dialog shown here is hidden in both onError and the reply handler.
   */
  private void requestGoods(final boolean isRefresh)
  {
    showDialog();
    this.uuApiService.getSvipGoods(App.getInstance().getCurrentUserId(), "" + this.pageIndex, "" + this.pageSize, "1").subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber()
    {
      @Override
      public void onCompleted()
      {
      }

      @Override
      public void onError(Throwable e)
      {
        BigVBeeGoodsActivity.this.hideDialog();
        if (isRefresh)
          BigVBeeGoodsActivity.this.smartRefreshLayout.finishRefresh(false);
        // Load-more is finished as failed whatever gesture started the request, so no indicator is
        // left running.
        BigVBeeGoodsActivity.this.smartRefreshLayout.finishLoadMore(false);
        ToastUtils.showToast(BigVBeeGoodsActivity.this, "网络加载出错了！");
      }

      @Override
      public void onNext(Object o)
      {
        onGoodsLoaded((ResponseModel) o);
      }

      public void onGoodsLoaded(ResponseModel<BigVBeeGoodsBean> model)
      {
        BigVBeeGoodsActivity.this.hideDialog();
        if (model.getCodeStatus() == 1)
        {
          // A page-1 reply replaces the list; any later page is appended.
          if (BigVBeeGoodsActivity.this.pageIndex == 1)
            if (model.data != null)
            {
              if ((model.data.getList() != null) && (model.data.getList().size() > 0))
              {
                BigVBeeGoodsActivity.this.goodsList.clear();
                BigVBeeGoodsActivity.this.goodsList.addAll(model.data.getList());
                // A full page (10 of 10) leaves load-more open. A short page, for example 7 items,
                // means nothing further exists, so load-more closes with no more data.
                if (model.data.getList().size() >= BigVBeeGoodsActivity.this.pageSize)
                {
                  if (isRefresh)
                    BigVBeeGoodsActivity.this.smartRefreshLayout.finishRefresh();
                }
                else
                {
                  if (isRefresh)
                    BigVBeeGoodsActivity.this.smartRefreshLayout.finishRefresh();
                  BigVBeeGoodsActivity.this.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
              }
              else
              {
                // The list area is hidden and the no-data view is shown in its place.
                BigVBeeGoodsActivity.this.smartRefreshLayout.setVisibility(View.INVISIBLE);
                BigVBeeGoodsActivity.this.noDataLayout.setVisibility(View.VISIBLE);
                if (isRefresh)
                  BigVBeeGoodsActivity.this.smartRefreshLayout.finishRefresh();
                BigVBeeGoodsActivity.this.smartRefreshLayout.finishLoadMoreWithNoMoreData();
              }
            }
            else
            {
              // With no data object at all, the empty view is shown but neither indicator is
              // finished.
              BigVBeeGoodsActivity.this.smartRefreshLayout.setVisibility(View.INVISIBLE);
              BigVBeeGoodsActivity.this.noDataLayout.setVisibility(View.VISIBLE);
            }
          else if ((model.data.getList() != null) && (model.data.getList().size() > 0))
          {
            // Appending without clearing keeps rows already shown at their positions.
            BigVBeeGoodsActivity.this.goodsList.addAll(model.data.getList());
            if (model.data.getList().size() >= BigVBeeGoodsActivity.this.pageSize)
              BigVBeeGoodsActivity.this.smartRefreshLayout.finishLoadMore();
            else
              BigVBeeGoodsActivity.this.smartRefreshLayout.finishLoadMoreWithNoMoreData();
          }
          else {
            BigVBeeGoodsActivity.this.smartRefreshLayout.finishLoadMoreWithNoMoreData();
          }
          // Advances after every successful reply, empty ones included, so the next load-more asks
          // for the next page number.
          BigVBeeGoodsActivity.this.pageIndex += 1;
          // One full refresh covers both the replace case and the append case.
          BigVBeeGoodsActivity.this.adapter.notifyDataSetChanged();
        }
        else {
          // A non-success code is handled like a network error, but the toast shows the server's
          // message.
          if (isRefresh)
            BigVBeeGoodsActivity.this.smartRefreshLayout.finishRefresh(false);
          BigVBeeGoodsActivity.this.smartRefreshLayout.finishLoadMore(false);
          ToastUtils.showToast(BigVBeeGoodsActivity.this, model.getMessage() + "!");
        }
      }
    });
  }

  /**
   * Requests a recharge order. On success it opens online payment with the returned pay number and
   * amount; any other code shows the server message as a toast.
   */
  private void payRecharge()
  {
    ServiceFactory.getGoodsApi().getRecharge("1").compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber(this, true)
    {
      @Override
      protected void onSuccess(Object o)
      {
        handlePayResponse((ResponseModel) o);
      }

      protected void handlePayResponse(ResponseModel<MyRechargeBean> model)
      {
        if (model.getCodeStatus() == 1)
        {
          OrderOnlinePayActivity.startRepay(BigVBeeGoodsActivity.this, model.data.getPayNo(), model.data.getMoney() + "", 100, 0);
        }
        else
          ToastUtils.showToast(App.getContext(), model.getMessage() + "!");
      }
    });
  }

  /**
   * Finds the views of one goods row once, when the holder is created, so binding only fills in
   * their content.
   */
  protected class GoodsViewHolder extends RecyclerView.ViewHolder
  {
    private LinearLayout content;
    private LinearLayout linearContent;
    protected ImageView imageView;
    protected TextView nameText;
    protected TextView priceNowText;
    protected TextView priceText;
    protected TextView buyText;
    protected TextView marketPriceText;

    public GoodsViewHolder(View view)
    {
      super(view);
      this.imageView = ((ImageView)view.findViewById(R.id.dvf_rvhxhhitm_img));
      this.nameText = ((TextView)view.findViewById(R.id.dvf_rvhxhhitm_name));
      this.priceNowText = ((TextView)view.findViewById(R.id.dvf_rvhxhhitm_priced));
      this.priceText = ((TextView)view.findViewById(R.id.dvf_rvhxhhitm_pricex));
      this.marketPriceText = ((TextView)view.findViewById(R.id.dvf_rvhxhhitm_yj));
      this.buyText = ((TextView)view.findViewById(R.id.dvf_rvhxhhitm_wym));
      this.linearContent = ((LinearLayout)view.findViewById(R.id.dvf_rvhxhhitm_linear_content));
      this.content = ((LinearLayout)view.findViewById(R.id.dvf_rvhxhhitm_content));
      // image height is half of the container width
      view.post(new Runnable()
      {
        @Override
        public void run()
        {
          // The width is read in a posted runnable because it is 0 until the row has been laid
          // out. Example: a 600px container gives a 600 by 300 image.
          int width = BigVBeeGoodsActivity.GoodsViewHolder.this.linearContent.getWidth();
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)BigVBeeGoodsActivity.GoodsViewHolder.this.imageView.getLayoutParams();
          layoutParams.width = width;
          layoutParams.height = (width / 2);
          BigVBeeGoodsActivity.GoodsViewHolder.this.imageView.setLayoutParams(layoutParams);
        }
      });
    }
  }

  /**
   * Serves a header at position 0 followed by one row per goods entry, reading goodsList live, so
   * notifyDataSetChanged is enough after it changes.
   */
  protected class GoodsAdapter extends RecyclerView.Adapter
  {
    @Override
    public int getItemCount()
    {
      // One extra item for the header, so an empty list still shows the header alone.
      return BigVBeeGoodsActivity.this.goodsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position)
    {
      if (position == 0) {
        return BigVBeeGoodsActivity.TYPE_TOP;
      }
      return BigVBeeGoodsActivity.TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
      if (viewType == BigVBeeGoodsActivity.TYPE_TOP)
      {
        View itemView = LayoutInflater.from(BigVBeeGoodsActivity.this).inflate(R.layout.bigvbee_rvtop, parent, false);
        return new BigVBeeGoodsActivity.TopViewHolder(itemView);
      }
      View itemView = LayoutInflater.from(BigVBeeGoodsActivity.this).inflate(R.layout.dvf_recycler_hxitm, parent, false);
      return new BigVBeeGoodsActivity.GoodsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
      // The header and an empty list need no binding. Otherwise adapter position p maps to
      // goodsList index p - 1.
      if ((BigVBeeGoodsActivity.this.goodsList.size() <= 0) || (!(holder instanceof BigVBeeGoodsActivity.GoodsViewHolder))) {
        return;
      }
      final BigVBeeGoodsBean.ListBean goodsBean = (BigVBeeGoodsBean.ListBean)BigVBeeGoodsActivity.this.goodsList.get(position - 1);
      BigVBeeGoodsActivity.GoodsViewHolder goodsViewHolder = (BigVBeeGoodsActivity.GoodsViewHolder)holder;
      goodsViewHolder.nameText.setText(goodsBean.getGoodsName());
      // Loads the image with corner radius 10 on all corners and shows a placeholder drawable if
      // loading fails.
      Glide.with(BigVBeeGoodsActivity.this).load(goodsBean.getGoodsImage()).bitmapTransform(new Transformation[] { new RoundedCornersTransformation(BigVBeeGoodsActivity.this, 10, 0, RoundedCornersTransformation.CornerType.ALL) }).error(R.drawable.img_goodszanwei_z).into(goodsViewHolder.imageView);
      // Splits the price text at the dot into two views. Example: "12.5" shows "12" and ".5",
      // while "12" with no dot shows "12" and ".00".
      String price = goodsBean.getGoodsPrice() + "";
      String[] priceParts = price.split("[.]");
      if (priceParts.length > 1)
      {
        goodsViewHolder.priceNowText.setText(priceParts[0]);
        goodsViewHolder.priceText.setText("." +priceParts[1]);
      }
      else
      {
        goodsViewHolder.priceNowText.setText(price);
        goodsViewHolder.priceText.setText(".00");
      }
      goodsViewHolder.marketPriceText.setText("￥" + goodsBean.getMarketPrice());
      // The market price is drawn struck through.
      goodsViewHolder.marketPriceText.getPaint().setFlags(goodsViewHolder.marketPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      // Tapping a row needs a logged-in user. Position 1, the first goods row, opens a fixed
      // special page in the web view; any other row opens goods detail for its id.
      RxHelper.debounceClick(goodsViewHolder.content, new BackgroundTask()
      {
        @Override
        public void doInBackground()
        {
          // An empty user id counts as logged out and leads to login instead of navigation.
          if (StringUtils.isEmpty((CharSequence) App.getInstance().getCurrentUserId()))
            LoginChecker.startOneLoginIfLoggedOut(BigVBeeGoodsActivity.this);
          else if (position == 1)
          {
            Intent intent = new Intent(BigVBeeGoodsActivity.this, WebView_NewActivity.class);
            intent.putExtra("url", AppUrls.mainUrl + "/special/index/1068");
            intent.putExtra("imgfinish", 1);
            BigVBeeGoodsActivity.this.startActivity(intent);
          }
          else
          {
            UUGoods goods = new UUGoods();
            goods.GoodsId = (goodsBean.getGoodsId() + "");
            Navigator.openGoodsDetail(goods);
          }
        }
      });
      // Unlike a row tap, this checks no login. Position 1 starts the recharge payment; other rows
      // build a spec popup for the goods id with type 4 and an empty dismiss listener.
      RxHelper.debounceClick(goodsViewHolder.buyText, new BackgroundTask()
      {
        @Override
        public void doInBackground()
        {
          if (position == 1)
          {
            BigVBeeGoodsActivity.this.payRecharge();
          }
          else
          {
            GoodsSpecPopupWindow specPopupWindow = new GoodsSpecPopupWindow(BigVBeeGoodsActivity.this, goodsBean.getGoodsId() + "");
            // The popup's add-to-cart button is hidden.
            specPopupWindow.mBtnToCart.setVisibility(View.GONE);
            specPopupWindow.setmType(4);
            specPopupWindow.setmPupDismissListener(new TextClickListener()
            {
              @Override
              public void onTextClick(View view, String text)
              {
              }

              @Override
              public void onTextLongClick(View view, String text)
              {
              }
            });
          }
        }
      });
    }
  }

  /**
   * Header row holding only the inflated top layout; it binds no data.
   */
  protected class TopViewHolder extends RecyclerView.ViewHolder
  {
    public TopViewHolder(View view)
    {
      super(view);
    }
  }
}
