// Stand-in for Minecraft's GameOptions (the game is not served here): the attack, use and pick
// bindings.
package net.minecraft;

public class class_315 {
    private static final class_304.class_11900 GAMEPLAY = class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "gameplay"));

    public final class_304 field_1886 = new class_304("key.attack", class_3675.class_307.field_1668, 0, GAMEPLAY);
    public final class_304 field_1904 = new class_304("key.use", class_3675.class_307.field_1668, 1, GAMEPLAY);
    public final class_304 field_1871 = new class_304("key.pickItem", class_3675.class_307.field_1668, 2, GAMEPLAY);
}
