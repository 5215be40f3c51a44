/*
 * Provides four shared one-argument callbacks that differ only by kind. Kind 0 posts, on the given
 * view's handler, a runnable built from that view's r0 field. Kinds 1 to 3 only cast their input
 * to the expected type. Every kind returns xa.r_2.a.
 */
package app.insets;

import android.view.View;

import D1.l_2;

import d1.M_2;

import m1.v_2;

public final class ViewActionFunction extends Na.o_2 implements Ma.k {
   public static final ViewActionFunction NO_OP;
   public static final ViewActionFunction POST_HANDLER;
   public static final ViewActionFunction SET_ENABLED;
   public static final ViewActionFunction SET_VISIBLE;

   static {
      // Each constant gets arity 1 and its own kind from 0 to 3, which selects the switch case in
      // invoke.
      POST_HANDLER = new ViewActionFunction(1, 0);
      SET_VISIBLE = new ViewActionFunction(1, 1);
      SET_ENABLED = new ViewActionFunction(1, 2);
      NO_OP = new ViewActionFunction(1, 3);
   }

   public final int kind;

   public ViewActionFunction(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
         case 0:
            l_2 host = (l_2)value;
            // The work is posted to the host's handler and runs later, so invoke returns before
            // that code has run.
            host.getHandler().post(new A.d_2(host.r0, 11));
            value = xa.r_2.a;
            break;
         case 1:
            // Cases 1 to 3 still cast their input, so input of the wrong type throws
            // ClassCastException even though it is otherwise unused.
            M_2 scope = (M_2)value;
            value = xa.r_2.a;
            break;
         case 2:
            v_2 item = (v_2)value;
            value = xa.r_2.a;
            break;
         default:
            View view = (View)value;
            value = xa.r_2.a;
      }

      return value;
   }
}
