package li.yapp.sdk.core.presentation.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Fragment用 Hiltモジュール
 *
 * 各Fragmentの Lifecycle Owner と Lifecycle連動の Coroutine scope を提供する。
 */
@Module
@InstallIn(FragmentComponent::class)
object FragmentComponentModule {

    /**
     * Fragment (onCreate〜onDestroy) の Lifecycle Scope を提供
     */
    @Provides
    @FragmentLifecycleScope
    fun provideLifecycleScope(fragment: Fragment): LifecycleCoroutineScope {
        // Coroutines in this scope are cancelled at the fragment's onDestroy, not when its view is
        // destroyed.
        return fragment.lifecycleScope
    }

    /**
     * Fragmentの Lifecycle Owner を提供
     */
    @Provides
    @FragmentLifecycleOwner
    fun provideLifeCycleOwner(fragment: Fragment): LifecycleOwner {
        return fragment
    }

    /**
     * Fragment (onViewCreated〜onDestroyView) の ViewLifecycle Scope を提供
     */
    @Provides
    @FragmentViewLifecycleScope
    fun provideViewLifecycleScope(fragment: Fragment): LifecycleCoroutineScope {
        // Fragment.viewLifecycleOwner throws when the view does not exist, so this binding may
        // only be resolved between onCreateView and onDestroyView.
        return fragment.viewLifecycleOwner.lifecycleScope
    }

    /**
     * FragmentのViewLifecycle Ownerを提供
     */
    @Provides
    @FragmentViewLifecycleOwner
    fun provideViewLifecycleOwner(fragment: Fragment): LifecycleOwner {
        // Same precondition as the view scope: resolving this before the view exists or after it
        // is destroyed throws.
        return fragment.viewLifecycleOwner
    }
}
