/*
 * One click listener type for the Form2 input pager's controls, where the kind code picks the
 * view-model call. 0 dismisses the input, 1 moves to the previous input, 2 moves to the next
 * input, and any other value collapses the bottom sheet. The clicked view itself is not used.
 */
package app.form2;

import android.view.View;

import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment;

public final class PagerClickListener implements View.OnClickListener {
    /**
     * Values above 2 all fall to the collapse action.
     */
    public final int kind;
    public final Form2InputPagerFragment fragment;

    public PagerClickListener(Form2InputPagerFragment form2InputPagerFragment, int i) {
        this.kind = i;
        this.fragment = form2InputPagerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Form2InputPagerFragment form2InputPagerFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Form2InputPagerFragment.Companion companion = Form2InputPagerFragment.Companion;
                form2InputPagerFragment.getViewModel().dismissInput();
                break;
            case 1:
                Form2InputPagerFragment.Companion companion2 = Form2InputPagerFragment.Companion;
                form2InputPagerFragment.getViewModel().moveToPrevInput();
                break;
            case 2:
                Form2InputPagerFragment.Companion companion3 = Form2InputPagerFragment.Companion;
                form2InputPagerFragment.getViewModel().moveToNextInput();
                break;
            default:
                Form2InputPagerFragment.Companion companion4 = Form2InputPagerFragment.Companion;
                form2InputPagerFragment.getViewModel().collapseBottomSheet();
                break;
        }
    }
}
