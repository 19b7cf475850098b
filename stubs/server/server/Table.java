// Stands in for the app's string table on the server's side: the same plain values file
// (stubs/server/table.txt) the string-table asset is encoded from, so app and server agree on
// every path, field name and credential.
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Table {
    public final String[] values;

    public Table(Path file) throws IOException {
        List<String> values = new ArrayList<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            int eq = line.indexOf('=');
            int index = Integer.parseInt(line.substring(0, eq));
            while (values.size() <= index) {
                values.add("");
            }
            values.set(index, line.substring(eq + 1));
        }
        this.values = values.toArray(new String[0]);
    }

    public String get(int index) {
        return values[index];
    }

    // The plain text the app splits on ';'.
    public String joined() {
        return String.join(";", values);
    }

    // The data file and the asset sources name their keys by table index ("18" or "18_en"), so
    // they follow the table whatever its values; "{main}" in a text becomes the main base URL.
    public Object resolve(Object o) {
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                out.put(key(String.valueOf(e.getKey())), resolve(e.getValue()));
            }
            return out;
        }
        if (o instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object x : (List<?>) o) {
                out.add(resolve(x));
            }
            return out;
        }
        if (o instanceof String) {
            return ((String) o).replace("{main}", values[0]);
        }
        return o;
    }

    private String key(String k) {
        int n = 0;
        while (n < k.length() && Character.isDigit(k.charAt(n))) {
            n++;
        }
        return n == 0 ? k : values[Integer.parseInt(k.substring(0, n))] + k.substring(n);
    }
}
