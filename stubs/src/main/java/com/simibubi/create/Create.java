// Stand-in for Create's mod class: the loaded "create" mod; the jobs need none of its content.
package com.simibubi.create;

import net.minecraftforge.fml.common.Mod;

@Mod("create")
public class Create {
}
