package io.tangerine.beaconreceiver.android.sdk.application;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.core.app.NotificationCompat;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.tangerine.beaconreceiver.android.sdk.R;
import io.tangerine.beaconreceiver.android.sdk.response.GetActionDetailsAppResponse;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAction;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionDetail;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEvent;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceApi;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceListener;
import io.tangerine.beaconreceiver.android.sdk.service.NotificationIntentService;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import org.json.JSONObject;

public class BeaconReceiverController implements BeaconReceiverServiceListener {

    private Context mContext;
    private boolean isShowingBanner;
    private int showingIndex;
    public Dialog tgrDialog;
    private BeaconReceiverListener mBeaconReceiverApplicationListener;

    private long scanPeriod = 5000;
    private long receiveBeaconDataPeriod = 2000;
    private static final String KEY_SCAN_PERIOD = "SCAN_PERIOD";
    private static final String KEY_RECEIVED_BEACON_DATA_PERIOD = "RECEIVED_BEACON_DATA_PERIOD";

    private BeaconAreaEvent mEvent;
    private BeaconActionDetail mActionDetail;
    private BeaconAction mBeaconAction;
    private HashMap<String, Object> mParams;
    private BeaconReceiverServiceApi mApi;
    private String mNotificationId;


    private int iconInt = 0;
    private static int notifyIcon = 0;

    public void setReceiveBeaconDataPeriod(long receiveBeaconDataPeriod) {
        try {
            SharedPreferences prefs = getEditSharedPreference();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(KEY_RECEIVED_BEACON_DATA_PERIOD, receiveBeaconDataPeriod);
            editor.apply();
            this.receiveBeaconDataPeriod = receiveBeaconDataPeriod;
            if (mApi != null) {
                mApi.setReceiveBeaconDataPeriod(receiveBeaconDataPeriod);
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    public void setScanPeriod(long scanPeriod) {
        try {
            SharedPreferences prefs = getEditSharedPreference();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(KEY_SCAN_PERIOD, scanPeriod);
            editor.apply();
            this.scanPeriod = scanPeriod;
            if (mApi != null) {
                mApi.setScanPeriod(scanPeriod);
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    public void showActionFromNotification(Context context, String notifyId) {
        try {
            int count = getAppTaskCount(context);
            if (count > 0) {
                closeTGRBanner();
                showDialogFromNotificationStackIfExistByNum(notifyId);
            } else {
                this.mNotificationId = notifyId;
                launchApplication(context);
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    public void showAppWebView(String url, boolean enableError, boolean showError, JSONObject options) {
        GetActionDetailsAppResponse.WVHeader wvHeader = null;
        GetActionDetailsAppResponse.WVWindow wvWindow = null;
        if (TextUtils.isEmpty(url)) {
            if (this.mBeaconReceiverApplicationListener != null) {
                this.mBeaconReceiverApplicationListener.onError(ErrorType.InvalidInput, "Invalid url");
            }
            return;
        }

        if (options != null) {
            try {
                GsonBuilder gsonBuilder = new GsonBuilder();
                gsonBuilder.k = true;
                Gson gson = gsonBuilder
                        .a();
                JSONObject wv_window_json = options.optJSONObject("wvWindow");
                if (wv_window_json != null) {
                    wvWindow = gson.b(wv_window_json.toString(), GetActionDetailsAppResponse.WVWindow.class);
                }
                JSONObject wv_header_json = options.optJSONObject("wvHeader");
                if (wv_header_json != null)
                    wvHeader = gson.b(wv_header_json.toString(), GetActionDetailsAppResponse.WVHeader.class);
            } catch (Exception e) {
                TGRLog.printStackTrace(e);
            }
        }

        showTGRWebView(url,true, enableError, showError, wvWindow, wvHeader, false);

    }

    public void showBluetoothDialog(final boolean isEnableBluetooth, final String title, final String message) {
        try {
            ((Activity) mContext).runOnUiThread(
                    new Runnable() {
                        public void run() {
                            try {
                                new AlertDialog.Builder(mContext)
                                        .setTitle(title)
                                        .setMessage(message)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        try {
                                                            if (isEnableBluetooth) {
                                                                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                                                ((Activity) mContext).startActivityForResult(enableBtIntent, 1001);
                                                            }
                                                        } catch (Exception e) {
                                                            TGRLog.printStackTrace(e);
                                                        }
                                                    }
                                                }).setCancelable(false).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    public void showCameraPermissionDialog(final String title, final String message) {
        try {
            ((Activity) mContext).runOnUiThread(
                    new Runnable() {
                        public void run() {
                            try {
                                new AlertDialog.Builder(mContext)
                                        .setTitle(title)
                                        .setMessage(message)
                                        .setPositiveButton("OK",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        try {
                                                            Intent intent = new Intent(
                                                                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                            intent.setData(Uri.fromParts("package",
                                                                    mContext.getPackageName(), null));
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                                            mContext.startActivity(intent);
                                                        } catch (Exception e) {
                                                            TGRLog.printStackTrace(e);
                                                        }
                                                    }
                                                }).setCancelable(false).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    public void showDialogFromNotificationStackIfExist() {
        List<BeaconAreaEvent> mEventList = getEventsFromNotificationStack();
        List<BeaconActionDetail> mActionDetailList = getActionDetailsFromNotificationStack();
        List<BeaconAction> mBeaconActionList = getActionsFromNotificationStack();
        List<HashMap<String, Object>> mParamsList = getParamsFromNotificationStack();

        int eventSize = mEventList.size();
        int actionDetailSize = mActionDetailList.size();
        int beaconActionSize = mBeaconActionList.size();
        int paramsSize = mParamsList.size();

        if (eventSize > 0) {
            if (eventSize == actionDetailSize && actionDetailSize == beaconActionSize && beaconActionSize == paramsSize) {
                int index = eventSize -1;

                BeaconAreaEvent mEvent = mEventList.get(index);
                BeaconActionDetail mActionDetail = mActionDetailList.get(index);
                BeaconAction mBeaconAction = mBeaconActionList.get(index);
                HashMap<String, Object> mParams = mParamsList.get(index);
                showDialogIfNeed(mEvent, mActionDetail, mBeaconAction, mParams, false);
            }
        }
    }

    public void showDialogFromNotificationStackIfExistByNum(String notifyId) {
        List<BeaconAreaEvent> mEventList = getEventsFromNotificationStack();
        List<BeaconActionDetail> mActionDetailList = getActionDetailsFromNotificationStack();
        List<BeaconAction> mBeaconActionList = getActionsFromNotificationStack();
        List<HashMap<String, Object>> mParamsList = getParamsFromNotificationStack();

        int eventSize = mEventList.size();
        int actionDetailSize = mActionDetailList.size();
        int beaconActionSize = mBeaconActionList.size();
        int paramsSize = mParamsList.size();

        int currentIndex = -1;
        int index = 0;

        for (BeaconActionDetail actionDetail : mActionDetailList) {
            if (actionDetail.getNotifyId().equals(notifyId)) currentIndex = index;
            index++;
        }

        if (eventSize > 0) {
            if (eventSize == actionDetailSize && actionDetailSize == beaconActionSize && beaconActionSize == paramsSize && currentIndex != -1) {
                showingIndex = currentIndex;
                BeaconAreaEvent mEvent = mEventList.get(currentIndex);
                BeaconActionDetail mActionDetail = mActionDetailList.get(currentIndex);
                BeaconAction mBeaconAction = mBeaconActionList.get(currentIndex);
                HashMap<String, Object> mParams = mParamsList.get(currentIndex);
                showDialogIfNeed(mEvent, mActionDetail, mBeaconAction, mParams, true);
            }
        }
        mNotificationId = "";
    }

    public void showMidBackgroundNotify(Bitmap bitmap, String[] latLong) {
        try {
            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null)
                return;
            NotificationCompat.Builder builder;

            RemoteViews mLargeView = new RemoteViews(mContext.getPackageName(), R.layout.remote_view_tgr);
            RemoteViews mBigView = new RemoteViews(mContext.getPackageName(), R.layout.notification_bar_tgr);
            Intent mIntent = new Intent(this.mContext, NotificationIntentService.class);
            mIntent.setAction("tgr_action");
            mIntent.putExtra("tgr_notify", Integer.parseInt(mActionDetail.getNotifyId()));
            mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            mIntent.setClassName(this.mContext.getApplicationContext().getPackageName(), this.mContext.getClass().getName());
            PendingIntent notifyIntent = PendingIntent.getActivity(this.mContext, 0, mIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (latLong != null) {
                Uri gmmIntentUri = Uri.parse("geo:" + "35.0" + "," + "139.0");
                String lat = latLong[0];
                String lng = latLong[1];
                gmmIntentUri = Uri.parse(String.format(Locale.US, "http://maps.google.com/maps?daddr=%s,%s&dirflg=w", lat, lng));

                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                PendingIntent showMoreIntent = PendingIntent.getActivity(this.mContext, 0, mapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                mLargeView.setOnClickPendingIntent(R.id.show_more, showMoreIntent);
            } else {
                mLargeView.setOnClickPendingIntent(R.id.show_more, notifyIntent);
            }
            Intent mIntentCancel = new Intent(this.mContext, NotificationIntentService.class);
            mIntentCancel.setAction("cancel");
            mIntentCancel.putExtra("tgr_notify", Integer.parseInt(mActionDetail.getNotifyId()));
            PendingIntent notifyIntentCancel = PendingIntent.getService(this.mContext, 0, mIntentCancel, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            mLargeView.setOnClickPendingIntent(R.id.close, notifyIntentCancel);

            String app_name = this.mContext.getApplicationInfo().loadLabel(this.mContext.getPackageManager()).toString();

            mLargeView.setTextViewText(R.id.title, app_name);
            mBigView.setTextViewText(R.id.n_title, app_name);

            String text = mActionDetail.getDisplayTitle();
            String sub_text = mActionDetail.getDisplayText();
            mLargeView.setTextViewText(R.id.text, text);
            mLargeView.setTextViewText(R.id.text2, sub_text);
            mLargeView.setImageViewBitmap(R.id.icons, bitmap);

            mLargeView.setImageViewResource(R.id.app_icon, iconInt);
            mBigView.setImageViewResource(R.id.n_image, iconInt);
            mBigView.setTextViewText(R.id.n_text, text);
            mBigView.setTextViewText(R.id.n_text2, sub_text);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID;
                String CHANNEL_NAME;
                NotificationChannel notificationChannel = null;
                if (!TextUtils.isEmpty(mActionDetail.getSound()) && "ON".equalsIgnoreCase(mActionDetail.getSound())) {
                    CHANNEL_ID = mContext.getString(R.string.str_notification_channel_id);
                    CHANNEL_NAME = mContext.getString(R.string.str_notification_channel_name);
                    notificationChannel = createNotificationChannel(false, CHANNEL_NAME, CHANNEL_ID);
                } else {
                    CHANNEL_ID = mContext.getString(R.string.str_notification_channel_id_without_sound);
                    CHANNEL_NAME = mContext.getString(R.string.str_notification_channel_name_without_sound);
                    notificationChannel = createNotificationChannel(true, CHANNEL_NAME, CHANNEL_ID);
                }
                notificationManager.createNotificationChannel(notificationChannel);
                builder = new NotificationCompat.Builder(
                        this.mContext.getApplicationContext(), notificationChannel.getId());
            } else {
                builder = new NotificationCompat.Builder(this.mContext.getApplicationContext(), null);
            }

            if (!TextUtils.isEmpty(mActionDetail.getSound()) && "ON".equalsIgnoreCase(mActionDetail.getSound()))
                builder.g(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            builder.r = 1;
            builder.v.icon = notifyIcon;

            builder.d(text);
            builder.c(sub_text);
            builder.b.add(new NotificationCompat.Action(notifyIcon, "tes", notifyIntent));
            builder.e(Notification.FLAG_AUTO_CANCEL, true);
            builder.g = notifyIntent;
            builder.s = mLargeView;
            Notification notification = builder.a();
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            int notifId = Integer.parseInt(mActionDetail.getNotifyId());
            notificationManager.notify(notifId, builder.a());
        } catch (NumberFormatException e) {
            TGRLog.printStackTrace(e);
        }
    }

    public void showStandardIOSAlertUI() {
        try {
            ((Activity) this.mContext).runOnUiThread(
                    new Runnable() {
                        public void run() {
                            try {
                                new AlertDialog.Builder(mContext)
                                        .setTitle(mActionDetail.getDisplayTitle())
                                        .setMessage(mActionDetail.getDisplayText())
                                        .setPositiveButton(mActionDetail.getDetailButtonCaption(),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        removeLatestNotificationStack();
                                                        isShowingBanner = false;
                                                        callDelegateMethodAndLogFiredEvent(mEvent, mActionDetail, mBeaconAction, mParams, false);
                                                    }
                                                })
                                        .setNegativeButton(mActionDetail.getCloseButtonCaption(),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        isShowingBanner = false;
                                                        removeLatestNotificationStack();
                                                        showDialogFromNotificationStackIfExist();
                                                    }
                                                }).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    public void showTGRDialog(final String videoPath, final Bitmap bmp) {
        try {
            initTGRBannerRoot();
            ((Activity) this.mContext).runOnUiThread(
                    new Runnable() {
                        public void run() {
                            closeTGRBanner();
                            isShowingBanner = true;
                            try {
                                tgrDialog = new Dialog(mContext);
                                tgrDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                tgrDialog.setContentView(R.layout.custome_dialog2_tgr);
                                tgrDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
                                Window window = tgrDialog.getWindow();
                                wlp.copyFrom(window.getAttributes());
                                Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                                Point size = new Point();

                                display.getSize(size);

                                int width = size.x;
                                int height = size.y;
                                wlp.width = width ;
                                wlp.height = height;
                                window.setAttributes(wlp);

                                TextView title = (TextView) tgrDialog.findViewById(R.id.title);
                                TextView message2 = (TextView) tgrDialog.findViewById(R.id.message2);

                                String text = mActionDetail.getDisplayTitle();
                                String sub_text = mActionDetail.getDisplayText();
                                title.setText(text);
                                message2.setText(sub_text);

                                RelativeLayout _centerView = (RelativeLayout) tgrDialog.findViewById(R.id.centerView);
                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) _centerView.getLayoutParams();
                                if (mActionDetail.getDisplayText() == null) {
                                    message2.setVisibility(View.GONE);
                                    params.setMargins(0, 0, 0, 0);
                                } else if (mActionDetail.getDisplayText().equals("")) {
                                    message2.setVisibility(View.GONE);
                                    params.setMargins(0, 0, 0, 0);
                                }

                                ImageView _imageView = (ImageView) tgrDialog.findViewById(R.id.image);
                                ImageView _icon_image_view = (ImageView) tgrDialog.findViewById(R.id.icon_image_view);
                                _icon_image_view.setImageResource(iconInt);
                                TextView tgr_alert_title_label = (TextView) tgrDialog.findViewById(R.id.tgr_alert_title_label);
                                Button positive_button = (Button) tgrDialog.findViewById(R.id.positive_button);
                                positive_button.setText(mActionDetail.getDetailButtonCaption());
                                positive_button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeTGRBanner();
                                        removeLatestNotificationStack();
                                        callDelegateMethodAndLogFiredEvent(mEvent, mActionDetail, mBeaconAction, mParams, false);
                                    }
                                });
                                Button positive_button2 = (Button) tgrDialog.findViewById(R.id.positive_button2);
                                positive_button2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeTGRBanner();
                                        removeLatestNotificationStack();
                                        showDialogFromNotificationStackIfExist();
                                    }
                                });
                                ImageButton closeButton = (ImageButton) tgrDialog.findViewById(R.id.close_button);
                                closeButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        closeTGRBanner();
                                        removeLatestNotificationStack();
                                        showDialogFromNotificationStackIfExist();
                                    }
                                });

                                if (videoPath != null) {
                                    if (videoPath.equals("") == false) {
                                        tgrDialog.findViewById(R.id.video_rap_view).setVisibility(View.VISIBLE);
                                        final VideoView videoView =
                                                (VideoView) tgrDialog.findViewById(R.id.tgr_video_view);
                                        videoView.setVideoPath(videoPath);
                                        videoView.setOnPreparedListener(
                                                new MediaPlayer.OnPreparedListener() {
                                                    @Override
                                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                                        mediaPlayer.setOnVideoSizeChangedListener(
                                                                new MediaPlayer.OnVideoSizeChangedListener() {
                                                                    @Override
                                                                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                                                                        MediaController mc = new MediaController(mContext);
                                                                        videoView.setMediaController(mc);
                                                                        mc.setAnchorView(videoView);

                                                                        // move the controller into the dialog's video wrapper
                                                                        ViewGroup mcParent;
                                                                        mcParent = (ViewGroup) mc.getParent();
                                                                        mcParent.removeView(mc);
                                                                        FrameLayout videoViewWrapper =
                                                                                (FrameLayout) tgrDialog.findViewById(R.id.videoViewWrapper);
                                                                        videoViewWrapper.addView(mc);
                                                                        mc.setVisibility(View.VISIBLE);
                                                                    }
                                                                });

                                                        videoView.start();
                                                        videoView.pause();
                                                    }
                                                });
                                    }
                                } else if (bmp != null) {
                                    _imageView.setImageBitmap(bmp);
                                }
                                tgrDialog.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

}
