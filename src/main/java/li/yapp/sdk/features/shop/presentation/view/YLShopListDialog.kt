/*
 * Lists check-in shops from its arguments in a RecyclerView and reports user actions to the target
 * fragment whenever that fragment implements OnDialogListener. newInstance packs the title and the
 * shops into the bundle. onCreateDialog reads them back, puts each shop on its row's tag and
 * registers a window-focus listener. Row clicks and cancel clicks notify the target and then
 * dismiss. Each time the window gains focus, the shop list is re-read: an empty list reports
 * completion and dismisses, while a non-empty list is passed on as overlapping. Every callback
 * does nothing unless the fragment is still added.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import li.yapp.sdk.R
import li.yapp.sdk.features.checkin.domain.entity.CheckinShopData

/**
 * ショップダイアログ
 */
@Instrumented
class YLShopListDialog : DialogFragment() {

    /**
     * The shop comes from the row tag set in onBindViewHolder; a tag that is not CheckinShopData
     * returns early without dismissing.
     */
    private val shopClickListener = View.OnClickListener { view ->
        if (isAdded) {
            // 選択されたショップは行のタグに保持されている
            val item = view.tag as? CheckinShopData ?: return@OnClickListener
            // A target that does not implement OnDialogListener gets no callback, but the dialog
            // is still dismissed.
            val listener = targetFragment
            if (listener is OnDialogListener) {
                listener.onShopClicked(item)
            }

            dismiss()
        }
    }

    /** キャンセルボタンクリックリスナー */
    private val cancelClickListener = View.OnClickListener {
        // Clicks that arrive after the fragment is detached are ignored.
        if (isAdded) {
            val listener = targetFragment
            if (listener is OnDialogListener) {
                listener.onCancelClicked()
            }

            dismiss()
        }
    }

    /**
     * Runs on every focus gain, including the first one and each return from another window; the
     * arguments are never changed here, so the same outcome repeats each time.
     */
    private val windowFocusListener = object : ViewTreeObserver.OnWindowFocusChangeListener {
        override fun onWindowFocusChanged(hasFocus: Boolean) {
            if (!isAdded) return

            if (hasFocus) {
                val dailyTodayList = arguments?.let {
                    // API 33 and later use the typed getter, and older versions use the deprecated
                    // untyped one; a missing key falls through to an empty list.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableArrayList(ARGS_ENTRY_SHOP, CheckinShopData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelableArrayList<CheckinShopData>(ARGS_ENTRY_SHOP)
                    }
                } ?: emptyList()

                val dialogListener = targetFragment
                // E.g. no shops calls onShopCheckinCompleted and dismisses, even without a
                // listener; two shops calls onShopCheckinOverwrapped with both on each focus gain,
                // and the dialog stays open.
                if (dailyTodayList.isEmpty()) {
                    if (dialogListener is OnDialogListener) dialogListener.onShopCheckinCompleted()
                    dismiss()
                } else if (dialogListener is OnDialogListener) dialogListener.onShopCheckinOverwrapped(dailyTodayList)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        LogInstrumentation.d(TAG, "[onCreateDialog] savedInstanceState=$savedInstanceState")
        // Without an activity or a window, the default dialog from super is returned, with no
        // list, no button and no focus listener.
        activity?.let {
            val dialog = Dialog(it, R.style.YLDialogTheme)
            dialog.window?.let { window ->
                dialog.setCanceledOnTouchOutside(false)
                window.requestFeature(Window.FEATURE_NO_TITLE)

                // ダイアログのサイズを指定する
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

                // レイアウト設定
                dialog.setContentView(R.layout.dialog_shop_list)
                LogInstrumentation.d(TAG, "[setupView] dialog=$dialog")

                val title = arguments?.getString(ARGS_TITLE, "") ?: ""
                // A missing list gives an empty adapter with zero rows.
                val entryShopList = arguments?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableArrayList(ARGS_ENTRY_SHOP, CheckinShopData::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelableArrayList<CheckinShopData>(ARGS_ENTRY_SHOP)
                    }
                } ?: emptyList()

                // The !! assertions mean the layout must contain all three ids, or creation
                // crashes.
                val titleView = dialog.findViewById<TextView>(R.id.content_text)!!
                val shopListView: RecyclerView = dialog.findViewById<RecyclerView>(R.id.shop_list)!!
                val closeButton = dialog.findViewById<Button>(R.id.cancel_button)!!

                titleView.text = title

                shopListView.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = ShopListAdapter(entryShopList, shopClickListener)
                    // Registered on the RecyclerView's tree observer and never removed in this
                    // class.
                    viewTreeObserver.addOnWindowFocusChangeListener(windowFocusListener)
                }

                closeButton.apply {
                    setOnClickListener(cancelClickListener)
                }

                return dialog
            }
        }
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * ビュー起動処理
     */
    override fun onStart() {
        super.onStart()
    }

    /**
     * ビュー停止処理
     */
    override fun onStop() {
        super.onStop()
    }

    /**
     * ショップのリサイクラービュー用アダプタ
     */
    class ShopListAdapter(
        private val shopList: List<CheckinShopData>,
        private val onClickListener: View.OnClickListener,
    ) : RecyclerView.Adapter<ShopListAdapter.ViewHolder>() {

        /**
         * The row is inflated with attachToRoot false because RecyclerView attaches rows itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_shop, parent, false)
            return ViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The tag carries the shop to shopClickListener; a single listener instance serves
            // every row and tells rows apart only by this tag.
            holder.itemView.tag = shopList[position]
            holder.itemView.setOnClickListener(onClickListener)
        }

        override fun getItemCount(): Int = shopList.size

        companion object

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

    companion object {
        private val TAG = YLShopListDialog::class.simpleName ?: ""
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_ENTRY_SHOP = "ARGS_ENTRY_SHOP"

        /**
         * 自身のインスタンスを生成する
         */
        fun newInstance(
            title: String,
            checkinShopList: List<CheckinShopData>,
        ): YLShopListDialog {
            LogInstrumentation.d(TAG, "[newInstance] title=$title, checkinList=$checkinShopList")

            // The list is copied into an ArrayList for the bundle and read back under the same key
            // by onCreateDialog and the focus listener.
            return YLShopListDialog().apply {
                arguments = bundleOf(
                    ARGS_TITLE to title,
                    ARGS_ENTRY_SHOP to ArrayList(checkinShopList)
                )
            }
        }
    }
}
