/*
 * Keeps the prefecture selector's label and hint in step with focus, recomputing from the current
 * selection on every focus change anywhere in the view tree.
 */
package form2.listeners;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputAddressComponentItem;

/**
 * 都道府県フィールドのフォーカス変化を監視する ViewTreeObserver.OnGlobalFocusChangeListener。
 *
 *  選択済みなら [FloatingLabelLayout] の collapse をロックし、
 *  フォーカス中かつ未選択のときだけヒントを表示する。
 */
public final class PrefectureFocusListener implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public final InputAddressComponentItem item;
    public final FloatingLabelLayout layout;
    public final TextView hintView;

    /**
     * @param item      [InputAddressComponentItem] — prefecture 選択状態を読む
     * @param layout    都道府県選択用の [FloatingLabelLayout]
     * @param hintView  フォーカス中かつ未選択時に表示するヒントテキスト
     */
    public PrefectureFocusListener(InputAddressComponentItem item,
                                   FloatingLabelLayout layout,
                                   TextView hintView) {
        this.item = item;
        this.layout = layout;
        this.hintView = hintView;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        // Empty means there are no prefecture selection ids. The value is read fresh on each call,
        // so a selection made between focus changes is seen.
        boolean isPrefectureEmpty = item.addressInfo.getPrefectureFieldInfo().getSelectionIds().isEmpty();

        layout.setLockCollapsed(!isPrefectureEmpty);
        // Example: with no selection and focus inside the layout, the hint shows; with a
        // selection, it stays hidden whatever the focus.
        hintView.setVisibility(layout.hasFocus() && isPrefectureEmpty ? View.VISIBLE : View.GONE);
        // The selected state mirrors hasFocus, which is true when the layout or any of its
        // descendants holds focus.
        layout.setSelected(layout.hasFocus());
    }
}
