package li.yapp.sdk.features.atom.data.api.mapper

import kotlin.reflect.KClass
import li.yapp.sdk.features.atom.domain.entity.appearance.group.GroupAppearance
import li.yapp.sdk.features.atom.domain.entity.space.DradeZa

/**
 * Builds the appearance of any part of an atom layout (space, group, block or item) from its
 * appearance settings, the key/value text of the property records. Several records merge in order,
 * a later one overriding an earlier one (e.g. a block's record, then its item's).
 */
class LayoutAppearanceMapper(
    private val spaceAppearanceMapper: SpaceAppearanceMapper,
    private val pageAppearanceMapper: PageAppearanceMapper,
    private val groupAppearanceMapper: GroupAppearanceMapper,
    private val blockAppearanceMapper: BlockAppearanceMapper,
    private val itemAppearanceMapper: ItemAppearanceMapper,
    private val healthCareBlockAppearanceMapper: HealthCareBlockAppearanceMapper,
) {

    /**
     * The appearance of type [appearanceType] read from [appearanceList].
     * @throws IllegalArgumentException when [appearanceType] is no appearance of a layout part
     */
    fun <T : Any> mapToAppearance(
        appearanceList: Array<Map<String, String>>,
        appearanceType: KClass<T>,
    ): T {
        val settings = AppearanceSettings.merge(appearanceList)
        val appearance: Any? = when (appearanceType) {
            DradeZa.Appearance::class -> spaceAppearanceMapper.mapToDradeZaAppearance(settings)
            GroupAppearance::class -> groupAppearanceMapper.mapToGroupAppearance(settings)
            else -> itemAppearanceMapper.mapToItemAppearance(settings, appearanceType)
                ?: blockAppearanceMapper.mapToBlockAppearance(settings, appearanceType)
                ?: healthCareBlockAppearanceMapper.mapToHealthCareAppearance(settings, appearanceType)
        }
        requireNotNull(appearance) { "No appearance of type ${appearanceType.simpleName}" }
        @Suppress("UNCHECKED_CAST")
        return appearance as T
    }
}
