/*
 * Runs the server main class in a separate JVM with the test's class path, inside its own folder,
 * optionally writing main.json first. send writes console lines followed by a "sync" marker line.
 * It then reads merged output until the server reports that marker as unknown, so each call
 * returns only what its own lines produced. close ends stdin and waits for exit; the folder is
 * kept so another instance can reuse it.
 */
package io.github.pelrelia.TeamRocket;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** The stand-in server, in a process and folder of its own; send returns what it printed for the lines. */
class StandInServer implements AutoCloseable {
    final Path dir;
    private final Process process;
    private final BufferedReader output;

    StandInServer(Path dir, String mainJson) throws IOException {
        this.dir = dir;
        // Null writes nothing, so the mod creates its own defaults.
        if (mainJson != null) writeMain(mainJson);
        // Standard error is merged into standard output, so one reader sees everything in order.
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "net.minecraft.server.MinecraftServer").directory(dir.toFile()).redirectErrorStream(true).start();
        output = new BufferedReader(new InputStreamReader(process.getInputStream(), UTF_8));
    }

    StandInServer(String mainJson) throws IOException {
        this(Files.createTempDirectory(Paths.get("").toAbsolutePath(), "server"), mainJson);
    }

    static String run(String mainJson, String... lines) throws IOException {
        try (StandInServer server = new StandInServer(mainJson)) {
            return server.send(lines);
        }
    }

    String send(String... lines) throws IOException {
        process.getOutputStream().write((String.join("\n", lines) + "\nsync\n").getBytes(UTF_8));
        process.getOutputStream().flush();
        StringBuilder text = new StringBuilder();
        // The marker line itself is dropped. If the process ends first, readLine gives null and
        // whatever was read is returned.
        for (String line; (line = output.readLine()) != null && !line.endsWith("Unknown console line sync"); ) text.append(line).append('\n');
        return text.toString();
    }

    void writeMain(String json) throws IOException {
        Files.createDirectories(dir.resolve("config/teamrocket"));
        Files.writeString(dir.resolve("config/teamrocket/main.json"), json);
    }

    String read(String file) throws IOException {
        return Files.readString(dir.resolve("config/teamrocket/" + file));
    }

    @Override
    public void close() throws IOException {
        process.getOutputStream().close();
        // Closing stdin is the only stop signal, and join waits with no timeout.
        process.onExit().join();
    }
}
