/*
 * Counts the user's daily steps, stores them in a local StepData table keyed by date and sends
 * them to a server. onCreate prepares a notification builder, loads today's stored count, listens
 * for screen, shutdown and clock broadcasts, registers step sensors on a background thread and
 * starts a repeating 30-second timer. Sensor events change currentStep. The timer and the clock
 * broadcasts call saveStepData, which writes the row, publishes the count via AppConfig and
 * EventBus, and starts a one-minute upload loop once. syncServerStep may raise currentStep to the
 * server's figure.
 */
package com.obdenix.uubaoku.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.obdenix.uubaoku.R;
import com.obdenix.uubaoku.holder.MultiHolder;
import com.obdenix.uubaoku.api.ServiceFactory;
import com.obdenix.uubaoku.misc.App;
import com.obdenix.uubaoku.model.ResponseModel;
import com.obdenix.uubaoku.module.group.model.AppConfig;
import com.obdenix.uubaoku.module.newmain.model.SeniorityAmongBean;
import com.obdenix.uubaoku.observable.BasicSubscriber;
import com.obdenix.uubaoku.observable.CommonSubscriber;
import com.obdenix.uubaoku.observable.RxTransformers;
import com.obdenix.uubaoku.util.LogUtil;
import com.obdenix.uubaoku.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.bluemobi.dylan.step.step.StepCallback;
import cn.bluemobi.dylan.step.step.accelerometer.StepCounter;
import cn.bluemobi.dylan.step.step.bean.StepData;
import cn.bluemobi.dylan.step.step.utils.DbUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 计步服务
 */
public class StepService extends Service implements SensorEventListener {

    private String tag = "StepService";
    private NotificationManager notificationManager;
    private NotificationCompat.Builder localbuilder;
    private StepCountTimer stepTimer;
    private SensorManager sensorManager;
    private BroadcastReceiver screenReceiver;

    /**
     * Read only when startStepTimer first creates stepTimer, so the receiver's later assignments
     * do not change the existing timer's length.
     */
    private static int timerDuration = 30000;

    /**
     * Static yyyy-MM-dd key of the day being counted; saveStepData writes under it, and
     * checkDateChange compares it with the clock to detect a new day.
     */
    private static String currentDate = ""; // 日期
    private int currentStep = 0;
    /**
     * Static. registerStepSensor sets it to the step sensor in use; it stays -1 when counting
     * falls back to the accelerometer, whose events go to StepCounter instead of onSensorChanged.
     */
    private static int sensorType = -1;

    private StepCallback stepChangeListener; // 步数改变监听器
    private StepCounter stepSensorHelper;

    private boolean hasInitialSensorValue = false; // sensor定义的基准值是否已经初始化
    private int initialSensorSteps = 0; // sensor 定义的初始计步步数，作为计算步数的基准值
    private int allSteps = 0; // sensor 定义的总步数，作为手机上传数据的参考
    private int lastSensorSteps = 0; // 上次检测到的已经走的步数，作为计算间隔步数的基准值

    private StepBinder binder = new StepBinder();
    /**
     * Becomes true on the first tick of the upload interval; after that, saveStepData calls start
     * no new interval.
     */
    private boolean uploadScheduled = false;
    private int uploadedStep;
    private int savedStepCount = 0;
    private String cachedUserId = "";
    int notifyId = 100;
    int remindNotifyId = 200;

    /**
     * StepBinder declares no members, so a bound client gets only a handle from onBind.
     */
    public class StepBinder extends Binder {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(tag, "onCreate()");
        initNotification2();
        // Today's count is loaded before any sensor is registered, so sensor increments and the
        // accelerometer helper start from the stored value rather than 0.
        initTodayData();
        registerScreenReceiver();

        // Sensor registration runs off the main thread. On this first initTodayData call
        // stepSensorHelper is still null, so its setSteps there is skipped and
        // useAccelerometerStep seeds the helper instead.
        new Thread(() -> initSensor()).start();

        startStepTimer();
    }


    /**
     * 获取当前日期
     */
    private String getCurrentDate() {
        // Formats today in the default time zone as yyyy-MM-dd, the value stored in and queried
        // from the today column.
        Date d = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }
    /**
     * Adds the two-digit 24-hour hour to the date; saveStepData stores it in each row's date
     * field.
     */
    private String getCurrentDateHour() {
        Date d = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");
        return sdf.format(d);
    }

    /**
     * Hour of day from 0 to 23 in the default time zone; saveStepData picks its minimum-count
     * range from it.
     */
    private int getCurrentHour() {
        Date d = new Date(System.currentTimeMillis());
        int hours = d.getHours();
        return hours;
    }

    /**
     * 初始化通知
     */

    private void initNotification2() {
        // Creates the ongoing, non-cancelable notification builder. Because onCreate calls this
        // before initTodayData, its text shows 0 steps.
        localbuilder = new NotificationCompat.Builder(this);
        localbuilder.setContentTitle(getResources().getString(R.string.app_name))
                .setContentText("今日步数" + currentStep + " 步")
                .setContentIntent(buildPendingIntent(2))
                //设置通知时间
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(false)
                .setOngoing(true)
                //设置通知小ICON
                .setSmallIcon(R.mipmap.logo);

        Notification notification = localbuilder.build();

        notificationManager = (NotificationManager) this.getSystemService(android.content.Context.NOTIFICATION_SERVICE);

        Log.d(tag, "initNotification()");
    }


    /**
     * 初始化当天的步数
     */

    private void initTodayData() {

        // 获取当前时间
        currentDate = getCurrentDate();

        // 获取数据库
        DbUtils.createDb(this, "DemoStepCount");
        // 获取当天的数据，用于展示
        try {
            // Reads today's row only when the app, its context and an open database are present;
            // otherwise currentStep keeps its previous value and nothing else here runs.
            if (App.getInstance() != null && App.getContext() != null
                    && DbUtils.getDbHelper(App.getContext()) != null
                    && DbUtils.getDbHelper(App.getContext()).getReadableDatabase().isOpen()) {

                List<StepData> list = DbUtils.getQueryByWhere(StepData.class, "today", new
                        String[]{currentDate});

                // No row for today, as on the first run of a day, restarts the count at 0;
                // saveStepData writes the row itself later.
                if (list == null || list.size() == 0) { // 当前没有该用户的数据，需要初始化
                    currentStep = 0;
                    LogUtil.logVerbose("initTodayData初始化");
                } else if (list.size() == 1) { // 当前用户中已存在当天的数据，因此需要初始化
                    StepData entity = list.get(0);
                    LogUtil.logVerbose("initTodayData初始化时候今天步数 todayStepCount =" + entity.toString());
                    // The step column is a string. A non-numeric value throws into the catch
                    // below, which leaves currentStep unchanged and skips the server sync and the
                    // listener call.
                    currentStep = Integer.parseInt(entity.getStep());
                } else {
                    // More than one row for the date leaves currentStep unchanged, and the sync
                    // and notification below still run.
                    LogUtil.logVerbose("initTodayData出错了！");
                }

                // 加速度计步时同步当前步数
                if (stepSensorHelper != null) {
                    // stepSensorHelper exists only on the accelerometer path; this keeps its own
                    // count in line after a reload such as a new day.
                    stepSensorHelper.setSteps(currentStep);
                }

                //再同步下服务器的步数
                syncServerStep();

                // 通知步数改变
                notifyStepChanged();
            } else {
                LogUtil.logVerbose("initTodayData初始化有空值");
            }
        } catch (Exception e) {
            LogUtil.logVerbose("initTodayData初始化有空值" + e.toString());
        }
    }

    /**
     * 注册广播
     */
    private void registerScreenReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF); // 屏幕灭屏广播
        filter.addAction(Intent.ACTION_SHUTDOWN); // 关机广播
        filter.addAction(Intent.ACTION_SCREEN_ON); // 屏幕亮屏广播
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS); // 关闭系统对话框广播
        filter.addAction(Intent.ACTION_DATE_CHANGED); // 日期修改
        filter.addAction(Intent.ACTION_TIME_CHANGED); // 时间变化
        filter.addAction(Intent.ACTION_TIME_TICK); // 时间流逝

        screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                String action = intent.getAction();

                if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
                    Log.d(tag, "screen on");
                } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
                    Log.d(tag, "screen off");
                    timerDuration = 30000;
                } else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
                    Log.d(tag, "screen unlock");
                    timerDuration = 30000;
                } else if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent
                        .getAction())) { // 接收长按电源键事件并保存步数
                    Log.i(tag, " receive Intent.ACTION_CLOSE_SYSTEM_DIALOGS");
                    saveStepData();
                } else if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())) { // 点击关机或重启时，保存步数
                    Log.i(tag, " receive ACTION_SHUTDOWN");
                    saveStepData();

                } else if (Intent.ACTION_DATE_CHANGED.equals(action)) {// 日期修改
                    // Saving first writes the finished day's count under the old currentDate;
                    // checkDateChange then moves currentDate to the new day and reloads.
                    saveStepData();
                    checkDateChange();
                } else if (Intent.ACTION_TIME_CHANGED.equals(action)) { // 时间变化
                    checkRemindTime();
                    saveStepData();
                    checkDateChange();
                } else if (Intent.ACTION_TIME_TICK.equals(action)) { // 时间流逝
                    // TIME_TICK arrives once a minute, so this branch drives the HH:mm reminder
                    // match, a save every minute and the midnight check.
                    checkRemindTime();
                    saveStepData();
                    checkDateChange();
                }
            }
        };
        // 注册广播
        registerReceiver(screenReceiver, filter);
    }


    private void checkDateChange() {
        //再判断是否是要跨越日期
        String time = new SimpleDateFormat("HH:mm").format(new Date());
        // A new day is detected either in the 00:00 minute or when the formatted date differs from
        // currentDate, for example after the clock is set forward past midnight. initTodayData
        // then moves currentDate and loads or resets the count.
        if ("00:00".equals(time) || (currentDate.equals(getCurrentDate()) == false)) {
            initTodayData();
        }
    }

    /**
     * 检查提醒时间
     */
    private void checkRemindTime() {
        // Missing preference keys fall back to a 21:00 reminder time, a goal of 7000 steps and
        // reminders enabled as "1".
        String achieveTime = getSharedPreferences("share_date", Context.MODE_MULTI_PROCESS).getString("achieveTime", "21:00");
        String planWalkQty = getSharedPreferences("share_date", Context.MODE_MULTI_PROCESS).getString("planWalk_QTY", "7000");
        String isRemind = getSharedPreferences("share_date", Context.MODE_MULTI_PROCESS).getString("remind", "1");
        // Only a broadcast that lands in the achieveTime minute can match. For example, at 21:00
        // with currentStep 6500 and a goal of 7000, sendRemind is called.
        String time = new SimpleDateFormat("HH:mm").format(new Date());
        Logger.t(tag).d(
                "time=" + time + " current new step count " + currentStep);
        // 判断是否要提醒用户
        if ("1".equals(isRemind) && currentStep < Integer.parseInt(planWalkQty) && achieveTime.equals(time)) {
            sendRemind();
        }
    }

    /**
     * 开始计时器
     */
    private void startStepTimer() {

        // The timer is created once and restarted by its own onFinish, so saveStepData runs about
        // every 30 seconds for the service's lifetime.
        if (stepTimer == null) {
            stepTimer = new StepCountTimer(timerDuration, 1000);
        }

        stepTimer.start();
    }


    /**
     * 通知步数改变
     */
    private void notifyStepChanged() {

        // Passes the sensor's running total and today's count to the listener, if one has been
        // set.
        if (stepChangeListener != null) {
            stepChangeListener.onStepChanged(allSteps, currentStep);
        }
    }


    /**
     * 跳转意图
     */
    public PendingIntent buildPendingIntent(int flags) {
        // Wraps an empty Intent with request code 1; FLAG_IMMUTABLE is always OR-ed into the
        // caller's flags.
        Intent nfIntent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 1, nfIntent, flags | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_STICKY asks the system to recreate the service after killing it. A recreation runs
        // onCreate again, which reloads today's count from the database.
        return Service.START_STICKY;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

    }


    private void initSensor() {
        if (sensorManager != null) {
            sensorManager = null;
        }

        sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);

        // The step counter and step detector sensor types exist from API 19, so older releases go
        // straight to the accelerometer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            registerStepSensor();

        } else { // 4.4以下
            useAccelerometerStep();
        }

    }

    /**
     * 注册步数传感器
     */
    private void registerStepSensor() { // API 19 以上，使用系统计步sensor
        Sensor countSensor = null;
        Sensor detectorSensor = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        }

        // The counter is preferred over the detector. With neither, sensorType stays -1 and the
        // accelerometer helper is used.
        if (countSensor != null) {
            sensorType = Sensor.TYPE_STEP_COUNTER;
            Log.v(tag, "Sensor.TYPE_STEP_COUNTER");
            sensorManager.registerListener(this,
                    countSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else if (detectorSensor != null) {
            sensorType = Sensor.TYPE_STEP_DETECTOR;
            Log.v(tag, "Sensor.TYPE_STEP_DETECTOR");
            sensorManager.registerListener(this,
                    detectorSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            Log.v(tag, "Count sensor not available!");
            useAccelerometerStep(); // 使用加速度sensor
        }
    }


    // sensor数据变化时执行
    @Override
    public void onSensorChanged(SensorEvent event) {
        // 当步数传感器的步数发生改变时
        int countSteps = 0;

        // TYPE_STEP_COUNTER reports a running total since the last reboot, so the first event only
        // sets the baseline and counts nothing. Example: a first reading of 8000 sets
        // initialSensorSteps to 8000; 8010 then gives countSteps 10 and thisStep 10, adding 10;
        // 8025 gives countSteps 25 and thisStep 15, adding 15.
        if (sensorType == Sensor.TYPE_STEP_COUNTER) {
            allSteps = (int) event.values[0];

            if (!hasInitialSensorValue) {
                hasInitialSensorValue = true;
                initialSensorSteps = countSteps = (int) event.values[0];
            } else {
                // 系统计算出来的步数
                countSteps = (int) event.values[0] - initialSensorSteps;
                // Only the increment is added, so a count loaded from the database or raised by
                // syncServerStep is kept rather than replaced.
                int thisStep = countSteps - lastSensorSteps;
                currentStep += thisStep;
                lastSensorSteps = countSteps;

                LogUtil.logVerbose("onSensorChanged---系统：" + "thisStepCount " + countSteps + " thisStep " + thisStep);
            }

        } else if (sensorType == Sensor.TYPE_STEP_DETECTOR) {

            if (event.values[0] == 1.0f) { //步数探测器返回1.0f时表示走了一步
                currentStep++;
            }
        }

        LogUtil.logVerbose("onSensorChanged---系统：" + "thisStepCount 当前步数 CURRENT_STEP " + currentStep + " 总步数 AllStepNum " + allSteps);

        notifyStepChanged();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    /**
     * 使用加速度感应器做步数统计
     */
    private void useAccelerometerStep() {
        // StepCounter starts from currentStep and receives accelerometer events through its own
        // listener at UI rate. Its callback then replaces currentStep with the value it reports.
        this.stepSensorHelper = new StepCounter();
        stepSensorHelper.setSteps(currentStep);

        // 获得传感器的类型，这里获得的类型是加速度传感器
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // 此方法用来注册，只有注册过才会生效，参数：SensorEventListener的实例，Sensor的实例，更新速率
        boolean result = sensorManager.registerListener(stepSensorHelper.getSensorListener(), sensor, SensorManager.SENSOR_DELAY_UI);

        stepSensorHelper.setStepListener(steps -> {
            currentStep = steps;
            notifyStepChanged();
        });

        if (result) {
            Log.v(tag, "加速度传感器可以使用");
        } else {
            Log.v(tag, "加速度传感器无法使用");
        }
    }


    /**
     * 保存步数
     */
    private void saveStepData() {

        // Works on a copy so that the minimum and offset adjustments below are applied once and
        // then written back to currentStep.
        int tempStep = currentStep;

        //首先保存一下当前的步数，查询数据库中的步数，
        try {
            if (App.getInstance() != null && App.getContext() != null) {
                if (DbUtils.getDbHelper(App.getContext()) != null) {
                    if (DbUtils.getDbHelper(App.getContext()).getReadableDatabase().isOpen()) {
                        //查询当前日期是否有数据
                        List<StepData> list = DbUtils.getQueryByWhere(StepData.class, "today", new
                                String[]{currentDate});
                        // A null query result returns without saving, publishing or scheduling
                        // uploads.
                        if (list == null) {
                            return;
                        }

                        if (list.size() == 0) { // 当前日期没有该用户的数据，需要保存

                            // With no row for today, the last row of the whole table is taken as
                            // the previous save.
                            List<StepData> listall = DbUtils.getQueryAll(StepData.class);
                            if (listall != null && listall.size() > 0) {
                                int before = 0;//上次保存的步数
                                // Unparsable values are swallowed and leave before or bdays at 0,
                                // which sends the code to the random minimum below.
                                if (!TextUtils.isEmpty(listall.get(listall.size() - 1).getAllStepNum())) {
                                    try {
                                        before =Integer.parseInt(listall.get(listall.size() - 1).getAllStepNum());
                                    } catch (Exception e) {
                                    }
                                }
                                int bdays = 0;//上次保存的日期
                                if (!TextUtils.isEmpty(listall.get(listall.size() - 1).getDate())) {
                                    try {
                                        bdays = DateUtil.dateToInt(listall.get(listall.size() - 1).getDate());
                                    } catch (Exception e) {
                                    }
                                }
                                int mystartNum = 0;
                                if (before != 0 && bdays != 0) {
                                    // Integer division happens first. Before 8000, bdays 400 and
                                    // hour 10 give 8000 / 400 * 10 = 200, while before 300 with
                                    // bdays 400 gives 0.
                                    mystartNum = before / bdays * getCurrentHour();
                                }else {
                                    // Minimum by hour: hours 1 to 6 give 1 to 99, hours 7 and 8
                                    // give 100 to 299, hours 9 to 23 give 500 to 1999, and hour 0
                                    // gives 0.
                                    if (getCurrentHour()> 0 &&getCurrentHour() <= 6){
                                        mystartNum = (int) (Math.random() * 99 + 1);
                                    }else if (getCurrentHour()> 6 && getCurrentHour() <= 8){
                                        mystartNum = (int) (Math.random() * 200 + 100);
                                    }else if (getCurrentHour()> 8 ){
                                        mystartNum = (int) (Math.random() * 1500 + 500);
                                    }

                                }
                                // The new row's count is raised to the minimum when it is not
                                // above it. For example, tempStep 120 against a minimum of 742
                                // stores 742.
                                if (tempStep<=mystartNum){
                                    tempStep = mystartNum;
                                }
                                StepData entity = new StepData();
                                entity.setToday(currentDate);
                                entity.setStep(tempStep+"");
                                // allSteps is stored so a later run of the service can add the
                                // sensor growth since this row was written.
                                entity.setAllStepNum(allSteps + "");
                                entity.setDate(getCurrentDateHour());
                                DbUtils.insert(entity);
                                LogUtil.logVerbose("queryAll:tempStep  " + tempStep + "  AllStepNum  " + allSteps);
                            } else {
                                // An empty table skips the history-based estimate and uses only
                                // the hour-based random minimum.
                                int mystartNum = 0;
                                if (getCurrentHour()> 0 &&getCurrentHour() <= 6){
                                    mystartNum = (int) (Math.random() * 99 + 1);
                                }else if (getCurrentHour()> 6 && getCurrentHour() <= 8){
                                    mystartNum = (int) (Math.random() * 200 + 100);
                                }else if (getCurrentHour()> 8 ){
                                    mystartNum = (int) (Math.random() * 1500 + 500);
                                }

                                if (tempStep<=mystartNum){
                                    tempStep = mystartNum;
                                }

                                StepData entity = new StepData();
                                entity.setToday(currentDate);
                                entity.setStep(tempStep+"");
                                entity.setAllStepNum(allSteps + "");
                                entity.setDate(getCurrentDateHour());

                                DbUtils.insert(entity);
                                LogUtil.logVerbose("queryAll0:tempStep  " + tempStep + "  AllStepNum  " + allSteps+ "   mystartNum"+mystartNum);
                            }
                        } else if (list.size() == 1) {//数据之前已经保存
                            int tempRecord = 0;
                            StepData todayEntity = list.get(0);
                            if (!TextUtils.isEmpty(todayEntity.getAllStepNum())) {
                                try {
                                    // An unparsable stored total falls back to 0, which the check
                                    // below treats as no stored total.
                                    tempRecord = Integer.parseInt(todayEntity.getAllStepNum());
                                } catch (Exception e) {
                                    tempRecord = 0;
                                }
                            }
                            // Growth in the sensor total from the last save to this run's first
                            // reading is added; later growth is in currentStep already. Stored
                            // 8000, first reading 8050, tempStep 300 → 350. A stored 0 or a lower
                            // total, as after a reboot, adds nothing.
                            if (initialSensorSteps > tempRecord && tempRecord != 0) {
                                tempStep = tempStep + initialSensorSteps - tempRecord;
                                todayEntity.setStep(tempStep+"");
                            } else {
                                todayEntity.setStep(tempStep+"");
                            }
                            todayEntity.setAllStepNum(allSteps + "");
                            todayEntity.setDate(getCurrentDateHour());
                            DbUtils.update(todayEntity);
                            LogUtil.logVerbose("list1:tempStep  " + tempStep + "  AllStepNum  " + allSteps);

                        }

                        // Also reached when today has more than one row; then nothing is written,
                        // but currentStep is still published. Any raised minimum or added offset
                        // becomes the live count.
                        this.currentStep = tempStep;
                        // The count is shared through the static AppConfig.StepNum and announced
                        // with a MultiHolder(16) event on the default EventBus.
                        AppConfig.StepNum=this.currentStep;
                        EventBus.getDefault().post(new MultiHolder(16));
                        //每隔1分钟上传一次步数给服务器
                        if (uploadScheduled == false) {
                            // The interval emits at once and then every minute, delivered through
                            // ioMainTransformer. Each tick hands the live currentStep to
                            // uploadStep, which applies its own throttle. An error ends the
                            // interval silently.
                            Observable.interval(0L, 1L, TimeUnit.MINUTES).compose(RxTransformers.ioMainTransformer()).subscribe(new rx.Subscriber() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                @Override
                                public void onNext(Object aLong) {
                                    uploadScheduled = true;
                                    uploadStep(currentStep);
                                }
                            });

                        }
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * 从服务器获取制定间隔的步数
     */
    private void syncServerStep() {
        // Without a logged-in user id, no request is made, so neither the server count nor the
        // follow-up upload happens.
        if (App.getInstance().getCurrentUserId() == null) {
            return;
        }
        ServiceFactory.getMessageApi().getWalkEarnSortList(App.getInstance().getCurrentUserId(), "1", "10").compose(RxTransformers.ioMainTransformer()).subscribe(new CommonSubscriber<SeniorityAmongBean>(this) {

            @Override
            public void onDataReceived(SeniorityAmongBean SeniorityAmongBean) {
                List<SeniorityAmongBean.ListBean> data = SeniorityAmongBean.getList();
                // If the current user is not among the returned entries, currentStep is left as
                // is, but the upload below still runs.
                for (SeniorityAmongBean.ListBean localStep : data) {

                    if (localStep.getUserId() == Integer.parseInt(App.getInstance().getCurrentUserId())) {
                        // The server count only ever raises the local one: local 500 and server
                        // 1200 give 1200, while local 1500 and server 1200 keep 1500.
                        if (currentStep <= localStep.getWalkNum()) {
                            currentStep= localStep.getWalkNum();
                            AppConfig.StepNum= currentStep;
                        }
                        LogUtil.logVerbose("getServerWalkNum服务器步数 " + currentStep );
                        break;
                    }
                }

                //最后再上传一下步数
                uploadStep(getCurrentStep());
            }

        });
    }


    /**
     * Time of the last upload attempt in milliseconds, kept in a one-element array and shared by
     * every uploadStep call.
     */
    final long[] lastUploadTime = {0};

    //上传步数给服务器
    private void uploadStep(final int steps) {
        if (!TextUtils.isEmpty(App.getInstance().getCurrentUserId())) {
            // The timestamp is taken before the request and before the check below, so any call in
            // the next 30 seconds returns early, even if this one sends nothing or fails.
            if (System.currentTimeMillis() - lastUploadTime[0] < 30 * 1000) return;
            lastUploadTime[0] = System.currentTimeMillis();
            int increaseNum = allSteps - steps;
            // With a sensor total above 20000, an upload is skipped when the total exceeds the
            // count by less than 1000. allSteps 25000 and steps 24500 give 500, so the upload is
            // skipped; steps 3000 give 22000, so it is sent.
            if (allSteps > 20000 && increaseNum < 1000) {
                return;
            }
            ServiceFactory.getMessageApi().saveWalkNum(App.getInstance().getCurrentUserId(), steps + "").compose(RxTransformers.ioMainTransformer()).subscribe(new BasicSubscriber(getBaseContext()) {
                @Override
                protected void onSuccess(Object data) {
                    ResponseModel<String> response = (ResponseModel<String>) data;
                    // Set only on success, so uploadedStep holds the last count the server
                    // accepted.
                    uploadedStep = steps;
                    LogUtil.logVerbose("上传最新：手机步数总" + allSteps + " stepCount " + steps);
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopForeground(true) removes any foreground notification before the database is closed
        // and the broadcast receiver is removed.
        stopForeground(true);
        DbUtils.closeDb();
        unregisterReceiver(screenReceiver);
        Logger.d("stepService关闭");
    }

    /**
     * 计时器
     */
    class StepCountTimer extends CountDownTimer {

        public StepCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Cancel, save, then restart reuses the same timer object with the length it was
            // created with, forming the periodic save loop.
            stepTimer.cancel();
            saveStepData();
            startStepTimer();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * 发送提醒
     */
    private void sendRemind() {

    }


}
