package li.yapp.sdk.features.notification.domain.entity

/**
 * The history item an FCM message refers to: the message id is either the whole entry id or its
 * number (the part after the last ':' of the "urn:...:<number>" id).
 */
fun findByFcmId(items: List<NotificationItem>, fcmId: FcmId): NotificationItem? {
    if (fcmId.value.isEmpty()) return null
    return items.firstOrNull { it.id == fcmId.value }
        ?: items.firstOrNull { it.id.substringAfterLast(':') == fcmId.value }
}
