/*
 * Adapts one stored function object to two interfaces: onChanged forwards each value to it, and
 * a() hands it back. The kind number picks the class the delegate is cast to before each use, so
 * kind and delegate class must agree or a ClassCastException follows. equals and hashCode look
 * only at the delegate, so wrappers around the same function act as equal keys.
 */
package app.coupon.detail;

import androidx.lifecycle.e0_2;

import app.atom.block.BlockItemsBinder;
import notification.LambdaDispatcher;
import app.ebook.reader.ForwardingCallback;
import app.home.animation.MultiLambda;
import af.SwitchLambda;

public final class ObserverWrapper implements e0_2, Na.h_2 {
    /**
     * Kinds 0, 1, 2 and 4 expect ActionLambda, 3 MultiLambda, 5 BlockItemsBinder, 6 Na.o_2, 7
     * LambdaDispatcher and 8 and 9 SwitchLambda. Any other value expects ForwardingCallback.
     */
    public final int kind;
    public final xa.c_2 delegate;

    /**
     * The kind is taken as given, so a caller must pair it with a delegate of the matching class.
     */
    public ObserverWrapper(int i, Ma.k function1) {
        this.kind = i;
        this.delegate = function1;
    }

    /**
     * The one-argument form always uses kind 6 and casts the function to Na.o_2 at once, so a
     * wrong type fails here rather than on the first change.
     */
    public ObserverWrapper(Ma.k function1) {
        this.kind = 6;
        this.delegate = (Na.o_2) function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // Every branch makes the same invoke call, and the kinds differ only in the cast that must
        // succeed first.
        switch (this.kind) {
            case 0:
                ((Ma.k) (ActionLambda) this.delegate).invoke(obj);
                return;
            case 1:
                ((Ma.k) (ActionLambda) this.delegate).invoke(obj);
                return;
            case 2:
                ((Ma.k) (ActionLambda) this.delegate).invoke(obj);
                return;
            case 3:
                ((Ma.k) (MultiLambda) this.delegate).invoke(obj);
                return;
            case 4:
                ((Ma.k) (ActionLambda) this.delegate).invoke(obj);
                return;
            case 5:
                ((Ma.k) (BlockItemsBinder) this.delegate).invoke(obj);
                return;
            case 6:
                ((Ma.k) (Na.o_2) this.delegate).invoke(obj);
                return;
            case 7:
                ((Ma.k) (LambdaDispatcher) this.delegate).invoke(obj);
                return;
            case 8:
                ((Ma.k) (SwitchLambda) this.delegate).invoke(obj);
                return;
            case 9:
                ((Ma.k) (SwitchLambda) this.delegate).invoke(obj);
                return;
            default:
                ((Ma.k) (ForwardingCallback) this.delegate).invoke(obj);
                return;
        }
    }

    @Override
    public final xa.c_2 a() {
        // a() returns the same delegate that equals compares against, so two wrappers compare
        // through their stored functions.
        switch (this.kind) {
            case 0:
                return (ActionLambda) this.delegate;
            case 1:
                return (ActionLambda) this.delegate;
            case 2:
                return (ActionLambda) this.delegate;
            case 3:
                return (MultiLambda) this.delegate;
            case 4:
                return (ActionLambda) this.delegate;
            case 5:
                return (BlockItemsBinder) this.delegate;
            case 6:
                return (Na.o_2) this.delegate;
            case 7:
                return (LambdaDispatcher) this.delegate;
            case 8:
                return (SwitchLambda) this.delegate;
            case 9:
                return (SwitchLambda) this.delegate;
            default:
                return (ForwardingCallback) this.delegate;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality ignores kind. A kind 0 and a kind 4 wrapper around the same ActionLambda are
        // equal, and so is any object implementing both interfaces whose a() equals the delegate.
        switch (this.kind) {
            case 0:
                if ((obj instanceof e0_2) && (obj instanceof Na.h_2)) {
                    return ((ActionLambda) this.delegate).equals(((Na.h_2) obj).a());
                }
                return false;
            case 1:
                if ((obj instanceof e0_2) && (obj instanceof Na.h_2)) {
                    return ((ActionLambda) this.delegate).equals(((Na.h_2) obj).a());
                }
                return false;
            case 2:
                if ((obj instanceof e0_2) && (obj instanceof Na.h_2)) {
                    return ((ActionLambda) this.delegate).equals(((Na.h_2) obj).a());
                }
                return false;
            case 3:
                if ((obj instanceof e0_2) && (obj instanceof Na.h_2)) {
                    return ((MultiLambda) this.delegate).equals(((Na.h_2) obj).a());
                }
                return false;
            case 4:
                if ((obj instanceof e0_2) && (obj instanceof Na.h_2)) {
                    return ((ActionLambda) this.delegate).equals(((Na.h_2) obj).a());
                }
                return false;
            case 5:
                if ((obj instanceof e0_2) && (obj instanceof Na.h_2)) {
                    return ((BlockItemsBinder) this.delegate).equals(((Na.h_2) obj).a());
                }
                return false;
            case 6:
                if ((obj instanceof e0_2) && (obj instanceof Na.h_2)) {
                    return ((Na.o_2) this.delegate).equals(((Na.h_2) obj).a());
                }
                return false;
            case 7:
                if ((obj instanceof e0_2) && (obj instanceof Na.h_2)) {
                    return ((LambdaDispatcher) this.delegate).equals(((Na.h_2) obj).a());
                }
                return false;
            case 8:
                if ((obj instanceof e0_2) && (obj instanceof Na.h_2)) {
                    return ((SwitchLambda) this.delegate).equals(((Na.h_2) obj).a());
                }
                return false;
            case 9:
                if ((obj instanceof e0_2) && (obj instanceof Na.h_2)) {
                    return ((SwitchLambda) this.delegate).equals(((Na.h_2) obj).a());
                }
                return false;
            default:
                if ((obj instanceof e0_2) && (obj instanceof Na.h_2)) {
                    return ((ForwardingCallback) this.delegate).equals(((Na.h_2) obj).a());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash comes from the delegate alone, which matches equals: wrappers that are equal
        // through the same delegate land in the same hash bucket.
        switch (this.kind) {
            case 0:
                return ((ActionLambda) this.delegate).hashCode();
            case 1:
                return ((ActionLambda) this.delegate).hashCode();
            case 2:
                return ((ActionLambda) this.delegate).hashCode();
            case 3:
                return ((MultiLambda) this.delegate).hashCode();
            case 4:
                return ((ActionLambda) this.delegate).hashCode();
            case 5:
                return ((BlockItemsBinder) this.delegate).hashCode();
            case 6:
                return ((Na.o_2) this.delegate).hashCode();
            case 7:
                return ((LambdaDispatcher) this.delegate).hashCode();
            case 8:
                return ((SwitchLambda) this.delegate).hashCode();
            case 9:
                return ((SwitchLambda) this.delegate).hashCode();
            default:
                return ((ForwardingCallback) this.delegate).hashCode();
        }
    }
}
