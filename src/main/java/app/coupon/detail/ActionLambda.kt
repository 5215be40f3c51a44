/*
 * Routes many small callbacks from coupon, notification, photo, e-book, AR, favorite, page, form
 * and redirect screens through one function type. Each instance pairs a target with an integer
 * kind, and invoke casts its argument and the target to the types that kind expects. It then
 * updates views, view models or data, and returns either Unit or a computed value. Kinds 16 and 17
 * work together: kind 16 rebuilds a page and gives each point-card block a new instance with kind
 * 17 as its data flow builder. Any kind outside 0 to 28 is treated as a redirect reload error.
 */
package app.coupon.detail

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.lifecycle.H_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.lifecycleScope
import app.core.Replacer
import cache.CacheKeyed
import app.ui.injection.ArBaseFragmentAction
import colors.ColorUtil
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import form.BottomSheetActionCollector
import form.CurrentLocationCallback
import java.util.ArrayList
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.data.ReviewRepository
import li.yapp.sdk.core.data.api.response.ActivationJSON
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding
import li.yapp.sdk.databinding.ItemForm2ListFooterBinding
import li.yapp.sdk.exception.DataNotFoundException
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment
import li.yapp.sdk.features.ar.presentation.view.YLARCoreBaseFragment
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel
import li.yapp.sdk.features.atom.domain.entity.block.HealthCareBlock
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock
import li.yapp.sdk.features.atom.domain.entity.page.Page
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase
import li.yapp.sdk.features.atom.domain.usecase.disablePointCardDataIfCacheFlow
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.AtomFragment
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment
import li.yapp.sdk.features.ebook.data.api.YLBookSkuJSON
import li.yapp.sdk.features.ebook.data.repository.BookPdfJsReaderRepository
import li.yapp.sdk.features.ebook.domain.entity.PdfJsData
import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel
import li.yapp.sdk.features.favorite.data.YLFavoriteRemoteDataSource
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment
import li.yapp.sdk.features.form2.presentation.view.customview.Form2IndicatorView
import li.yapp.sdk.features.form2.presentation.view.item.input.BottomSheetGroupItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputAddressComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import li.yapp.sdk.features.notification.presentation.entity.YLNotificationCell
import li.yapp.sdk.features.notification.presentation.view.YLNotificationDialogFragment
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment
import li.yapp.sdk.features.notification.presentation.viewmodel.OfflineNotificationAction
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationDialogViewModel
import li.yapp.sdk.features.notification.presentation.viewmodel.YLNotificationViewModel
import li.yapp.sdk.features.photo.data.YLPhotoRepository
import li.yapp.sdk.features.photo.data.api.YLPhotoJSON
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailInfo
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell
import li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameData
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.features.redirect.presentation.viewmodel.YLRedirectViewModel
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.support.HealthCare
import tabs.TabConfigurationCallback

/**
 * Both target and kind are fixed at construction, so one instance always runs the same branch
 * against the same receiver.
 */
class ActionLambda(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {
  /**
   * Branches 4, 5, 6, 7, 8, 12, 14, 15, 16, 17, 18, 23 and 27 return a computed value; all other
   * branches return Unit.
   */
  override fun invoke(_argument: Any?): Any? {
    when (kind) {
      0 -> {
        val visibility = _argument as Int

        val binding = (target as YLCouponFragment).binding
        // The binding is nullable outside the view lifecycle, so this throws if the value arrives
        // after the view is gone.
        requireNotNull(binding)

        binding.emptyMessage.visibility = visibility

        return Unit
      }

      1 -> {
        val isLoggedOut = _argument as Boolean

        val activity = target as Activity

        // A successful logout restarts the app from scratch; a failed one leaves the user in place
        // and shows an error dialog.
        if (isLoggedOut) {
          YLRouter.restartApp(activity)
        } else {
          activity.showConfirmMessageDialog(
            messageId = R.string.auth_message_logout_error,
            titleId = R.string.auth_title_logout_error
          )
        }

        return Unit
      }

      2 -> {
        val dialogState = _argument as YLNotificationDialogViewModel.State?

        val fragment = target as YLNotificationDialogFragment

        // A null state maps to -1, which matches neither branch and does nothing; states with
        // other ordinals are ignored as well.
        when (dialogState?.ordinal ?: -1) {
          1 -> {
            fragment.dialog?.cancel()
          }

          2 -> {
            // With no context the branch returns early, so the dialog is not dismissed in that
            // case.
            val context = fragment.context ?: return Unit

            val link = fragment.viewModel.notificationItem.link

            // The analytics event and the redirect run only for a loadable link, but the dialog is
            // dismissed either way.
            if (link.canLoadUrl()) {
              val item = fragment.viewModel.notificationItem
              val activity = fragment.activity
              // The event is sent only while the fragment is attached to an activity. A missing
              // published date is replaced by the current time.
              if (activity != null) {
                AnalyticsManager.sendEventPushDetail(
                  activity,
                  item.body,
                  item.publishedDate ?: Date(),
                  item.id
                )
              }
              // A fake entry is built from the link so the normal redirect path can open it from
              // the hosting activity.
              YLRedirectConfig.from(context)
                .fakeEntry(link)
                .redirect(fragment.requireActivity())
            }
            fragment.dismiss()
          }
        }

        return Unit
      }

      3 -> {
        // A null list is ignored, which leaves the current cells and the empty message unchanged.
        val notifications = _argument as List<YLNotificationCell>?

        notifications ?: return Unit

        val isShowingEmptyMessage = notifications.isEmpty()

        val fragment = target as YLNotificationFragment

        val binding = fragment.binding
        binding.emptyMessage.visibility = if (isShowingEmptyMessage) View.VISIBLE else View.GONE

        fragment.adapter.cells.clear()
        // The adapter gets its own ArrayList copy, so later changes to the incoming list do not
        // reach the displayed cells.
        fragment.adapter.cells = ArrayList(notifications)
        // The whole list is replaced, so a full refresh is used instead of per-item change
        // notifications.
        fragment.adapter.notifyDataSetChanged()

        return Unit
      }

      4 -> {
        val cellList = _argument as List<YLNotificationCell>

        val viewModel = target as YLNotificationViewModel

        // When offline, the offline notification handling is launched in the view model's scope;
        // the success state below is set in both cases.
        if (!YLNetworkUtil.isOnline(viewModel.application)) {
          viewModel.scope.launch(block = OfflineNotificationAction(viewModel, null))
        }
        viewModel.state.value = YLNotificationViewModel.UiState.Success(null)
        // Each cell is copied with the view model attached, so the returned cells can call back
        // into it.
        return cellList.map { it.copy(viewModel = viewModel) }
      }

      5 -> {
        val photoApi = _argument as YLPhotoJSON

        val feed = photoApi.feed
        // Builds the detail info from the feed, with one cell per feed entry in feed order.
        return YLPhotoDetailInfo(
          id = feed.id,
          title = feed.title,
          cellList = feed.entry.map { entry ->
            YLPhotoDetailCell(
              content = entry.content ?: YLContent(),
              id = entry.id,
              title = entry.title,
              summary = entry.summary,
              link = entry.link[0]
            )
          },
          isSquareStyle = (target as YLPhotoRepository).isSquareStyle(feed.category)
        )
      }

      6 -> {
        val skuJson = _argument as YLBookSkuJSON

        val feed = skuJson.feed

        val skuId = feed.category.firstOrNull {
          // The scheme is split on slashes and trailing empty segments are dropped. For example, a
          // scheme "a/b/book?utm" yields the last segment "book?utm", which is the category whose
          // term is used as the SKU id.
          val parts = it.scheme.split("\\/".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray()
          parts[parts.size - 1] == "book?utm"
        }?.term.orEmpty()

        // The first entry whose content type is text/html supplies the reader source. Null
        // contents are skipped by the safe call.
        val src = feed.entry.map { it.content }.firstOrNull { it?.type == "text/html" }?.src

        // A missing or empty source makes the whole SKU unusable, so the call fails instead of
        // returning partial data.
        if (src.isNullOrEmpty()) throw DataNotFoundException()

        // The UTM parameter is generated from the category term. When no category matches, orEmpty
        // passes an empty string.
        return PdfJsData(
          skuId = feed.id,
          skuTitle = feed.title,
          src = src,
          utmParam = (target as BookPdfJsReaderRepository).generateUtmParam(skuId)
        )
      }

      7 -> {
        // The shared counter is post-incremented, so successive calls produce "0:key", "1:key",
        // and so on. Repeated cache keys thus become distinct strings, numbered in call order.
        return "${(target as Ref.IntRef).element++}:${(_argument as CacheKeyed).getCacheKey()}"
      }

      8 -> {
        val factory = _argument as YLARCoreAugmentedImageViewModel.Factory

        val fragment = target as YLARCoreAugmentedImageFragment

        // The view model factory receives the fragment's AR id, so each fragment gets a view model
        // scoped to its own AR content.
        return factory.create(arId = fragment.arId)
      }

      9 -> {
        val result = _argument as PermissionManager.PermissionRequestResult

        // Nothing happens when every permission is granted. When any permission is denied, the
        // fragment's permission error message is shown, with an OK callback bound to the fragment.
        if (!result.allGranted) {
          val fragment = target as YLARCoreBaseFragment
          val context = fragment.context
          // The dialog is skipped while the fragment has no context.
          if (context != null) {
            context.showConfirmMessageDialog(
              messageId = fragment.permissionErrorMessageId,
              onOkay = ArBaseFragmentAction(fragment, 2)
            )
          }
        }

        return Unit
      }

      // The mask keeps bits 0 to 31 of the long, and toInt reads them as a signed int. For
      // example, 0x1_0000_0005 becomes 5, and 0xFFFFFFFF becomes -1.
      10 -> {
        // The lower 32 bits of the packed value
        (target as MutableIntState).intValue = ((_argument as A1.k).a and 0xffffffffL).toInt()
        return Unit
      }

      11 -> {
        val selectedPageNumber = _argument as Int

        val viewModel = target as BookReaderViewModel

        // The page is selected before the screen switches, so the reader opens on the chosen page.
        viewModel.onSelectPage(pageNumber = selectedPageNumber)
        viewModel.updateScreen(screenType = BookReaderScreenType.READER)

        return Unit
      }

      12 -> {
        val position = _argument as Int

        val fragment = target as YLPhotoFrameFragment

        // Returns a Boolean from the view model telling whether the frame at this adapter position
        // is the selected one.
        return fragment.viewModel.isItemSelected(position = position)
      }

      13 -> {
        val framesList = _argument as List<YLPhotoFrameCell>

        val photoFrameAdapter = target as YLPhotoFrameFragment.YLPhotoFrameAdapter

        // submitList hands the diffing and item updates to the list adapter.
        photoFrameAdapter.submitList(framesList)

        return Unit
      }

      14 -> {
        val json = _argument as String

        // An empty string returns an empty list without calling Gson at all.
        if (json.isEmpty()) {
          return emptyList<Any?>()
        }

        // An anonymous TypeToken subclass keeps the generic Map type at runtime, which Gson needs
        // to parse into a map.
        val type = object : TypeToken<Map<String, Any>>() {}.type

        val map: Map<String, Any> = (target as YLFavoriteRemoteDataSource).gson.fromJson(json, type)

        // Only the top-level keys are returned; values are parsed but discarded. The key order is
        // whatever order the parsed map holds.
        return map.keys.toList()
      }

      15 -> {
        val result = _argument as Result<*>

        val frameListException = result.exceptionOrNull()

        val viewModel = target as YLPhotoFrameViewModel

        // A null exception means the Result succeeded, so its value is read as a Cacheable.
        if (frameListException == null) {
          val cacheable = result.getOrNull() as Cacheable

          LogInstrumentation.d(YLPhotoFrameViewModel.TAG, "[reloadData][success])")

          val data = cacheable.get() as YLPhotoFrameData

          // The first frame is auto-selected. An empty list clears the selection with nulls
          // instead.
          if (data.cells.isNotEmpty()) {
            viewModel.onSelectFrame(0, data.cells[0] as YLPhotoFrameCell)
          } else {
            viewModel.onSelectFrame(null, null)
          }

          val items = data.cells as List<YLPhotoFrameCell?>
          val collection = mutableListOf<YLPhotoFrameCell?>()
          for (cell in items) {
            // For cached data, the snackbar shows the error type of the stored exception, or
            // UnknownError when none is stored.
            if (cacheable.isCache()) {
              viewModel.callback?.showErrorSnackbar(cacheable.exception?.let { ErrorType.Companion.fromNetWorkError(it) } ?: ErrorType.UnknownError)
            }

            collection.add(cell)
          }
          // Returns a fresh list holding the same cells in the same order.
          return collection
        } else {
          Replacer.log("[reloadData][error] error.message=", frameListException.message, YLPhotoFrameViewModel.Companion.TAG, frameListException)

          // A failure replaces the screen with an error view and returns null instead of a list.
          viewModel.callback?.showErrorScreen(ErrorType.Companion.fromNetWorkError(frameListException))

          return null
        }
      }

      16 -> {
        val page = _argument as Page

        val fetchPageUseCase = target as FetchPageUseCase
        // Extract all blocks from the page
        val allBlocks = page.spaces.flatMap { space ->
          space.groups.flatMap { group ->
            group.blocks
          }
        }

        // Check if the page contains any PointCardBlock
        val pointCardBlocks = allBlocks.filterIsInstance<PointCardBlock>()
        // When any PointCardBlock exists the page is rebuilt and returned here. The HealthCare
        // pass below therefore runs only for pages with no PointCardBlock.
        if (pointCardBlocks.isNotEmpty()) {
          // If PointCardBlock exists, replace its data flow builder and return the modified page
          val transformedSpaces = page.spaces.map { space ->
            val transformedGroups = space.groups.map { group ->
              val transformedBlocks = group.blocks.map { block ->
                if (block is PointCardBlock) {
                  // The target is the block before copying, so the kind-17 instance calls the
                  // block's own builder rather than itself.
                  block.copy(dataFlowBuilder = ActionLambda(block, 17))
                } else {
                  block // Leave other blocks unchanged
                }
              }
              // Groups, spaces and the page are cloned with new block lists; non-point-card blocks
              // are kept as the same instances.
              group.clone(blocks = transformedBlocks)
            }
            space.clone(groups = transformedGroups)
          }
          return page.clone(spaces = transformedSpaces)
        }


        // Determine page build result based on configuration and HealthCare availability
        val reconstructedPage = if (!fetchPageUseCase.config.isPreview() && HealthCare.isHealthCareImplNotEnable()) {
          // Check if the page contains any HealthCareBlock
          val hasHealthCareBlock = allBlocks.filterIsInstance<HealthCareBlock>().isNotEmpty()

          // HealthCare blocks are removed only outside preview mode and when HealthCare is not
          // enabled. For example, a group holding only one HealthCareBlock is dropped, and a group
          // holding [HealthCareBlock, other] keeps just the other block.
          if (hasHealthCareBlock) {
            page.clone(
              spaces = page.spaces.map { space ->
                space.clone(
                  groups = space.groups
                    .filterNot { it.blocks.size == 1 && it.blocks.first() is HealthCareBlock } // Remove groups with only HealthCareBlock
                    .map { group ->
                      group.clone(blocks = group.blocks.filterNot { it is HealthCareBlock }) // Remove HealthCareBlock from groups
                    }
                )
              }
            )
          } else {
            // With no HealthCare block the original page is returned, not a clone.
            page // Return unchanged if no HealthCareBlock found
          }
        } else {
          page // Return unchanged page
        }

        return reconstructedPage
      }

      17 -> {
        // Wraps the flow from the block's own data flow builder with
        // disablePointCardDataIfCacheFlow, passing the argument through.
        return disablePointCardDataIfCacheFlow((target as PointCardBlock).dataFlowBuilder.invoke(_argument))
      }
      18 -> {
        // The view model factory receives the fragment's block key, so each fragment gets a view
        // model bound to its block.
        return (_argument as AtomViewModel.Factory).create(blockKey = (target as AtomFragment).blockKey)
      }

      19 -> {
        val permissionResult = _argument as PermissionManager.PermissionRequestResult

        // Either fine or coarse location is enough to trigger a current location update; with
        // neither, the branch does nothing.
        if (permissionResult.grantedPermissions.contains(PermissionManager.Permission.ACCESS_FINE_LOCATION) or permissionResult.grantedPermissions.contains(PermissionManager.Permission.ACCESS_COARSE_LOCATION)) {
          val fragment = target as Form2InputPageFragment
          fragment.viewModel.updateCurrentLocation(CurrentLocationCallback(fragment, null))
        }

        return Unit
      }

      // The indicator count is set to the list size, so an empty list gives a count of zero.
      20 -> {
        (target as Form2IndicatorView).count = (_argument as List<*>).size
        return Unit
      }

      21 -> {
        val bottomSheet = _argument as Form2ViewModel.BottomSheet?

        if (bottomSheet == null || bottomSheet.adapters.sumOf { it.itemCount } <= 0) {
          // A null sheet or one whose adapters hold no items in total hides the sheet.
          val fragment = target as Form2InputPagerFragment
          val binding = fragment.binding
          // The sheet views are hidden, the adapter is cleared and any action collector job is
          // cancelled and cleared. All of this happens only while the binding exists.
          if (binding != null) {
            binding.bottomSheet.visibility = View.GONE
            binding.bottomSheetDummy.visibility = View.GONE
            fragment.groupAdapter.clear()
            fragment.job?.cancel()
            fragment.job = null
          }
        } else {
          val fragment = target as Form2InputPagerFragment

          // Without a binding there is no view to show the sheet in, so the call returns quietly.
          val binding = fragment.binding ?: return Unit

          binding.bottomSheet.visibility = View.VISIBLE
          binding.bottomSheetDummy.visibility = View.VISIBLE

          // The lower message is shown only for multiple selection.
          binding.bottomSheetLowerMessage.visibility = if (bottomSheet.multipleSelection) View.VISIBLE else View.GONE
          binding.bottomSheetKnob.setBackgroundShape(bottomSheet.appearance.knob)
          binding.bottomSheetTabs.setSelectedTabIndicatorColor(bottomSheet.appearance.selectedTabBackground)

          // Rounded top corners only
          val appearance = bottomSheet.appearance
          val cornerRadius = fragment.resources.getDimensionPixelSize(R.dimen.form2_bottom_sheet_corner_radius)
          val drawable = GradientDrawable()
          drawable.setColor(ColorStateList.valueOf(ColorUtil.colorOrDefault(appearance.backgroundColor, -1)))
          val radius = cornerRadius.toFloat()
          // The radii are four x/y pairs in the order top-left, top-right, bottom-right,
          // bottom-left. Filling the first four values therefore rounds only the two top corners.
          drawable.setCornerRadii(floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
          binding.bottomSheetContent.background = drawable

          val pagerAdapter = fragment.groupAdapter

          // Each adapter becomes one pager page sharing the sheet's appearance and item animator.
          val adapterItems = bottomSheet.adapters.map {
            BottomSheetGroupItem(
              adapter = it,
              appearance = bottomSheet.appearance,
              itemAnimator = bottomSheet.itemAnimator
            )
          }

          // Only the first page's expandable state is observed. The observer is bound to the view
          // lifecycle, so it stops when the view is destroyed.
          adapterItems.getOrNull(0)?.let { item ->
            item.needExpandable.observe(fragment.viewLifecycleOwner, Form2InputPagerFragment.Form2InputPagerFragmentShowBottomSheetObserver(item, fragment))
          }

          pagerAdapter.update(adapterItems)

          // Tabs are attached only for more than one group label; one label or none hides the tab
          // row.
          if (bottomSheet.groupLabels.size > 1) {
            val tabs = binding.bottomSheetTabs
            tabs.visibility = View.VISIBLE
            tabs.setTabTextColors(
              ColorStateList.valueOf(bottomSheet.appearance.text.color)
            )

            // attach tabLayout and viewPager
            val viewPager = binding.bottomSheetPager
            // The mediator links tab selection to pager position and creates the tabs through the
            // callback built from the sheet.
            TabLayoutMediator(
              tabs,
              viewPager,
              TabConfigurationCallback(bottomSheet, 24)
            ).attach()
          } else {
            val tabs = binding.bottomSheetTabs
            tabs.visibility = View.GONE
          }

          val actionProducer = bottomSheet.actionChannel

          // The collector job is stored on the fragment so the hide branch above can cancel it. It
          // is launched in the view lifecycle scope.
          if (actionProducer != null) {
            val scope = fragment.viewLifecycleOwner.lifecycleScope
            val collector = BottomSheetActionCollector(actionProducer, binding, fragment, null)
            fragment.job = scope.launch(block = H_2(scope, collector, null))
          }
        }

        return Unit
      }

      22 -> {
        val keyboardAccessoryView = _argument as View?
        val binding = target as FragmentForm2InputPagerBinding

        with(binding.keyboardAccessoryViewContainer) {
          // Any previous accessory view is removed first, so a null argument leaves the container
          // empty.
          removeAllViews()
          if (keyboardAccessoryView != null) {
            (keyboardAccessoryView.parent as? ViewGroup)?.removeView(keyboardAccessoryView)
            addView(keyboardAccessoryView)
          }
        }

        return Unit
      }

      23 -> {
        // Builds the point card view model from the fragment's tab bar link href and whether the
        // fragment sits in a tab bar or a scroll menu.
        return (_argument as YLPointCardViewModel.Factory).create(
          href = (target as YLPointCardFragment).tabbarLink.href,
          isTabBarChild = target.isTabBarChild(),
          isScrollMenuChild = target.isScrollMenuChild()
        )
      }

      24 -> {
        val info = _argument as InputAddressComponentInfo

        val item = target as InputAddressComponentItem

        // Focus defaults to the city field. Each non-empty field below replaces it, so the last
        // filled field wins.
        var focusItem: InputTextComponentItem? = item.cityItem

        // 都道府県
        info.prefectureFieldInfo.selectionIds
          .takeIf { it.isNotEmpty() }
          ?.also {
            // The prefecture selection is updated but never becomes the focus target.
            item.prefectureItem?.updateSelections(it)
          }

        // 市区町村
        info.cityFieldInfo.value
          .takeIf { it.isNotEmpty() }
          ?.also {
            item.cityItem?.also { city ->
              city.updateText(it)
              focusItem = city
            }
          }

        // The address fields are optional. A null field info or an empty value leaves both that
        // field and the focus unchanged.
        info.address1FieldInfo
          ?.value?.takeIf { it.isNotEmpty() }
          ?.also { address1 ->
            item.address1Item?.also {
              it.updateText(address1)
              focusItem = it
            }
          }

        info.address2FieldInfo
          ?.value?.takeIf { it.isNotEmpty() }
          ?.also { address2 ->
            item.address2Item?.also {
              it.updateText(address2)
              focusItem = it
            }
          }

        info.address3FieldInfo
          ?.value?.takeIf { it.isNotEmpty() }
          ?.also { address3 ->
            item.address3Item?.also {
              it.updateText(address3)
              focusItem = it
            }
          }


        // 最後に更新したcomponentにフォーカスを移動
        focusItem?.also {
          // Focus first tries to move past the updated field. For example, if city and address1
          // were filled, it tries to move on from address1, and it stays on address1 when that
          // fails.
          if (!it.requestNextFocus()) {
            it.requestFocus()
          }
        }

        return Unit
      }

      25 -> {
        val shouldShowPrevious = _argument as Boolean

        val binding = target as ItemForm2ListFooterBinding

        // The previous-button space appears only when a previous page can be shown.
        binding.prevBtnSpace.visibility = if (shouldShowPrevious) View.VISIBLE else View.GONE

        return Unit
      }

      26 -> {
        val screen = _argument as Form2ViewModel.Screen

        val liveData = target as c0_2<Any?>

        liveData.l(null)

        return Unit
      }

      27 -> {
        val response = _argument as ActivationJSON

        // Only the review dialog part of the activation response is mapped into the review
        // setting.
        return (target as ReviewRepository).activationJsonMapper.mapToReviewSetting(response.reviewDialog)
      }

      // Compose CollectionInfo takes a row count and then a column count, so the carousel reports
      // one row with one column per item.
      28 -> {
        (_argument as SemanticsPropertyReceiver).collectionInfo =
          CollectionInfo(1, (target as CarouselBlockViewBlueprint.Content).items.size)

        return Unit
      }

      else -> {
        // Every unlisted kind treats its argument as a Throwable and its target as the redirect
        // view model.
        val e = _argument as Throwable
        // The error is logged with the view model's tag, then shown as a reload error typed from
        // the network error mapping.
        LogInstrumentation.e(YLRedirectViewModel.Companion.TAG, "[reloadData][error] e.message=" + e.message, e)

        (target as YLRedirectViewModel).callback?.showReloadDataError(ErrorType.Companion.fromNetWorkError(e))

        return Unit
      }
    }
  }
}
