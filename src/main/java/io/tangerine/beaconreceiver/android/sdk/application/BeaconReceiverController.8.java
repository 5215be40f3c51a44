package io.tangerine.beaconreceiver.android.sdk.application;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.BaseBundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import io.tangerine.beaconreceiver.android.sdk.R;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAction;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionDetail;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEvent;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverActionList;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverService;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceApi;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceConnection;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceListener;
import io.tangerine.beaconreceiver.android.sdk.service.IBeaconPacket;
import io.tangerine.beaconreceiver.android.sdk.service.ServiceTask;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;
import java.util.HashMap;

import org.json.JSONException;

public class BeaconReceiverController implements BeaconReceiverServiceListener {

    public void start(Context context, BeaconReceiverListener listener) {
        mContext = context;
        mBeaconReceiverApplicationListener = listener;

        try {
            // mStarting is set only when BeaconReceiverService.start does not throw; the worker
            // threads use it to decide whether to pause.
            mConnection = BeaconReceiverService.start(mContext, this);
            mStarting = true;
        } catch (Exception e) {
            // Any failure to start, whatever its cause, is reported to the listener as
            // ErrorType.NetworkAuth.
            mBeaconReceiverApplicationListener.onError(ErrorType.NetworkAuth, e.getMessage());
            return;
        }

    }
    public boolean startScanning() {
        if (mApi != null) {
            if (mApi.getAuthAppResponse() != null) {
                String isScannable = mApi.getAuthAppResponse().getScannable();
                // Only the exact string "OFF" disables scanning; null or any other value lets the
                // checks below run.
                if (isScannable != null && isScannable.equals("OFF")) {
                    saveScanStatus(false);
                    return false;
                }
            }
        }
        if (!isNetworkAvailable()) {
            mBeaconReceiverApplicationListener.onError(ErrorType.NetworkAuth, "Failed to get an access token from the server on startScanning().");
            saveScanStatus(false);
            return false;
        }

        if (!checkLocationPermission(mContext)) {
            mBeaconReceiverApplicationListener.onError(ErrorType.NetworkAuth, "Location permission is not granted");
            saveScanStatus(false);
            return false;
        }

        if (!isLocationEnabled(mContext)) {
            mBeaconReceiverApplicationListener.onError(ErrorType.NetworkAuth, "Location not enabled");
            saveScanStatus(false);
            return false;
        }

        // Checks run in this order: network, location permission, location enabled, Bluetooth. The
        // first failure reports to the listener, saves the scan status as off and returns false.
        if (!bluetoothCheck()) {
            mBeaconReceiverApplicationListener.onError(ErrorType.NetworkAuth, "Bluetooth is not available.");
            saveScanStatus(false);
            // Start background thread for Bluetooth configuration notification dialog
            mBluetoothConfigThread = new BluetoothConfigThread();
            // The Bluetooth dialog thread runs on its own, so the false return does not wait for
            // the user's answer to the dialog.
            mBluetoothConfigThread.start();
            return false;
        } else {
            // When the service already reports scanning, this returns true before the scan status
            // is saved or a new thread is made.
            if (mApi != null && mApi.isScanning()) {
                return true;
            }
        }
        // The status is saved as on before the thread really starts, so it can show on even if the
        // start later fails.
        saveScanStatus(true);

        // isStopped is only ever set to true here, so once stopScanning has run, every later start
        // takes this 3-second delayed path.
        if (isStopped) {
            // Restarting right after a stop: delay the scan start thread
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // mSync guards the thread fields, but it is never assigned in this class;
                    // synchronized on a null String throws NullPointerException.
                    synchronized (mSync) {
                        mStartScanningThread = new ScanStartThread();
                        mStartScanningThread.start();
                    }
                    isStopped = true;
                }
            }, 3000);
        } else {
            synchronized (mSync) {
                mStartScanningThread = new ScanStartThread();
                mStartScanningThread.start();

            }
        }
        return true;
    }
    /**
     * Stop scanning for Beacons.
     */
    public void stopScanning() {

        isStopped = true;
        // When the service is not scanning, only the isStopped flag changes and no stop thread is
        // started.
        if (mApi != null && mApi.isScanning()) {

            if (mApi != null && mLocationManager != null) {
                mLocationManager.removeLocationUpdates();
            }
            // The stop runs on a worker thread, so the service can still report scanning for a
            // short time after this method returns.
            synchronized (mSync) {
                mStopScanningThread = new StopScanningThread();
                mStopScanningThread.start();
            }
        }
    }
    public void updateNotificationId(String id) {
        mNotificationId = id;
    }
    public void getBeacon() {

    }

    @Override
    public void onActionListRefreshed(BeaconReceiverActionList list) {
    }

    @Override
    public void onAreaEvent(BeaconAreaEvent event, BeaconAction action) {
    }

    @Override
    public void onBeaconReceiverDisconnected() {
    }

    @Override
    public void onDetectBeacon(BeaconAreaEvent event, boolean z, String s) {
    }

    @Override
    public void onIBeaconPacketScanned(BluetoothDevice device, int i, IBeaconPacket packet) {
    }

    @Override
    public void onReceiveBeaconData(ServiceTask.Data data) {
    }

    public void showTGRDialogBanner(final String position, final Bitmap bmp) {
        try {
            // The runOnUiThread call needs mContext to be an Activity; any other Context throws
            // ClassCastException, which the outer catch logs.
            initTGRBannerRoot();
            ((Activity) mContext).runOnUiThread(new Runnable() {
                public void run() {
                    try {

                        // Any banner already on screen is closed first, so at most one tgrDialog
                        // is showing at a time.
                        closeTGRBanner();
                        isShowingBanner = true;
                        tgrDialog = new Dialog(mContext);
                        tgrDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        if (position.equals("top"))
                            tgrDialog.setContentView(R.layout.custom_dialog1_tgr);
                        else
                            tgrDialog.setContentView(R.layout.custom_dialog3_tgr);
                        tgrDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                                Color.TRANSPARENT));

                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        Window window = tgrDialog.getWindow();
                        lp.copyFrom(window.getAttributes());
                        //This makes the dialog take up the full screen size
                        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);
                        int screenWidth = size.x;
                        // The dialog window is sized to the full display size read at show time;
                        // it is not updated on rotation.
                        lp.width = screenWidth;
                        lp.height = size.y;

                        window.setAttributes(lp);


                        tgrDialog.show();
                        TextView title = (TextView) tgrDialog.findViewById(R.id.title);
                        TextView message = (TextView) tgrDialog.findViewById(R.id.message);

                        // mActionDetail must be set before this runs; the content-type and title
                        // checks below call equals on its values, so nulls there throw and the
                        // inner catch only prints them.
                        title.setText(mActionDetail.getDisplayTitle());
                        message.setText(mActionDetail.getDisplayText());

                        ImageView img = (ImageView) tgrDialog.findViewById(R.id.dialogButtonOK);
                        img.setImageResource(iconInt);

                        Button positiveButton = (Button) tgrDialog.findViewById(R.id.positive_button);


                        // if full size banner....
                        if (bmp != null && (mActionDetail.getContenType().equals("image_full_size_banner") || mActionDetail.getContenType().equals("Image")) && !mActionDetail.getDisplayTitle().equals("")) {
                            ImageView bannerImageOnly = (ImageView) tgrDialog.findViewById(R.id.banner_only_image2);
                            bannerImageOnly.setImageBitmap(bmp);
                            bannerImageOnly.setVisibility(View.VISIBLE);
                            // In this layout the positive button is swapped for positive_button2,
                            // so the click listener below attaches to the visible button.
                            positiveButton = (Button) tgrDialog.findViewById(R.id.positive_button2);
                            positiveButton.setVisibility(View.VISIBLE);
                            message.setVisibility(View.INVISIBLE);
                            tgrDialog.findViewById(R.id.relativeLayout2).setBackgroundColor(Color.TRANSPARENT);
                        }
                        //  small size image...
                        else if (bmp != null && (mActionDetail.getContenType().equals("image_small_size_banner"))) {
                            ImageView smallImageOnly = (ImageView) tgrDialog.findViewById(R.id.small_image_view);
                            smallImageOnly.setVisibility(View.VISIBLE);
                            smallImageOnly.setImageBitmap(bmp);
                            TextView bannerText = (TextView) tgrDialog.findViewById(R.id.message2);
                            bannerText.setText(mActionDetail.getDisplayText());
                            bannerText.setVisibility(View.VISIBLE);
                            message.setVisibility(View.INVISIBLE);

                        }
                        //  full size image
                        else if (bmp != null && (mActionDetail.getContenType().equals("image_full_size_banner"))) {
                            ImageView bannerImageOnly = (ImageView) tgrDialog.findViewById(R.id.banner_only_image);
                            bannerImageOnly.setImageBitmap(bmp);
                            bannerImageOnly.setVisibility(View.VISIBLE);
                            message.setVisibility(View.INVISIBLE);
                            title.setVisibility(View.INVISIBLE);
                            tgrDialog.findViewById(R.id.none).setVisibility(View.INVISIBLE);
                            tgrDialog.findViewById(R.id.cardView1).setVisibility(View.INVISIBLE);
                            tgrDialog.findViewById(R.id.relativeLayout2).setBackgroundColor(Color.TRANSPARENT);
                        } else if (bmp == null && mActionDetail.getDisplayText().equals("")) {
                            tgrDialog.findViewById(R.id.title_only_view).setVisibility(View.VISIBLE);
                            ImageView img1 = (ImageView) tgrDialog.findViewById(R.id.dialogButtonOK4);
                            img1.setImageResource(iconInt);
                            TextView onlyOfferText = (TextView) tgrDialog.findViewById(R.id.only_title_text_view);

                            onlyOfferText.setText(mActionDetail.getDisplayTitle());

                            title.setVisibility(View.GONE);
                            message.setVisibility(View.GONE);
                            img.setVisibility(View.INVISIBLE);
                            tgrDialog.findViewById(R.id.none).setVisibility(View.INVISIBLE);
                            tgrDialog.findViewById(R.id.cardView1).setVisibility(View.INVISIBLE);
                            tgrDialog.findViewById(R.id.relativeLayout2).setBackgroundColor(Color.TRANSPARENT);
                        }


                        ImageButton crossIconButton = (ImageButton) tgrDialog.findViewById(R.id.close_image_button);

                        // Close drops the latest stacked notification and then shows the next one
                        // from the stack, if any.
                        crossIconButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                closeTGRBanner();
                                removeLatestNotificationStack();
                                showDialogFromNotificationStackIfExist();
                            }
                        });
                        // Positive drops the latest notification and fires the delegate for the
                        // current event, action detail and params; it does not show the next
                        // stacked notification.
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                closeTGRBanner();
                                removeLatestNotificationStack();
                                callDelegateMethodAndLogFiredEvent(mEvent, mActionDetail, mBeaconAction, mParams, false);
                            }
                        });
                    } catch (Exception c) {
                        c.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }


    private Context mContext;
    private BeaconReceiverListener mBeaconReceiverApplicationListener;
    private LocationManager mLocationManager;
    private BeaconAction mBeaconAction;
    private BeaconAreaEvent mEvent;
    private BeaconActionDetail mActionDetail;
    private HashMap<String, Object> mParams;

    /**
     * Notification Handling status flag
     */
    private boolean isShowingBanner = false;

    /**
     * Notification Handling icon
     */
    private static int notifyIcon;
    private static String notifyText;
    private static String notifyTitle;
    public Dialog tgrDialog;
    private int iconInt;

    private String mSync;
    private boolean isStopped;
    private BeaconReceiverServiceConnection mConnection;
    private boolean mStarting;
    private BeaconReceiverServiceApi mApi;
    private String mNotificationId;
    private Thread mBluetoothConfigThread;
    private boolean isDebugEnable;
    private Thread mStartScanningThread;
    private Thread mStopScanningThread;
    public class CameraConfigThread extends Thread {
        @Override
        public synchronized void run() {
            super.run();

            try {
                    /* Blocking call */
                if (mStarting) {
                    // Each worker thread synchronizes on itself, so wait(3000L) releases only the
                    // thread's own monitor; with nothing calling notify it acts as a fixed
                    // 3-second pause for the service to bind while mStarting is true.
                    wait(3000L);
                }

                if (mApi != null && mConnection != null) {
                    if (!isCameraPermissionGranted()) {
                        // Shows camera dialog only when user has enabled camera dialog in configuration.
                        if (mApi.getCameraEnableDialogStatus()) {
                            // An empty or null title or message from the server falls back to the
                            // built-in string resource.
                            String dialogTitle = TextUtils.isEmpty(mApi.getCameraEnableDialogTitle()) ? mContext.getString(R.string.str_camera_enable_title) : mApi.getCameraEnableDialogTitle();
                            String dialogMessage = TextUtils.isEmpty(mApi.getCameraEnableDialogText()) ? mContext.getString(R.string.str_camera_enable_text) : mApi.getCameraEnableDialogText();

                            showCameraPermissionDialog(dialogTitle, dialogMessage);
                        }
                    }
                }
            } catch (Exception e) {
                TGRLog.printStackTrace(e);
            }
        }
    }

    public class BluetoothConfigThread extends Thread {
        @Override
        public synchronized void run() {
            super.run();

            try {
                    /* Blocking call */
                if (mStarting) {
                    wait(3000L);
                }
                // Without an API or connection, the dialogs use the built-in string resources
                // because there is no server setting to read the text from.
                if (mApi != null && mConnection != null) {
                    if (!isBluetoothAvailable()) {
                        if (mApi.getBluetoothUnsupportedDialogStatus()) {
                            String dialogTitle = TextUtils.isEmpty(mApi.getBluetoothUnsupportedDialogTitle()) ? mContext.getString(R.string.str_ble_not_supported_title) : mApi.getBluetoothUnsupportedDialogTitle();
                            String dialogMessage = TextUtils.isEmpty(mApi.getBluetoothUnsupportedDialogText()) ? mContext.getString(R.string.str_ble_not_supported_text) : mApi.getBluetoothUnsupportedDialogText();

                            showBluetoothDialog(false, dialogTitle, dialogMessage);
                        }
                    } else {

                        if (!bluetoothCheck()) {

                            // Shows bluetooth dialog only when user has enabled bluetooth dialog in configuration.
                            if (mApi.getBluetoothEnableDialogStatus()) {
                                String dialogTitle = TextUtils.isEmpty(mApi.getBluetoothEnableDialogTitle()) ? mContext.getString(R.string.str_ble_enable_title) : mApi.getBluetoothEnableDialogTitle();
                                String dialogMessage = TextUtils.isEmpty(mApi.getBluetoothEnableDialogText()) ? mContext.getString(R.string.str_ble_enable_text) : mApi.getBluetoothEnableDialogText();

                                showBluetoothDialog(true, dialogTitle, dialogMessage);
                            }
                        }
                    }
                } else {

                    if (isBluetoothAvailable()) {
                        if (!bluetoothCheck()) {
                            String dialogTitle = mContext.getString(R.string.str_ble_enable_title);
                            String dialogMessage = mContext.getString(R.string.str_ble_enable_text);

                            showBluetoothDialog(true, dialogTitle, dialogMessage);
                        }
                    }
                }
            } catch (Exception e) {
                TGRLog.printStackTrace(e);
            }
        }
    }
    public class ScanStartThread extends Thread {
        @Override
        public synchronized void run() {
            super.run();

            try {
                    /* Blocking call */
                if (mStarting) {
                    // mStarting is set once start() succeeds and is never cleared in this class,
                    // so every scan start after start() pays this 3-second pause.
                    wait(3000L);
                }

                // Returning quietly here means startScanning() may already have returned true and
                // saved the scan status as on even though no scan begins.
                if (mApi == null) {
                    return;
                }

                if (mConnection == null) {
                    return;
                }

                // Checked again after the pause because another ScanStartThread may have started
                // scanning during the wait.
                if (mApi.isScanning()) {
                    return;
                }

                // The notify icon, text and title are static, so they are shared by every
                // controller instance and must be pushed to the service before each start.
                mApi.setNotifyIcon(notifyIcon);
                mApi.setNotifyText(notifyText);
                mApi.setNotifyTitle(notifyTitle);
                mApi.startScanning();

            } catch (Exception e) {
                TGRLog.printStackTrace(e);
            }
        }
    }
    public class SendApplicationBulkLogThread extends Thread {
        @Override
        public synchronized void run() {
            super.run();

            try {
                    /* Blocking call */
                if (mStarting) {
                    wait(3000L);
                }
                if (mApi != null) {
                    mApi.sendApplicationBulkLog();
                }
            } catch (InterruptedException e) {
                TGRLog.printStackTrace(e);
            }
        }
    }
    public class SaveApplicationLogThread extends Thread {
        private String mEventData;

        public SaveApplicationLogThread(String eventData) {
            mEventData = eventData;
        }

        @Override
        public synchronized void run() {
            super.run();

            try {
                    /* Blocking call */
                if (mStarting) {
                    wait(3000L);
                }
                if (mApi != null) {
                    if (mLocationManager != null) {
                        // Without a location manager the log entry is saved with 0.0, 0.0 as
                        // latitude and longitude.
                        mApi.saveApplicationLogInDB(mEventData, mLocationManager.getLatitude(), mLocationManager.getLongitude(), null);
                    } else {
                        mApi.saveApplicationLogInDB(mEventData, 0.0, 0.0, null);
                    }
                }
            } catch (InterruptedException e) {
                TGRLog.printStackTrace(e);
            }
        }
    }
    public class StopScanningThread extends Thread {
        @Override
        public synchronized void run() {
            super.run();

            try {
                    /* Blocking call */
                if (mStarting) {
                    wait(3000L);
                }
                if (mApi != null) {
                    if (mApi.isScanning()) {
                        mApi.stopScanning();
                        // The scan status is saved as off only when a scan was really running and
                        // stopScanning() returned without throwing.
                        saveScanStatus(false);
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    public class SendBeaconActionBulkLogThread extends Thread {
        @Override
        public synchronized void run() {
            super.run();

            try {
                    /* Blocking call */
                if (mStarting) {
                    wait(3000L);
                }

                // Bulk beacon logs are sent only when the auth response's bulk mode is exactly
                // "ON".
                if (mApi != null && mApi.getAuthAppResponse() != null && !TextUtils.isEmpty(mApi.getAuthAppResponse().getBeaconLogBulkMode()) && mApi.getAuthAppResponse().getBeaconLogBulkMode().equals("ON")) {
                    mApi.sendBulkLog(mApi.getHandsetId());
                }
            } catch (InterruptedException e) {
                TGRLog.printStackTrace(e);
            }
        }
    }
    public class UpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (TextUtils.isEmpty(action)) {
                return;
            }

            if ("DO_ACTION".equals(action))
            {
                String message = "";

                BaseBundle bundle = intent.getExtras();
                if (bundle != null)
                {
                    // A missing extra gives an empty message, which is still passed on to the
                    // stack lookup.
                    message = bundle.getString("message", "");
                }

                closeTGRBanner();
                // The open banner is closed before the stacked notification picked by the message
                // is shown.
                showDialogFromNotificationStackIfExistByNum(message);
            } else if ("io.tangerine.beaconreceiver.android.sdk.IntToreMenuEvent".equals(action)) {
                try {
                    inStoreMenuEventHandling();
                } catch (JSONException e) {
                    TGRLog.printStackTrace(e);
                }
            }
        }
    }
}
