package app.camera.compat;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

public final class ExtraCroppingHolder {
   public final ExtraCroppingQuirk extraCroppingQuirk;

   /**
    * Every selector value does the same device-wide lookup, so the quirk field does not depend on
    * selector.
    */
   public ExtraCroppingHolder(int selector) {
      switch (selector) {
         case 1:
            ExtraCroppingQuirk quirk = device.DeviceQuirkHolder.quirks.get(ExtraCroppingQuirk.class);
            this.extraCroppingQuirk = quirk;
            break;
         default:
            quirk = device.DeviceQuirkHolder.quirks.get(ExtraCroppingQuirk.class);
            this.extraCroppingQuirk = quirk;
      }
   }
}
