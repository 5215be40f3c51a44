package point2.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import Q0.d_2;

/**
 * Canvas の描画ラムダ。
 *
 *  1 回目は [shadowColor] で描き、2 回目は [offset] ずらした位置に、
 *  幅を [scaleFactor] 倍して [color] で描く。
 *  [variant] がどちらの値でも描画内容は同じ。
 *
 * @param shadowColor  1 回目の描画色
 * @param radius       1 回目の描画に px 換算して渡す値
 * @param color        2 回目の描画色
 * @param offset       2 回目の描画のずらし量
 * @param scaleFactor  2 回目の描画幅に掛ける係数
 * @param variant      描画ケースの番号
 */
public final class CanvasShadowDrawer implements Function1 {

    public final long shadowColor;
    public final float radius;
    public final long color;
    public final float offset;
    public final float scaleFactor;
    public final int variant;

    public CanvasShadowDrawer(long shadowColor,
                              float radius,
                              long color,
                              float offset,
                              float scaleFactor,
                              int variant) {
        this.shadowColor = shadowColor;
        this.radius = radius;
        this.color = color;
        this.offset = offset;
        this.scaleFactor = scaleFactor;
        this.variant = variant;
    }

    @Override
    public Object invoke(Object o) {
        d_2 drawScope = (d_2) o;
        // Variant 0 and every other value produce identical drawing. The branch only selects which
        // copy of the code runs.
        switch (variant) {
            case 0:
                return drawBasicShadow(drawScope);
            default:
                return drawMutualShadow(drawScope);
        }
    }

    // ── BasicShadow ──────────────────────────────────────────────────────────

    /**
     * [shadowColor] で描いた後、[color] でずらした領域を描く。
     */
    private Unit drawBasicShadow(d_2 drawScope) {
        // 1 回目: radius を px 換算した値を x / y に詰めて渡す
        d_2.r(drawScope, shadowColor, 0L, 0L,
                (long) Float.floatToRawIntBits(drawScope.R(radius)) << 32
                        | Float.floatToRawIntBits(drawScope.R(radius)) & 0xFFFFFFFFL, 0, 246);

        // 2 回目: 位置は offset、サイズは幅 * scaleFactor と高さからそれぞれ offset を引いたもの
        long inset = (long) Float.floatToRawIntBits(offset) << 32
                | Float.floatToRawIntBits(offset) & 0xFFFFFFFFL;
        // Width is the high half of d() and height is the low half. For example, width 200, scale
        // 0.5 and R(offset) 10 give 90; height 50 gives 40. The position uses offset unconverted,
        // while the size subtracts R(offset).
        long size = (long) Float.floatToRawIntBits(
                        Float.intBitsToFloat((int) (drawScope.d() >> 32)) * scaleFactor
                                - drawScope.R(offset)) << 32
                | Float.floatToRawIntBits(
                        Float.intBitsToFloat((int) (drawScope.d() & 0xFFFFFFFFL))
                                - drawScope.R(offset)) & 0xFFFFFFFFL;
        d_2.r(drawScope, color, inset, size, 0L, 5, 120);

        return Unit.INSTANCE;
    }

    // ── MutualShadow ─────────────────────────────────────────────────────────

    /**
     * [drawBasicShadow] と同じ描画を行う。
     */
    private Unit drawMutualShadow(d_2 drawScope) {
        // 1 回目: radius を px 換算した値を x / y に詰めて渡す
        d_2.r(drawScope, shadowColor, 0L, 0L,
                (long) Float.floatToRawIntBits(drawScope.R(radius)) << 32
                        | Float.floatToRawIntBits(drawScope.R(radius)) & 0xFFFFFFFFL, 0, 246);

        // 2 回目: 位置は offset、サイズは幅 * scaleFactor と高さからそれぞれ offset を引いたもの
        long inset = (long) Float.floatToRawIntBits(offset) << 32
                | Float.floatToRawIntBits(offset) & 0xFFFFFFFFL;
        // Same size arithmetic as drawBasicShadow: width times scaleFactor minus R(offset), and
        // height minus R(offset).
        long size = (long) Float.floatToRawIntBits(
                        Float.intBitsToFloat((int) (drawScope.d() >> 32)) * scaleFactor
                                - drawScope.R(offset)) << 32
                | Float.floatToRawIntBits(
                        Float.intBitsToFloat((int) (drawScope.d() & 0xFFFFFFFFL))
                                - drawScope.R(offset)) & 0xFFFFFFFFL;
        d_2.r(drawScope, color, inset, size, 0L, 5, 120);

        return Unit.INSTANCE;
    }
}
