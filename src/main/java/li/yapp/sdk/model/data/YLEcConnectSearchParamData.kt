/*
 * Holds the filters of a product search as nullable, mutable fields, where null means the filter
 * is not applied. setUri fills the fields from a URI's query parameters through the typed setters,
 * and each setter wraps a raw string, number or flag in its QueryParamInfo value type.
 * generateParams turns the same fields back into a query map under the same keys.
 * generateAnalyticsParam writes them as one comma-separated string for logging. The two outputs
 * differ: false sale or stock flags are left out of the query map but kept in the log string.
 */
package li.yapp.sdk.model.data

import android.net.Uri
import android.text.TextUtils

import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo

/**
 * Fields are var and may be assigned directly or through the setters below; both generators read
 * whatever state is current.
 */
data class YLEcConnectSearchParamData(
    var name: QueryParamInfo.Name.Value? = null,
    var category: QueryParamInfo.Category? = null,
    var color: QueryParamInfo.Color.Value? = null,
    var size: QueryParamInfo.Size.Value? = null,
    var price: QueryParamInfo.Price.Value? = null,
    var sale: QueryParamInfo.Sale.Value? = null,
    var stock: QueryParamInfo.Stock.Value? = null,
    var sort: QueryParamInfo.Sort.Value? = null,
) {
    /**
     * 検索パラメーターからQueryParam用のmapを生成して返します
     * @return QueryParam用のString -> Stringのmap
     */
    fun generateParams(): MutableMap<String, String> {
        // クエリパラメータの生成
        val params = mutableMapOf<String, String>()
        (name?.productName)?.let { name ->
            if (name.isNotEmpty()) params["name"] = name.toString()
        }
        // A Category whose value is null, or whose id is null or empty, adds no key.
        category?.value?.let { categoryValue ->
            val id = categoryValue.categoryId
            if (!id.isNullOrEmpty()) params["category_id"] = id
        }
        color?.let { color ->
            val id = color.colorId
            if (!id.isNullOrEmpty()) params["color_ids"] = id
        }
        // Inside let, sizeId is already non-null, so this check only drops an empty id.
        size?.sizeId?.let { size ->
            if (size.isNullOrEmpty()) {
                return@let
            }
            params["size_ids"] = size
        }
        // Example: min 0 and max 0 add nothing; min 500 and max 300 add only min_price=500,
        // because max is sent only when it is above min.
        price?.let { price ->
            if (price.min > 0) params["min_price"] = price.min.toString()
            if (price.max > price.min) params["max_price"] = price.max.toString()
        }
        // A false sale or stock flag is left out rather than sent as "false".
        sale?.sale?.let { sale ->
            if (sale) params["is_sale"] = "true"
        }
        stock?.inStock?.let { stock ->
            if (stock) params["in_stock"] = "true"
        }
        // Sort always writes both keys, even when item or order is empty.
        sort?.let { sort ->
            params["sort.item"] = sort.item
            params["sort.order"] = sort.order
        }
        return params
    }

    /**
     * Only fields whose parameter is present and non-empty are overwritten, so earlier values
     * survive; price is the exception and is always replaced when both bounds pass the digit
     * check.
     */
    fun setUri(uri: Uri) {
        var text: String?
        // name
        text = uri.getQueryParameter("name")
        if (!text.isNullOrEmpty()) {
            setName(text)
        }

        // category
        text = uri.getQueryParameter("category_id")
        if (!text.isNullOrEmpty()) {
            setCategory(text)
        }

        // color
        text = uri.getQueryParameter("color_ids")
        if (!text.isNullOrEmpty()) {
            setColor(text)
        }

        // size
        text = uri.getQueryParameter("size_ids")
        if (!text.isNullOrEmpty()) {
            setSize(text)
        }

        // price
        val min = uri.getQueryParameter("min_price").orEmpty().ifEmpty { "0" }
        val max = uri.getQueryParameter("max_price").orEmpty().ifEmpty { "0" }
        // A non-numeric bound such as "1k" skips both bounds; an empty value is read as 0,
        // like an absent one.
        if (TextUtils.isDigitsOnly(min) && TextUtils.isDigitsOnly(max)) {
            setPrice(min.toLong(), max.toLong())
        }

        // stock
        text = uri.getQueryParameter("in_stock")
        // Any non-empty value other than exactly "true", for example "1", stores false.
        if (!text.isNullOrEmpty()) {
            setStock(text == "true")
        }

        // sale
        text = uri.getQueryParameter("is_sale")
        if (!text.isNullOrEmpty()) {
            setSale(text == "true")
        }

        // sort
        val sortItem = uri.getQueryParameter("sort.item")
        val sortOrder = uri.getQueryParameter("sort.order")
        // Sort is taken only when both parts are present; if only one part is given, the previous
        // sort is kept.
        if (!sortItem.isNullOrEmpty() && !sortOrder.isNullOrEmpty()) {
            setSort(sortItem, sortOrder)
        }
    }

    /**
     * Each setter replaces the whole field with a new value object built only from its arguments.
     */
    fun setCategory(categoryId: String) {
        category = QueryParamInfo.Category(
            value = QueryParamInfo.Category.Value(
                categoryId = categoryId,
            )
        )
    }

    fun setColor(colorId: String) {
        color = QueryParamInfo.Color.Value(
            colorId = colorId,
        )
    }

    fun setName(name: String) {
        this.name = QueryParamInfo.Name.Value(
            productName = name,
        )
    }

    fun setPrice(min: Long, max: Long) {
        price = QueryParamInfo.Price.Value(
            min = min,
            max = max,
        )
    }

    fun setSale(sale: Boolean) {
        this.sale = QueryParamInfo.Sale.Value(
            sale = sale,
        )
    }

    fun setSize(sizeId: String) {
        size = QueryParamInfo.Size.Value(
            sizeId = sizeId,
        )
    }

    fun setSort(item: String, order: String) {
        sort = QueryParamInfo.Sort.Value(
            item = item,
            order = order,
        )
    }

    fun setStock(inStock: Boolean) {
        this.stock = QueryParamInfo.Stock.Value(
            inStock = inStock,
        )
    }

    /**
     * ログで使用されるクエリのパラメーターを生成します
     * @return カンマ区切りのログにふさわしい文字列のクエリパラメーター
     */
    fun generateAnalyticsParam(): String {
        // Entries are key=value pairs, each followed by a comma, in the same order as
        // generateParams.
        var logParam = ""

        name?.let { name ->
            val productName = name.productName
            if (productName != null) {
                if (productName.isNotEmpty()) logParam += "name=" + productName + ","
            }
        }

        category?.value?.let { category ->
            val id = category.categoryId
            if (!id.isNullOrEmpty()) logParam += "category_id=$id,"
        }

        color?.let { color ->
            val id = color.colorId
            if (!id.isNullOrEmpty()) logParam += "color_ids=$id,"
        }

        size?.let { size ->
            val id = size.sizeId
            if (!id.isNullOrEmpty()) logParam += "size_ids=$id,"
        }

        price?.let { price ->
            if (price.min > 0) logParam += "min_price=${price.min},"
            if (price.max > price.min) logParam += "max_price=${price.max},"
        }

        // Unlike generateParams, sale and stock are logged whenever they are set, including when
        // false.
        sale?.let { sale ->
            logParam += "is_sale=${sale.sale},"
        }
        stock?.let { stock ->
            logParam += "in_stock=${stock.inStock},"
        }

        sort?.let { sort ->
            logParam += "sort.item=${sort.item},sort.order=${sort.order},"
        }

        // This drops the final comma, and with no filters the result is an empty string. Example:
        // name "shirt" with price 100..50 gives "name=shirt,min_price=100".
        if (logParam.endsWith(",")) {
            logParam = logParam.substring(0, logParam.length - 1)
        }
        return logParam
    }
}
