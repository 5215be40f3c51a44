/*
 * Turns a button block of an atom layout into the blueprint the screen draws by copying its fields
 * across. The block's analytics become the blueprint's event analytics, which the view model's tap
 * handling reads when it sends the tap's analytics event.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Maps a [ButtonBlock] to a [ButtonBlockViewBlueprint]; the block's thumbnail is the button's
 * icon.
 */
class ButtonBlockMapper @Inject constructor() : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Any other AtomObject throws InvalidParameterException instead of being mapped. The data
        // source accessor goes unused because a button has no items to load.
        if (atomObject !is ButtonBlock) throw InvalidParameterException("ButtonBlockMapper only supports ButtonBlock.")
        return ButtonBlockViewBlueprint(
            appearance = atomObject.appearance,
            text = atomObject.text,
            icon = atomObject.thumbnailUrl,
            action = atomObject.action,
            eventAnalytics = atomObject.analytics,
        )
    }
}
