/*
 * Defines an abstract source of bitmaps by position and count, with a DataSetObservable that
 * callers register DataSetObserver instances with and unregister them from.
 */
package com.obdenix.uubaoku.module.newmain.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Bitmap;

public  abstract  class BitmapAdapter {
    /**
     * Register and unregister both go through this one object, so they act on the same observer
     * list.
     */
    private final DataSetObservable observers = new DataSetObservable();

    public abstract Bitmap getBitmap(int position);
    public abstract int getCount();

    public void registerObserver(DataSetObserver observer){
        observers.registerObserver(observer);
    }

    public void unregisterObserver(DataSetObserver observer){
        observers.unregisterObserver(observer);
    }
}
