package li.yapp.sdk.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import li.yapp.sdk.view.dialog.YLMessageDialog

/**
 * Runtime permissions of the older screens: whether they are granted, asking for them (the answer
 * comes back to the screen's onRequestPermissionsResult under [REQUEST_CODE] unless another code
 * is given), and the message shown when one was refused.
 */
object YLPermissionHelper {

    /** The request code the screens compare the answer with when they give none. */
    const val REQUEST_CODE = 10

    enum class Permission(val value: String) {
        CAMERA(Manifest.permission.CAMERA),
        WRITE_EXTERNAL_STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
        ACCESS_BACKGROUND_LOCATION(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
    }

    @JvmStatic
    fun hasPermissions(context: Context, permissions: List<Permission>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it.value) == PackageManager.PERMISSION_GRANTED }

    /** True when every answer of a request is a grant (an empty answer is a cancelled request). */
    @JvmStatic
    fun isGranted(grantResults: IntArray): Boolean =
        grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    /**
     * Asks [fragment]'s user for the permissions; with [onlyNotGranted] only for those not granted
     * yet. Returns true when a request was made (the answer comes later).
     */
    @JvmStatic
    @JvmOverloads
    fun requestPermissions(fragment: Fragment, permissions: List<Permission>, onlyNotGranted: Boolean, requestCode: Int = REQUEST_CODE): Boolean {
        val context = fragment.context ?: return false
        val asked = toRequest(context, permissions, onlyNotGranted)
        if (asked.isEmpty()) return false
        @Suppress("DEPRECATION")
        fragment.requestPermissions(asked, requestCode)
        return true
    }

    @JvmStatic
    @JvmOverloads
    fun requestPermissions(activity: Activity, permissions: List<Permission>, onlyNotGranted: Boolean, requestCode: Int = REQUEST_CODE): Boolean {
        val asked = toRequest(activity, permissions, onlyNotGranted)
        if (asked.isEmpty()) return false
        ActivityCompat.requestPermissions(activity, asked, requestCode)
        return true
    }

    private fun toRequest(context: Context, permissions: List<Permission>, onlyNotGranted: Boolean): Array<String> =
        permissions
            .filter { !onlyNotGranted || ContextCompat.checkSelfPermission(context, it.value) != PackageManager.PERMISSION_GRANTED }
            .map { it.value }
            .toTypedArray()

    /** Shows [message] (after [title], when given) with an OK button that runs [positiveClickListener]. */
    @JvmStatic
    @JvmOverloads
    fun showMessageDialog(
        activity: Activity,
        fragmentManager: FragmentManager,
        title: String? = null,
        message: String,
        positiveClickListener: View.OnClickListener? = null,
    ) {
        val text = if (title.isNullOrEmpty()) message else "$title\n$message"
        YLMessageDialog.newInstance(text, activity.getString(android.R.string.ok))
            .apply { setPositiveClickListener(positiveClickListener) }
            .show(fragmentManager, "PermissionMessageDialog")
    }
}
