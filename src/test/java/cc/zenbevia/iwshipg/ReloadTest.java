/*
 * Each test fills a fresh server player's inventory with a weapon and ammo and presses the reload
 * key. It then checks the weapon's stored slots, the ammo left on the player and the chat messages
 * sent back. The channel delivers to its stored server player, and the key sends only while a
 * client player is present, so both are set before each test. Results are read from the same stack
 * objects first placed, so the reload has to change them in place.
 */
package cc.zenbevia.iwshipg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cc.zenbevia.iwshipg.client.ModKeyMappings;
import cc.zenbevia.iwshipg.compat.cbc.CBCCompatItems;
import cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatItems;

import com.cainiao1053.cbcmoreshells.CBCMoreShells;

import java.util.Collections;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import rbasamoyai.createbigcannons.index.CBCItems;

/** The reload key, through the client tick, the channel and the packet, to the held weapon's "Inventory" tag. */
class ReloadTest {
    /**
     * Shared client player. One test sets the client's player to null to act as if no player is in
     * the world.
     */
    private static final LocalPlayer LOCAL = new LocalPlayer(new Level(true));
    private static Item round, shell, powder, dual, tinyTim, torpedo;
    private ServerPlayer player;

    @BeforeAll
    static void start() {
        TestMod.start();
        round = CBCItems.AP_AUTOCANNON_ROUND.get();
        shell = CBCItems.AP_SHELL.get();
        powder = CBCItems.POWDER_CHARGE.get();
        dual = CBCMoreShells.AP_DUAL_CANNON_ROUND.get();
        tinyTim = CBCMSCompatItems.TINY_TIM_ITEM.get();
        torpedo = CBCMSCompatItems.HOMING_CANNON_TORPEDO_ITEM.get();
    }

    @BeforeEach
    void newPlayer() {
        // Making this player the channel's receiver routes client packets to it. Calling this
        // again partway through a test starts a case with an empty inventory and no messages.
        player = SimpleChannel.serverPlayer = new ServerPlayer(new ServerLevel());
        Minecraft.m_91087_().f_91074_ = LOCAL;
    }

    /**
     * Slot 0 is the selected hotbar slot of a new player and slot 40 is the off hand.
     */
    private ItemStack hold(int slot, RegistryObject<Item> weapon) {
        ItemStack stack = new ItemStack(weapon.get());
        player.m_150109_().m_6836_(slot, stack);
        return stack;
    }

    private void give(int slot, Item item, int count) {
        player.m_150109_().m_6836_(slot, new ItemStack(item, count));
    }

    private static void tick(TickEvent.Phase phase) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
    }

    private static void press() {
        // A click only queues a press; the press is sent when a client tick ends.
        ModKeyMappings.RELOAD_HANDHELD_WEAPON.click();
        tick(TickEvent.Phase.END);
    }

    /** The weapon's slots as the mod reads them: "count id" each, "0" when empty. */
    private static List<String> slots(ItemStack weapon) {
        // Reading the tag resizes the handler to the slot count stored there, such as 2 for the
        // auto gun or 16 for the rapid cannon.
        ItemStackHandler handler = new ItemStackHandler(0);
        handler.deserializeNBT(weapon.m_41783_().m_128469_("Inventory"));
        return IntStream.range(0, handler.getSlots()).mapToObj(handler::getStackInSlot)
                .map(s -> s.m_41619_() ? "0" : s.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(s.m_41720_()).m_135815_()).toList();
    }

    private int count(Item item) {
        // Slots 0 to 40 include the armour slots and the off hand, so ammo anywhere on the player
        // is counted.
        return IntStream.range(0, 41).map(i -> player.m_150109_().m_8020_(i).m_150930_(item) ? player.m_150109_().m_8020_(i).m_41613_() : 0).sum();
    }

    private List<String> messages() {
        return player.messages.stream().map(Component::getString).toList();
    }

    @Test
    void keyPressFillsTheAutoGunFromTwoStacks() {
        ItemStack gun = hold(0, CBCCompatItems.HANDLE_AUTO_GUN_ITEM);
        give(3, round, 64);
        give(20, round, 36);
        press();
        // The two stacks go into two slots unchanged, and the message gives 64 + 36 = 100.
        assertEquals(List.of("64 ap_autocannon_round", "36 ap_autocannon_round"), slots(gun));
        assertEquals(0, count(round));
        assertEquals(List.of("Reloaded 100 ammo"), messages());
    }

    @Test
    void artilleryTakesOneShellAndUpTo64PropellantFromSeveralStacksAutoArtilleryUpTo64Shells() {
        ItemStack gun = hold(0, CBCCompatItems.HANDLE_ARTILLERY_ITEM);
        give(1, shell, 3);
        give(2, powder, 40);
        give(3, powder, 36);
        press();
        // The gun takes one of the 3 shells and 64 charges, 40 from slot 2 and then 24 from slot
        // 3, leaving 2 shells and 12 charges. The message gives 1 + 64 = 65.
        assertEquals(List.of("1 ap_shell", "64 powder_charge"), slots(gun));
        assertEquals(List.of(2, 12), List.of(count(shell), count(powder)));
        assertEquals(List.of("Reloaded 65 ammo"), messages());

        newPlayer();
        gun = hold(0, CBCCompatItems.HANDLE_AUTO_ARTILLERY_ITEM);
        give(1, shell, 64);
        give(2, shell, 6);
        give(3, CBCItems.BIG_CARTRIDGE.get(), 5);
        press();
        // Auto artillery takes a full 64 shells, leaving the 6 in slot 2, and takes all 5
        // cartridges.
        assertEquals(List.of("64 ap_shell", "5 big_cartridge"), slots(gun));
        assertEquals(6, count(shell));
    }

    @Test
    void moreShellsWeaponsTakeTheirAmmoBySlot() {
        ItemStack gun = hold(0, CBCMSCompatItems.HANDLE_RAPID_CANNON_ITEM);
        give(1, dual, 40);
        press();
        List<String> loaded = slots(gun);
        // The 40 rounds split into stacks of at most 16, giving 16, 16 and 8, and the other 13
        // slots stay empty.
        assertEquals(List.of("16 ap_dual_cannon_round", "16 ap_dual_cannon_round", "8 ap_dual_cannon_round"), loaded.subList(0, 3));
        assertEquals(Collections.nCopies(13, "0"), loaded.subList(3, 16));

        newPlayer();
        gun = hold(0, CBCMSCompatItems.HANDLE_RACK_ITEM);
        give(1, tinyTim, 20);
        press();
        // The rack takes one rocket per slot, so 16 of the 20 are taken and 4 are left.
        assertEquals(Collections.nCopies(16, "1 tiny_tim"), slots(gun));
        assertEquals(4, count(tinyTim));

        newPlayer();
        gun = hold(0, CBCMSCompatItems.HANDLE_TORPEDO_TUBE_ITEM);
        give(1, torpedo, 12);
        press();
        // The tube takes one torpedo into each of its 10 slots, so 2 of the 12 are left.
        assertEquals(Collections.nCopies(10, "1 homing_cannon_torpedo"), slots(gun));
        assertEquals(2, count(torpedo));
        assertEquals(List.of("Reloaded 10 ammo"), messages());
    }

    @Test
    void noAmmoFailsWithTheWeaponsMessageOffHandReloadsWhenMainHandIsNoWeapon() {
        Object[][] cases = {
                {CBCCompatItems.HANDLE_AUTO_GUN_ITEM, powder, "No autocannon ammo found"},
                {CBCCompatItems.HANDLE_ARTILLERY_ITEM, dual, "No compatible shell or propellant found"},
                {CBCMSCompatItems.HANDLE_RAPID_DOUBLE_CANNON_ITEM, round, "No rapid cannon ammo found"},
                {CBCMSCompatItems.HANDLE_RACK_ITEM, torpedo, "No rack ammo found"},
                {CBCMSCompatItems.HANDLE_TORPEDO_TUBE_ITEM, tinyTim, "No torpedo found"}};
        for (Object[] c : cases) {
            newPlayer();
            @SuppressWarnings("unchecked")
            ItemStack gun = hold(0, (RegistryObject<Item>) c[0]);
            // Shots gives the tag some content. Comparing it with the copy taken before pressing
            // shows that a failed reload changes nothing, Shots included.
            gun.m_41784_().m_128405_("Shots", 3);
            CompoundTag before = gun.m_41783_().m_6426_();
            give(1, (Item) c[1], 10);
            press();
            assertEquals(before, gun.m_41783_(), (String) c[2]);
            assertEquals(10, count((Item) c[1]));
            assertEquals(List.of(c[2]), messages());
        }

        newPlayer();
        give(0, CBCItems.IMPACT_FUZE.get(), 1);
        // The main hand holds a fuze, which is not a weapon, so the gun in the off hand is
        // reloaded.
        ItemStack offHand = hold(40, CBCCompatItems.HANDLE_AUTO_GUN_ITEM);
        give(1, round, 10);
        press();
        assertEquals(List.of("10 ap_autocannon_round", "0"), slots(offHand));
        assertEquals(List.of("Reloaded 10 ammo"), messages());

        newPlayer();
        give(0, CBCItems.IMPACT_FUZE.get(), 1);
        give(1, round, 10);
        press();
        // With no weapon in either hand, no message comes back.
        assertEquals(List.of(), messages());
        assertEquals(10, count(round));
    }

    @Test
    void onePressSendsOnePacketOnlyAtTickEndWithAPlayerInTheWorld() {
        hold(0, CBCCompatItems.HANDLE_AUTO_GUN_ITEM);
        give(1, round, 10);
        // A press made while the client has no player stays queued rather than being dropped.
        Minecraft.m_91087_().f_91074_ = null;
        press();
        assertEquals(List.of(), messages());

        Minecraft.m_91087_().f_91074_ = LOCAL;
        tick(TickEvent.Phase.START);
        assertEquals(List.of(), messages());
        // The start-phase tick sends nothing, and the five end ticks send the queued press only
        // once.
        for (int i = 0; i < 5; i++) tick(TickEvent.Phase.END);
        assertEquals(List.of("Reloaded 10 ammo"), messages());

        ModKeyMappings.RELOAD_HANDHELD_WEAPON.click();
        ModKeyMappings.RELOAD_HANDHELD_WEAPON.click();
        for (int i = 0; i < 5; i++) tick(TickEvent.Phase.END);
        // Two clicks send two packets, and since the 10 rounds are already loaded, both find no
        // ammo.
        assertEquals(List.of("Reloaded 10 ammo", "No autocannon ammo found", "No autocannon ammo found"), messages());
    }
}
