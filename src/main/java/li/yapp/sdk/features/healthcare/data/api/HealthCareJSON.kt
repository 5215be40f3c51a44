package li.yapp.sdk.features.healthcare.data.api

/**
 * The health care screen's settings from the API: the daily target, the colours, and the incentive
 * offered when the target is reached. Colours are "#RRGGBB" strings; alignments are 0 (start),
 * 1 (centre) or 2 (end).
 */
class HealthCareJSON {
    var target_step: Int? = null
    var appearance: Appearance? = null
    var incentive: Incentive? = null

    class Appearance {
        var background_color: String? = null
        var font_color: String? = null
        var graph_reaching_color: String? = null
        var graph_achievement_color: String? = null
        var graph_background_color: String? = null
    }

    class Incentive {
        var title: String? = null
        var title_align: Int = 0
        var body: String? = null
        var body_align: Int = 0
        var button_url: String? = null
        var link_type: String? = null
    }
}
