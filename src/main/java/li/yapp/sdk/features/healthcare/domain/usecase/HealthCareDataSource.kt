package li.yapp.sdk.features.healthcare.domain.usecase

import java.time.LocalDate

/**
 * Where the step counts come from (the device's health data store).
 */
interface HealthCareDataSource {

    /**
     * The step total of each day from [start] to [end], both included; days without records are
     * left out.
     */
    suspend fun readDailySteps(start: LocalDate, end: LocalDate): Map<LocalDate, Long>
}
