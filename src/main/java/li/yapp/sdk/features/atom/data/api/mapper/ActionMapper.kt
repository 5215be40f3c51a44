package li.yapp.sdk.features.atom.data.api.mapper

import android.net.Uri
import javax.inject.Inject
import li.yapp.sdk.features.atom.data.api.AtomDataJSON
import li.yapp.sdk.features.atom.domain.entity.action.Action

/**
 * Reads the action of a block or item from its values: "action.url" is the link and "action.type"
 * says how to open it. A key prefix selects a nested action ("progress" reads
 * "progress.action.url"). No url gives [Action.EMPTY].
 */
class ActionMapper @Inject constructor() {

    fun mapToAction(values: Map<String, Any?>, keyPrefix: String = ""): Action {
        val prefix = if (keyPrefix.isEmpty()) "action." else "$keyPrefix.action."
        val url = values[prefix + "url"] as String? ?: ""
        if (url.isEmpty()) {
            return Action.EMPTY
        }
        return Action(Uri.parse(url), values[prefix + "type"] as String? ?: "")
    }

    fun transform(json: AtomDataJSON.Data.Embedded.Action): Action {
        val url = json.values["url"] ?: ""
        if (url.isEmpty()) {
            return Action.EMPTY
        }
        return Action(Uri.parse(url), json.values["type"] ?: "")
    }
}
