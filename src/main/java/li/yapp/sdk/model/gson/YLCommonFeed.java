package li.yapp.sdk.model.gson;

/**
 * A feed whose screen also carries an appearance.
 */
public class YLCommonFeed<E> extends YLFeed<E> {
    public YLAppearance appearance = new YLAppearance();
}
