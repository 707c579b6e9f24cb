// Stand-in for Minecraft's PickaxeItem, not the game's code: the tier's speed and the right tool on
// mineable/pickaxe blocks that need no higher tier level, 1 durability a block mined, repaired with
// the tier's ingredient.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class PickaxeItem extends Item {
    private final Tier tier;

    public PickaxeItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(properties.defaultDurability(tier.m_6609_()));
        this.tier = tier;
    }

    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        return state.m_204336_(BlockTags.f_144282_) ? tier.m_6624_() : 1.0F;
    }

    // As the game does: a block that needs a better tool than the tier's level is refused.
    @Override
    public boolean isCorrectToolForDrops(BlockState state) {
        int level = tier.m_6604_();
        if (level < 3 && state.m_204336_(BlockTags.NEEDS_DIAMOND_TOOL) || level < 2 && state.m_204336_(BlockTags.NEEDS_IRON_TOOL)
                || level < 1 && state.m_204336_(BlockTags.NEEDS_STONE_TOOL)) {
            return false;
        }
        return state.m_204336_(BlockTags.f_144282_);
    }

    @Override
    public boolean mineBlock(ItemStack stack, Level level, BlockState state, BlockPos pos, LivingEntity miner) {
        if (state.m_60800_(level, pos) != 0.0F) {
            stack.m_41622_(1, miner, entity -> entity.m_21166_(EquipmentSlot.MAINHAND));
        }
        return true;
    }

    public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) {
        return tier.m_6282_().test(repair);
    }
}
