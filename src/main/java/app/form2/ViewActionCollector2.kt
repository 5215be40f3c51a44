/*
 * Collects the page view model's viewAction flow and hands each action to a ViewActionCollector
 * for this fragment.
 */
package app.form2

import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment

class ViewActionCollector2(
    private val fragment: Form2InputPageFragment
) {
    suspend fun run() {
        fragment.viewModel.viewAction.collect(ViewActionCollector(fragment))
    }
}
