// Stand-in for Guava's ToStringHelper value holder (not on this classpath): one value of the list.
package nodes;

public final class LinkNode {
    public final int kind;
    public final boolean named;
    public Object value;
    public LinkNode next;

    public LinkNode(int kind, boolean named) {
        this.kind = kind;
        this.named = named;
    }
}
