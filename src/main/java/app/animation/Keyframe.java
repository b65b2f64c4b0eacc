/*
 * Holds one animation segment: start and end values, either one interpolator or separate x and y
 * interpolators, and a start frame with an optional end frame measured against a composition.
 * getStartProgress and getEndProgress turn those frames into fractions of the composition's l to m
 * range. Each getter computes its value once and caches it, and getEndProgress builds on
 * getStartProgress. Keyframes without a composition, as made by the single-value and c_2
 * constructors, report progress from 0 to 1.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import g4.h_2;

import o4.c_2;

public class Keyframe {
   public final h_2 composition;
   public final Object startValue;
   public Object endValue;
   public final Interpolator interpolator;
   public final Interpolator xInterpolator;
   public final Interpolator yInterpolator;
   public final float startFrame;
   /**
    * A null endFrame makes the end progress 1 whenever a composition is set.
    */
   public Float endFrame;
   public float startValueFloat = -3.9876458E6F;
   public float endValueFloat = -3.9876458E6F;
   public int startValueInt = 784923401;
   public int endValueInt = 784923401;
   /**
    * Float.MIN_VALUE marks a progress that is not computed yet; the first getter call replaces it.
    */
   public float startProgress = Float.MIN_VALUE;
   public float endProgress = Float.MIN_VALUE;
   public PointF firstPoint = null;
   public PointF secondPoint = null;

   public Keyframe(h_2 composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Sets only the axis interpolators and leaves interpolator and endFrame null, so getEndProgress
    * gives 1.0 when a composition is present.
    */
   public Keyframe(h_2 composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = null;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = null;
   }

   public Keyframe(h_2 composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
      this.composition = composition;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = interpolator;
      this.xInterpolator = xInterpolator;
      this.yInterpolator = yInterpolator;
      this.startFrame = startFrame;
      this.endFrame = endFrame;
   }

   /**
    * Builds a constant keyframe with no composition and no interpolators: isStatic is true and
    * progress runs from 0 to 1.
    */
   public Keyframe(Object value) {
      this.composition = null;
      this.startValue = value;
      this.endValue = value;
      this.interpolator = null;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

   public Keyframe(c_2 startValue, c_2 endValue) {
      this.composition = null;
      this.startValue = startValue;
      this.endValue = endValue;
      this.interpolator = null;
      this.xInterpolator = null;
      this.yInterpolator = null;
      this.startFrame = Float.MIN_VALUE;
      this.endFrame = Float.MAX_VALUE;
   }

   public final float getEndProgress() {
      h_2 composition = this.composition;
      if (composition == null) {
         return 1.0F;
      } else {
         if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
               this.endProgress = 1.0F;
            } else {
               // The end is the start progress plus the frame span over the l to m range, computed
               // in double and narrowed to float. With l 0, m 100, startFrame 25 and endFrame 50,
               // start is 0.25 and end is 0.25 + 25/100 = 0.5.
               this.endProgress = (float)(
                  (double)(this.getStartProgress() + (double)(this.endFrame - this.startFrame) / (double)(composition.m - composition.l))
               );
            }
         }

         return this.endProgress;
      }
   }

   public final float getStartProgress() {
      h_2 composition = this.composition;
      if (composition == null) {
         return 0.0F;
      } else {
         if (this.startProgress == Float.MIN_VALUE) {
            h_2 current = this.composition;
            float firstFrame = current.l;
            // When m equals l, float division gives infinity, or NaN if startFrame also equals l,
            // and no exception is raised.
            this.startProgress = (this.startFrame - firstFrame) / (current.m - firstFrame);
         }

         return this.startProgress;
      }
   }

   public final boolean isStatic() {
      boolean isStatic;
      // Only a keyframe with all three interpolators null counts as static.
      if (this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null) {
         isStatic = true;
      } else {
         isStatic = false;
      }

      return isStatic;
   }

   @Override
   public final String toString() {
      // The output leaves out the axis interpolators and the cached progress values.
      StringBuilder builder = new StringBuilder("Keyframe{startValue=");
      builder.append(this.startValue);
      builder.append(", endValue=");
      builder.append(this.endValue);
      builder.append(", startFrame=");
      builder.append(this.startFrame);
      builder.append(", endFrame=");
      builder.append(this.endFrame);
      builder.append(", interpolator=");
      builder.append(this.interpolator);
      builder.append('}');
      return builder.toString();
   }
}
