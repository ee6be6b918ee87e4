/*
 * Lets the user choose one item from a list that is supplied when needed. A single word or quoted
 * token is read through an inner StringArgument. It is matched against the item names
 * case-insensitively, and the matching index selects the item at that position in the items array.
 * The selected index, not a null value, marks whether a choice was made. The same name list drives
 * suggestions and the usage text.
 */
package gov.fenvavo.digmod.core.command.argument;

import java.util.Arrays;
import java.util.Scanner;
import java.util.function.Supplier;

import net.minecraft.class_3532;

public class SelectorArgument<T> extends Argument<T> {
    /**
     * Sentinel for no choice; get() and has() test against it rather than against a null value.
     */
    private static final int NO_SELECTION_INDEX = -1;

    private final StringArgument stringArgument;

    /**
     * Suppliers are re-evaluated on each use, so the lists may change between parses. Items and
     * names must stay aligned by index.
     */
    private Supplier<T[]> items;
    private Supplier<String[]> itemNames;

    private int selectedIndex;

    public SelectorArgument(String name, boolean required, Supplier<T> defaultValue, Supplier<T[]> items, Supplier<String[]> itemNames) {
        // A null type format is passed because getInputFormat is overridden to list the choices
        // instead.
        super(name, null, required, defaultValue);
        this.stringArgument = new StringArgument(name);
        this.items = items;
        this.itemNames = itemNames;
        this.selectedIndex = NO_SELECTION_INDEX;
    }

    @Override
    public boolean validateAndSet(Scanner inputLine) {
        // A failed token read clears the selection. A token that names no item is cleared inside
        // updateSelectedIndex.
        if (stringArgument.validateAndSet(inputLine)) {
            String selection = stringArgument.get();
            return updateSelectedIndex(selection);
        }
        setSelectedIndex(NO_SELECTION_INDEX);
        return false;
    }

    @Override
    public boolean validate(Scanner inputLine) {
        // Unlike the numeric arguments, this consumes the token and overwrites the inner string
        // value. It does not change the selected index.
        if (stringArgument.validateAndSet(inputLine)) {
            String selection = stringArgument.get();
            return Arrays.stream(itemNames.get()).anyMatch(selection::equalsIgnoreCase);
        }
        return false;
    }

    @Override
    public T get() {
        // Uses the stored value only when an index was chosen; otherwise the default supplier is
        // called.
        return getSelectedIndex() == NO_SELECTION_INDEX ? getDefaultValue().get() : getValue();
    }

    @Override
    public boolean has() {
        return getSelectedIndex() != NO_SELECTION_INDEX;
    }

    @Override
    public boolean hasSuggestion(String inputSofar) {
        // Case-insensitive prefix test; for example "ov" matches "Overworld". An empty prefix
        // matches any name when the list is not empty.
        return Arrays.stream(itemNames.get())
                .anyMatch(name -> name.toLowerCase().startsWith(inputSofar.toLowerCase()));
    }

    @Override
    public String giveSuggestion(String inputSofar) {
        // Keeps only the names starting with the prefix and formats them like getInputFormat. No
        // matches gives "<>".
        String[] validNames = Arrays.stream(itemNames.get())
                .filter(name -> name.toLowerCase().startsWith(inputSofar.toLowerCase()))
                .toArray(String[]::new);
        return generateInputFormat(validNames);
    }

    @Override
    public String getInputFormat() {
        // Lists the current choices, for example "<a,b>", or the first three plus a count when
        // there are more.
        String[] names = itemNames.get();
        return generateInputFormat(names);
    }

    /**
     * The first case-insensitive match wins, so duplicate names always resolve to the lower index.
     */
    protected boolean updateSelectedIndex(String selection) {
        final String[] itemNames = this.itemNames.get();
        for (int i = 0; i < itemNames.length; i++) {
            if (itemNames[i].equalsIgnoreCase(selection)) {
                setSelectedIndex(i);
                return true;
            }
        }

        // No match leaves no selection, so has() is false and get() falls back to the default.
        setSelectedIndex(NO_SELECTION_INDEX);
        return false;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        // The items array is fetched fresh here, separately from the names fetched in
        // updateSelectedIndex.
        final T[] items = this.items.get();

        // The field keeps the index as passed. Only the local copy below is adjusted before the
        // array lookup.
        this.selectedIndex = selectedIndex;
        if (selectedIndex == NO_SELECTION_INDEX) {
            this.set(null);
        } else {
            selectedIndex = class_3532.method_15340(selectedIndex, 0, items.length - 1);
            set(items[selectedIndex]);
        }
    }

    /**
     * Shows at most three names. For five names a,b,c,d,e the result is "<a,b,c,..(2 more)>".
     */
    private String generateInputFormat(String[] names) {
        final int maxItems = 3;

        // Exactly three names fall through and are all shown, with no count suffix.
        if (names.length > maxItems) {
            return "<" + String.join(",", names[0], names[1], names[2]) + ",..(" + (names.length - maxItems) + " more)>";
        }

        return "<" + String.join(",", names) + ">";
    }
}
