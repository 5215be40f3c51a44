/*
 * Shows a PDF file as a vertical column of bitmaps, one per page, scaled to the screen width.
 * onCreateView wraps the inflated layout in PdfViews, and onViewCreated wires the retry and close
 * callbacks before rendering, so the binding must exist before loadPdfFile runs. A rendering
 * failure shows an error view whose retry hides it and renders again from scratch. The path and
 * delete flag come from the arguments bundle built by newInstance.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import java.io.File
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType

/**
 * PDF 表示画面: Web コンテンツ画面がダウンロードした PDF ファイル ([path]) の各ページを縦に並べて
 * 表示する
 */
class YLPDFFragment : Fragment() {

    companion object {
        /** [path] の PDF を表示する画面 (閉じたときにファイルを消すなら [deleteOnDestroy]) */
        fun newInstance(path: String, deleteOnDestroy: Boolean): YLPDFFragment = YLPDFFragment().apply {
            // These keys must match the ones read by the path and deleteWhenDestroy lazies.
            arguments = bundleOf("path" to path, "deleteOnDestroy" to deleteOnDestroy)
        }
    }

    private var _binding: PdfViews? = null
    /**
     * Valid only between onCreateView and onDestroyView; throws outside that window.
     */
    private val binding get() = _binding!!

    /** 表示しているページ数 (読み込めなかったときは 0) */
    var pageCount: Int = 0
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = PdfViews(inflater.inflate(R.layout.fragment_pdf, container, false))
        _binding = views
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        loadPdfFile()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy, not onDestroyView, so the file stays while only the view is
        // recreated.
        if (deleteWhenDestroy && path.isNotEmpty()) {
            File(path).delete()
        }
    }

    /** ファイルの各ページを画面の幅で描いて並べる。開けないファイルはエラー画面 (再読み込みできる) */
    private fun loadPdfFile() {
        // Clearing first lets a retry start from an empty column instead of appending pages again.
        binding.pages.removeAllViews()
        pageCount = 0
        try {
            ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    val width = resources.displayMetrics.widthPixels
                    for (index in 0 until renderer.pageCount) {
                        renderer.openPage(index).use { page ->
                            val height = (width.toLong() * page.height / page.width.coerceAtLeast(1)).toInt().coerceAtLeast(1)
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            // render draws page content over whatever the bitmap already holds, so
                            // the background is filled first.
                            bitmap.eraseColor(Color.WHITE)
                            // Null clip and transform scale the whole page to fill the bitmap.
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            binding.pages.addView(ImageView(requireContext()).apply {
                                adjustViewBounds = true
                                setImageBitmap(bitmap)
                            })
                        }
                    }
                    // Set only after every page renders, so it stays 0 if any page throws.
                    pageCount = renderer.pageCount
                }
            }
        } catch (e: Exception) {
            val errorType = ErrorType.ServerError
            // Any exception ends here; retry falls back to a no-op if onRetry is unset.
            showErrorView(errorType, ErrorActionType.fromErrorType(errorType, retry = binding.onRetry ?: {}, back = this::close))
        }
    }

    /** fragment_pdf の View: ページを並べる場所と閉じるボタン */
    private class PdfViews(val root: View) {
        val pages: LinearLayout = root.requireViewById(R.id.pdf_pages)

        var onRetry: (() -> Unit)? = null

        var onClose: (() -> Unit)? = null
            set(value) {
                field = value
                // The click listener is replaced on each assignment; a null value makes clicks do
                // nothing.
                root.requireViewById<View>(R.id.pdf_close).setOnClickListener { value?.invoke() }
            }
    }

    /**
     * If the argument is missing, opening the file fails into the error view, and onDestroy skips
     * deletion.
     */
    private val path by lazy { arguments?.getString("path") ?: "" }
    private val deleteWhenDestroy by lazy { arguments?.getBoolean("deleteOnDestroy", false) ?: false }

    private fun initView() {
        binding.onRetry = {
            hideErrorView()
            loadPdfFile()
        }
        binding.onClose = this::close
    }

    private fun close() {
        // Shared by the close button and the error view's back action.
        parentFragmentManager.popBackStack()
    }
}
