/*
 * Packs several callbacks into one function object that takes a single argument. The six fields
 * are untyped slots whose meaning depends on kind, and one of the two public constructors fills
 * them. invoke casts each slot back to the type its branch expects. So a slot filled for the wrong
 * kind fails with a ClassCastException when the object is invoked, not when it is built.
 */
package app.atom.block

import android.content.Context
import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.databinding.ItemForm2ListBinding
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.block.CarouselBlockMapper
import li.yapp.sdk.features.atom.data.api.mapper.block.GridBlockMapper
import li.yapp.sdk.features.atom.data.api.mapper.block.HorizontalScrollBlockMapper
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.presentation.extension.decorateErrorMessages
import li.yapp.sdk.features.form2.presentation.view.util.binding.setBackgroundShape

/**
 * Kinds 0 to 2 map a block's items with the carousel, grid or horizontal scroll mapper;
 * kind 3 binds the error state of a form list item.
 */
@Suppress("UNCHECKED_CAST")
internal class BlockItemsBinder private constructor(
    private val kind: Int,
    private val value: Any,
    private val parentIdOrAppearance: Any?,
    private val blockOrInfo: Any?,
    private val datasourceOrContext: Any?,
    private val flag: Boolean,
) : (Any?) -> Any? {

    /**
     * This block-mapping form expects kind 0, 1 or 2, with value being the matching mapper. Any
     * other kind lands in the else branch and fails on its casts.
     */
    constructor(
        value: Any,
        parentId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        datasource: Map<*, *>,
        blockImageClickable: Boolean,
        kind: Int,
    ) : this(kind, value, parentId, block, datasource, blockImageClickable)

    /**
     * The form-list form fixes kind at 3, so invoke always takes the else branch. skipBackground
     * goes into flag.
     */
    constructor(
        skipBackground: Boolean,
        binding: ItemForm2ListBinding,
        appearance: ListScreenAppearance,
        info: InputComponentInfo,
        context: Context,
    ) : this(3, binding, appearance, info, context, skipBackground)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The argument is the runtime-parameter flow, passed to the mapper unchanged. The
            // three block branches differ only in which mapper class value is cast to.
            val runtimeParameters = p1 as Flow<Nothing>
            val itemMapper = (value as CarouselBlockMapper).itemMapper
            val block = blockOrInfo as AtomLayoutJSON.Layout.Page.Space.Group.Block
            itemMapper.mapToItems(
                parentIdOrAppearance as String,
                block.id,
                block.item,
                block.datasource,
                datasourceOrContext as Map<String, Nothing>,
                runtimeParameters,
                flag
            )
        }
        1 -> {
            val runtimeParameters = p1 as Flow<Nothing>
            val itemMapper = (value as GridBlockMapper).itemMapper
            val block = blockOrInfo as AtomLayoutJSON.Layout.Page.Space.Group.Block
            itemMapper.mapToItems(
                parentIdOrAppearance as String,
                block.id,
                block.item,
                block.datasource,
                datasourceOrContext as Map<String, Nothing>,
                runtimeParameters,
                flag
            )
        }
        2 -> {
            val runtimeParameters = p1 as Flow<Nothing>
            val itemMapper = (value as HorizontalScrollBlockMapper).itemMapper
            val block = blockOrInfo as AtomLayoutJSON.Layout.Page.Space.Group.Block
            itemMapper.mapToItems(
                parentIdOrAppearance as String,
                block.id,
                block.item,
                block.datasource,
                datasourceOrContext as Map<String, Nothing>,
                runtimeParameters,
                flag
            )
        }
        else -> {
            // Here the argument is the list that decorateErrorMessages turns into the displayed
            // text, and its emptiness also picks the background.
            val list = p1 as List<Nothing>
            val binding = value as ItemForm2ListBinding
            val appearance = parentIdOrAppearance as ListScreenAppearance
            // With skipBackground true the background is left alone. Otherwise errors come first:
            // a non-empty list shows the error background. With an empty list, a component that
            // has a value gets the complete background, and one without gets the incomplete
            // background.
            if (!flag) {
                binding.root.setBackgroundShape(
                    if (list.isNotEmpty()) appearance.error.background
                    else if ((blockOrInfo as InputComponentInfo).hasValue()) appearance.itemCompleteBackground
                    else appearance.itemIncompleteBackground
                )
            }
            // The message text is set on every call whatever the list holds, so any earlier
            // message is replaced.
            binding.errorMessage.text =
                appearance.error.decorateErrorMessages(datasourceOrContext as Context, list)
            // Yields Unit so this branch still produces a value for the Any? return type.
            Unit
        }
    }
}
