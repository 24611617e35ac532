/*
 * A 15 by 15 crosshair bitmap editor. The constructor copies the shared config's shape and color
 * into private working fields. Clicks inside the centered grid toggle cells, and side buttons pick
 * a color or replace the grid with a preset. Save writes the working copy back into
 * CrosshairConfig.INSTANCE and persists it. Until Save, nothing done here touches the live config.
 */
package com.dalberia.crosshair.client.gui;

import com.dalberia.crosshair.config.CrosshairConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class CrosshairConfigScreen extends class_437 {

    private final class_437 parent;
    /**
     * Indexed [x][y], matching CrosshairConfig.shape. Every loop and bound in this class uses the
     * literal 15, so the size must stay equal to the config's array.
     */
    private boolean[][] editShape = new boolean[15][15];
    private int editColor;
    /**
     * Screen pixels per grid cell, so the grid spans 150 by 150. Init, click handling and
     * rendering each recompute the same origin from it.
     */
    private final int pixelSize = 10;

    public CrosshairConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Custom Crosshair Config"));
        this.parent = parent;
        // The color and each shape cell are copied rather than referenced, so edits stay apart
        // from the live config until Save.
        this.editColor = CrosshairConfig.INSTANCE.color;

        // 复制当前 shape
        for (int x = 0; x < 15; x++) {
            for (int y = 0; y < 15; y++) {
                editShape[x][y] = CrosshairConfig.INSTANCE.shape[x][y];
            }
        }
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Centers the grid: with a width of 400, startX = (400 - 150) / 2 = 125. Color buttons sit
        // 60 pixels left of it and preset buttons 10 pixels right of its far edge.
        int startX = (this.field_22789 - 15 * pixelSize) / 2;
        int startY = (this.field_22790 - 15 * pixelSize) / 2;

        // The Save button goes 10 pixels below the grid's bottom edge.
        int buttonY = startY + 15 * pixelSize + 10;

        // 颜色选择按钮
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Green"), btn -> editColor = 0xFF00FF00)
            .method_46434(startX - 60, startY, 50, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Red"), btn -> editColor = 0xFFFF0000)
            .method_46434(startX - 60, startY + 25, 50, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Blue"), btn -> editColor = 0xFF0000FF)
            .method_46434(startX - 60, startY + 50, 50, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("White"), btn -> editColor = 0xFFFFFFFF)
            .method_46434(startX - 60, startY + 75, 50, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Black"), btn -> editColor = 0xFF000000)
            .method_46434(startX - 60, startY + 100, 50, 20).method_46431());

        // 特殊按钮
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Clear"), btn -> clearShape())
            .method_46434(startX + 15 * pixelSize + 10, startY, 50, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cross"), btn -> setPresetCross())
            .method_46434(startX + 15 * pixelSize + 10, startY + 25, 50, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Dot"), btn -> setPresetDot())
            .method_46434(startX + 15 * pixelSize + 10, startY + 50, 50, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("X"), btn -> setPresetX())
            .method_46434(startX + 15 * pixelSize + 10, startY + 75, 50, 20).method_46431());

        // 保存按钮
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Save"), btn -> {
            // Copies each x slice into the config's existing arrays instead of replacing them, so
            // INSTANCE.shape stays the same array object.
            for (int x = 0; x < 15; x++) {
                System.arraycopy(editShape[x], 0, CrosshairConfig.INSTANCE.shape[x], 0, 15);
            }
            CrosshairConfig.INSTANCE.color = editColor;
            CrosshairConfig.save();
            // The config is written to disk before method_25419 runs.
            this.method_25419();
        }).method_46434(startX + (15 * pixelSize)/2 - 25, buttonY, 50, 20).method_46431());
    }

    private void clearShape() {
        for (int x = 0; x < 15; x++) {
            for (int y = 0; y < 15; y++) {
                editShape[x][y] = false;
            }
        }
    }

    private void setPresetCross() {
        clearShape();
        for (int i = 0; i < 15; i++) {
            // Fills column 7 and row 7, the grid's center lines. Cell [7][7] is set twice, giving
            // 29 lit cells.
            editShape[i][7] = true;
            editShape[7][i] = true;
        }
    }

    private void setPresetDot() {
        clearShape();
        editShape[7][7] = true;
    }

    private void setPresetX() {
        clearShape();
        for (int i = 0; i < 15; i++) {
            editShape[i][i] = true;
            // Main diagonal plus anti-diagonal. They cross at [7][7] since 14 - 7 = 7, so 29 cells
            // are lit.
            editShape[14-i][i] = true;
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int startX = (this.field_22789 - 15 * pixelSize) / 2;
        int startY = (this.field_22790 - 15 * pixelSize) / 2;

        // The bounds are half-open, so a click at exactly startX + 150 falls outside and goes to
        // the superclass.
        if (mouseX >= startX && mouseX < startX + 15 * pixelSize &&
            mouseY >= startY && mouseY < startY + 15 * pixelSize) {

            // Truncating division picks the cell: a click at startX + 37.5 gives gx = 3. The
            // bounds check above keeps gx and gy in 0..14.
            int gx = (int)((mouseX - startX) / pixelSize);
            int gy = (int)((mouseY - startY) / pixelSize);
            editShape[gx][gy] = !editShape[gx][gy];
            return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);

        // 标题
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);

        // 绘制网格
        int startX = (this.field_22789 - 15 * pixelSize) / 2;
        int startY = (this.field_22790 - 15 * pixelSize) / 2;

        for (int x = 0; x < 15; x++) {
            for (int y = 0; y < 15; y++) {
                // Each cell is first drawn as a full 10 by 10 gray square. The second call then
                // insets one pixel on every side, leaving an 8 by 8 fill with a gray edge.
                int px = startX + x * pixelSize;
                int py = startY + y * pixelSize;

                // 灰色边框
                context.method_25294(px, py, px + pixelSize, py + pixelSize, 0xFF444444);

                // 像素颜色
                if (editShape[x][y]) {
                    // Lit cells use the working color, so choosing a color recolors every lit cell
                    // in the preview at once.
                    context.method_25294(px + 1, py + 1, px + pixelSize - 1, py + pixelSize - 1, editColor);
                } else {
                    context.method_25294(px + 1, py + 1, px + pixelSize - 1, py + pixelSize - 1, 0xFF000000);
                }
            }
        }
    }
}
