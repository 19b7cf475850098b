package encoding;

import java.io.File;

// Stand-in for Glide's Encoder: writes data to a file, reporting whether it succeeded.
public interface Encoder {
    boolean encodeToFile(Object data, File file, Options options);
}
