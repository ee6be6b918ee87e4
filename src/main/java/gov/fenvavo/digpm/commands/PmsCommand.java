/*
 * Lists every stored private message in the console: a header with the count, then one line per
 * message in list order, each carrying a HUD element built from that message as its payload.
 */
package gov.fenvavo.digpm.commands;

import gov.fenvavo.digconsole.DigConsoleModule;
import gov.fenvavo.digconsole.hud.DigConsoleHudElement;
import gov.fenvavo.digmod.DigMod;
import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.DigMessage;
import gov.fenvavo.digmod.core.command.ArgumentedCommand;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digpm.PrivateMessageRepository;
import gov.fenvavo.digpm.hud.PrivateMessageHudElement;
import gov.fenvavo.digpm.model.PrivateMessage;

import net.minecraft.class_124;

public class PmsCommand extends ArgumentedCommand {

  private final PrivateMessageRepository repository;
  private final DigConsoleHudElement digConsoleHudElement;

  public PmsCommand(PrivateMessageRepository repository) {
    super("list all private messages logged.", "pms", "msg");
    this.repository = repository;

    // The console module is looked up once, at construction, so it must already be registered by
    // then.
    DigConsoleModule consoleModule = DigMod.MODULE_MANAGER.findModuleByClass(DigConsoleModule.class);
    this.digConsoleHudElement = consoleModule.getDigConsoleHudElement();
  }


  @Override
  protected void execute(ArgumentPath argumentPath) throws Exception {
    // With three stored messages the header reads Private Messages (3): with the 3 wrapped in the
    // accent format and class_124.field_1070.
    printMessage("Private Messages (%s%s%s):", DigModConstants.DIGMOD_ACCENT_FORMAT, repository.getMessages().size(), class_124.field_1070);

    for (PrivateMessage message : repository.getMessages()) {
      printPrivateMessage(digConsoleHudElement, message);
    }
  }

  private void printPrivateMessage(DigConsoleHudElement digConsoleHudElement, PrivateMessage privateMessage) {
    DigMessage digMessage = new DigMessage(DigMessage.Type.INFO, String.format("%s%s%s: %s", DigModConstants.DIGMOD_ACCENT_FORMAT, privateMessage.getFrom(), class_124.field_1070, privateMessage.getMessage()));

    PrivateMessageHudElement privateMessageHudElement = new PrivateMessageHudElement(digMessage, privateMessage);
    // The payload links the printed message to a HUD element that holds both it and the stored
    // message.
    digMessage.setPayload(privateMessageHudElement);

    DigMod.printMessage(digMessage);
  }
}
