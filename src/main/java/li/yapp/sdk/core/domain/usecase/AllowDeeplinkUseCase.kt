/*
 * Decides whether a deeplink URL may be opened. Every URL passes when the allow list is disabled
 * or when YLUri recognises it as a yappli URL; otherwise the URL must start with one of the
 * repository's allow-list entries.
 */
package li.yapp.sdk.core.domain.usecase

import android.content.Context
import javax.inject.Inject
import li.yapp.sdk.core.data.DeeplinkAllowListRepository
import li.yapp.sdk.core.util.YLUri

class AllowDeeplinkUseCase @Inject constructor(
    private val deeplinkAllowListRepository: DeeplinkAllowListRepository,
    private val context: Context
) {

    suspend fun isDeeplinkAllowed(url: String): Boolean {

        // 許可リストが無効の場合はすべてのdeeplinkのリクエストを許可します
        if (!deeplinkAllowListRepository.isDeepLinkAllowListEnabled()) {
            return true
        }
        // また、yappliアプリの場合も許可します
        if (YLUri(context, url).isYappli()) {
            return true
        }
        val deepLinkAllowUrlList: List<String> =
            deeplinkAllowListRepository.deepLinkAllowUrlList()

        for (allowUrl in deepLinkAllowUrlList) {
            // Empty entries are skipped because every string starts with "", so an empty entry
            // would allow everything; entry "abc" allows "abcdef" but not "xabc".
            if (allowUrl.isNotEmpty() && url.startsWith(allowUrl)) {
                return true
            }
        }
        return false
    }
}
