/*
 * Declares one method that takes a YLBarcodeReaderActivity to inject into.
 */
package li.yapp.sdk.view.activity;

public interface YLBarcodeReaderActivity_GeneratedInjector {
  void injectYLBarcodeReaderActivity(YLBarcodeReaderActivity ylBarcodeReaderActivity);
}
