package app.click;

import org.commonmark.node.ListItem;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.core.MarkwonTheme;

/**
 * Markwon plugin that widens bullets and renders bullet list items through BulletSpanFactory.
 */
public final class MarkdownBulletPlugin extends AbstractMarkwonPlugin {
    @Override
    public void configureTheme(MarkwonTheme.Builder builder) {
        builder.bulletWidth(15);
    }

    @Override
    public void configureSpansFactory(MarkwonSpansFactory.Builder builder) {
        // Replaces the default span for ListItem, so every bullet in text built with this
        // plugin uses this factory.
        builder.setFactory(ListItem.class, new BulletSpanFactory(2));
    }
}
