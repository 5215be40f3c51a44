package li.yapp.sdk.features.atom.presentation.entity

/**
 * A frame stacking its children, each filling it, later ones on top.
 */
data class FrameLayoutBlueprint(
    val children: List<ViewBlueprint>,
) : ViewBlueprint
