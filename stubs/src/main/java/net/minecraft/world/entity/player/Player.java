// Stand-in for Minecraft's Player: hands and armor live in the inventory; abilities, cooldowns, the open
// menu; tick() posts Forge's PlayerTickEvent around the living tick. Messages and ability updates are
// recorded in stand-in fields.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    /** containerMenu */
    public AbstractContainerMenu f_36096_;
    /** Stand-in for the game mode: spectator. */
    public boolean spectator;
    /** Stand-in for the messages sent to the player, in order. */
    public final List<Component> messages = new ArrayList<>();
    /** Stand-in for the ability packets sent to the player. */
    public int abilityUpdates;

    protected Player(Level level) {
        super(EntityType.f_20532_, level);
    }

    @Override
    public float m_20192_() { return 1.62F; }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.m_8020_(40);
            default -> inventory.m_8020_(36 + slot.ordinal() - EquipmentSlot.FEET.ordinal());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.m_6836_(inventory.f_35977_, stack);
            case OFFHAND -> inventory.m_6836_(40, stack);
            default -> inventory.m_6836_(36 + slot.ordinal() - EquipmentSlot.FEET.ordinal(), stack);
        }
    }

    /** getInventory */
    public Inventory m_150109_() { return inventory; }

    /** getAbilities */
    public Abilities m_150110_() { return abilities; }

    /** getCooldowns */
    public ItemCooldowns m_36335_() { return cooldowns; }

    /** onUpdateAbilities */
    public void m_6885_() { abilityUpdates++; }

    /** isCreative */
    public boolean m_7500_() { return abilities.f_35937_; }

    @Override
    public boolean m_5833_() { return spectator; }

    /** displayClientMessage */
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    /** drop */
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrower) {
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(entity);
        return entity;
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        cooldowns.m_41518_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
