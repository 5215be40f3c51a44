/*
 * Binds fragment_book_detail's FrameLayout root to eleven required children: text views for the
 * author, author label, title and summary, the read and buy buttons, the cell and scroll content
 * layouts, the info table, the YLHorizontalScrollView and the ShownOnlyComposeView named progress.
 * inflate inflates unattached, adds the root to the parent when asked and passes it to bind. bind
 * looks the children up by id one after another and throws NullPointerException naming the first
 * one it cannot find; all eleven must exist for a binding to be built.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import li.yapp.sdk.features.ebook.presentation.view.customview.ShownOnlyComposeView;
import li.yapp.sdk.features.ebook.presentation.view.customview.YLHorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

/**
 * View binding of fragment_book_detail: the strip of book covers, the selected book's details
 * (title, author, categories, summary, read and buy buttons) and the progress drawn over them.
 */
public final class FragmentBookDetailBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The author's name, next to the label held in authorTitle.
   */
  @NonNull
  public final TextView author;

  @NonNull
  public final TextView authorTitle;

  @NonNull
  public final Button buttonBuy;

  @NonNull
  public final Button buttonRead;

  @NonNull
  public final LinearLayout cell;

  /**
   * A TableLayout; this binding only finds it and fills no rows.
   */
  @NonNull
  public final TableLayout infoTable;

  /**
   * Found under the progress id; its type is the ShownOnlyComposeView class, not a plain
   * ComposeView.
   */
  @NonNull
  public final ShownOnlyComposeView progress;

  /**
   * A LinearLayout found under scroll_content; this binding adds no children to it.
   */
  @NonNull
  public final LinearLayout scrollContent;

  /**
   * Found under scroll_view; its type is the YLHorizontalScrollView class.
   */
  @NonNull
  public final YLHorizontalScrollView scrollView;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Takes the root followed by the children in the same alphabetical order bind finds them in.
   */
  public FragmentBookDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView author, @NonNull TextView authorTitle, @NonNull Button buttonBuy, @NonNull Button buttonRead, @NonNull LinearLayout cell, @NonNull TableLayout infoTable, @NonNull ShownOnlyComposeView progress, @NonNull LinearLayout scrollContent, @NonNull YLHorizontalScrollView scrollView, @NonNull TextView summary, @NonNull TextView title) {
    this.rootView = rootView;
    this.author = author;
    this.authorTitle = authorTitle;
    this.buttonBuy = buttonBuy;
    this.buttonRead = buttonRead;
    this.cell = cell;
    this.infoTable = infoTable;
    this.progress = progress;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_book_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id left on the failing id, so the single
    // throw below names it.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing the
      // message names the first of them, starting with author.
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.author_title;
      TextView authorTitle = ViewBindings.findChildViewById(rootView, id);
      if (authorTitle == null) {
        break missingId;
      }

      // Typed lookup: a view with this id that is not a Button makes the assignment throw
      // ClassCastException rather than reach the null check.
      id = R.id.button_buy;
      Button buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.button_read;
      Button buttonRead = ViewBindings.findChildViewById(rootView, id);
      if (buttonRead == null) {
        break missingId;
      }

      id = R.id.cell;
      LinearLayout cell = ViewBindings.findChildViewById(rootView, id);
      if (cell == null) {
        break missingId;
      }

      id = R.id.info_table;
      TableLayout infoTable = ViewBindings.findChildViewById(rootView, id);
      if (infoTable == null) {
        break missingId;
      }

      // The declared type here is ShownOnlyComposeView, so a plain ComposeView under this id does
      // not fit.
      id = R.id.progress;
      ShownOnlyComposeView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // The declared type is YLHorizontalScrollView, so a plain HorizontalScrollView under this id
      // does not fit.
      id = R.id.scroll_view;
      YLHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // Last of the eleven; passing it means every required view was found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentBookDetailBinding((FrameLayout) rootView, author, authorTitle, buttonBuy, buttonRead, cell, infoTable, progress, scrollContent, scrollView, summary, title);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
