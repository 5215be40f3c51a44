/*
 * Supplies the health care screen with step figures and settings, each wrapped in a Result. Steps
 * are read from HealthCareDataSource, which returns totals only for days that have records, and
 * the gaps are filled here with zero. Settings come from ApiDataSource and are mapped onto
 * HealthData, with a default for each missing field. Any Exception other than coroutine
 * cancellation becomes a failed Result instead of being thrown.
 */
package li.yapp.sdk.features.healthcare.domain.usecase

import android.net.Uri
import java.time.LocalDate
import kotlin.coroutines.cancellation.CancellationException
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.healthcare.data.ApiDataSource
import li.yapp.sdk.features.healthcare.data.api.HealthCareJSON
import li.yapp.sdk.features.healthcare.domain.entity.HealthData

/**
 * Step counts from the device's health data store, and the health care screen's settings from the
 * API.
 */
class HealthCareUseCase(
    private val healthCareDataSource: HealthCareDataSource,
    private val apiDataSource: ApiDataSource,
) {

    /** Today's step total so far. */
    suspend fun getTodaySteps(): Result<Long> = runCatchingNotCancelled {
        val today = LocalDate.now()
        // Days without records are left out of the map, so a missing entry means zero steps, not
        // an error.
        healthCareDataSource.readDailySteps(today, today)[today] ?: 0L
    }

    /**
     * The step total of each of the last [days] days, oldest first, ending today; days without
     * records count 0.
     */
    suspend fun getDailySteps(days: Int): Result<List<Pair<LocalDate, Long>>> = runCatchingNotCancelled {
        val end = LocalDate.now()
        // For example, days = 7 puts start six days before today, giving a seven-day window that
        // ends today. A days value of 0 or less is clamped to a window of just today.
        val start = end.minusDays((days - 1).coerceAtLeast(0).toLong())
        val steps = healthCareDataSource.readDailySteps(start, end)
        (0 until days.coerceAtLeast(1)).map { offset ->
            val day = start.plusDays(offset.toLong())
            // Each day of the window gets an entry, oldest first, with 0 where there was no
            // record. The list therefore has max(days, 1) entries.
            day to (steps[day] ?: 0L)
        }
    }

    /** The settings of the health care screen [id]. */
    suspend fun getHealthData(id: String): Result<Cacheable<HealthData>> = runCatchingNotCancelled {
        // The JSON payload inside the Cacheable is converted by mapToHealthData through its map.
        apiDataSource.requestHealthCare(id).map { mapToHealthData(it) }
    }

    private fun mapToHealthData(json: HealthCareJSON): HealthData {
        // A missing appearance block is treated as an empty one, so every colour falls back to its
        // default.
        val appearance = json.appearance ?: HealthCareJSON.Appearance()
        // The reaching colour is resolved first because it also stands in for a missing
        // achievement colour.
        val reaching = appearance.graph_reaching_color ?: DEFAULT_REACHING_COLOR
        return HealthData(
            targetStep = json.target_step ?: DEFAULT_TARGET_STEP,
            appearance = HealthData.Appearance(
                background = HealthData.Appearance.Background(
                    color = appearance.background_color ?: DEFAULT_BACKGROUND_COLOR,
                    fontColor = appearance.font_color ?: DEFAULT_FONT_COLOR,
                ),
                graph = HealthData.Appearance.Graph(
                    reachingColor = reaching,
                    achievementColor = appearance.graph_achievement_color ?: reaching,
                    backgroundColor = appearance.graph_background_color ?: DEFAULT_GRAPH_BACKGROUND_COLOR,
                ),
            ),
            incentive = json.incentive?.let { incentive ->
                val buttonUrl = incentive.button_url.orEmpty()
                // Title and body default to empty text. The incentive is still kept when all of
                // its fields are missing, as long as the object itself is present.
                HealthData.Incentive(
                    title = incentive.title.orEmpty(),
                    titleAlign = incentive.title_align,
                    body = incentive.body.orEmpty(),
                    bodyAlign = incentive.body_align,
                    buttonUrl = buttonUrl,
                    link = if (buttonUrl.isEmpty()) {
                        // With no button address there is nothing to open, so the incentive
                        // carries no action.
                        null
                    } else {
                        // A missing link_type is taken as text/html.
                        Action(Uri.parse(buttonUrl), incentive.link_type ?: "text/html")
                    },
                )
            },
        )
    }

    /**
     * Works like runCatching, except that CancellationException is rethrown so a cancelled
     * coroutine stays cancelled rather than showing up as a failed load. Being inline lets the
     * suspend calls inside block run in the caller's coroutine. Throwables that are not Exceptions
     * still propagate.
     */
    private inline fun <T> runCatchingNotCancelled(block: () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    companion object {
        /** The target the blocks also fall back to when none is given. */
        private const val DEFAULT_TARGET_STEP = 8000
        private const val DEFAULT_BACKGROUND_COLOR = "#FFFFFF"
        private const val DEFAULT_FONT_COLOR = "#333333"
        private const val DEFAULT_REACHING_COLOR = "#1E88E5"
        private const val DEFAULT_GRAPH_BACKGROUND_COLOR = "#EEEEEE"
    }
}
