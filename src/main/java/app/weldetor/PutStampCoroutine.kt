/*
 * Suspending wrapper that passes the activity and the raw data string to the fragment's stamp
 * request.
 */
package app.weldetor

import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment

suspend fun putStamp(fragment: YLWeldetorFragment, activity: FragmentActivity, data: String) {
    fragment.requestPutStamp(activity, data)
}
