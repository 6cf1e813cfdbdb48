// Stand-in for the game's client player (the game and its server can't be had here): prints each
// chat message it would send to the server.
package net.minecraft.client.entity;

public class EntityClientPlayerMP {
    public void func_71165_d(String message) {
        System.out.println("Chat message sent: " + message);
    }
}
