package li.yapp.sdk.features.atom.data.api.mapper.block.extension

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON

/**
 * The names of the run-time values (e.g. the member's id) this data source's url takes as query
 * parameters, in name order; the screen supplies their values when it loads the records.
 */
fun AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource.getOptionalParameters(): List<String> =
    parameters.keys.sorted()
