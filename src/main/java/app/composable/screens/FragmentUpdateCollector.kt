/*
 * Turns values from many flows into UI updates through one FlowCollector class, where targetIndex
 * picks the update emit performs and target is the object updated. A caller builds one instance
 * per flow with a matching pair, as emptyColorCollector does with index 0 and a notification
 * fragment, then passes it to collect. Each branch casts both the value and the target to its own
 * types, so a mismatched pair throws at the first emission, not at construction. Some branches
 * give retry handlers or actions their own indices, which route later clicks to a reload.
 */
package app.composable.screens

import android.app.Dialog
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Z_2
import androidx.lifecycle.a0_2
import app.core.ValueHolder
import app.photo.fragment.PhotoAction
import app.photo.fragment.PhotoAssetAction
import app.photo.fragment.PhotoDetailAction
import app.weldetor.CloseTelreTorWeldetorAction
import app.state.BooleanListener
import app.ui.ProgressHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.extension.setTint
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.dialog.FragmentPopupDialog
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.presentation.view.util.ActivityInsets
import li.yapp.sdk.databinding.ActivityPdfReaderBinding
import li.yapp.sdk.databinding.CellShopDetailCardBinding
import li.yapp.sdk.databinding.FragmentHomeFlipThumbnailBinding
import li.yapp.sdk.event.YLCloseTelreTorDialogEvent
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent
import li.yapp.sdk.event.YLTelreTorClickEvent
import li.yapp.sdk.event.YLReloadFragmentEvent
import li.yapp.sdk.features.animationlayout.domain.entity.AnimationLayoutThumbnailDesignSetting
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.features.catalog.domain.entity.CatalogDetailDesignSettings
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailFragment
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity
import li.yapp.sdk.features.telretor.YLBioFragment
import li.yapp.sdk.features.telretor.YLBioViewModel
import li.yapp.sdk.features.telretor.view.dialog.YLTelreTorDialog
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment
import li.yapp.sdk.features.shop.domain.entity.ShopDetailDesignSettings
import li.yapp.sdk.features.shop.domain.entity.ShopListDesignSettings
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard
import li.yapp.sdk.features.shop.presentation.view.dialog.ShopListFragmentDialog
import li.yapp.sdk.features.weldetor.presentation.view.YLScrollWeldetorFragment
import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment

// Shared flow collector; targetIndex selects which update is applied to target.
class FragmentUpdateCollector(val target: Any, val targetIndex: Int) : FlowCollector<Any?> {
    /**
     * Runs in the collecting coroutine once per value, and the branch is fixed by targetIndex, so
     * an instance only ever does one kind of update; the call returns only after that update,
     * including any suspending call in it, has finished, which holds back the next emission.
     */
    override suspend fun emit(value: Any?) {
        val self: FragmentUpdateCollector = this;
        val targetIndex: Int = self.targetIndex;
        val target: Any = self.target;
        // Captured for the lifecycle checks in branches 19 and 24; because RESUMED is compared by
        // equality, every other state, DESTROYED included, skips the work.
        val resumed: Lifecycle.State = Lifecycle.State.RESUMED;
        // Indices 0 to 27 each name one update; any other index, negative ones included, falls
        // through to the catalog toolbar branch at the end.
        when(targetIndex) {
            0 -> {
                // The cast is to a non-null Int, so a null value throws here as well as a value of
                // another type.
                val color: Int = value as Int
                val fragment = target as YLNotificationFragment
                fragment.binding.emptyMessage.setTextColor(color);
            }

            1 -> {
                val errorType: ErrorType = value as ErrorType
                val fragment = target as YLHomeFragment
                val activity = fragment.activity
                // Without an attached activity there is nothing to build the snackbar from, so the
                // error is dropped, not queued.
                if(activity == null) {
                    return
                }
                val view: View = fragment.requireView()
                // The retry handler is a ClickHandler with index 3 and this fragment as target;
                // the builder may return null, hence the safe call on show.
                val snackBar = activity.makeLoadDataErrorSnackbar(view, errorType, ClickHandler(target = fragment, targetIndex = 3))
                snackBar?.show()
            }

            2 -> {
                val settings: AnimationLayoutThumbnailDesignSetting = value as AnimationLayoutThumbnailDesignSetting
                val fragment = target as YLHomeThumbnailFragment
                // When the binding or its list is null the divider is left alone, but the adapter
                // below still receives the settings.
                val binding: FragmentHomeFlipThumbnailBinding? = fragment.binding
                if(binding != null) {
                    binding.list?.run {
                        val dividerColor: Int = settings.listDividerColor
                        val dividerDrawable: ColorDrawable = ColorDrawable(dividerColor)
                        divider = dividerDrawable
                        // Only bit 2 of layoutFlags counts: with layoutFlags 5, 5 and 2 is 0 and
                        // the divider is 1 pixel high; with layoutFlags 6, 6 and 2 is 2 and the
                        // height is 0, hiding it.
                        dividerHeight = when((fragment.layoutFlags) and 2) {
                            0 -> 1
                            else -> 0
                        } 
                    }
                }
                // The adapter takes the new settings whatever the binding state, and
                // notifyDataSetChanged binds the rows already shown again with them.
                fragment.adapter.setting = settings
                fragment.adapter.notifyDataSetChanged()
            }

            3 -> {
                // A null value means no error, so branches 3 to 6 and 26 show nothing for it
                // instead of failing a cast.
                val error: ErrorType? = value as ErrorType?
                error?.run {
                    val fragment = target as YLPhotoAssetFragment
                    // This retry action carries index 4, while the photo detail and photo branches
                    // pass index 3 to their own action types.
                    fragment.showReloadDataErrorSnackbar(this, PhotoAssetAction(fragment, 4))
                }
            }

            4 -> {
                val error: ErrorType? = value as ErrorType?
                error?.run {
                    val fragment = target as YLPhotoDetailFragment
                    fragment.showReloadDataErrorSnackbar(this, PhotoDetailAction(fragment, 3))
                }
            }

            5 -> {
                val error: ErrorType? = value as ErrorType?
                error?.run {
                    val fragment = target as YLPhotoFragment
                    fragment.showReloadDataErrorSnackbar(this, PhotoAction(fragment, 3))
                }
            }

            6 -> {
                val error: ErrorType? = value as ErrorType?
                error?.run {
                    val fragment = target as YLBookFragment
                    fragment.showReloadDataErrorSnackbar(this)
                }
            }

            7 -> {
                val errorType: ErrorType = value as ErrorType
                // The target here is an activity, so the snackbar is built on the activity and
                // anchored to the root of its binding, with ClickHandler index 10 handling its
                // action.
                val fragment = target as YLPdfJsReaderActivity
                val binding: ActivityPdfReaderBinding = fragment.binding
                val root: View = binding.root
                val snackbar = fragment.makeLoadDataErrorSnackbar(root, errorType, ClickHandler(target = fragment, targetIndex = 10))
                snackbar?.run {
                    show()
                }
            }

            8 -> {
                val height: Dp = value as Dp
                val fragment = target as FragmentPopupDialog
                // Forwards the height unchanged, still in Dp, to the dialog.
                fragment.reportContentsFullHeight(height)
            }

            9 -> {
                @Suppress("UNCHECKED_CAST")
                val list: List<Nothing>? = value as List<Nothing>?
                val fragment = target as YLBioFragment
                val adapter = fragment.adapter
                // With no adapter the list is not stored, so only later emissions reach the
                // screen; a null list is submitted as empty, which clears the rows.
                if(adapter != null) {
                    adapter.submitList(list ?: emptyList());
                    // Writing the window's current attributes back goes through setAttributes,
                    // which reports an attribute change to the window after the list update;
                    // skipped when there is no activity or window.
                    fragment.activity?.window?.let { window ->
                        window.attributes = window.attributes
                    }
                }
            }

            10 -> {
                val event: YLFavoriteSaveDoneEvent = value as YLFavoriteSaveDoneEvent
                // Each favorite-save event reloads the bio data; a value of any other type throws
                // at the cast above.
                val fragment = target as YLBioViewModel
                fragment.reloadData()
            }

            11 -> {
                val fragment = target as a0_2
                // Suspends until the Z_2 block, built from the target and the emitted value,
                // finishes in the coroutine context taken from the target's b, then resumes in the
                // collector's own context.
                withContext(fragment.b, Z_2(fragment, value, null))
            }

            12 -> {
                val event: YLTelreTorClickEvent = value as YLTelreTorClickEvent
                val fragment = target as YLTelreTorDialog
                fragment.closeDialog(event.isCancelled)
            }

            13 -> {
                val loading: Boolean = value as Boolean
                @Suppress("UNCHECKED_CAST")
                val fragment = target as suspend (Boolean) -> Unit
                // The target is itself a suspending callback, so emit waits for it to finish
                // before the next loading flag is taken.
                fragment(loading)
            }

            14 -> {
                val progress: Float = value as Float
                val fragment = target as ProgressHolder
                fragment.progress.setValue(progress)
            }

            15 -> {
                val setting: ShopDetailDesignSettings = value as ShopDetailDesignSettings
                // The target is a cell binding rather than a fragment; four of its views take
                // their colors from the same settings value.
                val fragment = target as CellShopDetailCardBinding
                fragment.title.setTextColor(setting.itemTitleColor)
                fragment.summary.setTextColor(setting.itemSummaryColor)
                fragment.border.setBackgroundColor(setting.borderColor)
                fragment.image.setTint(setting.itemImageTintColor)
            }

            16 -> {
                val setting: ShopDetailDesignSettings = value as ShopDetailDesignSettings
                val fragment = target as RelativeLayout
                // Only the border color is used, applied as the layout's background.
                fragment.setBackgroundColor(setting.borderColor)
            }

            17 -> {
                val setting: ShopDetailDesignSettings = value as ShopDetailDesignSettings
                val fragment = target as YLShopDetailCard
                // Six views in the card's binding are recolored from one settings value, so each
                // emission repaints the whole card.
                fragment.binding.card.setCardBackgroundColor(setting.contentBackgroundColor);
                fragment.binding.listContainer.setBackgroundColor(setting.listBackgroundColor);
                fragment.binding.slideBar.setCardBackgroundColor(setting.slideBarColor);
                fragment.binding.shopName.setTextColor(setting.shopNameColor);
                fragment.binding.shopAddressAndDistance.setTextColor(setting.shopAddressAndDistanceColor);
                fragment.binding.shopDescription.setTextColor(setting.shopDescriptionColor)
            }

            18 -> {
                val flag: Boolean = value as Boolean
                // The holder's value must be a BooleanListener when the flag arrives; the flag is
                // passed to its onChanged as is.
                val fragment = target as ValueHolder
                (fragment.value as BooleanListener).onChanged(flag)
            }

            19 -> {
                val event: YLReloadFragmentEvent = value as YLReloadFragmentEvent
                val fragment = target as YLBaseFragment
                // Reload events that arrive while the fragment is not RESUMED are ignored, not
                // kept until it resumes.
                if(fragment.lifecycle.currentState == resumed) {
                    fragment.reloadData()
                }
            }

            20 -> {
                // Only true shows the failure snackbar; false is ignored.
                if(value as Boolean) {
                    val fragment = target as YLWelcomeActivity
                    fragment.showTabBarInfoFailureSnackBar()
                }
            }

            21 -> {
                val setting: ShopListDesignSettings = value as ShopListDesignSettings
                val fragment = target as ShopListFragmentDialog
                // The dialog and its window are both nullable; if either is missing the background
                // is not set, and nothing applies it until the next emission.
                val dialog: Dialog? = fragment.dialog
                dialog?.run {
                    window?.run {
                        val colorDrawable: ColorDrawable = ColorDrawable(setting.contentBackgroundColor);
                        setBackgroundDrawable(colorDrawable)
                    }
                }
            }

            22 -> {
                // Same rule as branch 20, applied to the auth activity.
                if(value as Boolean) {
                    val fragment = target as YLAuthActivity
                    fragment.showTabBarInfoFailureSnackBar()
                }
            }

            23 -> {
                val activityInset: ActivityInsets = value as ActivityInsets
                // The bottom inset comes from getInsets(4) and is turned from Dp into pixels with
                // the fragment's resources before being used as a margin.
                val insets: RectDp = activityInset.getInsets(4)
                val fragment = target as YLScrollWeldetorFragment
                fragment.bottomView?.run {
                    val bottom: Dp = insets.bottom;
                    // The bottom view's layout params must be MarginLayoutParams or this cast
                    // throws; when there is no bottom view nothing changes.
                    val layoutParams: ViewGroup.MarginLayoutParams = getLayoutParams() as ViewGroup.MarginLayoutParams;
                    val resources: Resources = fragment.resources
                    layoutParams.bottomMargin = bottom.toPixel(resources)
                    // Setting the params back is what requests a new layout; changing bottomMargin
                    // alone would not move the view.
                    setLayoutParams(layoutParams)
                }
            }

            24 -> {
                val event: YLCloseTelreTorDialogEvent = value as YLCloseTelreTorDialogEvent
                val fragment = target as YLWeldetorFragment
                // The dialog close is skipped unless the weldetor screen is resumed, and
                // otherwise runs on the main thread.
                if(fragment.lifecycle.currentState == resumed) {
                    // The collector stays suspended until the close action finishes, so later
                    // events wait behind it.
                    withContext(Dispatchers.Main, CloseTelreTorWeldetorAction(fragment, event, null))
                }
            }

            25 -> {
                val font: String? = value as String?
                @Suppress("UNCHECKED_CAST")
                val fragment = target as (String?) -> Unit
                // A null font is passed on to the callback as is.
                fragment.invoke(font)
            }

            26 -> {
                val error: ErrorType? = value as ErrorType?
                error?.run {
                    val fragment = target as YLVideoFragment
                    fragment.showReloadDataErrorSnackbar(this)
                }
            }

            27 -> {
                val event: YLFavoriteSaveDoneEvent = value as YLFavoriteSaveDoneEvent
                val fragment = target as YLPrDetailFragment
                // Every favorite-save event reloads the detail screen whatever its lifecycle
                // state, unlike branch 19.
                fragment.reloadData()
            }

            else -> {
                // Reached for every index outside 0 to 27, so a wrong index throws at these casts
                // unless its value and target happen to fit.
                val setting: CatalogDetailDesignSettings = value as CatalogDetailDesignSettings
                val fragment = target as YLProductDetailFragment
                fragment.binding.toolbar.setBackgroundColor(setting.toolbarBackgroundColor)
            }
        }
    }
}
