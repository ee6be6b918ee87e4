/*
 * Joins the context, name and init contracts into one module type without adding members.
 */
package gov.fenvavo.digmod.core.module;

import gov.fenvavo.digmod.core.DigModContext;
import gov.fenvavo.digmod.core.common.Initializable;
import gov.fenvavo.digmod.core.common.Named;

public interface DigModule extends DigModContext, Named, Initializable {

}
