/*
 * Holds typed references to the streaming-video layout: a LinearLayout root and its PlayerView.
 * Both inflate overloads create the layout and then delegate to bind. bind looks up the player by
 * id and throws a NullPointerException naming the id when it is absent.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import li.yapp.sdk.R;

public final class FragmentStreamingVideoBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PlayerView videoView;

    public FragmentStreamingVideoBinding(@NonNull LinearLayout rootView,
        @NonNull PlayerView videoView) {
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static FragmentStreamingVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStreamingVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false, so the parent only supplies layout params and bind receives the
        // layout's own root. When attachToParent is true, parent must be non-null, because addView
        // is then called on it.
        View root = inflater.inflate(R.layout.fragment_streaming_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStreamingVideoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break to the shared error path below instead of
        // returning.
        missingId: {
            id = R.id.video_view;
            PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new FragmentStreamingVideoBinding((LinearLayout) rootView, videoView);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
