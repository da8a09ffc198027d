/*
 * Opens each weapon's ammo menu by sneak-use from the main hand, moves stacks with shift-clicks,
 * and checks where they land, that the weapon's tag keeps them, when a menu stays valid, which
 * slots refuse the held weapon, and what the screens draw. A second open() checks the tag, since
 * the menu then read from NetworkHooks.clientMenu shows what the first menu wrote there.
 */
package cc.zenbevia.iwshipg;

import static cc.zenbevia.iwshipg.compat.cbc.CBCCompatItems.*;
import static org.junit.jupiter.api.Assertions.*;
import static rbasamoyai.createbigcannons.index.CBCItems.*;

import cc.zenbevia.iwshipg.client.HandleAAScreen;
import cc.zenbevia.iwshipg.client.HandleArtilleryScreen;
import cc.zenbevia.iwshipg.inventory.HandleAAMenu;
import cc.zenbevia.iwshipg.inventory.HandleArtilleryMenu;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The weapons' ammo menus, opened by sneak-use as a player opens them, and their screens. */
class CbcMenusTest {
    final ServerPlayer player = new ServerPlayer(new ServerLevel());
    final Inventory inv = player.m_150109_();

    @BeforeAll
    static void start() {
        TestMod.start();
    }

    static ItemStack of(RegistryObject<Item> item, int count) {
        return new ItemStack(item.get(), count);
    }

    /** Sneak-uses the stack in the main hand; the server side of the menu it opened. */
    AbstractContainerMenu open() {
        // Sneaking sends m_7203_ down its menu branch, so nothing is fired; the menu opened on the
        // server becomes f_36096_.
        player.m_20260_(true);
        player.m_21205_().m_41720_().m_7203_(player.m_9236_(), player, InteractionHand.MAIN_HAND);
        return player.f_36096_;
    }

    /**
     * Shift-clicks the given menu slots in order, so later clicks see where earlier ones put their
     * stacks.
     */
    AbstractContainerMenu open(RegistryObject<Item> weapon, int... shiftClicks) {
        inv.m_6836_(0, new ItemStack(weapon.get()));
        AbstractContainerMenu menu = open();
        for (int slot : shiftClicks) menu.m_7648_(player, slot);
        return menu;
    }

    /**
     * An empty slot reads "empty"; any other reads as count and item id, as in "2
     * createbigcannons:ap_shell".
     */
    static List<String> slots(AbstractContainerMenu menu, int... slots) {
        return IntStream.of(slots).mapToObj(i -> menu.m_38853_(i).m_7993_()).map(s -> s.m_41619_() ? "empty" : s.toString()).toList();
    }

    @Test
    void artilleryMenuSendsShellsAndPropellantToTheirSlotsAndKeepsThemInTheTag() {
        inv.m_6836_(9, of(AP_SHELL, 2));
        inv.m_6836_(10, of(POWDER_CHARGE, 5));
        inv.m_6836_(11, of(AP_SHELL, 3));
        inv.m_6836_(12, of(IMPACT_FUZE, 1));
        // With two weapon slots first, menu 2, 3 and 5 are player slots 9, 10 and 12, and menu 30
        // is hotbar slot 1: shells go to slot 0, the charge to slot 1, and the fuze, taken by
        // neither, to the hotbar.
        AbstractContainerMenu menu = open(HANDLE_ARTILLERY_ITEM, 3, 2, 5);
        assertEquals(List.of("2 createbigcannons:ap_shell", "5 createbigcannons:powder_charge", "1 createbigcannons:impact_fuze"), slots(menu, 0, 1, 30));
        // Back out: the fuze fills the emptied menu slot 2, the charge goes to hotbar slot 8 (menu
        // 37), and three more shells join slot 0, making five.
        for (int slot : new int[]{30, 1, 4}) menu.m_7648_(player, slot);
        assertEquals(List.of("5 createbigcannons:ap_shell", "1 createbigcannons:impact_fuze", "5 createbigcannons:powder_charge"), slots(menu, 0, 2, 37));

        open();
        assertEquals(List.of("5 createbigcannons:ap_shell", "empty"), slots(NetworkHooks.clientMenu, 0, 1));
    }

    @Test
    void gunMenuTakesRoundsInBothSlotsButNoPropellant() {
        inv.m_6836_(9, of(AP_AUTOCANNON_ROUND, 64));
        inv.m_6836_(10, of(AP_AUTOCANNON_ROUND, 10));
        inv.m_6836_(11, of(POWDER_CHARGE, 1));
        // Both slots take rounds, 64 and 10 kept apart, while the powder charge goes to the
        // hotbar.
        AbstractContainerMenu menu = open(HANDLE_GUN_ITEM, 2, 3, 4);
        assertEquals(List.of("64 createbigcannons:ap_autocannon_round", "10 createbigcannons:ap_autocannon_round", "1 createbigcannons:powder_charge"),
                slots(menu, 0, 1, 30));
    }

    @Test
    void aaMenuSendsRoundsToItsSixteenSlotsAndKeepsThemInTheTag() {
        inv.m_6836_(9, of(AP_AUTOCANNON_ROUND, 64));
        inv.m_6836_(10, of(AP_AUTOCANNON_ROUND, 5));
        inv.m_6836_(35, of(IMPACT_FUZE, 1));
        // With sixteen weapon slots, menu 16, 17 and 42 are player slots 9, 10 and 35, and hotbar
        // slots 1 and 8 are menu 44 and 51: 64 rounds fill slot 0, 5 spill into slot 1, the fuze
        // goes to the hotbar, and the 64 then leave slot 0 for hotbar slot 8.
        AbstractContainerMenu menu = open(HANDLE_AA_ARTILLERY_ITEM, 16, 17, 42, 0);
        assertEquals(List.of("empty", "5 createbigcannons:ap_autocannon_round", "1 createbigcannons:impact_fuze",
                "64 createbigcannons:ap_autocannon_round"), slots(menu, 0, 1, 44, 51));

        open();
        assertEquals(List.of("empty", "5 createbigcannons:ap_autocannon_round"), slots(NetworkHooks.clientMenu, 0, 1));
    }

    /**
     * Valid in the main hand (slot 0) and the off hand (slot 40), but not in main inventory slot
     * 20.
     */
    @Test
    void menusAreValidOnlyWhileTheirStackIsInAHand() {
        for (RegistryObject<Item> weapon : List.of(HANDLE_ARTILLERY_ITEM, HANDLE_AA_ARTILLERY_ITEM)) {
            AbstractContainerMenu menu = open(weapon);
            ItemStack stack = inv.m_8020_(0);
            assertTrue(menu.m_6875_(player));
            inv.m_6836_(0, ItemStack.f_41583_);
            inv.m_6836_(40, stack);
            assertTrue(menu.m_6875_(player));
            inv.m_6836_(40, ItemStack.f_41583_);
            inv.m_6836_(20, stack);
            assertFalse(menu.m_6875_(player));
        }
    }

    @Test
    void theHeldWeaponCannotBeTakenFromItsHotbarSlotNorPutIntoItsOwnSlots() {
        for (RegistryObject<Item> weapon : List.of(HANDLE_ARTILLERY_ITEM, HANDLE_AA_ARTILLERY_ITEM)) {
            AbstractContainerMenu menu = open(weapon);
            ItemStack stack = inv.m_8020_(0);
            // The last nine menu slots are the hotbar, so this index is the slot holding the
            // weapon and the next one is beside it.
            int hotbar = menu.f_38839_.size() - 9;
            assertEquals(List.of(false, true), List.of(menu.m_38853_(hotbar).m_8010_(player), menu.m_38853_(hotbar + 1).m_8010_(player)));
            // Weapon slot 0 refuses the weapon's own stack but accepts a round.
            assertEquals(List.of(false, true), List.of(menu.m_38853_(0).m_5857_(stack), menu.m_38853_(0).m_5857_(of(AP_AUTOCANNON_ROUND, 1))));
        }
    }

    @Test
    void screensDrawTheMenusSlotsAndTheAaGroups() {
        inv.m_6836_(9, of(AP_SHELL, 1));
        // Loads one shell into slot 0, then reopens so the screen uses the menu built from the
        // tag.
        open(HANDLE_ARTILLERY_ITEM, 2);
        open();
        HandleArtilleryScreen artillery = new HandleArtilleryScreen((HandleArtilleryMenu) NetworkHooks.clientMenu, inv, Component.m_237113_("A"));
        List<String> calls = draw(artillery);
        assertTrue(calls.containsAll(List.of("renderOutline 167 101 18 18 ffffffff", "renderOutline 227 101 18 18 ffffffff",
                "drawString 167 101 ffffff 1 createbigcannons:ap_shell")), calls::toString);

        inv.m_6836_(9, of(AP_AUTOCANNON_ROUND, 1));
        open(HANDLE_AA_ARTILLERY_ITEM, 16);
        open();
        HandleAAScreen aa = new HandleAAScreen((HandleAAMenu) NetworkHooks.clientMenu, inv, Component.m_237113_("AA"));
        calls = draw(aa);
        // Exactly sixteen outlines end in 88ffffff, one per weapon slot.
        assertEquals(16, calls.stream().filter(c -> c.startsWith("renderOutline") && c.endsWith("88ffffff")).count());
        assertTrue(calls.containsAll(List.of("renderOutline 152 70 18 18 88ffffff", "renderOutline 220 138 18 18 88ffffff",
                "drawString 152 70 ffffff 1 createbigcannons:ap_autocannon_round", "drawString 253 103 aaaaaa ALPHA", "drawString 336 103 aaaaaa BRAVO",
                "drawString 253 186 aaaaaa CHARLIE", "drawString 336 186 aaaaaa DELTA", "drawString 8 6 ffffff AA")), calls::toString);
    }

    static List<String> draw(Screen screen) {
        // Lays the screen out at 400 by 300, draws with the mouse at 0, 0, and returns the calls
        // GuiGraphics recorded.
        screen.m_6575_(Minecraft.m_91087_(), 400, 300);
        GuiGraphics graphics = new GuiGraphics(400, 300);
        screen.m_88315_(graphics, 0, 0, 0);
        return graphics.calls;
    }
}
