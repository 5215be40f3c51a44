/*
 * Runs one of many small, unrelated bodies, picked by the integer kind and applied to the single
 * captured value, which each branch casts to the type it expects. Both fields are set once at
 * construction, so repeated calls repeat the same work; if kind and value do not match, the cast
 * throws ClassCastException before any work is done. Branches that only do side effects return
 * Unit, and the others return a computed value. The larger bodies decode an SVG into a sized
 * drawable or bitmap, collect class-loader directory and jar roots, and build a validated,
 * keystore-backed primitive from a keyset.
 */
package app.dispatch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.net.Uri
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import java.io.File
import java.net.URI
import java.security.GeneralSecurityException
import java.security.InvalidParameterException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import li.yapp.sdk.R
import li.yapp.sdk.core.data.`DeeplinkAllowListRepository$settings_delegate$lambda$1$$inlined$map$1`
import li.yapp.sdk.core.data.api.ActivationRemoteDataSource
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteSerializer
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultCallback
import li.yapp.sdk.core.presentation.util.DataLoadingState
import li.yapp.sdk.core.presentation.view.FragmentInvokeLambda
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeMosaicFragment
import li.yapp.sdk.features.ar.presentation.view.YLARCoreActivity
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaKt
import li.yapp.sdk.features.coupon.presentation.viewmodel.`YLCouponDetailViewModel$statusBarBackgroundColor_delegate$lambda$1$$inlined$map$1`
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem
import li.yapp.sdk.features.point1.presentation.viewmodel.`MyPageTwoViewModel$statusBarBackgroundColor_delegate$lambda$1$$inlined$map$1`
import li.yapp.sdk.features.point1.presentation.viewmodel.MyPageTwoViewModel
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment
import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment
import li.yapp.sdk.model.gson.YLLink
import okio.use

/**
 * Shared body of many small lambdas; [kind] selects which one runs on the captured [previousViewModel].
 */
class DispatchLambda(@JvmField val previousViewModel: Any?, @JvmField val kind: Int) : () -> Any? {

    /**
     * The when is an expression, so each branch's last expression is the result; kinds 1 and 11
     * also return early from inside their blocks.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 wraps the observed status-bar colour flow in the mapping flow type and
                // returns it uncollected, so nothing is read from the view model until someone
                // collects it.
                val flow = (previousViewModel as YLCouponDetailViewModel).statusBarColor.observe()
                `YLCouponDetailViewModel$statusBarBackgroundColor_delegate$lambda$1$$inlined$map$1`(flow)
            }
            1 -> {
                // Kind 1 has three failure paths: no arguments, no "feed" string, or JSON that
                // parses to null. All three end in InvalidParameterException, so callers get
                // either a non-null Feed or an exception.
                val arguments = (previousViewModel as YLHomeMosaicFragment).arguments
                if (arguments != null) {
                    val feed = GsonInstrumentation.fromJson(
                        YLGsonUtil.gson(),
                        arguments.getString("feed"),
                        YLHomeJSON.Feed::class.java
                    )
                    if (feed != null) {
                        return feed
                    }
                }
                throw InvalidParameterException()
            }
            2 -> (previousViewModel as u4.u_2).a.d.value as y4.g_2
            3 -> {
                // Kind 3 casts the wrapped fragment lambda's `$target` and passes it on.
                val client = (previousViewModel as FragmentInvokeLambda).`$target` as Hf.H_2
                H4.b_2(client)
            }
            // Kind 4 returns the captured value unchanged.
            4 -> previousViewModel
            5 -> {
                (previousViewModel as YLARCoreActivity).finish()
                Unit
            }
            6 -> {
                // Decodes the SVG and sizes it for the request.
                val decoder = previousViewModel as K4.d_2
                // `use` closes the source even when parsing throws.
                val source = decoder.a.source()
                val parsed = source.use { I6.u6_2.a(it) }
                val document: J5.g0_2 = (parsed.Y as B.r0_2).Y as J5.V_2?
                    ?: throw IllegalArgumentException("SVG document is empty")
                val box = document.o
                // The view box array holds left, top, right and bottom, so the subtractions below
                // give width and height; with no box the array stays null.
                val bounds = if (box == null) {
                    null
                } else {
                    RectF(box.b, box.c, box.c(), box.d())
                }
                var viewBox: FloatArray? = null
                if (bounds != null) {
                    viewBox = floatArrayOf(bounds.left, bounds.top, bounds.right, bounds.bottom)
                }
                val svg = parsed.Y as B.r0_2
                var width: Float
                var height: Float
                // When decoder.c is set and a view box exists, the size comes from it: a box of
                // 0,0,24,24 gives 24 by 24. Otherwise width and height are read from svg.l(), each
                // read preceded by the same empty-document check.
                if (decoder.c && viewBox != null) {
                    width = viewBox[2] - viewBox[0]
                    height = viewBox[3] - viewBox[1]
                } else {
                    if (svg.Y as J5.V_2? == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    width = svg.l().d
                    if (svg.Y as J5.V_2? == null) {
                        throw IllegalArgumentException("SVG document is empty")
                    }
                    height = svg.l().e
                }
                val options = decoder.b
                // Density scaling applies only when decoder.e is set and options.b equals
                // J4.h_2.c. Only positive dimensions are scaled, for example 24 at density 3
                // becomes 72, so a non-positive one stays non-positive and falls back to 512
                // below.
                if (decoder.e && options.b == J4.h_2.c) {
                    val density = options.a.resources.displayMetrics.density
                    if (width > 0.0f) {
                        width *= density
                    }
                    if (height > 0.0f) {
                        height *= density
                    }
                }
                // A non-positive width or height becomes 512 before the target size is computed.
                val sourceWidth = if (width > 0.0f) Pa.a_2.d(width) else 512
                val sourceHeight = if (height > 0.0f) Pa.a_2.d(height) else 512
                val size = options.b
                val maxSize = u4.m_2.g(options, I4.j_2.b) as J4.h_2?
                val scale = options.c
                val packedSize = I6.f0_2.a(sourceWidth, sourceHeight, size, scale, maxSize)
                // The packed long carries the target width in its high 32 bits and the height in
                // its low 32 bits: 0x00000064000000C8 unpacks to width 100, height 200.
                var targetWidth = (packedSize shr 32).toInt()
                var targetHeight = (0xffffffffL and packedSize).toInt()
                // With both intrinsic dimensions positive, the target is rescaled to keep the
                // aspect ratio. For intrinsic 20 by 10 and a packed target of 100 by 100, the
                // ratios are 5 and 10: ordinal 0 takes the max and gives 200 by 100, and ordinal 1
                // takes the min and gives 100 by 50. Any other ordinal throws.
                if (width > 0.0f && height > 0.0f) {
                    val widthRatio = targetWidth / width
                    val heightRatio = targetHeight / height
                    val ordinal = scale.ordinal
                    val multiplier: Float
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw D7.k(23, false)
                        }
                        multiplier = Math.min(widthRatio, heightRatio)
                    } else {
                        multiplier = Math.max(widthRatio, heightRatio)
                    }
                    targetWidth = (multiplier * width).toInt()
                    targetHeight = (multiplier * height).toInt()
                    // Without a view box, a box of 0,0,width,height is written into the same o
                    // field read above, so the content scales to the 100% size set next.
                    if (viewBox == null) {
                        val fallbackViewBox = floatArrayOf(0.0f, 0.0f, width, height)
                        val left = fallbackViewBox[0]
                        val top = fallbackViewBox[1]
                        val boxWidth = fallbackViewBox[2] - left
                        val boxHeight = fallbackViewBox[3] - top
                        val root: J5.g0_2 = svg.Y as J5.V_2?
                            ?: throw IllegalArgumentException("SVG document is empty")
                        root.o = J5.s_2(left, top, boxWidth, boxHeight)
                    }
                }
                val widthRoot = svg.Y as J5.V_2? ?: throw IllegalArgumentException("SVG document is empty")
                // Both root dimensions are set from the string "100%" before drawing, whatever the
                // document declared.
                widthRoot.r = J5.K0_2.s("100%")
                val heightRoot = svg.Y as J5.V_2? ?: throw IllegalArgumentException("SVG document is empty")
                heightRoot.s = J5.K0_2.s("100%")
                // CSS from the options is optional. When it is present, its parsed rules are
                // stored in parsed.Z, which the next lines read back as render options.
                val css = u4.m_2.g(options, K4.b_2.a) as String?
                if (css != null) {
                    val renderOptions = H2.x_2(0.toByte(), 5)
                    val ruleParser = I6.A_2(2)
                    val cssParser = J5.c_2(css)
                    cssParser.E()
                    renderOptions.Y = ruleParser.h(cssParser)
                    parsed.Z = renderOptions
                }
                val renderOptions = parsed.Z as H2.x_2?
                val drawable = K4.e_2(svg, renderOptions, targetWidth, targetHeight)
                var image: u4.j_2 = drawable
                val rasterize = decoder.d
                if (rasterize) {
                    val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                    drawable.c(Canvas(bitmap))
                    image = u4.m_2.d(bitmap)
                }
                // The rasterize flag travels with the image, so callers can tell a bitmap result
                // from a drawable one.
                x4.h_2(image, rasterize)
            }
            7 -> K5.a_2(previousViewModel as K5.b_2)
            // Kind 8 returns the page count boxed as the result.
            8 -> (previousViewModel as BookPagesData).pageCount
            // Kind 9 is true for every loading state except Loading.
            9 -> (previousViewModel as DataLoadingState) !is DataLoadingState.Loading
            10 -> {
                // Kind 10 does the same as kind 0, but for MyPageTwoViewModel's colour flow.
                val flow = (previousViewModel as MyPageTwoViewModel).statusBarColor.observe()
                `MyPageTwoViewModel$statusBarBackgroundColor_delegate$lambda$1$$inlined$map$1`(flow)
            }
            11 -> {
                // Kind 11 prefers the "id" argument. Failing that, it uses the last path segment
                // of the "link" JSON's href, so an href ending in /forms/abc gives "abc". If a
                // step yields null, the result is IllegalStateException.
                val fragment = previousViewModel as Form2Fragment
                val id = fragment.arguments?.getString("id")
                if (id != null) {
                    return id
                }
                var lastSegment: String? = null
                val linkJson = fragment.arguments?.getString("link")
                if (linkJson != null) {
                    val link = GsonInstrumentation.fromJson(YLGsonUtil.gson(), linkJson, YLLink::class.java)
                    if (link != null) {
                        val href = link.href
                        if (href != null) {
                            val uri = Uri.parse(href)
                            if (uri != null) {
                                lastSegment = uri.lastPathSegment
                            }
                        }
                    }
                }
                lastSegment ?: throw IllegalStateException()
            }
            12 -> {
                (previousViewModel as BaseInputComponentItem).requestFocus()
                Unit
            }
            13 -> {
                // Kind 13 requires the parent to be a YLPointCardFragment; requireParentFragment
                // throws IllegalStateException when there is no parent.
                val parent = (previousViewModel as YLPointCardContentFragment).requireParentFragment()
                (parent as YLPointCardFragment).viewModel
            }
            14 -> {
                val fragment = previousViewModel as YLPointCardFragment
                val extras = fragment.defaultViewModelCreationExtras
                // Kind 14 passes the fragment's default creation extras, together with a B_2 built
                // from the fragment and 23, to I6.g8_2.a.
                I6.g8_2.a(extras, Bd.B_2(fragment, 23))
            }
            15 -> {
                // Kind 15 keeps each entry's non-null d() set in list order and drops the nulls;
                // an empty input list passes an empty list on.
                val sets = ArrayList<Set<*>>()
                for (entry in previousViewModel as List<*>) {
                    val set = (entry as androidx.lifecycle.d0_2).d() as Set<*>?
                    if (set != null) {
                        sets.add(set)
                    }
                }
                ya.q_2.t(sets)
            }
            16 -> {
                // Collects the class loader's directory roots and jar roots.
                val fileSystem = previousViewModel as Xf.f_2
                val loader = fileSystem.Z
                // Only URLs with the "file" protocol from getResources("") become directory roots;
                // any other protocol is skipped.
                val directoryRoots = ArrayList<Any>()
                for (url in Collections.list(loader.getResources(""))) {
                    val systemFileSystem = fileSystem.b0
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        val path = File(url.toURI()).toString()
                        xa.j_2(systemFileSystem, M8.a_2.d(path, false))
                    }
                    if (root != null) {
                        directoryRoots.add(root)
                    }
                }
                val jarRoots = ArrayList<Any>()
                // Jar roots come from manifest URLs that start with "jar:file:". substring(4,
                // separator) drops "jar:" and the entry path, so
                // "jar:file:/libs/a.jar!/META-INF/MANIFEST.MF" yields "file:/libs/a.jar". URLs
                // without a "!" are skipped.
                for (url in Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
                    val text = url.toString()
                    var root: Any? = null
                    if (Jb.q_2.k(text, "jar:file:", false)) {
                        val separator = Jb.j_2.x(0, 6, text, "!")
                        if (separator != -1) {
                            val jarPath = text.substring(4, separator)
                            val jarFile = File(URI.create(jarPath)).toString()
                            val zip = Xf.b_2.d(M8.a_2.d(jarFile, false), fileSystem.b0, Ae.g_2(17))
                            root = xa.j_2(zip, Xf.f_2.d0)
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // Both lists are passed on with the directory roots first.
                ya.o_2.V(directoryRoots, jarRoots)
            }
            17 -> (previousViewModel as ApplicationEntryPoint)
                .prSearchActivityResultCallbackFactory().get() as AnywhereActivityResultCallback
            // Kind 18 is false when the arguments are missing or lack the key.
            18 -> (previousViewModel as YLRedirectFragment).arguments
                ?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) ?: false
            19 -> {
                // Kind 19 wraps the remote data source's observed flow in the mapping flow type,
                // again without collecting it.
                val flow = (previousViewModel as ActivationRemoteDataSource).observe()
                `DeeplinkAllowListRepository$settings_delegate$lambda$1$$inlined$map$1`(flow)
            }
            20 -> (previousViewModel as l0.d_2).e()
            21 -> {
                val context = previousViewModel as android.content.Context
                // The file sits under the application context's files directory, with its name
                // built from the two strings by Na.m_2.j.
                File(context.applicationContext.filesDir, Na.m_2.j("webFormAutoComplete", "datastore/"))
            }
            22 -> {
                // Builds the keystore-backed AEAD primitive for the autocomplete store.
                val serializer = previousViewModel as WebFormAutoCompleteSerializer
                // All builder fields are cleared before being set. A serializer without a context
                // stops here with IllegalArgumentException, before any key work.
                N7.a_2.a()
                val builder = S7.k()
                builder.b = null
                builder.c = null
                builder.a = null
                builder.d = null
                builder.e = null
                val context = serializer.context
                    ?: throw IllegalArgumentException("need an Android context")
                builder.b = B.N_2(context)
                builder.c = A8.d_2(context)
                // The template map is read under a lock on M7.l_2 and exposed as an unmodifiable
                // view; if it has no AES256_GCM entry, a GeneralSecurityException is thrown.
                val templates = synchronized(M7.l_2::class.java) {
                    Collections.unmodifiableMap(M7.l_2.f)
                }
                val template = templates.get("AES256_GCM") as M7.f_2?
                    ?: throw GeneralSecurityException("cannot find key template: AES256_GCM")
                builder.e = template
                // The android-keystore URI names the master key alias, and its being non-null is
                // what makes m() run inside the lock below.
                builder.a = "android-keystore://web_form_autocomplete_master_key"
                val keysetManager: M7.e_2
                val lock: ma.n_2
                // The steps from m() to l() run under the builder's lock, so the master key step
                // and the creation of the keyset manager happen as one step.
                synchronized(builder) {
                    if (builder.a != null) {
                        builder.d = builder.m()
                    }
                    builder.f = builder.l()
                    lock = ma.n_2(9)
                    keysetManager = builder.f as M7.e_2
                }
                val handle = synchronized(lock) {
                    keysetManager.c()
                }
                val wrapper = M7.l_2.e.get(M7.a_2::class.java) as M7.k?
                val primitiveClass = wrapper?.a()
                if (primitiveClass == null) {
                    throw GeneralSecurityException("No wrapper found for " + M7.a_2::class.java.name)
                }
                // The validation pass looks only at ENABLED keys. Each must have key data and a
                // known prefix, and at most one may carry the primary id. At least one key must be
                // enabled, and a primary is required unless every enabled key is asymmetric
                // public. For example, two enabled keys sharing the primary id throw "multiple
                // primary keys".
                val keyset = handle.Y as X7.c0_2
                val primaryId = keyset.r()
                var allPublic = true
                var enabledCount = 0
                var hasPrimary = false
                val enabled = X7.V_2.ENABLED
                for (entry in keyset.q()) {
                    val key = entry as X7.b0_2
                    if (key.t() != enabled) {
                        continue
                    }
                    if (!key.u()) {
                        throw GeneralSecurityException(String.format("key %d has no key data", key.r()))
                    }
                    if (key.s() == X7.n0_2.UNKNOWN_PREFIX) {
                        throw GeneralSecurityException(String.format("key %d has unknown prefix", key.r()))
                    }
                    if (key.t() == X7.V_2.UNKNOWN_STATUS) {
                        throw GeneralSecurityException(String.format("key %d has unknown status", key.r()))
                    }
                    if (key.r() == primaryId) {
                        if (hasPrimary) {
                            throw GeneralSecurityException("keyset contains multiple primary keys")
                        }
                        hasPrimary = true
                    }
                    if (key.q().q() != X7.T_2.ASYMMETRIC_PUBLIC) {
                        allPublic = false
                    }
                    enabledCount++
                }
                if (enabledCount == 0) {
                    throw GeneralSecurityException("keyset must contain at least one ENABLED key")
                }
                if (!hasPrimary && !allPublic) {
                    throw GeneralSecurityException("keyset doesn't contain a valid primary key")
                }
                // The set builder starts with an empty concurrent map, the wrapper's primitive
                // class and default annotations, which are then replaced by handle.Z.
                val setBuilder = y8.p_2()
                setBuilder.Y = ConcurrentHashMap<Any, Any>()
                setBuilder.X = primitiveClass
                setBuilder.b0 = V7.a_2.b
                if (setBuilder.Y as ConcurrentHashMap<*, *>? == null) {
                    throw IllegalStateException("setAnnotations cannot be called after build")
                }
                setBuilder.b0 = handle.Z as V7.a_2
                // The second pass creates one primitive per enabled key and flags only the key
                // whose id matches the keyset's primary id.
                for (entry in keyset.q()) {
                    val key = entry as X7.b0_2
                    if (key.t() == enabled) {
                        val keyData = key.q()
                        val primitive = M7.l_2.b(keyData.r(), keyData.s(), primitiveClass)
                        if (key.r() == keyset.r()) {
                            setBuilder.h(primitive, key, true)
                            continue
                        }
                        setBuilder.h(primitive, key, false)
                    }
                }
                // Setting Y to null after reading it makes any later build or setAnnotations on
                // this builder throw, which is what the two messages guard.
                val entries = setBuilder.Y as ConcurrentHashMap<*, *>?
                    ?: throw IllegalStateException("build cannot be called twice")
                val monitoringKeys = setBuilder.Z as M7.i_2?
                val annotations = setBuilder.b0 as V7.a_2?
                val primitiveType = setBuilder.X as Class<*>?
                val primitiveSet = B.r0_2(entries, monitoringKeys, annotations, primitiveType)
                setBuilder.Y = null
                // The wrapper is looked up again and must report the same primitive class as the
                // set before it wraps the set into the returned primitive.
                val setWrapper = M7.l_2.e.get(M7.a_2::class.java) as M7.k?
                    ?: throw GeneralSecurityException("No wrapper found for " + primitiveType!!.name)
                if (setWrapper.a() != primitiveType) {
                    throw GeneralSecurityException(
                        "Wrong input primitive class, expected " + setWrapper.a() + ", got " + primitiveType
                    )
                }
                setWrapper.b(primitiveSet) as M7.a_2
            }
            23 -> {
                // I() runs only when A() returns 1, and P(true) runs in both cases.
                val player = previousViewModel as K2.F_2
                if (player.A() == 1) {
                    player.I()
                }
                player.P(true)
                Unit
            }
            24 -> DradeZaKt.`_access$DradeZaContents$lambda$6`(previousViewModel as u0.S0_2)
            25 -> {
                val manager = previousViewModel as ActivationManager
                // Only the first configured locale is used. A null or empty activation code falls
                // back to the activation_code string resource, so the result is never empty from
                // that path.
                val configuration = manager.context.resources.configuration
                val locale = configuration.locales.get(0)
                var code = manager.getActivationCode(locale)
                if (code == null || code.length == 0) {
                    code = manager.context.getString(R.string.activation_code)
                }
                code!!
            }
            26 -> {
                (previousViewModel as PermissionManager).pendingRequest = null
                Unit
            }
            27 -> {
                // Kind 27 creates the instance through the declared no-argument constructor;
                // reflection throws NoSuchMethodException when the class has none.
                val declaredConstructor = (previousViewModel as Class<*>).getDeclaredConstructor()
                if (declaredConstructor != null) {
                    declaredConstructor.newInstance() as AnywhereActivityResultCallback
                } else {
                    null
                }
            }
            28 -> {
                (previousViewModel as YLCheckinDialog).dismiss()
                Unit
            }
            else -> {
                // Every kind outside 0 through 28, negative ones included, lands here and shows
                // the shop search dialog.
                YLShopMapFragment.`_access$showShopSearchDialog`(previousViewModel as YLShopMapFragment)
                Unit
            }
        }
    }
}
