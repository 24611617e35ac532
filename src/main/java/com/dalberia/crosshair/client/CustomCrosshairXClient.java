/*
 * Client startup loads the crosshair config before anything reads it and registers a key binding
 * through Fabric's KeyBindingHelper. At the end of every client tick, it opens the editor screen
 * when that binding fires.
 */
package com.dalberia.crosshair.client;

import com.dalberia.crosshair.client.gui.CrosshairConfigScreen;
import com.dalberia.crosshair.config.CrosshairConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class CustomCrosshairXClient implements ClientModInitializer {

    public static class_304 openGuiKey;

    @Override
    public void onInitializeClient() {
        // 加载配置
        CrosshairConfig.load();

        // 注册按键绑定（默认 C 键）
        openGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.custom_crosshair_x.open_gui",
                class_3675.class_307.field_1668,
                67,
                "category.custom_crosshair_x"
        ));

        // 监听按键
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Looping until method_1436 returns false handles every queued activation in one tick.
            // The editor opens only while field_1755 is null, and it gets null as its parent.
            while (openGuiKey.method_1436()) {
                if (client.field_1755 == null) {
                    client.method_1507(new CrosshairConfigScreen(null));
                }
            }
        });
    }
}
