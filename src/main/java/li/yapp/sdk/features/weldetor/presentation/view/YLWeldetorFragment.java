/*
 * Shows a stamp-card grid built from a JSON feed at the tab bar link, with an optional header that
 * links elsewhere and a footer that opens a barcode scanner. A scanned stamp URL is confirmed by
 * the user and sent through requestPutStamp. On success, loadData(true) reloads the feed and
 * compares the new entries with cachedEntries by position to find newly stamped ones. New entries
 * that carry a prize link are queued in pendingEntries and opened one at a time by
 * redirectToPendingEntry. handleBackPress, onResume and the dialog-close event move that queue
 * forward, and needsReload posts one final reload event once it is drained. MyAdapter draws each
 * cell and animates the stamps at or after animateFromIndex for a short window after each list
 * reset.
 */
package li.yapp.sdk.features.weldetor.presentation.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.YLBaseFragment;
import li.yapp.sdk.core.presentation.view.YLGsonFeedAdapter;
import li.yapp.sdk.analytics.YLAnalytics;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget;
import li.yapp.sdk.core.presentation.view.model.ErrorType;
import li.yapp.sdk.event.YLCloseTelreTorDialogEvent;
import li.yapp.sdk.event.YLReloadFragmentEvent;
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;
import li.yapp.sdk.model.gson.YLAnalyticsEvent;
import li.yapp.sdk.model.gson.YLAppearance;
import li.yapp.sdk.model.gson.YLFeed;
import li.yapp.sdk.model.gson.YLContent;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.YLMargin;
import li.yapp.sdk.model.gson.YLNotice;
import li.yapp.sdk.features.weldetor.data.api.YLWeldetorJSON;
import li.yapp.sdk.features.weldetor.data.api.YLWeldetorResultJSON;
import li.yapp.sdk.rx.Gsonizer;
import li.yapp.sdk.rx.request.RequestObservable2;
import li.yapp.sdk.core.rx.request.StateCacheResponse;
import li.yapp.sdk.support.YLGlideSupport;
import li.yapp.sdk.core.util.YLImageUtil;
import li.yapp.sdk.util.YLNetworkUtil;
import li.yapp.sdk.util.YLUri;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity;
import li.yapp.sdk.view.dialog.YLMessageDialog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;

public class YLWeldetorFragment extends YLBaseFragment {

    /**
     * Filled or hidden on every update-bearing load: shown only when the feed defines a header (or
     * a footer) with something to display.
     */
    public RelativeLayout headerContainer;
    public LinearLayout footerContainer;

    public static final String TAG = YLWeldetorFragment.class.getSimpleName();
    public static final String BUNDLE_KEY_STAMP_EVENT_QUERY = "BUNDLE_KEY_STAMP_EVENT_QUERY";

    /**
     * Built once in the constructor and re-bound with fresh callbacks on every loadData call, so
     * each load replaces the previous success and error handlers.
     */
    public RequestObservable2<YLWeldetorJSON> requestObservable;
    public GridView gridView;
    public Handler handler;
    public MyAdapter adapter;
    public String feedTitle;
    public String feedId;
    public String stampEventQuery;
    /**
     * Set in onActivityResult so that the onResume which follows the scanner activity skips
     * loading; onResume clears it again, so only that one resume is skipped.
     */
    public boolean barcodeScanned = false;
    /**
     * Entries of the last update-bearing response; a stamped load compares the new entries against
     * this list index by index. It starts empty, so the first stamped comparison treats every
     * entry with an image stamp and a non-empty src as new.
     */
    public List<YLWeldetorJSON.Entry> cachedEntries = new ArrayList<>();
    /**
     * Queue of newly stamped entries that have a prize link, in feed order; index 0 is the entry
     * currently or next to be opened. A stamped load replaces it wholesale.
     */
    public List<YLWeldetorJSON.Entry> pendingEntries = new ArrayList<>();
    /**
     * Set only when the last feed entry is newly stamped and has a link; handleBackPress consumes
     * it once, after the queue is empty, by posting YLReloadFragmentEvent.
     */
    public boolean needsReload = false;
    /**
     * True after redirectToPendingEntry opens an entry; while true, onResume neither loads nor
     * advances the queue, until YLCloseTelreTorDialogEvent resets it.
     */
    public boolean redirected = false;

    public YLWeldetorFragment(){
        super();
        // The request is only configured here; nothing is fetched until loadData binds a URL and
        // setRequestObservable starts it.
        requestObservable = new RequestObservable2<>(YLWeldetorJSON.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weldetor, container, false);

        headerContainer = (RelativeLayout) view.findViewById(R.id.headerContainer);
        footerContainer = (LinearLayout) view.findViewById(R.id.footerContainer);
        LinearLayout gridContainer = (LinearLayout) view.findViewById(R.id.gridContainer);
        gridView = (GridView) view.findViewById(R.id.gridView);

        // The adapter outlives view re-creation, so its items and animation state carry over and
        // only the new GridView is attached to it.
        if(adapter == null) {
            adapter = new MyAdapter(this);
        }
        gridView.setAdapter(adapter);

        // Created on the main thread, so the delayed toast, the delayed redirect and the OkHttp
        // callbacks posted through it all run on the UI thread.
        handler = new Handler();

        // Requires non-null arguments; the stamp query is read each time the view is created, and
        // loadData clears it after its first use.
        stampEventQuery = getArguments().getString(BUNDLE_KEY_STAMP_EVENT_QUERY);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // handleBackPress runs first so that coming back from a prize screen opens the next queued
        // prize or posts the reload event; only when it handles nothing is the feed loaded.
        super.onResume();

        // バーコードをスキャンした直後は読み込みをしない
        if (barcodeScanned) {
            barcodeScanned = false;
        } else if (!redirected) {
            if (!handleBackPress()) {
              loadData(false);
            }
        }
    }

    @Override
    public void reloadData() {
        loadData(false);
    }

    /**
     * Returns true when it consumed the resume or back action. Example: with the queue [A, B], A
     * is removed and B is opened, giving true; with [A], A is removed, the queue is empty, and if
     * needsReload is set the reload event is posted, giving true; with an empty queue and no
     * needsReload it returns false.
     */
    public final boolean handleBackPress() {
        // 遷移待ちダイアログを出している時のみ戻る処理をする
        if(existsWaitDialog()) {
            // Pendingしているentryを遷移済み扱いにする
            pendingEntries.remove(0);
            if(existsWaitDialog()) {
                // 次のPendingしているentryがあれば
                // 次にPendingしているentryへの遷移をおこなう
                redirectToPendingEntry();
                return true;
            }
        }

        // 遷移待ちダイアログ後の処理はもう必要ないのでフラグをリセットする
        if (needsReload) {
            needsReload = false;
            EventBus.getDefault().post(new YLReloadFragmentEvent(false));
            return true;
        }

        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // feedTitle stays null until the first response arrives, so tracking before any load is
        // skipped and done by loadData instead.
        if(isVisibleToUser && feedTitle != null) {
            trackScreen();
        }
    }


    /*
     * イベントバス
     */
    @Subscribe
    public void onEvent(YLCloseTelreTorDialogEvent event) {
        // Clearing the flag lets the next onResume act again; a cancelled dialog drops the head
        // entry right away through handleBackPress and opens the next one if any.
        redirected = false;
        if (event.isCancelled()) {
            handleBackPress();
        }
    }

    /*
     * データ読み込み
     */
    public final void loadData(final boolean stamped) {

        Context context = getContext();
        // Network state is read once, when the request is set up; if offline, the warning snackbar
        // is shown but the response (from cache) is still rendered.
        final boolean online = context != null && YLNetworkUtil.isOnline(context);

        // JSONファイルダウンロード管理クラスにURLを登録
        requestObservable.bind(getTabbarLink()._href, new Consumer<StateCacheResponse<YLWeldetorJSON>>() {
                    @Override
                    public void accept(StateCacheResponse<YLWeldetorJSON> responseState) throws Exception {
                        final FragmentActivity activity = getActivity();
                        // The fragment can be detached by the time a response arrives; the
                        // response is then dropped without touching views.
                        if (activity == null) {
                            return;
                        }

                        if (!online) {
                            showNetworkWarningSnackbar(SnackbarWarningTarget.CHILD_FRAGMENT);
                        }

                        YLWeldetorJSON json = responseState.getJson();

                        final YLWeldetorFragment fragment = YLWeldetorFragment.this;

                        /*
                         * feed要素
                         */
                        YLFeed feed = json.feed;

                        // フィードのタイトル
                        feedTitle = feed.title;

                        // フィードID
                        feedId = feed.id;

                        // Only network responses seen while the fragment is visible are tracked,
                        // so a cache response followed by a network one sends one screen event.
                        if( !responseState.isCache() && fragment.getUserVisibleHint() )
                            trackScreen();

                        /*
                         * ヘッダー
                         */
                        if(json.feed.header != null) {
                            final String summary = json.feed.header.summary;
                            final Collection<YLLink> links;
                            // Only header links of type "application/json" count; the click
                            // handler uses the first of them.
                            links = Collections2.filter((List<YLLink>) json.feed.header.link, new Predicate<YLLink>() {
                                @Override
                                public boolean apply(YLLink input) {
                                    return input._type.equals("application/json");
                                }
                            });

                            // The header is shown when the summary is non-empty or at least one
                            // JSON link exists. Example: summary "" and links [text/html] gives
                            // GONE.
                            if ((summary != null && !summary.isEmpty()) || links.size() > 0) {
                                final YLAppearance appearance = json.feed.header.appearance;

                                headerContainer.setBackgroundColor(appearance.getBackgroundColorAsAndroidColor());

                                RelativeLayout.LayoutParams summaryLayoutParams;

                                TextView summaryTextView = (TextView) headerContainer.findViewById(R.id.summaryText);
                                summaryLayoutParams = (RelativeLayout.LayoutParams) summaryTextView.getLayoutParams();

                                LinearLayout titleContainer = (LinearLayout) headerContainer.findViewById(R.id.titleContainer);
                                if (links.size() > 0) {
                                    /*
                                     * タイトル
                                     */
                                    TextView titleTextView = (TextView) titleContainer.findViewById(R.id.titleText);
                                    titleTextView.setTextColor(appearance.getTextColorAsAndroidColor());
                                    titleTextView.setTextSize(appearance.textFontSize);
                                    titleTextView.setText(json.feed.header.title);

                                    ImageView titleImageView = (ImageView) titleContainer.findViewById(R.id.titleImage);
                                    YLContent content = json.feed.header.content;
                                    // The title image is loaded only for image content; otherwise
                                    // the ImageView keeps whatever it showed before.
                                    if (content.isImage()) {
                                        titleImageView.setColorFilter(appearance.getTextColorAsAndroidColor(), PorterDuff.Mode.SRC_ATOP);
                                        YLGlideSupport.Companion.with(activity).fitCenter(content._src, titleImageView, null, true);
                                    }

                                    headerContainer.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            YLLink link = links.iterator().next();
                                            YLRouter.Companion.redirectToUrl(fragment, link._href, false);
                                        }
                                    });
                                    titleContainer.setVisibility(View.VISIBLE);

                                    // summary textviewのレイアウトをRelativeの元に戻す
                                    summaryLayoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                                    summaryTextView.setLayoutParams(summaryLayoutParams);
                                } else {
                                    // タイトル無しはコンテンツを非表示にして、
                                    // summary textviewを中央に持ってくる
                                    titleContainer.setVisibility(View.GONE);
                                    summaryLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                    summaryTextView.setLayoutParams(summaryLayoutParams);
                                }

                                if (summary != null && !summary.isEmpty()) {
                                    summaryTextView.setText(summary);
                                    summaryTextView.setTextColor(appearance.getTextColorAsAndroidColor());
                                    summaryTextView.setTextSize(appearance.textFontSize);
                                    summaryTextView.setVisibility(View.VISIBLE);
                                } else {
                                    summaryTextView.setVisibility(View.GONE);
                                }
                                headerContainer.setVisibility(View.VISIBLE);
                            } else {
                                headerContainer.setVisibility(View.GONE);
                            }
                        } else {
                            headerContainer.setVisibility(View.GONE);
                        }

                        /*
                         * フッター
                         */
                        if(json.feed.footer != null) {
                            YLAppearance appearance = json.feed.footer.appearance;

                            footerContainer.setBackgroundColor(appearance.getBackgroundColorAsAndroidColor());

                            // Padding values are converted by screen density before being applied.
                            YLMargin margin = appearance.padding.withDensity(activity);
                            footerContainer.setPadding(margin.left, margin.top, margin.right, margin.bottom);

                            /*
                             * フッターテキスト
                             */
                            TextView titleTextView = (TextView)footerContainer.findViewById(R.id.footerText);
                            titleTextView.setTextColor(appearance.getTextColorAsAndroidColor());
                            titleTextView.setText(json.feed.footer.title);

                            /*
                             * フッター画像
                             */

                            ImageView titleImageView = (ImageView)footerContainer.findViewById(R.id.footerImage);
                            YLContent content = json.feed.footer.content;
                            if(content.isImage()) {
                                titleImageView.setColorFilter(appearance.getTextColorAsAndroidColor(), PorterDuff.Mode.SRC_ATOP);
                                YLGlideSupport.Companion.with(activity).fitCenter(content._src, titleImageView, null, true);
                            }

                            footerContainer.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(activity, YLBarcodeReaderActivity.class);
                                    // Request code 2 is the one onActivityResult checks; both
                                    // places must change together.
                                    startActivityForResult(intent, 2);
                                }
                            });

                            footerContainer.setVisibility(View.VISIBLE);
                        } else {
                            footerContainer.setVisibility(View.GONE);
                        }

                        /*
                         * グリッド表示
                         */
                        YLAppearance appearance = json.feed.appearance;

                        // The feed margin becomes grid padding, and with clipToPadding off, items
                        // scroll through the padded area instead of being cut at it.
                        YLMargin margin = appearance.margin.withDensity(activity);
                        gridView.setPadding(margin.left, margin.top, margin.right, margin.bottom);
                        gridView.setClipToPadding(false);

                        gridView.setNumColumns(appearance.columnNumber);
                        gridView.setBackgroundColor(appearance.getBackgroundColorAsAndroidColor());

                        // Everything below runs only when the response reports an update;
                        // otherwise the grid, the queue and cachedEntries are left untouched.
                        if (responseState.getHasUpdate()) {
                            // バーコードからの読み取りだった場合
                            if(stamped && !responseState.isCache()) {
                                // Toast.
                                final int messageResId = R.string.message_weldetor_added_stamp;
                                // The toast is delayed by 1 s, and the redirect below by 1.5 s, so
                                // the toast appears before the first prize screen opens.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(activity, messageResId, Toast.LENGTH_SHORT).show();
                                    }
                                }, 1000);

                                // 遷移Dialog管理情報の処理
                                final List<YLWeldetorJSON.Entry> entries = ((YLWeldetorJSON)responseState.getJson()).feed.entry;
                                final List<YLWeldetorJSON.Entry> caches = fragment.cachedEntries;
                                // A new list is assigned, so any entries still queued from an
                                // earlier stamp are discarded.
                                fragment.pendingEntries = new ArrayList<>();

                                // 最新の遷移Dialog管理情報を作る
                                {
                                    YLWeldetorJSON.Entry entry = null;
                                    YLWeldetorJSON.Entry cached = null;
                                    int entry_size = entries.size();
                                    int cached_size = caches.size();

                                    // Entries are matched to the cache by position, not by id.
                                    // Example: 3 cached and 4 new entries; for i = 0..2 an entry
                                    // is new when its stamp type or src differs from the cached
                                    // one at that index, and for i = 3 it is new when its stamp
                                    // type starts with "image/" and its src is non-empty.
                                    for (int i = 0; i < entry_size; i++) {
                                        // エントリを取得
                                        entry = entries.get(i);

                                        // キャッシュを取得、
                                        // ただしキャッシュのサイズ制限に注意
                                        if (i <  cached_size)
                                            cached = caches.get(i);
                                        else
                                            cached = null;

                                        // 画像の情報をキャッシュと比較する
                                        YLWeldetorJSON.StampImage.Image image = entry.image.stamp;
                                        String entry_image_type = image.type;
                                        String entry_image_src = image.src;

                                        // 画像の比較（キャッシュがnullだった場合も考慮）
                                        if(cached == null && entry_image_type.startsWith("image/") && !entry_image_src.isEmpty()
                                                || cached != null && (!entry_image_type.equals(cached.image.stamp.type) || !entry_image_src.equals(cached.image.stamp.src))) {
                                            // 遷移Dialog対象のとき
                                            final String urlString = entry.getUrlLink();
                                            // Only new entries with a non-empty prize link are
                                            // queued; new entries without a link still reach the
                                            // analytics step below.
                                            if ((urlString != null && !urlString.isEmpty())) {
                                                // 遷移情報をPendingリストに保存
                                                fragment.pendingEntries.add(entry);

                                                // 最後のイベントの遷移ダイアログ後に画面をリロードする
                                                if (i == entry_size - 1) {
                                                    needsReload = true;
                                                }
                                            }

                                            // Google Analytics送信
                                            if (i == entry_size - 1) {
                                                // 最後のイベントのGoogle Analytics
                                                YLAnalyticsEvent analytics = entry.analytics;

                                                // 解析イベントが無ければ画面名だけのイベントを作る
                                                if(analytics == null) {
                                                    analytics = new YLAnalyticsEvent();
                                                    analytics.setScreenName(feedTitle);
                                                }

                                                FragmentActivity sendEventActivity = fragment.getActivity();
                                                if (sendEventActivity != null) {
                                                    YLAnalytics.sendEventWeldeTorComplete(sendEventActivity, analytics);
                                                }
                                            }
                                        }
                                    }

                                    // 遷移Dialog処理
                                    if(YLWeldetorFragment.this.existsWaitDialog()) {
                                        // Dialog遷移実処理を呼ぶ
                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The fragment may be detached during the 1.5 s
                                                // delay; the redirect is then skipped and the queue
                                                // stays as it is.
                                                if (isAdded()) YLWeldetorFragment.this.redirectToPendingEntry();
                                            }
                                        }, 1500);
                                    }
                                }
                            }

                            // アダプタをリセットして新しくスタンプした画像以外はアニメーションしないようにする
                            List<YLWeldetorJSON.Entry> entries = json.feed.entry;
                            // Must run before setListItems: on a stamped load it counts stamped
                            // cells in the old list, so the newly stamped ones, which sit after
                            // them, animate. Example: the old list has 3 stamped cells and the new
                            // one has 4; animateFromIndex becomes 3, so cell 3 animates.
                            adapter.resetAnimatedImageCount(entries, stamped);
                            adapter.setListItems(entries);
                            adapter.notifyDataSetChanged();

                            // スタンプURLがQueryで送られてきた場合
                            if(fragment.stampEventQuery != null) {
                                // スタンプURLを作成、APIをキックする
                                String url = fragment.getTabbarLink()._href + "&" + fragment.stampEventQuery;
                                fragment.requestPutStamp(fragment.getActivity(), url);
                                fragment.stampEventQuery = null;
                            }

                            // Updated after the comparison so that the next stamped load is
                            // measured against this response.
                            YLWeldetorFragment.this.cachedEntries = ((YLWeldetorJSON)responseState.getJson()).feed.entry;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Any failure is logged and shown as the reload error snackbar, with the
                        // error type derived from the throwable.
                        Log.e(TAG, "[reloadData] e.getMessage()=" + e.getMessage(), e);
                        // 取得できなければ、アラートを表示
                        showReloadDataErrorSnackbar(ErrorType.fromNetWorkError(e), null);
                    }
                });

        // RequestObservableを登録
        setRequestObservable(requestObservable);
    }

    /**
     * Subscription of the request in flight; setRequestObservable disposes it before starting a
     * new one.
     */
    public Disposable requestDisposable;

    /**
     * Tells that the screen shows data while offline: the load error snackbar of a network
     * error, whose action loads again.
     */
    public void showNetworkWarningSnackbar(SnackbarWarningTarget target) {
        showReloadDataErrorSnackbar(ErrorType.NetworkError, null);
    }

    /** Starts the screen's request; a new one cancels the previous one still in flight. */
    public void setRequestObservable(RequestObservable2<YLWeldetorJSON> requestObservable) {
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        // requireContext throws if the fragment is not attached, so this must be called only while
        // attached.
        requestDisposable = requestObservable.call().request(requireContext());
    }

    // サーバーにスタンプを付与するリクエストを投げる
    public final void requestPutStamp(final Activity activity, String url) {
        OkHttpClient client = YLNetworkUtil.noCacheClient(activity);
        Request request = YLNetworkUtil.requestOnlyBuilder(url).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "[requestPutStamp][onFailure] call=" + call + ", e.message=" + e.getMessage(), e);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) showStampErrorDialog();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    // 成功
                    int delay = 1000;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) loadData(true);
                        }
                    }, delay);
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) showStampErrorDialog(response);
                        }
                    });
                }
            }
        });
    }

    /**
     * Generic stamp error, used when the request fails or the error body yields no notice to show.
     */
    public final void showStampErrorDialog() {
        YLMessageDialog frg = YLMessageDialog.Companion.newInstance(
                getString(R.string.error_stamped),
                getString(android.R.string.ok),
                "");
        frg.show(getChildFragmentManager(), "");
    }

    /**
     * Parses the error body as YLWeldetorResultJSON and shows one dialog per notice, tagged with
     * the notice text. The finally block shows the generic dialog whenever no notice dialog was
     * shown, which covers a parse exception, a missing feed and an empty notice list.
     */
    private void showStampErrorDialog(Response response) {
        boolean friendlyMessageShown = false;
        try {
            YLWeldetorResultJSON resultJson;
            {
                Gsonizer<YLWeldetorResultJSON> gsonizer = new Gsonizer<>(YLWeldetorResultJSON.class);
                resultJson = gsonizer.apply(response);
            }
            if (resultJson.getFeed() != null && resultJson.getFeed().getNotice() != null) {
                List<YLNotice> notices = resultJson.getFeed().getNotice();
                if ( notices != null ) {
                    for ( YLNotice notice : notices ) {
                        DialogFragment frg = YLMessageDialog.Companion.newInstance(
                                notice.toString(),
                                getString(android.R.string.ok) );
                        if (frg != null) {
                            frg.show(getChildFragmentManager(), notice.toString());
                            friendlyMessageShown = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "[showStampErrorDialog] e.message=" + e.getMessage(), e);
        }
        finally {
            if (!friendlyMessageShown)
                showStampErrorDialog();
        }
    }

    /*
     * アダプタークラス
     */
    public static class MyAdapter extends YLGsonFeedAdapter {

        /**
         * Holds the cell's image views, stored as the view tag so that recycled views skip
         * findViewById.
         */
        public class ViewHolder {
            public ImageView backgroundImage;
            public ImageView stampImage;
            public ImageView badgeImage;
        }

        /**
         * Used on cell taps, for prize analytics and for the redirect.
         */
        public YLBaseFragment fragment = null;

        /**
         * Cells at this position or later are candidates for the stamp animation; set by
         * resetAnimatedImageCount.
         */
        public int animateFromIndex = 0;
        /**
         * Shared by all cells: the first animation to finish sets it, after which every cell draws
         * its stamp statically until the next reset.
         */
        public boolean stampAnimationDone = false;
        /**
         * Null until the first reset; getView reads it for any stamped cell at or after
         * animateFromIndex, so resetAnimatedImageCount must run before such cells are drawn.
         */
        public DateTime lastUpdateTime;

        public MyAdapter(YLBaseFragment fragment) {
            // Takes the activity from the fragment, so the adapter must be created while the
            // fragment is attached, as onCreateView does.
            super(fragment.getActivity());

            this.fragment = fragment;
        }

        @Override
        public YLWeldetorJSON.Entry getItem(int position) {
            // The cast holds because setListItems fills the list only with Entry objects.
            return (YLWeldetorJSON.Entry) super.getItem(position);
        }

        /** Replaces the entries the grid shows. */
        public void setListItems(List<YLWeldetorJSON.Entry> items) {
            // The adapter's own list is refilled in place; the caller must call
            // notifyDataSetChanged for the grid to redraw.
            getListItems().clear();
            getListItems().addAll(items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;
            View view;
            if(convertView == null) {
                view = getInflater().inflate(R.layout.grid_weldetor, parent, false);
                holder = new ViewHolder();
                holder.backgroundImage = (ImageView)view.findViewById(R.id.backgroundImage);
                holder.stampImage = (ImageView)view.findViewById(R.id.stampImage);
                holder.badgeImage = (ImageView)view.findViewById(R.id.badgeImage);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder)view.getTag();
            }

            final YLWeldetorJSON.Entry entry = getItem(position);

            // 背景
            if(entry.image.background.type.startsWith("image/")) {
                holder.backgroundImage.setVisibility(View.VISIBLE);
                YLImageUtil.Size whratio = new YLImageUtil.Size(entry.image.background.size.width, entry.image.background.size.height);
                YLGlideSupport.Companion.with(getActivity()).fitCenter(entry.image.background.src, holder.backgroundImage, whratio, true);
            } else {
                holder.backgroundImage.setVisibility(View.GONE);
                holder.backgroundImage.setImageDrawable(null);
            }

            // スタンプ
            if(entry.image.stamp.type.startsWith("image/")) {
                holder.stampImage.hashCode();

                holder.stampImage.setVisibility(View.VISIBLE);
                YLImageUtil.Size whratio = new YLImageUtil.Size(entry.image.stamp.size.width, entry.image.stamp.size.height);
                YLGlideSupport.Companion.with(getActivity()).fitCenter(entry.image.stamp.src, holder.stampImage, whratio, true);

                // アニメーションさせる画像の場合
                if( position >= animateFromIndex ) {
                    // stampAnimationDone:アニメーション完了したとき true
                    // lastUpdateTime:リスト更新時刻（2秒以上経過していればアニメーション済み扱い）
                    boolean isAnimated = stampAnimationDone || lastUpdateTime.plusMillis(2000).getMillis() < DateTimeUtils.getInstantMillis(new DateTime());

                    if( !isAnimated ) {       // 1. 画像アニメーション中
                        // Alpha 128 of 255 makes the stamp about half transparent while the
                        // waiting animation plays; the listener restores full opacity when it
                        // ends.
                        YLImageUtil.setImageAlpha(holder.stampImage, 128);
                        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.stamp_stamped_waiting);
                        final ImageView adaptStampImage = holder.stampImage;
                        animation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                YLImageUtil.setImageAlpha(adaptStampImage, 255);
                                adaptStampImage.clearAnimation();
                                // The flag is adapter-wide, so finishing one animation stops the
                                // animation for every cell redrawn afterwards.
                                stampAnimationDone = true;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        holder.stampImage.setAnimation(animation);
                    } else {  // 2. 画像アニメーション終了
                        YLImageUtil.setImageAlpha(holder.stampImage, 255);
                        holder.stampImage.clearAnimation();
                    }
                } else {    // 3. 今まで付与されていた画像
                    YLImageUtil.setImageAlpha(holder.stampImage, 255);
                    holder.stampImage.clearAnimation();
                }
            } else {
                holder.stampImage.hashCode();

                holder.stampImage.setVisibility(View.GONE);
                holder.stampImage.setImageDrawable(null);
            }

            // 景品リンク
            final String urlString = entry.getUrlLink();
            // Only cells with a prize link get a click listener; a recycled view loses the
            // listener of the entry it showed before.
            if ((urlString != null && !urlString.isEmpty())) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // タップ後一時的タップ不可にし、ちょっとたってから戻す
                        v.setEnabled(false);
                        // The cell is disabled for 500 ms after a tap so that a quick second tap
                        // does not start a second redirect.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                v.setEnabled(true);
                            }
                        }, 500);

                        YLAnalyticsEvent analytics = entry.analytics;

                        // 景品タップイベントを送る
                        if(analytics != null) {
                            FragmentActivity sendEventActivity = fragment.getActivity();
                            if(sendEventActivity != null) {
                                YLAnalytics.sendEventWeldeTorPrizeDisplay(sendEventActivity, analytics);
                            }
                        }

                        // リダイレクト処理
                        YLRedirectConfig.from(fragment)
                                .entry(entry)
                                .redirect(fragment.requireActivity());
                    }
                });
            } else {
                view.setOnClickListener(null);
            }

            // バッジ
            if(entry.image.badge.type.startsWith("image/")) {
                holder.badgeImage.setVisibility(View.VISIBLE);
                YLImageUtil.Size whratio = new YLImageUtil.Size(entry.image.badge.size.width, entry.image.badge.size.height);
                YLGlideSupport.Companion.with(getActivity()).fitCenter(entry.image.badge.src, holder.badgeImage, whratio, true);
            } else {
                holder.badgeImage.setImageDrawable(null);
                holder.badgeImage.setVisibility(View.GONE);
            }

            return view;
        }

        /**
         * Counts entries whose stamp type starts with "image/" and whose src is non-empty. A
         * stamped load counts the current, old list, so cells stamped by this scan fall at or
         * after the count. Otherwise it counts the new data, so when stamped entries come first in
         * the list, no stamped cell reaches that index and none animates.
         */
        public void resetAnimatedImageCount( List<YLWeldetorJSON.Entry> data, boolean stamped ) {
            if ( stamped ) {
                // スタンプをアニメーションさせる場合
                Collection<YLWeldetorJSON.Entry> animatedData = Collections2.filter(
                        (List<YLWeldetorJSON.Entry>) (List<?>) getListItems(), new Predicate<YLWeldetorJSON.Entry>() {
                            @Override
                            public boolean apply(YLWeldetorJSON.Entry input) {
                                YLWeldetorJSON.StampImage.Image image = input.image.stamp;
                                return image.type.startsWith("image/") && !image.src.isEmpty();
                            }
                        }
                );
                // Example: the old list has 2 stamped cells out of 10, so the index is 2; after
                // the scan, entry 2 carries a stamp and animates.
                animateFromIndex = animatedData.size();
            } else {
                // スタンプをアニメーションさせない場合
                Collection<YLWeldetorJSON.Entry> animatedData = Collections2.filter(
                        data, new Predicate<YLWeldetorJSON.Entry>() {
                            @Override
                            public boolean apply(YLWeldetorJSON.Entry input) {
                                YLWeldetorJSON.StampImage.Image image = input.image.stamp;
                                return image.type.startsWith("image/") && !image.src.isEmpty();
                            }
                        }
                );
                animateFromIndex = animatedData.size();
            }

            // アニメーションが終わったか否か(デフォルト：終わっていない)
            stampAnimationDone = false;

            // アニメーション基準時刻
            lastUpdateTime = new DateTime();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Code 2 is the scanner started from the footer click.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = intent.getExtras();

                boolean isValidQREdrCode = intent.getBooleanExtra("EX_IS_VALID_BARCODE" , false);
                if (isValidQREdrCode) {
                    //QRコードが取得出来た
                    if (bundle.containsKey("INTENT_RESULT_BARCODE")) {
                        String barcode = bundle.getString("INTENT_RESULT_BARCODE");
                        final String finalBarcode = barcode;

                        // Set before the confirmation dialog, so the resume that follows the
                        // scanner does not reload the feed.
                        barcodeScanned = true;

                        boolean isStampURL = false;
                        /*
                         * スタンプURLか検査する
                         */
                        if(URLUtil.isValidUrl(barcode)) {
                            YLUri uri = YLUri.from(getContext(), barcode);

                            // A valid URL counts as a stamp URL when its host is the API host and
                            // it contains "/qr/", or when its host is an exception host; any other
                            // input ends in the invalid-code toast.
                            isStampURL = (uri.isApiHost() && uri.toString().indexOf("/qr/") > -1);

                            // 除外対象かチェックする
                            boolean isExceptionHost = uri.isExceptionHost();

                            // スタンプURLか除外対象の場合だけ付与可能
                            isStampURL = isStampURL || isExceptionHost;
                        }

                        if(isStampURL) {
                            // 付与確認ダイアログ
                            final Activity activity = getActivity();
                            // OK sends the scanned URL itself to the server; the other button only
                            // closes the dialog.
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle(R.string.dialog_weldetor_stamped_title)
                                    .setPositiveButton(
                                            "OK",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    requestPutStamp(activity, finalBarcode);
                                                }
                                            })
                                    .setNegativeButton(
                                            getResources().getText(R.string.dialog_weldetor_stamped_try_again),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            })
                                    .setCancelable(true)
                                    .show();

                        } else {
                            Toast.makeText(getActivity(), R.string.invalid_code , Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), R.string.invalid_code , Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /*
     * GoogleAnalytics
     */

    public final void trackScreen() {
        // Requires non-null arguments; screens shown inside a scroll menu send no screen event.
        if( !getArguments().getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) ) {
          final FragmentActivity activity = getActivity();
          if (activity != null) {
              YLAnalytics.sendScreenTrackingForWeldeTor(activity, feedTitle, feedId);
          }
        }
    }

    /*
     * Pendingしているentryの先頭へリダイレクトする
     */
    public final void redirectToPendingEntry() {
        // Opens the head of the queue without removing it; handleBackPress removes it once the
        // user comes back, and the redirected flag blocks onResume until then.
        if(existsWaitDialog()) {
            YLWeldetorJSON.Entry entry = pendingEntries.get(0);
            YLRedirectConfig.from(this)
                    .entry(entry)
                    .redirect(requireActivity());
            redirected = true;
        }
    }

    /*
     * 遷移待ちダイアログが存在するかチェック
     */
    public boolean existsWaitDialog() {
        // True whenever the queue is non-empty; it decides whether a redirect is pending.
        return pendingEntries.size() > 0;
    }
}
