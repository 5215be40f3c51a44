/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate. kind selects which of three concrete
 * function classes the delegate is cast to before it is invoked.
 */
package app.presentation.tasks;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

import af.SwitchLambda;

import app.atom.render.SemanticsLambda;

import app.player.FilterPlayerPredicate;

public final class PredicateAdapter implements Predicate {
    public final Function1 delegate;
    public final int kind;

    public PredicateAdapter(int i, Function1 function1) {
        this.kind = i;
        this.delegate = function1;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.kind;
        Function1 function1 = this.delegate;
        // Kind 0 expects SwitchLambda, 1 expects SemanticsLambda, and any other value expects
        // FilterPlayerPredicate. A mismatched delegate throws ClassCastException, and a null
        // result throws NullPointerException when it is unboxed.
        switch (i) {
            case 0:
                return (Boolean) ((SwitchLambda) function1).invoke(obj);
            case 1:
                return (Boolean) ((SemanticsLambda) function1).invoke(obj);
            default:
                return (Boolean) ((FilterPlayerPredicate) function1).invoke(obj);
        }
    }
}
