/*
 * Drives a coupon card's expand animation frame by frame. Each update turns the animator's Float
 * value into a progress value and moves the container's margins. It also interpolates the title
 * and subtitle padding and text size between their from and to values, then writes the layout
 * params back to the container. Once progress passes 0.8 while flag.X is true, it pairs four views
 * with transition names from fragment strings, asks the fragment to show the cell's detail and
 * clears flag.X. A non-Float animated value changes nothing.
 */
package app.coupon.detail;

import android.animation.ValueAnimator;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import li.yapp.sdk.AppResourceIds;
import li.yapp.sdk.features.coupon.domain.YLCouponCell;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;

public final class CouponExpandAnimatorListener implements ValueAnimator . AnimatorUpdateListener {
    /**
     * This one params object is changed in place on every frame and reapplied to container.
     */
    public final ViewGroup.MarginLayoutParams layoutParams ;

    public final YLCouponFragment fragment ;

    public final YLCouponCell cell ;

    public final Na.w_2 flag ;

    /**
     * The same delta shifts both the start and end margins by one offset.
     */
    public final int startMarginDelta ;

    public final int startMarginFrom ;

    public final int endMarginFrom ;

    public final int bottomMarginFrom ;

    /**
     * The bottom margin uses an extra factor of 2, so it moves twice as fast as the side margins
     * for the same delta.
     */
    public final int bottomMarginDelta ;

    public final View container ;

    public final int textPaddingFrom ;

    public final int textPaddingTo ;


    public final TextView textView;

    public final int textSizeFrom ;

    public final int textSizeTo ;


    public final int subPaddingLeftFrom ;

    public final int subPaddingLeftTo ;


    public final int subPaddingTopFrom ;

    public final int subPaddingTopTo ;


    public final int subPaddingRightFrom ;

    public final int subPaddingRightTo ;


    public final int subPaddingBottomFrom ;

    public final int subPaddingBottomTo ;


    public final TextView subTextView ;

    public final float subTextSizeFrom ;

    public final float subTextSizeTo ;

    public CouponExpandAnimatorListener ( final ViewGroup.MarginLayoutParams layoutParams , final int startMarginFrom , final int startMarginDelta , final int endMarginFrom , final int bottomMarginFrom , final int bottomMarginDelta , final View container , final int textPaddingFrom , final int textPaddingTo , final TextView textView , final int textSizeFrom , final int textSizeTo , final int subPaddingLeftFrom , final int subPaddingLeftTo , final int subPaddingTopFrom , final int subPaddingTopTo , final int subPaddingRightFrom , final int subPaddingRightTo , final int subPaddingBottomFrom , final int subPaddingBottomTo , final TextView subTextView , final float subTextSizeFrom , final float subTextSizeTo
            , final Na.w_2 flag
            ,final YLCouponFragment fragment , final YLCouponCell cell
            ) {
        this.layoutParams = layoutParams ;
        this.startMarginFrom = startMarginFrom ;
        this.startMarginDelta = startMarginDelta ;
        this.endMarginFrom = endMarginFrom ;
        this.bottomMarginFrom = bottomMarginFrom ;
        this.bottomMarginDelta = bottomMarginDelta ;
        this.container = container ;
        this.textPaddingFrom = textPaddingFrom ;
        this.textPaddingTo = textPaddingTo ;
        this.textView = textView ;
        this.textSizeFrom = textSizeFrom ;
        this.textSizeTo = textSizeTo ;
        this.subPaddingLeftFrom = subPaddingLeftFrom ;
        this.subPaddingLeftTo = subPaddingLeftTo ;
        this.subPaddingTopFrom = subPaddingTopFrom ;
        this.subPaddingTopTo = subPaddingTopTo ;
        this.subPaddingRightFrom = subPaddingRightFrom ;
        this.subPaddingRightTo = subPaddingRightTo ;
        this.subPaddingBottomFrom = subPaddingBottomFrom ;
        this.subPaddingBottomTo = subPaddingBottomTo ;
        this.subTextView = subTextView ;
        this.subTextSizeFrom = subTextSizeFrom ;
        this.subTextSizeTo = subTextSizeTo ;
        this.flag = flag ;
        this.fragment = fragment ;
        this.cell = cell ;
    }

    @Override
    public final void onAnimationUpdate ( ValueAnimator valueAnimator ) {

        Object animatedValue = valueAnimator.getAnimatedValue() ;

        Float animatedFloat = animatedValue instanceof Float ? ( Float ) animatedValue : null ;

        if ( animatedFloat != null ) {

            float scale = 0.01F ;

            // Dividing by 0.01 multiplies by 100, so an animated value of 0.005 gives progress
            // 0.5. Progress drives the 0.8 threshold and the padding and text size interpolations.
            float progress = animatedFloat . floatValue ( ) / scale ;

            // scale * progress equals the raw animated value again, so the margins follow that
            // value directly. The int cast truncates toward zero and drops offsets below one
            // pixel.
            int marginOffset = ( int ) ( startMarginDelta * scale * progress ) ;

            int marginStart = startMarginFrom + marginOffset ;

            int marginEnd = endMarginFrom + marginOffset ;

            ViewGroup . MarginLayoutParams params = layoutParams ;

            params . setMarginStart ( marginStart );

            params . setMarginEnd ( marginEnd ) ;

            int bottomOffset = ( int ) ( bottomMarginDelta * scale * progress * 2 ) ;

            int bottomMargin = bottomMarginFrom + bottomOffset ;

            params . bottomMargin = bottomMargin ;

            View view = container ;

            view . setLayoutParams ( params ) ;

            // Linear interpolation: from 8 to 24 at progress 0.5 gives 16 * 0.5 + 8 = 16, applied
            // to all four sides of the title.
            int textPadding = ( int ) ( ( textPaddingTo - textPaddingFrom ) *

                    progress + textPaddingFrom ) ;

            TextView title = textView ;

            title . setPadding(
                    textPadding , textPadding , textPadding , textPadding
            ) ;

            float textSize = ( textSizeTo - textSizeFrom ) * progress + textSizeFrom ;

            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so these sizes are in pixels rather than
            // scaled units.
            title . setTextSize ( 0 , textSize ) ;

            float threshold = 0.8F ;

            // Each side of the subtitle padding is interpolated on its own, unlike the title's
            // single uniform value.
            int paddingLeft = ( int ) ( ( subPaddingLeftTo - subPaddingLeftFrom ) * progress + subPaddingLeftFrom ) ;

            int paddingTop = ( int ) ( ( subPaddingTopTo - subPaddingTopFrom ) * progress + subPaddingTopFrom ) ;

            int paddingRight = ( int ) ( ( subPaddingRightTo - subPaddingRightFrom ) * progress + subPaddingRightFrom ) ;

            int paddingBottom = ( int ) ( ( subPaddingBottomTo - subPaddingBottomFrom ) * progress + subPaddingBottomFrom ) ;

            TextView subTitle = subTextView ;

            subTitle . setPadding ( paddingLeft , paddingTop , paddingRight , paddingBottom ) ;

            float subTextSize = ( subTextSizeTo - subTextSizeFrom ) * progress + subTextSizeFrom ;

            subTitle . setTextSize ( 0 , subTextSize ) ;

            // Opens the detail once, with shared element transitions, when the expansion is almost complete
            if ( progress > threshold && flag . X ) {

                // Pairs the container, image, image title container and title, each with its
                // transition name string.
                Pair [ ] pairs = new Pair [ 4 ] ;

                View imageView = view . findViewById ( AppResourceIds . id . image ) ;

                View imageTitleContainer = view . findViewById ( AppResourceIds . id . image_title_container ) ;

                View titleView = view . findViewById ( AppResourceIds . id . title ) ;

                String containerName = fragment . getString ( AppResourceIds . string . element_coupon_container ) ;

                pairs [ 0 ] = new Pair < > ( view , containerName ) ;

                String imageName = fragment . getString ( AppResourceIds . string . element_coupon_image ) ;

                pairs [ 1 ] = new Pair < > ( imageView , imageName ) ;

                String noImageName = fragment . getString ( AppResourceIds . string . element_coupon_image_no_image ) ;

                pairs [ 2 ] = new Pair < > ( imageTitleContainer , noImageName ) ;

                String titleName = fragment . getString ( AppResourceIds . string . element_coupon_title ) ;

                pairs [ 3 ] = new Pair < > ( titleView , titleName ) ;

                // Arrays.copyOf with the same length yields a new four-element array holding the
                // same pairs.
                Pair [ ] sharedElements = Arrays . copyOf ( pairs , 4 ) ;

                // Runs before flag.X is cleared, so if showCouponDetail throws, the flag stays
                // true and a later frame above the threshold calls it again.
                fragment . showCouponDetail ( cell , sharedElements ) ;

                flag . X = false ;
            }
        }
    }
}
