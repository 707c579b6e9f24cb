/*
 * Declares six blocks on one DeferredRegister, each built by its supplier when the register runs.
 * register(eventBus) must be called to attach the register to the bus. Other code, such as
 * DepthCompassItem, reads entries through RegistryObject.get().
 */
package com.obnevio.prospectorscharm;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlocks {
    /**
     * Every entry lands under this namespace, for example prospectors_charm:deep_crystal_ore.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "prospectors_charm");

    /**
     * The table differs from the ores: it is a ProspectorCraftingTableBlock, and its properties
     * skip m_60999_.
     */
    public static final RegistryObject<Block> PROSPECTOR_TABLE = BLOCKS.register("prospector_table", () -> new ProspectorCraftingTableBlock(
            BlockBehaviour.Properties.m_284310_()
                    .m_60913_(3.0F, 6.0F)
                    .m_60918_(SoundType.f_56736_)
    ));

    public static final RegistryObject<Block> PROSPECTOR_ORE = BLOCKS.register("prospector_ore", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60913_(4.0F, 4.0F)
                    .m_60999_()
                    .m_60918_(SoundType.f_56742_)
    ));

    public static final RegistryObject<Block> DEEPSLATE_PROSPECTOR_ORE = BLOCKS.register("deepslate_prospector_ore", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60913_(5.5F, 4.0F)
                    .m_60999_()
                    .m_60918_(SoundType.f_154677_)
    ));

    /**
     * DEEP_CRYSTAL_ORE and NETHER_TRACE_ORE are the two entries here that DepthCompassItem counts
     * as rare ore.
     */
    public static final RegistryObject<Block> DEEP_CRYSTAL_ORE = BLOCKS.register("deep_crystal_ore", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60913_(6.0F, 8.0F)
                    .m_60999_()
                    .m_60918_(SoundType.f_154677_)
    ));

    public static final RegistryObject<Block> UNSTABLE_ORE = BLOCKS.register("unstable_ore", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60913_(3.5F, 2.0F)
                    .m_60999_()
                    .m_60918_(SoundType.f_56742_)
    ));

    /**
     * The m_60913_ pairs vary across blocks, from 3.5 and 2.0 for the unstable ore up to 7.0 and
     * 10.0 for this one.
     */
    public static final RegistryObject<Block> NETHER_TRACE_ORE = BLOCKS.register("nether_trace_ore", () -> new Block(
            BlockBehaviour.Properties.m_284310_()
                    .m_60913_(7.0F, 10.0F)
                    .m_60999_()
                    .m_60918_(SoundType.f_56723_)
    ));

    private ModBlocks() {
    }

    /**
     * Until this runs with the bus, the register is not attached to it and the RegistryObject
     * fields are not filled.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
