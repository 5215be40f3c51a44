/*
 * Renders the coupon's cancel button from the view model's coupon data. Nothing is emitted when
 * that data is null or its cancel text is null or empty. The button's click goes to the view
 * model's onNotUseClick through CouponActionFunction kind 0.
 */
package app.coupon.detail;

import I6.t0_2;

import li.yapp.sdk.core.presentation.view.composable.BasicTextButtonKt;
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel;

import u0.S0_2;

public final class CouponCancelButtonContent implements Ma.n_2 {
    public final YLCouponDetailFragment fragment;

    public CouponCancelButtonContent( final YLCouponDetailFragment fragment ) {
        this.fragment = fragment ;
    }

    @Override
    public final Object invoke ( Object composerArg , Object changedArg ) {

        u0.l_2 composer = ( u0.l_2 ) composerArg ;

        int changed = ( ( Number ) changedArg ).intValue() ;

        // When changed masked by 11 equals 2 and composer.x() is true, only composer.O() runs and
        // no button is emitted.
        if ( ( changed & 11 ) == 2 && ( ( u0.o_2 ) composer ) . x ( ) ) {

            ( ( u0.o_2 ) composer ) . O ( ) ;
        }

        else {
            YLCouponDetailFragment fragment = this.fragment;

            // The state is read through t0_2.d with the composer, and its value is read again
            // below rather than reused.
            S0_2 couponData = t0_2 . d ( fragment . getViewModel ( ) . getCouponData ( ) , composer ) ;

            YLCouponDetailCell value = ( YLCouponDetailCell ) couponData . getValue ( ) ;

            String cancelButtonText = value != null ?

                    value . getCancelButtonText ( ) :

                    null ;

            if (cancelButtonText != null &&

                    cancelButtonText . length ( ) != 0 ) {

                value = ( YLCouponDetailCell ) couponData . getValue ( ) ;

                // Stays null when the cell or its design config is missing, and the button then
                // gets no explicit text color.
                O0.o_2 textColor = null ;

                if ( value != null ) {

                    YLCouponDetailCell.DesignConfig designConfig = value . getDesignConfig ( ) ;

                    if ( designConfig != null ) {

                        textColor = new O0.o_2 ( O0.k . b ( designConfig . getConfirmationTextColor ( ) ) ) ;
                    }
                }

                // Kind 0 makes the click call onNotUseClick on the view model fetched at this
                // point.
                BasicTextButtonKt . SmallTextButton_QG9pRTs ( null , cancelButtonText , textColor , false , null , null , null , null , 0.0F , 0L , s1.k . Z , new CouponActionFunction ( 0 , fragment . getViewModel ( ) , YLCouponDetailViewModel . class , "onNotUseClick" , "onNotUseClick()V" , 0 , 0 ) , composer , 0 , 6 , 1017 ) ;

            }

        }

        return xa . r_2 . a ;
    }
}
