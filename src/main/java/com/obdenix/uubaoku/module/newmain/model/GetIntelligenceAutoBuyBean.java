/*
 * Holds one settings record in a nested ConfigBean plus a teamConfig list whose element type is
 * left open. Both are null until set, and neither accessor inspects or copies what it stores.
 */
package com.obdenix.uubaoku.module.newmain.model;

import java.util.List;

public class GetIntelligenceAutoBuyBean {

    private ConfigBean config;
    /**
     * The List<?> wildcard means elements come out only as Object and nothing but null can be
     * added through this reference. Callers must cast each element to the type they expect.
     */
    private List<?> teamConfig;

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public List<?> getTeamConfig() {
        return teamConfig;
    }

    public void setTeamConfig(List<?> teamConfig) {
        this.teamConfig = teamConfig;
    }

    public static class ConfigBean {

        /**
         * AutoBuyID, BuySequence, LimitOneYuan, MaxNumPerTeam and Status are ints defaulting to 0,
         * and no range or relation among them is enforced here.
         */
        private int AutoBuyID;
        private int BuySequence;
        private int LimitOneYuan;
        private int MaxNumPerTeam;
        /**
         * StartDate stays an unparsed String and TotalMoney is a double, so date checks need
         * parsing and money comparisons carry floating-point rounding.
         */
        private String StartDate;
        private double TotalMoney;
        private int Status;

        public int getAutoBuyID() {
            return AutoBuyID;
        }

        public void setAutoBuyID(int AutoBuyID) {
            this.AutoBuyID = AutoBuyID;
        }

        public int getBuySequence() {
            return BuySequence;
        }

        public void setBuySequence(int BuySequence) {
            this.BuySequence = BuySequence;
        }

        public int getLimitOneYuan() {
            return LimitOneYuan;
        }

        public void setLimitOneYuan(int LimitOneYuan) {
            this.LimitOneYuan = LimitOneYuan;
        }

        public int getMaxNumPerTeam() {
            return MaxNumPerTeam;
        }

        public void setMaxNumPerTeam(int MaxNumPerTeam) {
            this.MaxNumPerTeam = MaxNumPerTeam;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String StartDate) {
            this.StartDate = StartDate;
        }

        public double getTotalMoney() {
            return TotalMoney;
        }

        public void setTotalMoney(double TotalMoney) {
            this.TotalMoney = TotalMoney;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }
    }
}
