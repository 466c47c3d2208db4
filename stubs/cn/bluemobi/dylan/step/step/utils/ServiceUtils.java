// Stand-in for the step-counter demo's ServiceUtils: stops one of this app's services from anywhere (through the
// running Application).
package cn.bluemobi.dylan.step.step.utils;

import android.app.Application;
import android.content.Intent;

public class ServiceUtils {
    public static boolean stopService(Class<?> serviceClass) {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app != null && app.stopService(new Intent(app, serviceClass));
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
