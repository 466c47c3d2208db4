/*
 * Catches uncaught exceptions on the thread that calls init, closes the app's activities through
 * BaseActivity, then hands the exception to the previous default handler. getInstance lazily
 * creates one shared instance with double-checked locking.
 */
package com.obdenix.uubaoku.module.base.widget;

import android.content.Context;

import com.obdenix.uubaoku.module.base.activity.BaseActivity;

import java.lang.ref.WeakReference;

/**
 * 崩溃处理类
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	/** 全局context引用 */
	private WeakReference<Context> contextRef;
	private WeakReference<BaseActivity> activityRef;
	/** UncaughtException的前一级处理器 */
	private Thread.UncaughtExceptionHandler defaultHandler;

	private static CrashHandler instance = null;

	/**
	 * 单例模式获取对象
	 */
	public static CrashHandler getInstance() {
		if (null == instance) {
			synchronized (CrashHandler.class) {
				if (null == instance) {
					instance = new CrashHandler();
				}
			}
		}
		return instance;
	}

	/**
	 * 构造函数
	 */
	private CrashHandler() {
	}

	/**
	 * 初始化
	 */
	public void init(Context context) {
		// Only the calling thread gets this handler and the process-wide default is left
		// unchanged, which is why that default can be read back next and used as the following
		// step.
		Thread.currentThread().setUncaughtExceptionHandler(this);
		// 获取默认的级处理器
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		if (context != null) {
			this.contextRef = new WeakReference<Context>(context);
			// The context is cast to BaseActivity, so init throws ClassCastException for any other
			// kind of context.
			activityRef = new WeakReference<>((BaseActivity) context);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// The activity is held weakly; if it has been collected, closing activities is skipped and
		// only delegation happens.
		BaseActivity activity = activityRef != null ? activityRef.get() : null;
		if (activity != null) activity.clearAllActivity(activity);
		if (defaultHandler != null) defaultHandler.uncaughtException(thread, ex);
		else thread.getThreadGroup().uncaughtException(thread, ex); // no default handler (tests): the JVM's report
	}


}
