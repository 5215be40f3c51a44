/*
 * Connects the YLRepro hooks to the Repro SDK. setup reads the API key from a string resource,
 * starts Repro and its push support, then registers a value-update listener with YLDefaultManager.
 * dispose removes that same listener instance. Each track method logs its arguments through
 * LogInstrumentation and copies only the non-null ones into the matching Repro properties object.
 * It then forwards the event, so an omitted argument leaves that property at the object's default.
 */
package li.yapp.repro

import listeners.ReproValueUpdateListener

import android.app.Application
import android.content.Context

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import io.repro.android.Repro
import io.repro.android.tracking.AddPaymentInfoProperties
import io.repro.android.tracking.AddToCartProperties
import io.repro.android.tracking.AddToWishlistProperties
import io.repro.android.tracking.CompleteRegistrationProperties
import io.repro.android.tracking.InitiateCheckoutProperties
import io.repro.android.tracking.LeadProperties
import io.repro.android.tracking.PurchaseProperties
import io.repro.android.tracking.SearchProperties
import io.repro.android.tracking.ShareProperties
import io.repro.android.tracking.ViewContentProperties

import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.support.YLRepro

/**
 * Repro implementation.
 */
@Instrumented
class YLReproModule : YLRepro() {
    /**
     * One listener per module, built with this module. setup adds this reference and dispose
     * removes it, so both calls must get the same YLDefaultManager instance for removal to match.
     */
    val valueUpdateListener = ReproValueUpdateListener(this)

    /**
     * Removes the listener whether or not setup got far enough to add it; an empty API key means
     * it was never added.
     */
    override fun dispose(application: Application) {
        LogInstrumentation.v("YLReproModule", "[dispose] application=$application")
        YLDefaultManager.getInstance(application).valueUpdateListeners.remove(valueUpdateListener)
    }

    override fun isReproPush(context: Context, data: Map<String, String>): Boolean {
        // Negates Repro's answer. When Repro says the app should handle the message itself (true),
        // this returns false. When Repro claims the push (false), this returns true.
        return !Repro.applicationShouldHandlePushNotification(context, data)
    }

    override fun setRegistrationID(token: String?) {
        LogInstrumentation.v("YLReproModule", "[setRegistrationID] token=$token")
        // Both null and "" return here, so Repro never receives an empty registration ID.
        if (token.isNullOrEmpty()) return
        Repro.setPushRegistrationID(token)
    }

    override fun setup(application: Application) {
        LogInstrumentation.v("YLReproModule", "[setup] application=$application")
        val apiKey = application.getString(R.string.repro_api_key)
        // With an empty key none of the following runs: Repro is not set up, push stays off and
        // the listener is not registered. The track methods below do not check for this.
        if (apiKey.isEmpty()) return
        Repro.setup(application, apiKey)
        // Push is turned on only after Repro.setup has received the key.
        Repro.enablePushNotification()
        // The listener is added last, once Repro is running, so its updates never reach an
        // unconfigured SDK.
        YLDefaultManager.getInstance(application).valueUpdateListeners.add(valueUpdateListener)
    }

    override fun track(name: String, extras: Map<String, *>?) {
        LogInstrumentation.v("YLReproModule", "[track] name=$name, extras=$extras")
        val reproPrefix = "___repro___"
        // Names carrying this prefix are dropped silently, before the length check and before
        // Repro sees them.
        if (name.startsWith(reproPrefix)) return
        // A 191-character name still passes; a 192-character name returns here without tracking or
        // any log beyond the one above.
        if (name.length > 191) return // max length=191
        // A null extras map picks Repro's one-argument overload instead of passing an empty map.
        if (extras != null) {
            Repro.track(name, extras)
        } else {
            Repro.track(name)
        }
    }

    override fun trackViewContent(
        contentId: String,
        contentName: String?,
        contentCategory: String?,
        value: Double?,
        currency: String?,
        extras: Map<String, *>?
    ) {
        LogInstrumentation.v("YLReproModule", "[trackViewContent] contentId=$contentId, contentName=$contentName, contentCategory=$contentCategory, value=$value, currency=$currency, extras=$extras")
        // contentId is required and goes to Repro as its own argument; every other value is set on
        // the properties object only when non-null.
        val properties = ViewContentProperties()
        if (contentName != null) properties.contentName = contentName
        if (contentCategory != null) properties.contentCategory = contentCategory
        if (value != null) properties.value = value
        if (currency != null) properties.currency = currency
        if (extras != null) properties.extras = extras
        Repro.trackViewContent(contentId, properties)
    }

    override fun trackAddToCart(
        contentId: String,
        contentName: String?,
        contentCategory: String?,
        value: Double?,
        currency: String?,
        extras: Map<String, *>?
    ) {
        LogInstrumentation.v("YLReproModule", "[trackAddToCart] contentId=$contentId, contentName=$contentName, contentCategory=$contentCategory, value=$value, currency=$currency, extras=$extras")
        // Same field copying as trackViewContent, with AddToCartProperties and
        // Repro.trackAddToCart in its place.
        val properties = AddToCartProperties()
        if (contentName != null) properties.contentName = contentName
        if (contentCategory != null) properties.contentCategory = contentCategory
        if (value != null) properties.value = value
        if (currency != null) properties.currency = currency
        if (extras != null) properties.extras = extras
        Repro.trackAddToCart(contentId, properties)
    }

    override fun trackPurchase(
        contentId: String,
        value: Double,
        currency: String,
        contentName: String?,
        contentCategory: String?,
        numItems: Int?,
        extras: Map<String, *>?
    ) {
        LogInstrumentation.v("YLReproModule", "[trackPurchase] contentId=$contentId, value=$value, currency=$currency, contentName=$contentName, contentCategory=$contentCategory, numItems=$numItems, extras=$extras")
        // value and currency are non-null here and go as positional arguments; only name,
        // category, item count and extras are optional properties.
        val properties = PurchaseProperties()
        if (contentName != null) properties.contentName = contentName
        if (contentCategory != null) properties.contentCategory = contentCategory
        if (numItems != null) properties.numItems = numItems
        if (extras != null) properties.extras = extras
        Repro.trackPurchase(contentId, value, currency, properties)
    }

    override fun trackAddToWishlist(
        contentId: String?,
        contentName: String?,
        contentCategory: String?,
        value: Double?,
        currency: String?,
        extras: Map<String, *>?
    ) {
        LogInstrumentation.v("YLReproModule", "[trackAddToWishlist] contentId=$contentId, contentName=$contentName, contentCategory=$contentCategory, value=$value, currency=$currency, extras=$extras")
        // contentId is nullable in this event, so it becomes a property and
        // Repro.trackAddToWishlist takes the properties object alone.
        val properties = AddToWishlistProperties()
        if (contentId != null) properties.contentId = contentId
        if (contentName != null) properties.contentName = contentName
        if (contentCategory != null) properties.contentCategory = contentCategory
        if (value != null) properties.value = value
        if (currency != null) properties.currency = currency
        if (extras != null) properties.extras = extras
        Repro.trackAddToWishlist(properties)
    }

    override fun trackSearch(
        contentId: String?,
        contentCategory: String?,
        value: Double?,
        currency: String?,
        searchString: String?,
        extras: Map<String, *>?
    ) {
        LogInstrumentation.v("YLReproModule", "[trackSearch] contentId=$contentId, contentCategory=$contentCategory, value=$value, currency=$currency, searchString=$searchString, extras=$extras")
        // Unlike the content events, search carries no contentName and adds searchString, each set
        // only when given.
        val properties = SearchProperties()
        if (contentId != null) properties.contentId = contentId
        if (contentCategory != null) properties.contentCategory = contentCategory
        if (value != null) properties.value = value
        if (currency != null) properties.currency = currency
        if (searchString != null) properties.searchString = searchString
        if (extras != null) properties.extras = extras
        Repro.trackSearch(properties)
    }

    override fun trackShare(
        contentId: String?,
        contentName: String?,
        contentCategory: String?,
        serviceName: String?,
        extras: Map<String, *>?
    ) {
        LogInstrumentation.v("YLReproModule", "[trackShare] contentId=$contentId, contentName=$contentName, contentCategory=$contentCategory, serviceName=$serviceName, extras=$extras")
        // Share events carry no value or currency; serviceName is the only field specific to this
        // event.
        val properties = ShareProperties()
        if (contentId != null) properties.contentId = contentId
        if (contentName != null) properties.contentName = contentName
        if (contentCategory != null) properties.contentCategory = contentCategory
        if (serviceName != null) properties.serviceName = serviceName
        if (extras != null) properties.extras = extras
        Repro.trackShare(properties)
    }

    override fun trackInitiateCheckout(
        contentId: String?,
        contentName: String?,
        contentCategory: String?,
        value: Double?,
        currency: String?,
        numItems: Int?,
        extras: Map<String, *>?
    ) {
        LogInstrumentation.v("YLReproModule", "[trackInitiateCheckout] contentId=$contentId, contentName=$contentName, contentCategory=$contentCategory, value=$value, currency=$currency, numItems=$numItems, extras=$extras")
        // The only event besides purchase that records numItems, here as an optional property.
        val properties = InitiateCheckoutProperties()
        if (contentId != null) properties.contentId = contentId
        if (contentName != null) properties.contentName = contentName
        if (contentCategory != null) properties.contentCategory = contentCategory
        if (value != null) properties.value = value
        if (currency != null) properties.currency = currency
        if (numItems != null) properties.numItems = numItems
        if (extras != null) properties.extras = extras
        Repro.trackInitiateCheckout(properties)
    }

    override fun trackAddPaymentInfo(
        contentId: String?,
        contentCategory: String?,
        value: Double?,
        currency: String?,
        extras: Map<String, *>?
    ) {
        LogInstrumentation.v("YLReproModule", "[trackAddPaymentInfo] contentId=$contentId, contentCategory=$contentCategory, value=$value, currency=$currency, extras=$extras")
        // Payment info takes contentId but no contentName, unlike wishlist and checkout.
        val properties = AddPaymentInfoProperties()
        if (contentId != null) properties.contentId = contentId
        if (contentCategory != null) properties.contentCategory = contentCategory
        if (value != null) properties.value = value
        if (currency != null) properties.currency = currency
        if (extras != null) properties.extras = extras
        Repro.trackAddPaymentInfo(properties)
    }

    override fun trackLead(
        contentName: String?,
        contentCategory: String?,
        value: Double?,
        currency: String?,
        extras: Map<String, *>?
    ) {
        LogInstrumentation.v("YLReproModule", "[trackLead] contentName=$contentName, contentCategory=$contentCategory, value=$value, currency=$currency, extras=$extras")
        // Lead events have no contentId at all, so only name, category, value, currency and extras
        // can be set.
        val properties = LeadProperties()
        if (contentName != null) properties.contentName = contentName
        if (contentCategory != null) properties.contentCategory = contentCategory
        if (value != null) properties.value = value
        if (currency != null) properties.currency = currency
        if (extras != null) properties.extras = extras
        Repro.trackLead(properties)
    }

    override fun trackCompleteRegistration(
        contentName: String?,
        value: Double?,
        currency: String?,
        status: String?,
        extras: Map<String, *>?
    ) {
        LogInstrumentation.v("YLReproModule", "[trackCompleteRegistration] contentName=$contentName, value=$value, currency=$currency, status=$status, extras=$extras")
        // Registration carries neither contentId nor contentCategory; status is its own optional
        // field, set only when non-null.
        val properties = CompleteRegistrationProperties()
        if (contentName != null) properties.contentName = contentName
        if (value != null) properties.value = value
        if (currency != null) properties.currency = currency
        if (status != null) properties.status = status
        if (extras != null) properties.extras = extras
        Repro.trackCompleteRegistration(properties)
    }
}
