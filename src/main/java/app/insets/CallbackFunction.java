/*
 * Implements a one-argument callback whose action is chosen by `kind`, fixed at construction. Each
 * case casts `receiver`, `argument` and the incoming value to the types it needs. The cases place
 * measured children, settle a completer from a job's outcome or a throwable, register listeners or
 * entries and return a D0.a_2 tagged with the kind of registration, route scroll and pointer
 * deltas, forward values into observable holders, and drain a queue after an error. Most cases
 * return the shared xa.r_2.a. Any throwable raised inside a case leaves `invoke` unchanged through
 * `rethrow`.
 */
package app.insets;

import D1.d_2;
import D1.f_2;

import G1.w_2;

import Lb.C_2;
import Lb.Y_2;
import Lb.k0_2;
import Lb.r0_2;
import Lb.x_2;
import Lb.y_2;

import O0.H_2;

import U4.v_2;

import a0.U_2;
import a0.W_2;
import a0.Z_2;
import a0.a0_2;

import android.content.Context;
import android.os.CancellationSignal;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.m0_2;

import b0.n0_2;

import c0.L1_2;
import c0.R0_2;
import c0.U0_2;

import ui.view.traversal.L_2;

import d1.D_2;
import d1.M_2;
import d1.N_2;

import f1.G_2;
import f1.I_2;

import g1.P_2;
import g1.Q_2;
import g1.S;
import g1.V0_2;
import g1.W0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import s0.A_2;

import u0.F_2;

public final class CallbackFunction extends Na.o_2 implements Ma.k {
   /**
    * Values 0 to 28 each have their own case, and any other value runs the default case, so one
    * instance always performs the same action.
    */
   public final int kind;
   /**
    * Untyped on purpose: each case casts receiver and argument itself, so pairing a kind with
    * objects of other types fails with ClassCastException only when invoke runs.
    */
   public final Object receiver;
   public final Object argument;

   public CallbackFunction(int kind, Object receiver, Object argument) {
      super(1);
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object input) {
      try {
         // Shared loop counter, used from 0 by the placement loop in case 1 and the item loop in
         // case 27.
         int index = 0;
         switch(this.kind) {
            case 0: {
               // The input modifier comes first and the captured one is chained after it, and only
               // the combined result reaches the receiver.
               H0.p_2 modifier = ((H0.p_2)input).then((H0.p_2)this.argument);
               ((G_2)this.receiver).b0(modifier);
               return xa.r_2.a;
            }
            case 1: {
               M_2 scope = (M_2)input;
               Na.m_2.e(scope, "$this$layout");
               w_2 state = (w_2)this.receiver;
               state.getClass();
               List measurables = (List)this.argument;
               Na.m_2.e(measurables, "measurables");
               LinkedHashMap frames = state.d;
               // The frame map is filled only while it is empty, so after the first pass the
               // stored entries are reused rather than read again from the widgets.
               if(frames.isEmpty()) {
                  for(L1.e_2 widget : (ArrayList<L1.e_2>)state.a.t0) {
                     Object key = widget.h0;
                     // Only widgets whose h0 key is a D_2 get an entry, keyed by that object so
                     // the matching measurable can find it below.
                     if(!(key instanceof D_2)) {
                        continue;
                     }

                     K1.d_2 frame = widget.j;
                     L1.e_2 owner = frame.a;
                     // When the frame has an owner, its b and c fields are refreshed from the
                     // owner before the entry is stored.
                     if(owner != null) {
                        frame.b = owner.s();
                        frame.c = owner.t();
                        owner.s();
                        owner.t();
                        frame.a(owner.j);
                     }

                     // Stores a new K1.d_2 built from the frame, not the widget's frame object
                     // itself.
                     frames.put(key, new K1.d_2(frame));
                  }
               }

               // An empty measurables list gives last = -1, so nothing is placed.
               int last = measurables.size() - 1;
               if(last >= 0) {
                  do {
                     int next = index + 1;
                     D_2 measurable = (D_2)measurables.get(index);
                     K1.d_2 frame = (K1.d_2)frames.get(measurable);
                     // The first measurable without a frame ends the whole loop, so later
                     // measurables are left unplaced even if they have frames.
                     if(frame == null) {
                        break;
                     }

                     boolean noTransform = Float.isNaN(Float.NaN);
                     LinkedHashMap placeables = state.b;
                     // Float.isNaN(Float.NaN) is true, so every test in this condition holds and
                     // the first branch is the one that runs.
                     if(noTransform && Float.isNaN(Float.NaN) && Float.isNaN(Float.NaN) && Float.isNaN(Float.NaN)
                           && Float.isNaN(Float.NaN) && Float.isNaN(Float.NaN) && Float.isNaN(Float.NaN)
                           && Float.isNaN(Float.NaN) && Float.isNaN(Float.NaN)) {
                        K1.d_2 first = (K1.d_2)frames.get(measurable);
                        Na.m_2.b(first);
                        int x = first.b;
                        K1.d_2 second = (K1.d_2)frames.get(measurable);
                        Na.m_2.b(second);
                        int y = second.c;
                        N_2 placeable = (N_2)placeables.get(measurable);
                        // A measurable with no entry in state.b is skipped without being placed.
                        if(placeable != null) {
                           // Packs x into the high 32 bits and y into the low 32. The mask keeps a
                           // negative y from sign-extending into x: x = 3, y = -1 gives (3L << 32)
                           // | 0xFFFFFFFFL.
                           M_2.e(scope, placeable, y & 0xffffffffL | (long)x << 32);
                        }
                     } else {
                        G1.t_2 layer = new G1.t_2(frame);
                        K1.d_2 first = (K1.d_2)frames.get(measurable);
                        Na.m_2.b(first);
                        int x = first.b;
                        K1.d_2 second = (K1.d_2)frames.get(measurable);
                        Na.m_2.b(second);
                        int y = second.c;
                        float zIndex = Float.isNaN(Float.NaN) ? 0.0F : Float.NaN;
                        N_2 placeable = (N_2)placeables.get(measurable);
                        if(placeable != null) {
                           index = next;
                           scope.i(placeable, x, y, zIndex, layer);
                           continue;
                        }
                     }

                     index = next;
                  } while(index <= last);
               }

               return xa.r_2.a;
            }
            case 2: {
               Throwable error = (Throwable)input;
               F1.i_2 completer = (F1.i_2)this.receiver;
               // A null throwable means normal completion, and the result is then read from the
               // job.
               if(error != null) {
                  if(error instanceof CancellationException) {
                     completer.d = true;
                     F1.l_2 future = completer.b;
                     // The completer's a, b and c fields are cleared only when cancelling the
                     // future succeeds. Field d is set in every cancellation case.
                     if(future != null && future.Y.cancel(true)) {
                        completer.a = null;
                        completer.b = null;
                        completer.c = null;
                     }
                  } else {
                     // Any non-cancellation failure goes to completer.b.
                     completer.b(error);
                  }
               } else {
                  C_2 job = (C_2)this.argument;
                  job.getClass();
                  Object state = k0_2.X.get(job);
                  // A Y_2 state means the job has not finished, so this callback must only run
                  // after completion.
                  if(state instanceof Y_2) {
                     throw new IllegalStateException("This job has not completed yet");
                  }

                  if(state instanceof Lb.q_2) {
                     // A failed job stores its throwable in q_2.a. It is thrown rather than handed
                     // to the completer, and reaches the caller of invoke through the catch below.
                     throw ((Lb.q_2)state).a;
                  }

                  completer.a(y_2.F(state));
               }

               return xa.r_2.a;
            }
            case 3: {
               // The lock is held only around task.g, so that call is serialized with any other
               // code that synchronizes on the same lock object.
               Na.m_2.e((IOException)input, "it");
               Jf.g_2 lock = (Jf.g_2)this.receiver;
               A5.q_2 task = (A5.q_2)this.argument;
               synchronized(lock) {
                  task.g();
               }

               return xa.r_2.a;
            }
            case 4: {
               M_2 scope = (M_2)input;
               Ma.k block = ((O0.i_2)this.argument).m0;
               // The receiver is placed at (0, 0) with the block taken from the argument's m0
               // field. Case 5 does the same with H_2.D0.
               M_2.j(scope, (N_2)this.receiver, 0, 0, block, 4);
               return xa.r_2.a;
            }
            case 5: {
               M_2 scope = (M_2)input;
               d_2 block = ((H_2)this.argument).D0;
               M_2.j(scope, (N_2)this.receiver, 0, 0, block, 4);
               return xa.r_2.a;
            }
            case 6: {
               MotionEvent event = (MotionEvent)input;
               int actionMasked = event.getActionMasked();
               Z0.r_2 holder = (Z0.r_2)this.argument;
               // Action code 0 is MotionEvent.ACTION_DOWN. Only the down event's result decides
               // whether the receiver's Z becomes Dispatching or NotDispatching. Later events
               // reach the handler, but their results are ignored.
               if(actionMasked == 0) {
                  Z0.q_2 state = ((Boolean)((f_2)holder.a()).invoke(event)).booleanValue() ? Z0.q_2.Dispatching
                        : Z0.q_2.NotDispatching;
                  ((O5.i_2)this.receiver).Z = state;
               } else {
                  ((f_2)holder.a()).invoke(event);
               }

               return xa.r_2.a;
            }
            case 7: {
               F_2 effectScope = (F_2)input;
               x_2 start = x_2.UNDISPATCHED;
               a0_2 source = (a0_2)this.argument;
               a0.Y_2 block = new a0.Y_2(source, null);
               // Starts the block on the receiver with x_2.UNDISPATCHED and returns a fresh Z_2
               // regardless of how the block proceeds.
               y_2.y((Lb.w_2)this.receiver, null, start, block, 1);
               return new Z_2();
            }
            case 8: {
               F_2 effectScope = (F_2)input;
               a0_2 owner = (a0_2)this.receiver;
               F0.t_2 entries = owner.j;
               a0_2 entry = (a0_2)this.argument;
               // Cases 8 and 10 add the entry to owner.j or owner.i before returning. Case 9 adds
               // nothing. Each returns a D0.a_2 carrying a distinct tag (1, 2 or 3) with the owner
               // and entry.
               entries.add(entry);
               return new D0.a_2(1, owner, entry);
            }
            case 9: {
               F_2 effectScope = (F_2)input;
               a0_2 owner = (a0_2)this.receiver;
               U_2 entry = (U_2)this.argument;
               return new D0.a_2(2, owner, entry);
            }
            case 10: {
               F_2 effectScope = (F_2)input;
               a0_2 owner = (a0_2)this.receiver;
               F0.t_2 entries = owner.i;
               W_2 entry = (W_2)this.argument;
               entries.add(entry);
               return new D0.a_2(3, owner, entry);
            }
            case 11: {
               androidx.lifecycle.Y_2 liveData = (c0_2)this.receiver;
               Object current = liveData.d();
               Na.w_2 flag = (Na.w_2)this.argument;
               // A new value is pushed when the flag is set, or when it differs from the current
               // one, with nulls compared by hand before equals. The flag is cleared, so it forces
               // one push only. For example, current "a" and input "a" push nothing unless flag.X
               // is true.
               if(flag.X || current == null && input != null || current != null && !current.equals(input)) {
                  flag.X = false;
                  liveData.l(input);
               }

               return xa.r_2.a;
            }
            case 12: {
               // Maps the input through the argument function and passes the mapped value, not the
               // input, to the receiver.
               Object mapped = ((Ma.k)this.argument).invoke(input);
               ((c0_2)this.receiver).l(mapped);
               return xa.r_2.a;
            }
            case 13: {
               Throwable error = (Throwable)input;
               ((CancellationSignal)this.receiver).cancel();
               ((r0_2)this.argument).b(null);
               return xa.r_2.a;
            }
            case 14: {
               I_2 drawScope = (I_2)input;
               drawScope.b();
               // Cases 14 and 15 differ only in where the first drawing argument comes from. Case
               // 14 reads it from O0.y_2.b, and case 15 uses the receiver directly.
               Q0.d_2.J(drawScope, ((O0.y_2)this.receiver).b, (O0.I_2)this.argument, 0.0F, null, 60);
               return xa.r_2.a;
            }
            case 15: {
               I_2 drawScope = (I_2)input;
               drawScope.b();
               Q0.d_2.J(drawScope, (O0.e_2)this.receiver, (O0.I_2)this.argument, 0.0F, null, 60);
               return xa.r_2.a;
            }
            case 16: {
               Throwable error = (Throwable)input;
               ((e0.l_2)(e0.k)this.receiver).b((e0.j_2)this.argument);
               return xa.r_2.a;
            }
            case 17: {
               Throwable error = (Throwable)input;
               ((w0.e_2)((m0_2)this.receiver).Y).o((c0.g_2)this.argument);
               return xa.r_2.a;
            }
            case 18: {
               long delta = ((c0.u_2)input).a;
               c0.M_2 node = (c0.M_2)this.argument;
               // Flips the delta's sign when node.B0 is set. The vertical orientation then takes
               // the low 32 bits, and any other orientation takes the high 32, read back as float
               // bits.
               long scaled = N0.b_2.i(delta, node.B0 ? -1.0F : 1.0F);
               c0.k0_2 orientation = node.x0;
               v_2 reference = c0.I_2.a;
               float amount = Float.intBitsToFloat((int)(orientation == c0.k0_2.Vertical ? scaled & 0xffffffffL
                     : scaled >> 32));
               ((A_2)this.receiver).a(amount);
               return xa.r_2.a;
            }
            case 19: {
               long delta = ((c0.u_2)input).a;
               long axisDelta;
               if(((U0_2)this.argument).d == c0.k0_2.Horizontal) {
                  axisDelta = N0.b_2.a(1, delta);
               } else {
                  axisDelta = N0.b_2.a(2, delta);
               }

               U0_2 scrolling = ((R0_2)this.receiver).a;
               // Field i is set to 1 before the dispatcher call reads it.
               scrolling.i = 1;
               n0_2 dispatcher = scrolling.b;
               // The dispatcher is used only when one exists and the scroll target can move in at
               // least one direction. Otherwise the delta goes straight to U0_2.a with
               // scrolling.j.
               if(dispatcher != null && (scrolling.a.getCanScrollForward() || scrolling.a.getCanScrollBackward())) {
                  dispatcher.a(axisDelta, scrolling.i, scrolling.l);
               } else {
                  U0_2.a(scrolling, scrolling.j, axisDelta, 1);
               }

               return xa.r_2.a;
            }
            // The numeric input is read and discarded.
            case 20: {
               ((Number)input).longValue();
               L1_2 accumulator = (L1_2)this.receiver;
               float pending = accumulator.e;
               // The pending amount is reset before the argument is invoked, so each amount is
               // delivered at most once. If the invocation throws, the amount is already gone.
               accumulator.e = 0.0F;
               Float boxed = pending;
               ((Ma.k)this.argument).invoke(boxed);
               return xa.r_2.a;
            }
            case 21: {
               F_2 effectScope = (F_2)input;
               g0.n0_2 insetsHolder = (g0.n0_2)this.receiver;
               int count = insetsHolder.s;
               View view = (View)this.argument;
               // The insets holder counts its users in s. Only the first use, at count 0, installs
               // the listener, asks for insets to be applied again if the view is already
               // attached, and adds the attach-state listener. Every call increments the count and
               // returns a D0.a_2 tagged 4.
               if(count == 0) {
                  WeakHashMap registry = L_2.a;
                  g0.M_2 listener = insetsHolder.t;
                  c2.D_2.m(view, listener);
                  if(view.isAttachedToWindow()) {
                     view.requestApplyInsets();
                  }

                  view.addOnAttachStateChangeListener(listener);
                  L_2.l(view, listener);
               }

               insetsHolder.s++;
               return new D0.a_2(4, insetsHolder, view);
            }
            case 22: {
               F_2 effectScope = (F_2)input;
               Context context = (Context)this.receiver;
               Context applicationContext = context.getApplicationContext();
               g1.L_2 callbacks = (g1.L_2)this.argument;
               // Registers on the application context rather than the given one. The returned
               // D0.a_2 keeps the original context and the callbacks object. Case 23 does the same
               // with tag 6.
               applicationContext.registerComponentCallbacks(callbacks);
               return new D0.a_2(5, context, callbacks);
            }
            case 23: {
               F_2 effectScope = (F_2)input;
               Context context = (Context)this.receiver;
               Context applicationContext = context.getApplicationContext();
               g1.M_2 callbacks = (g1.M_2)this.argument;
               applicationContext.registerComponentCallbacks(callbacks);
               return new D0.a_2(6, context, callbacks);
            }
            case 24: {
               Throwable error = (Throwable)input;
               P_2 clock = (P_2)this.receiver;
               Q_2 callback = (Q_2)this.argument;
               // Removal happens under clock.c0, so it is serialized with any other code that
               // locks that object.
               synchronized(clock.c0) {
                  clock.e0.remove(callback);
               }

               return xa.r_2.a;
            }
            case 25: {
               Throwable error = (Throwable)input;
               ((Choreographer)((S)this.receiver).Y).removeFrameCallback((Q_2)this.argument);
               return xa.r_2.a;
            }
            case 26: {
               g1.m_2 owners = (g1.m_2)input;
               W0_2 observer = (W0_2)this.receiver;
               // Nothing happens once observer.Z is set. Otherwise the content is always stored in
               // c0.
               if(!observer.Z) {
                  androidx.lifecycle.D_2 lifecycle = owners.a.getLifecycle();
                  C0.f_2 content = observer.c0 = (C0.f_2)this.argument;
                  // On the first call the lifecycle is recorded and the observer is added to it.
                  // Later calls recompose at once through observer.Y.j only when the lifecycle
                  // state is at least CREATED.
                  if(observer.b0 == null) {
                     observer.b0 = lifecycle;
                     lifecycle.a(observer);
                  } else if(((androidx.lifecycle.S)lifecycle).d.compareTo(androidx.lifecycle.C_2.CREATED) >= 0) {
                     V0_2 wrapper = new V0_2(observer, content, 1);
                     C0.f_2 composable = new C0.f_2(-2000640158, wrapper, true);
                     observer.Y.j(composable);
                  }
               }

               return xa.r_2.a;
            }
            case 27: {
               int position = ((Number)input).intValue();
               D4.g_2 line = ((C3.F_2)this.receiver).l(position);
               Object items = line.Y;
               int capacity = ((List)items).size();
               ArrayList list = new ArrayList<>(capacity);
               int count = ((Collection)items).size();
               int itemIndex = line.X;
               int offset = 0;
               // Produces one pair per item, keyed by consecutive indexes starting at line.X. The
               // offset grows by each span. For example, line.X = 4 with spans [1, 2] gives keys 4
               // and 5, with constraints from a(0, 1) and a(1, 2).
               for(; index < count; index++) {
                  int span = (int)((j0.b_2)((List)items).get(index)).a;
                  Integer key = itemIndex;
                  long constraints = ((j0.l_2)this.argument).a(offset, span);
                  A1.a_2 wrapped = new A1.a_2(constraints);
                  list.add(new xa.j_2(key, wrapped));
                  itemIndex++;
                  offset += span;
               }

               return list;
            }
            case 28: {
               int position = ((Number)input).intValue();
               j0.l_2 resolver = (j0.l_2)this.receiver;
               C3.F_2 layout = (C3.F_2)resolver.f;
               int lineCount = layout.Y;
               int span = layout.A(position);
               // The single item spans layout.A(position) starting at offset 0, and the
               // constraints are built for exactly that span.
               long constraints = resolver.a(0, span);
               j0.k factory = (j0.k)this.argument;
               return factory.a(position, 0, span, factory.c, constraints);
            }
            default: {
               Throwable error = (Throwable)input;
               ((i0.n_2)this.receiver).invoke(error);
               y8.p_2 holder = (y8.p_2)this.argument;
               ((Nb.g_2)holder.Z).m(error, false);
               xa.r_2 unit;
               xa.r_2 handled;
               // Drains elements one by one, passing each element together with the error to
               // j2.o_2.Y. The loop stops at the first null element.
               do {
                  Object element = Nb.n_2.a(((Nb.g_2)holder.Z).g());
                  unit = xa.r_2.a;
                  if(element == null) {
                     handled = null;
                  } else {
                     j2.o_2.Y.invoke(element, error);
                     handled = unit;
                  }
               } while(handled != null);

               return unit;
            }
         }
      } catch (Throwable thrown) {
         // Every throwable is rethrown as is, neither wrapped nor logged.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is unchecked because T is erased, so the original throwable, checked ones
      // included, propagates unchanged. The RuntimeException return type is never produced and
      // only lets callers write throw.
      throw (T) thrown;
   }
}
