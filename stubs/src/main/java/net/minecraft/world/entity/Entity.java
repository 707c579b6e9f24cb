// Stand-in for Minecraft's Entity, not the game's code: a position, a look vector and motion,
// with no physics.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    public RandomSource random = RandomSource.create();
    public int f_19797_;
    public boolean f_19812_;
    private Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 look = new Vec3(0.0D, 0.0D, -1.0D);
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean shiftKeyDown;
    private final CompoundTag persistentData = new CompoundTag();

    protected Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    /**
     * The game's Entity has no moveTo that takes a level; this one also swaps the entity's level,
     * with no collision or chunk checks.
     */
    public void moveTo(Level level, double x, double y, double z) {
        this.level = level;
        this.position = new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(m_20185_()), (int) Math.floor(m_20186_()), (int) Math.floor(m_20189_()));
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public Vec3 m_20154_() {
        return look;
    }

    /**
     * The game's Entity sets facing through yaw and pitch; this stub keeps a look vector instead.
     */
    public void setLook(Vec3 look) {
        this.look = look.m_82541_();
    }

    // The horizontal direction the entity faces.
    public Direction m_6350_() {
        if (Math.abs(look.f_82479_) > Math.abs(look.f_82481_)) {
            return look.f_82479_ > 0.0D ? Direction.EAST : Direction.WEST;
        }
        return look.f_82481_ > 0.0D ? Direction.SOUTH : Direction.NORTH;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public AABB m_20191_() {
        return new AABB(m_20185_() - 0.3D, m_20186_(), m_20189_() - 0.3D, m_20185_() + 0.3D, m_20186_() + 1.8D, m_20189_() + 0.3D);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }
}
