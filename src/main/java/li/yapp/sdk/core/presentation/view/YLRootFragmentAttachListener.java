/*
 * Runs when a fragment is attached. Only a fragment whose id equals the content container's id
 * causes a change: the job in YLRootFragment.scrollMenuCustomizeJob is stopped and replaced with a
 * new observer of that fragment.
 */
package li.yapp.sdk.core.presentation.view;

import li.yapp.sdk.R;
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.ScrollMenuCustomizeKt;

import Na.m_2;

import s2.Y_2;
import s2.c0_2;

public final class YLRootFragmentAttachListener implements c0_2 {
    public final YLRootFragment fragment;

    public YLRootFragmentAttachListener(YLRootFragment $receiver) {
        this.fragment = $receiver;
    }

    @Override
    public void onAttachFragment(Y_2 fm, s2.B_2 fragment) {
        YLRootFragment.Companion companion = YLRootFragment.Companion;
        m_2.e(fm, "<unused var>");
        m_2.e(fragment, "fragment");
        // Fragments attached to other containers are ignored, so their attachment leaves the
        // current observer running.
        if (fragment.getId() == R.id.content_fragment) {
            YLRootFragment rootFragment = this.fragment;
            // Stop observing the previous content fragment before observing the new one.
            Lb.c0_2 job = rootFragment.scrollMenuCustomizeJob;
            if (job != null) {
                job.b(null);
            }
            // The fragment just attached is observed directly, without a second lookup in the
            // fragment manager.
            rootFragment.scrollMenuCustomizeJob = ScrollMenuCustomizeKt.observeScrollMenuCustomize(fragment, new ScrollMenuCustomizeLambda(rootFragment, null));
        }
    }
}
