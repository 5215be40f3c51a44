/*
 * Sends the activity to the next screen URL of a Form2 exit screen through the fragment's router.
 */
package app.form2

import android.net.Uri
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

class ExitScreenRedirect(
    private val fragment: Form2Fragment,
    private val activity: YLMainActivity,
    private val screen: Form2ViewModel.Screen
) {
    suspend operator fun invoke() {
        val router: Router = fragment.router
        // The cast throws ClassCastException for any other Screen subtype, so this may only be
        // built for Exit screens. The URL string is parsed as-is.
        router.redirect(activity, Uri.parse((screen as Form2ViewModel.Screen.Exit).nextScreenUrl))
    }
}
