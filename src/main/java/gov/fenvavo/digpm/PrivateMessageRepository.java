/*
 * Keeps the private messages in memory as one list, loads them from a JSON file through init, and
 * rewrites the whole file from the list whenever writePrivateMessages is called.
 */
package gov.fenvavo.digpm;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gov.fenvavo.digmod.core.common.Initializable;
import gov.fenvavo.digmod.utils.IOUtils;
import gov.fenvavo.digpm.model.PrivateMessage;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrivateMessageRepository implements Initializable {
  private final File file;
  private final Gson gson;
  private List<PrivateMessage> messages;

  public PrivateMessageRepository(File file) {
    this.file = file;
    this.gson = IOUtils.digGson();
    this.messages = new ArrayList<>();
  }

  @Override
  public void init() {
    // Appends to the current list rather than replacing it, so a second init call would duplicate
    // every saved message.
    readPrivateMessages().forEach(messages::add);
  }

  private List<PrivateMessage> readPrivateMessages() {
    String fileContents = IOUtils.readFile(file, null, "\n");
    if (fileContents == null) {
      return Collections.emptyList();
    }

    Type privateMessageList = new TypeToken<ArrayList<PrivateMessage>>(){}.getType();
    return gson.fromJson(fileContents, privateMessageList);
  }

  public void writePrivateMessages() {
    try {
      FileWriter fileWriter = new FileWriter(file);
      // Overwrites the file with the full list; an IOException is only printed, and the in-memory
      // list stays as it was.
      gson.toJson(messages, fileWriter);
      fileWriter.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  public void addPrivateMessage(PrivateMessage message) {
    messages.add(message);
  }

  public void removePrivateMessage(PrivateMessage message) {
    messages.remove(message);
  }

  public List<PrivateMessage> getMessages() {
    // Returns the live list, so a caller that changes it also changes what the next write saves.
    return messages;
  }
}
