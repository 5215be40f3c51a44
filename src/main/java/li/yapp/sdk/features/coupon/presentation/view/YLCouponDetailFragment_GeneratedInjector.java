package li.yapp.sdk.features.coupon.presentation.view;

/**
 * Implemented by the fragment component that can inject YLCouponDetailFragment; the Hilt base class
 * casts its component to this.
 */
public interface YLCouponDetailFragment_GeneratedInjector {
  void injectYLCouponDetailFragment(YLCouponDetailFragment ylCouponDetailFragment);
}
