package li.yapp.sdk.features.healthcare.domain.usecase

import android.content.Context
import java.time.LocalDate
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint

/**
 * Where the step counts come from (the device's health data store).
 */
interface HealthCareDataSource {

    /**
     * The step total of each day from [start] to [end], both included; days without records are
     * left out.
     */
    suspend fun readDailySteps(start: LocalDate, end: LocalDate): Map<LocalDate, Long>

    /**
     * Deletes the step data that the health care block [item] shows (the delete button of a
     * block); the block shows what is left once the page's content is loaded again.
     */
    fun delete(context: Context, item: HealthCareBlockViewBlueprint.Item.Gauge)
}
