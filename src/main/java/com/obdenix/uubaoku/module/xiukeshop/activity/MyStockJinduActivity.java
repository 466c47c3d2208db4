/*
 * Shows a paged list of StockProcessBean records, one row each, with a progress bar and an icon
 * that can be tapped to mark a record received. initData sets up the status bar and sound, the
 * refresh listeners, the header and the adapter, then loads the first page. Pull-to-refresh
 * reloads page 1 and replaces the list; load-more appends the next page while hasMore is true.
 * stockList is shared by the loader, the adapter and markStockReceived; the loader and
 * markStockReceived both change it and then call notifyDataSetChanged. A tap on an eligible icon
 * plays ActivityUtil's sound and sends clickReceive, and the reply updates that row's isGet.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.activity.WebView_NewActivity;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.xiukeshop.model.StockProcessBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class MyStockJinduActivity extends BaseActivity {

    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.ll_set)
    LinearLayout ll_set;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.rec_gupiaojindu)
    RecyclerView rec_gupiaojindu;
    @BindView(R.id.lay_no_data)
    LinearLayout lay_no_data;

    /**
     * Created in initViews, so the response handler that calls notifyDataSetChanged depends on
     * initViews having run first, which initData ensures.
     */
    private StockProgressAdapter adapter;
    /**
     * Rows shown by the adapter, in the order the server returns them; a refresh clears it and
     * load-more appends, and adapter positions index straight into it.
     */
    private List<StockProcessBean.ListBean> stockList;
    /**
     * Page number sent to the server, starting at 1; it is advanced after each handled response,
     * so it names the next page to request.
     */
    long pageIndex = 1;
    /**
     * Rows per page, sent as a string with each request.
     */
    long pageSize = 10;
    /**
     * Turns false once the list holds at least totalCount rows or a page comes back with a null
     * list; load-more then stops without a request until a refresh sets it true again.
     */
    boolean hasMore = true;

    /**
     * The setup order matters: the refresh listeners and the adapter must exist before the first
     * load, because the response handler finishes smartrefresh and notifies the adapter.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //状态栏字体变为黑色
        ActivityUtil.setStatusBarDarkFont(this,true);
        //声音
        ActivityUtil.loadSound(this, R.raw.getmoney);
        //刷新控件初始化
        setupRefresh();
        //控件完善
        initViews();
        //接口调用
        loadStockProgress(true);
    }

    /**
     * Pull-to-refresh restarts from page 1 and replaces the list; load-more asks for the next page
     * and appends to it.
     */
    private void setupRefresh() {
        smartrefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadStockProgress(true);
            }
        });
        smartrefresh.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passing false keeps pageIndex where the last successful response left it, so
                // this requests the page after the rows already shown.
                loadStockProgress(false);
            }
        });
    }

    /**
     * Sets the header texts and click actions, then creates the list and the adapter; stockList is
     * created here rather than at its declaration, so nothing may read it before this method runs.
     */
    private void initViews() {
        tv_title.setText("股票获赠进度");
        ll_set.setVisibility(View.VISIBLE);
        tv_confirm.setText("● ● ●");
        // setTextSize with one argument is in sp, so the three dots render at 6sp.
        tv_confirm.setTextSize(6);
        //单击手势关闭当前页面
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //单击手势转跳到分享大V吧
        RxHelper.debounceClick(ll_set,new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The page address comes from AppConfig.url_davtype and is passed with the fixed
                // title as the "url" and "title" extras.
                Intent intent = new Intent(App.getContext(), WebView_NewActivity.class);
                intent.putExtra("title", "分享大V蜂类型");
                intent.putExtra("url", AppConfig.url_davtype);
                startActivity(intent);
            }
        });


        // The list exists before the adapter is attached, because getItemCount reads its size as
        // soon as the RecyclerView lays out.
        stockList = new ArrayList<>();
        rec_gupiaojindu.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StockProgressAdapter();
        rec_gupiaojindu.setAdapter(adapter);
    }

    /**
     * With refresh true this loads page 1 and later replaces the list. With false it appends the
     * next page, or, once hasMore is false, only closes the load-more footer and marks it as
     * having no more data, without any request.
     */
    private void loadStockProgress(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            hasMore = true;
        } else {
            if (!hasMore) {
                smartrefresh.finishLoadMore();
                smartrefresh.finishLoadMoreWithNoMoreData();
                return;
            }
        }

        // The loading dialog opens before the request; the handler and onCompleted or onError
        // close it.
        showDialog();
        // Page number and size travel as strings; for example, with pageIndex 3 and pageSize 10
        // the request sends "3" and "10".
        Observable<ResponseModel<StockProcessBean>> listObservable = ServiceFactory.getMainApi().getStockProcessList("" + pageIndex, "" + pageSize);
        if (listObservable == null) {
            return;
        }

        // The request runs on the io scheduler, and every callback below is delivered on the main
        // thread, so they can touch views and stockList directly.
        listObservable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<StockProcessBean>>() {
                    @Override
                    public void onNext(ResponseModel<StockProcessBean> responseModel) {
                        handleProgressResponse(responseModel);
                    }

                    // Runs after onNext on success and closes the dialog, plus whichever of the
                    // refresh or load-more states this call was made for.
                    @Override
                    public void onCompleted() {
                        hideDialog();
                        if (refresh) {
                            smartrefresh.finishRefresh();
                        } else {
                            smartrefresh.finishLoadMore();
                        }
                    }

                    // On failure the list, pageIndex and hasMore stay unchanged, so a later
                    // refresh or load-more requests the same page again.
                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        if (refresh) {
                            smartrefresh.finishRefresh();
                        } else {
                            smartrefresh.finishLoadMore();
                        }

                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    // Handles one page: replaces or extends stockList, redraws the adapter,
                    // switches between list and empty panel for the first page, updates hasMore,
                    // advances pageIndex, and ends the refresh state.
                    public void handleProgressResponse(ResponseModel<StockProcessBean> responseModel) {
                        hideDialog();

                        if (refresh) {
                            // Clearing before adding means a refresh shows only the new first
                            // page, even when that page comes back empty.
                            stockList.clear();
                            if (responseModel.data.getList() == null || responseModel.data.getList().size() == 0) {
                                // 没有更多
                            } else {
                                stockList.addAll(responseModel.data.getList());
                            }
                        } else {
                            // 加载更多逻辑
                            if (responseModel.data.getList() == null || responseModel.data.getList().size() == 0) {
                                // 没有更多数据
                            } else {
                                stockList.addAll(responseModel.data.getList());
                            }
                        }

                        adapter.notifyDataSetChanged();

                        // pageIndex is still the page just loaded, because it is advanced only
                        // below. So this runs for the first page only, and an empty first page
                        // hides the list and shows lay_no_data.
                        if (pageIndex == 1) {
                            if (responseModel.data.getList() == null || responseModel.data.getList().size() == 0) {
                                rec_gupiaojindu.setVisibility(View.GONE);
                                lay_no_data.setVisibility(View.VISIBLE);
                            } else {
                                lay_no_data.setVisibility(View.GONE);
                                rec_gupiaojindu.setVisibility(View.VISIBLE);
                            }
                        }

                        // 更新分页逻辑
                        if (responseModel.data.getList() == null || stockList.size() >= responseModel.data.getTotalCount()) {
                            // Example with totalCount 25 and pageSize 10: after page 1 the list
                            // holds 10 and after page 2 it holds 20, both below 25. Page 3 brings
                            // it to 25, so hasMore turns false and the next load-more returns
                            // early.
                            hasMore = false;
                        }

                        // Advanced even when the page was empty, so the next load-more asks for
                        // the following page number.
                        pageIndex++;

                        if (refresh) {
                            smartrefresh.finishRefresh();
                        } else {
                            smartrefresh.finishLoadMore();
                        }
                    }
                });
    }


    /**
     * Sends clickReceive and, on success, writes the returned integer into isGet of the row at
     * position, then redraws the list. position is the adapter position captured when the row was
     * bound, so it must still index the same record when the reply arrives.
     */
    private void markStockReceived(String user_id, String record_id,final int position) {


        // onSuccess receives the reply as an Object and casts it to ResponseModel<Integer>, whose
        // data becomes the new isGet.
        ServiceFactory.getMainApi().clickReceive(user_id , record_id)
                .compose(RxTransformers.ioMainTransformer())
                .subscribe(new BasicSubscriber(this) {
                    @Override
                    protected void onSuccess(Object data) {
                        handleReceiveResponse((ResponseModel<Integer>) data);
                    }

                    protected void handleReceiveResponse(ResponseModel<Integer> responseModel) {
                        stockList.get(position).setIsGet(responseModel.data);
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen; its ids must match the BindView fields declared above.
        return R.layout.activity_mystockjindu;
    }

    /**
     * Draws each record of stockList in an item_rec_gupiaojindu row. It keeps no data of its own
     * and reads stockList on every bind, so the list must change only on the main thread and be
     * followed by notifyDataSetChanged.
     */
    protected class StockProgressAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(MyStockJinduActivity.this).inflate(R.layout.item_rec_gupiaojindu, parent, false);
            return new StockProgressViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // Binding is skipped when stockList is empty; getItemCount also returns 0 then.
            if (stockList.size()>0){
                StockProgressViewHolder viewHolder = (StockProgressViewHolder) holder;

                // 设置名称文本
                viewHolder.nameText.setText(stockList.get(position).getSpreadNickName() + "为您累计");

                // 设置股票数量文本
                if (stockList.get(position).getNum() >= 10 && stockList.get(position).getIsGet() != 0) {
                    // A record with getNum of at least 10 and a nonzero isGet shows the prompt
                    // text instead of its count; for example, getNum 12 with isGet 1 shows the
                    // prompt. Any other record shows getStockNum followed by the unit.
                    viewHolder.numText.setText("领取查看哦");

                }  else{
                    viewHolder.numText.setText(stockList.get(position).getStockNum() + "股");

                }

                // Both branches of this outer check bind the same way, and isGet decides the look.
                // With isGet 0 the bar shows getNum % 10: getNum 13 gives a progress of 3, a left
                // weight of 2.8, a right weight of 7 and the text "3". Any other isGet fills the
                // bar to 10, gives the left view all the weight and hides the number.
                if (stockList.get(position).getNum() >= 10) {
                    if (stockList.get(position).getIsGet() == 0) {
                        int num = stockList.get(position).getNum() % 10;
                        viewHolder.progressBar.setProgress(num);
                        // Width 0 with weights makes the two views split the row's free width in
                        // the ratio num - 0.2 to 10 - num.
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, (float) (num - 0.2));
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 10 - num);
                        viewHolder.progressLeft.setLayoutParams(layoutParams1);
                        viewHolder.progressRight.setLayoutParams(layoutParams2);
                        // The gray icon goes with isGet 0, and the yellow one below goes with any
                        // other isGet.
                        viewHolder.iconImage.setImageResource(R.drawable.img_gp_gray);
                        viewHolder.progressText.setText(num + "");
                        viewHolder.progressText.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.progressBar.setProgress(10);
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 10);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 0);
                        viewHolder.progressLeft.setLayoutParams(layoutParams1);
                        viewHolder.progressRight.setLayoutParams(layoutParams2);
                        viewHolder.iconImage.setImageResource(R.drawable.img_gupiao_ling_yellow);
                        viewHolder.progressText.setVisibility(View.GONE);
                    }
                } else {
                    if (stockList.get(position).getIsGet() == 0) {
                        int num = stockList.get(position).getNum() % 10;
                        viewHolder.progressBar.setProgress(num);
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, (float) (num - 0.2));
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 10 - num);
                        viewHolder.progressLeft.setLayoutParams(layoutParams1);
                        viewHolder.progressRight.setLayoutParams(layoutParams2);
                        viewHolder.iconImage.setImageResource(R.drawable.img_gp_gray);
                        viewHolder.progressText.setText(num + "");
                        viewHolder.progressText.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.progressBar.setProgress(10);
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 10);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 0);
                        viewHolder.progressLeft.setLayoutParams(layoutParams1);
                        viewHolder.progressRight.setLayoutParams(layoutParams2);
                        viewHolder.iconImage.setImageResource(R.drawable.img_gupiao_ling_yellow);
                        viewHolder.progressText.setVisibility(View.GONE);
                    }
                }

                // 设置领取按钮的点击事件
                RxHelper.debounceClick(viewHolder.iconImage, new BackgroundTask() {
                    @Override
                    public void doInBackground() {
                        // The tap acts only for a record with a nonzero isGet and a getNum of at
                        // least 10. It then swaps the prompt for the stock count, plays
                        // ActivityUtil.soundId, and calls markStockReceived with "2" and the
                        // record's spread user id. position is the value captured at bind time,
                        // not re-read from the holder.
                        if (stockList.get(position).getIsGet() != 0) {
                            if (stockList.get(position).getNum() >= 10) {
                                ((StockProgressViewHolder) holder).numText.setText(stockList.get(position).getStockNum() + "股");
                                ActivityUtil.soundPool.play(ActivityUtil.soundId, 1, 1, 0, 0, 1);
                                markStockReceived("2", stockList.get(position).getSpreadUserId() + "", position);
                            }
                        }
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // Rows exist only after a page has been added to stockList.
            return stockList.size();
        }
    }

    /**
     * Holds each row's seven views, looked up once when the row is inflated, so binding does not
     * search the view tree again.
     */
    protected class StockProgressViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView numText;
        private ProgressBar progressBar;
        private View progressLeft;
        private ImageView iconImage;
        private TextView progressText;
        private View progressRight;

        /**
         * The ids share names with views in MyStockActivity's layout. Here, though, they are
         * looked up inside each row view, so they only need to be unique within
         * item_rec_gupiaojindu.
         */
        public StockProgressViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tet_name);
            numText = itemView.findViewById(R.id.tet_num);
            progressBar = itemView.findViewById(R.id.progressbar_gp);
            progressLeft = itemView.findViewById(R.id.view_jindu1_gp);
            iconImage = itemView.findViewById(R.id.img_gupiao_jindu);
            progressText = itemView.findViewById(R.id.tet_gupiao_jindu_num);
            progressRight = itemView.findViewById(R.id.view_jindu2_gp);
        }
    }
}
