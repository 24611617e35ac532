/*
 * Holds the crosshair settings in one mutable static INSTANCE and persists it as pretty-printed
 * JSON via Gson in Fabric's config directory. load seeds the default cross, then either replaces
 * INSTANCE with the parsed file or writes a new file. save serializes whatever INSTANCE currently
 * holds.
 */
package com.dalberia.crosshair.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;

public class CrosshairConfig {
    public boolean[][] shape = new boolean[15][15];
    public int color = 0xFF00FF00; // 默认绿色
    public boolean enableCustom = true;

    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "custom_crosshair_x.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static CrosshairConfig INSTANCE = new CrosshairConfig();

    public static void load() {
        // 默认十字准星
        for (int i = 0; i < 15; i++) {
            INSTANCE.shape[i][7] = true;
            INSTANCE.shape[7][i] = true;
        }
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                CrosshairConfig loaded = GSON.fromJson(reader, CrosshairConfig.class);
                // 空文件时 Gson 返回 null，保留当前配置
                if (loaded != null) {
                    // Because the reference is swapped, callers must read CrosshairConfig.INSTANCE
                    // each time rather than cache it, as the screen and mixin do.
                    INSTANCE = loaded;
                }
            } catch (Exception e) {
                // On a read or parse failure INSTANCE stays as it was, with the default cross.
                e.printStackTrace();
            }
        } else {
            // On first run the default cross is saved, so the file exists for later edits.
            save();
        }
    }

    public static void save() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(INSTANCE, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
