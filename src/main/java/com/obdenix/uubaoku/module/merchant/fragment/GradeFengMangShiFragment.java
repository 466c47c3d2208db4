/*
 * Fetches the current user's degree list from the shop API and writes the first eleven entries
 * into eleven fixed rows of the layout. It also wires the tet_gouwu button, whose action depends
 * on the source passed to the constructor. initData sets the button listener, then runs bindViews,
 * then loadLevels. bindViews has to finish first because the result handler writes into the fields
 * it fills. The request runs on an IO thread and its result is handled on the main thread. The
 * loading indicator is shown before the call and hidden on completion or error.
 */
package com.obdenix.uubaoku.module.merchant.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.api.UuApi;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.fragment.BaseFragment;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.merchant.activity.MyGradeActivity;
import com.obdenix.uubaoku.module.merchant.model.FengmangDengjiBean;
import com.obdenix.uubaoku.module.newmain.activity.MainActivity;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Suppresses the lint check that expects fragments to have a public no-argument constructor,
 * because this one takes source as a constructor argument.
 */
@SuppressLint("ValidFragment")
public class GradeFengMangShiFragment extends BaseFragment {
    /**
     * Bound by ButterKnife, unlike the level views, which bindViews looks up by hand.
     */
    @BindView(R.id.tet_gouwu)
    TextView tet_gouwu;
    /**
     * There are eleven groups of six views, one group per list entry in index order. Each group
     * holds an image, a name, a fixed label, a rebate percentage, a minimum sales amount and a
     * second percentage. bindViews fills these fields and showDegrees writes into them.
     */
    protected ImageView imgYinhua;
    protected TextView tetYinhua;
    protected TextView tetYinhuaJibie;
    protected TextView tetYinhuaBiliYongjin;
    protected TextView tetYinhuaMoney;
    protected TextView tetYinhuaBiliYoudian;
    protected ImageView imgJinhua;
    protected TextView tetJinhua;
    protected TextView tetJinhuaJibie;
    protected TextView tetJinhuaBiliYongjin;
    protected TextView tetJinhuaMoney;
    protected TextView tetJinhuaBiliYoudian;
    protected ImageView imgYinpai;
    protected TextView tetYinpai;
    protected TextView tetYinpaiJibie;
    protected TextView tetYinpaiBiliYongjin;
    protected TextView tetYinpaiMoney;
    protected TextView tetYinpaiBiliYoudian;
    protected ImageView imgJinpai;
    protected TextView tetJinpai;
    protected TextView tetJinpaiJibie;
    protected TextView tetJinpaiBiliYongjin;
    protected TextView tetJinpaiMoney;
    protected TextView tetJinpaiBiliYoudian;
    protected ImageView imgYinbei;
    protected TextView tetYinbei;
    protected TextView tetYinbeiJibie;
    protected TextView tetYinbeiBiliYongjin;
    protected TextView tetYinbeiMoney;
    protected TextView tetYinbeiBiliYoudian;
    protected ImageView imgJinbei;
    protected TextView tetJinbei;
    protected TextView tetJinbeiJibie;
    protected TextView tetJinbeiBiliYongjin;
    protected TextView tetJinbeiMoney;
    protected TextView tetJinbeiBiliYoudian;
    protected ImageView imgYinguan;
    protected TextView tetYinguan;
    protected TextView tetYinguanJibie;
    protected TextView tetYinguanBiliYongjin;
    protected TextView tetYinguanMoney;
    protected TextView tetYinguanBiliYoudian;
    protected ImageView imgJinguan;
    protected TextView tetJinguan;
    protected TextView tetJinguanJibie;
    protected TextView tetJinguanBiliYongjin;
    protected TextView tetJinguanMoney;
    protected TextView tetJinguanBiliYoudian;
    protected ImageView imgYinxiang;
    protected TextView tetYinxiang;
    protected TextView tetYinxiangJibie;
    protected TextView tetYinxiangBiliYongjin;
    protected TextView tetYinxiangMoney;
    protected TextView tetYinxiangBiliYoudian;
    protected ImageView imgJinxiang;
    protected TextView tetJinxiang;
    protected TextView tetJinxiangJibie;
    protected TextView tetJinxiangBiliYongjin;
    protected TextView tetJinxiangMoney;
    protected TextView tetJinxiangBiliYoudian;
    protected ImageView imgJinsan;
    protected TextView tetJinsan;
    protected TextView tetJinsanJibie;
    protected TextView tetJinsanBiliYongjin;
    protected TextView tetJinsanMoney;
    protected TextView tetJinsanBiliYoudian;
    @BindView(R.id.lay_shuoming)
    LinearLayout lay_shuoming;
    /**
     * Obtained once per fragment instance. loadLevels is the only code here that calls it.
     */
    private final UuApi api = ServiceFactory.getShopApi();
    /**
     * A value of 1 makes tet_gouwu just close the host activity. Any other value takes the
     * MyGradeActivity path in initData. The value lives only in this field and is not stored in
     * the fragment arguments.
     */
    private int source;

    @SuppressLint("ValidFragment")
    public GradeFengMangShiFragment(int source) {
        this.source = source;
    }

    /**
     * tet_gouwu must already be bound when this runs, because the listener is attached before
     * anything else.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        tet_gouwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This branch closes only the host activity and changes no other state.
                if (source == 1) {
                    getActivity().finish();
                } else {
                    // For any source other than 1, the host must be a MyGradeActivity, because
                    // getActivity() is cast to it on the next line. The static
                    // AppConfig.yaoqianshu is set to 2 first, so the new value is already in place
                    // when clearActivityBut runs.
                    AppConfig.yaoqianshu = 2;
                    ((MyGradeActivity) getActivity()).clearActivityBut(MainActivity.class);
                }
            }
        });
        // Must come before loadLevels, whose result handler calls setText on these fields.
        bindViews();
        loadLevels();
    }

    /**
     * Looks every view up in the host activity's whole hierarchy rather than in this fragment's
     * own view. So the fragment layout must already be attached when initData runs. A missing id
     * gives null here, and the failure only shows when showDegrees writes to that field. If
     * another view in the activity has the same id, the first match found is returned instead.
     */
    private void bindViews() {
        // Groups are bound in the same order as the list indices read in showDegrees. This first
        // group is index 0.
        imgYinhua = (ImageView) getActivity().findViewById(R.id.img_yinhua);
        tetYinhua = (TextView) getActivity().findViewById(R.id.tet_yinhua);
        tetYinhuaJibie = (TextView) getActivity().findViewById(R.id.tet_yinhua_jibie);
        tetYinhuaBiliYongjin = (TextView) getActivity().findViewById(R.id.tet_yinhua_bili_yongjin);
        tetYinhuaMoney = (TextView) getActivity().findViewById(R.id.tet_yinhua_money);
        tetYinhuaBiliYoudian = (TextView) getActivity().findViewById(R.id.tet_yinhua_bili_youdian);
        imgJinhua = (ImageView) getActivity().findViewById(R.id.img_jinhua);
        tetJinhua = (TextView) getActivity().findViewById(R.id.tet_jinhua);
        tetJinhuaJibie = (TextView) getActivity().findViewById(R.id.tet_jinhua_jibie);
        tetJinhuaBiliYongjin = (TextView) getActivity().findViewById(R.id.tet_jinhua_bili_yongjin);
        tetJinhuaMoney = (TextView) getActivity().findViewById(R.id.tet_jinhua_money);
        tetJinhuaBiliYoudian = (TextView) getActivity().findViewById(R.id.tet_jinhua_bili_youdian);
        imgYinpai = (ImageView) getActivity().findViewById(R.id.img_yinpai);
        tetYinpai = (TextView) getActivity().findViewById(R.id.tet_yinpai);
        tetYinpaiJibie = (TextView) getActivity().findViewById(R.id.tet_yinpai_jibie);
        tetYinpaiBiliYongjin = (TextView) getActivity().findViewById(R.id.tet_yinpai_bili_yongjin);
        tetYinpaiMoney = (TextView) getActivity().findViewById(R.id.tet_yinpai_money);
        tetYinpaiBiliYoudian = (TextView) getActivity().findViewById(R.id.tet_yinpai_bili_youdian);
        imgJinpai = (ImageView) getActivity().findViewById(R.id.img_jinpai);
        tetJinpai = (TextView) getActivity().findViewById(R.id.tet_jinpai);
        tetJinpaiJibie = (TextView) getActivity().findViewById(R.id.tet_jinpai_jibie);
        tetJinpaiBiliYongjin = (TextView) getActivity().findViewById(R.id.tet_jinpai_bili_yongjin);
        tetJinpaiMoney = (TextView) getActivity().findViewById(R.id.tet_jinpai_money);
        tetJinpaiBiliYoudian = (TextView) getActivity().findViewById(R.id.tet_jinpai_bili_youdian);
        imgYinbei = (ImageView) getActivity().findViewById(R.id.img_yinbei);
        tetYinbei = (TextView) getActivity().findViewById(R.id.tet_yinbei);
        tetYinbeiJibie = (TextView) getActivity().findViewById(R.id.tet_yinbei_jibie);
        tetYinbeiBiliYongjin = (TextView) getActivity().findViewById(R.id.tet_yinbei_bili_yongjin);
        tetYinbeiMoney = (TextView) getActivity().findViewById(R.id.tet_yinbei_money);
        tetYinbeiBiliYoudian = (TextView) getActivity().findViewById(R.id.tet_yinbei_bili_youdian);
        imgJinbei = (ImageView) getActivity().findViewById(R.id.img_jinbei);
        tetJinbei = (TextView) getActivity().findViewById(R.id.tet_jinbei);
        tetJinbeiJibie = (TextView) getActivity().findViewById(R.id.tet_jinbei_jibie);
        tetJinbeiBiliYongjin = (TextView) getActivity().findViewById(R.id.tet_jinbei_bili_yongjin);
        tetJinbeiMoney = (TextView) getActivity().findViewById(R.id.tet_jinbei_money);
        tetJinbeiBiliYoudian = (TextView) getActivity().findViewById(R.id.tet_jinbei_bili_youdian);
        imgYinguan = (ImageView) getActivity().findViewById(R.id.img_yinguan);
        tetYinguan = (TextView) getActivity().findViewById(R.id.tet_yinguan);
        tetYinguanJibie = (TextView) getActivity().findViewById(R.id.tet_yinguan_jibie);
        tetYinguanBiliYongjin = (TextView) getActivity().findViewById(R.id.tet_yinguan_bili_yongjin);
        tetYinguanMoney = (TextView) getActivity().findViewById(R.id.tet_yinguan_money);
        tetYinguanBiliYoudian = (TextView) getActivity().findViewById(R.id.tet_yinguan_bili_youdian);
        imgJinguan = (ImageView) getActivity().findViewById(R.id.img_jinguan);
        tetJinguan = (TextView) getActivity().findViewById(R.id.tet_jinguan);
        tetJinguanJibie = (TextView) getActivity().findViewById(R.id.tet_jinguan_jibie);
        tetJinguanBiliYongjin = (TextView) getActivity().findViewById(R.id.tet_jinguan_bili_yongjin);
        tetJinguanMoney = (TextView) getActivity().findViewById(R.id.tet_jinguan_money);
        tetJinguanBiliYoudian = (TextView) getActivity().findViewById(R.id.tet_jinguan_bili_youdian);
        imgYinxiang = (ImageView) getActivity().findViewById(R.id.img_yinxiang);
        tetYinxiang = (TextView) getActivity().findViewById(R.id.tet_yinxiang);
        tetYinxiangJibie = (TextView) getActivity().findViewById(R.id.tet_yinxiang_jibie);
        tetYinxiangBiliYongjin = (TextView) getActivity().findViewById(R.id.tet_yinxiang_bili_yongjin);
        tetYinxiangMoney = (TextView) getActivity().findViewById(R.id.tet_yinxiang_money);
        tetYinxiangBiliYoudian = (TextView) getActivity().findViewById(R.id.tet_yinxiang_bili_youdian);
        imgJinxiang = (ImageView) getActivity().findViewById(R.id.img_jinxiang);
        tetJinxiang = (TextView) getActivity().findViewById(R.id.tet_jinxiang);
        tetJinxiangJibie = (TextView) getActivity().findViewById(R.id.tet_jinxiang_jibie);
        tetJinxiangBiliYongjin = (TextView) getActivity().findViewById(R.id.tet_jinxiang_bili_yongjin);
        tetJinxiangMoney = (TextView) getActivity().findViewById(R.id.tet_jinxiang_money);
        tetJinxiangBiliYoudian = (TextView) getActivity().findViewById(R.id.tet_jinxiang_bili_youdian);
        // This last group matches index 10, the highest index showDegrees reads.
        imgJinsan = (ImageView) getActivity().findViewById(R.id.img_jinsan);
        tetJinsan = (TextView) getActivity().findViewById(R.id.tet_jinsan);
        tetJinsanJibie = (TextView) getActivity().findViewById(R.id.tet_jinsan_jibie);
        tetJinsanBiliYongjin = (TextView) getActivity().findViewById(R.id.tet_jinsan_bili_yongjin);
        tetJinsanMoney = (TextView) getActivity().findViewById(R.id.tet_jinsan_money);
        tetJinsanBiliYoudian = (TextView) getActivity().findViewById(R.id.tet_jinsan_bili_youdian);
    }


    /**
     * Shows the loading indicator before subscribing. onCompleted and onError are mutually
     * exclusive in an Rx stream, so whichever one ends the request hides the indicator once.
     */
    private void loadLevels() {
        showLoading();
        // The request is keyed by the current user's id from App. It is subscribed on
        // Schedulers.io() and observed on the main thread, because showDegrees touches views.
        Subscription s = api.getDistributorLevels(App.getInstance().getCurrentUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The cast is unchecked because the stream is typed Object. A response of
                        // another shape throws ClassCastException here. Any exception thrown in
                        // onNext, including one from showDegrees, is caught by RxJava's wrapping
                        // subscriber and passed to onError.
                        showDegrees((ResponseModel<List<FengmangDengjiBean>>) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Hides the loading indicator after a normal end, once onNext has already
                        // filled or skipped the rows.
                        dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged and printed. The user sees no message, and rows
                        // keep whatever they showed before.
                        LogUtil.logVerbose("error:" + e.toString());
                        dismissLoading();
                        e.printStackTrace();
                    }

                    // Fills rows only when codeStatus is 1. Any other status shows the server
                    // message as a toast and changes no row.
                    public void showDegrees(ResponseModel<List<FengmangDengjiBean>> model) {
                        if (model.getCodeStatus() != 1) {
                            ToastUtils.showToast(getActivity(), model.getMessage());
                        } else {

                            // A successful response with null data leaves every row unchanged. A
                            // non-null list needs at least eleven entries, because indices 0 to 10
                            // are read with no size check. With a shorter list, the rows before
                            // the missing index are already written when the lookup throws, and
                            // that exception ends in onError. Entries past index 10 are ignored.
                            if (model.data == null)
                                return;
                            tetYinhua.setText(model.data.get(0).getDegreeName());
                            // The labels are fixed strings, from 零级 at index 0 up to 十级 at index
                            // 10, and do not come from the server. Only the names, rates, amounts
                            // and images do.
                            tetYinhuaJibie.setText("零级");
                            // Multiplying by 100.0 yields a double, so a rate of 0.5 prints as
                            // 50.0% with the .0 kept. No rounding or number format is applied.
                            tetYinhuaBiliYongjin.setText(model.data.get(0).getRebate() * 100.0 + "%");
                            // Concatenating an empty string turns the amount into text exactly as
                            // it is, with no currency sign or grouping.
                            tetYinhuaMoney.setText(model.data.get(0).getMinSalesAmount() + "");
                            // Uses the same conversion as the rebate, so a rate of 0.25 shows as
                            // 25.0%.
                            tetYinhuaBiliYoudian.setText(model.data.get(0).getYouDianUseRate() * 100.0 + "%");
                            // Glide is bound to getActivity(), so this image request follows the
                            // host activity's lifecycle. The image may appear after the text,
                            // because the load finishes asynchronously.
                            Glide.with(getActivity()).load(model.data.get(0).getDegreeImageUrl()).into(imgYinhua);


                            // Every following block repeats the same five text writes and one
                            // image load for the next index and its group of views.
                            tetJinhua.setText(model.data.get(1).getDegreeName());
                            tetJinhuaJibie.setText("一级");
                            tetJinhuaBiliYongjin.setText(model.data.get(1).getRebate() * 100.0 + "%");
                            tetJinhuaMoney.setText(model.data.get(1).getMinSalesAmount() + "");
                            tetJinhuaBiliYoudian.setText(model.data.get(1).getYouDianUseRate() * 100.0 + "%");
                            Glide.with(getActivity()).load(model.data.get(1).getDegreeImageUrl()).into(imgJinhua);


                            tetYinpai.setText(model.data.get(2).getDegreeName());
                            tetYinpaiJibie.setText("二级");
                            tetYinpaiBiliYongjin.setText(model.data.get(2).getRebate() * 100.0 + "%");
                            tetYinpaiMoney.setText(model.data.get(2).getMinSalesAmount() + "");
                            tetYinpaiBiliYoudian.setText(model.data.get(2).getYouDianUseRate() * 100.0 + "%");
                            Glide.with(getActivity()).load(model.data.get(2).getDegreeImageUrl()).into(imgYinpai);



                            tetJinpai.setText(model.data.get(3).getDegreeName());
                            tetJinpaiJibie.setText("三级");
                            tetJinpaiBiliYongjin.setText(model.data.get(3).getRebate() * 100.0 + "%");
                            tetJinpaiMoney.setText(model.data.get(3).getMinSalesAmount() + "");
                            tetJinpaiBiliYoudian.setText(model.data.get(3).getYouDianUseRate() * 100.0 + "%");
                            Glide.with(getActivity()).load(model.data.get(3).getDegreeImageUrl()).into(imgJinpai);


                            tetYinbei.setText(model.data.get(4).getDegreeName());
                            tetYinbeiJibie.setText("四级");
                            tetYinbeiBiliYongjin.setText(model.data.get(4).getRebate() * 100.0 + "%");
                            tetYinbeiMoney.setText(model.data.get(4).getMinSalesAmount() + "");
                            tetYinbeiBiliYoudian.setText(model.data.get(4).getYouDianUseRate() * 100.0 + "%");
                            Glide.with(getActivity()).load(model.data.get(4).getDegreeImageUrl()).into(imgYinbei);


                            tetJinbei.setText(model.data.get(5).getDegreeName());
                            tetJinbeiJibie.setText("五级");
                            tetJinbeiBiliYongjin.setText(model.data.get(5).getRebate() * 100.0 + "%");
                            tetJinbeiMoney.setText(model.data.get(5).getMinSalesAmount() + "");
                            tetJinbeiBiliYoudian.setText(model.data.get(5).getYouDianUseRate() * 100.0 + "%");
                            Glide.with(getActivity()).load(model.data.get(5).getDegreeImageUrl()).into(imgJinbei);


                            tetYinguan.setText(model.data.get(6).getDegreeName());
                            tetYinguanJibie.setText("六级");
                            tetYinguanBiliYongjin.setText(model.data.get(6).getRebate() * 100.0 + "%");
                            tetYinguanMoney.setText(model.data.get(6).getMinSalesAmount() + "");
                            tetYinguanBiliYoudian.setText(model.data.get(6).getYouDianUseRate() * 100.0 + "%");
                            Glide.with(getActivity()).load(model.data.get(6).getDegreeImageUrl()).into(imgYinguan);


                            tetJinguan.setText(model.data.get(7).getDegreeName());
                            tetJinguanJibie.setText("七级");
                            tetJinguanBiliYongjin.setText(model.data.get(7).getRebate() * 100.0 + "%");
                            tetJinguanMoney.setText(model.data.get(7).getMinSalesAmount() + "");
                            tetJinguanBiliYoudian.setText(model.data.get(7).getYouDianUseRate() * 100.0 + "%");
                            Glide.with(getActivity()).load(model.data.get(7).getDegreeImageUrl()).into(imgJinguan);


                            tetYinxiang.setText(model.data.get(8).getDegreeName());
                            tetYinxiangJibie.setText("八级");
                            tetYinxiangBiliYongjin.setText(model.data.get(8).getRebate() * 100.0 + "%");
                            tetYinxiangMoney.setText(model.data.get(8).getMinSalesAmount() + "");
                            tetYinxiangBiliYoudian.setText(model.data.get(8).getYouDianUseRate() * 100.0 + "%");
                            Glide.with(getActivity()).load(model.data.get(8).getDegreeImageUrl()).into(imgYinxiang);


                            tetJinxiang.setText(model.data.get(9).getDegreeName());
                            tetJinxiangJibie.setText("九级");
                            tetJinxiangBiliYongjin.setText(model.data.get(9).getRebate() * 100.0 + "%");
                            tetJinxiangMoney.setText(model.data.get(9).getMinSalesAmount() + "");
                            tetJinxiangBiliYoudian.setText(model.data.get(9).getYouDianUseRate() * 100.0 + "%");
                            Glide.with(getActivity()).load(model.data.get(9).getDegreeImageUrl()).into(imgJinxiang);


                            // Index 10 is the last entry read, which is why a non-null list must
                            // hold at least eleven entries.
                            tetJinsan.setText(model.data.get(10).getDegreeName());
                            tetJinsanJibie.setText("十级");
                            tetJinsanBiliYongjin.setText(model.data.get(10).getRebate() * 100.0 + "%");
                            tetJinsanMoney.setText(model.data.get(10).getMinSalesAmount() + "");
                            tetJinsanBiliYoudian.setText(model.data.get(10).getYouDianUseRate() * 100.0 + "%");
                            Glide.with(getActivity()).load(model.data.get(10).getDegreeImageUrl()).into(imgJinsan);
                        }
                    }
                });
        // The returned Subscription is added to the subscription field inherited from BaseFragment
        // rather than kept locally.
        subscription.add(s);

    }


    @Override
    protected int getLayoutId() {
        // bindViews finds this layout's ids through the host activity, so those ids must be unique
        // across the activity's whole hierarchy.
        return R.layout.fragment_grade_fengmangshi;
    }
}
