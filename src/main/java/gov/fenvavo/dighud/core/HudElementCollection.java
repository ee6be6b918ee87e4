/*
 * Combines HUD elements into one composite element. Only children whose shouldRender is true are
 * laid out. A position resolver turns the collection's position into the first child's position,
 * then derives each later position from the previous child, its position and the next child.
 * Rendering and sizing share this walk. Sizing uses a separate resolver, which starts out equal to
 * the drawing one, and measures from the origin.
 */
package gov.fenvavo.dighud.core;

import gov.fenvavo.digmod.api.event.EventRenderIngameHud;

import java.awt.Dimension;
import java.util.Collection;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.minecraft.class_241;

public class HudElementCollection<T extends HudElement, C extends Collection<T>> implements HudElement {

	private C elements;
	private HudElementPositionResolver<T> positionResolver;
	/**
	 * Used only by getSize. It can be set apart from positionResolver when measuring needs a
	 * different layout than drawing.
	 */
	private HudElementPositionResolver<T> sizePositionResolver;
	
	public HudElementCollection(C elements, HudElementPositionResolver<T> positionResolver) {
		this.elements = elements;
		this.positionResolver = positionResolver;
		sizePositionResolver = positionResolver;
	}
	
	@Override
	public void render(EventRenderIngameHud event, class_241 position) {
		forEachRenderableElement(positionResolver, position, (hudElement, elementPosition) -> {
			hudElement.render(event, elementPosition);
		});
	}

	@Override
	public Dimension getSize() {
		// The size is the furthest right and bottom edge reached by any renderable child, measured
		// from 0,0. Offsets to the left of or above the origin are not subtracted.
		// Dimension.setSize with doubles rounds fractional edges up. Example: children at x 0 and
		// 20, each 16 wide, give a width of 36.
		Dimension elementDimensions = new Dimension(0, 0);
		forEachRenderableElement(sizePositionResolver, new class_241(0, 0), (hudElement, position) -> {
			Dimension elementSize = hudElement.getSize();
			
			if (position.field_1343 + elementSize.width > elementDimensions.width) {
				elementDimensions.setSize(position.field_1343 + elementSize.width, elementDimensions.height);
			}
			
			if (position.field_1342 + elementSize.height > elementDimensions.height) {
				elementDimensions.setSize(elementDimensions.width, position.field_1342 + elementSize.height);
			}
		});
		
		return elementDimensions;
	}
	
	@Override
	public boolean shouldRender() {
		// The collection is drawn only when at least one child would be drawn. The isEmpty check
		// just skips the stream for an empty collection.
		return !elements.isEmpty() && shouldAtLeastOneChildRender();
	}
	
	public void forEachRenderableElement(class_241 position, BiConsumer<T, class_241> consumer) {
		forEachRenderableElement(positionResolver, position, consumer);
	}
	
	public void forEachRenderableElement(HudElementPositionResolver<T> positionResolver, class_241 position, BiConsumer<T, class_241> consumer) {
		// The list is filtered again on every call, so a change in a child's visibility takes
		// effect on the next frame.
		List<T> hudElements = getRenderableElements();
		
		if (!hudElements.isEmpty()) {
			// Only the first renderable child goes to firstPosition. For an empty list no resolver
			// method is called.
			position = positionResolver.firstPosition(hudElements.get(0), position);
		}
		
		for(int i = 0; i < hudElements.size(); i++) {
			T hudElement = hudElements.get(i);
			consumer.accept(hudElement, position);
			
			// nextPosition runs once between each adjacent pair and never after the last element,
			// so n children produce n-1 calls.
			if (i + 1 < hudElements.size()) {
				position = positionResolver.nextPosition(hudElement, position, hudElements.get(i + 1));
			}
		}
	}
	
	public List<T> getRenderableElements() {
		// Collectors.toList builds a new list, so changing it leaves elements untouched.
		return elements.stream().filter(HudElement::shouldRender).collect(Collectors.toList());
	}
	
	private boolean shouldAtLeastOneChildRender() {
		return elements.stream().anyMatch(HudElement::shouldRender);
	}
	
	public C getElements() {
		return elements;
	}

	public void setElements(C elements) {
		this.elements = elements;
	}

	public HudElementPositionResolver<T> getPositionResolver() {
		return positionResolver;
	}

	public void setPositionResolver(HudElementPositionResolver<T> positionResolver) {
		this.positionResolver = positionResolver;
	}
	
	public HudElementPositionResolver<T> getSizePositionResolver() {
		return sizePositionResolver;
	}

	public void setSizePositionResolver(HudElementPositionResolver<T> sizePositionResolver) {
		this.sizePositionResolver = sizePositionResolver;
	}

	public boolean addElement(T hudElement) {
		return elements.add(hudElement);
	}
	
	public boolean removeElement(T hudElement) {
		return elements.remove(hudElement);
	}
	
	public void clear() {
		elements.clear();
	}
	
	@SuppressWarnings("unchecked")
	public <ElementType extends HudElement> void forEachElementAssignableFromType(Class<ElementType> elementType, Consumer<ElementType> consumer) {
		getElements().stream()
				.filter(hudElement -> elementType.isAssignableFrom(hudElement.getClass()))
				.map(hudElement -> (ElementType) hudElement)
				.forEach(consumer);
	}
	
}
