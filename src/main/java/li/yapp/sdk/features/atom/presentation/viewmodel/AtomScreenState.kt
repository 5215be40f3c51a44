package li.yapp.sdk.features.atom.presentation.viewmodel

import androidx.compose.ui.unit.Dp

/**
 * State of an atom screen that outlives the composition of its blocks: the last measured height
 * of each carousel and horizontal scroll block, by block id, so a block drawn again starts at
 * that height instead of jumping.
 */
class AtomScreenState {
    val carouselBlockHeightHints: MutableMap<String, Dp> = mutableMapOf()
    val horizontalScrollBlockHeightHints: MutableMap<String, Dp> = mutableMapOf()
}
