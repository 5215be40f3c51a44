/*
 * Runs one of nineteen behaviours, picked by the integer kind, through a single function object
 * that takes one argument and returns a value. Each branch casts the argument p1 and the three
 * captured values first, second and third to the types it needs, so the creator must pass values
 * whose types match that kind. The branches build view models and block data, update Android
 * views, register video players and lifecycle observers, draw on Compose scopes, and save a
 * wallpaper bitmap. Many branches return Unit, while kinds 0, 3, 4, 9, 16, 17 and the fallback
 * return a built value. The private packFloats helper packs two floats into one Long for the
 * drawing branch.
 */
package app.home.animation

import I6.C6_2

import app.atom.block.ErrorReportingHandler
import app.atom.block.HealthCareFlow
import app.callback.RequestErrorCallback
import app.ebook.reader.ActionAndScrollLambda
import app.ebook.reader.BookItemsLambda
import app.form2.SelectorErrorEffect

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.P_2
import androidx.lifecycle.y0_2
import androidx.viewbinding.ViewBinding

import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import f1.I_2

import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.presentation.extension.makeRequestErrorSnackbar
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.extension.setCardCornerRadiusPercent
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.FragmentForm2Binding
import li.yapp.sdk.databinding.FragmentPointCardLandscapeBarcodeBinding
import li.yapp.sdk.databinding.FragmentPointCardLandscapeBinding
import li.yapp.sdk.databinding.FragmentPointCardPortraitBinding
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBinding
import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.Cookie
import li.yapp.sdk.features.atom.data.api.mapper.block.HealthCareBlockMapper
import li.yapp.sdk.features.atom.data.api.mapper.block.PointCardBlockMapper
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.block.HealthCareBlock
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.block.TitleButtonReservedWidth
import li.yapp.sdk.features.atom.presentation.view.composable.item.VideoItemADisposable
import li.yapp.sdk.features.atom.presentation.view.composable.space.AtomSpaceBoundsState
import li.yapp.sdk.features.atom.presentation.view.composable.space.AtomSpaceItemProvider
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel
import li.yapp.sdk.features.barcode.presentation.view.composable.CaptureFrameLayout
import li.yapp.sdk.features.ebook.presentation.view.composable.setBookReaderContentLoaded
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON
import li.yapp.sdk.features.notification.domain.entity.NotificationData
import li.yapp.sdk.features.notification.domain.entity.NotificationScreenId
import li.yapp.sdk.features.point2.data.apiStringToCodeType
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment
import li.yapp.sdk.features.point2.presentation.view.customview.YLPointCardGlitterImageView
import li.yapp.sdk.features.point2.presentation.view.setBlur
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.features.video.presentation.view.composable.LifecycleObserverDisposable
import li.yapp.sdk.features.webview.presentation.customview.YLSwipeRefreshWebView
import li.yapp.sdk.features.webview.presentation.view.CustomDetailCallback
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment

import u0.S0_2
import u0.Y_2

/**
 * Holds three untyped captures and a kind that chooses the branch in invoke. Kinds 0 through 18
 * have their own branches, and any other value falls through to the notification mapping. The
 * captures are never checked at construction, so a type mismatch surfaces as a ClassCastException
 * only when the object is invoked.
 */
class MultiLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Takes kind first and third next, then the two strings that become first and second. For
     * example, MultiLambda(0, "c", "a", "b") stores first = "a", second = "b" and third = "c", so
     * kind 0 calls factory.create("a", "b", "c").
     */
    constructor(
        kind: Int,
        third: Any?,
        first: String,
        second: String,
    ) : this(first, second, third, kind)

    /**
     * Fixes kind to 3 and places the string in first, the mapper in second and the block in third,
     * which are exactly the slots that the health-care branch reads back.
     */
    constructor(
        mapper: HealthCareBlockMapper,
        first: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
    ) : this(first, mapper, block, 3)

    /**
     * Casts to generic types such as List<String>, Y_2<Boolean> and function types cannot be
     * checked at runtime, so a wrong element type surfaces only later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { // HomeViewModel factory
                // Passes the three captured strings to the factory in slot order, and the created
                // view model is the return value.
                val factory = p1 as HomeViewModel.Factory
                factory.create(first as String, second as String, third as String)
            }

            1 -> { // Book reader page grid
                val scope = p1 as j0.h_2
                val state = first as BookReaderViewModel.State.Loaded
                // The page count of the loaded state is the number of entries handed over together
                // with the wrapped page content.
                val pageCount = state.pageData.pageCount
                // The page content keeps the loaded state, the second capture as its callback and
                // the third capture, so every page is drawn from one snapshot of the state.
                val inner = BookItemsLambda(
                    state,
                    second as (Any?) -> Any?,
                    third as Ma.p_2,
                )
                val content = C0.f_2(446182175, inner, true)
                val interval = j0.f_2(null, j0.g_2.Z, j0.n_2.b0, content)
                // Passes pageCount together with the interval built from the wrapped content, so
                // the page grid is sized from the state captured when this object was made.
                scope.c.a(pageCount, interval)
                Unit
            }

            2 -> { // Pager page change
                val position = p1 as Int
                val state = first as BookReaderViewModel.State.Loaded
                // Dispatches ChangePage only when the position differs from the selected page, so
                // a report of the page that is already selected sends no action.
                if (position != state.selectedPosition) {
                    (second as ActionAndScrollLambda).invoke(BookReaderViewModel.Action.ChangePage(position))
                }
                // Marks the content as loaded once the last index is reached. For example, with
                // pageCount 10 only position 9 sets the flag, and with pageCount 0 the target
                // index is -1, which no position matches.
                if (position == state.pageData.pageCount - 1) {
                    setBookReaderContentLoaded(third as Y_2<Boolean>, true)
                }
                Unit
            }

            3 -> { // HealthCareBlockMapper fetch
                val runtimeParameters = p1 as Ob.h_2
                val block = third as AtomLayoutJSON.Layout.Page.Space.Group.Block
                val id = block.id
                val datasource = block.datasource
                val mapper = second as HealthCareBlockMapper
                // An empty datasource URL skips the fetch entirely and yields a cached
                // HealthCareBlock.Data.None value instead.
                if (datasource.url.length > 0) {
                    // The HealthCareFlow receives the runtime parameters, the mapper, the
                    // datasource, the captured string and the block id, and it is then passed on
                    // together with an ErrorReportingHandler.
                    val flow = Ob.j_2(
                        HealthCareFlow(runtimeParameters, mapper, datasource, first as String, id, null),
                    )
                    Ob.s_2(flow, ErrorReportingHandler(3, null))
                } else {
                    val cacheable = Cacheable.valueOf(HealthCareBlock.Data.None)
                    Ob.j_2(xa.m_2(cacheable))
                }
            }

            4 -> { // PointCardBlock mapping
                val dataJson = p1 as AtomDataJSON
                // Only the first item is read. An empty items list, a missing status, or a status
                // other than the four handled below all end in PointCardBlock.Data.None.
                val item = dataJson.items.getOrNull(0)
                if (item != null) {
                    val status = item.item["status"] as String?
                    if (status != null) {
                        // Each status branch returns from invoke directly with its own data class,
                        // which is why only unknown statuses reach the None at the end.
                        val mapper = third as PointCardBlockMapper
                        val atomId = first as String
                        val blockId = second as String
                        when (status) {
                            "error" -> {
                                // The error message is read from the nologin text key, and a
                                // missing value becomes an empty string.
                                val text = item.item["nologin.text1.text"] as String?
                                return PointCardBlock.Data.Error.ServerError(text ?: "")
                            }

                            "login" -> {
                                // Cookies arrive as a JSON array string. When the key is missing,
                                // or Gson throws while parsing, the result is treated as an empty
                                // list.
                                val cookiesJson = item.item["cookies"] as String?
                                val cookies: List<Cookie> = if (cookiesJson != null) {
                                    // Unparseable cookies are treated as none
                                    (
                                        try {
                                            GsonInstrumentation.fromJson(
                                                mapper.gson,
                                                cookiesJson,
                                                Array<Cookie>::class.java,
                                            ).asList()
                                        } catch (e: Exception) {
                                            null
                                        }
                                        ) ?: emptyList()
                                } else {
                                    emptyList()
                                }
                                // Each cookie is set by its URI and value, and the manager is
                                // flushed once after the loop. With no cookies, neither the
                                // manager nor the flush is called.
                                if (cookies.isNotEmpty()) {
                                    for (cookie in cookies) {
                                        mapper.cookieManager.setCookie(cookie.uri, cookie.value)
                                    }
                                    mapper.cookieManager.flush()
                                }
                                // Each missing or null text key defaults to an empty string, so
                                // the Login data never holds null texts.
                                val pointText = item.item["login.pointText.text"] as String? ?: ""
                                val unitText = item.item["login.pointText.unitText"] as String? ?: ""
                                val barcodeText = item.item["login.barcode.text"] as String? ?: ""
                                val barcodeType = item.item["login.barcode.type"] as String? ?: ""
                                // The code type is derived from both the type string and the
                                // barcode text, and both default to an empty string.
                                val codeType = apiStringToCodeType(
                                    barcodeType,
                                    item.item["login.barcode.text"] as String? ?: "",
                                )
                                val text1 = item.item["login.text1.text"] as String? ?: ""
                                val text2 = item.item["login.text2.text"] as String? ?: ""
                                val text3 = item.item["login.text3.text"] as String? ?: ""
                                val text4 = item.item["login.text4.text"] as String? ?: ""
                                val text5 = item.item["login.text5.text"] as String? ?: ""
                                // Actions are mapped from the same item map, using the key prefix
                                // of the branch, here "login".
                                val action = mapper.actionMapper.mapToAction(item.item, "login")
                                // The analytics category is built from the two captured ids. For
                                // example, an atomId of "a1" and a blockId of "b2" give
                                // "Atom:a1:b2". The label is the matching action URL, or an empty
                                // string.
                                val analytics = EventAnalytics(
                                    "Atom:$atomId:$blockId",
                                    item.item["login.action.url"] as String? ?: "",
                                    "link",
                                )
                                return PointCardBlock.Data.Login(
                                    pointText, unitText, barcodeText, codeType,
                                    text1, text2, text3, text4, text5, action, analytics,
                                )
                            }

                            "maintenance" -> {
                                // Maintenance uses the same nologin text key as the error status.
                                val text = item.item["nologin.text1.text"] as String?
                                return PointCardBlock.Data.Error.Maintenance(text ?: "")
                            }

                            "nologin" -> {
                                // The image is mapped from the image1 key, paired with its alt
                                // text key.
                                val image = mapper.imageMapper.mapToImage(
                                    item.item,
                                    "nologin.image1.image",
                                    "nologin.image1.alt",
                                )
                                val action = mapper.actionMapper.mapToAction(item.item, "nologin.image1")
                                val analytics = EventAnalytics(
                                    "Atom:$atomId:$blockId",
                                    item.item["nologin.image1.action.url"] as String? ?: "",
                                    "link",
                                )
                                // An empty aspect ratio string counts as missing.
                                val aspectRatio = (item.item["nologin.image1.aspectRatio"] as String?)
                                    ?.takeIf { it.length > 0 }
                                // The ratio is expected in the form "W:H". For example, "16:9"
                                // gives Ratio(16f, 9f), and with no value the ratio is Ratio(9f,
                                // 7f).
                                val ratio = if (aspectRatio != null) {
                                    val parts = aspectRatio.split(":")
                                    Ratio(parts[0].toFloat(), parts[1].toFloat())
                                } else {
                                    Ratio(9.0f, 7.0f)
                                }
                                val text1 = item.item["nologin.text1.text"] as String? ?: ""
                                val button1Text = item.item["nologin.button1.text"] as String? ?: ""
                                // Each of the two buttons gets its own text, action and analytics,
                                // each read from its own key prefix, nologin.button1 or
                                // nologin.button2.
                                val button1Action = mapper.actionMapper.mapToAction(item.item, "nologin.button1")
                                val button1Analytics = EventAnalytics(
                                    "Atom:$atomId:$blockId",
                                    item.item["nologin.button1.action.url"] as String? ?: "",
                                    "link",
                                )
                                val button2Text = item.item["nologin.button2.text"] as String? ?: ""
                                val button2Action = mapper.actionMapper.mapToAction(item.item, "nologin.button2")
                                val button2Analytics = EventAnalytics(
                                    "Atom:$atomId:$blockId",
                                    item.item["nologin.button2.action.url"] as String? ?: "",
                                    "link",
                                )
                                return PointCardBlock.Data.NoLogin(
                                    image, action, analytics, ratio, text1,
                                    button1Text, button1Action, button1Analytics,
                                    button2Text, button2Action, button2Analytics,
                                )
                            }
                        }
                    }
                    PointCardBlock.Data.None
                } else {
                    PointCardBlock.Data.None
                }
            }

            5 -> { // Form2 state
                val state = p1 as Form2ViewModel.State
                val binding = first as FragmentForm2Binding
                val root = binding.root
                V3.B_2.a(root, V3.j_2())
                // Each state update sets both indicators: the progress bar shows only for
                // LayoutLoading, the blur shows only for InputValueSending, and all other states
                // hide both.
                binding.progressBar.visibility =
                    if (state == Form2ViewModel.State.LayoutLoading) View.VISIBLE else View.GONE
                binding.progressBlur.visibility =
                    if (state == Form2ViewModel.State.InputValueSending) View.VISIBLE else View.GONE
                val fragment = second as Form2Fragment
                val view = third as View
                // On a layout load failure, shows an error snackbar whose retry goes through
                // RequestErrorCallback on the fragment. Nothing is shown when the fragment has no
                // activity.
                if (state == Form2ViewModel.State.LayoutLoadError) {
                    val activity = fragment.activity
                    if (activity != null) {
                        activity.makeRequestErrorSnackbar(
                            view,
                            onRetry = RequestErrorCallback(fragment, 12),
                        )?.show()
                    }
                } else if (state is Form2ViewModel.State.InputValueSendError) {
                    // A send error shows its message as a snackbar only when the message is
                    // non-empty and the fragment still has an activity.
                    if (state.errorMessage.length > 0) {
                        val activity = fragment.activity
                        if (activity != null) {
                            activity.makeSnackbar(view, state.errorMessage)?.show()
                        }
                    }
                }
                Unit
            }

            6 -> { // Point card layout
                val ui = p1 as YLPointCardViewModel.UI
                val layout = ui.layout
                val container = second as FrameLayout
                val inflater = first as LayoutInflater
                val fragment = third as YLPointCardContentFragment
                // Inflates one of three layouts according to the layout type, without attaching it
                // to the container. For any other layout type the binding stays null, and the
                // container keeps its current views.
                val binding: ViewBinding?
                if (layout is YLPointCardViewModel.Layout.Portrait) {
                    val portrait = FragmentPointCardPortraitBinding.inflate(inflater, container, false)
                    binding = portrait
                    // In portrait, the top spacer follows the QR code flag, the centre spacer
                    // follows the code area flag, and the barcode and bottom spacer follow the
                    // barcode flag.
                    portrait.codeAreaSpaceTop.visibility = if (ui.qrCodeVisible()) View.VISIBLE else View.GONE
                    portrait.qrCode.visibility = if (ui.qrCodeVisible()) View.VISIBLE else View.GONE
                    portrait.codeAreaSpaceCenter.visibility = if (ui.codeAreaVisible()) View.VISIBLE else View.GONE
                    portrait.barcode.visibility = if (ui.barCodeVisible()) View.VISIBLE else View.GONE
                    portrait.codeAreaSpaceBottom.visibility = if (ui.barCodeVisible()) View.VISIBLE else View.GONE
                    // Portrait also draws the QR code into its own view, in addition to the
                    // barcode drawn below.
                    fragment.showBarcode(ui.qrCode, portrait.qrCode)
                } else if (layout is YLPointCardViewModel.Layout.Hybrid) {
                    val hybrid = FragmentPointCardLandscapeBarcodeBinding.inflate(inflater, container, false)
                    binding = hybrid
                    // The hybrid and landscape layouts show or hide both the code card and the
                    // barcode container by the barcode flag alone.
                    hybrid.codeCard.visibility = if (ui.barCodeVisible()) View.VISIBLE else View.GONE
                    hybrid.barcodeContainer.visibility = if (ui.barCodeVisible()) View.VISIBLE else View.GONE
                } else if (layout is YLPointCardViewModel.Layout.Landscape) {
                    val landscape = FragmentPointCardLandscapeBinding.inflate(inflater, container, false)
                    binding = landscape
                    landscape.codeCard.visibility = if (ui.barCodeVisible()) View.VISIBLE else View.GONE
                    landscape.barcodeContainer.visibility = if (ui.barCodeVisible()) View.VISIBLE else View.GONE
                } else {
                    binding = null
                }
                if (binding != null) {
                    // The views below are looked up by id because not every layout contains all of
                    // them, and any view that is missing is simply skipped.
                    val codeCard = binding.root.findViewById<CardView>(R.id.code_card)
                    if (codeCard != null) {
                        codeCard.setCardCornerRadiusPercent(
                            ui.card.barcodeContent.appearance.cornerRadius,
                        )
                    }
                    val backgroundImage =
                        binding.root.findViewById<YLPointCardGlitterImageView>(R.id.background_image)
                    if (backgroundImage != null) {
                        setBlur(
                            backgroundImage,
                            ui.card.appearance.blur,
                            ui.card.appearance.imageUrl,
                        )
                        backgroundImage.setGlitter(ui.card.appearance.glitter)
                    }
                    val pinCode = binding.root.findViewById<TextView>(R.id.pincode)
                    if (pinCode != null) {
                        pinCode.text = ui.barcode.pinCode
                        pinCode.visibility = if (ui.barcode.pinCodeVisibility) View.VISIBLE else View.GONE
                    }
                    val firstContainer = binding.root.findViewById<LinearLayout>(R.id.first_container)
                    if (firstContainer != null) {
                        // The three containers are bound to the view model's first, second and
                        // third groups, in that order.
                        fragment.bindGroup(firstContainer, fragment.viewModel.firstGroup)
                    }
                    val secondContainer = binding.root.findViewById<LinearLayout>(R.id.second_container)
                    if (secondContainer != null) {
                        fragment.bindGroup(secondContainer, fragment.viewModel.secondGroup)
                    }
                    val thirdContainer = binding.root.findViewById<LinearLayout>(R.id.third_container)
                    if (thirdContainer != null) {
                        fragment.bindGroup(thirdContainer, fragment.viewModel.thirdGroup)
                    }
                    val barcode = binding.root.findViewById<ImageView>(R.id.barcode)
                    if (barcode != null) {
                        fragment.showBarcode(ui.barcode, barcode)
                    }
                    // Removes the old content before adding the new root, so repeated UI emissions
                    // replace the card instead of stacking copies.
                    container.removeAllViews()
                    container.addView(binding.root)
                }
                Unit
            }

            7 -> { // Form2 selector error messages
                val messages = p1 as List<String>
                val item = first as InputSelectComponentItem
                val error = item.component.appearance.error
                val context = second as Context
                // The decorated text is always written into the error view, so a new message list
                // replaces the old text.
                val text = error.decorateErrorMessages(context, messages)
                (third as ItemForm2SelectorComponentBinding).errorMessage.text = text
                // The selector error effect is launched only when the decorated text is non-empty.
                if (text.length > 0) {
                    Lb.y_2.y(y0_2.l(item.lifecycleOwner), null, null, SelectorErrorEffect(item, null), 3)
                }
                Unit
            }

            8 -> { // Title button available width
                // Takes the upper 32 bits of the argument's packed value as the width. For
                // example, a value whose upper half holds 300 gives a width of 300.
                val width = ((p1 as A1.k).a shr 32).toInt()
                val density = first as A1.c_2
                // The available width is density.F(width) minus the blueprint gap and
                // TitleButtonReservedWidth, and the result is stored in the third capture.
                val availableWidth = density.F(width) -
                    (second as TitleButtonBlockViewBlueprint).gap.composeDp -
                    TitleButtonReservedWidth
                (third as Y_2<A1.f_2>).value = A1.f_2(availableWidth)
                Unit
            }

            9 -> { // Video item dispose
                // Ignores p1 and returns a VideoItemADisposable built from the state holder, the
                // player pool and the mediator.
                VideoItemADisposable(
                    first as Y_2<*>,
                    second as ExoPlayerInstancePool,
                    third as VideoPlayerMediator,
                )
            }

            10 -> { // Video item visibility
                val visible = p1 as Boolean
                val mediator = first as VideoPlayerMediator
                val player = third as K2.p_2
                // A visible item registers its player under the blueprint's index, and an item
                // that is not visible removes the same player from the mediator.
                if (visible) {
                    mediator.addPlayer((second as VideoItemAViewBlueprint).index, player)
                } else {
                    mediator.removePlayer(player)
                }
                Unit
            }

            11 -> { // Space content clipping
                val scope = p1 as I_2
                val containers = first as List<*>
                // With no containers, the content is drawn directly with no clipping.
                if (containers.isNotEmpty()) {
                    val outlines = ArrayList<O0.C_2>()
                    val spaceBounds = third as S0_2<N0.c_2>
                    for (element in containers) {
                        val container = element as AtomSpaceItemProvider.Item.Container
                        // Containers that have no recorded bounds are skipped, so they add no
                        // outline to the union.
                        val itemBounds =
                            (second as AtomSpaceBoundsState).itemBounds[container.blueprint] as N0.c_2?
                        val outline: O0.e_2?
                        if (itemBounds != null) {
                            // Left and top are the item's position relative to the space's own
                            // left and top.
                            val left = itemBounds.a - spaceBounds.value.a
                            val top = itemBounds.b - spaceBounds.value.b
                            val space = spaceBounds.value
                            // Right reduces to the item's right edge minus the space's left edge.
                            // For example, with a space from 10 to 110 and an item ending at 90,
                            // the result is 100 + (90 - 110) = 80, which equals 90 - 10. Bottom
                            // follows the same rule vertically.
                            val right = space.c - space.a + itemBounds.c - spaceBounds.value.c
                            val space1 = spaceBounds.value
                            val bottom = space1.d - space1.b + itemBounds.d - spaceBounds.value.d
                            // The four corner radii come from the container, passed in the order
                            // a, b, d, c.
                            val roundRect = N0.d_2(
                                left, top, right, bottom,
                                container.innerCornerRadius.a,
                                container.innerCornerRadius.b,
                                container.innerCornerRadius.d,
                                container.innerCornerRadius.c,
                            )
                            outline = O0.g_2.a()
                            O0.C_2.b(outline, roundRect)
                        } else {
                            outline = null
                        }
                        if (outline != null) {
                            outlines.add(outline)
                        }
                    }
                    // Unites every container outline and clips the content to that union within the space rectangle
                    var clip = O0.g_2.a()
                    // The clip starts as a rectangle sized from the space bounds.
                    O0.C_2.a(clip, C6_2.a(0L, spaceBounds.value.b()))
                    var merged = O0.g_2.a()
                    for (outline in outlines) {
                        val combined = O0.g_2.a()
                        // Each outline is merged into the running union in turn; a failed combine
                        // throws instead of leaving a partial clip.
                        if (!combined.d(merged, outline, 2)) {
                            throw IllegalArgumentException("Path.combine() failed.  This may be due an invalid path; in particular, check for NaN values.")
                        }
                        merged = combined
                    }
                    // The size read here is restored in the finally block, which also makes the
                    // closing call that pairs with the one before the try, so the clipped drawing
                    // is undone even if scope.b() throws.
                    val drawContext = scope.X.Y
                    val previousSize = drawContext.H()
                    drawContext.D().j()
                    try {
                        ((drawContext.Y as a5.d_2).Y as O5.i_2).D().i(clip, 1)
                        ((drawContext.Y as a5.d_2).Y as O5.i_2).D().i(merged, 1)
                        scope.b()
                    } finally {
                        drawContext.D().q()
                        drawContext.X(previousSize)
                    }
                    return Unit
                }
                scope.b()
                Unit
            }

            12 -> { // Custom detail reload error
                val error = p1 as Throwable
                val fragment = first as YLCustomDetailFragment
                val href = fragment.tabbarLink.href
                // When handleFakeCustom returns true, the error is fully absorbed: it is not
                // logged, loading stays as it is, and no error view is shown.
                if (!fragment.handleFakeCustom(second as FragmentActivity, third as YLSwipeRefreshWebView, href)) {
                    LogInstrumentation.e(
                        YLCustomDetailFragment.TAG,
                        "[reloadData] e.getMessage()=" + error.message,
                        error,
                    )
                    fragment.hideLoading()
                    // The error view is shown only while the fragment still has a view. The error
                    // type is derived from the throwable, and the actions come from
                    // CustomDetailCallback kinds 4 and 5.
                    if (fragment.view != null) {
                        val type = ErrorType.fromNetWorkError(error)
                        fragment.showErrorView(
                            type,
                            ErrorActionType.fromErrorType(
                                type,
                                CustomDetailCallback(fragment, 4),
                                CustomDetailCallback(fragment, 5),
                            ),
                        )
                    }
                }
                Unit
            }

            13 -> { // Auth background blur
                val model = third as YLAuthViewModel
                // Blur stops only when neither input is focused and both texts are empty. Any
                // focus or any text starts it; for example, an empty first text with a second text
                // of "a" starts the blur. A null backgroundCallback does nothing in either case.
                if (!model.isFirstInputFocused && !model.isSecondInputFocused) {
                    val firstText = first as String
                    if (firstText.length <= 0) {
                        val secondText = second as String
                        if (secondText.length <= 0) {
                            if (!model.isFirstInputFocused && !model.isSecondInputFocused &&
                                firstText.length == 0 && secondText.length == 0
                            ) {
                                model.backgroundCallback?.stopBlur()
                            }
                            return Unit
                        }
                    }
                }
                model.backgroundCallback?.startBlur()
                Unit
            }

            14 -> { // Wallpaper save
                val bitmap = third as Bitmap
                val uri = p1 as Uri
                val activity = first as FragmentActivity
                // Writes the bitmap as JPEG at quality 100 to the URI, and `use` closes the stream
                // after compressing.
                activity.contentResolver.openOutputStream(uri, "w")?.use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                }
                val dialog = second as YLShareMenuDialog
                // Clears the saving flag and then shows the wallpaper alert with the URI as a
                // string.
                dialog.isSaving = false
                dialog.showWallPaperAlert(activity, uri.toString())
                Unit
            }

            15 -> { // Capture frame: dims outside the frame and draws its corner marks
                val drawScope = p1 as Q0.d_2
                val layout = second as CaptureFrameLayout
                val density = first as A1.c_2
                // The frame top is the converted top offset plus a value read from the third
                // capture.
                val frameTop = density.R(layout.topOffset) + (third as g0.e_2).e().b
                val frameStart = density.R(layout.startOffset)
                val frameEnd = density.R(layout.endOffset)
                val framePath = O0.g_2.a()
                // The frame is a square whose side is the width read from the upper 32 bits of
                // drawScope.d(), minus the start and end offsets. For example, a width of 1080
                // with offsets of 100 each gives an 880 by 880 square starting at x = 100.
                val frameSize = Float.fromBits((drawScope.d() shr 32).toInt()) - frameStart - frameEnd
                val frameRect = C6_2.a(packFloats(frameStart, frameTop), packFloats(frameSize, frameSize))
                O0.C_2.b(
                    framePath,
                    N0.d_2(frameRect.a, frameRect.b, frameRect.c, frameRect.d, 0L, 0L, 0L, 0L),
                )
                val drawContext = drawScope.S()
                val previousSize = drawContext.H()
                drawContext.D().j()
                // The frame path and the dim colour at 0.5 alpha are applied between the same
                // bracketing calls used for clipping, and the finally block restores the previous
                // size even if drawing fails.
                try {
                    ((drawContext.Y as a5.d_2).Y as O5.i_2).D().i(framePath, 0)
                    val dimColor = O0.o_2.b(O0.o_2.c, 0.5f)
                    Q0.d_2.o0(drawScope, O0.I_2(dimColor), 0L, 0L, 0.0f, null, 126)
                } finally {
                    drawContext.D().q()
                    drawContext.X(previousSize)
                }
                // The corner marks are placed from the layout's content width and height, not from
                // the square frame size.
                val contentWidth = density.R(layout.getContentWidth(density))
                val contentHeight = density.R(layout.getContentHeight(density))
                val margin = density.R(A1.f_2(5f))
                val strokeWidth = density.R(A1.f_2(5f))
                val cornerLength = density.R(A1.f_2(20f))
                // Builds sixteen points as eight pairs, two strokes for each of the four corners:
                // one horizontal and one vertical, each cornerLength long, set margin outside the
                // content.
                val points = ArrayList<N0.b_2>()
                val left = frameStart - margin
                val top = frameTop - margin
                val halfStroke = strokeWidth / 2
                // Horizontal strokes start half a stroke width beyond the corner so that they
                // cover the end of the vertical stroke. For example, if R gives 5 for the margin
                // and stroke and 20 for the corner, and frameStart is 100, then left is 95 and the
                // top stroke runs from 92.5 to 115.
                val leftOuter = left - halfStroke
                points.add(N0.b_2(packFloats(leftOuter, top)))
                val leftInner = left + cornerLength
                points.add(N0.b_2(packFloats(leftInner, top)))
                points.add(N0.b_2(packFloats(left, top)))
                val topInner = top + cornerLength
                points.add(N0.b_2(packFloats(left, topInner)))
                val bottom = frameTop + contentHeight + margin
                points.add(N0.b_2(packFloats(leftOuter, bottom)))
                points.add(N0.b_2(packFloats(leftInner, bottom)))
                points.add(N0.b_2(packFloats(left, bottom)))
                val bottomInner = bottom - cornerLength
                points.add(N0.b_2(packFloats(left, bottomInner)))
                val right = frameStart + contentWidth + margin
                // On the right side the outer end is shifted by half a stroke outward, and the
                // inner end lies cornerLength back toward the left.
                val rightOuter = halfStroke + right
                points.add(N0.b_2(packFloats(rightOuter, top)))
                val rightInner = right - cornerLength
                points.add(N0.b_2(packFloats(rightInner, top)))
                points.add(N0.b_2(packFloats(right, top)))
                points.add(N0.b_2(packFloats(right, topInner)))
                points.add(N0.b_2(packFloats(rightOuter, bottom)))
                points.add(N0.b_2(packFloats(rightInner, bottom)))
                points.add(N0.b_2(packFloats(right, bottom)))
                points.add(N0.b_2(packFloats(right, bottomInner)))
                Q0.d_2.V(drawScope, points, 1, O0.o_2.g, strokeWidth, 0, 496)
                Unit
            }

            16 -> { // Lifecycle effect
                // Builds an observer from the two captured callbacks and adds it to the owner's
                // lifecycle. The returned disposable holds both the owner and the observer.
                val observer = androidx.lifecycle.E_2(3, second as Ma.a_2, third as Ma.a_2)
                val owner = first as P_2
                owner.lifecycle.a(observer)
                LifecycleObserverDisposable(owner, observer)
            }

            17 -> { // Image state with placeholder painters
                var state = p1 as v4.h_2
                // Replaces the painter only when the matching capture is non-null; otherwise the
                // state is returned unchanged.
                if (state is v4.f_2) {
                    val painter = first as S0.b_2?
                    if (painter != null) {
                        state = v4.f_2(painter)
                    }
                } else if (state is v4.e_2) {
                    val result = state.b
                    // For the v4.e_2 state, the second capture is used when result.c is an I4.o_2,
                    // and the third capture is used otherwise.
                    if (result.c is I4.o_2) {
                        val painter = second as S0.b_2?
                        if (painter != null) {
                            state = v4.e_2(painter, result)
                        }
                    } else {
                        val painter = third as S0.b_2?
                        if (painter != null) {
                            state = v4.e_2(painter, result)
                        }
                    }
                }
                state
            }

            18 -> { // Image state callbacks
                val state = p1 as v4.h_2
                // Routes each state subtype to its own optional callback. A null callback or a
                // v4.d_2 state does nothing.
                when (state) {
                    is v4.f_2 -> (first as ((Any?) -> Any?)?)?.invoke(state)
                    is v4.g_2 -> (second as ((Any?) -> Any?)?)?.invoke(state)
                    is v4.e_2 -> (third as ((Any?) -> Any?)?)?.invoke(state)
                    is v4.d_2 -> Unit
                }
                Unit
            }

            else -> { // Notification data
                p1 as YLNotificationJSON.Feed
                // The screen id comes from the feed captured in first, and the two captured lists
                // are passed through as they are.
                NotificationData(
                    NotificationScreenId((first as YLNotificationJSON.Feed).id),
                    second as List<Nothing>,
                    third as List<Nothing>,
                )
            }
        }
    }
}

// Packs two floats into the 64-bit layout used by offsets and sizes
private fun packFloats(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
