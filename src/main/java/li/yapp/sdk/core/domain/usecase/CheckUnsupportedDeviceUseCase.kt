/*
 * Reads the current tab bar once and reports whether the first tab points at the yappli
 * unsupported-device path.
 */
package li.yapp.sdk.core.domain.usecase

import android.net.Uri
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.data.NavigationSettingsRepository
import li.yapp.sdk.core.extension.isYappli

/**
 * 先頭タブのURLが未サポート端末向けのパスかどうかで、
 * 端末をサポートしないことを判断するユースケースです。
 */
class CheckUnsupportedDeviceUseCase @Inject constructor(
    private val navigationSettingsRepository: NavigationSettingsRepository
) {

    /**
     * @return 端末をサポートしないならtrue
     */
    suspend fun isUnsupportedDevice(): Boolean {
        // first() suspends until tabBarItems emits, uses that single value and stops collecting,
        // so later tab changes are not seen.
        return navigationSettingsRepository.tabBarItems.map { tabs ->
            val primaryTab = tabs.getOrNull(0)
            // No tabs, or a first tab with no destination or URL, falls back to Uri.EMPTY, which
            // cannot match the unsupported path, so the answer is false.
            val primaryUri: Uri = primaryTab?.destination?.url ?: Uri.EMPTY
            primaryUri.isYappli() && primaryUri.path == "/api/tab/custom/unsupported"
        }.first()
    }

    companion object
}
