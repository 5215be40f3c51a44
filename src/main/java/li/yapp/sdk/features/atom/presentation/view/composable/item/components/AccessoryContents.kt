package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/** An item's image with its accessories (labels) laid over it. */
@Composable
internal fun ImageWithAccessories(
    imageAccessories: List<Accessory<AccessoryAppearance.Position.Inner>>,
    contentLambda: @Composable () -> Unit,
) {
    InnerAccessoryContainer(accessories = imageAccessories) {
        contentLambda()
    }
}

/** An item's texts with their accessories placed around them. */
@Composable
internal fun TextWithAccessories(
    textAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    contentLambda: @Composable () -> Unit,
) {
    OuterAccessoryContainer(modifier = Modifier, accessories = textAccessories) {
        contentLambda()
    }
}

/** A vertical item's whole contents with the item's accessories placed around them. */
@Composable
internal fun VerticalAccessoryContent(
    accessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    OuterAccessoryContainer(modifier = modifier, accessories = accessories) {
        content()
    }
}
