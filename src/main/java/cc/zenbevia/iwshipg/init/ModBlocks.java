/*
 * Holds the block DeferredRegister for the "iwshipg" namespace and attaches it to the mod event
 * bus in init. No block is registered directly here, so every block entry comes from
 * registerOptional, which reaches CBCMSCompatBlocks.register only when
 * ModCompat.hasCbcMoreShells() returns true.
 */
package cc.zenbevia.iwshipg.init;

import cc.zenbevia.iwshipg.compat.ModCompat;
import cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatBlocks;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(
                    ForgeRegistries.BLOCKS,
                    "iwshipg"
            );

    /**
     * 方块注册主入口
     * 当前没有基础方块，仅保留预留扩展点
     * 
     * @param modEventBus 模组事件总线
     */
    public static void init(IEventBus modEventBus) {

        // 注册方块
        BLOCKS.register(modEventBus);
    }

    /**
     * 可选模组方块注册入口
     * 仅在对应模组存在时注册兼容方块
     */
    public static void registerOptional() {
        // 依次查找对应的模组是否存在
        if(ModCompat.hasCbcMoreShells())
            CBCMSCompatBlocks.register();
    }
}
