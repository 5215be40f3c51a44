/*
 * Holds the arguments of NavigationBar and replays that call when invoked with a Composer. It
 * ignores the int it is given and derives the changed value from the stored one instead. It works
 * like NavigationBarContentLambda except that no row scope is stored.
 */
package app.navigationbar;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;

public final class NavigationBarLambda implements Function2 {

    public final String title;

    public final List firstItems;

    public final List secondItems;

    public final boolean firstFlag;

    public final boolean secondFlag;

    public final Function1 onItemClick;

    public final Function0 onBack;

    /**
     * Changed bits from the original call; each replay reuses this same value.
     */
    public final int changed;

    public NavigationBarLambda(String str, List list, List list2, boolean z10, boolean z11, Function1 function1, Function0 function0, int i10) {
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
        // OR with 1 sets the lowest bit before u0.b_2.z, so a stored 0 reaches it as 1.
        int updatedChanged = u0.b_2.z(this.changed | 1);
        NavigationBarKt.NavigationBar(this.title, this.firstItems, this.secondItems, this.firstFlag, this.secondFlag, this.onItemClick, this.onBack, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
