/*
 * Shows text through client.field_1724.method_7353 with false as the second argument. When
 * field_1724 is null, the text is dropped.
 */
package com.sylevel.client.util;

import net.minecraft.class_2561;
import net.minecraft.class_310;

public final class ChatUtil {
    private ChatUtil() {
    }

    public static void send(class_2561 text) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null) {
            client.field_1724.method_7353(text, false);
        }
    }
}
