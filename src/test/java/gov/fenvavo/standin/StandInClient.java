package gov.fenvavo.standin;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Runs console lines through the stand-in client, started by the loader stand-in in a JVM of its
 * own (Mixin, the launcher and the mod's statics live once per JVM), and gives back what it
 * printed. A line "#sleep N" (a comment to the client) waits N seconds before the next lines.
 */
public final class StandInClient {
    private StandInClient() {
    }

    public static Path newGameDir() throws IOException {
        return Files.createTempDirectory("digmod-game");
    }

    /**
     * The lines of a script written with a newline between them.
     */
    public static String[] lines(String script) {
        return script.split("\n");
    }

    public static void assertPrinted(String out, String... expected) {
        for (String line : expected) {
            if (!out.contains(line)) {
                throw new AssertionError("expected " + line + " in:\n" + out);
            }
        }
    }

    public static void assertNotPrinted(String out, String... unexpected) {
        for (String line : unexpected) {
            if (out.contains(line)) {
                throw new AssertionError("did not expect " + line + " in:\n" + out);
            }
        }
    }

    public static String run(String... lines) throws IOException, InterruptedException {
        return run(newGameDir(), lines);
    }

    public static String run(Path gameDir, String... lines) throws IOException, InterruptedException {
        return runInLocale(gameDir, "en-US", lines);
    }

    /**
     * As run, with the client's JVM in the given default locale (a language tag such as de-DE).
     */
    public static String runInLocale(Path gameDir, String locale, String... lines) throws IOException, InterruptedException {
        Locale jvmLocale = Locale.forLanguageTag(locale);
        Path output = Files.createTempFile("digmod-client", ".out");
        Process process = new ProcessBuilder(List.of(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-Duser.language=" + jvmLocale.getLanguage(), "-Duser.country=" + jvmLocale.getCountry(),
                "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.launch.Knot", "--gameDir", gameDir.toString()))
                .redirectErrorStream(true)
                .redirectOutput(output.toFile())
                .start();
        try (OutputStream stdin = process.getOutputStream()) {
            for (String line : lines) {
                stdin.write((line + "\n").getBytes(StandardCharsets.UTF_8));
                if (line.startsWith("#sleep ")) {
                    stdin.flush();
                    Thread.sleep(Long.parseLong(line.substring(7)) * 1000);
                }
            }
        }
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
            throw new IllegalStateException("the stand-in client did not finish");
        }
        String printed = Files.readString(output);
        Files.delete(output);
        return printed;
    }
}
