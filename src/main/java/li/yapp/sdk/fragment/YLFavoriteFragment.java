/*
 * Shows a feed of favorite entries fetched from the tab bar link in one of two modes, chosen by a
 * bundle argument: a two-column staggered grid, or a horizontal, page-snapping carousel with a
 * toolbar for the current item. Tapping a grid cell pushes a new instance of this fragment in
 * carousel mode. It passes the loaded feed JSON, the tapped position and the image size cache
 * through the arguments, and uses the cell image as a shared element. While it scrolls, the
 * carousel reports its fully visible position to its target fragment through
 * setTransitionPosition. When the grid's view is rebuilt, it uses that position to decide whether
 * to postpone its enter transition or simply scroll. reloadData binds the request, saves a
 * favorite record per fetched entry, and refreshes the adapter, empty message, padding and
 * toolbar; onResume calls it unless the carousel was just seeded from passed JSON.
 */
package li.yapp.sdk.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.reflect.TypeToken;
import com.joooonho.SelectableRoundedImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import li.yapp.sdk.R;
import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.database.YLFavorite;
import li.yapp.sdk.event.YLFavoriteSaveDoneEvent;
import li.yapp.sdk.model.YLRedirectConfig;
import li.yapp.sdk.model.gson.YLCommonEntry;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLFavoriteJSON;
import li.yapp.sdk.rx.request.RequestObservable2;
import li.yapp.sdk.support.YLGlideSupport;
import li.yapp.sdk.util.YLAPIUtil;
import li.yapp.sdk.util.YLGsonUtil;
import li.yapp.sdk.util.YLIOSCompatibility;
import li.yapp.sdk.util.YLImageUtil;
import li.yapp.sdk.util.YLWindowUtil;
import li.yapp.sdk.view.YLCustomView;
import li.yapp.sdk.view.YLLinearLayoutWithMaxHeight;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class YLFavoriteFragment extends YLBaseFragment {
    /**
     * Argument keys read in onCreateView; the two int values below select the layout, and every
     * view holder reads the same key in its constructor to match the fragment's mode.
     */
    public static final String BUNDLE_KEY_IMAGE_SIZE_CACHE = "BUNDLE_KEY_IMAGE_SIZE_CACHE";
    public static final String BUNDLE_KEY_LAYOUT_MANAGER = "BUNDLE_KEY_LAYOUT_MANAGER";
    public static final String BUNDLE_KEY_LAYOUT_MANAGER_START_INDEX = "BUNDLE_KEY_LAYOUT_MANAGER_START_INDEX";
    public static final String BUNDLE_KEY_TRANSITION_JSON = "BUNDLE_KEY_TRANSITION_JSON";
    public static final int BUNDLE_VALUE_LAYOUT_MANAGER_STAGGERED_GRID = 0;
    public static final int BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL = 1;

    public static final String TAG = YLScrollMenuFragment.class.getSimpleName();

    public View rootView;
    public RecyclerView recyclerView;
    public LinearLayout toolbarContainer;
    public MyAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Position scrolled to, and used for the toolbar, after each data load; seeded from the
     * arguments and, in carousel mode, overwritten in onPause with the first completely visible
     * item, which updateToolbar clamps to 0 if negative.
     */
    public int startIndex = 0;
    /**
     * Image URL to bitmap size, filled when Glide finishes a load; holders fall back to it when an
     * entry carries no size, and it is serialised into the carousel's arguments and replaces this
     * map there.
     */
    public ConcurrentHashMap<String, YLImageUtil.Size> sizeCache = new ConcurrentHashMap<>();
    public int layoutManagerType = BUNDLE_VALUE_LAYOUT_MANAGER_STAGGERED_GRID;
    public CardView emptyMessageCard;
    public TextView emptyMessageText;
    /**
     * Stays -1 until a carousel pushed from this grid reports a position; onCreateView only acts
     * on values of 0 or more.
     */
    public int transitionPosition = -1;
    /**
     * Grid visible range captured in onPause, compared with transitionPosition when the view is
     * rebuilt after returning from the carousel.
     */
    public Pair<Integer, Integer> firstAndLastPosition = new Pair<>(0, 0);
    /**
     * Set when the view was seeded from transition JSON so the very next onResume does not fetch
     * again; cleared by that onResume.
     */
    public boolean skipNextReload = false;

    public RequestObservable2<YLFavoriteJSON> requestObservable = new RequestObservable2<>(YLFavoriteJSON.class);

    /**
     * Keeps the whole feed next to each entry so a grid click can serialise the full feed for the
     * carousel; all items from one load share the same json reference.
     */
    public static final class MyItem {
        public YLFavoriteJSON json;
        public YLFavoriteJSON.Entry entry;

        public MyItem(YLFavoriteJSON json, YLFavoriteJSON.Entry entry) {
            this.json = json;
            this.entry = entry;
        }

        /**
         * The entry id serves as both the image's transition name and part of the cell tag, so a
         * grid cell and a carousel cell for the same entry match for the shared-element move.
         */
        public String getTransitionName() {
            return entry.id;
        }
    }

    public static final class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {
        public YLFavoriteFragment fragment;
        public List<MyItem> items = new ArrayList<>();
        /**
         * Reset on every setListItems and handed to holders as they are created; a holder keeps
         * the value from its creation even when rebound later.
         */
        public DateTime lastUpdated = new DateTime();

        public MyAdapter(YLFavoriteFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Whatever type the entry reports, onCreateViewHolder inflates the same default cell.
            return items.get(position).entry.getViewType();
        }

        /**
         * Replaces the list instead of mutating it and sends no notification; both callers follow
         * it with notifyDataSetChanged.
         */
        public void setListItems(YLFavoriteJSON json) {
            items = new ArrayList();

            for (YLFavoriteJSON.Entry entry : json.feed.entry) {
                items.add(new MyItem(json, entry));
            }

            lastUpdated = new DateTime();
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.setItem(items.get(position));
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout view = (LinearLayout)LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cell_favorite_default, parent, false);
            // The holder captures lastUpdated here, so its fade-in check measures from the latest
            // load before this holder existed.
            return new MyViewHolder.Default(this.fragment, view, lastUpdated);
        }
    }

    /**
     * Reads the layout mode from the fragment's arguments once, at construction; with no arguments
     * it falls back to the grid mode, the same default onCreateView uses.
     */
    public abstract static class MyViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        public YLFavoriteFragment fragment;
        public int layoutManagerType = BUNDLE_VALUE_LAYOUT_MANAGER_STAGGERED_GRID;

        public MyViewHolder(YLFavoriteFragment fragment, View itemView) {
            super(itemView);
            this.fragment = fragment;
            this.context = fragment.getContext();
            Bundle args = fragment.getArguments();

            if (args == null) {
                args = new Bundle();
            }

            layoutManagerType = args.getInt(BUNDLE_KEY_LAYOUT_MANAGER, BUNDLE_VALUE_LAYOUT_MANAGER_STAGGERED_GRID);

            // In the carousel each cell fills the RecyclerView's height and centres its card, so
            // the snapped page shows the card in the middle.
            if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
                LinearLayout layout = (LinearLayout)itemView;
                layout.setGravity(Gravity.CENTER);
                itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            }

            YLIOSCompatibility.widthRatio(this.context);
        }

        public abstract void setItem(MyItem item);

        /**
         * デフォルト
         */
        public static class Default extends MyViewHolder {
            public int margin = 0;
            public float cornerRadius = 0;
            public int borderWidth = 0;
            public DateTime time;

            public CardView cardView;
            public SelectableRoundedImageView imageView;
            public YLLinearLayoutWithMaxHeight textComponent;
            public TextView titleView;
            public TextView detailView;
            public YLLinearLayoutWithMaxHeight textComponent2;
            public TextView titleView2;
            public TextView detailView2;

            public Default(YLFavoriteFragment fragment, View itemView, DateTime time) {
                super(fragment, itemView);
                this.time = time;
                cardView = itemView.findViewById(R.id.cardView);
                imageView = itemView.findViewById(R.id.imageView);
                textComponent = itemView.findViewById(R.id.textComponent);
                titleView = itemView.findViewById(R.id.textView);
                detailView = itemView.findViewById(R.id.detailView);
                textComponent2 = itemView.findViewById(R.id.textComponent2);
                titleView2 = itemView.findViewById(R.id.textView2);
                detailView2 = itemView.findViewById(R.id.detailView2);
            }

            /**
             * Height left for a carousel card: content area minus toolbar minus the margin rounded
             * down to an even number. For example, margin 15 gives 15/2*2 = 14, matching the 7 px
             * item padding applied on top and bottom.
             */
            public static int calculateMaxHeight(Context context, int margin) {
                int height = YLWindowUtil.getContentsAreaHeight(context);
                height -= (int) context.getResources().getDimension(R.dimen.favorite_toolbar_height);
                height -= margin / 2 * 2;
                return height;
            }

            /**
             * Same as setViewMargins; both cast the layout params, so the view's parent must
             * supply MarginLayoutParams or a ClassCastException is thrown.
             */
            public static void applyMargins(View view, int left, int top, int rigth, int bottom) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)view.getLayoutParams();
                params.setMargins(left, top, rigth, bottom);
                view.setLayoutParams(params);
            }

            public static void setViewMargins(View v, int left, int top, int right, int bottom) {
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
                p.setMargins(left, top, right, bottom);
                v.setLayoutParams(p);
            }

            @Override
            public void setItem(MyItem item) {
                // Styling comes from the entry's parsed category, except margin, which comes from
                // the feed-wide category so every cell is spaced alike.
                final YLFavoriteJSON.ParsedEntryCategory category = item.entry.getParsedCategory(context);
                cornerRadius = category.corner_radius;
                margin = item.json.feed.getParsedCategory(this.context).margin;
                borderWidth = category.border_width;

                // カード背景の生成
                GradientDrawable cardBackDraw = new GradientDrawable();
                cardBackDraw.setStroke(borderWidth, category.border_color);
                cardBackDraw.setCornerRadius(cornerRadius);
                int r = Color.red(category.background_color);
                int g = Color.green(category.background_color);
                int b = Color.blue(category.background_color);
                // The category colour keeps its RGB but its own alpha is replaced: 255 × 0.7 =
                // 178.5, rounded to 179.
                int backAlpha = Math.round(255f * 0.7f);
                int computedColor = Color.argb(backAlpha, r, g, b);
                cardBackDraw.setColor(computedColor);

                // カード背景をセット
                cardView.setRadius(cornerRadius);
                cardView.setBackground(cardBackDraw);
                cardView.setPreventCornerOverlap(false);

                // テキストコンポーネント背景の生成
                GradientDrawable textCompBackDraw = new GradientDrawable();
                textCompBackDraw.setColor(computedColor);
                // The radii run in pairs from top-left clockwise, so only the two bottom corners
                // are rounded; the top edge meets the image flat while the bottom follows the
                // card's rounded corners.
                textCompBackDraw.setCornerRadii(new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius});

                // テキスト背景コンポーネントにセット
                textComponent2.setBackground(textCompBackDraw);
                textComponent.setBackground(textCompBackDraw);
                // Insets the text block by the border width on left, right and bottom so the
                // card's stroke stays visible around it.
                applyMargins(textComponent2, (int)borderWidth, 0, (int)borderWidth, (int)borderWidth);
                applyMargins(textComponent, (int)borderWidth, 0, (int)borderWidth, (int)borderWidth);
                if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
                    // カードの長さを画面幅の83.7%に設定
                    // テキストコンポーネントの高さを画面縦幅の33%に設定
                    int maxHeight = (int)((float)calculateMaxHeight(context, margin) * (1.f / 3.f));
                    textComponent.setMaxHeight(maxHeight);
                    cardView.getLayoutParams().width = (int)(YLWindowUtil.getApplicationDisplayWidth(context) * 0.837f);
                }

                // アニメーション
                if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
                    // expire is K(5 * 60) applied to the holder's load timestamp; the card fades
                    // in over 500 ms only while that value is still later than the current time.
                    long expire = time.K(5 * 60).getMillis();
                    long now = new DateTime().getMillis();
                    boolean isRecently = expire > now;
                    if (isRecently) {
                        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                        animation.setDuration(500);
                        animation.setStartTime(0);
                        animation.setInterpolator(new AccelerateDecelerateInterpolator());
                        cardView.startAnimation(animation);
                    }
                }

                // Reset on every bind because holders are recycled; the image callback below may
                // swap to textComponent2 once the bitmap size is known.
                textComponent.setVisibility(View.VISIBLE);
                textComponent2.setVisibility(View.GONE);

                // テキストのセット
                if (!item.entry.title.isEmpty()) {
                    // タイトルは 2行で'...'で切る
                    if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
                        // 行数を制限する
                        ViewTreeObserver titleVO = titleView.getViewTreeObserver();
                        // Line counts only exist after layout, so the listener runs on the next
                        // layout pass, after setText below. It trims once and then removes itself,
                        // and titleView2 receives the same trimmed text so both layouts agree.
                        titleVO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int maxLine = 2;
                                if (titleView.getLineCount() > maxLine) {
                                    int lineEndIndex = titleView.getLayout().getLineEnd(maxLine - 1);
                                    // Keeps the text up to the end of the second line minus three
                                    // characters and appends "..."; if the second line ends at
                                    // index 40, characters 0–36 are kept.
                                    String allText = titleView.getText().subSequence(0, lineEndIndex - 3) + "...";
                                    titleView.setText(allText);
                                    titleView2.setText(allText);
                                }
                                ViewTreeObserver viewTreeObserver = titleView.getViewTreeObserver();
                                viewTreeObserver.removeOnGlobalLayoutListener(this);
                            }
                        });
                    }
                    titleView.setVisibility(View.VISIBLE);
                    titleView.setText(item.entry.title);
                    titleView.setTextColor(category.title_color);
                    titleView.setTextSize((float)category.title_font_size);
                    // padding holds left, top, right, bottom in setPadding order, so the category
                    // must supply at least four values.
                    titleView.setPadding(category.padding[0], category.padding[1], category.padding[2], category.padding[3]);

                    titleView2.setVisibility(View.VISIBLE);
                    titleView2.setText(item.entry.title);
                    titleView2.setTextColor(category.title_color);
                    titleView2.setTextSize((float)category.title_font_size);
                    titleView2.setPadding(category.padding[0], category.padding[1], category.padding[2], category.padding[3]);
                } else {
                    titleView.setVisibility(View.GONE);
                    titleView2.setVisibility(View.GONE);
                }

                // Summaries appear only in the carousel; grid cells always hide both detail views.
                if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
                    if (!item.entry.summary.isEmpty()) {
                        // 概要は 2行で'...'で切る
                        ViewTreeObserver titleVO = detailView.getViewTreeObserver();
                        titleVO.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                int maxLine = 2;
                                if (detailView.getLineCount() > maxLine) {
                                    int lineEndIndex = detailView.getLayout().getLineEnd(maxLine - 1);
                                    String allText = detailView.getText().subSequence(0, lineEndIndex - 3) + "...";
                                    detailView.setText(allText);
                                    detailView2.setText(allText);
                                }
                                ViewTreeObserver viewTreeObserver = detailView.getViewTreeObserver();
                                viewTreeObserver.removeOnGlobalLayoutListener(this);
                            }
                        });
                        detailView.setVisibility(View.VISIBLE);
                        detailView.setText(item.entry.summary);
                        detailView.setTextColor(category.detail_text_color);
                        detailView.setTextSize((float)category.detail_text_font_size);
                        // No top padding, so the summary sits directly under the title, which
                        // already carries the top padding.
                        detailView.setPadding(category.padding[0], 0, category.padding[2], category.padding[3]);

                        detailView2.setVisibility(View.VISIBLE);
                        detailView2.setText(item.entry.summary);
                        detailView2.setTextColor(category.detail_text_color);
                        detailView2.setTextSize((float)category.detail_text_font_size);
                        detailView2.setPadding(category.padding[0], 0, category.padding[2], category.padding[3]);
                    } else {
                        detailView.setVisibility(View.GONE);
                        detailView2.setVisibility(View.GONE);
                    }
                } else {
                    detailView.setVisibility(View.GONE);
                    detailView2.setVisibility(View.GONE);
                }

                // 画像のセット
                if (item.entry.content != null && item.entry.content._src != null && !item.entry.content._src.isEmpty()) {
                    imageView.setVisibility(View.VISIBLE);

                    // The entry's own size comes first; the cache from an earlier load is used
                    // only when that is null, and size may still be null when passed on.
                    YLImageUtil.Size size = item.entry.getContentImageSize(this.context);
                    if (size == null && fragment.sizeCache.containsKey(item.entry.getContentImageUrl())) {
                        size = fragment.sizeCache.get(item.entry.getContentImageUrl());
                    }

                    YLGlideSupport.Companion.with(this.fragment).fitCenter(
                            item.entry.getContentImageUrl(), imageView, size, new RequestListener() {
                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            // The resource is cast to Bitmap, so the request built by fitCenter
                            // must deliver bitmaps; the measured size is cached for later binds
                            // and for the carousel.
                            Bitmap bitmap = (Bitmap)resource;
                            YLImageUtil.Size size = new YLImageUtil.Size(bitmap.getWidth(), bitmap.getHeight());
                            fragment.sizeCache.put(item.entry.getContentImageUrl(), size);

                            // cornerRadius is in pixels, as used by setCornerRadius above;
                            // dividing by density gives the dp value that setCornerRadiiDP
                            // expects.
                            float padding = cornerRadius / YLApplication.getDensity(fragment.getActivity());
                            float diffHeight;
                            if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
                                diffHeight = (float) bitmap.getHeight();
                                // Height of the image scaled to the card width. For example, a 900
                                // px card and a 600×800 bitmap give 900/600 × 800 = 1200; with a
                                // max height of 1664 the limit is about 1109, so the overlaid
                                // textComponent2 is used, capped at 400 px, and all image corners
                                // are rounded.
                                float imageHeight = (float) cardView.getLayoutParams().width / (float) bitmap.getWidth() * diffHeight;
                                boolean flag = imageHeight < (float) calculateMaxHeight(context, margin) * (2 / 3f);
                                // A short image leaves room for the text block below it: only the
                                // image's top corners are rounded and there is no bottom margin,
                                // so it joins the text.
                                if (flag) {
                                    textComponent.setVisibility(View.VISIBLE);
                                    textComponent2.setVisibility(View.GONE);
                                    imageView.setCornerRadiiDP(padding, padding, 0, 0);

                                    setViewMargins(imageView, borderWidth, borderWidth, borderWidth, 0);

                                } else {
                                    textComponent.setVisibility(View.GONE);
                                    textComponent2.setVisibility(View.VISIBLE);
                                    textComponent2.setMaxHeight((int)(imageHeight / 3.0));
                                    imageView.setCornerRadiiDP(padding, padding, padding, padding);

                                    setViewMargins(imageView, borderWidth, borderWidth, borderWidth, borderWidth);
                                }
                            } else {
                                imageView.setCornerRadiiDP(padding, padding, 0, 0);
                                setViewMargins(imageView, borderWidth, borderWidth, borderWidth, 0);
                            }
                            // Returning false lets Glide go on and set the bitmap on the image
                            // view itself.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            return false;
                        }
                    });
                    imageView.setTransitionName(item.getTransitionName());
                    itemView.setTag("item_" + item.getTransitionName());

                } else {
                    imageView.setVisibility(View.GONE);
                }

                // アイテムの余白を適用
                if (margin > 0) {
                    // Each cell gets half the margin on every side, and the RecyclerView gets the
                    // other half as padding, so neighbours and outer edges are both separated by
                    // one full margin.
                    itemView.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
                } else {
                    itemView.setPadding(0, 0, 0, 0);
                }

                // click event
                if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_STAGGERED_GRID) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            YLFavoriteFragment fragment = new YLFavoriteFragment();
                            // Starts from this fragment's args so the carousel keeps them, then
                            // switches the layout to horizontal and sets the start index to the
                            // tapped position.
                            Bundle b = new Bundle(Default.this.fragment.args);
                            b.putInt(BUNDLE_KEY_LAYOUT_MANAGER, BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL);
                            b.putInt(BUNDLE_KEY_LAYOUT_MANAGER_START_INDEX, getAdapterPosition());

                            // transition判定
                            boolean useNestedFragment = Default.this.fragment.isScrollMenuChild();
                            // Inside a scroll menu the transaction runs on the root fragment's
                            // child manager; otherwise on this fragment's own manager.
                            // R.id.content_fragment must exist in whichever container that manager
                            // hosts.
                            FragmentManager fm = useNestedFragment ? Default.this.fragment.getRootFragment().getChildFragmentManager() : Default.this.fragment.getFragmentManager();

                            FragmentTransaction ft = fm.beginTransaction();
                            // Reordering must be allowed for postponeEnterTransition in the new
                            // fragment to hold the shared-element transition until its list is
                            // drawn.
                            ft.setReorderingAllowed(true);
                            View sharedView = Default.this.imageView;

                            // Set Transition
                            Transition trans = TransitionInflater.from(context).inflateTransition(android.R.transition.move);
                            fragment.setSharedElementEnterTransition(trans);
                            // The return transition is set on this grid only when it is not nested
                            // in a scroll menu.
                            if (!useNestedFragment) {
                                Default.this.fragment.setSharedElementReturnTransition(trans);
                            }

                            // お気に入りのデータを渡す
                            b.putString(BUNDLE_KEY_TRANSITION_JSON, YLGsonUtil.gson().toJson(item.json));
                            // The size cache travels along so carousel cells can size images from
                            // the start instead of waiting for each load.
                            b.putString(BUNDLE_KEY_IMAGE_SIZE_CACHE, YLGsonUtil.gson().toJson(Default.this.fragment.sizeCache));

                            // 共有要素の設定
                            String transitionName = sharedView.getTransitionName();

                            // A null name means this cell had no image, so the transaction runs
                            // without a shared element.
                            if (transitionName != null) {
                                ft.addSharedElement(sharedView, transitionName);
                            }

                            // Entryを偽装
                            YLCommonEntry fakeEntry = YLCommonEntry.makeFakeEntry(Default.this.fragment.tabbarLink);
                            // The carousel receives a made-up entry built from this fragment's
                            // tabbar link under the "entry" key.
                            b.putString("entry", YLGsonUtil.gson().toJson(fakeEntry));

                            fragment.setArguments(b);

                            // The target receives position reports from the carousel's scroll
                            // listener, which acts only when the target is a YLFavoriteFragment;
                            // when nested, the target is the parent scroll menu fragment instead
                            // of this grid.
                            if (useNestedFragment) {
                                fragment.setTargetFragment(YLScrollMenuFragment.getParentScrollMenuFragment(Default.this.fragment), 0);
                            } else {
                                fragment.setTargetFragment(Default.this.fragment, 0);
                            }
                            ft.replace(R.id.content_fragment, fragment);
                            ft.addToBackStack(null);
                            ft.commit();
                        }
                    });
                } else if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String href = item.entry.getUrlLink();
                            // Only entries with a non-empty URL link redirect; other taps do
                            // nothing.
                            if (href != null && !href.isEmpty()) {
                                YLRedirectConfig.from(fragment).entry(item.entry).redirect();
                            }
                        }
                    });
                } else {
                    // Any other mode clears the listener so a recycled holder keeps no old
                    // handler.
                    itemView.setOnClickListener(null);
                }
            }
        }
    }

    public YLFavoriteFragment() {
    }

    /**
     * Merges per-span results into one range: the smallest first-visible and the largest
     * last-visible position. For example, spans reporting firsts [3, 4] and lasts [9, 10] give (3,
     * 10). With a null manager, first stays MAX_VALUE and last -1, so the check below returns (0,
     * 0).
     */
    public static Pair<Integer, Integer> getFirstAndLastPositionFromStaggeredGridLayoutManager(StaggeredGridLayoutManager manager) {
        int first = Integer.MAX_VALUE;
        int last = -1;
        if (manager != null) {
            int[] positions = new int[manager.getSpanCount()];
            manager.findFirstVisibleItemPositions(positions);
            for (int position : positions) {
                if (first > position) {
                    first = position;
                }
            }
            manager.findLastVisibleItemPositions(positions);
            for (int position : positions) {
                if (last < position) {
                    last = position;
                }
            }
        }
        // 可視アイテムが取得できない場合は (0, 0)
        if (first > last) {
            first = 0;
            last = 0;
        }
        return new Pair<>(first, last);
    }

    /**
     * Chooses between the selected and plain like icons by URL built from the API base, loaded
     * with centerInside.
     */
    public final void updateLikeIcon(ImageView imageView, boolean liked) {
        String urlPath = liked
                ? YLAPIUtil.getAbsoluteUrl(getContext(), "static/2x/icon/ico_like-selected.png")
                : YLAPIUtil.getAbsoluteUrl(getContext(), "static/2x/icon/ico_like.png");
        YLGlideSupport.Companion.with(this).centerInside(urlPath, imageView);
    }

    /**
     * Rebuilds the toolbar from the chosen entry's toolbar list; a negative position becomes 0,
     * and a position past the end leaves the toolbar empty.
     */
    public final void updateToolbar(int position) {
        if (position < 0) {
            position = 0;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        toolbarContainer.removeAllViews();

        if (adapter.items.size() > position) {

            for (YLFavoriteJSON.Toolbar toolbar : adapter.items.get(position).entry.toolbar) {
                View view = inflater.inflate(R.layout.cell_favorite_toolbar, toolbarContainer, false);
                ImageView imageView = view.findViewById(R.id.image_view);

                // The cell is added before the image-source check, so a toolbar item without an
                // image still takes its slot, just without an icon or click handler.
                toolbarContainer.addView(view);

                if (toolbar.content._src == null
                        || toolbar.content._src.isEmpty()) {
                    continue;
                }

                boolean isFakeEntry = false;
                if (toolbar.link.size() > 0) {
                    for (YLLink link : toolbar.link) {
                        // The first link whose href starts with the favorite action turns this
                        // cell into a like toggle: the icon reflects whether a favorite record
                        // exists for the link's "id" query parameter.
                        if (link._href != null && !link._href.isEmpty() && link._href.startsWith("native:/action/favorite")) {
                            isFakeEntry = true;

                            String href = link._href;
                            Uri uri = Uri.parse(href);
                            String id = uri.getQueryParameter("id");

                            boolean has = YLFavorite.Companion.getInstance(getContext(), id).has();
                            updateLikeIcon(imageView, has);

                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reads the stored state again at click time and shows the
                                    // opposite icon at once, before the redirect handles the
                                    // favorite action href.
                                    boolean toggle = !YLFavorite.Companion.getInstance(getContext(), id).has();
                                    updateLikeIcon(imageView, toggle);
                                    YLRedirectConfig.from(YLFavoriteFragment.this).fakeEntry(href).redirect();
                                }
                            });

                            // Only the first matching favorite link is used; later links are
                            // ignored.
                            break;
                        }
                    }
                }

                // Other items show their own image and, when clicked, redirect through the first
                // link that can load a URL; if none can, the click does nothing.
                if (!isFakeEntry) {
                    YLGlideSupport.Companion.with(this).centerInside(toolbar.content._src, imageView);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            for (YLLink link : toolbar.link) {
                                if (link.canLoadUrl()) {
                                    YLRedirectConfig.from(YLFavoriteFragment.this).fakeEntry(link).redirect();
                                    break;
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favorite, container, false);
        YLCustomView.customFragmentView(this, rootView);

        // The adapter is kept across view recreation, so a grid rebuilt after returning from the
        // back stack still has its items and can check transitionPosition against them.
        if (adapter == null) {
            adapter = new MyAdapter(this);
        }
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        toolbarContainer = rootView.findViewById(R.id.favorite_toolbar);
        emptyMessageCard = rootView.findViewById(R.id.emptyMessageCardView);
        emptyMessageText = rootView.findViewById(R.id.emptyMessageTextView);

        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }

        // LayoutManager設定
        this.startIndex = args.getInt(BUNDLE_KEY_LAYOUT_MANAGER_START_INDEX, 0);
        this.layoutManagerType = args.getInt(BUNDLE_KEY_LAYOUT_MANAGER, BUNDLE_VALUE_LAYOUT_MANAGER_STAGGERED_GRID);
        if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // Snaps to one card per page, which is what lets the scroll listener rely on a single
            // completely visible item.
            new PagerSnapHelper().attachToRecyclerView(recyclerView);

        } else {
            layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        }

        // update toolbar
        if (layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager llm = (LinearLayoutManager)layoutManager;
                        // This is -1 while no card is fully visible mid-swipe; those moments are
                        // skipped, so the toolbar and the reported position change only once a
                        // card settles.
                        int completelyPosition = llm.findFirstCompletelyVisibleItemPosition();
                        if (completelyPosition != -1) {
                            updateToolbar(completelyPosition);
                            Fragment targetFragment = getTargetFragment();
                            if (targetFragment != null && targetFragment instanceof YLFavoriteFragment) {
                                ((YLFavoriteFragment)targetFragment).setTransitionPosition(completelyPosition);
                            }
                        }
                    }
                }
            });

            // Holds the shared-element enter transition until the RecyclerView's first pre-draw,
            // when the carousel cells and their images have been laid out; the listener removes
            // itself so this happens once.
            postponeEnterTransition();
            recyclerView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                        startPostponedEnterTransition();
                        return true;
                    }
                }
            );

            toolbarContainer.setVisibility(View.VISIBLE);

        } else {
            // On return from the carousel, if the reported position was inside the range visible
            // when this grid paused, the shared cell is on screen and the transition is postponed
            // to the first draw; otherwise the grid jumps to that position and stores it as
            // startIndex so the next reload keeps it.
            if (adapter.items.size() > 0 && transitionPosition >= 0) {
                if (transitionPosition >= firstAndLastPosition.first && firstAndLastPosition.second >= transitionPosition) {
                    postponeEnterTransition();
                    recyclerView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                            startPostponedEnterTransition();
                            ((StaggeredGridLayoutManager)layoutManager).n();
                            return true;
                        }
                    });
                } else {
                    this.startIndex = transitionPosition;
                    this.recyclerView.scrollToPosition(transitionPosition);
                }
            } else {
                // First display, or no position reported: still postpone until the first draw.
                postponeEnterTransition();
                recyclerView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
                        startPostponedEnterTransition();
                        ((StaggeredGridLayoutManager)layoutManager).n();
                        return true;
                    }
                });
            }
            toolbarContainer.setVisibility(View.GONE);
        }

        // お気に入りトランジション遷移用
        String transitionJSON = args.getString(BUNDLE_KEY_TRANSITION_JSON, "");
        if (!transitionJSON.isEmpty()) {
            YLFavoriteJSON json = YLGsonUtil.gson().fromJson(transitionJSON, YLFavoriteJSON.class);
            adapter.setListItems(json);
            adapter.notifyDataSetChanged();
            int margin = json.feed.getParsedCategory(getContext()).margin;
            this.recyclerView.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
            this.recyclerView.scrollToPosition(this.startIndex);
            updateToolbar(this.startIndex);
            this.skipNextReload = true;
        }

        // 画像サイズキャッシュ
        String sizeCacheJSON = args.getString(BUNDLE_KEY_IMAGE_SIZE_CACHE, "");
        if (!sizeCacheJSON.isEmpty()) {
            // A TypeToken is needed because the map's generic types are erased; a null parse
            // result leaves the existing cache in place.
            Type type = new TypeToken<ConcurrentHashMap<String, YLImageUtil.Size>>() {
            }.getType();
            ConcurrentHashMap<String, YLImageUtil.Size> cache = YLGsonUtil.gson().fromJson(sizeCacheJSON, type);
            if (cache != null) {
                sizeCache = cache;
            }
        }

        return rootView;
    }

    @Subscribe
    public void onEvent(YLFavoriteSaveDoneEvent event) {
        if (this.layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_STAGGERED_GRID) {
            reloadData();
        }
    }

    @Override
    public void onPause() {
        // 表示されている一番始めのindex取得
        if (this.layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_HORIZONTAL) {
            LinearLayoutManager llm = (LinearLayoutManager)layoutManager;
            this.startIndex = llm.findFirstCompletelyVisibleItemPosition();
        } else {
            firstAndLastPosition = getFirstAndLastPositionFromStaggeredGridLayoutManager((StaggeredGridLayoutManager)layoutManager);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The skip holds only once; every later resume fetches again.
        if (this.skipNextReload) {
            this.skipNextReload = false;
        } else {
            reloadData();
        }
    }

    @Override
    public void reloadData() {
        // The callbacks may run after the fragment has left its activity, so a null activity ends
        // the handler before any view is touched.
        requestObservable.bind(tabbarLink._href,
                response -> {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        return;
                    }

                    // Fresh network responses create or refresh a favorite record for each listed
                    // entry id; cached responses skip this.
                    if (!response.isCache) {
                        // お気に入りリスト保存
                        for (YLFavoriteJSON.Entry entry : response.json.feed.entry) {
                            YLFavorite favorite = YLFavorite.Companion.getInstance(activity, entry.id);
                            favorite.save(null);
                        }
                    }

                    // リスト更新
                    if (response.isCache || response.hasUpdate) {
                        this.adapter.setListItems(response.json);
                        this.adapter.notifyDataSetChanged();

                        if (response.json.feed.entry.isEmpty()) {
                            // An empty feed shows the empty-message card, coloured with the feed
                            // category's title colour.
                            YLFavoriteJSON.ParsedFeedCategory category = response.json.feed.getParsedCategory(getActivity());
                            emptyMessageText.setTextColor(category.title_color);
                            emptyMessageCard.setVisibility(View.VISIBLE);
                        } else {
                            emptyMessageCard.setVisibility(View.GONE);
                        }

                        // キャッシュ読み込み完了時・更新時に余白を適用
                        int margin = response.json.feed.getParsedCategory(activity).margin;
                        recyclerView.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);
                        this.recyclerView.scrollToPosition(this.startIndex);
                        updateToolbar(this.startIndex);
                    }
                },
                (e) -> {
                    // Failures are logged with the exception and the base class's reload error
                    // snackbar is shown; the list is left unchanged.
                    Log.d(TAG, "[reloadData] e.getMessage()=" + e.getMessage(), e);
                    showReloadDataErrorSnackbar();
                }
        );
        setRequestObservable(requestObservable);
    }

    /**
     * Called by a carousel pushed from this grid as it scrolls; onCreateView reads the value when
     * this grid's view is rebuilt.
     */
    public void setTransitionPosition(int position) {
        this.transitionPosition = position;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only for the grid and only once onCreateView has created its layout manager.
        if (isVisibleToUser && this.layoutManagerType == BUNDLE_VALUE_LAYOUT_MANAGER_STAGGERED_GRID && this.layoutManager != null) {
            ((StaggeredGridLayoutManager)this.layoutManager).n();
        }
    }
}
