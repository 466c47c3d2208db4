/*
 * Lets the user pick how long one group member is barred from sending, sends that choice to the
 * server, and on success posts a notice in the group chat and returns the duration to the caller.
 * The user id, group id and display name arrive as intent extras. The five fixed labels and the
 * custom time picker all go through selectDuration, the only place that writes expireSeconds and
 * highlights a label. The submit button then passes expireSeconds and expireText to banUser. The
 * picker is built once in initData, so the custom label can reopen it later.
 */
package com.obdenix.uubaoku.module.chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.databinding.TimeSettingBinding;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.BaseBean;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.base.activity.BaseAppCompatActivity;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rx.Subscriber;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ChatBanSendExpireTimeActivity extends BaseAppCompatActivity<TimeSettingBinding> {


    private String groupId, userId, userName;
    /**
     * Seconds sent to the server and returned to the caller. It starts at 60 and expireText starts
     * empty, so a submit before any choice sends 60 seconds and the notice carries no duration
     * text.
     */
    private long expireSeconds = 60 ;
    private String expireText = "" ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bansendexpritime_chat;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        userId = this.getIntent().getStringExtra("user_id");
        groupId = this.getIntent().getStringExtra("id");
        userName = this.getIntent().getStringExtra("data");

        initPageViews();

        showTimePicker();
    }
    /**
     * Values read from the custom picker's three columns. pickedSeconds holds the picker's minute
     * column, so selectDuration multiplies it by 60.
     */
    private long pickedSeconds, pickedHours =0 , pickedDays = 0 ;

    private void initPageViews() {
        binding.titleBar.btnBack.setOnClickListener(v -> finish());
        binding.titleBar.tvTitle.setText("设置禁言");

        // Each fixed label maps to one position in selectDuration, which sets both the duration
        // and its label text.
        binding.minuteOneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDuration(0);
            }
        });
        binding.minuteTenText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDuration(1);
            }
        });
        binding.hourOneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDuration(2);
            }
        });
        binding.hourTwelveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDuration(3);
            }
        });
        binding.dayOneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDuration(4);
            }
        });
        binding.otherText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is built in initData right after this method, so it exists by the
                // time a click arrives. The isShowing check stops a second tap from opening it
                // again.
                if (timePicker != null && !timePicker.isShowing()) {
                    timePicker.setTitleText(" ");
                    timePicker.show();
                }
            }
        });

        binding.submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAdd is true at the only call, so this screen only applies a ban. expireText is
                // used both as the notice suffix and as the result extra.
                ChatBanSendExpireTimeActivity.this.banUser(true, expireText);
            }
        });
    }

    private void banUser(boolean isAdd, String text) {
        // The progress dialog is closed in onError and in handleResponse, so both a failure and a
        // server reply dismiss it.
        showDialog();
        ServiceFactory.getPeiFuApi().SetGroupUserBanSend(groupId, userId, isAdd, expireSeconds).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResponseModel<BaseBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                ChatBanSendExpireTimeActivity.this.hideDialog();
                ToastUtils.showToast(App.getContext(), "禁言失败，请重试");
            }

            @Override
            public void onNext(ResponseModel<BaseBean> responseModel) {
                handleResponse(responseModel);
            }

            private void handleResponse(ResponseModel<BaseBean> model) {
                 ChatBanSendExpireTimeActivity.this.hideDialog();
                // A code status of 1 means success. Any other code keeps the screen open and shows
                // the server's message, so the user can submit again.
                if (model.getCodeStatus() == 1) {
                    EMMessage msg;
                    // The same text goes into the message body and the content attribute, and
                    // Inform is set to true. For a one-minute choice the text is the user name,
                    // then 被禁言, then 1分钟.
                    msg = EMMessage.createTxtSendMessage(ChatBanSendExpireTimeActivity.this.userName + "被禁言"+ text, ChatBanSendExpireTimeActivity.this.groupId);
                    msg.setChatType(EMMessage.ChatType.GroupChat);
                    msg.setAttribute("Inform", true);//自定义扩展属性，表示是通知消息
                    msg.setAttribute("content", ChatBanSendExpireTimeActivity.this.userName + "被禁言"+ text);
                    EMClient.getInstance().chatManager().sendMessage(msg);

                    // The caller gets the duration in seconds as data and its label as data1.
                    // setResult runs before finish so the result is attached when the screen
                    // closes.
                    Intent it =  new Intent();
                    it.putExtra("data", expireSeconds);
                    it.putExtra("data1", expireText);
                    setResult(RESULT_OK, it);
                    finish();
                    ToastUtils.showStatusToast(App.getContext(), 0);

                } else {
                    ToastUtils.showToast(App.getContext(), model.getMessage());
                }
            }
        });

    }

    /**
     * Positions 0 to 4 are the fixed options, wired up in initPageViews. Position 5 is the custom
     * picker value. Any other value resets every label to grey and leaves the duration unchanged.
     */
    private void selectDuration(int position) {
        // Every label is reset to grey first, so at most one label ends up blue.
        binding.minuteOneText.setTextColor(Color.parseColor("#333333"));
        binding.minuteTenText.setTextColor(Color.parseColor("#333333"));
        binding.hourOneText.setTextColor(Color.parseColor("#333333"));
        binding.hourTwelveText.setTextColor(Color.parseColor("#333333"));
        binding.dayOneText.setTextColor(Color.parseColor("#333333"));
        binding.otherText.setTextColor(Color.parseColor("#333333"));

        if(position == 0) {
            binding.minuteOneText.setTextColor(Color.parseColor("#0C8EFE"));
            expireSeconds = 60;
            expireText = "1分钟";
        }else if(position == 1) {
            binding.minuteTenText.setTextColor(Color.parseColor("#0C8EFE"));
            expireSeconds = 60 * 10;
            expireText = "10分钟";
        }else if(position == 2) {
            binding.hourOneText.setTextColor(Color.parseColor("#0C8EFE"));
            expireSeconds = 60 * 60;
            expireText = "1小时";
        }else if(position == 3) {
            binding.hourTwelveText.setTextColor(Color.parseColor("#0C8EFE"));
            expireSeconds = 60 * 60 * 12;
            expireText = "12小时";
        }else if(position == 4) {
            binding.dayOneText.setTextColor(Color.parseColor("#0C8EFE"));
            expireSeconds = 60 * 60 * 24;
            expireText = "1天";
        }else if(position == 5) {
            binding.otherText.setTextColor(Color.parseColor("#0C8EFE"));
            // Example: 1 day, 2 hours and 30 minutes from the picker gives 30*60 + 2*3600 +
            // 1*86400 = 95400 seconds. expireText is not set here; the picker callback sets it
            // before calling this.
            expireSeconds = pickedSeconds * 60 + pickedHours * 60 * 60 + pickedDays * 60  * 60 * 24 ;
        }
    }

    private com.bigkoo.pickerview.view.TimePickerView timePicker ;

    /**
     * Builds the picker without showing it. Only the hour, minute and second columns are shown,
     * relabelled as days, hours and minutes.
     */
    private void showTimePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(new Date().getTime() + 1000000000000L);
        startDate.set(2020, 0, 1);

        //时间选择器
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {//选中事件回调
            // 时、分、秒三列分别用作天、小时、分钟
            String dateStr = new SimpleDateFormat("HH-mm-ss").format(date);
            // The HH-mm-ss string is split on dashes, so days range from 0 to 23, hours from 0 to
            // 59 and minutes from 0 to 59.
            pickedDays = Long.parseLong(dateStr.split("-")[0]);
            pickedHours = Long.parseLong(dateStr.split("-")[1]);
            pickedSeconds = Long.parseLong(dateStr.split("-")[2]);

            String pickedText = "";
            // Leading zero units are dropped from the label. For example, 0 days, 3 hours and 5
            // minutes gives 3小时5分钟. All zeros gives 0分钟 and a duration of zero seconds.
            if(pickedDays > 0) {
                pickedText = pickedDays + "天" + pickedHours + "小时" + pickedSeconds + "分钟";
            }else if(pickedDays == 0 && pickedHours > 0) {
                pickedText = pickedHours + "小时" + pickedSeconds + "分钟";

            }else {
                pickedText = pickedSeconds + "分钟";
            }
            // The label is stored and shown on the custom entry first, then selectDuration(5)
            // recomputes expireSeconds and highlights that entry.
            expireText = pickedText ;
            binding.otherText.setText(pickedText);
            selectDuration(5);
        }).setRangDate(startDate, endDate)//起始和终点时间
                .setTitleText(" ")
                .setType(new boolean[]{false, false, false, true, true, true})
                .setLabel(null, null, null, "天", "小时", "分钟")
                .build();


    }
}
