/*
 * Reduces a camera quirk set to two booleans, and the selector decides which quirks feed each
 * field. The default case reads one quirk from the passed set and another from the device-wide
 * DeviceQuirkHolder list. Case 1 uses only the passed set and leaves crashOnAutoFlash false. Case
 * 2 scans the passed set for preview-intent quirks and checks a video snapshot quirk.
 */
package app.camera.compat;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;
import java.util.Iterator;

public final class CaptureQuirkFlags {
   public boolean crashOnAutoFlash;
   public final boolean needsFlashWorkaround;

   public CaptureQuirkFlags(Quirks quirks, int selector) {
      switch (selector) {
         default:
            this.needsFlashWorkaround = quirks.contains(ImageCaptureFailWithAutoFlashQuirk.class);
            this.crashOnAutoFlash = device.DeviceQuirkHolder.quirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
            break;
         case 1:
            this.crashOnAutoFlash = false;
            this.needsFlashWorkaround = quirks.get(AutoFlashUnderExposedQuirk.class) != null;
            break;
         case 2:
            // Throws NullPointerException here when quirks is null, before its list is read.
            quirks.getClass();
            ArrayList matchingQuirks = new ArrayList();

            for(Quirk quirk : quirks.a) {
               if (CaptureIntentPreviewQuirk.class.isAssignableFrom(quirk.getClass())) {
                  matchingQuirks.add(quirk);
               }
            }

            // needsFlashWorkaround becomes true as soon as any matching quirk's a() returns true.
            // Quirks that return false are skipped by continue, and an empty match list leaves it
            // false.
            boolean defaultValue = false;
            Iterator quirkIterator = matchingQuirks.iterator();

            while(true) {
               boolean workaround = defaultValue;
               if (quirkIterator.hasNext()) {
                  if (!((CaptureIntentPreviewQuirk)quirkIterator.next()).a()) {
                     continue;
                  }

                  workaround = true;
               }

               this.needsFlashWorkaround = workaround;
               this.crashOnAutoFlash = quirks.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
               break;
            }
      }
   }
}
