// Stand-in for the step-counter demo's accelerometer StepCounter: counts a step at each peak of the acceleration
// magnitude that rises clearly above gravity (at most one every 250 ms) and reports the running total.
package cn.bluemobi.dylan.step.step.accelerometer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class StepCounter {
    public interface StepListener {
        void onStep(int steps);
    }

    private static final float THRESHOLD = 11.5f, RESET = 10.5f;
    private static final long MIN_INTERVAL_NANOS = 250_000_000L;

    private int steps;
    private boolean above;
    private long lastStepTime;
    private StepListener listener;

    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0], y = event.values[1], z = event.values[2];
            double magnitude = Math.sqrt(x * x + y * y + z * z);
            if (!above && magnitude > THRESHOLD && event.timestamp - lastStepTime > MIN_INTERVAL_NANOS) {
                above = true;
                lastStepTime = event.timestamp;
                steps++;
                if (listener != null) listener.onStep(steps);
            } else if (above && magnitude < RESET) {
                above = false;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setStepListener(StepListener listener) {
        this.listener = listener;
    }

    public SensorEventListener getSensorListener() {
        return sensorListener;
    }
}
