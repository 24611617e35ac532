/*
 * Takes over crosshair drawing in class_329 via a Mixin injection at the head of renderCrosshair.
 * When enableCustom is set, it cancels the original method. Instead, it draws each set cell of the
 * config's 15 by 15 shape as one GUI pixel in the configured color, centered on the screen.
 */
package com.dalberia.crosshair.client.mixin;

import com.dalberia.crosshair.config.CrosshairConfig;
import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {

    @Inject(method = "renderCrosshair", at = @At("HEAD"), cancellable = true)
    private void customCrosshairX$render(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        // With enableCustom false it returns before cancelling, so the original crosshair code
        // runs unchanged.
        if (!CrosshairConfig.INSTANCE.enableCustom) return;

        ci.cancel();

        int width = context.method_51421();
        int height = context.method_51443();
        // Cells map one to one onto pixels here. With a width of 427, startX = (427 - 15) / 2 =
        // 206, so column 7 lands at 213.
        int startX = (width - 15) / 2;
        int startY = (height - 15) / 2;

        // Blending is switched on only for these draws and switched off again after the loop.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        for (int x = 0; x < 15; x++) {
            for (int y = 0; y < 15; y++) {
                if (CrosshairConfig.INSTANCE.shape[x][y]) {
                    context.method_25294(startX + x, startY + y, startX + x + 1, startY + y + 1, CrosshairConfig.INSTANCE.color);
                }
            }
        }

        RenderSystem.disableBlend();
    }
}
