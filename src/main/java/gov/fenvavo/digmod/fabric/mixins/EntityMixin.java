/*
 * Declares class_1297's method_5715 as a shadow so subclass mixins such as PlayerEntityMixin can
 * call it.
 */
package gov.fenvavo.digmod.fabric.mixins;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1297.class)
public abstract class EntityMixin {

    @Shadow public abstract boolean shadow$method_5715();
}
