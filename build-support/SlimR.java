import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build helper (run with `java build-support/SlimR.java GEN_DIR APP_PACKAGE` after aapt): aapt 1 writes the
 * whole resource table again as R.java for every library package (--extra-packages). This keeps the app's R
 * (its nested classes made non-final) and rewrites each library R as nested classes that extend the app's, so
 * that the libraries' field references resolve through the superclass and javac reads one table, not seventy.
 */
public class SlimR {
    public static void main(String[] args) throws IOException {
        Path gen = Path.of(args[0]);
        String app = args[1];
        // The app's R lies under the package path, e.g. app "com.example.app" gives
        // GEN_DIR/com/example/app/R.java.
        Path appR = gen.resolve(app.replace('.', '/')).resolve("R.java");
        String appSource = Files.readString(appR, StandardCharsets.UTF_8);
        // The nested classes lose "final" so that each library's R classes can extend them.
        Files.writeString(appR, appSource.replace("public static final class ", "public static class "), StandardCharsets.UTF_8);
        List<String> nested = new ArrayList<>();
        // Type names come from the source as read, because the rewritten file no longer contains
        // "final class".
        Matcher m = Pattern.compile("public static final class (\\w+) \\{").matcher(appSource);
        while (m.find()) nested.add(m.group(1));
        List<Path> others;
        try (Stream<Path> files = Files.walk(gen)) {
            // Every other R.java under GEN_DIR is a library R that gets rewritten.
            others = files.filter(p -> p.getFileName().toString().equals("R.java") && !p.equals(appR)).toList();
        }
        // top-level bridges AppR_<type>: inside a class R a name such as "id" means R.id, which shadows a
        // package of the same name, so the library R classes reach the app's through these
        StringBuilder imports = new StringBuilder();
        for (String n : nested) {
            Files.writeString(appR.resolveSibling("AppR_" + n + ".java"), "package " + app + ";\n\npublic class AppR_" + n
                    + " extends " + app + ".R." + n + " {}\n", StandardCharsets.UTF_8);
            imports.append("import ").append(app).append(".AppR_").append(n).append(";\n");
        }
        for (Path r : others) {
            // The package comes from the folder path, e.g. GEN_DIR/com/lib/R.java gives com.lib.
            String pkg = gen.relativize(r.getParent()).toString().replace('/', '.');
            StringBuilder out = new StringBuilder("package " + pkg + ";\n\n" + imports + "\npublic final class R {\n");
            // The body is empty, so every field is inherited from the app's R through the bridge
            // class.
            for (String n : nested) out.append("    public static final class ").append(n).append(" extends AppR_").append(n).append(" {}\n");
            Files.writeString(r, out.append("}\n").toString(), StandardCharsets.UTF_8);
        }
    }
}
