/*
 * Computes tab bounds and slides a TabLayout selection indicator between two tabs. getTabBounds
 * feeds interpolateIndicator, which blends only the horizontal edges. The class also serves as a
 * flag supplier, a list resetter, an error listener that ignores errors and a factory for a
 * cleaner registry. That factory starts a daemon thread working on the registry's reference queue
 * and set.
 */
package camera.capture;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.dispatch4.DispatchRunnable;

import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.gms.internal.measurement.g6_2;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Set;

import com.google.android.material.animation.AnimationUtils;
import cleaner.CleanableReference;
import cleaner.CleanerRegistry;
import components.ComponentFactory;
import listener.ErrorListener;
import pool.ItemResetter;
import tabs.TabContentView;

public class TabIndicatorHelper
    implements FlagSupplier, ItemResetter, ComponentFactory, ErrorListener {

    /**
     * Returns an empty RectF for a null view; otherwise bounds come from getLeft and getTop, so
     * they are in the parent's coordinates. Example: a TabContentView spanning 100 to 300 with 40
     * px of content gives left 180 and right 220.
     */
    public static RectF getTabBounds(final TabLayout tabLayout, final View view) {
      if (view == null) {
        return new RectF();
      } else if (!tabLayout.isTabIndicatorFullWidth() && view instanceof TabContentView) {
        final TabContentView tabView = (TabContentView) view;
        int width = tabView.getContentWidth();
        int height = tabView.getContentHeight();
        // Content narrower than 24 dp is widened to that width.
        final int inPx = (int)
            com.google.android.material.internal.ViewUtils.dpToPx(
                tabView.getContext(),
                24);
        if (width < inPx) {
          width = inPx;
        }
        final int left = tabView.getLeft();
        // Integer halving truncates, so an odd content width such as 41 gives an offset of 20 and
        // a rect 40 wide.
        final int centerWidth = (left + tabView.getRight()) / 2;
        final int top = tabView.getTop();
        final int centerHeight = (top + tabView.getBottom()) / 2;
        final int offsetWidth = width / 2;
        final int offsetHeight = height / 2;
        return new RectF(
            centerWidth - offsetWidth,
            centerHeight - offsetHeight,
            centerWidth + offsetWidth,
            centerHeight + offsetHeight);
      }
      // When the indicator is full width or the view is not a TabContentView, the view's full bounds are used.
      return new RectF(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

  @Override
  public Object get() {
    List list = Flags.ALL;
    ((g6_2) e6_2.Y.get()).getClass();
    // The Long flag value is narrowed to int, dropping any high bits.
    return (int) ((Long) g6_2.z.b()).longValue();
  }

  /**
   * Empties the given list in place; an argument that is not a List throws ClassCastException.
   */
  @Override
  public void clearItems(Object items) {
    ((List) items).clear();
  }

  public void interpolateIndicator(
      final TabLayout tabLayout,
      final View startTitle,
      final View endTitle,
      final float fraction,
      final Drawable indicator) {
    // Fraction 0 puts the indicator on the start tab and 1 on the end tab; at 0.5 with left edges
    // 0 and 200 it sits at 100. Top and bottom keep the drawable's current values.
    final RectF startBounds = getTabBounds(tabLayout, startTitle);
    final RectF endBounds = getTabBounds(tabLayout, endTitle);
    indicator.setBounds(
        AnimationUtils.lerp((int) startBounds.left, (int) endBounds.left, fraction),
        indicator.getBounds().top,
        AnimationUtils.lerp((int) startBounds.right, (int) endBounds.right, fraction),
        indicator.getBounds().bottom);
  }

  /**
   * Exceptions passed here are discarded without logging or rethrowing.
   */
  @Override
  public void onError(Exception exc) {
  }

  @Override
  public Object create(androidx.camera.core.impl.e container) {
    CleanerRegistry registry = new CleanerRegistry();
    androidx.emoji2.text.n_2 callback = new androidx.emoji2.text.n_2(3);
    ReferenceQueue referenceQueue = registry.queue;
    Set set = registry.references;
    // The new reference goes into the registry's own set, and that same set and queue are handed
    // to the thread below.
    set.add(new CleanableReference(registry, referenceQueue, set, callback));
    Thread thread = new Thread(new DispatchRunnable(referenceQueue, 20, set), "MlKitCleaner");
    // As a daemon, the thread does not keep the JVM alive.
    thread.setDaemon(true);
    thread.start();
    return registry;
  }
}
