// Stand-in for Fabric API's KeyBindingHelper (not served here): keeps the registered bindings by
// translation key for the launcher.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final Map<String, class_304> REGISTERED = new LinkedHashMap<>();

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        REGISTERED.put(keyBinding.method_1431(), keyBinding);
        return keyBinding;
    }

    public static Map<String, class_304> registered() {
        return REGISTERED;
    }
}
