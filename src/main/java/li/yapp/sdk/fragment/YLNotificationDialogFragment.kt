/*
 * Shows a notification entry in a borderless dialog and handles the user's choice. newInstance
 * serialises the entry to JSON in the arguments, and the view model factory parses it back the
 * first time viewModel is used, in onCreateView. The layout is bound to that view model, whose
 * state LiveData drives the outcome: Redirect follows the entry's link and dismisses, and Cancel
 * cancels the dialog. Any cancel, whether from that state or a touch outside, reaches onCancel,
 * which reports a push close for entries in the push category.
 */
package li.yapp.sdk.fragment

import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.analytics.YLAnalytics
import li.yapp.sdk.databinding.DialogNotificationBinding
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.fragmented.YLNotifyNotificationJSON
import li.yapp.sdk.rx.request.RequestCacheObservable
import li.yapp.sdk.support.YLGlideSupport
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.viewmodel.dialog.YLNotificationDialogViewModel
import okhttp3.OkHttpClient

@AndroidEntryPoint
class YLNotificationDialogFragment :
    Hilt_YLNotificationDialogFragment() {
    companion object {
        fun newInstance(entry: YLNotifyNotificationJSON.Entry) : YLNotificationDialogFragment {
            val bundle = Bundle().apply {
                // The entry is stored as a JSON string so it can live in the argument Bundle and
                // be read again when the fragment is recreated.
                putString("entry", YLGsonUtil.gson().toJson(entry))
            }

            return YLNotificationDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    @JvmField
    @Inject
    var client: OkHttpClient? = null

    @JvmField
    @Inject
    var requestCacheObservable: RequestCacheObservable? = null

    private lateinit var binding: DialogNotificationBinding

    private val viewModel: YLNotificationDialogViewModel by viewModels {
        // Missing arguments give a null entry, which onCreateView treats as having no image.
        val entry = arguments?.run {
            YLGsonUtil.gson().fromJson(getString("entry"), YLNotifyNotificationJSON.Entry::class.java)
        }
        YLNotificationDialogViewModel.Factory(entry)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_notification, null, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        val entry = viewModel.entry.value
        val content = entry?.content
        if (entry != null && content != null) {
            val src = content._src
            if (!src.isNullOrEmpty()) {
                val size = entry.getContentImageSize(context)
                if (size != null) {
                    // An empty ALPHA_8 bitmap of the target size reserves the image's space before
                    // Glide delivers the real picture.
                    val placeholder =
                        Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ALPHA_8)
                    binding.imageView.setImageBitmap(placeholder)
                }

                YLGlideSupport.with(requireContext())
                    .fitCenter(src, binding.imageView, size, true)
            }
        } else {
            // The view is hidden only when there is no entry or no content; content with an empty
            // source keeps the view shown without loading anything.
            binding.imageView.visibility = View.GONE
        }

        viewModel.state.observe(viewLifecycleOwner, Observer {
            when (it) {
                YLNotificationDialogViewModel.State.Redirect -> {
                    val entry = viewModel.entry.value
                    if (entry != null) {
                        val link = entry.getUrlYLLink()
                        // Analytics and the redirect happen only for a non-empty href, but the
                        // dialog is dismissed for any non-null entry.
                        if (link != null && link._href.isNotEmpty()) {
                            activity?.let {
                                YLAnalytics.sendEventPushDetail(it, entry.summary, entry.updated)
                            }

                            YLRedirectConfig.from(context, requestCacheObservable)
                                .fakeEntry(link)
                                .redirect()
                        }
                        dismiss()
                    }
                }
                YLNotificationDialogViewModel.State.Cancel -> {
                    // Cancelling rather than dismissing routes through onCancel, so the push close
                    // event can be sent.
                    dialog?.cancel()
                }
                else -> {}
            }
        })
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        if (activity != null) {
            val dialog = Dialog(activity)
            dialog.setCanceledOnTouchOutside(true)
            val window = dialog.window
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE)
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                )
                // A transparent window background lets only the inflated layout's own drawing
                // show.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            val notificationManager =
                context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // Also removes the system notification posted with id 0 when the dialog is created.
            notificationManager?.cancel(0)
            return dialog
        } else {
            // Without an activity, the superclass's default dialog is used, without these window
            // settings or the notification cancel.
            return super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        val entry = viewModel.entry.value
        // Only entries with a category whose term is push count as push notifications for the
        // close event.
        if (entry != null && entry.category?.any { it._term == "push" } == true) {
            activity?.let {
                YLAnalytics.sendEventPushClose(it, entry.summary, entry.updated)
            }
        }
    }
}
