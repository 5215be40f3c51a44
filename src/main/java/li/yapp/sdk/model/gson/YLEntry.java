package li.yapp.sdk.model.gson;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import li.yapp.sdk.util.YLImageUtil;

/**
 * An entry with content and authors.
 */
public class YLEntry extends YLCommonEntry {
    public YLContent content;
    public List<YLAuthor> author = new ArrayList<>();

    public List<YLAuthor> getAuthor() {
        return author;
    }

    /** The address of the entry's image content, or null when its content is not an image. */
    public String getContentImageUrl() {
        if (content == null || !content.isImage()) {
            return null;
        }
        return content.getSrc();
    }

    /** The image size that the content address declares, or null. */
    public YLImageUtil.Size getContentImageSize(Context context) {
        String url = getContentImageUrl();
        if (url == null) {
            return null;
        }
        return YLImageUtil.parseImageUrlToSize(context, url);
    }
}
