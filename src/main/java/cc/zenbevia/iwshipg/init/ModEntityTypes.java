/*
 * Holds the entity type DeferredRegister for the "iwshipg" namespace and attaches it to the mod
 * event bus in init. Both optional methods check ModCompat.hasCbcMoreShells() on each call, so the
 * compatibility entity types and their munition property handlers are set up only when that check
 * passes. No entity type is registered directly in this file.
 */
package cc.zenbevia.iwshipg.init;

import cc.zenbevia.iwshipg.compat.ModCompat;
import cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatEntityTypes;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEntityTypes {

    // 实体类型的 DeferredRegister
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "iwshipg");


    /**
     * 当前实体注册入口
     * 当前没有基础自定义实体，仅保留预留扩展点
     * 
     * @param modEventBus 模组事件总线
     */
    public static void init(IEventBus modEventBus) {

        ENTITY_TYPES.register(modEventBus);

    }

    /**
     * 可选弹药实体注册入口
     * 用于注册CBC:MS相关实体类型
     */
    public static void registerOptional() {
        
        // 依次查找对应的模组是否存在
        if(ModCompat.hasCbcMoreShells())
            CBCMSCompatEntityTypes.register();

    }

    /**
     * 可选弹药属性处理器注册入口
     */
    public static void registerMunitionPropertiesHandlers() {

        if(ModCompat.hasCbcMoreShells())
            CBCMSCompatEntityTypes.registerMunitionPropertiesHandlers();

    }
}
