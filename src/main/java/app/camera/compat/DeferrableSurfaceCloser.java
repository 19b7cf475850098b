/*
 * Holds three close flags and applies them to a list of deferrable surfaces; SettingsParser also
 * reuses it to carry three feature booleans. needsForceClose needs the preview flag plus either
 * other flag, while forceCloseSurfaces acts when any one flag is set.
 */
package app.camera.compat;

import androidx.camera.core.impl.DeferrableSurface;

import com.google.android.gms.internal.mlkit_vision_document_scanner.d0_2;

import java.util.ArrayList;
import java.util.Iterator;

public final class DeferrableSurfaceCloser {
   public boolean mCloseCaptureSurface;
   public boolean mClosePreviewSurface;
   public boolean mCloseSharedSurface;

   public DeferrableSurfaceCloser(boolean closePreviewSurface, boolean closeCaptureSurface, boolean closeSharedSurface) {
      this.mClosePreviewSurface = closePreviewSurface;
      this.mCloseCaptureSurface = closeCaptureSurface;
      this.mCloseSharedSurface = closeSharedSurface;
   }

   public boolean needsForceClose() {
      return this.mClosePreviewSurface && (this.mCloseSharedSurface || this.mCloseCaptureSurface);
   }

   public void forceCloseSurfaces(ArrayList deferrableSurfaceList) {
      // A null list does nothing, and the d0_2 tag call comes only after a() has been called on
      // every surface in the list.
      if (this.mClosePreviewSurface || this.mCloseCaptureSurface || this.mCloseSharedSurface) {
         if (deferrableSurfaceList != null) {
            Iterator surfaceIterator = deferrableSurfaceList.iterator();

            while(surfaceIterator.hasNext()) {
               ((DeferrableSurface)surfaceIterator.next()).a();
            }

            d0_2.a("ForceCloseDeferrableSurface");
         }
      }
   }

   /**
    * Leaves all three flags false, so forceCloseSurfaces does nothing.
    */
   public DeferrableSurfaceCloser() {}
}
