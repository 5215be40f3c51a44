/*
 * Shows a check-in result dialog with a title, a message, an animated completion image and a
 * button. The button optionally routes to an action and then dismisses the dialog. Callers go
 * through show(), which removes any fragment already under the fixed tag and then shows a new one
 * carrying the three strings as arguments. onCreateDialog builds the views and keeps the
 * AnimationDrawable, and onResume starts it, so the animation only runs once the dialog has been
 * built and resumed.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.app.Dialog
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.Router

@Instrumented
@AndroidEntryPoint
class YLCheckinDialog : DialogFragment() {
    /**
     * Injected by Hilt and used only by the action button's click handler.
     */
    @Inject lateinit var router: Router
    /**
     * Assigned in onCreateDialog and started in onResume; it stays null when dialog creation falls
     * back to super.
     */
    private var checkinAnimation: AnimationDrawable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // ダイアログの外側のクリックを無効にする
        LogInstrumentation.d(TAG, "[onCreateDialog] savedInstanceState=$savedInstanceState")
        // Without an activity or a window, the default dialog from super is returned, with no
        // layout, no texts and no animation.
        activity?.let {
            val dialog = Dialog(it, R.style.YLDialogTheme)
            dialog.window?.let { window ->
                dialog.setCanceledOnTouchOutside(false)
                // Window features must be requested before setContentView, or Android throws.
                window.requestFeature(Window.FEATURE_NO_TITLE)

                // ダイアログのサイズを指定する
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

                // レイアウト設定
                dialog.setContentView(R.layout.dialog_checkin)
                LogInstrumentation.d(TAG, "[setupView] dialog=$dialog")

                // Missing arguments or keys become empty strings, so the views show blank text.
                val title = arguments?.getString(ARGS_TITLE, "") ?: ""
                val message = arguments?.getString(ARGS_MESSAGE, "") ?: ""
                val action = arguments?.getString(ARGS_ACTION, "") ?: ""

                // The !! assertions mean the layout must contain all four ids, or creation
                // crashes.
                val titleView = dialog.findViewById<TextView>(R.id.content_text)!!
                val messageView = dialog.findViewById<TextView>(R.id.sub_content_text)!!
                val actionView = dialog.findViewById<Button>(R.id.get_stamp_button)!!
                val checkinCompletion = dialog.findViewById<ImageView>(R.id.checkin_completion)!!

                titleView.text = title
                messageView.text = message
                actionView.setOnClickListener {
                    // A blank action, including the empty default, skips routing, but the button
                    // still dismisses the dialog.
                    if (action.isNotBlank())
                        router.startActivity(it.context, action)
                    dismiss()
                }

                checkinCompletion.setBackgroundResource(R.drawable.checkin_completion_animation)
                // The cast requires the drawable resource to inflate to an AnimationDrawable; any
                // other drawable throws ClassCastException.
                checkinAnimation = checkinCompletion.background as AnimationDrawable

                return dialog
            }
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The animation is started here, after creation, and not while the dialog is being built;
        // a null reference from the fallback path is skipped.
        checkinAnimation?.start()
    }

    companion object {
        private val TAG = YLCheckinDialog::class.java.simpleName ?: ""

        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_MESSAGE = "ARGS_MESSAGE"
        private const val ARGS_ACTION = "ARGS_ACTION"

        fun show(fragmentManager: FragmentManager, title: String, message: String, action: String) {
            // The removal commit is queued ahead of the show transaction, so the old dialog goes
            // before the new one is added under the same tag.
            fragmentManager.findFragmentByTag("CHECKIN_DIALOG_CHECKIN_DIALOG_TAG")?.let {
                fragmentManager.beginTransaction().remove(it).commit()
            }
            val fragment = YLCheckinDialog().apply {
                arguments = bundleOf(ARGS_TITLE to title, ARGS_MESSAGE to message, ARGS_ACTION to action)
            }

            fragment.show(fragmentManager, "CHECKIN_DIALOG_CHECKIN_DIALOG_TAG")
        }
    }
}
