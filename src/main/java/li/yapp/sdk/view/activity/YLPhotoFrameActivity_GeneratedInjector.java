/*
 * Declares one method that takes a YLPhotoFrameActivity to inject into.
 */
package li.yapp.sdk.view.activity;

public interface YLPhotoFrameActivity_GeneratedInjector {
  void injectYLPhotoFrameActivity(YLPhotoFrameActivity ylPhotoFrameActivity);
}
