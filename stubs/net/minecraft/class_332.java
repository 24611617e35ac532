// Stand-in for Minecraft's draw context (class_332): draws into an ARGB image of the scaled window.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.image.BufferedImage;

public class class_332 {
    public final BufferedImage image;
    boolean blurred;

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public int method_51421() {
        return image.getWidth();
    }

    public int method_51443() {
        return image.getHeight();
    }

    /**
     * Fills x1..x2-1, y1..y2-1; while RenderSystem blends, by the color's alpha over what is there.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        int alpha = RenderSystem.isBlendEnabled() ? color >>> 24 : 255;
        for (int x = Math.max(x1, 0); x < Math.min(x2, image.getWidth()); x++) {
            for (int y = Math.max(y1, 0); y < Math.min(y2, image.getHeight()); y++) {
                int under = image.getRGB(x, y);
                int mixed = Math.max(alpha, under >>> 24) << 24;
                for (int shift = 0; shift < 24; shift += 8) {
                    mixed |= ((color >> shift & 0xFF) * alpha + (under >> shift & 0xFF) * (255 - alpha)) / 255 << shift;
                }
                image.setRGB(x, y, alpha == 255 ? color : mixed);
            }
        }
    }

    /**
     * Draws each character but a space as a 5x7 block; a color of alpha 0 is opaque.
     */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        String string = text.string();
        int x = centerX - string.length() * 3;
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) != ' ') {
                method_25294(x + i * 6, y, x + i * 6 + 5, y + 7, (color >>> 24) == 0 ? color | 0xFF000000 : color);
            }
        }
    }
}
