package li.yapp.sdk.features.atom.data.api.mapper

import javax.inject.Inject

/**
 * Mapper of the page-level appearance settings. A basic page has no look of its own (its spaces
 * carry it), so there is nothing to read yet.
 */
class PageAppearanceMapper @Inject constructor()
