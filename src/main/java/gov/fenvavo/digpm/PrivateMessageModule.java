/*
 * Wires the private-message pieces together: one repository, stored under the mod's save
 * directory, is shared by the listing command and the chat parser.
 */
package gov.fenvavo.digpm;

import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.core.module.AbstractDigModule;
import gov.fenvavo.digpm.commands.PmsCommand;
import gov.fenvavo.digpm.features.PrivateMessageParserFeature;

import java.io.File;

import static gov.fenvavo.digpm.PrivateMessageConstants.PRIVATE_MESSAGE_REPOSITORY;

public class PrivateMessageModule extends AbstractDigModule {

  private PrivateMessageRepository repository;

  public PrivateMessageModule() {
    super("privatemessage");
  }

  @Override
  public void init() {
    this.repository = new PrivateMessageRepository(new File(DigMod.getSaveDirectory(), PRIVATE_MESSAGE_REPOSITORY));
    // Loading happens before the command and parser are registered, so saved messages are already
    // in the list they share.
    repository.init();

    registerCommand(new PmsCommand(repository));

    registerFeature(new PrivateMessageParserFeature(repository));
  }
}
