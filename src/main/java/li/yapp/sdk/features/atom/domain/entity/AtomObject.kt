package li.yapp.sdk.features.atom.domain.entity

/**
 * Anything an atom layout is made of (page, space, group, block, item); the view-model mappers
 * are looked up by the runtime class of these objects.
 */
interface AtomObject
