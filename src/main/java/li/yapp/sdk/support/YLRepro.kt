/*
 * Routes push, lifecycle and analytics-event calls to a module class found by reflection, or to
 * this base class when it is missing. The base members do nothing except isReproPush, which
 * returns false. loadInstance picks the instance on first use and caches whatever it got, fallback
 * included, so later calls skip reflection. Every companion function forwards its arguments
 * unchanged and in the same order to the matching open member, which a loaded subclass overrides.
 * Defaults are resolved in the companion, so each open member always receives a full argument
 * list.
 */
package li.yapp.sdk.support

import kotlin.reflect.full.primaryConstructor
import android.app.Application
import android.content.Context

/**
 * Open so a loaded module can subclass it; the base instance also serves as the fallback that
 * loadInstance returns.
 */
open class YLRepro {
    companion object {
        /**
         * Holds the first result of loadInstance, module or fallback; only loadInstance assigns it
         * and nothing here resets it.
         */
        private var instance: YLRepro? = null

        private fun loadInstance(): YLRepro {
            // The elvis returns the cached value, so the reflection below runs only until the
            // first assignment has happened.
            return instance ?: (try {
                // as? applies after the safe call, so a null primaryConstructor, or a constructed
                // object that isn't a YLRepro, gives null and the elvis substitutes the base
                // class.
                Class.forName("li.yapp.repro.YLReproModule").kotlin.primaryConstructor?.call() as? YLRepro ?: YLRepro()
            } catch (e: Exception) {
                // Any Exception from the lookup or the constructor, such as ClassNotFoundException
                // when the module isn't packaged, also yields the base class, which is then cached
                // so the lookup is not retried.
                YLRepro()
            }).also { instance = it }
        }

        /**
         * Forwards the Application it was given; while the fallback is cached the call has no
         * effect.
         */
        fun dispose(application: Application) {
            loadInstance().dispose(application)
        }

        /**
         * Returns the instance's verdict on a push payload; with the fallback every payload, empty
         * maps included, gives false.
         */
        fun isReproPush(context: Context, data: Map<String, String>): Boolean {
            return loadInstance().isReproPush(context, data)
        }

        /**
         * A null token is passed through unchanged; the fallback ignores it.
         */
        fun setRegistrationID(token: String?) {
            loadInstance().setRegistrationID(token)
        }

        /**
         * setup and dispose are plain forwards; nothing in this class records whether setup ran
         * before dispose.
         */
        fun setup(application: Application) {
            loadInstance().setup(application)
        }

        /**
         * 分析タグのトラッキングイベントを呼び出す(固定トラッキングイベント呼び出し用ではない。既に使用されているもの、その他を呼び出すときに使用する)。
         *
         * @param name イベント名(例: "_login" = ログイン)
         * @param extras YLEventExtraBodyに設定するextra(nullや空文字、半角スペースはイベント送信時に除去されます：例 "name": "Bob" = ユーザー名1)
         */
        fun track(name: String, extras: Map<String, *>? = null) {
            // No filtering of extras happens in this class; the map, or null, reaches the instance
            // exactly as given.
            loadInstance().track(name, extras)
        }

        /**
         * 分析タグのFacebook標準イベント(AddPaymentInfo)をトラッキング送信する。必須項目が存在しない場合は値を0などにしてください。
         *
         * @param contentId コンテンツID([contents].id)
         * @param contentCategory コンテンツカテゴリ([contents].category)
         * @param value コンテンツの価値 [contents].item_price * [contents].quantity)
         * @param currency 通貨([currency])
         * @param extras YLEventExtraBodyに設定するextra(nullや空文字、半角スペースはイベント送信時に除去されます：例 "name": "Bob" = ユーザー名1)
         */
        fun trackAddPaymentInfo(contentId: String? = null,
                                contentCategory: String? = null,
                                value: Double? = null,
                                currency: String? = null,
                                extras: Map<String, *>? = null) {
            // Each companion track function resolves its own default arguments, then passes every
            // argument positionally, so the defaults on the matching open member never apply to
            // these calls. Example: trackAddPaymentInfo(value = 1.5) forwards (null, null, 1.5,
            // null, null).
            loadInstance().trackAddPaymentInfo(contentId, contentCategory, value, currency, extras)
        }

        /**
         * 分析タグのFacebook標準イベント(AddToCart)をトラッキング送信する。必須項目が存在しない場合は値を0などにしてください。
         *
         * @param contentId コンテンツID([contents].id)
         * @param contentName コンテンツ名([content_name])
         * @param contentCategory コンテンツカテゴリ([contents].category)
         * @param value コンテンツの価値 [contents].item_price * [contents].quantity)
         * @param currency 通貨([currency])
         * @param extras YLEventExtraBodyに設定するextra(nullや空文字、半角スペースはイベント送信時に除去されます：例 "name": "Bob" = ユーザー名1)
         */
        fun trackAddToCart(contentId: String,
                           contentName: String? = null,
                           contentCategory: String? = null,
                           value: Double? = null,
                           currency: String? = null,
                           extras: Map<String, *>? = null) {
            // contentId is the only non-null parameter here; trackAddToCart("A1") forwards ("A1",
            // null, null, null, null, null).
            loadInstance().trackAddToCart(contentId, contentName, contentCategory, value, currency, extras)
        }

        /**
         * 分析タグのFacebook標準イベント(AddToWishlist)をトラッキング送信する。必須項目が存在しない場合は値を0などにしてください。
         *
         * @param contentId コンテンツID([contents].id)
         * @param contentName コンテンツ名([content_name])
         * @param contentCategory コンテンツカテゴリ([contents].category)
         * @param value コンテンツの価値 [contents].item_price * [contents].quantity)
         * @param currency 通貨([currency])
         * @param extras YLEventExtraBodyに設定するextra(nullや空文字、半角スペースはイベント送信時に除去されます：例 "name": "Bob" = ユーザー名1)
         */
        fun trackAddToWishlist(contentId: String? = null,
                               contentName: String? = null,
                               contentCategory: String? = null,
                               value: Double? = null,
                               currency: String? = null,
                               extras: Map<String, *>? = null) {
            // Same forwarding as trackAddToCart, but contentId is optional, so a call with no
            // arguments forwards six nulls.
            loadInstance().trackAddToWishlist(contentId, contentName, contentCategory, value, currency, extras)
        }

        /**
         * 分析タグのFacebook標準イベント(CompleteRegistration)をトラッキング送信する。必須項目が存在しない場合は値を0などにしてください。
         *
         * @param contentName コンテンツ名([content_name])
         * @param value コンテンツの価値 [contents].item_price * [contents].quantity)
         * @param currency 通貨([currency])
         * @param status ステータス([status])
         * @param extras YLEventExtraBodyに設定するextra(nullや空文字、半角スペースはイベント送信時に除去されます：例 "name": "Bob" = ユーザー名1)
         */
        fun trackCompleteRegistration(contentName: String? = null,
                                      value: Double? = null,
                                      currency: String? = null,
                                      status: String? = null,
                                      extras: Map<String, *>? = null) {
            // status sits between currency and extras; the positional order must stay identical to
            // the open member, because swapping two String? parameters would still compile.
            loadInstance().trackCompleteRegistration(contentName, value, currency, status, extras);
        }

        /**
         * 分析タグのFacebook標準イベント(InitiateCheckout)をトラッキング送信する。必須項目が存在しない場合は値を0などにしてください。
         *
         * @param contentId コンテンツID([contents].id)
         * @param contentName コンテンツ名([content_name])
         * @param contentCategory コンテンツカテゴリ([contents].category)
         * @param value コンテンツの価値 [contents].item_price * [contents].quantity)
         * @param currency 通貨([currency])
         * @param numItems 商品数([content_ids]　数)
         * @param extras YLEventExtraBodyに設定するextra(nullや空文字、半角スペースはイベント送信時に除去されます：例 "name": "Bob" = ユーザー名1)
         */
        fun trackInitiateCheckout(contentId: String? = null,
                                  contentName: String? = null,
                                  contentCategory: String? = null,
                                  value: Double? = null,
                                  currency: String?  = null,
                                  numItems: Int? = null,
                                  extras: Map<String, *>? = null) {
            // numItems is forwarded as given; no count is derived from contentId here.
            loadInstance().trackInitiateCheckout(contentId, contentName, contentCategory, value, currency, numItems, extras)
        }

        /**
         * 分析タグのFacebook標準イベント(Lead)をトラッキング送信する。必須項目が存在しない場合は値を0などにしてください。
         *
         * @param contentName コンテンツ名([content_name])
         * @param contentCategory コンテンツカテゴリ([contents].category)
         * @param value コンテンツの価値 [contents].item_price * [contents].quantity)
         * @param currency 通貨([currency])
         * @param extras YLEventExtraBodyに設定するextra(nullや空文字、半角スペースはイベント送信時に除去されます：例 "name": "Bob" = ユーザー名1)
         */
        fun trackLead(contentName: String? = null,
                      contentCategory: String? = null,
                      value: Double? = null,
                      currency: String? = null,
                      extras: Map<String, *>? = null) {
            // This event has no contentId parameter; the five arguments map one to one onto the
            // open trackLead.
            loadInstance().trackLead(contentName, contentCategory, value, currency, extras)
        }

        /**
         * 分析タグのFacebook標準イベント(Purchase)をトラッキング送信する。必須項目が存在しない場合は値を0などにしてください。
         *
         * @param contentId コンテンツID([content_ids])
         * @param value コンテンツの価値 [contents].item_price * [contents].quantity)
         * @param currency 通貨([currency])
         * @param contentName コンテンツ名([content_name])
         * @param contentCategory コンテンツカテゴリ([contents].category)
         * @param numItems 商品数([content_ids]　数)
         * @param extras YLEventExtraBodyに設定するextra(nullや空文字、半角スペースはイベント送信時に除去されます：例 "name": "Bob" = ユーザー名1)
         */
        fun trackPurchase(contentId: String,
                          value: Double,
                          currency: String,
                          contentName: String? = null,
                          contentCategory: String? = null,
                          numItems: Int? = null,
                          extras: Map<String, *>? = null) {
            // The required contentId, value and currency come first, unlike the other track
            // functions, so positional callers must put name and category after them. Example:
            // trackPurchase("P1", 1200.0, "JPY") forwards ("P1", 1200.0, "JPY", null, null, null,
            // null).
            loadInstance().trackPurchase(contentId, value, currency, contentName, contentCategory, numItems, extras)
        }

        /**
         * 分析タグのFacebook標準イベント(Search)をトラッキング送信する。必須項目が存在しない場合は値を0などにしてください。
         *
         * @param contentId コンテンツID([contents].id)
         * @param contentCategory コンテンツカテゴリ([contents].category)
         * @param value コンテンツの価値 [contents].item_price * [contents].quantity)
         * @param currency 通貨([currency])
         * @param searchString 検索文字列([search_string])
         * @param extras YLEventExtraBodyに設定するextra(nullや空文字、半角スペースはイベント送信時に除去されます：例 "name": "Bob" = ユーザー名1)
         */
        fun trackSearch(contentId: String? = null,
                        contentCategory: String? = null,
                        value: Double? = null,
                        currency: String? = null,
                        searchString: String? = null,
                        extras: Map<String, *>? = null) {
            // searchString takes the slot just before extras; with defaults only, six nulls are
            // forwarded.
            loadInstance().trackSearch(contentId, contentCategory, value, currency, searchString, extras)
        }

        /**
         * 分析タグのFacebook標準イベント(Share)をトラッキング送信する。必須項目が存在しない場合は値を0などにしてください。
         *
         * @param contentId コンテンツID([contents].id)
         * @param contentName コンテンツ名([content_name])
         * @param contentCategory コンテンツカテゴリ([contents].category)
         * @param serviceName サービス名([service_name])
         * @param extras YLEventExtraBodyに設定するextra(nullや空文字、半角スペースはイベント送信時に除去されます：例 "name": "Bob" = ユーザー名1)
         */
        fun trackShare(contentId: String? = null,
                       contentName: String? = null,
                       contentCategory: String? = null,
                       serviceName: String? = null,
                       extras: Map<String, *>? = null) {
            // This is the only track function without value or currency; serviceName takes the
            // slot before extras.
            loadInstance().trackShare(contentId, contentName, contentCategory, serviceName, extras)
        }

        /**
         * 分析タグのFacebook標準イベント(ViewContent)をトラッキング送信する。必須項目が存在しない場合は値を0などにしてください。
         *
         * @param contentId コンテンツID([contents].id)
         * @param contentName コンテンツ名([content_name])
         * @param contentCategory コンテンツカテゴリ([contents].category)
         * @param value コンテンツの価値 [contents].item_price * [contents].quantity)
         * @param currency 通貨([currency])
         * @param extras YLEventExtraBodyに設定するextra(nullや空文字、半角スペースはイベント送信時に除去されます：例 "name": "Bob" = ユーザー名1)
         */
        fun trackViewContent(contentId: String,
                             contentName: String? = null,
                             contentCategory: String? = null,
                             value: Double? = null,
                             currency: String? = null,
                             extras: Map<String, *>? = null) {
            // contentId is required, as in trackAddToCart; the five optional arguments default to
            // null.
            loadInstance().trackViewContent(contentId, contentName, contentCategory, value, currency, extras)
        }
    }

    /**
     * The base lifecycle hooks are empty, so with no module loaded, dispose has no effect.
     */
    open fun dispose(application: Application) {}

    /**
     * The base answer is false for any context and data.
     */
    open fun isReproPush(context: Context, data: Map<String, String>) = false

    /**
     * Ignores the token; an override receives whatever the companion passed, null included.
     */
    open fun setRegistrationID(token: String?) {}

    /**
     * Does nothing in the base class; an override receives the same Application the companion was
     * given.
     */
    open fun setup(application: Application) {}

    /**
     * The default extras = null matters only for direct calls on an instance; the companion always
     * supplies the argument.
     */
    open fun track(name: String, extras: Map<String, *>? = null) {}

    /**
     * Every base event body below is empty, so events sent while the fallback is cached are
     * discarded.
     */
    open fun trackAddPaymentInfo(contentId: String? = null,
                                 contentCategory: String? = null,
                                 value: Double? = null,
                                 currency: String? = null,
                                 extras: Map<String, *>? = null) {
    }

    /**
     * contentId is non-null here too, matching the companion, so an override can rely on it being
     * set.
     */
    open fun trackAddToCart(contentId: String,
                            contentName: String? = null,
                            contentCategory: String? = null,
                            value: Double? = null,
                            currency: String? = null,
                            extras: Map<String, *>? = null) {
    }

    /**
     * An override must accept every argument being null, as the companion's defaults allow.
     */
    open fun trackAddToWishlist(contentId: String? = null,
                                contentName: String? = null,
                                contentCategory: String? = null,
                                value: Double? = null,
                                currency: String? = null,
                                extras: Map<String, *>? = null) {
    }

    /**
     * Parameter order must match the companion's positional call: contentName, value, currency,
     * status, extras.
     */
    open fun trackCompleteRegistration(contentName: String? = null,
                                       value: Double? = null,
                                       currency: String? = null,
                                       status: String? = null,
                                       extras: Map<String, *>? = null) {
    }

    /**
     * numItems arrives as null unless the caller set it; no count is computed from the other
     * arguments.
     */
    open fun trackInitiateCheckout(contentId: String? = null,
                                   contentName: String? = null,
                                   contentCategory: String? = null,
                                   value: Double? = null,
                                   currency: String? = null,
                                   numItems: Int? = null,
                                   extras: Map<String, *>? = null) {
    }

    /**
     * Empty in the base class; an override gets the five values the companion passed.
     */
    open fun trackLead(contentName: String? = null,
                       contentCategory: String? = null,
                       value: Double? = null,
                       currency: String? = null,
                       extras: Map<String, *>? = null) {
    }

    /**
     * value and currency are non-null here, so an override receives a real Double and String for
     * every purchase.
     */
    open fun trackPurchase(contentId: String,
                           value: Double,
                           currency: String,
                           contentName: String? = null,
                           contentCategory: String? = null,
                           numItems: Int? = null,
                           extras: Map<String, *>? = null) {
    }

    /**
     * searchString may be null even for a search event, since the companion defaults it to null.
     */
    open fun trackSearch(contentId: String? = null,
                         contentCategory: String? = null,
                         value: Double? = null,
                         currency: String? = null,
                         searchString: String? = null,
                         extras: Map<String, *>? = null) {
    }

    /**
     * No value or currency reach this hook; an override receives only identifiers, serviceName and
     * extras.
     */
    open fun trackShare(contentId: String? = null,
                        contentName: String? = null,
                        contentCategory: String? = null,
                        serviceName: String? = null,
                        extras: Map<String, *>? = null) {
    }

    /**
     * The base class drops the event; contentId is still non-null for overrides.
     */
    open fun trackViewContent(contentId: String,
                              contentName: String? = null,
                              contentCategory: String? = null,
                              value: Double? = null,
                              currency: String? = null,
                              extras: Map<String, *>? = null) {
    }
}
