// Stand-in for Create Big Cannons' sound index: the autocannon shot.
package rbasamoyai.createbigcannons.index;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public enum CBCSoundEvents {
    FIRE_AUTOCANNON("fire_autocannon");

    private final SoundEvent event;

    CBCSoundEvents(String name) {
        this.event = SoundEvent.m_262824_(new ResourceLocation("createbigcannons", name));
    }

    public SoundEvent getMainEvent() {
        return event;
    }
}
