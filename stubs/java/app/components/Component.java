// Stand-in for Firebase's Component (firebase-components; the Firebase host is absent here): the
// factory that makes its instance.
package app.components;

public final class Component {
    public final ComponentFactory factory;

    public Component(ComponentFactory factory) {
        this.factory = factory;
    }
}
