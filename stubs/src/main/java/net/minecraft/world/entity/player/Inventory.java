// Stand-in for Minecraft's Inventory, not the game's code: 36 items, 4 armour, 1 offhand.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35974_ = slots(36);
    public final List<ItemStack> armor = slots(4);
    public final List<ItemStack> f_35976_ = slots(1);
    public int selected;

    private static List<ItemStack> slots(int size) {
        ItemStack[] slots = new ItemStack[size];
        Arrays.fill(slots, ItemStack.f_41583_);
        return Arrays.asList(slots);
    }

    // Fills stacks of the same item first, then empty slots; true when all of it fitted.
    public boolean m_36054_(ItemStack stack) {
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            ItemStack slot = f_35974_.get(i);
            if (!slot.m_41619_() && slot.m_150930_(stack.m_41720_()) && Objects.equals(slot.getTag(), stack.getTag())) {
                int moved = Math.min(stack.m_41613_(), slot.getMaxStackSize() - slot.m_41613_());
                slot.setCount(slot.m_41613_() + moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) {
                // The whole rest goes into one empty slot even past the stack limit, while the
                // game caps each slot and tries the selected slot first.
                f_35974_.set(i, stack.copy());
                stack.setCount(0);
            }
        }
        return stack.m_41619_();
    }

    public void m_6596_() {
    }
}
