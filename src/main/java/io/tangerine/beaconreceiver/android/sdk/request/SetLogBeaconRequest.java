package io.tangerine.beaconreceiver.android.sdk.request;


import android.os.Build;
import android.text.TextUtils;

import io.tangerine.beaconreceiver.android.sdk.application.TGRSystemInfo;

import java.util.Arrays;

public class SetLogBeaconRequest {
    protected String accessToken;
    protected boolean isFlx = false;
    protected long lineBeaconFrequency;
    protected long actionFrequencyID;
    protected String campaignId;
    protected String journeyRuleId;
    protected String triggerDistance;
    protected String adID;
    protected String adIDs;
    protected String beaconStatus;
    protected String locStat;
    protected String wifiStat;
    protected String btStat;
    protected String appState;
    protected String osVersion;
    protected String batteryLevel;
    protected String batteryStatus;
    protected String tsActionExec;
    protected String screenSize;
    protected String tsDevice;
    protected String latDevice;
    protected String longDevice;
    protected long actionExecutionCounter;
    protected String appUserID;
    protected String appVer;
    protected int developerID;
    protected int appID ;
    protected long siteID;
    protected long beaconID;
    protected  String  handsetID;
    protected String uuid  ;
    protected  String  major  ;
    protected  String  minor ;
    protected  String  rssi ;
    protected  String  tangerineSDK ;
    protected  String  wifiCurrentSSID ;
    protected  String  bundleID ;
    protected  String  phoneType ;
    protected  String  ip ;
    protected String hwVersion;
    protected  String  osType ;
    protected  long floorID ;
    protected  long txPower;
    protected  long frequency ;
    protected  String  phonePlatform ;
    protected  String  logType;
    protected  long  actionID;
    protected  String  sensorData;
    protected  String  actionExectionTimestamp;
    protected  int serviceID;
    protected long beaconMode;
    protected  long firmwareVersion;
    protected  long isSecure;

    /**
     * Instantiates a new log beacon request with the device defaults.
     */
    public SetLogBeaconRequest() {

        this.osType = "android";
        this.osVersion = String.valueOf("" + Build.VERSION.SDK_INT);
        this.phoneType = Build.MODEL;
        this.tangerineSDK = TGRSystemInfo.getTangerineSDKVer();
    }

    // Joins the values into one comma separated line.
    private  String combineLog(String... list){
        String combinedStr = "";

        for ( Integer count = 0; count.intValue() < list.length; ++count) {
            combinedStr = new StringBuilder(combinedStr).append(list[count]).toString();

            if (count != list.length - 1) {
                combinedStr = combinedStr + ",";
            }
        }
        return combinedStr;
    }
    private String removeCommaCharacter(String data) {
        if ( TextUtils.isEmpty(data) )
            return data;
        if (data.contains(","))
            data = data.replaceAll(",", " ");
        return data;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Gets action id.
     *
     * @return the action id
     */
    public long getActionID() {
        return actionID;
    }

    /**
     * Gets ad id.
     *
     * @return the ad id
     */
    public String getAdID() {
        return adID;
    }

    /**
     * Gets app id.
     *
     * @return the app id
     */
    public int getAppID() {
        return appID;
    }

    /**
     * Gets app state.
     *
     * @return the app state
     */
    public String getAppState() {
        return appState;
    }

    /**
     * Gets app user id.
     *
     * @return the app user id
     */
    public String getAppUserId() {
        return appUserID;
    }

    /**
     * Gets application version.
     *
     * @return the application version
     */
    public String getAppVer() {
        return appVer;
    }


    /**
     * Gets battery level.
     *
     * @return the battery level
     */
    public String getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * Gets battery charging.
     *
     * @return the battery charging
     */
    public String getBatteryStatus() {
        return batteryStatus;
    }

    /**
     * Gets beacon id.
     *
     * @return the beacon id
     */
    public long getBeaconID(){
        return beaconID;
    }

    public long getBeaconMode() {
        return beaconMode;
    }

    /**
     * Gets beacon status.
     *
     * @return the beacon status
     */
    public String getBeaconStatus() {
        return beaconStatus;
    }

    /**
     * Get bt string.
     *
     * @return the string
     */
    public String getBt() {
        return btStat;
    }

    /**
     * Get bulk str string.
     *
     * @return the string
     */
    public String getBulkStr() {
        String log ;
       if ( logType.equals("IOT_SENSOR") ){
          log = combineLog(
                  logType,
                  String.valueOf(developerID),  // devId
                  String.valueOf(appID),  //appID
                  appVer,  //appVersion
                  appUserID,  //appUserId
                  String.valueOf(floorID),  //floorId
                  String.valueOf(serviceID),  //serviceId
                  String.valueOf(siteID),  //siteId
                  String.valueOf(isFlx),  //flx
                  removeCommaCharacter(handsetID),  //userHandsetId
                  "",  //triggerDistance
                  "",  //uuid
                  "",  //major
                  "",  //minor
                  String.valueOf(beaconID),  //beaconId
                  String.valueOf(0),  //action
                  rssi,  //rssi
                  tsDevice,  //deviceTimeStamp
                  latDevice,  //deviceLatitude
                  longDevice,  //deviceLongitude
                  "Android",  //osType
                  removeCommaCharacter(osVersion),  //osVersion
                  removeCommaCharacter(TGRSystemInfo.getTangerineSDKVer()), //Tangerine SDK version
                  removeCommaCharacter(phoneType),  //phone Model
                  removeCommaCharacter(phoneType),  //phone Type
                  removeCommaCharacter(adID),  //adId
                  removeCommaCharacter(ip),  //ip
                  removeCommaCharacter(bundleID),  //bundleId
                  removeCommaCharacter(screenSize),  //screenSize
                  "",  //battery Charging
                  btStat,  // bt
                  wifiStat,  // wifi
                  removeCommaCharacter(wifiCurrentSSID),  //macWifi
                  locStat,
                  String.valueOf(txPower),
                  String.valueOf(frequency),
                  batteryLevel,
                  beaconStatus ,
                  "",
                  this.appState,
                  this.sensorData,
                  String.valueOf(this.beaconMode),
                  String.valueOf(this.firmwareVersion),  // firmware version
                  String.valueOf(this.isSecure),// isSecure
                  String.valueOf(this.hwVersion),
                  String.valueOf(this.lineBeaconFrequency) // Line beacon frequency


          );}
      else if ( Arrays.asList("BEACON", "ACTION", "NOTIFICATION", "CLICK").contains(logType) ) {
           log = combineLog(
                   logType,
                   String.valueOf(developerID),  // devId
                   String.valueOf(appID),  //appID
                   appVer,  //appVersion
                   appUserID,  //appUserId
                   String.valueOf(floorID),  //floorId
                   String.valueOf(serviceID),  //serviceId
                   String.valueOf(siteID),  //siteId
                   String.valueOf(isFlx),  //flx
                   removeCommaCharacter(handsetID),  //userHandsetId
                   triggerDistance,  //triggerDistance
                   uuid,  //uuid
                   major,  //major
                   minor,  //minor
                   String.valueOf(beaconID),  //beaconId
                   String.valueOf(actionID),  //action

                   rssi,  //rssi
                   tsDevice,  //deviceTimeStamp
                   latDevice,  //deviceLatitude
                   longDevice,  //deviceLongitude
                   "Android",  //osType
                   removeCommaCharacter(osVersion),  //osVersion
                   removeCommaCharacter(TGRSystemInfo.getTangerineSDKVer()), //Tangerine SDK version
                   removeCommaCharacter(phoneType),  //phone Model
                   removeCommaCharacter(phoneType),  //phone Type
                   removeCommaCharacter(adID),  //adId
                   removeCommaCharacter(ip),  //ip
                   removeCommaCharacter(bundleID),  //bundleId
                   removeCommaCharacter(screenSize),  //screenSize
                   "",  //battery Charging
                   btStat,  // bt
                   wifiStat,  // wifi
                   removeCommaCharacter(wifiCurrentSSID),  //macWifi
                   locStat,
                   "",
                   "",
                   "",
                   "",
                   tsActionExec ,
                   appState,
                   "",
                   "",
                   "",
                   "",
                   "",
                   "");
       }else {

           log = combineLog(
                   logType,
                   String.valueOf( developerID), // devId
                   String.valueOf(appID), //appID
                   appVer, //appVersion
                   appUserID, //appUserId
                   String.valueOf(floorID), //floorId
                   String.valueOf(serviceID), //serviceId
                   String.valueOf(siteID),  //siteId
                   String.valueOf(isFlx), //flx
                   removeCommaCharacter(handsetID), //userHandsetId
                   "", //triggerDistance
                   "",  //uuid
                   "",  //major
                   "",  //minor
                   String.valueOf(beaconID),  //beaconId
                   String.valueOf(actionID),  //action
                   rssi,  //rssi
                   tsDevice,  //deviceTimeStamp
                   latDevice,  //deviceLatitude
                   longDevice,  //deviceLongitude
                   "Android", //osType
                   removeCommaCharacter (osVersion),  //osVersion
                   removeCommaCharacter (TGRSystemInfo.getTangerineSDKVer()), //Tangerine SDK version
                   removeCommaCharacter(phoneType),  //phone Model
                   removeCommaCharacter(phoneType),  //phone Type
                   removeCommaCharacter(adID), //adId
                   removeCommaCharacter(ip),  //ip
                   removeCommaCharacter(bundleID),  //bundleId
                   removeCommaCharacter(screenSize),  //screenSize
                   "",  //battery Charging
                   btStat, // bt
                   wifiStat, // wifi
                   removeCommaCharacter(wifiCurrentSSID),  //macWifi
                   locStat,  //locStat
                   "", // Beacon Status
                   "", // App State
                   "", // battery level
                   "", // battery charging
                   tsActionExec, // action timestamp
                   appState,
                   "",
                   "",
                   "",
                   "",
                  "",
                  ""

           );
       }

        return log;
    }

    /**
     * Gets bundle id.
     *
     * @return the bundle id
     */
    public String getBundleID() {
        return bundleID;
    }

    /**
     * Gets developer id.
     *
     * @return the developer id
     */
    public int getDeveloperID() {
        return developerID;
    }

    public long getFirmwareVersion() {
        return firmwareVersion;
    }

    public long getFloorID(){
        return this.floorID;
    }

    /**
     * Gets frequency.
     *
     * @return the frequency
     */
    public long getFrequency(){
        return frequency;
    }
    public String getFrequencyStr(){

        return String.valueOf(frequency);
    }

    /**
     * Get fw version string.
     *
     * @return the string
     */
    public String getFwVersion() {
        return hwVersion;
    }

    /**
     * Get gps string.
     *
     * @return the string
     */
    public String getGPS() {
        return locStat;
    }

    /**
     * Gets handset id.
     *
     * @return the handset id
     */
    public String getHandsetID() {
        return handsetID;
    }

    /**
     * Gets ip.
     *
     * @return the ip
     */
    public String getIp() {
        return ip;
    }

    public long getIsSecure() {
        return isSecure;
    }

    /**
     * Gets lat device.
     *
     * @return the lat device
     */
    public String getLatDevice() {
        return latDevice;
    }

    public long getLineBeaconFrequency() {
        return lineBeaconFrequency;
    }

    public String getLocStat() {
        return locStat;
    }

    /**
     * Gets log type.
     *
     * @return the log type
     */
    public String getLogType() {
        return logType;
    }

    /**
     * Gets long device.
     *
     * @return the long device
     */
    public String getLongDevice() {
        return longDevice;
    }

    /**
     * Gets major.
     *
     * @return the major
     */
    public String getMajor() {
        return major;
    }

    /**
     * Gets minor.
     *
     * @return the minor
     */
    public String getMinor() {
        return minor;
    }

    public String getOSVersion() {
        return osVersion;
    }

    /**
     * Gets os version.
     *
     * @return the os version
     */
    public String getOsVersion() {
        return osVersion;
    }

    /**
     * Gets phone type.
     *
     * @return the phone type
     */
    public String getPhoneType() {
        return phoneType;
    }

    /**
     * Gets rssi.
     *
     * @return the rssi
     */
    public String getRssi() {
        return rssi;
    }

    /**
     * Get ssid string.
     *
     * @return the string
     */
    public String getSSID() {
        return wifiCurrentSSID;
    }

    /**
     * Gets screen size.
     *
     * @return the screen size
     */
    public String getScreenSize() {
        return screenSize;
    }

    public String getSensorData() { return sensorData;  }

    /**
     * Gets site id.
     *
     * @return the site id
     */
    public long getSiteId() {
        return siteID;
    }

    public String getTriggerDistance() {
        return triggerDistance;
    }

    /**
     * Gets timestamp action exec.
     *
     * @return the timestamp action exec
     */
    public String getTsActionExec() {
        return tsActionExec;
    }

    /**
     * Gets timestamp device.
     *
     * @return the timestamp device
     */
    public String getTsDevice() {
        return tsDevice;
    }

    /**
     * Gets tx power.
     *
     * @return the tx power
     */
    public long getTxPower(){
        return txPower;
    }
    public String getTxPowerStr(){
       return String.valueOf(txPower);
    }

    /**
     * Gets uuid.
     *
     * @return the uuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Get wifi string.
     *
     * @return the string
     */
    public String getWifi() {
        return wifiStat;
    }

    /**
     * Sets access token.
     *
     * @param accessToken the access token
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public void setActionExectionTimestamp(String actionExectionTimestamp) {
        this.actionExectionTimestamp = actionExectionTimestamp;
    }

    public void setActionExecutionCounter(long actionExecutionCounter) {
        this.actionExecutionCounter = actionExecutionCounter;
    }

    public void setActionFrequencyID( long actionFreqID){this.actionFrequencyID =actionFreqID;}

    /**
     * Sets action id.
     *
     * @param actionID the action id
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setActionID(long actionID) {
        this.actionID = actionID;
        return this;
    }

    /**
     * Sets ad id.
     *
     * @param adID the ad id
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setAdID(String adID) {
        this.adID = adID;
        return this;
    }

    /**
     * Sets app id.
     *
     * @param appID the app id
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setAppID(int appID) {
        this.appID = appID;
        return this;
    }

    /**
     * Sets app state.
     *
     * @param appState the app state
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setAppState(String appState) {
        this.appState = appState;
        return this;
    }

    /**
     * Sets app user id.
     *
     * @param appUserID the app user id
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setAppUserID(String appUserID) {
        this.appUserID = appUserID;
        return this;
    }

    /**
     * Sets application version.
     *
     * @param appVer the app ver
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setApplicationVersion(String appVer) {
        this.appVer = appVer;
        return this;
    }

    /**
     * Sets battery level.
     *
     * @param batteryLevel the battery level
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
        return this;
    }

    /**
     * Sets battery charging.
     *
     * @param batteryStatus the battery charging
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setBatteryStatus(String batteryStatus) {
        this.batteryStatus = batteryStatus;
        return this;
    }

    /**
     * Sets beacon id.
     *
     * @param beaconID the beacon id
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setBeaconID(long beaconID) {
        this.beaconID = beaconID;
        return this;
    }

    public SetLogBeaconRequest setBeaconMode(long beaconMode) {
        this.beaconMode = beaconMode;
        return this;
    }

    /**
     * Sets beacon status.
     *
     * @param beaconStatus the beacon status
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setBeaconStatus(String beaconStatus) {
        this.beaconStatus = beaconStatus;
        return this;
    }

    /**
     * Set bt set log beacon request.
     *
     * @param bt the bt
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setBt(String bt) {
        this.btStat = bt;
        return this;
    }

    /**
     * Sets bundle id.
     *
     * @param bundleID the bundle id
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setBundleID(String bundleID) {
        this.bundleID = bundleID;
        return this;
    }

    public SetLogBeaconRequest setCampaignId(String campaignId) {
        this.campaignId = campaignId;
        return this;
    }

    /**
     * Sets developer id.
     *
     * @param developerID the developer id
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setDeveloperID(int developerID) {
        this.developerID = developerID;
        return this;
    }

    public SetLogBeaconRequest setFirmwareVersion(long firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
        return this;
    }

    /**
     * Set floor id
     * @param floorID the floor id
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setFloorID(long floorID) {
        this.floorID = floorID;
        return this;
    }

    /**
     * Sets flx.
     *
     * @param flx the flx
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setFlx(boolean flx) {
        this.isFlx = flx;
        return this;
    }
    /**
     * Sets frequency.
     *
     * @param frequency the frequency
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setFrequncy(long frequency) {
        this.frequency = frequency;
        return this;
    }

    /**
     * Set fw version set log beacon request.
     *
     * @param fwVersion the fw version
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setFwVersion(String fwVersion) {
        this.hwVersion = fwVersion;
        return this;
    }

    /**
     * Set gps set log beacon request.
     *
     * @param gps the gps
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setGPS(String gps) {
        this.locStat = gps;
        return this;
    }

    /**
     * Sets handset id.
     *
     * @param handsetID the handset id
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setHandsetID(String handsetID) {
        this.handsetID = handsetID;
        return this;
    }

    /**
     * Sets ipAddress.
     *
     * @param ipAddress the ip
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setIp(String ipAddress) {
        this.ip = ipAddress;
        return this;
    }

    public SetLogBeaconRequest setIsSecure(long isSecure) {
        this.isSecure = isSecure;
        return this;
    }

    public SetLogBeaconRequest setJourneyRuleId(String journeyRuleId) {
        this.journeyRuleId = journeyRuleId;
        return this;
    }

    /**
     * Sets lat device.
     *
     * @param latDevice the lat device
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setLatDevice(String latDevice) {
        this.latDevice = latDevice;
        return this;
    }

    public SetLogBeaconRequest setLineBeaconFrequency(long lineBeaconFrequency) {
        this.lineBeaconFrequency = lineBeaconFrequency;
        return this;
    }

    public SetLogBeaconRequest setLocStat(String locStat) {
        this.locStat = locStat;
        return this;
    }

    /**
     * Sets log type.
     *
     * @param logType the log type
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setLogType(String logType) {
        this.logType = logType;
        return this;
    }

    /**
     * Sets long device.
     *
     * @param longDevice the long device
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setLongDevice(String longDevice) {
        this.longDevice = longDevice;
        return this;
    }

    /**
     * Sets major.
     *
     * @param major the major
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setMajor(String major) {
        this.major = major;
        return this;
    }

    /**
     * Sets minor.
     *
     * @param minor the minor
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setMinor(String minor) {
        this.minor = minor;
        return this;
    }

    /**
     * Sets os type.
     *
     * @param osType the os type
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setOsType(String osType) {
        this.osType = osType;
        return this;
    }

    /**
     * Sets os version.
     *
     * @param osVersion the os version
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    /**
     * Set phone platform set log beacon request.
     *
     * @param phonePlatform the phone platform
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setPhonePlatform(String phonePlatform) {
        this.phonePlatform = phonePlatform;
        return this;
    }

    /**
     * Sets phone type.
     *
     * @param phoneType the phone type
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setPhoneType(String phoneType) {
        this.phoneType = phoneType;
        return this;
    }

    /**
     * Sets rssi.
     *
     * @param rssi the rssi
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setRssi(String rssi) {
        this.rssi = rssi;
        return this;
    }

    /**
     * Set ssid set log beacon request.
     *
     * @param ssid the ssid
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setSSID(String ssid) {
        this.wifiCurrentSSID = ssid;
        return this;
    }

    /**
     * Sets screen size.
     *
     * @param screenSize the screen size
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setScreenSize(String screenSize) {
        this.screenSize = screenSize;
        return this;
    }

    public SetLogBeaconRequest setSensorData(String sensorData){
        this.sensorData = sensorData;
        return this;
    }

    public SetLogBeaconRequest setServiceID(int serviceID) {
        this.serviceID = serviceID;
        return this;
    }

    /**
     * Sets site id.
     *
     * @param siteID the site id
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setSiteId(long siteID) {
        this.siteID = siteID;
        return this;
    }

    /**
     * Set tng version set log beacon request.
     *
     * @param tngVersion the tng version
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setTangerineSDK(String tngVersion) {
        this.tangerineSDK = tngVersion;
        return this;
    }

    public SetLogBeaconRequest setTriggerDistance(String distance) {
        this.triggerDistance = distance;
        return this;
    }

    /**
     * Sets timestamp action exec.
     *
     * @param tsActionExec the timestamp action exec
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setTsActionExec(String tsActionExec) {
        this.tsActionExec = tsActionExec;
        return this;
    }

    /**
     * Sets timestamp device.
     *
     * @param tsDevice the timestamp device
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setTsDevice(String tsDevice) {
        this.tsDevice = tsDevice;
        return this;
    }

    /**
     * Sets tx power.
     *
     * @param txPower the tx power
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setTxPower(long txPower){
        this.txPower = txPower;
        return this;
    }

    /**
     * Sets uuid.
     *
     * @param uuid the uuid
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    /**
     * Set wifi set log beacon request.
     *
     * @param wifi the wifi
     *
     * @return the set log beacon request
     */
    public SetLogBeaconRequest setWifi(String wifi) {
        this.wifiStat = wifi;
        return this;
    }

}
