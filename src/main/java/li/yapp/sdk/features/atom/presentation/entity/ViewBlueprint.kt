package li.yapp.sdk.features.atom.presentation.entity

/**
 * Marker for everything a page can draw: pages, spaces, groups, blocks and items each have a
 * blueprint, made by the view-model mappers and read by the view builders and composables.
 */
interface ViewBlueprint
