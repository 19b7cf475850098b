package app.click;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.core.MarkwonTheme;

/**
 * Bullets of the reward detail text (ActivityRewardsDetail).
 * Same bullet width as EarnPointsBulletPlugin, but it uses span factory variant 1.
 */
public final class RewardsBulletPlugin extends AbstractMarkwonPlugin {
    @Override
    public void configureTheme(MarkwonTheme.Builder builder) {
        // The value 15 is the same as in EarnPointsBulletPlugin.
        builder.bulletWidth(15);
    }

    @Override
    public void configureSpansFactory(MarkwonSpansFactory.Builder builder) {
        // Variant 1 is the only difference from EarnPointsBulletPlugin, which passes 0.
        builder.setFactory(org.commonmark.node.ListItem.class, new BulletSpanFactory(1));
    }
}
