package news

import android.view.View
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import li.yapp.sdk.features.news.domain.entity.YLPrSearchCell
import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity

/** Collects the search screen's state while the screen is started. */
suspend fun YLPrSearchActivity.prSearchLifecycleCollector() = coroutineScope {
    launch { prSearchTextCollectAction() }
    launch { prSearchProgressCollectAction() }
    launch { prSearchHistoryCollectAction() }
    launch { prSearchResultCollectAction() }
}

/** Case 0: the progress flag shows the indicator; case 1: the search text shows in the field. */
class PrSearchStateObserver(private val activity: YLPrSearchActivity, private val case: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (case) {
            0 -> activity.progress.visibility = if (value == true) View.VISIBLE else View.GONE
            else -> {
                val text = value as String
                if (activity.searchBarText.text.toString() != text) activity.searchBarText.setText(text)
            }
        }
    }
}

/** The searches made before show while no search has given results. */
class PrSearchHistoryObserver(private val activity: YLPrSearchActivity) : FlowCollector<List<YLPrSearchCell>?> {
    override suspend fun emit(value: List<YLPrSearchCell>?) {
        if (value != null && activity.viewModel.resultData.value == null) activity.adapter.submitList(value)
    }
}

class PrSearchResultObserver(private val activity: YLPrSearchActivity) : FlowCollector<List<YLPrSearchCell>?> {
    override suspend fun emit(value: List<YLPrSearchCell>?) {
        if (value != null) activity.adapter.submitList(value)
    }
}
