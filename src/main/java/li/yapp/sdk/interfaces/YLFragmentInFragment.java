package li.yapp.sdk.interfaces;

/**
 * A fragment that stacks child fragments inside itself (a tab's root, a scroll menu ...).
 */
public interface YLFragmentInFragment {
    /**
     * Goes back one child fragment.
     *
     * @return true when a child was popped, false when there was nothing to go back to
     */
    boolean popFirstBackStack();

    /**
     * Tells the stacked children whether their parents may take over touch events.
     */
    void requestDisallowInterceptTouchEvent(boolean disallowIntercept);
}
