// Stand-in for the game's TextureManager (the game can't be had here): loads
// assets/<domain>/<path> from the classpath, uploads it once and binds it. A missing file gives
// one warning and binds no texture.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

public class TextureManager {
    /** GL texture name per location; 0 for a file that could not be read. */
    private final Map<ResourceLocation, Integer> textures = new HashMap<ResourceLocation, Integer>();

    public void func_110577_a(ResourceLocation location) {
        Integer texture = textures.get(location);
        if (texture == null) {
            texture = load(location);
            textures.put(location, texture);
        }
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
    }

    private static int load(ResourceLocation location) {
        String file = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        BufferedImage image = null;
        try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(file)) {
            image = in == null ? null : ImageIO.read(in);
        } catch (Exception e) {
            // reported below as missing
        }
        if (image == null) {
            System.out.println("WARN: missing texture " + location);
            return 0;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        ByteBuffer pixels = BufferUtils.createByteBuffer(width * height * 4);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int argb = image.getRGB(x, y);
                pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >> 24));
            }
        }
        pixels.flip();
        int texture = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        return texture;
    }
}
