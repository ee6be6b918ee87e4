/*
 * Shared constants for the private-message code: the store's file name, plus formatters for
 * month/day/year dates and 12-hour times with an AM/PM marker and an unpadded hour.
 */
package gov.fenvavo.digpm;

import java.time.format.DateTimeFormatter;

public class PrivateMessageConstants {
  public static final String PRIVATE_MESSAGE_REPOSITORY = "private_messages.json";
  public static final DateTimeFormatter PRIVATE_MESSAGE_DATETIME_FORMATTER =
    DateTimeFormatter.ofPattern("MM/dd/yyyy h:mm:ss a");
  public static final DateTimeFormatter PRIVATE_MESSAGE_DATE_FORMATTER =
    DateTimeFormatter.ofPattern("MM/dd/yyyy");
  public static final DateTimeFormatter PRIVATE_MESSAGE_TIME_FORMATTER =
    DateTimeFormatter.ofPattern("h:mm:ss a");
}
