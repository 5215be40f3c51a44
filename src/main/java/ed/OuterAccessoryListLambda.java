/*
 * Composes content inside an outer accessory container when the accessory list is non-empty, and
 * composes it on its own otherwise. It follows the same steps as InnerAccessoryListLambda, but
 * wraps content with AccessoryContainerLambda mode 1 and gives the container its own modifier.
 */
package ed;

import java.util.List;

import li.yapp.sdk.features.atom.presentation.view.composable.item.components.OuterAccessoryContainerKt;

public final class OuterAccessoryListLambda implements Ma.n_2 {
    public final List $accessories;
    public final Ma.n_2 content;

    public OuterAccessoryListLambda(Ma.n_2 content, List accessories) {
        this.$accessories = accessories;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        u0.l_2 composer = (u0.l_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        // When the masked flags equal 2 and x() is true, everything is skipped through O().
        if ((changed & 11) == 2 && ((u0.o_2) composer).x()) {
            ((u0.o_2) composer).O();
        } else {
            Ma.n_2 content = this.content;
            List list = this.$accessories;
            if (!list.isEmpty()) {
                u0.o_2 composerImpl = (u0.o_2) composer;
                composerImpl.U(1693789535);
                // The container's modifier starts from H0.m_2.X, passes through c_2.c with 1.0f,
                // and then through c_2.p.
                H0.p_2 modifier = androidx.compose.foundation.layout.c_2.p(androidx.compose.foundation.layout.c_2.c(H0.m_2.X, 1.0f));
                // Flags 454 go to the container with the modifier, the list and the wrapped
                // content, which is created with a fixed key via C0.g_2.e.
                OuterAccessoryContainerKt.OuterAccessoryContainer(modifier, list, C0.g_2.e(-1604399133, new AccessoryContainerLambda(1, content), composerImpl), composerImpl, 454);
                composerImpl.p(false);
            } else {
                u0.o_2 composerImpl = (u0.o_2) composer;
                composerImpl.U(1694054182);
                content.invoke(composerImpl, 0);
                composerImpl.p(false);
            }
        }
        return xa.r_2.a;
    }
}
