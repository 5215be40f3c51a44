/*
 * Wires the search screen's views to YLPrSearchViewModel. Typing updates the view model's search
 * text, while the search key and focus changes go to it as events. The view model answers through
 * its Callback to hide the keyboard or to finish with a link. Rows come from a ListAdapter of
 * YLPrSearchCell; tapping a row calls the cell's onClick, which reaches the cell's callback. The
 * callback is set in onCreate and cleared in onDestroy, because the view model outlives the
 * activity across configuration changes.
 */
package li.yapp.sdk.features.news.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.loadImage
import li.yapp.sdk.features.news.domain.entity.YLPrSearchCell
import li.yapp.sdk.features.news.presentation.YLPrSearchActivityResultCallback
import li.yapp.sdk.features.news.presentation.viewmodel.YLPrSearchViewModel
import li.yapp.sdk.model.gson.YLLink
import news.prSearchStartedCollectAction

/**
 * The news search screen: the words typed are searched in the news of [EXTRA_URL]; it lists the
 * results, or the searches made before while nothing was searched yet. A picked result ends the
 * screen with the result's link.
 */
@AndroidEntryPoint
class YLPrSearchActivity : Hilt_YLPrSearchActivity(), YLPrSearchViewModel.Callback {

    val viewModel: YLPrSearchViewModel by viewModels()

    val adapter = Adapter()

    lateinit var searchBarText: EditText
    lateinit var resultList: RecyclerView
    lateinit var progress: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pr_search)
        searchBarText = findViewById<View>(R.id.search_bar_text) as EditText
        resultList = findViewById<View>(R.id.result_list) as RecyclerView
        progress = findViewById<View>(R.id.progress) as View
        (findViewById<View>(R.id.cancel_button) as TextView).setOnClickListener { finish() }

        // Must be set before any reload: reloadHistory and reloadData both return without a url,
        // so a missing extra loads nothing.
        viewModel.url = intent.getStringExtra(EXTRA_URL)
        // Set before any reload, so the keyboard hiding and redirect calls of the first load reach
        // this activity.
        viewModel.callback = this
        resultList.layoutManager = LinearLayoutManager(this)
        resultList.adapter = adapter
        searchBarText.doAfterTextChanged { viewModel.setSearchText(it?.toString().orEmpty()) }
        // Returns true, consuming the action, only for the search action; other actions keep their
        // default handling.
        searchBarText.setOnEditorActionListener { _, actionId, event -> viewModel.onSearchAction(actionId, event) }
        // Gaining focus reloads the history; losing focus changes nothing.
        searchBarText.setOnFocusChangeListener { _, hasFocus -> viewModel.onFocusChanged(hasFocus) }
        // Runs in the activity's lifecycle scope and is cancelled when the activity is destroyed.
        lifecycleScope.launch { prSearchStartedCollectAction() }

        // Opened with words: they are searched at once; else the searches made before show.
        val text = intent.getStringExtra(EXTRA_TEXT).orEmpty()
        // savedInstanceState is null only on first creation, so after recreation the words are not
        // searched again and the history reloads; empty words also show the history.
        if (savedInstanceState == null && text.isNotEmpty()) {
            viewModel.setSearchText(text)
            viewModel.reloadData()
        } else {
            viewModel.reloadHistory()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeps the view model, which survives configuration changes, from calling a destroyed
        // activity.
        viewModel.callback = null
    }

    override fun hideSoftwareKeyboard() {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(searchBarText.windowToken, 0)
    }

    override fun redirect(link: YLLink) {
        // The link travels as JSON under EXTRA_LINK and is opened by
        // YLPrSearchActivityResultCallback in the screen that launched this one.
        setResult(RESULT_OK, YLPrSearchActivityResultCallback.resultIntent(link))
        finish()
    }

    /** A row: the image and title of a result or of a search made before. */
    class PrSearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById<View>(R.id.image) as ImageView
        val title: TextView = view.findViewById<View>(R.id.title) as TextView
        val border: View = view.findViewById<View>(R.id.border) as View
    }

    class Adapter : ListAdapter<YLPrSearchCell, PrSearchViewHolder>(DiffCallback) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrSearchViewHolder =
            PrSearchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_pr_search, parent, false))

        override fun onBindViewHolder(holder: PrSearchViewHolder, position: Int) {
            val cell = getItem(position)
            holder.itemView.setBackgroundColor(cell.designConfig.backgroundColor)
            // The listener uses the cell bound at this position; rebinding a recycled row replaces
            // it.
            holder.itemView.setOnClickListener { cell.onClick() }
            // Rows are recycled, so visibility is set both ways on every bind; a row without an
            // image keeps no gap for it.
            holder.image.visibility = if (cell.imageUrl.isEmpty()) View.GONE else View.VISIBLE
            holder.image.loadImage(cell.imageUrl.ifEmpty { null })
            holder.title.text = cell.title
            holder.title.setTextColor(cell.designConfig.textColor)
            holder.border.setBackgroundColor(cell.designConfig.dividerColor)
        }

        object DiffCallback : DiffUtil.ItemCallback<YLPrSearchCell>() {
            /**
             * A history row and a result row with the same title count as different rows, because
             * the types differ.
             */
            override fun areItemsTheSame(oldItem: YLPrSearchCell, newItem: YLPrSearchCell): Boolean =
                oldItem.type == newItem.type && oldItem.title == newItem.title

            /**
             * Only the image and the link address are compared, so a cell that differs only in
             * colors is not rebound.
             */
            override fun areContentsTheSame(oldItem: YLPrSearchCell, newItem: YLPrSearchCell): Boolean =
                oldItem.imageUrl == newItem.imageUrl && oldItem.link?.href == newItem.link?.href
        }
    }

    companion object {
        /** The search address: its empty query parameters take the words searched. */
        const val EXTRA_URL = "url"

        /** Words to search at once. */
        const val EXTRA_TEXT = "text"

        /**
         * A null text is stored as null and read back as empty in onCreate, so the screen opens on
         * the history.
         */
        fun intent(context: Context, url: String, text: String?): Intent =
            Intent(context, YLPrSearchActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_TEXT, text)
    }
}
