/*
 * Connects the photo frame screen's views to a view model in both directions: clicks go to the
 * model's handlers, and five live values come back to set visibility, a margin and the frame
 * image. Binding needs both a view model and a lifecycle owner. bindViewModel() runs from both
 * setViewModel() and setLifecycleOwner(), so the two may be set in either order and wiring starts
 * once both are present. Camera mode and frame visibility both feed updateMode(), which redraws
 * each mode-dependent view from both current values at once.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import li.yapp.sdk.R;
import li.yapp.sdk.features.photoframe.presentation.view.YLAutoFitTextureView;
import li.yapp.sdk.features.photoframe.presentation.view.YLTrimmingImageView;
import li.yapp.sdk.viewmodel.fragment.YLPhotoFrameViewModel;

/**
 * Data binding of fragment_photo_frame: the camera preview, the square picture (the photo under
 * the chosen frame), the frame list and the buttons, bound to a {@link YLPhotoFrameViewModel}.
 * In camera mode the preview and the shutter show; in layout mode (a photo was taken or picked)
 * the picture with its frame, the rotate and the save-and-share buttons show. The frame shows in
 * camera mode once the camera runs (the view model's frame visibility), and always over a picture.
 */
public final class FragmentPhotoFrameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The included action bar, bound as its own binding; the back, close and library buttons are
   * reached through it.
   */
  @NonNull
  public final ActionbarPhotoFrameBinding actionBar;

  @NonNull
  public final YLAutoFitTextureView cameraPreview;

  /**
   * Exposed for callers only; nothing in this class reads or changes it, nor overlayImage or
   * frameList.
   */
  @NonNull
  public final FrameLayout picturePreview;

  @NonNull
  public final YLTrimmingImageView trimmingPreview;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final View overlayImage;

  @NonNull
  public final RecyclerView frameList;

  @NonNull
  public final TextView shutterButton;

  @NonNull
  public final TextView changeCameraButton;

  @NonNull
  public final TextView rotateButton;

  @NonNull
  public final TextView saveAndShareButton;

  @Nullable
  private LifecycleOwner lifecycleOwner;

  /**
   * Kept so that the old model's observers can be removed when another model is set.
   */
  @Nullable
  private YLPhotoFrameViewModel viewModel;

  private FragmentPhotoFrameBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarPhotoFrameBinding actionBar, @NonNull YLAutoFitTextureView cameraPreview,
      @NonNull FrameLayout picturePreview, @NonNull YLTrimmingImageView trimmingPreview,
      @NonNull ImageView frameImage, @NonNull View overlayImage, @NonNull RecyclerView frameList,
      @NonNull TextView shutterButton, @NonNull TextView changeCameraButton,
      @NonNull TextView rotateButton, @NonNull TextView saveAndShareButton) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cameraPreview = cameraPreview;
    this.picturePreview = picturePreview;
    this.trimmingPreview = trimmingPreview;
    this.frameImage = frameImage;
    this.overlayImage = overlayImage;
    this.frameList = frameList;
    this.shutterButton = shutterButton;
    this.changeCameraButton = changeCameraButton;
    this.rotateButton = rotateButton;
    this.saveAndShareButton = saveAndShareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
    // May complete the wiring if a view model was set first; with no view model it returns at
    // once.
    bindViewModel();
  }

  @Nullable
  public YLPhotoFrameViewModel getViewModel() {
    return viewModel;
  }

  public void setViewModel(@Nullable YLPhotoFrameViewModel viewModel) {
    // Observers are removed only when an owner is known, because removeObservers needs the owner
    // they were registered with. The five values cleared here match the five observed in
    // bindViewModel().
    if (this.viewModel != null && lifecycleOwner != null) {
      YLPhotoFrameViewModel old = this.viewModel;
      old.isCameraMode().removeObservers(lifecycleOwner);
      old.getChangeCameraButtonVisibility().removeObservers(lifecycleOwner);
      old.getFrameVisibility().removeObservers(lifecycleOwner);
      old.getPreviewIconLeftMargin().removeObservers(lifecycleOwner);
      old.getSelectedFrameUrl().removeObservers(lifecycleOwner);
    }
    this.viewModel = viewModel;
    bindViewModel();
  }

  private void bindViewModel() {
    // Copied into a final local so that the click lambdas capture this model.
    final YLPhotoFrameViewModel viewModel = this.viewModel;
    LifecycleOwner owner = lifecycleOwner;
    if (viewModel == null || owner == null) {
      return;
    }
    actionBar.backButton.setOnClickListener(v -> viewModel.onClickBackButton());
    actionBar.closeButton.setOnClickListener(v -> viewModel.onClickCloseButton());
    actionBar.libraryButton.setOnClickListener(v -> viewModel.onClickLibraryButton());
    shutterButton.setOnClickListener(v -> viewModel.onClickShutterButton());
    changeCameraButton.setOnClickListener(v -> viewModel.onChangeCameraButton());
    rotateButton.setOnClickListener(v -> viewModel.onClickRotateButton());
    saveAndShareButton.setOnClickListener(v -> viewModel.onClickSaveAndShareButton());

    // Both observers call the same method because the frame's visibility depends on the mode and
    // the frame value together. Observing only one would leave the frame stale when the other
    // changes.
    viewModel.isCameraMode().observe(owner, cameraMode -> updateMode());
    viewModel.getFrameVisibility().observe(owner, visibility -> updateMode());
    viewModel.getChangeCameraButtonVisibility().observe(owner, visibility -> {
      // A null value leaves the button's visibility as it was.
      if (visibility != null) {
        changeCameraButton.setVisibility(visibility);
      }
    });
    viewModel.getPreviewIconLeftMargin().observe(owner, margin -> {
      // The margin applies only when the rotate button's params support margins. Setting the
      // params back makes the view lay out again with the new margin.
      if (margin != null && rotateButton.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rotateButton.getLayoutParams();
        params.leftMargin = margin.intValue();
        rotateButton.setLayoutParams(params);
      }
    });
    viewModel.getSelectedFrameUrl().observe(owner, url -> {
      // A null or empty URL leaves the last loaded frame showing. Glide ties the load to the view,
      // and a new load into the same view replaces a pending one.
      if (url != null && !url.isEmpty()) {
        Glide.with(frameImage).load(url).into(frameImage);
      }
    });
  }

  private void updateMode() {
    YLPhotoFrameViewModel viewModel = this.viewModel;
    if (viewModel == null) {
      return;
    }
    // Only an explicit FALSE means layout mode; a null value, before the model sets one, counts as
    // camera mode.
    boolean cameraMode = !Boolean.FALSE.equals(viewModel.isCameraMode().getValue());
    Integer frameVisibility = viewModel.getFrameVisibility().getValue();
    // The two previews swap with INVISIBLE, so the hidden one still takes its place in layout,
    // while the buttons below use GONE and drop out of it.
    cameraPreview.setVisibility(cameraMode ? View.VISIBLE : View.INVISIBLE);
    trimmingPreview.setVisibility(cameraMode ? View.INVISIBLE : View.VISIBLE);
    // Example: camera mode with frame visibility INVISIBLE hides the frame; camera mode with no
    // value yet, or layout mode with any value, shows it.
    frameImage.setVisibility(cameraMode && frameVisibility != null ? frameVisibility : View.VISIBLE);
    shutterButton.setVisibility(cameraMode ? View.VISIBLE : View.GONE);
    actionBar.libraryButton.setVisibility(cameraMode ? View.VISIBLE : View.GONE);
    actionBar.backButton.setVisibility(cameraMode ? View.GONE : View.VISIBLE);
    rotateButton.setVisibility(cameraMode ? View.GONE : View.VISIBLE);
    saveAndShareButton.setVisibility(cameraMode ? View.GONE : View.VISIBLE);
  }

  @NonNull
  public static FragmentPhotoFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added afterwards. This gives the root the
    // parent's layout params while bind() still runs on the root itself. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photo_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoFrameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves id naming the first view not found, in
      // the order listed here.
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionbarPhotoFrameBinding actionBarBinding = ActionbarPhotoFrameBinding.bind(actionBar);

      id = R.id.camera_preview;
      YLAutoFitTextureView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.picture_preview;
      FrameLayout picturePreview = ViewBindings.findChildViewById(rootView, id);
      if (picturePreview == null) {
        break missingId;
      }

      id = R.id.trimming_preview;
      YLTrimmingImageView trimmingPreview = ViewBindings.findChildViewById(rootView, id);
      if (trimmingPreview == null) {
        break missingId;
      }

      id = R.id.frame_image;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.overlay_image;
      View overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      id = R.id.frame_list;
      RecyclerView frameList = ViewBindings.findChildViewById(rootView, id);
      if (frameList == null) {
        break missingId;
      }

      id = R.id.shutter_button;
      TextView shutterButton = ViewBindings.findChildViewById(rootView, id);
      if (shutterButton == null) {
        break missingId;
      }

      id = R.id.change_camera_button;
      TextView changeCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (changeCameraButton == null) {
        break missingId;
      }

      id = R.id.rotate_button;
      TextView rotateButton = ViewBindings.findChildViewById(rootView, id);
      if (rotateButton == null) {
        break missingId;
      }

      id = R.id.save_and_share_button;
      TextView saveAndShareButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAndShareButton == null) {
        break missingId;
      }

      // The cast holds only when rootView is the layout's LinearLayout root.
      return new FragmentPhotoFrameBinding((LinearLayout) rootView, actionBarBinding, cameraPreview,
          picturePreview, trimmingPreview, frameImage, overlayImage, frameList, shutterButton,
          changeCameraButton, rotateButton, saveAndShareButton);
    }
    // getResourceName turns the id into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
