/*
 * Renders a min/max price search row whose two text fields show bare digits while focused and
 * comma-grouped text otherwise. bind stores the binding and attaches one shared TextWatcher to
 * both fields, and unbind detaches it and clears the binding. After unbind, the focus handlers do
 * nothing. Values live in the minPrice and maxPrice LiveData, seeded from priceInfo; each loss of
 * focus formats the value and passes the comma-free text to the matching callback.
 */
package li.yapp.sdk.features.ecconnect.presentation.view.item

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemEcConnectSearchPriceBinding
import li.yapp.sdk.features.ecconnect.domain.entity.components.SearchPriceInfo
import com.xwray.groupie.databinding.BindableItem as BindingItem
import com.xwray.groupie.databinding.GroupieViewHolder as BindingViewHolder
import java.util.IllegalFormatException
import java.util.Locale

internal class SearchPriceItem(
    private val lifecycleOwner: LifecycleOwner,
    private val priceInfo: SearchPriceInfo,
    private val onMinPriceInputFinished: (String) -> Unit,
    private val onMaxPriceInputFinished: (String) -> Unit,
    private val onClick: () -> Unit
) : BindingItem<ItemEcConnectSearchPriceBinding>() {
    companion object {
        private val TAG = SearchPriceItem::class.simpleName
    }

    /**
     * Seeded once at construction, so a value survives rebinding of the same item; a null value is
     * handled as empty text.
     */
    val minPrice: MutableLiveData<String?> = MutableLiveData(priceInfo.minPrice)
    val maxPrice: MutableLiveData<String?> = MutableLiveData(priceInfo.maxPrice)

    override fun getLayout(): Int = R.layout.item_ec_connect_search_price

    override fun bind(viewBinding: ItemEcConnectSearchPriceBinding, position: Int) {
        viewBinding.lifecycleOwner = lifecycleOwner
        viewBinding.priceItem = this
        viewBinding.priceInfo = priceInfo
        viewBinding.root.setOnClickListener {
            onClick()
        }
        binding = viewBinding
        viewBinding.minPrice.addTextChangedListener(editTextWatcher)
        viewBinding.maxPrice.addTextChangedListener(editTextWatcher)
    }

    override fun unbind(viewHolder: BindingViewHolder<ItemEcConnectSearchPriceBinding>) {
        super.unbind(viewHolder)
        binding?.minPrice?.removeTextChangedListener(editTextWatcher)
        binding?.maxPrice?.removeTextChangedListener(editTextWatcher)
        binding = null
    }

    @SuppressLint("NewApi")
    fun onMinPriceFocusChange(hasFocus: Boolean) {
        binding?.minPrice?.updatePriceField(minPrice, hasFocus, onMinPriceInputFinished) ?: return
    }

    @SuppressLint("NewApi")
    fun onMaxPriceFocusChange(hasFocus: Boolean) {
        binding?.maxPrice?.updatePriceField(maxPrice, hasFocus, onMaxPriceInputFinished) ?: return
    }

    @SuppressLint("NewApi")
    fun onMaxPriceEditorAction(v: View, actionId: Int): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                ContextCompat.getSystemService(v.context, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(v.windowToken, 0)
                binding?.minPrice?.clearFocus()
                binding?.maxPrice?.clearFocus()
                return true
            }

            else -> return false
        }
    }

    @SuppressLint("NewApi")
    private fun EditText.updatePriceField(
        priceState: MutableLiveData<String?>,
        hasFocus: Boolean,
        callback: (String) -> Unit
    ) {
        val now = priceState.value ?: ""

        if (hasFocus) {
            // The cursor position is read before the commas are removed. The mapping assumes
            // groups of three digits plus one comma counted from the left: position 6 gives
            // (6/4)*3 + 6%4 = 3 + 2 = 5.
            val cursorPos = this.selectionStart
            // コンマを除去した状態に切り替え
            priceState.value = now.replace(",", "")
            // 入力フォーマットを元に戻す
            this.filters = this.filters.toMutableList().apply {
                add(InputFilter.LengthFilter(7))
            }.toTypedArray()
            // Flushes pending binding updates before the cursor is moved.
            binding?.executePendingBindings()
            // カーソルの位置を補正する
            this.setSelection(cursorPos.let {
                val comma = (it /4) * 3
                val i = (it % 4)
                comma + i
            })
        } else {
            // 長さ制限を一旦除去
            this.filters = this.filters.filter { filter ->
                (filter is InputFilter.LengthFilter).not()
            }.toTypedArray()
            // コンマを入れた状態に変更
            priceState.value = try {
                // Locale.US makes the separator a comma: 1234567 becomes 1,234,567, which is nine
                // characters, so the 7-character filter had to go first. Empty or non-numeric text
                // throws NumberFormatException; it is recorded with New Relic, and the field is
                // left empty.
                String.format(Locale.US, "%,d", now.toInt())
            } catch (e: NumberFormatException) {
                NewRelic.recordHandledException(
                    e,
                    mapOf(
                        "errorNo" to "202311-167",
                        "data" to now
                    )
                )
                ""
            } catch (e: IllegalFormatException) {
                NewRelic.recordHandledException(
                    e,
                    mapOf(
                        "errorNo" to "202311-168",
                        "data" to now
                    )
                )
                ""
            }
            // The callback gets the digits even when formatting failed, for example 1234567 rather
            // than 1,234,567, or an empty string.
            callback.invoke(now.replace(",", ""))
        }
    }

    /**
     * Set in bind and cleared in unbind; the focus and editor handlers reach the fields only
     * through it.
     */
    private var binding: ItemEcConnectSearchPriceBinding? = null
    /**
     * Only afterTextChanged acts. A single character is left alone, so a lone 0 stays, while 007
     * becomes 7 and 00 becomes 0. The replace re-enters this watcher, which then stops because the
     * text no longer starts with 0 or has length 1.
     */
    private val editTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            s?: return
            if (s.length <= 1) return
            val char: Char = s.getOrNull(0) ?: return
            if (char == '0') {
                // "00" のような値の場合、 0 だけが残るようにする
                val noZeroString: String = s.toString().toInt().toString()
                s.replace(0, s.length, noZeroString)
            }
        }
    }
}
