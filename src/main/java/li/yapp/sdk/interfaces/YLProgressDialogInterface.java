package li.yapp.sdk.interfaces;

import io.reactivex.Observable;

import okhttp3.Request;
import okhttp3.Response;

/**
 * A screen that can show a progress indicator while it loads, and that sends its requests through
 * the request cache.
 */
public interface YLProgressDialogInterface {
    void showProgressDialog();

    void hideProgressDialog();

    Observable<Response> callRequestCache(Request.Builder requestBuilder);
}
