/*
 * Lists income rows fetched by getSaleIncomeList for the current user id, ten per page, with
 * pull-to-refresh and load-more on a SmartRefreshLayout. Each row's avatar is drawn through a
 * circle-crop Glide transformation defined here. initData creates the shared list, wires the views
 * and starts the first load. Refreshes and load-more calls then go through loadData, whose
 * subscriber updates the list, pageIndex, the empty-state views and the refresh layout on the main
 * thread before rebinding the adapter. Rows with isSVIP 1 get a drawable background, a visible vip
 * label and a yellow_hg ring; other rows get white.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.newmain.model.SaleIncomeList;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class SellEarningsFragment extends BaseFragment{

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sellearnings;
    }

    /**
     * These views are looked up on the host activity rather than this fragment's root, so their
     * ids must be in the activity's view tree once the layout is attached.
     */
    protected ImageView nodataImg;
    protected RelativeLayout nodataLayout;
    protected RecyclerView recyclerView;

    protected SmartRefreshLayout refreshLayout;

    private final UuApi api = ServiceFactory.getShopApi();
    /**
     * Next page to request, starting at 1. A refresh resets it, and every response with code
     * status 1 raises it by one, even when the response is empty.
     */
    private int pageIndex = 1;
    private List<SaleIncomeList.ListBean> incomeList;
    private SellIncomeAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This must come before initViews, because the adapter built there reads this list in
        // getItemCount.
        incomeList = new ArrayList<>();

        initViews();

        // The first load runs with isRefresh false and pageIndex 1, which handleResponse treats as
        // the automatic start, with no gesture to finish.
        loadData(false);
    }

    //初始化组件
    private void initViews() {
        nodataImg = (ImageView)getActivity().findViewById(R.id.sellearnings_nodata_img);
        nodataLayout = (RelativeLayout)getActivity().findViewById(R.id.sellearnings_nodata);
        recyclerView = (RecyclerView)getActivity().findViewById(R.id.sellearnings_recycler);

        refreshLayout = (SmartRefreshLayout)getActivity().findViewById(R.id.sellearnings_smartrefresh);
        // A pull turns load-more off while page 1 reloads. handleResponse turns it back on only
        // when page 1 comes back full.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshLayout.setEnableLoadMore(false);
                pageIndex = 1;
                loadData(true);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Uses the current pageIndex, which already points one past the last page that
                // loaded.
                loadData(false);
            }
        });

        adapter = new SellIncomeAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    //网络请求
    private void loadData(final boolean isRefresh) {
        //售卖收入列表
        api.getSaleIncomeList(""+ App.getInstance().getCurrentUserId(), ""+pageIndex, "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }
                    // A failure keeps pageIndex and the list unchanged and only closes whichever
                    // gesture is running. The automatic first load has none to close.
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(App.getContext(),"网络加载出错了！");
                        if (isRefresh){
                            refreshLayout.finishRefresh();
                        }else if (pageIndex > 1){
                            refreshLayout.finishLoadMore();
                        }
                    }
                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber delivers Object, so the item is cast to the expected
                        // response type here.
                        ResponseModel<SaleIncomeList> responseModel = (ResponseModel<SaleIncomeList>) o;
                        handleResponse(responseModel);
                    }

                    public void handleResponse(ResponseModel<SaleIncomeList> listResponseModel) {
                        // Code status 1 is success. Anything else shows the server message and
                        // leaves pageIndex, so the same page is asked for again.
                        if (listResponseModel.getCodeStatus() == 1){
                            if (isRefresh){
                                // Old rows are cleared before the new page is checked, so an empty
                                // refresh shows the empty-state view instead of stale rows.
                                incomeList.clear();
                                if (listResponseModel.data.getList()!=null && listResponseModel.data.getList().size()>0){
                                    recyclerView.setVisibility(View.VISIBLE);
                                    nodataLayout.setVisibility(View.GONE);
                                    // a full page of 10 means more pages may follow
                                    if (listResponseModel.data.getList().size() == 10){
                                        incomeList.addAll(listResponseModel.data.getList());
                                        refreshLayout.finishRefresh();
                                        // A full first page re-enables load-more and clears any
                                        // no-more-data state the footer kept from an earlier last
                                        // page, so scrolling down can fetch page 2 again.
                                        refreshLayout.setEnableLoadMore(true);
                                        refreshLayout.resetNoMoreData();
                                    }else{
                                        refreshLayout.finishRefresh();
                                        // A short first page is the only page, so load-more stays
                                        // off. For example, 4 rows leave pageIndex at 2, and that
                                        // page is never requested until the next refresh.
                                        refreshLayout.setEnableLoadMore(false);
                                        incomeList.addAll(listResponseModel.data.getList());
                                    }
                                }else{
                                    refreshLayout.finishRefresh();
                                    recyclerView.setVisibility(View.GONE);
                                    nodataLayout.setVisibility(View.VISIBLE);
                                }
                            }else{
                                // pageIndex 1 without a refresh is the automatic first load from
                                // initData.
                                if (pageIndex == 1){
                                    if (listResponseModel.data.getList()!=null && listResponseModel.data.getList().size()>0){
                                        if (listResponseModel.data.getList().size() == 10){
                                            incomeList.addAll(listResponseModel.data.getList());
                                        }else{
                                            incomeList.addAll(listResponseModel.data.getList());
                                            refreshLayout.setEnableLoadMore(false);
                                        }
                                    }else{
                                        recyclerView.setVisibility(View.GONE);
                                        nodataLayout.setVisibility(View.VISIBLE);
                                        refreshLayout.setEnableLoadMore(false);
                                    }
                                }else{
                                    // Pages from the load-more gesture end the footer normally
                                    // when full. A short or empty page ends it in the no-more-data
                                    // state. For example, pages of 10, 10 and 3 rows leave 23 rows
                                    // and pageIndex 4.
                                    if (listResponseModel.data.getList()!=null && listResponseModel.data.getList().size()>0){
                                        if (listResponseModel.data.getList().size() == 10){
                                            incomeList.addAll(listResponseModel.data.getList());
                                            refreshLayout.finishLoadMore();
                                        }else{
                                            incomeList.addAll(listResponseModel.data.getList());
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }else{
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }
                            pageIndex +=1;
                            // The whole list is rebound after every successful load, since no
                            // narrower change is reported.
                            adapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.showToast(getActivity(),listResponseModel.getMessage());
                            if (isRefresh){
                                refreshLayout.finishRefresh();
                            }else if (pageIndex > 1){
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    //适配器
    protected class SellIncomeAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the same item layout and view ids as the GeneralizeEarningsFragment rows.
            // Inflating with a null parent drops the root's XML layout params, so the layout
            // manager's defaults apply.
            View view = View.inflate(parent.getContext(), R.layout.generalize_details_itm,null);
            return new SellIncomeViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return incomeList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (incomeList.size() > 0){
                if (holder instanceof SellIncomeViewHolder){
                    // position is bounded by getItemCount, which returns incomeList.size(), so get
                    // stays within the list the adapter was last notified about.
                    final SaleIncomeList.ListBean listBean = incomeList.get(position);
                    SellIncomeViewHolder sellIncomeViewHolder = (SellIncomeViewHolder)holder;

                    //名字
                    sellIncomeViewHolder.name.setText(listBean.getNickName());
                    //金额
                    sellIncomeViewHolder.price.setText(""+listBean.getAmount());
                    //时间
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // A fresh SimpleDateFormat is made for each bind. format(Object) takes a Date
                    // or a Number of epoch milliseconds, so getTime() must return one of those.
                    String time = simpleDateFormat.format(listBean.getCreateTime().getTime());
                    sellIncomeViewHolder.time.setText(time);

                    // Each branch sets the background, the vip label and the avatar together, so a
                    // recycled holder never keeps the previous row's SVIP look. INVISIBLE rather
                    // than GONE keeps the label's space in the layout.
                    if(listBean.getIsSVIP()==1){
                        sellIncomeViewHolder.background.setBackground(getResources().getDrawable(R.drawable.img_hg_q));
                        sellIncomeViewHolder.vip.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(listBean.getFaceImg()).bitmapTransform(new CircleTransform(getActivity(), getResources().getColor(R.color.yellow_hg), 2)).error(R.drawable.img_touxiang_zanwei).into(sellIncomeViewHolder.face);

                    }else {
                        sellIncomeViewHolder.background.setBackgroundColor(Color.WHITE);
                        sellIncomeViewHolder.vip.setVisibility(View.INVISIBLE);
                        Glide.with(getActivity()).load(listBean.getFaceImg()).bitmapTransform(new CircleTransform(getActivity(), getResources().getColor(R.color.white), 2)).error(R.drawable.img_touxiang_zanwei).into(sellIncomeViewHolder.face);

                    }
                }
            }
        }
    }

    //自定义view holder
    protected class SellIncomeViewHolder extends RecyclerView.ViewHolder{
        protected ImageView face;
        protected TextView name;
        protected TextView time;
        protected TextView price;
        protected TextView button;
        /**
         * The vip label and the avatar's background container are the two views that change
         * between SVIP and other rows.
         */
        private TextView vip;
        private RelativeLayout background;

        public SellIncomeViewHolder(View itemView) {
            super(itemView);
            face = (ImageView)itemView.findViewById(R.id.generalizedetails_itm_face);
            name = (TextView)itemView.findViewById(R.id.generalizedetails_itm_name);
            time = (TextView)itemView.findViewById(R.id.generalizedetails_itm_time);
            price = (TextView)itemView.findViewById(R.id.generalizedetails_itm_price);
            button = (TextView)itemView.findViewById(R.id.generalizedetails_itm_button);
            vip=(TextView)itemView.findViewById(R.id.generalizedetails_itm_vip);
            background=(RelativeLayout)itemView.findViewById(R.id.generalizedetails_itm_txback);
        }
    }

    // crops the image to a circle and draws a colored ring around it
    protected class CircleTransform extends BitmapTransformation {
        /**
         * Ring width in pixels is the dp value passed in times the system display density. For
         * example, 2 on a density-3 screen gives 6px.
         */
        private float strokeWidth;
        private Paint paint;
        public CircleTransform(Context context, int color, int strokeWidth) {
            super(context);
            this.strokeWidth = Resources.getSystem().getDisplayMetrics().density * strokeWidth;
            // This field is the ring brush. STROKE style makes drawCircle outline the circle
            // instead of filling it.
            paint = new Paint();
            paint.setDither(true);
            paint.setAntiAlias(true);
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.strokeWidth);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are ignored; the output size comes from the source's shorter
            // side.
            return circleCrop(pool, toTransform);
        }

        private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;
            // The crop is a centered square slightly smaller than the shorter side. For example, a
            // 6px stroke on a 200x300 source gives size (int)(200 - 3) = 197, x = 1 and y = 51, so
            // the middle 197x197 square is cut out.
            int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (strokeWidth / 2));
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // Reuses a bitmap from Glide's pool when one of this size and config is available, and
            // allocates a new one otherwise.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader paints the cropped square inside any shape drawn with this paint, so the
            // filled circle of radius r keeps only the round middle of the image.
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            if (this.paint != null) {
                // The ring is centered on radius r - strokeWidth/2, so its outer edge lands
                // exactly at r and stays inside the bitmap. With the numbers above, r = 98.5 and
                // the 6px ring spans radius 92.5 to 98.5.
                canvas.drawCircle(r, r, r - strokeWidth / 2, this.paint);
            }
            return result;
        }

        @Override
        public String getId() {
            // Glide 3 uses this string as part of the cache key for bitmaps made by this
            // transformation.
            return getClass().getName();
        }
    }
}
