package li.yapp.sdk.features.telretor.data

/**
 * What the cells of a free-layout page ask of their screen while they are made: the words searched
 * before in a search bar (newest first).
 */
interface YLBioCallback {
    suspend fun searchHistory(searchUrl: String): List<String>
}
