/*
 * Drives a photo-frame camera screen that switches between camera mode and layout mode and lets
 * the user pick a frame overlay from a list. UI state is exposed as LiveData for binding. Actions
 * that need the view (switching camera, capturing, rotating, sharing, scrolling) go out through
 * CallBack, while closing the screen and opening the photo library go through the navigator.
 * reloadData loads frame cells for requestUrl, makes this class each cell's callback and
 * preselects the first frame, and onSelectFrame moves the selection afterwards. One shared
 * buttonEnabled flag debounces the shutter, library, save-and-share and camera-switch buttons.
 */
package li.yapp.sdk.viewmodel.fragment

import android.app.Application
import android.os.Handler
import android.util.Log
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import li.yapp.sdk.R
import li.yapp.sdk.model.data.YLPhotoFrameCell
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.usecase.fragment.YLPhotoFrameUseCase
import li.yapp.sdk.view.helper.YLFragmentNavigator

class YLPhotoFrameViewModel(
    application: Application, private val navigator: YLFragmentNavigator, private val useCase: YLPhotoFrameUseCase
): AndroidViewModel(application), YLPhotoFrameCell.CallBack {

    companion object {
        private val TAG: String = YLPhotoFrameViewModel::class.java.simpleName
    }

    class Factory(
        private val application: Application,
        private val navigator: YLFragmentNavigator,
        private val userCase: YLPhotoFrameUseCase
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // No type check is made, so any requested class must have a public (Application,
            // navigator, useCase) constructor, or getConstructor throws NoSuchMethodException.
            return modelClass.getConstructor(
                Application::class.java, YLFragmentNavigator::class.java, YLPhotoFrameUseCase::class.java
            ).newInstance(application, navigator, userCase)
        }
    }

    // カメラモード
    var isCameraMode: MutableLiveData<Boolean> = MutableLiveData()
    // カメラ切り替えボタンの表示
    var changeCameraButtonVisibility: MutableLiveData<Int> = MutableLiveData()
    // フレームの表示
    var frameVisibility: MutableLiveData<Int> = MutableLiveData()
    // プレビューアイコンの左の表示位置
    var previewIconLeftMargin: MutableLiveData<Float> = MutableLiveData()
    // フロントカメラをサポートしているか
    private var frontCameraSupported = false
    // フレームリスト
    var cells: MutableLiveData<List<YLPhotoFrameCell>> = MutableLiveData()
    // 選択されたフレームのURL
    var selectedFrameUrl: MutableLiveData<String> = MutableLiveData()
    // ボタンの有効
    private var buttonEnabled: Boolean = false
    // 画面のリクエストURL
    var requestUrl: String? = null

    var callBack: CallBack? = null

    /**
     * This runs before any callBack can be assigned, so changeMode(true) here only sets
     * isCameraMode to true. Because frontCameraSupported is still false, the camera-switch button
     * starts as GONE. screenName and screenId are declared below this block and are initialized
     * after it, so the block must not read them.
     */
    init {
        buttonEnabled = true
        previewIconLeftMargin.value = application.resources.getDimension(R.dimen.photo_frame_preview_icon_margin)
        frameVisibility.value = View.INVISIBLE
        changeMode(true)
    }

    private var screenName: String? = null
    private var screenId: String? = null

    /**
     * 選択したフレーム
     */
    var selectFrame: YLPhotoFrameCell? = null
    /**
     * ボタンを無効にする
     * @param time 一時無効時間(ミリ秒)
     */
    private fun disableButtonTemporarily(time: Long) {
        buttonEnabled = false
        // Handler() binds to the calling thread's Looper, so these button handlers must run on a
        // thread that has one, such as the main thread. The flag is shared by all buttons: after a
        // shutter press at 0 ms (1000 ms lock), a library press at 500 ms is ignored.
        Handler().postDelayed({buttonEnabled = true}, time)
    }

    /**
     * 保存と共有を呼び出す
     */
    fun callBackSaveAndShare() {
        // With no frame selected, nothing is shared.
        selectFrame?.also { frameCell ->
            callBack?.saveAndShare(frameCell.shareMessage, frameCell.analytics)
        }
    }

    /**
     * レイアウトとカメラの切り替え
     * @param isCameraMode カメラモードにするか
     */
    fun changeMode(isCameraMode: Boolean) {
        // The view callback is notified before isCameraMode changes. The visibility refresh that
        // follows reads the new mode together with the last known front-camera support.
        callBack?.changeMode(isCameraMode)
        this.isCameraMode.value = isCameraMode
        // ・カメラにモードを変わる場合はカメラ切り替えボタンは状態に応じて
        // ・レイアウトにモードを変える場合はカメラ切り替えボタンは非表示
        updateFrontCameraSupported(frontCameraSupported)
    }

    /**
     * カメラの切り替え
     */
    fun onChangeCameraButton(){
        if(buttonEnabled){
            disableButtonTemporarily(500)
            callBack?.changeCamera()
        }
    }

    /**
     * カメラの戻るボタン押下
     */
    fun onClickBackButton() {
        changeMode(true)
    }

    /**
     * クローズボタンの押下
     */
    fun onClickCloseButton() {
        navigator.finishActivity()
    }

    /**
     * ライブラリ選択ボタン押下
     */
    fun onClickLibraryButton() {
        if(buttonEnabled){
            disableButtonTemporarily(1500)
            selectFrame?.also { frameCell ->
                callBack?.sendEventLibrary(frameCell.analytics)
            }
            // The library opens even when no frame is selected; only the analytics event needs a
            // frame.
            navigator.showPhotoLibrary(10000)
        }
    }

    /**
     * 回転ボタンの押下
     */
    fun onClickRotateButton() {
        callBack?.rotatePicture()
    }

    /**
     * 保存と共有ボタンの押下
     */
    fun onClickSaveAndShareButton() {
        if(buttonEnabled){
            disableButtonTemporarily(1500)
            callBackSaveAndShare()
        }
    }

    /**
     * シャッターボタン押下(連打防止)
     */
    fun onClickShutterButton() {
        if(buttonEnabled){
            disableButtonTemporarily(1000)
            selectFrame?.also { frameCell ->
                callBack?.takePicture(frameCell.analytics)
            }
        }
    }

    /**
     * キー押下: レイアウト表示中ならカメラモードに戻し、それ以外は画面を閉じる
     */
    fun onKey() {
        // The check is != false, so both true and an unset value close the screen. Only an
        // explicit false, meaning layout mode, returns to the camera.
        if(isCameraMode.value != false){
            navigator.finishActivity()
        }else{
            changeMode(true)
        }
    }

    /**
     * Every cell in the current list is cleared before the tapped one is marked. Of the listed
     * cells, only the tapped one stays selected, and left and right are passed on unchanged for
     * scrolling the list.
     */
    override fun onSelectFrame(cell: YLPhotoFrameCell, left: Int, right: Int) {
        callBack?.scrollList(left, right)
        cells.value?.also { cells ->
            for (frame in cells){
                frame.isSelected.value = false
            }
        }
        cell.isSelected.value = true
        selectFrame = cell
        selectedFrameUrl.value = cell.url
    }

    fun reloadData(){
        requestUrl?.also {
            useCase.reloadData(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    this.screenId = it.id
                    this.screenName = it.screenName

                    // A screen event is sent only when the response has a screen name; the id may
                    // still be null.
                    screenName?.also {screenName ->
                        callBack?.sendScreen(screenName, screenId)
                    }

                    for (cell in it.cells) {
                        cell.callback = this
                        cell.isSelected.value = false
                    }

                    // Each cell is given this view model as its callback and cleared before the
                    // list is published, so observers never see a stale selection.
                    cells.value = it.cells

                    // The first frame is preselected so that the shutter and share actions have a
                    // frame straight away. An empty list leaves selectFrame and selectedFrameUrl
                    // as they were.
                    cells.value?.also {
                        if (it.isNotEmpty()) {
                            val frame = it[0]
                            selectedFrameUrl.value = frame.url
                            selectFrame = frame
                            frame.isSelected.value = true
                        }
                    }

                }, {
                    Log.e(TAG, "[reloadData][error] error.message=${it.message}", it)
                    callBack?.showErrorSnackbar()
                }, {
                    // The completion handler uses the screenName and screenId stored by the
                    // success handler or by an earlier load. It sends nothing if no name was ever
                    // stored.
                    screenName?.also {screenName ->
                        callBack?.sendScreen(screenName, screenId)
                    }
                })
        }
    }

    /**
     * フロントカメラをサポートしているか更新する。
     * @param frontCameraSupported フロントカメラをサポートしているか
     */
    fun updateFrontCameraSupported(frontCameraSupported: Boolean) {
        this.frontCameraSupported = frontCameraSupported
        val isCameraMode = this.isCameraMode.value
        // While the mode is unset the visibility is left alone. Camera mode with front-camera
        // support gives VISIBLE; layout mode, or no front camera, gives GONE.
        isCameraMode?.let {
            if (isCameraMode && frontCameraSupported) {
                this.changeCameraButtonVisibility.value = View.VISIBLE
            } else {
                this.changeCameraButtonVisibility.value = View.GONE
            }
        }
    }

    interface CallBack{

        fun changeCamera()

        fun changeMode(isOpen: Boolean)

        fun rotatePicture()

        fun saveAndShare(message: String, analytics: YLAnalyticsEvent)

        fun scrollList(left: Int, right: Int)

        fun sendEventLibrary(analytics: YLAnalyticsEvent)

        fun sendScreen(screenName: String, id: String?)

        fun showErrorSnackbar()

        fun takePicture(analytics: YLAnalyticsEvent)
    }
}
