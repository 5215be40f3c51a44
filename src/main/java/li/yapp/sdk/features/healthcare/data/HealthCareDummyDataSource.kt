/*
 * Plain stand-in for the device's health data store (Health Connect), which cannot run here: it
 * answers the step counts of the run's data, the records the API host serves at
 * "api/healthcare/steps" ({"days": [{"daysAgo": 0, "steps": 5230}, ...]}, days counted back from
 * today), and a tap on a block's logo switches between those records and an empty store, so both
 * states of the health care screens can be seen.
 */
package li.yapp.sdk.features.healthcare.data

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource

class HealthCareDummyDataSource(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
) : HealthCareDataSource {

    enum class SourceType {
        /** The records of the run's data. */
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
        return servedRecords().days
            .filter { it.daysAgo >= 0 }
            .groupBy { today.minusDays(it.daysAgo.toLong()) }
            .filterKeys { !it.isBefore(start) && !it.isAfter(end) }
            .mapValues { (_, records) -> records.sumOf { it.steps } }
            .toSortedMap()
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
     * The delete button of the block [item]: the stand-in's store is emptied (as the device's
     * store would be once its step records are deleted) until a tap on a logo brings the sample
     * records back.
     */
    override fun delete(context: Context, item: HealthCareBlockViewBlueprint.Item.Gauge) {
        sourceType = SourceType.EMPTY
        Log.d(TAG, "[delete] key=BlockUI-${item.id}")
        coroutineScope.launch(Dispatchers.IO) {
            preferences.edit().putString(KEY_SOURCE_TYPE, SourceType.EMPTY.name).apply()
        }
    }

    /** The step records the API host serves; an error answer means the store cannot be read. */
    private suspend fun servedRecords(): StepRecords = withContext(Dispatchers.IO) {
        val connection = URL(YLAPIUtil.getAbsoluteUrl(context, STEPS_PATH)).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("step records answered ${connection.responseCode}")
            }
            val json = connection.inputStream.bufferedReader().use { it.readText() }
            Gson().fromJson(json, StepRecords::class.java) ?: StepRecords()
        } finally {
            connection.disconnect()
        }
    }

    /** The served step records: the steps of the day [Day.daysAgo] days before today. */
    data class StepRecords(val days: List<Day> = emptyList()) {
        data class Day(val daysAgo: Int = 0, val steps: Long = 0)
    }

    companion object {
        private const val TAG = "HealthCareDummyDataSource"
        private const val PREFERENCES_NAME = "healthcare_stand_in"
        private const val KEY_SOURCE_TYPE = "source_type"
        private const val STEPS_PATH = "api/healthcare/steps"
    }
}
