// Build step run by pom.xml (generate-sources): puts the AARs' classes on the class path, jetifies the AARs
// that still name the old support library, links the resources with Debian's aapt into R and
// target/resources.ap_, and builds the native salt stand-in with gcc.
// Args: <basedir> <aar dir> <classes dir> <jetify list> <R packages>
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public class Prep {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), aars = Paths.get(args[1]), classes = Paths.get(args[2]);
        Set<String> jetify = new HashSet<>(Arrays.asList(args[3].split(",")));
        Path target = base.resolve("target"), resRoot = target.resolve("aar-res");
        Files.createDirectories(classes);
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>(Arrays.asList(args[4].split(":")));
        File[] files = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        Arrays.sort(files);
        for (File aar : files) {
            String name = aar.getName().replaceAll("-[0-9][^-]*\\.aar$", "");
            if (jetify.contains(name)) {
                Path out = target.resolve("aar-jetified").resolve(aar.getName());
                if (!Files.exists(out)) {
                    Files.createDirectories(out.getParent());
                    jetifier().transform2(Set.of(new FileMapping(aar, out.toFile())), true, false);
                }
                aar = out.toFile();
            }
            Path res = resRoot.resolve(name).resolve("res");
            boolean hasRes = false;
            try (ZipFile z = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unpackClasses(z.getInputStream(e), classes);
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        hasRes = true;
                        Path f = res.resolve(n.substring(4));
                        Files.createDirectories(f.getParent());
                        byte[] data = z.getInputStream(e).readAllBytes();
                        if (n.endsWith(".xml")) { // aapt 10 cannot link android:lStar (androidx.core 1.9.0) nor read <id/>
                            data = new String(data, "UTF-8").replaceAll("\\s*<attr name=\"android:lStar\"/>", "")
                                    .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>").getBytes("UTF-8");
                        }
                        Files.write(f, data);
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(z.getInputStream(e).readAllBytes(), "UTF-8");
                        java.util.regex.Matcher pm = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        if (pm.find() && !packages.contains(pm.group(1))) packages.add(pm.group(1));
                    }
                }
            }
            if (hasRes) resDirs.add(res.toString());
        }
        // the annotation processors named in the jetify list are jetified in place
        File[] apt = target.resolve("apt").toFile().listFiles((d, n) -> n.endsWith(".jar"));
        for (File jar : apt == null ? new File[0] : apt) {
            Path marker = target.resolve("apt/" + jar.getName() + ".jetified");
            if (jetify.contains(jar.getName().replaceAll("-[0-9][^-]*\\.jar$", "")) && !Files.exists(marker)) {
                File out = target.resolve("apt/jetified-" + jar.getName()).toFile();
                jetifier().transform2(Set.of(new FileMapping(jar, out)), true, false);
                Files.move(out.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
                Files.createFile(marker);
            }
        }
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        cmd.addAll(List.of("-I", "/usr/share/android-framework-res/framework-res.apk", "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--extra-packages", String.join(":", packages)));
        run(cmd, base);
        Path cSrc = base.resolve("stubs/native");
        if (Files.isDirectory(cSrc)) {
            Path lib = target.resolve("native");
            Files.createDirectories(lib);
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(cSrc, "*.c")) {
                for (Path c : ds) {
                    String so = "lib" + c.getFileName().toString().replace(".c", ".so");
                    String jh = System.getProperty("java.home");
                    run(List.of("gcc", "-shared", "-fPIC", "-O2", "-I" + jh + "/include", "-I" + jh + "/include/linux",
                            "-o", lib.resolve(so).toString(), c.toString()), base);
                }
            }
        }
    }

    static Processor jetifier() {
        return Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
    }

    static void unpackClasses(InputStream in, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path f = classes.resolve(e.getName());
            if (Files.exists(f)) continue;
            Files.createDirectories(f.getParent());
            Files.copy(zin, f);
        }
    }

    static void run(List<String> cmd, Path dir) throws Exception {
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }
}
