// Stand-in for the game's Tessellator (the game can't be had here): collects quads and draws them
// with immediate-mode GL, in the current GL colour.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class Tessellator {
    public static Tessellator field_78398_a = new Tessellator();

    /** x, y, z, u, v per vertex; u is NaN for a vertex without texture coordinates. */
    private final List<double[]> vertices = new ArrayList<double[]>();

    public void func_78382_b() {
        vertices.clear();
    }

    public void func_78377_a(double x, double y, double z) {
        func_78374_a(x, y, z, Double.NaN, 0);
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        vertices.add(new double[] {x, y, z, u, v});
    }

    /** Returns the number of vertices drawn. */
    public int func_78381_a() {
        GL11.glBegin(GL11.GL_QUADS);
        for (double[] vertex : vertices) {
            if (!Double.isNaN(vertex[3])) {
                GL11.glTexCoord2d(vertex[3], vertex[4]);
            }
            GL11.glVertex3d(vertex[0], vertex[1], vertex[2]);
        }
        GL11.glEnd();
        int count = vertices.size();
        vertices.clear();
        return count;
    }
}
