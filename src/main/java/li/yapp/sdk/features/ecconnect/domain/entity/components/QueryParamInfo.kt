package li.yapp.sdk.features.ecconnect.domain.entity.components

import com.google.gson.annotations.SerializedName

/**
 * query_params API の検索条件: the choices the shop offers for each search filter. Colors and sizes
 * belong to a category (categoryId); an option with an empty value stands for "no filter".
 */
data class QueryParamInfo(
    val categories: List<Category> = emptyList(),
    val colors: List<Color> = emptyList(),
    val sizes: List<Size> = emptyList(),
    val prices: List<Price> = emptyList(),
    val sales: List<Sale> = emptyList(),
    val stocks: List<Stock> = emptyList(),
    val sorts: List<Sort> = emptyList(),
) {
    /** One choice of a search filter. */
    interface BaseParam

    // フリーワード
    data class Name(
        val value: Value = Value(),
    ) : BaseParam {
        data class Value(
            @SerializedName("product_name") val productName: String? = null,
        )
    }

    // カテゴリ: a tree; idBreadCrumb holds the ids from the root category down to this one
    data class Category(
        val label: String = "",
        val value: Value = Value(),
        val children: List<Category> = emptyList(),
        @SerializedName("id_bread_crumb") val idBreadCrumb: List<String> = emptyList(),
    ) : BaseParam {
        data class Value(
            @SerializedName("category_id") val categoryId: String = "",
        )
    }

    data class Color(
        val label: String = "",
        @SerializedName("category_id") val categoryId: String? = null,
        val icon: String = "",
        val value: Value = Value(),
    ) : BaseParam {
        data class Value(
            @SerializedName("color_id") val colorId: String = "",
        )
    }

    data class Size(
        val label: String = "",
        @SerializedName("category_id") val categoryId: String? = null,
        val icon: String = "",
        val value: Value = Value(),
    ) : BaseParam {
        data class Value(
            @SerializedName("size_id") val sizeId: String = "",
        )
    }

    // 価格帯: max 0 means no upper bound
    data class Price(
        val label: String = "",
        val icon: String = "",
        val value: Value = Value(),
    ) : BaseParam {
        data class Value(
            val min: Long = 0,
            val max: Long = 0,
        )
    }

    data class Sale(
        val label: String = "",
        val icon: String = "",
        val value: Value = Value(),
    ) : BaseParam {
        data class Value(
            @SerializedName("is_sale") val sale: Boolean = false,
        )
    }

    data class Stock(
        val label: String = "",
        val icon: String = "",
        val value: Value = Value(),
    ) : BaseParam {
        data class Value(
            @SerializedName("in_stock") val inStock: Boolean = false,
        )
    }

    // 並び順: defaultFlg marks the order used when none is chosen
    data class Sort(
        val label: String = "",
        @SerializedName("default_flg") val defaultFlg: Boolean = false,
        val value: Value = Value(),
    ) : BaseParam {
        data class Value(
            val item: String = "",
            val order: String = "",
        )
    }
}
