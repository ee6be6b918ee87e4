/*
 * Hands out the elements of a private copy of a list in random order, shuffling again after each
 * full pass; the list must be non-empty, since next() reads index 0 unchecked.
 */
package gov.fenvavo.digmod.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReshuffledList<T> {

  private List<T> elements;
  private int index;

  public ReshuffledList(List<T> elements) {
    this.elements = new ArrayList<>(elements);

    reshuffle();
  }

  public T next() {
    T element = elements.get(index);
    increment();

    return element;
  }

  public void increment() {
    index++;
    if (index >= elements.size()) {
      index = 0;
      reshuffle();
    }
  }

  private void reshuffle() {
    Collections.shuffle(elements);
  }
}
