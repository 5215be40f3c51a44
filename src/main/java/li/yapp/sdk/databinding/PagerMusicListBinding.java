/*
 * Binds the music-list pager layout, whose root is itself a ListView, so rootView and list refer
 * to the same view. inflate builds the view unattached, adds it to the parent only when z is true,
 * then passes it to bind.
 */
package li.yapp.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import li.yapp.sdk.R;

public final class PagerMusicListBinding implements ViewBinding {
    public final ListView rootView;
    public final ListView list;

    public static PagerMusicListBinding bind(View root) {
        // No child lookup is needed: bind only rejects null and casts, so a root that is not a
        // ListView throws ClassCastException.
        if (root != null) {
            ListView listView = (ListView) root;
            return new PagerMusicListBinding(listView, listView);
        }
        throw new NullPointerException("rootView");
    }

    public static PagerMusicListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PagerMusicListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.pager_music_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ListView getRoot() {
        return this.rootView;
    }

    /**
     * When built through bind, both arguments are the same object.
     */
    public PagerMusicListBinding(ListView listView, ListView listView2) {
        this.rootView = listView;
        this.list = listView2;
    }
}
