// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private float health = 20;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    protected LivingEntity(Level level) { super(level); }
    public float m_21223_() { return health; }
    public final float m_21233_() { return 20; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(m_21233_(), health)); }
    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }
    public final boolean m_7292_(MobEffectInstance effect) { return effects.put(effect.m_19544_(), effect) != effect; }
    public boolean m_21219_() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // Posts LivingHurtEvent alone, keeping the original amount; Minecraft posts
        // LivingAttackEvent first and applies armor.
        if (MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source, amount))) return false;
        m_21153_(health - amount);
        return true;
    }
}
