/*
 * Abstract base for dispatchers: subclasses supply dispatch, and this class answers lookup and
 * removal by key. A key matches when it is the key held in X. It also matches when it is an
 * ElementKey whose topKey is X, and then the ElementKey's tryCast function decides the element.
 * isDispatchNeeded returns false only for UnconfinedDispatcher instances. limitedParallelism wraps
 * this dispatcher in a new Qb.h_2. toString prints the simple class name, an '@' and
 * Delay.hexAddress of this.
 */
package app.coroutines;

import notification.NotificationMappingFunction;

public abstract class CoroutineContext extends Ba.a_2 implements Ba.f_2 {

    /**
     * Built from Ba.e_2.X and a NotificationMappingFunction made with 10, so its topKey is the key
     * that Q and n compare with X.
     */
    public static final ElementKey dispatcherKey =
        new ElementKey(Ba.e_2.X, new NotificationMappingFunction(10));

    public CoroutineContext() {
        super(Ba.e_2.X);
    }

    // Returns this dispatcher for the interceptor key, or the element a matching element key casts it to.
    @Override
        public final Ba.g_2 Q(Ba.h_2 key) {
            Ba.g_2 t4 = null;

            label2: {
                label1: {

                    // Both label exits return t4, so the outcome is as follows. A non-matching
                    // ElementKey gives null. A matching ElementKey gives whatever tryCast returns,
                    // which may also be null. Any other key gives this only when it is exactly
                    // Ba.e_2.X, and null otherwise.
                    if (key instanceof ElementKey) {
                        final ElementKey t2 = (ElementKey) key;
                        // The match rule uses identity on both sides: the key itself, or its
                        // topKey, must be the same object as X.
                        if(X != t2 && t2.topKey != X) {
                            t4 = null;
                            break label2;
                        }

                        final Ma.k f = t2.tryCast;
                        final Object invoke = f.invoke(this);

                        t4 = (Ba.g_2) invoke;
                        if(t4 != null) {
                            break label2;
                        }
                    } else {

                        if(Ba.e_2.X == key) {
                            t4 = this;
                            break label2;
                        }

                    }
                    break label1;
                }

                return t4;
            }

            return t4;
        }

    public abstract void dispatch(Ba.i_2 t, Runnable t2);

    /**
     * The default only forwards this dispatcher, the context and the block to Qb.b_2.k, and
     * subclasses may override it.
     */
    public void dispatchYield(Ba.i_2 t, Runnable t2) {
        Qb.b_2.k(this, t, t2);
    }

    /**
     * Uses instanceof, so subclasses of UnconfinedDispatcher also report false.
     */
    public boolean isDispatchNeeded(Ba.i_2 t) {
        return !(this instanceof UnconfinedDispatcher);
    }

    /**
     * The count goes to Qb.b_2.c before anything is built, and every call returns a fresh Qb.h_2
     * holding this, i and s.
     */
    public CoroutineContext limitedParallelism(int i, String s) {
        Qb.b_2.c(i);
            Qb.h_2 t2 = new Qb.h_2(this, i, s);
        return t2;
    }

    // Removes this dispatcher from the context when the key matches it.
    @Override
    public final Ba.i_2 n(Ba.h_2 key) {
        Object t2;
        Ba.i_2 t4;
        label3: {

            // Removal follows the same match rule as Q. If tryCast yields null for a matching key,
            // the context is returned unchanged. A non-matching ElementKey falls through to the
            // plain-key check below.
            if(key instanceof ElementKey) {
                final ElementKey t1 = (ElementKey) key;
                if(X == t1 || t1.topKey == X) {
                    t2 = t1.tryCast.invoke(this);

                    if(((Ba.g_2) t2) == null) {
                        t4 = this;
                        break label3;
                    }

                    t4 = Ba.j_2.X;
                    break label3;
                }

            }

            t4 = this;
            // Only the exact Ba.e_2.X key removes this and yields Ba.j_2.X; any other key leaves
            // this in place.
            if(Ba.e_2.X == key) {
                t4 = Ba.j_2.X;
            }

        }

        return t4;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getClass().getSimpleName());
        stringBuilder.append('@');
        stringBuilder.append(Delay.hexAddress(this));
        return stringBuilder.toString();
    }
}
