/*
 * Packs many unrelated callbacks into one (Any?) -> Any? object: invoke picks a body by caseId and
 * runs it against the stored captured value and the call's argument. The branches map JSON feeds
 * to domain entities, build view models through assisted factories, push data or results into
 * fragments, activities and views, and render collection and map entries as text. Both fields are
 * read-only vals, so an instance always runs the same branch. Every branch casts captured to its
 * own type, so caseId and captured must be chosen together when the object is built. Branches run
 * for effect return Unit; the others return the computed value.
 */
package af

import I6.y0_2
import K2.p_2
import Va.b_2
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.internal.play_billing.c0_2
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlin.reflect.KClass
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.findDescendantsByClass
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel
import li.yapp.sdk.databinding.FragmentShopMapBinding
import li.yapp.sdk.features.auth.data.firebase.YLFirebaseResponse
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment
import li.yapp.sdk.features.catalog.data.CatalogRepository
import li.yapp.sdk.features.catalog.data.api.CatalogJSON
import li.yapp.sdk.features.healthcare.presentation.view.HealthConnectFragment
import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeWebFragment
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel
import li.yapp.sdk.features.scrollmenu.data.ScrollMenuDataRepository
import li.yapp.sdk.features.scrollmenu.data.api.YLScrollMenuJSON
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment
import li.yapp.sdk.features.shop.presentation.view.YLShopListFragment
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment
import li.yapp.sdk.features.video.data.YLVideoRepository
import li.yapp.sdk.features.video.data.api.YLVideoJSON
import li.yapp.sdk.features.video.domain.entry.YLVideoContent
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.features.video.presentation.view.VideoPlayerActivity
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.features.webview.presentation.viewmodel.CustomDetailViewModel
import li.yapp.sdk.model.YLAdIDManager
import li.yapp.sdk.model.YLRouteitem
import s2.B_2
import y4.e_2
import ya.a_2
import ya.f_2

// Single function object whose body is selected by caseId; captured holds the enclosing value.
class SwitchLambda(val captured: Any?, val caseId: Int) : (Any?) -> Any? {
    /**
     * Nothing ties caseId to the runtime types. A captured value or argument of another type fails
     * with a ClassCastException at the first cast to a non-generic type.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val result = p1 as YLScrollMenuJSON
                // The repository's mapper does the whole conversion, and its entity is returned
                // unchanged.
                return (captured as ScrollMenuDataRepository).mapper.mapToEntity(result)
            }
            1 -> {
                // The argument is the selected tab position, forwarded as is to the scroll menu's
                // onTabSelected.
                val index = p1 as Int
                (captured as YLScrollMenuFragment).scrollMenu().onTabSelected(index)
                return Unit
            }
            2 -> {
                val routeItem = p1 as Router.CustomRoute
                // Returns a Boolean, so this instance works as a predicate. It matches routes
                // whose target equals the captured RoutingTarget.
                return routeItem.target == captured as Router.CustomRoute.RoutingTarget
            }
            3 -> {
                val assistedFactory = p1 as HealthCareViewModel.Factory
                // healthCareId.value must be a non-null String when the factory is applied; a null
                // value fails the cast and no view model is created.
                return assistedFactory.create((captured as HealthConnectFragment).healthCareId.value as String)
            }
            4 -> {
                val child = p1 as View
                // Returns the child's position in the captured group, or -1 when the view is not a
                // direct child, as ViewGroup.indexOfChild does.
                return (captured as ViewGroup).indexOfChild(child)
            }
            5 -> {
                val viewGroup = p1 as View
                val result = captured as KClass<*>
                // There are three outcomes. If b_2.b holds for the view's runtime class and the
                // captured class, the view goes to y0_2.c. Otherwise a ViewGroup is searched with
                // findDescendantsByClass, and a plain View gives an empty list.
                return if (b_2.b(viewGroup::class, result)) {
                    y0_2.c(viewGroup)
                } else if (viewGroup is ViewGroup) {
                    viewGroup.findDescendantsByClass(result)
                } else {
                    emptyList<Any?>()
                }
            }
            6 -> {
                // The work is posted to the pool's handler, so it runs later on that handler's
                // looper thread while invoke returns Unit at once.
                val player = p1 as p_2
                (captured as ExoPlayerInstancePool).handler.post(Q2.f_2(player, 15))
                return Unit
            }
            7 -> {
                val result = p1 as PermissionManager.PermissionRequestResult
                val tag = YLShopFragment.TAG
                // Logs the full location permission list with the overall allGranted flag; the
                // decision below uses a different check.
                val s1 = "[permissionsResult] permissions=" + PermissionManager.locationPermissions + ", allGranted=" + result.allGranted
                LogInstrumentation.d(tag, s1)
                // The denial path depends only on whether every permission in
                // minimumLocationPermissions is among the granted ones, not on allGranted.
                val containsAll = result.grantedPermissions.containsAll(PermissionManager.minimumLocationPermissions)
                val fragment = captured as YLShopFragment
                if (!containsAll) {
                    fragment.onLocationPermissionDenied()
                }
                // requestLocation runs on both paths (after the denial handler when permissions
                // are missing), with the inverse of isLocationRequested.
                fragment.requestLocation(!fragment.isLocationRequested)
                return Unit
            }
            8 -> {
                val dataList = p1 as List<Nothing>?
                val shopListFragment = captured as YLShopListFragment
                // Clears before refilling so the adapter holds exactly the new list. A null list
                // leaves it empty, and notifyDataSetChanged redraws every row.
                shopListFragment.adapter.items.clear()
                shopListFragment.adapter.items.addAll(dataList ?: emptyList())
                shopListFragment.adapter.notifyDataSetChanged()
                return Unit
            }
            9 -> {
                // The Int goes straight to setVisibility on the binding's shopList, so it must be
                // one of View's visibility constants.
                val visibility = p1 as Int
                (captured as FragmentShopMapBinding).shopList.setVisibility(visibility)
                return Unit
            }
            10 -> {
                val dataList = p1 as List<Nothing>?
                val shopMapFragment = captured as YLShopMapFragment
                // A null list, or an adapter not yet created, skips the whole list and camera
                // update; the map check below still runs.
                if (dataList != null) {
                    val adapter = shopMapFragment.adapter
                    if (adapter != null) {
                        adapter.setListItems(dataList)
                        adapter.notifyDataSetChanged()
                        // Reapplies the view model's current index to the pager after the items
                        // are replaced.
                        shopMapFragment.binding.shopList.setCurrentItem(shopMapFragment.viewModel.currentIndex)
                        val cell = shopMapFragment.viewModel.currentCell
                        // The camera moves only when a current cell exists and the fragment uses
                        // the Map transition type.
                        if (cell != null && shopMapFragment.mapTransitionType == YLShopFragment.MapTransitionType.Map) {
                            // A resumed fragment moves at once, animated unless skipAnimation is
                            // set; otherwise the move is deferred through scheduleMoveToShop.
                            if (shopMapFragment.isResumed()) {
                                shopMapFragment.moveToShop(cell.id, !shopMapFragment.skipAnimation)
                            } else {
                                shopMapFragment.scheduleMoveToShop()
                            }
                        }
                    }
                }
                // This does not depend on the list update. The map is shown whenever both the
                // GoogleMap and the MapView exist, even when dataList was null.
                if (shopMapFragment.googleMap != null && shopMapFragment.mapView != null) {
                    shopMapFragment.viewModel.showMap()
                }
                return Unit
            }
            11 -> {
                // Forwards the tapped route item to the view model's click handler.
                val result = p1 as YLRouteitem
                (captured as YLMoreViewModel).onItemClick(result)
                return Unit
            }
            12 -> {
                val assistedFactory = p1 as YappliReviewDialogViewModel.ViewModelAssistedFactory
                // The captured review trigger type is the only input to the dialog view model.
                return assistedFactory.create(captured as ReviewTrigger.Type)
            }
            13 -> {
                val assistedFactory = p1 as CustomDetailViewModel.Factory
                // The captured fragment's tab bar link href is the only input to the view model.
                return assistedFactory.create((captured as YLCustomDetailFragment).tabbarLink.href)
            }
            // A static helper is called with the captured manager and the Context argument, and
            // its return value becomes the result.
            14 -> return YLAdIDManager.refreshFromContext(captured as YLAdIDManager, p1 as Context)
            15 -> {
                val screen = p1 as WelcomeActivityViewModel.Screen
                // Stays null for EndOfScreen, for a link the router cannot resolve, and for a
                // resolved pair with no class; no transaction is committed then.
                var destination: B_2? = null
                val activity = captured as YLWelcomeActivity
                if (screen is WelcomeActivityViewModel.Screen.Web) {
                    destination = YLWelcomeWebFragment.createInstance(screen.pageItems, screen.permissions)
                } else if (screen is WelcomeActivityViewModel.Screen.Native) {
                    // Native screens resolve their link URL through the router to a pair of
                    // fragment class and arguments.
                    val classAndArguments = YLRouter.getFragmentClassWithArgument(activity, screen.linkUrl)
                    if (classAndArguments != null) {
                        val destinationClass = classAndArguments.first
                        if (destinationClass != null) {
                            // Instantiates the fragment by class name with the activity's class
                            // loader through the fragment manager, then attaches the router's
                            // arguments.
                            destination = activity.supportFragmentManager.K().a(activity.getClassLoader(), destinationClass.getName())
                            destination.setArguments(classAndArguments.second)
                        }
                    }
                } else if (screen == WelcomeActivityViewModel.Screen.EndOfScreen) {
                    // Leaves the welcome flow; no fragment is shown afterwards.
                    activity.returnToMainActivity()
                }
                // The chosen fragment is placed into R.id.content_fragment through a transaction
                // on the activity's fragment manager.
                if (destination != null) {
                    val fragmentManager = activity.supportFragmentManager
                    val transaction = c0_2.p(fragmentManager, fragmentManager)
                    transaction.f(destination, R.id.content_fragment)
                    transaction.h = 4097
                    transaction.d()
                }
                return Unit
            }
            16 -> {
                val response = p1 as YLFirebaseResponse
                val viewModel = captured as YLAuthViewModel
                when (response) {
                    is YLFirebaseResponse.Success -> {
                        // Success reports the sent mail and stops the background blur. Both
                        // callbacks are nullable and are skipped when absent.
                        viewModel.loginCallback?.showSendMailComplete()
                        viewModel.backgroundCallback?.stopBlur()
                    }
                    is YLFirebaseResponse.Failed -> {
                        // A missing exception or message yields an empty suffix rather than the
                        // word null.
                        val tag = "[onSendClick][sendPasswordResetEmail] e.message=" + (response.e?.message ?: "")
                        LogInstrumentation.e(YLAuthViewModel.TAG, tag)
                        // The error type comes from the exception when one is present and falls
                        // back to UnknownError.
                        val networkError = response.e?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
                        viewModel.backgroundCallback?.showError(R.string.auth_message_send_mail_error, networkError)
                    }
                }
                // Reset after either outcome.
                viewModel.isProcessing = false
                return Unit
            }
            17 -> {
                val apiEntity = p1 as YLVideoJSON
                val feed = apiEntity.feed
                // Each feed entry becomes one YLVideoContent. entry.link needs at least one
                // element, since only the first link is read.
                val contentCollection = feed.entry.map { entry ->
                    val link = entry.link[0]
                    val linkHref = link.href
                    val linkType = link.type
                    // A whitespace-only href maps to Uri.EMPTY instead of being parsed.
                    val videoUri = if (!linkHref.isBlank()) Uri.parse(linkHref) else Uri.EMPTY
                    val id = entry.id
                    val title = entry.title
                    val content = entry.content
                    // Entries without content get empty src and type strings.
                    val src = content?.src ?: ""
                    val type = content?.type ?: ""
                    YLVideoContent(id, title, videoUri, linkType, src, type)
                }
                val id = feed.id
                val category = feed.category
                val title = feed.title
                // Settings are looked up by category name, and each one falls back to a default
                // when its category is missing.
                val styleCategory = YLVideoRepository.findCategory(feed.category, "style")
                val style = if (styleCategory != null) {
                    // The term is parsed as an index into Style.entries: term 1 selects the second
                    // declared style, and a non-numeric term throws NumberFormatException.
                    YLVideoData.Style.entries[styleCategory.term.toInt()]
                } else {
                    YLVideoData.Style.UNDEFINED
                }
                val headerTypeHolderCategory = YLVideoRepository.findCategory(feed.category, "header_type")
                val headerType =
                    if (headerTypeHolderCategory != null) {
                        // Only the exact term video_counts selects VIDEO_COUNTS; any other term,
                        // or no category, gives TAB.
                        if (headerTypeHolderCategory.term == "video_counts") YLVideoData.HeaderType.VIDEO_COUNTS else YLVideoData.HeaderType.TAB
                    } else {
                        YLVideoData.HeaderType.TAB
                    }
                val headerVisibilityCategory = YLVideoRepository.findCategory(feed.category, "header_visibility")
                // Headers stay visible unless the category exists with a term other than true. The
                // comparison is case-sensitive, so TRUE hides them.
                val headerVisibility = if (headerVisibilityCategory != null) headerVisibilityCategory.term == "true" else true
                val youtubePlayTypeCategory = YLVideoRepository.findCategory(feed.category, "youtube_play_type")
                // Only term 1 selects IN_APP; any other term, or no category, gives YOUTUBE_APP.
                val youtubePlayType = if (youtubePlayTypeCategory != null && youtubePlayTypeCategory.term == "1") YLVideoData.YoutubePlayType.IN_APP else YLVideoData.YoutubePlayType.YOUTUBE_APP
                return YLVideoData(id, category, title, contentCollection, style, headerType, headerVisibility, youtubePlayType)
            }
            18 -> {
                val result = p1 as String
                val fragment = captured as YLBarcodeReaderFragment
                // A non-empty scan result ends the reader activity with that text, but only when
                // the host is a YLBarcodeReaderActivity; under any other host nothing happens.
                if (result.length > 0) {
                    val activity = fragment.getActivity() as? YLBarcodeReaderActivity
                    if (activity != null) {
                        activity.finishActivity(result)
                    }
                } else {
                    // An empty result just finishes the host activity; a detached fragment has
                    // none, and nothing happens.
                    val activity = fragment.getActivity()
                    activity?.finish()
                }
                return Unit
            }
            19 -> {
                val keepScreenOn = p1 as Boolean
                // true keeps the player's screen on, and false clears that setting.
                if (keepScreenOn) {
                    (captured as VideoPlayerActivity).keepScreenOn()
                } else {
                    (captured as VideoPlayerActivity).clearScreenOn()
                }
                return Unit
            }
            20 -> {
                val assistedFactory = p1 as YLVideoViewModel.Factory
                return assistedFactory.create((captured as YLVideoFragment).tabbarLink.href)
            }
            21 -> {
                val catalogJSON = p1 as CatalogJSON
                // Same shape as case 0 but for catalog data; the repository's mapper does the
                // conversion.
                return (captured as CatalogRepository).mapper.mapToEntity(catalogJSON)
            }
            // The argument is ignored; the only effect is setting j0 on the captured value.
            22 -> {
                (captured as e_2).j0 = true
                return Unit
            }
            23 -> {
                val src = captured as a_2<*>
                // Compares by identity, so an element that is the captured object itself is
                // written as the marker text, not through its own toString. A null element prints
                // null.
                return if ((p1 === src)) "(this Collection)" else p1.toString()
            }
            else -> {
                // Every caseId outside 0 to 23 lands here, and the argument must be a Map.Entry.
                val entry = p1 as Map.Entry<*, *>
                val src = captured as f_2<*, *>
                // Key and value are checked separately by identity. An entry whose key is the
                // captured map and whose value is 5 renders as (this Map)=5.
                return "${if ((entry.key === src)) "(this Map)" else entry.key.toString()}=${if ((entry.value === src)) "(this Map)" else entry.value.toString()}"
            }
        }
    }
}
