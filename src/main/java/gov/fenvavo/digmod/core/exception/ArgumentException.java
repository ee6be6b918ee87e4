package gov.fenvavo.digmod.core.exception;

/**
 * A command's arguments do not fit one of its argument paths.
 */
public class ArgumentException extends Exception {
    public ArgumentException(String message) {
        super(message);
    }
}
