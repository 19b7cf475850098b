/*
 * Builds the span for a Markwon bullet-list item. Each call creates a new BulletListItemSpan from
 * the configuration's theme at nesting level 0, whatever style value was given.
 */
package app.click;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.core.spans.BulletListItemSpan;

public final class BulletSpanFactory implements SpanFactory {
    public final int style;

    public BulletSpanFactory(int style) {
        this.style = style;
    }

    @Override
    public Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        switch (style) {
            case 0:
            default:
                return new BulletListItemSpan(configuration.theme(), 0);
        }
    }
}
