package li.yapp.sdk.features.atom.presentation.viewmodel

import kotlinx.coroutines.flow.Flow

/**
 * Gives the view-model mappers access to the data of the data sources named in an atom layout,
 * by the data source id an AtomObject carries.
 */
interface DataSourceAccessor {
    /**
     * The run-time values (name to value) for the parameter [names] a block's data source asks
     * for; a new list is sent whenever one of the values changes, and the block loads its data
     * again with it.
     */
    fun runtimeParameters(names: List<String>): Flow<List<Pair<String, String>>>
}
