/*
 * Lists the remarks for one service record, using the id from the "id" extra and showing the name
 * from the "data" extra. It supports pull-to-refresh and paged load-more of 10 remarks per page. A
 * single input box adds a new remark, or edits an existing one once the user taps it. Tapping sets
 * editingRemark and editingRemarkId, so the submit button calls the update request instead of the
 * add request. After a successful add or update the box is cleared and the list reloads from page
 * 1. Requests run on an io thread and are handled on the main thread.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.RemarkBinding;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.module.chat.adapter.RemarkAdapter;
import com.obdenix.uubaoku.module.chat.model.GetServiceRemarkListBean;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ChatServiceRemarkActivity extends BaseAppCompatActivity<RemarkBinding> implements OnRefreshLoadMoreListener {
    /**
     * The adapter holds this list object, which is only cleared and appended to.
     */
    private List<GetServiceRemarkListBean.DataListBean> remarks;
    private RemarkAdapter adapter;
    /**
     * The page last requested, starting at 1. loadRemarks advances it before the request and rolls
     * it back when a load-more fails.
     */
    private int page = 1;
    private String serviceId;
    private String title;
    /**
     * Set when a remark is tapped, and reset only after an update succeeds. A failed update keeps
     * edit mode on.
     */
    private boolean editingRemark = false;
    /**
     * The tapped remark's id as a string. Only updateRemark reads it, while editingRemark is true.
     */
    private String editingRemarkId = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        serviceId = intent.getStringExtra("id");
        title = intent.getStringExtra("data");
        setupViews();
        // The first load fetches page 1.
        loadRemarks(true);
    }

    private void setupViews() {
        binding.titleBar.tvTitle.setText("客服备注");
        binding.titleBar.btnBack.setOnClickListener(v -> finish());
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        binding.userNameText.setText(title);

        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 100; for example, 12 characters display "12 /
                // 100".
                binding.inputNumText.setText(s.length() + " / 100");
            }
        });
        RxHelper.debounceClick(binding.submitText, new BackgroundTask() {
            @Override
            public void doInBackground() {
                String strRemark = binding.inputEdit.getText().toString();
                // Empty input shows a toast and sends no request.
                if (TextUtils.isEmpty(strRemark)) {
                    ToastUtils.showToast(App.getContext(), "请输入备注内容");
                } else {
                    // In edit mode the remembered id is updated; otherwise a new remark is added.
                    if (editingRemark) {
                        updateRemark(editingRemarkId, strRemark);
                    } else {
                        submitRemark(strRemark);
                    }
                }
            }
        });
        remarks = new ArrayList<>();
        binding.remarkList.setNestedScrollingEnabled(false);
        adapter = new RemarkAdapter(this, remarks);
        binding.remarkList.setAdapter(adapter);
        adapter.setListener(new RemarkAdapter.RemarkClickListener() {
            @Override
            public void onRemarkClick(View view, int positionInAdapter) {
                // positionInAdapter indexes remarks directly. The tap fills the box with that
                // remark's text and switches the button to edit mode.
                editingRemark = true;
                binding.inputEdit.setText(remarks.get(positionInAdapter).getRemark());
                binding.submitText.setText("确认编辑");
                editingRemarkId = remarks.get(positionInAdapter).getRemarkID() + "";
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadRemarks(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadRemarks(true);
    }

    /**
     * Shows the progress dialog. The completion, error and response callbacks each hide it.
     */
    private void submitRemark(String remark) {
        showDialog();
        ServiceFactory.getPeiFuApi().addServiceRemark(serviceId, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "备注添加失败，请重试");

                    }

                    @Override
                    public void onNext(Object baseBeanResponseModel) {
                        handleResponse((ResponseModel<BaseBean>) baseBeanResponseModel);
                    }

                    public void handleResponse(ResponseModel<BaseBean> baseBeanResponseModel) {
                        hideDialog();
                        // On success the box is cleared and the list reloads from page 1 so the
                        // new remark appears. On failure the text stays for another try.
                        if (baseBeanResponseModel.getCodeStatus() == 1) {
                            binding.inputEdit.setText("");
                            loadRemarks(true);
                        } else {
                            ToastUtils.showToast(App.getContext(), baseBeanResponseModel.getMessage() + "!");
                        }
                    }
                });
    }

    /**
     * Sends the edited text for the given remark id, with the same dialog handling as
     * submitRemark.
     */
    private void updateRemark(String id, String remark) {
        showDialog();
        ServiceFactory.getPeiFuApi().updateServiceRemark(id, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ThrowableExtension.printStackTrace(e);
                        ToastUtils.showToast(App.getContext(), "备注编辑失败，请重试");

                    }

                    @Override
                    public void onNext(Object baseBeanResponseModel) {
                        handleResponse((ResponseModel<BaseBean>) baseBeanResponseModel);
                    }

                    public void handleResponse(ResponseModel<BaseBean> baseBeanResponseModel) {
                        hideDialog();
                        // On success the button text and the editingRemark flag are reset, so the
                        // next submit adds a new remark.
                        if (baseBeanResponseModel.getCodeStatus() == 1) {
                            binding.inputEdit.setText("");
                            binding.submitText.setText("设置备注");
                            editingRemark = false;
                            loadRemarks(true);
                        } else {
                            ToastUtils.showToast(App.getContext(), baseBeanResponseModel.getMessage() + "!");
                        }
                    }
                });
    }

    // isRefresh: reload from the first page; otherwise fetch the next page
    private void loadRemarks(boolean isRefresh) {
        // A refresh resets to page 1. A load-more increments first, so after pages 1 and 2 the
        // next request is page 3.
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        ServiceFactory.getPeiFuApi().getServiceRemarkList(serviceId, page, 10L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the load-more increment so the next attempt asks for the same
                        // page again.
                        if (!isRefresh) {
                            page--;
                        }
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((ResponseModel<GetServiceRemarkListBean>) o);
                    }

                    public void handleResponse(ResponseModel<GetServiceRemarkListBean> responseModel) {
                        if (responseModel.getCodeStatus() == 1) {
                            // A refresh replaces the list; a load-more appends to it.
                            if (isRefresh) {
                                remarks.clear();
                            }
                            remarks.addAll(responseModel.data.getDataList());
                            binding.remarkList.getAdapter().notifyDataSetChanged();
                            // The list section is hidden while there are no remarks.
                            if (remarks.size() > 0) {
                                binding.layRemarkList.setVisibility(View.VISIBLE);
                            } else {
                                binding.layRemarkList.setVisibility(View.GONE);
                            }
                            binding.refreshLayout.finishRefresh();
                            // Finishes load-more after a 500 ms delay. The last argument marks
                            // that there is no more data once the loaded count reaches the server
                            // total; for example, a total of 23 stops load-more after page 3.
                            binding.refreshLayout.finishLoadMore(500, true, remarks.size() >= responseModel.data.getTotal());
                        } else {
                            ToastUtils.showToast(App.getContext(), responseModel.getMessage());
                            // When a load-more is rejected, the page rolls back and the load-more
                            // ends as failed.
                            if (!isRefresh) {
                                page--;
                                binding.refreshLayout.finishLoadMore(false);
                            }
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatservice_remark;
    }
}
