package androidx.appcompat.widget;

// Stand-in for an appcompat-internal page listener interface (R8 name): a page was selected, or
// is scrolling.
public interface q0_2 {
    void onPageSelected(int position);

    void onPageScrolled(int position, float positionOffset);
}
