/*
 * Builds two FoodProperties constants once, when the class loads; ICOFUEL and ICOSOUBI go through
 * identical builder calls with the same arguments, so they carry the same values.
 */
package cc.zenbevia.iwshipg.init;

import net.minecraft.world.food.FoodProperties;

public class ModFoods {

    public static final FoodProperties ICOFUEL = new FoodProperties.Builder()
            .m_38760_(2)            // 营养值
            .m_38758_(5.0f)         // 饱和度
            .m_38765_()
            .m_38767_();


    public static final FoodProperties ICOSOUBI = new FoodProperties.Builder()
            .m_38760_(2)            // 营养值
            .m_38758_(5.0f)         // 饱和度
            .m_38765_()
            .m_38767_();
}
