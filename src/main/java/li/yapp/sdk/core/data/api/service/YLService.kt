/*
 * Declares every HTTP call the app makes to its backend as Retrofit suspend functions; Retrofit
 * builds the implementation, so the annotations alone define the method, path and encoding. Fixed
 * paths are joined to the client's base URL. @Url methods take the address the caller passes,
 * which replaces the base when it is absolute. Methods returning Response<T> hand non-2xx answers
 * back for the caller to check. Methods that return the body type directly, or nothing, throw
 * HttpException on a non-2xx answer instead.
 */
package li.yapp.sdk.core.data.api.service

import li.yapp.sdk.core.data.api.request.MemberIdRequestBody
import li.yapp.sdk.core.data.api.response.ActivationJSON
import li.yapp.sdk.core.data.api.response.LayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.data.api.YLBookJSON
import li.yapp.sdk.features.ebook.data.api.YLBookSkuJSON
import li.yapp.sdk.core.data.api.response.MemberIdSyncJSON
import li.yapp.sdk.features.news.data.api.LikeRequestBody
import li.yapp.sdk.features.news.data.LayoutV2
import li.yapp.sdk.features.auth.data.api.CreateDeviceRelationRequestBody
import li.yapp.sdk.features.checkin.data.api.GPSCheckinJSON
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogJSON
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.webview.data.api.YLCustomDetailJSON
import li.yapp.sdk.features.weldetor.data.api.YLWeldetorListJSON
import li.yapp.sdk.model.remote.json.YLARCoreAugmentedImageJSON
import li.yapp.sdk.model.remote.json.YLAuthJSON
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.healthcare.data.api.HealthCareJSON
import li.yapp.sdk.features.legal.data.api.YLLegalJSON
import li.yapp.sdk.features.point1.data.api.YLPointCard1JSON
import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import li.yapp.sdk.features.photo.data.api.YLPhotoJSON
import li.yapp.sdk.features.video.data.api.YLVideoJSON
import li.yapp.sdk.model.remote.json.YLPrSearchResultJSON
import retrofit2.Response
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The app's API (Retrofit, coroutines). Paths are relative to the API host; screens whose address
 * comes from a link take the full URL.
 */
interface YLService {

    /**
     * The result is wrapped in Response, so the caller reads the status and handles a failed or
     * empty answer itself rather than catching an exception.
     */
    @GET("api/activation")
    suspend fun activation(): Response<ActivationJSON>

    @GET("api/layout")
    suspend fun requestMainLayout(): Response<LayoutJSON>

    @FormUrlEncoded
    @POST("api/device")
    suspend fun registerDevice(
        @Field("token") token: String,
        @Field("fcm_token") fcmToken: String,
        @Field("push_provider") pushProvider: String,
        @Field("sender_id") senderId: String,
    ): Response<Unit>

    /**
     * The body goes through the JSON converter. The response body is returned directly, so a
     * non-2xx answer throws HttpException rather than reaching the caller as a status.
     */
    @POST("api/member_id")
    suspend fun syncMemberId(@Body body: MemberIdRequestBody): MemberIdSyncJSON

    /**
     * Each map entry becomes one query parameter; an empty map sends the bare path.
     */
    @GET("api/content/login")
    suspend fun requestAuthContents(@QueryMap queryMap: Map<String, String>): YLAuthJSON

    @POST("api/auth/device_relation")
    suspend fun createAuthDeviceRelation(@Body requestBody: CreateDeviceRelationRequestBody): Response<Unit>

    @GET
    suspend fun requestWebViewSettings(@Url url: String): YLCustomDetailJSON

    @GET
    suspend fun requestForm2Layout(@Url url: String): Form2LayoutJSON

    /**
     * Each entry of values becomes one form field, posted to the full form URL rather than to a
     * fixed path.
     */
    @FormUrlEncoded
    @POST
    suspend fun sendForm2Values(@Url url: String, @FieldMap values: Map<String, String>): Response<Unit>

    @GET("api/notification")
    suspend fun requestNotificationLayout(): Response<YLNotificationJSON>

    /**
     * Returns the same response type as requestNotificationLayout, but it is fetched from the
     * given tab URL.
     */
    @GET
    suspend fun requestNotificationName(@Url tabUrl: String): Response<YLNotificationJSON>

    @GET
    suspend fun requestARCoreAugmentedImageContents(
        @Url url: String,
        @QueryMap queryMap: Map<String, String>,
    ): YLARCoreAugmentedImageJSON

    /**
     * couponId is inserted into the path and URL-encoded by Retrofit, so an id containing "/"
     * stays a single segment.
     */
    @POST("api/coupon/{couponId}/use")
    suspend fun useCoupon(@Path("couponId") couponId: String): Response<Unit>

    /**
     * The coordinates are passed as strings, so their format is left to the caller. They travel as
     * the lat and lng query parameters.
     */
    @GET("api/shop/{id}/checkin")
    suspend fun checkin(
        @Path("id") id: String,
        @Query("lat") latitude: String,
        @Query("lng") longitude: String,
    ): Response<GPSCheckinJSON>

    @GET
    suspend fun getWeldeTorList(@Url href: String): Response<YLWeldetorListJSON>

    @GET
    suspend fun requestBookLayout(@Url url: String): Response<YLBookJSON>

    /**
     * The ids fill two path segments in order: the function id, then the book id.
     */
    @GET("api/tab/book/{functionId}/{bookId}")
    suspend fun requestBookDetail(
        @Path("functionId") functionId: String,
        @Path("bookId") bookId: String,
    ): Response<YLBookDetailJSON>

    @GET
    suspend fun requestBookPreviewData(@Url url: String): Response<YLBookSkuJSON>

    @GET
    suspend fun requestAtomLayout(@Url url: String): Response<AtomLayoutJSON>

    @GET
    suspend fun requestAtomProperty(@Url url: String): Response<AtomPropertyJSON>

    /**
     * The parameters are appended to whatever query the URL already carries.
     */
    @GET
    suspend fun requestAtomData(
        @Url url: String,
        @QueryMap parameters: Map<String, String>,
    ): Response<AtomDataJSON>

    @GET
    suspend fun requestPrDetailLayout(
        @Url url: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<LayoutV2>

    /**
     * There is no return type: success yields Unit, and any non-2xx answer throws.
     * requestPrDislike below behaves the same way.
     */
    @POST("api/pr/like")
    suspend fun requestPrLike(@Body body: LikeRequestBody)

    @POST("api/pr/dislike")
    suspend fun requestPrDislike(@Body body: LikeRequestBody)

    /**
     * sku travels as a query parameter alongside the two path ids.
     */
    @GET("api/tab/animation/{functionId}/{animationId}")
    suspend fun requestAnimationLayout(
        @Path("functionId") functionId: String,
        @Path("animationId") animationId: String,
        @Query("sku") sku: String,
    ): Response<YLHomeJSON>

    @GET
    suspend fun requestLegal(@Url url: String): Response<YLLegalJSON>

    @GET
    suspend fun requestScrollMenu(@Url url: String): Response<YLScrollMenuJSON>

    @GET
    suspend fun requestBioLayout(
        @Url url: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<YLBioJSON>

    @GET
    suspend fun requestPointCard1(@Url url: String): Response<YLPointCard1JSON>

    @GET("api/healthcare/{id}")
    suspend fun requestHealthCare(@Path("id") id: String): Response<HealthCareJSON>
    /**
     * The response type is written with its full package because it is not imported above.
     */
    @GET
    suspend fun requestShop(@Url url: String): Response<li.yapp.sdk.model.remote.json.YLShopJSON>

    @GET
    suspend fun requestCatalog(@Url url: String): Response<CatalogJSON>

    @GET
    suspend fun requestCatalogDetail(@Url url: String): Response<CatalogDetailJSON>

    /**
     * The raw ResponseBody gives the caller the status and bytes without a converter parsing them.
     * deleteFavorite uses the same path with DELETE.
     */
    @POST("api/favorite/{id}")
    suspend fun postFavorite(@Path("id") id: String): Response<ResponseBody>

    @DELETE("api/favorite/{id}")
    suspend fun deleteFavorite(@Path("id") id: String): Response<ResponseBody>

    /** The member's favourites as an object keyed by id, read by the caller's Gson. */
    @GET("api/favorite")
    suspend fun requestFavoriteList(): Response<ResponseBody>

    @GET
    suspend fun requestFavoriteLayout(@Url url: String): Response<YLFavoriteJSON>

    @GET
    suspend fun requestCouponLayout(
        @Url url: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<YLCouponJSON>

    @GET
    suspend fun requestCouponDetailLayout(
        @Url url: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<YLCouponDetailJSON>
    @GET
    suspend fun requestPrSearchResult(@Url url: String): Response<YLPrSearchResultJSON>

    /**
     * The list and the detail share YLPhotoJSON; the detail call only adds detailId as a second
     * path segment.
     */
    @GET("api/tab/photo/{id}")
    suspend fun requestPhotoContents(@Path("id") id: String): Response<YLPhotoJSON>

    @GET("api/tab/photo/{id}/{detailId}")
    suspend fun requestPhotoDetailContents(
        @Path("id") id: String,
        @Path("detailId") detailId: String,
    ): Response<YLPhotoJSON>

    @GET
    suspend fun requestVideoList(@Url url: String): Response<YLVideoJSON>

    /**
     * Unlike the other detail calls, this one returns the body directly, so a non-2xx answer
     * throws HttpException.
     */
    @GET("api/tab/video/{functionId}/{itemId}")
    suspend fun requestVideDetailContent(
        @Path("functionId") functionId: String,
        @Path("itemId") itemId: String,
    ): YLVideoJSON
}
