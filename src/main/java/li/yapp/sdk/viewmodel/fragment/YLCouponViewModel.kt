/*
 * Backs a coupon list screen. reloadData fetches the feed for requestUrl through the use case on
 * the io scheduler and publishes cells and the empty-list visibility on the main thread. Each
 * loaded cell gets this view model as its callback, so taps, favourite toggles and uses come back
 * here. Anything that needs the screen goes out through the Callback set by the owner. Cell
 * countdowns are stopped before every reload and in onDestroyView, and are restarted on each
 * loaded cell.
 */
package li.yapp.sdk.viewmodel.fragment

import android.app.Application
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.model.data.YLCouponCell
import li.yapp.sdk.usecase.fragment.YLCouponUseCase
import li.yapp.sdk.util.YLNetworkUtil

class YLCouponViewModel(
    application: Application,
    private val useCase: YLCouponUseCase
) : AndroidViewModel(application), YLCouponCell.Callback {

    companion object {
        private val TAG = YLCouponViewModel::class.java.simpleName
    }

    // LiveData

    val cells = MutableLiveData<List<YLCouponCell>>()

    /**
     * Stays GONE until the first successful reload decides whether the feed is empty.
     */
    val noCouponVisibility = MutableLiveData<Int>()

    init {
        noCouponVisibility.value = View.GONE
    }

    // variables

    var callback: Callback? = null

    /**
     * Must be set before reloadData; while it is null a reload does nothing.
     */
    var requestUrl: String? = null

    /**
     * Filled from each successful reload and sent as the category of the favourite event.
     */
    var feedTitle: String? = null

    /**
     * Only ever set to true here, so redirect stays blocked until the owner resets it after its
     * transition.
     */
    var inAnimation = false

    // life cycle

    fun onDestroyView() {
        // Stops the countdown on every cell; they are restarted only when reloadData delivers data
        // again.
        cells.value?.forEach { cell ->
            cell.stopCountdown()
        }
    }

    // YLCouponCell.Callback

    override fun redirect(v: View?, cell: YLCouponCell) {
        Log.d(TAG, "[redirect] v=$v, cell=$cell")

        // Ignores taps while a transition is running, so only one transition starts at a time.
        if (inAnimation) {
            // アニメーション中
            return
        }
        // Coupons that need registration send unregistered users to registration instead of
        // opening.
        if (cell.needsRegistration && !YLDefaultManager.getInstance(this.getApplication()).registered) {
            // 不正なアクセス
            callback?.startRegistrationActivity(cell)
            return
        }

        // A transition starts only with a view and a non-empty href; otherwise nothing happens and
        // inAnimation stays false.
        if (v != null && !cell.link._href.isNullOrEmpty()) {
            inAnimation = true
            callback?.startTransitionAnimation(v, cell)
        }
    }

    /**
     * Reads the stored state, then writes its inverse; if that write fails, the value read is
     * written back and the owner refreshes favourites whether or not the rollback succeeds.
     */
    override fun switchFavorite(cell: YLCouponCell) {
        Log.d(TAG, "[switchFavorite] cell=$cell")
        cell.coupon.isFavorite
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d(TAG, "[coupon][success] isFavorite=$it")
                cell.coupon.setFavorite(!it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Log.d(TAG, "[coupon][complete]")
                    }, { error ->
                        Log.e(TAG, "[coupon][error] error.message=" + error.message, error)
                        cell.coupon.setFavorite(it)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                callback?.updateFavorites()
                            }, {
                                callback?.updateFavorites()
                            })
                        // Shown at once, without waiting for the rollback to finish.
                        callback?.showFavoriteErrorMessage()
                    })
                // The event is sent only when adding a favourite (it was false), and as soon as
                // the write is started, before it completes.
                if (!it) {
                    val couponId = cell.coupon.id
                    callback?.sendFavoriteEvent(feedTitle, couponId)
                }
            }, {
                Log.e(TAG, "[coupon][error] error=$it", it)
            })
    }

    /**
     * Marks the cell used on the main thread right away, before any request, so the mask and label
     * appear even if the request later fails.
     */
    override fun useCoupon(cell: YLCouponCell) {
        Log.d(TAG, "[useCoupon] cell=$cell")
        val date = Date()
        cell.coupon.used = true
        cell.coupon.lastusedDate = date
        // The used date is formatted with the pattern from the string resource.
        cell.usedDate.value = SimpleDateFormat(
            getApplication<Application>().getString(
                R.string.coupon_used_date_format
            )
        ).format(date)
        cell.usedVisibility.value = View.VISIBLE
        cell.usedLabelText.value = cell.usedText
        cell.maskVisibility.value = View.VISIBLE
        cell.designConfig.maskColor.value = cell.designConfig.maskUsedColor
            // Countdown coupons only change local state here; other coupons are also reported
            // through the use case.
            if (!cell.isCountdownCoupon) {
                useCase.useCoupon(cell.coupon.id ?: "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        Log.d(TAG, "[useCoupon][complete]")
                    }, { error ->
                        Log.e(TAG, "[useCoupon][error] error.message=" + error.message, error)
                    })
            }
    }

    // public method

    fun reloadData() {
        // Connectivity is sampled when the request starts; the warning below is shown only after a
        // successful load while offline.
        val isOnline = YLNetworkUtil.isOnline(getApplication())
        requestUrl?.let { url ->
            useCase.reloadData(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Log.d(TAG, "[reloadData][success] data=$it")

                    if (!isOnline) {
                        callback?.showNetworkWarning()
                    }

                    feedTitle = it.title

                    // 無いアラートの表示/非表示.
                    noCouponVisibility.value = if (it.cells.isEmpty()) View.VISIBLE else View.GONE

                    // Stops the old cells' countdowns before they are compared or replaced.
                    cells.value?.also { list ->
                        list.forEach { cell ->
                            cell.stopCountdown()
                        }
                    }

                    // True when there is no list yet, the size differs, or any position holds
                    // another id; e.g. old [A,B] and new [B,A] replaces, while old [A,B] and new
                    // [A,B] copies values.
                    var isUpdate = false
                    cells.value?.also { list ->
                        if (list.size != it.cells.size) {
                            isUpdate = true
                        } else {
                            list.size.also { sizeMax ->
                                for (i in 0 until sizeMax) {
                                    val cell = list[i]
                                    // クーポンの一覧と表示順が変わった場合のチェック
                                    if (cell.coupon.id != it.cells[i].coupon.id) {
                                        isUpdate = true
                                    }
                                }
                            }
                        }
                    } ?: run {
                        isUpdate = true
                    }

                    if (isUpdate) {
                        it.cells.forEach { cell ->
                            cell.callback = this
                            cell.startCountdown(getApplication())
                        }
                        // The new cells replace the list, so observers of cells are notified.
                        cells.value = it.cells
                    } else {
                        // Same ids in the same order: values are copied into the existing cell
                        // objects and the list itself is not re-set, so observers of cells are not
                        // notified.
                        cells.value?.also { list ->
                            for (i in list.indices) {
                                YLCouponCell.copyParam(it.cells[i], list[i])
                                list[i].startCountdown(getApplication())
                            }
                        }
                    }
                    // Screen event is sent after every successful load.
                    callback?.sendScreen(it.title, it.id)

                }, { error ->
                    Log.e(TAG, "[reloadData][error] error.message=" + error.message, error)
                    // On failure the current cells and visibility are left as they are.
                    callback?.showErrorSnackbar()
                })
        }
    }

    /**
     * Implemented by the screen owning this view model to carry out navigation, messages and
     * analytics.
     */
    interface Callback {
        fun sendScreen(title: String?, id: String?)
        fun sendFavoriteEvent(category: String?, label: String?)
        fun showNetworkWarning()
        fun showErrorSnackbar()
        fun startRegistrationActivity(cell: YLCouponCell)
        fun showCouponDetail(cell: YLCouponCell, vararg sharedElements: Pair<View, String>)
        fun startTransitionAnimation(v: View, cell: YLCouponCell)
        fun showFavoriteErrorMessage()
        fun updateFavorites()
    }

}
