package li.yapp.sdk.features.atom.presentation.viewmodel

/**
 * Gives the view-model mappers access to the data of the data sources named in an atom layout,
 * by the data source id an AtomObject carries.
 */
interface DataSourceAccessor
