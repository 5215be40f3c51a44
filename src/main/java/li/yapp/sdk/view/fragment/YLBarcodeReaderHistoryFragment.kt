/*
 * Shows the barcode history as rows of tappable text, plus a button that opens the reader. The
 * view model is built from the use case in the application's component. Its historyUrls flow is
 * collected while the view is started, and each emission rebuilds the rows. The reader is started
 * for a result, and an OK result reloads the history, as does each creation of the view. Tapping a
 * row hands its text to the application's router.
 */
package li.yapp.sdk.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.di.factory.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel

/**
 * The barcode reader's history: the codes read so far, newest first (a tap opens one), and the
 * button that opens the reader; a code read is added on return.
 */
class YLBarcodeReaderHistoryFragment : Fragment() {

    companion object {
        /** The argument that holds the completion the opener passes along. */
        const val ARGUMENT_COMPLETION = "completion"

        fun newInstance(completion: String) = YLBarcodeReaderHistoryFragment().apply {
            arguments = Bundle().apply { putString(ARGUMENT_COMPLETION, completion) }
        }
    }

    /**
     * viewModels keeps one instance for the fragment, so this initializer runs only when none
     * exists yet. The cast requires the application to implement GeneratedComponentManager, and it
     * throws otherwise.
     */
    private val viewModel: YLBarcodeReaderHistoryViewModel by viewModels {
        viewModelFactory {
            initializer {
                @Suppress("UNCHECKED_CAST")
                val component = (requireActivity().application as GeneratedComponentManager<Any>)
                    .generatedComponent() as AppComponent
                YLBarcodeReaderHistoryViewModel(component.barcodeReaderHistoryUseCaseProvider.get() as YLBarcodeReaderHistoryUseCase)
            }
        }
    }

    /**
     * The launcher is registered at construction, as the result API requires. Any result other
     * than RESULT_OK, such as a cancel, leaves the list as it is.
     */
    private val reader = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) viewModel.reload()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_barcode_reader_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<View>(R.id.barcode_reader_scan_button).setOnClickListener {
            reader.launch(Intent(requireContext(), YLBarcodeReaderActivity::class.java))
        }
        val list = view.requireViewById<LinearLayout>(R.id.barcode_reader_history_list)
        val empty = view.requireViewById<View>(R.id.barcode_reader_history_empty)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so no
            // rows are built while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.historyUrls.collect { urls ->
                    empty.visibility = if (urls.isEmpty()) View.VISIBLE else View.GONE
                    // Each emission is the whole list, so the old rows are removed first to keep
                    // rows from doubling.
                    list.removeAllViews()
                    urls.forEach { url ->
                        list.addView(TextView(requireContext()).apply {
                            text = url
                            // These values are pixels, not dp: 24 px above and below each row.
                            setPadding(0, 24, 0, 24)
                            setOnClickListener { openLink(url) }
                        })
                    }
                }
            }
        }
        // Asks for the history on every view creation, and the collector above shows the result.
        viewModel.reload()
    }

    private fun openLink(url: String) {
        // A tap after the fragment has left its activity does nothing.
        val activity = activity ?: return
        (activity.application as BaseApplication).router.startActivity(activity, url)
    }
}
