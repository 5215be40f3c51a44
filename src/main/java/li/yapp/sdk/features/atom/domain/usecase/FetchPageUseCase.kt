package li.yapp.sdk.features.atom.domain.usecase

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.AtomPageRepository
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage

/**
 * Loads the atom page at a url. [config] is the application, which says whether this is a preview
 * build.
 */
class FetchPageUseCase(
    val config: BaseApplication,
    private val repository: AtomPageRepository,
) {
    /**
     * The page at [url]; marked as cached when it could not be loaded and the last loaded one is
     * given. Blocks that load their items show placeholders until then.
     */
    suspend operator fun invoke(url: String): Cacheable<BasicPage> =
        repository.getPage(url, needSkeletonItems = true)
}
