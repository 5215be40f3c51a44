/*
 * A full-screen dialog fragment that lays out a feed's entries as cells in a flex-layout
 * RecyclerView and closes on its close button, on cancel or on bus events. newInstance stores the
 * feed as JSON under "feed", and onCreateDialog parses it back, builds the dialog and its list,
 * and submits the cells that the view model makes from the entries. The cancelled flag is set by
 * whichever close path runs last and is sent in a YLCloseTelreTorDialogEvent from onPause. As the
 * view model callback, redirect sends a click event and, for a non-empty href, tracks stamp
 * analytics and opens the link through YLRedirectConfig.
 */
package li.yapp.sdk.view.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import androidx.appcompat.widget.TintContextWrapper
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager

import li.yapp.sdk.R
import li.yapp.sdk.analytics.YLAnalytics
import li.yapp.sdk.analytics.constants.YLAnalyticsCategory
import li.yapp.sdk.event.YLCloseTelreTorDialogEvent
import li.yapp.sdk.event.YLTelreTorClickEvent
import li.yapp.sdk.event.YLRouterActionUseEvent
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.database.OrmaDatabase
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON
import li.yapp.sdk.repository.fragment.YLSearchBarHistoryLocalDataSource
import li.yapp.sdk.repository.fragment.YLSearchBarHistoryRepository
import li.yapp.sdk.usecase.dialog.YLTelreTorUseCase
import li.yapp.sdk.util.YLBioUtil
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.view.YLAutoCompleteTextView
import li.yapp.sdk.view.activity.YLMainActivity
import li.yapp.sdk.view.adapter.bio.YLBioAdapter
import li.yapp.sdk.viewmodel.dialog.YLTelreTorViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class YLTelreTorDialog : DialogFragment(), YLTelreTorViewModel.Callback {

    /**
     * Set to true by the close button and by onCancel, or taken from the incoming event's
     * isCancelled; onPause sends whichever value was written last.
     */
    private var cancelled = false
    /**
     * Stays null until onCreateDialog parses the "feed" argument; a missing argument gives null
     * through Gson, and the feed-dependent steps are then skipped.
     */
    private var feed: YLBioJSON.Feed? = null

    /**
     * Created once and kept, so a later onCreateDialog reuses the same adapter.
     */
    private var adapter: YLBioAdapter? = null

    /**
     * Lazy evaluates once, so if the first access happens with no activity attached, the null
     * result is kept for the fragment's lifetime.
     */
    private val viewModel: YLTelreTorViewModel? by lazy {
        activity?.application?.let {
            val useCase  = YLTelreTorUseCase(
                    repository = YLSearchBarHistoryRepository(
                        YLSearchBarHistoryLocalDataSource(
                            orma = OrmaDatabase.builder(it).build()
                        )
                    )
                )

            // The factory gets the use case and this dialog as the view model's Callback.
            androidx.fragment.R.id.h(this, YLTelreTorViewModel.Factory(useCase, this))
                .a(YLTelreTorViewModel::class.java)
        }
    }

    /**
     * AppCompat views may hold a TintContextWrapper, so it is unwrapped to reach the Activity; the
     * second hide with the application window token runs only when the first hide returns true.
     */
    override fun hideSoftwareKeyboard(searchView: View) {
        var context = searchView.context
        if (context is TintContextWrapper) {
            context = context.baseContext
        }
        if (context is Activity) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.hideSoftInputFromWindow(searchView.windowToken, 0)) {
                imm.hideSoftInputFromWindow(searchView.applicationWindowToken, 0)
            }
        }
    }

    /**
     * Sends Done to a focused autocomplete field so it handles its editor action, then hides the
     * keyboard for whatever view has focus; with no activity or no focus it does nothing more.
     */
    override fun historyItemClick() {
        val activity = activity ?: return
        val target = activity.currentFocus
        if (target is YLAutoCompleteTextView) {
            target.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }

        if (target != null) {
            hideSoftwareKeyboard(target)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // MATCH PARENT
        dialog?.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning the attributes back to the window is what applies the new width and
            // height.
            dialog?.window?.attributes = this
        }

        // An analytics event built here from the title stays on the feed, so redirect later finds
        // it already set.
        activity?.let { activity ->
            feed?.apply {
                if(analytics == null) {
                    analytics = YLAnalyticsEvent().apply {
                        this.screenName = title
                    }
                }
                YLAnalytics.sendScreenTrackingForPopupBio(
                    activity,
                    analytics.screenName,
                    id
                )
            }
        }
    }

    /**
     * Without an activity it falls back to the default DialogFragment dialog and skips all the
     * setup below.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val activity = this.activity
        if (activity != null) {
            val dialog = Dialog(activity).apply {
                setCanceledOnTouchOutside(true)
                // The second call overrides the first, so touching outside never cancels; closing
                // goes through the close button, the back key or events.
                setCanceledOnTouchOutside(false)
                window?.apply {
                    // requestFeature has to run before setContentView, which is why the window
                    // setup comes first.
                    requestFeature(Window.FEATURE_NO_TITLE)
                    setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                }
            }

            feed = YLGsonUtil.gson().fromJson(arguments?.getString("feed"), YLBioJSON.Feed::class.java)

            dialog.setContentView(R.layout.dialog_telretor)

            if (adapter == null) {
                adapter = YLBioAdapter(dialog.context)
            }

            val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerView)
            // Uses the first entry's category background color; a null feed, an empty entry list
            // or a missing appearance all give white.
            val bgColor = (feed?.entry?.takeIf { it.isNotEmpty() }?.get(0))?.getCategoryAppearance(recyclerView.context)?.background_color ?: Color.WHITE
            recyclerView.setBackgroundColor(bgColor)
            recyclerView.isVerticalScrollBarEnabled = false
            recyclerView.isHorizontalScrollBarEnabled = false
            recyclerView.setRecycledViewPool(YLBioUtil.getSharedRecyclerViewPool(recyclerView.context))

            val layout = FlexboxLayoutManager(activity).apply {
                u(0)
                v(1)
                w(0)
                u = true
            }

            recyclerView.layoutManager = layout
            recyclerView.adapter = adapter
            // Runs once after the first layout: it removes itself first and returns true so the
            // draw continues. It pads the parent so the list sits vertically centred, e.g. parent
            // height 1000, topMargin 40, last child bottom 600 gives (1000 - 80 - 600) / 2 = 160
            // above and below.
            recyclerView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener{
                override fun onPreDraw(): Boolean {
                    recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                    var lastChildView: View? = null
                    val childCount = recyclerView.childCount
                    if (childCount > 0) {
                        lastChildView = recyclerView.getChildAt(childCount - 1)
                    }
                    (recyclerView.parent as? ViewGroup)?.let {
                        val rvParams = recyclerView.layoutParams as FrameLayout.LayoutParams
                        val topMargin = rvParams.topMargin
                        // Content taller than the space makes the value negative, so it is clamped
                        // to 0; with no children the bottom counts as 0.
                        val vPadding = Math.max((it.height - topMargin*2 - (lastChildView?.bottom ?: 0)) / 2, 0)
                        it.setPadding(0, vPadding, 0, vPadding)
                    }
                    return true
                }
            })

            // Cells are submitted only when the feed has an entry list and the view model exists.
            feed?.entry?.let { entries ->
                viewModel?.let { vm ->
                    adapter?.submitList(vm.makeCells(activity, entries))
                }
            }

            // 「✕」で閉じる
            dialog.findViewById<View>(R.id.closeButton).setOnClickListener {
                // cancelled is set before dismiss so that the onPause event reports this as a
                // cancel.
                getDialog()?.let {
                    cancelled = true
                    it.dismiss()
                }
            }

            return dialog
        } else {
            return super.onCreateDialog(savedInstanceState)
        }
    }

    /**
     * Takes the cancelled state from the click event, then dismisses.
     */
    @Subscribe
    fun onEvent(event: YLTelreTorClickEvent) {
        cancelled = event.isCancelled
        dismiss()
    }

    /**
     * Covers cancels such as the back key, which do not pass through the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        cancelled = true
        super.onCancel(dialog)
    }

    /**
     * Runs on every pause, not only after dismissal, and sends the current cancelled value.
     */
    override fun onPause() {
        super.onPause()
        EventBus.b().l(this)
        EventBus.b().f(YLCloseTelreTorDialogEvent(cancelled))
    }

    override fun onResume() {
        super.onResume()
        // Pairs with the l(this) call in onPause on the same bus instance.
        EventBus.b().j(this)
    }

    override fun redirect(link: YLLink) {
        val href = link._href
        // An empty href sends a click event with true; a non-empty one sends false before anything
        // else.
        if (href.length > 0) {
            EventBus.b().f(YLTelreTorClickEvent(false))
            // The click event has already been sent, so without a YLMainActivity only the redirect
            // and tracking are skipped.
            val mainActivity = activity as? YLMainActivity ?: return
            feed?.apply {
                // Without analytics in the feed, a fresh event is built with the feed title as the
                // screen name before the category check below.
                if (analytics == null) {
                    analytics = YLAnalyticsEvent().also {
                        it.screenName = title
                    }
                }
                // The prize-detail event is sent only when the analytics category contains the
                // STAMP value.
                analytics.takeIf { it.category.contains(YLAnalyticsCategory.STAMP.value) }?.let {
                    YLAnalytics.sendEventWeldeTorPrizeDetail(mainActivity, it)
                }
            }
            YLRedirectConfig.from(mainActivity).fakeEntry(link).redirect()
        } else {
            EventBus.b().f(YLTelreTorClickEvent(true))
        }
    }

    @Subscribe
    fun onEvent(event: YLRouterActionUseEvent) {
        // Handled like the click event: the event's isCancelled becomes the flag, then the dialog
        // is dismissed.
        cancelled = event.isCancelled
        dismiss()
    }

    companion object {

        private val logTag = YLTelreTorDialog::class.java.simpleName

        fun newInstance(feed: YLBioJSON.Feed): YLTelreTorDialog {
            return YLTelreTorDialog().apply {
                arguments = Bundle().apply {
                    // The "feed" key must match the key that onCreateDialog reads, or the dialog
                    // opens with a null feed.
                    putString("feed", YLGsonUtil.gson().toJson(feed))
                }
            }
        }
    }
}
