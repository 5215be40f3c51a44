/*
 * Captures the arguments of one gauge call and replays them when invoked with a composer, choosing
 * the stateless or the stateful gauge by typeId.
 */
package point2.compose;

import H0.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import li.yapp.sdk.features.point2.domain.entity.PointCardLayout;
import li.yapp.sdk.features.point2.presentation.view.composable.GaugeKt;

import u0.b_2;
import u0.l_2;

/**
 * ゲージの Composable を同じ引数で呼び直す再コンポーズ用のラムダ。
 *
 *  - typeId = 0: [GaugeKt.StatelessGauge] にすべての引数を転送する。
 *  - それ以外: [GaugeKt.StatefulGauge] にすべての引数を転送する。
 *
 * @param modifier  Composable モディファイア
 * @param progress  進捗値
 * @param gauge     [PointCardLayout.Gauge] のアピアランス定義
 * @param changed   再構成ビットフラグ
 * @param defaultBits デフォルトビットフラグ
 * @param typeId    0 = StatelessGauge 用, それ以外 = StatefulGauge 用
 */
public final class GaugeContent implements Function2 {

    /**
     * Only 0 selects the stateless gauge; any other value, negatives included, selects the
     * stateful one.
     */
    public final int typeId;
    public final p_2 modifier;
    public final float progress;
    public final PointCardLayout.Gauge gauge;
    /**
     * Passed on with its lowest bit set, not as given.
     */
    public final int changed;
    /**
     * Passed on unchanged.
     */
    public final int defaultBits;

    public GaugeContent(p_2 modifier,
                        float progress,
                        PointCardLayout.Gauge gauge,
                        int changed,
                        int defaultBits,
                        int typeId) {
        this.typeId = typeId;
        this.modifier = modifier;
        this.progress = progress;
        this.gauge = gauge;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object composerObj, Object paramsObj) {
        // In either branch the composer argument is cast to l_2, and the second argument is
        // unboxed as an Integer and then discarded, so any other type throws.
        switch (typeId) {
            case 0: {
                // StatelessGauge 用 ─── すべての引数をそのまま転送する
                l_2 composer = (l_2) composerObj;
                ((Integer) paramsObj).intValue();
                // Example: changed 6 becomes 6 | 1 = 7, and b_2.z of that is what the gauge
                // receives.
                int c = b_2.z(changed | 1);
                GaugeKt.StatelessGauge(modifier, progress, gauge, composer, c, defaultBits);
                return Unit.INSTANCE;
            }
            default: {
                // StatefulGauge 用 ─── すべての引数をそのまま転送する
                l_2 composer = (l_2) composerObj;
                ((Integer) paramsObj).intValue();
                // Same derivation as in the stateless branch; only the called gauge differs.
                int c = b_2.z(changed | 1);
                GaugeKt.StatefulGauge(modifier, progress, gauge, composer, c, defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
