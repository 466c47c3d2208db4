/*
 * Lets the user pick a shop business category from a four-column grid and returns the choice to
 * the calling screen as an activity result. initData reads a preselected category id from the
 * intent, builds the grid over an empty list shared with the adapter, then starts a background
 * request for the categories. A successful, non-empty reply replaces the list contents and redraws
 * the grid, while errors and non-success codes only show a toast. Tapping a cell marks it checked,
 * returns its name, id and a product flag through setResult, and closes the screen. The request's
 * subscription is kept so onDestroy can cancel it.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApiService;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.xiukeshop.model.ShowBusinessTypeBean;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShowBusinessTypeActivity extends BaseActivity implements View.OnClickListener {
    protected TextView tv_title;
    protected LinearLayout ll_close;
    /**
     * This is the preselected category id from the caller, or null when the caller sends none. It
     * is compared as a string against each bean's class id converted with +"".
     */
    private String typeId;
    /**
     * This is the adapter position of the item checked by a tap on this screen, or -1 before any
     * tap. A preselection through typeId does not update it.
     */
    private int current = -1;

    private UuApiService shopApi = ServiceFactory.getMainApi();
    protected RecyclerView showbusinesstype_rv;
    private TypeAdapter adapter;
    private List<ShowBusinessTypeBean> list;
    private Subscription subscription;


    @Override
    protected int getLayoutId() {
        return R.layout.showbusinesstype_layout;
    }

    @Override
    protected void initData(Bundle bundle) {

        ActivityUtil.setStatusBarDarkFont(this, true);


        typeId = getIntent().getStringExtra("leimuID");
        initViews();
        loadTransTypeList();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                finish();
                break;
        }
    }

    private void initViews() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_close = (LinearLayout) findViewById(R.id.ll_close);
        ll_close.setOnClickListener(this);
        showbusinesstype_rv = (RecyclerView) findViewById(R.id.showbusinesstype_rv);

        tv_title.setText("选择店铺经营类目");

        // The list object is created once and read by the adapter through the outer field. Later
        // loads must therefore clear and refill it in place.
        list = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(ShowBusinessTypeActivity.this, 4);
        showbusinesstype_rv.setLayoutManager(manager);
        adapter = new TypeAdapter();
        showbusinesstype_rv.setAdapter(adapter);


    }

    protected void loadTransTypeList() {
        // The request runs on the io scheduler and delivers to the main thread, so handleResponse
        // can change the list and adapter directly. The current time in milliseconds is passed as
        // the request argument.
        subscription = shopApi.getShopClasses(System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<ShowBusinessTypeBean>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(ShowBusinessTypeActivity.this, "网络加载出错了！");
                    }

                    @Override
                    public void onNext(ResponseModel<List<ShowBusinessTypeBean>> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(ResponseModel<List<ShowBusinessTypeBean>> response) {
                        // Code 1 is treated as success. With null or empty data the list keeps its
                        // old contents and the grid stays as it was; otherwise the contents are
                        // swapped in place and the adapter is redrawn.
                        if (response.getCodeStatus() == 1) {
                            if (response.data != null) {
                                if (response.data.size() > 0) {
                                    list.clear();
                                    list.addAll(response.data);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // For any other code, the server's message is shown with an
                            // exclamation mark appended.
                            ToastUtils.showToast(ShowBusinessTypeActivity.this, response.getMessage() + "！");
                        }

                    }
                });


    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops a late reply from reaching the list and adapter
        // of a finished activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    protected class TypeAdapter extends RecyclerView.Adapter {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.showbusinesstype_rvitm, parent, false);
            return new TypeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // Binding only happens for positions below getItemCount, which is list.size(). This
            // check covers the empty-list case before list.get is called.
            if (list.size() > 0) {
                final ShowBusinessTypeBean bean = list.get(position);

                if (holder instanceof TypeViewHolder) {
                    TypeViewHolder viewHolder = (TypeViewHolder) holder;
                    viewHolder.nameText.setText(bean.getClassName());
                    Glide.with(ShowBusinessTypeActivity.this)
                            .load(bean.getImageUrl())
                            .error(R.drawable.img_touxiang_zanwei)
                            .into(viewHolder.typeImage);
                    // Matching works by turning the numeric id into a string: typeId "7" and class
                    // id 7 give "7".equals("7"), so that bean is marked checked. The flag is
                    // stored on the bean itself, so it stays set on every later bind.
                    if (typeId != null){
                        if (typeId.equals(bean.getClassID()+"")){
                            bean.setCheck(true);
                        }
                    }
                    if (bean.isCheck()) {
                        viewHolder.checkImage.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.checkImage.setVisibility(View.GONE);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // This keeps a single selection. Tapping an unchecked item clears the
                            // item at current (unless it is the same position), checks this one
                            // and records its position, while tapping a checked item changes
                            // nothing here. Example: with current 2, tapping position 5 clears 2,
                            // checks 5 and sets current to 5.
                            if (!bean.isCheck()) {
                                if (current >= 0) {
                                    if (current != position) {
                                        list.get(current).setCheck(false);
                                    }
                                }
                                bean.setCheck(true);
                                current = position;

                            }
                            adapter.notifyDataSetChanged();

                            // The intent only carries the result back through setResult, and the
                            // activity finishes right after. All three extras are strings, with
                            // the numeric values converted by +"".
                            Intent intent = new Intent(ShowBusinessTypeActivity.this, ShowerShopXinxiActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("erjiCanpin",bean.getIsAnyMainProduct()+"");
                            bundle.putString("leimuName",bean.getClassName());
                            bundle.putString("leimuID",bean.getClassID()+"");
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Each holder keeps the category picture, the check mark shown or hidden per bean, and the
     * name label of one grid cell.
     */
    protected class TypeViewHolder extends RecyclerView.ViewHolder {
        protected ImageView typeImage;
        protected ImageView checkImage;
        protected TextView nameText;

        public TypeViewHolder(View itemView) {
            super(itemView);
            typeImage = (ImageView) itemView.findViewById(R.id.showbusinesstype_rvitmimg);
            checkImage = (ImageView) itemView.findViewById(R.id.showbusinesstype_rvitmtype);
            nameText = (TextView) itemView.findViewById(R.id.showbusinesstype_rvitmname);
        }
    }
}
