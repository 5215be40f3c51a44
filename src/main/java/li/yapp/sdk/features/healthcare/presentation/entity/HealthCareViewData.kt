package li.yapp.sdk.features.healthcare.presentation.entity

import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.introduction.presentation.model.GraphData

/**
 * What the loaded health care screen shows.
 *
 * @property currentStep today's steps so far
 * @property targetStep the daily target
 * @property label the text beside the steps
 * @property progress [currentStep] over [targetStep], at most 1
 * @property graphDataList one bar per day, oldest first
 */
data class HealthCareViewData(
    val currentStep: Int,
    val targetStep: Int,
    val appearance: HealthData.Appearance,
    val label: String,
    val progress: Float,
    val incentive: HealthData.Incentive?,
    val graphDataList: List<GraphData>,
)
