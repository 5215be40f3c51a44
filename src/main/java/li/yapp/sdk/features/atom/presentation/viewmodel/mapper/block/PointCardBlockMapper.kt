package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import java.security.InvalidParameterException
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Maps a [PointCardBlock] to a [PointCardBlockViewBlueprint]. The card's data is loaded when the
 * blueprint's item is collected, and loaded again whenever the run-time values change; a failed
 * load shows the loading-error message.
 */
class PointCardBlockMapper @Inject constructor(
    private val resources: Resources,
) : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        if (atomObject !is PointCardBlock) throw InvalidParameterException("PointCardBlockMapper only supports PointCardBlock.")
        val runtimeParameters = dataSourceAccessor.runtimeParameters(emptyList()).map { parameters ->
            parameters.map { (name, value) -> PointCardBlock.Data.DataSource.Item(name, value) }.toSet()
        }
        val item = atomObject.dataFlowBuilder(runtimeParameters).map { result ->
            result.fold(
                onSuccess = { data -> mapToItem(atomObject.appearance, data.get()) },
                onFailure = {
                    PointCardBlockViewBlueprint.Item.Error(resources.getString(R.string.atom_message_data_loading_error))
                },
            )
        }
        return PointCardBlockViewBlueprint(id = atomObject.id, item = item)
    }

    private fun mapToItem(
        appearance: PointCardItemAppearance,
        data: PointCardBlock.Data,
    ): PointCardBlockViewBlueprint.Item? = when (data) {
        PointCardBlock.Data.Loading -> PointCardBlockViewBlueprint.Item.Loading
        PointCardBlock.Data.None -> null
        is PointCardBlock.Data.Error -> PointCardBlockViewBlueprint.Item.Error(data.text)
        is PointCardBlock.Data.NoLogin -> PointCardBlockViewBlueprint.Item.NoLogin(
            image = PointCardBlockViewBlueprint.Item.NoLogin.Image(
                data = data.image,
                aspectRatio = data.aspectRatio,
                action = data.action,
                eventAnalytics = data.analytics,
            ),
            message = PointCardBlockViewBlueprint.Item.NoLogin.Message(data.text1),
            button1 = PointCardBlockViewBlueprint.Item.NoLogin.Button(data.button1Text, data.button1Action, data.button1Analytics),
            button2 = PointCardBlockViewBlueprint.Item.NoLogin.Button(data.button2Text, data.button2Action, data.button2Analytics),
        )
        is PointCardBlock.Data.Login -> when (appearance) {
            is PointCardItemAppearance.BarcodeLayout -> PointCardBlockViewBlueprint.Item.Barcode(
                barcode = PointCardBlockViewBlueprint.Item.Barcode.BarcodeItem(
                    code = data.barcodeText,
                    type = data.barcodeType,
                    appearance = appearance.barcode,
                ),
                pointText = PointCardBlockViewBlueprint.PointText(data.pointText, data.unitText),
                accessoryText1 = PointCardBlockViewBlueprint.AccessoryText(data.text1),
                accessoryText2 = PointCardBlockViewBlueprint.AccessoryText(data.text2),
                accessoryText3 = PointCardBlockViewBlueprint.AccessoryText(data.text3),
                accessoryText4 = PointCardBlockViewBlueprint.AccessoryText(data.text4),
                accessoryText5 = PointCardBlockViewBlueprint.AccessoryText(data.text5),
                action = data.action,
                eventAnalytics = data.analytics,
            )
            is PointCardItemAppearance.QRCodeLayout -> PointCardBlockViewBlueprint.Item.QRCode(
                code = PointCardBlockViewBlueprint.Item.QRCode.Code(
                    code = data.barcodeText,
                    appearance = appearance.qrCode,
                ),
                pointText = PointCardBlockViewBlueprint.PointText(data.pointText, data.unitText),
                accessoryText1 = PointCardBlockViewBlueprint.AccessoryText(data.text1),
                accessoryText2 = PointCardBlockViewBlueprint.AccessoryText(data.text2),
                accessoryText3 = PointCardBlockViewBlueprint.AccessoryText(data.text3),
                accessoryText4 = PointCardBlockViewBlueprint.AccessoryText(data.text4),
                accessoryText5 = PointCardBlockViewBlueprint.AccessoryText(data.text5),
                action = data.action,
                eventAnalytics = data.analytics,
            )
        }
    }
}
