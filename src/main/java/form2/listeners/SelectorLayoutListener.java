/*
 * Keeps the selected-items view at least as tall as a given EditText, checking again on every
 * global layout pass.
 */
package form2.listeners;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import li.yapp.sdk.databinding.ItemForm2SelectorComponentBinding;

/**
 * レイアウト変化を監視する ViewTreeObserver.OnGlobalLayoutListener。
 *
 *  selectedItems の最小高さを [EditText] の高さに追随させる。
 */
public final class SelectorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ItemForm2SelectorComponentBinding binding;
    public final EditText text;

    /**
     * @param binding バインディング (selectedItems の参照に使用)
     * @param text    高さ追随の基準となる [EditText]
     */
    public SelectorLayoutListener(ItemForm2SelectorComponentBinding binding, EditText text) {
        this.binding = binding;
        this.text = text;
    }

    @Override
    public void onGlobalLayout() {
        // Compares against the EditText's current laid-out height, so a height of 0 before layout
        // sets the minimum to 0 when they differ.
        if (binding.selectedItems.getMinimumHeight() != text.getHeight()) {
            // Writing only on a mismatch leaves a settled layout untouched by this listener.
            binding.selectedItems.setMinimumHeight(text.getHeight());
        }
    }
}
