package li.yapp.sdk.features.atom.presentation.view.builder.block

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/** Hands [action] of a health care block to the page, which runs it (opens its link). */
internal fun AtomInterface.onAction(action: Action) {
    event(AtomInterface.Event.Action(action))
}
