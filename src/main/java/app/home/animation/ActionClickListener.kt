/*
 * Routes a click to one of many screen actions chosen by the integer kind, where first and second
 * carry whatever objects that action needs. Each branch of onClick casts first and second to the
 * types its case expects, then starts an activity, launches a coroutine on a lifecycle scope,
 * calls a callback, or sends analytics. The caller must pair each kind with matching argument
 * types, because a mismatch only fails, as a ClassCastException, when the view is clicked. Any
 * kind outside 0 to 20 falls into the final product-detail branch.
 */
package app.home.animation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import androidx.lifecycle.lifecycleScope
import collection.ImmutableItems
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import form.SelectOptionItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.databinding.CellBioLikeBinding
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.list.ListItem
import li.yapp.sdk.features.telretor.data.YLBioLikeCell
import li.yapp.sdk.features.telretor.view.YLBioViewHolder
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell
import li.yapp.sdk.features.photo.presentation.view.adapter.CellPhotoAdapter
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard
import li.yapp.sdk.features.weldetor.data.api.YLWeldetorJSON
import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment
import li.yapp.sdk.features.video.domain.entry.YLVideoContent
import li.yapp.sdk.model.gson.YLLink
import snackbar.SnackbarHandle
import app.weldetor.WeldetorGridAdapter
import video.VideoListItem

/**
 * The three constructor values are fixed; onClick reads them on every click and changes none of
 * them.
 */
class ActionClickListener(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Runs the flip-home redirect on the fragment's view lifecycle scope, so the suspend
            // redirect is cancelled if that view is destroyed first.
            0 -> (first as YLHomeFlipAnimationFragment).viewLifecycleOwner.lifecycleScope.launch {
                HomeFlipRedirectCoroutine(first, second as YLHomeJSON.Entry).run()
            }
            1 -> (first as CellPhotoAdapter.ViewHolder).onPhotoClick.invoke(second as YLPhotoCell)
            2 -> {
                val fragment = first as YLBookDetailFragment
                val text_buybutton = fragment.getString(R.string.analytics_action_button)
                val link = second as YLLink
                val uri = Uri.parse(link.href)
                // The generic view action lets the system pick an app for the href; if none can
                // handle it, startActivity throws and the catch below only logs it.
                val intent = Intent("android.intent.action.VIEW", uri)
                try {
                    fragment.startActivity(intent)
                    // A missing navigation title is sent as an empty string.
                    val navigationTitle = fragment.navigationTitle ?: ""
                    // The label is the link title with the action-button string appended directly
                    // and no separator, e.g. title "Buy" and string "X" give "BuyX".
                    val label = link.title + text_buybutton
                    val title = link.title
                    // Analytics run only after startActivity returned, so a failed launch records
                    // no purchase event.
                    AnalyticsManager.sendEventForBookDetailPurchase(fragment.requireActivity(), navigationTitle, label, title)
                } catch (e: ActivityNotFoundException) {
                    LogInstrumentation.e("YLBookDetailFragment", "[buttonBuy] e.getMessage()=" + e.message, e)
                }
            }
            // Redirects this book entry to the reader activity, hosted by the detail fragment's
            // own activity.
            3 -> YLRedirectConfig.Companion.from(first as YLBookDetailFragment).entry(second as YLBookDetailJSON.Entry).activityClass(YLBookReaderActivity::class.java).redirect(first.requireActivity())
            4 -> {
                val item: YLFavoriteFragment.MyItem = first as YLFavoriteFragment.MyItem
                val fragment = second as YLFavoriteFragment
                // Only entries with a non-empty URL link redirect, but the tap is still tracked
                // below either way.
                if (item.entry.urlLink.length > 0) YLRedirectConfig.Companion.from(fragment).entry(item.entry).redirect(fragment.requireActivity())

                // Tracking is skipped when the fragment has no analytics screen type.
                fragment.analyticsScreenType?.run {
                    fragment.trackEventForListItemTapped(this, item.entry.id)
                }

            }
            5 -> {
                YLPointCardContentFragment.Companion.run {

                    // The fragment's viewModel holder is unwrapped and cast to the point-card view
                    // model, which handles the tapped component.
                    with(first as YLPointCardContentFragment) {
                        (viewModel.value as YLPointCardViewModel).onCellClick(second as PointCardLayout.Component)
                    }
                }
            }
            // Only the id of the tapped option is passed on, not the option itself.
            6 -> (first as InputSelectComponentItem).invoke((second as SelectComponentInfo.Item).id)
            7 -> with(first as SelectOptionItem) {
                // An unselected option is selected by id; tapping one that is already selected
                // calls invoke with the id instead.
                if (!isSelected)
                    (second as InputSelectComponentItem).selectItem(option.id)
                else
                    (second as InputSelectComponentItem).invoke(option.id)
            }
            // Hands the tapped input component to the list item's listener through moveToInput.
            8 -> (first as ListItem).listener.moveToInput((second as InputComponentInfo))
            // The like image is clicked first, then the cell's own click handler runs, in that
            // order.
            9 -> YLBioViewHolder.Companion.run {
                (first as CellBioLikeBinding).likeImage.click()
                (second as YLBioLikeCell).onClick()
            }
            10 -> {
                (first as BaseApplication).run {
                    setWarningTarget(SnackbarWarningTarget.NONE)
                }
                (second as View.OnClickListener).onClick(v)
            }

            11 -> YLCheckinDialog.Companion.run {
                val LOG_MESSAGE = "[onClick] v="
                LogInstrumentation.d(TAG, LOG_MESSAGE + v)

                val action = first as String
                val uri = Uri.parse(action)
                val scheme = uri.scheme
                val path = uri.path
                // A URI lacking either a scheme or a path counts as a connection error, e.g. a
                // string with no colon parses with no scheme; the dialog then shows a message and
                // dismisses itself when OK is tapped.
                if (scheme.isNullOrEmpty() || path.isNullOrEmpty()) {
                    val message = "[showConnectionErrorDialog]"
                    LogInstrumentation.d(TAG, message)
                    (second as YLCheckinDialog).context?.let {
                        it.showConfirmMessageDialog(message = R.string.checkin_dialog_connection_error, onTapOk = { _ ->
                            second.dismiss()
                        })
                    }
                } else {
                    LogInstrumentation.d(TAG, " action $action")
                    (second as YLCheckinDialog).lifecycleScope.launch {
                        // Handling runs in the dialog's lifecycle scope, so it is cancelled if the
                        // dialog is destroyed before it finishes.
                        second.handleCheckinUri(uri)
                    }

                }

            }
            12 -> YLShopDetailCard.Companion.run {
                val link = (first as YLShopJSON.Entry).urlYLLink
                // The row click is forwarded only when the entry's link has a non-empty href and a
                // callback is set.
                if (link.href.length > 0) (second as YLShopDetailCard).callBack?.onRowClick(link)
            }
            13 -> with(first as YLShopDetailCard.MyAdapter) {
                // Reports the tapped page to the adapter's callback by its view holder position.
                callBack.onImageTap((second as YLShopDetailCard.MyAdapter.PagerViewHolder).position)
            }
            // Runs the supplied action before hiding the reload error snackbar.
            14 -> YLBaseFragment.Companion.run {
                (first as () -> Unit).invoke()
                (second as YLBaseFragment).hideReloadDataErrorSnackbar()
            }
            15 -> {
                YLWelcomeActivity.Companion.run {
                    // Restarts from the welcome activity, then dismisses the snackbar held in the
                    // shared reference if one is stored; the reference is read at click time, so a
                    // snackbar assigned after this listener was built is still found.
                    YLRouter.restartApp((first as YLWelcomeActivity))
                    (((second as Ref.ObjectRef<*>).element as SnackbarHandle?)?.dispatchDismiss(3))
                }
            }
            // Same as kind 15, but the restart starts from the auth activity.
            16 -> YLAuthActivity.Companion.run {
                YLRouter.restartApp((first as YLAuthActivity))
                (((second as Ref.ObjectRef<*>).element as SnackbarHandle?)?.dispatchDismiss(3))
            }
            // Uses only the first element of the items, cast to a link, and redirects it on the
            // fragment's view lifecycle scope.
            17 -> YLWeldetorFragment.Companion.run {
                (first as ImmutableItems<*>).iterator().run {
                    (next() as YLLink).let { link ->
                        (second as YLWeldetorFragment).viewLifecycleOwner.lifecycleScope.launch {
                            second.weldetorRedirect(link)
                        }
                    }
                }
            }
            18 -> YLWeldetorFragment.Companion.run {
                // Opens the barcode reader with request code 2, so its result returns to the
                // weldetor fragment.
                Intent(first as Context, YLBarcodeReaderActivity::class.java).let { intent ->
                    (second as YLWeldetorFragment).startActivityForResult(intent, 2)
                }
            }
            19 -> with(first as YLWeldetorJSON.Entry) {
                v.run {
                    // 一時的にタップを無効化
                    isEnabled = false
                    // Handler() binds to the looper of the thread running onClick and re-enables
                    // the view after 500 ms, so repeated taps within that window are ignored.
                    Handler().postDelayed({ isEnabled = true }, 500)
                }

                val prizeAnalytics = analytics
                val adapter = second as WeldetorGridAdapter
                // The prize display event is sent only when the entry has analytics data and the
                // fragment still has an activity; the redirect below runs regardless.
                if (prizeAnalytics != null) {
                    adapter.fragment.activity?.run {
                        AnalyticsManager.sendEventWeldeTorPrizeDisplay(this, prizeAnalytics)
                    }
                }
                YLRedirectConfig.from(adapter.fragment).entry(first).redirect(adapter.fragment.requireActivity())
            }
            // Passes the tapped video content to the list item's click callback.
            20 -> (first as VideoListItem).onItemClick.invoke(second as YLVideoContent)
            else->{
                (first as CatalogDetailJSON.Entry?)?.let {
                    (second as YLProductDetailVerticalFragment).productDetailItemDelegate?.productDetailItemDidClick(it)
                }
            }
        }
    }
}
