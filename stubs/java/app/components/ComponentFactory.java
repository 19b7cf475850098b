// Stand-in for Firebase's ComponentFactory (firebase-components; the Firebase host is absent here):
// makes an instance from the container, which hands out the instance's dependencies.
package app.components;

public interface ComponentFactory {
    Object create(androidx.camera.core.impl.e container);
}
