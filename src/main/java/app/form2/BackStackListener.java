/*
 * Reacts to fragment back-stack changes, with the action chosen by the kind code given at
 * construction. Kinds 0 and 2 enable or disable a back-press callback depending on whether the H()
 * count of a fragment manager is above zero: the Form2Fragment's child manager for kind 0, and the
 * YLMainActivity's support manager for the default. Kind 1 pushes the current count into a channel
 * so a flow can observe it.
 */
package app.form2;

import Lb.y_2;

import li.yapp.sdk.core.presentation.extension.ObservableBackPressedDispatcher;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment$onCreate$1;

import s2.U_2;
import s2.Y_2;

public final class BackStackListener implements U_2 {
    /**
     * 0 for the Form2 child back stack, 1 for the channel, and any other value for the main
     * activity back stack.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public BackStackListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // s2.U_2
    public final void onBackStackChanged() {
        Object callback = this.first;
        switch (this.kind) {
            case 0:
                ((Form2Fragment$onCreate$1) callback).setEnabled(((Form2Fragment) this.second).getChildFragmentManager().H() > 0);
                break;
            case 1:
                Integer backStackCount = ((Y_2) this.second).H();
                Nb.t_2 channel = (Nb.t_2) callback;
                // o() tries to send immediately and returns a result object rather than
                // suspending.
                Object sendResult = channel.o(backStackCount);
                // Falls back to a blocking send when the immediate send fails
                if (sendResult instanceof Nb.m_2) {
                    Nb.p_2 sendBlock = new Nb.p_2(channel, backStackCount, null);
                    // Runs the send block p_2 through y_2.C with Ba.j_2.X as the context, only
                    // when the immediate send returned an Nb.m_2 result.
                    y_2.C(Ba.j_2.X, sendBlock);
                }
                break;
            default:
                YLMainActivity.Companion companion = YLMainActivity.Companion;
                ((ObservableBackPressedDispatcher.Callback) callback).setEnabled(((YLMainActivity) this.second).getSupportFragmentManager().H() > 0);
                break;
        }
    }
}
