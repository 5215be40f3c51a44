/*
 * Shrinks an insets value and a W.a_2 pair of U1.b_2 values by the gaps between a view group and
 * its content, using one of two strategies chosen by mode. Mode 0 hands insets to the target's own
 * g, and for the pair it measures the gaps between the target's layout coordinates and the root
 * size. Any other mode measures the gaps between the group's first child and the group's own
 * edges, skipping the work when the group's m0 is set. Negative gaps count as zero, and input that
 * needs no change is returned as the same object.
 */
package app.insets;

import android.view.View;
import android.view.ViewGroup;

import D1.l_2;
import D1.u_2;

import ui.view.traversal.k0_2;

import d1.V_2;

public final class InsetsMapper extends O7.d_2 {
   /**
    * Mode 0 requires a u_2 target, and any other value requires an E1.k target. A mismatch throws
    * ClassCastException on first use.
    */
   public final int mode;
   public final ViewGroup target;

   public InsetsMapper(ViewGroup group, int mode) {
      super(1);
      this.mode = mode;
      this.target = group;
   }

   @Override
   public final k0_2 f(k0_2 insets) {
      k0_2 result;
      switch(this.mode) {
         case 0:
            result = ((u_2)this.target).g(insets);
            break;
         default:
            E1.k view = (E1.k)this.target;
            result = insets;
            if(!view.m0) {
               View child = view.getChildAt(0);
               // Each gap is clamped at zero. With width 100, a child right edge of 90 gives right
               // = 10, while an edge of 110 gives -10, clamped to 0.
               int left = Math.max(0, child.getLeft());
               int top = Math.max(0, child.getTop());
               int right = Math.max(0, view.getWidth() - child.getRight());
               int bottom = Math.max(0, view.getHeight() - child.getBottom());
               if(left != 0 || top != 0 || right != 0 || bottom != 0) {
                  // A new insets value is built only when some gap is non-zero. Otherwise the
                  // argument itself is returned.
                  result = insets.a.n(left, top, right, bottom);
               }
            }
      }

      return result;
   }

   @Override
   public final W.a_2 g(W.a_2 bounds) {
      switch(this.mode) {
         case 0: {
            f1.s_2 coordinates = (f1.s_2)((u_2)this.target).z0.C0.c;
            // The pair is adjusted only when coordinates.I0.l0 is true. Otherwise it is returned
            // unchanged.
            if(coordinates.I0.l0) {
               // The mapped top-left point is packed with x in the high 32 bits and y in the low
               // 32. Both halves are clamped at zero below.
               long topLeft = H6.s_2.b(coordinates.x(0L));
               int left = (int)(topLeft >> 32);
               int bottom = 0;
               if(left < 0) {
                  left = 0;
               }

               int top = (int)(topLeft & 0xffffffffL);
               if(top < 0) {
                  top = 0;
               }

               // The root size is packed as width in the high half and height in the low half.
               long rootSize = V_2.h(coordinates).i();
               int rootHeight = (int)(rootSize & 0xffffffffL);
               long size = coordinates.Z;
               // Packs the width and height as float bits into one long before mapping the corner.
               long bottomRight = H6.s_2.b(coordinates.x((long)Float.floatToRawIntBits((int)(size >> 32)) << 32
                     | Float.floatToRawIntBits((int)(size & 0xffffffffL)) & 0xffffffffL));
               // The right gap is the root width minus the mapped bottom-right x. Root width 1080
               // and corner x 1000 give 80.
               int right = (int)(rootSize >> 32) - (int)(bottomRight >> 32);
               if(right < 0) {
                  right = 0;
               }

               int bottomGap = rootHeight - (int)(0xffffffffL & bottomRight);
               // A negative bottom gap leaves bottom at 0, which clamps it the same way as the
               // other sides.
               if(bottomGap >= 0) {
                  bottom = bottomGap;
               }

               if(left != 0 || top != 0 || right != 0 || bottom != 0) {
                  // Both halves of the pair are shrunk by the same four gaps, and the pair is
                  // rebuilt with tag 17.
                  bounds = new W.a_2(17, l_2.f((U1.b_2)bounds.Y, left, top, right, bottom), l_2.f((U1.b_2)bounds.Z, left, top, right, bottom));
               }
            }
            break;
         }
         default: {
            E1.k view = (E1.k)this.target;
            if(!view.m0) {
               View child = view.getChildAt(0);
               int left = Math.max(0, child.getLeft());
               int top = Math.max(0, child.getTop());
               int right = Math.max(0, view.getWidth() - child.getRight());
               int bottom = Math.max(0, view.getHeight() - child.getBottom());
               if(left != 0 || top != 0 || right != 0 || bottom != 0) {
                  // Packs the four gaps into a U1.b_2 and passes its a, b, c and d fields to
                  // k0_2.e for both halves of the pair.
                  U1.b_2 inset = U1.b_2.b(left, top, right, bottom);
                  bounds = new W.a_2(17, k0_2.e((U1.b_2)bounds.Y, inset.a, inset.b, inset.c, inset.d), k0_2.e((U1.b_2)bounds.Z, inset.a, inset.b, inset.c, inset.d));
               }
            }
         }
      }

      // The same object comes back when no gap applied.
      return bounds;
   }
}
