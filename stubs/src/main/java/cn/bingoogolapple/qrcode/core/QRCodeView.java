// Stand-in for BGA QRCode (cn.bingoogolapple.qrcode), not served: a plain view in place of the camera
// preview. The camera is a device: on the JVM it "sees" the picture set for the run with
// setCameraFrame (none by default, which means no camera). Spotting decodes that picture off the main
// thread and reports a code to the delegate on the main thread.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private static volatile Bitmap cameraFrame;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** What the device camera shows for this run; null means the device has no camera. */
    public static void setCameraFrame(Bitmap frame) {
        cameraFrame = frame;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOpen = cameraFrame != null;
        if (!cameraOpen && delegate != null) delegate.onScanQRCodeOpenCameraError();
    }

    public void startSpotAndShowRect() {
        if (!cameraOpen || spotting) return;
        spotting = true;
        Bitmap frame = cameraFrame;
        new Thread(() -> {
            String result = processBitmapData(frame);
            mainHandler.post(() -> {
                if (!spotting) return;
                spotting = false;
                if (result != null && delegate != null) delegate.onScanQRCodeSuccess(result);
            });
        }).start();
    }

    public void stopSpot() {
        spotting = false;
    }

    public void stopCamera() {
        stopSpot();
        cameraOpen = false;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** The text of the code in the picture, or null when it holds none. */
    protected abstract String processBitmapData(Bitmap bitmap);
}
