// Stand-in for BGA QRCode's QRCodeView (cn.bingoogolapple.qrcode.core): shows the camera preview, decodes preview frames
// while spotting, or decodes a given bitmap, and reports the text to the Delegate (null when nothing was found).
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import java.util.Map;

public abstract class QRCodeView extends RelativeLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate delegate;
    protected BarcodeType barcodeType = BarcodeType.ALL;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SurfaceView preview;
    private Camera camera;
    private boolean spotting, surfaceReady;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Decodes luminance data (the Y plane of a preview frame); returns null when no code is found. */
    protected abstract String processData(byte[] data, int width, int height);

    /** Decodes a bitmap; returns null when no code is found. */
    protected abstract String processBitmap(Bitmap bitmap);

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * The hints map is ignored in this stub, unlike the library, which applies it for its custom
     * barcode type.
     */
    public void setType(BarcodeType type, Map<?, ?> hints) {
        barcodeType = type;
    }

    public void startCamera() {
        if (camera != null) return;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            camera = null;
        }
        if (camera == null) {
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
            return;
        }
        startPreview();
    }

    public void stopCamera() {
        stopSpot();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startSpot() {
        spotting = true;
        if (camera != null) camera.setPreviewCallback(this);
    }

    public void stopSpot() {
        spotting = false;
        if (camera != null) camera.setPreviewCallback(null);
    }

    /** The scan frame is the whole preview. */
    public void showScanRect() {
        // This stub only makes the preview visible, while the library draws its scan box over the
        // preview.
        preview.setVisibility(VISIBLE);
    }

    public void openFlashlight() {
        flash(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlashlight() {
        flash(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void flash(String mode) {
        if (camera == null) return;
        try {
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(mode);
            camera.setParameters(p);
        } catch (Exception ignored) {
            // no flash on this device
        }
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Decodes the bitmap and reports the result (null when there is no code) on the main thread. */
    public void decodeQRCode(Bitmap bitmap) {
        // The bitmap is decoded here on the calling thread, unlike the library, which decodes it
        // in a background task before reporting.
        final String result = bitmap == null ? null : processBitmap(bitmap);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.onScanQRCodeSuccess(result);
            }
        });
    }

    private void startPreview() {
        if (camera == null || !surfaceReady) return;
        try {
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
            if (spotting) camera.setPreviewCallback(this);
        } catch (Exception e) {
            if (delegate != null) delegate.onScanQRCodeOpenCameraError();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // This stub never calls onCameraAmbientBrightnessChanged, unlike the library, which
        // measures the brightness of preview frames and reports it to the delegate.
        if (!spotting || data == null) return;
        Camera.Size size = cam.getParameters().getPreviewSize();
        String result = processData(data, size.width, size.height);
        if (result != null && delegate != null) {
            spotting = false;
            delegate.onScanQRCodeSuccess(result);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) camera.stopPreview();
    }
}
