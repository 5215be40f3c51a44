/*
 * Replays BookRecommendDialogKt.BookRecommendDialog_nBX6wN0 with four strings, two long colors and
 * two Ma.a_2 callbacks captured at construction. invoke forwards them in constructor order,
 * followed by the composer taken from its first argument. The stored changed value follows with
 * its lowest bit set. The second argument is cast to Number and otherwise ignored.
 */
package app.ebook.reader;

import li.yapp.sdk.features.ebook.presentation.view.composable.BookRecommendDialogKt;

public final class BookRecommendDialogLambda implements Ma.n_2 {

    public final String firstText;

    public final String secondText;

    public final String thirdText;

    public final String fourthText;

    /**
     * Both colors are kept as raw long values and forwarded without conversion.
     */
    public final long firstColor;

    public final long secondColor;

    public final Ma.a_2 firstCallback;

    public final Ma.a_2 secondCallback;

    public final int changed;

    public BookRecommendDialogLambda(String firstText, String secondText, String thirdText, String fourthText, long firstColor, long secondColor, Ma.a_2 firstCallback, Ma.a_2 secondCallback, int changed) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The changed value comes from the captured field, so a composer passing other flags in
        // the second argument does not alter them.
        u0.l_2 composer = (u0.l_2) composerArg;
        ((Number) changedArg).intValue();
        String first = this.firstText;
        String second = this.secondText;
        String third = this.thirdText;
        String fourth = this.fourthText;
        long colorA = this.firstColor;
        long colorB = this.secondColor;
        Ma.a_2 callback = this.firstCallback;
        Ma.a_2 otherCallback = this.secondCallback;
        int changedFlags = u0.b_2.z(this.changed | 1);
        // The four strings and the two longs are purely positional; swapping two of either still
        // compiles and moves a text or a color to another slot.
        BookRecommendDialogKt.BookRecommendDialog_nBX6wN0(first, second, third, fourth, colorA, colorB, callback, otherCallback, composer, changedFlags);
        return xa.r_2.a;
    }
}
