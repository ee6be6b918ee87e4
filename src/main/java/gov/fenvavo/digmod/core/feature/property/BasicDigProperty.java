/*
 * Holds one mutable property value along with its declared type, name, default and hidden flag;
 * the value starts at the default, and reset() puts it back. get and set read and write the field
 * directly, with no checks, so set accepts null or any value of T.
 */
package gov.fenvavo.digmod.core.feature.property;

public class BasicDigProperty<T> implements DigProperty<T> {

  private final Class<? extends T> type;
  private final String name;
  private final T defaultValue;
  private final boolean hidden;

  protected T value;

  public BasicDigProperty(Class<? extends T> type, String name, T defaultValue) {
    this(type, name, defaultValue, false);
  }

  public BasicDigProperty(Class<? extends T> type, String name, T defaultValue, boolean hidden) {
    this.type = type;
    this.name = name;
    this.defaultValue = defaultValue;
    this.hidden = hidden;

    value = defaultValue;
  }

  @Override
  public void reset() {
    this.value = this.defaultValue;
  }

  @Override
  public T get() {
    return this.value;
  }

  @Override
  public void set(T value) {
    this.value = value;
  }

  @Override
  public Class<? extends T> getType() {
    return this.type;
  }

  @Override
  public boolean isHidden() {
    return this.hidden;
  }

  @Override
  public String getName() {
    return this.name;
  }
}
