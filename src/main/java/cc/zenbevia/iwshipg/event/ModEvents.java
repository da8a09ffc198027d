/*
 * Forge event handlers give flight, fuel use, fall protection and damage reduction to players who
 * wear one of two kinds of boots, tracked through the "Fuel" int in the boot stack's tag. At the
 * end of each player tick, onPlayerTick drains engine-boot fuel on the server, then dispatches to
 * handleEngineBoots, handleStrikerUnit or cleanupAbilities. Abilities that the engine boots grant
 * are recorded in the player's persistent data, so cleanupAbilities can restore the earlier flying
 * speed and revoke mayfly only when the boots were what set them. onLivingDamage scales and caps
 * damage for each boot type, and onPlayerFall cancels falls for the striker unit.
 */
package cc.zenbevia.iwshipg.event;

import cc.zenbevia.iwshipg.init.ModItems;
import cc.zenbevia.iwshipg.item.custom.EngineBoot;
import cc.zenbevia.iwshipg.network.NetworkHandler;
import cc.zenbevia.iwshipg.network.packet.FuelSyncPacket;
import cc.zenbevia.iwshipg.util.ClientProxy;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "iwshipg", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {
    /**
     * Speed restored by cleanupAbilities when the saved original speed is not positive.
     */
    private static final float DEFAULT_FLYING_SPEED = 0.05F;
    private static final float STRIKER_UNIT_DAMAGE_MULTIPLIER = 0.1F;
    private static final float STRIKER_UNIT_DAMAGE_CAP = 12.0F;
    /**
     * Present only when engine boots switched on the f_35936_ flag themselves, so a player who
     * already had it never loses it during cleanup.
     */
    private static final String ENGINE_BOOT_MAYFLY_TAG = "iwshipg_engine_boot_mayfly";
    /**
     * Flying speed from before the boots, saved once and kept until cleanup.
     */
    private static final String ENGINE_BOOT_FLYING_SPEED_TAG = "iwshipg_engine_boot_flying_speed";
    /**
     * Speed the boots last set; cleanup compares it with the current speed to tell whether
     * something else has changed the speed since.
     */
    private static final String ENGINE_BOOT_APPLIED_FLYING_SPEED_TAG = "iwshipg_engine_boot_applied_flying_speed";
    private static final float FLYING_SPEED_EPSILON = 1.0E-5F;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The event fires in both START and END phases, so this filter drains fuel once per tick,
        // not twice.
        if (event.phase != TickEvent.Phase.END) return;
        
        Player player = event.player;
        Level level = player.m_9236_();
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        EngineBoot engineBoot = getEngineBootItem(boots);
        boolean isStrikerUnit = boots.m_150930_(ModItems.STRIKER_UNIT.get());

        // Calling cleanup on every tick is cheap: with no tags present it changes nothing and
        // calls no ability update.
        if (engineBoot == null && !isStrikerUnit) {
            cleanupAbilities(player);
            return;
        }

        // CompoundTag.getInt returns 0 for a missing key, so boots that never got fuel count as
        // empty.
        int fuel = boots.m_41784_().m_128451_("Fuel");

        // Fuel is drained only when f_46443_ is false. Example: passive cost 1, thrust cost 2 and
        // fuel 2 while moving gives cost 3, and the stored fuel clamps to 0.
        if (!level.f_46443_ && engineBoot != null) {
            EngineBoot.BootStats stats = engineBoot.getStats();
            int fuelCost = stats.passiveFuelCost();
            if (isEngineBootAccelerating(player)) {
                fuelCost += stats.thrustFuelCost();
            }
            
            if (fuel > 0 && fuelCost > 0) {
                boots.m_41784_().m_128405_("Fuel", Math.max(0, fuel - fuelCost));
                // Re-read after clamping so the flight check below sees 0, not a negative value.
                fuel = boots.m_41784_().m_128451_("Fuel");
            } else if (fuel <= 0) {
                cleanupAbilities(player);
            }
        }

        // Engine boots need fuel to fly, but the striker branch runs at any fuel level because
        // handleStrikerUnit checks fuel itself before thrusting.
        if (engineBoot != null && fuel > 0) {
            handleEngineBoots(player, engineBoot);
        } else if (isStrikerUnit) {
            handleStrikerUnit(player, boots);
        } else {
            cleanupAbilities(player);
        }

        // Periodically sync client-side fuel to the server
        if (level.f_46443_ && isStrikerUnit && player.f_19797_ % 20 == 0) {
            // Striker thrust subtracts fuel only where f_46443_ is true, so that side's value is
            // sent every 20 ticks.
            NetworkHandler.INSTANCE.sendToServer(new FuelSyncPacket(boots.m_41784_().m_128451_("Fuel")));
        }
    }

    @SubscribeEvent
    public static void onPlayerFall(LivingFallEvent event) {
        if (event.getEntity() instanceof Player player) {
            ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
            if (boots.m_150930_(ModItems.STRIKER_UNIT.get())) {
                // Zeroing the distance and cancelling the event together mean no fall damage is
                // applied with the striker unit.
                event.setDistance(0);
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        // Example: a hit of 20 with multiplier 0.5 and cap 6 becomes 10, then 6. The striker unit
        // turns 20 into 2, and its cap of 12 only matters for raw damage above 120.
        float reducedDamage = event.getAmount();

        EngineBoot engineBoot = getEngineBootItem(boots);
        if (engineBoot != null) {
            EngineBoot.BootStats stats = engineBoot.getStats();
            reducedDamage *= stats.damageMultiplier();
            reducedDamage = Math.min(reducedDamage, stats.damageCap());
        } else if (boots.m_150930_(ModItems.STRIKER_UNIT.get())) {
            reducedDamage *= STRIKER_UNIT_DAMAGE_MULTIPLIER;
            reducedDamage = Math.min(reducedDamage, STRIKER_UNIT_DAMAGE_CAP);
        } else {
            // Damage with any other boots is left untouched.
            return;
        }

        event.setAmount(Math.max(0.0F, reducedDamage));
    }

    private static void handleEngineBoots(Player player, EngineBoot engineBoot) {
        Level level = player.m_9236_();
        BlockPos pos = player.m_20183_();
        
        // Checks for block f_49990_ both in the player's block and in the block below.
        boolean isAboveWater = level.m_8055_(pos).m_60713_(Blocks.f_49990_) || level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_49990_);

        // When m_6144_ is true, or neither block matches, the boots drop their flight through
        // cleanup.
        if (isAboveWater && !player.m_6144_()) {
            applyEngineBootAbilities(player, engineBoot.getStats());
            if (level.f_46443_) {
                handleEngineFlightPhysics(player, engineBoot.getStats());
                player.f_267362_.m_267771_(0.0F);
                player.f_267362_.m_267590_(0.0F);
            }
            // waterY is the top of the player's block. Example: pos y 62 gives waterY 63, so above
            // y 63.2 vertical speed is forced to -0.1 and the player sinks back toward hover
            // height.
            double waterY = pos.m_123342_() + 1.0;
            if (player.m_20186_() > waterY + 0.2) {
                Vec3 motion = player.m_20184_();
                player.m_20334_(motion.f_82479_, -0.1, motion.f_82481_);
            }
        } else {
            cleanupAbilities(player);
        }
    }

    /**
     * Computes v·cos + (axis×v)·sin + axis·(axis·v)(1−cos). This is a pure rotation only for a
     * unit axis, and both callers' axes are unit length (normalized, or built from sin and cos).
     */
    private static Vec3 rotateVector(Vec3 vec, Vec3 axis, double degrees) {
        double rad = Math.toRadians(degrees);
        double cos = Math.cos(rad);
        double sin = Math.sin(rad);
        
        // Rodrigues' rotation formula
        return vec.m_82490_(cos)
                .m_82549_(axis.m_82537_(vec).m_82490_(sin))
                .m_82549_(axis.m_82490_(axis.m_82526_(vec) * (1 - cos)));
    }

    private static void handleStrikerUnit(Player player, ItemStack boots) {
        // Runs first so abilities left by engine boots are removed; this path never grants mayfly.
        cleanupAbilities(player);
        CompoundTag nbt = boots.m_41784_();
        int fuel = nbt.m_128451_("Fuel");

        if (player.m_9236_().f_46443_) {
            boolean isJumping = ClientProxy.checkJumpInput(player);
            // Costs 4 fuel per airborne tick with jump held. The condition is checked again after
            // subtracting, so the tick that empties the tank gives no push: fuel 3 becomes 0 and
            // nothing happens.
            if (isJumping && fuel > 0 && !player.m_20096_()) {
                int thrustFuelCost = 4;
                fuel = Math.max(0, fuel - thrustFuelCost);
                nbt.m_128405_("Fuel", fuel);
            }
            
            if (isJumping && fuel > 0 && !player.m_20096_()) {
                Vec3 lookVec = player.m_20154_();
                
                // Vector perpendicular to the look direction and "up"
                Vec3 upVector = new Vec3(0, 1, 0);
                // The cross product with up is horizontal, and it has near-zero length when the
                // look is straight up or down, which the fallback catches.
                Vec3 rightVec = lookVec.m_82537_(upVector).m_82541_();
                
                // Fallback if looking perfectly up/down
                if (rightVec.m_82556_() < 0.01D) {
                    float yaw = player.m_146908_();
                    double rad = Math.toRadians(yaw + 90.0F);
                    // Horizontal unit vector built from yaw + 90°, so it is never zero.
                    rightVec = new Vec3(-Math.sin(rad), 0, Math.cos(rad));
                }

                // Rotate the look vector by -90 degrees around the right axis
                Vec3 moveDirection = rotateVector(lookVec, rightVec, -90.0D);
                
                double force = 0.15D;
                // Horizontal components get 0.15 × 1.8 = 0.27 per tick against 0.15 vertically, so
                // tilting the gaze gives a stronger sideways push.
                double horizontalMultiplier = 1.8D;

                Vec3 motion = player.m_20184_();
                
                // Push opposite to moveDirection
                player.m_20334_(
                    motion.f_82479_ - (moveDirection.f_82479_ * force * horizontalMultiplier),
                    motion.f_82480_ - (moveDirection.f_82480_ * force),
                    motion.f_82481_ - (moveDirection.f_82481_ * force * horizontalMultiplier)
                );

                // Particles start at the player's position and move along moveDirection, opposite
                // to the push.
                player.m_9236_().m_7106_(
                    ParticleTypes.f_123745_,
                    player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    moveDirection.f_82479_ * 0.5D,
                    moveDirection.f_82480_ * 0.5D,
                    moveDirection.f_82481_ * 0.5D
                );
            }
        }
    }

    private static void applyEngineBootAbilities(Player player, EngineBoot.BootStats stats) {
        CompoundTag persistentData = player.getPersistentData();
        boolean changedAbilities = false;

        // Only grants the flag, and records the tag, when the player lacks it, so cleanup never
        // takes away flight the player had before.
        if (!player.m_150110_().f_35936_) {
            persistentData.m_128379_(ENGINE_BOOT_MAYFLY_TAG, true);
            player.m_150110_().f_35936_ = true;
            player.m_150110_().f_35935_ = true;
            changedAbilities = true;
        }

        // The original speed is saved only on the first tick, so later ticks can't overwrite it
        // with the boot speed.
        if (!persistentData.m_128441_(ENGINE_BOOT_FLYING_SPEED_TAG)) {
            persistentData.m_128350_(ENGINE_BOOT_FLYING_SPEED_TAG, player.m_150110_().m_35942_());
        }

        float flyingSpeed = stats.flyingSpeedOverride();
        persistentData.m_128350_(ENGINE_BOOT_APPLIED_FLYING_SPEED_TAG, flyingSpeed);
        if (!sameFlyingSpeed(player.m_150110_().m_35942_(), flyingSpeed)) {
            player.m_150110_().m_35943_(flyingSpeed);
            changedAbilities = true;
        }

        if (!player.m_150110_().f_35935_) {
            player.m_150110_().f_35935_ = true;
            changedAbilities = true;
        }

        // The ability update is called only when a field actually changed, not on every flying
        // tick.
        if (changedAbilities) {
            player.m_6885_();
        }
    }

    private static void cleanupAbilities(Player player) {
        CompoundTag persistentData = player.getPersistentData();
        boolean hadEngineMayfly = persistentData.m_128471_(ENGINE_BOOT_MAYFLY_TAG);
        boolean changedAbilities = false;
        // Starts true so that when only the mayfly tag exists, mayfly is still revoked.
        boolean speedStillOwnedByEngineBoots = true;

        if (persistentData.m_128441_(ENGINE_BOOT_FLYING_SPEED_TAG)) {
            float originalFlyingSpeed = persistentData.m_128457_(ENGINE_BOOT_FLYING_SPEED_TAG);
            // Without an applied-speed tag the current speed is used, which makes the comparison
            // true and restores the saved speed.
            float appliedFlyingSpeed = persistentData.m_128441_(ENGINE_BOOT_APPLIED_FLYING_SPEED_TAG)
                    ? persistentData.m_128457_(ENGINE_BOOT_APPLIED_FLYING_SPEED_TAG)
                    : player.m_150110_().m_35942_();
            speedStillOwnedByEngineBoots = sameFlyingSpeed(player.m_150110_().m_35942_(), appliedFlyingSpeed);

            if (speedStillOwnedByEngineBoots) {
                player.m_150110_().m_35943_(originalFlyingSpeed > 0 ? originalFlyingSpeed : DEFAULT_FLYING_SPEED);
                changedAbilities = true;
            }

            persistentData.m_128473_(ENGINE_BOOT_FLYING_SPEED_TAG);
            persistentData.m_128473_(ENGINE_BOOT_APPLIED_FLYING_SPEED_TAG);
        }

        if (hadEngineMayfly) {
            persistentData.m_128473_(ENGINE_BOOT_MAYFLY_TAG);

            // Mayfly stays on if the speed was changed elsewhere, or if m_7500_ or m_5833_ holds;
            // the tag is removed either way.
            if (speedStillOwnedByEngineBoots && !player.m_7500_() && !player.m_5833_()
                    && player.m_150110_().f_35936_) {
                player.m_150110_().f_35936_ = false;
                player.m_150110_().f_35935_ = false;
                changedAbilities = true;
            }
        }

        if (changedAbilities) {
            player.m_6885_();
        }
    }

    private static boolean sameFlyingSpeed(float left, float right) {
        // Compares flying speeds within a small tolerance rather than with exact float equality.
        return Math.abs(left - right) < FLYING_SPEED_EPSILON;
    }

    private static void handleEngineFlightPhysics(Player player, EngineBoot.BootStats stats) {
        // Horizontal flight control for Engine Boots
        Vec3 motion = player.m_20184_();
        double maxSpeed = stats.maxSpeed();
        double accel = stats.acceleration();
        double friction = stats.flightFriction();
        
        // Simple direction based on look, but only horizontal
        Vec3 moveInput = getHorizontalMoveInput(player);
        
        // Example: motion x 0.3, input (1,0,0), accel 0.1 and max 0.35 give 0.4, which is scaled
        // by 0.875 back to 0.35. Without input, horizontal motion is multiplied by friction until
        // m_165924_ falls to 0.01.
        if (moveInput.m_82556_() > 0) {
            double nextX = motion.f_82479_ + moveInput.f_82479_ * accel;
            double nextZ = motion.f_82481_ + moveInput.f_82481_ * accel;
            
            double currentSpeed = Math.sqrt(nextX * nextX + nextZ * nextZ);
            if (currentSpeed > maxSpeed) {
                double ratio = maxSpeed / currentSpeed;
                nextX *= ratio;
                nextZ *= ratio;
            }
            player.m_20334_(nextX, motion.f_82480_, nextZ);
            player.f_19812_ = true;
        } else {
            if (motion.m_165924_() > 0.01) {
                player.m_20334_(
                    motion.f_82479_ * friction,
                    motion.f_82480_,
                    motion.f_82481_ * friction
                );
                player.f_19812_ = true;
            }
        }
    }

    /**
     * Flattens the look to a horizontal forward vector, adds f_20902_ along it and −f_20900_ along
     * the perpendicular (−z,0,x), then normalizes so diagonal input is no faster. It returns the
     * zero vector when looking straight up or down or with no input.
     */
    private static Vec3 getHorizontalMoveInput(Player player) {
        Vec3 look = player.m_20154_();
        Vec3 forward = new Vec3(look.f_82479_, 0, look.f_82481_);
        if (forward.m_82556_() < 1.0E-6D) {
            return Vec3.f_82478_;
        }
        forward = forward.m_82541_();
        Vec3 right = new Vec3(-forward.f_82481_, 0, forward.f_82479_);
        Vec3 input = forward.m_82490_(player.f_20902_).m_82549_(right.m_82490_(-player.f_20900_));
        if (input.m_82556_() < 1.0E-6D) {
            return Vec3.f_82478_;
        }
        return input.m_82541_();
    }

    private static EngineBoot getEngineBootItem(ItemStack stack) {
        // Returns null for any item that is not an EngineBoot, including an empty stack.
        return stack.m_41720_() instanceof EngineBoot engineBoot ? engineBoot : null;
    }

    private static boolean isEngineBootAccelerating(Player player) {
        // Any non-zero forward or strafe value counts, so onPlayerTick adds the thrust cost on
        // those ticks.
        return player.f_20902_ != 0 || player.f_20900_ != 0;
    }

}
