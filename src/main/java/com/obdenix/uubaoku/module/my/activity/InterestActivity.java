/*
 * Shows the user a grid of interests fetched from the server and hands the checked ones back to
 * the calling screen. initData sets up the header, starts the load and wires the save button. The
 * load runs on an IO thread and its result arrives on the main thread. A success response builds
 * the adapter, pre-checks the items passed in under EXTRA_DATA, and attaches it to the grid. Save
 * only works once that adapter exists, and it returns the checked list under the same EXTRA_DATA
 * key that was read on entry.
 */
package com.obdenix.uubaoku.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Interest;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.my.adapter.InterestAdapter;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class InterestActivity extends BaseActivity {

    @BindView(R.id.ll_close)
    LinearLayout ll_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private UuApi apiService;

    @BindView(R.id.interestsGv)
    GridView interestsGv;
    @BindView(R.id.saveBtn)
    Button saveBtn;

    /**
     * Stays null until a response with status 1 arrives, so the save handler and the response
     * handler share it as the "loaded" signal.
     */
    InterestAdapter adapter;

    public InterestActivity() {
        // The API client is fetched at construction, so it is ready before initData triggers the
        // first request.
        apiService = ServiceFactory.getShopApi();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_interest;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        initHeader();
        loadInterests();

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the user saves before loading finishes, or after a failed load, nothing
                // happens and the screen stays open.
                if (adapter == null) {
                    return;
                }
                Intent data = new Intent();

                // The cast lets the list go through putExtra's Serializable overload, matching the
                // getSerializableExtra read when the adapter is filled.
                data.putExtra("EXTRA_DATA", (ArrayList) adapter.getCheckedInterests());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        
    }

    private void initHeader() {
        tv_title.setText("修改兴趣爱好");
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadInterests() {
        showDialog();
        // The request runs on the IO scheduler, and its callbacks are observed on the main thread,
        // so the adapter and grid are only touched on the UI thread.
        apiService.getMyInterests(System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so each emitted item arrives as Object and is
                        // cast to the expected response type here.
                        final ResponseModel<List<Interest>> responseModel = (ResponseModel<List<Interest>>) o;
                        handleResponse(responseModel);
                    }

                    @Override
                    public void onCompleted() {
                        // RxJava ends a stream with either onCompleted or onError, so the dialog
                        // is hidden in both.
                        hideDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideDialog();
                        ToastUtils.showToast(App.getContext(), "出错了");
                        ThrowableExtension.printStackTrace(e);
                    }

                    public void handleResponse(ResponseModel<List<Interest>> responseModel)
                    {
                        // Only status 1 fills the grid; any other status just toasts the server's
                        // message and leaves adapter as it was.
                        switch (responseModel.getCodeStatus()) {
                            case 1: {
                                adapter = new InterestAdapter(InterestActivity.this);
                                adapter.setInterests(responseModel.data);
                                // pre-select the interests passed in by the caller
                                adapter.markChecked((ArrayList) getIntent().getSerializableExtra("EXTRA_DATA"));
                                interestsGv.setAdapter(adapter);
                                break;
                            }
                            default: {
                                ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                            }
                        }
                    }
                })
        ;
    }
}
