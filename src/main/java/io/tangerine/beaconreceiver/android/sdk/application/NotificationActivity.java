/*
 * A pass-through activity opened from a beacon notification. It always finishes at once. If it is
 * the root of its task, it relaunches the app through its launch intent and records the
 * notification id. Otherwise it brings the existing task to the front and asks BeaconReceiver to
 * show the action for that id. The id comes from the "tgr_notify" extra. Every listener callback
 * it implements is empty; it passes itself as the listener to BeaconReceiver.getInstance.
 */
package io.tangerine.beaconreceiver.android.sdk.application;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import li.yapp.sdk.R;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAction;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconActionDetail;
import io.tangerine.beaconreceiver.android.sdk.service.BeaconAreaEvent;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;

import java.util.HashMap;

public class NotificationActivity extends Activity implements BeaconReceiverListener {
    /**
     * It can be null, which is why it is checked before use in checkNotification.
     */
    public BeaconReceiver instance = BeaconReceiver.getInstance();

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			setContentView(R.layout.notification_activity);
			checkNotification(this);
	}
	
	private void checkNotification(Context context) {
		try {
			Bundle extras=getIntent().getExtras();
            int notId=-1;
        	// A true result means no other activity sits beneath this one in its task, so the app
        	// is not already open there.
        	if (isTaskRoot()) {
                finish();
                launchApplication(context);
                TGRLog.i("isTaskRoot","THIS IS THE FIRST ACTIVITY RELAUNCH THE APPLICATION");
            } else {
                finish();
                if (instance !=null && extras !=null)  {
                    // Bundle.getInt returns 0 when the key is absent. The id is passed on as text,
                    // so 5 becomes "5".
                    notId = extras.getInt("tgr_notify");
                    BeaconReceiverController.moveTaskToFront(context.getApplicationContext());
                    instance.showActionFromNotification(context, notId+"");
                }
                TGRLog.i("isTaskRoot","APPLICATION RUNNING ON THE BACKGROUND");
            }
        } catch (Exception e) {
        	TGRLog.printStackTrace(e);
		}
	}

    public void launchApplication(Context context) {
        try {
            Bundle extras=getIntent().getExtras();
            // This replaces the field with an instance bound to the application context, with this
            // activity as listener. Null extras throw on the next line, which is caught and
            // logged, and the app is then not launched.
            instance = BeaconReceiver.getInstance(context.getApplicationContext(), this);
            int notId = extras.getInt("tgr_notify");
            instance.updateNotificationId(""+notId);

            String pkg = TGRSystemInfo.getBundleId(context);
			Intent LaunchIntent = context.getPackageManager()
					.getLaunchIntentForPackage(pkg);
			startActivity(LaunchIntent);
		} catch (Exception e) {
            TGRLog.printStackTrace(e);
		}
    }

	@Override
	public void receiveNotificationParam(BeaconAreaEvent event,
			BeaconActionDetail actionDetail, BeaconAction action,
			HashMap<String, Object> beaconInfoDic) {

	}

    @Override
    public void onEnterAction(HashMap<String, Object> beaconInfoDic, int action_id) {
    }

    @Override
    public void onExitAction(HashMap<String, Object> beaconInfoDic, int action_id) {
    }

    @Override
    public void tappedNotificationWithParam(BeaconAreaEvent event,
                                            BeaconActionDetail actionDetail, BeaconAction action,
                                            HashMap<String, Object> beaconInfoDic) {
    }

    @Override
    public void getURLSchemeinWebview(BeaconAreaEvent event,
                                      BeaconActionDetail actionDetail, BeaconAction action,
                                      HashMap<String, Object> beaconInfoDic, String urlScheme) {

    }

    @Override
    public void onError(ErrorType errorType, String errorMessage) {

    }
}
