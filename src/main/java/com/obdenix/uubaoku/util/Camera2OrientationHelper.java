package com.obdenix.uubaoku.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.Collections;

/**
 * OrientationHelper over the camera2 API: previews the back (or, after switchCamera, front) camera
 * into an ImageReader and passes every YUV_420_888 frame on as Y bytes followed by U and V bytes.
 */
public class Camera2OrientationHelper extends OrientationHelper {
    private final Activity activity;
    private final CameraManager manager;
    private int facing = CameraCharacteristics.LENS_FACING_BACK;
    private String cameraId;
    private CameraDevice camera;
    private CameraCaptureSession session;
    private ImageReader reader;

    public Camera2OrientationHelper(Activity activity) {
        this.activity = activity;
        this.manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onResume(int width, int height) {
        try {
            cameraId = findCamera();
            if (cameraId == null) return;
            reader = ImageReader.newInstance(Math.max(1, width), Math.max(1, height),
                    ImageFormat.YUV_420_888, 2);
            reader.setOnImageAvailableListener(this::deliver, null);
            final ImageReader opening = reader;
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    if (reader != opening) {
                        device.close();
                        return;
                    }
                    camera = device;
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice device) {
                    device.close();
                    camera = null;
                }

                @Override
                public void onError(CameraDevice device, int error) {
                    device.close();
                    camera = null;
                }
            }, null);
        } catch (CameraAccessException | SecurityException e) {
            LogUtil.logError("camera", String.valueOf(e));
        }
    }

    private void startPreview() {
        try {
            final Surface surface = reader.getSurface();
            camera.createCaptureSession(Collections.singletonList(surface),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession s) {
                            session = s;
                            try {
                                CaptureRequest.Builder builder =
                                        camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                                builder.addTarget(surface);
                                s.setRepeatingRequest(builder.build(), null, null);
                            } catch (CameraAccessException | IllegalStateException e) {
                                LogUtil.logError("camera", String.valueOf(e));
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession s) {
                            LogUtil.logError("camera", "preview configure failed");
                        }
                    }, null);
        } catch (CameraAccessException e) {
            LogUtil.logError("camera", String.valueOf(e));
        }
    }

    private void deliver(ImageReader r) {
        Image image = r.acquireLatestImage();
        if (image == null) return;
        try {
            Image.Plane[] planes = image.getPlanes();
            ByteBuffer y = planes[0].getBuffer(), u = planes[1].getBuffer(), v = planes[2].getBuffer();
            byte[] data = new byte[y.remaining() + u.remaining() + v.remaining()];
            int n = y.remaining();
            y.get(data, 0, n);
            int m = u.remaining();
            u.get(data, n, m);
            v.get(data, n + m, v.remaining());
            if (dataListener != null) {
                dataListener.onData(data, planes[0].getRowStride(), planes[1].getRowStride());
            }
        } finally {
            image.close();
        }
    }

    @Override
    public void onPause() {
        if (session != null) session.close();
        if (camera != null) camera.close();
        if (reader != null) reader.close();
        session = null;
        camera = null;
        reader = null;
    }

    @Override
    public void switchCamera() {
        facing = facing == CameraCharacteristics.LENS_FACING_BACK
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        if (reader != null) {
            int w = reader.getWidth(), h = reader.getHeight();
            onPause();
            onResume(w, h);
        }
    }

    @Override
    public int getCameraOrientation() {
        try {
            String id = cameraId != null ? cameraId : findCamera();
            if (id == null) return 0;
            Integer sensor = manager.getCameraCharacteristics(id)
                    .get(CameraCharacteristics.SENSOR_ORIENTATION);
            int rotation = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
            int s = sensor == null ? 0 : sensor;
            return isFrontCamera() ? (s + rotation) % 360 : (s - rotation + 360) % 360;
        } catch (CameraAccessException e) {
            return 0;
        }
    }

    @Override
    public boolean isFrontCamera() {
        return facing == CameraCharacteristics.LENS_FACING_FRONT;
    }

    private String findCamera() throws CameraAccessException {
        for (String id : manager.getCameraIdList()) {
            Integer f = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (f != null && f == facing) return id;
        }
        return null;
    }
}
