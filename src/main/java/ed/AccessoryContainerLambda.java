/*
 * Adapts a two-argument composable content lambda into the three-argument body an accessory
 * container expects, taking a BoxScope, a composer and changed flags. The scope is null-checked
 * and then dropped, and content is called with just the composer. InnerAccessoryListLambda builds
 * it with mode 0 and OuterAccessoryListLambda with mode 1.
 */
package ed;

import androidx.compose.foundation.layout.BoxScope;

public final class AccessoryContainerLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Invoked with the composer and a boxed changed value of 0, never with the BoxScope.
     */
    public final kotlin.jvm.functions.Function2 content;
    // even: inner accessory container, odd: outer accessory container
    public final int mode;
    public AccessoryContainerLambda(int mode, kotlin.jvm.functions.Function2 content) {
        this.mode = mode;
        this.content = content;
    }
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Cases 0 and 2 name the Inner receiver in the null check, while case 1 and every other
        // value name the Outer one; for example, mode 4 reaches default. Apart from that string,
        // all four branches run the same steps.
        switch (this.mode) {
            case 0: {
                BoxScope scope = (BoxScope) p0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int changed = ((Number) p2).intValue();
                // checkNotNullParameter throws with the given receiver name if the BoxScope is
                // null, before any composition work happens.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$InnerAccessoryContainer");
                // When the masked flags equal 16 and the composer reports it is skipping, content
                // is not run and the composer jumps to the end of the group; otherwise content is
                // composed again.
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Integer zero =0;
                    // Content gets 0 as its changed flags, not a value derived from the incoming
                    // changed.
                    this.content.invoke(composer, zero);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                BoxScope scope = (BoxScope) p0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int changed = ((Number) p2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$OuterAccessoryContainer");
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Integer zero =0;
                    this.content.invoke(composer, zero);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                BoxScope scope = (BoxScope) p0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int changed = ((Number) p2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$InnerAccessoryContainer");
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Integer zero =0;
                    this.content.invoke(composer, zero);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                BoxScope scope = (BoxScope) p0;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
                int changed = ((Number) p2).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$OuterAccessoryContainer");
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Integer zero =0;
                    this.content.invoke(composer, zero);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
