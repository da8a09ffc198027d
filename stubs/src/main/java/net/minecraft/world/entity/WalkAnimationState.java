// Stand-in for Minecraft's WalkAnimationState.
package net.minecraft.world.entity;

/**
 * Unlike the game's class, nothing here advances position from speed.
 */
public class WalkAnimationState {
    private float speed, position;

    /** setSpeed */
    public void m_267771_(float value) { speed = value; }

    /** speed */
    public float m_267731_() { return speed; }

    /** position */
    public void m_267590_(float value) { position = value; }

    /** position */
    public float m_267756_() { return position; }
}
