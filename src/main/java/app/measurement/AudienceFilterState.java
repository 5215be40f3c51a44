/*
 * Accumulates per-filter outcomes for one appId. applyResult finds a filter's index from its
 * filterData according to its version. It then records boolean results in two BitSets, keeps a
 * latest event time per index and a list of property times per index, all in seconds. Whether
 * property times are de-duplicated depends on the filterTimestampDedupe flag, read through the
 * owner's MeasurementService.
 */
package app.measurement;

import analytics.TaggedHolder;

import com.google.android.gms.internal.measurement.n3_2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

public final class AudienceFilterState {
    /**
     * Not final and only set by the second constructor; the first leaves it null.
     */
    public com.google.android.gms.internal.measurement.l1_2 filterData;
    public final collect.CompactMap eventTimestamps;
    public final AudienceEvaluator owner;
    public final String appId;
    public final BitSet eventBits;
    public final BitSet propertyBits;
    public final boolean initialized;
    /**
     * Maps a filter index to a list of times in seconds, unlike eventTimestamps, which holds one
     * Long per index.
     */
    public final collect.CompactMap propertyTimestamps;

    public AudienceFilterState(AudienceEvaluator owner, String appId) {
        this.owner = owner;
        this.appId = appId;
        this.initialized = true;
        this.eventBits = new BitSet();
        this.propertyBits = new BitSet();
        this.eventTimestamps = new collect.CompactMap(0);
        this.propertyTimestamps = new collect.CompactMap(0);
    }

    public final void applyResult(AudienceFilter audienceFilter) {
        int index;
        // Version 0 means filterData must be an s0_2 and any other version a y0_2; a mismatched
        // type throws ClassCastException.
        int version = audienceFilter.version;
        switch (version) {
            case 0:
                index = ((com.google.android.gms.internal.measurement.s0_2) audienceFilter.filterData).u();
                break;
            default:
                index = ((com.google.android.gms.internal.measurement.y0_2) audienceFilter.filterData).q();
                break;
        }
        Boolean numericResult = audienceFilter.numericResult;
        if (numericResult != null) {
            // numericResult goes to propertyBits and stringResult to eventBits at the same index;
            // a null result leaves that bit unchanged.
            this.propertyBits.set(index, numericResult.booleanValue());
        }
        Boolean negatedResult = audienceFilter.stringResult;
        if (negatedResult != null) {
            this.eventBits.set(index, negatedResult.booleanValue());
        }
        if (audienceFilter.negatedResult != null) {
            Long previous = (Long) this.eventTimestamps.get(Integer.valueOf(index));
            // Milliseconds become whole seconds by truncating division, and only a later time
            // replaces the stored one. Example: 5999 ms gives 5; a stored 7 stays 7, while a
            // stored 3 becomes 5.
            long seconds = audienceFilter.negatedResult / 1000;
            if (previous == null || seconds > previous.longValue()) {
                this.eventTimestamps.put(Integer.valueOf(index), Long.valueOf(seconds));
            }
        }
        if (audienceFilter.decimalResult != null) {
            collect.CompactMap timestamps = this.propertyTimestamps;
            List list = (List) timestamps.get(Integer.valueOf(index));
            if (list == null) {
                list = new ArrayList();
                timestamps.put(Integer.valueOf(index), list);
            }
            // For any version but 0 the list is cleared first, so it ends holding only the newest
            // time.
            switch (version) {
                case 0:
                    break;
                default:
                    list.clear();
                    break;
            }
            n3_2.a();
            TaggedHolder holder = this.owner;
            MeasurementConfig config = ((MeasurementService) holder.value).config;
            ConfigFlag flag = ConfigFlags.filterTimestampDedupe;
            String str = this.appId;
            if (config.isEnabled(str, flag)) {
                switch (version) {
                    case 0:
                        if (((com.google.android.gms.internal.measurement.s0_2) audienceFilter.filterData).C()) {
                            list.clear();
                        }
                        break;
                    default:
                        break;
                }
            }
            n3_2.a();
            // With the flag off, the time is appended unconditionally, so the same second can
            // repeat. With it on, the time is appended only if absent: a list [5] given 5999 ms
            // stays [5].
            if (!((MeasurementService) holder.value).config.isEnabled(str, flag)) {
                list.add(Long.valueOf(audienceFilter.decimalResult.longValue() / 1000));
                return;
            }
            long decimalSeconds = audienceFilter.decimalResult.longValue() / 1000;
            if (list.contains(Long.valueOf(decimalSeconds))) {
                return;
            }
            list.add(Long.valueOf(decimalSeconds));
        }
    }

    /**
     * eventBits, propertyBits and eventTimestamps stay the caller's own objects. Each single value
     * in latestTimestamps is wrapped in a new one-element list, so applyResult can append to it.
     */
    public AudienceFilterState(AudienceEvaluator owner, String appId, com.google.android.gms.internal.measurement.l1_2 filterData, BitSet eventBits, BitSet propertyBits, collect.CompactMap eventTimestamps, collect.CompactMap latestTimestamps) {
        this.owner = owner;
        this.appId = appId;
        this.eventBits = eventBits;
        this.propertyBits = propertyBits;
        this.eventTimestamps = eventTimestamps;
        this.propertyTimestamps = new collect.CompactMap(0);
        for (Integer num : (Iterable<Integer>) (collect.KeyCollection) latestTimestamps.keySet()) {
            ArrayList list = new ArrayList();
            list.add((Long) latestTimestamps.get(num));
            this.propertyTimestamps.put(num, list);
        }
        this.initialized = false;
        this.filterData = filterData;
    }
}
