/*
 * Renders the health-care screen from a LoadingState: nothing while Initial, a loading screen
 * while Loading, an error screen with a reload action on Error, and the scrollable step view once
 * Loaded. HealthScreen only picks the branch and unpacks the loaded view data, and HealthCareView
 * lays out the step target, the incentive card and the step history. User actions go to the
 * optional HealthCareInterface, so with a null interface every tap and reload does nothing.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.presentation.view.composable.ErrorScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.healthcare.domain.entity.HealthData
import li.yapp.sdk.features.healthcare.presentation.HealthCareInterface
import li.yapp.sdk.features.healthcare.presentation.entity.HealthCareErrorType
import li.yapp.sdk.features.healthcare.presentation.entity.LoadingState
import li.yapp.sdk.features.introduction.presentation.model.GraphData

@Composable
fun HealthScreen(loadingState: LoadingState, hci: HealthCareInterface? = null) {
    when (loadingState) {
        // Initial draws nothing, so the screen stays blank until the state moves on to Loading or
        // a result.
        LoadingState.Initial -> Unit
        is LoadingState.Loaded -> {
            // Passes each field of the loaded view data separately, so HealthCareView does not
            // depend on the LoadingState type.
            HealthCareView(
                currentStep = loadingState.viewData.currentStep,
                targetStep = loadingState.viewData.targetStep,
                appearance = loadingState.viewData.appearance,
                label = loadingState.viewData.label,
                progress = loadingState.viewData.progress,
                incentive = loadingState.viewData.incentive,
                hci = hci,
                list = loadingState.viewData.graphDataList)
        }
        LoadingState.Loading -> {
            LoadingScreen(LoadingScreenType.ScreenWithNavigationBar)
        }
        is LoadingState.Error -> {
            // Only two error kinds exist here: a quota limit is shown as a server error and
            // everything else as an unknown error.
            val errorType = when(loadingState.healthCareErrorType) {
                HealthCareErrorType.ApiQuotaExceeded -> {
                    ErrorType.ServerError
                }
                HealthCareErrorType.Other -> {
                    ErrorType.UnknownError
                }
            }
            // Reload only asks the interface to load again; the error stays until a new
            // LoadingState is passed into this composable.
            ErrorScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                errorType = errorType,
                type = ErrorActionType.Reload(onClick = { hci?.loadData() }))
        }
    }
}

@Composable
fun HealthCareView(
    currentStep: Int,
    targetStep: Int,
    appearance: HealthData.Appearance,
    label: String,
    progress: Float,
    incentive: HealthData.Incentive?,
    list: List<GraphData>,
    hci: HealthCareInterface?) {
    // One vertically scrolling column holds all three sections, so tall content scrolls as a whole
    // rather than per section.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // Tapping the step view asks the interface to refresh data from Health Connect; indication
        // is null, so the tap shows no ripple.
        TargetStepView(
            steps = currentStep,
            dailyTarget = targetStep,
            appearance = appearance,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { hci?.updateHealthDataFromHealthConnect() }
                ),
            progressRatio = progress
        )
        // The incentive button is enabled only when progress equals exactly 1f, so a value such as
        // 0.999f keeps it hidden; its click opens the incentive's buttonUrl in the in-app web view
        // and does nothing without an incentive.
        IncentiveView(
            background = appearance.background,
            incentive = incentive,
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            onClick = { incentive?.let { hci?.openWebViewInApp(it.buttonUrl) } },
            enableButton = progress == 1f
        )
        StepHistoryView(list = list, appearance = appearance)
    }
}
