/*
 * Stand-in for the optional Rakuten Point Card module (a sign-in service of the partner), which is
 * not in this build. It is on once initialized; the user signs in by agreeing to the terms in its
 * not-signed-in dialog, and the signed-in dialog signs out. The state is kept in the app's
 * preferences, as the service keeps its session.
 */
package li.yapp.rakutenpointcard

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.support.YLRakutenPointCard

class YLRakutenPointCardModule : YLRakutenPointCard() {
    private var preferences: SharedPreferences? = null

    override var enabled = false

    override fun initialize(context: Context, router: Router) {
        preferences = context.getSharedPreferences("rakuten_point_card_stand_in", Context.MODE_PRIVATE)
        enabled = true
    }

    override fun isLoggedIn(): Boolean = preferences?.getBoolean(KEY_SIGNED_IN, false) ?: false

    override fun logout() {
        preferences?.edit()?.remove(KEY_SIGNED_IN)?.apply()
    }

    override fun showConfirmLoginDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle("Rakuten Point Card")
            .setMessage("Your point card is linked. Sign out of it?")
            .setPositiveButton("Sign out") { _, _ -> logout() }
            .setNegativeButton("Cancel", null)
            .show()
    }

    override fun showNotLoginDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("Rakuten Point Card")
            .setMessage("Agree to the terms of use to link your point card.")
            .setPositiveButton("Agree") { _, _ -> preferences?.edit()?.putBoolean(KEY_SIGNED_IN, true)?.apply() }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private companion object {
        const val KEY_SIGNED_IN = "signed_in"
    }
}
