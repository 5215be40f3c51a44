/*
 * Runs one no-argument action chosen by the integer kind fixed at construction, returning xa.r_2.a
 * for most kinds. At call time the object in Y is cast to the type that kind expects, so a kind
 * paired with the wrong receiver throws ClassCastException. Kinds 0 to 14 each have a case and any
 * other value falls to the default. Kind 4 does the most work: it walks two node sets and an
 * ancestor chain, then resets the state it read.
 */
package app.coupon.detail;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import f1.r0_2;

import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopDetailCardViewModel;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;

/**
 * Callers pick the action by kind: new CouponActionFunction(0, viewModel,
 * YLCouponDetailViewModel.class, "onNotUseClick", "onNotUseClick()V", 0, 0) gives kind 0, so
 * invoke calls onNotUseClick on that view model.
 */
public final class CouponActionFunction extends Na.k implements Ma.a_2 {
    public final int kind ;

    /**
     * The super call takes the same values in another order (arity, flags, owner, receiver, name,
     * signature), so match arguments to it by name, not by position.
     */
    public CouponActionFunction( final int arity , Object receiver , Class owner , String name , String signature , int flags , int kind ) {
        super ( arity , flags , owner , receiver , name , signature ) ;
        this . kind = kind ;
    }

    @Override
    public final Object invoke () {
        xa . r_2 unit = xa . r_2 . a ;
        Object receiver =  Y ;
        switch ( kind ) {
            case 0 :

                YLCouponDetailViewModel couponDetailViewModel = ( YLCouponDetailViewModel ) receiver ;

                couponDetailViewModel . onNotUseClick ( ) ;
                return unit ;

            case 1 :

                YLCouponDetailFragment couponDetailFragment = ( YLCouponDetailFragment ) receiver ;

                couponDetailFragment . finish ( ) ;
                return unit;

            case 2 :

                BookReaderViewModel bookReaderViewModel = ( BookReaderViewModel ) receiver;

                bookReaderViewModel . loadData ( ) ;
                return unit;

            case 3 :

                BookReaderViewModel readerViewModel = ( BookReaderViewModel ) receiver ;

                readerViewModel . loadData ( ) ;
                return unit;

            // Reads the target from c and the node sets d and e up front. Every path through this
            // case ends by invoking b, calling b() on both sets and setting f to false.
            case 4 : {

                M0.e_2 invalidationManager = ( M0.e_2 ) receiver ;

                M0.r_2 focusTarget = ( M0.r_2 ) invalidationManager . c . get ( ) ;

                X.K_2 targetNodes = invalidationManager . d ;

                X.K_2 eventNodes = invalidationManager . e ;

                if ( focusTarget == null ) {

                    // Walks the occupied slots of the scatter set of event nodes
                    Object [ ] elements = eventNodes . b ;

                    // Each long in metadata packs eight one-byte slot entries, and slot s of group
                    // g maps to elements[g * 8 + s], so group 2, slot 3 is index 19.
                    long [ ] metadata = eventNodes . a ;

                    // With a metadata array of length 3, lastIndex is 1 and groups 0 and 1 are
                    // scanned. A length of 1 gives -1, and the scan is skipped.
                    int lastIndex = metadata . length - 2 ;

                    if ( 0 <= lastIndex ) {
                        int groupIndex = 0 ;

                        while ( true ) {
                            long slots = metadata [ groupIndex ] ;

                            if ( ( ( ( ( ~( slots ) ) << 7 ) & slots & -9187201950435737472L ) != -9187201950435737472L ) ) {
                                // Gives 8 for every group before the last and 7 for the last one.
                                // With groupIndex 0 and lastIndex 2, ~(-2) is 1, its top bit is 0,
                                // and the count is 8. When the two are equal, ~0 is -1, the shift
                                // yields 1, and the count is 7.
                                int slotCount = 8 - ( ~ ( groupIndex - lastIndex ) >>> 31 ) ;

                                for ( int slotIndex = 0; slotIndex < slotCount ; slotIndex++ ) {
                                    // A slot whose low byte is below 128 is treated as holding an
                                    // element, and D0 is called on it. Otherwise the next byte is
                                    // shifted into place.
                                    if ( ( slots & 255 ) < 128 ) {

                                        ( ( f1.c_2 ) elements [ ( groupIndex << 3 ) + slotIndex ] ) . D0 ( ) ;
                                        throw null;
                                    }
                                    slots >>= 8;
                                }

                                if ( slotCount != 8 ) {
                                    break;
                                }
                            }
                            if ( groupIndex == lastIndex ) {
                                break;
                            }
                            groupIndex++;
                        }
                    }
                }
                else if ( focusTarget . l0 ) {
                    // Reached only when a target exists and its l0 is set. With l0 false, both
                    // walks are skipped and the case goes straight to the shared reset.
                    if ( targetNodes . c ( focusTarget ) ) {
                        focusTarget . F0 ( ) ;
                    }
                    focusTarget . E0 ( ) ;

                    if ( ! focusTarget . X_3 . l0 ) {
                        c1.a_2 . b ( "visitAncestors called on an unattached node" ) ;
                    }

                    H0.o_2 node = focusTarget . X_3 ;
                    // The walk starts at the target's X_3 node inside the layout node from
                    // f1.f_2.u(focusTarget). It then climbs through t() to each parent, restarting
                    // at that parent's C0.e node, and ends when t() yields null.
                    f1.G_2 layoutNode = f1.f_2 . u ( focusTarget ) ;
                    int focusTargetCount = 0 ;
                    while (layoutNode != null) {
                        // 5120 includes the 1024 bit counted below. A layout node whose C0.f kind
                        // bits share nothing with it has its chain skipped entirely.
                        if ((((H0.o_2) layoutNode.C0.f).b0_3 & 5120) != 0) {
                            while (node != null) {
                                int kindSet = node.Z_3;
                                if ((kindSet & 5120) != 0) {
                                    if ((kindSet & 1024) != 0) {
                                        // Counts nodes carrying the 1024 bit met so far on the way
                                        // up, starting from the target's own chain.
                                        ++focusTargetCount;
                                    }
                                    if (node instanceof f1.c_2 && eventNodes.c(node)) {
                                        if (focusTargetCount <= 1) {
                                            ((f1.c_2) node).D0();
                                            throw null;
                                        }
                                        ((f1.c_2) node).D0();
                                        throw null;
                                    }
                                }
                                node = node.c0_3;
                            }
                        }
                        layoutNode = layoutNode . t ( ) ;
                        node = ( layoutNode != null && layoutNode . C0 != null ) ? ( r0_2 ) layoutNode . C0 . e : null ;
                    }

                    // Walks the occupied slots of the scatter set of event nodes
                    Object [ ] elements = eventNodes . b ;

                    // Uses the same slot layout as the no-target scan, but runs after the ancestor
                    // walk, so ancestors are visited first.
                    long [ ] metadata = eventNodes . a ;

                    int lastIndex = metadata . length - 2 ;

                    if ( 0 <= lastIndex ) {
                        int groupIndex = 0 ;
                        while (true) {
                            long slots = metadata [ groupIndex ] ;
                            if ( ( ( ( ( ~( slots ) ) << 7 ) & slots & -9187201950435737472L ) != -9187201950435737472L ) ) {
                                int slotCount = 8 - ( ~ ( groupIndex - lastIndex ) >>> 31 ) ;
                                for ( int slotIndex = 0; slotIndex < slotCount ; slotIndex++) {
                                    if ( ( slots & 255 ) < 128 ) {

                                        ( ( f1.c_2 ) elements [ ( groupIndex << 3 ) + slotIndex ] ) . D0 ( ) ;
                                        throw null;
                                    }
                                    slots >>= 8;
                                }
                                if ( slotCount != 8 ) {
                                    break;
                                }
                            }
                            if ( groupIndex == lastIndex ) {
                                break;
                            }
                            groupIndex++;
                        }
                    }
                }
                // Runs on every path of this case, after whichever walk applied and before both
                // sets get b() and f is cleared.
                invalidationManager . b . invoke ( ) ;

                targetNodes . b ( ) ;
                eventNodes . b ( ) ;
                invalidationManager . f = false ;
                return unit ;
            }


            case 5 :

                M0.j_2 focusOwner = ( M0.j_2 ) receiver ;

                // b runs only when j is null or d.E0() reports Inactive. Any other state leaves
                // the receiver untouched.
                if ( focusOwner . j == null || focusOwner . d . E0 ( ) == M0.q_2 . Inactive ) {
                    focusOwner . b . invoke ( ) ;
                }
                return unit;

            case 6 :
                d.z dispatcher = ( d.z ) receiver ;

                dispatcher . f ( ) ;

                return unit;

            case 7 :

                d.z backDispatcher = ( d.z ) receiver;
                backDispatcher . f ( ) ;
                return unit;


            case 8 :
                View view =  ( View ) receiver ;

                if ( Build . VERSION . SDK_INT >= 30 ) {
                    E.c_2 . i ( view ) ;
                }
                // Below API 29 no session is fetched, so the result is null, and a null session
                // also gives null. Otherwise the session and view are wrapped in i1.a_2, so
                // callers of this kind must accept null or that wrapper rather than xa.r_2.a.
                ContentCaptureSession session = Build . VERSION . SDK_INT >= 29 ?
                        view . getContentCaptureSession ( ) : null ;
                return session == null ? null : new i1.a_2 ( session , view ) ;


            case 9 :
                g1.u_2 hostView = ( g1.u_2 ) receiver ;
                if ( hostView . isFocused ( ) || hostView . hasFocus ( ) ) {
                    hostView . clearFocus ( ) ;
                }
                else if ( hostView . hasFocus ( ) ) {
                    View focusedView = hostView . findFocus ( ) ;

                    if ( focusedView != null ) {
                        focusedView . clearFocus ( ) ;
                    }
                    hostView . clearFocus ( ) ;
                }
                return unit;


            case 10 :
                g1.u_2 composeView = ( g1.u_2 ) receiver ;
                // Returns whatever t() produces instead of xa.r_2.a.
                return composeView . t ( ) ;


            case 11 :
                YLShopDetailCardViewModel shopDetailCardViewModel = ( YLShopDetailCardViewModel ) receiver ;

                shopDetailCardViewModel.clickRouteButton();

                return unit;

            case 12 :
                YLCustomDetailFragment customDetailFragment = ( YLCustomDetailFragment ) receiver ;

                customDetailFragment.invokeAction();
                return unit;
            case 13 :
                YLAuthViewModel loginViewModel = ( YLAuthViewModel ) receiver ;
                loginViewModel . onLoginClick ( ) ;
                return unit;

            case 14 :

                YLAuthViewModel forgetViewModel = ( YLAuthViewModel ) receiver ;

                forgetViewModel . onForgetClick ( ) ;

                return unit;

            // Any kind outside 0 to 14, including negative values, calls onSendClick here.
            default:
                YLAuthViewModel sendViewModel  = ( YLAuthViewModel ) receiver ;
                sendViewModel.onSendClick();
                return unit;
        }
    }
}
