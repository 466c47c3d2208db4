// Stand-in for the step-counter demo's StepUtils: removes every stored row of a class from the step database.
package cn.bluemobi.dylan.step.step.utils;

public class StepUtils {
    public static void remove(Class<?> clazz) {
        if (DbUtils.getDbHelper(null) == null) return;
        DbUtils.db(clazz).delete(DbUtils.table(clazz), null, null);
    }
}
