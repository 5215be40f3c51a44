package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * How a text is drawn: its font, its alignment and [lineCount], the number of lines it takes
 * (0 or less: as many as the text needs).
 */
data class Text(
    val font: Font,
    val align: Align = Align.START,
    val lineCount: Int = 0,
) {
    enum class Align {
        START,
        CENTER,
        END,
    }
}
