/*
 * Plain data holder for one entry in a refund's history. It groups the applicant's details, the
 * request itself (reason, type, explanation, proof image, amount), the review outcome (result,
 * refusal reason, check time, service agent) and return shipping details. No field is validated:
 * getters return exactly what was set, and unset String fields stay null.
 */
package com.obdenix.uubaoku.module.order.item;

public class RefundRecordsItem {

    /**
     * An int status kept alongside the String Status below. The two are stored independently and
     * nothing here keeps them consistent.
     */
    private int DisplayStatu;
    /**
     * Kept as text, so comparisons must use String equality rather than numeric comparison.
     */
    private String Status;
    private String NickName;
    private String Mobile;
    /**
     * Times are stored as unparsed Strings; any ordering or formatting is left to the caller.
     */
    private String ApplyTime;
    private String Explanation;
    private String RefundReason;
    private String RefundType;
    private String Result;
    private String RefuseReason;
    private String FaceImg;
    /**
     * Holds a single String, so if it carries several images, splitting them is up to the reader.
     */
    private String ProofImageUrl;
    private String CustomServiceFaceImg;
    private String CustomServiceName;
    /**
     * The amount is a float, unlike the double amounts in RefundGoodsItem, so the same value can
     * print with different rounding across the two classes.
     */
    private float RefundMoney;
    private String CheckTime;
    private String ExpressName;
    private String ExpressNumber;
    /**
     * Proof image for the shipping stage, kept separate from ProofImageUrl, which belongs to the
     * original request.
     */
    private String WLProofImageUrl;
    private String ExpressExplanation;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getApplyTime() {
        return ApplyTime;
    }

    public void setApplyTime(String ApplyTime) {
        this.ApplyTime = ApplyTime;
    }

    public String getExplanation() {
        return Explanation;
    }

    public void setExplanation(String Explanation) {
        this.Explanation = Explanation;
    }

    public String getRefundReason() {
        return RefundReason;
    }

    public void setRefundReason(String RefundReason) {
        this.RefundReason = RefundReason;
    }

    public String getRefundType() {
        return RefundType;
    }

    public void setRefundType(String RefundType) {
        this.RefundType = RefundType;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getRefuseReason() {
        return RefuseReason;
    }

    public void setRefuseReason(String RefuseReason) {
        this.RefuseReason = RefuseReason;
    }

    public String getFaceImg() {
        return FaceImg;
    }

    public void setFaceImg(String FaceImg) {
        this.FaceImg = FaceImg;
    }

    public String getProofImageUrl() {
        return ProofImageUrl;
    }

    public void setProofImageUrl(String ProofImageUrl) {
        this.ProofImageUrl = ProofImageUrl;
    }

    public String getCustomServiceFaceImg() {
        return CustomServiceFaceImg;
    }

    public void setCustomServiceFaceImg(String CustomServiceFaceImg) {
        this.CustomServiceFaceImg = CustomServiceFaceImg;
    }

    public String getCustomServiceName() {
        return CustomServiceName;
    }

    public void setCustomServiceName(String CustomServiceName) {
        this.CustomServiceName = CustomServiceName;
    }

    public float getRefundMoney() {
        return RefundMoney;
    }

    public void setRefundMoney(float RefundMoney) {
        this.RefundMoney = RefundMoney;
    }

    public String getCheckTime() {
        return CheckTime;
    }

    public void setCheckTime(String CheckTime) {
        this.CheckTime = CheckTime;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public void setExpressName(String ExpressName) {
        this.ExpressName = ExpressName;
    }

    public String getExpressNumber() {
        return ExpressNumber;
    }

    public void setExpressNumber(String ExpressNumber) {
        this.ExpressNumber = ExpressNumber;
    }

    /**
     * The getter and setter end in "Statu" to match the field name; a bean property called
     * displayStatus would not map onto this pair.
     */
    public int getDisplayStatu() {
        return DisplayStatu;
    }

    /**
     * Assigns without "this." because the parameter name differs in case from the field.
     */
    public void setDisplayStatu(int displayStatu) {
        DisplayStatu = displayStatu;
    }

    public String getWLProofImageUrl() {
        return WLProofImageUrl;
    }

    public void setWLProofImageUrl(String WLProofImageUrl) {
        this.WLProofImageUrl = WLProofImageUrl;
    }

    public String getExpressExplanation() {
        return ExpressExplanation;
    }

    /**
     * Like setDisplayStatu, this assigns through the capitalized field name, since the lowercase
     * parameter does not shadow it.
     */
    public void setExpressExplanation(String expressExplanation) {
        ExpressExplanation = expressExplanation;
    }
}
