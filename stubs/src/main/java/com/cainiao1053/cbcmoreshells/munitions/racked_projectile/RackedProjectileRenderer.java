// Stand-in for More Shells' RackedProjectileRenderer: a registered renderer type, draws nothing.
package com.cainiao1053.cbcmoreshells.munitions.racked_projectile;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class RackedProjectileRenderer<T extends AbstractRackedProjectile> extends EntityRenderer<T> {
    public RackedProjectileRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
}
