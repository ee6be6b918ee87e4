/*
 * Defines an on/off state with read, write and flip operations. Two factories adapt a single
 * function into a Toggleable that supports only one direction. The Supplier version can be read
 * but throws on setEnabled. The Consumer version can be set but throws on isEnabled, so enabled,
 * disabled and toggle also throw on it.
 */
package gov.fenvavo.digmod.core.common;

import java.util.function.Consumer;
import java.util.function.Supplier;

public interface Toggleable {
    boolean isEnabled();
    void setEnabled(boolean enabled);

    default boolean enabled() {
        return isEnabled();
    }

    default boolean disabled() {
        return !isEnabled();
    }

    /**
     * Reads, then writes, so it needs both halves; it throws on either factory's result.
     */
    default void toggle() {
        setEnabled(!isEnabled());
    }

    /**
     * The supplier is called on every read, so the state always follows its current value.
     */
    static Toggleable of(Supplier<Boolean> isEnabled) {
        class ImmutableToggleable implements Toggleable {
            private final Supplier<Boolean> isEnabled;

            public ImmutableToggleable(Supplier<Boolean> isEnabled) {
                this.isEnabled = isEnabled;
            }

            @Override
            public boolean isEnabled() {
                return this.isEnabled.get();
            }

            @Override
            public void setEnabled(boolean enabled) {
                throw new UnsupportedOperationException();
            }
        }

        return new ImmutableToggleable(isEnabled);
    }

    /**
     * Each setEnabled call passes the value straight to the consumer; nothing is stored.
     */
    static Toggleable of(Consumer<Boolean> isEnabled) {
        class ImmutableToggleable implements Toggleable {
            private final Consumer<Boolean> isEnabled;

            public ImmutableToggleable(Consumer<Boolean> isEnabled) {
                this.isEnabled = isEnabled;
            }

            @Override
            public boolean isEnabled() {
                throw new UnsupportedOperationException();
            }

            @Override
            public void setEnabled(boolean enabled) {
                this.isEnabled.accept(enabled);
            }
        }

        return new ImmutableToggleable(isEnabled);
    }
}
