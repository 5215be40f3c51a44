package li.yapp.sdk.features.atom.presentation.view.composable.space

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import org.junit.Assert.assertEquals
import org.junit.Test

class DradeZaStateTest {

    /**
     * A page scrolls between its top and the point where its last pixel meets the bottom of the
     * screen (contents height less the screen's); a page shorter than the screen does not scroll,
     * and a part that grows or shrinks moves that end by its change.
     */
    @Test
    fun scrollStaysBetweenTheTopAndTheEndOfTheContents() {
        val state = DradeZaState(0)
        state.onContentsSizeFullMeasured(contentsHeight = 2400, containerHeight = 800)
        assertEquals(1600, state.layoutTopOffsetLimit)

        // A finger moving up (negative delta) moves the contents up.
        assertEquals(-500f, state.dispatchRawDelta(-500f))
        assertEquals(500, state.layoutTopOffset)
        // Past the end only the rest is taken.
        assertEquals(-1100f, state.dispatchRawDelta(-5000f))
        assertEquals(1600, state.layoutTopOffset)
        // Back down to the top, and no further.
        assertEquals(1600f, state.dispatchRawDelta(5000f))
        assertEquals(0, state.layoutTopOffset)
        assertEquals(0f, state.dispatchRawDelta(10f))

        // A block 300 px tall that grows to 450 px pushes the end 150 px further.
        val block = object : ViewBlueprint {}
        state.onContentSizeChanged(block, oldHeight = 300, newHeight = 450)
        assertEquals(1750, state.layoutTopOffsetLimit)

        val short = DradeZaState(0)
        short.onContentsSizeFullMeasured(contentsHeight = 500, containerHeight = 800)
        assertEquals(0, short.layoutTopOffsetLimit)
        assertEquals(0f, short.dispatchRawDelta(-200f))
        assertEquals(0, short.layoutTopOffset)
    }
}
