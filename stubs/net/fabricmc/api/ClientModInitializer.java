// Stand-in for Fabric Loader's ClientModInitializer (the loader is the host, not served here).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
