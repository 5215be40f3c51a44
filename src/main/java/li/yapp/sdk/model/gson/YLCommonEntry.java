package li.yapp.sdk.model.gson;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An Atom entry: {"id", "title", "summary", "updated", "category":[...], "link":[...]}.
 */
public class YLCommonEntry {
    public String id = "";
    public String title = "";
    public String summary = "";
    public Date updated;
    public YLCategoryList category = new YLCategoryList();
    public List<YLLink> link = new ArrayList<>();

    /** The link the entry opens: the "alternate" link, else the first one. */
    public YLLink getUrlYLLink() {
        if (link == null || link.isEmpty()) {
            return null;
        }
        for (YLLink l : link) {
            if ("alternate".equals(l._rel)) {
                return l;
            }
        }
        return link.get(0);
    }

    /** The address the entry opens, or null when it has no link. */
    public String getUrlLink() {
        YLLink l = getUrlYLLink();
        return l != null ? l._href : null;
    }

    /** An entry that holds only the given link, for screens opened without a feed entry. */
    public static YLCommonEntry makeFakeEntry(YLLink link) {
        YLCommonEntry entry = new YLCommonEntry();
        if (link != null) {
            entry.title = link._title;
            entry.link.add(link);
        }
        return entry;
    }

    public static YLCommonEntry makeFakeEntry(Context context, String url) {
        return makeFakeEntry(context, url, "");
    }

    public static YLCommonEntry makeFakeEntry(Context context, String url, String type) {
        YLLink link = new YLLink();
        link._href = url != null ? url : "";
        link._type = type != null ? type : "";
        link._rel = "alternate";
        return makeFakeEntry(link);
    }

    public static YLCommonEntry makeFakeEntry(Context context, Uri uri) {
        return makeFakeEntry(context, uri.toString());
    }
}
