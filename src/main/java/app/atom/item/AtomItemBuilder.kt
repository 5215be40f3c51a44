package app.atom.item

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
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
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalEItemAppearance
import li.yapp.sdk.features.atom.domain.entity.item.CardAItem
import li.yapp.sdk.features.atom.domain.entity.item.CardBItem
import li.yapp.sdk.features.atom.domain.entity.item.CardCItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalAItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalBItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalCItem
import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalAItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalBItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalCItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalDItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalEItem
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.space.DradeZaState
import li.yapp.sdk.features.atom.presentation.view.composable.space.MeasureResult.LayoutItem
import li.yapp.sdk.features.atom.presentation.view.composable.space.measureGroup
import li.yapp.sdk.features.atom.presentation.view.composable.space.measureVerticalGroup
import dradeza.MeasureItem
import placement.LayoutItemsPlacement

// Kinds 0-12 map item data to an atom item, 13 measures the main space,
// any other kind records the bounds of a positioned item.
class AtomItemBuilder(
    @JvmField val source: Any?,
    @JvmField val appearance: Any?,
    @JvmField val mapper: Any?,
    @JvmField val extras: Any?,
    @JvmField val layoutName: Any?,
    @JvmField val itemType: Any?,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on kind, and each branch reads the constructor fields as different types. For
     * kinds 0 to 12, source is a layout item, appearance is that item's appearance, mapper is an
     * ItemMapper and extras is a string map, while layoutName and itemType form the analytics
     * label. Kind 13 and the fallback reuse the same fields as measure inputs and state holders.
     * Each cast throws ClassCastException when a field holds another type, so a builder must be
     * created with values that match its kind.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // This cast only checks that p1 is a Map, because key and value types are erased,
                // so a non-String value fails later, where it is read as a String.
                p1 as Map<String, String>
                // p2 is passed unchanged as the last argument of every accessory lookup in this
                // branch.
                p2 as Int
                // Keeps only the values whose key starts with "accessory.", ordered by key in
                // String order, so "accessory.1", "accessory.10" and "accessory.2" come out in
                // that order rather than numerically. A map without such keys gives an empty list.
                val accessories =
                    p1.filter { it.key.startsWith("accessory.") }.toSortedMap().values.toList()
                // Arguments are evaluated in order, and mapper and extras are first cast inside
                // the earliest argument that uses them, so later uses rely on the smart cast and
                // any reordering must keep a cast on the first use. Missing text keys become empty
                // strings. The analytics label interpolates layoutName and itemType, giving
                // "Atom:home:banner" for "home" and "banner", or "null" for a null field.
                HorizontalAItem(
                    (source as AtomLayoutJSON.Layout.Page.Space.Group.Block.Item).id,
                    (appearance as HorizontalAItemAppearance),
                    (mapper as ItemMapper).imageMapper.mapToImage(p1),
                    p1["mainText"] ?: "",
                    mapper.accessoryMapper.getContentsAccessories(
                        extras as Map<String, String>, accessories, p2
                    ),
                    mapper.accessoryMapper.getImageAccessories(extras, accessories, p2),
                    mapper.accessoryMapper.getTextAccessories(extras, accessories, p2),
                    mapper.actionMapper.mapToAction(p1),
                    EventAnalytics(
                        "Atom:${layoutName}:${itemType}",
                        p1["action.url"] ?: "",
                        "link",
                    ),
                )
            }

            // Works like kind 0 but has no image: it reads main and sub text and looks up contents
            // and text accessories.
            1 -> {
                p1 as Map<String, String>
                p2 as Int
                val accessories =
                    p1.filter { it.key.startsWith("accessory.") }.toSortedMap().values.toList()
                // With no image mapped, mapper is first cast inside the contents-accessory
                // argument, after the text fields are read.
                VerticalDItem(
                    (source as AtomLayoutJSON.Layout.Page.Space.Group.Block.Item).id,
                    (appearance as VerticalDItemAppearance),
                    p1["mainText"] ?: "",
                    p1["subText"] ?: "",
                    (mapper as ItemMapper).accessoryMapper.getContentsAccessories(
                        extras as Map<String, String>, accessories, p2
                    ),
                    mapper.accessoryMapper.getTextAccessories(extras, accessories, p2),
                    mapper.actionMapper.mapToAction(p1),
                    EventAnalytics(
                        "Atom:${layoutName}:${itemType}",
                        p1["action.url"] ?: "",
                        "link",
                    ),
                )
            }

            // Adds optionText to the kind 1 fields, and a missing key still defaults to "".
            2 -> {
                p1 as Map<String, String>
                p2 as Int
                val accessories =
                    p1.filter { it.key.startsWith("accessory.") }.toSortedMap().values.toList()
                VerticalEItem(
                    (source as AtomLayoutJSON.Layout.Page.Space.Group.Block.Item).id,
                    (appearance as VerticalEItemAppearance),
                    p1["mainText"] ?: "",
                    p1["subText"] ?: "",
                    p1["optionText"] ?: "",
                    (mapper as ItemMapper).accessoryMapper.getContentsAccessories(
                        extras as Map<String, String>, accessories, p2
                    ),
                    mapper.accessoryMapper.getTextAccessories(extras, accessories, p2),
                    mapper.actionMapper.mapToAction(p1),
                    EventAnalytics(
                        "Atom:${layoutName}:${itemType}",
                        p1["action.url"] ?: "",
                        "link",
                    ),
                )
            }

            // An image-only item: it reads no text keys and looks up only image accessories.
            3 -> {
                p1 as Map<String, String>
                p2 as Int
                val accessories =
                    p1.filter { it.key.startsWith("accessory.") }.toSortedMap().values.toList()
                ImageAItem(
                    (source as AtomLayoutJSON.Layout.Page.Space.Group.Block.Item).id,
                    (appearance as ImageAItemAppearance),
                    (mapper as ItemMapper).imageMapper.mapToImage(p1),
                    mapper.accessoryMapper.getImageAccessories(
                        extras as Map<String, String>, accessories, p2
                    ),
                    mapper.actionMapper.mapToAction(p1),
                    EventAnalytics(
                        "Atom:${layoutName}:${itemType}",
                        p1["action.url"] ?: "",
                        "link",
                    ),
                )
            }

            // A text-only item: it reads mainText and contents accessories, with no image or
            // text-accessory lookup.
            4 -> {
                p1 as Map<String, String>
                p2 as Int
                val accessories =
                    p1.filter { it.key.startsWith("accessory.") }.toSortedMap().values.toList()
                TextAItem(
                    (source as AtomLayoutJSON.Layout.Page.Space.Group.Block.Item).id,
                    (appearance as TextAItemAppearance),
                    p1["mainText"] ?: "",
                    (mapper as ItemMapper).accessoryMapper.getContentsAccessories(
                        extras as Map<String, String>, accessories, p2
                    ),
                    mapper.actionMapper.mapToAction(p1),
                    EventAnalytics(
                        "Atom:${layoutName}:${itemType}",
                        p1["action.url"] ?: "",
                        "link",
                    ),
                )
            }

            // Uses the same inputs as kind 0 except that image accessories are not requested.
            5 -> {
                p1 as Map<String, String>
                p2 as Int
                val accessories =
                    p1.filter { it.key.startsWith("accessory.") }.toSortedMap().values.toList()
                CardAItem(
                    (source as AtomLayoutJSON.Layout.Page.Space.Group.Block.Item).id,
                    (appearance as CardAItemAppearance),
                    (mapper as ItemMapper).imageMapper.mapToImage(p1),
                    p1["mainText"] ?: "",
                    mapper.accessoryMapper.getContentsAccessories(
                        extras as Map<String, String>, accessories, p2
                    ),
                    mapper.accessoryMapper.getTextAccessories(extras, accessories, p2),
                    mapper.actionMapper.mapToAction(p1),
                    EventAnalytics(
                        "Atom:${layoutName}:${itemType}",
                        p1["action.url"] ?: "",
                        "link",
                    ),
                )
            }

            // Uses the kind 5 inputs plus subText, passed right after mainText.
            6 -> {
                p1 as Map<String, String>
                p2 as Int
                val accessories =
                    p1.filter { it.key.startsWith("accessory.") }.toSortedMap().values.toList()
                CardBItem(
                    (source as AtomLayoutJSON.Layout.Page.Space.Group.Block.Item).id,
                    (appearance as CardBItemAppearance),
                    (mapper as ItemMapper).imageMapper.mapToImage(p1),
                    p1["mainText"] ?: "",
                    p1["subText"] ?: "",
                    mapper.accessoryMapper.getContentsAccessories(
                        extras as Map<String, String>, accessories, p2
                    ),
                    mapper.accessoryMapper.getTextAccessories(extras, accessories, p2),
                    mapper.actionMapper.mapToAction(p1),
                    EventAnalytics(
                        "Atom:${layoutName}:${itemType}",
                        p1["action.url"] ?: "",
                        "link",
                    ),
                )
            }

            // Uses the kind 6 inputs plus optionText, passed right after subText.
            7 -> {
                p1 as Map<String, String>
                p2 as Int
                val accessories =
                    p1.filter { it.key.startsWith("accessory.") }.toSortedMap().values.toList()
                CardCItem(
                    (source as AtomLayoutJSON.Layout.Page.Space.Group.Block.Item).id,
                    (appearance as CardCItemAppearance),
                    (mapper as ItemMapper).imageMapper.mapToImage(p1),
                    p1["mainText"] ?: "",
                    p1["subText"] ?: "",
                    p1["optionText"] ?: "",
                    mapper.accessoryMapper.getContentsAccessories(
                        extras as Map<String, String>, accessories, p2
                    ),
                    mapper.accessoryMapper.getTextAccessories(extras, accessories, p2),
                    mapper.actionMapper.mapToAction(p1),
                    EventAnalytics(
                        "Atom:${layoutName}:${itemType}",
                        p1["action.url"] ?: "",
                        "link",
                    ),
                )
            }

            // Reads image, main and sub text, and all three accessory lists, each looked up with
            // the same extras, accessory list and p2.
            8 -> {
                p1 as Map<String, String>
                p2 as Int
                val accessories =
                    p1.filter { it.key.startsWith("accessory.") }.toSortedMap().values.toList()
                HorizontalBItem(
                    (source as AtomLayoutJSON.Layout.Page.Space.Group.Block.Item).id,
                    (appearance as HorizontalBItemAppearance),
                    (mapper as ItemMapper).imageMapper.mapToImage(p1),
                    p1["mainText"] ?: "",
                    p1["subText"] ?: "",
                    mapper.accessoryMapper.getContentsAccessories(
                        extras as Map<String, String>, accessories, p2
                    ),
                    mapper.accessoryMapper.getImageAccessories(extras, accessories, p2),
                    mapper.accessoryMapper.getTextAccessories(extras, accessories, p2),
                    mapper.actionMapper.mapToAction(p1),
                    EventAnalytics(
                        "Atom:${layoutName}:${itemType}",
                        p1["action.url"] ?: "",
                        "link",
                    ),
                )
            }

            // Uses the kind 8 inputs plus optionText.
            9 -> {
                p1 as Map<String, String>
                p2 as Int
                val accessories =
                    p1.filter { it.key.startsWith("accessory.") }.toSortedMap().values.toList()
                HorizontalCItem(
                    (source as AtomLayoutJSON.Layout.Page.Space.Group.Block.Item).id,
                    (appearance as HorizontalCItemAppearance),
                    (mapper as ItemMapper).imageMapper.mapToImage(p1),
                    p1["mainText"] ?: "",
                    p1["subText"] ?: "",
                    p1["optionText"] ?: "",
                    mapper.accessoryMapper.getContentsAccessories(
                        extras as Map<String, String>, accessories, p2
                    ),
                    mapper.accessoryMapper.getImageAccessories(extras, accessories, p2),
                    mapper.accessoryMapper.getTextAccessories(extras, accessories, p2),
                    mapper.actionMapper.mapToAction(p1),
                    EventAnalytics(
                        "Atom:${layoutName}:${itemType}",
                        p1["action.url"] ?: "",
                        "link",
                    ),
                )
            }

            // Uses the same inputs as kind 0, in the same order, and builds a VerticalAItem from
            // them.
            10 -> {
                p1 as Map<String, String>
                p2 as Int
                val accessories =
                    p1.filter { it.key.startsWith("accessory.") }.toSortedMap().values.toList()
                VerticalAItem(
                    (source as AtomLayoutJSON.Layout.Page.Space.Group.Block.Item).id,
                    (appearance as VerticalAItemAppearance),
                    (mapper as ItemMapper).imageMapper.mapToImage(p1),
                    p1["mainText"] ?: "",
                    mapper.accessoryMapper.getContentsAccessories(
                        extras as Map<String, String>, accessories, p2
                    ),
                    mapper.accessoryMapper.getImageAccessories(extras, accessories, p2),
                    mapper.accessoryMapper.getTextAccessories(extras, accessories, p2),
                    mapper.actionMapper.mapToAction(p1),
                    EventAnalytics(
                        "Atom:${layoutName}:${itemType}",
                        p1["action.url"] ?: "",
                        "link",
                    ),
                )
            }

            // Uses the kind 10 inputs plus subText.
            11 -> {
                p1 as Map<String, String>
                p2 as Int
                val accessories =
                    p1.filter { it.key.startsWith("accessory.") }.toSortedMap().values.toList()
                VerticalBItem(
                    (source as AtomLayoutJSON.Layout.Page.Space.Group.Block.Item).id,
                    (appearance as VerticalBItemAppearance),
                    (mapper as ItemMapper).imageMapper.mapToImage(p1),
                    p1["mainText"] ?: "",
                    p1["subText"] ?: "",
                    mapper.accessoryMapper.getContentsAccessories(
                        extras as Map<String, String>, accessories, p2
                    ),
                    mapper.accessoryMapper.getImageAccessories(extras, accessories, p2),
                    mapper.accessoryMapper.getTextAccessories(extras, accessories, p2),
                    mapper.actionMapper.mapToAction(p1),
                    EventAnalytics(
                        "Atom:${layoutName}:${itemType}",
                        p1["action.url"] ?: "",
                        "link",
                    ),
                )
            }

            // The fullest item: an image, all three text keys and all three accessory lists.
            12 -> {
                p1 as Map<String, String>
                p2 as Int
                val accessories =
                    p1.filter { it.key.startsWith("accessory.") }.toSortedMap().values.toList()
                VerticalCItem(
                    (source as AtomLayoutJSON.Layout.Page.Space.Group.Block.Item).id,
                    (appearance as VerticalCItemAppearance),
                    (mapper as ItemMapper).imageMapper.mapToImage(p1),
                    p1["mainText"] ?: "",
                    p1["subText"] ?: "",
                    p1["optionText"] ?: "",
                    mapper.accessoryMapper.getContentsAccessories(
                        extras as Map<String, String>, accessories, p2
                    ),
                    mapper.accessoryMapper.getImageAccessories(extras, accessories, p2),
                    mapper.accessoryMapper.getTextAccessories(extras, accessories, p2),
                    mapper.actionMapper.mapToAction(p1),
                    EventAnalytics(
                        "Atom:${layoutName}:${itemType}",
                        p1["action.url"] ?: "",
                        "link",
                    ),
                )
            }

            // A measure pass. Here source is the blueprint list, appearance is the DradeZaState
            // and mapper is the Density, while layoutName is a State read for vertical groups,
            // extras is a callback taking the content height and itemType is a RectDp whose bottom
            // enlarges the placement height. Groups are measured top to bottom until enough height
            // is covered.
            13 -> {
                p1 as LazyLayoutMeasureScope
                p2 as Constraints
                // Gathers the layout items of every measured group in measure order, and both the
                // height checks and the placement below read this list.
                val layoutItems = mutableListOf<LayoutItem>()
                // Drops non-group blueprints but keeps each group's index in the full list, e.g.
                // [text, groupA, groupB] gives (1, groupA) and (2, groupB), so these indices stay
                // comparable with source.size below.
                val groupItems = (source as List<ViewBlueprint>).mapIndexed { index, blueprint ->
                    when (blueprint) {
                        is GroupViewBlueprint -> index to blueprint
                        else -> null
                    }
                }.filterNotNull()
                val state = appearance as DradeZaState
                // Called once per pass, before any group is measured.
                state.resetContentSizeCache()
                // The same density converts the reported height to dp and the bottom inset to px.
                val density = mapper as Density
                // The Y offset at which the next group starts measuring.
                var currentY = 0
                for ((index, blueprint) in groupItems) {
                    // Vertical groups receive the layoutName state value, the density, the top
                    // offset and two lambdas that read source only when called; indexOf returns
                    // the first equal entry if a blueprint appears twice. Other groups get plain
                    // Constraints whose height is maxHeight plus layoutTopOffset, with minimum
                    // sizes of 0.
                    when (blueprint) {
                        is VerticalGroupViewBlueprint -> p1.measureVerticalGroup(
                            (layoutName as State<*>).value,
                            density,
                            currentY,
                            0,
                            p2.maxWidth,
                            state.layoutTopOffset,
                            p2.maxHeight,
                            MeasureItem(index, blueprint),
                            { source.indexOf(blueprint) },
                            { source.size },
                        )

                        else -> p1.measureGroup(
                            currentY,
                            0,
                            Constraints(
                                maxWidth = p2.maxWidth,
                                maxHeight = p2.maxHeight + state.layoutTopOffset,
                            ),
                            MeasureItem(index, blueprint),
                        )
                    }.apply {
                        // The bottom of this group's result becomes the start Y of the following
                        // group, so groups stack without gaps added here.
                        currentY = bottom
                        layoutItems.addAll(this.layoutItems)
                    }
                    // Stop once the measured content reaches 1.5 viewport heights below the top offset.
                    if (currentY >= p2.maxHeight * 1.5 + state.layoutTopOffset) {
                        // With maxHeight 1000 and layoutTopOffset 200, the loop stops after the
                        // first group whose bottom reaches 1700. Groups after it are not measured
                        // in this pass, so their items are absent from layoutItems.
                        break
                    }
                }
                // Only items of type GROUP set the content height, and the last such item in list
                // order is used.
                val lastGroupItem = layoutItems.lastOrNull {
                    it.type == LayoutItem.Type.GROUP
                }

                // The height is that item's bottom edge, e.g. top 1200 plus height 500 gives 1700,
                // and with no group item it is 0.
                val contentHeight = (lastGroupItem?.let { it.top + it.height } ?: 0)
                when {
                    // True once any measured item carries the index of the last blueprint, e.g.
                    // index 4 in a five-entry list, meaning measuring reached the end of source.
                    layoutItems.isNotEmpty() && layoutItems.any { it.index >= source.size - 1 } -> {
                        // Both branches report with the same arguments. The callback receives the
                        // pixel height in dp, e.g. 1700 px at density 2.0 gives 850 dp.
                        state.onContentsSizeFullMeasured(contentHeight, p2.maxHeight)
                        (extras as Function1<Dp, Unit>).invoke(
                            Dp(with(density) { contentHeight.toDp() }.value)
                        )
                    }

                    // Otherwise the size is reported only when the new height exceeds the stored
                    // measuredContentsHeight, and an equal or smaller height leaves both the state
                    // and the callback untouched.
                    state.measuredContentsHeight < contentHeight -> {
                        state.onContentsSizeFullMeasured(contentHeight, p2.maxHeight)
                        (extras as Function1<Dp, Unit>).invoke(
                            Dp(with(density) { contentHeight.toDp() }.value)
                        )
                    }
                }
                // Converts the RectDp bottom inset to pixels and truncates it, e.g. 15 dp at
                // density 2.75 gives 41.25, stored as 41.
                val bottomSpace = with(density) {
                    (itemType as RectDp).bottom.composeDp.toPx()
                }.toInt()
                // The layout size is always the full maxWidth by maxHeight, whatever the content
                // height. The placement receives the measured items, the state and a height of
                // maxHeight plus bottomSpace.
                p1.layout(
                    p2.maxWidth,
                    p2.maxHeight,
                    emptyMap(),
                    LayoutItemsPlacement(
                        layoutItems,
                        state,
                        p2.maxHeight + bottomSpace,
                    ),
                )
            }

            else -> {
                // A position callback: p1 is an item index and p2 is its coordinates. source holds
                // an optional target index whose bounds go to mapper, with extras set to false;
                // layoutName and itemType receive the left edge of item 0 and the right edge of
                // the last item, counted from the appearance list.
                val index = p1 as Int
                p2 as LayoutCoordinates
                (source as Int?)?.let {
                    // A null source skips this block, and only the item whose index equals source
                    // has its bounds stored.
                    if (index == it) {
                        // Bounds are taken in root coordinates with clipping on, so parts outside
                        // ancestor bounds are cut off. The Rect is written before the Boolean
                        // state is set to false.
                        p2.findRootCoordinates().localBoundingBoxOf(
                            p2, true,
                        ).let {
                            (mapper as MutableState<Rect>).value = it
                            (extras as MutableState<Boolean>).value = false
                        }
                    }
                }
                // Edges are truncated toward zero by toInt, e.g. a left edge of 12.7 is stored as
                // 12. Because of the else-if, a one-item list records only the left edge, at index
                // 0.
                if (index == 0) {
                    p2.findRootCoordinates().localBoundingBoxOf(
                        p2, true
                    ).let {
                        (layoutName as MutableState<Int>).value = it.left.toInt()
                    }
                } else if (index == (appearance as List<*>).size - 1) {
                    // The last index is the size of appearance minus one, e.g. 7 for eight
                    // entries. An empty list gives -1, which a non-negative index never matches.
                    p2.findRootCoordinates().localBoundingBoxOf(
                        p2, true,
                    ).let {
                        (itemType as MutableState<Int>).value = it.right.toInt()
                    }
                }
                // Returned explicitly so this branch's value is plainly Unit.
                Unit
            }
        }
    }
}
