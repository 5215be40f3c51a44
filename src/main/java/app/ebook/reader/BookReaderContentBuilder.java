/*
 * Implements a two-argument body whose result depends on variant: 0 hands off to one of two stored
 * lambdas according to the book's paging type, 1 lays out a page slider, and any other value
 * places a close button. The three Object fields are cast differently in each variant, so callers
 * must put matching types in the same slots. Every variant returns xa.r_2.a, whether it draws
 * content or only calls O().
 */
package app.ebook.reader;

import li.yapp.sdk.core.presentation.view.composable.CloseButtonKt;
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData;
import li.yapp.sdk.features.ebook.domain.entity.PagingType;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderContainerKt;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReaderKt;

public final class BookReaderContentBuilder implements Ma.n_2 {
    /**
     * Selects the branch in invoke; every value other than 0 and 1 falls to the close-button
     * branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public BookReaderContentBuilder(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                u0.l_2 composer = (u0.l_2) obj;
                u0.o_2 composerImpl;
                // When the second argument masked by 11 equals 2 and x() on the composer returns
                // true, only O() runs; for example 2 & 11 is 2, while 3 & 11 is 3 and the content
                // is drawn.
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (u0.o_2) composer).x()) {
                    composerImpl.O();
                } else {
                    PagingType pagingType = ((BookPagesData) this.first).getPagingType();
                    // Slider runs the lambda in second and Thumbnails the one in third, each
                    // passing 0 as the int argument; each branch opens with U and its own key and
                    // closes with p(false).
                    switch (pagingType) {
                        case Slider:
                            u0.o_2 sliderComposer = (u0.o_2) composer;
                            sliderComposer.U(-146226305);
                            ((Ma.n_2) this.second).invoke(sliderComposer, 0);
                            sliderComposer.p(false);
                            break;
                        case Thumbnails:
                            u0.o_2 thumbnailsComposer = (u0.o_2) composer;
                            thumbnailsComposer.U(-146224094);
                            ((Ma.n_2) this.third).invoke(thumbnailsComposer, 0);
                            thumbnailsComposer.p(false);
                            break;
                        default:
                            // Any other paging type throws whatever c0_2.f returns, so a new
                            // PagingType value needs its own branch here.
                            throw com.google.android.gms.internal.play_billing.c0_2.f(-146228656, (u0.o_2) composer, false);
                    }
                }
                return xa.r_2.a;
            case 1:
                u0.l_2 composer2 = (u0.l_2) obj;
                u0.o_2 composerImpl2;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl2 = (u0.o_2) composer2).x()) {
                    composerImpl2.O();
                } else {
                    H0.p_2 modifierPadding = androidx.compose.foundation.layout.a_2.o(H0.m_2.X, 16, 4, 16, 0.0f, 8);
                    // The current page state comes from the u0.Y_2 held in third, while the page
                    // count comes from the BookPagesData held in first.
                    BookReaderPageState bookReaderPageStateCurrentPageState = BookReaderKt._access$BookReader$lambda$6((u0.Y_2) this.third);
                    int pageCount = ((BookPagesData) this.first).getPageCount();
                    u0.o_2 sliderComposer = (u0.o_2) composer2;
                    sliderComposer.U(1864933701);
                    Ma.k onPageChanged = (Ma.k) this.second;
                    boolean zChanged = sliderComposer.g(onPageChanged);
                    Object objRememberedValue = sliderComposer.I();
                    // A new ForwardingCallback wrapping second is created and handed to f0 when g
                    // reports true or I() yields u0.k.a; otherwise the value returned by I() is
                    // reused.
                    if (zChanged || objRememberedValue == u0.k.a) {
                        objRememberedValue = new ForwardingCallback(6, onPageChanged);
                        sliderComposer.f0(objRememberedValue);
                    }
                    Ma.k rememberedCallback = (Ma.k) objRememberedValue;
                    sliderComposer.p(false);
                    BookReaderContainerKt.BookSlider(modifierPadding, bookReaderPageStateCurrentPageState, pageCount, rememberedCallback, sliderComposer, 0);
                }
                return xa.r_2.a;
            default:
                u0.l_2 composer3 = (u0.l_2) obj;
                u0.o_2 composerImpl3;
                if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl3 = (u0.o_2) composer3).x()) {
                    composerImpl3.O();
                } else {
                    float padding = 12;
                    H0.p_2 modifierPadding = androidx.compose.foundation.layout.a_2.o((H0.p_2) this.second, 0.0f, padding, padding, 0.0f, 9);
                    H0.h_2 alignment = H0.b_2.Z;
                    // first must be a g0.w_2 whose a(...) combines the padded modifier built from
                    // second with H0.b_2.Z, and third is the action passed to CloseButton.
                    CloseButtonKt.CloseButton_eopBjH0(((g0.w_2) this.first).a(modifierPadding, alignment), O0.o_2.l, O0.o_2.g, (Ma.a_2) this.third, composer3, 432, 0);
                }
                return xa.r_2.a;
        }
    }
}
