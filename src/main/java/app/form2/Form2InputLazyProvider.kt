/*
 * A lazily evaluated function object for Form2 input pages. Nothing is read until invoke runs, so
 * the fragment's parent and arguments only need to be ready at that moment.
 */
package app.form2

import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment

class Form2InputLazyProvider(
    private val fragment: Form2InputPageFragment,
    private val type: Int
): () -> Any? {

    // 0 yields the pager's view model; any other value yields the page at this fragment's index
    override fun invoke(): Any? {
        val f = fragment
        return when (type) {
            0 -> {
                // The cast throws if the parent is missing or is not a Form2InputPagerFragment.
                val pf = f.parentFragment as Form2InputPagerFragment
                pf.viewModel
            }
            else -> {
                // Missing arguments throw. A missing page_index key reads as 0, so the first page
                // is returned.
                val args = f.arguments ?: throw IllegalStateException()
                val index = args.getInt("page_index")
                // Yields null while pages has no value yet.
                f.viewModel.pages.value?.get(index)
            }
        }
    }
}
