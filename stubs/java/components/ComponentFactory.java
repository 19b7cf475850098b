// Stand-in for Firebase's ComponentFactory (firebase-components; no Firebase host here): builds a
// component from the container's other components.
package components;

public interface ComponentFactory {
    Object create(androidx.camera.core.impl.e container);
}
