/*
 * Stores autocomplete field values for a URL through the web view client's repository, which
 * fillFormFields reads from later.
 */
package li.yapp.sdk.features.webview.presentation.view

import li.yapp.sdk.core.domain.entity.WebFormAutoCompleteField

@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun saveFormFields(
    baseWebViewClient: YLCustomDetailFragment.BaseWebViewClient,
    url: String,
    data: ArrayList<WebFormAutoCompleteField>
) = baseWebViewClient.repository.saveFields(url, data)
