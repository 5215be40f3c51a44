/*
 * Computes the title's side offsets for a navigation bar. The leading side counts one slot for a
 * back button, or else one per left item; the trailing side counts one per right item. Offsets are
 * nonzero only when the configured title/logo alignment equals H0.b_2.l0; otherwise both are 0.
 */
package app.navigationbar;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings;
import li.yapp.sdk.core.presentation.view.composable.navigationbar.NavigationBarKt;

public final class NavigationBarSizeLambda implements Function0 {

    public final boolean showsBackButton;

    public final List leftItems;

    public final List rightItems;

    public final ApplicationDesignSettings settings;

    public NavigationBarSizeLambda(boolean z10, List list, List list2, ApplicationDesignSettings applicationDesignSettings) {
        this.showsBackButton = z10;
        this.leftItems = list;
        this.rightItems = list2;
        this.settings = applicationDesignSettings;
    }

    @Override
    public final Object invoke() {
        int i10;
        float height = NavigationBarKt.NavigationBarHeight;
        // A back button replaces the left items, so it counts as exactly one slot whatever
        // leftItems holds.
        if (this.showsBackButton) {
            i10 = 1;
        } else {
            i10 = this.leftItems.size();
        }
        int iSize = i10;
        int iSize2 = this.rightItems.size();
        TitleOffsets offsets;
        ApplicationDesignSettings applicationDesignSettings = this.settings;
        if (Intrinsics.areEqual(applicationDesignSettings.getNavigationBar().getTitleLogoAlignment(), H0.b_2.l0)) {
            // Space the side with fewer items would lack, so the title stays centered.
            int iMax = Math.max(iSize2 - iSize, 0);
            int iMax2 = Math.max(iSize - iSize2, 0);
            float width = NavigationBarKt.NavigationBarHeight;
            float spacing = NavigationBarKt.NavigationItemSpacing;
            // Each missing slot costs one bar height and each gap between slots costs one spacing.
            // With left 1 and right 3, iMax is 2 and iMax2 is 0, so the first value is 2 heights
            // plus 1 spacing and the second is 0.
            offsets = new TitleOffsets(Math.max(iMax - 1, 0) * spacing + (((float) iMax) * width), (width * ((float) iMax2)) + (spacing * ((float) Math.max(iMax2 - 1, 0))));
        } else {
            float none = 0;
            offsets = new TitleOffsets(none, none);
        }
        return offsets;
    }
}
