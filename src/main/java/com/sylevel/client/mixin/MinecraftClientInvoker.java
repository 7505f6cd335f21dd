/*
 * Mixin interface whose @Invoker methods expose class_310's method_1536, method_1583 and
 * method_1511. The controller calls them by casting the client to this interface.
 */
package com.sylevel.client.mixin;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_310.class)
public interface MinecraftClientInvoker {
    @Invoker("method_1536")
    boolean syleVel$doAttack();

    @Invoker("method_1583")
    void syleVel$doItemUse();

    @Invoker("method_1511")
    void syleVel$doItemPick();
}
