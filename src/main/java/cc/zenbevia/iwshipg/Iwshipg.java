/*
 * Mod entry point. The constructor calls registerOptional on blocks, entity types, items and
 * menus, then calls init with the mod event bus on blocks, items, creative tabs, menus and entity
 * types. It then listens for common setup, where networking is registered and the munition
 * property handlers are queued.
 */
package cc.zenbevia.iwshipg;

import cc.zenbevia.iwshipg.init.ModBlocks;
import cc.zenbevia.iwshipg.init.ModCreativeTabs;
import cc.zenbevia.iwshipg.init.ModEntityTypes;
import cc.zenbevia.iwshipg.init.ModItems;
import cc.zenbevia.iwshipg.init.ModMenus;
import cc.zenbevia.iwshipg.network.NetworkHandler;

import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(Iwshipg.MODID)
public class Iwshipg {

    public static final String MODID = "iwshipg";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Iwshipg() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // All four registerOptional calls run before any init call.
        ModBlocks.registerOptional();
        ModEntityTypes.registerOptional();
        ModItems.registerOptional();
        ModMenus.registerOptional();

        ModBlocks.init(modBus);
        ModItems.init(modBus);
        ModCreativeTabs.init(modBus);
        ModMenus.init(modBus);
        ModEntityTypes.init(modBus);

        modBus.addListener(this::setup);
    }

    private void setup(FMLCommonSetupEvent event) {
        NetworkHandler.register();
        // enqueueWork defers the handler registration until after the parallel common setup stage,
        // running it on the main thread.
        event.enqueueWork(ModEntityTypes::registerMunitionPropertiesHandlers);
    }
}
