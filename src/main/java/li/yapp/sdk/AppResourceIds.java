/*
 * Exposes the app's resource ids under short nested classes (dimen, drawable, id, ids, layout,
 * string), so that callers can use these names without importing R. Every field copies its value
 * from R, so it always equals the R id of the same type and name. The nested classes only hold
 * constants and have private constructors.
 */
package li.yapp.sdk;

/**
 * Resource ids of the app under the names the code uses; each value is the id of the resource of
 * the same type and name in {@link R}. {@code ids} holds the view ids that the main activity's
 * callbacks look up.
 */
public final class AppResourceIds {
  /**
   * Private, like each nested class's constructor, so none of them is ever instantiated.
   */
  private AppResourceIds() {
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int tabbar_height = R.dimen.tabbar_height;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int ic_reload = R.drawable.ic_reload;
  }

  public static final class id {
    private id() {
    }

    /**
     * Each value is R.id's value for the same name, so a lookup by either name finds the same
     * view.
     */
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int cancel_button = R.id.cancel_button;
    public static final int close_button = R.id.close_button;
    public static final int compose_contents = R.id.compose_contents;
    public static final int compose_view = R.id.compose_view;
    public static final int content = R.id.content;
    public static final int content_fragment = R.id.content_fragment;
    public static final int main_content_container = R.id.main_content_container;
    public static final int music_player_container = R.id.music_player_container;
    public static final int progress = R.id.progress;
    public static final int progress_bar = R.id.progress_bar;
    public static final int result_list = R.id.result_list;
    public static final int search_bar = R.id.search_bar;
    public static final int search_bar_text = R.id.search_bar_text;
    public static final int tabbar = R.id.tabbar;
    public static final int tangerine_icon_layout = R.id.tangerine_icon_layout;
    public static final int toolbar = R.id.toolbar;
    public static final int webView = R.id.webView;
  }

  /**
   * ids.content holds the same value as id.content (both are R.id.content), so the two names are
   * interchangeable.
   */
  public static final class ids {
    private ids() {
    }

    public static final int content = R.id.content;
  }

  public static final class layout {
    private layout() {
    }

    /**
     * Layout ids of the activities, in the form that setContentView takes.
     */
    public static final int activity_barcode_reader = R.layout.activity_barcode_reader;
    public static final int activity_main = R.layout.activity_main;
    public static final int activity_pdf_reader = R.layout.activity_pdf_reader;
    public static final int activity_pr_search = R.layout.activity_pr_search;
  }

  public static final class string {
    private string() {
    }

    /**
     * String resource ids for messages, to be resolved through a Context or Resources.
     */
    public static final int bluetooth_not_enable = R.string.bluetooth_not_enable;
    public static final int common_message_no_data_found_error = R.string.common_message_no_data_found_error;
  }
}
