// Stand-in for the game's render state: only whether fills are blended.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static boolean blend;

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    /**
     * The only blending there is: by the source's alpha.
     */
    public static void defaultBlendFunc() {
    }

    public static boolean isBlendEnabled() {
        return blend;
    }
}
