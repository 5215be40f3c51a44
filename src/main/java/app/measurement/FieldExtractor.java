/*
 * Function that casts its argument to EntryHolder and returns its value field.
 */
package app.measurement;

import java.util.function.Function;

public final class FieldExtractor implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((EntryHolder) obj).value;
    }
}
