/*
 * Renders a health care block from a flow of item states held by the blueprint. The flow is
 * collected as Compose state that starts at Loading, so a placeholder shows until the first item
 * arrives; after that, a gauge or an error view is drawn. Gauge callbacks forward the item's
 * actions to the screen's action interface, and deletion goes to the data source together with the
 * application.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import java.security.InvalidParameterException
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.view.composable.block.BlockErrorView
import li.yapp.sdk.features.atom.presentation.view.composable.block.BlockLoadingPlaceHolder
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.HealthCareGauge
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomScreenState
import li.yapp.sdk.features.healthcare.data.HealthCareDummyDataSource
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource

class HealthCareBlockViewBuilder(
    val dataSource: HealthCareDataSource,
    private val application: BaseApplication,
) : ComposableBuilder {
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface,
        atomScreenState: AtomScreenState
    ) {
        // Any blueprint other than HealthCareBlockViewBlueprint throws InvalidParameterException
        // before anything is composed.
        if (blueprint !is HealthCareBlockViewBlueprint) {
            throw InvalidParameterException("HealthCareBlockViewBuilder only supports HealthCareBlockViewBlueprint.")
        }
        // Every emission of the flow recomposes this function into the branch that matches the new
        // item.
        when (val item = blueprint.item.collectAsState(initial = HealthCareBlockViewBlueprint.Item.Loading).value) {
            is HealthCareBlockViewBlueprint.Item.Gauge -> {
                val id = item.id
                HealthCareGauge(
                    modifier = modifier,
                    item = item,
                    setHealthCareData = { atomInterface.onAction(item.action) },
                    // ダミーデータ表示時のみロゴのタップを受け付ける
                    onClickLogo = if (dataSource is HealthCareDummyDataSource) {
                        { dataSource.onClickLogo(id, atomInterface) }
                    } else {
                        // With any other data source the logo callback is null, so the gauge gets
                        // no logo handler.
                        null
                    },
                    onClickDeleteButton = { dataSource.delete(application, item) },
                    close = { atomInterface.onAction(item.closeAction) },
                )
            }

            is HealthCareBlockViewBlueprint.Item.Loading -> {
                BlockLoadingPlaceHolder(modifier)
            }

            is HealthCareBlockViewBlueprint.Item.Error -> {
                // The error view uses the appearance and message carried by the Error item.
                BlockErrorView(modifier, item.appearance, item.message)
            }
        }
    }
}
