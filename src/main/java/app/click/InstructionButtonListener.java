/*
 * Drives the buttons of the instruction pager. Action 0 moves to the next page until the last page
 * is reached, and any other action skips straight to the end. Both finishing paths write
 * first_tile as "0" to an encrypted file, finish the language chooser if AppConstants still holds
 * one, open ActivityHome with the instruction's intent map, then finish the instruction screen.
 */
package app.click;

import android.view.View;

import com.braretix.fordcambodia.android.activity.ActivityHome;
import com.braretix.fordcambodia.android.activity.ActivityInstruction;

import app.util2.ApiUtils;
import app.util2.AppConstants;

public final class InstructionButtonListener implements View.OnClickListener {
    private final ActivityInstruction instruction;
    private final int action;

    public InstructionButtonListener(ActivityInstruction instruction, int action) {
        this.instruction = instruction;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: // Navigate or finish flow

                int current = this.instruction.viewPager.getCurrentItem();
                // Page index 4 is treated as the last page, as in InstructionPageListener. For
                // example, a tap on page 2 shows page 3, while a tap on page 4 ends the flow.
                if (current != 4) {
                    this.instruction.viewPager.setCurrentItem(current + 1);
                } else {
                    // Mark first tile as done
                    ApiUtils.saveEncryptedFile(this.instruction, "first_tile", "0");

                    // Kill choose language activity if open
                    if (AppConstants.chooseLanguageActivity != null)
                        ApiUtils.finishActivityWithFade(AppConstants.chooseLanguageActivity);

                    // Move to home
                    ApiUtils.openActivity(this.instruction, ActivityHome.class,
                            this.instruction.getIntentMap());
                    // Finishing after openActivity keeps the instruction screen out of the back
                    // stack, so pressing back on home does not return here.
                    this.instruction.finish();
                }
                break;

            default: // Skip directly to home

                // Mark first tile as done
                ApiUtils.saveEncryptedFile(this.instruction, "first_tile", "0");

                // Kill choose language activity if open
                if (AppConstants.chooseLanguageActivity != null)
                    ApiUtils.finishActivityWithFade(AppConstants.chooseLanguageActivity);

                // Go to home
                ApiUtils.openActivity(this.instruction, ActivityHome.class,
                        this.instruction.getIntentMap());
                this.instruction.finish();
                break;
        }
    }
}
