// Stand-in for Material's TabLayout.TabView as the indicator code uses it (its content size is
// not public in the served material 1.4.0): a tab view that knows the size of its content.
package tabs;

import android.content.Context;
import android.widget.LinearLayout;

public class TabContentView extends LinearLayout {
    public TabContentView(Context context) {
        super(context);
    }

    public int getContentWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    public int getContentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }
}
