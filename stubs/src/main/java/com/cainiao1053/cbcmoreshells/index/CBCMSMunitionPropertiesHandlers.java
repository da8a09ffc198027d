// Stand-in for More Shells' properties handler index: the cannon torpedo's.
package com.cainiao1053.cbcmoreshells.index;

import com.cainiao1053.cbcmoreshells.munitions.big_cannon.config.TorpedoPropertiesHandler;

public class CBCMSMunitionPropertiesHandlers {
    public static final TorpedoPropertiesHandler TORPEDO_PROJECTILE = new TorpedoPropertiesHandler();
}
