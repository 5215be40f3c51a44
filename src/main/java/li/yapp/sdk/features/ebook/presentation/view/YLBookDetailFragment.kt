/*
 * Shows one book's details in a horizontally paged view. The view model is created from the
 * function id and book id in the tab's link, and reloadData hands the whole fragment to
 * reloadBookDetail. Each page change redraws the title, summary, authors, category rows and the
 * read and buy buttons from bookEntries, which this class only reads. The binding exists only
 * between onCreateView and onDestroyView, so updateBookDetails does nothing outside that span.
 * Screen tracking is sent on every resume once screenName is set.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ebook.flow.reloadBookDetail
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.databinding.FragmentBookDetailBinding
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.presentation.view.customview.YLHorizontalScrollViewDelegate
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel
import android.widget.TableRow
import android.widget.TextView

@AndroidEntryPoint
@Instrumented
class YLBookDetailFragment : BaseYLBookDetailFragment(), YLHorizontalScrollViewDelegate {

    internal var binding: FragmentBookDetailBinding? = null
    /**
     * The factory receives the second-to-last and the last path segments of tabbarLink.href. For
     * example, ".../book/12/345" gives create("12", "345").
     */
    internal val viewModel: BookDetailViewModel by viewModels(
        extrasProducer = { defaultViewModelCreationExtras.withCreationCallback<BookDetailViewModel.Factory> {
            // The link is ".../book/<functionId>/<bookId>".
            Uri.parse(tabbarLink.href).pathSegments.let { path -> it.create(path[path.size - 2], path.last()) }
        } }
    )

    /**
     * While screenName is null, onResume sends no tracking; screenPath is passed on as is and may
     * be null.
     */
    var screenName: String? = null
    var screenPath: String? = null

    /**
     * Indexed by horizontal page number; updateBookDetails reads it but this class never assigns
     * it.
     */
    internal var bookEntries: List<YLBookDetailJSON.Entry>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in the field so onViewCreated and updateBookDetails can reach the
        // views. Until data arrives, the progress area shows LoadingScreen of type
        // ScreenWithNavigationBar.
        val binding = FragmentBookDetailBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.progress.setContent { LoadingScreen(LoadingScreenType.ScreenWithNavigationBar) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes a page change that arrives after the view is gone return
        // early instead of touching a stale view.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        screenName?.let { sendScreenTracking(it, screenPath) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the list-cell styles to the static views. The scroll view then reports page
        // changes to this fragment through onHorizontalScrollPageChanged.
        binding?.let { binding ->
            val activity = requireActivity()
            YLCustomView.customListViewCell(activity, binding.cell)
            YLCustomView.customListViewCellText(activity, binding.title)
            YLCustomView.customListViewCellDetailText(activity, binding.summary)
            YLCustomView.customListViewCellDetailText(activity, binding.author)
            YLCustomView.customListViewCellText(activity, binding.authorTitle)

            binding.scrollView.setDelegate(this)
        }

        // Loading runs on every view creation, because each new view brings a new lifecycle scope.
        reloadData()
    }

    override fun reloadData() {
        // The job runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { reloadBookDetail(this@YLBookDetailFragment) }
    }

    internal fun sendScreenTracking(title: String, path: String?) {
        AnalyticsManager.sendScreenTrackingForBookDetail(requireActivity(), title, path)
    }

    override fun onHorizontalScrollPageChanged(page: Int) {
        // The scroll view's page number is used directly as the index into bookEntries.
        updateBookDetails(page)
    }

    internal fun updateBookDetails(page: Int) {
        // requireActivity throws if the fragment is detached. A null binding ends the method with
        // nothing changed.
        val activity = requireActivity()
        val binding = binding ?: return
        // For a page outside bookEntries (a feed with no entries) or a null bookEntries the entry is
        // null, and every field below is then cleared or hidden.
        val entry = bookEntries?.getOrNull(page)

        // For a null entry, both texts are set to null, which empties them.
        binding.title.text = entry?.title
        binding.summary.text = entry?.summary
        val authors = entry?.authorsWithComma(activity)
        // The author label and its value are hidden together, so an author heading never shows
        // without a name.
        if (authors.isNullOrEmpty()) {
            binding.author.visibility = View.GONE
            binding.authorTitle.visibility = View.GONE
        } else {
            binding.author.text = authors
            binding.author.visibility = View.VISIBLE
            binding.authorTitle.visibility = View.VISIBLE
        }

        // Every row added below carries this tag. The next call can then find and remove exactly
        // those rows and leave untagged rows in place.
        val tagAfterInsert = "AfterInsert"
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // 以前の情報を削除
        while (binding.infoTable.findViewWithTag<View>(tagAfterInsert) != null) {
            // findViewWithTag returns only one match per call, so the loop repeats until no tagged
            // row is left. For example, three old category rows take three passes.
            binding.infoTable.removeView(binding.infoTable.findViewWithTag<View>(tagAfterInsert))
        }

        // 1) カテゴリ情報の追加
        val categories = entry?.category
        if (categories != null) {
            for (category in categories) {
                // Each category gets one row: the label on the left with 15 px of right padding,
                // and the term on the right. Both views share the same wrap-content params.
                val tablerow = TableRow(activity)
                val param = TableRow.LayoutParams()
                param.span = 1

                val label = TextView(activity)
                label.text = category.label
                label.layoutParams = layoutParams
                label.setPadding(0, 0, 15, 0)
                YLCustomView.customListViewCellText(activity, label)
                tablerow.addView(label, param)

                val detail = TextView(activity)
                detail.text = category.term
                detail.layoutParams = layoutParams
                YLCustomView.customListViewCellDetailText(activity, detail)
                tablerow.addView(detail, param)

                // Without this tag, the row would survive the next page change and pile up under
                // the new entry's rows.
                tablerow.tag = tagAfterInsert
                binding.infoTable.addView(tablerow)
            }
        }

        // 2) リンク情報の追加
        val links = entry?.link ?: listOf()

        // 2-1) rel == via だけを除外した配列
        val excludeVialinks = links.filter { it.rel != "via" }
        // 2-2) 2-1 のリンクから末尾を選択
        val readButtonLink = excludeVialinks.lastOrNull()

        // 2-3) rel == via のリンク
        val buyButtonLink = links.find { it.rel == "via" }


        // 3) 読むボタン設定
        readButtonLink?.let { link ->
            // ボタン表示
            binding.buttonRead.visibility = View.VISIBLE
            // ボタンのテキスト変更
            binding.buttonRead.text = link.title
            // 読むボタンのクリックリスナー
            binding.buttonRead.setOnClickListener {
                // The entry index passed to the reader is the page this listener was made for, not
                // whatever page is showing when it is tapped.
                // A link to a web page (the pdf.js viewer's) reads in the web reader, the others
                // (image pages, a PDF file) in the page reader.
                val readerClass = if (link.type == MIME_TYPE_HTML) YLPdfJsReaderActivity::class.java else YLBookReaderActivity::class.java
                // fakeEntry passes the chosen link to the redirect as the entry to open, and
                // readerClass decides which activity opens it.
                YLRedirectConfig.from(this).fakeEntry(link).activityClass(readerClass).redirect(activity)
            }
        } ?: run {
            // This branch runs when there are no links or when every link has rel "via".
            // Otherwise, for links [alternate, via, enclosure], the read link is enclosure, the
            // last non-via link.
            binding.buttonRead.visibility = View.GONE
        }


        // 4) 買うボタン設定
        buyButtonLink?.let { link ->
            // ボタン表示
            binding.buttonBuy.visibility = View.VISIBLE
            // ボタンのテキスト変更
            binding.buttonBuy.text = link.title
            // 買うボタンのクリックリスナー
            binding.buttonBuy.setOnClickListener {
                // Only the first link with rel "via" is used. Its href opens in whatever app
                // handles ACTION_VIEW.
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.href)))
            }
        } ?: run {
            binding.buttonBuy.visibility = View.GONE
        }
    }

    override fun showProgressDialog() {
        // Compose Progress にする
    }

    override fun hideProgressDialog() {
        // Compose Progress にする
    }

    companion object {
        /**
         * A link of this type opens in YLPdfJsReaderActivity; any other type opens in
         * YLBookReaderActivity.
         */
        private const val MIME_TYPE_HTML = "text/html"
    }
}
