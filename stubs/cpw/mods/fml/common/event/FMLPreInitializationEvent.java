// Stand-in for FML's pre-init event (the mod loader can't be had here).
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File suggestedConfigurationFile;

    public FMLPreInitializationEvent(File suggestedConfigurationFile) {
        this.suggestedConfigurationFile = suggestedConfigurationFile;
    }

    /** {@code <gameDir>/config/<modid>.cfg}. */
    public File getSuggestedConfigurationFile() {
        return suggestedConfigurationFile;
    }
}
