/*
 * Places outer accessories around a content box with ConstraintLayout, keeping them outside the
 * content rather than over it. Each accessory is pinned to one parent edge and aligned on the
 * other axis to the content. The content is pinned to the parent and then pushed inward by a link
 * to each accessory's facing edge. References are created up front so accessories can point at the
 * content before it is composed, and the accessory references are kept in list order so the
 * content's constraints can find them by index.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory
import li.yapp.sdk.features.atom.presentation.view.composable.element.Accessory

@Composable
internal fun OuterAccessoryContainer(
    modifier: Modifier,
    accessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    content: @Composable BoxScope.() -> Unit
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        // Created before the accessories because their constraints refer to the content's edges.
        val contentRef = createRef()
        val accessoryRefs = ArrayList<ConstrainedLayoutReference>()

        accessories.forEach { accessory ->
            val accessoryRef = createRef()
            // The index in accessoryRefs matches the index in accessories, which forEachIndexed
            // below relies on.
            accessoryRefs.add(accessoryRef)
            Accessory(
                modifier = Modifier.constrainAs(accessoryRef) {
                    // Accessories sit on the outer edge, aligned to the content
                    when(accessory.appearance.position) {
                        AccessoryAppearance.Position.Outer.TopLeft -> {
                            top.linkTo(parent.top)
                            start.linkTo(contentRef.start)
                        }
                        AccessoryAppearance.Position.Outer.TopCenter -> {
                            top.linkTo(parent.top)
                            centerHorizontallyTo(contentRef)
                        }
                        AccessoryAppearance.Position.Outer.TopRight -> {
                            top.linkTo(parent.top)
                            end.linkTo(contentRef.end)
                        }
                        // Side accessories hold a parent edge horizontally and centre vertically
                        // on the content, while the content links horizontally to them; top and
                        // bottom cases do the reverse, so neither axis forms a loop between the
                        // two.
                        AccessoryAppearance.Position.Outer.Right -> {
                            end.linkTo(parent.end)
                            centerVerticallyTo(contentRef)
                        }
                        AccessoryAppearance.Position.Outer.Left -> {
                            start.linkTo(parent.start)
                            centerVerticallyTo(contentRef)
                        }
                        AccessoryAppearance.Position.Outer.BottomRight -> {
                            bottom.linkTo(parent.bottom)
                            end.linkTo(contentRef.end)
                        }
                        AccessoryAppearance.Position.Outer.BottomCenter -> {
                            bottom.linkTo(parent.bottom)
                            centerHorizontallyTo(contentRef)
                        }
                        AccessoryAppearance.Position.Outer.BottomLeft -> {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(contentRef.start)
                        }
                    }
                },
                entity = accessory
            )
        }

        Box(
            modifier = Modifier.constrainAs(contentRef) {
                // The content fills the space left between the accessories
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // For each accessory, the content edge facing it is linked to that accessory's
                // near edge, so the content starts below top accessories, ends above bottom ones
                // and stays between side ones.
                accessories.forEachIndexed { index, accessory ->
                    val accessoryRef = accessoryRefs[index]
                    when(accessory.appearance.position) {
                        AccessoryAppearance.Position.Outer.TopLeft,
                        AccessoryAppearance.Position.Outer.TopCenter,
                        AccessoryAppearance.Position.Outer.TopRight -> {
                            top.linkTo(accessoryRef.bottom)
                        }
                        AccessoryAppearance.Position.Outer.Right -> {
                            end.linkTo(accessoryRef.start)
                        }
                        AccessoryAppearance.Position.Outer.Left -> {
                            start.linkTo(accessoryRef.end)
                        }
                        AccessoryAppearance.Position.Outer.BottomRight,
                        AccessoryAppearance.Position.Outer.BottomCenter,
                        AccessoryAppearance.Position.Outer.BottomLeft -> {
                            bottom.linkTo(accessoryRef.top)
                        }
                    }
                }
                // fillToConstraints makes the width span between the start and end anchors, so
                // side accessories narrow the content instead of overlapping it; the height keeps
                // its default wrap sizing.
                width = Dimension.fillToConstraints
            }
        ) {
            // content runs in the Box's scope, which is why the parameter is typed as a BoxScope
            // lambda.
            content()
        }
    }
}
