/*
 * Reacts to focus on a text input in three steps, in order: an optional placeholder hint swap, a
 * lost-focus report to the item's text listener, then delegation to any extra listener on the
 * item.
 */
package form2.listeners;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem;

/**
 * [InputTextComponentItem] のフォーカス変化ハンドラー。
 *
 *  [showHint] が true のとき、フォーカス取得時に placeholder をヒントに表示し、
 *  フォーカス喪失時に空文字にリセットする。
 *  [InputTextComponentItem.focusChangeListener] が設定されている場合は外部 OnFocusChangeListener へ委譲する。
 */
public final class TextFieldFocusListener implements View.OnFocusChangeListener {

    public final boolean showHint;
    public final TextInputEditText editText;
    public final InputTextComponentItem item;

    /**
     * @param showHint  フォーカス時に placeholder をヒントとして表示するか
     * @param editText  フォーカス対象の [TextInputEditText]
     * @param item      [InputTextComponentItem] — placeholder と外部リスナー参照に使用
     */
    public TextFieldFocusListener(boolean showHint,
                                  TextInputEditText editText,
                                  InputTextComponentItem item) {
        this.showHint = showHint;
        this.editText = editText;
        this.item = item;
    }

    @Override
    public void onFocusChange(View view, boolean isFocused) {
        if (showHint) {
            // The placeholder is read from textInfo on each focus gain, so later changes to it are
            // picked up.
            editText.setHint(isFocused ? item.textInfo.getPlaceholder() : "");
        }

        if (!isFocused) {
            // Reported on every blur, whether or not showHint is set.
            item.textListener.onComponentLostFocus(item.textInfo);
        }

        // Read at call time, so a listener set after construction is still reached; a null value
        // skips this step.
        View.OnFocusChangeListener external = item.focusChangeListener;
        if (external != null) {
            external.onFocusChange(view, isFocused);
        }
    }
}
