package li.yapp.sdk.features.telretor.data

/**
 * A free-layout page ready to show: its title and id (for the navigation bar and the screen
 * tracking), its cells, and the brightness of its background (0 dark to 1 light).
 */
data class YLBioData(
    val title: String,
    val id: String,
    val cells: List<YLBioCell>,
    val brightness: Float,
)
