// Stand-in for Guava's MoreObjects.ToStringHelper (not on this classpath): "Name{value, ...}" from a
// linked list of values starting after head.
package text;

import nodes.LinkNode;

public final class DescriptionBuilder {
    public final String className;
    public final LinkNode head = new LinkNode(0, false);
    public Object tail = head;

    public DescriptionBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        String separator = "";
        for (LinkNode node = head.next; node != null; node = node.next) {
            sb.append(separator).append(node.value);
            separator = ", ";
        }
        return sb.append('}').toString();
    }
}
