/*
 * Full-screen dialog that pages through a list of YLLink images and shows a "current/total"
 * indicator. newInstance stores the links as JSON, together with the start index, in the fragment
 * arguments. onCreateView parses them back, fills the lazily created adapter and wires up the
 * pager, the indicator and the close handling. onCreateDialog builds the transparent-theme dialog
 * with the view model's background color, and onActivityCreated later stretches its window to
 * match the parent. Taps on the root, the close button or an adapter callback all dismiss the
 * dialog.
 */
package li.yapp.sdk.view.dialog

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import li.yapp.sdk.R
import li.yapp.sdk.databinding.DialogImagePagerBinding
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.util.YLMoshiUtil
import li.yapp.sdk.view.binding.setOnAnimationClick

/**
 * 画像ページャーのダイアログ.
 */
class YLPhotoPagerDialog : DialogFragment(), YLPhotoPagerAdapter.CallBack {

    companion object {
        /**
         * インスタンスの生成.
         *
         * @param links 表示したいLinkリスト
         * @param index 最初に表示したいURL位置.
         */
        fun newInstance(links: List<YLLink>, index: Int) = YLPhotoPagerDialog().apply {
            // The same list adapter decodes this JSON in onCreateView, so both sides must keep
            // using YLLink lists.
            val adapter = YLMoshiUtil.getListJsonAdapter(YLLink::class.java)
            arguments = Bundle().apply {
                putString(ARGS_LINKS, adapter.toJson(links))
                putInt(ARGS_INDEX, index)
            }
        }

        /**
         * Linkリスト用のArgument key.
         */
        private const val ARGS_LINKS = "ARGS_LINKS"


        /**
         * インデックス用のArgument key.
         */
        private const val ARGS_INDEX = "ARGS_INDEX"

    }

    private lateinit var binding: DialogImagePagerBinding

    var viewModel = YLPhotoPagerDialogViewModel()

    /**
     * ViewPager用のアダプター.
     */
    private val adapter: YLPhotoPagerAdapter by lazy {
        // Created on first use with the child fragment manager and kept for the fragment's
        // lifetime, so it outlives view recreation.
        YLPhotoPagerAdapter(childFragmentManager)
    }

    /**
     * インジケータのテキストを更新する.
     *
     * @param position 現在選択されているインデックス
     */
    fun updateIndicatorText(position: Int) {
        // Converts the zero-based position to one-based, so position 0 with five pages gives the
        // text 1/5.
        viewModel.indicatorText.value = "${position + 1}/${adapter.count}"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //FragmentのLayoutサイズ指定
        dialog?.window?.apply {
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
        }
    }

    //アダプターからのクリック通知でダイアログを閉じる
    override fun onClick() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.TransparencyDialogTheme).apply {
            setCanceledOnTouchOutside(true)
            window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                // Reads the view model's color, which defaults to #333333; a null value leaves the
                // theme's background unchanged.
                viewModel.designConfig.backGroundColor.value?.let { color ->
                    setBackgroundDrawable(ColorDrawable(color))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogImagePagerBinding.inflate(inflater,container,false)
        binding.viewModel = this.viewModel

        // A tap on the root view itself dismisses the dialog.
        binding.root.setOnClickListener(DismissClickListener(this))

        val jsonAdapter = YLMoshiUtil.getListJsonAdapter(YLLink::class.java)
        val links: List<YLLink> = arguments?.getString(ARGS_LINKS, "").let {
            jsonAdapter.fromJson(it.orEmpty())
        }.orEmpty()
        // A missing argument falls back to the first page.
        val index = arguments?.getInt(ARGS_INDEX, 0) ?: 0

        with(binding.photoPager) {
            adapter = this@YLPhotoPagerDialog.adapter.apply {
                setCallBack(this@YLPhotoPagerDialog)
                // Clearing first keeps pages from doubling when the view is recreated while the
                // retained adapter still holds the old list.
                urls.clear()
                urls.addAll(links)
                notifyDataSetChanged()
            }
        }

        binding.photoPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                updateIndicatorText(position)
            }
        })
        binding.photoPager.currentItem = index
        // Needed because assigning the page already shown, such as index 0, does not fire
        // onPageSelected.
        updateIndicatorText(index)

        //閉じるボタンにClickListenerを設定
        binding.close.setOnAnimationClick( DismissClickListener(this))

        //インジケータ表示/非表示設定
        viewModel.indicatorVisibility.value = if (links.size > 1) View.VISIBLE else View.GONE
        return binding.root
    }
}
