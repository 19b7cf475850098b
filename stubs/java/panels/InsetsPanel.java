package panels;

import android.view.View;
import android.view.ViewGroup;

// Stand-in for material's snackbar layout as its window-insets listener drives it: the left,
// right and bottom system insets are added to the view's own margins.
public class InsetsPanel {
    public final View view;
    public int insetLeft;
    public int insetRight;
    public int insetBottom;
    private final int marginLeft;
    private final int marginRight;
    private final int marginBottom;

    public InsetsPanel(View view) {
        this.view = view;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginLeft = params == null ? 0 : params.leftMargin;
        marginRight = params == null ? 0 : params.rightMargin;
        marginBottom = params == null ? 0 : params.bottomMargin;
    }

    public void applyInsets() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.leftMargin = marginLeft + insetLeft;
        params.rightMargin = marginRight + insetRight;
        params.bottomMargin = marginBottom + insetBottom;
        view.requestLayout();
    }
}
