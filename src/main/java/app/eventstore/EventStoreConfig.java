/*
 * Immutable settings for the event store: storage cap, load batch size, critical-section timeout,
 * clean-up age and per-row blob cap. Equality, hashing and toString cover all five fields, and
 * DEFAULT supplies a ready-made instance.
 */
package app.eventstore;

import app.core.Replacer;

public final class EventStoreConfig {
    public static final long AUTO_MAX_STORAGE_IN_BYTES = 10485760;
    public static final int AUTO_BLOB_SIZE_PER_ROW = 81920;
    /**
     * Defaults are 10,485,760 bytes (10 MiB) of storage, batches of 200, a 10,000 ms timeout, a
     * clean-up age of 604,800,000 (seven days if read as milliseconds), and 81,920 bytes (80 KiB)
     * per row.
     */
    public static final EventStoreConfig DEFAULT = new EventStoreConfig(AUTO_MAX_STORAGE_IN_BYTES, 200, 10000, 604800000L, AUTO_BLOB_SIZE_PER_ROW);

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long eventCleanUpAge, int maxBlobByteSizePerRow) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EventStoreConfig)) {
            return false;
        }
        EventStoreConfig eventStoreConfig = (EventStoreConfig) obj;
        // Configs are equal only when all five fields match; null or any other type is unequal.
        if (this.maxStorageSizeInBytes != eventStoreConfig.maxStorageSizeInBytes || this.loadBatchSize != eventStoreConfig.loadBatchSize || this.criticalSectionEnterTimeoutMs != eventStoreConfig.criticalSectionEnterTimeoutMs || this.eventCleanUpAge != eventStoreConfig.eventCleanUpAge || this.maxBlobByteSizePerRow != eventStoreConfig.maxBlobByteSizePerRow) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        long j = this.maxStorageSizeInBytes;
        // The hash starts from the first field folded to int, XORed with 1000003 and multiplied by
        // 1000003; each later field is then XORed in and multiplied by 1000003. Long fields are
        // folded by XORing their high and low 32 bits, so equal configs always hash alike.
        int i = (((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.loadBatchSize) * 1000003) ^ this.criticalSectionEnterTimeoutMs) * 1000003;
        long cleanUpAge = this.eventCleanUpAge;
        return this.maxBlobByteSizePerRow ^ ((i ^ ((int) ((cleanUpAge >>> 32) ^ cleanUpAge))) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EventStoreConfig{maxStorageSizeInBytes=");
        sb.append(this.maxStorageSizeInBytes);
        sb.append(", loadBatchSize=");
        sb.append(this.loadBatchSize);
        sb.append(", criticalSectionEnterTimeoutMs=");
        sb.append(this.criticalSectionEnterTimeoutMs);
        sb.append(", eventCleanUpAge=");
        sb.append(this.eventCleanUpAge);
        sb.append(", maxBlobByteSizePerRow=");
        return Replacer.appendAndBuild(sb, this.maxBlobByteSizePerRow, "}");
    }
}
