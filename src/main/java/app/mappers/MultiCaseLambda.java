/*
 * A single Ma.k function object whose behaviour is picked by kind, each case applying the stored
 * value to the argument. Kinds 0 to 2 gather the non-empty strings among value and the key, then
 * pass them with "." to o_2.O. Kind 3 creates a MyPageTwoViewModel through the given factory, and
 * kind 7 sets value as the text of an AppCompatTextView. Kinds 4 to 6, and every kind from 8
 * upward, hand the receiver and value to t_2.c. Each case first passes its argument and a
 * parameter name to m_2.e.
 */
package app.mappers;

import Na.m_2;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import li.yapp.sdk.features.point1.presentation.view.YLMypageFragment;
import li.yapp.sdk.features.point1.presentation.viewmodel.MyPageTwoViewModel;

import m1.t_2;
import m1.v_2;

import xa.r_2;

import ya.o_2;

public final class MultiCaseLambda implements Ma.k {
    public final int kind;
    public final String value;

    public MultiCaseLambda(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        Object objJoin;
        r_2 unit = r_2.a;
        // The argument is cast according to kind, so pairing a kind with the wrong argument type
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                m_2.e(str, "key");
                String[] parts = new String[]{this.value, str};
                ArrayList list = new ArrayList();
                // The bound 2 matches the two-element parts array. Empty strings are skipped, so
                // the list holds zero, one or two entries. For example, value "" with key "b"
                // leaves only ["b"], while "a" with "b" leaves ["a", "b"].
                for (int index = 0; index < 2; index++) {
                    if (parts[index].length() > 0) {
                        list.add(parts[index]);
                    }
                }
                // Cases 0 to 2 are identical and leave their result in objJoin for the return at
                // the end; every other case returns directly.
                objJoin = o_2.O(list, ".", null, null, null, 62);
                break;
            case 1:
                String str2 = (String) obj;
                m_2.e(str2, "key");
                String[] parts2 = new String[]{this.value, str2};
                ArrayList list2 = new ArrayList();
                for (int index = 0; index < 2; index++) {
                    if (parts2[index].length() > 0) {
                        list2.add(parts2[index]);
                    }
                }
                objJoin = o_2.O(list2, ".", null, null, null, 62);
                break;
            case 2:
                String str3 = (String) obj;
                m_2.e(str3, "key");
                String[] parts3 = new String[]{this.value, str3};
                ArrayList list3 = new ArrayList();
                for (int index = 0; index < 2; index++) {
                    if (parts3[index].length() > 0) {
                        list3.add(parts3[index]);
                    }
                }
                objJoin = o_2.O(list3, ".", null, null, null, 62);
                break;
            case 3:
                MyPageTwoViewModel.Factory factory = (MyPageTwoViewModel.Factory) obj;
                int i = YLMypageFragment.YLMypageTwoViewFragment.$stable;
                m_2.e(factory, "factory");
                // The factory receives value as is, and its result is returned instead of unit.
                return factory.create(this.value);
            case 4:
                v_2 v_2Var = (v_2) obj;
                m_2.e(v_2Var, "$this$semantics");
                t_2.c(v_2Var, this.value);
                return unit;
            case 5:
                v_2 v_2Var2 = (v_2) obj;
                m_2.e(v_2Var2, "$this$semantics");
                t_2.c(v_2Var2, this.value);
                return unit;
            case 6:
                v_2 v_2Var3 = (v_2) obj;
                m_2.e(v_2Var3, "$this$semantics");
                String str4 = this.value;
                // Kind 6 alone skips t_2.c when value is null; the other semantics kinds pass
                // value without a check.
                if (str4 != null) {
                    t_2.c(v_2Var3, str4);
                }
                return unit;
            case 7:
                AppCompatTextView appCompatTextView = (AppCompatTextView) obj;
                m_2.e(appCompatTextView, "view");
                // The text is set as given, and the case returns unit like the other callback
                // cases.
                appCompatTextView.setText(this.value);
                return unit;
            case 8:
                v_2 v_2Var4 = (v_2) obj;
                m_2.e(v_2Var4, "$this$clearAndSetSemantics");
                t_2.c(v_2Var4, this.value);
                return unit;
            // Every kind outside 0 to 8, negative ones included, lands here and behaves exactly
            // like kind 8.
            default:
                v_2 v_2Var5 = (v_2) obj;
                m_2.e(v_2Var5, "$this$clearAndSetSemantics");
                t_2.c(v_2Var5, this.value);
                return unit;
        }
        return objJoin;
    }
}
