/*
 * Keeps the instruction screen's chrome in step with the pager. While a page is scrolling, it
 * swaps the container background according to the page. When a page is selected, it redraws the
 * page dots and resets the skip and next labels. Page 4 blanks skip and shows the start label
 * instead of next.
 */
package app.click;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braretix.fordcambodia.android.R;
import com.braretix.fordcambodia.android.activity.ActivityInstruction;

import androidx.viewpager.widget.ViewPager;
import app.util2.ApiUtils;

public final class InstructionPageListener implements ViewPager.OnPageChangeListener {
    private final LinearLayout dots;
    private final RelativeLayout container;
    private final TextView skipButton;
    private final ActivityInstruction instruction;
    private final TextView nextButton;

    public InstructionPageListener(ActivityInstruction instruction, RelativeLayout container, LinearLayout dots, TextView skipButton, TextView nextButton) {
        this.instruction = instruction;
        this.container = container;
        this.dots = dots;
        this.skipButton = skipButton;
        this.nextButton = nextButton;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Page 0 gets the saving-points background and page 2 the location one, while pages 1, 3
        // and 4 share the other one. Any other index keeps the current background.
        switch (position) {
            case 0:
                this.container.setBackground(this.instruction.getResources().getDrawable(R.drawable.bg_saving_points));
                break;

            case 1, 3, 4:
                this.container.setBackground(this.instruction.getResources().getDrawable(R.drawable.bg_others));
                break;

            case 2:
                this.container.setBackground(this.instruction.getResources().getDrawable(R.drawable.bg_location));
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {

        // Display active dots
        ApiUtils.showPageDots(this.instruction, this.dots,
                this.instruction.pagerAdapter.items.length(),
                position, R.color.white, R.color.grey_5);

        // Initialize skip and next button text
        this.skipButton.setText(R.string.skip);
        // Both labels are reset on every selection, so moving back from page 4 restores skip and
        // next.
        this.nextButton.setText(this.instruction.getString(R.string.next));

        // Last position?
        if (position == 4) {
            // The empty text leaves the skip view in place but blank.
            this.skipButton.setText("");
            this.nextButton.setText(this.instruction.getString(R.string.start_use));
        }
    }
}
