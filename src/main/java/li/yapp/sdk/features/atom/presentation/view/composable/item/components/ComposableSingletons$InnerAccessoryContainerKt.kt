/*
 * Holds a single composable lambda instance, built from e_2.Y, whose type takes three arguments
 * plus a Composer and an Int.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import ed.e_2

internal object `ComposableSingletons$InnerAccessoryContainerKt` {

    internal var lambda_1: Function5<Any?, Any?, Any?, Composer, Int, Any?> = composableLambdaInstance(694204240, false, e_2.Y)
}
