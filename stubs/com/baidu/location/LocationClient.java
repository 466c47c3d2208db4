// Stand-in for the Baidu location SDK's LocationClient. No location service is reached: after
// start() the listeners hear, on the main thread, one network fix at a test position, and again
// every scan span until stop(). The position is the system property "stub.location"
// ("latitude,longitude", default 39.908692,116.397477); with the address wanted, the city is the
// property "stub.location.city" (default empty).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = testLocation(option.isNeedAddress());
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
    }

    static BDLocation testLocation(boolean withAddress) {
        BDLocation location = new BDLocation();
        String[] parts = System.getProperty("stub.location", "39.908692,116.397477").split(",");
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setLocType(BDLocation.TypeNetWorkLocation);
        } catch (RuntimeException e) {
            location.setLocType(BDLocation.TypeServerError);
        }
        if (withAddress) {
            location.setCity(System.getProperty("stub.location.city", ""));
        }
        return location;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }
}
