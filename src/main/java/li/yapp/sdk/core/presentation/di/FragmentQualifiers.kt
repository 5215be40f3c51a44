package li.yapp.sdk.core.presentation.di

import javax.inject.Qualifier

/** Fragment (onCreate〜onDestroy) の Lifecycle Scope */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FragmentLifecycleScope

/** Fragment の Lifecycle Owner */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FragmentLifecycleOwner

/** Fragment (onViewCreated〜onDestroyView) の ViewLifecycle Scope */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FragmentViewLifecycleScope

/** Fragment の ViewLifecycle Owner */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FragmentViewLifecycleOwner
