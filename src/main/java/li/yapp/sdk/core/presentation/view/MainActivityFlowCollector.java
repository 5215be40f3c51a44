/*
 * Receives flow values for the main activity and applies them to its views, chosen by the variant
 * number. Variant 0 takes a list and hands it to the activity's tab bar. Any other variant takes a
 * Boolean: true shows the tab-bar-info failure snackbar, and false calls b(3) on the stored
 * snackbar if one exists. Every emission returns Unit at once without suspending.
 */
package li.yapp.sdk.core.presentation.view;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class MainActivityFlowCollector implements FlowCollector {
    // Selects which flow of the activity this instance collects.
    public final int variant;

    public final YLMainActivity activity;

    public MainActivityFlowCollector(YLMainActivity ylMainActivity, int variant) {
        this.variant = variant;
        this.activity = ylMainActivity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                YLTabBar ylTabBar = this.activity.tabBar;
                // When the tab bar has not been created, the list is dropped and not kept, so an
                // emission that arrives before the bar exists has no lasting effect.
                if (ylTabBar != null) {
                    ylTabBar.setItems(list);
                    break;
                }
                break;
            default:
                if (((Boolean) obj).booleanValue()) {
                    YLMainActivity._access$showTabBarInfoFailureSnackBar(this.activity);
                    break;
                } else {
                    y7.j_2 snackBar = this.activity.tabBarInfoFailureSnackBar;
                    if (snackBar != null) {
                        snackBar.b(3);
                        break;
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
