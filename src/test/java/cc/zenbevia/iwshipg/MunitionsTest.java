/*
 * Checks the More Shells compat munitions against what happens in a small running world: when and
 * how hard they blast, lifetime, rendered block, tooltips, fuze data and homing. The blasts helper
 * fires a projectile into one stone block and returns the explosion radii the level recorded. The
 * turn helper lets a homing torpedo run a single tick and reads back its heading. Mod startup runs
 * once before any test because the registry objects used here can only be read after it. The tests
 * share the torpedo properties cache and the static Shift flag, so each test keeps or restores
 * what the others read.
 */
package cc.zenbevia.iwshipg;

import static cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatBlocks.*;
import static cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatEntityTypes.*;
import static cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatItems.*;
import static com.cainiao1053.cbcmoreshells.index.CBCMSMunitionPropertiesHandlers.TORPEDO_PROJECTILE;
import static org.junit.jupiter.api.Assertions.*;

import com.cainiao1053.cbcmoreshells.munitions.big_cannon.config.TorpedoProperties;
import com.cainiao1053.cbcmoreshells.munitions.big_cannon.config.TorpedoPropertiesHandler;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;

class MunitionsTest {
    @BeforeAll
    static void start() {
        TestMod.start();
    }

    /** Blast powers of a projectile flying 1 block a tick along +z into stone, which it enters at age stoneZ. */
    static List<Float> blasts(EntityType<? extends AbstractCannonProjectile> type, int stoneZ) {
        // A fresh level for each call keeps explosions from earlier calls out of the returned
        // list.
        ServerLevel level = new ServerLevel();
        AbstractCannonProjectile projectile = type.m_20615_(level);
        // The projectile starts in the middle of the origin block and moves one block a tick, so
        // it is inside block z = n at about age n; this is how stoneZ also serves as an age.
        projectile.m_6034_(0.5, 0.5, 0.5);
        projectile.m_20334_(0, 0, 1);
        level.m_46597_(BlockPos.m_274561_(0, 0, stoneZ), Blocks.f_50069_.m_49966_());
        level.m_7967_(projectile);
        while (!projectile.m_213877_()) level.m_8793_(() -> true);
        return level.explosions.stream().map(Explosion::radius).toList();
    }

    static List<String> tooltip(Item item) {
        List<Component> lines = new ArrayList<>();
        item.m_7373_(new ItemStack(item), new Level(true), lines, TooltipFlag.f_256752_);
        // Only the text is compared, so styling such as the gray colour of the stat lines is
        // ignored.
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void tinyTimBlastsWithPower12OnlyAfterAge10AndLives600TicksWhateverTheCharge() {
        // Stone at z 10 is reached at age 10, which is too early, and gives no blast. Stone at z
        // 11 is reached at age 11 and gives one blast of radius 12.
        assertEquals(List.of(), blasts(TINY_TIM.get(), 10));
        assertEquals(List.of(12f), blasts(TINY_TIM.get(), 11));
        var rocket = TINY_TIM.get().m_20615_(new ServerLevel());
        // The same rocket is checked after setting charge 0 and then charge 8, so its lifetime
        // must not depend on the charge.
        for (float charge : new float[] {0f, 8f}) {
            rocket.setChargePower(charge);
            assertEquals(600, rocket.getLifetime());
        }
    }

    @Test
    void tallboyBlastsWith32FacesNorthAndEndsItsTooltipWithItsOwnLine() {
        assertEquals(List.of(32f), blasts(TALLBOY.get(), 11));
        // The entity must render as the tallboy block itself, facing north.
        var state = TALLBOY.get().m_20615_(new ServerLevel()).getRenderedBlockState();
        assertTrue(state.m_60713_(TALLBOY_BLOCK.get()));
        assertEquals(Direction.NORTH, state.m_61143_(BlockStateProperties.f_61372_));
        List<String> lines = tooltip(TALLBOY_ITEM.get());
        // The last two lines are the lifetime line from the bomb-info helper followed by the
        // item's own line, so that line has to be added after the stat lines.
        assertEquals(List.of("Lifetime: 600 ticks", "如果不是炸提尔比茨可能会过穿("), lines.subList(lines.size() - 2, lines.size()));
    }

    @Test
    void homingTorpedoTooltipGivesItsDataFileSpeedAndRangeWithShiftDown() {
        Item item = HOMING_CANNON_TORPEDO_ITEM.get();
        assertEquals(List.of("Hold [Shift] for details"), tooltip(item));
        Screen.shiftDown = true;
        List<String> lines = tooltip(item);
        // The flag is static and shared, so it is reset right away, before any assertion can fail
        // and leave it set.
        Screen.shiftDown = false;
        // data file: torpedoSpeed 2.0 (x 38.8 = 77.6), buoyancyFactor 1.0, lifetime 100 (x 2.0 = 200.0)
        assertEquals("A torpedo that steers toward its target.", lines.get(0));
        // Joining the remaining lines with spaces lets the stats wrap over any number of lines.
        assertEquals("Speed: 77.6 kn. Buoyancy: 1.0. Range: 200.0 blocks. Homing radius: 40 blocks. Turn rate: 10 degrees per tick.",
                String.join(" ", lines.subList(1, lines.size())));
    }

    @Test
    @SuppressWarnings("unchecked")
    void homingTorpedoFuzeFollowsItsData() throws Exception {
        EntityType<?> type = HOMING_CANNON_TORPEDO.get();
        // This first lookup reads the data file and caches it in the handler's map; the reflective
        // put below then replaces that entry.
        TorpedoProperties shipped = TORPEDO_PROJECTILE.getPropertiesOf(type);
        assertFalse(HOMING_CANNON_TORPEDO_BLOCK.get().isBaseFuze());
        // the same data with the base-fuze flag set, as a data pack would give it
        Field loaded = TorpedoPropertiesHandler.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        ((Map<EntityType<?>, TorpedoProperties>) loaded.get(TORPEDO_PROJECTILE)).put(type,
                new TorpedoProperties(new TorpedoProperties.Fuze(true), shipped.torpedoProperties(), shipped.lifetime()));
        // This passes only if the block asks the handler each time instead of keeping the value it
        // saw first.
        assertTrue(HOMING_CANNON_TORPEDO_BLOCK.get().isBaseFuze());
    }

    /** Degrees a torpedo heading +x turns toward a target that far along +z in a tick, its owner 20 blocks along -z. */
    static double turn(double targetDistance) {
        ServerLevel level = new ServerLevel();
        var torpedo = HOMING_CANNON_TORPEDO.get().m_20615_(level);
        // The owner sits 20 blocks away, inside the 40-block homing radius, so a torpedo that
        // picked its owner would turn toward -z and give a negative angle.
        ServerPlayer owner = new ServerPlayer(level), target = new ServerPlayer(level);
        owner.m_6034_(0, 0, -20);
        target.m_6034_(0, 0, targetDistance);
        torpedo.m_5602_(owner);
        // A speed of 2 along +x gives a heading of 0 degrees before the tick.
        torpedo.m_20334_(2, 0, 0);
        List.of(owner, target, torpedo).forEach(level::m_7967_);
        level.m_8793_(() -> true);
        Vec3 v = torpedo.m_20184_();
        // The heading in degrees, measured from +x toward +z, so a turn toward the target gives a
        // positive angle.
        return Math.toDegrees(Math.atan2(v.f_82481_, v.f_82479_));
    }

    @Test
    void homingTorpedoTurnsTenDegreesATickTowardATargetWithin40Blocks() {
        // At 30 blocks the target is inside the radius and gives a full 10-degree step. At 50 it
        // is outside, and because the owner is ignored the heading stays at 0.
        assertEquals(10, turn(30), 1e-9);
        assertEquals(0, turn(50), 1e-9);
    }
}
