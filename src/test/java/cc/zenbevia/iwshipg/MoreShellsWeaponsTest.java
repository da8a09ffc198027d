/*
 * Exercises the handheld weapons that come with cbcmoreshells loaded. Each weapon keeps its ammo
 * as an ItemStackHandler serialized under the stack's Inventory tag, so hold writes that tag and
 * count reads it back. A plain use fires from the first filled slot, with a cooldown measured in
 * level ticks. A use with m_20260_(true) set opens the weapon's menu, and that menu's slot changes
 * are written back to the same tag. Menus are checked through shift-clicks, a reopen, and the
 * drawing of the registered screen.
 */
package cc.zenbevia.iwshipg;

import static cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatItems.*;
import static org.junit.jupiter.api.Assertions.*;

import cc.zenbevia.iwshipg.inventory.HandleRapidMenu;
import cc.zenbevia.iwshipg.inventory.HandleTorpedoMenu;
import cc.zenbevia.iwshipg.item.cannon.HomingCannonTorpedo.HomingCannonTorpedoProjectile;
import cc.zenbevia.iwshipg.item.cannon.TinyTim.TinyTimProjectile;

import com.cainiao1053.cbcmoreshells.CBCMoreShells;
import com.cainiao1053.cbcmoreshells.munitions.dual_cannon.AbstractDualCannonProjectile;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MoreShellsWeaponsTest {
    /**
     * Filled in start after TestMod.start has run, because the registry object is only read then.
     */
    static Item round;
    final ServerLevel level = new ServerLevel();
    final ServerPlayer player = new ServerPlayer(level);
    final Inventory inv = player.m_150109_();

    @BeforeAll
    static void start() {
        TestMod.start();
        round = CBCMoreShells.AP_DUAL_CANNON_ROUND.get();
    }

    { level.m_7967_(player); }

    /** The weapon in the main hand, its "Inventory" tag holding these stacks from slot 0 on. */
    ItemStack hold(RegistryObject<Item> weapon, int slots, ItemStack... ammo) {
        ItemStackHandler handler = new ItemStackHandler(slots);
        // Slots past the given ammo stay empty.
        for (int i = 0; i < ammo.length; i++) handler.setStackInSlot(i, ammo[i]);
        ItemStack stack = new ItemStack(weapon.get());
        stack.m_41784_().m_128365_("Inventory", handler.serializeNBT());
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    static int count(ItemStack weapon, int slot) {
        ItemStackHandler handler = new ItemStackHandler(16);
        // Reads the tag back on every call, so counts show what the weapon last saved.
        handler.deserializeNBT(weapon.m_41783_().m_128469_("Inventory"));
        return handler.getStackInSlot(slot).m_41613_();
    }

    <T extends Projectile> List<T> shots(Class<T> type) {
        // A box of 1e4 each way, wide enough for shots that have flown for many ticks.
        return level.m_45976_(type, new AABB(-1e4, -1e4, -1e4, 1e4, 1e4, 1e4));
    }

    void use() {
        player.m_21205_().m_41720_().m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    void tick(int ticks) {
        // Each loop is one level tick; the held-fire test relies on these ticks to drive the
        // weapon's use ticks.
        for (int i = 0; i < ticks; i++) level.m_8793_(() -> true);
    }

    /** Two shots from slots 1 and 2 (slot 0 empty), a refused use on cooldown, then the empty message. */
    <T extends Projectile> T firesSlotBySlot(RegistryObject<Item> weapon, int slots, Item ammo, Class<T> type, int cooldown) {
        ItemStack stack = hold(weapon, slots, ItemStack.f_41583_, new ItemStack(ammo), new ItemStack(ammo));
        use();
        // The second use lands inside the cooldown and fires nothing.
        use();
        T first = shots(type).get(0);
        assertEquals(1, shots(type).size());
        assertSame(player, first.m_19749_());
        assertEquals(0, count(stack, 1));
        assertEquals(1, count(stack, 2));
        // After the cooldown, slot 2 supplies the next shot.
        tick(cooldown);
        use();
        assertEquals(2, shots(type).size());
        assertEquals(0, count(stack, 2));
        tick(cooldown);
        // Every slot is empty now, so this use only posts the empty-magazine message.
        use();
        assertEquals("§7弹匣清空", player.messages.get(player.messages.size() - 1).getString());
        return first;
    }

    @Test
    void rapidCannonFiresRoundsAsTheShipTaskDoesAlongTheLook() {
        AbstractDualCannonProjectile shot = firesSlotBySlot(HANDLE_RAPID_CANNON_ITEM, 16, round, AbstractDualCannonProjectile.class, 10);
        assertEquals(60, shot.getLifetime());
        assertEquals(1.3f, shot.getDurabilityModifier());
        assertEquals(15f, shot.getProjectileMass());
        // After two cooldowns of 10 ticks, the first shot has flown about 20 x 24 = 480 blocks,
        // past 400.
        assertTrue(shot.m_20189_() > 400, "flew about 24 blocks a tick along +z: " + shot.m_20182_());
    }

    @Test
    void rapidCannonsHoldFireEveryTenTicksAndTheDoubleFiresTwoSideBySide() {
        ItemStack gun = hold(HANDLE_RAPID_DOUBLE_CANNON_ITEM, 16, new ItemStack(round, 3));
        use();
        List<AbstractDualCannonProjectile> pair = shots(AbstractDualCannonProjectile.class);
        assertEquals(2, pair.size());
        // The double cannon's two shots are spawned 0.6 apart.
        assertEquals(0.6, pair.get(0).m_20182_().m_82554_(pair.get(1).m_20182_()), 1e-9);
        // One use spends two of the three rounds.
        assertEquals(1, count(gun, 0));
        // held: onUseTick at use-time 1..9 does nothing, at use-time 10 (the 11th tick) fires the last round
        tick(10);
        assertEquals(2, shots(AbstractDualCannonProjectile.class).size());
        tick(1);
        assertEquals(3, shots(AbstractDualCannonProjectile.class).size());
        assertEquals(0, count(gun, 0));
    }

    @Test
    void rackLaunchesTinyTimsWithTheirBlocksVelocityAndLifetime() {
        // A pitch of -30 makes the check below test velocity along a tilted look rather than a
        // flat one.
        player.m_146926_(-30f);
        TinyTimProjectile rocket = firesSlotBySlot(HANDLE_RACK_ITEM, 16, TINY_TIM_ITEM.get(), TinyTimProjectile.class, 10);
        assertEquals(600, rocket.getLifetime());
        // The rocket leaves along the look vector at speed 5.
        assertEquals(0, rocket.m_20184_().m_82554_(player.m_20154_().m_82490_(5.0)), 1e-6);
    }

    @Test
    void torpedoTubeLaunchesTheHomingTorpedoAtItsDataSpeedAndLifetime() {
        HomingCannonTorpedoProjectile torpedo = firesSlotBySlot(HANDLE_TORPEDO_TUBE_ITEM, 10,
                HOMING_CANNON_TORPEDO_ITEM.get(), HomingCannonTorpedoProjectile.class, 20);
        assertEquals(100, torpedo.getLifetime());
        assertEquals(2.0, torpedo.m_20184_().m_82553_(), 1e-6);
    }

    /** The screen registered for the menu's type, opened and drawn: its outlines, one a weapon slot where the menu puts it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    List<String> outlines(AbstractContainerMenu menu, int weaponSlots) {
        // Looks up the screen factory for the menu's type and builds its screen on the given menu.
        Screen screen = MenuScreens.m_96199_((MenuType) menu.m_6772_()).m_96214_(menu, inv, Component.m_237113_("t"));
        screen.m_6575_(Minecraft.m_91087_(), 300, 200);
        GuiGraphics graphics = new GuiGraphics(300, 200);
        screen.m_88315_(graphics, 0, 0, 0f);
        // Expects exactly one white 18 by 18 outline per weapon slot, in slot order, each offset
        // by (62, 17) from the slot's own position, and no other outlines.
        assertEquals(IntStream.range(0, weaponSlots).mapToObj(i -> menu.f_38839_.get(i))
                .map(s -> "renderOutline " + (62 + s.f_40220_) + " " + (17 + s.f_40221_) + " 18 18 ffffffff").toList(),
                graphics.calls.stream().filter(c -> c.startsWith("renderOutline")).toList());
        return graphics.calls;
    }

    @Test
    void rapidMenuKeepsTheTagShiftClicksByTheRulesAndNeedsTheStackInHand() {
        ItemStack gun = hold(HANDLE_RAPID_CANNON_ITEM, 16, ItemStack.f_41583_, new ItemStack(round, 10));
        // Inventory slot 9 is menu index 16, the first player slot after the 16 weapon slots.
        inv.m_6836_(9, new ItemStack(round, 40));
        inv.m_6836_(10, new ItemStack(Items.f_42410_, 5));
        inv.m_6836_(8, new ItemStack(Items.f_42416_));
        player.m_20260_(true);
        use();
        HandleRapidMenu menu = (HandleRapidMenu) player.f_36096_;
        // The client menu opened with the stack shows the 10 saved rounds in slot 1.
        assertEquals(10, NetworkHooks.clientMenu.f_38839_.get(1).m_7993_().m_41613_());
        // 16 weapon slots plus the 36 player slots.
        assertEquals(16 + 36, menu.f_38839_.size());
        outlines(menu, 16);

        menu.m_7648_(player, 16);                   // rounds: 6 onto slot 1, 16 into slot 0 (16 a slot)
        assertEquals(List.of(16, 16), List.of(count(gun, 0), count(gun, 1)));
        // 40 - 6 - 16 = 18 rounds stay in inventory slot 9.
        assertEquals(18, inv.m_8020_(9).m_41613_());
        menu.m_7648_(player, 17);                   // apple: inventory -> hotbar
        // Hotbar slot 0 holds the gun, so the apple goes to slot 1.
        assertEquals(Items.f_42410_, inv.m_8020_(1).m_41720_());
        menu.m_7648_(player, 16 + 27 + 8);          // ingot: hotbar -> inventory
        // The ingot takes inventory slot 10, which the apple freed.
        assertEquals(Items.f_42416_, inv.m_8020_(10).m_41720_());
        menu.m_7648_(player, 0);                    // weapon slot -> the player's stacks
        assertEquals(0, count(gun, 0));
        // Slot 0's 16 rounds merge into slot 9, giving 18 + 16 = 34, while weapon slot 1 keeps its
        // 16.
        assertEquals(34, inv.m_8020_(9).m_41613_());
        // Nothing spilled into weapon slots 2 to 15.
        assertEquals(List.of(), IntStream.range(2, 16).filter(i -> count(gun, i) > 0).boxed().toList());

        player.f_36096_ = null;                     // closed, reopened from the stack
        use();
        // Reopening reads the tag, which matches the menu's last state: 16 in slot 1 and slot 0
        // empty.
        assertEquals(16, NetworkHooks.clientMenu.f_38839_.get(1).m_7993_().m_41613_());
        assertTrue(NetworkHooks.clientMenu.f_38839_.get(0).m_7993_().m_41619_());
        // The menu stays valid while the stack is in the main hand and becomes invalid once the
        // hand is empty.
        assertTrue(menu.m_6875_(player));
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        assertFalse(menu.m_6875_(player));
    }

    @Test
    void torpedoMenuTakesOneTorpedoATubeAndNoOtherAmmo() {
        ItemStack tube = hold(HANDLE_TORPEDO_TUBE_ITEM, 10);
        inv.m_6836_(9, new ItemStack(HOMING_CANNON_TORPEDO_ITEM.get(), 3));
        inv.m_6836_(10, new ItemStack(round, 5));
        player.m_20260_(true);
        use();
        HandleTorpedoMenu menu = (HandleTorpedoMenu) player.f_36096_;
        assertEquals(10 + 36, menu.f_38839_.size());
        // Menu index 10 is inventory slot 9 with three torpedoes, and each click moves one into
        // the next empty tube.
        for (int click = 0; click < 3; click++) menu.m_7648_(player, 10);
        // Index 11 holds rounds, which no tube accepts, so they go to hotbar slot 1 instead.
        menu.m_7648_(player, 11);
        // Tubes 0 to 2 hold one torpedo each, and tube 3 stays empty.
        assertEquals(List.of(1, 1, 1, 0), IntStream.range(0, 4).map(i -> count(tube, i)).boxed().toList());
        assertTrue(inv.m_8020_(9).m_41619_());
        assertEquals(round, inv.m_8020_(1).m_41720_());

        player.f_36096_ = null;
        use();
        HandleTorpedoMenu client = (HandleTorpedoMenu) NetworkHooks.clientMenu;
        // The reopened client menu sees the torpedo in tube 2 from the saved tag.
        assertEquals(HOMING_CANNON_TORPEDO_ITEM.get(), client.f_38839_.get(2).m_7993_().m_41720_());
        // The client menu is drawn with one outline per tube.
        outlines(client, 10);
    }
}
