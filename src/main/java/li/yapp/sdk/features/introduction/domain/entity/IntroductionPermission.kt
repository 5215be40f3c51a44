package li.yapp.sdk.features.introduction.domain.entity

import li.yapp.sdk.core.presentation.PermissionManager
import java.io.Serializable

/**
 * 紹介画面で権限の許可を求めるページ
 *
 * @property image ページに表示する画像のURL
 * @property types このページで許可を求める権限の種類
 */
data class IntroductionPermission(
    val image: String,
    val types: List<PermissionType>,
) : Serializable {

    /**
     * 許可を求める権限の種類
     */
    sealed class PermissionType : Serializable {
        /** PermissionManager で許可を求める権限 */
        class Standard internal constructor(
            internal val permission: PermissionManager.Permissions,
        ) : PermissionType()

        /** ヘルスケア (Health Connect) の権限 */
        data object HealthCare : PermissionType()
    }
}
