/*
 * Stands in for a progress dialog without showing one: showProgressDialog and hideProgressDialog
 * do nothing, and request calls go straight to the held RequestCacheObservable with the stored
 * context. createInstance is a static factory that matches the constructor.
 */
package li.yapp.sdk.interfaces;

import android.content.Context;

import io.reactivex.Observable;

import li.yapp.sdk.rx.request.RequestCacheObservable;

import okhttp3.Request;
import okhttp3.Response;

public class YLSimpleProgressDialogInterface implements YLProgressDialogInterface {

    public Context context;
    public RequestCacheObservable requestCacheObservable;

    public YLSimpleProgressDialogInterface(Context context, RequestCacheObservable requestCacheObservable) {
        this.context = context;
        this.requestCacheObservable = requestCacheObservable;
    }

    public static YLSimpleProgressDialogInterface createInstance(Context context, RequestCacheObservable requestCacheObservable) {
        return new YLSimpleProgressDialogInterface(context, requestCacheObservable);
    }

    @Override
    public void showProgressDialog() {
        // NOOP
    }

    @Override
    public void hideProgressDialog() {
        // NOOP
    }

    @Override
    public Observable<Response> callRequestCache(Request.Builder builder){
        // Supplies the stored context, so callers pass only the request builder and get the cache
        // observable's result unchanged.
        return requestCacheObservable.create(context, builder);
    }
}
