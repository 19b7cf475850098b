// Stands in for the tool that made the app's encoded assets: it shifts each character by the key
// stream that the app's ApiUtils.decryptString takes away again (keys from the package name).
// Usage, from the project root:
//   javac -d /tmp/server-classes stubs/server/server/*.java
//   java -cp /tmp/server-classes server.Encoder all [stubs/server] [src/main/assets]
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class Encoder {
    static final String PACKAGE = "com.braretix.fordcambodia.android";

    // ApiUtils.sumPackageChars(start, end) with start != end: the codes from start to the end.
    static long sum(int start) {
        long r = 0;
        for (int i = start; i < PACKAGE.length(); i++) {
            r += PACKAGE.charAt(i);
        }
        return r;
    }

    // ApiUtils.computeChecksum: 32-bit wrapping, as Kotlin Int.
    static int checksum(String s) {
        int c = 0;
        for (char ch : s.toCharArray()) {
            c = c * (int) sum(2) + ch;
        }
        return c;
    }

    // ApiUtils.computeSignature.
    static int signature(String value) {
        double u = (checksum(value) * (double) sum(2) + sum(4)) % sum(0);
        u /= sum(0);
        u *= sum(1);
        return (int) u;
    }

    public static String encode(String plain) {
        int k = signature("" + checksum(PACKAGE));
        char[] out = new char[plain.length()];
        for (int i = 0; i < out.length; i++) {
            out[i] = (char) (plain.charAt(i) + k);
            // readLine drops line ends, so an encoded LF or CR would be lost.
            if (out[i] == '\n' || out[i] == '\r') {
                throw new IllegalStateException("position " + i + " ('" + plain.charAt(i)
                        + "') encodes to a line end: lengthen or shorten a text before it");
            }
            k = signature("" + k);
        }
        return new String(out);
    }

    // Asset names are built from character codes, as the app builds them.
    static String name(int... codes) {
        StringBuilder b = new StringBuilder();
        for (int c : codes) {
            b.append((char) c);
        }
        return b.toString();
    }

    static void write(Path file, String plain) throws IOException {
        Files.write(file, encode(plain).getBytes(StandardCharsets.UTF_8));
    }

    static String json(Table table, Path source) throws IOException {
        return Json.write(table.resolve(Json.parse(Files.readString(source))));
    }

    public static void main(String[] args) throws IOException {
        if (args.length == 0 || !args[0].equals("all")) {
            System.err.println("usage: Encoder all [server dir] [assets dir]");
            System.exit(2);
        }
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/server");
        Path assets = Paths.get(args.length > 2 ? args[2] : "src/main/assets");
        Files.createDirectories(assets);
        Table table = new Table(dir.resolve("table.txt"));
        Path src = dir.resolve("assets-src");
        write(assets.resolve(name(100, 97, 116, 97)), table.joined());
        write(assets.resolve(name(105, 110, 115, 116, 114, 117, 99, 116, 105, 111, 110)),
                json(table, src.resolve("onboarding.json")));
        write(assets.resolve(name(115, 101, 114, 118, 105, 99, 101)), json(table, src.resolve("service-types.json")));
        write(assets.resolve("morning"), json(table, src.resolve("morning.json")));
        write(assets.resolve("afternoon"), json(table, src.resolve("afternoon.json")));
        System.out.println("wrote 5 assets to " + assets);
    }
}
