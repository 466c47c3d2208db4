/*
 * Runs a withdrawal screen for a fund balance with two outcomes: cash withdrawal, sent as type
 * "2", and conversion to points, sent as type "1". The balance is fetched into availableMoney. As
 * the user types, a text watcher checks the amount and asks the server for a preview, which
 * returns the actual amount and a month list shown in a three-column grid. The withdraw button
 * checks the amount against availableMoney and submits cash, while tapping a month item opens a
 * confirmation popup that submits the conversion. Both submissions end in handleWithdraw, which
 * reloads the balance and clears the input. The host activity calls refresh() to reload the
 * balance.
 */
package com.obdenix.uubaoku.module.newmain.fragment;

import rx.Subscriber;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.ShopService;
import com.obdenix.uubaoku.listener.OnItemClickListener;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.capitalaccount.activity.WelfareFundTiXianActivity;
import com.obdenix.uubaoku.module.capitalaccount.model.FuliTixianBean;
import com.obdenix.uubaoku.module.newmain.adapter.WithdrawAdapter;
import com.obdenix.uubaoku.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class TiXianToTunHuoFragment extends LazyLoadFragment implements View.OnClickListener, WelfareFundTiXianActivity.WithdrawRefreshListener {

    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.editMoney)
    EditText editMoney;
    @BindView(R.id.butCount)
    TextView butCount;
    @BindView(R.id.shijiMoney)
    TextView shijiMoney;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.butTiXian)
    TextView butTiXian;
    @BindView(R.id.tet_userName)
    TextView tet_userName;
    @BindView(R.id.img_userimg)
    CircleImageView img_userimg;
    @BindView(R.id.rec_money)
    RecyclerView rec_money;
    /**
     * Separate timestamps give the withdraw button and the fill-all button their own 700 ms
     * debounce.
     */
    private long lastWithdrawClickTime = 0;
    private long lastAllClickTime = 0;
    private final ShopService fundService = ServiceFactory.getGoodsApi();
    private WithdrawAdapter monthAdapter;
    private List<FuliTixianBean.MonthListBean> monthList;


    /**
     * availableMoney starts at 0 and changes only when a balance request succeeds, so until then
     * every positive amount fails the limit check in onClick. withdrawMoney is overwritten by both
     * the text watcher and the withdraw button.
     */
    public float availableMoney;
    public float withdrawMoney;
    /**
     * Only the most recent popup is kept, and onDestroy dismisses it.
     */
    PopupWindow popupWindow;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((WelfareFundTiXianActivity)getActivity()).setRefreshListener(this);
        // The host must be WelfareFundTiXianActivity, so that its refresh can reach refresh().
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        // initViews uses the @BindView fields at once, so they must be bound before this runs.
        initViews();
    }

    @Override
    public void onLazyLoad() {
        // The balance is fetched only here, after a successful withdrawal and from refresh().
        loadAvailableMoney();
    }

    private  void initViews(){
        monthList = new ArrayList<>();
        // Month items appear in three columns; the grid stays hidden until a preview succeeds.
        rec_money.setLayoutManager(new GridLayoutManager(getContext(),3));
        monthAdapter = new WithdrawAdapter(getContext(),monthList);
        rec_money.setAdapter(monthAdapter);
        tv1.setText(Html.fromHtml("1.蚨利收益优点提现：蚨利收益转优点<font color=\'#ffa019\'>可随时提现（按100元人民币转12000优点）</font>。"));
        tv2.setText(Html.fromHtml("2.蚨利收益现金提现：满6个月<font color=\'#ffa019\'>可全额提现</font>；不满6个月提现，每<font color=\'#ffa019\'>提前一个月折10%额度</font>，款项转入囤货金账户。"));
        butCount.setOnClickListener(this);
        butTiXian.setOnClickListener(this);
        editMoney.addTextChangedListener(new TextWatcher() {
            private CharSequence wen;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The current text is kept so that afterTextChanged can check its decimal part.
                wen = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = editMoney.getSelectionStart();
                selectionEnd = editMoney.getSelectionEnd();

                // If the part after the first '.' is longer than two characters, a third decimal
                // was typed, and the character before the cursor is removed. For example, typing 5
                // at the end of 12.34 leaves 12.34.
                String[] split = wen.toString().split("[.]");
                if (split.length > 1) {
                    if (split[1].length() > 2) {// 以"."分隔得到的数组长度大于1说明有小数点，数组的第一段就是转换前的小数点的左侧输入
                        // 删除多余输入的字（不会显示出来）
                        s.delete(selectionStart - 1, selectionEnd);
                        int tempSelection = selectionStart;
                        editMoney.setText(s);
                        editMoney.setSelection(tempSelection);

                    }
                }
                // An empty field resets the shown actual amount to 0.00 and hides the month grid
                // without sending a request.
                if (TextUtils.isEmpty(editMoney.getText().toString().trim())) {
                    shijiMoney.setText("0.00");
                    rec_money.setVisibility(View.GONE);
                }else{
                    // Text that starts with '.', or with a 0 not followed by '.', gets an error
                    // toast and no preview. For example, ".5" and "05" are rejected, while "0.5"
                    // passes.
                    if(editMoney.getText().toString().substring(0, 1).equals(".")) {
                        ToastUtils.showToast(App.getContext(),"请检查输入金额是否有误");
                    }else if(editMoney.getText().toString().length() >= 2 && (editMoney.getText().toString().substring(0, 1).equals("0") && !editMoney.getText().toString().substring(1, 2).equals("."))) {
                        ToastUtils.showToast(App.getContext(),"请检查输入金额是否有误");
                    }else {
                        withdrawMoney = Float.parseFloat(editMoney.getText().toString().trim());
                        // An amount of zero, such as "0" or "0.00", sends no preview.
                        if(withdrawMoney==0)
                        {
                            return;
                        }
                        // A preview request goes out for every accepted edit, and no check against
                        // availableMoney happens here.
                        loadWithdrawPreview(withdrawMoney);
                    }
                }
            }
        });
        // The avatar falls back to a placeholder when the app has no face image; the user name
        // also comes from the App singleton.
        if (App.getInstance().getFaceImg() != null) {
            Glide.with(getContext()).load(App.getInstance().getFaceImg()).into(img_userimg);
        } else {
            img_userimg.setImageResource(R.drawable.img_touxiang_zanwei);
        }
        tet_userName.setText(App.getInstance().getUserName());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.butCount:
                if (System.currentTimeMillis() - lastAllClickTime < 700) {
                    return;
                }
                lastAllClickTime = System.currentTimeMillis();
                // The field is filled with the balance as a float string, so 123.5 becomes
                // "123.5". Setting the text fires the watcher, which then requests a preview.
                editMoney.setText(availableMoney + "");
                break;
            case R.id.butTiXian:
                if (System.currentTimeMillis() - lastWithdrawClickTime < 700) {
                    return;
                }
                lastWithdrawClickTime = System.currentTimeMillis();
                // Checks run in order: empty, unparsable, above the balance, not positive. Only an
                // amount in (0, availableMoney] is submitted; with 100 available, 150 is refused
                // and 100 goes through.
                if (TextUtils.isEmpty(editMoney.getText())) {
                    ToastUtils.showToast(getContext(), "请输入提现金额");
                } else {
                    try {
                        withdrawMoney = Float.parseFloat(editMoney.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastUtils.showToast(getContext(), "请检查输入金额是否有误");
                        return;
                    }
                    if (withdrawMoney > availableMoney) {
                        ToastUtils.showToast(getContext(), "请输入可提现金额范围内的数字");
                        shijiMoney.setText("0.00");
                    }else if(withdrawMoney <= 0){
                        ToastUtils.showToast(getContext(),"提现金额需要大于0");
                    }  else {
                        submitWithdrawCash(withdrawMoney);
                    }
                }
                break;
        }
    }
    private void loadAvailableMoney() {
        // Errors are ignored here, so a failed load keeps the previous balance, which is 0 at
        // first.
        fundService.getMaxWithdrawFuliJin(App.getInstance().getCurrentUserId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onNext(ResponseModel<String> model) {
                        handleBalance(model);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }
    private void handleBalance(ResponseModel<String> model) {
        if (model.getCodeStatus() == 1) {
            // data is a numeric string: it is parsed for the limit check and shown unchanged in
            // tvMoney. Any other status code leaves both untouched.
            availableMoney = Float.parseFloat(model.data);
            tvMoney.setText(model.data);
        }
    }

    private void loadWithdrawPreview(final float money) {
        // The amount is sent as the float's string with type "2". Only this request is added to
        // the subscription holder.
        Subscription subscription = fundService.getActualWithdrawFuliJin(App.getInstance().getCurrentUserId(),""+money,"2")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<FuliTixianBean>>() {
                    @Override
                    public void onNext(ResponseModel<FuliTixianBean> model) {
                        handlePreview(model, money);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
        this.subscription.add(subscription);
    }
    private void handlePreview(ResponseModel<FuliTixianBean> model, final float money) {
        // A failed status shows the server message and leaves the last preview on screen.
        if (model.getCodeStatus() != 1) {
            ToastUtils.showToast(getContext(), model.getMessage());
        } else {
            rec_money.setVisibility(View.VISIBLE);
            shijiMoney.setText(""+model.data.getActualAmount());
            // The month entries in the list given to the adapter are replaced, then the grid is
            // redrawn.
            monthList.clear();
            monthList.addAll(model.data.getMonthList());
            monthAdapter.notifyDataSetChanged();
            // The listener is set again on each preview, so it holds that preview's amount.
            // Tapping any month item, whatever its position, opens the conversion popup for that
            // amount.
            monthAdapter.setItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    showConvertConfirm(money);
                }
            });
        }
    }

    private void submitWithdrawCash(float money) {
        fundService.withdrawFuliJin(App.getInstance().getCurrentUserId(),""+money,"2")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onNext(ResponseModel<String> model) {
                        handleWithdraw(model);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the cash path shows a message on a request error; the conversion
                        // path's onError is empty.
                        ToastUtils.showToast(App.getContext(), "提现失败，请稍后重试");
                    }
                });
    }
    /**
     * Both withdrawal types end here. On success, the balance is reloaded and the input cleared,
     * and clearing fires the watcher's empty branch, which also hides the month grid.
     */
    private void handleWithdraw(ResponseModel<String> model) {
        if (model.getCodeStatus() != 1) {
            ToastUtils.showToast(getContext(), model.getMessage());
        } else {
            ToastUtils.showToast(getContext(), "提现成功");
            loadAvailableMoney();
            editMoney.setText("");
            shijiMoney.setText("0.00");
        }
    }

    @Override
    public void refresh() {
        loadAvailableMoney();
    }

    private void showConvertConfirm(final float money) {
        // For money = 50.5 the amount text is "50.5", the points are floor(120 × 50.5) = 6060, and
        // the yuan value is 1.2 × 50.5 = 60.6. For 100 this gives 12000 points and 120, matching
        // the rate in the text. "#.##" keeps at most two decimals and drops trailing zeros.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        String userIntegralStr = "" + decimalFormat.format(money);
        String userIntegralSWStr = "" + (int) Math.floor(120.0F * money);
        String userIntegralFmtStr = "" + decimalFormat.format(1.2 * money);
        try {
            // 加载PopupWindow窗口布局
            LayoutInflater mLayoutInflater = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View popView = mLayoutInflater.inflate(
                    R.layout.pup_toyoudian, null);

            // The popup fills the screen and is centred on the activity's finish_rel view, so the
            // host layout must contain that id.
            popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // 设置点击屏幕其它位置，PopupWindow窗口消失
            popupWindow.setFocusable(true);
            // 设置所有动画
            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            popupWindow.showAtLocation((View) getActivity().findViewById(R.id.finish_rel),
                    Gravity.CENTER, 0, 0);

            TextView btnCancel = (TextView) popView.findViewById(R.id.tv_cancel);
            TextView btnConfirm = (TextView) popView.findViewById(R.id.tv_confirm);
            TextView tet_content = (TextView) popView.findViewById(R.id.tet_content);

            tet_content.setText(Html.fromHtml("蚨利收益可以转优点<font color=\'#FFA019\'>（按100元人民币转12000优点）</font>，当前申请提现的蚨利收益<font color=\'#FFA019\'>" + userIntegralStr + "元</font>可以转<font color=\'#FFA019\'>" + userIntegralSWStr + "优点（相当于" + userIntegralFmtStr + "元）</font>,确认现在提现吗"));
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes first, then the conversion is sent as type "1" for the
                    // amount captured when the item listener was set.
                    popupWindow.dismiss();
                    submitWithdrawToStock(money);
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();

                }
            });
        } catch (Exception e) {
            // A failure while building or showing the popup is only logged with its stack trace.
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
    }

    private void submitWithdrawToStock(float money) {
        fundService.withdrawFuliJin(App.getInstance().getCurrentUserId(),""+money,"1")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseModel<String>>() {
                    @Override
                    public void onNext(ResponseModel<String> model) {
                        handleWithdraw(model);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a popup that is still showing when the fragment is destroyed.
        if (popupWindow != null){
            popupWindow.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tixiantotunhuo;
    }


}
