// Stand-in for Minecraft 1.12.2's World (stubs/): a server world that holds entities, blocks by position (air
// elsewhere), the sounds played and the explosions made. No terrain, chunks, movement or networking.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class World {
	/** isRemote */
	public boolean field_72995_K = false;
	public final List<String> sounds = new ArrayList<>();
	public final List<Explosion> explosions = new ArrayList<>();
	private final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, IBlockState> blocks = new LinkedHashMap<>();
	private int nextEntityId;

	/** spawnEntity */
	public boolean func_72838_d(Entity entity) {
		entity.field_70170_p = this;
		entity.entityId = nextEntityId++;
		entities.add(entity);
		return true;
	}

	/** The living (not dead) entities, in the order they were spawned. */
	public List<Entity> getEntities() {
		List<Entity> alive = new ArrayList<>();
		for (Entity entity : entities)
			if (!entity.field_70128_L)
				alive.add(entity);
		return alive;
	}

	public Entity getEntity(int id) {
		for (Entity entity : getEntities())
			if (entity.entityId == id)
				return entity;
		return null;
	}

	/** One world tick: each entity's ticks existed grows by one, then it updates; the dead leave the world. */
	public void tick() {
		for (Entity entity : getEntities()) {
			if (entity.field_70128_L)
				continue;
			entity.field_70173_aa++;
			entity.func_70071_h_();
		}
		entities.removeIf(entity -> entity.field_70128_L);
	}

	/** getEntitiesWithinAABB */
	public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
		List<T> found = new ArrayList<>();
		for (Entity entity : getEntities())
			if (type.isInstance(entity) && entity.getEntityBoundingBox().intersects(box))
				found.add(type.cast(entity));
		return found;
	}

	/** createExplosion: recorded, damages nothing */
	public Explosion func_72876_a(Entity exploder, double x, double y, double z, float strength, boolean damagesTerrain) {
		Explosion explosion = new Explosion(exploder, x, y, z, strength, damagesTerrain);
		explosions.add(explosion);
		return explosion;
	}

	public void playSound(SoundEvent sound) {
		if (sound != null)
			sounds.add(sound.getSoundName().toString());
	}

	/** setBlockState */
	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		if (state.func_177230_c() == Block.AIR)
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		state.func_177230_c().onBlockAdded(this, pos, state);
		return true;
	}

	/** getBlockState: air where nothing was set */
	public IBlockState func_180495_p(BlockPos pos) {
		return blocks.getOrDefault(pos, Block.AIR.func_176223_P());
	}

	public Map<BlockPos, IBlockState> getBlocks() {
		return blocks;
	}
}
