/*
 * Flying Tiny Tim rocket entity built on the APHE rocket projectile. It returns fixed racked and
 * ballistic properties and renders as the Tiny Tim block facing north. It detonates as a
 * ShellExplosion of power 12 only after getAge() exceeds 10. setChargePower discards its argument
 * and sets a lifetime of 600.
 */
package cc.zenbevia.iwshipg.item.cannon.TinyTim;

import cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatBlocks;

import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.aphe_rocket.APHERocketProjectile;
import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.config.RackedProjectilePropertiesComponent;
import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.config.RackedRocketProjectileProperties;

import javax.annotation.Nonnull;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import rbasamoyai.createbigcannons.CreateBigCannons;
import rbasamoyai.createbigcannons.munitions.ShellExplosion;
import rbasamoyai.createbigcannons.munitions.config.components.BallisticPropertiesComponent;

public class TinyTimProjectile extends APHERocketProjectile {

    protected float tinyTimExplosivePower = 12F;

    /**
     * Same age gate as the Tallboy: detonating at age 10 or younger produces no explosion.
     */
    protected int tinyTimExplosionCooldown = 10;
    protected int tinyTimLifetime = 600;

    protected int thrustTime = 100;
    protected double acceleration = 0.08;

    public TinyTimProjectile(EntityType<? extends TinyTimProjectile> tinyTimProjectileEntityType, Level pLevel) {
        super(tinyTimProjectileEntityType, pLevel);
    }

    @Nonnull
    @Override
    protected RackedProjectilePropertiesComponent getRackedProjectileProperties() {
        // A new component is built from literal values on every call, so the result never depends
        // on the entity's state.
        return new RackedProjectilePropertiesComponent(1f, 1f, false, 0.1f, 5f, 0f, 40);
    }

    @Override
    protected void detonate(Position position) {
        // Example: a getAge() of 11 gives power 12 and a block-interacting explosion, while a
        // getAge() of 10 gives 0 and the method returns without effect.
        float currentPower = this.getAge() > tinyTimExplosionCooldown ? tinyTimExplosivePower : 0f;

        if (currentPower > 0) {
            ShellExplosion explosion = new ShellExplosion(
                    m_9236_(),
                    this,
                    indirectArtilleryFire(false),
                    position.m_7096_(),
                    position.m_7098_(),
                    position.m_7094_(),
                    currentPower,
                    false,
                    Level.ExplosionInteraction.BLOCK
            );
            CreateBigCannons.handleCustomExplosion(m_9236_(), explosion);
        }
    }

    @Override
    public void setChargePower(float chargePower) {
        // The chargePower argument is ignored, so every Tiny Tim gets a lifetime of 600 however it
        // is fired.
        this.setLifetime(tinyTimLifetime);
    }



    @Nonnull
    @Override
    protected BallisticPropertiesComponent getBallisticProperties() {
        return new BallisticPropertiesComponent(-0.03D,0.01d,true,12f,85f,1.2f,0.1f);
    }

    @Override
    public BlockState getRenderedBlockState() {
        return CBCMSCompatBlocks.TINY_TIM_BLOCK.get().m_49966_()
                .m_61124_(BlockStateProperties.f_61372_, Direction.NORTH);
    }

    @Override
    protected RackedRocketProjectileProperties getAllProperties() {
        try {
            // Any exception from the parent lookup is caught and turned into null, so callers must
            // be ready to receive null.
            return super.getAllProperties();
        } catch (Exception e) {
            return null;
        }
    }

}
