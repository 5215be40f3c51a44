package li.yapp.sdk.features.telretor.view.dialog;

/**
 * Implemented by the component that can inject YLTelreTorDialog; the Hilt base class casts its
 * component to this.
 */
public interface YLTelreTorDialog_GeneratedInjector {
  void injectYLTelreTorDialog(YLTelreTorDialog ylTelreTorDialog);
}
