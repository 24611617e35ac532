// Stand-in for Minecraft's button (class_4185): a filled rectangle with its label, that a press runs.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
    private final class_2561 text;
    private final Consumer<class_4185> onPress;
    private int x;
    private int y;
    private int width;
    private int height;

    private class_4185(class_2561 text, Consumer<class_4185> onPress) {
        this.text = text;
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 text, Consumer<class_4185> onPress) {
        return new class_7840(new class_4185(text, onPress));
    }

    /**
     * Any point inside the bounds presses, with no sound and no check of active state, unlike the
     * game's button.
     */
    boolean click(double mouseX, double mouseY) {
        boolean on = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        if (on) {
            onPress.accept(this);
        }
        return on;
    }

    void render(class_332 context) {
        context.method_25294(x, y, x + width, y + height, 0xFF707070);
        context.method_27534(null, text, x + width / 2, y + (height - 7) / 2, 0xFFFFFF);
    }

    public record class_7840(class_4185 button) {
        public class_7840 method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
