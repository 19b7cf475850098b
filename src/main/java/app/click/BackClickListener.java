package app.click;

import android.app.Activity;
import android.view.View;

/**
 * Click listener of the screens' back arrows (and the ad screen's skip label); kind names the
 * screen, and target is that screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target must be an Activity for every kind listed in onClick, because each of them casts it.
     */
    public BackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Back arrows: 4 ActivityAccessory, 5 ActivityAccessoryDetail, 6 ActivityAddVehicle,
            // 8 ActivityAssistant, 9 ActivityAssistantDetail, 10 ActivityConnectCar,
            // 11 ActivityEarnPoints, 12 ActivityEntertainment, 17 ActivityLanguage, 18 ActivityLogin,
            // 19 ActivityMaintenanceTip, 20 ActivityNotification, 21 ActivityPartnershipDetail,
            // 22 ActivityPlayGame, 23 ActivityPlayVideo, 29 ActivitySelectDate.
            case 4: case 5: case 6: case 8: case 9: case 10: case 11: case 12:
            case 17: case 18: case 19: case 20: case 21: case 22: case 23: case 29:
            // 7: the ad screen's skip label closes it the way the countdown's end does.
            case 7: {
                final Activity activity = (Activity) this.target;
                try {
                    // The transition is set after finish so the screen fades out.
                    activity.finish();
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            }
            // Any kind not listed is ignored, so a screen given another kind gets no back action.
            default:
                break;
        }
    }
}
