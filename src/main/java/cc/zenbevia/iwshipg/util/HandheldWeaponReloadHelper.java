/*
 * Refills the ammo inventory kept on a handheld weapon stack by pulling matching items out of the
 * player's inventory. reloadHeldWeapon tries the main hand and falls back to the off hand only
 * when the main-hand stack is not a recognised weapon, then shows the outcome to the player.
 * tryReload picks a slot count, a per-slot cap and an AmmoKind for each weapon class. Each reload
 * path reads the weapon's handler from its "Inventory" tag, fills it through topUpSlot and writes
 * it back only when something moved. matches and findMatchingInventorySlot decide which stacks
 * count as ammo and which may merge.
 */
package cc.zenbevia.iwshipg.util;

import cc.zenbevia.iwshipg.item.HandleAAArtilleryItem;
import cc.zenbevia.iwshipg.item.HandleArtilleryItem;
import cc.zenbevia.iwshipg.item.HandleAutoArtilleryItem;
import cc.zenbevia.iwshipg.item.HandleAutoGunItem;
import cc.zenbevia.iwshipg.item.HandleGunItem;
import cc.zenbevia.iwshipg.item.HandleRackItem;
import cc.zenbevia.iwshipg.item.HandleRapidCannonItem;
import cc.zenbevia.iwshipg.item.HandleRapidDoubleCannonItem;
import cc.zenbevia.iwshipg.item.HandleTorpedoTubeItem;

import com.cainiao1053.cbcmoreshells.munitions.big_cannon.TorpedoProjectileBlock;
import com.cainiao1053.cbcmoreshells.munitions.dual_cannon.DualCannonProjectileBlock;
import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.RackedProjectileBlock;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;

import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonAmmoItem;
import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

public final class HandheldWeaponReloadHelper {

    /**
     * NBT key under which each weapon stack keeps its serialized ItemStackHandler; loadHandler and
     * saveHandler must use the same key or reloads would not persist.
     */
    private static final String INVENTORY_TAG = "Inventory";
    /**
     * Registry ids that isPropellant compares against, so propellant is matched by id rather than
     * by item class.
     */
    private static final ResourceLocation POWDER_CHARGE_ID = new ResourceLocation("createbigcannons", "powder_charge");
    private static final ResourceLocation BIG_CARTRIDGE_ID = new ResourceLocation("createbigcannons", "big_cartridge");

    private HandheldWeaponReloadHelper() {
    }

    /**
     * Returns true only when a reload moved at least one item. Unrecognised items in both hands
     * give false with no message, and a recognised weapon with nothing to load gives false plus
     * that weapon's failure text.
     */
    public static boolean reloadHeldWeapon(Player player) {
        // Nothing is changed and false is returned when the f_46443_ flag of the player's level is
        // set, so the inventory edits below run only where that flag is false.
        if (player.m_9236_().f_46443_) {
            return false;
        }

        ReloadResult mainHand = tryReload(player, InteractionHand.MAIN_HAND);
        // A main-hand weapon that fails to reload still counts as handled, so in that case the
        // off-hand weapon is not tried.
        ReloadResult result = mainHand.handled ? mainHand : tryReload(player, InteractionHand.OFF_HAND);
        if (!result.handled) {
            return false;
        }
        if (result.success) {
            // The count is items moved, e.g. one shell into an empty shell slot plus 20 propellant
            // gives "Reloaded 21 ammo".
            player.m_5661_(Component.m_237113_("Reloaded " + result.movedCount + " ammo"), true);
            return true;
        }
        player.m_5661_(Component.m_237113_(result.message), true);
        return false;
    }

    /**
     * The first matching instanceof wins, so the AA and auto classes are tested before the plain
     * artillery and gun classes. If an auto class extends its plain counterpart, it still gets the
     * auto caps.
     */
    private static ReloadResult tryReload(Player player, InteractionHand hand) {
        ItemStack weapon = player.m_21120_(hand);
        if (weapon.m_41619_()) {
            return ReloadResult.NOT_HANDLED;
        }

        Item item = weapon.m_41720_();
        if (item instanceof HandleAAArtilleryItem) {
            return reloadAA(player, weapon);
        }
        if (item instanceof HandleAutoArtilleryItem) {
            return reloadArtillery(player, weapon, true);
        }
        if (item instanceof HandleArtilleryItem) {
            return reloadArtillery(player, weapon, false);
        }
        if (item instanceof HandleAutoGunItem) {
            return reloadGun(player, weapon, true);
        }
        if (item instanceof HandleGunItem) {
            return reloadGun(player, weapon, false);
        }
        if (item instanceof HandleRackItem) {
            // Rack weapons hold at most one projectile in each of their 16 slots, while rapid
            // cannons below take up to 16 per slot.
            return reloadRapidLike(player, weapon, AmmoKind.RACK, 1);
        }
        if (item instanceof HandleRapidDoubleCannonItem || item instanceof HandleRapidCannonItem) {
            return reloadRapidLike(player, weapon, AmmoKind.DUAL_CANNON, 16);
        }
        if (item instanceof HandleTorpedoTubeItem) {
            return reloadTorpedoTube(player, weapon);
        }
        return ReloadResult.NOT_HANDLED;
    }

    /**
     * AA weapons use 16 slots, each topped up to 64 autocannon rounds.
     */
    private static ReloadResult reloadAA(Player player, ItemStack weapon) {
        ItemStackHandler handler = loadHandler(weapon, 16);
        int moved = topUpAllSlots(player.m_150109_(), handler, 16, AmmoKind.AUTOCANNON, 64);
        if (moved > 0) {
            // The tag is rewritten only when something moved, so a failed reload leaves the weapon
            // stack unchanged.
            saveHandler(weapon, handler);
            return ReloadResult.success(moved);
        }
        return ReloadResult.fail("No autocannon ammo found");
    }

    /**
     * Slot 0 takes shells (cap 64 for auto weapons, 1 otherwise) and slot 1 takes propellant up to
     * 64. Filling either slot alone counts as success.
     */
    private static ReloadResult reloadArtillery(Player player, ItemStack weapon, boolean auto) {
        ItemStackHandler handler = loadHandler(weapon, 2);
        Inventory inventory = player.m_150109_();
        int shellMoved = topUpSlot(inventory, handler, 0, AmmoKind.ARTILLERY_SHELL, auto ? 64 : 1);
        int propellantMoved = topUpSlot(inventory, handler, 1, AmmoKind.ARTILLERY_PROPELLANT, 64);
        if (shellMoved + propellantMoved > 0) {
            saveHandler(weapon, handler);
            return ReloadResult.success(shellMoved + propellantMoved);
        }
        return ReloadResult.fail("No compatible shell or propellant found");
    }

    /**
     * Same two-slot layout as artillery, but both slots take autocannon ammo: slot 0 up to 64 for
     * auto weapons or 1 otherwise, and slot 1 up to 64. Slot 0 is filled first, so it gets first
     * pick of the inventory.
     */
    private static ReloadResult reloadGun(Player player, ItemStack weapon, boolean auto) {
        ItemStackHandler handler = loadHandler(weapon, 2);
        Inventory inventory = player.m_150109_();
        int active = topUpSlot(inventory, handler, 0, AmmoKind.AUTOCANNON, auto ? 64 : 1);
        int reserve = topUpSlot(inventory, handler, 1, AmmoKind.AUTOCANNON, 64);
        int moved = active + reserve;
        if (moved > 0) {
            saveHandler(weapon, handler);
            return ReloadResult.success(moved);
        }
        return ReloadResult.fail("No autocannon ammo found");
    }

    /**
     * Shared by rack and rapid-cannon weapons: 16 slots, each filled up to maxPerSlot with the
     * given kind. The failure text is chosen from the kind.
     */
    private static ReloadResult reloadRapidLike(Player player, ItemStack weapon, AmmoKind ammoKind, int maxPerSlot) {
        ItemStackHandler handler = loadHandler(weapon, 16);
        int moved = topUpAllSlots(player.m_150109_(), handler, 16, ammoKind, maxPerSlot);
        if (moved > 0) {
            saveHandler(weapon, handler);
            return ReloadResult.success(moved);
        }
        return ReloadResult.fail(ammoKind == AmmoKind.RACK ? "No rack ammo found" : "No rapid cannon ammo found");
    }

    /**
     * Ten slots, one torpedo each.
     */
    private static ReloadResult reloadTorpedoTube(Player player, ItemStack weapon) {
        ItemStackHandler handler = loadHandler(weapon, 10);
        int moved = topUpAllSlots(player.m_150109_(), handler, 10, AmmoKind.TORPEDO, 1);
        if (moved > 0) {
            saveHandler(weapon, handler);
            return ReloadResult.success(moved);
        }
        return ReloadResult.fail("No torpedo found");
    }

    /**
     * Fills slots in ascending order, so earlier slots drain the inventory first, and returns the
     * total moved into slots 0 to slots-1.
     */
    private static int topUpAllSlots(Inventory inventory, ItemStackHandler handler, int slots, AmmoKind ammoKind, int maxPerSlot) {
        int moved = 0;
        for (int slot = 0; slot < slots; slot++) {
            moved += topUpSlot(inventory, handler, slot, ammoKind, maxPerSlot);
        }
        return moved;
    }

    /**
     * Loops because one inventory stack may not fill the slot. Example with a cap of 64, the slot
     * holding 10 and sources of 30 and 40: the first pass moves 30 (slot at 40), the second moves
     * 24 (slot at 64), the third hits the cap, and 54 is returned.
     */
    private static int topUpSlot(Inventory inventory, ItemStackHandler handler, int slot, AmmoKind ammoKind, int maxPerSlot) {
        int moved = 0;
        while (true) {
            ItemStack current = handler.getStackInSlot(slot);
            // A slot holding a non-matching item, or already at the cap, is left alone. An empty
            // slot always goes on to the search.
            if (!current.m_41619_() && (!matches(current, ammoKind) || current.m_41613_() >= maxPerSlot)) {
                return moved;
            }

            // Passing the slot's current stack makes the search demand a source that can merge
            // with it once the slot is non-empty.
            int inventorySlot = findMatchingInventorySlot(inventory, ammoKind, current);
            if (inventorySlot < 0) {
                return moved;
            }

            ItemStack source = inventory.m_8020_(inventorySlot);
            // room is the capacity left below the cap, and toMove is also limited by the size of
            // the source stack.
            int room = current.m_41619_() ? maxPerSlot : maxPerSlot - current.m_41613_();
            int toMove = Math.min(room, source.m_41613_());
            if (toMove <= 0) {
                return moved;
            }

            // An empty slot receives a new stack from source.m_255036_(toMove), while a filled
            // slot has its existing stack grown; either way the slot is reassigned through
            // setStackInSlot.
            if (current.m_41619_()) {
                handler.setStackInSlot(slot, source.m_255036_(toMove));
            } else {
                current.m_41769_(toMove);
                handler.setStackInSlot(slot, current);
            }
            source.m_41774_(toMove);
            // The shrunk source is written back, or replaced by the empty stack constant once it
            // is used up.
            inventory.m_6836_(inventorySlot, source.m_41619_() ? ItemStack.f_41583_ : source);
            moved += toMove;
        }
    }

    /**
     * Returns the index of the first non-empty inventory stack of the right kind that also passes
     * m_150942_ against the slot's stack when the slot is filled. It returns -1 when there is
     * none, which topUpSlot treats as the end of loading.
     */
    private static int findMatchingInventorySlot(Inventory inventory, AmmoKind ammoKind, ItemStack current) {
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack candidate = inventory.m_8020_(i);
            if (candidate.m_41619_() || !matches(candidate, ammoKind)) {
                continue;
            }
            if (current.m_41619_() || ItemStack.m_150942_(current, candidate)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * AUTOCANNON accepts any AutocannonAmmoItem, and ARTILLERY_SHELL accepts those or block items
     * whose block is a ProjectileBlock. Propellant goes by registry id. The other kinds need the
     * BlockItem's block to be the matching projectile block class.
     */
    private static boolean matches(ItemStack stack, AmmoKind ammoKind) {
        if (stack.m_41619_()) {
            return false;
        }
        return switch (ammoKind) {
            case AUTOCANNON -> stack.m_41720_() instanceof AutocannonAmmoItem;
            case ARTILLERY_SHELL -> stack.m_41720_() instanceof AutocannonAmmoItem
                || stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof ProjectileBlock;
            case ARTILLERY_PROPELLANT -> isPropellant(stack);
            case DUAL_CANNON -> stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof DualCannonProjectileBlock;
            case RACK -> stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof RackedProjectileBlock;
            case TORPEDO -> stack.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof TorpedoProjectileBlock;
        };
    }

    /**
     * Public, so other code can use the same two-id propellant test. An item whose registry key is
     * null matches neither id and gives false.
     */
    public static boolean isPropellant(ItemStack stack) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return POWDER_CHARGE_ID.equals(key) || BIG_CARTRIDGE_ID.equals(key);
    }

    /**
     * A stack without the tag gives an empty handler of the requested size. When the tag is
     * present, Forge's deserializeNBT resizes the handler if the tag records its own Size.
     */
    private static ItemStackHandler loadHandler(ItemStack stack, int size) {
        ItemStackHandler handler = new ItemStackHandler(size);
        if (stack.m_41782_() && stack.m_41783_().m_128441_(INVENTORY_TAG)) {
            handler.deserializeNBT(stack.m_41783_().m_128469_(INVENTORY_TAG));
        }
        return handler;
    }

    /**
     * Replaces the whole Inventory tag with the handler's current contents and creates the stack's
     * tag if it is missing.
     */
    private static void saveHandler(ItemStack stack, ItemStackHandler handler) {
        stack.m_41784_().m_128365_(INVENTORY_TAG, handler.serializeNBT());
    }

    /**
     * Ammo categories consulted by matches; each reload path picks one kind per slot.
     */
    private enum AmmoKind {
        AUTOCANNON,
        ARTILLERY_SHELL,
        ARTILLERY_PROPELLANT,
        DUAL_CANNON,
        RACK,
        TORPEDO
    }

    /**
     * handled tells whether the hand held a recognised weapon. success and movedCount describe the
     * reload attempt, and message is shown only on failure.
     */
    private record ReloadResult(boolean handled, boolean success, int movedCount, String message) {
        /**
         * Used for an empty hand or an unrecognised item, so reloadHeldWeapon tries the other hand
         * or returns false with no message.
         */
        private static final ReloadResult NOT_HANDLED = new ReloadResult(false, false, 0, "");

        private static ReloadResult success(int movedCount) {
            return new ReloadResult(true, true, movedCount, "");
        }

        private static ReloadResult fail(String message) {
            return new ReloadResult(true, false, 0, message);
        }
    }
}
