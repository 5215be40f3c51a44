package li.yapp.sdk.features.news.presentation

import li.yapp.sdk.features.news.domain.entity.YLPrDetailData
import li.yapp.sdk.features.news.presentation.viewmodel.YLPrDetailViewModel
import li.yapp.sdk.features.telretor.data.YLBioLikeCell
import li.yapp.sdk.model.gson.YLLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the news detail page: which tab a like is for, and when the page has a like button. */
@RunWith(RobolectricTestRunner::class)
class NewsDetailRulesTest {

    private fun link(href: String) = YLLink().apply { this.href = href }

    @Test
    fun theTabOfALikeIsTheIdAfterTheNewsKind() {
        assertEquals("3", YLPrDetailViewModel.tabbarId(link("http://127.0.0.1:8080/api/tab/pr/3/10")))
        assertEquals("3", YLPrDetailViewModel.tabbarId(link("api/tab/pr/3")))
        // a link of another kind, or one that ends at the kind, names no tab
        assertEquals("", YLPrDetailViewModel.tabbarId(link("api/tab/bio/3/10")))
        assertEquals("", YLPrDetailViewModel.tabbarId(link("api/tab/pr")))
    }

    @Test
    fun aPageWithAnIdEndsWithAnUnlikedLikeButtonAndAPageWithoutNoneIsAdded() {
        val page = YLPrDetailViewModel.withLikeCell(YLPrDetailData(title = "T", id = "news-1", cells = emptyList()))
        val like = page.cells.single() as YLBioLikeCell
        assertEquals("news-1", like.entryId)
        assertFalse(like.isLiked)
        assertEquals(0, like.likeCount)

        val noId = YLPrDetailViewModel.withLikeCell(YLPrDetailData(title = "T", id = "", cells = emptyList()))
        assertTrue(noId.cells.isEmpty())
    }
}
