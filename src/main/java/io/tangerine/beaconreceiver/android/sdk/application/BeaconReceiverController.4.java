package io.tangerine.beaconreceiver.android.sdk.application;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import io.tangerine.beaconreceiver.android.sdk.R;
import io.tangerine.beaconreceiver.android.sdk.response.GetActionDetailsAppResponse;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAction;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionDetail;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEvent;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceApi;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconReceiverServiceListener;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;
import java.util.HashMap;

public class BeaconReceiverController implements BeaconReceiverServiceListener {

    private Context mContext;
    private BeaconAreaEvent mEvent;
    private BeaconActionDetail mActionDetail;
    public Dialog tgrWebViewDialog;
    private boolean isShowingBanner = false;
    private BeaconAction mBeaconAction;
    private BeaconReceiverServiceApi mApi;
    private boolean isWebViewFinished = false;
    private WebView myWebView;
    private HashMap<String, Object> mParams;

    private long defaultMaximumWaitTimeForDataCollect = 3;

    private BeaconReceiverListener mBeaconReceiverApplicationListener;

    private void startForegroundService() {
        try {
            if (mApi != null) {
                if (TGRReceiver.isScanEnabled(mContext)) {
                    mApi.startServiceAsForeground();
                }
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    private void stopForegroundService() {
        try {
            if (mApi != null) {
                if (TGRReceiver.isScanEnabled(mContext)) {
                    mApi.stopServiceAsForeground();
                }
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    private void startNewActivity(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                // We found the activity now start the activity
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // open the store page for the package
                intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("market://details?id=" + packageName));
                context.startActivity(intent);
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    private void updateMaximumWaitTime() {
        // update maximum wait time
        try {
            if (mApi != null && mApi.getAuthAppResponse() != null) {
                long waitTime = mApi.getAuthAppResponse().getBeaconLogProcessInterval();
                if (waitTime > 0) {
                    setMaximumWaitTimeForDataCollect(waitTime * 1000);
                } else {
                    setMaximumWaitTimeForDataCollect(defaultMaximumWaitTimeForDataCollect * 1000);
                }
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    private void updateAndSetBulkLogJobService() {
        try {
            // update mode
            SharedPreferences prefs = mContext.getSharedPreferences(
                    "preference_beacon_receiver", Context.MODE_PRIVATE);
            if (mApi != null && mApi.getAuthAppResponse() != null) {
                int logBulkModeInterval = 3600;
                if (!TextUtils.isEmpty(mApi.getAuthAppResponse().getBeaconLogBulkmodeInterval())) {
                    try {
                        logBulkModeInterval = Integer.parseInt(mApi.getAuthAppResponse().getBeaconLogBulkmodeInterval());
                    } catch (NumberFormatException e) {
                        TGRLog.printStackTrace(e);
                    }
                }

                int lastLogBulkModeInterval = prefs.getInt("LAST_BEACON_LOG_BULK_MODE_INTERVAL", -1);
                if (logBulkModeInterval == lastLogBulkModeInterval) {
                    return;
                }

                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("LAST_BEACON_LOG_BULK_MODE_INTERVAL", logBulkModeInterval);
                editor.apply();

                // schedule new bulk service job
                scheduleLogUploadJob(logBulkModeInterval);

                long lastSentTime = prefs.getLong("LAST_BEACON_BULK_LOG_SENT_TIME", -1);
                if (lastSentTime < 0) {
                    editor.putLong("LAST_BEACON_BULK_LOG_SENT_TIME", System.currentTimeMillis());
                    editor.apply();
                } else if (needToSendBulkLog(logBulkModeInterval)) {
                    // send beacon bulk log
                    sendBeaconActionBulkLog();
                }

                long lastApplicationLogSentTime = prefs.getLong("LAST_APP_LOG_SENT_TIME", -1);
                if (lastApplicationLogSentTime < 0) {
                    editor.putLong("LAST_APP_LOG_SENT_TIME", System.currentTimeMillis());
                    editor.apply();
                } else if (needToSendAppLog(logBulkModeInterval)) {
                    // send application bulk log
                    sendApplicationBulkLog();
                }
            }
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    private void showTGRWebView(String mUrl, boolean isReturnFromWebview, boolean backbutton, boolean closeButton, GetActionDetailsAppResponse.WVWindow wvWindowApp, GetActionDetailsAppResponse.WVHeader wvHeaderApp, boolean fromNotificationAction) {
        try {
            if (mContext == null) {
                return;
            }
            String mUrlParam = validateUrl(mUrl);

            final boolean fromApp = isReturnFromWebview;

            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        closeTGRWebBanner();
                        isShowingBanner = true;
                        // show webView
                        tgrWebViewDialog = new Dialog(mContext);
                        tgrWebViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        tgrWebViewDialog.setContentView(R.layout.custom_dialog_tgr);

                        Window window = tgrWebViewDialog.getWindow();
                        if (window == null) {
                            return;
                        }
                        window.setDimAmount(0);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                        lp.copyFrom(window.getAttributes());

                        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                        Point size = new Point();
                        display.getSize(size);

                        Window activityWindow = ((Activity) mContext).getWindow();
                        Rect frame = new Rect();
                        activityWindow.getDecorView().getWindowVisibleDisplayFrame(frame);

                        lp.width = size.x;
                        lp.height = size.y - frame.top;
                        window.setAttributes(lp);

                        final RelativeLayout headerView;
                        final ImageButton dialogButton;
                        final TextView titleTextView;
                        final ImageButton backButton;
                        final LinearLayout rootView;
                        final CardView cardView;

                        headerView = tgrWebViewDialog.findViewById(R.id.header_view);
                        dialogButton = tgrWebViewDialog.findViewById(R.id.dialogButtonOK);
                        titleTextView = tgrWebViewDialog.findViewById(R.id.title_txt_view);
                        backButton = tgrWebViewDialog.findViewById(R.id.dialogButtonBack);
                        myWebView = tgrWebViewDialog.findViewById(R.id.tgr_webview);
                        rootView = tgrWebViewDialog.findViewById(R.id.root_view);
                        cardView = tgrWebViewDialog.findViewById(R.id.content_card_view);

                        if (wvHeaderApp != null) {

                            final ViewGroup.LayoutParams headerViewParams;
                            headerViewParams = headerView.getLayoutParams();
                            headerViewParams.height = convertDpToPx(mContext, Math.max(wvHeaderApp.getWvHdrHeight(), 50));

                            String wvHdrBgColor = TextUtils.isEmpty(wvHeaderApp.getWvHdrBgColor()) ? "#FFFFFF" : wvHeaderApp.getWvHdrBgColor();
                            try {
                                headerView.setBackgroundColor(Color.parseColor(wvHdrBgColor));
                            } catch (Exception e) {
                                headerView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                TGRLog.printStackTrace(e);
                            }

                            int wvHdrUrlMode = wvHeaderApp.getWvHdrUrlMode() > 0 ? wvHeaderApp.getWvHdrUrlMode() : 2;
                            String titleBarText = wvHeaderApp.getWvHdrTitle();
                            if (wvHdrUrlMode == 1 && !TextUtils.isEmpty(mUrl)) {
                                titleTextView.setText(mUrl);
                            } else if (!TextUtils.isEmpty(titleBarText)) {
                                titleTextView.setText(titleBarText);
                            }
                            String wvHdrObjectColor = TextUtils.isEmpty(wvHeaderApp.getWvHdrObjectColor()) ? "#000000" : wvHeaderApp.getWvHdrObjectColor();
                            try {
                                dialogButton.setColorFilter(Color.parseColor(wvHdrObjectColor));
                                titleTextView.setTextColor(Color.parseColor(wvHdrObjectColor));
                                backButton.setColorFilter(Color.parseColor(wvHdrObjectColor));
                            } catch (Exception e) {
                                dialogButton.setColorFilter(Color.parseColor("#000000"));
                                titleTextView.setTextColor(Color.parseColor("#000000"));
                                backButton.setColorFilter(Color.parseColor("#000000"));
                                TGRLog.printStackTrace(e);
                            }

                            headerView.requestLayout();
                        }

                        int hdrHeight = 0;
                        if (wvWindowApp != null) {

                            int webWindowMode = wvWindowApp.getWvWinMode() > 0 ? wvWindowApp.getWvWinMode() : 1;
                            if (webWindowMode == 2) {
                                int webWindowBg = wvWindowApp.getWvWinBgMode() > 0 ? wvWindowApp.getWvWinBgMode() : 2;
                                // set back background
                                String wvWinBgColor = TextUtils.isEmpty(wvWindowApp.getWvWinBgColor()) ? "#000000" : wvWindowApp.getWvWinBgColor();
                                try {
                                    rootView.setBackgroundColor(Color.parseColor(wvWinBgColor));
                                } catch (Exception e) {
                                    rootView.setBackgroundColor(Color.parseColor("#000000"));
                                    TGRLog.printStackTrace(e);
                                }
                                if (webWindowBg == 1) {
                                    rootView.getBackground().setAlpha(0);
                                } else if (webWindowBg == 2) {
                                    rootView.getBackground().setAlpha(127);
                                } else {
                                    rootView.getBackground().setAlpha(255);
                                }

                                hdrHeight = convertDpToPx(mContext, wvWindowApp.getWvWinTopY() <= 0 ? 50 : wvWindowApp.getWvWinTopY());
                                int widthPart = size.x;
                                if (wvWindowApp.getWvWinWidth() > 0) {
                                    widthPart = Math.round((size.x * (wvWindowApp.getWvWinWidth() / 100f)));
                                    if (widthPart > size.x) {
                                        widthPart = size.x;
                                    }
                                }

                                int sideOffsetX = 0;
                                if (size.x != widthPart) {
                                    sideOffsetX = Math.round((size.x - widthPart) / 2f);
                                }

                                if (hdrHeight > (size.y - frame.top)) {
                                    hdrHeight = 0;
                                }

                                int cardViewHeight = (size.y - frame.top - hdrHeight);

                                cardView.setX(sideOffsetX);
                                cardView.setY(hdrHeight);

                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
                                if (widthPart > 0 && widthPart <= (size.x - sideOffsetX)) {
                                    params.width = widthPart;
                                } else {
                                    params.width = (size.x - sideOffsetX);
                                }
                                params.height = cardViewHeight;
                            }

                            int wvWindowCloseActionType = wvWindowApp.getWvWinCloseActionType() > 0 ? wvWindowApp.getWvWinCloseActionType() : 3;
                            if (wvWindowCloseActionType > 1) {
                                rootView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogButton.performClick();
                                    }
                                });
                            }

                            cardView.requestLayout();
                        }

                        myWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        myWebView.setWebChromeClient(new WebChromeClient());
                        myWebView.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                            }

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                super.onPageStarted(view, url, favicon);
                                try {
                                    if (view.canGoBack()) {
                                        backButton.setImageAlpha(255);

                                        if (wvHeaderApp == null || TextUtils.isEmpty(wvHeaderApp.getWvHdrObjectColor())){
                                            backButton.setColorFilter(Color.parseColor("#000000"));
                                        }else{
                                            backButton.setColorFilter(Color.parseColor(wvHeaderApp.getWvHdrObjectColor()));
                                        }

                                    } else {
                                        backButton.setImageAlpha(127);
                                    }
                                } catch (Exception e) {
									if (view.canGoBack()) {
                                        backButton.setImageAlpha(255);
                                        backButton.setColorFilter(Color.parseColor("#000000"));
                                    } else {
                                        backButton.setColorFilter(Color.parseColor("#000000"));
										backButton.setImageAlpha(127);
                                    }
                                
                                    TGRLog.printStackTrace(e);
                                }
                            }

                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                // close web view
                                closeTGRWebBanner();

                                // remove notification from stack if not from app
                                if (!fromApp) {
                                    removeNotificationFromStackForTypeNone(mActionDetail, fromNotificationAction);
                                    // show next web view/dialog
                                    showDialogFromNotificationStackIfExist();
                                }
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                /** openbrowser:/// opens the url in an external browser,
                                 * tgr-scheme:// is passed on to the app
                                 */
                                if (url.contains("openbrowser:///")) {
                                    url = url.replaceAll("openbrowser:///", "");
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    mContext.startActivity(i);
                                    return true;
                                } else if (url.contains("tgr-scheme://")) {
                                    closeTGRWebBanner();
                                    url = url.replaceAll("tgr-scheme://", "");

                                    if (!fromApp) {
                                        // send url scheme response
                                        mBeaconReceiverApplicationListener.getURLSchemeinWebview(mEvent, mActionDetail, mBeaconAction, mParams, url);

                                        // remove notification from stack if not from app
                                        removeNotificationFromStackForTypeNone(mActionDetail, fromNotificationAction);
                                        // show next web view/dialog
                                        showDialogFromNotificationStackIfExist();
                                    } else {
                                        mBeaconReceiverApplicationListener.getURLSchemeinWebview(null, null, null, null, url);
                                    }

                                    return true;
                                }
                                // Otherwise allow the OS to handle it
                                return false;
                            }
                        });

                        myWebView.getSettings().setJavaScriptEnabled(true); // Enable Javascript
                        myWebView.addJavascriptInterface(new AndroidBarcodeJSBridge(mContext), "AndroidBarcodeJSBridge");
                        myWebView.loadUrl(mUrlParam);

                        dialogButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                closeTGRWebBanner();
                                if (!fromApp) {
                                    removeNotificationFromStackForTypeNone(mActionDetail, fromNotificationAction);
                                    // show next web view/dialog
                                    showDialogFromNotificationStackIfExist();
                                }
                            }
                        });

                        // from Application SDK
                        if (fromApp) {
                            if (!backbutton) {
                                backButton.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            String backButtonMode = mActionDetail.getBackButton();
                            if (backButtonMode != null && backButtonMode.equals("false")) {
                                backButton.setVisibility(View.INVISIBLE);
                            }
                        }

                        // hide the header when neither back nor close button is wanted
                        boolean ishide = true;

                        if (fromApp) {
                            if (backbutton || closeButton) {
                                ishide = false;
                            }
                        } else {
                            if (!"false".equals(mActionDetail.getCloseButton()) || !"false".equals(mActionDetail.getBackButton())) {
                                ishide = false;
                            }
                        }

                        if (ishide) {
                            headerView.setVisibility(View.GONE);
                        }

                        backButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (myWebView.canGoBack()) {
                                    myWebView.goBack();
                                }
                            }
                        });

                        tgrWebViewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (!isWebViewFinished) {
                                    closeTGRWebBanner();

                                    // remove notification from stack if not from app
                                    if (!fromApp) {
                                        removeNotificationFromStackForTypeNone(mActionDetail, fromNotificationAction);
                                        // show next web view/dialog
                                        showDialogFromNotificationStackIfExist();
                                    }
                                }
                                isWebViewFinished = false;
                            }
                        });

                        tgrWebViewDialog.show();

                        // slide the card in
                        int fromHeight = (size.y - frame.top);
                        int toHeight = hdrHeight;
                        webViewAnimation(rootView, cardView, fromHeight, toHeight);

                        rootView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    // prefixes "http://" when the url has no http/https scheme
    private String validateUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
        } else {
            url = "";
        }
        return url;
    }

    private void webViewAnimation(final LinearLayout rootView, final CardView cardView, float fromHeight, float toHeight) {
        try {
            final ObjectAnimator animation1 = ObjectAnimator.ofFloat(cardView, "translationY", fromHeight, toHeight);
            animation1.setDuration(350);
            animation1.setInterpolator(new LinearInterpolator());

            ObjectAnimator animation2 = ObjectAnimator.ofFloat(rootView, "alpha", 0.0f, 1.0f);
            animation2.setDuration(100);
            animation2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    cardView.setVisibility(View.VISIBLE);
                    animation1.start();
                }
            });
            animation2.start();
        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    public class AndroidBarcodeJSBridge {

        public Context mContext;

        public AndroidBarcodeJSBridge(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void getCurrentSite() {
            getCurrentSiteValues();
        }

        // starts a barcode scan
        @JavascriptInterface
        public void startBarcodeScan() {
            scanBarcode(false, false, null);
        }

        // does nothing
        @JavascriptInterface
        public void stopBarcodeScan() {

        }
    }

    /**
     * Returns whether the active network is a connected Wi-Fi connection.
     */
    private boolean wifiCheck() {
        boolean wifi = false;
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if ((ni != null) && (ni.isConnected()) && (ni.getTypeName().equals("WIFI"))) {
                wifi = true;
            }
        }
        return wifi;
    }
}
