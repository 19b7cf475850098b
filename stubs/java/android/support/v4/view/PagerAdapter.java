// Stands in for the pre-AndroidX support-v4 PagerAdapter that material-calendarview 1.4.3 (served,
// not jetified) extends: AndroidX's PagerAdapter under the old name.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
