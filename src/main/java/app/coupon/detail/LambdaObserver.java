/*
 * Adapts a callback into an androidx.lifecycle Observer: onChanged forwards each value to
 * callback. Equality, hashing and the a() accessor depend on that callback alone. Every branch of
 * each switch runs the same statement, so results never depend on kind. Two instances wrapping
 * equal callbacks therefore compare equal even when their kinds differ, and matching equals and
 * hashCode let hash-based collections treat them as one observer.
 */
package app.coupon.detail;

import androidx.lifecycle.Observer;

    /**
     * Implementing Na.h_2 lets equals on another instance reach this wrapper's callback through
     * a().
     */
    public final class LambdaObserver implements Observer , Na.h_2 {

    public final int kind ;

    /**
     * Must be non-null: onChanged, equals and hashCode each call it without a check and would
     * throw NullPointerException.
     */
    public final Ma.k callback ;

    public LambdaObserver( final int kind , Ma.k callback ) {
        this . kind = kind ;
        this . callback = callback ;
    }

    @Override
    public final void onChanged ( Object value ) {

        // For any kind, including values above 10 or below 0, value is passed unchanged to
        // callback.invoke and its return value is dropped.
        switch ( this . kind ) {
            case 0 :
                callback.invoke ( value ) ;
                return ;

            case 1 :
                this.callback.invoke ( value ) ;
                return;

            case 2 :
                callback.invoke ( value ) ;
                return;

            case 3 :
                callback.invoke ( value ) ;
                return;

            case 4 :
                this.callback.invoke ( value ) ;
                return;

            case 5 :
                callback.invoke ( value ) ;
                return;

            case 6 :
                this.callback.invoke( value ) ;
                return;

            case 7 :
                callback.invoke( value ) ;
                return;

            case 8 :
                this.callback.invoke( value ) ;

                return ;

            case 9 :
                callback.invoke( value ) ;

                return ;

            case 10 :
                callback.invoke( value ) ;

                return ;

            default:
                this.callback.invoke( value ) ;

                return ;

        }

    }

    @Override
    public final boolean equals ( Object obj ) {

        switch ( this . kind ) {

            case 0 :

                // obj must be both an Observer and an Na.h_2; anything else, including null, gives
                // false. Otherwise the result is callback.equals(obj.a()), so LambdaObserver(0, f)
                // equals LambdaObserver(5, f).
                return obj instanceof Observer && obj instanceof Na.h_2

                        ? this.callback.equals(((Na.h_2) obj).a()) : false ;

            case 1 :

                return obj instanceof Observer && obj instanceof Na.h_2

                        ? this.callback.equals(((Na.h_2) obj).a()) : false ;

            case 2 :

                return obj instanceof Observer && obj instanceof Na.h_2

                        ? this.callback.equals(((Na.h_2) obj).a()) : false ;

            case 3 :

                return obj instanceof Observer && obj instanceof Na.h_2

                        ? callback.equals(((Na.h_2) obj).a()) : false ;

            case 4 :

                return obj instanceof Observer && obj instanceof Na.h_2

                        ? callback.equals(((Na.h_2) obj).a()) : false ;

            case 5 :

                return obj instanceof Observer && obj instanceof Na.h_2

                        ? callback.equals(((Na.h_2) obj).a()) : false ;

            case 6 :

                return obj instanceof Observer && obj instanceof Na.h_2

                        ? this.callback.equals(((Na.h_2) obj).a()) : false ;

            case 7 :

                return obj instanceof Observer && obj instanceof Na.h_2

                        ? callback.equals(((Na.h_2) obj).a()) : false ;

            case 8 :

                return obj instanceof Observer && obj instanceof Na.h_2

                        ? this.callback.equals(((Na.h_2) obj).a()) : false ;

            case 9 :

                return obj instanceof Observer && obj instanceof Na.h_2

                        ? this.callback.equals(((Na.h_2) obj).a()) : false ;

            case 10 :

                return obj instanceof Observer && obj instanceof Na.h_2

                        ? this.callback.equals(((Na.h_2) obj).a()) : false ;

            default :

                return obj instanceof Observer && obj instanceof Na.h_2 ?

                        this.callback.equals(((Na.h_2) obj).a()): false;

        }

    }

    @Override
    public final int hashCode() {

        switch ( this . kind ) {

            case 0 :

                // Two equal LambdaObservers return equal callbacks from a(), so hashing the
                // callback alone gives them equal hash codes.
                return this.callback.hashCode() ;

            case 1 :

                return this.callback.hashCode() ;

            case 2 :

                return callback.hashCode();

            case 3 :

                return callback.hashCode();

            case 4 :

                return this.callback.hashCode() ;

            case 5:
                return this.callback.hashCode();

            case 6 :

                return this.callback.hashCode() ;

            case 7:
                return this.callback.hashCode() ;

            case 8 :

                return this.callback.hashCode() ;

            case 9 :

                return this.callback.hashCode() ;

            case 10 :

                return this.callback.hashCode() ;

            default:
                return this.callback.hashCode() ;

        }

    }

    @Override
    public final xa.c_2 a() {

        switch ( this . kind ) {

            case 0 :

                // Returns the wrapped callback itself, the value that equals on another instance
                // compares against.
                return this.callback ;

            case 1 :

                return this.callback ;

            case 2 :

                return this.callback ;

            case 3 :

                return this.callback ;

            case 4 :

                return this.callback ;

            case 5:
                return this.callback ;

            case 6 :

                return this.callback ;

            case 7:
                return this.callback ;

            case 8 :

                return this.callback ;

            case 9 :

                return this.callback ;

            case 10 :

                return this.callback ;

            default:
                return this.callback ;

        }

    }

}
