package li.yapp.sdk.features.form2.presentation.view;

/**
 * Implemented by the fragment component that can inject Form2Fragment; the Hilt base class
 * casts its component to this.
 */
public interface Form2Fragment_GeneratedInjector {
  void injectForm2Fragment(Form2Fragment form2Fragment);
}
