package gov.fenvavo.digmod.module.model;

import gov.fenvavo.digmod.utils.ReshuffledList;

/**
 * Each event type draws from its own ReshuffledList. Drawing from one never changes the order of
 * another.
 */
public class DiamondNotificationMessages {
    private ReshuffledList<String> raws;

    private ReshuffledList<String> onPickupDiamond;

    private ReshuffledList<String> onDiamondCountIncreases;

    public DiamondNotificationMessages(ReshuffledList<String> raws, ReshuffledList<String> onPickupDiamond, ReshuffledList<String> onDiamondCountIncreases) {
        this.raws = raws;
        this.onPickupDiamond = onPickupDiamond;
        this.onDiamondCountIncreases = onDiamondCountIncreases;
    }

    public String nextRaw() {
        return raws.next();
    }

    public String nextOnPickupDiamond() {
        return onPickupDiamond.next();
    }

    public String nextOnDiamondCountIncreases() {
        return onDiamondCountIncreases.next();
    }
}
