package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import java.security.InvalidParameterException
import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.atom.domain.entity.block.HealthCareBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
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
        if (atomObject !is HealthCareBlock) throw InvalidParameterException("HealthCareBlockMapper only supports HealthCareBlock.")
        val appearance = atomObject.appearance
        val errorAppearance = ErrorAppearance(
            background = appearance.background,
            border = appearance.border,
            margin = appearance.margin,
            cornerRadius = appearance.cornerRadius,
            elevation = appearance.elevation,
        )
        val item = flow<HealthCareBlockViewBlueprint.Item> {
            emit(HealthCareBlockViewBlueprint.Item.Loading)
            val healthData = healthCareUseCase.getHealthData(atomObject.id).getOrNull()?.get()
            if (healthData == null) {
                emit(
                    HealthCareBlockViewBlueprint.Item.Error(
                        errorAppearance,
                        resources.getString(R.string.atom_message_data_loading_error),
                    )
                )
                return@flow
            }
            val steps = healthCareUseCase.getTodaySteps()
            val incentive = healthData.incentive
            emit(
                HealthCareBlockViewBlueprint.Item.Gauge(
                    id = atomObject.id,
                    layout = atomObject.layout,
                    status = if (steps.exceptionOrNull() is SecurityException) {
                        HealthCareBlockViewBlueprint.Item.HealthConnectStatus.PermissionRequired
                    } else {
                        HealthCareBlockViewBlueprint.Item.HealthConnectStatus.Available
                    },
                    currentSteps = steps.getOrDefault(0L),
                    targetSteps = healthData.targetStep.toLong(),
                    title = incentive?.title.orEmpty(),
                    body = incentive?.body.orEmpty(),
                    action = incentive?.link ?: Action.EMPTY,
                )
            )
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
}
