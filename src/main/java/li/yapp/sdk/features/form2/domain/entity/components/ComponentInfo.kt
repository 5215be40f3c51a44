package li.yapp.sdk.features.form2.domain.entity.components

/**
 * One component of a form row; widthPercent is its share of the row width.
 */
interface ComponentInfo {
    val widthPercent: Float
}
