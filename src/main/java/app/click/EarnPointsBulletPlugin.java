package app.click;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.core.MarkwonTheme;

/**
 * Bullets of the earn-points descriptions (EarnPointsResponseListener).
 * Sets a bullet width of 15 and uses span factory variant 0. It is otherwise identical to
 * RewardsBulletPlugin, which uses variant 1.
 */
public final class EarnPointsBulletPlugin extends AbstractMarkwonPlugin {
    @Override
    public void configureTheme(MarkwonTheme.Builder builder) {
        // The value 15 is the same as in RewardsBulletPlugin.
        builder.bulletWidth(15);
    }

    @Override
    public void configureSpansFactory(MarkwonSpansFactory.Builder builder) {
        // Only list items get the custom span; other nodes keep Markwon's own factories.
        builder.setFactory(org.commonmark.node.ListItem.class, new BulletSpanFactory(0));
    }
}
