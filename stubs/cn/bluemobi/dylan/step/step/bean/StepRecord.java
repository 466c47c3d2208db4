// Stand-in for the step-counter demo's StepRecord: a step record table (only ever cleared by this app).
package cn.bluemobi.dylan.step.step.bean;

public class StepRecord {
    private long id;
    private String date;
    private String step;
}
