/*
 * Packs many unrelated callbacks into one function object. The constructor fixes an index and two
 * captured values, receiver and extra. invoke uses the index to pick one branch, which casts those
 * captures and its single argument to the types that branch expects. The branches update photo
 * frame, form, point card, shop, search and tab screens; handle Compose placement and dispose
 * effects; build a camera preview and filter scanned codes; route video links; and map feed JSON
 * to notification, book and news entities. Branches 25 to 27 delegate to private helpers. Most
 * branches return Unit, and a few return a built object, list, view or dispose result.
 */
package notification

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.view.PreviewView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.c0_2
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.I_2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.FileNotFoundException
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.extension.doOnSoftKeyboardOpened
import li.yapp.sdk.core.presentation.extension.loadImage
import li.yapp.sdk.core.presentation.extension.makeErrorMessageSnackbar
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.extension.setCardCornerRadiusPercent
import li.yapp.sdk.core.presentation.extension.setCardElevationDp
import li.yapp.sdk.core.presentation.extension.setLayoutGravity
import li.yapp.sdk.core.presentation.extension.setMargin
import li.yapp.sdk.core.presentation.extension.setTextStyle
import li.yapp.sdk.core.presentation.extension.setTintColor
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.CellPointCardBinding
import li.yapp.sdk.databinding.FragmentForm2Binding
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding
import li.yapp.sdk.databinding.FragmentPhotoFrameBinding
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.DradeZaViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.auth.data.firebase.YLFirebaseResponse
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel
import li.yapp.sdk.features.barcode.presentation.view.CodeAnalyzer
import li.yapp.sdk.features.ebook.data.api.YLBookSkuJSON
import li.yapp.sdk.features.ebook.data.repository.BookReaderRepository
import li.yapp.sdk.features.ebook.domain.entity.BindingDirection
import li.yapp.sdk.features.ebook.domain.entity.BookContentType
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.PagingType
import li.yapp.sdk.features.ebook.domain.entity.RecommendBook
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerAdapter
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment
import li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout
import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem
import li.yapp.sdk.features.telretor.data.YLBioCallback
import li.yapp.sdk.features.telretor.data.YLBioEntityParser
import li.yapp.sdk.features.healthcare.presentation.view.composable.Period
import li.yapp.sdk.features.news.data.api.YLPrJSON
import li.yapp.sdk.features.news.domain.entity.YLPrDetailData
import li.yapp.sdk.features.news.domain.entity.YLPrSearchCell
import li.yapp.sdk.features.news.domain.usecase.YLPrDetailUseCase
import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity
import li.yapp.sdk.features.notification.domain.entity.NotificationData
import li.yapp.sdk.features.notification.domain.entity.NotificationScreenLayout
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment
import li.yapp.sdk.features.point2.presentation.view.composable.PointGauge
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel
import li.yapp.sdk.features.video.domain.entry.YLVideoContent
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment
import li.yapp.sdk.features.video.presentation.view.YoutubeVideoPlayerActivity
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import dradeza.MeasureItem

/**
 * Each instance stays bound to one branch for its whole life. If the index, receiver, extra or
 * argument do not match the types that branch expects, nothing fails at construction; the call
 * fails at the first cast inside invoke.
 */
class LambdaDispatcher(val index: Int, val receiver: Any?, val extra: Any?) : (Any?) -> Any? {

    /**
     * Branch 25. The argument must be a Context, receiver the target Size and extra a callback
     * taking the Preview. Returns the PreviewView, which fills its parent and is scaled with
     * FILL_CENTER.
     */
    private fun createCameraPreview(p1: Any?): Any? {
        val context = p1 as Context
        val previewView = PreviewView(context)
        previewView.scaleType = PreviewView.ScaleType.FILL_CENTER
        previewView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The receiver Size is the preferred resolution. When the camera cannot give it exactly,
        // the fallback rule tries the closest larger size first and then the closest smaller one.
        val resolutionSelector = ResolutionSelector.Builder()
            .setResolutionStrategy(
                ResolutionStrategy(receiver as Size, ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER)
            )
            .build()
        val preview = Preview.Builder()
            .setResolutionSelector(resolutionSelector)
            .build()
        // The surface provider is attached before the Preview is handed out, so whoever receives
        // it through the callback gets a use case that already renders into this view.
        preview.setSurfaceProvider(previewView.surfaceProvider)
        // The callback receives the Preview so that the caller, not this helper, binds it to a
        // camera and lifecycle; this helper never does so itself.
        @Suppress("UNCHECKED_CAST")
        (extra as (Preview) -> Unit).invoke(preview)
        return previewView
    }

    /**
     * Branch 26, a click on a video cell. receiver is the YLVideoFragment and extra the snackbar
     * anchor View. The result is always Unit; all work is side effects or a launched coroutine.
     */
    private fun onVideoContentClick(p1: Any?): Any? {
        val content = p1 as YLVideoContent
        // A content whose link equals Uri.EMPTY does nothing at all, not even stopping the music.
        if (Uri.EMPTY != content.linkUri) {
            val fragment = receiver as YLVideoFragment
            // Music fades out for every non-empty link, before the link is checked. A YouTube link
            // whose id cannot be read therefore still stops playback.
            fragment.musicPlayerManager.fadeoutStop()
            val host = content.linkUri.host
            // endsWith also accepts subdomains of youtube.com. A null host, or any other host,
            // takes the in-app branch at the bottom.
            if (host != null && host.endsWith("youtube.com")) {
                // the video id is the third segment of the split path
                val videoId = content.linkUri.path?.split("/")?.toTypedArray()?.getOrNull(2)
                // Example: path "/embed/abc123" splits into "", "embed" and "abc123", so the id is
                // "abc123". Path "/watch" gives only two parts, so the id is null and nothing is
                // opened or tracked.
                if (videoId != null && !videoId.isBlank()) {
                    // IN_APP needs a live activity, and a detached fragment silently skips the
                    // launch. YOUTUBE_APP hands the id to an external app through an ACTION_VIEW
                    // intent.
                    when (fragment.viewModel.youtubePlayType) {
                        YLVideoData.YoutubePlayType.IN_APP -> {
                            fragment.activity?.let {
                                YoutubeVideoPlayerActivity.startYoutubeVideoPlayerActivity(it, videoId)
                            }
                        }
                        YLVideoData.YoutubePlayType.YOUTUBE_APP -> {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$videoId"))
                            intent.putExtra("VIDEO_ID", videoId)
                            // If no installed app handles the vnd.youtube scheme, startActivity
                            // throws. The exception is recorded with its error number and the id,
                            // then shown as an error snackbar anchored on extra.
                            try {
                                fragment.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-272", "data" to videoId))
                                fragment.activity?.makeErrorMessageSnackbar(
                                    extra as View,
                                    ErrorType.fromNetWorkError(e),
                                    R.string.video_error_youtube_app_not_found
                                )?.show()
                            }
                        }
                    }
                    val title = content.title
                    val id = content.id
                    // Screen tracking runs after either play type, whether or not the launch
                    // succeeded. It is skipped when the fragment was created with
                    // BUNDLE_IS_IN_SCROLL_MENU set, and defaults to tracking when that argument is
                    // absent.
                    if (!fragment.requireArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)) {
                        fragment.activity?.let {
                            AnalyticsManager.sendScreenTrackingForVideoPlay(it, title, id)
                        }
                    }
                }
            } else {
                // Launching on the view lifecycle scope cancels the open when the fragment's view
                // is destroyed. Because of that, viewLifecycleOwner must be available at click
                // time.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.openVideoContent(content)
                }
            }
        }
        return Unit
    }

    /**
     * Branch 27. receiver supplies the context and options, and extra is the callback passed to
     * the parser. The feed's title and id are copied unchanged; the list is whatever makePrList
     * builds from the feed's entries.
     */
    private fun makePrDetailData(p1: Any?): Any? {
        val json = p1 as YLPrJSON
        val entry = json.feed.entry
        val useCase = receiver as YLPrDetailUseCase
        val list = YLBioEntityParser.makePrList(useCase.context, entry, useCase.options, extra as YLBioCallback)
        return YLPrDetailData(json.feed.title, json.feed.id, list)
    }

    /**
     * The index is fixed at construction. Branches 0 to 27 are matched explicitly, and any other
     * index falls to the search-result branch at the end. Branches that only cause side effects
     * return Unit, so callers typed as returning Unit still receive a value.
     */
    override fun invoke(p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (index) {
            // Branch 0. The screen id comes from the cached notification data held by receiver,
            // not from the argument. A null extra yields a null status bar color.
            0 -> {
                val response: NotificationData = p1 as NotificationData
                val data = (receiver as Cacheable<NotificationData>).get()
                val statusBarColor = (extra as Cacheable<String>?)?.get()

                NotificationScreenLayout(data.screenId, statusBarColor)
            }
            // Branch 1 maps a book SKU feed to page metadata. Every flag is read through
            // bookCategoryValue on the feed's category list. A missing category falls to the else
            // arm or compares unequal to "1", giving the defaults shown.
            1 -> {
                val response: YLBookSkuJSON = p1 as YLBookSkuJSON
                val repository = receiver as BookReaderRepository
                // Only "1" selects left binding; "0", any other value and a missing value all give
                // Right.
                val bindingDirection = when (repository.bookCategoryValue(response.feed.category, "book?binding")) {
                    "1" -> BindingDirection.Left
                    else -> BindingDirection.Right
                }
                // The first link with rel "via" supplies the logo title; without one it is an
                // empty string.
                val logo = response.feed.link.firstOrNull { it.rel == "via" }
                val logoTitle = logo?.title ?: ""
                val recommendImageLink = response.feed.link.firstOrNull { it.rel == "related" && it.type == "image/jpeg" }
                val recommendLink = response.feed.link.firstOrNull { it.rel == "related" && it.type == "application/json" }
                // A recommendation is built only when the feed has both a related JPEG link, which
                // gives the image, and a related JSON link, which gives the title and target.
                // Either one alone yields null.
                val recommendData =
                    if (recommendImageLink != null && recommendLink != null) {
                        RecommendBook(recommendLink.title, recommendImageLink.href, recommendLink)
                    } else {
                        null
                    }
                val scrollDirection = when (repository.bookCategoryValue(response.feed.category, "book?scroll")) {
                    "vertical" -> ScrollDirection.Vertical
                    "horizontal" -> ScrollDirection.Horizontal
                    else -> ScrollDirection.Horizontal
                }
                val pagingType = when (repository.bookCategoryValue(response.feed.category, "book?paging_type")) {
                    "slider" -> PagingType.Slider
                    "thumbnail" -> PagingType.Thumbnails
                    else -> PagingType.Slider
                }
                val isDetailPageHidden = repository.bookCategoryValue(response.feed.category, "book?download") == "1"
                // A missing utm_source becomes an empty string, so the metadata never holds null
                // here.
                val utmSource = repository.bookCategoryValue(response.feed.category, "book?utm_source") ?: ""
                val isReadFromBeginning = repository.bookCategoryValue(response.feed.category, "book?read-from-beginning") == "1"
                val isDownloadOnStart = repository.bookCategoryValue(response.feed.category, "book?download") == "1"
                val isSavePage = repository.bookCategoryValue(response.feed.category, "book?save_restart_position") == "1"

                // extra decides the shape of the result. PDF reads one file URL, and IMAGE
                // collects every entry's image source.
                when (extra as BookContentType) {
                    BookContentType.PDF -> {
                        // A PDF book must have an HTML entry at index 1. With fewer than two
                        // entries, or another content type there, FileNotFoundException propagates
                        // to the caller.
                        val htmlEntry = response.feed.entry
                            .getOrNull(1)
                            ?.takeIf { it.content?.type == "text/html" }
                            ?: throw FileNotFoundException()

                        // The file URL is the "file" query parameter of that entry's src. Example:
                        // a src ending in "?file=book.pdf" gives "book.pdf". A null src parses as
                        // an empty Uri, has no parameter, and throws FileNotFoundException.
                        val fileUrl = Uri.parse(htmlEntry.content?.src ?: "")
                            .getQueryParameter("file")
                            ?: throw FileNotFoundException()

                        BookPdfPageMetaData(
                            id = response.feed.id,
                            title = response.feed.title,
                            bindingDirection = bindingDirection,
                            logoTitle = logoTitle,
                            recommendBook = recommendData,
                            pagingType = pagingType,
                            scrollDirection = scrollDirection,
                            isDetailPageHidden = isDetailPageHidden,
                            utmSource = utmSource,
                            isReadFromBeginning = isReadFromBeginning,
                            isDownloadOnStart = isDownloadOnStart,
                            isSavePage = isSavePage,
                            updated = response.feed.updated,
                            analytics = response.feed.analytics,
                            popup = response.feed.popup,
                            fileUrl = fileUrl
                        )
                    }
                    BookContentType.IMAGE -> {
                        BookImageListPageMetaData(
                            id = response.feed.id,
                            title = response.feed.title,
                            bindingDirection = bindingDirection,
                            logoTitle = logoTitle,
                            recommendBook = recommendData,
                            pagingType = pagingType,
                            scrollDirection = scrollDirection,
                            isDetailPageHidden = isDetailPageHidden,
                            utmSource = utmSource,
                            isReadFromBeginning = isReadFromBeginning,
                            isDownloadOnStart = isDownloadOnStart,
                            isSavePage = isSavePage,
                            updated = response.feed.updated,
                            analytics = response.feed.analytics,
                            popup = response.feed.popup,
                            imageUrlList = response.feed.entry.mapNotNull { it.content?.src }
                        )
                    }
                }
            }
            // Branch 2 switches the photo frame screen between camera mode (true) and frame
            // selection (false). Each control is set explicitly for both modes, so calling it
            // repeatedly with the same value is harmless.
            2 -> {
                val isCameraPreview: Boolean = p1 as Boolean
                val dataBinding: FragmentPhotoFrameBinding = receiver as FragmentPhotoFrameBinding
                val fragment: YLPhotoFrameFragment = extra as YLPhotoFrameFragment

                dataBinding.navigationBar.backButton.visibility = if (isCameraPreview) View.GONE else View.VISIBLE

                dataBinding.navigationBar.actionBarTitle.setText(if (isCameraPreview) R.string.photo_frame_title_camera else R.string.photo_frame_title_select_frame)

                dataBinding.navigationBar.libraryButton.visibility = if (isCameraPreview) View.VISIBLE else View.GONE

                // The camera preview becomes INVISIBLE rather than GONE, so it keeps its layout
                // size while frames are selected.
                dataBinding.cameraPreview.visibility = if (isCameraPreview) View.VISIBLE else View.INVISIBLE

                // The picture preview turns transparent in camera mode so the camera image beneath
                // it shows through.
                dataBinding.picturePreview.setBackgroundColor(
                    fragment.resources.getColor(
                        if (isCameraPreview) R.color.photo_frame_background_color_transparent else R.color.photo_frame_background_color, null
                    )
                )

                dataBinding.trimmingPreview.visibility = if (isCameraPreview) View.INVISIBLE else View.VISIBLE

                dataBinding.rotateButton.visibility = if (isCameraPreview) View.GONE else View.VISIBLE

                dataBinding.takePictureButton.visibility = if (isCameraPreview) View.VISIBLE else View.GONE

                dataBinding.toolbarLayout.toolbar.visibility = if (isCameraPreview) View.GONE else View.VISIBLE
                Unit
            }
            // Branch 3 runs after a camera permission request. When any permission is denied and
            // the fragment is still attached, a dialog appears and its OK button finishes the
            // activity passed as extra. If all are granted, nothing happens.
            3 -> {
                val result: PermissionManager.PermissionRequestResult = p1 as PermissionManager.PermissionRequestResult
                val fragment: YLPhotoFrameFragment = receiver as YLPhotoFrameFragment

                if (!result.allGranted) {
                    fragment.context?.let { context ->
                        val activity: FragmentActivity = extra as FragmentActivity
                        context.showConfirmMessageDialog(
                            message = R.string.photo_frame_message_not_found_camera_permission,
                            onClickOkButton = { activity.finish() },
                        )
                    }
                }
                Unit
            }
            // Branch 4 writes the bitmap in extra as a JPEG at quality 100 to the Uri argument,
            // opened in "w" mode. A detached fragment has no context, and a null stream writes
            // nothing. use closes the stream even when compress throws.
            4 -> {
                val bitmap: Bitmap = extra as Bitmap
                val uri = p1 as Uri
                val contentResolver = (receiver as YLPhotoFrameFragment).context?.contentResolver
                val os = contentResolver?.openOutputStream(uri, "w")
                os?.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                Unit
            }
            // Branch 5 removes the Runnable held in extra from the receiver's Z with
            // removeCallbacks. The Throwable argument does not affect the result.
            5 -> {
                val cause: Throwable? = p1 as Throwable?
                val receiverHandler = (receiver as Mb.d_2).Z
                val countdownRunnable = extra as Runnable

                receiverHandler.removeCallbacks(countdownRunnable)
                Unit
            }
            // Branch 6 places the receiver Placeable inside the given placement scope at the
            // negation of the offset's a and b. For example, a = 10 and b = 4 place it at (-10,
            // -4).
            6 -> {
                val scope = p1 as Placeable.PlacementScope
                val offset = extra as A1.j_2
                val placeable = receiver as Placeable

                with(scope) {
                    placeable.place(-offset.a, -offset.b)
                }
                Unit
            }
            // Branch 7 applies a form appearance. Both progress bars take the same tint. The
            // background color is set every time, and the background image is loaded only when its
            // URL is non-null.
            7 -> {
                val appearance: FormLayoutInfo.Appearance = p1 as FormLayoutInfo.Appearance
                val dataBinding: FragmentForm2Binding = receiver as FragmentForm2Binding

                dataBinding.progressBarBlur.setTintColor(appearance.progressBarColor)

                dataBinding.progressBar.setTintColor(appearance.progressBarColor)

                val backgroundImageUrl = appearance.backgroundImageUrl
                if (backgroundImageUrl != null) {
                    val fragment: Form2Fragment = extra as Form2Fragment
                    fragment.loadBackgroundImage(backgroundImageUrl)
                }

                dataBinding.backgroundColor.setBackgroundColor(appearance.backgroundColor)
                Unit
            }
            // Branch 8 always moves focus to the item. Only for items after the first that take
            // keyboard input does it wait for the soft keyboard to open before scrolling to that
            // item. Position 0 never scrolls.
            8 -> {
                val position: Int = p1 as Int
                val currentItem: BaseInputComponentItem = receiver as BaseInputComponentItem

                currentItem.requestFocus()

                if (position > 0 && currentItem.hasKeyboardInput) {
                    val fragment: Form2InputPageFragment = extra as Form2InputPageFragment
                    fragment.activity?.doOnSoftKeyboardOpened {
                        fragment.scrollToInputItem(position, currentItem)
                    }
                }
                Unit
            }
            // Branch 9 installs a new pager adapter for the given items. When one already exists,
            // a fresh adapter is still built, but the current page is restored without a smooth
            // scroll so that replacing the items does not jump back to page 0.
            9 -> {
                val items: List<Pair<Int, BaseInputComponentItem?>> = p1 as List<Pair<Int, BaseInputComponentItem?>>
                val dataBinding: FragmentForm2InputPagerBinding = receiver as FragmentForm2InputPagerBinding
                val fragment: Form2InputPagerFragment = extra as Form2InputPagerFragment

                if (dataBinding.viewPager.adapter == null) {
                    dataBinding.viewPager.adapter = Form2InputPagerAdapter(fragment, items)
                } else {
                    // The page index is read before the adapter is replaced because setting a new
                    // adapter resets currentItem.
                    val lastIndex = dataBinding.viewPager.currentItem
                    dataBinding.viewPager.adapter = Form2InputPagerAdapter(fragment, items)
                    dataBinding.viewPager.setCurrentItem(lastIndex, false)
                }
                Unit
            }
            // Branch 10 passes the Y of extra to the receiver's g. The Throwable argument does not
            // affect the result.
            10 -> {
                val cause: Throwable? = p1 as Throwable?
                val owner = (extra as Tb.b_2).Y
                val subscriber = receiver as Tb.c_2

                subscriber.g(owner)
                Unit
            }
            // Branch 11 rebuilds the point card column. Removing all views first lets repeated
            // calls replace the cells instead of stacking them, and a null group leaves the column
            // empty.
            11 -> {
                val pointCardLayoutGroup: PointCardLayout.Group? = p1 as PointCardLayout.Group?
                val dataBinding: LinearLayout = receiver as LinearLayout

                dataBinding.removeAllViews()

                pointCardLayoutGroup?.components?.forEach { component ->
                    val cellBinding = CellPointCardBinding.inflate(LayoutInflater.from(dataBinding.context), dataBinding, false)
                    val fragment: YLPointCardContentFragment = extra as YLPointCardContentFragment

                    // Cells whose link URL is empty get no click listener at all.
                    if (component.link.url.isNotEmpty()) {
                        cellBinding.cellContainer.setOnClickListener { fragment.onComponentClick(component) }
                    }

                    cellBinding.cellContainer.apply {
                        setCardBackgroundColor(component.componentAppearance.color)
                        setCardCornerRadiusPercent(component.componentAppearance.cornerRadius)
                        setCardElevationDp(component.componentAppearance.elevation)
                        setMargin(
                            left = component.componentAppearance.margin.left,
                            top = component.componentAppearance.margin.top,
                            right = component.componentAppearance.margin.right,
                            bottom = component.componentAppearance.margin.bottom
                        )
                    }
                    // An empty image URL clears any image. With text, the image fills the cell
                    // height, aligned to the start, and loads through Glide into a custom target.
                    // Without text, it sizes itself from the image's aspect ratio and stretches to
                    // fit.
                    if (component.componentAppearance.imageUrl.isEmpty()) {
                        cellBinding.image.setImageDrawable(null)
                    } else if (component.hasText) {
                        val imageView = cellBinding.image
                        val layoutParams = imageView.layoutParams
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        imageView.layoutParams = layoutParams
                        imageView.scaleType = ImageView.ScaleType.FIT_START
                        imageView.adjustViewBounds = false
                        Glide.with(fragment)
                            .asBitmap()
                            .load(component.componentAppearance.imageUrl)
                            .into(object : CustomTarget<Bitmap>() {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    cellBinding.image.setImageBitmap(resource)
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {
                                }
                            })
                    } else {
                        val imageView = cellBinding.image
                        val layoutParams = imageView.layoutParams
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        imageView.layoutParams = layoutParams
                        imageView.scaleType = ImageView.ScaleType.FIT_XY
                        imageView.adjustViewBounds = true
                        cellBinding.image.loadImage(component.componentAppearance.imageUrl)
                    }

                    cellBinding.contentContainer.apply {
                        setPadding(
                            component.componentAppearance.padding.left,
                            component.componentAppearance.padding.top,
                            component.componentAppearance.padding.right,
                            component.componentAppearance.padding.bottom
                        )
                    }

                    cellBinding.text.apply {
                        gravity = component.textAppearance.align
                        text = component.text
                        setTextColor(component.textAppearance.color)
                        // Only a TextComponent can show this text view, using its own visibility.
                        // Every other component hides it.
                        visibility = if (component is PointCardLayout.TextComponent) {
                            component.textVisibility
                        } else {
                            View.GONE
                        }
                        textSize = component.textAppearance.size
                        setTextStyle(component.textAppearance.style)
                    }

                    cellBinding.pointContainer.apply {
                        // Only a PointComponent shows the point container, using its
                        // textVisibility.
                        visibility = if (component is PointCardLayout.PointComponent) {
                            component.textVisibility
                        } else {
                            View.GONE
                        }
                        setLayoutGravity(component.textAppearance.align)

                        (component as? PointCardLayout.PointComponent)?.let { point ->
                            if (point.hasAnimation) {
                                val countUpAnimator = ArrayList<Animator>()
                                val text = point.text
                                val textAppearance = point.textAppearance
                                val unit = point.unit
                                val unitFontSize = point.unitFontSize
                                // The pattern matches either comma-grouped digits or a plain digit
                                // run. Example: "1,234pt and 50" yields "1,234" and "50". "12,34"
                                // yields "12" and then "34", since a comma group needs exactly
                                // three digits after the comma.
                                val regex: Matcher =
                                    Pattern.compile("(\\d{1,3}(,\\d{3})+)|(\\d+)").matcher(text)

                                // currentPos marks the end of the text already turned into views.
                                // It advances past each plain segment and each number, so every
                                // character is shown exactly once and in order.
                                var currentPos = 0

                                while (regex.find()) {
                                    val startPos: Int = regex.start()
                                    val endPos: Int = regex.end()

                                    // plain text before the number
                                    if (currentPos < startPos) {
                                        val string = text.substring(currentPos, startPos)
                                        LogInstrumentation.d(YLPointCardContentFragment.TAG, "[createPointTextView] string = $string")

                                        addView(fragment.createTextView(string, textAppearance))
                                            .also { currentPos = startPos }
                                    }

                                    // the number itself, counted up from zero
                                    val number = text.substring(currentPos, endPos)
                                    LogInstrumentation.d(YLPointCardContentFragment.TAG, "[createPointTextView] number = $number")
                                    // The view is measured with the final number and then pinned
                                    // to that size with END gravity. While shorter values such as
                                    // "0" count up, the width stays fixed and the digits stay
                                    // right-aligned, so neighbouring views do not shift.
                                    val textView = fragment.createTextView(number, textAppearance).apply {
                                        gravity = Gravity.END
                                        measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                                        val w = measuredWidth
                                        val h = measuredHeight
                                        layoutParams = ViewGroup.LayoutParams(w, h)
                                    }

                                    addView(textView)

                                    // Commas are stripped before parsing, and the animated value
                                    // is formatted with the default locale's grouping when the
                                    // source had commas. Example: "1,234" animates from 0 to 1234,
                                    // shown as "%,d", over 1000 ms.
                                    try {
                                        val hasComma = number.contains(",")
                                        val n = if (hasComma) number.replace(",", "") else number
                                        countUpAnimator.add(
                                            ValueAnimator.ofInt(0, n.toInt()).apply {
                                                duration = 1000
                                                addUpdateListener { animation ->
                                                    val value = animation.animatedValue as Int
                                                    textView.text = if (hasComma) "%,d".format(value) else value.toString()
                                                }
                                                addListener(object : AnimatorListenerAdapter() {
                                                    // At the end the view is reset to the exact source
                                                    // text, so any locale difference in the grouped
                                                    // format does not persist.
                                                    override fun onAnimationEnd(animation: Animator) {
                                                        textView.text = number
                                                    }
                                                })
                                            }
                                        )
                                    } catch (e: NumberFormatException) {
                                        // A number too large for Int, such as "9999999999", fails
                                        // to parse. It is recorded and logged, and that view
                                        // simply keeps the literal number without animating.
                                        NewRelic.recordHandledException(e, mapOf("errorNo" to "202311-253", "data" to number))
                                        LogInstrumentation.w(YLPointCardContentFragment.TAG, "[addAnimationPointTextView] Failed to animate. number=$number", e)
                                    }

                                    currentPos = endPos
                                }

                                // Any text after the last number becomes its own view, followed by
                                // the unit in its own font size.
                                if (currentPos < text.length) {
                                    val string: String = text.substring(currentPos, text.length)
                                    LogInstrumentation.d(YLPointCardContentFragment.TAG, "[createPointTextView] string = $string")
                                    addView(fragment.createTextView(string, textAppearance))
                                }

                                val unitTextAppearance = textAppearance.copy(size = unitFontSize)
                                addView(fragment.createTextView(unit, unitTextAppearance))

                                // All count-up animators start at the same time. If every parse
                                // failed, the set is empty and nothing animates.
                                AnimatorSet().apply {
                                    playTogether(countUpAnimator)
                                }.start()
                            } else {
                                // static text, the unit drawn in its own font size
                                val fontSize = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    point.unitFontSize,
                                    this.context.resources.displayMetrics
                                )

                                val builder: SpannableStringBuilder =
                                    SpannableStringBuilder().apply {
                                        append(point.text)
                                        append(point.unit)
                                        val firstPos = point.text.length
                                        // The span starts where the point text ends and runs to
                                        // the end of the builder, so only the unit is resized. For
                                        // "120" plus "pt" it covers characters 3 to 5.
                                        setSpan(
                                            AbsoluteSizeSpan(fontSize.toInt()),
                                            firstPos,
                                            this.length,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }

                                TextView(this.context).apply {
                                    text = builder
                                    setTextColor(point.textAppearance.color)
                                    setTextStyle(point.textAppearance.style)
                                    gravity = point.textAppearance.align
                                    textSize = point.textAppearance.size
                                    addView(this)
                                }
                            }
                        }
                    }

                    // The Compose gauge is set only for a GaugeComponent, and the layout is hidden
                    // for every other component.
                    cellBinding.pointGaugeLayout.apply {
                        visibility = if (component is PointCardLayout.GaugeComponent) View.VISIBLE else View.GONE
                        val pointGaugeComponent: PointCardLayout.GaugeComponent? = component as? PointCardLayout.GaugeComponent
                        pointGaugeComponent?.let {
                            setContent { PointGauge(it) }
                        }
                    }

                    dataBinding.addView(cellBinding.root)
                }
                Unit
            }
            // Branch 12. A non-empty set locks the floating label collapsed. The title view shows
            // only while the form view has focus and the set is empty.
            12 -> {
                val list = p1 as Set<*>

                val hasFormViewComponent = list.isNotEmpty()
                val formView = receiver as FloatingLabelLayout
                formView.isLockCollapsed = hasFormViewComponent
                val isFormViewHasFocus = formView.hasFocus()
                val titleTextView: TextView = extra as TextView
                titleTextView.visibility = if (isFormViewHasFocus && !hasFormViewComponent) View.VISIBLE else View.GONE
                Unit
            }
            // Branch 13 reports the measured Dp to the receiver together with the previous space
            // blueprint's margin and padding.
            13 -> {
                val value: Dp = p1 as Dp
                val prevSpace: DradeZaViewBlueprint = extra as DradeZaViewBlueprint
                val prevMargin = prevSpace.margin
                val prevPadding = prevSpace.padding
                val dradeZa = receiver as AtomInterface

                dradeZa.reportSpaceMeasurementResult(value, prevMargin, prevPadding)
                Unit
            }
            // Branch 14 invokes the block in extra first and passes its result to the receiver's
            // l. The change set argument does not affect the result.
            14 -> {
                val changes = p1 as Set<*>
                val block = (extra as () -> Any?).invoke()
                val releasable = receiver as c0_2<Any?>

                releasable.l(block)
                Unit
            }
            // Branch 15 returns the dispose result, not Unit. The player is read when the effect
            // is disposed, so the instance current at that moment goes back to the pool, and a
            // null player releases nothing.
            15 -> {
                val scope = p1 as DisposableEffectScope
                val player: MutableState<ExoPlayer?> = receiver as MutableState<ExoPlayer?>
                val playerInstance: ExoPlayerInstancePool = extra as ExoPlayerInstancePool
                scope.onDispose {
                    player.value?.let { playerInstance.release(it) }
                }
            }
            // Branch 16 also returns the dispose result. The observer pauses on pause and stop,
            // prepares on resume and stops on destroy, and is removed on dispose so it does not
            // outlive the composition.
            16 -> {
                val scope = p1 as DisposableEffectScope
                val playerView: PlayerView = extra as PlayerView
                val listener = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_PAUSE -> playerView.player?.pause()
                        Lifecycle.Event.ON_RESUME -> playerView.player?.prepare()
                        Lifecycle.Event.ON_STOP -> playerView.player?.pause()
                        Lifecycle.Event.ON_DESTROY -> playerView.player?.stop()
                        else -> {
                        }
                    }
                }
                val owner: LifecycleOwner = receiver as LifecycleOwner

                owner.lifecycle.addObserver(listener)
                scope.onDispose {
                    owner.lifecycle.removeObserver(listener)
                }
            }
            // Branch 17 returns one MeasureItem per block, in block order and with the same count.
            17 -> {
                val measureItem = p1 as MeasureItem
                val blocks = (receiver as VerticalGroupViewBlueprint).blocks
                val intermediateList = ArrayList<MeasureItem>(blocks.size)
                blocks.forEach { measuredItem ->
                    // position of this very instance in the measured list, -1 when absent
                    val index: Int = extra.let {
                        // Matching uses identity (===), so a block equal to, but not the same
                        // instance as, a measured element still gets -1.
                        it as List<*>
                        when (val foundIndex = it.indexOfFirst { element -> element === measuredItem }) {
                            -1 -> -1
                            else -> foundIndex
                        }
                    }

                    intermediateList.add(MeasureItem(index, measuredItem))
                }
                intermediateList
            }
            // Branch 18 resets the amount text only when the period actually changes. Selecting
            // the already selected period leaves both states untouched.
            18 -> {
                val selected: Period = p1 as Period
                val selectedPeriod: MutableState<Period> = receiver as MutableState<Period>

                if (selected != selectedPeriod.value) {
                    selectedPeriod.value = selected
                    val selectedAmountText: MutableState<String?> = extra as MutableState<String?>
                    selectedAmountText.value = null
                }
                Unit
            }
            // Branch 19. A null list is only logged. Otherwise the cells and the view model's
            // signature go to the map fragment, and search is enabled according to the search
            // icon's visibility.
            19 -> {
                val cells = p1 as List<Nothing>?
                val TAG = YLShopFragment.TAG
                LogInstrumentation.d(TAG, "[observe][cells] cells=$cells")

                if (cells != null) {
                    val fragment = receiver as YLShopFragment
                    val viewModel = extra as YLShopViewModel
                    fragment.shopMapFragment.setCells(cells, viewModel.signature)
                    fragment.shopMapFragment.enableShopSearch(viewModel.isSearchIconVisible)
                }
                Unit
            }
            // Branch 20. The tab position is found with equals in the current list, and the tab
            // bar and view model receive the same index. An item missing from the list gives -1,
            // which is passed on to both.
            20 -> {
                val navigationItem = p1 as NavigationItem
                val pos = (extra as MutableState<List<NavigationItem>>).value.indexOf(navigationItem)
                val mainActivity = receiver as YLMainActivity

                mainActivity.tabBar?.selectFragment(pos)

                mainActivity.viewModel.onSelectTabBarItemIndex(pos)
                Unit
            }
            // Branch 21 runs after a storage permission request. A snackbar appears only while the
            // fragment has a view; its message asks for a retry of the upload when all permissions
            // were granted and reports the missing permission otherwise.
            21 -> {
                val result: PermissionManager.PermissionRequestResult = p1 as PermissionManager.PermissionRequestResult
                val fragment: YLCustomDetailFragment = receiver as YLCustomDetailFragment
                fragment.view?.let {
                    val activity = extra as FragmentActivity
                    val snackbar = if (result.allGranted) {
                        val message = fragment.getString(R.string.prompt_to_restart_upload)
                        activity.makeSnackbar(it, message)
                    } else {
                        val message = fragment.getString(R.string.not_found_storage_permission)
                        activity.makeSnackbar(it, message)
                    }
                    snackbar.show()
                }
                Unit
            }
            // Branch 22 handles a sign-in response. Loading is hidden first and isLoggingIn is
            // cleared after either outcome, so a failed attempt can be retried.
            22 -> {
                val response: YLFirebaseResponse = p1 as YLFirebaseResponse
                val vm: YLAuthViewModel = receiver as YLAuthViewModel
                vm.hideLoading()
                when (response) {
                    is YLFirebaseResponse.Success -> {
                        LogInstrumentation.d(YLAuthViewModel.TAG, "[onLoginClick][signIn] success")
                        val loginId = extra as String
                        // The login id is saved in a coroutine on the main dispatcher, and
                        // finishLogin is called without waiting for that save to complete.
                        GlobalScope.launch(Dispatchers.Main) {
                            vm.saveLoginId(loginId)
                        }
                        vm.backgroundCallback?.finishLogin()
                    }
                    is YLFirebaseResponse.Failed -> {
                        // A failure with no exception or no message logs an empty message. The
                        // user always sees the same generic login error.
                        val message = response.e?.message.orEmpty()
                        LogInstrumentation.e(YLAuthViewModel.TAG, "[onLoginClick][signIn] e.message=$message")
                        vm.backgroundCallback?.showError(R.string.auth_message_login_error, null)
                    }
                }
                vm.isLoggingIn = false
                Unit
            }
            // Branch 23 writes the bitmap as a JPEG at quality 100 to the Uri, like branch 4, but
            // through the activity's content resolver, so it does not depend on a fragment being
            // attached.
            23 -> {
                val bitmap: Bitmap = extra as Bitmap
                val uri = p1 as Uri
                val context = receiver as FragmentActivity
                val os = context.contentResolver.openOutputStream(uri, "w")
                os?.use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
                Unit
            }
            // Branch 24 filters detected codes down to those inside the scan area and always calls
            // onCodeDetected. When the proxy has no image, the callback receives an empty list.
            24 -> {
                val detectedCodes = p1 as List<P8.a_2?>
                val codes = detectedCodes.filterNotNull()
                val analyzer = receiver as CodeAnalyzer
                val listener = analyzer.onCodeDetected
                val imageProxy: ImageProxy = extra as ImageProxy

                listener.invoke(
                    imageProxy.image?.let { image ->
                        val (originalWidth, originalHeight) = image.width to image.height
                        // At 90 or 270 degrees the sensor image is sideways, so width and height
                        // are swapped to match the preview's orientation before scaling.
                        val imageSize = when (imageProxy.imageInfo.rotationDegrees) {
                            90, 270 -> Size(originalHeight, originalWidth)
                            else -> Size(originalWidth, originalHeight)
                        }
                        val previewSize = analyzer.previewSize

                        // The scales map image pixels to preview pixels. Example: a 640x480 image
                        // rotated 90 degrees becomes 480x640. With a 1080x1440 preview both scales
                        // are 2.25, so bounds (100, 200, 300, 400) become (225, 450, 675, 900).
                        val widthScale = (previewSize.width / imageSize.width.toFloat())
                        val heightScale = (previewSize.height / imageSize.height.toFloat())

                        // keep only the codes whose scaled bounds lie inside the scan area
                        codes.filter { code ->
                            code.b?.let { rect ->
                                Rect(
                                    (rect.left * widthScale).toInt(), (rect.top * heightScale).toInt(),
                                    (rect.right * widthScale).toInt(), (rect.bottom * heightScale).toInt()
                                )
                            }?.let { rect -> analyzer.scanArea.contains(rect) } ?: false
                        }
                    } ?: emptyList()
                )
                Unit
            }
            // Branches 25 to 27 keep their logic in the private helpers above. They receive only
            // the argument and read receiver and extra themselves.
            25 -> createCameraPreview(p1)
            26 -> onVideoContentClick(p1)
            27 -> makePrDetailData(p1)
            else -> {
                // Every index not matched above lands here. A null result list leaves the adapter
                // unchanged.
                val resultList = p1 as List<YLPrSearchCell>?
                val activity = extra as YLPrSearchActivity
                resultList?.let {
                    activity.adapter.submitList(it)
                }
                // The receiver's c gets the result list view only when at least one history cell
                // exists. Otherwise, including for a null list, it gets null.
                val hasHistory = resultList?.any { it.cellType == YLPrSearchCell.CellType.HISTORY } ?: false
                (receiver as I_2).c(if (hasHistory) {
                    activity.binding.resultList
                } else {
                    null
                })
                Unit
            }
        }
    }
}
