/*
 * Gathers many account figures in one flat object, each a private field with a plain getter and
 * setter and no logic. CouponCount, KuBi, JKIntegral and FudouNum are ints, and every other field
 * is a double.
 */
package com.obdenix.uubaoku.module.capitalaccount.model;

public class MyFinancingItem {

    private int CouponCount;
    /**
     * Doubles can't hold most decimal fractions exactly, so for example 0.1 + 0.2 gives
     * 0.30000000000000004; sums of these fields carry such errors unless rounded.
     */
    private double FanLiAmount;
    private double Balance;
    private double FrozeBalance;
    /**
     * KuBi is an int while FrozeKuBi is a double, so mixing them widens KuBi to double, and a
     * fractional result can't go back into KuBi without a cast that drops the fraction.
     */
    private int KuBi;
    private double FrozeKuBi;
    private double CanWithdrawCommition;//可提现自购返
    private double ApplWithdrawCommition;//申请中自购返
    /**
     * Field and accessors share this spelling; renaming either changes the name that any
     * field-based or accessor-based mapper sees.
     */
    private double EnbaleWhdrawBalance;
    private double RedPacketAmount;
    private double CommissionAmount;
    /**
     * Like every int here it reads 0 when never set, just as each double reads 0.0.
     */
    private int JKIntegral;
    private int FudouNum;
    private double SpreadAmount;
    private double CaiMiAmount;
    private double Bonus;
    private double FuliAmount;


    public int getJKIntegral() {
        return JKIntegral;
    }

    public void setJKIntegral(int JKIntegral) {
        this.JKIntegral = JKIntegral;
    }

    public int getFudouNum() {
        return FudouNum;
    }

    public void setFudouNum(int fudouNum) {
        FudouNum = fudouNum;
    }

    public double getEnbaleWhdrawBalance() {
        return EnbaleWhdrawBalance;
    }

    public void setEnbaleWhdrawBalance(double enbaleWhdrawBalance) {
        EnbaleWhdrawBalance = enbaleWhdrawBalance;
    }

    public double getSpreadAmount() {
        return SpreadAmount;
    }

    public void setSpreadAmount(double spreadAmount) {
        SpreadAmount = spreadAmount;
    }

    public double getCaiMiAmount() {
        return CaiMiAmount;
    }

    public void setCaiMiAmount(double caiMiAmount) {
        CaiMiAmount = caiMiAmount;
    }

    public double getRedPacketAmount() {
        return RedPacketAmount;
    }

    public void setRedPacketAmount(double redPacketAmount) {
        RedPacketAmount = redPacketAmount;
    }

    public double getCommissionAmount() {
        return CommissionAmount;
    }

    public void setCommissionAmount(double CommissionAmount) {
        this.CommissionAmount = CommissionAmount;
    }

    public double getFanLiAmount() {
        return FanLiAmount;
    }

    public void setFanLiAmount(double FanLiAmount) {
        this.FanLiAmount = FanLiAmount;
    }

    public int getCouponCount() {
        return CouponCount;
    }

    public void setCouponCount(int CouponCount) {
        this.CouponCount = CouponCount;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double balance) {
        Balance = balance;
    }

    public double getFrozeBalance() {
        return FrozeBalance;
    }

    public void setFrozeBalance(double frozeBalance) {
        FrozeBalance = frozeBalance;
    }

    public int getKuBi() {
        return KuBi;
    }

    public void setKuBi(int kuBi) {
        KuBi = kuBi;
    }

    public double getFrozeKuBi() {
        return FrozeKuBi;
    }

    public void setFrozeKuBi(double frozeKuBi) {
        FrozeKuBi = frozeKuBi;
    }

    public double getCanWithdrawCommition() {
        return CanWithdrawCommition;
    }

    public void setCanWithdrawCommition(double canWithdrawCommition) {
        CanWithdrawCommition = canWithdrawCommition;
    }

    public double getApplWithdrawCommition() {
        return ApplWithdrawCommition;
    }

    public void setApplWithdrawCommition(double applWithdrawCommition) {
        ApplWithdrawCommition = applWithdrawCommition;
    }

    public double getBonus() {
        return Bonus;
    }

    public void setBonus(double bonus) {
        Bonus = bonus;
    }

    public double getFuliAmount() {
        return FuliAmount;
    }

    public void setFuliAmount(double fuliAmount) {
        FuliAmount = fuliAmount;
    }
}
