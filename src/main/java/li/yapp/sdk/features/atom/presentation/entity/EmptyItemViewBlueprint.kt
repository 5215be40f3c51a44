/*
 * A blueprint whose only data is a message string.
 */
package li.yapp.sdk.features.atom.presentation.entity

data class EmptyItemViewBlueprint(val message: String):ViewBlueprint
