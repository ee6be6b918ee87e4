// Stand-in for authlib's YggdrasilUserAuthentication (sign-in service stand-in). A non-empty
// username and password log in as the part of the username before any '@', with a UUID derived
// from that name and a random token; anything else is refused.
package com.mojang.authlib.yggdrasil;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class YggdrasilUserAuthentication {
    private String username;
    private String password;
    private GameProfile selectedProfile;
    private String authenticatedToken;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void logIn() throws AuthenticationException {
        if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
            throw new AuthenticationException("Invalid credentials. Invalid username or password.");
        }
        String name = username.contains("@") ? username.substring(0, username.indexOf('@')) : username;
        selectedProfile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name);
        authenticatedToken = UUID.randomUUID().toString().replace("-", "");
    }

    public GameProfile getSelectedProfile() {
        return selectedProfile;
    }

    public String getAuthenticatedToken() {
        return authenticatedToken;
    }
}
