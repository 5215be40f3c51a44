/*
 * Declares the Retrofit endpoints the older screens call, built with scalar and Gson converters
 * and an RxJava2 adapter. Observable, Single, Maybe and Completable methods send nothing until
 * subscribed, and the suspend methods run when called from a coroutine. Methods returning Response
 * hand the status code to the caller instead of failing on a non-2xx answer; the others fail
 * through the stream.
 */
package li.yapp.sdk.model.api

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import li.yapp.sdk.model.gson.fragmented.YLBigBangJSON
import li.yapp.sdk.model.gson.fragmented.YLBootstrapJSON
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON
import li.yapp.sdk.features.checkin.data.api.GPSCheckinJSON
import li.yapp.sdk.features.ecconnect.domain.entity.AppearanceResponse
import li.yapp.sdk.features.ecconnect.domain.entity.ProductListResponse
import li.yapp.sdk.features.ecconnect.domain.entity.ProductResponse
import li.yapp.sdk.features.ecconnect.domain.entity.QueryParamsResponse
import li.yapp.sdk.model.remote.json.YLAuthJSON
import li.yapp.sdk.model.remote.json.YLPhotoFrameJSON
import io.reactivex.Completable
import li.yapp.sdk.model.data.YLCouponMigrateRequest
import li.yapp.sdk.model.gson.fragmented.YLCouponJSON
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The app's API as the older screens use it (RxJava). Paths are relative to the API host; screens
 * whose address comes from a link take the full URL.
 */
interface YLService {
    @POST("api/bigbang")
    fun requestBigBang(@HeaderMap headerMap: Map<String, String>): Observable<YLBigBangJSON>

    @GET("api/bootstrap")
    fun requestBootstrap(@HeaderMap headerMap: Map<String, String>): Observable<YLBootstrapJSON>

    @GET("api/tabbar")
    suspend fun requestTabBar(): Response<YLTabbarJSON>

    /**
     * Same path as the suspend overload; this one adds query parameters and returns a Single.
     */
    @GET("api/tabbar")
    fun requestTabBar(@QueryMap queryMap: Map<String, String>): Single<YLTabbarJSON>


    @GET("api/content/login")
    fun requestAuthContents(@QueryMap queryMap: Map<String, String>): Maybe<YLAuthJSON>

    @GET
    fun requestPhotoFrameLayout(@Url url: String, @QueryMap queryMap: Map<String, String>): Single<YLPhotoFrameJSON>

    /**
     * The scalars converter reads Response<String> as the raw body text, and the status code stays
     * with the caller.
     */
    @POST("api/favorite/{id}")
    fun postFavorite(@Path("id") id: String): Single<Response<String>>

    @DELETE("api/favorite/{id}")
    fun deleteFavorite(@Path("id") id: String): Single<Response<String>>

    /** Favourite ids of this device, each with whether it is a favourite. */
    @GET("api/favorite")
    fun requestFavoriteList(): Single<Response<Map<String, Boolean>>>

    @GET
    fun requestEcConnectAppearance(@Url url: String): Single<AppearanceResponse>

    @GET
    fun requestEcConnectProductList(@Url url: String, @QueryMap queryMap: Map<String, String>): Single<ProductListResponse>

    @GET
    fun requestEcConnectProduct(@Url url: String): Single<ProductResponse>

    @GET
    fun requestEcConnectQueryParams(@Url url: String): Single<QueryParamsResponse>

    @GET("api/shop/{id}/checkin")
    suspend fun checkin(
        @Path("id") id: String,
        @Query("lat") latitude: String,
        @Query("lng") longitude: String,
    ): Response<GPSCheckinJSON>

    @GET
    fun requestCouponLayout(@Url url: String, @QueryMap queryMap: Map<String, String>): Single<YLCouponJSON>

    /**
     * Completable ignores the response body; the subscriber gets only success or failure.
     */
    @POST("api/coupon/{couponId}/use")
    fun useCoupon(@Path("couponId") couponId: String): Completable

    /** Hands the coupons opened or used on the device over to the server; answers the ids it took. */
    @POST("api/coupon/migrate")
    fun shareCouponData(@Body requestArray: List<YLCouponMigrateRequest>): Single<List<String>>
}
