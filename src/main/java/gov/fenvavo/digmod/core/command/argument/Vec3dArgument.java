/*
 * Reads three whitespace-separated, optionally negative integers from the current line and stores
 * them as a class_243 built from those numbers as doubles.
 */
package gov.fenvavo.digmod.core.command.argument;

import java.util.Scanner;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_243;

public class Vec3dArgument extends Argument<class_243> {
    /**
     * Accepts only whole numbers, for example "10 -5 3"; a token such as "1.5" does not match as
     * written.
     */
    private static final Pattern VEC3_PATTERN = Pattern.compile("(-?[0-9]+)\\s+(-?[0-9]+)\\s+(-?[0-9]+)");

    public Vec3dArgument(String name) {
        this(name, true, (class_243) null);
    }

    public Vec3dArgument(String name, boolean required, class_243 defaultValue) {
        this(name, required, () -> defaultValue);
    }

    public Vec3dArgument(String name, boolean required, Supplier<class_243> defaultValue) {
        // The format text carries its own spaces, giving "<pos: x:Int y:Int z:Int >" for a
        // required argument named pos.
        super(name, " x:Int y:Int z:Int ", required, defaultValue);
    }

    @Override
    public boolean validateAndSet(Scanner inputLine) {
        // findInLine may skip non-matching text on the line to reach the first triple, and it
        // consumes through the match.
        String value = inputLine.findInLine(VEC3_PATTERN);
        if (value != null) {
            set(toVec3d(value));
            return true;
        }

        unset();
        return false;
    }

    @Override
    public boolean validate(Scanner inputLine) {
        return inputLine.findInLine(VEC3_PATTERN) != null;
    }


    private class_243 toVec3d(String input) {
        // The pattern is applied again to the matched text to pull out the three groups. For "10
        // -5 3" they are 10.0, -5.0 and 3.0.
        Matcher matcher = VEC3_PATTERN.matcher(input);
        if (matcher.find()) {
            double x = Double.parseDouble(matcher.group(1));
            double y = Double.parseDouble(matcher.group(2));
            double z = Double.parseDouble(matcher.group(3));

            return new class_243(x, y, z);
        }

        // Unreachable in practice, since the input already matched the same pattern in
        // validateAndSet.
        return null;
    }
}
