// Stand-in for Minecraft's AbstractSliderButton: a value from 0 to 1 set by where a click falls along
// its width.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double value;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.value = value;
    }

    protected abstract void updateMessage();

    protected abstract void applyValue();

    @Override
    public void onClick(double mouseX, double mouseY) {
        value = Math.max(0, Math.min(1, (mouseX - getX()) / width));
        applyValue();
    }

    @Override
    public String toString() {
        return super.toString() + String.format(" value=%.2f", value);
    }
}
