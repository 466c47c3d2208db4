/*
 * Loads the introduction of the free trial whose id arrives under "mFreeID" and shows it as HTML
 * in a WebView. initData reads the id and calls initView, which finds the WebView and starts the
 * Rx request on the io scheduler, with the reply handled on the main thread. The request is added
 * to the inherited subscription collection.
 */
package com.obdenix.uubaoku.module.freeprobation.fragment;

import android.os.Bundle;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.base.view.WebView;
import com.obdenix.uubaoku.module.freeprobation.model.JieshaoWebBean;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;

//试用介绍
public class TrialIntroFragment extends BaseFragment {

    private String freeId;
    protected WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_probation_jieshao;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Like the other tabs, it requires arguments that hold "mFreeID".
        freeId = getArguments().getString("mFreeID");
        initView();
    }


    private void initView() {
        // Looked up through the host activity, so the id must be in the activity's hierarchy.
        webView = (WebView) getActivity().findViewById(R.id.webView_jieshao);
        loadIntroduce();
    }


    private void loadIntroduce() {
        subscription.add(ServiceFactory.getCouponApi()
                .getFreeTryDetail(freeId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<JieshaoWebBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast appears, and the WebView stays empty. A reply
                        // whose status is not 1 shows nothing at all.
                        ToastUtils.showToast(getContext(), "试用报告加载出错");
                    }

                    @Override
                    public void onNext(ResponseModel<JieshaoWebBean> model) {
                        if (model.getCodeStatus() == 1) {
                            // A wide viewport with overview mode makes the page fit the screen
                            // width, and with zoom turned off below the user cannot resize it.
                            webView.getSettings().setUseWideViewPort(true);
                            webView.getSettings().setLoadWithOverviewMode(true);
                            webView.setVerticalScrollBarEnabled(true);
                            webView.getSettings().setSupportZoom(false);
                            webView.getSettings().setDefaultTextEncodingName("UTF-8");
                            webView.getSettings().setDomStorageEnabled(true);
                            // Each "<img" gets an inline style so images scale to the screen width
                            // and keep their aspect ratio. For example, "<img src=a>" becomes
                            // "<img style='max-width:100%;width:100%; height:auto;' src=a>". The
                            // base URL is null, so no base is given for relative links.
                            webView.loadDataWithBaseURL(null, model.data.getIntroduce().replace("<img", "<img style='max-width:100%;width:100%; height:auto;'"), "text/html", "UTF-8", null);
                        }
                    }
                }));
    }
}
