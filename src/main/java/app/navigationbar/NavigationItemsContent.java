/*
 * Lays out the leading part of a navigation bar. It shows a back button that calls onBack when
 * showsBackButton is set. Otherwise it shows one button per navigation item, with a spacer between
 * neighbours. Item clicks go through an ItemClickLambda of kind 1, which passes the item to
 * onItemClick.
 */
package app.navigationbar;

import J6.r3_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import li.yapp.sdk.core.domain.entity.NavigationItem;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;

public final class NavigationItemsContent implements Function3 {

    public final boolean showsBackButton;

    public final Function0 onBack;

    public final List items;

    public final Function1 onItemClick;

    public NavigationItemsContent(boolean z10, Function0 function0, List list, Function1 function1) {
        this.showsBackButton = z10;
        this.onBack = function0;
        this.items = list;
        this.onItemClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        ((Boolean) obj).getClass();
        // With changed & 81 equal to 16 and composer.x() true, the body is skipped and only O()
        // runs. Changed 0 masks to 0, so the body runs.
        if ((changed & 81) != 16 || !((ComposerImpl) composer).x()) {
            boolean z10 = this.showsBackButton;
            Function0 function0 = this.onBack;
            // Back button and items are exclusive: when showsBackButton is true the items list is
            // never read.
            if (z10) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.U(-1894278997);
                NavigationBarKt.BackButton(function0, composerImpl, 0);
                composerImpl.p(false);
            } else {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.U(-1894149479);
                int i10 = 0;
                for (Object element : this.items) {
                    int nextIndex = i10 + 1;
                    // Guards the running index, which could only turn negative after more than
                    // Integer.MAX_VALUE elements.
                    if (i10 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    NavigationItem navigationItem = (NavigationItem) element;
                    composerImpl.U(1185827161);
                    // A spacer of NavigationItemSpacing goes before every item except the first,
                    // so 3 items get 2 spacers, one item gets none and an empty list draws
                    // nothing.
                    if (i10 > 0) {
                        r3_2.a(androidx.compose.foundation.layout.c_2.m(H0.m_2.X, NavigationBarKt.NavigationItemSpacing), composerImpl);
                    }
                    composerImpl.p(false);
                    // A new click callback is built for each item so each button reports its own
                    // item; 8 is the fixed changed value.
                    NavigationBarKt.NavigationItemButton(navigationItem, new ItemClickLambda(this.onItemClick, navigationItem, 1), composerImpl, 8);
                    i10 = nextIndex;
                }
                composerImpl.p(false);
            }
        } else {
            ((ComposerImpl) composer).O();
        }
        return Unit.INSTANCE;
    }
}
