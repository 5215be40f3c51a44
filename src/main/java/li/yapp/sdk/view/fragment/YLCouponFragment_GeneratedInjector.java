/*
 * Hilt_YLCouponFragment casts its component to this type to inject itself.
 */
package li.yapp.sdk.view.fragment;

public interface YLCouponFragment_GeneratedInjector {
  void injectYLCouponFragment(YLCouponFragment ylCouponFragment);
}
