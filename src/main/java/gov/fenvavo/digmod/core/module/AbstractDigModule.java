/*
 * Base module that only stores the name given when it is built; subclasses supply init.
 */
package gov.fenvavo.digmod.core.module;

public abstract class AbstractDigModule implements DigModule {

  private final String name;

  public AbstractDigModule(String name) {
    this.name = name;
  }

  @Override
  public String getName() {
    return this.name;
  }
}
