/*
 * On each back stack change, moves the root fragment's scroll-menu customisation observer to
 * whatever fragment now sits in the content container. The new observer job is stored in
 * YLRootFragment.scrollMenuCustomizeJob, the same field YLRootFragmentAttachListener replaces.
 */
package li.yapp.sdk.core.presentation.view;

import Lb.c0_2;

import li.yapp.sdk.R;
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.ScrollMenuCustomizeKt;

import s2.U_2;

public final class YLRootBackStackListener implements U_2 {
    public final YLRootFragment fragment;

    public YLRootBackStackListener(YLRootFragment $receiver) {
        this.fragment = $receiver;
    }

    @Override
    public void onBackStackChanged() {
        YLRootFragment.Companion companion = YLRootFragment.Companion;
        YLRootFragment rootFragment = this.fragment;
        s2.B_2 contentFragment = rootFragment.getChildFragmentManager().C(R.id.content_fragment);
        // With no fragment in the content container, the old job keeps running and nothing
        // changes.
        if (contentFragment != null) {
            // Stop observing the previous content fragment before observing the current one.
            c0_2 job = rootFragment.scrollMenuCustomizeJob;
            if (job != null) {
                job.b(null);
            }
            // A new ScrollMenuCustomizeLambda is made for each observation, bound to the root
            // fragment.
            rootFragment.scrollMenuCustomizeJob = ScrollMenuCustomizeKt.observeScrollMenuCustomize(contentFragment, new ScrollMenuCustomizeLambda(rootFragment, null));
        }
    }
}
