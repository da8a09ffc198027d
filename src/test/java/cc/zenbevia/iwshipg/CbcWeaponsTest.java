/*
 * Fires the handheld weapons as a player would, with a fresh level and server player per test:
 * hold() writes ammo into the stack's "Inventory" tag, use() and tick() drive the use call and
 * held-use ticks, and counts(), shots() and saidEmpty() read back the tag, the level's projectiles
 * and the player's messages. hold() swaps in a new stack but the level keeps earlier projectiles,
 * so shot counts run on across a test.
 */
package cc.zenbevia.iwshipg;

import static cc.zenbevia.iwshipg.compat.cbc.CBCCompatItems.*;
import static org.junit.jupiter.api.Assertions.*;
import static rbasamoyai.createbigcannons.index.CBCItems.*;

import cc.zenbevia.iwshipg.inventory.HandleAAMenu;
import cc.zenbevia.iwshipg.inventory.HandleArtilleryMenu;

import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import rbasamoyai.createbigcannons.munitions.AbstractCannonProjectile;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;
import rbasamoyai.createbigcannons.munitions.big_cannon.ap_shell.APShellProjectile;
import rbasamoyai.createbigcannons.munitions.fuzes.ImpactFuzeItem;

/** The six handheld weapons used as a player uses them: in the main hand, use, held use ticks, sneak-use. */
class CbcWeaponsTest {
    /**
     * Searched for every spawned entity: 99 blocks each way from the origin.
     */
    static final AABB AROUND = new AABB(-99, -99, -99, 99, 99, 99);
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void start() {
        TestMod.start();
    }

    static ItemStack of(RegistryObject<Item> item, int count) {
        return new ItemStack(item.get(), count);
    }

    static ItemStack round(int count) {
        return of(AP_AUTOCANNON_ROUND, count);
    }

    /** Puts the weapon in the main hand, its ammo in an ItemStackHandler under "Inventory" as the mod keeps it. */
    void hold(RegistryObject<Item> weapon, int size, Map<Integer, ItemStack> ammo) {
        ItemStack stack = new ItemStack(weapon.get());
        ItemStackHandler handler = new ItemStackHandler(size);
        ammo.forEach(handler::setStackInSlot);
        stack.m_41784_().m_128365_("Inventory", handler.serializeNBT());
        player.m_150109_().m_6836_(0, stack);
    }

    /**
     * A size-0 handler is enough: deserializing takes the slot count from the tag, giving one
     * count per stored slot.
     */
    int[] counts() {
        ItemStackHandler handler = new ItemStackHandler(0);
        handler.deserializeNBT(player.m_21205_().m_41784_().m_128469_("Inventory"));
        return IntStream.range(0, handler.getSlots()).map(i -> handler.getStackInSlot(i).m_41613_()).toArray();
    }

    List<AbstractCannonProjectile> shots() {
        List<AbstractCannonProjectile> shots = level.m_45976_(AbstractCannonProjectile.class, AROUND);
        shots.forEach(shot -> assertSame(player, shot.m_19749_()));
        return shots;
    }

    void use() {
        player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    /**
     * Each player tick also counts down cooldowns and moves any held use on by one tick.
     */
    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) player.m_8119_();
    }

    void saidEmpty(int times) {
        assertEquals(times, player.messages.stream().filter(m -> m.getString().equals("§7弹匣清空")).count());
    }

    @Test
    void testArtilleryFiresOneFuzedApShellAlongTheLookFromTheServerOnly() {
        Item item = TEST_ARTILLERY.get();
        player.m_146922_(90);
        player.m_146926_(-30);
        item.m_7203_(level, player, InteractionHand.MAIN_HAND);

        List<APShellProjectile> shells = level.m_45976_(APShellProjectile.class, AROUND);
        assertEquals(1, shells.size());
        assertTrue(shells.get(0).getFuze().m_41720_() instanceof ImpactFuzeItem);
        Vec3 velocity = shells.get(0).m_20184_();
        // About 8 blocks a tick, pointing along the look: a unit dot product near 1 means the
        // directions agree.
        assertEquals(8, velocity.m_82553_(), 0.2);
        assertEquals(1, velocity.m_82541_().m_82526_(player.m_20154_()), 0.01);

        // On a client-side level fire returns before spawning, so nothing appears.
        Level client = new Level(true);
        item.m_7203_(client, new LocalPlayer(client), InteractionHand.MAIN_HAND);
        assertTrue(client.m_45976_(Entity.class, AROUND).isEmpty());
    }

    @Test
    void autoGunFiresFromSlotZeroEveryFiveTicksHeldUntilEmpty() {
        hold(HANDLE_AUTO_GUN_ITEM, 2, Map.of(0, round(2), 1, round(5)));
        use();
        assertEquals(1, shots().size());
        assertArrayEquals(new int[]{1, 5}, counts());
        assertTrue(player.m_36335_().m_41519_(HANDLE_AUTO_GUN_ITEM.get()));

        // The first held tick passes chargeTime 0, which m_5929_ skips, so tick k reaches
        // chargeTime k - 1: the next shot waits for the sixth tick, when chargeTime is 5.
        tick(5);
        assertEquals(1, shots().size());
        tick(1);
        assertEquals(2, shots().size());
        assertArrayEquals(new int[]{0, 5}, counts());

        // Slot 0 is empty: the held shot at tick 11 reports empty and ends the use, and hold-fire
        // leaves the five reserve rounds alone.
        tick(5);
        assertEquals(2, shots().size());
        saidEmpty(1);
        assertFalse(player.m_6117_());
    }

    @Test
    void gunFiresOneRoundAUseFromSlotZeroThenTheReserveWithoutHoldFire() {
        hold(HANDLE_GUN_ITEM, 2, Map.of(0, round(1), 1, round(1)));
        // The second use falls inside the cooldown from the first, so only one round goes.
        use();
        use();
        assertEquals(1, shots().size());
        assertArrayEquals(new int[]{0, 1}, counts());
        assertFalse(player.m_6117_());

        // Eight ticks outlast the cooldown; with slot 0 empty the gun takes its round from slot 1.
        tick(8);
        use();
        assertEquals(2, shots().size());
        assertArrayEquals(new int[]{0, 0}, counts());
        tick(8);
        use();
        assertEquals(2, shots().size());
        saidEmpty(1);
    }

    @Test
    void artilleryShotTakesOneShellAndOnePropellant() {
        hold(HANDLE_ARTILLERY_ITEM, 2, Map.of(0, of(AP_SHELL, 1), 1, of(POWDER_CHARGE, 2)));
        use();
        assertTrue(shots().get(0) instanceof APShellProjectile);
        assertArrayEquals(new int[]{0, 1}, counts());

        tick(8);
        // A fresh stack with two rounds and a big cartridge: the shot becomes an autocannon
        // projectile and uses one of each.
        hold(HANDLE_ARTILLERY_ITEM, 2, Map.of(0, round(2), 1, of(BIG_CARTRIDGE, 1)));
        use();
        assertTrue(shots().get(1) instanceof AbstractAutocannonProjectile);
        assertArrayEquals(new int[]{1, 0}, counts());

        tick(8);
        use();
        assertEquals(2, shots().size());
        assertArrayEquals(new int[]{1, 0}, counts());
        saidEmpty(1);
    }

    @Test
    void autoArtilleryHoldsSixtyFourShellsAndFiresEveryTwentyTicksHeld() {
        hold(HANDLE_AUTO_ARTILLERY_ITEM, 2, Map.of(0, of(AP_SHELL, 64), 1, of(POWDER_CHARGE, 2)));
        // Use fires at once (63 shells, 1 charge); by the same chargeTime lag the held shot comes
        // on tick 21, not 20, using the last charge.
        use();
        tick(20);
        assertEquals(1, shots().size());
        tick(1);
        assertEquals(2, shots().size());
        assertArrayEquals(new int[]{62, 0}, counts());

        // With no charge left, the next held shot, at tick 41, only reports empty.
        tick(20);
        assertEquals(2, shots().size());
        saidEmpty(1);
    }

    @Test
    void aaVolleyFiresOneRoundFromEachLoadedGroupFromItsOwnBarrel() {
        // Rounds sit in slots 1, 4, 5, 8 and 15; the volley takes one from each group of four
        // slots, the lowest loaded one, so slot 5 keeps two.
        hold(HANDLE_AA_ARTILLERY_ITEM, 16, Map.of(1, round(1), 4, round(1), 5, round(2), 8, round(1), 15, round(1)));
        use();
        // At the default yaw the player looks along +z, so barrels are measured from 1.2 ahead of
        // the eye, and each shot sits half a block off it in x or y.
        Vec3 bore = player.m_146892_().m_82520_(0, 0, 1.2);
        assertEquals(List.of("0.0 0.5", "-0.5 0.0", "0.0 -0.5", "0.5 0.0"), shots().stream()
                .map(shot -> shot.m_20182_().m_82546_(bore)).map(d -> Math.round(d.f_82479_ * 10) / 10.0 + " " + Math.round(d.f_82480_ * 10) / 10.0).toList());
        assertArrayEquals(new int[]{0, 0, 0, 0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, counts());
        // One sound for the whole volley.
        assertEquals(1, level.sounds.size());

        // Only slot 5 is still loaded: its next round fires on tick 9, the last on tick 17,
        // leaving tick 25 to report empty.
        tick(8);
        assertEquals(4, shots().size());
        tick(1);
        assertEquals(5, shots().size());
        assertEquals(1, counts()[5]);

        tick(16);
        assertEquals(6, shots().size());
        saidEmpty(1);
    }

    @Test
    void sneakUseOpensTheWeaponsMenuShowingItsTagWithoutFiring() {
        // Sneaking opens the menu instead of firing; the client menu's slot counts show the tag
        // was carried over.
        player.m_20260_(true);
        for (RegistryObject<Item> weapon : List.of(HANDLE_AUTO_GUN_ITEM, HANDLE_GUN_ITEM, HANDLE_ARTILLERY_ITEM, HANDLE_AUTO_ARTILLERY_ITEM)) {
            hold(weapon, 2, Map.of(0, round(3)));
            use();
            assertTrue(player.f_36096_ instanceof HandleArtilleryMenu);
            assertTrue(NetworkHooks.clientMenu instanceof HandleArtilleryMenu);
            assertEquals(3, NetworkHooks.clientMenu.m_38853_(0).m_7993_().m_41613_());
        }
        hold(HANDLE_AA_ARTILLERY_ITEM, 16, Map.of(15, round(7)));
        use();
        assertTrue(player.f_36096_ instanceof HandleAAMenu);
        assertEquals(7, NetworkHooks.clientMenu.m_38853_(15).m_7993_().m_41613_());
        assertTrue(shots().isEmpty());
        assertFalse(player.m_6117_());
    }
}
