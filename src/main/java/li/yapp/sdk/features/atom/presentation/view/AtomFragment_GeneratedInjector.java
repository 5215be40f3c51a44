package li.yapp.sdk.features.atom.presentation.view;

/**
 * Implemented by the component that can inject AtomFragment; the Hilt base class casts its
 * component to this.
 */
public interface AtomFragment_GeneratedInjector {
  void injectAtomFragment(AtomFragment atomFragment);
}
