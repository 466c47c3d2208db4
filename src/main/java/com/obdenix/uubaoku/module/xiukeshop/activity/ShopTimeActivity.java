/*
 * Edits a shop's business hours as up to three time ranges plus a set of weekdays, and hands them
 * back to the caller as a result. initData reads the incoming range text and the IsFoods extra.
 * initViews then parses the text into the six start/end fields, shows the matching rows and wires
 * every click. Time pickers write those fields, and the week screen's result refreshes the weekday
 * flags. Save joins the visible rows back into the same "start-end,start-end" text the parser
 * reads. Rows two and three appear only through loaded text or the add button.
 */
package com.obdenix.uubaoku.module.xiukeshop.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.listener.BackgroundTask;
import com.obdenix.uubaoku.module.base.activity.BaseActivity;
import com.obdenix.uubaoku.observable.RxHelper;
import com.obdenix.uubaoku.util.ActivityUtil;
import com.obdenix.uubaoku.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Close, save and the first row's time views are handled through onClick. The other clickable
 * views get debounced handlers set up in initViews.
 */
public class ShopTimeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The title, close and save views, and the first row's start and end views, are looked up in
     * initViews rather than bound, so they are null until it runs.
     */
    protected TextView titleView;
    protected LinearLayout closeLayout;
    protected TextView saveView;

    @BindView(R.id.lay_add)
    LinearLayout lay_add;
    @BindView(R.id.lay_time2)
    LinearLayout lay_time2;
    @BindView(R.id.lay_time3)
    LinearLayout lay_time3;
    @BindView(R.id.lay_week)
    LinearLayout lay_week;

    protected TextView startTimeView;
    protected TextView endTimeView;


    /**
     * Range text, loaded from the content extra and rebuilt on save as comma-separated
     * HH:mm:ss-HH:mm:ss segments.
     */
    private String timeText;
    private String weekText = "";
    /**
     * Read as per-day flags: index i maps to a weekday through chineseWeekDay, and a value of 1
     * marks that day as chosen. The week screen's result replaces the whole contents.
     */
    private ArrayList<Integer> selectedWeeks;
    /**
     * Indexes of the first and last flag equal to 1, set by updateWeekText. They keep stale values
     * when no day is chosen, but they are only read when more than two days are chosen.
     */
    private int firstSelectedDay, lastSelectedDay;
    /**
     * Copied from the IsFoods extra; 0 hides the add button, so only loaded text can show extra
     * rows.
     */
    private int isFoodsType = 0;
    @BindView(R.id.tet_delete2)
    TextView tet_delete2;
    @BindView(R.id.tet_delete3)
    TextView tet_delete3;
    @BindView(R.id.tet_endtime2)
    TextView tet_endtime2;
    @BindView(R.id.tet_endtime3)
    TextView tet_endtime3;
    @BindView(R.id.tet_starttime2)
    TextView tet_starttime2;
    @BindView(R.id.tet_starttime3)
    TextView tet_starttime3;
    @BindView(R.id.tet_type3)
    TextView tet_type3;
    @BindView(R.id.tet_week)
    TextView tet_week;


    /**
     * Save writes these fields, not the text shown in the rows. The incoming text and the picker
     * callback change them, so a row that is neither loaded nor picked is saved with these defaults.
     */
    private String startTime = "08:00:00";
    private String endTime = "20:00:00";
    private String startTime2 = "08:00:00";
    private String endTime2 = "20:00:00";
    private String startTime3 = "08:00:00";
    private String endTime3 = "20:00:00";
    /**
     * Kept in a field so the custom layout's cancel and confirm handlers can dismiss it; each
     * showTimePicker call replaces it.
     */
    private com.bigkoo.pickerview.view.TimePickerView timePicker;
    private TextView cancelView;
    private TextView confirmView;


    @Override
    protected void initData(Bundle savedInstanceState) {
        ActivityUtil.setStatusBarDarkFont(this, true);
        // 接收数据
        timeText = getIntent().getStringExtra("content");
        isFoodsType = getIntent().getIntExtra("IsFoods", 0);

        // initViews needs both extras already read, because it parses timeText and picks the add
        // button's visibility from isFoodsType.
        initViews();
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ll_close) {
            finish();

        } else if (i == R.id.tet_save) {

            // Rows are joined in screen order. If row two was deleted and row three kept, row
            // three's times become the second segment and reload into row two, which matches the
            // relabel done on delete. Hidden rows keep their fields but are left out.
            timeText = startTime + "-" + endTime;
            if (lay_time2.getVisibility() == View.VISIBLE) {
                timeText += "," + startTime2 + "-" + endTime2;
            }

            if (lay_time3.getVisibility() == View.VISIBLE) {
                timeText += "," + startTime3 + "-" + endTime3;
            }
            // Saving stops with a toast only when the week list has no entries; otherwise the list
            // is returned as it is.
            if (selectedWeeks.size() == 0) {
                ToastUtils.showToast(this, "请选择星期");

            } else {
                //返回成功
                Intent intent = new Intent(this, ShopXinxiActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("time", timeText);
                bundle.putIntegerArrayList("weekSelected", selectedWeeks);

                intent.putExtras(bundle);

                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (i == R.id.tet_starttime) {
            // Only the first row's pickers open from here. The pickers for rows two and three use
            // handlers set in initViews.
            showTimePicker(0);

        } else if (i == R.id.tet_endtime) {
            showTimePicker(1);

        }
    }


    /**
     * 初始化视图
     */
    private void initViews() {
        selectedWeeks = new ArrayList<Integer>();
        selectedWeeks.clear();
        // A missing extra leaves the list empty, which keeps save blocked until days are picked.
        if (getIntent().getIntegerArrayListExtra("weekSelected") != null) {
            selectedWeeks.addAll(getIntent().getIntegerArrayListExtra("weekSelected"));
        }
        titleView = (TextView) findViewById(R.id.tv_title);
        closeLayout = (LinearLayout) findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(this);
        saveView = (TextView) findViewById(R.id.tet_save);
        saveView.setOnClickListener(this);

        titleView.setText("营业时间");

        startTimeView = (TextView) findViewById(R.id.tet_starttime);
        startTimeView.setOnClickListener(this);
        endTimeView = (TextView) findViewById(R.id.tet_endtime);
        endTimeView.setOnClickListener(this);
        // The add button starts visible only for a nonzero IsFoods value; loading three segments
        // hides it again below.
        if (isFoodsType == 0) {
            lay_add.setVisibility(View.GONE);
        } else {
            lay_add.setVisibility(View.VISIBLE);
        }
        // 将时间字符串切割回来
        if (timeText == null || timeText.length() == 0) {

        } else {
            // Segments are split on commas, and each segment on its hyphen into start and end. For
            // example, "08:00:00-12:00:00,14:00:00-20:00:00" gives row one 08:00:00 to 12:00:00
            // and row two 14:00:00 to 20:00:00. Each assignment also stores the value in its
            // field, since save reads the fields and not the views.
            if (timeText.contains(",")) {

                if (timeText.split("[,]").length == 2) {
                    startTimeView.setText(startTime = timeText.split("[,]")[0].split("[-]")[0]);
                    endTimeView.setText(endTime = timeText.split("[,]")[0].split("[-]")[1]);
                    tet_starttime2.setText(startTime2 = timeText.split("[,]")[1].split("[-]")[0]);
                    tet_endtime2.setText(endTime2 = timeText.split("[,]")[1].split("[-]")[1]);
                    lay_time2.setVisibility(View.VISIBLE);
                } else {
                    // Otherwise the first three segments fill all rows, and with both extra rows
                    // shown the add button is hidden because no fourth row exists.
                    startTimeView.setText(startTime = timeText.split("[,]")[0].split("[-]")[0]);
                    endTimeView.setText(endTime = timeText.split("[,]")[0].split("[-]")[1]);
                    tet_starttime2.setText(startTime2 = timeText.split("[,]")[1].split("[-]")[0]);
                    tet_endtime2.setText(endTime2 = timeText.split("[,]")[1].split("[-]")[1]);
                    tet_starttime3.setText(startTime3 = timeText.split("[,]")[2].split("[-]")[0]);
                    tet_endtime3.setText(endTime3 = timeText.split("[,]")[2].split("[-]")[1]);
                    lay_time2.setVisibility(View.VISIBLE);
                    lay_time3.setVisibility(View.VISIBLE);
                    lay_add.setVisibility(View.GONE);
                }

            } else {
                // Text without a comma is one range, and it fills row one only.
                startTimeView.setText(startTime = timeText.split("[-]")[0]);
                endTimeView.setText(endTime = timeText.split("[-]")[1]);

            }
        }

        // 选择日期
        if (selectedWeeks != null && selectedWeeks.size() > 0) {
            updateWeekText();
        }
        // Opens the week screen with request code 0, passing the current flags only when there are
        // some; the answer arrives in onActivityResult.
        RxHelper.debounceClick(lay_week, new BackgroundTask() {
            @Override
            public void doInBackground() {
                Intent intent = new Intent(ShopTimeActivity.this, MaidanWeekSettingActivity.class);
                if (selectedWeeks.size() > 0) {
                    intent.putExtra("weekSelected", selectedWeeks);
                }
                startActivityForResult(intent, 0);
            }
        });

        // Add reveals the first hidden extra row. If row two was hidden while row three is already
        // shown, row three is relabelled as segment 3 and add hides, since both rows are now up.
        // Showing row three always hides add.
        RxHelper.debounceClick(lay_add, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (lay_time2.getVisibility() == View.GONE) {
                    lay_time2.setVisibility(View.VISIBLE);
                    if (lay_time3.getVisibility() == View.VISIBLE) {
                        tet_type3.setText("营业时间段3");
                        lay_add.setVisibility(View.GONE);
                    }

                } else if (lay_time3.getVisibility() == View.GONE) {
                    lay_time3.setVisibility(View.VISIBLE);
                    lay_add.setVisibility(View.GONE);
                }
            }
        });

        // Deleting row two while row three is shown relabels row three as segment 2, because it
        // becomes the second visible row and save writes it second. The hidden row keeps its
        // times, so adding it back shows and saves them again.
        RxHelper.debounceClick(tet_delete2, new BackgroundTask() {
            @Override
            public void doInBackground() {
                if (lay_time3.getVisibility() == View.VISIBLE) {
                    tet_type3.setText("营业时间段2");
                }
                lay_time2.setVisibility(View.GONE);
                lay_add.setVisibility(View.VISIBLE);

            }
        });
        // Deleting row three only hides it and brings back add; its stored times stay for a later
        // add.
        RxHelper.debounceClick(tet_delete3, new BackgroundTask() {
            @Override
            public void doInBackground() {
                lay_time3.setVisibility(View.GONE);
                lay_add.setVisibility(View.VISIBLE);


            }
        });
        // Types 2 to 5 open the picker for the start and end of rows two and three.
        RxHelper.debounceClick(tet_starttime2, new BackgroundTask() {
            @Override
            public void doInBackground() {
                showTimePicker(2);


            }
        });
        RxHelper.debounceClick(tet_endtime2, new BackgroundTask() {
            @Override
            public void doInBackground() {
                showTimePicker(3);


            }
        });
        RxHelper.debounceClick(tet_starttime3, new BackgroundTask() {
            @Override
            public void doInBackground() {
                showTimePicker(4);


            }
        });
        RxHelper.debounceClick(tet_endtime3, new BackgroundTask() {
            @Override
            public void doInBackground() {
                showTimePicker(5);


            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoptime;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the week screen, keeps the
        // previous selection.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 0x00:
                // The list is cleared and refilled in place, so the same object keeps serving save
                // and the next week-screen launch.
                selectedWeeks.clear();
                selectedWeeks.addAll(data.getIntegerArrayListExtra("weekSelected"));
                updateWeekText();
                break;
        }
    }

    /**
     * Builds the weekday label from the flags. More than two chosen days with no gap become a
     * range; anything else becomes a list joined by 、. Flags 1,1,1,1,1,0,0 give sum 5, first 0 and
     * last 4; since 4 - 0 equals 5 - 1, the label is 周一至周五. Flags 1,0,1,0,0,0,0 give sum 2 and the
     * label 周一、周三.
     */
    private void updateWeekText() {
        weekText = "";
        int sum = 0;
        for (int i = 0; i < selectedWeeks.size(); i++) {
            sum += selectedWeeks.get(i);
        }
        for (int i = 0; i < selectedWeeks.size(); i++) {
            if (selectedWeeks.get(i) == 1) {
                firstSelectedDay = i;
                break;
            }
        }

        for (int i = selectedWeeks.size() - 1; i >= 0; i--) {
            if (selectedWeeks.get(i) == 1) {
                lastSelectedDay = i;
                break;
            }
        }
        // With 0/1 flags, a span equal to sum - 1 means every day from first to last is chosen.
        if (sum > 2 && lastSelectedDay - firstSelectedDay == sum - 1) {

            //优化机制：当选择周数>=3并且没有断点
            weekText = "周" + chineseWeekDay(firstSelectedDay) + "至周" + chineseWeekDay(lastSelectedDay);
        } else {
            for (int i = 0; i < selectedWeeks.size(); i++) {
                if (selectedWeeks.get(i) == 1) {
                    weekText += "周" + chineseWeekDay(i) + "、";
                }
            }
            // Drops the trailing separator; with no chosen day the label stays empty.
            weekText = weekText.length() == 0 ? weekText : weekText.substring(0, weekText.length() - 1);
        }
        tet_week.setText(weekText);


    }


    /**
     * 时间选择器的方法
     *
     * @param type 要设置的时间框（0-5）
     */
    private void showTimePicker(final int type) {
        // Each call builds a fresh picker set to the current time, showing only hour, minute and
        // second wheels. The type picks which field and view it writes: 0 and 1 are row one, 2 and
        // 3 row two, 4 and 5 row three, with even for start and odd for end.
        Calendar calendar = Calendar.getInstance();
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Results are stored as HH:mm:ss, the same form the loader splits and save joins.
                SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");


                if (type == 0) {
                    startTime = format.format(date);
                    startTimeView.setText(startTime);
                } else if (type == 1) {
                    endTime = format.format(date);
                    endTimeView.setText(endTime);
                } else if (type == 2) {
                    startTime2 = format.format(date);
                    tet_starttime2.setText(startTime2);
                } else if (type == 3) {
                    endTime2 = format.format(date);
                    tet_endtime2.setText(endTime2);
                } else if (type == 4) {
                    startTime3 = format.format(date);
                    tet_starttime3.setText(startTime3);
                } else if (type == 5) {
                    endTime3 = format.format(date);
                    tet_endtime3.setText(endTime3);
                }


            }
        }).setDate(calendar).setLayoutRes(R.layout.pickerview_custom_time1, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvTitle = v.findViewById(R.id.timepicker_tv_title);     //标题
                confirmView = v.findViewById(R.id.timepicker_tv_qr);               //确认按钮
                cancelView = v.findViewById(R.id.timepicker_tv_qx);                //取消按钮
                // Even types get the start-time title and odd types the end-time title.
                if (type == 0 || type == 2 || type == 4) {
                    tvTitle.setText("请选择开始时间");
                } else {
                    tvTitle.setText("请选择结束时间");

                }

                SimpleDateFormat s = new SimpleDateFormat("HH:mm:ss");


                Long l = System.currentTimeMillis();


                // Cancel, and a tap outside, close the picker without calling the selection
                // callback, so the field keeps its value.
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.dismiss();
                    }
                });
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This redisplays the stored field for the chosen row. The field itself is
                        // updated within the picker only in the selection callback above.
                        if (type == 0) {
                            startTimeView.setText(startTime);
                        } else if (type == 1) {
                            endTimeView.setText(endTime);

                        } else if (type == 2) {
                            tet_starttime2.setText(startTime2);
                        } else if (type == 3) {
                            tet_endtime2.setText(endTime2);

                        } else if (type == 4) {
                            tet_starttime3.setText(startTime3);
                        } else if (type == 5) {

                            tet_endtime3.setText(endTime3);
                        }
                        // returnData passes the wheels' time to onTimeSelect above, which stores
                        // it and overwrites the text just set. Dismissing afterwards closes the
                        // picker once the value is kept.
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
            }
        }).setTimeSelectChangeListener(new com.bigkoo.pickerview.listener.OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                SimpleDateFormat l = new SimpleDateFormat("HH:mm:ss");

                Long ls = date.getTime();

            }
        }).isCyclic(false).setType(new boolean[]{false, false, false, true, true, true})
                .setLabel(null, null, null, "时", "分", "秒")
                .isCenterLabel(true)
                .setTextXOffset(-20, 0, 20, 0, 0, 0)
                .isDialog(false).setDividerColor(Color.parseColor("#e2e1e1")).setOutSideCancelable(true).setOutSideColor(Color.parseColor("#40333333")).build();
        timePicker.show();

    }


    /**
     * 周数转成中文
     */
    private String chineseWeekDay(int day) {
        // Index 0 is Monday through 6 for Sunday; any other value falls back to Monday's
        // character.
        switch (day) {
            case 0:
                return "一";
            case 1:
                return "二";
            case 2:
                return "三";
            case 3:
                return "四";
            case 4:
                return "五";
            case 5:
                return "六";
            case 6:
                return "日";
        }
        return "一";
    }


}
