package cc.zenbevia.iwshipg.item;

import cc.zenbevia.iwshipg.inventory.HandleAAMenu;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemStackHandler;

import rbasamoyai.createbigcannons.index.CBCSoundEvents;
import rbasamoyai.createbigcannons.munitions.autocannon.AbstractAutocannonProjectile;
import rbasamoyai.createbigcannons.munitions.autocannon.AutocannonAmmoItem;

/**
 * Handheld quad AA mount: 16 autocannon slots in four groups of four (HandleAAMenu's ALPHA to
 * DELTA). A volley fires one round from each group that has one, each group from its own barrel.
 */
public class HandleAAArtilleryItem extends HandleWeaponItem {
    /**
     * Hold-fire interval and cooldown: MaidArtilleryShootTask's 8 for this weapon.
     */
    private static final int FIRE_RATE = 8;

    public HandleAAArtilleryItem(Properties properties) {
        // HandleAAMenu 即 CBCCompatMenus.AA_ARTILLERY_MENU，客户端从 buffer 读回物品
        super(properties, 16, FIRE_RATE, true, "高射炮供弹具", HandleAAMenu::new);
    }

    @Override
    protected boolean shoot(Level level, Player player, ItemStackHandler handler) {
        // 四根炮管的偏移，同 ShipAttackTask.executeAAShoot，只是沿玩家视线
        Vec3 look = player.m_20154_();
        Vec3 right = look.m_82537_(new Vec3(0, 1, 0)).m_82541_();
        if (right.m_82556_() < 0.01) right = look.m_82537_(new Vec3(1, 0, 0)).m_82541_();
        Vec3 up = right.m_82537_(look).m_82541_();
        Vec3[] muzzleOffsets = {
            up.m_82490_(0.5),
            right.m_82490_(0.5),
            up.m_82490_(-0.5),
            right.m_82490_(-0.5)
        };

        boolean fired = false;
        // Group g holds slots 4g to 4g+3; its first slot with a round fires from barrel g.
        for (int group = 0; group < 4; group++) {
            for (int i = 0; i < 4; i++) {
                ItemStack ammoStack = handler.getStackInSlot(group * 4 + i);
                if (!(ammoStack.m_41720_() instanceof AutocannonAmmoItem round)) continue;

                AbstractAutocannonProjectile projectile = round.getAutocannonProjectile(ammoStack, level);
                if (projectile == null) continue;

                // executeAAShoot 的数值
                Vec3 spawnPos = muzzle(player, 1.2).m_82549_(muzzleOffsets[group]);
                projectile.m_6034_(spawnPos.f_82479_, spawnPos.f_82480_, spawnPos.f_82481_);
                projectile.setChargePower(6.0f);
                projectile.setLifetime(60);
                projectile.setTracer(round.isTracer(ammoStack));
                projectile.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, 24.0f, 0.01f);
                projectile.m_5602_(player);
                level.m_7967_(projectile);
                ammoStack.m_41774_(1);
                fired = true;
                break;
            }
        }

        if (fired) {
            // 一次齐射只响一声
            playSound(level, player, CBCSoundEvents.FIRE_AUTOCANNON.getMainEvent(), 3.5f, 0.95f);
        } else {
            magazineEmpty(player, true);
        }
        return fired;
    }
}
