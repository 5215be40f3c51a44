/*
 * Describes one selectable option, the child, in a search filter list, and derives its icon URL,
 * label and checkmark visibility from the child's subtype and the list's current selection,
 * selectItem. Every property is recomputed on each read, so noSelectLabel must be set before
 * childName is read for Color, Size or Price children with empty labels. Taps only forward the
 * child to the Callback, which applies the change, because the cell holds no selection state of
 * its own.
 */
package li.yapp.sdk.model.data

import android.view.View

import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo

data class YLEcConnectSearchSelectCell(val selectItem: QueryParamInfo.BaseParam?, val child: QueryParamInfo.BaseParam, val callback: Callback) {

    /**
     * Shown as the name of Color, Size or Price children whose label is empty; being declared in
     * the class body, it takes no part in the data class equals, hashCode or copy.
     */
    var noSelectLabel = ""

    interface Callback {
        fun changeParam(item: QueryParamInfo.BaseParam)
    }

    /**
     * Sort children always give an empty string, so they never show an image; every other subtype
     * returns its own icon, which may also be empty.
     */
    val childImage : String
        get() {
            var image = ""
            when (child) {
                is QueryParamInfo.Sort -> {
                    image = ""
                }
                is QueryParamInfo.Color -> {
                    image = child.icon
                }
                is QueryParamInfo.Size -> {
                    image = child.icon
                }
                is QueryParamInfo.Price -> {
                    image = child.icon
                }
                is QueryParamInfo.Sale -> {
                    image = child.icon
                }
                is QueryParamInfo.Stock -> {
                    image = child.icon
                }
            }
            return image
        }

    val childImageVisibility: Int
        get() {
            // A non-empty URL shows the image; an empty one, such as any Sort child, gives GONE so
            // the row takes up no space.
            return if (childImage.count() > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    val childName : String
        get() {
            var name = ""
            // Only Color, Size and Price fall back to noSelectLabel; Sort, Sale and Stock return
            // their label as is, even when it is empty.
            when (child) {
                is QueryParamInfo.Sort -> {
                    name = child.label
                }
                is QueryParamInfo.Color -> {
                    name = if (child.label.isEmpty()) {
                        noSelectLabel
                    } else {
                        child.label
                    }
                }
                is QueryParamInfo.Size -> {
                    name = if (child.label.isEmpty()) {
                        noSelectLabel
                    } else {
                        child.label
                    }
                }
                is QueryParamInfo.Price -> {
                    name = if (child.label.isEmpty()) {
                        noSelectLabel
                    } else {
                        child.label
                    }
                }
                is QueryParamInfo.Sale -> {
                    name = child.label
                }
                is QueryParamInfo.Stock -> {
                    name = child.label
                }
            }
            return name
        }

    // Visible when the child matches the current selection, or is the default entry when nothing of its type is selected
    val childIconVisibility: Int
        get() {
            // Starts hidden, and any branch that finds no match leaves it so; a Sort child has no
            // default case, so it stays hidden when selectItem is null or of another subtype.
            var icon = android.view.View.GONE
            when (child) {
                is QueryParamInfo.Sort -> {
                    when (selectItem) {
                        is QueryParamInfo.Sort -> {
                            // Both the sort item and the order must match, so rows for the same
                            // item in different orders are checked separately.
                            if (child.value.item == selectItem.value.item && child.value.order == selectItem.value.order) {
                                icon = android.view.View.VISIBLE
                            }
                        }
                    }
                }
                is QueryParamInfo.Color -> {
                    when (selectItem) {
                        is QueryParamInfo.Color -> {
                            // An empty colorId marks the no-color entry, which is checked when the
                            // selection's colorId is also empty.
                            if (child.value.colorId == selectItem.value.colorId || (selectItem.value.colorId.isEmpty() && child.value.colorId.isEmpty())) {
                                icon = android.view.View.VISIBLE
                            }
                        }
                        else -> {
                            // When selectItem is null or belongs to another subtype, only the
                            // entry with an empty colorId is checked as the default.
                            if (child.value.colorId.isEmpty()) {
                                icon = android.view.View.VISIBLE
                            }
                        }
                    }
                }
                is QueryParamInfo.Size -> {
                    when (selectItem) {
                        is QueryParamInfo.Size -> {
                            if (child.value.sizeId == selectItem.value.sizeId || (selectItem.value.sizeId.isEmpty() && child.value.sizeId.isEmpty())) {
                                icon = android.view.View.VISIBLE
                            }
                        }
                        else -> {
                            // As with Color, the entry with an empty sizeId is the default when no
                            // Size parameter is selected.
                            if (child.value.sizeId.isEmpty()) {
                                icon = android.view.View.VISIBLE
                            }
                        }
                    }
                }
                is QueryParamInfo.Price -> {
                    when (selectItem) {
                        is QueryParamInfo.Price -> {
                            // Both bounds must match: a child with min 1000 and max 5000 is
                            // checked only when the selection also has min 1000 and max 5000.
                            if (child.value.min == selectItem.value.min && child.value.max == selectItem.value.max) {
                                icon = android.view.View.VISIBLE
                            }
                        }
                        else -> {
                            // With no Price selection, the entry whose max is 0 is treated as the
                            // default and checked.
                            if (child.value.max == 0L) {
                                icon = android.view.View.VISIBLE
                            }
                        }
                    }
                }
                is QueryParamInfo.Sale -> {
                    when (selectItem) {
                        is QueryParamInfo.Sale -> {
                            if (child.value.sale == selectItem.value.sale) {
                                icon = android.view.View.VISIBLE
                            }
                        }
                        else -> {
                            // With no Sale selection, the entry whose sale flag is false is
                            // checked.
                            if (!child.value.sale) {
                                icon = android.view.View.VISIBLE
                            }
                        }
                    }
                }
                is QueryParamInfo.Stock -> {
                    when (selectItem) {
                        is QueryParamInfo.Stock -> {
                            if (child.value.inStock == selectItem.value.inStock) {
                                icon = android.view.View.VISIBLE
                            }
                        }
                        else -> {
                            // With no Stock selection, the entry whose inStock flag is false is
                            // checked.
                            if (!child.value.inStock) {
                                icon = android.view.View.VISIBLE
                            }
                        }
                    }
                }
            }
            return icon
        }

    fun onClickItem() {
        // Sends this cell's own child, not selectItem, so the receiver can make the tapped option
        // the new selection.
        callback.changeParam(child)
    }
}
