// Stand-in for Minecraft's ItemStack, not the game's code: an item, a count, damage and a tag.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private int damage;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public boolean m_41619_() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public int m_41613_() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public boolean m_41782_() {
        return tag != null;
    }

    public CompoundTag m_41784_() {
        if (tag == null) {
            tag = new CompoundTag();
        }
        return tag;
    }

    public CompoundTag getTag() {
        return tag;
    }

    public int m_41773_() {
        return damage;
    }

    public void m_41721_(int damage) {
        this.damage = Math.max(0, damage);
    }

    public int m_41776_() {
        return m_41720_().getMaxDamage();
    }

    // No wear on the client, on items without durability or for a player in creative; a worn out
    // stack calls onBroken and loses one item.
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || m_41776_() <= 0 || entity instanceof Player player && player.m_150110_().f_35937_) {
            return;
        }
        damage += amount;
        if (damage >= m_41776_()) {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    public boolean m_41735_(BlockState state) {
        return m_41720_().isCorrectToolForDrops(state);
    }

    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    public int getMaxStackSize() {
        return m_41720_().getMaxStackSize();
    }

    public float getDestroySpeed(BlockState state) {
        return m_41720_().m_8102_(this, state);
    }

    public ItemStack copy() {
        // An empty stack is copied as a new object here; the game returns the shared empty stack.
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    @Override
    public String toString() {
        if (m_41619_()) {
            return "empty";
        }
        // Adds damage and tag to the text, which the game's toString leaves out.
        return count + " " + ForgeRegistries.ITEMS.getKey(item) + (m_41776_() > 0 ? " damage " + damage + "/" + m_41776_() : "")
                + (tag != null ? " tag " + tag : "");
    }
}
