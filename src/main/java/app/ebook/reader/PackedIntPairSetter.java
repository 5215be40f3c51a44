/*
 * Splits one packed 64-bit value into two ints and stores them in two mutable int states. The
 * construction id picks which half goes to which state.
 */
package app.ebook.reader;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PackedIntPairSetter implements Function1 {
    public final int classId;
    public final MutableIntState first;
    public final MutableIntState second;

    public PackedIntPairSetter(MutableIntState first, MutableIntState second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // the value packs two ints: the upper 32 bits and the lower 32 bits
        A1.k packed = (A1.k) obj;
        // Ids 0 and 3, and any id outside 0 to 3, put the upper half in first and the lower half
        // in second, while ids 1 and 2 swap them. For a value of 5 times 2^32 plus 3, id 0 stores
        // 5 then 3, and id 1 stores 3 then 5.
        switch (this.classId) {
            case 0:
                this.first.setIntValue((int) (packed.a >> 32));
                // Masking keeps the low 32 bits, and the int cast then turns values of 2^31 and
                // above negative.
                this.second.setIntValue((int) (packed.a & 4294967295L));
                return Unit.INSTANCE;
            case 1:
                this.first.setIntValue((int) (packed.a & 4294967295L));
                this.second.setIntValue((int) (packed.a >> 32));
                return Unit.INSTANCE;
            case 2:
                this.first.setIntValue((int) (packed.a & 4294967295L));
                this.second.setIntValue((int) (packed.a >> 32));
                return Unit.INSTANCE;
            case 3:
                this.first.setIntValue((int) (packed.a >> 32));
                this.second.setIntValue((int) (packed.a & 4294967295L));
                return Unit.INSTANCE;
            default:
                this.first.setIntValue((int) (packed.a >> 32));
                this.second.setIntValue((int) (packed.a & 4294967295L));
                return Unit.INSTANCE;
        }
    }
}
