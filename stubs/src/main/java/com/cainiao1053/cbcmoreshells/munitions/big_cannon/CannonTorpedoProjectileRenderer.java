// Stand-in for More Shells' CannonTorpedoProjectileRenderer: a registered renderer type, draws nothing.
package com.cainiao1053.cbcmoreshells.munitions.big_cannon;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class CannonTorpedoProjectileRenderer<T extends AbstractCannonTorpedoProjectile> extends EntityRenderer<T> {
    public CannonTorpedoProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
