// Stand-in for Minecraft's ConfirmScreen: the question and its message, a yes and a no button
// that hand the answer to the callback.
package net.minecraft;

/**
 * Escape here just closes the screen through the parent class; Minecraft answers no to the
 * callback instead.
 */
public class class_410 extends class_437 {
    private final class_2561 message;
    private final class_2561 yesText;
    private final class_2561 noText;
    protected final Callback callback;

    public class_410(Callback callback, class_2561 title, class_2561 message, class_2561 yesText, class_2561 noText) {
        super(title);
        this.callback = callback;
        this.message = message;
        this.yesText = yesText;
        this.noText = noText;
    }

    @Override
    protected void method_25426() {
        method_25411(new class_4185(field_22789 / 2 - 155, field_22790 / 6 + 96, 150, 20, yesText, button -> callback.accept(true)));
        method_25411(new class_4185(field_22789 / 2 - 155 + 160, field_22790 / 6 + 96, 150, 20, noText, button -> callback.accept(false)));
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_27534(matrices, field_22793, field_22785, field_22789 / 2, 70, -1);
        method_27534(matrices, field_22793, message, field_22789 / 2, 90, -1);
        super.method_25394(matrices, mouseX, mouseY, delta);
    }

    @FunctionalInterface
    public interface Callback {
        void accept(boolean confirmed);
    }
}
