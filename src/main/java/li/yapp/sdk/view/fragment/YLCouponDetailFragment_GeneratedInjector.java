/*
 * Hilt_YLCouponDetailFragment casts its component to this type to inject itself.
 */
package li.yapp.sdk.view.fragment;

public interface YLCouponDetailFragment_GeneratedInjector {
  void injectYLCouponDetailFragment(YLCouponDetailFragment ylCouponDetailFragment);
}
