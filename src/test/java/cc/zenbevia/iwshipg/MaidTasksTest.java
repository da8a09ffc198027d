/*
 * Drives the two maid attack tasks that are registered when every optional mod is loaded. Index 0
 * of the task manager is the ShipAttackTask used against ordinary mobs, and index 1 is the
 * ValkyrienskiesShipAttackTask, which aims at ships listed in AIServer.MANAGER.aiShipIds. Each
 * test spawns a maid and a zombie at z=10 and gives the maid a controller item and ammo stacks in
 * her inventory. It then either calls performRangedAttack directly or pulls single brain behaviors
 * out of createBrainTasks and starts, ticks and stops them by hand. Shots are counted as
 * projectiles in a box around the origin and as entries in level.sounds.
 */
package cc.zenbevia.iwshipg;

import static cc.zenbevia.iwshipg.compat.cbc.CBCCompatItems.*;
import static cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatItems.HANDLE_RAPID_CANNON_ITEM;
import static net.minecraft.world.entity.ai.memory.MemoryModuleType.f_26371_;
import static net.minecraft.world.entity.ai.memory.MemoryModuleType.f_26372_;
import static org.junit.jupiter.api.Assertions.*;

import cc.zenbevia.iwshipg.tlm.ShipAttackTask;
import cc.zenbevia.iwshipg.tlm.ValkyrienskiesShipAttackTask;

import com.cainiao1053.cbcmoreshells.CBCMoreShells;
import com.cainiao1053.cbcmoreshells.munitions.dual_cannon.AbstractDualCannonProjectile;
import com.github.tartaricacid.touhoulittlemaid.TouhouLittleMaid;
import com.github.tartaricacid.touhoulittlemaid.api.task.IAttackTask;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.verr1.taov.unstable.AIServer;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.behavior.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.minecraftforge.registries.RegistryObject;

import org.joml.Vector3d;
import org.junit.jupiter.api.*;
import org.valkyrienskies.core.api.ships.Ship;
import org.valkyrienskies.mod.common.VSGameUtilsKt;

import rbasamoyai.createbigcannons.index.*;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.AbstractBigCannonProjectile;

class MaidTasksTest {
    /**
     * A plain Mob type built on the spot to serve as the target.
     */
    static final EntityType<Mob> ZOMBIE = EntityType.Builder.<Mob>m_20704_(Mob::new, MobCategory.MONSTER).m_20712_("zombie");
    static final RegistryObject<Item> ROUND = CBCItems.AP_AUTOCANNON_ROUND, SHELL = CBCItems.AP_SHELL, DUAL = CBCMoreShells.AP_DUAL_CANNON_ROUND;
    /**
     * Set once in start from the task manager's list order, and shared by all tests.
     */
    static ShipAttackTask ship;
    static ValkyrienskiesShipAttackTask vs;
    ServerLevel level = new ServerLevel();
    EntityMaid maid = new EntityMaid(level);
    Mob zombie = ZOMBIE.m_20615_(level);

    @BeforeAll
    static void start() {
        TestMod.start();
        ship = (ShipAttackTask) TouhouLittleMaid.TASK_MANAGER.getTasks().get(0);
        vs = (ValkyrienskiesShipAttackTask) TouhouLittleMaid.TASK_MANAGER.getTasks().get(1);
    }

    @BeforeEach
    void world() {
        level.m_7967_(maid);
        zombie.m_6034_(0, 0, 10);
        level.m_7967_(zombie);
        maid.setTask(ship);
        // aiShipIds is static state, so it is emptied before each test to keep ship ids from one
        // test out of the next.
        AIServer.MANAGER.aiShipIds.clear();
    }

    void hold(RegistryObject<Item> controller) {
        maid.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(controller.get()));
    }

    void ammo(RegistryObject<Item>... kinds) {
        // Slot i gets 3 of the i-th kind, so ammo(ROUND, SHELL) fills slots 0 and 1.
        for (int i = 0; i < kinds.length; i++) maid.getMaidInv().setStackInSlot(i, new ItemStack(kinds[i].get(), 3));
    }

    int left(int slot) {
        return maid.getMaidInv().getStackInSlot(slot).m_41613_();
    }

    <T extends Entity> List<T> spawned(Class<T> type) {
        return level.m_45976_(type, new AABB(-9, -9, -9, 9, 9, 9));
    }

    BehaviorControl<? super EntityMaid> behavior(IAttackTask task, int i) {
        // Builds a fresh brain task list on every call and returns the behavior at index i; for
        // the ship task the tests use 0 to start an attack, 1 to stop it and 2 to shoot, and for
        // the vs task 0 is the shooter.
        return task.createBrainTasks(maid).get(i).getSecond();
    }

    static void near(Vec3 expected, Vec3 actual) {
        // Compares by distance with a 1e-9 tolerance and prints the actual vector on failure.
        assertEquals(0, expected.m_82554_(actual), 1e-9, actual.toString());
    }

    @Test
    void withBothCannonModsAndTaovTheMaidGetsBothTasks() {
        assertEquals(2, TouhouLittleMaid.TASK_MANAGER.getTasks().size());
    }

    @Test
    void aaMaidWithThreeRoundsFiresThemAllAtAZombieThenStops() {
        hold(HANDLE_AA_ARTILLERY_ITEM);
        ammo(ROUND);
        var brain = ship.createBrainTasks(maid);
        // Emulates two brain ticks: behaviors not RUNNING are offered a start, then every RUNNING
        // one is ticked, with t as the game time.
        for (long t = 0; t < 2; t++) {
            for (var b : brain) if (b.getSecond().m_22536_() != Behavior.Status.RUNNING) b.getSecond().m_22554_(level, maid, t);
            for (var b : brain) if (b.getSecond().m_22536_() == Behavior.Status.RUNNING) b.getSecond().m_22558_(level, maid, t);
            // After the first tick, the start behavior has stored the zombie in the f_26372_
            // memory.
            if (t == 0) assertSame(zombie, maid.m_6274_().m_21952_(f_26372_).orElseThrow());
        }
        var rounds = spawned(AbstractAutocannonProjectile.class);
        System.out.println("AA maid, 3 rounds at a zombie: rounds spawned " + rounds.size() + ", rounds left " + left(0));
        // All 3 rounds leave in one volley of the four-barrel AA mount and empty slot 0; with no
        // ammo left, the target memory ends up cleared.
        assertEquals(3, rounds.size());
        assertEquals(0, left(0));
        assertEquals(List.of(CBCSoundEvents.FIRE_AUTOCANNON.getMainEvent()), level.sounds);
        near(zombie.m_146892_(), maid.m_21563_().wanted());
        assertTrue(maid.m_6274_().m_21952_(f_26372_).isEmpty());
    }

    @Test
    void aaFiresUpToFourRoundsFromTheFourBarrelsWithOneSound() {
        hold(HANDLE_AA_ARTILLERY_ITEM);
        ammo(ROUND, ROUND);
        ship.performRangedAttack(maid, zombie, 1);
        var rounds = spawned(AbstractAutocannonProjectile.class);
        // Expected barrel offsets in x and y around the maid's eye, each 1.2 ahead along z toward
        // the zombie, in the order the rounds spawn.
        double[][] offsets = {{0, .5}, {-.5, 0}, {0, -.5}, {.5, 0}};
        for (int i = 0; i < 4; i++) near(maid.m_146892_().m_82520_(offsets[i][0], offsets[i][1], 1.2), rounds.get(i).m_20182_());
        assertEquals(4, rounds.size());
        // The four rounds come out of 6: slot 0 gives all 3, and slot 1 gives 1 and keeps 2.
        assertEquals(0, left(0));
        assertEquals(2, left(1));
        assertEquals(1, level.sounds.size());
    }

    @Test
    void eachControllerFiresOneOfItsOwnAmmoAShot() {
        // Slots 0, 1 and 2 hold autocannon rounds, big cannon shells and dual cannon rounds.
        ammo(ROUND, SHELL, DUAL);
        List<RegistryObject<Item>> controllers = List.of(HANDLE_AUTO_GUN_ITEM, HANDLE_AUTO_ARTILLERY_ITEM, HANDLE_RAPID_CANNON_ITEM);
        for (int i = 0; i < 3; i++) {
            hold(controllers.get(i));
            ship.performRangedAttack(maid, zombie, 1);
            // Each controller takes exactly one from its own slot, so after controller i, slots
            // 0..i hold 2 and the rest still hold 3.
            for (int slot = 0; slot < 3; slot++) assertEquals(slot <= i ? 2 : 3, left(slot));
        }
        assertEquals(1, spawned(AbstractAutocannonProjectile.class).size());
        AbstractBigCannonProjectile shell = spawned(AbstractBigCannonProjectile.class).get(0);
        // The shell flies straight along +z toward the zombie at 24 per tick and is owned by the
        // maid.
        near(new Vec3(0, 0, 24), shell.m_20184_());
        assertSame(maid, shell.m_19749_());
        AbstractDualCannonProjectile round = spawned(AbstractDualCannonProjectile.class).get(0);
        assertEquals(0.2f, round.inaccuracy, 1e-6);
        assertEquals(15f, round.getProjectileMass());
        // One sound per shot, three in all.
        assertEquals(3, level.sounds.size());
    }

    @Test
    void enabledOnlyWithOneOfTheFourControllers() {
        for (RegistryObject<Item> c : List.of(HANDLE_AA_ARTILLERY_ITEM, HANDLE_AUTO_GUN_ITEM, HANDLE_AUTO_ARTILLERY_ITEM, HANDLE_RAPID_CANNON_ITEM)) {
            hold(c);
            assertTrue(ship.isEnable(maid));
        }
        // HANDLE_ARTILLERY is not one of the four controllers, so the task stays disabled.
        hold(HANDLE_ARTILLERY_ITEM);
        assertFalse(ship.isEnable(maid));
    }

    @Test
    void attackStartsWithTheControllerAndItsAmmoAndStopsPast192() {
        var startAttack = behavior(ship, 0);
        ammo(ROUND);
        // Ammo without a controller does not start the attack.
        assertFalse(startAttack.m_22554_(level, maid, 0));
        hold(HANDLE_AUTO_ARTILLERY_ITEM);
        // Auto artillery needs shells and slot 0 holds only rounds, so the start still fails.
        assertFalse(startAttack.m_22554_(level, maid, 0));
        hold(HANDLE_AUTO_GUN_ITEM);
        assertTrue(startAttack.m_22554_(level, maid, 0));
        var stopAttack = behavior(ship, 1);
        // 192 is still in range; only past it does the stop behavior start and clear the target.
        zombie.m_6034_(0, 0, 192);
        assertFalse(stopAttack.m_22554_(level, maid, 0));
        zombie.m_6034_(0, 0, 193);
        assertTrue(stopAttack.m_22554_(level, maid, 0));
        assertTrue(maid.m_6274_().m_21952_(f_26372_).isEmpty());
    }

    @Test
    void shootTaskFiresOnItsFirstTickThenWaitsItsCooldown() {
        maid.m_6274_().m_21879_(f_26372_, zombie);
        var shoot = behavior(ship, 2);
        // Cooldowns per controller, in calls. Map.of gives no iteration order, so each pass
        // refills the ammo and clears the sounds itself.
        Map<RegistryObject<Item>, Integer> cooldowns = Map.of(HANDLE_RAPID_CANNON_ITEM, 10, HANDLE_AUTO_ARTILLERY_ITEM, 20, HANDLE_AUTO_GUN_ITEM, 4, HANDLE_AA_ARTILLERY_ITEM, 8);
        cooldowns.forEach((controller, cooldown) -> {
            hold(controller);
            // The rounds in slots 3 and 4 give the AA mount 9 rounds in all: its first volley
            // takes 4 and leaves 5 for the second.
            ammo(ROUND, SHELL, DUAL, ROUND, ROUND);
            level.sounds.clear();
            assertTrue(shoot.m_22554_(level, maid, 0));
            // The first tick fires and ticks 2..cooldown wait, so there is one sound so far; for
            // example, the rapid cannon with 10 fires on call 1 and next on call 11.
            for (int t = 1; t <= cooldown; t++) shoot.m_22558_(level, maid, t);
            assertEquals(1, level.sounds.size());
            // Passing time 0 still fires, so the cooldown counts calls, not elapsed game time.
            shoot.m_22558_(level, maid, 0);
            assertEquals(2, level.sounds.size());
            // Stopping resets the behavior before the next controller.
            shoot.m_22562_(level, maid, 0);
        });
    }

    @Test
    void shootTaskNeedsSightAndForgetsATargetPastTheRadius() {
        hold(HANDLE_AA_ARTILLERY_ITEM);
        ammo(ROUND);
        maid.m_6274_().m_21879_(f_26372_, zombie);
        var shoot = behavior(ship, 2);
        // A block at (0,1,5) lies between maid and zombie: with f_50069_ there the shoot behavior
        // refuses to start, and with f_50016_ it starts.
        level.m_46597_(new BlockPos(0, 1, 5), Blocks.f_50069_.m_49966_());
        assertFalse(shoot.m_22554_(level, maid, 0));
        level.m_46597_(new BlockPos(0, 1, 5), Blocks.f_50016_.m_49966_());
        assertTrue(shoot.m_22554_(level, maid, 0));
        zombie.m_6034_(0, 0, 193);
        // Once the zombie is past 192, the tick forgets the target without firing.
        shoot.m_22558_(level, maid, 0);
        assertTrue(maid.m_6274_().m_21952_(f_26372_).isEmpty());
        assertTrue(level.sounds.isEmpty());
    }

    List<Ship> ships(Ship... ships) {
        // Adds to the VS ship world and returns that world's own list, so removing from the result
        // removes the ship from the world.
        for (Ship s : ships) VSGameUtilsKt.getShipObjectWorld(level).getAllShips().add(s);
        return VSGameUtilsKt.getShipObjectWorld(level).getAllShips();
    }

    @Test
    void vsTaskAimsAtTheNearestAiShipLedByItsVelocityAndFiresEvery12Calls() {
        hold(HANDLE_AA_ARTILLERY_ITEM);
        ammo(ROUND, ROUND, ROUND);
        // Ship 1 at z=50 is nearest but is not an AI ship; of the AI ships, 2 at distance 96 and 3
        // at 150, ship 2 is chosen.
        ships(new Ship(1, new Vector3d(0, 0, 50), new Vector3d()), new Ship(2, new Vector3d(96, 0, 0), new Vector3d(0, 0, 10)),
                new Ship(3, new Vector3d(0, 0, 150), new Vector3d()));
        AIServer.MANAGER.aiShipIds.addAll(List.of(2L, 3L));
        var shoot = behavior(vs, 0);
        assertTrue(shoot.m_22554_(level, maid, 0));
        // The start plus calls 1 to 12 produce one volley.
        for (int call = 1; call <= 12; call++) shoot.m_22558_(level, maid, call);
        // Ship 2 at (96,0,0), moving at (0,0,10), is led to (96,0,2).
        Vec3 aim = new Vec3(96, 0, 2);
        near(aim, maid.m_21563_().wanted());
        Vec3 barrels = spawned(AbstractAutocannonProjectile.class).stream().map(Entity::m_20182_).reduce(Vec3.f_82478_, Vec3::m_82549_);
        // The four barrels average to a point 1.2 from the eye along the line to the aim, so the
        // volley is centred on that line.
        near(maid.m_146892_().m_82549_(aim.m_82546_(maid.m_146892_()).m_82541_().m_82490_(1.2)), barrels.m_82490_(0.25));
        assertEquals(1, level.sounds.size());
        shoot.m_22558_(level, maid, 13);
        // Call 13 fires again, twelve calls after the first shot.
        assertEquals(2, level.sounds.size());
    }

    @Test
    void vsTaskCountsTheBoundaryAndWithNoShipResetsAndForgets() {
        hold(HANDLE_AUTO_GUN_ITEM);
        ammo(ROUND);
        Ship edge = new Ship(1, new Vector3d(192, 0, 0), new Vector3d());
        // edge sits at exactly 192 and counts as in range; ship 2 at 192.01 does not.
        ships(edge, new Ship(2, new Vector3d(0, 0, 192.01), new Vector3d()));
        AIServer.MANAGER.aiShipIds.addAll(List.of(1L, 2L));
        var shoot = behavior(vs, 0);
        shoot.m_22554_(level, maid, 0);
        shoot.m_22558_(level, maid, 1);
        assertEquals(1, level.sounds.size());
        ships().remove(edge);
        maid.m_6274_().m_21879_(f_26371_, zombie);
        // With only the out-of-range ship left, the tick clears the f_26371_ memory and does not
        // fire.
        shoot.m_22558_(level, maid, 2);
        assertTrue(maid.m_6274_().m_21952_(f_26371_).isEmpty());
        assertEquals(1, level.sounds.size());
        ships(edge);
        shoot.m_22558_(level, maid, 3);
        // Once restored, edge is fired on at call 3, even though the auto gun's cooldown is 4 and
        // it last fired at call 1, so losing the target reset the cooldown.
        assertEquals(2, level.sounds.size());
    }
}
