/*
 * Turns one layout item, together with its block's data source and property map, into a flow of
 * typed display items chosen by the item's type string. mapToItems picks the appearance class and,
 * if asked, a skeleton item for that type, then hands both to dataSourceMapLet along with a
 * per-record builder lambda from the matching mapTo method. dataSourceMapLet decides where the
 * records come from: a remote URL fetched again for each runtime-parameter list, an embedded
 * record list, or a single embedded value. It then applies the builder to each record with its
 * index. Lists fetched by URL are kept in itemCache, so later collections for the same URL emit
 * them first, before fresh data arrives.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import android.net.Uri
import androidx.core.net.toUri
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.AccessoryMapper
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.ImageMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.ImageAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.TextAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalDItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalEItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Image
import li.yapp.sdk.features.atom.domain.entity.item.CardAItem
import li.yapp.sdk.features.atom.domain.entity.item.CardBItem
import li.yapp.sdk.features.atom.domain.entity.item.CardCItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalAItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalBItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalCItem
import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalAItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalBItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalCItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalDItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalEItem
import li.yapp.sdk.features.atom.domain.entity.item.VideoAItem

/**
 * Holds the collaborators used to build items: appearanceMapper for appearance objects,
 * accessoryAppearanceMapper for property accessories, actionMapper and imageMapper for action and
 * image fields, and dataRemoteDataSource for fetching records by URL. Its only mutable state is
 * itemCache, which every flow returned by this instance shares.
 */
class ItemMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val accessoryAppearanceMapper: AccessoryMapper,
    private val actionMapper: ActionMapper,
    private val imageMapper: ImageMapper,
    private val dataRemoteDataSource: AtomDataRemoteDataSource
) {
    /**
     * Maps a data-source URL to the last item list built from a fetch of that URL. It is written
     * only in the URL branch of dataSourceMapLet, after a fetch, and read there before the fetch.
     * Entries are keyed by URL alone, not by runtime parameters or item type, so any block using
     * the same URL gets the list stored last for it. Entries are never removed and live as long as
     * this mapper.
     */
    private val itemCache = mutableMapOf<String, List<Item>>()

    /**
     * Returns one flow per layout item. The appearance, the skeleton and the builder lambda are
     * created at call time, while network work starts only when the returned flow is collected.
     * needSkeletonItems decides only whether a skeleton exists; it does not change which records
     * are mapped.
     */
    fun mapToItems(
        pageId: String,
        blockId: String,
        item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
        dataSource: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
        propertyMap: Map<String, AtomPropertyJSON.Property>,
        runtimeParameters: Flow<List<Pair<String, String>>>,
        needSkeletonItems: Boolean
    ): Flow<Cacheable<List<Item>>> {
        // The skeleton count comes from the block's property entry, not the item's. The string is
        // parsed with toIntOrNull, so "6" gives six skeletons. A missing block entry, a missing
        // key, or text such as "six" all give 0, and the skeleton emission is then an empty list.
        val dataMaxLength = propertyMap[blockId]?.appearance?.get("dataMaxLength")?.toIntOrNull() ?: 0
        // Appearance keys are looked up by the item's id. An item with no property entry gets an
        // empty map, so the appearance and accessory lookups run on that empty map instead of
        // failing on a missing entry.
        val appearanceRecord = propertyMap[item.id]?.appearance ?: emptyMap()
        // Each recognized type string pairs an appearance class with a skeleton constructor and a
        // builder. Strings must match exactly; any other value, including one that differs only in
        // case, falls to the else branch.
        return when (item.type) {
            "card_a" -> {
                // Only the item's own appearance record is passed here. video_a is the one branch
                // that also passes the block's record.
                val appearance: CardAItemAppearance =
                    appearanceMapper.mapToAppearance(
                        arrayOf(appearanceRecord),
                        CardAItemAppearance::class
                    )
                // The skeleton keeps the mapped appearance but drops its visual extras. The
                // background becomes 0 with an empty Uri, the border is copied with its first
                // field set to 0, the shadow becomes 0 dp, and image errors reserve space. An AUTO
                // aspect ratio becomes 1:1, so an AUTO image renders as a square, while an
                // explicit ratio such as 4:3 is kept.
                val skeleton: CardAItem? = if (needSkeletonItems) {
                    // Every content field is empty: Image.EMPTY, a blank title, empty property and
                    // action lists, Action.EMPTY, and analytics made of three empty strings. No
                    // record data reaches the skeleton.
                    CardAItem(
                        item.id,
                        appearance.copy(
                            background = Background(0, Uri.EMPTY),
                            border = appearance.border.copy(0),
                            image = appearance.image.copy(
                                aspectRatio = if (appearance.image.aspectRatio == Ratio.AUTO) Ratio(
                                    1f,
                                    1f
                                ) else appearance.image.aspectRatio,
                                errorContent = ImageAppearance.ErrorContent.NotDisplayButReserveSpace
                            ),
                            shadow = 0.dp
                        ),
                        Image.EMPTY,
                        "",
                        listOf(),
                        listOf(),
                        Action.EMPTY,
                        EventAnalytics("", "", "")
                    )
                } else {
                    // Without a skeleton, a URL source with nothing cached emits nothing until the
                    // first fetch completes.
                    null
                }
                // The builder is only created here. mapToCardAItem maps nothing until
                // dataSourceMapLet calls the returned lambda for a record.
                dataSourceMapLet(
                    dataSource,
                    dataMaxLength,
                    runtimeParameters,
                    skeleton,
                    mapToCardAItem(appearance, appearanceRecord, item, pageId, blockId)
                )
            }
            "card_b" -> {
                // card_b's builder reads description in addition to card_a's fields. Appearance is
                // built the same way, from the item's record only.
                val appearance = appearanceMapper.mapToAppearance(
                    appearanceList = arrayOf(appearanceRecord),
                    appearanceType = CardBItemAppearance::class
                )
                // The skeleton's image copy changes only the aspect ratio and the error content.
                // Every other image setting from the mapped appearance, such as sizing, still
                // applies to the empty image.
                val skeleton: CardBItem? = if (needSkeletonItems) {
                    CardBItem(
                        item.id,
                        appearance.copy(
                            background = Background(0, Uri.EMPTY),
                            border = appearance.border.copy(0),
                            image = appearance.image.copy(
                                aspectRatio = if (appearance.image.aspectRatio == Ratio.AUTO) Ratio(
                                    1f,
                                    1f
                                ) else appearance.image.aspectRatio,
                                errorContent = ImageAppearance.ErrorContent.NotDisplayButReserveSpace
                            ),
                            shadow = 0.dp
                        ),
                        Image.EMPTY,
                        "",
                        "",
                        listOf(),
                        listOf(),
                        Action.EMPTY,
                        EventAnalytics("", "", "")
                    )
                } else {
                    null
                }
                // The runtime-parameter flow only matters when the data source has a URL; embedded
                // sources ignore it.
                dataSourceMapLet(
                    dataSource,
                    dataMaxLength,
                    runtimeParameters,
                    skeleton,
                    mapToCardBItem(appearance, appearanceRecord, item, pageId, blockId)
                )
            }
            "card_c" -> {
                // card_c adds category to card_b's title and description. The builder fills each
                // from the record, or leaves it blank when the record lacks that field.
                val appearance = appearanceMapper.mapToAppearance(
                    appearanceList = arrayOf(appearanceRecord),
                    appearanceType = CardCItemAppearance::class
                )
                val skeleton: CardCItem? = if (needSkeletonItems) {
                    CardCItem(
                        item.id,
                        appearance.copy(
                            background = Background(0, Uri.EMPTY),
                            border = appearance.border.copy(0),
                            image = appearance.image.copy(
                                aspectRatio = if (appearance.image.aspectRatio == Ratio.AUTO) Ratio(
                                    1f,
                                    1f
                                ) else appearance.image.aspectRatio,
                                errorContent = ImageAppearance.ErrorContent.NotDisplayButReserveSpace
                            ),
                            shadow = 0.dp
                        ),
                        Image.EMPTY,
                        "",
                        "",
                        "",
                        listOf(),
                        listOf(),
                        Action.EMPTY,
                        EventAnalytics("", "", "")
                    )
                } else {
                    null
                }
                dataSourceMapLet(
                    dataSource,
                    dataMaxLength,
                    runtimeParameters,
                    skeleton,
                    mapToCardCItem(appearance, appearanceRecord, item, pageId, blockId)
                )
            }
            "vertical_a" -> {
                // The vertical and horizontal types split record properties into three separate
                // lists, property1 to property3. Their builders turn each list into a different
                // kind of accessory.
                val appearance: VerticalAItemAppearance =
                    appearanceMapper.mapToAppearance(
                        arrayOf(appearanceRecord),
                        VerticalAItemAppearance::class
                    )
                // The vertical_a skeleton gets the same flattening as the cards, so its
                // placeholder image keeps a known height even when the real appearance uses AUTO.
                val skeleton: VerticalAItem? = if (needSkeletonItems) {
                    VerticalAItem(
                        item.id,
                        appearance.copy(
                            background = Background(0, Uri.EMPTY),
                            border = appearance.border.copy(0),
                            image = appearance.image.copy(
                                aspectRatio = if (appearance.image.aspectRatio == Ratio.AUTO) Ratio(
                                    1f,
                                    1f
                                ) else appearance.image.aspectRatio,
                                errorContent = ImageAppearance.ErrorContent.NotDisplayButReserveSpace
                            ),
                            shadow = 0.dp
                        ),
                        Image.EMPTY,
                        "",
                        listOf(),
                        listOf(),
                        listOf(),
                        Action.EMPTY,
                        EventAnalytics("", "", "")
                    )
                } else {
                    null
                }
                dataSourceMapLet(
                    dataSource,
                    dataMaxLength,
                    runtimeParameters,
                    skeleton,
                    mapToVerticalAItem(appearance, appearanceRecord, item, pageId, blockId)
                )
            }
            "vertical_b" -> {
                // vertical_b's builder adds category to vertical_a's fields.
                val appearance = appearanceMapper.mapToAppearance(
                    appearanceList = arrayOf(appearanceRecord),
                    appearanceType = VerticalBItemAppearance::class
                )
                val skeleton: VerticalBItem? = if (needSkeletonItems) {
                    VerticalBItem(
                        item.id,
                        appearance.copy(
                            background = Background(0, Uri.EMPTY),
                            border = appearance.border.copy(0),
                            image = appearance.image.copy(
                                aspectRatio = if (appearance.image.aspectRatio == Ratio.AUTO) Ratio(
                                    1f,
                                    1f
                                ) else appearance.image.aspectRatio,
                                errorContent = ImageAppearance.ErrorContent.NotDisplayButReserveSpace
                            ),
                            shadow = 0.dp
                        ),
                        Image.EMPTY,
                        "",
                        "",
                        listOf(),
                        listOf(),
                        listOf(),
                        Action.EMPTY,
                        EventAnalytics("", "", "")
                    )
                } else {
                    null
                }
                dataSourceMapLet(
                    dataSource,
                    dataMaxLength,
                    runtimeParameters,
                    skeleton,
                    mapToVerticalBItem(appearance, appearanceRecord, item, pageId, blockId)
                )
            }
            "vertical_c" -> {
                // vertical_c's builder carries category, title and description together with the
                // image and the three property lists.
                val appearance = appearanceMapper.mapToAppearance(
                    appearanceList = arrayOf(appearanceRecord),
                    appearanceType = VerticalCItemAppearance::class
                )
                val skeleton: VerticalCItem? = if (needSkeletonItems) {
                    VerticalCItem(
                        item.id,
                        appearance.copy(
                            background = Background(0, Uri.EMPTY),
                            border = appearance.border.copy(0),
                            image = appearance.image.copy(
                                aspectRatio = if (appearance.image.aspectRatio == Ratio.AUTO) Ratio(
                                    1f,
                                    1f
                                ) else appearance.image.aspectRatio,
                                errorContent = ImageAppearance.ErrorContent.NotDisplayButReserveSpace
                            ),
                            shadow = 0.dp
                        ),
                        Image.EMPTY,
                        "",
                        "",
                        "",
                        listOf(),
                        listOf(),
                        listOf(),
                        Action.EMPTY,
                        EventAnalytics("", "", "")
                    )
                } else {
                    null
                }
                dataSourceMapLet(
                    dataSource,
                    dataMaxLength,
                    runtimeParameters,
                    skeleton,
                    mapToVerticalCItem(appearance, appearanceRecord, item, pageId, blockId)
                )
            }
            "vertical_d" -> {
                // vertical_d's builder reads no images and calls imageMapper nowhere.
                val appearance: VerticalDItemAppearance =
                    appearanceMapper.mapToAppearance(
                        arrayOf(appearanceRecord),
                        VerticalDItemAppearance::class
                    )
                // Unlike the image-bearing types, this skeleton uses the mapped appearance as is,
                // with no background, border, image or shadow overrides.
                val skeleton: VerticalDItem? = if (needSkeletonItems) {
                    VerticalDItem(
                        item.id,
                        appearance,
                        "",
                        "",
                        listOf(),
                        listOf(),
                        Action.EMPTY,
                        EventAnalytics("", "", "")
                    )
                } else {
                    null
                }
                dataSourceMapLet(
                    dataSource,
                    dataMaxLength,
                    runtimeParameters,
                    skeleton,
                    mapToVerticalDItem(appearance, appearanceRecord, item, pageId, blockId)
                )
            }
            "vertical_e" -> {
                // As in vertical_d, the skeleton keeps the appearance exactly as mapped. Its
                // content is still all empty strings, empty lists, Action.EMPTY and blank
                // analytics.
                val appearance: VerticalEItemAppearance =
                    appearanceMapper.mapToAppearance(
                        arrayOf(appearanceRecord),
                        VerticalEItemAppearance::class
                    )
                val skeleton: VerticalEItem? = if (needSkeletonItems) {
                    VerticalEItem(
                        item.id,
                        appearance,
                        "",
                        "",
                        "",
                        listOf(),
                        listOf(),
                        Action.EMPTY,
                        EventAnalytics("", "", "")
                    )
                } else {
                    null
                }
                dataSourceMapLet(
                    dataSource,
                    dataMaxLength,
                    runtimeParameters,
                    skeleton,
                    mapToVerticalEItem(appearance, appearanceRecord, item, pageId, blockId)
                )
            }
            "horizontal_a" -> {
                // horizontal_a mirrors vertical_a: same appearance source, same skeleton
                // flattening, and a builder that reads the same record fields.
                val appearance: HorizontalAItemAppearance =
                    appearanceMapper.mapToAppearance(
                        arrayOf(appearanceRecord),
                        HorizontalAItemAppearance::class
                    )
                val skeleton: HorizontalAItem? = if (needSkeletonItems) {
                    HorizontalAItem(
                        item.id,
                        appearance.copy(
                            background = Background(0, Uri.EMPTY),
                            border = appearance.border.copy(0),
                            image = appearance.image.copy(
                                aspectRatio = if (appearance.image.aspectRatio == Ratio.AUTO) Ratio(
                                    1f,
                                    1f
                                ) else appearance.image.aspectRatio,
                                errorContent = ImageAppearance.ErrorContent.NotDisplayButReserveSpace
                            ),
                            shadow = 0.dp
                        ),
                        Image.EMPTY,
                        "",
                        listOf(),
                        listOf(),
                        listOf(),
                        Action.EMPTY,
                        EventAnalytics("", "", "")
                    )
                } else {
                    null
                }
                dataSourceMapLet(
                    dataSource,
                    dataMaxLength,
                    runtimeParameters,
                    skeleton,
                    mapToHorizontalAItem(appearance, appearanceRecord, item, pageId, blockId)
                )
            }
            "horizontal_b" -> {
                // horizontal_b mirrors vertical_b and reads category as well as title.
                val appearance: HorizontalBItemAppearance =
                    appearanceMapper.mapToAppearance(
                        arrayOf(appearanceRecord),
                        HorizontalBItemAppearance::class
                    )
                val skeleton: HorizontalBItem? = if (needSkeletonItems) {
                    HorizontalBItem(
                        item.id,
                        appearance.copy(
                            background = Background(0, Uri.EMPTY),
                            border = appearance.border.copy(0),
                            image = appearance.image.copy(
                                aspectRatio = if (appearance.image.aspectRatio == Ratio.AUTO) Ratio(
                                    1f,
                                    1f
                                ) else appearance.image.aspectRatio,
                                errorContent = ImageAppearance.ErrorContent.NotDisplayButReserveSpace
                            ),
                            shadow = 0.dp
                        ),
                        Image.EMPTY,
                        "",
                        "",
                        listOf(),
                        listOf(),
                        listOf(),
                        Action.EMPTY,
                        EventAnalytics("", "", "")
                    )
                } else {
                    null
                }
                dataSourceMapLet(
                    dataSource,
                    dataMaxLength,
                    runtimeParameters,
                    skeleton,
                    mapToHorizontalBItem(appearance, appearanceRecord, item, pageId, blockId)
                )
            }
            "horizontal_c" -> {
                // horizontal_c mirrors vertical_c, with category, title and description all taken
                // from the record.
                val appearance: HorizontalCItemAppearance =
                    appearanceMapper.mapToAppearance(
                        arrayOf(appearanceRecord),
                        HorizontalCItemAppearance::class
                    )
                val skeleton: HorizontalCItem? = if (needSkeletonItems) {
                    HorizontalCItem(
                        item.id,
                        appearance.copy(
                            background = Background(0, Uri.EMPTY),
                            border = appearance.border.copy(0),
                            image = appearance.image.copy(
                                aspectRatio = if (appearance.image.aspectRatio == Ratio.AUTO) Ratio(
                                    1f,
                                    1f
                                ) else appearance.image.aspectRatio,
                                errorContent = ImageAppearance.ErrorContent.NotDisplayButReserveSpace
                            ),
                            shadow = 0.dp
                        ),
                        Image.EMPTY,
                        "",
                        "",
                        "",
                        listOf(),
                        listOf(),
                        listOf(),
                        Action.EMPTY,
                        EventAnalytics("", "", "")
                    )
                } else {
                    null
                }
                dataSourceMapLet(
                    dataSource,
                    dataMaxLength,
                    runtimeParameters,
                    skeleton,
                    mapToHorizontalCItem(appearance, appearanceRecord, item, pageId, blockId)
                )
            }
            "image_a" -> {
                // image_a carries no text fields. Its skeleton holds only an empty image and one
                // empty property list besides the action and analytics.
                val appearance: ImageAItemAppearance =
                    appearanceMapper.mapToAppearance(
                        arrayOf(appearanceRecord),
                        ImageAItemAppearance::class
                    )
                val skeleton: ImageAItem? = if (needSkeletonItems) {
                    ImageAItem(
                        item.id,
                        appearance.copy(
                            background = Background(0, Uri.EMPTY),
                            border = appearance.border.copy(0),
                            image = appearance.image.copy(
                                aspectRatio = if (appearance.image.aspectRatio == Ratio.AUTO) Ratio(
                                    1f,
                                    1f
                                ) else appearance.image.aspectRatio,
                                errorContent = ImageAppearance.ErrorContent.NotDisplayButReserveSpace
                            ),
                            shadow = 0.dp
                        ),
                        Image.EMPTY,
                        listOf(),
                        Action.EMPTY,
                        EventAnalytics("", "", "")
                    )
                } else {
                    null
                }
                dataSourceMapLet(
                    dataSource,
                    dataMaxLength,
                    runtimeParameters,
                    skeleton,
                    mapToImageAItem(appearance, appearanceRecord, item, pageId, blockId)
                )
            }
            "video_a" -> {
                // Two appearance records are passed, the block's first and the item's second, so
                // the video appearance draws on both levels. requireNotNull throws
                // IllegalArgumentException when the block has no property entry or that entry has
                // no appearance. That failure happens when mapToItems is called, before any flow
                // is returned.
                val appearance =
                    appearanceMapper.mapToAppearance(
                        arrayOf(requireNotNull(propertyMap[blockId]?.appearance), appearanceRecord),
                        VideoAItemAppearance::class
                    )
                // The video skeleton has no image appearance to adjust. Only background, border
                // and shadow are flattened, and both of its Uris are Uri.EMPTY.
                val skeleton: VideoAItem? = if (needSkeletonItems) {
                    VideoAItem(
                        item.id,
                        appearance.copy(
                            background = Background(0, Uri.EMPTY),
                            border = appearance.border.copy(0),
                            shadow = 0.dp
                        ),
                        Uri.EMPTY,
                        Uri.EMPTY,
                        Action.EMPTY,
                        EventAnalytics("", "", "")
                    )
                } else {
                    null
                }
                // mapToVideoAItem takes no appearanceRecord because it builds no accessories.
                dataSourceMapLet(
                    dataSource,
                    dataMaxLength,
                    runtimeParameters,
                    skeleton,
                    mapToVideoAItem(appearance, item, pageId, blockId)
                )
            }
            "text_a" -> {
                // text_a has no image, so, as with video_a, its skeleton only flattens background,
                // border and shadow.
                val appearance: TextAItemAppearance =
                    appearanceMapper.mapToAppearance(
                        arrayOf(appearanceRecord),
                        TextAItemAppearance::class
                    )
                val skeleton: TextAItem? = if (needSkeletonItems) {
                    TextAItem(
                        item.id,
                        appearance.copy(
                            background = Background(0, Uri.EMPTY),
                            border = appearance.border.copy(0),
                            shadow = 0.dp
                        ),
                        "",
                        listOf(),
                        Action.EMPTY,
                        EventAnalytics("", "", "")
                    )
                } else {
                    null
                }
                // For a URL source with skeletons, the text items start as dataMaxLength blank
                // entries, then switch to the fetched list.
                dataSourceMapLet(
                    dataSource,
                    dataMaxLength,
                    runtimeParameters,
                    skeleton,
                    mapToTextAItem(appearance, appearanceRecord, item, pageId, blockId)
                )
            }
            else -> {
                // An unknown type string yields a single UnknownItem in one emission. The data
                // source is not read, no request is made, and needSkeletonItems has no effect.
                flowOf(Cacheable.valueOf(listOf(UnknownItem)))
            }
        }
    }

    /**
     * Picks the record source by priority: a non-empty url wins over embeddedRecords, which wins
     * over a single embedded value. Only when all three are empty does it emit an empty list. For
     * example, a block with both a url and embeddedRecords fetches over the network and ignores
     * the embedded records. Each record reaches itemBuilder wrapped in a one-element list,
     * together with its position as the index.
     */
    private fun dataSourceMapLet(
        dataSource: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
        maxLength: Int,
        runtimeParametersFlow: Flow<List<Pair<String, String>>>,
        skeleton: Item?,
        itemBuilder: (list: List<AtomDataJSON.Data.Embedded>, index: Int) -> Item
    ): Flow<Cacheable<List<Item>>> = when {
        // This is a cold flow: nothing runs until it is collected, and each new collector repeats
        // the cache read, the placeholder emission and the fetches.
        dataSource.url.isNotEmpty() ->
            flow {
                // Items loaded earlier are shown first, placeholders otherwise
                val cachedItems = itemCache[dataSource.url]
                // A cached list takes priority over skeletons. Once a URL has been fetched, later
                // collections show the earlier real items instead of placeholders.
                if (cachedItems != null) {
                    // The cached list is emitted unchanged, even when the current runtime
                    // parameters differ from those of the fetch that filled it.
                    emit(Cacheable.valueOf(cachedItems))
                } else if (skeleton != null) {
                    // Emits maxLength references to one and the same skeleton object. A
                    // dataMaxLength of 4 gives a list of four identical items, and 0 gives an
                    // empty list.
                    emit(Cacheable.valueOf(List(maxLength) { skeleton }))
                }
                // Fetches once for each parameter list the runtime flow emits, handling them one
                // at a time because each value waits until this block finishes. The returned flow
                // completes only when runtimeParametersFlow completes. An exception from getItems
                // ends the flow and reaches the collector, and the cache keeps whatever it held
                // before.
                runtimeParametersFlow.collect { runtimeParameters ->
                    val records = dataRemoteDataSource.getItems(dataSource.url, runtimeParameters)
                    // Each fetched record becomes one item, with indices in record order, so the
                    // third record is mapped with index 2 in its accessory lookups.
                    val items = records.mapIndexed { index, record -> itemBuilder(listOf(record), index) }
                    // The cache is written before emitting, so a new flow for the same URL
                    // collected from here on starts from this list. Each later fetch replaces the
                    // entry.
                    itemCache[dataSource.url] = items
                    // Collectors therefore see at most one cached or skeleton list first, and then
                    // one real list per parameter emission.
                    emit(Cacheable.valueOf(items))
                }
            }
        // The embedded records are mapped immediately, when dataSourceMapLet is called, and the
        // result is emitted once. Runtime parameters are ignored and the cache is not touched.
        dataSource.embeddedRecords.isNotEmpty() ->
            dataSource.embeddedRecords
                .mapIndexed { index, embeddedRecord ->
                    itemBuilder(listOf(embeddedRecord), index)
                }
                .let { Cacheable.valueOf(it) }
                .let { flowOf(it) }
        // A single embedded value is wrapped into one record and yields exactly one item with
        // index 0, whatever dataMaxLength says.
        dataSource.embedded.isNotEmpty() ->
            itemBuilder(listOf(AtomDataJSON.Data.Embedded(dataSource.embedded)), 0)
                .let { Cacheable.valueOf(listOf(it)) }
                .let { flowOf(it) }
        else -> flowOf(Cacheable.valueOf(listOf()))
    }

    /**
     * Returns a builder that reads only the first record of the list it is given. If the list is
     * empty or a field is null, id falls back to the layout item's id and text fields fall back to
     * an empty string. The record's analytics and action replace the item's own, and each is
     * wrapped with pageId and blockId before conversion. action and actions run the same chain
     * separately, so actionMapper.transform is called twice per item, and actions holds that
     * single result.
     */
    private fun mapToCardAItem(
        appearance: CardAItemAppearance,
        appearanceRecord: Map<String, String>,
        item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
        pageId: String,
        blockId: String
    ) = { list: List<AtomDataJSON.Data.Embedded>, index: Int ->
        CardAItem(
            appearance = appearance,
            id = list.firstOrNull()?.uid ?: item.id,
            title = list.firstOrNull()?.title ?: "",
            image = imageMapper.transform(
                info = item.image.info,
                images = list.firstOrNull()?.images ?: listOf()
            ),
            properties = accessoryAppearanceMapper.getContentsAccessories(appearanceRecord, list.firstOrNull()?.properties ?: listOf(), index),
            analytics = item.analytics.let { list.firstOrNull()?.analytics ?: it }
                .let { AtomDataJSON.Data.Embedded.Analytics(pageId, blockId, it) }
                .let { EventAnalytics.withJSON(it) },
            action = item.action.let { list.firstOrNull()?.action ?: it }
                .let { AtomDataJSON.Data.Embedded.Action(pageId, blockId, it) }
                .let { actionMapper.transform(it) },
            actions = item.action.let { list.firstOrNull()?.action ?: it }
                .let { AtomDataJSON.Data.Embedded.Action(pageId, blockId, it) }
                .let { actionMapper.transform(it) }
                .let { listOf(it) }
        )
    }

    /**
     * Uses the same per-record rules as the card_a builder, with description also read from the
     * record. The image combines the layout item's image info with the record's image list, or
     * with an empty list when the record has none.
     */
    private fun mapToCardBItem(
        appearance: CardBItemAppearance,
        appearanceRecord: Map<String, String>,
        item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
        pageId: String,
        blockId: String
    ) = { list: List<AtomDataJSON.Data.Embedded>, index: Int ->
        CardBItem(
            appearance = appearance,
            id = list.firstOrNull()?.uid ?: item.id,
            title = list.firstOrNull()?.title ?: "",
            description = list.firstOrNull()?.description ?: "",
            image = imageMapper.transform(
                info = item.image.info,
                images = list.firstOrNull()?.images ?: listOf()
            ),
            properties = accessoryAppearanceMapper.getContentsAccessories(appearanceRecord, list.firstOrNull()?.properties ?: listOf(), index),
            analytics = item.analytics.let { list.firstOrNull()?.analytics ?: it }
                .let { AtomDataJSON.Data.Embedded.Analytics(pageId, blockId, it) }
                .let { EventAnalytics.withJSON(it) },
            action = item.action.let { list.firstOrNull()?.action ?: it }
                .let { AtomDataJSON.Data.Embedded.Action(pageId, blockId, it) }
                .let { actionMapper.transform(it) },
            actions = item.action.let { list.firstOrNull()?.action ?: it }
                .let { AtomDataJSON.Data.Embedded.Action(pageId, blockId, it) }
                .let { actionMapper.transform(it) }
                .let { listOf(it) }
        )
    }

    /**
     * Adds category. The four text fields are read independently, so a record with a title but no
     * category keeps its title and gets a blank category.
     */
    private fun mapToCardCItem(
        appearance: CardCItemAppearance,
        appearanceRecord: Map<String, String>,
        item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
        pageId: String,
        blockId: String
    ) = { list: List<AtomDataJSON.Data.Embedded>, index: Int ->
        CardCItem(
            appearance = appearance,
            id = list.firstOrNull()?.uid ?: item.id,
            category = list.firstOrNull()?.category ?: "",
            title = list.firstOrNull()?.title ?: "",
            description = list.firstOrNull()?.description ?: "",
            image = imageMapper.transform(
                info = item.image.info,
                images = list.firstOrNull()?.images ?: listOf()
            ),
            properties = accessoryAppearanceMapper.getContentsAccessories(appearanceRecord, list.firstOrNull()?.properties ?: listOf(), index),
            analytics = item.analytics.let { list.firstOrNull()?.analytics ?: it }
                .let { AtomDataJSON.Data.Embedded.Analytics(pageId, blockId, it) }
                .let { EventAnalytics.withJSON(it) },
            action = item.action.let { list.firstOrNull()?.action ?: it }
                .let { AtomDataJSON.Data.Embedded.Action(pageId, blockId, it) }
                .let { actionMapper.transform(it) },
            actions = item.action.let { list.firstOrNull()?.action ?: it }
                .let { AtomDataJSON.Data.Embedded.Action(pageId, blockId, it) }
                .let { actionMapper.transform(it) }
                .let { listOf(it) }
        )
    }

    /**
     * The three properties come from separate record fields, each sent through a different
     * accessoryAppearanceMapper call: property1 gives contents accessories, property2 image
     * accessories and property3 text accessories. All three calls share the same appearanceRecord
     * and index. Unlike the card builders, this item has a single action and no actions list.
     */
    private fun mapToVerticalAItem(
        appearance: VerticalAItemAppearance,
        appearanceRecord: Map<String, String>,
        item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
        pageId: String,
        blockId: String
    ) = { list: List<AtomDataJSON.Data.Embedded>, index: Int ->
        VerticalAItem(
            appearance = appearance,
            id = list.firstOrNull()?.uid ?: item.id,
            image = imageMapper.transform(
                info = item.image.info,
                images = list.firstOrNull()?.images ?: listOf()
            ),
            title = list.firstOrNull()?.title ?: "",
            property1 = accessoryAppearanceMapper.getContentsAccessories(appearanceRecord, list.firstOrNull()?.property1 ?: listOf(), index),
            property2 = accessoryAppearanceMapper.getImageAccessories(appearanceRecord, list.firstOrNull()?.property2 ?: listOf(), index),
            property3 = accessoryAppearanceMapper.getTextAccessories(appearanceRecord, list.firstOrNull()?.property3 ?: listOf(), index),
            analytics = item.analytics.let { list.firstOrNull()?.analytics ?: it }
                .let { AtomDataJSON.Data.Embedded.Analytics(pageId, blockId, it) }
                .let { EventAnalytics.withJSON(it) },
            action = item.action.let { list.firstOrNull()?.action ?: it }
                .let { AtomDataJSON.Data.Embedded.Action(pageId, blockId, it) }
                .let { actionMapper.transform(it) }
        )
    }

    /**
     * Uses the same three-way property split as vertical_a and adds category from the record.
     */
    private fun mapToVerticalBItem(
        appearance: VerticalBItemAppearance,
        appearanceRecord: Map<String, String>,
        item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
        pageId: String,
        blockId: String
    ) = { list: List<AtomDataJSON.Data.Embedded>, index: Int ->
        VerticalBItem(
            appearance = appearance,
            id = list.firstOrNull()?.uid ?: item.id,
            category = list.firstOrNull()?.category ?: "",
            title = list.firstOrNull()?.title ?: "",
            image = imageMapper.transform(
                info = item.image.info,
                images = list.firstOrNull()?.images ?: listOf()
            ),
            property1 = accessoryAppearanceMapper.getContentsAccessories(appearanceRecord, list.firstOrNull()?.property1 ?: listOf(), index),
            property2 = accessoryAppearanceMapper.getImageAccessories(appearanceRecord, list.firstOrNull()?.property2 ?: listOf(), index),
            property3 = accessoryAppearanceMapper.getTextAccessories(appearanceRecord, list.firstOrNull()?.property3 ?: listOf(), index),
            analytics = item.analytics.let { list.firstOrNull()?.analytics ?: it }
                .let { AtomDataJSON.Data.Embedded.Analytics(pageId, blockId, it) }
                .let { EventAnalytics.withJSON(it) },
            action = item.action.let { list.firstOrNull()?.action ?: it }
                .let { AtomDataJSON.Data.Embedded.Action(pageId, blockId, it) }
                .let { actionMapper.transform(it) }
        )
    }

    /**
     * Adds description to vertical_b's fields. A field missing from the record blanks only that
     * one text.
     */
    private fun mapToVerticalCItem(
        appearance: VerticalCItemAppearance,
        appearanceRecord: Map<String, String>,
        item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
        pageId: String,
        blockId: String
    ) = { list: List<AtomDataJSON.Data.Embedded>, index: Int ->
        VerticalCItem(
            appearance = appearance,
            id = list.firstOrNull()?.uid ?: item.id,
            category = list.firstOrNull()?.category ?: "",
            title = list.firstOrNull()?.title ?: "",
            description = list.firstOrNull()?.description ?: "",
            image = imageMapper.transform(
                info = item.image.info,
                images = list.firstOrNull()?.images ?: listOf()
            ),
            property1 = accessoryAppearanceMapper.getContentsAccessories(appearanceRecord, list.firstOrNull()?.property1 ?: listOf(), index),
            property2 = accessoryAppearanceMapper.getImageAccessories(appearanceRecord, list.firstOrNull()?.property2 ?: listOf(), index),
            property3 = accessoryAppearanceMapper.getTextAccessories(appearanceRecord, list.firstOrNull()?.property3 ?: listOf(), index),
            analytics = item.analytics.let { list.firstOrNull()?.analytics ?: it }
                .let { AtomDataJSON.Data.Embedded.Analytics(pageId, blockId, it) }
                .let { EventAnalytics.withJSON(it) },
            action = item.action.let { list.firstOrNull()?.action ?: it }
                .let { AtomDataJSON.Data.Embedded.Action(pageId, blockId, it) }
                .let { actionMapper.transform(it) }
        )
    }

    /**
     * Has no image field, so imageMapper is not used. property1 becomes contents accessories and
     * property2 text accessories; no image accessories are built.
     */
    private fun mapToVerticalDItem(
        appearance: VerticalDItemAppearance,
        appearanceRecord: Map<String, String>,
        item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
        pageId: String,
        blockId: String
    ) = { list: List<AtomDataJSON.Data.Embedded>, index: Int ->
        VerticalDItem(
            appearance = appearance,
            id = list.firstOrNull()?.uid ?: item.id,
            category = list.firstOrNull()?.category ?: "",
            title = list.firstOrNull()?.title ?: "",
            action = item.action.let { list.firstOrNull()?.action ?: it }
                .let { AtomDataJSON.Data.Embedded.Action(pageId, blockId, it) }
                .let { actionMapper.transform(it) },
            analytics = item.analytics.let { list.firstOrNull()?.analytics ?: it }
                .let { AtomDataJSON.Data.Embedded.Analytics(pageId, blockId, it) }
                .let { EventAnalytics.withJSON(it) },
            property1 = accessoryAppearanceMapper.getContentsAccessories(appearanceRecord, list.firstOrNull()?.property1 ?: listOf(), index),
            property2 = accessoryAppearanceMapper.getTextAccessories(appearanceRecord, list.firstOrNull()?.property2 ?: listOf(), index)
        )
    }

    /**
     * Follows mapToVerticalDItem and adds description. action and analytics are passed by name, so
     * their order in the call has no effect.
     */
    private fun mapToVerticalEItem(
        appearance: VerticalEItemAppearance,
        appearanceRecord: Map<String, String>,
        item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
        pageId: String,
        blockId: String
    ) = { list: List<AtomDataJSON.Data.Embedded>, index: Int ->
        VerticalEItem(
            appearance = appearance,
            id = list.firstOrNull()?.uid ?: item.id,
            category = list.firstOrNull()?.category ?: "",
            title = list.firstOrNull()?.title ?: "",
            description = list.firstOrNull()?.description ?: "",
            action = item.action.let { list.firstOrNull()?.action ?: it }
                .let { AtomDataJSON.Data.Embedded.Action(pageId, blockId, it) }
                .let { actionMapper.transform(it) },
            analytics = item.analytics.let { list.firstOrNull()?.analytics ?: it }
                .let { AtomDataJSON.Data.Embedded.Analytics(pageId, blockId, it) }
                .let { EventAnalytics.withJSON(it) },
            property1 = accessoryAppearanceMapper.getContentsAccessories(appearanceRecord, list.firstOrNull()?.property1 ?: listOf(), index),
            property2 = accessoryAppearanceMapper.getTextAccessories(appearanceRecord, list.firstOrNull()?.property2 ?: listOf(), index)
        )
    }

    /**
     * The field mapping matches mapToVerticalAItem exactly; only the resulting type differs.
     */
    private fun mapToHorizontalAItem(
        appearance: HorizontalAItemAppearance,
        appearanceRecord: Map<String, String>,
        item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
        pageId: String,
        blockId: String
    ) = { list: List<AtomDataJSON.Data.Embedded>, index: Int ->
        HorizontalAItem(
            appearance = appearance,
            id = list.firstOrNull()?.uid ?: item.id,
            image = imageMapper.transform(
                info = item.image.info,
                images = list.firstOrNull()?.images ?: listOf()
            ),
            title = list.firstOrNull()?.title ?: "",
            property1 = accessoryAppearanceMapper.getContentsAccessories(appearanceRecord, list.firstOrNull()?.property1 ?: listOf(), index),
            property2 = accessoryAppearanceMapper.getImageAccessories(appearanceRecord, list.firstOrNull()?.property2 ?: listOf(), index),
            property3 = accessoryAppearanceMapper.getTextAccessories(appearanceRecord, list.firstOrNull()?.property3 ?: listOf(), index),
            analytics = item.analytics.let { list.firstOrNull()?.analytics ?: it }
                .let { AtomDataJSON.Data.Embedded.Analytics(pageId, blockId, it) }
                .let { EventAnalytics.withJSON(it) },
            action = item.action.let { list.firstOrNull()?.action ?: it }
                .let { AtomDataJSON.Data.Embedded.Action(pageId, blockId, it) }
                .let { actionMapper.transform(it) }
        )
    }

    /**
     * Reads the same fields as mapToVerticalBItem, including category, for the horizontal layout.
     */
    private fun mapToHorizontalBItem(
        appearance: HorizontalBItemAppearance,
        appearanceRecord: Map<String, String>,
        item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
        pageId: String,
        blockId: String
    ) = { list: List<AtomDataJSON.Data.Embedded>, index: Int ->
        HorizontalBItem(
            appearance = appearance,
            id = list.firstOrNull()?.uid ?: item.id,
            category = list.firstOrNull()?.category ?: "",
            title = list.firstOrNull()?.title ?: "",
            image = imageMapper.transform(
                info = item.image.info,
                images = list.firstOrNull()?.images ?: listOf()
            ),
            property1 = accessoryAppearanceMapper.getContentsAccessories(appearanceRecord, list.firstOrNull()?.property1 ?: listOf(), index),
            property2 = accessoryAppearanceMapper.getImageAccessories(appearanceRecord, list.firstOrNull()?.property2 ?: listOf(), index),
            property3 = accessoryAppearanceMapper.getTextAccessories(appearanceRecord, list.firstOrNull()?.property3 ?: listOf(), index),
            analytics = item.analytics
                .let {
                    // When the record has analytics, they replace the layout item's analytics
                    // entirely; the two are not merged.
                    list.firstOrNull()?.analytics ?: it
                }
                .let { AtomDataJSON.Data.Embedded.Analytics(pageId, blockId, it) }
                .let { EventAnalytics.withJSON(it) },
            action = item.action
                .let {
                    // Likewise, a record action, when present, is used whole and the layout item's
                    // action is ignored.
                    list.firstOrNull()?.action ?: it
                }
                .let { AtomDataJSON.Data.Embedded.Action(pageId, blockId, it) }
                .let { actionMapper.transform(it) }
        )
    }

    /**
     * Combines category, title and description with the image and all three property lists, each
     * defaulting to empty when the record lacks it.
     */
    private fun mapToHorizontalCItem(
        appearance: HorizontalCItemAppearance,
        appearanceRecord: Map<String, String>,
        item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
        pageId: String,
        blockId: String
    ) = { list: List<AtomDataJSON.Data.Embedded>, index: Int ->
        HorizontalCItem(
            appearance = appearance,
            id = list.firstOrNull()?.uid ?: item.id,
            category = list.firstOrNull()?.category ?: "",
            title = list.firstOrNull()?.title ?: "",
            description = list.firstOrNull()?.description ?: "",
            image = imageMapper.transform(
                info = item.image.info,
                images = list.firstOrNull()?.images ?: listOf()
            ),
            property1 = accessoryAppearanceMapper.getContentsAccessories(appearanceRecord, list.firstOrNull()?.property1 ?: listOf(), index),
            property2 = accessoryAppearanceMapper.getImageAccessories(appearanceRecord, list.firstOrNull()?.property2 ?: listOf(), index),
            property3 = accessoryAppearanceMapper.getTextAccessories(appearanceRecord, list.firstOrNull()?.property3 ?: listOf(), index),
            analytics = item.analytics.let { list.firstOrNull()?.analytics ?: it }
                .let { AtomDataJSON.Data.Embedded.Analytics(pageId, blockId, it) }
                .let { EventAnalytics.withJSON(it) },
            action = item.action.let { list.firstOrNull()?.action ?: it }
                .let { AtomDataJSON.Data.Embedded.Action(pageId, blockId, it) }
                .let { actionMapper.transform(it) }
        )
    }

    /**
     * The record's properties field goes through getImageAccessories here. The card and text
     * builders send the same field through getContentsAccessories instead.
     */
    private fun mapToImageAItem(
        appearance: ImageAItemAppearance,
        appearanceRecord: Map<String, String>,
        item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
        pageId: String,
        blockId: String
    ) = { list: List<AtomDataJSON.Data.Embedded>, index: Int ->
        ImageAItem(
            appearance = appearance,
            id = list.firstOrNull()?.uid ?: item.id,
            image = imageMapper.transform(
                info = item.image.info,
                images = list.firstOrNull()?.images ?: listOf()
            ),
            properties = accessoryAppearanceMapper.getImageAccessories(appearanceRecord, list.firstOrNull()?.properties ?: listOf(), index),
            analytics = item.analytics.let { list.firstOrNull()?.analytics ?: it }
                .let { AtomDataJSON.Data.Embedded.Analytics(pageId, blockId, it) }
                .let { EventAnalytics.withJSON(it) },
            action = item.action.let { list.firstOrNull()?.action ?: it }
                .let { AtomDataJSON.Data.Embedded.Action(pageId, blockId, it) }
                .let { actionMapper.transform(it) }
        )
    }

    /**
     * The video address is read from the record's description field, and the eye-catch from the
     * thumbnail src of the record's first image. A missing value becomes an empty string, and
     * toUri turns it into a Uri of an empty string rather than null.
     */
    private fun mapToVideoAItem(
        appearance: VideoAItemAppearance,
        item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
        pageId: String,
        blockId: String
    ) = { list: List<AtomDataJSON.Data.Embedded>, index: Int ->
        VideoAItem(
            appearance = appearance,
            id = list.firstOrNull()?.uid ?: item.id,
            videoUri = (list.firstOrNull()?.description ?: "").toUri(),
            eyeCatchUri = (
                list.firstOrNull()?.images?.firstOrNull()?.thumbnail?.src ?: ""
                ).toUri(),
            action = item.action.let { list.firstOrNull()?.action ?: it }
                .let { AtomDataJSON.Data.Embedded.Action(pageId, blockId, it) }
                .let { actionMapper.transform(it) },
            analytics = item.analytics.let { list.firstOrNull()?.analytics ?: it }
                .let { AtomDataJSON.Data.Embedded.Analytics(pageId, blockId, it) }
                .let { EventAnalytics.withJSON(it) }
        )
    }

    /**
     * A text-only item: the title plus contents accessories from the record's properties field. As
     * in the other builders, the record's action and analytics replace the layout item's.
     */
    private fun mapToTextAItem(
        appearance: TextAItemAppearance,
        appearanceRecord: Map<String, String>,
        item: AtomLayoutJSON.Layout.Page.Space.Group.Block.Item,
        pageId: String,
        blockId: String
    ) = { list: List<AtomDataJSON.Data.Embedded>, index: Int ->
        TextAItem(
            appearance = appearance,
            id = list.firstOrNull()?.uid ?: item.id,
            title = list.firstOrNull()?.title ?: "",
            properties = accessoryAppearanceMapper.getContentsAccessories(appearanceRecord, list.firstOrNull()?.properties ?: listOf(), index),
            analytics = item.analytics.let { list.firstOrNull()?.analytics ?: it }
                .let { AtomDataJSON.Data.Embedded.Analytics(pageId, blockId, it) }
                .let { EventAnalytics.withJSON(it) },
            action = item.action.let { list.firstOrNull()?.action ?: it }
                .let { AtomDataJSON.Data.Embedded.Action(pageId, blockId, it) }
                .let { actionMapper.transform(it) }
        )
    }

    companion object
}
