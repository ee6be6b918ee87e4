/*
 * Holds modules in the order they were added, initializes them in that order, and finds one by its
 * class. init stops at the first module that throws, wrapping the error with that module's name,
 * so the modules after it stay uninitialized.
 */
package gov.fenvavo.digmod.core.module;

import gov.fenvavo.digmod.core.common.Initializable;

import java.util.ArrayList;
import java.util.List;

public class ModuleManager implements Initializable {

  private final List<DigModule> modules;

  public ModuleManager() {
    this.modules = new ArrayList<>();
  }

  public void init() {
    for (DigModule module : modules) {
      try {
        module.init();
      } catch (Exception e) {
        throw new RuntimeException("Unable to load dig module: " + (module == null ? "no module: " : module.getName()), e);
      }
    }
  }

  @SuppressWarnings("unchecked")
  public <T extends DigModule> T findModuleByClass(Class<T> clazz) {
    // Returns the first module whose class is clazz or a subclass or implementer of it, or null if
    // none matches; the filter is what makes the unchecked cast hold.
    return (T) modules.stream()
        .filter(module -> clazz.isAssignableFrom(module.getClass()))
        .findFirst()
        .orElse(null);
  }

  public boolean addModule(DigModule module) {
    // A module added after init has run stays uninitialized unless init runs again.
    return modules.add(module);
  }

  public List<DigModule> getModules() {
    return modules;
  }
}
