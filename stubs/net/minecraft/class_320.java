// Stand-in for Minecraft's Session: the signed-in user.
package net.minecraft;

public class class_320 {
    private final String field_1982;
    private final String field_1985;
    private final String field_1983;
    private final class_321 field_1984;

    public class_320(String username, String uuid, String accessToken, String accountType) {
        this.field_1982 = username;
        this.field_1985 = uuid;
        this.field_1983 = accessToken;
        this.field_1984 = "mojang".equals(accountType) ? class_321.field_1988 : class_321.field_1990;
    }

    public String method_1676() {
        return field_1982;
    }

    public String method_1673() {
        return field_1985;
    }

    public enum class_321 {
        field_1990,
        field_1988
    }
}
