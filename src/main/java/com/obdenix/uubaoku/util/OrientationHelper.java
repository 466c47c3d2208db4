package com.obdenix.uubaoku.util;

/**
 * A camera preview source for the photo editor: hands each frame's YUV bytes to the listener and
 * reports the camera's orientation and facing.
 */
public abstract class OrientationHelper {

    public interface DataListener {
        void onData(byte[] data, int yRowStride, int uvRowStride);
    }

    protected DataListener dataListener;

    public void setDataListener(DataListener listener) {
        this.dataListener = listener;
    }

    public abstract void onResume(int width, int height);

    public abstract void onPause();

    public abstract void switchCamera();

    /** Clockwise degrees the frames must turn to be upright. */
    public abstract int getCameraOrientation();

    public abstract boolean isFrontCamera();
}
