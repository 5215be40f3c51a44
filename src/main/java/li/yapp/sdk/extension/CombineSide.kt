/*
 * Names the side where the second bitmap goes when two bitmaps are combined.
 */
package li.yapp.sdk.extension

enum class CombineSide {
    Left, Right, Top, Bottom
}
