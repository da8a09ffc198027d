/*
 * Sets up the client side of the more-shells integration: it binds the torpedo-tube and
 * rapid-cannon menu types to their screens and registers renderers for the three projectile
 * entities. Both methods call get() on holders from CBCMSCompatMenus and CBCMSCompatEntityTypes,
 * so those classes' register methods must have run and their registries must be loaded first.
 */
package cc.zenbevia.iwshipg.compat.cbcms;

import cc.zenbevia.iwshipg.client.HandleRapidScreen;
import cc.zenbevia.iwshipg.client.HandleTorpedoScreen;

import com.cainiao1053.cbcmoreshells.munitions.big_cannon.CannonTorpedoProjectileRenderer;
import com.cainiao1053.cbcmoreshells.munitions.racked_projectile.RackedProjectileRenderer;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.client.event.EntityRenderersEvent;

public final class CBCMSClientCompat {

    private CBCMSClientCompat() {}

    public static void registerScreens() {
        MenuScreens.m_96206_(
                CBCMSCompatMenus.TORPEDO_TUBE_MENU.get(),
                (menu, inventory, title) -> new HandleTorpedoScreen(menu, inventory, title)
        );

        MenuScreens.m_96206_(
                CBCMSCompatMenus.RAPID_CANNON_MENU.get(),
                (menu, inventory, title) -> new HandleRapidScreen(menu, inventory, title)
        );
    }

    /**
     * Must be called from the RegisterRenderers event. Any entity type left out here would have no
     * renderer on the client.
     */
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Tiny Tim and Tallboy share the library's racked projectile renderer, while the homing
        // torpedo uses the cannon torpedo renderer.
        event.registerEntityRenderer(
                CBCMSCompatEntityTypes.TINY_TIM.get(),
                RackedProjectileRenderer::new
        );

        event.registerEntityRenderer(
                CBCMSCompatEntityTypes.TALLBOY.get(),
                RackedProjectileRenderer::new
        );

        event.registerEntityRenderer(
                CBCMSCompatEntityTypes.HOMING_CANNON_TORPEDO.get(),
                CannonTorpedoProjectileRenderer::new
        );
    }

}
