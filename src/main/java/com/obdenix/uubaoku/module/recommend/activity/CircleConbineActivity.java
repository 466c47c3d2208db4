/*
 * Lets the current user hand a share circle to another user found by phone number. The search
 * button checks the number, clears any earlier target and sends two requests at once: one whose
 * message is only toasted, and a lookup whose success shows the found user's avatar and name and
 * stores their id in targetUserId. The OK button then sends that id, the current user's id and a
 * "1" or "0" flag from the toggle to mergeCircleApply, and the screen closes on its reply. Every
 * request runs on the io scheduler, is handled on the main thread and is added to the inherited
 * rxSubscriptions.
 */
package com.obdenix.uubaoku.module.recommend.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zcw.togglebutton.ToggleButton;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ApiService;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.recommend.model.QuanzhuXinxiBean;
import com.obdenix.uubaoku.util.CommonUtils;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CircleConbineActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts true and follows the toggle's changes, so until the user flips the toggle the OK
     * request sends "1".
     */
    boolean notifyEnabled = true;
    protected ToggleButton toggleButton;
    private final ApiService api = ServiceFactory.getCartApi();
    protected EditText phoneEdit;
    protected Button searchButton;
    protected CircleImageView headerImage;
    protected TextView nameView;
    protected Button okButton;
    /**
     * Set only by a successful searchUser lookup; it is 0 until then and again whenever a new
     * search starts.
     */
    private int targetUserId;
    protected LinearLayout privacyLayout;


    @Override
    protected void initData(Bundle savedInstanceState) {
        initActionBar();
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circlecombine;
    }


    private void initActionBar() {
        showActionBar(true);
        setTitle("合并到指定分享圈");
        setLeftIcon(R.drawable.img_action_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cha_circlecombine) {
            // Clearing first means a rejected number or a failed lookup leaves no earlier user as
            // the target.
            targetUserId = 0;
            // All four checks must pass: non-empty, exactly 11 characters,
            // CommonUtils.isMobileNumber, and a leading "1". For example, a 10-digit entry fails
            // the length test, and an 11-digit entry starting with 2 fails at least the
            // leading-digit test.
            if (TextUtils.isEmpty(phoneEdit.getText().toString())
                    || phoneEdit.getText().length() != 11
                    || !CommonUtils.isMobileNumber((CharSequence) phoneEdit.getText().toString())
                    || !phoneEdit.getText().toString().subSequence(0, 1).equals("1")) {
                ToastUtils.showToast(App.getContext(), "请填写正确的手机号");
                return;
            }
            // Both calls start at once and their replies can arrive in either order, so their
            // toasts may appear in either order too.
            sendInvitation(phoneEdit.getText().toString());
            searchUser(phoneEdit.getText().toString());
        } else if (view.getId() == R.id.btn_ok_circlecombine){
            // Nothing here requires a prior successful lookup; without one, targetUserId is still
            // 0 and "0" is sent as the target.
            if(notifyEnabled){
                transferCircle("1");
            }else {
                transferCircle("0");
            }
        }
    }

    private void initViews() {
        toggleButton = (ToggleButton) findViewById(R.id.subToggle);
        phoneEdit = (EditText) findViewById(R.id.phoneEdt);
        searchButton = (Button) findViewById(R.id.btn_cha_circlecombine);
        searchButton.setOnClickListener(this);
        headerImage = (CircleImageView) findViewById(R.id.headerIv);
        nameView = (TextView) findViewById(R.id.nameTv);
        okButton = (Button) findViewById(R.id.btn_ok_circlecombine);
        okButton.setOnClickListener(this);
        privacyLayout = (LinearLayout) findViewById(R.id.lay_xainyin);
        toggleButton.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    notifyEnabled = true;
                } else {
                    notifyEnabled = false;
                }
            }
        });
    }
    private void searchUser(String phone) {
        Observable<ResponseModel<QuanzhuXinxiBean>> apoService = api.getQuanzhuInfo(phone);
        // If the api yields no Observable, the lookup is skipped silently, with no toast.
        if (apoService == null) {
            return;
        }
        Subscription subscribe = apoService.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<QuanzhuXinxiBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; the views keep their previous state and
                        // targetUserId stays 0.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<QuanzhuXinxiBean> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(ResponseModel<QuanzhuXinxiBean> model) {
                        if (model.getCodeStatus() == 1) {
                            // The server's numeric user id is turned into a string to compare with
                            // the current user's id. A match refuses the target with a toast and
                            // leaves targetUserId at 0.
                            if(App.getInstance().getCurrentUserId().equals(""+model.data.getUserID())){
                                ToastUtils.showToast(App.getContext(),"小主，转让人不能是自己哦！");
                            }else {
                                // Shows the privacy layout, loads the avatar through Glide and
                                // records the id that transferCircle will send.
                                privacyLayout.setVisibility(View.VISIBLE);
                                Glide.with(CircleConbineActivity.this).load(model.data.getFaceImg()).into(headerImage);
                                nameView.setText(model.data.getNickName());
                                targetUserId = model.data.getUserID();
                            }

                        } else {
                            // Any status other than 1 shows the server's message and changes
                            // nothing else.
                            ToastUtils.showToast(App.getContext(), model.getMessage());
                        }

                    }
                });
        rxSubscriptions.add(subscribe);
    }
    private void sendInvitation(String phone) {
        Observable<ResponseModel<String>> apoService = api.getQuanzhuCircleStatus(phone);
        if (apoService == null) {
            return;
        }
        Subscription subscribe = apoService.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<String> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(ResponseModel<String> model) {
                        // The reply's message is shown whatever its status; this request never
                        // touches targetUserId or the views.
                        ToastUtils.showToast(App.getContext(), model.getMessage());
                    }
                });
        rxSubscriptions.add(subscribe);
    }
    private void transferCircle(String notify) {
        // targetUserId is sent as a decimal string, followed by the current user's id and the
        // "1"/"0" flag.
        Observable<ResponseModel<String>> apoService = api.mergeCircleApply(targetUserId+"",App.getInstance().getCurrentUserId(),notify);
        if (apoService == null) {
            return;
        }
        Subscription subscribe = apoService.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<String> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(ResponseModel<String> model) {
                        // The screen closes on any reply after its message is shown, whatever the
                        // status; only a failed request, which goes to onError, keeps it open.
                        ToastUtils.showToast(App.getContext(), model.getMessage());

                        finish();
                    }
                });
        rxSubscriptions.add(subscribe);
    }
}
