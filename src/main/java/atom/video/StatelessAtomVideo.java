/*
 * Six shared instances forward their receiver to AtomVideoBoxContent, skipping when the changed
 * bits and the composer allow it. The variant field is stored but invoke never reads it.
 */
package atom.video;

import g0.w_2;

import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoKt;

import xa.r_2;

public final class StatelessAtomVideo implements Ma.o_2 {
    public static final StatelessAtomVideo Variant0 = new StatelessAtomVideo(0);
    public static final StatelessAtomVideo Variant1 = new StatelessAtomVideo(1);
    public static final StatelessAtomVideo Variant2 = new StatelessAtomVideo(2);
    public static final StatelessAtomVideo Variant3 = new StatelessAtomVideo(3);
    public static final StatelessAtomVideo Variant4 = new StatelessAtomVideo(4);
    public static final StatelessAtomVideo Variant5 = new StatelessAtomVideo(5);
    // Every variant renders the same content.
    public final int variant;

    public StatelessAtomVideo(int variant) {
        this.variant = variant;
    }

    @Override // Ma.o_2
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        w_2 StatelessAtomVideo = (w_2) receiver;
        u0.l_2 composer = (u0.l_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Na.m_2.e(StatelessAtomVideo, "$this$StatelessAtomVideo");
        // When the caller supplied no receiver bits (mask 14), they are filled with 4 if g reports
        // the receiver changed and 2 otherwise.
        if ((intValue & 14) == 0) {
            intValue |= ((u0.o_2) composer).g(StatelessAtomVideo) ? 4 : 2;
        }
        if ((intValue & 91) != 18 || !((u0.o_2) composer).x()) {
            // Only the receiver bits are passed on: with a changed value of 6 the callee gets 6,
            // and with 18 while x() is false it gets 2.
            AtomVideoKt.AtomVideoBoxContent(StatelessAtomVideo, composer, intValue & 14);
        } else {
            ((u0.o_2) composer).O();
        }
        return r_2.a;
    }
}
