/*
 * Holds shared sizing constants: a size comparator built with false and a 320 by 240 minimum
 * preview size. Each instance also looks up the repeating-stream video recording quirk from
 * DeviceQuirkHolder.
 */
package app.camera.compat;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

public final class StreamConstraints {
   public static final sizing.SizeComparator SIZE_COMPARATOR;
   public static final Size MIN_PREVIEW_SIZE = new Size(320, 240);
   public final RepeatingStreamConstraintForVideoRecordingQuirk repeatingStreamQuirk;

   static {
      SIZE_COMPARATOR = new sizing.SizeComparator(false);
   }

   public StreamConstraints() {
      this.repeatingStreamQuirk = device.DeviceQuirkHolder.quirks.get(RepeatingStreamConstraintForVideoRecordingQuirk.class);
   }
}
