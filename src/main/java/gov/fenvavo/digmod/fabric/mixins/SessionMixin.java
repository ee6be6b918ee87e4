/*
 * Gives class_320 a DigSession setter that replaces four final fields in place. The Mutable
 * shadows allow these fields to be assigned after construction.
 */
package gov.fenvavo.digmod.fabric.mixins;

import gov.fenvavo.digmod.api.DigSession;

import net.minecraft.class_320;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_320.class)
public class SessionMixin implements DigSession {
    @Mutable
    @Shadow
    @Final
    private String field_1982;

    @SuppressWarnings("UnresolvedMixinReference")
    @Mutable
    @Shadow
    @Final
    private String field_1985;

    @SuppressWarnings("UnresolvedMixinReference")
    @Mutable
    @Shadow
    @Final
    private String field_1983;

    @SuppressWarnings("UnresolvedMixinReference")
    @Mutable
    @Shadow
    @Final
    private class_320.class_321 field_1984;

    @Override
    public void set(String username, String uuid, String accessToken, String accountType) {
        this.field_1982 = username;
        this.field_1985 = uuid;
        this.field_1983 = accessToken;
        // This field is assigned last. If accountType is null, deriveAccountType throws a
        // NullPointerException after the first three fields have already been replaced.
        this.field_1984 = this.deriveAccountType(accountType);
    }

    private class_320.class_321 deriveAccountType(String accountType) {
        // Any text other than "mojang", in any letter case, maps to field_1990.
        return accountType.equalsIgnoreCase("mojang") ? class_320.class_321.field_1988 : class_320.class_321.field_1990;
    }
}
