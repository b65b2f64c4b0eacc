/*
 * Drag callback that lets a SwipeDismissBehavior move one view horizontally. Capture records the
 * pointer id and the view's left edge, and later steps measure against that origin. While the view
 * is dragged it fades with distance, its left edge is clamped to one width in the allowed
 * direction or directions, and its top stays fixed. On release it picks the original left or one
 * width beyond it, asks behavior.a to settle there, and posts a d_2 with the dismiss flag.
 * Behavior field d selects the direction, and e and f scale the width into fade bounds.
 */
package app.swipe;

import X5.d_2;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import w8.w_2;

import x1.O;

public final class SwipeDismissDragCallback extends w_2 {
   public final SwipeDismissBehavior behavior;
   /**
    * -1 means no pointer is held: U then accepts any pointer, and L resets the field to -1.
    */
   public int activePointerId;
   /**
    * Set in I; K, L and i all measure from it.
    */
   public int originalLeft;

   public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
      this.behavior = behavior;
      this.activePointerId = -1;
   }

   @Override
   public final int A(View view) {
      return view.getWidth();
   }

   @Override
   public final void I(View view, int pointerId) {
      this.activePointerId = pointerId;
      this.originalLeft = view.getLeft();
      ViewParent parent = view.getParent();
      if (parent != null) {
         SwipeDismissBehavior behavior = this.behavior;
         // behavior.c is true only while requestDisallowInterceptTouchEvent runs.
         behavior.c = true;
         parent.requestDisallowInterceptTouchEvent(true);
         behavior.c = false;
      }
   }

   @Override
   public final void J(int state) {
      // The state argument has no effect beyond a getClass call on behavior.
      this.behavior.getClass();
   }

   @Override
   public final void K(View view, int left, int top) {
      float startDistance = (float)view.getWidth();
      SwipeDismissBehavior behavior = this.behavior;
      // Example: width 200, e 0.1 and f 0.6 give fade bounds 20 and 120; a distance of 70 sets
      // alpha 1 - 50/100 = 0.5.
      startDistance *= behavior.e;
      float endDistance = (float)view.getWidth() * behavior.f;
      float distance = (float)Math.abs(left - this.originalLeft);
      if (distance <= startDistance) {
         view.setAlpha(1.0F);
      } else if (distance >= endDistance) {
         view.setAlpha(0.0F);
      } else {
         view.setAlpha(Math.min(Math.max(0.0F, 1.0F - (distance - startDistance) / (endDistance - startDistance)), 1.0F));
      }
   }

   @Override
   public final void L(View view, float xVelocity, float yVelocity) {
      this.activePointerId = -1;
      int width = view.getWidth();
      boolean dismiss = true;
      SwipeDismissBehavior behavior = this.behavior;
      int targetLeft;
      computeTarget: {
         if (xVelocity != 0.0F) {
            WeakHashMap animatorMap = O.a;
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            boolean rtl = view.getLayoutDirection() == 1;
            // Direction 2 lets any fling dismiss. Direction 0 allows only a fling toward +x, or
            // toward -x in right-to-left layouts. Direction 1 is the reverse, and any other value
            // always settles back.
            int direction = behavior.d;
            // A fling against the allowed swipe direction settles the view back
            if (direction != 2 && (direction == 0 ? rtl ? !(xVelocity < 0.0F) : !(xVelocity > 0.0F)
                  : direction != 1 || (rtl ? !(xVelocity > 0.0F) : !(xVelocity < 0.0F)))) {
               targetLeft = this.originalLeft;
               dismiss = false;
               break computeTarget;
            }
         } else {
            // With no fling, the view dismisses only when the offset reaches half the width,
            // rounded: for width 200 an offset of 99 returns and 100 dismisses.
            int offset = view.getLeft() - this.originalLeft;
            float viewWidth = (float)view.getWidth();
            behavior.getClass();
            if (Math.abs(offset) < Math.round(viewWidth * 0.5F)) {
               targetLeft = this.originalLeft;
               dismiss = false;
               break computeTarget;
            }
         }

         // A negative velocity always targets one width to the left. Otherwise the sign of the
         // current offset decides: originalLeft 0, width 200 and a release at left 130 target 200.
         if (!(xVelocity < 0.0F)) {
            int left = view.getLeft();
            int startLeft = this.originalLeft;
            if (left >= startLeft) {
               targetLeft = startLeft + width;
            } else {
               targetLeft = this.originalLeft - width;
            }
         } else {
            targetLeft = this.originalLeft - width;
         }
      }

      // d_2 is posted only when behavior.a.o accepts the target; it carries the dismiss flag
      // chosen above.
      if (behavior.a.o(targetLeft, view.getTop())) {
         d_2 settleRunnable = new d_2(behavior, view, dismiss);
         WeakHashMap animatorMap = O.a;
         view.postOnAnimation(settleRunnable);
      }
   }

   @Override
   public final boolean U(View view, int pointerId) {
      boolean canCapture;
      // Capture needs either no held pointer or the same pointer as before, and behavior.r(view)
      // must also agree.
      if ((this.activePointerId == -1 || this.activePointerId == pointerId) && this.behavior.r(view)) {
         canCapture = true;
      } else {
         canCapture = false;
      }

      return canCapture;
   }

   @Override
   public final int i(View view, int left) {
      WeakHashMap animatorMap = O.a;
      boolean rtl;
      if (view.getLayoutDirection() == 1) {
         rtl = true;
      } else {
         rtl = false;
      }

      int direction = this.behavior.d;
      int min;
      int max;
      // Bounds span one width from the origin. Direction 0 gives [origin, origin + width] left to
      // right and [origin - width, origin] right to left, direction 1 mirrors that, and other
      // values allow both sides. Example: origin 10, width 200, direction 0, left -50 clamps to
      // 10.
      if (direction == 0) {
         if (rtl) {
            min = this.originalLeft - view.getWidth();
            max = this.originalLeft;
         } else {
            min = this.originalLeft;
            max = view.getWidth();
            max = max + min;
         }
      } else if (direction != 1) {
         min = this.originalLeft - view.getWidth();
         max = this.originalLeft + view.getWidth();
      } else {
         if (rtl) {
            min = this.originalLeft;
            max = view.getWidth();
            max = max + min;
         } else {
            min = this.originalLeft - view.getWidth();
            max = this.originalLeft;
         }
      }

      return Math.min(Math.max(min, left), max);
   }

   @Override
   public final int j(View view, int top) {
      // Returning the current top keeps vertical position fixed throughout the drag.
      return view.getTop();
   }
}
