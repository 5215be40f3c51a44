package io.tangerine.beaconreceiver.android.sdk.service;

/**
 * A packet of the SDK vendor's own beacons: besides its id it carries the battery, the status,
 * the firmware, the radio settings and sensor data that the battery log reports.
 */
public class TGRPacket {
    /** Transmit power steps. */
    public enum TxPower { LOW, MIDDLE, HIGH }

    /** Advertising intervals. */
    public enum Frequency { SLOW, NORMAL, FAST }

    private long beaconId;
    private BeaconBattery beaconBattery = BeaconBattery.UNKNOWN;
    private int newBattery;
    private String beaconStatus;
    private String sensorData;
    private long firmwareVersion;
    private TxPower txPower = TxPower.MIDDLE;
    private Frequency beaconFrequency = Frequency.NORMAL;
    private long beaconMode;
    private Frequency lineBeaconFrequency = Frequency.NORMAL;
    private String fwVersion;
    private boolean isSecure;

    public long getBeaconId() { return beaconId; }
    public BeaconBattery getBeaconBattery() { return beaconBattery; }
    public int getNewBattery() { return newBattery; }
    public String getBeaconStatus() { return beaconStatus; }
    public String getmSensorData() { return sensorData; }
    public long getmFirmwareVersion() { return firmwareVersion; }
    public TxPower getmTxPower() { return txPower; }
    public Frequency getBeaconFrequency() { return beaconFrequency; }
    public long getBeaconMode() { return beaconMode; }
    public Frequency getLineBeaconFrequency() { return lineBeaconFrequency; }
    public String getFwVersion() { return fwVersion; }
    public boolean getIsSecure() { return isSecure; }
}
