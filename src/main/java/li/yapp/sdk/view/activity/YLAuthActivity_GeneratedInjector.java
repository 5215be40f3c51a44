/*
 * Declares one method that takes a YLAuthActivity to inject into.
 */
package li.yapp.sdk.view.activity;

public interface YLAuthActivity_GeneratedInjector {
  void injectYLAuthActivity(YLAuthActivity ylAuthActivity);
}
