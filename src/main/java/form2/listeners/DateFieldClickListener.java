/*
 * Turns a tap on one part of a date input into a focus request on the matching edit field of the
 * item's date binding. The item and the field index are fixed at construction, and each click
 * reads the binding again.
 */
package form2.listeners;

import android.view.View;

import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputDateComponentItem;

/**
 * [InputDateComponentItem] の年・月・日の各フィールドをクリックしたとき、
 * 対応する入力欄を [View.requestFocus] するだけの処理。
 *
 *  [field] は 0 = 年、1 = 月、それ以外 = 日 を表す。
 */
public final class DateFieldClickListener implements View.OnClickListener {

    public final InputDateComponentItem item;
    /**
     * Only 0 and 1 are matched exactly, so any other value, negatives included, falls through to
     * the day field.
     */
    public final int field; // 0: year, 1: month, 2: day

    public DateFieldClickListener(InputDateComponentItem item, int field) {
        this.field = field;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ItemForm2InputDateComponentBinding binding = item.dateBinding;
        // A null binding makes the click a no-op, and no field gets focus.
        if (binding == null) return;

        switch (field) {
            case 0: {
                View target = binding.editYear;
                if (target != null) target.requestFocus();
                break;
            }
            case 1: {
                View target = binding.editMonth;
                if (target != null) target.requestFocus();
                break;
            }
            default: {
                View target = binding.editDay;
                if (target != null) target.requestFocus();
                break;
            }
        }
    }
}
