/*
 * Drives the form screen from Form2ViewModel. onCreate reads the entry argument as JSON and asks
 * the view model to load its first link once, and onViewCreated observes the layout, screen,
 * previous-button, error and state LiveData. Each screen change rebuilds the content LinearLayout
 * from scratch in showScreen, and the inputs write each change straight back into the view model.
 * errorViews links each drawn input's key to its message view, so the errors observer can update
 * those views in place. The complete page is a child fragment in its own container, and the exit
 * screen either goes back or redirects through the router.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * The form screen. Its link (the "entry" argument the router gives) is the form it loads; it shows
 * the view model's current screen: an input page (text, date and choice inputs with their
 * validation messages), the list of every input, the confirmation before sending, and the page
 * shown once the values are sent. Leaving goes to the form's exit page, else back.
 */
@AndroidEntryPoint
class Form2Fragment : Hilt_Form2Fragment() {

    companion object {
        private const val TAG = "Form2Fragment"
        private const val ARGUMENT_ENTRY = "entry"
    }

    /**
     * Scoped to this fragment, so it outlives view recreation and keeps the loaded form, the
     * current screen and the typed values; its factory comes from Hilt_Form2Fragment.
     */
    val viewModel: Form2ViewModel by viewModels()

    /** The validation message view of each input key shown now. */
    private val errorViews = mutableMapOf<String, TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument leaves entry null, so no title is set from it and nothing is loaded.
        val entry = arguments?.getString(ARGUMENT_ENTRY)
            ?.let { YLGsonUtil.gson().fromJson(it, YLCommonEntry::class.java) }
        // A title that is already set is kept, and an empty entry title counts as none, which
        // leaves the layout's title to fill it in later.
        if (navigationTitle == null) navigationTitle = entry?.title?.takeIf { it.isNotEmpty() }
        // Only the first link is used as the form's address.
        val url = entry?.link?.firstOrNull()?._href
        // Loads only on a first creation with no layout yet; otherwise the view model already
        // holds the layout, whose components carry the values entered so far, and a new fetch
        // would replace them.
        if (savedInstanceState == null && viewModel.layoutInfo.value == null && !url.isNullOrEmpty()) {
            viewModel.load(url)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_form2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progress = view.requireViewById<ProgressBar>(R.id.form2_progress)
        val message = view.requireViewById<TextView>(R.id.form2_message)
        val prev = view.requireViewById<Button>(R.id.form2_prev)
        // The previous button always calls movePrev; only its visibility follows
        // prevButtonEnabled.
        prev.setOnClickListener { viewModel.movePrev() }

        // Runs on the first layout and again whenever the view is recreated, because LiveData
        // hands its current value to each new observer.
        viewModel.layoutInfo.observe(viewLifecycleOwner) { info ->
            if (navigationTitle == null) navigationTitle = info.title.takeIf { it.isNotEmpty() }
            prev.text = info.appearance.input.prevButton.text
            // The form opens on the list of all inputs or on its first input page.
            if (viewModel.screen.value == null) {
                viewModel.screen.value = if (info.appearance.showList) {
                    Form2ViewModel.Screen.List(info.appearance.list)
                } else {
                    Form2ViewModel.Screen.Input(info.appearance.input, 0, null)
                }
                // The screen was set directly here, so refresh has to recompute the previous
                // button for it; on a recreated view the screen is already set and neither step
                // runs.
                viewModel.refresh()
            }
        }
        // Every new screen, including the one set just above, rebuilds the whole content.
        viewModel.screen.observe(viewLifecycleOwner) { screen -> showScreen(view, screen) }
        viewModel.prevButtonEnabled.observe(viewLifecycleOwner) { enabled ->
            prev.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
        }
        // Only the inputs drawn on the current screen have views; messages for other keys stay in
        // the map until their page is drawn, when addError reads them.
        viewModel.errors.observe(viewLifecycleOwner) { errors ->
            errorViews.forEach { (key, errorView) ->
                val messages = errors[key].orEmpty()
                // Several messages for one key are shown one per line.
                errorView.text = messages.joinToString("\n")
                errorView.visibility = if (messages.isEmpty()) View.GONE else View.VISIBLE
            }
        }
        // Progress shows while the layout loads or the values are being sent; the message shows
        // only after a load or send error.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            progress.visibility = when (state) {
                Form2ViewModel.State.LayoutLoading, Form2ViewModel.State.InputValueSending -> View.VISIBLE
                else -> View.GONE
            }
            val text = when (state) {
                Form2ViewModel.State.LayoutLoadError -> getString(R.string.form2_load_error)
                is Form2ViewModel.State.InputValueSendError -> getString(R.string.form2_send_error)
                else -> ""
            }
            message.text = text
            message.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Loads again only after a failed layout load; in any other state the loaded form and the
     * typed values are kept.
     */
    override fun reloadData() {
        super.reloadData()
        // Reads the link the same way onCreate does.
        val url = arguments?.getString(ARGUMENT_ENTRY)
            ?.let { YLGsonUtil.gson().fromJson(it, YLCommonEntry::class.java) }
            ?.link?.firstOrNull()?._href
        if (viewModel.state.value == Form2ViewModel.State.LayoutLoadError && !url.isNullOrEmpty()) {
            viewModel.load(url)
        }
    }

    private fun showScreen(view: View, screen: Form2ViewModel.Screen) {
        val content = view.requireViewById<LinearLayout>(R.id.form2_content)
        val next = view.requireViewById<Button>(R.id.form2_next)
        content.removeAllViews()
        // The old screen's keys are dropped, so the errors observer only updates views that are
        // still on screen.
        errorViews.clear()
        // Without a layout the content stays empty.
        val info = viewModel.layoutInfo.value ?: return
        // The page after sending is the form's complete screen (Form2CompleteFragment), shown as a
        // child in place of the scrolled content; the other screens remove it.
        val complete = screen is Form2ViewModel.Screen.Complete
        view.requireViewById<View>(R.id.form2_scroll).visibility = if (complete) View.GONE else View.VISIBLE
        view.requireViewById<View>(R.id.form2_child).visibility = if (complete) View.VISIBLE else View.GONE
        val child = childFragmentManager.findFragmentById(R.id.form2_child)
        if (!complete && child != null) {
            childFragmentManager.beginTransaction().remove(child).commit()
        }
        when (screen) {
            is Form2ViewModel.Screen.Input -> {
                // An index outside the pages leaves the content empty, and the next button keeps
                // its previous text and action.
                val page = info.pages.getOrNull(screen.index) ?: return
                addTitle(content, page.title)
                // Rows are flattened: every component of every row is stacked vertically in order.
                page.rows.forEach { row -> row.components.forEach { addComponent(content, it) } }
                next.text = screen.appearance.nextButton.text
                // moveNext validates the page and picks the next screen; when there are errors the
                // screen stays and the errors observer shows the messages.
                next.setOnClickListener { viewModel.moveNext() }
            }
            is Form2ViewModel.Screen.List -> {
                addTitle(content, info.title)
                addInputList(content, info, editable = true)
                next.text = getString(R.string.form2_confirm)
                // confirm validates every input before it moves to the confirm screen.
                next.setOnClickListener { viewModel.confirm() }
            }
            is Form2ViewModel.Screen.Confirm -> {
                addTitle(content, info.title)
                // A tap opens the page that holds the input, with this screen recorded as the one
                // to return to.
                addInputList(content, info, editable = true)
                next.text = screen.appearance.button.text
                // send validates again and ignores taps while a send is already running.
                next.setOnClickListener { viewModel.send() }
            }
            is Form2ViewModel.Screen.Complete -> {
                // The child is replaced only when none is there, so when the Complete screen is
                // delivered again after recreation the restored child is kept.
                if (child !is Form2CompleteFragment) {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.form2_child, Form2CompleteFragment.newInstance(screen.page, screen.appearance))
                        .commit()
                }
                next.text = screen.appearance.closeButton.text
                // close turns into the Exit screen, which is handled below.
                next.setOnClickListener { viewModel.close() }
            }
            is Form2ViewModel.Screen.Exit -> {
                // An empty exit URL means the form has no exit page.
                if (screen.nextScreenUrl.isEmpty()) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                } else {
                    // The redirect runs in the view's lifecycle scope, so it is cancelled if the
                    // view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        YLRouter.redirectToUrl(this@Form2Fragment, screen.nextScreenUrl)
                    }
                }
            }
        }
    }

    private fun addTitle(content: LinearLayout, title: String) {
        // An empty title adds no view.
        if (title.isEmpty()) return
        content.addView(TextView(requireContext()).apply {
            text = title
            // The size is in sp, which is the unit the textSize property uses.
            textSize = 18f
        })
    }

    /** Each input with its value; a tap edits the page that holds it. */
    private fun addInputList(content: LinearLayout, info: FormLayoutInfo, editable: Boolean) {
        // Each top-level input is one row; displayText combines addresses and names from their
        // parts.
        info.inputComponents.forEach { input ->
            content.addView(TextView(requireContext()).apply {
                // A format string puts the input's name and its current value together.
                text = getString(R.string.form2_confirm_item, input.name, displayText(input))
                // The padding is in pixels.
                setPadding(0, 16, 0, 16)
                if (editable) setOnClickListener { viewModel.edit(input) }
            })
        }
    }

    /**
     * Parts are joined with spaces and then trimmed, so an empty part at either end leaves no
     * stray space: parts "Tokyo" and "" give "Tokyo".
     */
    private fun displayText(input: InputComponentInfo): String = when (input) {
        is InputAddressComponentInfo -> input.parts.joinToString(" ") { it.getDisplayText(requireContext()) }.trim()
        is InputNameComponentInfo -> input.parts.joinToString(" ") { it.getDisplayText(requireContext()) }.trim()
        else -> input.getDisplayText(requireContext())
    }

    /**
     * Addresses and names get one label, and then each part goes through this same method as a
     * component of its own.
     */
    private fun addComponent(content: LinearLayout, component: ComponentInfo) {
        when (component) {
            is TextComponentInfo -> content.addView(TextView(requireContext()).apply { text = component.text })
            is InputTextComponentInfo -> addTextInput(content, component)
            is InputDateComponentInfo -> addDateInput(content, component)
            is SelectComponentInfo -> addSelect(content, component)
            is InputAddressComponentInfo -> {
                addLabel(content, component)
                component.parts.forEach { addComponent(content, it) }
            }
            is InputNameComponentInfo -> {
                addLabel(content, component)
                component.parts.forEach { addComponent(content, it) }
            }
            else -> Unit
        }
    }

    private fun addLabel(content: LinearLayout, input: InputComponentInfo) {
        content.addView(TextView(requireContext()).apply {
            // Required inputs use a format string that adds a mark to the name.
            text = if (input.required) getString(R.string.form2_required_mark, input.name) else input.name
        })
    }

    private fun addError(content: LinearLayout, key: String) {
        val errorView = TextView(requireContext()).apply {
            setTextColor(requireContext().getColor(R.color.form2_error))
            // The view starts with any messages already known for the key, because the errors
            // observer runs only when the errors change.
            val messages = viewModel.errors.value?.get(key).orEmpty()
            text = messages.joinToString("\n")
            visibility = if (messages.isEmpty()) View.GONE else View.VISIBLE
        }
        // Registered so that later error changes reach it; a second view for the same key replaces
        // the first.
        errorViews[key] = errorView
        content.addView(errorView)
    }

    private fun addTextInput(content: LinearLayout, input: InputTextComponentInfo) {
        addLabel(content, input)
        content.addView(EditText(requireContext()).apply {
            // The type supplies the keyboard kind, an optional key listener and extra filters.
            inputType = input.type.inputType
            input.type.keyListener?.let { keyListener = it }
            if (input.type.additionalInputFilters.isNotEmpty()) {
                // The extra filters are appended, so the EditText keeps its own filters.
                filters = filters + input.type.additionalInputFilters
            }
            hint = input.placeholder
            // setText runs before the watcher is added, so filling in the stored value does not
            // call updateText.
            setText(input.value)
            isEnabled = !input.readonly
            // Every edit writes into the component object and clears the messages for its key.
            addTextChangedListener(AfterTextChanged { viewModel.updateText(input, it) })
        })
        addError(content, input.key)
    }

    private fun addDateInput(content: LinearLayout, input: InputDateComponentInfo) {
        addLabel(content, input)
        content.addView(EditText(requireContext()).apply {
            hint = input.placeholder
            setText(input.value)
            isEnabled = !input.readonly
            // Same as a text input: the stored value is set before the watcher, and each edit
            // updates the component and clears its messages.
            addTextChangedListener(AfterTextChanged { viewModel.updateDate(input, it) })
        })
        addError(content, input.key)
    }

    /** A single choice is a group of radio buttons, a multiple choice a list of check boxes. */
    private fun addSelect(content: LinearLayout, input: SelectComponentInfo) {
        addLabel(content, input)
        if (input.multipleSelection) {
            input.options.forEach { option ->
                content.addView(CheckBox(requireContext()).apply {
                    text = option.label
                    // The checked state comes from the component. A click toggles the value in the
                    // view model, and the check box toggles itself too, so both stay in step.
                    isChecked = option.value in input.selectedValues
                    isEnabled = !input.readonly
                    setOnClickListener { viewModel.selectOption(input, option) }
                })
            }
        } else {
            val group = RadioGroup(requireContext())
            input.options.forEach { option ->
                group.addView(RadioButton(requireContext()).apply {
                    // Each radio button needs an id of its own for the RadioGroup to keep only one
                    // of them checked.
                    id = View.generateViewId()
                    text = option.label
                    isChecked = option.value in input.selectedValues
                    isEnabled = !input.readonly
                    // For a single choice, selectOption replaces selectedValues with this option
                    // and closes the view model's bottom sheet.
                    setOnClickListener { viewModel.selectOption(input, option) }
                })
            }
            content.addView(group)
        }
        addError(content, input.key)
    }

    /**
     * Passes only the final text, never null, to the callback; the other two callbacks do nothing.
     */
    private class AfterTextChanged(private val onChanged: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            onChanged(s?.toString().orEmpty())
        }
    }
}
