/*
 * Keeps review-prompt settings (a dialog type and a list of triggers) in a local store, along with
 * the type of the trigger currently requesting a review and a flag for the test-mode dialog. It
 * can also build a setting from the first value of the remote activation data. Most methods are
 * single reads or writes on the store. The composite ones, setting, updateSetting,
 * requestingReviewTrigger and updateTrigger, chain several of those reads or writes in sequence.
 */
package li.yapp.sdk.core.data

import kotlinx.coroutines.flow.first
import li.yapp.sdk.core.data.api.ActivationRemoteDataSource
import li.yapp.sdk.core.data.api.mapper.ActivationJsonMapper
import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewSetting
import li.yapp.sdk.core.domain.entity.ReviewTrigger

internal class ReviewRepository(
    private val activationRemoteDataSource: ActivationRemoteDataSource,
    private val localDatasource: ReviewDataStoreDataSource,
    private val activationJsonMapper: ActivationJsonMapper,
) {
    /**
     * Reads the dialog type and then the triggers as two separate store reads.
     */
    suspend fun setting(): ReviewSetting {
        val dialogType = dialogType()
        val triggers = triggers()
        return ReviewSetting(dialogType, triggers)
    }

    /**
     * Uses only the first value emitted by the remote flow and maps it through the JSON mapper; a
     * null trigger list becomes an empty list.
     */
    suspend fun cmsReviewSetting(): ReviewSetting {
        return activationRemoteDataSource.observe().first().map {
            val activationJson = activationJsonMapper.map(it)
            ReviewSetting(
                dialogType = activationJson.appSettings.reviewDialogType,
                triggers = activationJson.appSettings.reviewTrigger ?: emptyList()
            )
        }.get()
    }

    /**
     * Deletes the stored setting before the two writes; if the trigger write fails, the new dialog
     * type stays stored without its triggers.
     */
    suspend fun updateSetting(setting: ReviewSetting) {
        localDatasource.deleteReviewSetting()
        updateDialogType(setting.dialogType)
        updateTriggers(setting.triggers)
    }

    /**
     * Returns the first stored trigger whose type equals the stored requesting type, which is
     * re-read for each trigger compared. With no match, or an empty list, it returns
     * ReviewTrigger.Nothing.
     */
    suspend fun requestingReviewTrigger(): ReviewTrigger {
        val triggers = triggers()
        return triggers.firstOrNull { trigger ->
            trigger.type == localDatasource.requestingReviewTriggerType()
        } ?: ReviewTrigger.Nothing
    }

    suspend fun updateRequestingReviewTrigger(trigger: ReviewTrigger) {
        localDatasource.updateRequestingReviewTrigger(trigger.type)
    }

    suspend fun clearRequestingReviewTrigger() {
        // After this, requestingReviewTrigger yields Nothing unless the trigger list holds a
        // trigger of type NOTHING.
        localDatasource.updateRequestingReviewTrigger(ReviewTrigger.Type.NOTHING)
    }

    suspend fun dialogType(): ReviewDialogType {
        return localDatasource.dialogType()
    }

    suspend fun triggers(): List<ReviewTrigger> {
        return localDatasource.triggers()
    }

    suspend fun updateDialogType(type: ReviewDialogType) {
        localDatasource.updateDialogType(type)
    }

    suspend fun updateTriggers(triggers: List<ReviewTrigger>) {
        localDatasource.updateTriggerType(triggers)
    }

    /**
     * Replaces each trigger of the same type and keeps the list order; a type not already in the
     * list is never added.
     */
    suspend fun updateTrigger(trigger: ReviewTrigger) {
        val triggers = triggers().map {
            if (it.type == trigger.type) {
                trigger
            } else {
                it
            }
        }
        updateTriggers(triggers)
    }

    suspend fun isShownTestModeDialog(): Boolean {
        return localDatasource.shownTestModeDialog()
    }

    suspend fun updateShownTestModeDialog(isShown: Boolean) {
        localDatasource.updateShownTestModeDialog(isShown)
    }
}
