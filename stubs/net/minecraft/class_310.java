// Stand-in for Minecraft's client (class_310): the open screen in a scaled window of 427x240.
package net.minecraft;

public class class_310 {
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;

    public class_437 field_1755;

    /**
     * Opens the screen at the window's size, or with null closes the open one.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, WIDTH, HEIGHT);
        }
    }
}
