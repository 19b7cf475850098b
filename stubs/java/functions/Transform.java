package functions;

// Stand-in for CameraX's Function (androidx.arch.core.util.Function shape): maps one value.
public interface Transform {
    Object apply(Object input);
}
