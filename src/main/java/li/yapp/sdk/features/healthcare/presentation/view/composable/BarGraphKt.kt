/*
 * Draws a vertical bar chart in Compose. The first BarGraph turns GraphData values into five
 * gridline labels, optional bottom labels and bar heights as fractions of a rounded-up scale, and
 * it keeps the measured geometry of the selected bar and the popup as state. The second BarGraph
 * lays everything out in one ConstraintLayout and reports bar positions, popup width and bar
 * clicks back through callbacks. Those reports feed PopupAlign.getAlign on a later recomposition,
 * so popup placement uses measurements taken in an earlier layout pass.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import li.yapp.sdk.core.presentation.extension.parse
import li.yapp.sdk.features.healthcare.presentation.entity.GraphParams
import li.yapp.sdk.features.healthcare.presentation.entity.PopupAlign
import li.yapp.sdk.features.introduction.presentation.model.GraphData
import kotlin.math.ceil
import kotlin.math.max

@Composable
fun BarGraph(
    list: List<GraphData> = emptyList(),
    uiParams: GraphParams,
    selectedIndex: Int? = null,
    onClicked: (Int) -> Unit,
) {
    // These hold the layout measurements of the selected bar and the popup. The positioning
    // callbacks below fill them in, and they stay null until a layout pass reports them.
    var barRect by remember { mutableStateOf<Rect?>(null) }
    var popupWidth by remember { mutableStateOf<Int?>(null) }
    var graphWidth by remember { mutableStateOf<Int?>(null) }
    var barWidth by remember { mutableStateOf<Int?>(null) }
    // This is true from a bar click until the newly selected bar reports its position, and it goes
    // to PopupAlign.getAlign along with the measurements.
    var isPending by remember { mutableStateOf(true) }

    val maxValue = list.maxOfOrNull { it.value }
    // The scale is the largest value rounded up to a whole multiple of 4000, and it is never below
    // 4000. For example, a maximum of 9500 gives ceil(2.375) = 3, so scaleMax is 12000; an empty
    // list gives 1 and 4000.
    val maxGraphWidth: Int = ceil(max(maxValue ?: 0, 4000).toDouble() / 4000).toInt()
    val scaleMax = maxGraphWidth * 4000

    // 棒の左側に表示するラベルを作成
    val leftLabelTexts =
        (4 downTo 0).map {
            // Builds five labels from top to bottom, each a quarter step of scaleMax, using the
            // default locale's grouping. For scaleMax 12000 they read 12,000, 9,000, 6,000, 3,000,
            // 0.
            String.format("%,d", it * (maxGraphWidth * 1000))
        }.toList()

    // 棒のラベルを作成
    val bottomLabelTexts =
        if (uiParams.showLabel) {
            // When labels are hidden this list is empty, so the layout creates no bottom label
            // refs.
            list.map { it.label }
        } else {
            emptyList()
        }

    // 比率を計算
    val barList = list
        .map { it.value.toFloat() / scaleMax }

    // Hands the derived texts and ratios to the layout overload. barList holds value / scaleMax,
    // for example 6000 / 12000 = 0.5, and it stays at most 1 because scaleMax is never below the
    // largest value.
    BarGraph(
        uiParams = uiParams,
        popupAlign = PopupAlign.getAlign(
            selectedIndex,
            barRect,
            popupWidth,
            graphWidth,
            barWidth,
            isPending,
        ),
        popupTitle = selectedIndex?.let { String.format("%,d", list[it].value, 99999) } ?: "",
        popupDate = selectedIndex?.let { list[it].date } ?: "",
        leftLabelTexts = leftLabelTexts,
        bottomLabelTexts = bottomLabelTexts,
        barList = barList,
        selectedIndex = selectedIndex,
        onBarPositioned = { index, coordinates ->
            // Only the selected bar's position is needed to place the popup
            if (index == selectedIndex && index in list.indices) {
                // boundsInParent is relative to the ConstraintLayout and graphWidth is that
                // parent's width, so both share one coordinate space.
                barRect = coordinates.boundsInParent()
                barWidth = coordinates.size.width
                graphWidth = coordinates.parentLayoutCoordinates?.size?.width
                // Pending is cleared only here, so alignment waits until the selected bar has
                // actually been laid out.
                isPending = false
            }
        },
        onPopupWidth = { popupWidth = it },
        onBarClick = { index ->
            isPending = true
            onClicked(index)
        },
    )
}

/**
 * This layout holds no state of its own: every measurement goes out through callbacks, and the
 * caller decides what to keep.
 */
@Composable
fun BarGraph(
    uiParams: GraphParams,
    popupAlign: PopupAlign?,
    popupTitle: String,
    popupDate: String,
    leftLabelTexts: List<String>,
    bottomLabelTexts: List<String>,
    barList: List<Float>,
    selectedIndex: Int?,
    onBarPositioned: (Int, LayoutCoordinates) -> Unit,
    onPopupWidth: (Int) -> Unit,
    onBarClick: (Int) -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .height(uiParams.height)
            .fillMaxWidth()
    ) {
        val (popupRef, selectedLineRef, barAreaRef) = createRefs()
        // Each label ref and gridline ref share an index, so lineRefs[i] belongs to
        // leftLabelRefs[i].
        val leftLabelRefs = Array(leftLabelTexts.size) { createRef() }
        val lineRefs = Array(leftLabelTexts.size) { createRef() }
        val bottomLabelRefs = Array(bottomLabelTexts.size) { createRef() }
        val barRefs = Array(barList.size) { createRef() }

        // The labels form a vertical chain from under the popup down to the parent bottom, which
        // spreads the gridlines over the remaining height. Index 0 is the top label, the scale
        // maximum.
        leftLabelTexts.forEachIndexed { index, text ->
            LeftLabel(
                Modifier.constrainAs(leftLabelRefs[index]) {
                    start.linkTo(parent.start)
                    if (index == 0) {
                        top.linkTo(popupRef.bottom)
                    } else {
                        top.linkTo(leftLabelRefs[index - 1].bottom)
                    }
                    if (index == leftLabelTexts.lastIndex) {
                        bottom.linkTo(parent.bottom)
                    } else {
                        bottom.linkTo(leftLabelRefs[index + 1].top)
                    }
                },
                text,
            )
            Divider(
                modifier = Modifier
                    .constrainAs(lineRefs[index]) {
                        start.linkTo(leftLabelRefs[index].end)
                        end.linkTo(parent.end)
                        // Each gridline is centred on its label, so the label reads as the value
                        // at that line.
                        centerVerticallyTo(leftLabelRefs[index])
                        width = Dimension.fillToConstraints
                    }
                    .height(1.dp),
                color = Color(0xFFEEEEEE),
            )
        }

        // This invisible box spans from the top gridline to the bottom (zero) gridline. Bars are
        // constrained to it, so a full-height bar reaches exactly the scale maximum. It needs
        // leftLabelTexts to be non-empty, and the caller always sends five.
        Box(
            modifier = Modifier.constrainAs(barAreaRef) {
                start.linkTo(lineRefs.first().start)
                end.linkTo(lineRefs.first().end)
                top.linkTo(lineRefs.first().bottom)
                bottom.linkTo(lineRefs[leftLabelTexts.lastIndex].top)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
        )

        // The bars chain horizontally across the bar area with fillToConstraints, so they split
        // its width and each one fills its full height.
        for (index in barList.indices) {
            // remember inside the loop is keyed by call position, so each index keeps its own
            // interaction source. With indication set to null, a click shows no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Bar(
                modifier = Modifier
                    .constrainAs(barRefs[index]) {
                        top.linkTo(barAreaRef.top)
                        bottom.linkTo(barAreaRef.bottom)
                        if (index == 0) {
                            start.linkTo(barAreaRef.start)
                        } else {
                            start.linkTo(barRefs[index - 1].end)
                        }
                        if (index == barList.lastIndex) {
                            end.linkTo(barAreaRef.end)
                        } else {
                            end.linkTo(barRefs[index + 1].start)
                        }
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                    ) {
                        onBarClick(index)
                    }
                    .onGloballyPositioned {
                        // Every bar reports its coordinates, and the caller filters for the
                        // selected one.
                        onBarPositioned(index, it)
                    },
                isSelected = selectedIndex != null && index == selectedIndex,
                width = 1f,
                percent = barList[index],
                reachingBarColor = Color.parse(uiParams.appearance.graph.reachingColor),
                backgroundBarColor = Color.parse(uiParams.appearance.graph.backgroundColor),
            )
        }

        // バーポップアップ
        val isPopupVisible = popupAlign != null
        val fontColor = Color.parse(uiParams.appearance.background.fontColor)
        val reachingColor = Color.parse(uiParams.appearance.graph.reachingColor)
        // The popup is pinned to the top-left of the graph. Its measured width is sent up for
        // alignment, and its visibility follows whether popupAlign is non-null.
        Popup(
            Modifier
                .constrainAs(popupRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .onGloballyPositioned {
                    onPopupWidth(it.size.width)
                },
            isPopupVisible,
            popupTitle,
            popupDate,
            reachingColor,
            fontColor,
        )

        // Line from the popup down to the selected bar, hidden while no popup is shown
        Divider(
            modifier = Modifier
                .alpha(if (popupAlign == null) 0f else 1f)
                .constrainAs(selectedLineRef) {
                    // The line spans from the bottom of the popup to the bottom gridline, passing
                    // through the selected bar.
                    top.linkTo(popupRef.bottom)
                    bottom.linkTo(lineRefs.last().top)
                    // getOrNull leaves the line without a horizontal anchor instead of throwing
                    // when the index has no bar.
                    val selectedBar = selectedIndex?.let { barRefs.getOrNull(it) }
                    if (selectedBar != null) {
                        centerHorizontallyTo(selectedBar)
                    }
                    height = Dimension.fillToConstraints
                    width = Dimension.value(1.dp)
                },
            color = Color.parse(uiParams.appearance.graph.reachingColor),
        )

        // bottomLabelTexts is either empty or holds one entry per list item, matching barRefs, so
        // barRefs[index] exists for every label. Each label is centred under its bar just below
        // the bar area.
        bottomLabelTexts.forEachIndexed { index, text ->
            BottomLabel(
                modifier = Modifier.constrainAs(bottomLabelRefs[index]) {
                    top.linkTo(barAreaRef.bottom)
                    centerHorizontallyTo(barRefs[index])
                },
                text = text,
            )
        }
    }
}
