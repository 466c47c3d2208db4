package com.obdenix.uubaoku.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the home screen whenever it resumes: a sticky service that keeps the app's process
 * up while the user is in the app, so push and payment notices keep arriving.
 */
public class WorkService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
