/*
 * Weekday picker opened for a result. Seven check boxes hold the choice, and the result is a list
 * of seven 0/1 flags, index 0 for the first box through index 6 for the seventh. An incoming
 * weekSelected list pre-checks the boxes. Save writes the box states into that list and returns it
 * under the same key, while close finishes without a result.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;

import java.util.ArrayList;

public class MaidanWeekSettingActivity extends BaseActivity {


    @BindView(R.id.cb_maidanweeksetting_tag1)
    CheckBox cbMaidanweeksettingTag1;
    @BindView(R.id.cb_maidanweeksetting_tag2)
    CheckBox cbMaidanweeksettingTag2;
    @BindView(R.id.cb_maidanweeksetting_tag3)
    CheckBox cbMaidanweeksettingTag3;
    @BindView(R.id.cb_maidanweeksetting_tag4)
    CheckBox cbMaidanweeksettingTag4;
    @BindView(R.id.cb_maidanweeksetting_tag5)
    CheckBox cbMaidanweeksettingTag5;
    @BindView(R.id.cb_maidanweeksetting_tag6)
    CheckBox cbMaidanweeksettingTag6;
    @BindView(R.id.cb_maidanweeksetting_tag7)
    CheckBox cbMaidanweeksettingTag7;
    @BindView(R.id.tv_maidan_setting_save)
    TextView tvMaidanSettingSave;
    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    private Context context;

    /**
     * The list is either empty (no earlier choice) or holds seven entries. Once it is non-empty,
     * syncCheckBoxes and the set branch on save both read or write indices 0 to 6.
     */
    private ArrayList<Integer> weekSelected;//每个星期的勾选状态，1为选中，0为未选中

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maidan_week_setting;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        weekSelected = new ArrayList<>();
        // Only a non-null extra fills the list. An absent or empty extra leaves it empty, so every
        // box keeps its layout default.
        if (getIntent().getIntegerArrayListExtra("weekSelected") != null) {
            weekSelected.clear();
            weekSelected.addAll(getIntent().getIntegerArrayListExtra("weekSelected"));
        }
        context = this;
        tvTitle.setText("使用星期");
        setupListeners();
    }

    private void setupListeners() {

        // 同步勾选状态到UI
        if (weekSelected.size()>0){
            syncCheckBoxes();
        }
        RxHelper.debounceClick(llClose, new BackgroundTask() {
            @Override
            public void doInBackground() {

                finish();
            }
        });
        RxHelper.debounceClick(tvMaidanSettingSave, new BackgroundTask() {
            @Override
            public void doInBackground() {
                // The first save appends the seven flags in box order and later saves overwrite
                // them in place, so both paths leave exactly seven flags. With boxes 1 and 3
                // checked the list becomes [1, 0, 1, 0, 0, 0, 0].
                if (weekSelected.size() == 0) {//没编辑过这几个开关，初始weekSelected中size=0
                    weekSelected.add(cbMaidanweeksettingTag1.isChecked()?1:0);
                    weekSelected.add(cbMaidanweeksettingTag2.isChecked()?1:0);
                    weekSelected.add(cbMaidanweeksettingTag3.isChecked()?1:0);
                    weekSelected.add(cbMaidanweeksettingTag4.isChecked()?1:0);
                    weekSelected.add(cbMaidanweeksettingTag5.isChecked()?1:0);
                    weekSelected.add(cbMaidanweeksettingTag6.isChecked()?1:0);
                    weekSelected.add(cbMaidanweeksettingTag7.isChecked()?1:0);

                } else {//已经编辑过这几个开关
                    weekSelected.set(0,cbMaidanweeksettingTag1.isChecked()?1:0);
                    weekSelected.set(1,cbMaidanweeksettingTag2.isChecked()?1:0);
                    weekSelected.set(2,cbMaidanweeksettingTag3.isChecked()?1:0);
                    weekSelected.set(3,cbMaidanweeksettingTag4.isChecked()?1:0);
                    weekSelected.set(4,cbMaidanweeksettingTag5.isChecked()?1:0);
                    weekSelected.set(5,cbMaidanweeksettingTag6.isChecked()?1:0);
                    weekSelected.set(6,cbMaidanweeksettingTag7.isChecked()?1:0);
                }
                // The target component does not route the result; it reaches the activity that
                // started this one for a result.
                Intent intent = new Intent(context, ShopTimeActivity.class);
                Bundle bundle = new Bundle();
                // The result uses the key read in initData, so a caller can pass this list back in
                // next time to restore the same ticks.
                bundle.putIntegerArrayList("weekSelected", weekSelected);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Index i of the list drives check box i + 1, in the same order used when saving.
     */
    private void syncCheckBoxes() {
        cbMaidanweeksettingTag1.setChecked(weekSelected.get(0)==1);
        cbMaidanweeksettingTag2.setChecked(weekSelected.get(1)==1);
        cbMaidanweeksettingTag3.setChecked(weekSelected.get(2)==1);
        cbMaidanweeksettingTag4.setChecked(weekSelected.get(3)==1);
        cbMaidanweeksettingTag5.setChecked(weekSelected.get(4)==1);
        cbMaidanweeksettingTag6.setChecked(weekSelected.get(5)==1);
        cbMaidanweeksettingTag7.setChecked(weekSelected.get(6)==1);
    }
}
