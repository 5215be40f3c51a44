/*
 * Models one iBeacon notification target. setEntry parses the entry id and categories into UUID,
 * major, minor, region mode, event filter, notify interval, do-not-disturb windows and heatmap
 * flag. Scans feed it through updateRssi, which keeps the strongest reading, and detect, which
 * keeps a window of the last seen or not-seen results. updateFenceTransition turns that window
 * into a status and a transition code, computed once per resetTransition call. notifyIfMatchEvent
 * then asks the injected notifier for permission and sends the entry when the transition or RSSI
 * band matches its settings; setEntry must come first, because getId reads entry.
 */
package li.yapp.sdk.model;

import android.content.Context;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import li.yapp.sdk.R;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.di.ApplicationEntryPoint;
import li.yapp.sdk.model.gson.YLCategory;
import li.yapp.sdk.model.gson.fragmented.YLNotifyNotificationJSON;
import li.yapp.sdk.util.YLISO8601Date;

public class YLBeacon {
    private static final String TAG = "YLBeacon";

    /**
     * ENTER (1) and LEAVE (2) are the same numbers notifyIfMatchEvent compares against eventEnter.
     */
    public static final int BEACONFENCE_TRANSITION_NONE = 0;
    public static final int BEACONFENCE_TRANSITION_ENTER = 1;
    public static final int BEACONFENCE_TRANSITION_LEAVE = 2;
    public static final int BEACONFENCE_TRANSITION_DWELL = 3;
    public static final int BEACONFENCE_TRANSITION_OUT = 4;

    /**
     * detect drops the oldest value beyond this size, so isEntering and isLeaveing judge at most
     * the last three readings.
     */
    public static final int DETECT_QUEUE_SIZE = 3;

    public static final int PROXMITY_UNKNOWN = 0;
    public static final int PROXMITY_IMMEDIATE = 1;
    public static final int PROXMITY_NEAR = 2;
    public static final int PROXMITY_Far = 3;

    public String applicationId;
    public String accountId;
    public int number;
    public UUID uuid;
    public boolean hasMajor = false;
    public int major;
    public boolean hasMinor = false;
    public int minor;
    /**
     * Nonzero values 1 to 3 name the getRegionStatus band that triggers a notification.
     */
    public int region = 0; // 0 means beacon-fence
    public int eventEnter = 0; // 0 指定なし 1:入ってきた時のみ 2:抜けていく時のみ
    public int frequency = 0; // 0 は異常値。読み取り時にあったぽく。
    public List<YLISO8601Date> disturbDates = new ArrayList<>();
    public boolean useHeatmap = false; // heatmap使うか
    private YLNotifyNotificationJSON.Entry entry;

    public boolean canDetect = false;
    public long lastNotifiedAt = 0L;

    public YLNotifier notifier;
    public Context context;

    public YLBeacon(Context context) {
        this.context = context;
        ApplicationEntryPoint entryPoint = EntryPointAccessors.fromApplication(context.getApplicationContext(), ApplicationEntryPoint.class);
        notifier = entryPoint.notifier();
    }

    /**
     * Jumps straight to LEAVED/OUT and marks a change without consulting detectQueue.
     */
    public void forceLeave() {
        statusChanged = true;
        status = STATUS_LEAVED;
        lastTransition = BEACONFENCE_TRANSITION_OUT;
    }

    /**
     * Recomputes only after resetTransition, so statusChanged() and notifyIfMatchEvent can both
     * call this without advancing the state twice.
     */
    public int getFenceTransition() {
        if (resetTransition) {
            resetTransition = false;
            updateFenceTransition();
        }
        return lastTransition;
    }

    /**
     * Example: -35 gives 1, -50 gives 2, and -60 gives 3 because the test is strict; MINIMUM_RSSI
     * also lands in 3.
     */
    public int getRegionStatus() {
        if (rssi > -40) {
            // 非常に近い
            return 1;
        } else if (rssi > -60) {
            // 近い
            return 2;
        } else {
            // 遠い
            return 3;
        }
    }


    /**
     * Missing parts stay empty: major 5 with no minor gives uuid + ":5:".
     */
    private String getAnalyticsIdentifier() {
        return uuid.toString() + ":" + (this.hasMajor ? this.major : "") + ":" + (this.hasMinor ? this.minor : "");
    }

    public int _next_notify_interval = -1;
    /**
     * The first value computed is kept, with -1 meaning not yet computed. The resource value is
     * divided by 1000, so 60000 becomes 60, the same unit as the seconds in frequency.
     */
    private int getNextNotifyInterval() {
        if (_next_notify_interval == -1) {
            if (this.frequency > 0) {
                _next_notify_interval = this.frequency;
            } else {
                _next_notify_interval = (context.getResources().getInteger(R.integer.beacon_next_notify_interval) / 1000);
            }
        }

        return _next_notify_interval;
    }

    /**
     * Region-mode beacons stay blocked until setCanDetectRegion(true); otherwise the notifier
     * decides from the id, the interval and the disturb windows.
     */
    public boolean canNotify() {
        if (this.isRegionDetector() && !this.canDetectRegion) {
            return false;
        }
        if (notifier.isNotDisturbedAndSetLastNotify("ibeacon", getId(), getNextNotifyInterval(), this.disturbDates, true)) {
            return true;
        }
        return false;
    }

    // Summaryを送る
    private void notifySummary() {
        notifier.notifyBeaconMessage(entry);
    }

    // ビーコン通知(領域有, あり無関係に)後にセットする
    private void forceSetLastBeaconFenceTime() {
        // Runs after every permitted check in notifyIfMatchEvent, whether or not a summary was
        // sent.
        long curt = System.currentTimeMillis();
        YLDefaultManager.getInstance(context).setLastNotificationTime("ibeacon", getId(), curt);
    }


    // rssi関係
    public int rssi = MINIMUM_RSSI;
    public static final int MINIMUM_RSSI = -128;
    /**
     * Keeps the maximum since the last resetRssi: -70, then -55, then -80 leaves -55.
     */
    public void updateRssi(int tmp) {
        if (rssi < tmp) {
            rssi = tmp;
        }
    }
    public void resetRssi() {
        rssi = MINIMUM_RSSI;
    }

    public void setCanDetectRegion(boolean ok) {
        canDetectRegion = ok;
    }

    public boolean canDetectRegion = false;

    public boolean isRegionDetector() {
        return this.region != 0;
    }


    /**
     * Using the example, ids[2] "10000-10001" gives account 10000 and application 10001, then
     * number 2, the UUID, major 11111 and minor 22222. At least seven colon-separated fields are
     * needed; empty number, major or minor fields leave 0 and the has flags false, and fields 7
     * and 8 are optional.
     */
    public void parseId(String id) {
        // ylapp:beacon:10000-10001:2:D62EC9FB-75B6-5771-BA97-B298848C0DBF:11111:22222
        // ylapp.beacon:

        String ids[] = id.split(":");

        String apps[] = ids[2].split("-");
        this.accountId = apps[0];
        this.applicationId = apps[1];
        this.number = 0;
        if (!ids[3].isEmpty()) {
            this.number = Integer.parseInt(ids[3]);
        }
        this.uuid = UUID.fromString(ids[4]);
        if (!ids[5].isEmpty()) {
            this.hasMajor = true;
            this.major = Integer.parseInt(ids[5]);
        }
        if (!ids[6].isEmpty()) {
            this.hasMinor = true;
            this.minor = Integer.parseInt(ids[6]);
        }
        if (ids.length > 7 && !ids[7].isEmpty()) {
            this.region = Integer.parseInt(ids[7]);
        }
        if (ids.length > 8 && !ids[8].isEmpty()) {
            this.eventEnter = Integer.parseInt(ids[8]);
        }
    }

    // entryのcategoryから通知間隔・おやすみ時間・heatmap設定を読み取る
    private void parseCategory() {
        if (this.entry == null) { return; }
        // Cleared before the early returns, so an entry with no categories or an empty id ends
        // with no disturb windows.
        this.disturbDates.clear();
        if (this.entry.category.size() <= 0) { return; }
        if (this.entry.id.isEmpty()) { return; }

        for (YLCategory cat: this.entry.category) {
            if (cat._term.isEmpty() || cat._scheme.isEmpty()) { continue; }
            String term = cat._term;
            String scheme = cat._scheme;

            if (term.isEmpty()) { continue; }

            // Only relative durations set frequency, in seconds.
            if (scheme.endsWith("/ns/notification?frequency")) {
                YLISO8601Date sec = YLISO8601Date.parse(term);
                if (sec.isRelative()) {
                    this.frequency = sec.getRelativeSeconds();
                }
            } else if (scheme.endsWith("/ns/notification?do-not-disturb")) {
                // A do-not-disturb term must have exactly one "/" splitting it into two parts; any
                // other term is skipped.
                if (term.split("/").length != 2) { continue; }
                this.disturbDates.add(YLISO8601Date.parse(term));
            } else if (scheme.endsWith("/ns/ibeacon?heatmap")) {
                // A term of 1 turns the heatmap on and any other integer turns it off; a
                // non-numeric term throws NumberFormatException.
                int hint = Integer.parseInt(term);
                this.useHeatmap = (hint == 1);
            }
        }


    }


    //
    /// ここから状態遷移の管理
    //

    public static final int STATUS_NONE = 0; // 無加工
    public static final int STATUS_CREATED = 1;
    public static final int STATUS_ENTERED = 3;
    public static final int STATUS_LEAVED = 4;
    public int status = STATUS_CREATED;

    public void setEntry(YLNotifyNotificationJSON.Entry entry) {
        this.entry = entry;
        parseId(entry.id);
        parseCategory();
    }

    // rssiを受け取ったときの処理
    //
    private boolean finding = true;
    public LinkedList<Boolean> detectQueue = new LinkedList<>();
    /**
     * Adds the newest reading at the tail and removes the oldest from the head, so [t, t, f] plus
     * t becomes [t, f, t].
     */
    public void detect(boolean ok) {
        String me = getId();
        detectQueue.add(ok);
        if (detectQueue.size() > DETECT_QUEUE_SIZE) {
            detectQueue.remove();
        }
        finding = false;
    }

    // 必要な場合は初期化
    public void init() {
        // Stays true until the next detect call; clearing statusChanged lets the next transition
        // be reported afresh.
        finding = true; // 再発見させる
        statusChanged = false;
    }

    public boolean isFinding() {
        return finding;
    }

    private boolean statusChanged = false;

    // 遷移を最新にしてから変化の有無を返す
    public boolean statusChanged() {
        getFenceTransition();
        return statusChanged;
    }

    private boolean resetTransition = true;
    public int lastTransition = BEACONFENCE_TRANSITION_NONE;
    public void resetTransition() {
        resetTransition = true;
    }
    /**
     * Trace: from CREATED, [t, t, t] gives ENTER; recomputing with the same queue gives DWELL,
     * which is also a change. Then [f, f, f] gives LEAVE. statusChanged is set here but only
     * cleared by init.
     */
    public void updateFenceTransition() {
        int newTran = BEACONFENCE_TRANSITION_NONE;

        // enter
        if (isEntering() && status != STATUS_ENTERED) {
            statusChanged = true;
            status = STATUS_ENTERED;
            newTran = BEACONFENCE_TRANSITION_ENTER;
        } else if (isLeaveing() && status != STATUS_LEAVED) {
            // A leave without a prior enter (status not ENTERED) becomes OUT without setting
            // statusChanged, so a beacon never seen inside cannot fire a LEAVE notification.
            if (status == STATUS_ENTERED) {
                // 1度enterして居てleavedに移った場合だけ遷移とする
                statusChanged = true;
                newTran = BEACONFENCE_TRANSITION_LEAVE;
                // 4 is STATUS_LEAVED.
                status = 4;
            } else {
                newTran = BEACONFENCE_TRANSITION_OUT;
                status = 4;
            }
        } else {
            // leave以外

            if (status == STATUS_ENTERED) {
                // enter状態のまま居る
                if (lastTransition != BEACONFENCE_TRANSITION_DWELL) {
                    statusChanged = true;
                }
                // Only the first DWELL after ENTER counts as a change; later ones repeat silently.
                newTran = BEACONFENCE_TRANSITION_DWELL;
            } else if (lastTransition == BEACONFENCE_TRANSITION_NONE || lastTransition == BEACONFENCE_TRANSITION_OUT) {
                // 前回からNONE or OUT

                // 状態は変わってないので変更しない
                newTran = BEACONFENCE_TRANSITION_OUT;
            } else {
                // 前回のENTER/LEAVE/DWELLからOUTへ移る

                statusChanged = true;
                newTran = BEACONFENCE_TRANSITION_OUT;
            }
        }


        lastTransition = newTran;
    }


    /**
     * In fence mode only a changed ENTER or LEAVE that equals eventEnter sends, and useHeatmap
     * suppresses it; DWELL and OUT never send. Region mode ignores useHeatmap.
     */
    public void notifyIfMatchEvent() {
        String id = getId();
        // 今のステータス取得
        // 前のステータスと比べる
        // 更新する

        if(!canNotify()) { return; }
        if (this.entry == null) { return; }

        if (region == 0) {
            // イベントが指定されている場合にはそのイベントと合致するかどうかを通知する
            int now = getFenceTransition(); // 同時に最新の状態にアップデート

            if (!statusChanged()) { return; } // ステータスが変わっていない

            // 変化を通知するのはENTERとLEAVEだけ
            if (eventEnter == YLBeacon.BEACONFENCE_TRANSITION_ENTER && now == YLBeacon.BEACONFENCE_TRANSITION_ENTER) {
                if (!useHeatmap) {
                    notifySummary();
                }
            } else if(eventEnter == YLBeacon.BEACONFENCE_TRANSITION_LEAVE && now == YLBeacon.BEACONFENCE_TRANSITION_LEAVE) {
                if (!useHeatmap) {
                    notifySummary();
                }
            }
        } else {
            // Example: region 2 with rssi -50 gives band 2, so the summary is sent.
            int now = getRegionStatus();
            if (this.region == 1 && now == 1) {
                // 非常に近い
                notifySummary();
            } else if(this.region == 2 && now == 2) {
                // 近い
                notifySummary();
            } else if (this.region == 3 && now == 3) {
                // 遠い
                notifySummary();
            }
        }
        forceSetLastBeaconFenceTime();
    }



    /**
     * Throws NullPointerException until setEntry has set entry.
     */
    public String getId() {
        return entry.id;
    }

    // true: 入る可能性がある
    public boolean isEntering() {
        // Needs every queued reading to be true; an empty queue also counts, so a fresh beacon
        // with no readings reaches ENTER first.
        if (this.status == STATUS_ENTERED) { return false; }
        for (int i = 0; i < this.detectQueue.size(); i++) {
            if (!detectQueue.get(i)) { return false; } // falseはもう出ているってこと
        }
        return true;
    }

    // true: 出る可能性がある
    public boolean isLeaveing() {
        // Needs every queued reading to be false; an empty queue counts too, but
        // updateFenceTransition tests isEntering first.
        if (this.status == STATUS_LEAVED) { return false; }
        for (int i = 0; i < this.detectQueue.size(); i++) {
            if (detectQueue.get(i)) { return false; }
        }
        return true;
    }


}
