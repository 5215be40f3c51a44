/*
 * Shows every page of the loaded book in a white, scrolling grid of equal-height cells, with each
 * cell's page number underneath. BookGridListContainer sets up the grid and hands each cell to
 * BookGridItem, which frames the caller's content and reports taps through onSelected with the
 * 0-based page index.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel

/**
 * 本のページ一覧。ページを格子状に並べ、表示中のページから始める。戻る操作で finish を呼ぶ
 *
 * @param onSelected ページを選んだときにページ位置を受け取る
 * @param content index のページの中身
 */
@Composable
fun BookGridListContainer(
    modifier: Modifier = Modifier,
    state: BookReaderViewModel.State.Loaded,
    onSelected: (Int) -> Unit,
    finish: () -> Unit,
    content: @Composable LazyGridItemScope.(Int) -> Unit,
) {
    // While this is composed, system back calls finish instead of the default back handling.
    BackHandler { finish() }
    val pageCount = state.pageData.pageCount
    // The start index is clamped into 0..pageCount-1, for example selectedPosition 12 with 10
    // pages gives 9; maxOf keeps the range at 0..0 when there are no pages. The state is
    // remembered, so later changes to selectedPosition do not scroll the grid.
    val gridState = rememberLazyGridState(initialFirstVisibleItemIndex = state.selectedPosition.coerceIn(0, maxOf(pageCount - 1, 0)))
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 100.dp),
        modifier = modifier.background(Color.White),
        state = gridState,
        contentPadding = PaddingValues(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each cell is one page, and index is 0-based.
        items(pageCount) { index ->
            BookGridItem(index, pageCount, state.firstImageAspectRatio, onSelected) {
                content(index)
            }
        }
    }
}

/**
 * ページ一覧の 1 ページ。先頭ページの縦横比の枠にページを描き、下にページ番号を出す。押すと onSelected を呼ぶ
 */
@Composable
fun BookGridItem(
    index: Int,
    pageCount: Int,
    aspectRatio: Float,
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // The whole cell, including the label, is the tap target.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onSelected(index) },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // aspectRatio is width over height and must be positive, so a 0.7 ratio in a 100dp-wide
        // cell gives about 143dp of height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio),
        ) {
            content()
        }
        // The label is 1-based, so index 4 of 10 pages reads "5 / 10".
        Text(
            text = "${index + 1} / $pageCount",
            modifier = Modifier.padding(top = 4.dp),
            color = Color.DarkGray,
            fontSize = 12.sp,
        )
    }
}
