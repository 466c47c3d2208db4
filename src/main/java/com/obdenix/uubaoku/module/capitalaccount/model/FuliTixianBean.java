package com.obdenix.uubaoku.module.capitalaccount.model;

import java.util.List;

/**
 * The welfare-fund withdrawal preview: the amount actually received, and the months over which it
 * is paid out (each month's text and value).
 */
public class FuliTixianBean {

    private double ActualAmount;
    private List<MonthListBean> MonthList;

    public double getActualAmount() {
        return ActualAmount;
    }

    public List<MonthListBean> getMonthList() {
        return MonthList;
    }

    public static class MonthListBean {
        private String Text;
        private String Val;

        public String getText() {
            return Text;
        }

        public String getVal() {
            return Val;
        }
    }
}
