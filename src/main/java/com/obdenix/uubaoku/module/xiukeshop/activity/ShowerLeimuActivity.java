/*
 * Lets the user choose one main product from the list the server returns for the "leimuID" extra,
 * and hands the choice back to the caller. An entry whose id matches the "canpinID" extra starts
 * out checked. checkedPosition enforces a single selection across both the load callback and the
 * row clicks. Save reads the checked bean and returns its name and id with RESULT_OK; close
 * finishes without setting any result.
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
import android.widget.TextView;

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

public class ShowerLeimuActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_showerleimu;
    }

    /**
     * Either value is null when its extra is missing. A null canpinId means nothing is
     * preselected; leimuId is passed to getMainProducts as it stands.
     */
    private String canpinId,leimuId;

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        canpinId = getIntent().getStringExtra("canpinID");
        leimuId = getIntent().getStringExtra("leimuID");
        // initViews must run first, because the load callback writes into classList and
        // classAdapter, which initViews creates.
        initViews();
        loadClassList();
    }

    @Override
    public void onClick(View v) {

        // No setResult happens on this path, so the caller receives Activity's default result,
        // RESULT_CANCELED.
        if (v.getId() == R.id.ll_close) {
            finish();
        } else if (v.getId() == R.id.tet_save) {
            // Keeps the last checked bean it finds; the single-selection rule means there is at
            // most one.
            for (int i = 0; i < classList.size(); i++) {
                if (classList.get(i).isCheck()) {
                    selectedName = classList.get(i).getClassName();
                    selectedId = classList.get(i).getClassID() + "";
                }
            }
            // selectedName starts as "", so saving with nothing checked shows a toast and keeps
            // the screen open.
            if (selectedName==null || selectedName.length()==0 || selectedId==null){
                ToastUtils.showToast(this,"请选择主营产品");
                return;
            }
            // The result intent carries the chosen name and id, both as strings, in the
            // "canpinName" and "canpinID" extras.
            Intent intent = new Intent(this, ShowerShopXinxiActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("canpinName", selectedName);
            bundle.putString("canpinID",selectedId);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private ShowerLeimuActivity.ClassAdapter classAdapter;
    protected LinearLayout closeLayout;
    protected TextView titleView;
    protected TextView saveButton;
    protected RecyclerView recyclerView;
    /**
     * Shared with ClassAdapter, which reads it directly for binding and the item count.
     */
    private List<ShowBusinessTypeBean> classList;
    private String selectedName="";
    private String selectedId="";
    private UuApiService shopApi = ServiceFactory.getMainApi();

    private void initViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rec_leimu);
        saveButton = (TextView) findViewById(R.id.tet_save);
        saveButton.setOnClickListener(this);
        titleView.setText("选择店铺主营产品");
        classList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        classAdapter = new ShowerLeimuActivity.ClassAdapter();
        recyclerView.setAdapter(classAdapter);
    }

    /**
     * Index in classList of the one checked bean, or -1 while nothing is checked.
     */
    private int checkedPosition = -1;

    /**
     * Subscribes on the io scheduler and delivers on the main thread. A code status of 1 counts as
     * success; on success, null or empty data leaves the list as it was, with no message. Any
     * other status shows the server's message, and network errors show a generic toast.
     */
    protected void loadClassList() {

        shopApi.getMainProducts(leimuId)

                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<ShowBusinessTypeBean>>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(ShowerLeimuActivity.this, "网络加载出错了！");
                    }

                    @Override
                    public void onNext(ResponseModel<List<ShowBusinessTypeBean>> listResponseModel) {
                        if (listResponseModel.getCodeStatus() == 1) {
                            if (listResponseModel.data != null && listResponseModel.data.size() > 0) {
                                classList.clear();
                                classList.addAll(listResponseModel.data);
                                for (int i = 0; i < classList.size(); i++) {
                                    // Only the first matching id is checked, because
                                    // checkedPosition stops being negative once a match is found.
                                    if (checkedPosition < 0 && canpinId!=null && canpinId.equals(classList.get(i).getClassID()+"")){
                                        classList.get(i).setCheck(true);
                                        checkedPosition = i;
                                    }
                                }
                                classAdapter.notifyDataSetChanged();

                            }
                        } else {
                            ToastUtils.showToast(ShowerLeimuActivity.this, listResponseModel.getMessage() + "！");
                        }
                    }
                });
    }

    /**
     * Binds each bean's name and shows the check icon only on the checked row.
     */
    protected class ClassAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rec_leimu, parent, false);
            ShowerLeimuActivity.ClassViewHolder viewHolder = new ShowerLeimuActivity.ClassViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Guards the get below when the list is empty.
            if (classList.size()>0) {
                final ShowBusinessTypeBean bean = classList.get(position);
                if (holder instanceof ShowerLeimuActivity.ClassViewHolder) {
                    ((ShowerLeimuActivity.ClassViewHolder) holder).nameView.setText(bean.getClassName());


                    // Preselect the passed-in product only until the user has picked one
                    if (checkedPosition < 0 && canpinId!=null && canpinId.equals(bean.getClassID()+"")){
                        bean.setCheck(true);
                        checkedPosition = position;
                    }

                    if (bean.isCheck()) {
                        ((ShowerLeimuActivity.ClassViewHolder) holder).icon.setVisibility(View.VISIBLE);
                    } else {
                        ((ShowerLeimuActivity.ClassViewHolder) holder).icon.setVisibility(View.GONE);
                    }
                    ((ShowerLeimuActivity.ClassViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Tapping the row that is already checked changes nothing, so there is
                            // no deselect. Tapping another row unchecks the old one. For example,
                            // with row 2 checked, tapping row 5 unchecks 2, checks 5 and sets
                            // checkedPosition to 5.
                            if (!bean.isCheck()) {
                                if (checkedPosition >= 0 && checkedPosition != position) {
                                    classList.get(checkedPosition).setCheck(false);
                                }
                                bean.setCheck(true);
                                checkedPosition = position;
                            }

                            // A full refresh redraws both the row that lost its check and the row
                            // that gained it.
                            classAdapter.notifyDataSetChanged();
                        }
                    });
                }

            }
        }

        @Override
        public int getItemCount() {
            return classList.size();
        }
    }

    /**
     * Holds the check icon and the name text found inside each item_rec_leimu row.
     */
    protected class ClassViewHolder extends RecyclerView.ViewHolder {

        protected ImageView icon;
        protected TextView nameView;

        public ClassViewHolder(View dummyView) {
            super(dummyView);
            icon = (ImageView) dummyView.findViewById(R.id.showbusinesstype_rvitmtype);
            nameView = (TextView) dummyView.findViewById(R.id.showbusinesstype_rvitmname);
        }
    }

}
