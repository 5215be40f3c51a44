/*
 * Drives a Camera2 preview and still capture for a caller that supplies surfaces, sizes,
 * orientation and a background handler through the CallBack interface. createCallBack must run
 * first so that stateCallback exists when the device is opened. onOpened stores the device and
 * builds the preview session, and that session's onConfigured starts a repeating preview request.
 * lockFocus starts a small state machine in processResult, fed by capture results, that waits for
 * autofocus lock and an optional auto-exposure precapture before captureStillPicture sends the
 * still request to the CallBack surface. unlockFocus resets the state and resumes the preview, and
 * a one-permit semaphore orders device opening against closeCamera.
 */
package li.yapp.sdk.support

import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.MediaActionSound
import android.os.Handler
import android.util.Log
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import androidx.annotation.RequiresApi
import li.yapp.sdk.viewmodel.fragment.YLPhotoFrameViewModel
import java.util.Collections
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * Holds at most one camera device and one capture session at a time; camera failures are reported
 * through callBack rather than thrown, except the InterruptedException that isLocked declares.
 */
@RequiresApi(android.os.Build.VERSION_CODES.LOLLIPOP)
class YLCamera2 (

    /** コールバッククラス */
    private val callBack:CallBack

) {

    companion object {

        /**
         * The log tag is taken from the photo frame view model's class name, so this class logs
         * under that tag.
         */
        private val TAG = YLPhotoFrameViewModel::class.java.simpleName

        /** STATE        プレビュー状態  */
        const val STATE_PREVIEW = 0
        /** STATE        キャプチャーのための準備をしている状態  */
        const val STATE_WAITING_LOCK = 1
        /** STATE        プリキャプチャが開始した状態  */
        const val STATE_WAITING_PRECAPTURE = 2
        /** STATE        非プリキャプチャを待機している状態  */
        const val STATE_WAITING_NON_PRECAPTURE = 3
        /** STATE        撮影した状態  */
        const val STATE_PICTURE_TAKEN = 4

        /** WAIT_CAMERAOPEN_LOCKMS     CAMERAカメラが開始するまでのミリ秒  */
        const val WAIT_CAMERA_OPEN_MILLISECOND:Long = 2500
        /**「MAX_PREVIEW_WIDTH」 は使用保証された最大のプレビューサイズを設定します。  */
        const val MAX_PREVIEW_WIDTH = 1920
        /** MAX_PREVIEW_HEIGHT        MAX_PREVIEW_HEIGHT は使用保証された最大のプレビューサイズを設定します。  */
        const val MAX_PREVIEW_HEIGHT = 1080

        /** 画像の向きの値変換  */
        val ORIENTATIONS = SparseIntArray().apply {
            // Maps the display rotation to a base angle that captureStillPicture adds to the
            // sensor orientation; for example ROTATION_90 gives 0, and with a sensor orientation
            // of 90 the JPEG orientation is (0 + 90 + 270) % 360 = 0.
            append(Surface.ROTATION_0, 90)
            append(Surface.ROTATION_90, 0)
            append(Surface.ROTATION_180, 270)
            append(Surface.ROTATION_270, 180)
        }

        /**
         * 最小幅/高が、指定の最小値以上かつ、最大幅/高が、指定の最大値以下 & アスペクト比が指定値と等しいサイズを選択します。<br></br>
         * 条件に合うものが無ければ選択肢に含まれる値の中から最適なものを返します。
         *
         * @param choices           サイズの選択肢
         * @param textureViewWidth  プレビュー幅
         * @param textureViewHeight プレビュー高
         * @param maxWidth          選択可能な最大幅
         * @param maxHeight         選択可能な最大高
         * @param aspectRatio       アスペクト比
         * @return  選択されたプレビューサイズ
         */
        fun chooseOptimalSize(
            choices:Array<Size>,
            textureViewWidth:Int,
            textureViewHeight:Int,
            maxWidth:Int,
            maxHeight:Int,
            aspectRatio:Size
        ):Size {
            // 条件に合うサイズを保存するリスト
            val bigEnough = mutableListOf<Size>()
            // Holds sizes with the right ratio that fit within the maximum but are smaller than
            // the view in at least one dimension.
            val notBigEnough = mutableListOf<Size>()
            // Only the ratio of aspectRatio matters, and its width divides below, so it must not
            // be zero.
            val w = aspectRatio.width
            val h = aspectRatio.height

            for (option in choices) {
                // The ratio test uses integer division, so for a 1920x1080 ratio the option
                // 1280x720 passes, because 1280 * 1080 / 1920 = 720.
                if (option.width <= maxWidth && option.height <= maxHeight &&
                    option.height == option.width * h / w) {
                    // For a 1000x600 view, 1280x720 and 1920x1080 are both big enough, while
                    // 640x360 goes to notBigEnough.
                    if (option.width >= textureViewWidth && option.height >= textureViewHeight) {
                        bigEnough.add(option)
                    } else {
                        // そうじゃないものはリストに
                        notBigEnough.add(option)
                    }
                }
            }

            // 条件に適した選択肢があれば、その中の最小の値を返す
            // 条件に適した選択肢がなければ、適さない選択肢のうち最大値を返す
            return when {
                // In that example the smaller by area, 1280x720, is returned, so the preview is no
                // larger than the view needs.
                bigEnough.isNotEmpty() -> Collections.min(bigEnough,
                    CompareSizesByArea()
                )
                // For a 2000x1200 view nothing is big enough, so the largest smaller size,
                // 1920x1080, is returned.
                notBigEnough.isNotEmpty() -> Collections.max(notBigEnough,
                    CompareSizesByArea()
                )
                else -> {
                    Log.e(TAG, "[chooseOptimalSize] 適切なプレビューサイズが存在しない")
                    // This falls back to the first choice when no size matches the ratio and
                    // bounds, so choices must not be empty.
                    choices[0]
                }
            }
        }

    }

    /** cameraDevice       カメラのデバイス   */
    private var cameraDevice:CameraDevice? = null

    /** cameraOpenCloseLock カメラ起動のタイミングを同期する為のクラス   */
    private val cameraOpenCloseLock = Semaphore(1)

    /** captureSession     カメラセッション   */
    private var captureSession:CameraCaptureSession? = null

    /** 現在のカメラの状態   */
    private var state = STATE_PREVIEW

    /** プレビュー状態時の取り込みリクエスト   */
    private lateinit var previewRequest:CaptureRequest

    /** プレビューリクエストのビルダー   */
    private lateinit var previewRequestBuilder:CaptureRequest.Builder

    /** フラッシュサポート   */
    var flashSupport = false

    // カメラ状態変化時のcallback
    var stateCallback:CameraDevice.StateCallback? = null

    /**
     * Receives the results of the repeating preview request and of the focus and precapture
     * triggers. It is null until createCallBack runs, and every capture that passes it has its
     * results handled by processResult.
     */
    private var captureCallback:CameraCaptureSession.CaptureCallback? = null

    /** ShutterSound       シャッター音   */
    private var shutterSound:MediaActionSound? = null

    // CaptureCallback インナークラス
    fun createCallBack() {

        // This must be created before the device is opened with it. onOpened and onDisconnected
        // each release the semaphore permit that isLocked takes.
        stateCallback = object:CameraDevice.StateCallback() {

            // カメラを開いた時のメソッドです。
            override fun onOpened(cameraDevice: CameraDevice) {
                Log.d(TAG, "[StateCallback.onOpened]Start")
                // カメラを開いたため、リリースします。
                cameraOpenCloseLock.release()

                // CameraDeviceの取得
                this@YLCamera2.cameraDevice = cameraDevice

                // プレビュー画面の作成
                createCameraPreviewSession()

                Log.d(TAG, "[StateCallback.onOpened]End")
            }

            // カメラの切断をした際に呼び出されるメソッドです。
            override fun onDisconnected(cameraDevice: CameraDevice) {
                // カメラが切断されたため、リリースします。
                cameraOpenCloseLock.release()
                // カメラを閉じます
                cameraDevice.close()
                // カメラデバイスをnullにします。
                this@YLCamera2.cameraDevice = null
            }

            // カメラのエラー時に呼び出されるメソッドです
            override fun onError(cameraDevice: CameraDevice, error: Int) {
                // Reuses the disconnect path to close the device and clear the field, then reports
                // a camera-start exception; the error code itself is not passed on.
                onDisconnected(cameraDevice)
                callBack.catchExceptionInitCamera(RuntimeException("カメラが停止しました"))
            }

        }

        // Both partial and complete results go through processResult, so a state change can happen
        // on whichever one arrives first.
        captureCallback = object:CameraCaptureSession.CaptureCallback() {

            // CCDコントローラから中間データを受け取る
            override fun onCaptureProgressed(
                session: CameraCaptureSession,
                request: CaptureRequest,
                partialResult: CaptureResult
            ) {
                processResult(partialResult)
            }

            /**
             * タスク終了後にCCDコントローラーから全データを受け取る
             *
             * @param session
             * @param request
             * @param result
             */
            override fun onCaptureCompleted(
                session: CameraCaptureSession,
                request: CaptureRequest,
                result: TotalCaptureResult
            ) {
                processResult(result)
            }

            /**
             * プレビューの内容からオートフォーカス/オート露出ステータスを更新する
             *
             * @param result
             */
            private fun processResult(result:CaptureResult) {
                // lockFocus and unlockFocus set the state and this method advances it.
                // STATE_PICTURE_TAKEN has no branch, so results are ignored until unlockFocus
                // returns to STATE_PREVIEW.
                when (state) {
                    STATE_PREVIEW -> {
                            // 処理なし
                        }
                    STATE_WAITING_LOCK -> {
                            // Any AF state not handled below, such as an active scan, leaves the
                            // state unchanged so the next result is checked again.
                            val afState = result.get(CaptureResult.CONTROL_AF_STATE)
                            when {
                                // A device that reports no AF state captures at once, without a
                                // state change.
                                afState == null -> captureStillPicture()

                                // Once focus has settled, locked in or out of focus, passive or
                                // inactive, the AE state decides whether a precapture sequence is
                                // needed.
                                afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                                        || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED
                                        || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED
                                        || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED
                                        || afState == CameraMetadata.CONTROL_AF_STATE_INACTIVE -> {
                                    // ステータスが認識可能/認識不能の場合静止画を撮影します。

                                    val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                                    // A null or converged AE state skips precapture; any other
                                    // value starts it.
                                    if (aeState != null && aeState != CaptureResult.CONTROL_AE_STATE_CONVERGED) {
                                        // 露出が必要な場合かAEが安定してない場合

                                        state = STATE_WAITING_PRECAPTURE
                                        // プレキャプチャの開始
                                        previewRequestBuilder.set(
                                            CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                                            CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START
                                        )
                                        try {

                                            // The trigger is sent as a single capture, and the
                                            // state was switched first so that its results are
                                            // read as STATE_WAITING_PRECAPTURE.
                                            captureSession?.capture(
                                                previewRequestBuilder.build(),
                                                captureCallback,
                                                callBack.backgroundHandler)

                                        } catch (e:CameraAccessException) {
                                            callBack.catchExceptionTakePicture(e)
                                        }

                                    } else {
                                        // 露出処理が不要の場合
                                        state = STATE_PICTURE_TAKEN
                                        // 静止画をとる
                                        captureStillPicture()
                                    }
                                }

                            }
                        }
                    // Waits until AE reports that it has entered precapture or needs flash, then
                    // waits for precapture to end.
                    STATE_WAITING_PRECAPTURE -> {
                            // プレキャプチャが開始されたAEの状態を確認する
                            val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                            if (aeState == null
                                || aeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE
                                || aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED
                            ) {
                                state = STATE_WAITING_NON_PRECAPTURE
                            }
                        }
                    STATE_WAITING_NON_PRECAPTURE -> {
                            // プレキャプチャが終了したAEの状態を確認する
                            val aeState = result.get(CaptureResult.CONTROL_AE_STATE)
                            // An AE state other than PRECAPTURE, or none at all, means metering
                            // has finished, so the still is taken.
                            if (aeState == null || aeState != CaptureResult.CONTROL_AE_STATE_PRECAPTURE) {
                                // 静止画撮影へ
                                state = STATE_PICTURE_TAKEN
                                captureStillPicture()
                            }
                        }
                }

            }
        }
    }

    // コールバック
    interface CallBack {
        /** サーフェス取得 **/
        val surface: Surface?
        /** テクスチャー取得 **/
        val texture: SurfaceTexture?
        /** 画面サイズ取得 **/
        val previewSize:Size
        /** センサー向き取得 **/
        val sensorOrientation: Int
        /** 向き取得 **/
        val rotation:Int
        /** マルチスレッド **/
        val backgroundHandler: Handler?
        /** カメラ画面表示通知 **/
        fun createdCameraPreviewSession()
        /** カメラ開始時の例外処理 **/
        fun catchExceptionInitCamera(e:Exception)
        /** カメラ停止時の例外処理 **/
        fun catchExceptionTakePicture(e:Exception)
    }

    // カメラロックタイマー付き
    @Throws(InterruptedException::class)
    fun isLocked(): Boolean {
        // Takes the single permit, waiting up to 2500 ms; true means the permit was acquired, and
        // onOpened or onDisconnected gives it back.
        return cameraOpenCloseLock.tryAcquire(WAIT_CAMERA_OPEN_MILLISECOND, TimeUnit.MILLISECONDS)
    }

    // シャッター音ロード
    fun loadShutterSound() {
        shutterSound = MediaActionSound()
        // Until this runs shutterSound is null, and captureStillPicture plays no click.
        shutterSound?.load(MediaActionSound.SHUTTER_CLICK)
    }

    // シャッター音リリース
    fun releaseShutterSound() {
        shutterSound?.release()
        // Clearing the field means later captures play no sound until loadShutterSound runs again.
        shutterSound = null
    }

    // カメラを閉じます
    fun closeCamera() {
        try {
            // Blocks until a pending open has released its permit, so the session and device are
            // not closed while an open is still in progress.
            cameraOpenCloseLock.acquire()
            // The session is closed before the device that owns it.
            captureSession?.close()

            captureSession = null
            cameraDevice?.close()
            cameraDevice = null

        } catch (e:InterruptedException) {
            callBack.catchExceptionInitCamera(e)
        } finally {
            // The permit is returned in every case so that a later open can acquire it.
            cameraOpenCloseLock.release()
        }
    }

    /**
     * プレビューセッションを作成します。
     */
    fun createCameraPreviewSession() {
        try {
            val texture = callBack.texture
            val previewSize = callBack.previewSize

            // SurfaceTextureのデフォルトバッファサイズをカメラのプレビューサイズに設定します。
            texture?.setDefaultBufferSize(
                previewSize.width,
                previewSize.height
            )

            // The buffer size is set even when no device is open, but without a device no request
            // or session is built.
            if (null == cameraDevice) return
            // Outputからサーフェスを取得します
            val surface = Surface(texture)
            // CaptureRequestをテンプレートから作成します。
            previewRequestBuilder = cameraDevice!!.createCaptureRequest(
                CameraDevice.TEMPLATE_PREVIEW)
                .apply {

                    // The preview surface is the only target of the preview request; the callBack
                    // surface is targeted only by captureStillPicture.
                    addTarget(surface)
                }

            // CameraCaptureSessionを作成します。
            createCameraCaptureSession(surface)
        } catch (e:CameraAccessException) {
            callBack.catchExceptionInitCamera(e)
        }

    }

    /**
     * CaptureRequestを使ってCaptureSessionを作成します。
     *
     * @param surface セッションに登録するターゲット
     */
    private fun createCameraCaptureSession(surface: Surface) {

        // Both surfaces are registered because a session accepts requests only for the surfaces it
        // was configured with. With a null handler these callbacks arrive on the calling thread's
        // looper.
        cameraDevice?.createCaptureSession(listOf(surface, callBack.surface),
            object:CameraCaptureSession.StateCallback() {

                override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {

                    val t = RuntimeException("カメラセッションの作成に失敗しました")
                    callBack.catchExceptionInitCamera(t)
                }

                // カメラセッション
                override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
                    Log.d(TAG, "createCameraPreviewCaptureSession onConfigured")
                    // カメラデバイスが既に閉じられている場合には、何もしません。
                    if (null == cameraDevice) {
                        // closeCamera or onDisconnected can clear the device while the session is
                        // still configuring.
                        return
                    }

                    // セッションの保存し、プレビューを表示する
                    captureSession = cameraCaptureSession
                    // previewRequest is built only here, so unlockFocus depends on this step
                    // having run.
                    try {
                        // オートフォーカスを設定します。
                        // ContinuousPicture:フレーム全体に対し、動体も含する動的、連続的なフォーカスを行う
                        previewRequestBuilder.set(
                            CaptureRequest.CONTROL_AF_MODE,
                            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                        )
                        // フラッシュ設定
                        setFlashMode2(previewRequestBuilder)
                        // リクエストの作成
                        previewRequest = previewRequestBuilder.build()

                        // プレビューを表示
                        captureSession?.setRepeatingRequest(
                            previewRequest, captureCallback, callBack.backgroundHandler)

                    } catch (e:CameraAccessException) {
                        // Execution continues after the report, so createdCameraPreviewSession is
                        // still called even when the preview failed to start.
                        callBack.catchExceptionInitCamera(e)
                    }

                    // プレビュー画面表示通知
                    callBack.createdCameraPreviewSession()
                    Log.d(TAG, "createCameraPreviewCaptureSession End")
                }
            }, null
        )
    }

    /**
     * フラッシュの設定。
     * @param builder カメラのセッティングを行う[CaptureRequest.Builder]
     */
    fun setFlashMode2(builder:CaptureRequest.Builder) {
        // Without flash support the AE mode keeps the template default.
        if (flashSupport) {

            builder.set(
                CaptureRequest.CONTROL_AE_MODE,
                CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
            )
        }
    }

    /**
     * ロック済みのカメラのフォーカスを解除する。
     */
    fun unlockFocus() {
        // The cancel trigger goes out as a single capture. Then the stored previewRequest, which
        // carries no trigger, resumes as the repeating request.
        try {
            // フォーカス解除
            previewRequestBuilder.set(
                CaptureRequest.CONTROL_AF_TRIGGER,
                CameraMetadata.CONTROL_AF_TRIGGER_CANCEL
            )

            setFlashMode2(previewRequestBuilder)

            captureSession?.capture(previewRequestBuilder.build(), captureCallback, callBack.backgroundHandler)

            // カメラの初期化
            state = STATE_PREVIEW

            // プレビュー再開
            captureSession?.setRepeatingRequest(previewRequest, captureCallback, callBack.backgroundHandler)

        } catch (e:CameraAccessException) {
            callBack.catchExceptionTakePicture(e)
        }

    }

    /**
     * 撮影処理を行う
     */
    fun captureStillPicture() {
        try {
            // Without an open device nothing is captured and no sound plays.
            if (null == cameraDevice) return

            // A fresh still-capture template is used, not the preview builder, so the AF and AE
            // triggers set on that builder are not carried over.
            val captureBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {

                // Only the callBack surface is targeted, so the still frame is not drawn to the
                // preview texture.
                callBack.surface?.let {

                    addTarget(it)
                }

                // 画像の回転方向を取得します。
                val rotation =  callBack.rotation
                // 画像が正しい向きで保存されるように設定します。
                set(
                    CaptureRequest.JPEG_ORIENTATION,
                    (ORIENTATIONS.get(rotation) + callBack.sensorOrientation + 270) % 360
                )

                // 固定のオートフォーカス
                set(
                    CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                // フラッシュ設定
                setFlashMode2(this)
            }

            // Stopping the repeating preview and dropping queued captures lets the still request
            // run next; the preview stays stopped until unlockFocus restarts it.
            captureSession?.also {

                // キャプチャの取得
                it.stopRepeating()
                it.abortCaptures()
                // No callback is passed, so the results of this capture never reach processResult.
                it.capture(captureBuilder.build(),null, null)
            }

            // The click plays once the request is queued, not when the image arrives.
            shutterSound?.play(MediaActionSound.SHUTTER_CLICK)

        } catch (e:CameraAccessException) {
            callBack.catchExceptionTakePicture(e)

        }

    }

    /**
     * オートフォーカス処理を行う。
     */
    fun lockFocus() {
        // A stored session implies that previewRequestBuilder exists, because the builder is
        // created before the session is requested.
        if (null == captureSession) return

        try {
            // オートフォーカス設定
            previewRequestBuilder.set(
                CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START)

            // オートフォーカスに状態を変更します。
            state = STATE_WAITING_LOCK
            // The state is switched before the AF trigger is sent, so the results of this capture
            // and of the following preview frames are read as STATE_WAITING_LOCK.
            captureSession?.capture(previewRequestBuilder.build(), captureCallback, callBack.backgroundHandler)

        } catch (e:CameraAccessException) {
            callBack.catchExceptionTakePicture(e)
        }

    }

    /**
     * サイズを面積で比較します。
     */
    internal class CompareSizesByArea : Comparator<Size> {

        // Cast to ensure multiplications won't overflow
        override fun compare(lhs:Size, rhs:Size):Int {
            // The products are computed as Long, and signum reduces their difference to -1, 0 or
            // 1; for example, 1920x1080 against 1280x720 gives 1.
            return java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
        }
    }
}
