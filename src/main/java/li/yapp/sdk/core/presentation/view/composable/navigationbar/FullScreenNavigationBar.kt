/*
 * Composable that shows a NavigationBar with the given title and a single close item. The item is
 * built from the localized close string and the ic_close drawable, and back and close clicks go to
 * the caller's callbacks.
 */
package li.yapp.sdk.core.presentation.view.composable.navigationbar

import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.model.gson.YLContent

@Composable
fun FullScreenNavigationBar(
    title: String,
    showTitle:Boolean,
    onBackButtonClick:() ->Unit,
    onCloseButtonClick:() ->Unit
) {
    // The first list is passed empty, so only the close item is supplied; a fixed false and
    // showTitle follow it.
    NavigationBar(
        title,
        emptyList(),
        listOf(
            NavigationItem(
                NavigationItem.Type.Normal,
                stringResource(id = R.string.close),
                NavigationItem.Icon.Resource(
                    R.drawable.ic_close,
                    YLContent.Filter.COLOR
                ),
                NavigationItem.Destination(
                    Uri.EMPTY,
                    "application/json",
                    ""
                )
            )
        ),
        false,
        showTitle,
        { onCloseButtonClick() },
        onBackButtonClick
    )
}
