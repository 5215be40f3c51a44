/*
 * Adapts a single-argument callback so that each variant checks or converts its argument, hands it
 * on, and then returns Unit. The number given at construction picks the variant: integer
 * pass-through, non-null page-state or response pass-through, or an integer turned into a flag.
 */
package app.ebook.reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.features.auth.data.firebase.YLFirebaseResponse;
import li.yapp.sdk.features.ebook.presentation.model.BookReaderPageState;

public final class ForwardingCallback implements Function1 {
    public final int classId;
    public final Function1 callback;

    public ForwardingCallback(int classId, Function1 callback) {
        this.classId = classId;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0, 1 and 7 unbox and rebox an Integer. A null argument therefore throws a
        // NullPointerException, and any other type throws a ClassCastException, before the
        // callback runs.
        switch (this.classId) {
            case 0:
                this.callback.invoke(Integer.valueOf(((Integer) obj).intValue()));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Integer.valueOf(((Integer) obj).intValue()));
                return Unit.INSTANCE;
            // Ids 2 to 6 cast to a page state and reject null under the parameter name it, so the
            // callback never receives null.
            case 2:
                BookReaderPageState it = (BookReaderPageState) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                this.callback.invoke(it);
                return Unit.INSTANCE;
            case 3:
                BookReaderPageState it2 = (BookReaderPageState) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                this.callback.invoke(it2);
                return Unit.INSTANCE;
            case 4:
                BookReaderPageState it3 = (BookReaderPageState) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                this.callback.invoke(it3);
                return Unit.INSTANCE;
            case 5:
                BookReaderPageState it4 = (BookReaderPageState) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                this.callback.invoke(it4);
                return Unit.INSTANCE;
            case 6:
                BookReaderPageState it5 = (BookReaderPageState) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                this.callback.invoke(it5);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(Integer.valueOf(((Integer) obj).intValue()));
                return Unit.INSTANCE;
            // Ids 8 and 9 apply the same null rejection to a Firebase response value.
            case 8:
                YLFirebaseResponse it6 = (YLFirebaseResponse) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                this.callback.invoke(it6);
                return Unit.INSTANCE;
            case 9:
                YLFirebaseResponse it7 = (YLFirebaseResponse) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                this.callback.invoke(it7);
                return Unit.INSTANCE;
            default:
                // a null value counts as false
                Integer value = (Integer) obj;
                // Only the value 1 maps to true. For example, 0 or 2 give false.
                this.callback.invoke(Boolean.valueOf(value != null && value.intValue() == 1));
                return Unit.INSTANCE;
        }
    }
}
