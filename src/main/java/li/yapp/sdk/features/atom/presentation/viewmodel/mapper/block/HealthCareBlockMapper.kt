/*
 * Turns a health-care block into a blueprint whose item is a cold flow. Each collection of that
 * flow first emits Loading, then reads the block's target data through the use case and emits
 * either an error cell or a gauge built from that data and today's step count. mapToBlueprint
 * builds the flow and the outer frame, mapToGauge derives every gauge value from the data and the
 * step result, and formatSteps renders the counts. Nothing is read until the item is collected,
 * and each collector triggers its own reads.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import java.security.InvalidParameterException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.atom.domain.entity.block.HealthCareBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.domain.permission.HealthCarePermissionChecker
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase

/**
 * Maps a [HealthCareBlock] to a [HealthCareBlockViewBlueprint]. When the item is collected, the
 * day's target and incentive are read for the block and today's steps from the device's health
 * data store; steps the app may not read yet show the gauge asking for the permission, and a
 * failed read of the target shows the loading-error message. [permissionChecker] is the one the
 * block's view asks when it has an activity at hand.
 */
class HealthCareBlockMapper @Inject constructor(
    private val resources: Resources,
    private val healthCareUseCase: HealthCareUseCase,
    val permissionChecker: HealthCarePermissionChecker,
) : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Any other AtomObject throws, so the mapper registry must route only HealthCareBlock
        // here.
        if (atomObject !is HealthCareBlock) throw InvalidParameterException("HealthCareBlockMapper only supports HealthCareBlock.")
        val appearance = atomObject.appearance
        // The error cell keeps the block's box (background, border, margin, corner radius,
        // elevation) but not its padding or image alignment.
        val errorAppearance = ErrorAppearance(
            background = appearance.background,
            border = appearance.border,
            margin = appearance.margin,
            cornerRadius = appearance.cornerRadius,
            elevation = appearance.elevation,
        )
        // The reads below run only when the flow is collected, once per collector, not when the
        // blueprint is built.
        val item = flow<HealthCareBlockViewBlueprint.Item> {
            // Loading is emitted first so the view has something to draw while the suspending
            // reads run.
            emit(HealthCareBlockViewBlueprint.Item.Loading)
            // A failed Result and a null from the held value's get() both end in the error cell
            // below.
            val healthData = healthCareUseCase.getHealthData(atomObject.id).getOrNull()?.get()
            if (healthData == null) {
                emit(
                    HealthCareBlockViewBlueprint.Item.Error(
                        errorAppearance,
                        resources.getString(R.string.atom_message_data_loading_error),
                    )
                )
                // Ends the flow after the error, so steps are never read without a target.
                return@flow
            }
            // The step read's Result is passed on whole, so mapToGauge can tell a permission
            // failure from other failures.
            val steps = healthCareUseCase.getTodaySteps()
            emit(mapToGauge(atomObject, healthData, steps))
        }
        return HealthCareBlockViewBlueprint(
            id = atomObject.id,
            background = appearance.background,
            backgroundImageAlignment = appearance.backgroundImageAlignment,
            border = appearance.border,
            margin = appearance.margin,
            padding = appearance.padding,
            cornerRadius = appearance.cornerRadius,
            elevation = appearance.elevation,
            item = item,
        )
    }

    /**
     * The gauge of [block]: today's [steps] (0 while they cannot be read) against the day's
     * target of [healthData]; once the target is reached the incentive's button is offered.
     */
    private fun mapToGauge(
        block: HealthCareBlock,
        healthData: HealthData,
        steps: Result<Long>,
    ): HealthCareBlockViewBlueprint.Item.Gauge {
        val layout = block.layout
        val appearance = block.appearance
        // A failed step read counts as 0 steps, and its exception decides the status further down.
        val currentSteps = steps.getOrDefault(0L)
        val targetSteps = healthData.targetStep.toLong()
        // The target must be positive and not above the current steps. A target of 8000 with 8500
        // steps gives true. A target of 0 gives false, because 1..0 is empty.
        val isAchieved = targetSteps in 1..currentSteps
        val incentive = healthData.incentive
        val target = formatSteps(targetSteps)
        // With no incentive the link is null, which keeps the button away.
        val link = incentive?.link
        // The same analytics goes on the button and on the gauge. Without an incentive button URL
        // the url falls back through orEmpty.
        val analytics = EventAnalytics(
            eventTargetId = "Atom:${block.id}",
            url = incentive?.buttonUrl.orEmpty(),
            eventName = "healthcare_incentives_link",
        )
        return HealthCareBlockViewBlueprint.Item.Gauge(
            id = block.id,
            title = incentive?.title.orEmpty(),
            background = appearance.background,
            backgroundImageAlignment = appearance.backgroundImageAlignment,
            border = appearance.border,
            margin = appearance.margin,
            padding = appearance.padding,
            cornerRadius = appearance.cornerRadius,
            elevation = appearance.elevation,
            status = if (steps.exceptionOrNull() is SecurityException) {
                // Only a SecurityException from the step read asks for the permission. Any other
                // failure shows Available with 0 steps.
                HealthCareBlockViewBlueprint.Item.HealthConnectStatus.PermissionRequired
            } else {
                HealthCareBlockViewBlueprint.Item.HealthConnectStatus.Available
            },
            text1 = HealthCareBlockViewBlueprint.Text(layout.text1, incentive?.title.orEmpty()),
            currentSteps = HealthCareBlockViewBlueprint.CurrentSteps(
                layout.currentSteps,
                formatSteps(currentSteps),
                resources.getString(R.string.healthcare_steps),
            ),
            gauge = HealthCareBlockViewBlueprint.Graph.Gauge(
                appearance = layout.gauge,
                minValue = "0",
                maxValue = target,
                progress = if (targetSteps > 0) {
                    (currentSteps.toFloat() / targetSteps).coerceIn(0f, 1f)
                } else {
                    // A target of 0 or below pins progress to 0 instead of dividing by it. With a
                    // positive target, 6000 of 8000 gives 0.75 and 12000 of 8000 is clamped to 1.
                    0f
                },
            ),
            targetSteps = HealthCareBlockViewBlueprint.TargetSteps(
                appearance = layout.targetSteps,
                text = HealthCareBlockViewBlueprint.Text(
                    layout.targetStepsTitle,
                    resources.getString(R.string.healthcare_target_steps),
                ),
                steps = HealthCareBlockViewBlueprint.Text(
                    layout.targetStepsValue,
                    resources.getString(R.string.healthcare_steps_day, target),
                ),
            ),
            text2 = HealthCareBlockViewBlueprint.Text(layout.text2, incentive?.body.orEmpty()),
            button = if (isAchieved && link != null) {
                // Offered only when the target is reached and the incentive has a link.
                HealthCareBlockViewBlueprint.Button(
                    appearance = layout.button,
                    text = resources.getString(R.string.healthcare_incentive_detail),
                    action = link,
                    analytics = analytics,
                )
            } else {
                null
            },
            action = Action.EMPTY,
            analytics = analytics,
        )
    }

    /**
     * Locale.US keeps the grouping separator a comma whatever the device locale, so 12345 becomes
     * "12,345".
     */
    private fun formatSteps(steps: Long): String = String.format(Locale.US, "%,d", steps)
}
