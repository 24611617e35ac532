// Stand-in for the game's start: loads the mod as Fabric Loader does, then plays commands from standard input.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class Main {
    private static final List<Method> HEAD_INJECTIONS = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        JsonObject mod = read("fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(entrypoint.getAsString())).onInitialize();
        }
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(entrypoint.getAsString())).onInitializeClient();
        }
        // Only each config's client list is read. Mixin also applies the config's common mixins
        // list.
        for (JsonElement mixins : mod.getAsJsonArray("mixins")) {
            JsonObject config = read(mixins.getAsString());
            for (JsonElement mixin : config.getAsJsonArray("client")) {
                for (Method handler : Class.forName(config.get("package").getAsString() + "." + mixin.getAsString()).getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    if (inject != null && inject.at()[0].value().equals("HEAD")) {
                        handler.setAccessible(true);
                        HEAD_INJECTIONS.add(handler);
                    }
                }
            }
        }

        class_310 client = new class_310();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Each input line is one tick, and the end-of-tick listeners run after every command,
        // unlike the game's timed ticks.
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "key" -> class_304.press(Integer.parseInt(words[1]));
                case "click" -> {
                    if (client.field_1755 != null) {
                        client.field_1755.method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                                words.length > 3 ? Integer.parseInt(words[3]) : 0);
                    }
                }
                case "frame" -> {
                    class_332 context = new class_332(class_310.WIDTH, class_310.HEIGHT);
                    new class_329().renderCrosshair(context, null);
                    if (client.field_1755 != null) {
                        client.field_1755.method_25394(context, 0, 0, 0);
                    }
                    ImageIO.write(context.image, "png", new File(words[1]));
                }
            }
            ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(client));
        }
    }

    /**
     * Calls the HEAD injections into the named method; true when one cancelled it.
     */
    public static boolean injectHead(String method, Object... args) throws ReflectiveOperationException {
        for (Method handler : HEAD_INJECTIONS) {
            Inject inject = handler.getAnnotation(Inject.class);
            if (!Arrays.asList(inject.method()).contains(method)) {
                continue;
            }
            CallbackInfo ci = new CallbackInfo(method, inject.cancellable());
            Object[] withCallback = Arrays.copyOf(args, args.length + 1);
            withCallback[args.length] = ci;
            // The handler runs on a new instance of the mixin class. Mixin runs it on the target
            // object instead, so here this holds no target state.
            handler.invoke(create(handler.getDeclaringClass().getName()), withCallback);
            if (ci.isCancelled()) {
                return true;
            }
        }
        return false;
    }

    private static Object create(String name) throws ReflectiveOperationException {
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }
}
