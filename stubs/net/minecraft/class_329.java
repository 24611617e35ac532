// Stand-in for Minecraft's in-game HUD (class_329): only the crosshair.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_329 {
    /**
     * Draws the game's small white cross at the centre, unless a HEAD injection cancels it.
     */
    public void renderCrosshair(class_332 context, class_9779 tickCounter) throws ReflectiveOperationException {
        if (Main.injectHead("renderCrosshair", context, tickCounter)) {
            return;
        }
        int x = context.method_51421() / 2;
        int y = context.method_51443() / 2;
        context.method_25294(x - 4, y, x + 5, y + 1, 0xFFFFFFFF);
        context.method_25294(x, y - 4, x + 1, y + 5, 0xFFFFFFFF);
    }
}
