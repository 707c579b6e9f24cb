// Stand-in for Minecraft's SoundType, not the game's code: each named by its SRG name.
package net.minecraft.world.level.block;

public record SoundType(String id) {
    public static final SoundType f_154677_ = new SoundType("f_154677_");
    public static final SoundType f_56723_ = new SoundType("f_56723_");
    public static final SoundType f_56736_ = new SoundType("f_56736_");
    public static final SoundType f_56742_ = new SoundType("f_56742_");
}
