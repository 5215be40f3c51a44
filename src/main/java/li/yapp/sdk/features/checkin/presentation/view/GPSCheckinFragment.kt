/*
 * A view-less fragment that runs a location-based check-in. It gets fine-location permission,
 * shows a searching dialog, and listens to both the GPS and network providers. It stops at the
 * first fix more accurate than 500 m, or fails after 30 seconds. The coordinates and the check-in
 * ID go to CheckinUseCase, and the result opens either a shop-empty dialog or a shop list. Picking
 * a shop sends analytics and shows a check-in dialog, whose completion redirects through Router.
 * The location manager and timeout subscription are shared state that each stop path clears.
 */
package li.yapp.sdk.features.checkin.presentation.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.launch

import li.yapp.sdk.R
import li.yapp.sdk.analytics.YLAnalytics
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.features.checkin.domain.entity.CheckinShopData
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase
import li.yapp.sdk.features.shop.presentation.view.YLGPSDialog

/**
 * GPS用チェックインフラグメント。
 */
@AndroidEntryPoint
internal class GPSCheckinFragment() : Hilt_GPSCheckinFragment() {

    companion object {
        private const val TAG = "GPSCheckinFragment"
        private const val CHECKIN_ID_ARG = "check_in_id"

        /**
         * GPS用チェックインを開始する
         * @param fragmentManager フラグメントマネージャ取得するために使用
         * @param id 対象のチェックインID
         */
        fun startCheckin(fragmentManager: FragmentManager, id: String) {
            // 前回のFragmentが残っている場合は削除
            fragmentManager.findFragmentByTag(TAG)?.let { oldFragment ->
                fragmentManager.beginTransaction().run {
                    // Removing the old instance before adding a new one keeps at most one fragment
                    // under TAG, so two running location searches never feed two check-ins.
                    remove(oldFragment)
                    commit()
                }
            }
            // The new instance is created directly, so Hilt injects it when it attaches and
            // onCreate starts the permission and location flow.
            GPSCheckinFragment().apply {
                // Fragmentの再生成が発生するため値を直接渡さずにargumentsで渡す
                arguments = Bundle().also {
                    // The ID is read back lazily by checkinId under the same key.
                    it.putString(CHECKIN_ID_ARG, id)
                }
            }.also { fragment ->
                fragmentManager.beginTransaction().apply {
                    // The fragment is added with a tag but no container, which matches
                    // onCreateView returning null.
                    add(fragment, TAG)
                    commit()
                }
            }
        }
    }

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var useCase: CheckinUseCase

    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * The same list is used both to check the current permission state and to request permissions,
     * so the two always agree.
     */
    private val requiredPermissions = listOf(PermissionManager.Permission.ACCESS_FINE_LOCATION)
    
    /**
     * This is null until startLocating runs with permission granted, which is why every cleanup
     * call uses a safe call.
     */
    private var locationManager: LocationManager? = null
    /**
     * This holds the 30-second timeout subscription. It is disposed when a usable fix arrives,
     * when the GPS dialog is closed, on destroy, or by its own callback.
     */
    private var locationTimeout: Disposable? = null

    private val checkinId: String by lazy {
        // This yields an empty string when there are no arguments or the key is missing. checkin()
        // treats that as a connection error and removes the fragment.
        arguments?.getString(CHECKIN_ID_ARG, "").orEmpty()
    }

    /**
     * Activity停止時にFragmentとDialogを破棄する
     */
    inner class RemoveDialogLifecycleObserver : DefaultLifecycleObserver {
        /**
         * The observer is registered on the activity's lifecycle, so leaving the screen tears down
         * this fragment and its GPS dialog even though the fragment has no view.
         */
        override fun onStop(owner: LifecycleOwner) {
            removeFragment()
            // The observer unregisters itself, so it acts on the first activity stop only.
            owner.lifecycle.removeObserver(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.lifecycle?.addObserver(RemoveDialogLifecycleObserver())

        // Both lateinit listeners must be assigned before startLocating or showShopListDialog can
        // run. That is why they are set before the permission check below.
        selectedListener = YLShopListDialog.OnShopEntrySelectedListener { shopEntry ->
            // Analytics送信
            sendEventForGPSCheckin(shopEntry.analytics)
            // チェックインダイアログ表示
            showCheckinDialog(shopEntry)
        }

        // Closing the GPS dialog stops updates and the timeout, so no check-in request or timeout
        // error follows after the user cancels.
        gpsDialogCloseListener = object : YLGPSDialog.OnDialogCloseListener {
            override fun onDialogClosed() {
                locationManager?.removeUpdates(locationListener)
                locationTimeout?.takeUnless { it.isDisposed }?.dispose()
            }
        }

        // There are three branches. Already granted starts locating directly. Both other states
        // request the permission and pass the combined result to startLocating, where false leads
        // to the settings prompt.
        val permissionStateResult = permissionManager.checkPermissionStates(requireActivity(), requiredPermissions)
        if (permissionStateResult.preDeniedPermissions.isNotEmpty()) {
            // Dialogを表示しない永久拒否状態
            permissionManager.requestPermissions(requiredPermissions) { result ->
                startLocating(result.allGranted)
            }
        } else if (permissionStateResult.allGranted) {
            // 権限が付与されているのでそのまま位置情報を受け取る
            startLocating(true)
        } else {
            // 権限の状態が未定
            permissionManager.requestPermissions(requiredPermissions) { result ->
                startLocating(result.allGranted)
            }
        }
    }

    /**
     * Viewを持たないためnullを返す
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null makes this a headless fragment that only coordinates dialogs and location
        // callbacks.
        return null
    }

    /**
     * This unregisters the shared listener from both providers and cancels the timer, so no
     * callback reaches a destroyed fragment.
     */
    override fun onDestroy() {
        locationManager?.removeUpdates(locationListener)
        locationTimeout?.takeUnless { it.isDisposed }?.dispose()
        super.onDestroy()
    }

    /**
     * チェックイン用のダイアログを表示する。
     *
     * @param shopEntry チェックインに利用するショップ情報。遷移先のURLはCheckinShopData.transitionUrlを参照
     */
    private fun showCheckinDialog(shopEntry: CheckinShopData) {
        requireActivity().supportFragmentManager.let { manager ->
            // すでにフラグメントが存在すれば削除
            manager.findFragmentByTag("YLCheckinDialogFragment")?.let { fragment ->
                manager.beginTransaction().run {
                    remove(fragment)
                    // commitAllowingStateLoss avoids the IllegalStateException that commit throws
                    // after the activity has saved its state.
                    commitAllowingStateLoss()
                }
            }
            // ダイアログ表示
            YLCheckinDialog
                .newInstance(
                    shopEntry.title,
                    requireActivity().getString(R.string.checkin_dialog_checkin_complete),
                    shopEntry.transitionUrl
                )
                .apply {
                    // The completion listener is handed to the dialog, so finishing check-in calls
                    // back into this fragment's router logic.
                    setCheckinCompletionListener(checkinCompletionListener)
                }
                .show(manager, "YLCheckinDialogFragment")
        }
    }

    /**
     * チェックインが完了した時に呼び出される。リンク先に遷移する。
     */
    private val checkinCompletionListener = object : YLCheckinDialog.OnCheckinCompletionListener {
        override fun onCheckinCompleted(linkURL: String) {
            val targetUri = Uri.parse(linkURL)
            // A link with no scheme, such as a bare word, or with a scheme and host but an empty
            // path, shows the connection error instead of redirecting.
            if (targetUri.scheme.isNullOrEmpty() || targetUri.path.isNullOrEmpty()) {
                showConnectionError()
            } else {
                // The redirect runs in the activity's lifecycleScope with the MIME type
                // "application/json", so it continues even if this fragment is removed meanwhile.
                requireActivity().lifecycleScope.launch { router.redirect(requireActivity(), targetUri, "application/json") }
            }
        }
    }

    /**
     * GPSダイアログが閉じられた時のリスナー
     */
    private lateinit var gpsDialogCloseListener: YLGPSDialog.OnDialogCloseListener

    /**
     * ショップの選択結果を受け取るリスナー
     */
    private lateinit var selectedListener: YLShopListDialog.OnShopEntrySelectedListener

    /**
     * 位置情報の変化を取得するリスナー
     */
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            // The accuracy value is a radius in meters. For example, a fix reporting 120 is
            // accepted, while one reporting 800 is ignored and listening continues until the
            // timeout.
            if (location.accuracy < 500) {
                // One removeUpdates call drops this listener from both providers. Doing it first
                // stops a second fix from the other provider from starting a second check-in.
                locationManager?.removeUpdates(this)
                locationTimeout?.takeUnless { it.isDisposed }?.dispose()
                checkin(location)
            }
        }
    }

    /**
     * チェックイン不可ダイアログを表示する
     */
    private fun showShopEmptyDialog() =
        showErrorDialog(
            requireActivity().getString(R.string.checkin_dialog_shop_empty),
            requireActivity().getString(R.string.checkin_dialog_cancel)
        )

    /**
     * チェックイン可能なショップを表示する
     * @param shopList 検索結果のショップリスト
     */
    private fun showShopListDialog(shopList: List<CheckinShopData>) {
        // An existing shop list dialog is replaced rather than stacked, following the same pattern
        // as the other dialogs.
        requireActivity().supportFragmentManager.let { manager ->
            // すでにフラグメントが存在すれば削除
            manager.findFragmentByTag("YLShopListDialogFragment")?.let { fragment ->
                manager.beginTransaction().run {
                    remove(fragment)
                    commitAllowingStateLoss()
                }
            }

            YLShopListDialog
                .newInstance(
                    requireActivity().getString(R.string.checkin_dialog_shop_selection),
                    shopList
                )
                .apply {
                    // This listener, assigned in onCreate, sends analytics and then opens the
                    // check-in dialog for the chosen shop.
                    setShopEntrySelectedListener(selectedListener)
                }
                .show(manager, "YLShopListDialogFragment")
        }
    }

    /**
     * チェックイン一覧を取得する
     * @param location 位置情報
     */
    private fun checkin(location: Location) {
        // Without an ID no request is sent. The user sees the connection error and the fragment is
        // removed.
        if (checkinId.isEmpty()) {
            // エラーダイアログを表示しFragmentを破棄
            showConnectionError()
            removeFragment()
            return
        }

        // Fragmentが紐付いたActivityのスコープを使うことで、
        // FragmentのViewが破棄されても処理が継続されるようにする
        requireActivity().run {
            // The coroutine runs in the activity's scope, so a removed fragment does not cancel
            // the request; the callbacks run only while this fragment is still added.
            lifecycleScope.launch {
                // The coroutine runs in the activity's lifecycleScope. Inside run, isAdded still
                // resolves to this fragment's property, because Activity has none.
                useCase.checkin(checkinId, location.latitude, location.longitude).takeIf { isAdded }?.run {
                    // On success the fragment stays added so the shop list or check-in dialogs can
                    // call back into it. It is removed later when the activity stops.
                    onSuccess { list ->
                        if (list.isEmpty()) {
                            // チェックインできるものがない
                            showShopEmptyDialog()
                        } else {
                            // チェックインできるものを選択
                            showShopListDialog(list)
                        }
                        // GPSダイアログを破棄
                        dismissGpsDialog()
                    }
                    // A failed request ends the whole flow. The error is shown and removeFragment
                    // also dismisses the GPS dialog.
                    onFailure {
                        // エラーダイアログを表示しFragmentを破棄
                        showConnectionError()
                        removeFragment()
                    }
                }
            }
        }
    }

    /**
     * GPS用チェックイン完了時のAnalyticsを送信
     * @param analyticsEvent 送信するイベント
     */
    private fun sendEventForGPSCheckin(analyticsEvent: CheckinShopData.AnalyticsEvent) {
        // The host activity is passed as the context for the analytics call.
        YLAnalytics.sendEventForGPSCheckin(requireActivity(), analyticsEvent)
    }

    /**
     * 表示中のエラーダイアログを破棄してから表示する汎用エラーダイアログ表示関数
     * @param message エラーダイアログで表示するメッセージ文言
     * @param positiveText ボタン押下時のポジティブな押下時の遷移を行う際のボタンの文言
     * @param positiveClickListener ポジティブな押下時のリスナー
     * @param negativeText ネガティブな押下時のボタンの文言
     */
    private fun showErrorDialog(
        message: String,
        positiveText: String,
        positiveClickListener: PositiveClickListener? = null,
        negativeText: String? = null
    ) {
        // Only one error dialog is kept under its tag. A newer message replaces any one already
        // shown.
        requireActivity().supportFragmentManager.let { supportManager ->
            supportManager.findFragmentByTag("YLCheckinErrorDialogFragment")?.let { fragment ->
                supportManager.beginTransaction().run {
                    remove(fragment)
                    commitAllowingStateLoss()
                }
            }
            YLCheckinErrorDialog
                .newInstance(
                    message,
                    positiveText,
                    negativeText
                ).also { dialog ->
                    dialog.setPositiveClickListener(positiveClickListener)
                    // The negative button, when a label is given, gets no click listener here.
                    dialog.setNegativeClickListener(null)
                    dialog.show(supportManager, "YLCheckinErrorDialogFragment")
                }
        }
    }

    /**
     * コネクションのエラーダイアログを表示。
     */
    private fun showConnectionError() {
        // Used for request failures, an empty check-in ID, and unusable completion links. It has a
        // single OK button and no negative button.
        showErrorDialog(
            requireActivity().getString(R.string.checkin_dialog_connection_error),
            requireActivity().getString(R.string.checkin_dialog_ok),
        )
    }

    /**
     * GPS取得に関するエラーダイアログを表示する
     */
    private fun showGpsError() {
        // Used when permission is missing at location time, LocationManager is unavailable, or no
        // fix arrives within 30 seconds.
        showErrorDialog(
            requireActivity().getString(R.string.checkin_dialog_gps_error),
            requireActivity().getString(R.string.checkin_dialog_ok),
        )
    }

    /**
     * GPSの設定を促すダイアログを表示
     */
    private fun showGpsSettingError() {
        // The activity is captured up front so the settings click still has a context after the
        // fragment is detached.
        val hostActivity = requireActivity()
        showErrorDialog(
            requireActivity().getString(R.string.checkin_dialog_gps_setting_error),
            requireActivity().getString(R.string.checkin_dialog_settings),
            PositiveClickListener {
                // The settings screen is started through the host activity, so it opens even after
                // this fragment has been removed.
                hostActivity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            },
            requireActivity().getString(R.string.checkin_dialog_cancel)
        )
    }

    /**
     * 現在の地理情報確認を開始する
     * @param granted 現在ACCESS_FINE_LOCATION権限を取得しているかの可否
     */
    private fun startLocating(granted: Boolean) {
        // The GPS dialog is shown before the location checks below. Each failure path then relies
        // on removeFragment to dismiss it.
        if (granted) {
            // 権限取得済であるので、位置情報取得を開始する
            requireActivity().supportFragmentManager.let { manager ->
                manager.findFragmentByTag("YLGPSDialogFragment")?.let { dialog ->
                    manager.beginTransaction().run {
                        remove(dialog)
                        commitAllowingStateLoss()
                    }
                }
                // GPSダイアログを表示
                YLGPSDialog
                    .newInstance(requireActivity().getString(R.string.checkin_dialog_shop_search))
                    .apply {
                        // Wiring the close listener lets a user cancel stop updates and the
                        // timeout.
                        dialogCloseListener = gpsDialogCloseListener
                    }
                    .show(manager, "YLGPSDialogFragment")
            }

            // 位置情報取得を開始する
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // 権限がなければエラーを表示して終了する
                showGpsError()
                removeFragment()
                return
            }

            // This runs only after the permission re-check, because requestLocationUpdates
            // requires the fine-location grant.
            locationManager = ContextCompat.getSystemService(requireActivity(), LocationManager::class.java)
            if (locationManager == null) {
                // LocationManagerが取得できない場合
                showGpsError()
                removeFragment()
                return
            }
            locationManager?.run {
                val gpsEnabled = isProviderEnabled(LocationManager.GPS_PROVIDER)
                val networkEnabled = isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                // The search fails only when both providers are off. One enabled provider is
                // enough to start.
                if (!gpsEnabled && !networkEnabled) {
                    // 位置情報が取得できない場合
                    showGpsSettingError()
                    removeFragment()
                } else {
                    // 位置情報の取得を開始
                    requestLocationUpdates(
                        LocationManager.GPS_PROVIDER,
                        1000,
                        100f,
                        locationListener
                    )

                    // Both providers share the listener, and each reports at most every 1000 ms or
                    // after 100 m of movement. Whichever produces a fix under 500 m first wins.
                    requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        1000,
                        100f,
                        locationListener
                    )
                    // 位置情報の取得に一定時間時間がかかった場合エラーとして扱う
                    locationTimeout = Observable.timer(30, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe({
                        // The timer emits once on the main thread after 30 seconds. The isDisposed
                        // check skips the error if a fix or a close already cancelled it.
                        if (locationTimeout?.isDisposed == false) {
                            locationTimeout?.takeUnless {
                                it.isDisposed
                            }?.dispose()
                            // A timeout leaves both provider registrations in place. onDestroy,
                            // reached through removeFragment, removes them.
                            showGpsError()
                            // 画面を終了する
                            removeFragment()
                        }
                    }, Functions.ERROR_CONSUMER)
                }
            }
        } else {
            // 権限取得に失敗した場合は設定画面への遷移を促すダイアログを表示する
            showGpsSettingError()
        }
    }

    /**
     * 自身を破棄する。
     */
    private fun removeFragment() {
        // GPSダイアログが表示されていれば除去
        dismissGpsDialog()
        // 自身を破棄
        activity?.supportFragmentManager?.beginTransaction()?.run {
            // The safe calls make removal a no-op once the fragment is detached, and
            // dismissGpsDialog runs first so the searching dialog does not outlive the fragment.
            remove(this@GPSCheckinFragment)
            commit()
        }
    }

    /**
     * GPSダイアログを破棄する
     */
    private fun dismissGpsDialog() {
        (
            activity?.supportFragmentManager?.findFragmentByTag("YLGPSDialogFragment") as? YLGPSDialog
            )?.dismiss()
    }
}
