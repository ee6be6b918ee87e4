/*
 * Holds one setting, a flag for whether vanilla status effects are rendered, with a getter and a
 * setter.
 */
package gov.fenvavo.digmod;

/**
 * Container class holding default game settings to override.
 */
public class DigGameSettings
{
    /**
     * Defaults to true until the setter changes it.
     */
    private boolean shouldRenderVanillaStatusEffects = true;

    public boolean shouldRenderVanillaStatusEffects()
    {
        return this.shouldRenderVanillaStatusEffects;
    }

    public void setShouldRenderVanillaStatusEffects(final boolean shouldRenderVanillaStatusEffects)
    {
        this.shouldRenderVanillaStatusEffects = shouldRenderVanillaStatusEffects;
    }
}
