package gov.fenvavo.digmod.core.feature.property;

import gov.fenvavo.digmod.core.common.Named;

public interface DigProperty<T> extends Named {

  /**
   * Gets the current value of this property.
   *
   * @return the value
   */
  T get();

  /**
   * Attempts to set the value of this property.
   *
   * @param value attempted new value
   */
  void set(T value);

  /**
   * @return the type of this property as a {@link Class}.
   */
  Class<? extends T> getType();

  /**
   * @return does this property not need to be shown to the user?
   */
  boolean isHidden();

  /**
   * Resets the value to its default.
   */
  void reset();
}
