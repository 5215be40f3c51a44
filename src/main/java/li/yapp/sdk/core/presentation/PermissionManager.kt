/*
 * Wraps Android runtime-permission checks and requests for one screen. The constructor registers a
 * multiple-permission launcher, which must happen before the lifecycle passes CREATED, and adds a
 * destroy observer that drops the pending callback. checkPermissionStates sorts the given
 * permissions into granted, rationale-needed and request-needed groups, counting UNKNOWN and
 * resource-disabled location permissions as granted. requestPermissions stores one completion
 * callback and launches the system dialog. The launcher's result maps the permission strings back
 * through Permission.from and splits them into granted and denied.
 */
package li.yapp.sdk.core.presentation

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import li.yapp.sdk.R

/**
 * アプリの権限周りの機能をクラスとしてまとめたデータ
 */
class PermissionManager(
    activityResultCaller: ActivityResultCaller,
    lifecycle: Lifecycle
) {

    /**
     * プロジェクトで使用する権限は最新仕様の構成ファイルなので
     * enumに定義できるように古い仕様の場合をUNKNOWNとする
     * ただし、locationのみはbooleanresourceから使用可否を判断する
     */
    enum class Permission(val value: String) {
        ACCESS_COARSE_LOCATION("android.permission.ACCESS_COARSE_LOCATION"),
        ACCESS_FINE_LOCATION("android.permission.ACCESS_FINE_LOCATION"),
        READ_EXTERNAL_STORAGE("android.permission.READ_EXTERNAL_STORAGE"),
        WRITE_EXTERNAL_STORAGE("android.permission.WRITE_EXTERNAL_STORAGE"),
        CAMERA("android.permission.CAMERA"),
        RECORD_AUDIO("android.permission.RECORD_AUDIO"),
        READ_PHONE_STATE("android.permission.READ_PHONE_STATE"),
        ACCESS_BACKGROUND_LOCATION("android.permission.ACCESS_BACKGROUND_LOCATION"),
        BLUETOOTH_SCAN("android.permission.BLUETOOTH_SCAN"),
        BLUETOOTH_CONNECT("android.permission.BLUETOOTH_CONNECT"),
        READ_MEDIA_AUDIO("android.permission.READ_MEDIA_AUDIO"),
        POST_NOTIFICATIONS("android.permission.POST_NOTIFICATIONS"),
        /**
         * Carries an empty value; from returns it for any string it does not match, including
         * permissions too new for the running API level.
         */
        UNKNOWN("");

        companion object {
            /**
             * string permissionからPermission
             * バージョンから利用不能なものはUNKNOWNとする
             */
            fun from(permission: String): Permission {
                // 13
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Matched only on API 33 and above; on API 32, for example, the
                    // POST_NOTIFICATIONS string skips every later check and becomes UNKNOWN.
                    if (permission == READ_MEDIA_AUDIO.value) return READ_MEDIA_AUDIO
                    if (permission == POST_NOTIFICATIONS.value) return POST_NOTIFICATIONS
                }
                // 12
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Matched only on API 31 and above; older devices get UNKNOWN for these
                    // strings.
                    if (permission == BLUETOOTH_SCAN.value) return BLUETOOTH_SCAN
                    if (permission == BLUETOOTH_CONNECT.value) return BLUETOOTH_CONNECT
                }
                // 10
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    permission == ACCESS_BACKGROUND_LOCATION.value) {
                    // Matched only on API 29 and above.
                    return ACCESS_BACKGROUND_LOCATION
                }
                // The remaining permissions are matched on every API level.
                if (permission == ACCESS_COARSE_LOCATION.value) return ACCESS_COARSE_LOCATION
                if (permission == ACCESS_FINE_LOCATION.value) return ACCESS_FINE_LOCATION
                if (permission == READ_EXTERNAL_STORAGE.value) return READ_EXTERNAL_STORAGE
                if (permission == WRITE_EXTERNAL_STORAGE.value) return WRITE_EXTERNAL_STORAGE
                if (permission == CAMERA.value) return CAMERA
                if (permission == RECORD_AUDIO.value) return RECORD_AUDIO
                if (permission == READ_PHONE_STATE.value) return READ_PHONE_STATE

                return UNKNOWN
            }
        }
    }

    /**
     * 紹介画面などで機能ごとにまとめて許可を求める権限
     *
     * 表示済みかどうかは名前で保存されるので、名前は変えないこと。
     */
    enum class Permissions(val permissions: List<Permission>) {
        /** プッシュ通知 */
        PUSH(listOf(Permission.POST_NOTIFICATIONS)),

        /** 位置情報を使うプッシュ通知 (ジオプッシュ) */
        GEO_PUSH_LOCATION(
            listOf(
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION,
                Permission.ACCESS_BACKGROUND_LOCATION,
            )
        ),

        /** ビーコン (位置情報とBluetooth) */
        TANGERINE(
            listOf(
                Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION,
                Permission.BLUETOOTH_SCAN,
                Permission.BLUETOOTH_CONNECT,
            )
        ),
    }

    /**
     * 内部用の権限ステータス
     */
    private enum class PermissionState {

        /**
         * 許可済
         */
        GRANTED,

        /**
         * 事前説明が必要
         */
        PRE_DENIED,

        /**
         * 許可リクエストが必要
         */
        REQUIRE_REQUEST,

        /**
         * 拒否済
         */
        DENIED;
    }

    /**
     * 権限ステータス確認の集計結果データ
     */
    data class PermissionStateResult(
        val requireRequestPermissions: List<Permission>,
        val grantedPermissions: List<Permission>,
        val preDeniedPermissions: List<Permission>,
    ) {
        /**
         * The granted list is not consulted, so an empty input list also yields true.
         */
        val allGranted = (requireRequestPermissions + preDeniedPermissions).isEmpty()
    }

    /**
     * 権限リクエストの集計結果データ
     */
    data class PermissionRequestResult(
        val grantedPermissions: List<Permission>,
        val deniedPermissions: List<Permission>,
    ) {
        /**
         * Also true when the result map was empty.
         */
        val allGranted = deniedPermissions.isEmpty()
    }

    /**
     * リクエスト権限ランチャー
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * 権限リクエスト後にリクエスタ側に処理を送る
     */
    private var onComplete: ((PermissionRequestResult) -> Unit)? = null

    init {
        // Lifecycle states are ordered, so STARTED and RESUMED throw here, because the launcher
        // must be registered before the screen starts.
        if (lifecycle.currentState > Lifecycle.State.CREATED) {
            throw IllegalStateException("launcherはonCreateでしか取得できません")
        }
        // Registered once per instance; every later request reuses this launcher.
        permissionLauncher = activityResultCaller.registerForActivityResult(
            // multiple permissionsのみ許可するのでRequestMultiplePermissionsのみ
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results: Map<String, Boolean> ->
            // 結果ハンドリングのコールバック
            val (granted, denied) =
                results.toList().partition { (_, isGranted) -> isGranted }
            // When no callback is held, because none was set or it was cleared on destroy, the
            // result is dropped. Example: {CAMERA=true, RECORD_AUDIO=false} gives granted [CAMERA]
            // and denied [RECORD_AUDIO].
            onComplete?.invoke(
                PermissionRequestResult(
                    grantedPermissions = granted.map { Permission.from(it.first) },
                    deniedPermissions = denied.map { Permission.from(it.first) }
                )
            )
        }

        // destroy時にコールバックを解放する
        lifecycle.addObserver(
            PermissionManagerLifecycleObserver {
                // Clearing the callback keeps a result that arrives after destroy from reaching
                // the destroyed requester.
                onComplete = null
            })
    }

    /**
     * 権限ステータスを確認して集計する
     */
    fun checkPermissionStates(
        activity: Activity,
        permissions: List<Permission>
    ): PermissionStateResult {

        // groupBy keeps input order within each group and keeps duplicates, so a permission listed
        // twice appears twice in its group.
        val permissionEntries = permissions.groupBy { permission ->
            val notRequiredPermission =
                // silent
                permission == Permission.UNKNOWN ||
                        // location
                        if ((permission == Permission.ACCESS_FINE_LOCATION ||
                                    permission == Permission.ACCESS_COARSE_LOCATION)
                        ) {
                            // When the resource is false, fine and coarse location are counted as
                            // granted without asking the system.
                            !activity.resources.getBoolean(R.bool.use_location_permission)
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                            permission == Permission.ACCESS_BACKGROUND_LOCATION
                        ) {
                            // Below API 29 background location takes the final branch and is
                            // checked against the system like any other permission.
                            !activity.resources.getBoolean(R.bool.use_background_location_permission)
                        } else {
                            false
                        }
            when {
                // Permissions classed as not required are counted as granted before any system
                // check.
                notRequiredPermission -> PermissionState.GRANTED
                ContextCompat.checkSelfPermission(
                    activity,
                    permission.value
                ) == PackageManager.PERMISSION_GRANTED -> PermissionState.GRANTED
                // The rationale check returns true only after an earlier denial that still allows
                // asking. Never-asked permissions and permanently denied ones both return false
                // and so land in REQUIRE_REQUEST.
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    permission.value
                ) -> PermissionState.PRE_DENIED
                else -> PermissionState.REQUIRE_REQUEST
            }
        }
        // orEmpty is needed because groupBy creates no key for an empty group; the DENIED state is
        // never produced here.
        return PermissionStateResult(
            requireRequestPermissions = permissionEntries[PermissionState.REQUIRE_REQUEST].orEmpty(),
            grantedPermissions = permissionEntries[PermissionState.GRANTED].orEmpty(),
            preDeniedPermissions = permissionEntries[PermissionState.PRE_DENIED].orEmpty(),
        )
    }

    /**
     * 権限をリクエストする
     */
    fun requestPermissions(
        permissions: List<Permission>,
        onComplete: (PermissionRequestResult) -> Unit
    ) {
        // Replaces any callback still pending, so only the latest requester is notified.
        this.onComplete = onComplete
        // Only the permission strings go to the system; the result comes back as strings and is
        // mapped through Permission.from.
        permissionLauncher.launch(permissions.map { it.value }.toTypedArray())
    }

    /**
     * destroy時にコールバックを呼び、自身をobserverから外す
     */
    private class PermissionManagerLifecycleObserver(
        private val onDestroyCallback: () -> Unit
    ) : DefaultLifecycleObserver {
        /**
         * Runs once, when the owner reaches onDestroy.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            onDestroyCallback.invoke()
            // The observer removes itself after running the callback, so it is not left attached
            // to a destroyed lifecycle.
            owner.lifecycle.removeObserver(this)
        }
    }
}
