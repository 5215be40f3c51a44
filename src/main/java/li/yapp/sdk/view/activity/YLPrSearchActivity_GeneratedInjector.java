/*
 * Declares one method that takes a YLPrSearchActivity to inject into.
 */
package li.yapp.sdk.view.activity;

public interface YLPrSearchActivity_GeneratedInjector {
  void injectYLPrSearchActivity(YLPrSearchActivity ylPrSearchActivity);
}
