/*
 * Wraps another argument and forwards parsing to it. Each value it stores is also written into the
 * attached DigProperty. A successful parse therefore both sets this argument and updates the
 * property, and suggestions and format come from the delegate's parse result and text.
 */
package gov.fenvavo.digmod.core.command.argument;

import gov.fenvavo.digmod.core.feature.property.DigProperty;

import java.util.Scanner;

public class DigPropertyArgument<T> extends Argument<T> {
    private final DigProperty<T> digProperty;

    private final Argument<T> delegate;

    public DigPropertyArgument(DigProperty<T> digProperty, Argument<T> delegate) {
        // Name, format, required flag and default supplier all come from the delegate, so both
        // report the same settings.
        super(delegate.name(), delegate.getInputFormat(), delegate.isRequired(), delegate.getDefaultValue());
        this.digProperty = digProperty;
        this.delegate = delegate;
    }

    @Override
    public boolean validateAndSet(Scanner inputLine) {
        // Copies the delegate's get(), which is its parsed value on success. That value then goes
        // through the overridden set below.
        if (delegate.validateAndSet(inputLine)) {
            set(delegate.get());
            return true;
        }
        // On failure this argument and the property keep their previous values; nothing is cleared
        // here.
        return false;
    }

    @Override
    public boolean validate(Scanner inputLine) {
        return delegate.validate(inputLine);
    }

    @Override
    protected void set(T value) {
        super.set(value);
        // Runs on every set, including any unset() call, which would push null into the property.
        digProperty.set(value);
    }

    @Override
    public String getInputFormat() {
        // Shows the delegate's own format text rather than the one built in the constructor.
        return delegate.getInputFormat();
    }

    public DigProperty<T> getDigProperty() {
        return digProperty;
    }
}
