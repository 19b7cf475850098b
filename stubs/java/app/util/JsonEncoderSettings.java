package app.util;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Firebase encoders-json's JsonDataEncoderBuilder (Firebase is absent here): the
// per-class encoders, the fallback and whether null values are left out.
public class JsonEncoderSettings {
    public final Map<Class<?>, Object> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
