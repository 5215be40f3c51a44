/*
 * Holds an Atom feed as Gson reads it, with an entry type chosen by each subclass.
 */
package li.yapp.sdk.model.gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An Atom feed: {"id", "title", "updated", "category":[...], "link":[...], "entry":[...]}.
 */
public class YLFeed<E> {
    /**
     * Keys missing from the JSON keep these defaults, so the lists are empty rather than null.
     */
    public String id = "";
    public String title = "";
    /**
     * Has no default, so it stays null when the JSON has no "updated" key.
     */
    public Date updated;
    public YLCategoryList category = new YLCategoryList();
    public List<YLLink> link = new ArrayList<>();
    public List<E> entry = new ArrayList<>();
    public List<YLContributor> contributor = new ArrayList<>();
}
