/*
 * Binds one photo frame cell. bind finds the three child views and fails on the first one that is
 * missing. setCell fills the title and image, routes taps to the cell and, when a lifecycle owner
 * is present, keeps the selected mark in step with the cell's isSelected value. The owner is read
 * only inside setCell, so setLifecycleOwner must come first; an owner set later does not start
 * observation for the cell already shown.
 */
package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLPhotoFrameCell;

/**
 * Data binding of cell_photo_frame: a frame of the list (its image and title) with a mark while
 * it is the chosen one; a tap chooses it.
 */
public final class CellPhotoFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final TextView frameTitle;

  @NonNull
  public final View selectedMark;

  /**
   * Owner used to observe, and later stop observing, the cell's selection; while it is null the
   * mark is never updated.
   */
  @Nullable
  private LifecycleOwner lifecycleOwner;

  @Nullable
  private YLPhotoFrameCell cell;

  private CellPhotoFrameBinding(@NonNull FrameLayout rootView, @NonNull ImageView frameImage,
      @NonNull TextView frameTitle, @NonNull View selectedMark) {
    this.rootView = rootView;
    this.frameImage = frameImage;
    this.frameTitle = frameTitle;
    this.selectedMark = selectedMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  @Nullable
  public YLPhotoFrameCell getCell() {
    return cell;
  }

  public void setCell(@Nullable YLPhotoFrameCell cell) {
    // Drops the observers on the outgoing cell first; otherwise a reused cell view would keep
    // toggling its mark whenever the old cell's selection changes.
    if (this.cell != null && lifecycleOwner != null) {
      this.cell.isSelected().removeObservers(lifecycleOwner);
    }
    this.cell = cell;
    // A null cell clears only the tap listener; the title, image and mark keep their last values.
    if (cell == null) {
      rootView.setOnClickListener(null);
      return;
    }
    frameTitle.setText(cell.getTitle());
    Glide.with(frameImage).load(cell.getUrl()).into(frameImage);
    rootView.setOnClickListener(cell::onSelectFrame);
    if (lifecycleOwner != null) {
      // A null or false value hides the mark with INVISIBLE, which keeps its space in the frame.
      cell.isSelected().observe(lifecycleOwner, selected ->
          selectedMark.setVisibility(Boolean.TRUE.equals(selected) ? View.VISIBLE : View.INVISIBLE));
    }
  }

  @NonNull
  public static CellPhotoFrameBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break the message names the missing view; with
    // no frame_title, for example, id equals R.id.frame_title when the block exits.
    missingId: {
      id = R.id.frame_image;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.frame_title;
      TextView frameTitle = ViewBindings.findChildViewById(rootView, id);
      if (frameTitle == null) {
        break missingId;
      }

      id = R.id.selected_mark;
      View selectedMark = ViewBindings.findChildViewById(rootView, id);
      if (selectedMark == null) {
        break missingId;
      }

      return new CellPhotoFrameBinding((FrameLayout) rootView, frameImage, frameTitle, selectedMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
