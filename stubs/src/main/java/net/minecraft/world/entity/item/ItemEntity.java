// Stand-in for Minecraft's ItemEntity, not the game's code: it moves by its motion each tick.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        moveTo(level, x, y, z);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    // A tick moves the item by its motion, with no gravity, friction or collision.
    public void tick() {
        Vec3 next = m_20182_().m_82549_(m_20184_());
        moveTo(m_9236_(), next.f_82479_, next.f_82480_, next.f_82481_);
    }
}
