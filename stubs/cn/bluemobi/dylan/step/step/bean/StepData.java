// Stand-in for the step-counter demo's StepData: one day's step row (stored by DbUtils).
package cn.bluemobi.dylan.step.step.bean;

public class StepData {
    private long id;
    private String today;
    private String date;
    private String step;
    private String allStepNum;

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getAllStepNum() {
        return allStepNum;
    }

    public void setAllStepNum(String allStepNum) {
        this.allStepNum = allStepNum;
    }

    @Override
    public String toString() {
        return "StepData{id=" + id + ", today=" + today + ", date=" + date + ", step=" + step + ", allStepNum=" + allStepNum + "}";
    }
}
