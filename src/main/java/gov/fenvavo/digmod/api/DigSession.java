package gov.fenvavo.digmod.api;

/**
 * The game's session as SessionMixin exposes it: its user can be replaced after a login.
 */
public interface DigSession {
    void set(String username, String uuid, String accessToken, String accountType);
}
