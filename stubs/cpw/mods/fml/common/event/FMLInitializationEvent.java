// Stand-in for FML's init event (the mod loader can't be had here).
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {
}
