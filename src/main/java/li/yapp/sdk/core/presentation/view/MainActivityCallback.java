/*
 * Packs four no-argument callbacks for the main activity into one Function0, chosen by the variant
 * number given at construction. Variant 0 returns the music player container view from the
 * activity's binding, variant 1 pops a fragment back stack, variant 2 restarts the app through
 * YLRouter, and every other variant forwards a back press to the activity's
 * OnBackPressedDispatcher. The variants other than 0 return Unit, so callers expecting the
 * container must use variant 0.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.R;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.core.presentation.view.interfaces.FragmentContainerFragment;
import li.yapp.sdk.databinding.ActivityMainBinding;

public final class MainActivityCallback implements Function0 {
    // Selects which of the activity's callbacks this instance runs.
    public final int variant;

    public final YLMainActivity activity;

    public MainActivityCallback(YLMainActivity ylMainActivity, int variant) {
        this.variant = variant;
        this.activity = ylMainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FragmentContainerFragment fragmentContainerFragment = null;
        Unit unit = Unit.INSTANCE;
        YLMainActivity ylMainActivity = this.activity;
        // Only 0, 1 and 2 have their own cases; any other value, such as the 3 passed from
        // MainActivityContentComposable, takes the default back-press case.
        switch (this.variant) {
            case 0:
                ActivityMainBinding activityMainBinding = ylMainActivity.binding;
                if (activityMainBinding != null) {
                    FragmentContainerView musicPlayerContainer = activityMainBinding.musicPlayerContainer;
                    Intrinsics.checkNotNullExpressionValue(musicPlayerContainer, "musicPlayerContainer");
                    return musicPlayerContainer;
                }
                // A null binding ends in Kotlin's uninitialized-property exception; that call
                // always throws, so the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                Fragment contentFragment = ylMainActivity.getSupportFragmentManager().findFragmentById(R.id.content);
                if (contentFragment instanceof FragmentContainerFragment) {
                    fragmentContainerFragment = (FragmentContainerFragment) contentFragment;
                }
                // The content fragment gets the first chance to pop its own nested stack; the
                // activity's manager pops only when that fragment is absent or popFirstBackStack
                // returns false, and only if it holds at least one entry. With zero entries
                // nothing happens.
                if ((fragmentContainerFragment != null ? !fragmentContainerFragment.popFirstBackStack() : true) && ylMainActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    ylMainActivity.getSupportFragmentManager().popBackStack();
                    break;
                }
                break;
            case 2:
                YLRouter.Companion.restartApp(ylMainActivity);
                break;
            default:
                ylMainActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
        return unit;
    }
}
