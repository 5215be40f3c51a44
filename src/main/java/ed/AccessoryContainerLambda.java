package ed;

import g0.w_2;

/**
 * Wraps a two-argument content so it can run inside an accessory container scope; the four modes
 * differ only in the scope name checked.
 */
public final class AccessoryContainerLambda implements Ma.o_2 {
    public final Ma.n_2 content;
    // even: inner accessory container, odd: outer accessory container
    public final int mode;
    public AccessoryContainerLambda(int mode, Ma.n_2 content) {
        this.mode = mode;
        this.content = content;
    }
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.mode) {
            case 0: {
                w_2 scope = (w_2) p0;
                u0.l_2 composer = (u0.l_2) p1;
                int changed = ((Number) p2).intValue();
                Na.m_2.e(scope, "$this$InnerAccessoryContainer");
                // 81 masks the scope and default bits; 16 means unchanged, so with a skipping
                // composer the call is skipped.
                if ((changed & 81) == 16 && ((u0.o_2) composer).x()) {
                    ((u0.o_2) composer).O();
                } else {
                    // Content is called with 0 changed flags, so it compares its own inputs
                    // instead of trusting the caller.
                    Integer zero =0;
                    this.content.invoke(composer, zero);
                }
                return xa.r_2.a;
            }
            case 1: {
                w_2 scope = (w_2) p0;
                u0.l_2 composer = (u0.l_2) p1;
                int changed = ((Number) p2).intValue();
                Na.m_2.e(scope, "$this$OuterAccessoryContainer");
                if ((changed & 81) == 16 && ((u0.o_2) composer).x()) {
                    ((u0.o_2) composer).O();
                } else {
                    Integer zero =0;
                    this.content.invoke(composer, zero);
                }
                return xa.r_2.a;
            }
            case 2: {
                w_2 scope = (w_2) p0;
                u0.l_2 composer = (u0.l_2) p1;
                int changed = ((Number) p2).intValue();
                Na.m_2.e(scope, "$this$InnerAccessoryContainer");
                if ((changed & 81) == 16 && ((u0.o_2) composer).x()) {
                    ((u0.o_2) composer).O();
                } else {
                    Integer zero =0;
                    this.content.invoke(composer, zero);
                }
                return xa.r_2.a;
            }
            default: {
                w_2 scope = (w_2) p0;
                u0.l_2 composer = (u0.l_2) p1;
                int changed = ((Number) p2).intValue();
                Na.m_2.e(scope, "$this$OuterAccessoryContainer");
                if ((changed & 81) == 16 && ((u0.o_2) composer).x()) {
                    ((u0.o_2) composer).O();
                } else {
                    Integer zero =0;
                    this.content.invoke(composer, zero);
                }
                return xa.r_2.a;
            }
        }
    }
}
