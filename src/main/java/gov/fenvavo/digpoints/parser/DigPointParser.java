/*
 * Turns a class_2561 message into a DigPoint. The casual implementation returns null when it finds
 * no point.
 */
package gov.fenvavo.digpoints.parser;

import gov.fenvavo.digpoints.model.DigPoint;

import net.minecraft.class_2561;

public interface DigPointParser {

    DigPoint parse(class_2561 message);

}
