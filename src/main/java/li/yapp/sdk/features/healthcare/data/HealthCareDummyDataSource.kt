/*
 * Plain stand-in for the device's health data store (Health Connect), which cannot run here: it
 * answers step counts from sample records made up per day, and a tap on a block's logo switches
 * between those samples and an empty store, so both states of the health care screens can be seen.
 */
package li.yapp.sdk.features.healthcare.data

import android.content.Context
import android.util.Log
import java.time.LocalDate
import java.time.LocalTime
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource

class HealthCareDummyDataSource(
    context: Context,
    private val coroutineScope: CoroutineScope,
) : HealthCareDataSource {

    enum class SourceType {
        /** Sample records for every day. */
        SAMPLE,

        /** No records at all. */
        EMPTY,
    }

    private val preferences = context.applicationContext
        .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @Volatile
    var sourceType: SourceType = preferences.getString(KEY_SOURCE_TYPE, null)
        ?.let { name -> SourceType.entries.firstOrNull { it.name == name } }
        ?: SourceType.SAMPLE
        private set

    override suspend fun readDailySteps(start: LocalDate, end: LocalDate): Map<LocalDate, Long> {
        if (sourceType == SourceType.EMPTY || end.isBefore(start)) return emptyMap()
        val today = LocalDate.now()
        val result = linkedMapOf<LocalDate, Long>()
        var day = start
        while (!day.isAfter(end)) {
            if (!day.isAfter(today)) {
                result[day] = sampleSteps(day, today)
            }
            day = day.plusDays(1)
        }
        return result
    }

    /**
     * Switches between sample records and an empty store; [key] names who asked (for the log).
     */
    fun toggleSourceType(key: String) {
        val next = if (sourceType == SourceType.SAMPLE) SourceType.EMPTY else SourceType.SAMPLE
        sourceType = next
        Log.d(TAG, "[toggleSourceType] key=$key sourceType=$next")
        coroutineScope.launch(Dispatchers.IO) {
            preferences.edit().putString(KEY_SOURCE_TYPE, next.name).apply()
        }
    }

    /**
     * A tap on the logo of the block [id]: switches the source and reloads the page's content.
     */
    fun onClickLogo(id: String, atomInterface: AtomInterface) {
        toggleSourceType("BlockUI-$id")
        atomInterface.event(AtomInterface.Event.ReloadContent)
    }

    /**
     * The same day always gives the same count; today's count grows with the time of day.
     */
    private fun sampleSteps(day: LocalDate, today: LocalDate): Long {
        val full = Random(day.toEpochDay()).nextLong(MIN_SAMPLE_STEPS, MAX_SAMPLE_STEPS)
        if (day != today) return full
        val elapsed = LocalTime.now().toSecondOfDay().toDouble() / SECONDS_PER_DAY
        return (full * elapsed).toLong()
    }

    companion object {
        private const val TAG = "HealthCareDummyDataSource"
        private const val PREFERENCES_NAME = "healthcare_stand_in"
        private const val KEY_SOURCE_TYPE = "source_type"
        private const val MIN_SAMPLE_STEPS = 1_500L
        private const val MAX_SAMPLE_STEPS = 12_000L
        private const val SECONDS_PER_DAY = 24 * 60 * 60
    }
}
