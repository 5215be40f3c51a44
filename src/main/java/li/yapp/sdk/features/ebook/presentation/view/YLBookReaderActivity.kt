/*
 * Opens a book in the Compose reader screen. The intent's "entry" JSON is parsed into a
 * YLBookData: an absolute manifest URL, and PDF or IMAGE depending on the link's MIME type. A
 * BookReaderViewModel is created for that data through its factory. The screen renders
 * BookReaderScreen bound to that ViewModel. Loading is started only while the ViewModel is still
 * in its initial state.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.features.ebook.domain.entity.BookContentType
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderScreen
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel
import li.yapp.sdk.model.gson.YLCommonEntry

/**
 * 本のリーダー (画像のページの本と PDF の本)
 *
 * 開く本は intent の "entry" (本の詳細のエントリー) の読むリンク: manifest の URL と、その形式 (PDF か画像か)。
 */
@AndroidEntryPoint
class YLBookReaderActivity : Hilt_YLBookReaderActivity() {

    /** 読むリンクは "via" (買うリンク) 以外の最後のリンク。本の詳細の「読む」ボタンと同じ選び方 */
    private val bookData: YLBookData by lazy {
        // Gson can return null here, so every later step uses safe calls; with no usable link the
        // href falls back to an empty string and the type to IMAGE.
        val entry = YLGsonUtil.gson().fromJson(intent.getStringExtra(ARGS_ENTRY).orEmpty(), YLCommonEntry::class.java)
        // The last link whose rel is not "via" wins: links [read.pdf, buy] give read.pdf, and
        // links [a, b] give b.
        val link = entry?.link?.lastOrNull { it.rel != "via" }
        YLBookData(
            url = YLStringUtil.fixInnterPathToGlobalPath(this, link?.href.orEmpty()),
            contentType = if (link?.type == MIME_TYPE_PDF) BookContentType.PDF else BookContentType.IMAGE,
        )
    }

    /**
     * The creation callback passes bookData to the factory, so the lazy bookData is first read
     * when the ViewModel is first created inside onCreate, after the intent is available.
     */
    val viewModel: BookReaderViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<BookReaderViewModel.Factory> { it.create(bookData) }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            YappliTheme {
                BookReaderScreen(
                    readerViewModel = viewModel,
                    finish = { finish() },
                    onPopup = {},
                    onPopupClicked = {},
                )
            }
        }
        // 作り直した画面は、読み込み済みの本をそのまま出す
        if (viewModel.state.value is BookReaderViewModel.State.Prepared) {
            // Only a ViewModel still in Prepared is asked to load; a retained ViewModel that is
            // already Loading, Loaded or Error is left as it is.
            viewModel.loadData()
        }
    }

    companion object {
        const val ARGS_ENTRY = "entry"
        private const val MIME_TYPE_PDF = "application/pdf"
    }
}
