/*
 * Watches incoming game-message packets while enabled, matches their plain text against a whisper
 * pattern, and on a match records the sender, text and local receipt time in the repository and
 * saves it to disk at once.
 */
package gov.fenvavo.digpm.features;

import gov.fenvavo.digmod.api.event.EventReceivePacket;
import gov.fenvavo.digmod.core.feature.ToggleableDigFeature;
import gov.fenvavo.digpm.PrivateMessageRepository;
import gov.fenvavo.digpm.model.PrivateMessage;

import java.time.LocalDateTime;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_2635;

public class PrivateMessageParserFeature extends ToggleableDigFeature {
  /**
   * The first group is greedy, so in "A whispers to you: B whispers to you: hi" the sender is "A
   * whispers to you: B" and the text is "hi".
   */
  private final Pattern PRIVATE_MESSAGE_PATTERN = Pattern.compile("^(.*) whispers to you: (.*)$");

  private final PrivateMessageRepository repository;

  public PrivateMessageParserFeature(PrivateMessageRepository repository) {
    super("privatemessageparser", true);

    this.repository = repository;
  }

  @Override
  public void init() {
    subscribe(EventReceivePacket.class, this::onReceivePacket);
  }

  public void onReceivePacket(EventReceivePacket event) {
    if (enabled() && event.getPacket() instanceof class_2635) {
      class_2635 gameMessageS2CPacket = (class_2635) event.getPacket();

      // Packets whose method_11389 value is class_2556.field_11733 are not parsed.
      if (gameMessageS2CPacket.method_11389() != class_2556.field_11733) {
        parsePrivateMessage(gameMessageS2CPacket.method_11388());
      }
    }
  }

  private void parsePrivateMessage(class_2561 message) {
    try {
      String messageAsString = message.getString();
      Matcher matcher = this.PRIVATE_MESSAGE_PATTERN.matcher(messageAsString);
      if (matcher.find()) {
        String sender = matcher.group(1);
        String pm = matcher.group(2);
        PrivateMessage privateMessage = new PrivateMessage(sender, pm, LocalDateTime.now());
        repository.addPrivateMessage(privateMessage);
        // Every match rewrites the whole file; any exception is printed so packet handling carries
        // on.
        repository.writePrivateMessages();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
