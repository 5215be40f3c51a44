package li.yapp.sdk.features.atom.domain.entity.appearance

/**
 * How a text is drawn: its font, [lineCount], the number of lines it takes (0 or less: as many as
 * the text needs), and its alignment.
 */
data class Text(
    val font: Font,
    val lineCount: Int = 0,
    val align: Align = Align.START,
) {
    enum class Align {
        START,
        CENTER,
        END,
    }
}
