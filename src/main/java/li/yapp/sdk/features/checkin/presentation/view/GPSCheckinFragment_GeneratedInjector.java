/*
 * Declares the single method a component uses to inject a GPSCheckinFragment.
 */
package li.yapp.sdk.features.checkin.presentation.view;

public interface GPSCheckinFragment_GeneratedInjector {
  void injectGPSCheckinFragment(GPSCheckinFragment gpsCheckinFragment);
}
