/*
 * Captures every argument of NavigationBarContent so the call can be replayed later as a
 * two-argument function of a Composer and an int. The int passed to invoke is read and discarded.
 * The stored changed value, with bit 1 set and passed through u0.b_2.z, is sent instead.
 */
package app.navigationbar;

import androidx.compose.runtime.Composer;

import g0.e0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;

public final class NavigationBarContentLambda implements Function2 {

    /**
     * Row scope handed through unchanged as the first argument of NavigationBarContent.
     */
    public final e0_2 rowScope;

    public final String title;

    public final List firstItems;

    public final List secondItems;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final Function1 onItemClick;

    public final Function0 onBack;

    /**
     * Changed bits captured at construction; every replay uses this value, never the caller's int.
     */
    public final int changed;

    public NavigationBarContentLambda(e0_2 scope, String str, List list, List list2, boolean z10, boolean z11, Function1 function1, Function0 function0, int i10) {
        this.rowScope = scope;
        this.title = str;
        this.firstItems = list;
        this.secondItems = list2;
        this.firstFlag = z10;
        this.secondFlag = z11;
        this.onItemClick = function1;
        this.onBack = function0;
        this.changed = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is set first, so a stored 6 becomes 7 before u0.b_2.z maps it.
        int updatedChanged = u0.b_2.z(this.changed | 1);
        NavigationBarKt.NavigationBarContent(this.rowScope, this.title, this.firstItems, this.secondItems, this.firstFlag, this.secondFlag, this.onItemClick, this.onBack, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
