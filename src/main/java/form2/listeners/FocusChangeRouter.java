/*
 * Routes a view's focus changes to one of three handlers, chosen by a fixed kind and applied to a
 * target stored as Object. The address case acts only on blur, and only while its pending flag is
 * up. On focus gain the selector case builds group and item lists and defers them to a
 * soft-keyboard-closed callback; on blur it hides the bottom sheet and reports the loss. The
 * search case forwards the focus state to the activity's view model.
 */
package form2.listeners;

import app.coupon.detail.ActionLambda;

import I6.y0_2;

import Lb.y_2;

import Na.A_2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import li.yapp.sdk.core.presentation.extension.ActivitySoftkeyboardExtKt;
import li.yapp.sdk.core.presentation.extension.ContextExtKt;
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBinding;
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputAddressComponentItem;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem;
import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity;

import app.ebook.reader.ReaderActionLambda;

import ya.o_2;
import ya.q_2;
import ya.w_2;

/**
 * 3 種類の対象に対する OnFocusChangeListener。
 *
 *  割り当て元オブジェクトの型に応じて振る舞いを切り替える。
 *
 * @param kind どのケースのロジックを使うか
 *             (0 = InputAddressComponentItem, 1 = InputSelectComponentItem, それ以外 = YLPrSearchActivity)
 * @param target それぞれのケースに対応するクラスのインスタンス
 */
public final class FocusChangeRouter implements View.OnFocusChangeListener {

    /**
     * Must agree with the runtime type of target, because each branch casts target; a mismatch
     * throws ClassCastException on the first focus change.
     */
    public final int kind;
    public final Object target;

    public FocusChangeRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // ── View.OnFocusChangeListener ─────────────────────────────────────────────

    @Override
    public void onFocusChange(View view, boolean isFocused) {
        switch (kind) {
            case 0:
                handleAddressFocusChange((InputAddressComponentItem) target, isFocused);
                break;
            case 1:
                handleSelectFocusChange((InputSelectComponentItem) target, isFocused);
                break;
            default:
                ((YLPrSearchActivity) target).getViewModel().onFocusChanged(isFocused);
                break;
        }
    }

    // ── ケース別ヘルパー ──────────────────────────────────────────────────────

    /**
     * フォーカスを失ったとき、フラグが立っていれば住所取得のコルーチンを起動してフラグを下ろす。
     */
    private static void handleAddressFocusChange(InputAddressComponentItem addressItem,
                                                 boolean isFocused) {
        // Focus gain is ignored, and with the flag down a blur also does nothing.
        if (isFocused) return;
        if (!addressItem.pendingAddressLookup) return;

        // The action and the lookup lambda both capture this item, and the lookup also gets the
        // item's addressInfo as it is at this moment.
        ActionLambda action = new ActionLambda(addressItem, 24);
        y_2.y(addressItem, null, null,
                new AddressLookupLambda(addressItem, addressItem.addressInfo, action, null),
                3);

        // Cleared after the call, so later blurs skip the lookup until the flag is raised again.
        addressItem.pendingAddressLookup = false;
    }

    /**
     * ドロップダウンの表示 / 非表示を制御する。
     *
     *  フォーカスを得たときはソフトキーボードが閉じたときの処理を登録する。
     *  フォーカスを失ったときはボトムシートを閉じる。
     */
    private static void handleSelectFocusChange(InputSelectComponentItem selectItem,
                                                boolean isFocused) {
        if (isFocused) {
            showDropdown(selectItem);
        } else {
            // Hiding runs before the loss notification, and both run on every blur.
            selectItem.selectListener.hideBottomSheet();
            selectItem.selectListener.onComponentLostFocus(selectItem.selectInfo);
        }
    }

    private static void showDropdown(InputSelectComponentItem selectItem) {
        // The binding, the root view and the context must all be non-null; otherwise no lists are
        // built and no keyboard callback is registered.
        ItemForm2SelectorComponentBinding binding = selectItem.selectorBinding;
        if (binding == null) return;

        View view = binding.getRoot();
        if (view == null) return;

        Context context = view.getContext();
        if (context == null) return;

        // groups and items both start at w_2.X and are then overwritten for each group style
        // below.
        A_2 groups = new A_2();
        groups.X = w_2.X;
        A_2 items = new A_2();
        items.X = w_2.X;

        SelectComponentInfo.GroupStyle style =
                selectItem.selectInfo.getGroupStyle();

        switch (style.ordinal()) {
            // For the grouped style, names holds each group's name in iteration order, and items
            // keeps the selectableItems list itself.
            case 0: {
                Iterable<SelectComponentInfo.ItemGroup> itemGroups =
                        (Iterable) selectItem.selectInfo.getItemGroups();
                ArrayList<Object> names = new ArrayList<>(q_2.s(itemGroups));
                for (SelectComponentInfo.ItemGroup group : itemGroups) {
                    names.add(group.getName());
                }
                groups.X = names;
                items.X = selectItem.selectableItems;
                break;
            }
            // Ordinals 1 and 2 take the same path: no groups, and items derived from
            // selectableItems.
            case 1:
                groups.X = w_2.X;
                items.X = y0_2.c(new androidx.recyclerview.widget.g_2(o_2.j0(selectItem.selectableItems)));
                break;
            case 2:
                groups.X = w_2.X;
                items.X = y0_2.c(new androidx.recyclerview.widget.g_2(o_2.j0(selectItem.selectableItems)));
                break;
            // Any other ordinal throws, so a new group style needs its own case here.
            default:
                throw new D7.k(23, false);
        }

        // With no Activity for the context, the built lists are dropped. Otherwise they are
        // handed, together with the item, to the keyboard-closed callback.
        Activity activity = ContextExtKt.getActivity(context);
        if (activity != null) {
            ActivitySoftkeyboardExtKt.doOnSoftKeyboardClosed(activity, new ReaderActionLambda(
                    selectItem, groups, items, 2));
        }
    }
}
