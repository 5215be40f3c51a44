/*
 * Hilt_YLVideoActivity casts its component to this type and injects itself through it.
 */
package li.yapp.sdk.view.activity;

public interface YLVideoActivity_GeneratedInjector {
  void injectYLVideoActivity(YLVideoActivity ylVideoActivity);
}
