/*
 * Maps a video block by passing its appearance, video URI and eye-catch URI straight into a player
 * blueprint.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.VideoBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Maps a [VideoBlock] to a [VideoPlayerBlockViewBlueprint].
 */
class VideoBlockMapper @Inject constructor() : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Any other AtomObject throws, so the registry must route only VideoBlock here.
        if (atomObject !is VideoBlock) throw InvalidParameterException("VideoBlockMapper only supports VideoBlock.")
        // The appearance goes through whole, not split into separate frame values as the other
        // block mappers do.
        return VideoPlayerBlockViewBlueprint(
            appearance = atomObject.appearance,
            videoUri = atomObject.videoUri,
            eyeCatchUri = atomObject.eyeCatchUri,
        )
    }
}
