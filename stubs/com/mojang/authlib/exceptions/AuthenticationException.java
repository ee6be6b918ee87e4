// Stand-in for authlib's AuthenticationException (sign-in service stand-in).
package com.mojang.authlib.exceptions;

public class AuthenticationException extends Exception {
    public AuthenticationException(String message) {
        super(message);
    }
}
