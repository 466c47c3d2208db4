package com.obdenix.uubaoku.util;

import com.obdenix.uubaoku.module.chat.model.MessageDateBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date text for chat lists, calendars and drafts.
 */
public class DateUtil {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** "yyyy-MM-dd". */
    public static String formatDate(long millis) {
        return formatDate(new Date(millis));
    }

    public static String formatDate(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /** "yyyy年MM月dd日", the day title of the chat calendar. */
    public static String formatDay(long millis) {
        return format("yyyy年MM月dd日", new Date(millis));
    }

    /** "HH:mm" today, "MM-dd HH:mm" earlier this year, else "yyyy-MM-dd". */
    public static String formatTime(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (isToday(date.getTime())) return format("HH:mm", date);
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) return format("MM-dd HH:mm", date);
        return format("yyyy-MM-dd", date);
    }

    public static String formatTime(long millis) {
        return formatTime(new Date(millis));
    }

    /** "yyyy-MM-dd HH:mm:ss" of now. */
    public static String getCurrentTime() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    public static boolean isToday(long millis) {
        return format("yyyyMMdd", new Date(millis)).equals(format("yyyyMMdd", new Date()));
    }

    /** Within the seven days before now (today included). */
    public static boolean isWithinSevenDays(long millis) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        return millis >= start.getTimeInMillis() - 6 * DAY && millis <= System.currentTimeMillis();
    }

    /** Days in the given month (1-12) of the current year. */
    public static int getLastDayOfMonth(int month) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, month - 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Day of month of a "yyyy-MM-dd" date. */
    public static int dateToInt(String date) {
        return Integer.parseInt(date.substring(date.lastIndexOf('-') + 1).trim());
    }

    /** One entry per month from the month of from to that of to, titled "yyyy年MM月", with its days. */
    public static List<MessageDateBean> getMonthList(long from, long to) {
        List<MessageDateBean> months = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(from);
        c.set(Calendar.DAY_OF_MONTH, 1);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(to);
        while (c.get(Calendar.YEAR) < end.get(Calendar.YEAR)
                || (c.get(Calendar.YEAR) == end.get(Calendar.YEAR)
                && c.get(Calendar.MONTH) <= end.get(Calendar.MONTH))) {
            MessageDateBean bean = new MessageDateBean();
            bean.setTitle(format("yyyy年MM月", c.getTime()));
            List<MessageDateBean.DateListBean> days = new ArrayList<>();
            int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= max; d++) {
                c.set(Calendar.DAY_OF_MONTH, d);
                MessageDateBean.DateListBean day = new MessageDateBean.DateListBean();
                day.setDay(d);
                day.setDayInWeek(c.get(Calendar.DAY_OF_WEEK) - 1);
                days.add(day);
            }
            bean.setDateList(days);
            months.add(bean);
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.MONTH, 1);
        }
        return months;
    }
}
