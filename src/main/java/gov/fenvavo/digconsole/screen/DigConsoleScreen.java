/*
 * Full-screen console with a one-line command field under the console panel and suggestion rows
 * beneath the field. Keys submit commands, browse history and page the panel. Submitting sends the
 * trimmed text to DigMod.COMMAND_MANAGER, clears the field and runs screen setup again, so the
 * layout follows the panel's current height. Suggestions are recomputed on every tick and drawn
 * after the panel.
 */
package gov.fenvavo.digconsole.screen;

import gov.fenvavo.digconsole.hud.DigConsoleHudElement;
import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;

import java.awt.Dimension;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.class_124;
import net.minecraft.class_241;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_333;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class DigConsoleScreen extends class_437 {

    private final DigConsoleHudElement digConsoleHudElement;
    private final Supplier<List<String>> commandHistory;

    protected class_342 commandField;
    protected class_241 commandFieldPos;
    protected class_241 consoleAreaPos;
    /**
     * When this equals the history size, no entry is shown and the field holds the user's own
     * text.
     */
    private int commandHistoryIndex;
    /**
     * Text the user typed before first stepping into history, put back when stepping forward past
     * the newest entry.
     */
    private String userTypedMessage;
    private List<String> suggestions;

    public DigConsoleScreen(DigConsoleHudElement digConsoleHudElement, Supplier<List<String>> commandHistory) {
        super(class_333.field_18967);
        this.digConsoleHudElement = digConsoleHudElement;
        this.commandHistory = commandHistory;
        // Starts one past the newest entry, so the first backward step loads the last command.
        commandHistoryIndex = this.commandHistory.get().size();
        userTypedMessage = "";
        suggestions = Collections.emptyList();
    }

    protected void method_25426() {
        this.field_22787.field_1774.method_1462(true);
        // Read before setSize below, so this height reflects the size left from the previous
        // setup. When the panel doesn't render, the field sits near the top instead.
        float consoleAreaHeight = digConsoleHudElement.shouldRender() ? digConsoleHudElement.getSize().height + 1 : 0;
        consoleAreaPos = new class_241(1, 1);
        int commandFieldHeight = 12;
        commandFieldPos = new class_241(consoleAreaPos.field_1343 + 2, consoleAreaPos.field_1342 + consoleAreaHeight + 2);
        // Height 0 lets getSize raise it to the background's minimum. The width leaves a 1-pixel
        // margin on each side, matching consoleAreaPos x of 1.
        Dimension digConsoleSize = new Dimension(this.field_22789 - 2, 0);
        digConsoleHudElement.setSize(digConsoleSize);
        if (digConsoleHudElement.getDelegate().canScroll()) {
            digConsoleHudElement.getDelegate().setScrollPercentage(0);
        }
        commandField = new class_342(this.field_22793, (int)commandFieldPos.field_1343, (int)commandFieldPos.field_1342, digConsoleSize.width, commandFieldHeight, new class_2588("chat.editBox"));
        commandField.method_1880(256);
        commandField.method_1858(false);
        commandField.method_1852("");
        commandField.method_1868(0xBFFFFFFF);
        commandField.method_1863(this::onChatFieldUpdate);
        this.field_22786.add(commandField);
        method_20085(commandField);
    }

    public void method_25410(class_310 client, int width, int height) {
        String previousText = commandField.method_1882();
        // Setup builds a new command field, so the text is saved before it runs and put back
        // afterwards.
        this.method_25423(client, width, height);
        setText(previousText);
    }

    public void method_25432() {
        this.field_22787.field_1774.method_1462(false);
    }

    public void method_25393() {
        commandField.method_1865();
        updateSuggestions();
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (super.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        } else {
            if (keyCode == 256) {
                this.field_22787.method_1507(null);
                return true;
            } else if (keyCode == 257 || keyCode == 335) {
                // Blank or whitespace-only input never reaches the command manager, but the key
                // still counts as handled.
                String command = commandField.method_1882().trim();
                if (!command.isEmpty()) {
                    tryCommand(command);
                }
                return true;
            } else if (keyCode == 265) {
                this.setTextFieldFromHistory(-1);
                return true;
            } else if (keyCode == 264) {
                this.setTextFieldFromHistory(1);
                return true;
            } else if (keyCode == 266) {
                digConsoleHudElement.getDelegate().setScrollPercentage(1);
                return true;
            } else if (keyCode == 267) {
                digConsoleHudElement.getDelegate().setScrollPercentage(0);
                return true;
            } else {
                return false;
            }
        }
    }

    private void tryCommand(String command) {
        DigMod.COMMAND_MANAGER.tryCommand(command);
        commandField.method_1852("");
        userTypedMessage = "";
        commandHistoryIndex = commandHistory.get().size();
        // Runs setup again so the field's position is recomputed from the panel's current height.
        method_25423(this.field_22787, this.field_22789, this.field_22790);
    }

    public boolean method_25401(double mouseX, double mouseY, double amount) {
        // Each wheel step is limited to between -1 and 1, then multiplied by 7 when method_25442
        // returns true. For example, 3.0 becomes 1, or 7 with that condition. The int cast drops
        // any fraction, so 0.5 scrolls by 0.
        if (amount > 1D) {
            amount = 1D;
        }
        if (amount < -1D) {
            amount = -1D;
        }
        if (method_25442()) {
            amount *= 7D;
        }
        digConsoleHudElement.getDelegate().scroll((int)amount);
        return true;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return commandField.method_25402(mouseX, mouseY, button) ? true : super.method_25402(mouseX, mouseY, button);
    }

    protected void method_25415(String text, boolean override) {
        if (override) {
            commandField.method_1852(text);
        } else {
            commandField.method_1867(text);
        }
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_25395(this.commandField);
        commandField.method_1876(true);
        // The field's backdrop starts 2 pixels up and to the left of the field, undoing the
        // 2-pixel offset added when commandFieldPos was set.
        method_25294(matrices, (int)commandFieldPos.field_1343 - 2, (int)commandFieldPos.field_1342 - 2, (int)commandFieldPos.field_1343 + commandField.method_25368() - 2, (int)commandFieldPos.field_1342 + commandField.method_25364() - 2, this.field_22787.field_1690.method_19344(Integer.MIN_VALUE));
        commandField.method_25394(matrices, mouseX, mouseY, delta);
        if (digConsoleHudElement.shouldRender()) {
            digConsoleHudElement.render(new EventRenderIngameHud(matrices, delta, this.field_22789, this.field_22790), consoleAreaPos);
        }
        // Suggestions are drawn after the panel, so where the two overlap the suggestions appear
        // on top.
        renderSuggestions(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
    }

    private void renderSuggestions(class_4587 matrices) {
        if (suggestions != null) {
            // Rows start just under the field and advance by 13 pixels: 9 for the line plus 2 of
            // padding above and below. For example, a field at y 30 with height 12 puts the first
            // row's text at 44 and the second at 57.
            int y = commandField.field_22761 + commandField.method_25364();
            for (final String suggestion : suggestions) {
                int left = commandField.field_22760 - 2;
                int right = (int)commandFieldPos.field_1343 + commandField.method_25368() - 2;
                // 9 is the font line height
                method_25294(matrices, left, y - 2, right, y + 9 + 2, this.field_22787.field_1690.method_19344(Integer.MIN_VALUE));
                field_22793.method_1720(matrices, suggestion, commandField.field_22760, y + 2, 0xFFFFFFFF);
                y += 9 + 4;
            }
        }
    }

    public boolean method_25421() {
        return false;
    }

    private void setTextFieldFromHistory(int offset) {
        // With 3 entries and the typed line showing (index 3), one step back gives 2: the typed
        // text is saved, then entry 2 is loaded.
        int nextCommandHistoryIndex = this.commandHistoryIndex + offset;
        int maxCommandHistoryIndex = commandHistory.get().size();
        nextCommandHistoryIndex = class_3532.method_15340(nextCommandHistoryIndex, 0, maxCommandHistoryIndex);
        // An unchanged index leaves both the field and the saved text as they are.
        if (nextCommandHistoryIndex != this.commandHistoryIndex) {
            if (nextCommandHistoryIndex == maxCommandHistoryIndex) {
                this.commandHistoryIndex = maxCommandHistoryIndex;
                commandField.method_1852(userTypedMessage);
            } else {
                // Saving only when leaving the typed line stops later steps from overwriting the
                // user's text with a history entry.
                if (this.commandHistoryIndex == maxCommandHistoryIndex) {
                    userTypedMessage = commandField.method_1882();
                }
                commandField.method_1852(commandHistory.get().get(nextCommandHistoryIndex));
                this.commandHistoryIndex = nextCommandHistoryIndex;
            }
        }
    }

    private void onChatFieldUpdate(String chatText) {
    }

    private void setText(String text) {
        commandField.method_1852(text);
    }

    private void updateSuggestions() {
        suggestions = giveSuggestion();
    }

    private List<String> giveSuggestion() {
        // An empty field shows a single hint row. Otherwise, the command manager supplies matches
        // for the current text.
        if (commandField.method_1882().isEmpty()) {
            return Collections.singletonList(
                    String.format("%sDIGCONSOLE %s- Try 'help'", class_124.field_1067, class_124.field_1070)
            );
        }
        return DigMod.COMMAND_MANAGER.findSuggestions(commandField.method_1882());
    }
}
