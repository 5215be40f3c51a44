/*
 * Connects a beacon receiver SDK to the app's Tangerine hook. setup reads three integer IDs from
 * string resources and runs a staged permission flow: scan permissions, an optional explanatory
 * snackbar, the system request, a jump to app settings after an instant denial, and then
 * background location. Only when that flow reports a grant does it configure and start the
 * receiver, keep it on the module and register a member-id listener with YLDefaultManager. release
 * undoes those steps in reverse, and onActivityResult restarts scanning through the stored
 * receiver.
 */
package li.yapp.tangerine

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import beacon.BeaconEventListener
import beacon.DismissContinuationListener
import beacon.TangerineMemberIdListener
import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.tangerine.beaconreceiver.android.sdk.application.BeaconReceiver
import io.tangerine.beaconreceiver.android.sdk.service.QRBeaconService
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.PermissionManager.Permission
import li.yapp.sdk.core.presentation.extension.isDebuggable
import li.yapp.sdk.core.presentation.extension.startAppDetailsSettings
import li.yapp.sdk.support.YLTangerine

@Instrumented
class YLTangerineModule : YLTangerine() {

    companion object {
        @JvmField
        internal val scanPermissions = ArrayList(listOfNotNull(
            Permission.ACCESS_FINE_LOCATION,
            Permission.ACCESS_COARSE_LOCATION,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Permission.BLUETOOTH_SCAN else null,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Permission.BLUETOOTH_CONNECT else null
        ))
        /**
         * Background location is requested on its own, and only after a foreground location
         * permission is held.
         */
        private val backgroundPermissions = listOf(
            Permission.ACCESS_BACKGROUND_LOCATION
        )

        /**
         * The three nested lets return silently, with nothing started, if any of the three
         * resources fails toIntOrNull; for example "" or "abc" stops setup. These are the same
         * three checks isTangerineEnabled makes.
         */
        private suspend fun setupBeaconReceiver(
            module: YLTangerineModule,
            activity: FragmentActivity,
            permissionManager: PermissionManager,
            askForPermission: Boolean,
            deepLink: Uri?
        ) {
            LogInstrumentation.d("YLTangerineModule", "[setup] activity=$activity")

            activity.getString(R.string.ylt_cmp)
                .toIntOrNull()
                ?.let { cmpId ->
                    activity.getString(R.string.ylt_property)
                        .toIntOrNull()
                        ?.let { propertyId ->
                            activity.getString(R.string.ylt_beacon)
                                .toIntOrNull()
                                ?.let { beaconId ->
                                    if (module.checkAndRequestPermissions(activity, permissionManager, askForPermission)) {
                                        // The receiver is fully configured before startScanning,
                                        // and it is stored on the module first, so
                                        // onActivityResult and release can reach it.
                                        BeaconReceiver.getInstance(activity, BeaconEventListener(activity)).also { beaconReceiver ->
                                                    beaconReceiver.initialize(cmpId, propertyId, beaconId, true, true)
                                                    beaconReceiver.setDebugEnable(activity.application.isDebuggable)
                                                    beaconReceiver.setLocationManager(GooglePlayServiceLocationManager(activity))
                                                    beaconReceiver.setNotifyIcon(R.drawable.ic_notification)
                                                    beaconReceiver.setIconImage(R.drawable.ic_icon_image)
                                                    val extId = YLDefaultManager.getInstance(activity).externalMemberId
                                                    // The external member id is written to the receiver
                                                    // only when it differs from the receiver's current
                                                    // appUserId.
                                                    if (beaconReceiver.appUserId != extId) {
                                                        beaconReceiver.setAppUserID(extId)
                                                    }
                                                    module.beaconReceiver = beaconReceiver
                                                    beaconReceiver.startScanning()
                                                    // The same listener instance is removed in release,
                                                    // so it must stay the module's single field value.
                                                    YLDefaultManager.getInstance(activity).valueUpdateListeners.add(module.valueUpdateListener)
                                                    //QR読取処理
                                                    if (deepLink != null
                                                        && deepLink.scheme == activity.getString(R.string.ylt_deeplink)
                                                        && deepLink.host == "tgr"
                                                    ) {
                                                        // The deep link is handed on only when its scheme
                                                        // equals the ylt_deeplink string and its host is
                                                        // "tgr". The same scheme string is passed along with
                                                        // the full URI.
                                                        QRBeaconService.execute(activity, deepLink.toString(), activity.getString(R.string.ylt_deeplink))
                                                    }
                                                }
                                    }
                                }
                        }
                }
        }

        /**
         * The `return true` inside the inline any lambda returns from the whole function as soon
         * as fine or coarse location appears. Any other entry yields false, and an empty list
         * gives false.
         */
        private fun containsLocationPermission(permissionList: List<Permission>): Boolean =
            permissionList.any { permission ->
                when (permission) {
                    Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION -> return true
                    else -> {
                    }
                }
                return@any false
            }

        /**
         * Suspends until the snackbar is dismissed and resumes with the Boolean that
         * DismissContinuationListener supplies. Callers stop the permission flow when it is false.
         */
        private suspend fun showPermissionSnackbar(
                activity: FragmentActivity,
                deniedPermissions: List<Permission>
        ): Boolean =
            suspendCoroutine { c ->
                val anchor = activity.findViewById<View>(R.id.yl_tangerine_anchor) ?: activity.findViewById(R.id.rootContainer)
                val context = activity.applicationContext
                val requireLocation = containsLocationPermission(deniedPermissions)
                // Bluetooth counts as required only on API 31+ and only when both scan and connect
                // are denied; one of the two alone does not count.
                val requireBt = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        && deniedPermissions.contains(Permission.BLUETOOTH_SCAN)
                        && deniedPermissions.contains(Permission.BLUETOOTH_CONNECT)
                // For example, if only BLUETOOTH_SCAN is denied, both flags are false, so the else
                // branch shows the combined text.
                val message = when {
                    requireLocation && requireBt -> context.getString(R.string.ylt_permission_text_all)
                    requireLocation -> context.getString(R.string.ylt_permission_text_location)
                    requireBt -> context.getString(R.string.ylt_permission_text_bluetooth)
                    else -> context.getString(R.string.ylt_permission_text_all)
                }
                val confirm = context.getString(R.string.ylt_permission_check)

                // The `!!` needs either the Tangerine anchor view or rootContainer to exist in the
                // activity; otherwise it throws NullPointerException. The empty action still
                // dismisses the snackbar when tapped, which fires the callback.
                Snackbar.make(anchor!!, message, Snackbar.LENGTH_LONG).apply {
                    setAction(confirm) {
                        // do nothing.
                    }

                    // Snackbarが閉じられたときに結果を返す
                    addCallback(DismissContinuationListener(this@apply, c))
                }.show()
            }
    }

    /**
     * Stays null until setup passes its permission check, and is cleared again by release.
     */
    @JvmField
    internal var beaconReceiver: BeaconReceiver? = null

    /**
     * Marks when the latest system request started, so its duration can be measured.
     */
    private var lastPermissionRequestTime = Date()

    private val valueUpdateListener = TangerineMemberIdListener(this)

    /**
     * The view is inflated without attaching and then added explicitly, and the container is made
     * visible even if it was hidden.
     */
    override fun addCustomButton(content: ViewGroup) {
        LayoutInflater.from(content.context).inflate(R.layout.ylt_inbox_button, content, false).let { inboxButton ->
            content.addView(inboxButton)
        }
        content.visibility = View.VISIBLE
    }

    /**
     * Returns true once any one scan permission is granted, either by check or by request, or when
     * background location is granted. A partial grant is enough, and nothing resets granted to
     * false.
     */
    private suspend fun checkAndRequestPermissions(activity: FragmentActivity, permissionManager: PermissionManager, askForPermission: Boolean): Boolean {
        // 以下の権限を要求する
        //   - ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION
        //   - BLUETOOTH_SCAN, BLUETOOTH_CONNECT (Android 12以降のみ)
        val scanPermissionStates = permissionManager.checkPermissionStates(activity, scanPermissions)
        // For example, coarse location alone granted with fine and Bluetooth denied still gives
        // true.
        var granted = scanPermissionStates.grantedPermissions.isNotEmpty()

        if (!askForPermission) {
            // Without asking, the current state is returned and no UI is shown.
            return granted
        }

        // 権限を
        //  1. まず許可してもらう
        //  2. その次にバックグラウンドアクセスをリクエストする
        //      2で拒否されても結果は変わらない
        // ステップで表示する。

        if (scanPermissionStates.preDeniedPermissions.isNotEmpty() && !showPermissionSnackbar(
                activity,
                scanPermissionStates.requireRequestPermissions + scanPermissionStates.preDeniedPermissions
            )
        ) {
            // The snackbar explains both the permissions still to request and those already
            // denied; a false answer skips the request entirely.
            return granted
        }

        // Starts from the checked state and is overwritten by the request result below.
        var locationGranted = containsLocationPermission(scanPermissionStates.grantedPermissions)
        if (!scanPermissionStates.allGranted) {
            // Set immediately before the request so the elapsed time covers only the system
            // dialog.
            lastPermissionRequestTime = Date()
            val scanPermissionResult = permissionManager.requestPermissions(scanPermissions)
            locationGranted = containsLocationPermission(scanPermissionResult.grantedPermissions)
            // A grant from this request can only raise granted, never lower it.
            if (scanPermissionResult.grantedPermissions.isNotEmpty()) {
                granted = true
            }
            if (!scanPermissionResult.allGranted) {
                // 権限リクエストが即座に終わった場合、それは権限を選択したわけではない
                // (すでに永続的に拒否されているだけ)なので、拒否された権限をSnackbarで説明した上で
                // 設定画面への遷移を促す。
                if (Date().time - lastPermissionRequestTime.time < 500) {
                    // For example, a request that returns after 120 ms counts as permanently
                    // denied and leads to the snackbar and then settings. One that takes 3000 ms
                    // means the user chose, and the flow goes on to background location.
                    if (!showPermissionSnackbar(activity, scanPermissionResult.deniedPermissions)) {
                        return granted
                    }
                    // Settings open only when the snackbar answers true. Both branches return
                    // before the background step.
                    activity.startAppDetailsSettings()
                    return granted
                }
            }
        }

        // バックグラウンド位置情報は位置情報権限がある場合のみリクエストする
        if (!locationGranted) {
            return granted
        }

        // If background location is already held, no dialog is shown.
        val bgPermissionStates = permissionManager.checkPermissionStates(activity, backgroundPermissions)
        if (bgPermissionStates.allGranted) {
            return granted
        }
        val bgPermissionResult = permissionManager.requestPermissions(backgroundPermissions)
        if (bgPermissionResult.allGranted) {
            granted = true
        }

        return granted
    }

    /**
     * Checks only that the three IDs parse, the same gate setup applies; permissions are not
     * considered.
     */
    override fun isTangerineEnabled(context: Context): Boolean {
        context.getString(R.string.ylt_cmp).toIntOrNull()  ?: return false
        context.getString(R.string.ylt_property).toIntOrNull() ?: return false
        context.getString(R.string.ylt_beacon).toIntOrNull() ?: return false
        return true
    }

    /**
     * Only request code 1001 with RESULT_OK acts. Scanning restarts only if a receiver was stored
     * by setup.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        when (requestCode) {
            1001 -> {
                if (resultCode == Activity.RESULT_OK) {
                    beaconReceiver?.startScanning()
                }
            }
        }
    }

    override fun release(application: Application) {
        LogInstrumentation.d("YLTangerineModule", "[release]")
        // The listener is removed before the receiver is released. Because
        // IllegalArgumentException is swallowed, the field is still cleared; any other exception
        // propagates and leaves it set.
        YLDefaultManager.getInstance(application).valueUpdateListeners.remove(valueUpdateListener)
        try {
            beaconReceiver?.release()
        } catch (e: IllegalArgumentException) {
            // releaseで発生するIllegalArgumentExceptionは無視する
        }
        beaconReceiver = null
    }

    override suspend fun setup(
        activity: FragmentActivity,
        permissionManager: PermissionManager,
        askForPermission: Boolean,
        deepLink: Uri?
    ) {
        // The companion function receives this module so it can call the private permission check
        // and assign beaconReceiver.
        setupBeaconReceiver(this, activity, permissionManager, askForPermission, deepLink)
    }
}

/**
 * Asks for the permissions and waits for the answer (the written [PermissionManager] reports it to
 * a callback).
 */
private suspend fun PermissionManager.requestPermissions(permissions: List<Permission>): PermissionManager.PermissionRequestResult =
    suspendCoroutine { continuation -> requestPermissions(permissions) { result -> continuation.resume(result) } }
