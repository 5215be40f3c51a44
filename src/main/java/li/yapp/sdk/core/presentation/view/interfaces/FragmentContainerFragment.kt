package li.yapp.sdk.core.presentation.view.interfaces

/**
 * 子Fragmentを積み重ねて表示するFragment
 */
interface FragmentContainerFragment {
    /**
     * 積み重ねた子Fragmentを一つ戻す
     *
     * @return 戻せたときは true、戻す子Fragmentがないときは false
     */
    fun popFirstBackStack(): Boolean
}
