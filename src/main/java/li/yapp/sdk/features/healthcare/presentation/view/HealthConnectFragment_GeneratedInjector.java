package li.yapp.sdk.features.healthcare.presentation.view;

/**
 * Implemented by the fragment component; {@link Hilt_HealthConnectFragment#inject()} hands the
 * fragment to it when it is attached.
 */
public interface HealthConnectFragment_GeneratedInjector {
  void injectHealthConnectFragment(HealthConnectFragment healthConnectFragment);
}
