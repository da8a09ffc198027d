/*
 * Reloads a handheld weapon held by a server-side player by moving matching ammunition out of the
 * player's inventory into the weapon stack's own stored inventory. The public entry tries the
 * main-hand stack, then the offhand, dispatches on the weapon's item class to a per-weapon
 * routine, and reports the outcome on the player's action bar. Each routine reads the stored slots
 * into a temporary handler, fills chosen slots using a per-slot ammo test and count cap, and
 * writes the handler back to the stack only when something moved.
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

import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonAmmoItem;
import rbasamoyai.createbigcannons.munitions.big_cannon.ProjectileBlock;

public final class HandleAmmoLoader {
    private static final String INVENTORY_KEY = "Inventory";
    /**
     * Visits a 16-slot grid four apart before advancing by one: slots 0, 4, 8, 12, then 1, 5, 9,
     * 13, and so on. Each slot is filled to its cap before the next one is tried, so with 20
     * rounds and a cap of 16, slot 0 gets 16 and slot 4 gets 4, while slot 1 stays empty.
     */
    private static final int[] GROUPED_SLOT_ORDER = {0, 4, 8, 12, 1, 5, 9, 13, 2, 6, 10, 14, 3, 7, 11, 15};
    private static final Component RELOAD_SUCCESS = Component.literal("Reloaded");
    private static final Component RELOAD_FAILED = Component.literal("No compatible ammo in inventory");

    private HandleAmmoLoader() {
    }

    /**
     * Returns true only when a stack was refilled. The offhand is tried only if the main hand did
     * not reload, so ammo is never spent on both hands at once. The failure message appears only
     * when at least one hand held a supported weapon, so using reload with an unrelated item shows
     * nothing.
     */
    public static boolean tryReload(ServerPlayer player) {
        ItemStack main = player.getMainHandItem();
        ItemStack offhand = player.getOffhandItem();
        boolean supported = false;
        boolean reloaded = false;

        if (isSupportedWeapon(main.getItem())) {
            supported = true;
            reloaded = tryReload(player, main);
        }

        // The reference check keeps the same stack object from being processed twice.
        if (!reloaded && offhand != main && isSupportedWeapon(offhand.getItem())) {
            supported = true;
            reloaded = tryReload(player, offhand);
        }

        if (reloaded) {
            player.displayClientMessage(RELOAD_SUCCESS, true);
        } else if (supported) {
            player.displayClientMessage(RELOAD_FAILED, true);
        }

        return reloaded;
    }

    /**
     * Must stay in step with the branches of the private tryReload; a class accepted here but not
     * dispatched there would always produce the failure message.
     */
    public static boolean isSupportedWeapon(Item item) {
        return item instanceof HandleAAArtilleryItem
                || item instanceof HandleAutoArtilleryItem
                || item instanceof HandleArtilleryItem
                || item instanceof HandleAutoGunItem
                || item instanceof HandleGunItem
                || item instanceof HandleRackItem
                || item instanceof HandleRapidCannonItem
                || item instanceof HandleRapidDoubleCannonItem
                || item instanceof HandleTorpedoTubeItem;
    }

    /**
     * The first matching instanceof wins, so if one weapon class extends another, the order of
     * these checks decides which routine runs. Both rapid cannon types share one routine.
     */
    private static boolean tryReload(ServerPlayer player, ItemStack weaponStack) {
        Item item = weaponStack.getItem();
        if (item instanceof HandleAAArtilleryItem) {
            return reloadAAArtillery(player, weaponStack);
        }
        if (item instanceof HandleAutoArtilleryItem) {
            return reloadAutoArtillery(player, weaponStack);
        }
        if (item instanceof HandleArtilleryItem) {
            return reloadArtillery(player, weaponStack);
        }
        if (item instanceof HandleAutoGunItem) {
            return reloadAutoGun(player, weaponStack);
        }
        if (item instanceof HandleGunItem) {
            return reloadGun(player, weaponStack);
        }
        if (item instanceof HandleRackItem) {
            return reloadRack(player, weaponStack);
        }
        if (item instanceof HandleRapidCannonItem || item instanceof HandleRapidDoubleCannonItem) {
            return reloadRapid(player, weaponStack);
        }
        if (item instanceof HandleTorpedoTubeItem) {
            return reloadTorpedoTube(player, weaponStack);
        }
        return false;
    }

    /**
     * Slot 0 holds a single shell and slot 1 up to 64 propellant. The non-short-circuit |= makes
     * the propellant slot fill even after the shell slot changed.
     */
    private static boolean reloadArtillery(ServerPlayer player, ItemStack weaponStack) {
        ItemStackHandler handler = loadHandler(player, weaponStack, 2);
        boolean changed = false;

        changed |= fillSlotFromInventory(player, weaponStack, handler, 0, HandleAmmoLoader::isArtilleryShell, 1);
        changed |= fillSlotFromInventory(player, weaponStack, handler, 1, HandleAmmoLoader::isArtilleryPropellant, 64);

        if (changed) {
            saveHandler(player, weaponStack, handler);
        }
        return changed;
    }

    /**
     * Same two-slot layout as reloadArtillery, but the shell slot may hold up to 64.
     */
    private static boolean reloadAutoArtillery(ServerPlayer player, ItemStack weaponStack) {
        ItemStackHandler handler = loadHandler(player, weaponStack, 2);
        boolean changed = false;

        changed |= fillSlotFromInventory(player, weaponStack, handler, 0, HandleAmmoLoader::isArtilleryShell, 64);
        changed |= fillSlotFromInventory(player, weaponStack, handler, 1, HandleAmmoLoader::isArtilleryPropellant, 64);

        if (changed) {
            saveHandler(player, weaponStack, handler);
        }
        return changed;
    }

    /**
     * Slot 0 is the active round (cap 1) and slot 1 the reserve (cap 64). Moving reserve rounds
     * forward first means a gun with 5 in reserve and an empty slot 0 ends with 1 active and 4 in
     * reserve, and the inventory then tops up only what is still missing.
     */
    private static boolean reloadGun(ServerPlayer player, ItemStack weaponStack) {
        ItemStackHandler handler = loadHandler(player, weaponStack, 2);
        boolean changed = promoteReserveAmmo(handler, 0, 1, 1);

        changed |= fillSlotFromInventory(player, weaponStack, handler, 0, HandleAmmoLoader::isAutocannonAmmo, 1);
        changed |= fillSlotFromInventory(player, weaponStack, handler, 1, HandleAmmoLoader::isAutocannonAmmo, 64);

        if (changed) {
            saveHandler(player, weaponStack, handler);
        }
        return changed;
    }

    /**
     * Like reloadGun, but the active slot holds up to 64, so the whole reserve can be pulled
     * forward before the inventory is searched.
     */
    private static boolean reloadAutoGun(ServerPlayer player, ItemStack weaponStack) {
        ItemStackHandler handler = loadHandler(player, weaponStack, 2);
        boolean changed = promoteReserveAmmo(handler, 0, 1, 64);

        changed |= fillSlotFromInventory(player, weaponStack, handler, 0, HandleAmmoLoader::isAutocannonAmmo, 64);
        changed |= fillSlotFromInventory(player, weaponStack, handler, 1, HandleAmmoLoader::isAutocannonAmmo, 64);

        if (changed) {
            saveHandler(player, weaponStack, handler);
        }
        return changed;
    }

    /**
     * Each of the 16 slots takes autocannon rounds up to 64, still bounded by the item's max stack
     * size, in grouped order.
     */
    private static boolean reloadAAArtillery(ServerPlayer player, ItemStack weaponStack) {
        ItemStackHandler handler = loadHandler(player, weaponStack, 16);
        boolean changed = false;

        for (int slot : GROUPED_SLOT_ORDER) {
            changed |= fillSlotFromInventory(player, weaponStack, handler, slot, HandleAmmoLoader::isAutocannonAmmo, 64);
        }

        if (changed) {
            saveHandler(player, weaponStack, handler);
        }
        return changed;
    }

    private static boolean reloadRapid(ServerPlayer player, ItemStack weaponStack) {
        ItemStackHandler handler = loadHandler(player, weaponStack, 16);
        boolean changed = false;

        for (int slot : GROUPED_SLOT_ORDER) {
            changed |= fillSlotFromInventory(player, weaponStack, handler, slot, HandleAmmoLoader::isRapidAmmo, 16);
        }

        if (changed) {
            saveHandler(player, weaponStack, handler);
        }
        return changed;
    }

    /**
     * Plain 0 to 15 order, one rack projectile per slot; the torpedo tube below follows the same
     * pattern with 10 slots.
     */
    private static boolean reloadRack(ServerPlayer player, ItemStack weaponStack) {
        ItemStackHandler handler = loadHandler(player, weaponStack, 16);
        boolean changed = false;

        for (int slot = 0; slot < 16; slot++) {
            changed |= fillSlotFromInventory(player, weaponStack, handler, slot, HandleAmmoLoader::isRackAmmo, 1);
        }

        if (changed) {
            saveHandler(player, weaponStack, handler);
        }
        return changed;
    }

    private static boolean reloadTorpedoTube(ServerPlayer player, ItemStack weaponStack) {
        ItemStackHandler handler = loadHandler(player, weaponStack, 10);
        boolean changed = false;

        for (int slot = 0; slot < 10; slot++) {
            changed |= fillSlotFromInventory(player, weaponStack, handler, slot, HandleAmmoLoader::isTorpedoAmmo, 1);
        }

        if (changed) {
            saveHandler(player, weaponStack, handler);
        }
        return changed;
    }

    /**
     * Builds an empty handler of the requested size and overlays the stack's stored inventory
     * under the Inventory key when present; with no stored data every slot stays empty.
     */
    private static ItemStackHandler loadHandler(ServerPlayer player, ItemStack weaponStack, int slots) {
        ItemStackHandler handler = new ItemStackHandler(slots);
        StackDataUtil.loadHandler(weaponStack, INVENTORY_KEY, handler, player.level().registryAccess());
        return handler;
    }

    /**
     * Writes the handler back into the weapon stack's custom data, then flags the player's
     * inventory as changed.
     */
    private static void saveHandler(ServerPlayer player, ItemStack weaponStack, ItemStackHandler handler) {
        StackDataUtil.saveHandler(weaponStack, INVENTORY_KEY, handler, player.level().registryAccess());
        player.getInventory().setChanged();
    }

    /**
     * Moves rounds from reserveSlot into activeSlot, up to activeLimit. It refuses when the
     * reserve is empty or not autocannon ammo, or when the active slot holds a different item or
     * components, so unlike rounds are never merged. The limit is not clamped by max stack size.
     * Example: limit 64, active 60, reserve 10 gives moveCount 4, leaving 64 and 6.
     */
    private static boolean promoteReserveAmmo(ItemStackHandler handler, int activeSlot, int reserveSlot, int activeLimit) {
        ItemStack active = handler.getStackInSlot(activeSlot);
        ItemStack reserve = handler.getStackInSlot(reserveSlot);
        if (reserve.isEmpty() || !isAutocannonAmmo(reserve)) {
            return false;
        }

        if (!active.isEmpty() && !ItemStack.isSameItemSameComponents(active, reserve)) {
            return false;
        }

        int moveCount = Math.min(activeLimit - active.getCount(), reserve.getCount());
        if (moveCount <= 0) {
            return false;
        }

        if (active.isEmpty()) {
            handler.setStackInSlot(activeSlot, reserve.copyWithCount(moveCount));
        } else {
            active.grow(moveCount);
            handler.setStackInSlot(activeSlot, active);
        }

        reserve.shrink(moveCount);
        // An emptied reserve is stored as EMPTY rather than as a zero-count stack.
        handler.setStackInSlot(reserveSlot, reserve.isEmpty() ? ItemStack.EMPTY : reserve);
        return true;
    }

    /**
     * Pulls matching stacks from the player's inventory into one handler slot until it reaches its
     * cap, returning true if anything moved. A slot already holding something the matcher rejects
     * is left alone. The first matching stack sets the kind, and later stacks must be the same
     * item with the same components.
     */
    private static boolean fillSlotFromInventory(
            ServerPlayer player,
            ItemStack weaponStack,
            ItemStackHandler handler,
            int slot,
            Predicate<ItemStack> matcher,
            int slotLimit
    ) {
        ItemStack current = handler.getStackInSlot(slot);
        if (!current.isEmpty() && !matcher.test(current)) {
            return false;
        }

        boolean changed = false;
        for (int invSlot = 0; invSlot < player.getInventory().getContainerSize(); invSlot++) {
            ItemStack inventoryStack = player.getInventory().getItem(invSlot);
            // Skipping the weapon stack by reference means a weapon is never loaded from itself.
            if (inventoryStack == weaponStack || inventoryStack.isEmpty() || !matcher.test(inventoryStack)) {
                continue;
            }

            if (!current.isEmpty() && !ItemStack.isSameItemSameComponents(current, inventoryStack)) {
                continue;
            }

            // The cap is the smaller of slotLimit and the stack's max size. Example: slotLimit 64,
            // max stack 16 and 10 loaded leaves room for 6; a stack of 4 gives all 4, the next
            // stack gives 2, and the following matching stack hits the break.
            int maxToStore = current.isEmpty() ? Math.min(slotLimit, inventoryStack.getMaxStackSize()) : Math.min(slotLimit, current.getMaxStackSize());
            int remainingSpace = maxToStore - current.getCount();
            if (remainingSpace <= 0) {
                break;
            }

            int moveCount = Math.min(remainingSpace, inventoryStack.getCount());
            if (moveCount <= 0) {
                continue;
            }

            if (current.isEmpty()) {
                // copyWithCount makes a separate stack, so shrinking the inventory stack below
                // does not affect it.
                current = inventoryStack.copyWithCount(moveCount);
            } else {
                current.grow(moveCount);
            }

            // The inventory stack is shrunk in place, and a fully used slot is reset to EMPTY.
            inventoryStack.shrink(moveCount);
            if (inventoryStack.isEmpty()) {
                player.getInventory().setItem(invSlot, ItemStack.EMPTY);
            }
            changed = true;
        }

        // The handler slot is written once after the loop, and only if something moved.
        if (changed) {
            handler.setStackInSlot(slot, current);
        }
        return changed;
    }

    private static boolean isAutocannonAmmo(ItemStack stack) {
        return stack.getItem() instanceof AutocannonAmmoItem;
    }

    /**
     * Autocannon rounds also count as shells, alongside big-cannon projectile blocks.
     */
    private static boolean isArtilleryShell(ItemStack stack) {
        return isAutocannonAmmo(stack)
                || stack.getItem() instanceof BlockItem blockItem && blockItem.getBlock() instanceof ProjectileBlock;
    }

    private static boolean isRapidAmmo(ItemStack stack) {
        return stack.getItem() instanceof BlockItem blockItem && blockItem.getBlock() instanceof DualCannonProjectileBlock;
    }

    private static boolean isRackAmmo(ItemStack stack) {
        return stack.getItem() instanceof BlockItem blockItem && blockItem.getBlock() instanceof RackedProjectileBlock;
    }

    private static boolean isTorpedoAmmo(ItemStack stack) {
        return stack.getItem() instanceof BlockItem blockItem && blockItem.getBlock() instanceof TorpedoProjectileBlock;
    }

    /**
     * Matches propellant by registry id rather than by class, so only these two items qualify.
     */
    private static boolean isArtilleryPropellant(ItemStack stack) {
        String itemId = BuiltInRegistries.ITEM.getKey(stack.getItem()).toString();
        return "createbigcannons:powder_charge".equals(itemId) || "createbigcannons:big_cartridge".equals(itemId);
    }
}
