package app.click;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.core.MarkwonTheme;

/**
 * Sets a bullet width of 15 and uses span factory variant 0. It is otherwise identical to
 * MarkdownBulletPluginAlt, which uses variant 1.
 */
public final class MarkdownBulletPlugin2 extends AbstractMarkwonPlugin {
    @Override
    public void configureTheme(MarkwonTheme.Builder builder) {
        builder.bulletWidth(15);
    }

    @Override
    public void configureSpansFactory(MarkwonSpansFactory.Builder builder) {
        builder.setFactory(org.commonmark.node.ListItem.class, new BulletSpanFactory(0));
    }
}
