// Stand-in for Minecraft's screen (class_437): its title, size, background and buttons.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    protected final class_2561 field_22785;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;
    private final List<class_4185> buttons = new ArrayList<>();
    private class_310 client;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /**
     * Leaves field_22793 null, whereas the game sets the client's text renderer here.
     */
    void init(class_310 client, int width, int height) {
        this.client = client;
        this.field_22789 = width;
        this.field_22790 = height;
        method_25426();
    }

    protected void method_25426() {
    }

    protected void method_37063(class_4185 button) {
        buttons.add(button);
    }

    /**
     * The mouse button number goes unused here, while the game's buttons answer only the left one.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_4185 each : buttons) {
            if (each.click(mouseX, mouseY)) {
                return true;
            }
        }
        return false;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_4185 each : buttons) {
            each.render(context);
        }
    }

    /**
     * Covers what is under the screen; the game blurs it, which it allows once a frame.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        if (context.blurred) {
            throw new IllegalStateException("Can only blur once per frame");
        }
        context.blurred = true;
        context.method_25294(0, 0, field_22789, field_22790, 0xFF101010);
    }

    public void method_25419() {
        client.method_1507(null);
    }
}
