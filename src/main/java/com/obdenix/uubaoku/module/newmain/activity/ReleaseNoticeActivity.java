/*
 * Collects a title and content for a notice, checks that neither is empty, and posts them with the
 * current user's id through the cart API. The submit click copies both text fields into title and
 * content before submitNotice reads them, so the request always uses the input that just passed
 * the checks. On a success status the fields are cleared and the screen closes. On a failed
 * request or a non-1 status a toast is shown and the user stays on the screen to try again.
 */
package com.obdenix.uubaoku.module.newmain.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ToastUtils;

import rx.Subscriber;

/**
 * 发布公告
 */
public class ReleaseNoticeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    EditText tv_title;
    @BindView(R.id.tv_context)
    EditText tv_context;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Written by the submit click handler and read by submitNotice.
     */
    private String title;
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_notice;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        /** 标题栏 **/
        this.initTitleBar();
        /** 提交 **/
        this.initListeners();
    }

    public void initTitleBar(){
        showActionBar(true);
        setTitle("发布公告");
        setLeftIcon(R.drawable.ic_show_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initListeners() {
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title = tv_title.getText().toString();
                content = tv_context.getText().toString();
                // TextUtils.isEmpty is true only for null or zero-length text, so input made only
                // of spaces passes.
                if(TextUtils.isEmpty(title)){
                    ToastUtils.showToast(App.getContext(), "请输入推荐标题");
                    return;
                }
                if(TextUtils.isEmpty(content)){
                    ToastUtils.showToast(App.getContext(), "请输入推荐内容");
                    return;
                }
                submitNotice();
            }
        });
    }

    /** 提交公告数据 **/
    private void submitNotice() {
        // The request runs on the io scheduler and is observed on the main thread, so the toasts,
        // setText calls and finish run on the UI thread.
        ServiceFactory.getCartApi().addNotice(App.getInstance().getCurrentUserId(),title,content).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Covers request or network failure; the typed text is kept.
                ToastUtils.showToast(ReleaseNoticeActivity.this, "加载出错了");
            }

            @Override
            public void onNext(Object o) {
                handleResponse((ResponseModel<Object>)o);
            }

            public void handleResponse(ResponseModel<Object> model){
                // Both branches show the server message, but only status 1 clears the inputs and
                // closes the screen.
                if(model.getCodeStatus()!=1){
                    ToastUtils.showToast(ReleaseNoticeActivity.this, model.getMessage());
                }else{
                    ToastUtils.showToast(ReleaseNoticeActivity.this, model.getMessage());
                    tv_title.setText("");
                    tv_context.setText("");
                    finish();
                }
            }

        });

    }

}
