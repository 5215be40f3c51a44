/*
 * Routes two one-argument navigation-bar callbacks to the activity's view model, picked by the
 * variant number. Variant 0 takes a String and passes it to updateNavigationBarTitle. Any other
 * variant, such as the 1 used by MainActivityContentComposable, takes a NavigationItem and passes
 * it, with the activity, to onNavigationBarButtonClick. Both variants return Unit.
 */
package li.yapp.sdk.core.presentation.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.domain.entity.NavigationItem;

public final class NavigationBarCallback implements Function1 {
    // Selects which of the activity's callbacks this instance runs.
    public final int variant;

    public final YLMainActivity activity;

    public NavigationBarCallback(YLMainActivity ylMainActivity, int variant) {
        this.variant = variant;
        this.activity = ylMainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        YLMainActivity ylMainActivity = this.activity;
        switch (this.variant) {
            case 0: {
                String it = (String) obj;
                // A null title throws here, before the view model is reached; the item branch
                // below checks its argument the same way.
                Intrinsics.checkNotNullParameter(it, "it");
                ylMainActivity.getViewModel().updateNavigationBarTitle(it);
                break;
            }
            default: {
                NavigationItem item = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                ylMainActivity.getViewModel().onNavigationBarButtonClick(ylMainActivity, item);
                break;
            }
        }
        return unit;
    }
}
