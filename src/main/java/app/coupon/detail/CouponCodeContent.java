/*
 * Draws the coupon code row when the view model's coupon cell exists and its couponCodeVisibility
 * is 0. It opens a layout node with a clickable modifier, then sets that node's measure policy,
 * locals, key hash and modifier. It then emits the coupon code text and a copy label and closes
 * the node with p(true). A null cell or any other visibility value emits nothing.
 */
package app.coupon.detail;

import I6.Y_2;
import I6.t0_2;

import J6.W3_2;

import li.yapp.sdk.AppResourceIds;
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;

import s0.i2_2;

import u0.j0_2;

public final class CouponCodeContent implements Ma.n_2 {
    public final  YLCouponDetailFragment fragment;

    public CouponCodeContent( final YLCouponDetailFragment fragment ) {
        this.fragment = fragment ;
    }

    @Override
    public final Object invoke ( Object composerArg , Object changedArg ) {
        u0.l_2 composer = ( u0.l_2 ) composerArg ;
        int changed = ( ( Number ) changedArg ) . intValue ( ) ;
        // When changed masked by 11 equals 2 and x() is true, O() runs and nothing else is
        // emitted.
        if ( ( changed & 11 ) == 2 ) {
            u0.o_2 skippingComposer = ( u0.o_2 ) composer ;
            if ( skippingComposer . x ( ) ) {
                skippingComposer . O ( ) ;
                return xa . r_2 . a ;
            }
        }

        YLCouponDetailFragment fragment = this.fragment;

        u0.S0_2 couponData = t0_2 . d ( fragment . getViewModel ( ) . getCouponData ( ) , composer ) ;
        YLCouponDetailCell cell = ( YLCouponDetailCell ) couponData . getValue ( ) ;
        // Only visibility 0 continues; a value such as 8 returns at once.
        if ( cell == null || cell . getCouponCodeVisibility ( ) != 0 ) {
            return xa . r_2 . a ;
        }

        H0.m_2 companion = H0.m_2 . X ;
        // Clicks on the row go to a CouponDetailAction built with this fragment and the argument
        // 3.
        H0.p_2 modifier = androidx . compose . foundation . a_2 . e (
                androidx . compose . foundation . layout . c_2 . c (
                        androidx . compose . foundation . layout . a_2 . o ( companion , 0.0f , 16 , 0.0f , 0.0f , 13 ) ,
                        1.0f ) , false , new CouponDetailAction ( fragment , 3 ) , 7 ) ;

        H0.f_2 alignment = H0.b_2. l0 ;
        g0.A_2 measurePolicy = g0.z . a ( g0.m_2 . c ,
                alignment , composer , 48 ) ;
        u0.o_2 composerImpl = ( u0.o_2 ) composer ;
        int compositeKeyHash = composerImpl . P ;
        j0_2 localMap = composerImpl . m ( ) ;
        H0.p_2 materializedModifier = H0.r_2 . d ( modifier , composer ) ;

        f1.j_2 . S . getClass ( ) ;

        f1.z nodeFactory = f1.i_2 . b ;
        // The calls from Y() to p(true) belong to one node. When O is set the node is created with
        // nodeFactory; otherwise i0() runs instead.
        composerImpl . Y ( ) ;
        if ( composerImpl . O ) {
            composerImpl . l ( nodeFactory ) ;
        } else {
            composerImpl . i0 ( ) ;
        }

        u0.b_2.w (
                f1.i_2 . e , measurePolicy , composer ) ;

        u0.b_2.w (f1.i_2 . d , localMap , composer ) ;

        f1.h_2 setCompositeKeyHash = f1.i_2 . f ;
        // The key hash is written only while O is set or when the stored I() value differs from
        // compositeKeyHash, so an unchanged hash is not written again.
        if ( composerImpl . O || ! Na.m_2.a ( composerImpl . I ( ) , Integer . valueOf ( compositeKeyHash ) ) ) {
            X0.a_2.p( compositeKeyHash , composerImpl , compositeKeyHash , setCompositeKeyHash ) ;
        }
        u0.b_2.w ( f1.i_2 . c , materializedModifier , composer ) ;
        // The code is drawn at size 30 in the countdown code color and the label at 16 in the
        // countdown copy color, both with text alignment 3.
        long codeColor = O0.k . b ( cell . getDesignConfig ( ) . getCountdownCouponCodeColor ( ) ) ;
        i2_2 . b ( cell . getCouponCode ( ) , null , codeColor ,
                Y_2 . d ( 30 ) , null , null , null , 0L ,
                null , new z1.k ( 3 ) , 0L , 0 , false , 0 , 0 , null , null , composer , 3072 , 0 , 130546 ) ;
        long copyColor = O0.k.b (cell.getDesignConfig().getCountdownCopyColor());
        String copyText = W3_2.a(composer, AppResourceIds.string.common_text_copy);
        H0.p_2 copyModifier = androidx.compose.foundation.layout.a_2.o(H0.m_2.X, 0.0f, 16, 0.0f, 0.0f, 13);

        long copyTextColor = copyColor;

        z1.k textAlign = new z1.k( 3 );

        i2_2.b( copyText , copyModifier , copyTextColor , Y_2.d( 16 ) , null , null , null , 0L , null , textAlign , 0L , 0 , false , 0 , 0 , null , null , composer , 3120 , 0 , 130544 ) ;
        composerImpl.p(true);
        return xa.r_2.a;

    }
}
