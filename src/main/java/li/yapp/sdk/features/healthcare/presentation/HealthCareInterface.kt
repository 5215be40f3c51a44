package li.yapp.sdk.features.healthcare.presentation

import li.yapp.sdk.features.atom.domain.entity.action.Action

/**
 * What the health care screen asks of its host.
 */
interface HealthCareInterface {

    /** Loads the screen again (after an error). */
    fun loadData()

    /** Reads the steps from the device's health data store again. */
    fun updateHealthDataFromHealthConnect()

    /** Opens [url] in the app's web view. */
    fun openWebViewInApp(url: String)

    /** Runs the incentive's [action]; [eventTargetId] names it for the analytics. */
    fun incentiveAction(action: Action, eventTargetId: String)
}
