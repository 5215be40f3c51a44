/*
 * Keeps one coupon's usage state and checks its expiry against a current time supplied from
 * outside. setCurrentDate and setExpiration must come before isEnd, isOutOfTerm, getRemain or
 * getType, which read currentdate and the expiration. The manager's context reaches favorite
 * storage, either through YLFavorite directly or through a repository built on each call. The
 * manager, expiration, currentdate and saved flag are transient. A deserialized coupon therefore
 * has no manager or expiration and counts as new until setManager, setExpiration and setSaved are
 * called again.
 */
package li.yapp.sdk.model;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import li.yapp.sdk.R;
import li.yapp.sdk.database.YLFavorite;
import li.yapp.sdk.model.api.YLRetrofitModule;
import li.yapp.sdk.model.api.YLService;
import li.yapp.sdk.model.database.OrmaDatabase;
import li.yapp.sdk.repository.fragment.YLFavoriteLocalDataSource;
import li.yapp.sdk.repository.fragment.YLFavoriteRemoteDataSource;
import li.yapp.sdk.repository.fragment.YLFavoriteRepository;
import li.yapp.sdk.rx.request.RequestCacheObservable;
import li.yapp.sdk.util.YLISO8601Date;

import org.joda.time.DateTime;

public class YLCoupon implements Serializable {
    private static final long serialVersionUID = 3054617745428641532L;
    private static final String TAG = YLCoupon.class.getSimpleName();

    /**
     * Returned by getType. An expiration that is neither remain nor term gives null there.
     */
    public enum Type {
        REMAIN,
        TERM,
    }

    /**
     * Lost on serialization and restored with setManager. Every favorite method reads its context.
     */
    private transient YLCouponManager manager;
    private transient YLISO8601Date expiration;
    private String id;
    private boolean used;
    /**
     * Milliseconds from Date.getTime. setConsumable resets it to 0 when the coupon reverts to
     * unused.
     */
    private long lastuseddate;
    /**
     * Start point of the remain countdown in getRemain.
     */
    private long updateddate;

    /**
     * The reference time in milliseconds for every expiry check. It stays 0 until setCurrentDate
     * is called.
     */
    private transient long currentdate;
    /**
     * False for a coupon not yet stored, which makes isNew true.
     */
    private transient boolean saved;
    private transient boolean availableToGetNew = false;

    private String expiredMessage;
    private DateTime displayablePeriod;

    public YLCoupon(YLCouponManager couponManager, String id, boolean used, long lastUsedDate, long updatedDate, boolean saved) {
        manager = couponManager;
        this.id = id;
        this.used = used;
        this.lastuseddate = lastUsedDate;
        this.updateddate = updatedDate;
        this.saved = saved;
    }

    public String getExpiredMessage() {
        return expiredMessage;
    }

    public String getId() {
        return id;
    }

    public long getLastUsedDate() {
        return lastuseddate;
    }

    public Type getType() {
        if (expiration.isRemain()) {
            return Type.REMAIN;
        } else if (expiration.isTerm()) {
            return Type.TERM;
        }
        return null;
    }

    public long getUpdatedDate() {
        return updateddate;
    }

    /**
     * False only for a new coupon that has not been allowed to be taken. Any saved coupon is
     * available.
     */
    public boolean isAvailable() {
        if (isNew() && !isAvailableToGetNew()) {
            return false;
        }

        return true;
    }

    /**
     * A term coupon is ended once currentdate reaches to, or when to is missing. A remain coupon
     * is ended once its countdown hits zero, and a date coupon once currentdate reaches the date.
     * For example, to at 1000 with currentdate 1000 counts as ended.
     */
    public boolean isEnd() {
        long time;
        if (expiration.isTerm()) { // 期間指定
            YLISO8601Date to = expiration.getTo();
            if (to==null) {
                return true;
            }
            time = to.getDate().getTime();
            return !(currentdate < time);
        } else if (expiration.isRemain()) { // 残数
            return getRemain() <= 0;
        } else { //指定日付式
            if (expiration.getDate() !=null) {
                Date date = expiration.getDate();
                if (date != null) {

                    time = date.getTime();
                    return !(currentdate < time);
                }
            }
        }
        return true;
    }


    /**
     * お気に入りさに登録されているか判定します。
     *
     * @return お気に入りに登録されているとき {@code true} を返します。それ以外は {@code false} を返します。
     */
    public Single<Boolean> isFavorite() {
        // Resolves the Application from the manager's context. A new API service, Orma database
        // and repository are built on every call.
        Application application;
        Context context = manager.context;
        if (context instanceof Application) {
            application = (Application) context;
        } else if (context instanceof Activity) {
            application = ((Activity) context).getApplication();
        } else {
            application = (Application) context.getApplicationContext();
        }
        YLFavoriteRepository ylFavoriteRepository = null;
        if (application != null) {
            YLService ylService = YLRetrofitModule.INSTANCE.provideYLService(application);
            OrmaDatabase ormaDatabase = OrmaDatabase.builder(manager.context).build();
            YLFavoriteRemoteDataSource ylFavoriteRemoteDataSource = new YLFavoriteRemoteDataSource(ylService);
            YLFavoriteLocalDataSource ylFavoriteLocalDataSource = new YLFavoriteLocalDataSource(ormaDatabase);
            ylFavoriteRepository = new YLFavoriteRepository(ylFavoriteRemoteDataSource, ylFavoriteLocalDataSource);
        }

        // The repository is built from the Application that the manager's context resolves to.
        return ylFavoriteRepository.isFavorite(id);
    }

    /**
     * お気に入りさに登録されているか判定します。
     *
     * @return お気に入りに登録されているとき {@code true} を返します。それ以外は {@code false} を返します。
     */
    public boolean isFavorited() {
        // Synchronous counterpart of isFavorite, which asks YLFavorite for this id.
        return YLFavorite.Companion.getInstance(manager.context, id).has();
    }

    public boolean isNew() {
        return !saved;
    }

    /**
     * クーポンの取得期間の範囲内かを判断します。
     *
     * @return クーポンの取得期間の範囲外の時は {@code true} を返します。それ以外は {@code false} を返します。
     */
    public boolean isOutOfTerm() {
        // An ended coupon is out of term. A term coupon is also out of term until currentdate is
        // strictly after from, so from equal to currentdate still counts as out.
        if (isEnd()) {
            return true;
        }
        if (expiration.isTerm()) {
            YLISO8601Date from = expiration.getFrom();
            if (from == null) {
                return false;
            }
            return from.getDate().getTime() < currentdate ? false : true;
        }

        return false;
    }

    public boolean isUsed() {
        return used;
    }

    /**
     * 最終使用から12時間を過ぎたクーポンを未使用に戻します。
     *
     * @param flag クーポンを使用したデフォルトのステータスのビットフィールド
     */
    public void setConsumable(int flag) {
        // Only a used coupon can revert, and a set bit 0 in flag keeps it used.
        if (!isUsed()) {
            return;
        }

        if ((flag & (1 << 0)) > 0) {
            return;
        }

        Date date = new Date();
        // 12 h is 43,200,000 ms, so a coupon used at T reverts once now passes T + 43,200,000.
        // That clears the last-use time and moves currentdate to now.
        if (getLastUsedDate() + (60 * 60 * 12 * 1000) < date.getTime()) {
            setUsed(false);
            setLastusedDate(0);
            setCurrentDate(date);
        }
    }

    public void setCurrentDate(Date date) {
        setCurrentDate(date.getTime());
    }

    public void setAvailableToGetNew(boolean arg_aval) {
        availableToGetNew = arg_aval;
    }

    public boolean isAvailableToGetNew() {
        return availableToGetNew;
    }

    /**
     * 残り日数や取得期日の設定を行います。
     *
     * @param context コンテキストの設定を行います。
     * @param expiration 有効期限の設定を行います。
     */
    public void setExpiration(Context context, YLISO8601Date expiration) {
        this.expiration = expiration;

        // Dates are formatted with Locale.JAPAN whatever the device locale is.
        Locale defaultLocale = Locale.JAPAN;

        if (expiration.isTerm()) {
            YLISO8601Date from = expiration.getFrom();
            YLISO8601Date to = expiration.getTo();
            // A term missing either bound leaves any earlier message unchanged.
            if (from == null || to == null) {
                return;
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", defaultLocale);
            setExpiredMessage(context.getString(R.string.coupon_remain_term,
                    sdf.format(from.getDate()),
                    sdf.format(to.getDate())));
        } else if (expiration.isRemain()) {
            // Relies on currentdate and updateddate being set already. An ended countdown keeps
            // the old message.
            if (isEnd()) {
                return;
            }

            // Above one day (86,400,000 ms), only whole days are shown, truncated, so 129,600,000
            // ms gives 1. Exactly one day falls through to the other branch as hour 24, minute 0,
            // second 0.
            if (getRemain() > 86400 * 1000) { // 1 day
                int day = (int) (getRemain() / (86400 * 1000));
                setExpiredMessage(context.getString(R.string.coupon_remain_days, day));
            } else {
                // For example, 3,725,000 ms is 3725 s, which gives hour 1, minute 2, second 5.
                int hour = (int) (getRemain() / 1000 / 3600);
                int minute = (int) (((getRemain() / 1000) % 3600) / 60);
                int second = (int) (((getRemain() / 1000) % 3600) % 60);
                setExpiredMessage(context.getString(R.string.coupon_remain_hours, hour, minute, second));
            }
        } else { //指定日付式
            if (expiration.getDate() != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", defaultLocale);
                setExpiredMessage(sdf.format(expiration.getDate()));
            }
        }
    }

    public void setCurrentDate(long currentdate) {
        this.currentdate = currentdate;
    }

    public void setExpiredMessage(String message) {
        expiredMessage = message;
    }

    /**
     * クーポンのお気に入りを設定します。
     *
     * @param observable リモートデータソースを操作するoperator
     * @param favorite お気に入りの登録状態
     */
    public void setFavorite(RequestCacheObservable observable, boolean favorite) {
        // Writes through YLFavorite using the given request helper. false deletes the record.
        if (favorite) {
            YLFavorite.Companion.getInstance(manager.context, id).save(observable);
        } else {
            YLFavorite.Companion.getInstance(manager.context, id).delete(observable);
        }
    }

    public void setLastusedDate(Date date) {
        setLastusedDate(date.getTime());
    }

    public void setLastusedDate(long date) {
        lastuseddate = date;
    }

    public void setManager(YLCouponManager manager) {
        this.manager = manager;
    }

    public void setSaved() {
        saved = true;
    }

    public void setUpdatedDate(Date date) {
        setUpdatedDate(date.getTime());
    }

    public void setUpdatedDate(long date) {
        updateddate = date;
    }

    public void setUsed(boolean arg_used) {
        used = arg_used;
    }


    /**
     * The expiration's remain minus the time since updateddate, floored at 0. For example, a
     * remain of 7,200,000, updated at U, with currentdate U + 1,800,000 gives 5,400,000. Coupons
     * that are not remain coupons give 0.
     */
    public long getRemain() {
        if (!expiration.isRemain()) {
            return 0;
        }

        long remain = expiration.getRemain() - (currentdate - getUpdatedDate());
        return remain > 0 ? remain : 0;
    }

    /**
     * クーポンのお気に入りを設定します。
     *
     * @param favorite お気に入りの登録状態
     */
    public Completable setFavorite(boolean favorite) {
        // Reactive counterpart of the other setFavorite. Like isFavorite it builds a fresh
        // repository, then returns its add or delete Completable for this id.
        Application application;
        Context context = manager.context;
        if (context instanceof Application) {
            application = (Application) context;
        } else if (context instanceof Activity) {
            application = ((Activity) context).getApplication();
        } else {
            application = (Application) context.getApplicationContext();
        }
        YLFavoriteRepository ylFavoriteRepository = null;
        if (application != null) {
            YLService ylService = YLRetrofitModule.INSTANCE.provideYLService(application);
            OrmaDatabase ormaDatabase = OrmaDatabase.builder(manager.context).build();
            YLFavoriteRemoteDataSource ylFavoriteRemoteDataSource = new YLFavoriteRemoteDataSource(ylService);
            YLFavoriteLocalDataSource ylFavoriteLocalDataSource = new YLFavoriteLocalDataSource(ormaDatabase);
            ylFavoriteRepository = new YLFavoriteRepository(ylFavoriteRemoteDataSource, ylFavoriteLocalDataSource);
        }
        if (favorite) {
            return ylFavoriteRepository.addFavorite(id, true);
        } else {
            return ylFavoriteRepository.deleteFavorite(id, true);
        }
    }
}
