/*
 * Item that, on use, fires an APShellProjectile with an impact fuze from just in front of the
 * player, and adds a tooltip through TooltipUtils. Use calls the static fireCBCAP, which builds
 * the shell, attaches the fuze, places it, aims it, and only then adds it to the level.
 */
package cc.zenbevia.iwshipg.item;

import cc.zenbevia.iwshipg.client.ClientItemProps;
import cc.zenbevia.iwshipg.util.TooltipUtils;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rbasamoyai.createbigcannons.index.CBCEntityTypes;
import rbasamoyai.createbigcannons.index.CBCItems;
import rbasamoyai.createbigcannons.munitions.big_cannon.ap_shell.APShellProjectile;
import rbasamoyai.createbigcannons.munitions.fuzes.ImpactFuzeItem;

public class TestArtillery extends Item {

    public TestArtillery(Properties properties) {
        super(properties);
    }

    @Override
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        // ClientItemProps is reached only when running on the client distribution.
        if(FMLEnvironment.dist == Dist.CLIENT)
            ClientItemProps.registerAAProps(consumer);
    }

    /**
     * Shot speed passed to m_6686_ in fireCBCAP; it is public and static, so other code can read
     * it.
     */
    public static final float COMMON_SPEED = 8f;


    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // With a null level, or when m_5776_ is false, no tooltip line is added.
        if(level == null || !level.m_5776_()) return;

        TooltipUtils.addTooltip(stack, tooltip, true);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        // The ServerLevel cast is only reached on the branch where m_5776_ is false.
        if(!level.m_5776_())
            fireCBCAP((ServerLevel) level, player);

        // The held stack is handed back as-is, so using the item does not use it up.
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }

    public static void fireCBCAP(ServerLevel serverLevel, Player player) {
        APShellProjectile ap = new APShellProjectile(CBCEntityTypes.AP_SHELL.get(), serverLevel);
        ImpactFuzeItem fuze = (ImpactFuzeItem) CBCItems.IMPACT_FUZE.get();
        ap.setFuze(fuze.m_7968_());

        Vec3 look = player.m_20252_(1f); // teljes szögvektor
        Vec3 offset = look.m_82490_(0.5); // 0.5 blokkal előrébb

        // Spawn point is m_20299_ plus the scaled look vector, for example a look of (0,0,1) gives
        // an offset of (0,0,0.5).
        Vec3 pos = player.m_20299_(1f).m_82549_(offset);
        ap.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        // Aim uses the unscaled look vector, with COMMON_SPEED of 8 and 1f.
        ap.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, COMMON_SPEED, 1f);

        // Added only after fuze, position and motion are set, so it enters the level with all
        // three.
        serverLevel.m_7967_(ap);
    }
}
