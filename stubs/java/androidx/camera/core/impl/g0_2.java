// Stand-in for CameraX's Config interface (camera-core), under the name the code uses: the camera
// is a device this host lacks, so CameraX is replaced by stand-ins.
package androidx.camera.core.impl;

import java.util.Set;

import app.processing.OptionCallback;

public interface g0_2 {
    // listOptions
    Set A();

    // getOptionPriority
    Config.OptionPriority P(c option);

    // retrieveOption(option, valueIfMissing)
    Object Q(c option, Object valueIfMissing);

    // retrieveOption; throws IllegalArgumentException when the option is not set
    Object x(c option);

    // containsOption
    boolean g(c option);

    // findOptions: every option is offered to the callback
    void v(OptionCallback callback);

    // getPriorities
    Set I(c option);

    // retrieveOptionWithPriority
    Object j(c option, Config.OptionPriority priority);
}
