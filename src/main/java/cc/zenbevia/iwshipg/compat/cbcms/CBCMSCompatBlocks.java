/*
 * Registers three projectile blocks on the shared ModBlocks register, and the registered flag
 * keeps them from being added twice. CBCMSCompatItems reads these fields inside its item
 * suppliers, so this register must be called on the same load, before those suppliers run.
 */
package cc.zenbevia.iwshipg.compat.cbcms;

import cc.zenbevia.iwshipg.init.ModBlocks;
import cc.zenbevia.iwshipg.item.cannon.HomingCannonTorpedo.HomingCannonTorpedoBlock;
import cc.zenbevia.iwshipg.item.cannon.Tallboy.TallboyBlock;
import cc.zenbevia.iwshipg.item.cannon.TinyTim.TinyTimBlock;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.RegistryObject;

public final class CBCMSCompatBlocks {

    public static RegistryObject<TinyTimBlock> TINY_TIM_BLOCK;
    public static RegistryObject<TallboyBlock> TALLBOY_BLOCK;
    public static RegistryObject<HomingCannonTorpedoBlock> HOMING_CANNON_TORPEDO_BLOCK;
    /**
     * This guard is separate from the ones in the item, entity and menu classes, so each class has
     * to be registered on its own.
     */
    private static boolean registered;

    private CBCMSCompatBlocks() {}

    public static void register() {
        if (registered) return;
        registered = true;

        // Tiny Tim and Tallboy use identical property chains.
        TINY_TIM_BLOCK = ModBlocks.BLOCKS.register("tiny_tim", () ->
                new TinyTimBlock(BlockBehaviour.Properties.m_284310_()
                        .m_284180_(MapColor.f_283906_).m_60913_(2.0F, 3.0F)
                        .m_60918_(SoundType.f_56743_).m_60955_())
        );

        TALLBOY_BLOCK = ModBlocks.BLOCKS.register("tallboy", () ->
                new TallboyBlock(BlockBehaviour.Properties.m_284310_()
                        .m_284180_(MapColor.f_283906_).m_60913_(2.0F, 3.0F)
                        .m_60918_(SoundType.f_56743_).m_60955_())
        );

        // The torpedo differs only in its float pair, 1.0F and 2.0F instead of 2.0F and 3.0F.
        HOMING_CANNON_TORPEDO_BLOCK = ModBlocks.BLOCKS.register("homing_cannon_torpedo", () ->
                new HomingCannonTorpedoBlock(BlockBehaviour.Properties.m_284310_()
                        .m_284180_(MapColor.f_283906_).m_60913_(1.0F, 2.0F)
                        .m_60918_(SoundType.f_56743_).m_60955_())
        );
    }

}
