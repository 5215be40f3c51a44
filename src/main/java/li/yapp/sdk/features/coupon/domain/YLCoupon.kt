/*
 * Models one coupon whose state comes from constructor flags, a separately supplied expiration and
 * a stored current time. The derived properties isEnd, remain, isOutOfTerm and type all compare
 * currentDate, and for receipt-relative coupons updatedDate, against that expiration. currentDate
 * starts at 0 and expiration at null, and a null expiration makes isEnd true. Callers should
 * therefore set the current date before calling setExpiration, which reads isEnd and remain to
 * build expiredMessage. Favorite state has two routes: the Rx methods build a favorite repository
 * from the manager's context on each call, and the other members go through YLFavorite instances.
 */
package li.yapp.sdk.features.coupon.domain

import android.app.Activity
import android.app.Application
import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.EntryPointAccessors
import io.reactivex.Completable
import io.reactivex.Single
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import li.yapp.sdk.R
import li.yapp.sdk.core.data.db.OrmaDatabase
import li.yapp.sdk.core.rx.request.RequestCacheObservable
import li.yapp.sdk.core.util.YLISO8601Date
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.features.favorite.data.YLFavorite
import li.yapp.sdk.features.favorite.data.YLFavoriteLocalDataSource
import li.yapp.sdk.features.favorite.data.YLFavoriteRemoteDataSource
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.api.YLService

/** クーポンのModelクラス. */
class YLCoupon(
    private val manager: YLCouponManager,
    val id: String,
    isUsed: Boolean,
    lastUsedDate: Long,
    updatedDate: Long,
    saved: Boolean
) : Serializable {

    /** クーポンの状態を表す. */
    enum class Type {
        /** 受領後の残り時間. */
        REMAIN,
        /** 発行日, 有効期限. */
        TERM,
    }

    /** 現在の時刻のエポックミリ秒. */
    @Transient
    private var currentDate: Long = 0

    /** クーポンが保存されているか否か. */
    @Transient
    private var isSaved: Boolean = false

    /** 有効期限の情報. */
    @Transient
    private var expiration: YLISO8601Date? = null

    /** 有効期限の種類. */
    val type: Type?
        get() = expiration?.run {
            // isRemain is checked first, so an expiration that reports both remain and term counts
            // as REMAIN; null is returned when it reports neither or when no expiration is set.
            when {
                isRemain -> Type.REMAIN
                isTerm -> Type.TERM
                else -> null
            }
        }

    /** クーポンが使用済みか否か. */
    var isUsed: Boolean = false

    /** 最終使用日時のエポックミリ秒. */
    var lastUsedDate: Long = 0

    /** クーポンの最終保存日時のエポックミリ秒. */
    var updatedDate: Long = 0

    /**
     * Lets isAvailable be true for a coupon that is still unsaved (isNew).
     */
    @Transient
    var isAvailableToGetNew: Boolean = false

    /**
     * Stays null unless setExpiration produces text, and it is not transient, so it is serialized
     * with the coupon.
     */
    var expiredMessage: String? = null

    /**
     * 有効期限をセットし、表示用の文字列を作成する.
     * @param context コンテキスト.
     * @param expiration 終了時刻の情報.
     */
    fun setExpiration(context: Context, expiration: YLISO8601Date) {
        this.expiration = expiration
        val jp = Locale.JAPAN
        expiration.run {
            when {
                // A term message is written only when both ends are present, each formatted as
                // yyyy/MM/dd.
                isTerm -> {
                    if (from != null && to != null) {
                        val sdf = SimpleDateFormat("yyyy/MM/dd", jp)
                        expiredMessage = context.getString(R.string.coupon_remain_term, sdf.format(from!!.date), sdf.format(to!!.date))
                    }
                }
                isRemain -> {
                    // This uses currentDate and updatedDate as they stand now, and leaves
                    // expiredMessage unchanged once the coupon has ended.
                    if (!this@YLCoupon.isEnd) {
                        // 時間が1日以上
                        if (this@YLCoupon.remain > 24 * 3600 * 1_000) {
                            // Integer division truncates, so 90,000,000 ms (25 h) gives 1 day;
                            // exactly 24 h fails the strict > check and shows as 24:00:00 in the
                            // hours branch.
                            val days = (this@YLCoupon.remain / (1_000 * 3600 * 24)).toInt()
                            expiredMessage = context.getString(
                                R.string.coupon_remain_days,
                                days
                            )
                        } else {
                            // Example: remain 3,723,000 ms gives s=3723, h=1, m=2, se=3.
                            val s = this@YLCoupon.remain / 1_000
                            val h = s / 3600
                            val m = (s % 3600) / 60
                            val se = (s % 3600) % 60
                            expiredMessage = context.getString(
                                R.string.coupon_remain_hours,
                                h.toInt(),
                                m.toInt(),
                                se.toInt()
                            )
                        }
                    }
                }
                else -> {
                    // Neither term nor remain: the deadline is shown as one absolute date and
                    // time.
                    if (date != null) {
                        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", jp)
                        expiredMessage = sdf.format(date)
                    }
                }
            }
        }
    }

    /**
     * The init block runs after the property initializers above it, so the constructor values
     * replace their defaults.
     */
    init {
        this.isUsed = isUsed
        this.lastUsedDate = lastUsedDate
        this.updatedDate = updatedDate
        this.isSaved = saved
    }

    /**
     * クーポンが使用可能かどうかを取得する.
     * @return 使用可能な場合はtrue.
     */
    val isAvailable: Boolean
        get() = !isNew || isAvailableToGetNew

    /**
     * クーポンが終了しているかどうかを取得する.
     * @return 終了している場合はtrue.
     */
    val isEnd: Boolean
        get() = expiration?.run {
            // A missing end date in any branch, or a missing expiration, counts as ended.
            when {
                isTerm -> to?.date?.let {
                    // The end instant itself already counts as ended (>=).
                    currentDate >= it.time
                } ?: true
                isRemain -> {
                    // 受領後の残り時間がなくなったときはクーポン終了とする.
                    this@YLCoupon.remain <= 0
                }
                else -> {
                    // 期限日時以後になっている場合はクーポン終了とする.
                    date?.let {
                        currentDate >= it.time
                    } ?: true
                }
            }
        } ?: true

    /**
     * クーポンの時刻が有効期間外かを判定する.
     * @return trueの場合クーポンの有効期間外である.
     */
    val isOutOfTerm: Boolean
        get() {
            // An ended coupon is always out of term; otherwise only a term coupon whose start is
            // at or after currentDate is out of term.
            if (isEnd) return true
            return expiration?.run {
                if (isTerm) {
                    from?.date?.let {
                        it.time >= currentDate
                    } ?: false
                } else false
            } ?: false
        }

    /**
     * 受領からの残り日時をミリ秒で返す.
     * @return 残り時間のミリ秒.
     */
    val remain: Long
        get() = expiration?.let {
            // The expiration's remain is a duration counted from updatedDate. Example: 86,400,000
            // minus (3,601,000 − 1,000) elapsed gives 82,800,000. The result is clamped at 0 and
            // is 0 for non-remain coupons.
            if (!it.isRemain) 0L
            else {
                val diff = it.remain - (currentDate - updatedDate)
                if (diff > 0L) diff else 0L
            }
        } ?: 0L

    /**
     * クーポンがお気に入りになっているか取得する.
     * @return 実行結果
     */
    fun isFavorite(): Single<Boolean> {
        // Only an Application or Activity context can supply the Application; any other context
        // yields false without querying favorites.
        val application = when (manager.context) {
            is Application -> manager.context as Application
            is Activity -> (manager.context as Activity).application
            else -> return Single.create { it.onSuccess(false) }
        }
        val service: YLService = YLRetrofitModule.provideYLService(application)
        // A new service, database and repository are built on every call.
        val orma = OrmaDatabase.builder(manager.context).build()
        val gson: Gson = EntryPointAccessors.fromApplication(
            manager.context.applicationContext,
            ApplicationEntryPoint::class.java
        ).gson()
        val repository = YLFavoriteRepository(
            YLFavoriteRemoteDataSource(service, gson),
            YLFavoriteLocalDataSource(orma)
        )
        return repository.isFavorite(id)
    }

    /**
     * クーポンがお気に入りになっているかを取得する.
     */
    val isFavorited: Boolean
        get() = YLFavorite.getInstance(manager.context, id).has()

    /**
     * クーポンが未保存かどうかを取得する.
     */
    val isNew: Boolean
        get() = !isSaved


    fun setConsumable(consumable: Int) {
        // This applies only to a used coupon whose consumable value has bit 0 clear. Example: used
        // at 1,000 ms, it resets once the current time exceeds 43,201,000 ms.
        if (isUsed && (consumable and 1) == 0) {
            val currentDate = Date()
            // 使用から12時間経過していれば未使用に戻す
            if (lastUsedDate + 1000L * 3600 * 12 < currentDate.time) {
                isUsed = false
                lastUsedDate = 0L
                // currentDate is updated only when the reset happens.
                setCurrentDate(currentDate)
            }
        }
    }

    fun setCurrentDate(currentDate: Date) {
        this.currentDate = currentDate.time
    }

    fun setCurrentDate(currentDate: Long) {
        this.currentDate = currentDate
    }

    /**
     * クーポンをお気に入りに更新する.
     * @param isFavorite 更新のタイプ.
     * @return 実行結果
     */
    fun setFavorite(isFavorite: Boolean): Completable {
        // As in isFavorite, an unsupported context completes at once without changing anything.
        val application = when (manager.context) {
            is Application -> manager.context as Application
            is Activity -> (manager.context as Activity).application
            else -> return Completable.create { it.onComplete() }
        }
        val service: YLService = YLRetrofitModule.provideYLService(application)
        val orma = OrmaDatabase.builder(manager.context).build()
        val gson: Gson = EntryPointAccessors.fromApplication(
            manager.context.applicationContext,
            ApplicationEntryPoint::class.java
        ).gson()
        val repository = YLFavoriteRepository(
            YLFavoriteRemoteDataSource(service, gson),
            YLFavoriteLocalDataSource(orma)
        )
        return if (isFavorite) {
            repository.addFavorite(id, true)
        } else {
            repository.deleteFavorite(id, true)
        }
    }

    /**
     * クーポンをお気に入りに更新する.
     * @param yes 更新のタイプ.
     */
    fun setFavorite(request: RequestCacheObservable, yes: Boolean) {
        val couponId = id
        if (yes) {
            // This route goes through YLFavorite with the given request instead of the repository
            // used by the Rx overload.
            YLFavorite.getInstance(manager.context, couponId).save(request)
        } else {
            YLFavorite.getInstance(manager.context, couponId).delete(request)
        }
    }

    /** クーポンの最終使用日時を設定する. */
    fun setLastusedDate(lastusedDate: Date) {
        this.lastUsedDate = lastusedDate.time
    }

    /** クーポンの最終使用日時を設定する. */
    fun setLastusedDate(lastusedDate: Long) {
        this.lastUsedDate = lastusedDate
    }

    /**
     * クーポンを保存済みにする.
     */
    fun setSaved() {
        // This is one-way: nothing in this class sets isSaved back to false, so isNew stays false
        // from here on.
        isSaved = true
    }

    /** クーポンの最終更新日時を設定する. */
    fun setUpdatedDate(updatedDate: Date) {
        this.updatedDate = updatedDate.time
    }

    companion object
}
