/*
 * Wraps one of three detail-fragment actions as a no-argument function, so an instance can be
 * passed wherever a plain lambda is expected. PrDetailStatusCollector uses index 1 for retry and
 * index 2 for back navigation on its error view. Index 0 builds the detail view model by wiring a
 * remote data source into a repository and combining it with the fragment's search history
 * repository in a use case.
 */
package news

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.news.data.YLPrDetailRemoteDataSource
import li.yapp.sdk.features.news.data.YLPrDetailRepository
import li.yapp.sdk.features.news.domain.usecase.YLPrDetailUseCase
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment
import li.yapp.sdk.features.news.presentation.viewmodel.YLPrDetailViewModel

// 0 creates the view model, 1 retries loading, any other index navigates back
class PrDetailCallback(
    private val fragment: YLPrDetailFragment,
    private val caseIndex: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Yields null and creates nothing if the fragment has no activity or the activity
                // has no application; inside, the application is what the use case receives as
                // context.
                fragment.activity?.let {
                    it.application?.let {
                        val dataSource = YLPrDetailRemoteDataSource(fragment.service)
                        val repository = YLPrDetailRepository(dataSource)
                        val repositoryY =fragment.searchBarHistoryRepository
                        val ylpduc=
                            YLPrDetailUseCase(
                                context = it,
                                repository = repository,
                                searchBarHistoryRepository = repositoryY
                            )

                        val f = YLPrDetailViewModel::class
                        // ViewModelProvider returns the instance already held in the fragment's
                        // store for this class, so the factory runs only the first time.
                        ViewModelProvider(
                            store = fragment.viewModelStore,
                            factory = YLPrDetailViewModel.Factory(
                                useCase = ylpduc
                            ),fragment.defaultViewModelCreationExtras
                        )[f.java]
                    }
                }
            }
            1 -> {
                fragment.hideErrorView()
                fragment.reloadData()
                // Unit is returned explicitly so every branch of the when gives a value for the
                // Any? result.
                Unit
            }
            else -> {
                // Does nothing when the fragment is no longer attached to an activity.
                fragment.activity?.let {
                    it.onBackPressedDispatcher.onBackPressed()
                }
                Unit
            }
        }
    }
}
