/*
 * Returns a value derived from the stored int when called. For id 0 it returns whether the int
 * equals 2 (so 2 yields true and 3 yields false), and for any other id it returns the int itself,
 * boxed.
 */
package app.ebook.reader;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {
    public final int classId;
    public final int value;

    public ValueSupplier(int value, int classId) {
        this.classId = classId;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return Boolean.valueOf(this.value == 2);
            default:
                return Integer.valueOf(this.value);
        }
    }
}
