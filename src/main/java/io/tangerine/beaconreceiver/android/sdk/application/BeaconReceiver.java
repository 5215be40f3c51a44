package io.tangerine.beaconreceiver.android.sdk.application;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;

import java.util.Map;

import org.json.JSONObject;

/**
 * Facade control class that you use to create an instance of the beacon receiver.
 *
 * <p>Examples:</p>
 * <p>
 * <div class="fragment">
 * <pre class="fragment">
 *  BeaconReceiver beaconreceiver = BeaconReceiver.getInstance(context, mBeaconReceiverListener);
 *  beaconreceiver.initialize(APPLICATION_ID, DEVELOPER_ID,serviceId,false,false);
 * </pre></div>
 */

@Instrumented
public class BeaconReceiver extends BeaconReceiverController
{
	private static BeaconReceiver instance;

	/**
	 * Only the first call builds the singleton. Later calls restart the existing instance with the
	 * new context and listener instead of replacing it.
	 */
	public static BeaconReceiver getInstance( Context applicationContext, BeaconReceiverListener beaconReceiverListener ){
		if( instance == null ){
			instance = new BeaconReceiver( applicationContext, beaconReceiverListener );
		}
		else {
			instance.start( applicationContext, beaconReceiverListener );
		}
		return instance;
	}

	/**
	 * Reads the IDs and flags that were saved earlier in preferences. Missing IDs default to -1
	 * and missing flags to false, and any exception is only logged.
	 */
	public void initialize(Context applicationContext){
		try{
			SharedPreferences pref = applicationContext.getSharedPreferences( "preference_beacon_receiver", Context.MODE_PRIVATE );
			initialize(pref.getInt( "APPLICATION_ID", -1 ),
					pref.getInt( "DEVELOPER_ID", -1 ),
					pref.getInt( "SERVICE_ID", -1 ),
					pref.getBoolean( "enable_adid", false ),
					pref.getBoolean( "enable_notify",  false ));

		}catch ( Exception e){
			TGRLog.printStackTrace( e );
		}
	}

	/**
	 * Returns null until getInstance(Context, listener) has run once.
	 */
	public static BeaconReceiver getInstance(){
		return instance;
	}

	/**
	 *
	 * @param applicationId application ID.
	 * @param developerId developer ID.
	 * @param serviceId service ID.
	 * @param isEadid adid flag boolean.
	 * @param isNotificationBeaconHistory Notification Beacon History boolean.
	 */
	@Override
	public boolean initialize( int applicationId,
							int developerId,
							int serviceId,
							boolean isEadid,
							boolean isNotificationBeaconHistory){
		return super.initialize( applicationId, developerId, serviceId, isEadid, isNotificationBeaconHistory );
	}

	private BeaconReceiver( Context applicationContext, BeaconReceiverListener beaconReceiverListener ) {
		super( applicationContext, beaconReceiverListener );
	}

	/**
	 * Clears the app user ID. Call this method when your user logs out of the application.
	 *
	 * <div class="fragment">
	 * <pre class="fragment">
	 * 	BeaconReceiver.logout();
	 * </pre></div>
	 *
	 */
	public static void logout(){
		if( instance != null ){
			instance.setAppUserID( "" );
		}
	}

	public void updateContext( Context context ){
		super.setContext( context );
	}

	/**
	 * This method to send developer's custom data.
	 *
	 * Below is a java code example of how to send the application data:
	 * <p>
	 * <div class="fragment">
	 * <pre class="fragment">
	 * 	JSONObject obj = new JSONObject();
	 * 	obj.put( "developData1", "test data 1");
	 * 	beaconreceiver.sendAppData( obj );
	 * </pre>
	 * </div>
	 *
	 * @param appData Application data should be in a valid JSON format
	 */
	public void sendAppData( final JSONObject appData )
	{
		// A null payload is dropped silently, so the conditional on the next line always takes its
		// second branch.
		if( appData == null ){return;}

		super.saveApplicationLog( appData == null ? appData.toString() : JSONObjectInstrumentation.toString( appData ) );
	}

	/**
	 * @param userId userId
	 */
	public void setAppUserId( final String userId ){
		super.setAppUserID( userId );
	}

	/**
	 * Get the app user ID that has been assigned.
	 */
	@Override
	public String getAppUserId(){
		return super.getAppUserId();
	}

	/**
	 * @param isDebugEnable indicate wherther enable Anroid logs showed in Logcat or not
	 */
	@Override
	public void setDebugEnable( boolean isDebugEnable ){
		super.setDebugEnable( isDebugEnable );
	}

	/**
	 * Set the notification icon.
	 * @param iconId icon resource id.
	 * @return the given icon id.
	 */
	public int setIconImage( int iconId ){
		super.setIconInt( iconId );
		return iconId;
	}

	/**
	 * Starts or stops running the service in the foreground with a notification.
	 *
	 * @return true or false
	 */
	@Override
	public boolean setForeGroundService( boolean startForegroundService ){
		return super.setForeGroundService( startForegroundService );
	}
	/**
	 * Returns whether the service runs in the foreground.
	 */
	@Override
	public boolean getForeGroundService(){
		return super.getForeGroundService();
	}
	/**
	 * This method instructs the SDK to start beacon scanning.
	 *
	 * @return the result of starting the beacon scan.
	 */
	@Override
	public boolean startScanning(){
		return super.startScanning();
	}

	/**
	 * Stops beacon scanning.
	 */
	@Override
	public void stopScanning(){
		super.stopScanning();
	}

	/**
	 * Restores the notification and scan settings saved in the preferences and starts scanning.
	 */
	public void resumeScan(Context context){
		// Each stored setting is applied only when present. Text must be non-empty and the icon
		// must be positive; the periods and count fall back to 5000, 1000, 2000 and 3.
		try{
			SharedPreferences pref = context.getSharedPreferences( "preference_beacon_receiver", Context.MODE_PRIVATE );

			String notifyTextStr = pref.getString( "NOTIFY_TEXT_STR", "" );
			if(!TextUtils.isEmpty( notifyTextStr )) {
				setNotifyText( notifyTextStr );
			}

			String notifyTitleStr = pref.getString( "NOTIFY_TITLE_STR", "" );
			if(!TextUtils.isEmpty( notifyTitleStr )) {
				setNotifyTitle( notifyTitleStr );
			}

			int notifyIcon = pref.getInt( "NOTIFY_ICON", -1 );
			if(notifyIcon > 0 ) {
				setNotifyIcon( notifyIcon );
			}
			setScanPeriod( pref.getLong( "SCAN_PERIOD", 5000 ) );
			setBetweenScanPeriod( pref.getLong( "BETWEEN_SCAN_PERIOD", 1000 ) );
			setReceiveBeaconDataPeriod( pref.getLong( "RECEIVED_BEACON_DATA_PERIOD", 2000 ) );
			setNeedCollectBeaconDataCount( pref.getLong( "NEED_COLLECT_DATA_COUNT", 3 ) );

		}catch ( Exception e){
			TGRLog.printStackTrace( e );
		}

		// Sits outside the try, so scanning still starts even if restoring the settings failed
		// part way.
		startScanning();
	}

	/**
	 * Starts a barcode scan.
	 * <p>
	 * @return false when no listener is given, otherwise the result of the scan request
	 * @param bc for barcode on Callback
	 */
	public boolean scanBarcode( final BarcodeReceiverListener bc )
	{
		// With no listener there is nowhere to deliver the result, so no scan is requested.
		if( bc == null ) {
			return false;
		}

		return super.scanBarcode( false, true, bc );
	}

	/**
	 * Sets the count of beacon data to collect.
	 *
	 * @param count beacon data count
	 */
	@Override
	public void setNeedCollectBeaconDataCount(long count) {
		super.setNeedCollectBeaconDataCount( count );
	}

	/**
	 * @param text content text in the reception notification.
	 *
	 */
	@Override
	public void setNotifyText( String text ){
		super.setNotifyText( text );
	}

	/**
	 * @param title content title in the reception notification.
	 *
	 */
	@Override
	public void setNotifyTitle( String title ){
		super.setNotifyTitle( title );
	}
	/**
	 * @param ico content icon in the reception notification.
	 *
	 */
	@Override
	public void setNotifyIcon( int ico ){
		super.setNotifyIcon( ico );
	}

	@Override
	public void showAppWebView(String url, boolean isOpenPushUrlWebView, boolean isOpenPushUrlWebViewFull , JSONObject jsonObject)
	{
		super.showAppWebView( url, isOpenPushUrlWebView, isOpenPushUrlWebViewFull, jsonObject );
	}

	public void setHandsetIdMode(HandsetId.Type type)
	{
		super.setHandsetIdMode(type);
	}

	public Map<String, String> getCurrentSite() {
		return super.getCurrentSiteValuesForApp();
	}

	private void setNotificationChannel(String id, String name) {
	}
}
