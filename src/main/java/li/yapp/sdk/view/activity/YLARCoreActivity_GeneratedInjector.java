/*
 * Declares one method that takes a YLARCoreActivity to inject into.
 */
package li.yapp.sdk.view.activity;

public interface YLARCoreActivity_GeneratedInjector {
  void injectYLARCoreActivity(YLARCoreActivity ylarCoreActivity);
}
