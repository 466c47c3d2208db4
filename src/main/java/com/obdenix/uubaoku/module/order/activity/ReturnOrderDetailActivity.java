/*
 * Shows the return or refund flow for one order as a horizontal step bar, with a content fragment
 * that matches the current stage. initData reads the order, goods and id from the intent. An id of
 * 0 means no return exists yet, so only refund reasons are fetched; a nonzero id first fetches the
 * existing return and then the reasons for its refund type. Once reasons arrive, setupSteps builds
 * the step list, wires each stage fragment's listener and picks the first fragment from the
 * return's status. Listeners and show methods share the step item fields and stepList, changing
 * item statuses and pushing the list back to stepView.
 */
package com.obdenix.uubaoku.module.order.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import butterknife.BindView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.OrderApi;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.model.uu.Enum.OrderGoodsStatus;
import com.obdenix.uubaoku.model.uu.Enum.RefundType;
import com.obdenix.uubaoku.model.uu.Order;
import com.obdenix.uubaoku.model.uu.OrderReturn;
import com.obdenix.uubaoku.model.uu.Reason;
import com.obdenix.uubaoku.model.uu.UUGoods;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.module.base.view.HorizontalStepView;
import com.obdenix.uubaoku.module.base.view.ShareInfo2;
import com.obdenix.uubaoku.module.order.fragment.ReturnOrderStep1Fragment;
import com.obdenix.uubaoku.module.order.fragment.ReturnOrderStep2FragmentRefused;
import com.obdenix.uubaoku.module.order.fragment.ReturnOrderStep2FragmentWaiting;
import com.obdenix.uubaoku.module.order.fragment.ReturnOrderStep3Fragment;
import com.obdenix.uubaoku.module.order.fragment.ReturnOrderStep3FragmentWaiting;
import com.obdenix.uubaoku.module.order.fragment.ReturnOrderStep4Fragment;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReturnOrderDetailActivity extends BaseActivity {

    @BindView(R.id.stepView)
    HorizontalStepView stepView;
    
    /**
     * Assigned at the end of initData. The network callbacks that use it are delivered on the main
     * thread after initData returns, so it is set by the time any fragment is shown.
     */
    FragmentManager fragmentManager;
    
    /**
     * Step items shown in stepView; their statuses are changed in place and the bar is refreshed
     * by passing stepList to it again.
     */
    ShareInfo2 applyStepItem;
    ShareInfo2 handleStepItem;
    ShareInfo2 returnGoodsStepItem;
    ShareInfo2 refundDoneStepItem;
    
    /**
     * Ordered steps given to stepView: apply, handle, optionally return goods, then refund done,
     * so it holds three or four items.
     */
    List<ShareInfo2> stepList;
    /**
     * One instance per stage, created afresh in each setupSteps call and swapped into
     * fragmentContainerFL.
     */
    ReturnOrderStep1Fragment step1Fragment;
    ReturnOrderStep2FragmentWaiting step2WaitingFragment;
    ReturnOrderStep2FragmentRefused step2RefusedFragment;
    ReturnOrderStep3Fragment step3Fragment;
    ReturnOrderStep3FragmentWaiting step3WaitingFragment;
    ReturnOrderStep4Fragment step4Fragment;
    
    /**
     * Id of an existing return record; 0, which is also the default when the extra is absent,
     * means a new request is being made.
     */
    long orderId;
    Order order;
    /**
     * Filled by loadReturnOrder and left null for a new request, which setupSteps takes as the
     * signal to show the apply form.
     */
    OrderReturn orderReturn;
    UUGoods goods;
    /**
     * Held as an ArrayList because Bundle.putSerializable needs a Serializable type and the
     * fragments receive the reasons that way.
     */
    ArrayList<Reason> reasons;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_step_list;
    }
    
    
    @Override
    @SuppressWarnings("unchecked")
    protected void initData(Bundle savedInstanceState) {
        orderId = getIntent().getLongExtra("EXTRA_ID",0);
        order = (Order) getIntent().getSerializableExtra("EXTRA_ORDER");
        goods = (UUGoods) getIntent().getSerializableExtra("EXTRA_GOODS");
        
        initTitleBar();
        
        if (orderId ==0){
            // New request: a ShippingStatus of 1 asks for return reasons, and any other value asks
            // for refund-only reasons.
            RefundType refundType = order.ShippingStatus==1?RefundType.Return:RefundType.Refund;
            loadReasons(refundType.value());
        } else {
            loadReturnOrder(orderId);
        }
        
        fragmentManager = getSupportFragmentManager();
    }
    
    public void initTitleBar() {
        showActionBar(true);
        setTitle("退货/退款");
        setLeftIcon(R.drawable.ic_arrow_left_orange_light, v -> finish());
    }
    
    /**
     * Runs only after reasons load successfully. Builds the steps from orderReturn or order,
     * creates the stage fragments, wires the transitions between them and shows the fragment for
     * the current status, refreshing stepView at the end.
     */
    public void setupSteps(){
        stepList = new ArrayList<>();
        applyStepItem = new ShareInfo2("申请退款","1", ShareInfo2.Status.Doing);
        handleStepItem = new ShareInfo2("处理申请","2", ShareInfo2.Status.UnDo);
        returnGoodsStepItem = new ShareInfo2("退货给商家","3", ShareInfo2.Status.UnDo);
        refundDoneStepItem = new ShareInfo2("退款完成","3", ShareInfo2.Status.UnDo);
        
        stepList.add(applyStepItem);
        stepList.add(handleStepItem);
    
        // The "return goods" step only appears for returns of shipped goods
        if ((orderReturn != null && orderReturn.RefundType == RefundType.Return.value()) ||
                (order!=null&&order.ShippingStatus==1)) {
            stepList.add(returnGoodsStepItem);
        } else if (orderReturn!=null && (orderReturn.Status == OrderGoodsStatus.ReturningWaiting.value()||
                orderReturn.Status == OrderGoodsStatus.ReturningFinished.value() ||
                orderReturn.Status == OrderGoodsStatus.ReturningAgreed.value() ||
                orderReturn.Status == OrderGoodsStatus.ReturningRefused.value() ||
                orderReturn.Status == OrderGoodsStatus.Returning.value())){
            // Reached for an existing return in any returning status whose RefundType is not
            // Return, so it still gets the return-goods step.
            stepList.add(returnGoodsStepItem);
        }
        // Rebuilt so its label follows its real position: with the return-goods step, stepList has
        // 3 items and the label is "4"; without it, 2 items give "3".
        refundDoneStepItem = new ShareInfo2("退款完成", String.valueOf(stepList.size() + 1), ShareInfo2.Status.UnDo);
        stepList.add(refundDoneStepItem);
        
        step1Fragment = new ReturnOrderStep1Fragment();
        step2WaitingFragment = new ReturnOrderStep2FragmentWaiting();
        step2RefusedFragment = new ReturnOrderStep2FragmentRefused();
        step3Fragment = new ReturnOrderStep3Fragment();
        step3WaitingFragment = new ReturnOrderStep3FragmentWaiting();
        step4Fragment = new ReturnOrderStep4Fragment();
        
        // The lambda parameter shadows the orderReturn field. The submitted return is handed to
        // the waiting fragment, and the field itself stays unchanged.
        step1Fragment.setListener(orderReturn -> {
            applyStepItem.setStatus(ShareInfo2.Status.Completed);
            handleStepItem.setStatus(ShareInfo2.Status.Doing);
            stepView.setStepList(stepList);
    
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_ORDER_RETURN", orderReturn);
            step2WaitingFragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.fragmentContainerFL, step2WaitingFragment).commit();
        });
        
        // Cancelling from the waiting stage ends the activity rather than moving the steps.
        step2WaitingFragment.setListener(orderReturn -> {
             ToastUtils.showToast(App.getContext(), "已撤销");
            this.finish();
        });
        
        // A resubmission after refusal puts the bar back at the handling stage and shows the
        // waiting fragment, the same as a first submission.
        step2RefusedFragment.setListener(orderReturn -> {
            applyStepItem.setStatus(ShareInfo2.Status.Completed);
            handleStepItem.setStatus(ShareInfo2.Status.Doing);
            stepView.setStepList(stepList);
        
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_ORDER_RETURN", orderReturn);
            step2WaitingFragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.fragmentContainerFL, step2WaitingFragment).commit();
        });
        
        // Marks the first two steps done and the return-goods step active before showing the
        // waiting fragment for that step.
        step3Fragment.setListener(orderReturn -> {
            applyStepItem.setStatus(ShareInfo2.Status.Completed);
            handleStepItem.setStatus(ShareInfo2.Status.Completed);
            returnGoodsStepItem.setStatus(ShareInfo2.Status.Doing);
            stepView.setStepList(stepList);
        
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_ORDER_RETURN", orderReturn);
            step3WaitingFragment.setArguments(bundle);
            fragmentManager.beginTransaction().replace(R.id.fragmentContainerFL, step3WaitingFragment).commit();
        });
        
        // No return record means a new request, so the apply form opens.
        if(orderReturn==null){
            showStep1Fragment();
        } else {
            // Any existing return has at least passed the apply step. Each status value maps to
            // one stage; for example, RefundingAgreed jumps straight to step 4, while both refusal
            // statuses reuse the refused fragment. A status that matches none of the branches
            // shows no fragment, though the bar is still drawn.
            applyStepItem.setStatus(ShareInfo2.Status.Completed);
            if (orderReturn.Status == OrderGoodsStatus.Refunding.value()||
                    orderReturn.Status == OrderGoodsStatus.Returning.value()){
                showStep2WaitingFragment();
            } else if (orderReturn.Status==OrderGoodsStatus.RefundingAgreed.value()) {
                showStep4Fragment();
            } else if (orderReturn.Status==OrderGoodsStatus.RefundingRefused.value()){
                showStep2RefusedFragment();
            } else if (orderReturn.Status==OrderGoodsStatus.ReturningAgreed.value()) {
                showStep3Fragment();
            } else if (orderReturn.Status==OrderGoodsStatus.ReturningRefused.value()){
                showStep2RefusedFragment();
            } else if (orderReturn.Status==OrderGoodsStatus.ReturningWaiting.value()) {
                showStep3WaitingFragment();
            } else if (orderReturn.Status==OrderGoodsStatus.ReturningFinished.value()) {
                showStep4Fragment();
            } else if (orderReturn.Status==OrderGoodsStatus.ReturningRefused.value()) {
                showStep3WaitingFragment();
            }
        }
        
        // Final refresh; showStep4Fragment does not refresh the bar itself and relies on this
        // call.
        stepView.setStepList(stepList);
    }
    
    /**
     * The apply form gets the order, the goods and the loaded reasons instead of a return record.
     */
    private void showStep1Fragment(){
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_ORDER", order);
        bundle.putSerializable("EXTRA_GOODS", goods);
        bundle.putSerializable("EXTRA_REASONS", reasons);
        step1Fragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.fragmentContainerFL, step1Fragment).commit();
    }
    
    private void showStep2WaitingFragment() {
        handleStepItem.setStatus(ShareInfo2.Status.Doing);
        stepView.setStepList(stepList);
    
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_ORDER_RETURN", orderReturn);
        step2WaitingFragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.fragmentContainerFL, step2WaitingFragment).commit();
    }
    
    private void showStep3Fragment(){
        handleStepItem.setStatus(ShareInfo2.Status.Completed);
        returnGoodsStepItem.setStatus(ShareInfo2.Status.Doing);
        stepView.setStepList(stepList);
    
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_ORDER_RETURN", orderReturn);
        step3Fragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.fragmentContainerFL, step3Fragment).commit();
    }
    
    private void showStep3WaitingFragment(){
        handleStepItem.setStatus(ShareInfo2.Status.Completed);
        returnGoodsStepItem.setStatus(ShareInfo2.Status.Doing);
        stepView.setStepList(stepList);
    
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_ORDER_RETURN", orderReturn);
        step3WaitingFragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.fragmentContainerFL, step3WaitingFragment).commit();
    }
    
    /**
     * Marks every step after apply as completed, including returnGoodsStepItem even when that item
     * is not in stepList.
     */
    private void showStep4Fragment(){
        handleStepItem.setStatus(ShareInfo2.Status.Completed);
        returnGoodsStepItem.setStatus(ShareInfo2.Status.Completed);
        refundDoneStepItem.setStatus(ShareInfo2.Status.Completed);
        
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_ORDER_RETURN", orderReturn);
        step4Fragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.fragmentContainerFL, step4Fragment).commit();
    }
    
    /**
     * Unlike the other stage views, this one also receives the reasons list.
     */
    private void showStep2RefusedFragment(){
        handleStepItem.setStatus(ShareInfo2.Status.Doing);
        stepView.setStepList(stepList);
    
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_ORDER_RETURN", orderReturn);
        bundle.putSerializable("EXTRA_REASONS", reasons);
        step2RefusedFragment.setArguments(bundle);
        fragmentManager.beginTransaction().replace(R.id.fragmentContainerFL, step2RefusedFragment).commit();
    }
    
    /**
     * Initialized as a field, so it exists before initData runs.
     */
    private OrderApi api = ServiceFactory.getUserApi();
    /**
     * Shows the progress dialog, fetches reasons on an io thread and handles the result on the
     * main thread; the subscription is added to the base activity's rxSubscriptions.
     */
    private void loadReasons(int refundType) {
        showDialog();
        Subscription subscription = api.getRefundReasons(refundType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<List<Reason>>>() {
                    @Override
                    public void onCompleted() {
                        // Only one of onCompleted or onError ends a stream, so each path hides the
                        // dialog once.
                        hideDialog();
                    }
    
                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        hideDialog();
                        ToastUtils.showToast(App.getContext(), "出错了");
                    }
    
                    @Override
                    public void onNext(ResponseModel<List<Reason>> responseModel) {
                        // A code status other than 1 is treated as failure: the server message is
                        // shown and setupSteps never runs, which leaves the screen without steps
                        // or a fragment.
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                        } else {
                            reasons = (ArrayList<Reason>) responseModel.data;
                            
                            // Both load paths end here, so setupSteps always sees the reasons, and
                            // for an existing return it sees orderReturn already set.
                            setupSteps();
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }
    
    /**
     * First of two chained requests: loads the return by id for the current user, then on success
     * loads the reasons for that return's refund type.
     */
    private void loadReturnOrder(long orderReturnId) {
        showDialog();
        Subscription subscription = api.getRefundDetail(App.getInstance().getCurrentUserId(),
                orderReturnId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<OrderReturn>>() {
                    @Override
                    public void onCompleted() {
                        hideDialog();
                    }
    
                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        hideDialog();
                        ToastUtils.showToast(App.getContext(), "出错了");
                    }
    
                    @Override
                    public void onNext(ResponseModel<OrderReturn> responseModel) {
                        if (responseModel.getCodeStatus() != 1) {
                            ToastUtils.showToast(getApplicationContext(), responseModel.getMessage());
                        } else {
                            orderReturn = responseModel.data;

                            // Here the return's stored refund type chooses the reason list, not
                            // the order's shipping status.
                            loadReasons(orderReturn.RefundType);
                        }
                    }
                });
        rxSubscriptions.add(subscription);
    }
}
