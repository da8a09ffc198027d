/*
 * Flying Tallboy bomb entity built on the APHE bomb projectile. It returns fixed ballistic
 * properties and renders as the Tallboy block facing north. Detonation is replaced by a
 * ShellExplosion of power 32 that happens only once getAge() exceeds 10. setChargePower ignores
 * its argument and just sets a lifetime of 600.
 */
package cc.zenbevia.iwshipg.item.cannon.Tallboy;

import cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatBlocks;

import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.aphe_bomb.APHEBombProjectile;
import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.config.RackedProjectileProperties;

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

public class TallboyProjectile extends APHEBombProjectile {

    protected int tallboyLifetime = 600;
    protected float tallboyExplosivePower = 32f;

    /**
     * Age gate checked in detonate: a detonation at this age or younger produces no explosion at
     * all.
     */
    protected int tallboyExplosionCooldown = 10;


    public TallboyProjectile(EntityType<? extends TallboyProjectile> tallboyProjectileEntityType, Level pLevel) {
        super(tallboyProjectileEntityType, pLevel);
    }

    @Nonnull
    @Override
    protected BallisticPropertiesComponent getBallisticProperties() {
        return new BallisticPropertiesComponent(-0.05,
                0.002,
                true,
                54f,
                120f,
                16f,
                0f);
    }

    @Override
    public BlockState getRenderedBlockState() {
        return CBCMSCompatBlocks.TALLBOY_BLOCK.get().m_49966_()
                .m_61124_(BlockStateProperties.f_61372_, Direction.NORTH);
    }



    @Override
    protected void detonate(Position position) {
        // The comparison is strict, so an age of 10 gives power 0 and nothing happens, while an
        // age of 11 gives power 32.
        float currentPower = this.getAge() > tallboyExplosionCooldown ? tallboyExplosivePower : 0f;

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
        // The charge power passed in is discarded, so every Tallboy gets the same lifetime of 600
        // however it is launched.
        this.setLifetime(tallboyLifetime);
    }

    @Override
    protected RackedProjectileProperties getAllProperties() {
        try {
            // Any exception from the parent lookup is caught and null is returned instead, so
            // callers must handle a null properties object.
            return super.getAllProperties();
        } catch (Exception e) {
            return null;
        }
    }
}
