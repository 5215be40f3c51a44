package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint

/**
 * The gauge item as the block builder hands it over: a tap on the box sets the health care data
 * ([setHealthCareData], the item's action), a tap on the texts goes to [onClickLogo] (only the
 * stand-in data source takes it), a long press deletes the step data ([onClickDeleteButton]) and
 * the incentive button runs [close].
 */
@Composable
internal fun HealthCareGauge(
    modifier: Modifier,
    item: HealthCareBlockViewBlueprint.Item.Gauge,
    setHealthCareData: () -> Unit,
    onClickLogo: (() -> Unit)?,
    onClickDeleteButton: () -> Unit,
    close: () -> Unit,
) {
    HealthCareGauge(
        modifier = modifier,
        blueprint = item,
        onClick = setHealthCareData,
        onLongClick = onClickDeleteButton,
        onTextClick = onClickLogo,
        onButtonClick = close,
    )
}
