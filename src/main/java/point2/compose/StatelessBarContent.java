/*
 * Captures every argument of one stateless bar call and replays it with those same values when
 * invoked with a composer.
 */
package point2.compose;

import H0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.point2.presentation.view.composable.BarKt;

import u0.b_2;
import u0.l_2;

/**
 * [BarKt.StatelessBar_yeIFaE0] を同じ引数で呼び直す再コンポーズ用のラムダ。
 */
public final class StatelessBarContent implements Function2 {

    public final p_2 modifier;
    public final float barHeight;
    public final float barWidth;
    public final float startPadding;
    public final float endPadding;
    public final long startColor;
    public final long endColor;
    /**
     * Not forwarded as given: invoke sends b_2.z of it with bit 0 set.
     */
    public final int changed;
    /**
     * Forwarded unchanged as the last argument.
     */
    public final int defaultBits;

    public StatelessBarContent(p_2 modifier,
                               float barHeight,
                               float barWidth,
                               float startPadding,
                               float endPadding,
                               long startColor,
                               long endColor,
                               int changed,
                               int defaultBits) {
        this.modifier = modifier;
        this.barHeight = barHeight;
        this.barWidth = barWidth;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.startColor = startColor;
        this.endColor = endColor;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object composerObj, Object paramsObj) {
        // The composer is cast to l_2, and the second argument is unboxed as an Integer and then
        // discarded, so any other type throws.
        l_2 composer = (l_2) composerObj;
        ((Integer) paramsObj).intValue();
        // Example: changed 0 becomes 0 | 1 = 1 before b_2.z. The other stored values reach the bar
        // in constructor order.
        int c = b_2.z(changed | 1);
        BarKt.StatelessBar_yeIFaE0(modifier, barHeight, barWidth, startPadding, endPadding,
                startColor, endColor, composer, c, defaultBits);
        return Unit.INSTANCE;
    }
}
