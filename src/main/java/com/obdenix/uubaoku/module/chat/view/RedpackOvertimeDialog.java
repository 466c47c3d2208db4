/*
 * A red-packet dialog whose integer type, given to the constructor, picks the card background,
 * which fields show, their text, and which taps reach the listener. onCreate inflates the layout,
 * binds the views with ButterKnife, then updateView fills them from the CheckRedpackBean. Taps on
 * the check link go to onCheckRedpack for types 1, 3, 5, 6 and 7, and taps on the card go to
 * onOpenRedpack for types 2 and 4. The cancel icon dismisses. A listener must be set before
 * showing any of those types.
 */
package com.obdenix.uubaoku.module.chat.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.module.chat.model.CheckRedpackBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class RedpackOvertimeDialog extends Dialog {
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_give)
    TextView tvGive;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.ll_redpack)
    LinearLayout llRedpack;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    private OnRedpackActionListener listener;
    /**
     * The one-argument constructor leaves this at -1, which matches no branch, so updateView fills
     * nothing and no tap is forwarded.
     */
    private int type = -1;// 弹窗类型，决定显示内容和点击行为

    private CheckRedpackBean redpack;
    /**
     * Used only for Glide loads; set only by the four-argument constructor.
     */
    private Context context;

    public RedpackOvertimeDialog(@NonNull Context context) {
        super(context);
    }

    public RedpackOvertimeDialog(@NonNull Context context, int themeResId, int type, CheckRedpackBean redpack) {
        super(context, themeResId);
        this.type = type;
        this.context = context;
        this.redpack = redpack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_overtime);
        // Binding must come before updateView, because the view fields are null until bound.
        ButterKnife.bind(this);
        updateView();
    }

    /**
     * Every type except 2 reads redpack, so it must be non-null for those types.
     */
    private void updateView() {
        if (type == 1) {
            llRedpack.setBackgroundResource(R.drawable.redpack_overtime);
            Glide.with(context).load(redpack.getFaceImg()).error(R.drawable.img_goodszanwei_z).into(ivHeader);
            tvName.setText(redpack.getNickName());
            // A zero amount shows the refund message and hides the link; otherwise the amount is
            // shown followed by 元.
            if (redpack.getGatedMoney() == 0) {
                tvCheck.setVisibility(View.GONE);
                tvContent.setText("你有超过24小时未被领取的红包，红包已退回对方账户。");
            } else {
                tvCheck.setText("查看领取详情>");
                tvContent.setText(redpack.getGatedMoney() + "元");

            }
        } else if (type == 2) {
            llRedpack.setBackgroundResource(R.drawable.open_redpack);
            // INVISIBLE, not GONE, keeps the hidden views' space, so the card keeps its size with
            // only the background showing.
            ivHeader.setVisibility(View.INVISIBLE);
            tvName.setVisibility(View.INVISIBLE);
            tvGive.setVisibility(View.INVISIBLE);
            tvContent.setVisibility(View.INVISIBLE);
            tvCheck.setVisibility(View.INVISIBLE);

        } else if (type == 3) {
            llRedpack.setBackgroundResource(R.drawable.redpack_overtime);
            tvGive.setVisibility(View.GONE);
            tvCheck.setText("查看领取详情>");
            tvContent.setText("手慢了，红包派完了");
            Glide.with(context).load(redpack.getFaceImg()).error(R.drawable.img_goodszanwei_z).into(ivHeader);
            tvName.setText(redpack.getNickName());


        } else if (type == 4) {
            llRedpack.setBackgroundResource(R.drawable.open_redpack);
            Glide.with(context).load(redpack.getFaceImg()).error(R.drawable.img_goodszanwei_z).into(ivHeader);
            tvName.setText(redpack.getNickName());
            tvGive.setText("发了一个红包");
            tvCheck.setVisibility(View.GONE);
            tvContent.setText(redpack.getRemark());
        } else if (type == 5) {
            llRedpack.setBackgroundResource(R.drawable.redpack_overtime);
            Glide.with(context).load(redpack.getFaceImg()).error(R.drawable.img_goodszanwei_z).into(ivHeader);
            tvName.setText(redpack.getNickName());
            if (redpack.getGatedMoney() == 0) {
                tvCheck.setText("查看详情>");
                tvContent.setText("你有超过24小时未被领取的红包，红包已退回您原账户。");
            } else {
                tvCheck.setText("查看领取详情>");
                tvContent.setText("该红包已经超过24小时。如已领取，可在“我的红包”中查看。");

            }

        } else if (type == 6) {
            llRedpack.setBackgroundResource(R.drawable.redpack_overtime);
            Glide.with(context).load(redpack.getFaceImg()).error(R.drawable.img_goodszanwei_z).into(ivHeader);
            tvName.setText(redpack.getNickName());
            tvCheck.setText("查看领取详情>");
            // Types 6 and 7 render the same; the listener tells them apart by the type it
            // receives.
            tvContent.setText("您发的拼手气红包还有" + redpack.getRemainHongBaoNum() + "个未领取，余额已返回您原账户。");
        } else if (type == 7) {
            llRedpack.setBackgroundResource(R.drawable.redpack_overtime);
            Glide.with(context).load(redpack.getFaceImg()).error(R.drawable.img_goodszanwei_z).into(ivHeader);
            tvName.setText(redpack.getNickName());
            tvCheck.setText("查看领取详情>");
            tvContent.setText("您发的拼手气红包还有" + redpack.getRemainHongBaoNum() + "个未领取，余额已返回您原账户。");
        } else if (type == 8) {
            llRedpack.setBackgroundResource(R.drawable.redpack_overtime);
            Glide.with(context).load(redpack.getFaceImg()).error(R.drawable.img_goodszanwei_z).into(ivHeader);
            tvName.setText(redpack.getNickName());
            tvGive.setText("发了一个红包");
            tvCheck.setVisibility(View.GONE);
            // The end date must contain a T followed by at least five characters, or the split or
            // substring throws; a value shaped date T hh:mm:ss shows the date directly followed by
            // hh:mm.
            String endDate[] = redpack.getEndDate().split("T");

            tvContent.setText("该红包已于" + endDate[0] + endDate[1].substring(0, 5) + "过期");

        }

    }

    /**
     * A tap on a view not active for the current type is ignored; forwarded actions leave the
     * dialog open, and only cancel dismisses it here.
     */
    @OnClick({R.id.tv_check, R.id.ll_redpack, R.id.iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_check:
                if (type == 3 || type == 5 || type == 1 || type == 6 || type == 7) {
                    listener.onCheckRedpack(type);
                }
                break;
            case R.id.ll_redpack:
                if (type == 2 || type == 4) {
                    listener.onOpenRedpack(type);
                }
                break;
            case R.id.iv_cancel:
                dismiss();
                break;
        }
    }

    public void setListener(OnRedpackActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback gets the dialog type, so one listener can serve every variant.
     */
    public interface OnRedpackActionListener {
        void onOpenRedpack(int type);

        void onCheckRedpack(int type);
    }
}
