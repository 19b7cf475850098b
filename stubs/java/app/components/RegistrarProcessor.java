// Stand-in for Firebase's ComponentRegistrarProcessor (firebase-components; no Firebase host
// here): turns a registrar into the components it contributes.
package app.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarProcessor {
    List getComponents(ComponentRegistrar registrar);
}
