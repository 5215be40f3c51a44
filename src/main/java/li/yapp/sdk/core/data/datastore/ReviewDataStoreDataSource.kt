/*
 * Persists the review-prompt state in one Preferences DataStore file. Each getter reads a snapshot
 * with data.first() and maps a missing or unreadable value to a fallback. Each updater writes its
 * key in its own edit transaction. Triggers are flattened into one string by updateTriggerType and
 * parsed back by triggers. Separate calls are separate transactions, so reading several values in
 * a row is not atomic.
 */
package li.yapp.sdk.core.data.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewTrigger

/**
 * Stores the review dialog setting on the device: the dialog type, the triggers, the trigger that
 * is waiting to ask for a review, and whether the test-mode dialog was shown.
 */
class ReviewDataStoreDataSource(private val context: Context) {

    suspend fun dialogType(): ReviewDialogType {
        // A missing key gives Unknown, and so does a stored name that matches no entry; names are
        // compared exactly, case included.
        val name = context.reviewDataStore.data.first()[KEY_DIALOG_TYPE] ?: return ReviewDialogType.Unknown
        return ReviewDialogType.entries.firstOrNull { it.name == name } ?: ReviewDialogType.Unknown
    }

    suspend fun updateDialogType(type: ReviewDialogType) {
        context.reviewDataStore.edit { it[KEY_DIALOG_TYPE] = type.name }
    }

    /** The stored triggers, written as "ACTIVE:3:SINCE:ASKED,COUPON:24:USED_AT" (times in ms, empty when null). */
    suspend fun triggers(): List<ReviewTrigger> {
        val text = context.reviewDataStore.data.first()[KEY_TRIGGERS].orEmpty()
        // Empty pieces are dropped, so a missing key, read as empty text, gives an empty list.
        return text.split(",").filter { it.isNotEmpty() }.mapNotNull { item ->
            val fields = item.split(":")
            val type = fields[0]
            // A missing or non-numeric value drops the whole entry. A bad or empty time only
            // becomes null, so "COUPON:24:" gives Coupon(24, null).
            val value = fields.getOrNull(1)?.toIntOrNull()
            val time = fields.getOrNull(2)?.toLongOrNull()
            when {
                // asked is true only when the fourth field is exactly "1", so "ACTIVE:3:1000"
                // reads as not asked. Entries with an unknown type fall to null and are dropped.
                type == ReviewTrigger.Type.ACTIVE.name && value != null -> ReviewTrigger.Active(value, time, fields.getOrNull(3) == "1")
                type == ReviewTrigger.Type.COUPON.name && value != null -> ReviewTrigger.Coupon(value, time)
                else -> null
            }
        }
    }

    suspend fun updateTriggerType(triggers: List<ReviewTrigger>) {
        // Nothing is skipped, and the whole stored list is replaced. An empty list writes empty
        // text, which triggers() reads back as an empty list.
        val text = triggers.mapNotNull {
            when (it) {
                is ReviewTrigger.Active -> "${ReviewTrigger.Type.ACTIVE.name}:${it.days}:${it.since ?: ""}:${if (it.asked) 1 else 0}"
                is ReviewTrigger.Coupon -> "${ReviewTrigger.Type.COUPON.name}:${it.hours}:${it.usedAt ?: ""}"
                ReviewTrigger.Nothing -> null
            }
        }.joinToString(",")
        context.reviewDataStore.edit { it[KEY_TRIGGERS] = text }
    }

    suspend fun requestingReviewTriggerType(): ReviewTrigger.Type {
        // Falls back to NOTHING in the same way that dialogType falls back to Unknown.
        val name = context.reviewDataStore.data.first()[KEY_REQUESTING_TRIGGER] ?: return ReviewTrigger.Type.NOTHING
        return ReviewTrigger.Type.entries.firstOrNull { it.name == name } ?: ReviewTrigger.Type.NOTHING
    }

    suspend fun updateRequestingReviewTrigger(type: ReviewTrigger.Type) {
        context.reviewDataStore.edit { it[KEY_REQUESTING_TRIGGER] = type.name }
    }

    /**
     * Reads false until the first update.
     */
    suspend fun shownTestModeDialog(): Boolean =
        context.reviewDataStore.data.first()[KEY_SHOWN_TEST_MODE_DIALOG] ?: false

    suspend fun updateShownTestModeDialog(isShown: Boolean) {
        context.reviewDataStore.edit { it[KEY_SHOWN_TEST_MODE_DIALOG] = isShown }
    }

    /** Removes the dialog type and the triggers. */
    suspend fun deleteReviewSetting() {
        // Both keys are removed in one edit, so they go together. The requesting trigger and the
        // test-mode flag are kept.
        context.reviewDataStore.edit {
            it.remove(KEY_DIALOG_TYPE)
            it.remove(KEY_TRIGGERS)
        }
    }

    companion object {
        /**
         * The delegate keeps one DataStore per process for this file, which DataStore requires.
         * The key names below are what is stored on the device, so renaming one loses its saved
         * value.
         */
        private val Context.reviewDataStore: DataStore<Preferences> by preferencesDataStore(name = "review_setting")
        private val KEY_DIALOG_TYPE = stringPreferencesKey("dialog_type")
        private val KEY_TRIGGERS = stringPreferencesKey("triggers")
        private val KEY_REQUESTING_TRIGGER = stringPreferencesKey("requesting_trigger")
        private val KEY_SHOWN_TEST_MODE_DIALOG = booleanPreferencesKey("shown_test_mode_dialog")
    }
}
