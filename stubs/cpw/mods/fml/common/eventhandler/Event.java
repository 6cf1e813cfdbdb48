// Stand-in for FML's event base class (the mod loader can't be had here).
package cpw.mods.fml.common.eventhandler;

public class Event {
}
