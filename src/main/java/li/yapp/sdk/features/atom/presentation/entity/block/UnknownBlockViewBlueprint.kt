package li.yapp.sdk.features.atom.presentation.entity.block

/**
 * Stands in for a block whose type this app does not know: a plain [message] in its place.
 */
data class UnknownBlockViewBlueprint(val message: String) : BlockViewBlueprint
