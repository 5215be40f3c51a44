/*
 * Tracks a vertical scroll offset for a container whose contents are measured during layout, and
 * caps that offset at the contents height minus the container height. Scroll deltas pass through
 * an inner ScrollableState into consumeScrollDelta, which moves layoutTopOffset and forces a
 * remeasure through the Remeasurement that requiredModifier captures, so the layout must attach
 * requiredModifier. The cap stays unbounded (Int.MAX_VALUE) until onContentsSizeFullMeasured
 * reports heights. After that, onContentSizeChanged adjusts the cap one child at a time, and
 * resetContentSizeCache makes it unbounded again.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.Remeasurement
import androidx.compose.ui.layout.RemeasurementModifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import dradeza.AwaitLayoutModifier
import java.util.WeakHashMap
import kotlin.math.max

/**
 * コンテンツの高さからスクロールオフセットの上限を計算する[ScrollableState]。
 */
@Stable
internal class DradeZaState(
  initialScrollPosition: Int
) : ScrollableState {
  /**
   * 座標計算のオフセットに使う位置。
   */
  internal var layoutTopOffset: Int = initialScrollPosition
    private set

  /**
   * Only onContentsSizeFullMeasured sets this, so it reads Int.MAX_VALUE until the first full
   * measure.
   */
  internal var measuredContentsHeight: Int = Int.MAX_VALUE
    private set

  // スクロール開始前に待機するModifier
  private val awaitLayoutModifier = AwaitLayoutModifier(0)

  /**
   * The layout must apply this modifier, because scroll waits on it and it is the only place where
   * remeasurement gets assigned.
   */
  internal val requiredModifier = awaitLayoutModifier.then(object : RemeasurementModifier {
    override fun onRemeasurementAvailable(remeasurement: Remeasurement) {
      this@DradeZaState.remeasurement = remeasurement
    }
  })

  /**
   * 現在のコンテンツ高さからの計算結果を元にしたスクロールオフセットの上限。
   */
  var layoutTopOffsetLimit: Int = Int.MAX_VALUE
    private set

  /**
   * Holds the last accepted height for each child, keyed weakly by blueprint, so that a size
   * change reported against a different old height is ignored.
   */
  private val contentSizeCache: WeakHashMap<ViewBlueprint, Int> = WeakHashMap()
  private val scrollableState: ScrollableState = ScrollableState(::consumeScrollDelta)
  private var remeasurement: Remeasurement? by mutableStateOf(null)

  override val isScrollInProgress: Boolean
    get() = scrollableState.isScrollInProgress

  private var pendingDelta = 0f

  private fun consumeScrollDelta(delta: Float): Float {
    // A finger moving up (a negative delta) moves the contents up: the offset grows, up to the
    // limit the last full measure set; the fraction of a pixel is kept for the next delta.
    val wanted = pendingDelta - delta
    // Example: pendingDelta 0.4 and delta -2.7 give wanted 3.1 and step 3; with offset 10 and
    // limit 12, newOffset is 12 and moved is 2, so the fraction is dropped and -2 is returned.
    val step = wanted.toInt()
    val newOffset = (layoutTopOffset + step).coerceIn(0, max(layoutTopOffsetLimit, 0))
    val moved = newOffset - layoutTopOffset
    pendingDelta = if (moved == step) wanted - step else 0f
    // At the limit nothing is consumed, so the scroll stops, while a sub-pixel step of 0 still
    // counts as fully consumed so that its fraction can accumulate.
    if (moved == 0 && step != 0) return 0f
    layoutTopOffset = newOffset
    remeasurement?.forceRemeasure()
    return if (moved == step) delta else -moved.toFloat()
  }

  override suspend fun scroll(
    scrollPriority: MutatePriority,
    block: suspend ScrollScope.() -> Unit
  ) {
    // Scroll blocks run only after the awaited layout has happened.
    awaitLayoutModifier.waitForLayout()
    scrollableState.scroll(scrollPriority, block)
  }

  override fun dispatchRawDelta(delta: Float): Float = scrollableState.dispatchRawDelta(delta)
  /**
   * Both directions report true whatever the offset, and the real bounds are applied in
   * consumeScrollDelta.
   */
  override val canScrollBackward: Boolean
    get() = true
  override val canScrollForward: Boolean
    get() = true
  override val lastScrolledBackward: Boolean
    get() = false
  override val lastScrolledForward: Boolean
    get() = false

  /**
   * Has no effect while the cap is unbounded. Example: with a limit of 500, a child growing from
   * 100 to 150 makes the limit 550 and caches 150, and the limit is floored at 0.
   */
  internal fun onContentSizeChanged(key: ViewBlueprint, oldHeight: Int, newHeight: Int) {
    val cache = contentSizeCache
    val lastSize = cache[key]
    if (layoutTopOffsetLimit != Int.MAX_VALUE) {
      if (lastSize == null || lastSize == oldHeight) {
        layoutTopOffsetLimit = max(layoutTopOffsetLimit + newHeight - oldHeight, 0)
        cache[key] = newHeight
      }
    }
  }

  internal fun onContentsSizeFullMeasured(contentsHeight: Int, containerHeight: Int) {
    measuredContentsHeight = contentsHeight
    // Example: contents 2000 and container 800 give a limit of 1200, and contents shorter than the
    // container give 0.
    layoutTopOffsetLimit = max(contentsHeight - containerHeight, 0)
  }

  /**
   * After this call, child size changes are ignored until the next full measure.
   */
  internal fun resetContentSizeCache() {
    layoutTopOffsetLimit = Int.MAX_VALUE
    contentSizeCache.clear()
  }
}
