// Stand-in for Firebase's Qualified (firebase-components; no Firebase host here): a component type
// told apart by a qualifier annotation, as the container's lookup key.
package components;

import java.lang.annotation.Annotation;

public final class Qualified {
    public final Class<? extends Annotation> qualifier;
    public final Class<?> type;

    public Qualified(Class<? extends Annotation> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Qualified && qualifier.equals(((Qualified) other).qualifier)
                && type.equals(((Qualified) other).type);
    }

    @Override
    public int hashCode() {
        return qualifier.hashCode() * 1000003 ^ type.hashCode();
    }

    @Override
    public String toString() {
        return "@" + qualifier.getName() + " " + type.getName();
    }
}
