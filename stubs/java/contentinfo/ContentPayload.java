// Stand-in for androidx core's ContentInfoCompat (under the name the code uses): wraps the
// platform content info.
package contentinfo;

public final class ContentPayload {
    public final Object compat;

    public ContentPayload(Object compat) {
        this.compat = compat;
    }
}
