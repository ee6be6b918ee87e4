// Stand-in for authlib's YggdrasilAuthenticationService (sign-in service stand-in: no server is asked).
package com.mojang.authlib.yggdrasil;

import com.mojang.authlib.Agent;

import java.net.Proxy;

public class YggdrasilAuthenticationService {
    public YggdrasilAuthenticationService(Proxy proxy, String clientToken) {
    }

    public YggdrasilUserAuthentication createUserAuthentication(Agent agent) {
        return new YggdrasilUserAuthentication();
    }
}
