/*
 * A full-screen popup that shows itself during construction, centred over the host activity, and
 * dims the activity window to 0.65 alpha. It requests the red packet details for packId. On code
 * status 1 it lists the joined users in a RecyclerView; otherwise it shows a toast with the server
 * message. The request's subscription is held in a CompositeSubscription that is unsubscribed by
 * the close button and on dismiss. The window alpha is restored 290 ms after dismiss.
 */
package com.obdenix.uubaoku.module.newmain.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.AccountApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.capitalaccount.activity.RedPackAndGoodsActivity;
import com.obdenix.uubaoku.module.newmain.adapter.JoinUserAdapter;
import com.obdenix.uubaoku.module.newmain.model.RedmingxiBean;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RedPackListPopup extends PopupWindow {
    private final AccountApi userApi;
    private final RecyclerView recyclerView;
    private final ImageView closeButton;
    /**
     * Successful responses append to this list with addAll, so it accumulates rather than
     * replaces.
     */
    private final List<RedmingxiBean.JoinUserListBean> joinUsers;
    private Context context;
    protected CompositeSubscription subscriptions;
    private String packId;

    public RedPackListPopup(final Context context, String packId) {
        super(context);
        userApi = ServiceFactory.getPayApi();
        this.context = context;
        this.packId = packId;
        // The context must be a RedPackAndGoodsActivity, or this cast throws ClassCastException.
        final RedPackAndGoodsActivity activity = (RedPackAndGoodsActivity) context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_custom_redpacklist, null);
        setContentView(view);
        // Each popup keeps its own subscriptions; the close button unsubscribes them.
        subscriptions = new CompositeSubscription();
        // MATCH_PARENT on both sides makes the popup cover the whole screen behind its content.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView = (RecyclerView) view.findViewById(R.id.rec_redpack_popplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        closeButton = (ImageView) view.findViewById(R.id.img_close);

        joinUsers = new ArrayList<>();
        // The request starts before the popup is shown; results arrive later on the main thread.
        loadJoinUsers(packId);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unsubscribing cancels a request still in flight; the dismiss listener
                // unsubscribes again, which has no further effect on an already unsubscribed
                // composite.
                subscriptions.unsubscribe();
                dismiss();
            }
        });

        this.setFocusable(true);
        // Touches outside the content do not dismiss it.
        setOutsideTouchable(false);

        ColorDrawable dw = new ColorDrawable(Color.parseColor("#90000000"));
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
        // The popup shows itself here, so the activity's window must already be attached when the
        // constructor runs.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        setWindowAlpha(0.65f, activity);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                subscriptions.unsubscribe();
                // The Handler is bound to the thread running onDismiss; alpha returns to 1 only
                // after the 290 ms delay.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        setWindowAlpha(1f, activity);
                    }
                };
                handler.postDelayed(runnable, 290);

            }
        });
    }

    /**
     * Changes the opacity of the whole activity window, not just the popup.
     */
    public void setWindowAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    private void loadJoinUsers(String id) {
        Observable<ResponseModel<RedmingxiBean>> homeRedPackets = userApi.getRedPacketDetail(id);
        // If the API returns null, nothing subscribes and the list stays empty.
        if (homeRedPackets == null) {
            return;
        }
        // The network call runs on the io scheduler and results come back on the main thread, so
        // the adapter is set on the UI thread.
        Subscription subscription = homeRedPackets
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<RedmingxiBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the popup stays open with whatever list it
                        // already has.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponseModel<RedmingxiBean> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(ResponseModel<RedmingxiBean> response) {
                        // A status of 1 takes the success path; each success builds a new
                        // JoinUserAdapter over the shared list and replaces the previous one.
                        if (response.getCodeStatus() == 1) {
                            joinUsers.addAll(response.data.getJoinUserList());
                            JoinUserAdapter adapter = new JoinUserAdapter(context, joinUsers);
                            recyclerView.setAdapter(adapter);
                        } else {
                            ToastUtils.showToast(context, response.getMessage());
                        }
                    }
                });
        // Registering the subscription here lets the close button and dismiss cancel it.
        subscriptions.add(subscription);
    }
}
