/*
 * Item form of the homing cannon torpedo that extends the inherited tooltip with stats from the
 * torpedo property entry for the homing torpedo entity type. The overriding tooltip method reads
 * speed, buoyancy and lifetime and passes them to the static helper. That helper adds either a
 * short hold-shift hint or a description plus a formatted details line.
 */
package cc.zenbevia.iwshipg.item.cannon.HomingCannonTorpedo;

import cc.zenbevia.iwshipg.compat.cbcms.CBCMSCompatEntityTypes;

import com.cainiao1053.cbcmoreshells.index.CBCMSMunitionPropertiesHandlers;
import com.cainiao1053.cbcmoreshells.munitions.big_cannon.FuzedTorpedoProjectileBlockItem;
import com.cainiao1053.cbcmoreshells.munitions.big_cannon.config.TorpedoProperties;
import com.simibubi.create.foundation.item.TooltipHelper;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class HomingCannonTorpedoItem
		extends
		FuzedTorpedoProjectileBlockItem {
	
	public HomingCannonTorpedoItem(Block pBlock, Item.Properties pProperties) {
		super(pBlock, pProperties);
	}
	
	/**
	 * 渲染提示信息
	 */
	public static void appendTorpedoInfo(ItemStack stack, @Nullable Level level,
										 List<Component> tooltip, TooltipFlag flag, float torpSpeed,
										 float buoyancyFactor, float lifetime) {
		boolean shift = false;
		// Any linkage error or exception from the key-state query leaves shift false, so the short
		// hint is shown instead of the call failing.
		try {
			shift = Screen.m_96638_();
		} catch (LinkageError | Exception ignored) {
		}
		
		if (shift) {
			//  对于较长的文本，需要读到变量中以便切割。
			String keyBase = stack.m_41778_() + ".tooltip";
			tooltip.add(Component.m_237115_(keyBase)
										.m_130940_(ChatFormatting.GRAY));
			
			String key = keyBase + ".details";
			// Speed is scaled by 38.8 and range is lifetime times speed, each shown to one
			// decimal: speed 2.0 and lifetime 100 give 77.6 and 200.0.
			String spd = String.format("%.1f", torpSpeed * 38.8);
			String rng = String.format("%.1f", lifetime * torpSpeed);
			// The argument order must match the placeholders of the details translation key, and
			// the last two values are fixed.
			Object[] args = { spd,
					  buoyancyFactor,
					  rng,
					  40,
					  10 };
			
			Component msg = Component.m_237110_(key, args)
											.m_130940_(ChatFormatting.BLUE);
			// With a non-null level whose flag is set, the text is resolved locally and split by
			// TooltipHelper into lines with blue text and aqua arguments; otherwise the unsplit
			// blue component is added.
			if (level != null && level.f_46443_) {
				// 需要切割文本的分支 使用 Style.f_131099_ 作为基础
				Style style = Style.f_131099_.m_131140_(ChatFormatting.BLUE);
				Style argStyle = Style.f_131099_.m_131140_(ChatFormatting.AQUA);
				String line = I18n.m_118938_(key, args);
				
				tooltip.addAll(TooltipHelper.cutStringTextComponent(line, style, argStyle));
			} else {
				tooltip.add(msg);
			}
		} else {
			
			tooltip.add(Component.m_237115_("tooltip.iwshipg.hold_shift")
							 .m_130940_(ChatFormatting.DARK_GRAY));
		}
	}
	
	@Override
	public void m_7373_(ItemStack pStack,
						@Nullable Level pLevel,
						List<Component> pTooltipComponents,
						TooltipFlag pIsAdvanced) {
		super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
		
		TorpedoProperties props =
				CBCMSMunitionPropertiesHandlers.TORPEDO_PROJECTILE.getPropertiesOf(
						CBCMSCompatEntityTypes.HOMING_CANNON_TORPEDO.get());
		
		appendTorpedoInfo(pStack,
				pLevel,
				pTooltipComponents,
				pIsAdvanced,
				props.torpedoProperties().torpedoSpeed(),
				props.torpedoProperties().buoyancyFactor(),
				props.lifetime());
	}
}
