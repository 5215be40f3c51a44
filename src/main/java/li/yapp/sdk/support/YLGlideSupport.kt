package li.yapp.sdk.support

import com.bumptech.glide.request.target.CustomTarget
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.newrelic.agent.android.NewRelic
import java.io.File
import java.util.concurrent.ExecutionException
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.core.util.YLImageUtil.Size
import li.yapp.sdk.core.util.YLWindowUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.resource.bitmap.Downsampler
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropSquareTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Glideのヘルパークラスです。
 */
class YLGlideSupport {
    companion object {

        /**
         * YLGlideSupportのインスタンスを生成してします。
         * @param context [Context]コンテキスト
         * @return インスタンス
         */
        fun with(context: Context): YLGlideSupport {
            return YLGlideSupport(context)
        }

        /**
         * YLGlideSupportのインスタンスを生成してします。
         * @param fragment [Fragment]
         * @return インスタンス
         */
        fun with(fragment: Fragment): YLGlideSupport {
            return YLGlideSupport(fragment)
        }
    }

    /**
     * デフォルトのオプションを生成する
     *
     * Asset系画像のURLの場合キャッシュ戦略を[DiskCacheStrategy.ALL]に変更します。
     *
     * @param context [Context]
     * @param url 画像のURL
     * @return オプション
     */
    private fun createOptions(context: Context, url: String): RequestOptions {
        var options = RequestOptions()

        // APIのホストでパスの先頭が "asset" の場合はAsset系画像とみなす
        val uri = Uri.parse(url)
        val host = uri.host
        val path = uri.path
        val endpoint = YLAPIUtil.endpoint(context)
        var isAssetsImage = false
        if (host != null && host == endpoint.host && path != null) {
            // The leading "/" yields an empty first segment, so the first real path segment sits
            // at index 1. For "/asset/x.png" the segments are ["", "asset", "x.png"], which makes
            // this an asset image.
            val segments = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // A bare "/" or an empty path leaves fewer than two segments and is never treated as
            // an asset.
            if (segments.size >= 2) {
                isAssetsImage = segments[1] == "asset"
            }
        }

        // キャッシュ戦略
        val cacheStrategy =  if (isAssetsImage) {
            DiskCacheStrategy.ALL
        } else {
            DiskCacheStrategy.AUTOMATIC
        }

        // Requests built from these options decode at the source's full pixel size, with no
        // transformation and no cross-fade. A later override() or transform applied on top
        // replaces this.
        options = options.diskCacheStrategy(cacheStrategy).dontAnimate().dontTransform().disallowHardwareConfig().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)

        return options
    }

    private val context: Context

    private val requestManager: RequestManager

    private var placeholder: BitmapDrawable? = null

    /**
     * コンストラクタ
     *
     * @param context [Context]
     */
    private constructor(context: Context) {
        this.context = context
        // A request manager built from a Context follows that context's lifecycle rather than a
        // view's lifecycle.
        requestManager = Glide.with(context)
        applyDefaultOptions()
    }

    /**
     * コンストラクタ
     *
     * @param fragment [Fragment]
     */
    private constructor(fragment: Fragment) : this(fragment.requireContext())

    /**
     * コンストラクタ
     *
     * @param context [Context]
     * @param requestManager [RequestManager]
     */
    constructor(context: Context, requestManager: RequestManager) {
        this.context = context
        this.requestManager = requestManager
        applyDefaultOptions()
    }

    /**
     * すべてのリクエストに適用されるデフォルトのオプションを設定する
     */
    private fun applyDefaultOptions() {
        // Default options are registered on the request manager, so every request it issues
        // carries this flag, including requests built outside this class.
        val options = RequestOptions().set(Downsampler.ALLOW_HARDWARE_CONFIG, false)

        requestManager.applyDefaultRequestOptions(options)
    }

    /**
     * 画像をロードするリクエストを生成する
     * @param url 画像のURL
     * @param listener リクエストリスナ
     * @param options オプション
     * @param override 強制的に描画するサイズ
     * @return リクエスト
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun buildRequest(url: String, listener: RequestListener<Bitmap>? = null, options: RequestOptions? = null, override: Int? = null): RequestBuilder<Bitmap> {

        // When override is set, it is applied last, so it wins over any size given in options.
        // With override = 300 the target is 300x300 even if options asked for 100x50.
        val request = if (override != null) {
            requestManager.asBitmap().load(url).let { r_1 ->
                listener?.run { r_1.listener(this) } ?: r_1
            }.let { r_1 ->
                options?.run { r_1.apply(this) } ?: r_1
            }.override(override)
        } else {
            requestManager.asBitmap().load(url).let { r_1 ->
                listener?.run { r_1.listener(this) } ?: r_1
            }.let { r_1 ->
                options?.run { r_1.apply(this) } ?: r_1
            }
        }

        return request
    }

    /**
     * 画像をロードするリクエストを生成する
     * @param url 画像のURL
     * @param listener リクエストリスナ
     * @param options オプション
     * @param showThumbnail サムネイルを表示するか
     * @return リクエスト
     */
    private fun buildDrawableRequest(url: String, listener: RequestListener<Drawable>? = null, options: RequestOptions? = null, showThumbnail: Boolean = false): RequestBuilder<Drawable> {
        val request = requestManager.asDrawable().load(url).let { r_1 ->
            listener?.run { r_1.listener(this) } ?: r_1
        }.let { r_1 ->
            options?.run { r_1.apply(this) } ?: r_1
        }

        return if (showThumbnail) {
            // The thumbnail is loaded at 20% of the target size, so an 800x600 request first shows
            // a 160x120 version.
            request.thumbnail(0.2f)
        } else {
            request
        }
    }

    /**
     * YLImageUtil.Size型で指定されたサイズをオプションに適用する
     *
     * @param size 指定するサイズ
     * @param options リクエストオプション
     * @return 変更されたオプション
     */
    private fun applySizeOverride(size: Size?, options: RequestOptions): RequestOptions {
        // A null or empty size leaves the options unchanged, with no placeholder and no size
        // override.
        if (size == null || size.isEmpty) {
            return options
        }
        return run {
            return@run try {
                // プレースホルダーは最初に指定されたサイズで一度だけ生成する
                if (placeholder == null) {
                    // ALPHA_8 uses one byte per pixel, so a 1080x1920 placeholder costs about 2
                    // MB. Large sizes can still exhaust memory, which the catch below handles.
                    val bmp = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ALPHA_8).apply {
                        // With the default density (160 dpi) set, the drawable's intrinsic size
                        // scales with the screen density instead of being taken as raw pixels.
                        density = DisplayMetrics.DENSITY_DEFAULT
                    }
                    placeholder = BitmapDrawable(context.resources, bmp)
                }
                options
                    .placeholder(placeholder)
                    .override(size.width, size.height)
            } catch (e: OutOfMemoryError) {
                NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-289", "data" to size))
                options
            }
        }
    }

    /**
     * 画像のURLからビットマップを取得する。
     *
     * @param url 画像のURL
     * @return ビットマップ
     * @throws ExecutionException 画像の取得中に例外が発生した場合
     * @throws InterruptedException スレッド中断要求を受けた場合など
     */
    @Throws(ExecutionException::class, InterruptedException::class)
    fun getBitmap(url: String): Bitmap {
        // submit() blocks in get() until the bitmap is ready, so calling this on the main thread
        // stalls the UI.
        val futureTarget = buildRequest(url).submit()

        // get() rethrows a load failure as ExecutionException and an interruption as
        // InterruptedException, as declared above.
        return futureTarget.get() as Bitmap
    }

    /**
     * 画像をロードするリクエストを生成する
     *
     * 渡されたURLと[Size]から最適化された[RequestBuilder]を生成する
     *
     * @param url 画像のurl
     * @param size 大きさ
     * @param showThumbnail サムネイルを表示するか
     * @param useSquareImage 画像の最大の長さを使用し正方形で切り抜くか
     * @param override 強制的に描画するサイズ
     * @return [RequestBuilder]
     */
    fun getRequest(url: String, size: Size? = null, showThumbnail: Boolean = false, useSquareImage: Boolean = false, override: Int? = null): RequestBuilder<Drawable> {
        // Steps run in order: the URL-based options first, then the size override and placeholder,
        // then the optional square transform.
        val options = applySizeOverride(size, createOptions(context, url)).run {
            if (useSquareImage) {
                transform(CropSquareTransformation())
            } else {
                this
            }
        }
        // The options are applied last, so their override(SIZE_ORIGINAL) or their size override
        // replaces the override chained just before.
        return requestManager.asDrawable().load(url).let { r_1 ->
            if (showThumbnail) {
                r_1.thumbnail(0.2f)
            } else {
                r_1
            }
        }.let { r_1 ->
            override?.run { r_1.override(this) } ?: r_1
        }.apply(options)
    }

    /**
     * 画像のURLを読み込む
     * @param url 画像URL
     * @param imageView 読み込み先
     * @param size 読み込むサイズ（アスペクト比は変更されません）
     */
    @JvmOverloads
    fun load(url: String, imageView: ImageView, size: Size? = null) {
        // This overload always shows a thumbnail, unlike the overload that takes options directly.
        load(url, imageView, options = applySizeOverride(size, createOptions(context, url)), showThumbnail = true)
    }

    /**
     * 画像のURLを読み込む
     * @param url 画像URL
     * @param imageView 読み込み先
     * @param listener リクエストリスナ
     * @param options オプション
     */
    fun load(url: String, imageView: ImageView, listener: RequestListener<Drawable>?, options: RequestOptions) {
        buildDrawableRequest(url, listener, options).into(imageView)
    }

    /**
     * 画像のURLを読み込む
     * @param url 画像URL
     * @param imageView 読み込み先
     * @param listener リクエストリスナ
     * @param options オプション
     * @param showThumbnail サムネイルを表示するか
     */
    fun load(url: String, imageView: ImageView, listener: RequestListener<Drawable>? = null, options: RequestOptions? = null, showThumbnail: Boolean = false) {
        buildDrawableRequest(url, listener, options, showThumbnail).into(imageView)
    }

    /**
     * 画像のURLを読み込む
     * @param url 画像URL
     * @param imageView 読み込み先
     * @param listener リクエストリスナ
     * @param options オプション
     * @param override 強制的に描画するサイズ
     */
    fun load(url: String, imageView: ImageView, listener: RequestListener<Bitmap>, options: RequestOptions, override: Int?) {
        buildRequest(url, listener, options, override).into(imageView)
    }

    /**
     * 画像のURLをターゲットに読み込む
     * @param url 画像URL
     * @param intoTarget 読み込み先
     * @return 読み込み先
     */
    fun load(url: String, intoTarget: Target<Bitmap>): Target<Bitmap> {
        buildRequest(url).into(intoTarget)
        return intoTarget
    }

    /**
     * 画像のURLを変形せずに読み込む
     * @param url 画像URL
     * @param imageView 読み込み先
     */
    fun loadWithDontTransform(url: String, imageView: ImageView) {
        val options = RequestOptions().dontTransform().dontAnimate()
        buildDrawableRequest(url, null, options, true).into(imageView)
    }

    /**
     * 画像のURLを変形せずに元のサイズで読み込む
     * @param url 画像URL
     * @param imageView 読み込み先
     * @param listener リクエストリスナ
     */
    fun loadWithDontTransform(url: String, imageView: ImageView, listener: RequestListener<Bitmap>) {
        val options = RequestOptions().dontTransform().dontAnimate()
        // SIZE_ORIGINAL loads the image at its full pixel size regardless of the view's size.
        buildRequest(url, listener, options, Target.SIZE_ORIGINAL).into(imageView)
    }

    /**
     * 画像のURLを変形せずにターゲットに読み込む
     * @param url 画像URL
     * @param intoTarget 読み込み先
     */
    fun loadWithDontTransform(url: String, intoTarget: CustomTarget<Bitmap>) {
        val options = RequestOptions().dontTransform().dontAnimate()
        buildRequest(url, options = options).into(intoTarget)
    }

    /**
     * 画像のURLをcenterCropで読み込む
     * @param url 画像URL
     * @param imageView 読み込み先
     */
    fun centerCrop(url: String, imageView: ImageView) {
        buildDrawableRequest(url).centerCrop().into(imageView)
    }

    /**
     * 画像のURLをcenterCropで読み込む
     * @param url 画像URL
     * @param imageView 読み込み先
     * @param size 読み込むサイズ
     * @param showThumbnail サムネイルを表示するか
     */
    fun centerCrop(url: String, imageView: ImageView, size: Size, showThumbnail: Boolean) {
        getRequest(url, size, showThumbnail).centerCrop().into(imageView)
    }

    /**
     * 画像のURLをcenterInsideで読み込む
     * @param url 画像URL
     * @param imageView 読み込み先
     */
    fun centerInside(url: String, imageView: ImageView) {
        buildDrawableRequest(url).centerInside().into(imageView)
    }

    /**
     * 画像のURLをfitCenterで読み込む
     * @param url 画像URL
     * @param imageView 読み込み先
     * @param size 読み込むサイズ
     * @param showThumbnail サムネイルを表示するか
     */
    @JvmOverloads
    fun fitCenter(url: String, imageView: ImageView, size: Size? = null, showThumbnail: Boolean = false) {
        getRequest(url, size, showThumbnail).fitCenter().into(imageView)
    }

    /**
     * 画像のURLをfitCenterで読み込む
     * @param url 画像URL
     * @param imageView 読み込み先
     * @param size 読み込むサイズ
     * @param listener リクエストリスナ
     */
    fun fitCenter(url: String, imageView: ImageView, size: Size?, listener: RequestListener<Bitmap>?) {
        buildRequest(url, listener, applySizeOverride(size, createOptions(context, url))).fitCenter().into(imageView)
    }

    /**
     * 画像のURLをfitCenterで読み込み、フェードインで表示する
     * @param url 画像URL
     * @param imageView 読み込み先
     */
    fun fitCenterWithFadeIn(url: String, imageView: ImageView) {
        getRequest(url).fitCenter()
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }

    /**
     * 画像のURLをfitCenterでターゲットに読み込む
     * @param url 画像URL
     * @param intoTarget 読み込み先
     */
    fun fitCenter(url: String, intoTarget: CustomTarget<Bitmap>) {
        buildRequest(url).fitCenter().into(intoTarget)
    }

    /**
     * 画像のURLをすべてディスクキャッシュする設定でfitCenterでターゲットに読み込む
     * @param url 画像URL
     * @param intoTarget 読み込み先
     */
    fun fitCenterWithDiskCacheAll(url: String, intoTarget: CustomTarget<Bitmap>) {
        // Only the disk cache strategy is set here; the URL-based defaults from createOptions are
        // not used.
        buildRequest(url, options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).fitCenter().into(intoTarget)
    }

    /**
     * 画像のURLを読み込むサイズを切り替えて読み込む
     * @param url 画像URL
     * @param imageView 読み込み先
     * @param size 読み込むサイズ
     * @param showThumbnail サムネイルを表示するか
     * @param useSquareImage 画像の最大の長さを使用し正方形で切り抜くか
     */
    fun loadChoosedRectangleSquare(url: String, imageView: ImageView, size: Size? = null, showThumbnail: Boolean = false, useSquareImage: Boolean = false) {
        if (useSquareImage) {
            square(url, imageView, size, showThumbnail)
        } else {
            fitCenter(url, imageView, size, showThumbnail)
        }
    }

    /**
     * 画像のURLを読み込む
     * URLからサイズが取得できた場合は、そのサイズの空の画像を[ImageView]に先に表示する
     * @param url 画像URL
     * @param imageView 読み込み先
     * @param listener リクエストリスナ
     */
    fun fitXY(url: String, imageView: ImageView, listener: RequestListener<Drawable>? = null) {

        // A null listener is passed through to E() as it is.
        requestManager.asDrawable().load(url).listener(listener).thumbnail(0.3f).let { request: RequestBuilder<Drawable> ->

            val size = YLImageUtil.parseImageUrlToSize(context, url)
            if (size != null) {
                // A new placeholder bitmap is allocated on every call. Unlike applySizeOverride,
                // there is no catch for OutOfMemoryError here.
                val bmp = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ALPHA_8)
                val drawable = BitmapDrawable(context.resources, bmp)
                request.placeholder(drawable)
            } else {
                request
            }
        }.into(imageView)

    }

    /**
     * 画像を正方形で切り抜いて読み込む
     * @param url 画像URL
     * @param imageView 読み込み先
     * @param size 読み込むサイズ
     * @param showThumbnail サムネイルを表示するか
     */
    fun square(url: String, imageView: ImageView, size: Size? = null, showThumbnail: Boolean = false) {
        getRequest(url, size, showThumbnail, true).into(imageView)
    }

    /**
     * 画像を丸く切り抜き読み込む
     * @param url 画像URL
     * @param imageView 読み込み先
     */
    fun loadWithCropCircle(url: String, imageView: ImageView) {
        buildRequest(url)
            .circleCrop()
            .into(imageView)
    }

    /**
     * 画像を角丸にして読み込む
     *
     * @param url 画像URL
     * @param imageView 読み込み先
     */
    fun loadWithRoundedCorners(url: String, imageView: ImageView) {
        requestManager.asDrawable().load(url).let { r_1 ->
            r_1.transform(RoundedCornersTransformation())
        }.into(imageView)
    }

    /**
     * 画面サイズで画像をブラーをかけて読み込む
     *
     * @param url 画像URL
     * @param imageView 読み込み先
     */
    fun loadWithDisplaySizeBlur(url: String, imageView: ImageView) {

        // The blur request is sized to the window's display dimensions, so it shares the
        // placeholder cache with the other size overrides.
        val defaultRequestSize = YLWindowUtil.getWindowDisplay(context)

        buildRequest(url, null, applySizeOverride(Size(defaultRequestSize.x, defaultRequestSize.y), createOptions(context, url)))
            .transform(BlurTransformation()).into(imageView)
    }

    /**
     * 読み込みを取り消す
     * @param target 対象のターゲット
     */
    fun clear(target: Target<*>) {
        // Clearing a target cancels its pending load and may release the resource that was loaded
        // into it.
        requestManager.clear(target)
    }

    /**
     * 画像をファイルとしてダウンロードする
     * @param url 画像のURL
     * @return ダウンロード結果の[FutureTarget]
     */
    fun submitDownloadFile(url: String): FutureTarget<File> {
        return requestManager
            .downloadOnly()
            .load(url)
            .submit()
    }
}
