/*
 * Composes content inside an inner accessory container when there are accessories, and composes it
 * on its own when there are none. In the first case, content is wrapped in
 * AccessoryContainerLambda mode 0 so it matches the container's body shape.
 */
package ed;

import java.util.List;

import li.yapp.sdk.features.atom.presentation.view.composable.item.components.InnerAccessoryContainerKt;

public final class InnerAccessoryListLambda implements Ma.n_2 {
    public final List $accessories;
    public final Ma.n_2 content;

    public InnerAccessoryListLambda(Ma.n_2 content, List accessories) {
        this.$accessories = accessories;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        u0.l_2 composer = (u0.l_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        // When the masked flags equal 2 and x() returns true, only O() runs and nothing is
        // composed.
        if ((changed & 11) == 2 && ((u0.o_2) composer).x()) {
            ((u0.o_2) composer).O();
        } else {
            Ma.n_2 content = this.content;
            List list = this.$accessories;
            // Each branch opens with its own key via U and closes with p(false) around its single
            // call.
            if (!list.isEmpty()) {
                u0.o_2 composerImpl = (u0.o_2) composer;
                composerImpl.U(1693518285);
                // The wrapper is created through C0.g_2.e with a fixed key and the current
                // composer; the container receives the list, the wrapper and flags 56.
                InnerAccessoryContainerKt.InnerAccessoryContainer(list, C0.g_2.e(1176539389, new AccessoryContainerLambda(0, content), composerImpl), composerImpl, 56);
                composerImpl.p(false);
            } else {
                u0.o_2 composerImpl = (u0.o_2) composer;
                composerImpl.U(1693646501);
                content.invoke(composerImpl, 0);
                composerImpl.p(false);
            }
        }
        return xa.r_2.a;
    }
}
