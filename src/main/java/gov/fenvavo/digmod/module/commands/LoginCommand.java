/*
 * Switches the session to another account by passing a username and password to
 * GameUtils.loginWithCredentials, but only while mc.method_1542() is true; otherwise it prints an
 * error.
 */
package gov.fenvavo.digmod.module.commands;

import com.mojang.authlib.exceptions.AuthenticationException;

import gov.fenvavo.digmod.constants.DigModConstants;
import gov.fenvavo.digmod.core.command.ArgumentedCommand;
import gov.fenvavo.digmod.core.command.argument.Argument;
import gov.fenvavo.digmod.core.command.argument.ArgumentPath;
import gov.fenvavo.digmod.core.command.argument.StringArgument;
import gov.fenvavo.digmod.utils.GameUtils;

import net.minecraft.class_124;

public class LoginCommand extends ArgumentedCommand {

    private Argument<String> username = new StringArgument("username");
    private Argument<String> password = new StringArgument("password");

    public LoginCommand() {
        super("Log into a new account while in singleplayer.", "login");
        // Both arguments sit on one path, so a call supplies the username first and the password
        // second.
        createArgumentPath(username, password);
    }

    @Override
    protected void execute(ArgumentPath argumentPath) throws Exception {
        if (mc.method_1542()) {
            try {
                GameUtils.loginWithCredentials(username.get(), password.get());
                // The confirmation prints mc.method_1548().method_1676() read after the login
                // call, not the username argument.
                printMessage("Successfully logged in as %s%s%s.", DigModConstants.DIGMOD_PRIMARY_FORMAT, mc.method_1548().method_1676(), class_124.field_1070);
            } catch (AuthenticationException e) {
                printErrorMessage("Unable to login: %s", e.getMessage());
            }
        } else {
            printErrorMessage("You must be in singleplayer to use this command!");
        }
    }
}
