/*
 * Starts the game as a child JVM in a fresh temporary folder and feeds it commands on standard
 * input. It then checks the PNG frames and the JSON config that the child wrote there. play
 * launches net.minecraft.client.main.Main once with this test's class path, so two plays in one
 * test share that folder's config. assertCells samples one pixel per cell of a 15x15 grid, and
 * assertEditor fixes that grid at the editor's place, with 10-pixel cells on black.
 */
package com.dalberia.crosshair;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalberia.crosshair.config.CrosshairConfig;
import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BiPredicate;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Plays the start in a new game folder.
 */
class CustomCrosshairXTest {
    /**
     * Row 7 and column 7 of the 15x15 grid, which gives 29 cells set.
     */
    private static final BiPredicate<Integer, Integer> CROSS = (x, y) -> x == 7 || y == 7;

    /**
     * JUnit gives each test a new empty folder, so each test starts with no config file.
     */
    @TempDir
    Path game;

    private String play(String... commands) throws Exception {
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
                .directory(game.toFile()).redirectErrorStream(true).start();
        // Commands go one per line. Closing the stream ends the game's input, so its read loop
        // ends and the process can exit.
        process.getOutputStream().write(String.join("\n", commands).getBytes());
        process.getOutputStream().close();
        // The output is read to the end before waitFor, so a full pipe cannot stall the child.
        // Standard error is merged into it.
        String output = new String(process.getInputStream().readAllBytes());
        // A nonzero exit fails the test, with the whole output as the message.
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    private BufferedImage frame(String name) throws IOException {
        return ImageIO.read(game.resolve(name).toFile());
    }

    /**
     * Cell x, y of the 15x15 grid has its top left at left + size * x, top + size * y in the frame.
     */
    private void assertCells(String frame, int left, int top, int size, BiPredicate<Integer, Integer> shape, int color, int empty) throws IOException {
        BufferedImage image = frame(frame);
        for (int x = 0; x < 15; x++) {
            for (int y = 0; y < 15; y++) {
                // With left 143, top 50 and size 10, cell 3,1 is sampled at pixel 173,60, which is
                // the point the tests click to toggle it.
                assertEquals(shape.test(x, y) ? color : empty, image.getRGB(left + size * x, top + size * y), frame);
            }
        }
    }

    private void assertEditor(String frame, BiPredicate<Integer, Integer> shape, int color) throws IOException {
        // Cells outside the shape must read opaque black.
        assertCells(frame, 143, 50, 10, shape, color, 0xFF000000);
    }

    @Test
    void startInitializesAndWritesTheCentredGreenCross() throws Exception {
        // With no commands the game only starts and exits, and that alone must log the message and
        // write the default config.
        assertTrue(play().contains("Custom Crosshair X initialized!"));

        CrosshairConfig config = new Gson().fromJson(Files.readString(game.resolve("config/custom_crosshair_x.json")), CrosshairConfig.class);
        assertEquals(0xFF00FF00, config.color);
        for (int x = 0; x < 15; x++) {
            for (int y = 0; y < 15; y++) {
                assertEquals(CROSS.test(x, y), config.shape[x][y]);
            }
        }
    }

    @Test
    void keyCOpensTheEditorWhereAClickTogglesTheCellUnderIt() throws Exception {
        // Key 67 is C. The second C press comes while the editor is open, and on.png must still
        // show the editor with cell 3,1 set.
        play("key 67", "frame editor.png", "click 173 60", "key 67", "frame on.png", "click 173 60", "click 10 10", "frame off.png");

        assertEditor("editor.png", CROSS, 0xFF00FF00);
        // Pixel 10,10 is off the grid and shows the screen background. The later click there must
        // leave the grid as off.png checks.
        assertEquals(0xFF101010, frame("editor.png").getRGB(10, 10));
        assertEditor("on.png", (x, y) -> CROSS.test(x, y) || x == 3 && y == 1, 0xFF00FF00);
        assertEditor("off.png", CROSS, 0xFF00FF00);
    }

    @Test
    void aColorThenAPresetShowInTheEditor() throws Exception {
        // Clicking 103,105 picks blue. The presets in the column at x 323 then give dot at 105, x
        // at 130, clear at 55 and cross at 80.
        play("key 67", "click 103 105", "click 323 105", "frame dot.png", "click 323 130", "frame x.png",
                "click 323 55", "frame clear.png", "click 323 80", "frame cross.png");

        assertEditor("dot.png", (x, y) -> x == 7 && y == 7, 0xFF0000FF);
        assertEditor("x.png", (x, y) -> x == y || x + y == 14, 0xFF0000FF);
        assertEditor("clear.png", (x, y) -> false, 0xFF0000FF);
        assertEditor("cross.png", CROSS, 0xFF0000FF);
    }

    /**
     * The next start draws the same frame, so the config file holds the shape and color.
     */
    @Test
    void saveKeepsTheShapeClosesTheEditorAndTheHudDrawsIt() throws Exception {
        // 103,80 picks red, 323,105 the dot, 173,60 adds cell 3,1, and 213,215 saves and closes
        // the editor before hud.png.
        play("key 67", "click 103 80", "click 323 105", "click 173 60", "click 213 215", "frame hud.png");
        play("frame restart.png");

        // On the HUD each cell is one pixel, so cell 7,7 lands on 206+7, 112+7 = 213,119. The rest
        // of the grid must stay transparent, so the game's own white cross is not drawn.
        assertCells("hud.png", 206, 112, 1, (x, y) -> x == 7 && y == 7 || x == 3 && y == 1, 0xFFFF0000, 0);
        // The second launch only draws a frame, and it must match hud.png over the whole 427x240
        // window.
        assertArrayEquals(frame("hud.png").getRGB(0, 0, 427, 240, null, 0, 427), frame("restart.png").getRGB(0, 0, 427, 240, null, 0, 427));
    }

    @Test
    void theGameCrosshairIsBackWhenCustomIsOff() throws Exception {
        play();
        Path file = game.resolve("config/custom_crosshair_x.json");
        // The replace only matches if the saved file holds exactly "enableCustom": true with that
        // one space.
        Files.writeString(file, Files.readString(file).replace("\"enableCustom\": true", "\"enableCustom\": false"));

        play("frame hud.png");

        // In a 427x240 window the game's cross centres on 213,120. Its horizontal bar spans x
        // 209..217 at y 120, and its vertical bar spans y 116..124 at x 213.
        assertEquals(0xFFFFFFFF, frame("hud.png").getRGB(209, 120));
        assertEquals(0xFFFFFFFF, frame("hud.png").getRGB(213, 116));
        // 206,119 is cell 0,7 of the custom grid, which the default cross lights, so it must now
        // stay transparent.
        assertEquals(0, frame("hud.png").getRGB(206, 119));
    }
}
