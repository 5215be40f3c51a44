package form2.listeners;

import android.text.TextWatcher;

/**
 * TextWatcher のベースクラス。
 *
 *  [beforeTextChanged] / [onTextChanged] は何もしない（サブクラスでオーバーライドする場合のみ）。
 *  [afterTextChanged] はサブクラスで必ずオーバーライドすること。
 */
public abstract class EmptyTextWatcher implements TextWatcher {

    /**
     * Intentionally does nothing. Subclasses only have to supply afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // サブクラスで必要な場合のみオーバーライドする
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // サブクラスで必要な場合のみオーバーライドする
    }

    // afterTextChanged はサブクラスで必ず実装する
}
