/*
 * RecyclerView list adapter for the PR search screen that shows two kinds of YLPrSearchCell rows,
 * search results and history entries, and also feeds Glide's ListPreloader with image URLs and
 * sizes. The cell type picks the view type, the view type picks which binding and view holder are
 * inflated, and binding applies the cell's design colours, corner radius, image and title, plus a
 * label on history rows. Row clicks go to a YLPrSearchClickListener built from this adapter, the
 * cell and a 0 or 1 flag. List updates are diffed with the activity's DiffCallback.
 */
package li.yapp.sdk.features.news.presentation.view;

import errors.CaseException;

import common.CollectionsKt;

import async.YLPrSearchListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.joooonho.SelectableRoundedImageView;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.List;

import li.yapp.sdk.core.presentation.extension.ImageViewExtKt;
import li.yapp.sdk.core.presentation.extension.SelectableRoundedImageViewExtKt;
import li.yapp.sdk.core.util.YLImageUtil;
import li.yapp.sdk.databinding.CellPrHistoryBinding;
import li.yapp.sdk.databinding.CellPrSearchBinding;
import li.yapp.sdk.features.news.domain.entity.YLPrSearchCell;
import li.yapp.sdk.support.YLGlideSupport;

import news.YLPrSearchClickListener;

import collections.EmptyList;

public final class YLPrSearchAdapter extends ListAdapter<YLPrSearchCell, RecyclerView.ViewHolder> implements ListPreloader.PreloadSizeProvider<String>, ListPreloader.PreloadModelProvider<String> {
    public final YLPrSearchActivity activity;
    public final YLPrSearchListener listener;
    public static final String TAG;

    static {
        new YLPrSearchActivity$Adapter$Companion(null);
        // TAG prefixes every debug log line this adapter writes.
        TAG = YLPrSearchAdapter.class.getSimpleName();
    }

    public YLPrSearchAdapter(YLPrSearchActivity yLPrSearchActivity, YLPrSearchListener yLPrSearchListener) {
        // ListAdapter uses this callback to diff old and new lists when a new list is submitted.
        super(YLPrSearchActivity$Adapter$DiffCallback.INSTANCE);
        this.activity = yLPrSearchActivity;
        this.listener = yLPrSearchListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        YLPrSearchCell yLPrSearchCell = (YLPrSearchCell) getItem(i);
        // SEARCH_RESULT maps to 0 and HISTORY to 1; any other cell type throws CaseException.
        switch (yLPrSearchCell.getCellType()) {
            case SEARCH_RESULT:
                return 0;
            case HISTORY:
                return 1;
            default:
                throw new CaseException(23, false);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder prSearchViewHolder;
        String str = TAG;
        LogInstrumentation.d(str, "[onCreateViewHolder] parent=" + viewGroup + ", viewType=" + i);
        // View type 1 gets the history layout; every other value, including 0, gets the
        // search-result layout.
        if (i != 0) {
            if (i != 1) {
                CellPrSearchBinding inflate = CellPrSearchBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                prSearchViewHolder = new YLPrSearchActivity.PrSearchViewHolder(inflate);
            } else {
                CellPrHistoryBinding inflate2 = CellPrHistoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                prSearchViewHolder = new YLPrSearchActivity.PrHistoryViewHolder(inflate2);
            }
        } else {
            CellPrSearchBinding inflate3 = CellPrSearchBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            prSearchViewHolder = new YLPrSearchActivity.PrSearchViewHolder(inflate3);
        }
        return prSearchViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        YLPrSearchCell yLPrSearchCell = (YLPrSearchCell) getItem(i);
        // The branch is chosen by holder class, which matches the cell only because both come from
        // the same view type mapping.
        if (viewHolder instanceof YLPrSearchActivity.PrSearchViewHolder) {
            YLPrSearchActivity.PrSearchViewHolder prSearchViewHolder = (YLPrSearchActivity.PrSearchViewHolder) viewHolder;
            View linearLayout = prSearchViewHolder.getBinding().cellPrSearchContainer;
            linearLayout.setBackgroundColor(yLPrSearchCell.getDesignConfig().getBackgroundColor());
            // Flag 0 marks this click as coming from a search-result row.
            linearLayout.setOnClickListener(new YLPrSearchClickListener(this, yLPrSearchCell, 0));
            SelectableRoundedImageView selectableRoundedImageView = prSearchViewHolder.getBinding().image;
            SelectableRoundedImageViewExtKt.setCornerRadiusPercent(selectableRoundedImageView, yLPrSearchCell.getDesignConfig().getImageCornerRadius());
            ImageViewExtKt.loadImage(selectableRoundedImageView, yLPrSearchCell.getImageUrl());
            TextView textView = prSearchViewHolder.getBinding().title;
            textView.setText(yLPrSearchCell.getTitle());
            textView.setTextColor(yLPrSearchCell.getDesignConfig().getTitleColor());
            prSearchViewHolder.getBinding().border.setBackgroundColor(yLPrSearchCell.getDesignConfig().getBorderColor());
        } else if (viewHolder instanceof YLPrSearchActivity.PrHistoryViewHolder) {
            YLPrSearchActivity.PrHistoryViewHolder prHistoryViewHolder = (YLPrSearchActivity.PrHistoryViewHolder) viewHolder;
            View linearLayout2 = prHistoryViewHolder.getBinding().cellPrHistoryContainer;
            linearLayout2.setBackgroundColor(yLPrSearchCell.getDesignConfig().getBackgroundColor());
            // Flag 1 marks this click as coming from a history row.
            linearLayout2.setOnClickListener(new YLPrSearchClickListener(this, yLPrSearchCell, 1));
            SelectableRoundedImageView selectableRoundedImageView2 = prHistoryViewHolder.getBinding().image;
            SelectableRoundedImageViewExtKt.setCornerRadiusPercent(selectableRoundedImageView2, yLPrSearchCell.getDesignConfig().getImageCornerRadius());
            ImageViewExtKt.loadImage(selectableRoundedImageView2, yLPrSearchCell.getImageUrl());
            TextView textView2 = prHistoryViewHolder.getBinding().title;
            textView2.setText(yLPrSearchCell.getTitle());
            textView2.setTextColor(yLPrSearchCell.getDesignConfig().getTitleColor());
            TextView textView3 = prHistoryViewHolder.getBinding().label;
            textView3.setTextColor(yLPrSearchCell.getDesignConfig().getLabelColor());
            // 0 and 8 are View.VISIBLE and View.GONE: the label shows only when the cell's link is
            // null, and a history cell with a link hides it.
            textView3.setVisibility(yLPrSearchCell.getLink() == null ? 0 : 8);
            prHistoryViewHolder.getBinding().border.setBackgroundColor(yLPrSearchCell.getDesignConfig().getBorderColor());
        }
    }

    @Override // com.bumptech.glide.ListPreloader.PreloadModelProvider
    public List getPreloadItems(int i) {
        // An empty URL yields an empty list, so nothing is preloaded for that row; a non-empty URL
        // yields a one-element list.
        String imageUrl = ((YLPrSearchCell) getItem(i)).getImageUrl();
        Object obj = null;
        if (imageUrl.length() > 0) {
            obj = imageUrl;
        }
        return obj != null ? CollectionsKt.listOf(obj) : EmptyList.INSTANCE;
    }

    @Override // com.bumptech.glide.ListPreloader.PreloadModelProvider
    public RequestBuilder<?> getPreloadRequestBuilder(String str) {
        LogInstrumentation.d(TAG, "[getPreloadRequestBuilder] imageUrl=" + str);
        // The request is built against the activity, the adapter's host.
        return YLGlideSupport.Companion.with(this.activity).getRequest(str, null, false, false, Integer.MIN_VALUE);
    }

    @Override // com.bumptech.glide.ListPreloader.PreloadSizeProvider
    public int[] getPreloadSize(String str, int i, int i3) {
        LogInstrumentation.d(TAG, "[getPreloadSize] imageUrl=" + str + ", adapterPosition=" + i + ", perItemPosition=" + i3);
        // The size is parsed from the URL itself; when that gives nothing, null is returned
        // instead of a width-height pair.
        YLImageUtil.Size parseImageUrlToSize = YLImageUtil.parseImageUrlToSize(this.activity, str);
        if (parseImageUrlToSize != null) {
            return new int[]{parseImageUrlToSize.getWidth(), parseImageUrlToSize.getHeight()};
        }
        return null;
    }
}
