/*
 * Lets the user write an order note, typed or built from preset tags, and shows its length against
 * 30; confirming posts the trimmed note on the default EventBus and closes. remarkText mirrors the
 * field: the TextWatcher copies the field into it after every edit, while the tag listener appends
 * an option to it, cuts it to 30 characters and writes it back into the field. A non-empty
 * "remark" extra from the starting intent pre-fills the field, and the close control leaves
 * without posting.
 */
package com.obdenix.uubaoku.module.catering.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.holder.TitleHolder;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.util.ActivityUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CateringReamrkActivity extends BaseActivity {
    /**
     * Preset note options; the same list feeds the tag adapter and the click listener, so a tag's
     * position indexes the text it shows.
     */
    private List<String> remarkOptions;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_close)
    LinearLayout llClose;

    @BindView(R.id.text_cancel)
    TextView textCancel;

    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.ll_share)
    LinearLayout llShare;

    @BindView(R.id.iv_right1)
    ImageView ivRight1;

    @BindView(R.id.ll_share1)
    LinearLayout llShare1;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.ll_set)
    LinearLayout llSet;

    @BindView(R.id.rel_share_zanwei)
    RelativeLayout relShareZanwei;

    @BindView(R.id.lay_include2)
    LinearLayout layInclude2;


    @BindView(R.id.ll_catering_remark_toolbar)
    LinearLayout llCateringRemarkToolbar;

    @BindView(R.id.et_catering_remark)
    EditText etCateringRemark;

    @BindView(R.id.tv_catering_remark_size)
    TextView tvCateringRemarkSize;

    @BindView(R.id.rl_catering_remark_content)
    RelativeLayout rlCateringRemarkContent;

    @BindView(R.id.fl_catering_remark)
    TagFlowLayout flCateringRemark;

    @BindView(R.id.btn_catering_remark)
    TextView btnCateringRemark;

    /**
     * Current note text kept in step with the field; starts empty so the first tag appended to an
     * empty field has no leading comma.
     */
    private String remarkText = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // A missing or empty "remark" extra both fall into the else branch, leaving remarkText
        // empty and the counter at 0/30.
        String remark = getIntent().getStringExtra("remark");
        if (!TextUtils.isEmpty(remark)) {
            etCateringRemark.setText(remark);
            // Set here by hand because the TextWatcher is attached only after this setText, so it
            // does not see the pre-filled text.
            remarkText = remark;

            // For a remark extra of 少点辣, length 3, the counter reads 3/30.
            tvCateringRemarkSize.setText(remark.length() + "/30");
        } else {
            tvCateringRemarkSize.setText("0/30");

        }

        tvTitle.setText("订单备注");


        // Keeps remarkText and the counter in step with the field for typed edits; the setText
        // calls in the tag listener also pass through this watcher.
        etCateringRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                remarkText = etCateringRemark.getText().toString();
                tvCateringRemarkSize.setText(remarkText.length() + "/30");

            }
        });

        remarkOptions = new ArrayList<>();
        remarkOptions.add("不要辣");
        remarkOptions.add("少点辣");
        remarkOptions.add("多点辣");
        remarkOptions.add("多点香菜");
        remarkOptions.add("不要洋葱");
        remarkOptions.add("多点醋");
        remarkOptions.add("多点葱");
        remarkOptions.add("快点送");
        remarkOptions.add("最多十个");

        final LayoutInflater inflater = LayoutInflater.from(this);
        // The adapter builds one text tag per entry in remarkOptions, in list order.
        flCateringRemark.setAdapter(new TagAdapter<String>(remarkOptions) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                return this.createTagView(parent, position, o);
            }

            public View createTagView(FlowLayout parent, int i, String option) {
                // Inflated against flCateringRemark with attachToRoot false so layout params come
                // from the flow layout while the adapter returns the unattached view for it to
                // add.
                TextView view = (TextView) inflater.inflate(R.layout.tv_catering_remark, flCateringRemark, false);
                view.setText(option);
                return view;
            }
        });

        flCateringRemark.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The field, not remarkText, decides whether a separator is needed: for an empty
                // field, tapping 不要辣 gives 不要辣, and then tapping 快点送 gives 不要辣,快点送, length 7.
                if(TextUtils.isEmpty(etCateringRemark.getText().toString().trim())) {
                    remarkText = remarkText + remarkOptions.get(position);
                } else {
                    remarkText = remarkText + "," + remarkOptions.get(position);
                }
                // Caps the appended result at 30 characters by cutting the end, so an option may
                // be partly kept: 28 characters plus a comma and a 3-character option make 32, cut
                // back to 30.
                if(remarkText.length() > 30) {
                    remarkText = remarkText.substring(0, 30);
                }
                etCateringRemark.setText(remarkText);
                tvCateringRemarkSize.setText(remarkText.length() + "/30");
                // Places the cursor after the text, so further typing continues from the end
                // rather than from where setText leaves it.
                etCateringRemark.setSelection(remarkText.length());
                return false;
            }
        });

        btnCateringRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed field text is wrapped in a TitleHolder and passed to EventBus.getDefault().d
                // before the screen closes. An empty field passes an empty string.
                EventBus.getDefault().post(new TitleHolder(etCateringRemark.getText().toString().trim()));
                // Closes only after posting, so the note is sent before the screen goes away.
                finish();
            }
        });

        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        // The layout returned here must contain every id bound in
        // CateringReamrkActivity_ViewBinding, since each lookup there is required.
        return R.layout.activity_catering_reamrk;
    }
}
