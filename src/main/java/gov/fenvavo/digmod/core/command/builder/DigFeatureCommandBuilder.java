/*
 * Contract for turning a feature into a command, with a setup step inherited from Initializable.
 */
package gov.fenvavo.digmod.core.command.builder;

import gov.fenvavo.digmod.core.command.DigCommand;
import gov.fenvavo.digmod.core.common.Initializable;
import gov.fenvavo.digmod.core.feature.DigFeature;

public interface DigFeatureCommandBuilder extends Initializable {
    DigCommand build(DigFeature digFeature);
}
