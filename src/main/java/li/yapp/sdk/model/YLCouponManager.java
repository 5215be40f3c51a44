/*
 * Keeps an in-memory map of coupon objects keyed by coupon id, filled lazily from the local Orma
 * database and updated from parsed coupon JSON. Both buildCoupon overloads go through getCoupon.
 * On a cache miss, getCoupon reads every stored coupon row and either adopts the stored coupon or
 * creates a fresh one, so later calls for the same id return and mutate that same object. The
 * deletion chain reads matching rows, deletes them by coupon id and fails if the delete count
 * differs from the read count. clear drops the cache so the next lookup rereads the database.
 */
package li.yapp.sdk.model;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import li.yapp.sdk.model.database.OrmaDatabase;
import li.yapp.sdk.model.gson.fragmented.YLCouponDetailJSON;
import li.yapp.sdk.model.gson.fragmented.YLCouponJSON;

public class YLCouponManager {
    private static final String TAG = YLCouponManager.class.getSimpleName();
    /**
     * Maps a coupon id to the one YLCoupon object handed out for it; entries are only added, never
     * removed, until clear replaces the whole map.
     */
    private Map<String, YLCoupon> couponList = new HashMap<>();
    private OrmaDatabase orma;
    public Context context;


    public YLCouponManager(Context context) {
        this.context = context;
        // Database handle built once per manager and shared by every read and delete below.
        orma = OrmaDatabase.builder(context).build();
    }

    public void clear() {
        couponList = new HashMap<>();
    }

    /**
     * Merges one parsed list entry into the cached coupon for its id and returns that same cached
     * object, so every holder of it sees the changes.
     */
    public YLCoupon buildCoupon(Context context, YLCouponJSON.Entry cEntry, Date currentDate) {
        YLCoupon newCoupon = getCoupon(cEntry.id);
        YLCouponJSON.ParsedCategory parsedCategory = cEntry.getParsedCategory(context);
        Long openDate = parsedCategory.openDate;

        // Only a coupon whose isNew returns true gets its updated date seeded: from the category's
        // openDate when present, otherwise from currentDate; other coupons keep theirs.
        if( newCoupon.isNew() ) {
            if ( openDate != null )
                newCoupon.setUpdatedDate(openDate.longValue());
            else
                newCoupon.setUpdatedDate(currentDate);
        }
        newCoupon.setCurrentDate(currentDate);

        if( parsedCategory.expiration != null ) {
            newCoupon.setExpiration(context, parsedCategory.expiration);
        }

        // A false used flag leaves the coupon as it was, so this path can mark a coupon used but
        // never unmark it; the last-used date is copied only when the category supplied one.
        if( parsedCategory.used ) {
            newCoupon.setUsed(true);
            Long lastuseddate = parsedCategory.lastuseddate;
            if( lastuseddate != null) {
                newCoupon.setLastusedDate(lastuseddate.longValue());
            }
        }

        // A consumable of -1 leaves the coupon's existing value in place.
        if( parsedCategory.consumable != -1 ) {
            newCoupon.setConsumable(parsedCategory.consumable);
        }

        newCoupon.setAvailableToGetNew(parsedCategory.available);

        return newCoupon;
    }

    /**
     * Same merge for a detail feed, except expiration and consumable are written unconditionally,
     * so a null expiration or a consumable of -1 is passed straight to the coupon.
     */
    public YLCoupon buildCoupon(Context context, YLCouponDetailJSON.Feed cEntry, Date currentDate) {
        YLCoupon newCoupon = getCoupon(cEntry.id);
        YLCouponJSON.ParsedCategory parsedCategory = cEntry.getParsedCategory(context);
        Long openDate = parsedCategory.openDate;

        if( newCoupon.isNew() ) {
            if ( openDate != null )
                newCoupon.setUpdatedDate(openDate.longValue());
            else
                newCoupon.setUpdatedDate(currentDate);
        }
        newCoupon.setCurrentDate(currentDate);

        newCoupon.setExpiration(context, parsedCategory.expiration);

        if( parsedCategory.used ) {
            newCoupon.setUsed(true);
            Long lastuseddate = parsedCategory.lastuseddate;
            if( lastuseddate != null) {
                newCoupon.setLastusedDate(lastuseddate.longValue());
            }
        }

        newCoupon.setConsumable(parsedCategory.consumable);

        newCoupon.setAvailableToGetNew(parsedCategory.available);

        return newCoupon;
    }

    /**
     * On a miss, readCouponList blocks until the whole table has been read; an id not stored gets
     * a new YLCoupon with false flags and zero dates, cached just like a stored one.
     */
    public YLCoupon getCoupon(String key) {
        if( !couponList.containsKey(key) ) {
            Map<String, YLCoupon> dbMap = this.readCouponList();
            if( dbMap.containsKey(key) ) {
                couponList.put(key,dbMap.get(key));
            } else {
                couponList.put(key,  new YLCoupon(this, key, false, 0L,0L,false));
            }
        }

        return couponList.get(key);
    }

    private Map<String, YLCoupon> readCouponList() {
        // blockingGet returns at once here because readAllLocalData has already run its query
        // while building the Single.
        List<li.yapp.sdk.model.database.YLCoupon> coupons = readAllLocalData().blockingGet();
        Map<String, YLCoupon> couponMap = new HashMap<>();

        for(li.yapp.sdk.model.database.YLCoupon coupon: coupons) {
            // Rows become model objects bound to this manager; if two rows share a coupon id, the
            // later one in the query result wins in the map.
            couponMap.put(coupon.getCouponId(), coupon.convert(this));
        }

        return couponMap;


    }

    public Single<List<li.yapp.sdk.model.database.YLCoupon>> readAllLocalData() {
        // Single.just takes an already computed value, so the select runs when this method is
        // called, not when the Single is subscribed.
        return Single.just(orma.relationOfYLCoupon().selector().toList());
    }

    /**
     * Each id is deleted through flatMapCompletable; the result completes after all ids are
     * handled, errors if any one deletion throws, and completes at once for an empty list.
     */
    public Completable deletesLocalData(List<String> idList) {
        return Observable.fromIterable(idList)
                .flatMapCompletable(id -> deleteLocalData(id));
    }

    private Completable deleteLocalData(final String couponId) {
        return readLocalData(couponId)
                .map(couponList -> {
                    long result = 0L;
                    if (!couponList.isEmpty()) {
                        // The count only drives deleteCouponRecords; toCompletable discards it,
                        // keeping just success or error.
                        result = deleteCouponRecords(couponId,couponList);
                    }
                    return result;
                })
                .toCompletable();
    }

    private Long deleteCouponRecords(final String couponId, final List<li.yapp.sdk.model.database.YLCoupon> couponList) throws Exception {
        long result = 0L;
        if (!couponList.isEmpty()) {
            // Deletes every row with this coupon id, then checks the count against the rows read
            // earlier; for example, 2 rows read but 1 deleted throws, and that exception becomes
            // the Completable's error.
            result = orma.relationOfYLCoupon().deleter().couponIdEq(couponId).execute();
            if (result != couponList.size()) {
                throw new Exception("レコード削除失敗: couponId=" + couponId);
            }
        }

        return result;
    }

    private Single<List<li.yapp.sdk.model.database.YLCoupon>> readLocalData(final String couponId) {
        // As in readAllLocalData, the query runs at call time, before any subscriber.
        return Single.just(
                orma.relationOfYLCoupon().selector()
                        .couponIdEq(couponId)
                        .toList()
        );
    }

}
