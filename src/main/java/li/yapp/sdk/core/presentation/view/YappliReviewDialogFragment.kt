/*
 * Shows the rating view, reports star changes and button presses to listener objects built with
 * this fragment, and reflects the view model's flows back onto the views. The view model comes
 * from a hand-built factory that takes the app component from the Hilt application and the trigger
 * type from the arguments. A Cancel or Close state dismisses the dialog, and Sent swaps the rating
 * view for the thanks view.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.factory.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.presentation.ReviewDialogManager
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel_Factory

/**
 * The app's own review dialog ([ReviewDialogManager] shows it when a review trigger waits): the
 * user picks stars and sends them, or cancels; after sending, a thanks view with a close button.
 */
class YappliReviewDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "YappliReviewDialogFragment"
    }

    /** The trigger the dialog was shown for; its answer is labelled with it. */
    private val triggerType: ReviewTrigger.Type by lazy {
        // getSerializable(String) is deprecated on newer platforms. A missing argument or one of
        // the wrong type falls back to NOTHING instead of throwing.
        @Suppress("DEPRECATION")
        requireArguments().getSerializable(ReviewDialogManager.ARGUMENT_USED_TRIGGER_TYPE_NAME) as? ReviewTrigger.Type
            ?: ReviewTrigger.Type.NOTHING
    }

    /**
     * The initializer runs only when the view model is first created. It is first read in
     * onViewCreated, so triggerType and the arguments are read at that point.
     */
    val viewModel: YappliReviewDialogViewModel by viewModels {
        viewModelFactory {
            initializer {
                // This cast requires the application to be a Hilt application whose generated
                // component is AppComponent; otherwise it throws ClassCastException when the view
                // model is created.
                @Suppress("UNCHECKED_CAST")
                val component = (requireActivity().application as GeneratedComponentManager<Any>)
                    .generatedComponent() as AppComponent
                // The use case is supplied through a lambda that the generated factory calls, and
                // get() builds the view model for this dialog's trigger type.
                YappliReviewDialogViewModel_Factory { AppComponent.createReviewUseCase(component) }.get(triggerType)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_yappli_review_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and touches outside the dialog do not dismiss it, so it closes only when the view
        // model reaches Cancel or Close.
        isCancelable = false
        val rating = view.requireViewById<View>(R.id.rating)
        val thanks = view.requireViewById<View>(R.id.thanks)
        val ratingBar = view.requireViewById<RatingBar>(R.id.rating_bar)
        val cancelButton = view.requireViewById<Button>(R.id.review_cancel_button)
        val sendButton = view.requireViewById<Button>(R.id.review_send_button)
        val progress = view.requireViewById<View>(R.id.progress)

        ratingBar.onRatingBarChangeListener = ReviewRatingChangeListener(this)
        // The number tells the shared listener class which button was pressed: 0 for cancel, 1 for
        // send and 2 for close.
        cancelButton.setOnClickListener(ReviewButtonClickListener(this, 0))
        sendButton.setOnClickListener(ReviewButtonClickListener(this, 1))
        view.requireViewById<Button>(R.id.review_close_button).setOnClickListener(ReviewButtonClickListener(this, 2))

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The bar shows whatever star count the view model holds. A programmatic setRating
                // also calls the change listener, with fromUser set to false.
                launch { viewModel.starCount.collect { ratingBar.rating = it.toFloat() } }
                launch {
                    // While sending, cancel is disabled and the progress view shows; the send
                    // button's state comes only from isSendEnabled.
                    viewModel.isSending.collect { sending ->
                        cancelButton.isEnabled = !sending
                        progress.visibility = if (sending) View.VISIBLE else View.GONE
                    }
                }
                launch { viewModel.isSendEnabled.collect { sendButton.isEnabled = it } }
                launch {
                    viewModel.state.collect { state ->
                        when (state) {
                            YappliReviewDialogViewModel.State.Cancel,
                            YappliReviewDialogViewModel.State.Close -> dismissAllowingStateLoss()
                            YappliReviewDialogViewModel.State.Sent -> {
                                // Any state not named below leaves the views unchanged.
                                rating.visibility = View.GONE
                                thanks.visibility = View.VISIBLE
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }
}
