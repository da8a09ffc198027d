/*
 * A right-click item that works in two phases, only on the server and only when the "taov_core"
 * mod is loaded. While its "LootCount" tag is zero or less, a use asks TaovCompat to capture loot
 * into the stack. While the count is positive, each use rolls the loot table named in
 * "SavedLootTable" once at the player and spends one count. The tooltip reads the same tag to show
 * the locked or ready state.
 */
package cc.zenbevia.iwshipg.item.other;

import cc.zenbevia.iwshipg.util.TaovCompat;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.fml.ModList;

public class HandleLootSalvager extends Item {

    public HandleLootSalvager(Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Returning pass here leaves the use unhandled on the client and whenever the compat mod
        // is absent.
        if (!ModList.get().isLoaded("taov_core") || level.f_46443_) return InteractionResultHolder.m_19098_(stack);

        // The client check above is what lets this cast hold.
        ServerLevel serverLevel = (ServerLevel) level;
        CompoundTag nbt = stack.m_41784_();
        // A stack with no tag reads 0 here, so it starts in the capture phase.
        int currentCount = nbt.m_128451_("LootCount");

        if (currentCount <= 0) {
            // The count is read again after a successful capture, so the message shows whatever
            // the capture wrote to the tag.
            if (TaovCompat.tryCapture(level, player, stack)) {
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12011_, SoundSource.PLAYERS, 1.0F, 1.2F);
                player.m_5661_(Component.m_237113_("§b已打捞战利品: " + nbt.m_128451_("LootCount") + "次"), true);
                return InteractionResultHolder.m_19090_(stack);
            }
        } else {
            executeExtraction(serverLevel, player, stack, nbt);
            return InteractionResultHolder.m_19090_(stack);
        }

        // A failed capture also ends here as success, with no sound or message.
        return InteractionResultHolder.m_19090_(stack);
    }

    /**
     * Rolls the saved table once and spawns each non-empty result as an item entity 1.5 blocks
     * above the player's feet. It then lowers the count by one, so a count of 3 gives three
     * releases and the third prints the cleared message.
     */
    private void executeExtraction(ServerLevel serverLevel, Player player, ItemStack stack, CompoundTag nbt) {
        String tablePath = nbt.m_128461_("SavedLootTable");
        ResourceLocation rl = ResourceLocation.m_135820_(tablePath);
        // An unparsable table name returns before the decrement, so the count is left unchanged.
        if (rl == null) return;

        LootTable table = serverLevel.m_7654_().m_278653_().m_278676_(rl);
        // The roll has two parameters: the player's position as origin and the player as the
        // acting entity.
        LootParams params = new LootParams.Builder(serverLevel)
                .m_287286_(LootContextParams.f_81460_, player.m_20182_())
                .m_287286_(LootContextParams.f_81455_, player)
                .m_287235_(LootContextParamSets.f_81416_);

        List<ItemStack> items = table.m_287195_(params);
        for (ItemStack s : items) {
            if (!s.m_41619_()) {
                ItemEntity itemEntity = new ItemEntity(serverLevel, player.m_20185_(), player.m_20186_() + 1.5, player.m_20189_(), s);
                // A small upward push of 0.1 makes the drops pop up instead of falling straight
                // down.
                itemEntity.m_20334_(0, 0.1, 0);
                serverLevel.m_7967_(itemEntity);
            }
        }

        int count = nbt.m_128451_("LootCount") - 1;
        nbt.m_128405_("LootCount", count);
        serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12019_, SoundSource.PLAYERS, 0.5F, 1.5F);

        if (count <= 0) {
            player.m_5661_(Component.m_237113_("§7存储已清空"), true);
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> list, TooltipFlag flag) {
        // Any positive count shows the locked line with the count and a release hint; no tag or a
        // count of zero or less shows the ready line.
        if (stack.m_41782_() && stack.m_41783_().m_128451_("LootCount") > 0) {
            list.add(Component.m_237113_("§6状态: §e锁定中 (" + stack.m_41783_().m_128451_("LootCount") + ")"));
            list.add(Component.m_237113_("§7右键释放战利品"));
        } else {
            list.add(Component.m_237113_("§8状态: §7就绪 (靠近后右键打捞)"));
        }
    }
}
