/*
 * Draws the hearts of a living entity supplied on demand. There are up to ten per row, 8 pixels
 * apart, and absorption hearts fill the highest slots. The entity is fetched from the supplier on
 * every call, so it can change between frames. getSize derives a width and a height from the same
 * health figures that renderHealth draws from. Each heart is blitted with the inherited
 * method_25302 from the texture prepared at the start of render.
 */
package gov.fenvavo.dighud.elements;

import gov.fenvavo.dighud.core.HudElement;
import gov.fenvavo.digmod.api.event.EventRenderIngameHud;

import java.awt.Dimension;
import java.util.function.Supplier;

import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_241;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_5134;

public class EntityHealthHudElement extends class_332 implements HudElement {

	private static final Dimension HEALTH_DIMENSIONS = new Dimension(90, 16);

	private final Supplier<class_1309> livingEntity;

	public EntityHealthHudElement(Supplier<class_1309> livingEntity) {
		this.livingEntity = livingEntity;
	}

	@Override
	public void render(EventRenderIngameHud event, class_241 position) {
		// Health Bar
		class_310.method_1551().method_1531().method_22813(field_22737);
		renderHealth(event.matrixStack, livingEntity.get(), (int) position.field_1343, (int) position.field_1342);
	}
	
	@Override
	public Dimension getSize() {
		// Returns null when the supplier gives null. HudElementCollection only sizes elements that
		// pass shouldRender, which requires a non-null entity.
		return getHealthDimensions(livingEntity.get());
	}
	
	@Override
	public boolean shouldRender() {
		return livingEntity.get() != null && livingEntity.get().method_5805();
	}

	public Supplier<class_1309> getLivingEntity() {
		return livingEntity;
	}

	private Dimension getHealthDimensions(class_1309 livingEntity) {
		final int x = 0;
		final int y = 0;

		if (livingEntity != null) {
			int entityHealth = class_3532.method_15386(livingEntity.method_6032());
			float maxHealth = (float) livingEntity.method_26825(class_5134.field_23716);
			int absorptionAmount = class_3532.method_15386(livingEntity.method_6067());
			int heartCount = class_3532.method_15386((maxHealth + (float) absorptionAmount) / 2.0F);
			
			int width = 0;
			for (int heartIndex = class_3532.method_15386((maxHealth + (float) absorptionAmount) / 2.0F) - 1; heartIndex >= 0; --heartIndex) {
				// The widest column wins. With 3 hearts the last is index 2, giving 2*8+9 = 25.
				// With 10 or more, column 9 gives 81 whatever the number of rows.
				width = Math.max(width, x + (heartIndex % 10) * 8 + 9);
			}
			
			// The height allows 9 pixels per row. getHeartRows rounds up, so 12 hearts give 2 rows
			// and 18 pixels.
			return new Dimension(width, getHeartRows(heartCount) * 9);
		}

		return null;
	}
	
	private void renderHealth(class_4587 matrixStack, class_1309 livingEntity, int x, int y) {

		if (livingEntity != null) {
			int entityHealth = class_3532.method_15386(livingEntity.method_6032());
			float maxHealth = (float) livingEntity.method_26825(class_5134.field_23716);
			int absorptionAmount = class_3532.method_15386(livingEntity.method_6067());
			int rows = class_3532.method_15386((maxHealth + (float) absorptionAmount) / 2.0F / 10.0F);
			// Rows move closer together as their number grows: 1 row gives 11, 2 give 10, 3 give
			// 9, and from 9 rows on the value stays at 3.
			int rowOffset = Math.max(10 - (rows - 2), 3);

			int remainingAbsorption = absorptionAmount;
			// Hearts are drawn from the highest index down, so absorption, which is used up first,
			// lands in the highest slots and health in the lowest.
			for (int heartIndex = class_3532.method_15386((maxHealth + (float) absorptionAmount) / 2.0F) - 1; heartIndex >= 0; --heartIndex) {
				int uOffset = 16;
				// The first effect checked wins when both are present, adding 36 to the texture
				// column, while the second adds 72.
				if (livingEntity.method_6059(class_1294.field_5899)) {
					uOffset += 36;
				} else if (livingEntity.method_6059(class_1294.field_5920)) {
					uOffset += 72;
				}

				int heartType = 0;
				int row = class_3532.method_15386((heartIndex + 1) / 10.0F) - 1;
				// Columns are 8 pixels apart but each heart is 9 wide, so neighbours overlap by
				// one pixel.
				int posX = x + heartIndex % 10 * 8;
				int posY = y + row * rowOffset;
				int vOffset = 0;
				if (livingEntity.field_6002.method_8401().method_152()) {
					vOffset = 5;
				}

				// The empty container is drawn under every slot before any fill. heartType is
				// always 0 here.
				method_25302(matrixStack, posX, posY, 16 + heartType * 9, 9 * vOffset, 9, 9);

				if (remainingAbsorption > 0) {
					// An odd absorption amount is drawn first as a half heart at 153, using one
					// point. Each later slot is a full heart at 144, using two points. Example:
					// absorption 3 gives one half heart, then one full heart.
					if (remainingAbsorption == absorptionAmount && absorptionAmount % 2 == 1) {
						method_25302(matrixStack, posX, posY, uOffset + 153, 9 * vOffset, 9, 9);
						--remainingAbsorption;
					} else {
						method_25302(matrixStack, posX, posY, uOffset + 144, 9 * vOffset, 9, 9);
						remainingAbsorption -= 2;
					}
				} else {
					// Slot i is full when 2i+1 is below health and half when it equals health.
					// Example: health 7 gives full slots 0 to 2 and a half slot 3.
					if (heartIndex * 2 + 1 < entityHealth) {
						method_25302(matrixStack, posX, posY, uOffset + 36, 9 * vOffset, 9, 9);
					}

					if (heartIndex * 2 + 1 == entityHealth) {
						method_25302(matrixStack, posX, posY, uOffset + 45, 9 * vOffset, 9, 9);
					}
				}
			}
		}
	}

	private int getHeartRows(int heartCount) {
		return (int) Math.ceil((double) heartCount / 10.0D);
	}

	private int getHeartCount(class_1309 entity) {
		if (entity != null && entity.method_5709()) {
			float value = entity.method_6063();
			int count = (int) (value + 0.5F) / 2;
			if (count > 30) {
				count = 30;
			}

			return count;
		}
		return 0;
	}

}
