/*
 * Base class for a single command argument. It stores a name, a display format, a required flag
 * and a lazily supplied default. A parse through validateAndSet either stores a value or clears
 * it. get() then returns the parsed value, or the default when nothing is held. Suggestion hooks
 * default to offering nothing.
 */
package gov.fenvavo.digmod.core.command.argument;

import gov.fenvavo.digmod.core.common.Named;

import java.util.Scanner;
import java.util.function.Supplier;

import org.apache.commons.lang3.StringUtils;

public abstract class Argument<T> implements Named {
    private final String name;
    private final String inputFormat;
    /**
     * Held as a supplier so the default is evaluated on every get() call that has no parsed value,
     * not once at construction.
     */
    private final Supplier<T> defaultValue;
    private final boolean required;

    /**
     * Null means no value was parsed, or the last parse failed; has() and get() both rely on this.
     */
    protected T value;

    public Argument(String name, String inputTypeFormat, boolean required, T defaultValue) {
        // Wraps the fixed default in a supplier, which always returns the same object.
        this(name, inputTypeFormat, required, () -> defaultValue);
    }

    public Argument(String name, String inputTypeFormat, boolean required, Supplier<T> defaultValue) {
        this.name = name;
        // This runs after name is assigned because calculateInputFormat reads this.name.
        this.inputFormat = calculateInputFormat(inputTypeFormat, required);
        this.defaultValue = defaultValue;
        this.required = required;
        this.value = null;
    }

    /**
     * For example, name "count" with type "Int" and not required gives "<count:Int?>". A null or
     * empty type gives "<count>" when required.
     */
    protected String calculateInputFormat(String inputTypeFormat, boolean required) {
        String extraBits = StringUtils.isNotEmpty(inputTypeFormat) ? ":" + inputTypeFormat : "";
        String requiredFormat = required ? "" : "?";
        return "<" + this.name + extraBits + requiredFormat + ">";
    }

    /**
     * Implementations read from the scanner shared by all arguments of a path. On success they
     * store the value; the shown ones clear it on failure.
     */
    public abstract boolean validateAndSet(Scanner inputLine);

    public abstract boolean validate(Scanner inputLine);

    public T get() {
        // A non-null parsed value wins; otherwise the supplier is called, and it may itself return
        // null.
        return getValue() == null ? defaultValue.get() : getValue();
    }

    protected void unset() {
        set(null);
    }

    protected void set(T value) {
        this.value = value;
    }

    /**
     * Reports only a parsed value; a default does not count.
     */
    public boolean has() {
        return this.value != null;
    };

    protected T getValue() {
        return value;
    }

    public Supplier<T> getDefaultValue() {
        return defaultValue;
    }

    public String getName() {
        return name;
    }

    public String getInputFormat() {
        return inputFormat;
    }

    /**
     * Selector subclasses override these two hooks to offer completions for the partial input.
     */
    public boolean hasSuggestion(String inputSofar) {
        return false;
    }

    public String giveSuggestion(String inputSofar) {
        return null;
    }

    public boolean isRequired() {
        return required;
    }

    @Override
    public String toString() {
        return "Argument{" +
                "name='" + name + '\'' +
                ", inputFormat='" + inputFormat + '\'' +
                ", defaultValue=" + defaultValue +
                ", required=" + required +
                '}';
    }
}
