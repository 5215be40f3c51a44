/*
 * Backs a coupon detail screen: initViews publishes a first cell built from caller-supplied image,
 * title and icon settings, and reloadData fetches YLCouponDetailData through the use case. config
 * then replaces that cell, copies its countdown, QR and use-button flags into fields, and drives
 * the Callback to build views and report the screen. The on…Click methods use confirmationShown
 * and useButtonEnabled to run a confirm-then-use sequence that ends in the QR reader, useCoupon or
 * the host's own use path. Two Disposable-held chains rewrite text and colours on the published
 * cell each time their Consumer runs. One counts down the expiration of REMAIN coupons, the other
 * the period after a countdown coupon is used; restarting them or onDestroyView disposes them.
 */
package li.yapp.sdk.viewmodel.fragment

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Color
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import li.yapp.sdk.R
import li.yapp.sdk.event.YLCouponUsedEvent
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent
import li.yapp.sdk.model.YLCoupon
import li.yapp.sdk.model.data.YLCouponDetailCell
import li.yapp.sdk.model.data.YLCouponDetailData
import li.yapp.sdk.model.data.YLCouponDetailInformationCell
import li.yapp.sdk.usecase.fragment.YLCouponDetailUseCase
import li.yapp.sdk.util.YLNetworkUtil
import li.yapp.sdk.util.YLStringUtil

import org.greenrobot.eventbus.EventBus

/**
 * useCase supplies the reload and use results; callback is nullable, and every host call is
 * skipped while it is null.
 */
class YLCouponDetailViewModel(application: Application, private val useCase: YLCouponDetailUseCase) : AndroidViewModel(application) {

    companion object {
        private val TAG = YLCouponDetailUseCase::class.java.simpleName
    }

    /** 表示データ */
    val couponData = MutableLiveData<YLCouponDetailCell>()

    /** 注意事項 */
    val informationCells = MutableLiveData<List<YLCouponDetailInformationCell>>()

    /** リクエストURL */
    var requestUrl: String? = null

    /** コンテンツ名 */
    var contentName: String? = null

    /** コールバック */
    var callback: Callback? = null

    /** 確認ダイアログ表示済:true 未表示:false */
    private var confirmationShown = false

    /** フィードタイトル */
    private var feedTitle: String? = null

    /** 有効期限カウントダウン用ディスポーザブル */
    private var expirationDisposable: Disposable? = null


    /**
     * カウントダウン有効クーポンフラグ<p>
     * ※クーポンがカウントダウンクーポンかつカウントダウン設定時に利用します<p>
     * 他の有効期限表示クーポンとクラス変数を共有しているので注意
     * */
    private var countdownEnabled = false
    /**
     * カウントダウン済フラグ<p>
     * ※クーポンがカウントダウンクーポンかつカウントダウン設定時に利用します<p>
     * 他の有効期限表示クーポンとクラス変数を共有しているので注意
     * */
    private var countdownStarted = false
    /**
     * カウントダウン時間（秒）<p>
     * ※クーポンがカウントダウンクーポンかつカウントダウン設定時に利用します<p>
     * 他の有効期限表示クーポンとクラス変数を共有しているので注意
     * */
    private var countdownTime = 0
    /**
     * クーポン取得日時＋カウントタイム（秒）<p>
     * ※クーポンがカウントダウンクーポンかつカウントダウン設定時に利用します<p>
     * 他の有効期限表示クーポンとクラス変数を共有しているので注意
     * */
    private var nowDate: Date? = null
    /**
     * カウントダウン残り時間（秒）<p>
     * ※クーポンがカウントダウンクーポンかつカウントダウン設定時に利用します<p>
     * 他の有効期限表示クーポンとクラス変数を共有しているので注意
     * */
    private var countdownRemainTime = 0
    /**
     * カウントダウン時間用Disposal<p>
     * ※クーポンがカウントダウンクーポンかつカウントダウン設定時に利用します<p>
     * 他の有効期限表示クーポンとクラス変数を共有しているので注意
     * */
    private var countdownDisposable: Disposable? = null

    /**
     * QRコードクーポンフラグ
     * */
    private var qrCoupon = false

    /** 再開時スキップフラグ */
    var skipResume = false

    /** 「使う」ボタン活性状態フラグ */
    var useButtonEnabled = true

    /** 読み取ったQRコードクーポンのコード */
    private var qrCouponCode = ""

    /** コールバック */
    interface Callback {
        /** お気に入り初期化 */
        fun switchFavorite(isFavorite: Boolean)

        /** ビューの生成 */
        fun createViews()

        /** 画面の終了 */
        fun finish()

        /** お気に入り処理のエラーメッセージを表示 */
        fun showFavoriteErrorMessage()

        /** クーポン使用時のエラーメッセージを表示 */
        fun showUseErrorMessage()

        /** コピー完了メッセージを表示 */
        fun showCopyMessage()

        /** QRコードが認識できなかった旨のメッセージを表示 */
        fun showInvalidQrMessage()

        /** ネットワークエラーを表示 */
        fun showNetworkWarning()

        /** クーポンを使用 */
        fun useCoupon()

        /** カウントダウンクーポンを使用 */
        fun useCountdownCoupon()

        /** クーポンを使用済みにする */
        fun showUsedCoupon()

        /** データ取得エラーを表示する */
        fun showErrorSnackbar()

        /** 確認ダイアログを閉じる */
        fun hideConfirmation()

        /** 確認ダイアログを表示 */
        fun showConfirmation()

        /** カウントダウンクーポンを表示 */
        fun showCountdownCoupon()

        /** QRコード読取画面を表示 */
        fun showQrCodeReader()

        /** スクリーンを送信 */
        fun sendScreen(title: String, id: String)

        /** Analyticsのお気に入りイベントを送信 */
        fun sendFavoriteEvent(category: String, label: String)

        /** Analyticsのクーポン使用イベントを送信 */
        fun sendUseEvent(category: String, label: String)
    }

    /** Analyticsのお気に入りイベントを送信 */
    private fun sendFavoriteEvent() {
        // The category falls back from a non-empty contentName to feedTitle, which only config
        // sets, and then to "".
        val category = if (!contentName.isNullOrEmpty()) contentName!! else feedTitle ?: ""
        val action = couponData.value?.coupon?.id ?: ""
        callback?.sendFavoriteEvent(category, action)
    }

    /** Analyticsのクーポン使用イベントを送信 */
    private fun sendUseEvent() {
        val category = if (!contentName.isNullOrEmpty()) contentName!! else feedTitle ?: ""
        // For QR coupons the label is qrCouponCode, built by useQrCoupon; the elvis fallback to ""
        // applies only to the coupon-id branch.
        val action = if (qrCoupon) qrCouponCode else couponData.value?.coupon?.id ?: ""
        callback?.sendUseEvent(category, action)
    }

    /** クーポンのカウントダウン処理開始 */
    private fun startCountdownCoupon() {
        // クーポン取得日時から残り時間算出(countdownStarted)
        // 一度しかいれない。
        if (!countdownStarted) {
            // The reset to countdownTime and the first render happen only when config reported the
            // countdown as not started; a resumed countdown keeps the countdownRemainTime that
            // config copied from the cell.
            countdownRemainTime = countdownTime
            // カウントダウンタイマー画面反映
            val day = countdownTime / (24 * 3600)
            // Seconds are split into fields: 3725 gives day 0, hour 1, min 2, sec 5 and uses the
            // hours format, while 90061 gives day 1, so only the day count is shown.
            val hour = countdownTime / 3600 % 24
            val min = countdownTime / 60 % 60
            val sec = countdownTime % 60
            val timerStr = if (day > 0) {
                String.format(getApplication<Application>().getString(R.string.coupon_detail_countdown_timer_days, day))
            } else {
                String.format(getApplication<Application>().getString(R.string.coupon_detail_countdown_timer_hours, hour, min, sec))
            }
            couponData.value?.countdownRemain?.m(timerStr)
        }
        // カウントダウン開始（1秒毎に残り時間を計算して画面反映）
        cancelCountdownCoupon()
        // Any earlier chain is disposed just above, so repeated calls never leave two chains
        // decrementing countdownRemainTime; the Disposable is kept for cancelCountdownCoupon and
        // onDestroyView.
        countdownDisposable = Observable.w(1, TimeUnit.SECONDS)
                .q()
                .u(Schedulers.b)
                .p(AndroidSchedulers.mainThread())
                .s(Consumer {
                    // Each run of this Consumer takes one second off. At 0 or below, the colour
                    // switches to countdownShortTimeColor and the chain is disposed, but the text
                    // below is still rendered for that last value.
                    countdownRemainTime--
                    if (countdownRemainTime <= 0) {
                        couponData.value?.designConfig?.countdownTimeColor?.m(couponData.value?.designConfig?.countdownShortTimeColor)
                        // カウントダウンタイマー画面反映:タイマー表示停止
                        cancelCountdownCoupon()
                    }
                    // カウントダウンタイマー画面反映:タイマー表示
                    val day = countdownRemainTime / (24 * 3600)
                    val hour = countdownRemainTime / 3600 % 24
                    val min = countdownRemainTime / 60 % 60
                    val sec = countdownRemainTime % 60
                    val timerStr = if (day > 0) {
                        String.format(getApplication<Application>().getString(R.string.coupon_detail_countdown_timer_days, day))
                    } else {
                        String.format(getApplication<Application>().getString(R.string.coupon_detail_countdown_timer_hours, hour, min, sec))
                    }
                    couponData.value?.countdownRemain?.m(timerStr)
                },
                /* onError */ Consumer {
                    Log.e(TAG, "[countdownDisposable] error.message=" + it.message, it)
                }
        )
    }

    /** 有効期限カウントダウンを開始 */
    private fun startExpirationCountdown() {
        // Any running expiration chain is disposed first, so a reload restarts from the new cell
        // instead of stacking chains; coupons that are not REMAIN, or have no remaining time, get
        // no chain.
        cancelExpirationCountdown()
        val coupon = couponData.value?.coupon ?: return
        if (coupon.type == YLCoupon.Type.REMAIN && coupon.remain > 0) {
            // remain is treated as milliseconds here, and remainSec is a local captured by the
            // Consumer, so each new chain counts from the coupon's value at the moment it starts.
            var remainSec = coupon.remain
            expirationDisposable = Observable.w(1, TimeUnit.SECONDS)
                .q()
                .u(Schedulers.b)
                .p(AndroidSchedulers.mainThread())
                .s(Consumer {
                    remainSec -= 1000
                    // A value of exactly 0 is still rendered; only the run that goes below zero
                    // disposes the chain and returns without touching the text.
                    if (remainSec < 0) {
                        cancelExpirationCountdown()
                        return@Consumer
                    }
                    // For example, remain 90,061,000 becomes 90,060,000 on the first run: day is
                    // 1, so the days text and expirationLongDateColor are shown. At 4,000, day is
                    // 0, so the hours text shows hour 0, min 0, sec 4 with
                    // expirationShortDateColor.
                    val day = remainSec / (24 * 3600 * 1000)
                    val hour = (remainSec / (3600 * 1000)) % 24
                    val min = (remainSec / (60 * 1000) )% 60
                    val sec = (remainSec / 1000) % 60
                    if (day > 0) {
                        couponData.value?.expirationDate?.m(getApplication<Application>().getString(R.string.coupon_remain_days, day))
                        couponData.value?.designConfig?.expirationDateColor?.m(couponData.value?.designConfig?.expirationLongDateColor)
                    } else {
                        couponData.value?.expirationDate?.m(getApplication<Application>().getString(R.string.coupon_remain_hours, hour, min, sec))
                        couponData.value?.designConfig?.expirationDateColor?.m(couponData.value?.designConfig?.expirationShortDateColor)
                    }
                },
                /* onError */ Consumer {
                    Log.e(TAG, "[expirationCountdownDisposable] error.message=" + it.message, it)
                }
            )
        }
    }

    /** 有効期限カウントダウンをキャンセル */
    fun cancelExpirationCountdown() {
        // The reference is left in place after disposing, so later calls see isDisposed true and
        // do nothing, and calls made before any start see null.
        if (expirationDisposable != null && expirationDisposable?.isDisposed==false) {
            expirationDisposable?.dispose()
        }
    }

    /** クーポンのカウントダウンをキャンセル */
    fun cancelCountdownCoupon() {
        if(countdownDisposable != null && countdownDisposable?.isDisposed==false) {
            countdownDisposable?.dispose()
        }
    }

    /**
     * 各ビューの初期化
     * @param imageUrl URL
     * @param imageResourceId リソースID
     * @param imageTitleColor イメージタイトル色
     * @param titleBackgroundColor タイトル背景色
     * @param title タイトル
     * @param titleColor タイトル色
     * @param isFavorite お気に入りフラグ
     * @param favoriteVisibility お気に入りアイコン表示設定
     * @param closeVisibility クローズアイコン表示設定
     */
    fun initViews(
        imageUrl: String?,
        imageResourceId: Int?,
        imageTitleColor: Int?,
        titleBackgroundColor: Int?,
        title: String?,
        titleColor: Int?,
        isFavorite: Boolean?,
        favoriteVisibility: Int?,
        closeVisibility: Int
    ) {
        // A non-empty imageUrl shows the image and hides the default. An empty URL with a resource
        // id shows the default image and hides the title. With neither, both images are hidden and
        // the title shows only if it is non-empty.
        val couponImageVisibility = if (imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        val couponDefaultImageVisibility = if (imageResourceId != null && imageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
        // デフォルト画像表示時はタイトルを表示しない
        val couponTitleVisibility = if ((imageResourceId != null && imageUrl.isNullOrEmpty()) || title.isNullOrEmpty()) View.GONE else View.VISIBLE

        // お気に入りアイコン表示設定
        if (favoriteVisibility != null && favoriteVisibility == View.VISIBLE) {
            // The favourite state is pushed to the host only when the icon is visible, and a null
            // isFavorite counts as false.
            callback?.switchFavorite(isFavorite == true)
        }

        // defaultImageId falls back to R.drawable.bg_coupon_01 even when the default image is
        // hidden, and missing colours fall back to Color.TRANSPARENT.
        val cell = YLCouponDetailCell(
            coupon = YLCoupon(null, null, false, 0L, 0L, false),
            imageUrl = imageUrl ?: "",
            imageVisibility = couponImageVisibility,
            defaultImageId = imageResourceId ?: R.drawable.bg_coupon_01,
            defaultImageVisibility = couponDefaultImageVisibility,
            title = title ?: "",
            titleVisibility = couponTitleVisibility,
            favoriteVisibility = favoriteVisibility ?: View.GONE,
            designConfig = YLCouponDetailCell.DesignConfig(
                titleBackgroundColor = titleBackgroundColor ?: Color.TRANSPARENT,
                titleColor = titleColor ?: Color.TRANSPARENT,
                imageTitleColor = imageTitleColor ?: Color.TRANSPARENT
            )
        )
        // The expiration, used-date, use-button and countdown parts start hidden or empty; config
        // later replaces this whole cell with the fetched one.
        cell.expirationContainerVisibility.m(View.GONE)
        cell.expirationDate.m("")

        cell.usedDate.m("")
        cell.useButtonVisibility.m(View.GONE)

        cell.countdownRemain.m("")
        cell.countdownVisibility.m(View.GONE)
        // クローズアイコン表示設定
        cell.closeVisibility.m(closeVisibility)

        // config copies this cell's closeVisibility onto the fetched cell, so initViews must run
        // before reloadData succeeds for the close-icon setting to carry over.
        couponData.m(cell)
    }

    /** クローズボタンのクリックイベント */
    fun onCloseClick() {
        callback?.finish()
    }

    /** コードコピーのクリックイベント */
    fun onCopyClick() {
        // Without a couponCode nothing is copied and no message is shown.
        couponData.value?.couponCode?.let {
            YLStringUtil.copyToClipboard(getApplication(), it)
            callback?.showCopyMessage()
        }
    }

    /** 画面破棄時のイベント */
    fun onDestroyView() {
        // Both chains write into couponData, so they are disposed here; they are restarted only by
        // config or useCoupon.
        cancelExpirationCountdown()
        // カウントダウトクーポンのダイアログ表示時、スキップクーポン非表示時(→タイマー動作中)
        cancelCountdownCoupon()
    }

    /** お気に入りアイコンのクリックイベント */
    fun onFavoriteClick() {

        // Nothing happens until a cell is published. The stored flag is read first and its
        // opposite is written, so the toggle follows the stored value rather than the icon.
        couponData.value?.let {cell ->
            Log.d(TAG, "[switchFavorite] cell=$cell")
            cell.coupon.isFavorite
                .m(Schedulers.b)
                .j(AndroidSchedulers.mainThread())
                .k(Consumer { isFavorite: Boolean ->
                    Log.d(TAG, "[coupon][success] isFavorite=$isFavorite")
                    // The write saves the opposite of the stored flag: a stored false saves true.
                    cell.coupon.setFavorite(isFavorite != true)
                            .h(Schedulers.b)
                            .d(AndroidSchedulers.mainThread())
                            .f(Action {
                                // お気に入りが登録されていなかった場合のみ
                                if (isFavorite != true) {
                                    // Only the false-to-true direction is reported to analytics,
                                    // while YLFavoriteSaveDoneEvent is given to the default
                                    // EventBus in both directions.
                                    sendFavoriteEvent()
                                }
                                EventBus.getDefault().f(YLFavoriteSaveDoneEvent())
                            }, Consumer {
                                Log.e(TAG, "[coupon][error] error.message=" + it.message, it)
                                // On a failed save, the icon is set back to the stored value, that
                                // value is written again, and the error message is shown.
                                callback?.switchFavorite(isFavorite)

                                cell.coupon.setFavorite(isFavorite)
                                    .h(Schedulers.b)
                                    .d(AndroidSchedulers.mainThread())
                                    .e()

                                callback?.showFavoriteErrorMessage()
                            })
                },Consumer {
                    Log.e(TAG, "[coupon][error] error=$it", it)
                })
        }
    }

    /** 「クーポンを使う」時の「キャンセル」ボタンのクリックイベント */
    fun onNotUseClick() {
        // This resets the two-step flow, so the next onUseClick shows the confirmation again;
        // useButtonEnabled is not restored here.
        if (confirmationShown) {
            callback?.hideConfirmation()
        }
        confirmationShown = false
    }

    /** 「クーポンを使う」ボタンのクリックイベント */
    fun onUseClick() {
        // Every accepted click clears useButtonEnabled, so the confirming second press only goes
        // through once the flag is true again, through the public property, config, or useCoupon's
        // error path.
        if (useButtonEnabled) {
            useButtonEnabled = false
            if (confirmationShown) {
                    // With the dialog already shown, QR coupons open the reader and continue in
                    // useQrCoupon, countdown coupons are used directly here, and all others go to
                    // the host's useCoupon.
                    if (qrCoupon) {
                        callback?.showQrCodeReader()
                    } else if (countdownEnabled) {
                        useCoupon()
                    } else {
                        callback?.useCoupon()
                    }
            } else {
                callback?.showConfirmation()
            }
            // The flag is set after either branch, so the first click arms the confirmation and
            // later clicks dispatch until onNotUseClick clears it.
            confirmationShown = true
        }
    }

    /** 画面表示用データを再取得する */
    @SuppressLint("CheckResult")
    fun reloadData(){
        // Connectivity is sampled before the request, so a load that succeeds while offline still
        // configures the screen but also shows the network warning.
        val isOnline = YLNetworkUtil.isOnline(getApplication())
        requestUrl?.let { requestUrl ->
            useCase.reloadData(requestUrl)
                    .m(Schedulers.b)
                    .j(AndroidSchedulers.mainThread())
                    .k(Consumer { data: YLCouponDetailData ->
                        Log.d(TAG, "[reloadData][success] data=$data")
                        if (!isOnline) {
                            callback?.showNetworkWarning()
                        }
                        config(data)
                    },
                        Consumer {
                            Log.e(TAG, "[reloadData][error] error.message=" + it.message)
                            // A failed load only shows the snackbar; the cell from initViews or
                            // from an earlier load stays published.
                            callback?.showErrorSnackbar()
                        }
                    )
        }
    }

    /** 「クーポンを使う」ボタンクリック後の処理 */
    fun useCoupon() {
        // This uses the coupon of the currently published cell, and a null id is sent as "".
        couponData.value?.coupon?.let { coupon ->
            useCase.useCoupon(coupon.id ?: "")
                    .h(Schedulers.b)
                    .d(AndroidSchedulers.mainThread())
                    .f(Action {
                        // The analytics event is sent before the coupon is marked used, and
                        // setUsed and setLastusedDate share the same nowDate that is shown below.
                        sendUseEvent()
                        val nowDate = Date()
                        coupon.setUsed(true)
                        coupon.setLastusedDate(nowDate)
                        // Countdown coupons switch the host to the countdown view and start
                        // counting; for a coupon config saw as unstarted, counting begins at
                        // countdownTime. Other coupons are shown as used, and a YLCouponUsedEvent
                        // carrying the coupon is given to the default EventBus.
                        if (countdownEnabled) {
                            callback?.useCountdownCoupon()
                                startCountdownCoupon()
                        } else {
                            callback?.showUsedCoupon()
                            EventBus.getDefault().f(YLCouponUsedEvent(coupon))
                        }
                        // The used date is formatted with the pattern from the
                        // coupon_used_date_format resource.
                        val format = SimpleDateFormat(getApplication<Application>().getString(R.string.coupon_used_date_format))
                        couponData.value?.usedDate?.m(format.format(nowDate))

                    }, Consumer {
                        Log.e(TAG, "[useCoupon][error] error.message=" + it.message, it)
                        // Re-enabling the button allows a retry; confirmationShown is still true,
                        // so the next click dispatches without showing the dialog.
                        useButtonEnabled = true
                        callback?.showUseErrorMessage()
                    })
        }
    }

    /**
     * QRコードクーポン使用後の処理
     *
     * @param url QRコードの内容
     */
    @SuppressLint("CheckResult")
    fun useQrCoupon(url: String) {
        val uri = Uri.parse(url)

        // The scanned text is read as a URI whose fragment is the code and whose path names the
        // coupon; for example, "12345#XYZ" gives path "12345" and fragment "XYZ".
        val query = uri.fragment
        if (query.isNullOrEmpty()) {
            callback?.showInvalidQrMessage()
            return
        }
        val couponId: String? = couponData.value?.coupon?.id
        val qrCouponId: String? = uri.path
        // The match is a substring test, so couponId "A12345" accepts path "12345". When the URI
        // has an authority, its path starts with "/", and that slash must then appear in the id
        // too.
        if (qrCouponId.isNullOrEmpty() || couponId == null || !couponId.contains(qrCouponId)) {
            callback?.showInvalidQrMessage()
            return
        }
        // With the example above, qrCouponCode becomes "12345-XYZ", which is the label
        // sendUseEvent reports for QR coupons.
        qrCouponCode = "$couponId-$query"
        // The same split as in onUseClick applies: countdown coupons are used here, and all others
        // go to the host.
        if (countdownEnabled) {
            useCoupon()
        } else {
            callback?.useCoupon()
        }
    }

    /**
     * UI反映用データを設定
     *
     * @param data 画面表示用データ
     */
    private fun config(data: YLCouponDetailData) {
        // feedTitle is kept as the analytics category fallback used when contentName is empty.
        feedTitle = data.title

        // クローズアイコンの表示設定を引き継ぐ
        val cell = data.couponData
        // The fetched cell's close setting is replaced with the one initViews chose; if no cell
        // was published yet, null is passed.
        cell.closeVisibility.m(couponData.value?.closeVisibility?.value)

        // Publishing must come before startExpirationCountdown, which reads the coupon from
        // couponData.
        couponData.m(cell)
        informationCells.m(data.informationCells)

        // 有効期限のカウントダウン開始
        startExpirationCountdown()

        // These fields are overwritten on every load, so a reload resets the countdown state from
        // the new cell.
        countdownEnabled = cell.isCountdown
        countdownStarted = cell.isCountdownStarted
        countdownTime = cell.countdownTime
        nowDate = cell.nowDate

        // クーポン使用期限カウントダウン処理
        if (countdownEnabled && countdownStarted && cell.countdownRemainTime > 0) {
            // カウントダウン表示
            // 画面表示時：クーポン使用期限カウンドタウン用Disposal設定
            countdownRemainTime = cell.countdownRemainTime
            // A started countdown with time left resumes here. Because countdownRemainTime was set
            // just above and countdownStarted is true, startCountdownCoupon skips its reset.
            callback?.showCountdownCoupon()
            startCountdownCoupon()
        }

        // QRコードクーポンのフラグ設定
        qrCoupon = cell.isQrCoupon

        // 「使う」ボタンの活性状態を設定
        useButtonEnabled = cell.useButtonEnabled

        // The host calls come last, after every flag above has been set from the new cell.
        callback?.switchFavorite(data.isFavorite)
        callback?.createViews()

        // Analytics のスクリーンイベント送出
        callback?.sendScreen(data.title, data.id)
    }
}
