// Stand-in for authlib's Agent (sign-in service stand-in).
package com.mojang.authlib;

public class Agent {
    public static final Agent MINECRAFT = new Agent();
}
