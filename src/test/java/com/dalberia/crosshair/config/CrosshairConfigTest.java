/*
 * Checks that CrosshairConfig.load, given an empty file and then text that is not JSON, leaves
 * INSTANCE as the same object with its default shape.
 */
package com.dalberia.crosshair.config;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class CrosshairConfigTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("custom_crosshair_x.json");

    @Test
    void anEmptyOrBrokenFileKeepsTheCurrentConfig() throws Exception {
        for (String content : new String[] {"", "not json {"}) {
            Files.writeString(FILE, content);
            // A fresh default config is installed for each content, so each round checks load
            // alone.
            CrosshairConfig current = CrosshairConfig.INSTANCE = new CrosshairConfig();

            CrosshairConfig.load();

            assertSame(current, CrosshairConfig.INSTANCE);
            assertTrue(current.shape[7][7]);
        }
    }
}
