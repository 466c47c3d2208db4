// Stand-in for the step-counter demo's StepCallback (cn.bluemobi.dylan.step): told the step counts when they change.
package cn.bluemobi.dylan.step.step;

public interface StepCallback {
    void onStepChanged(int allSteps, int currentStep);
}
