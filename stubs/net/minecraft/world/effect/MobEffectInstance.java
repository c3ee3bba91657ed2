// Stand-in for Minecraft.
package net.minecraft.world.effect;

import net.minecraft.nbt.*;

public record MobEffectInstance(MobEffect m_19544_, int duration, int amplifier) {
    public CompoundTag m_19555_(CompoundTag tag) {
        tag.m_128405_("Id", m_19544_.id());
        tag.m_128405_("Duration", duration);
        tag.m_128405_("Amplifier", amplifier);
        return tag;
    }

    public static MobEffectInstance m_19560_(CompoundTag tag) {
        MobEffect effect = MobEffects.f_19596_;
        // Any id but speed gives null; Minecraft loads every registered effect.
        return tag.m_128451_("Id") != effect.id() ? null : new MobEffectInstance(effect, tag.m_128451_("Duration"), tag.m_128451_("Amplifier"));
    }
}
