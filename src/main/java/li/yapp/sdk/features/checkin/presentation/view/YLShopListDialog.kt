/*
 * Shows the nearby shops, read from the arguments, in a RecyclerView inside a plain full-width
 * Dialog. Tapping a row passes that shop to the selection listener and then dismisses the dialog.
 * The cancel button only dismisses it. The listener is held in a field and not in the arguments,
 * so after the system recreates the dialog, tapping a row only closes it.
 */
package li.yapp.sdk.features.checkin.presentation.view

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.R
import li.yapp.sdk.features.checkin.domain.entity.CheckinShopData

/**
 * The shops near the user at which the check-in can be made; the chosen one goes to the listener.
 */
class YLShopListDialog : DialogFragment() {

    /** Told which shop was chosen. */
    fun interface OnShopEntrySelectedListener {
        fun onShopEntrySelected(shopEntry: CheckinShopData)
    }

    /**
     * Called with the chosen shop just before the dialog dismisses itself.
     */
    private var selectedListener: OnShopEntrySelectedListener? = null

    fun setShopEntrySelectedListener(listener: OnShopEntrySelectedListener?) {
        selectedListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.YLDialogTheme)
        // A tap outside does not close the dialog; a row or the cancel button must be chosen.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_shop_list)
        // The rows take the dialog's width, so the list spans the screen.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val shops = arguments?.let {
            // From API 33 on, the typed getter is used; older versions use the deprecated untyped
            // one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(ARGS_ENTRY_SHOP, CheckinShopData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<CheckinShopData>(ARGS_ENTRY_SHOP)
            }
        } ?: emptyList<CheckinShopData>()

        dialog.findViewById<TextView>(R.id.content_text)?.text = arguments?.getString(ARGS_TITLE).orEmpty()
        dialog.findViewById<RecyclerView>(R.id.shop_list)?.apply {
            layoutManager = LinearLayoutManager(context)
            // The listener runs before dismiss, so it receives the shop while the dialog is still
            // attached.
            adapter = ShopAdapter(shops) { shop ->
                selectedListener?.onShopEntrySelected(shop)
                dismiss()
            }
        }
        // Cancelling tells the listener nothing.
        dialog.findViewById<Button>(R.id.cancel_button)?.setOnClickListener { dismiss() }
        return dialog
    }

    /** One row a shop: its name and address. */
    private class ShopAdapter(
        private val shops: List<CheckinShopData>,
        private val onClick: (CheckinShopData) -> Unit,
    ) : RecyclerView.Adapter<ShopAdapter.ViewHolder>() {

        /**
         * The holder caches no views, so each bind looks up its text views again.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_checkin_shop, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val shop = shops[position]
            holder.itemView.findViewById<TextView>(R.id.shop_title)?.text = shop.title
            holder.itemView.findViewById<TextView>(R.id.shop_address)?.text = shop.address
            /**
             * The click listener is replaced on every bind, so a recycled row always reports the
             * shop it currently shows.
             */
            holder.itemView.setOnClickListener { onClick(shop) }
        }

        override fun getItemCount(): Int = shops.size
    }

    companion object {
        private const val ARGS_TITLE = "ARGS_TITLE"
        private const val ARGS_ENTRY_SHOP = "ARGS_ENTRY_SHOP"

        fun newInstance(title: String, checkinShopList: List<CheckinShopData>): YLShopListDialog =
            YLShopListDialog().apply {
                // The shops are copied into a new ArrayList, so later changes to the caller's list
                // do not reach the arguments.
                arguments = bundleOf(ARGS_TITLE to title, ARGS_ENTRY_SHOP to ArrayList(checkinShopList))
            }
    }
}
