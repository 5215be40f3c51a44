/*
 * Shows a title and description in a scrollable page and closes it in one of three ways: pulling
 * the content past a pixel threshold, releasing the back key, or tapping the close button. All
 * three go through closeDescription, which sets the closed flag, notifies the caller's Callback
 * and then calls O on the fragment manager. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package li.yapp.sdk.features.ecconnect.presentation.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.databinding.FragmentEcConnectDescriptionBinding
import overscroll.OverScrollUpdateListener
import overscroll.ScrollViewOverScrollAdapter
import overscroll.VerticalOverScrollDecorator

internal class YLEcConnectDescriptionFragment : YLBaseFragment() {
    companion object {
        /**
         * The fields are set directly on the instance rather than through arguments, so the
         * fragment must be built here; onViewCreated reads title and description and would throw
         * if they were never set.
         */
        fun newInstance(
            title: String,
            description: String,
            callback: Callback,
        ): YLEcConnectDescriptionFragment =
            YLEcConnectDescriptionFragment().apply {
                this.title = title
                this.description = description
                this.callback = callback
            }
    }

    interface Callback {
        fun closeDescription()
    }

    private lateinit var title: String
    private lateinit var description: String
    private lateinit var callback: Callback
    private var binding: FragmentEcConnectDescriptionBinding? = null
    /**
     * Only the overscroll listener checks this flag, so repeated updates during one pull close the
     * page once.
     */
    private var closed: Boolean = false
    /**
     * This is lazy because resources need an attached fragment, and it is first read during an
     * overscroll.
     */
    private val popBackThreshold by lazy {
        resources.getDimensionPixelSize(R.dimen.ec_connect_detail_pop_back_threshold)
    }

    // Closes the description once the content is pulled past the threshold
    private val backPressedCallback = OverScrollUpdateListener { _, _, offset ->
        if (!closed && offset > popBackThreshold) {
            closeDescription()
        }
    }

    fun closeDescription() {
        closed = true
        callback.closeDescription()
        fragmentManager?.O()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentEcConnectDescriptionBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            val decorator = object : ScrollViewOverScrollAdapter(scrollView) {}
            VerticalOverScrollDecorator(decorator, 1.0f)
                .setOverScrollUpdateListener(backPressedCallback)

            root.run {
                // The root must hold focus, even in touch mode, for its key listener to receive
                // the back key.
                isFocusableInTouchMode = true
                requestFocus()
                setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        closeDescription()
                        true
                    } else {
                        false
                    }
                }
            }

            descriptionTitle.text = title
            descriptionBody.text = description
            closeButton.setOnClickListener { closeDescription() }
        }
    }
}
