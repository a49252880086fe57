// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode): a scanner view with no camera; a code read by the device stand-in comes in through onDecoded and goes to the delegate while spotting.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

public class QRCodeView extends FrameLayout {

    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean previewing;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = (int) (220 * getResources().getDisplayMetrics().density);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    public void startCamera() {
        previewing = true;
    }

    public void stopCamera() {
        stopSpot();
        previewing = false;
    }

    public void startSpotAndShowRect() {
        spotting = previewing;
        scanBoxView.setVisibility(VISIBLE);
    }

    public void startSpot() {
        spotting = previewing;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void hiddenScanRect() {
        scanBoxView.setVisibility(GONE);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** A code read from the preview; reported once, then spotting stops until started again. */
    public void onDecoded(String result) {
        if (spotting && delegate != null) {
            spotting = false;
            delegate.onScanQRCodeSuccess(result);
        }
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
