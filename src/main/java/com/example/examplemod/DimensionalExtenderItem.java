/*
 * Item that carries a storage-system binding in its stack tag. Used on a connector block, or on a
 * terminal that has a connector beside it, it records that connector's position and the level's
 * dimension id. Used on an antenna while bound, it passes both values to the antenna's
 * bindToSystem and then clears them. isBound requires both keys, and it gates both the antenna
 * path and the repeated held-item notice. The tag is written only when level.f_46443_ is false;
 * when it is true the use returns SUCCESS early.
 */
package com.example.examplemod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class DimensionalExtenderItem extends Item {
    /**
     * Tag keys for the binding. isBound requires both of them, and clearBinding removes them
     * together.
     */
    private static final String SYSTEM_POS = "SystemPos";
    private static final String SYSTEM_DIMENSION = "SystemDimension";

    public DimensionalExtenderItem(Properties properties) {
        super(properties);
    }

    /**
     * Antenna clicks are checked first, so an antenna is never taken as a binding source, and an
     * unbound stack on one gets PASS. Otherwise the clicked block picks the system position: a
     * connector itself, or, for a terminal, the connector that NetworkStorage.findConnector
     * returns. Any other block gets PASS.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos clicked = context.m_8083_();
        ItemStack stack = context.m_43722_();
        Player player = context.m_43723_();
        // A null player gets PASS before any block is looked at.
        if (player == null) {
            return InteractionResult.PASS;
        }

        if (level.m_8055_(clicked).m_60734_() instanceof DimensionalAntennaBlock) {
            if (!isBound(stack)) {
                return InteractionResult.PASS;
            }
            // When level.f_46443_ is set, the binding is left untouched and SUCCESS is returned.
            if (level.f_46443_) {
                return InteractionResult.SUCCESS;
            }
            // If the block entity is not an antenna entity, the binding is kept and the use is
            // still consumed.
            if (level.m_7702_(clicked) instanceof DimensionalAntennaBlockEntity antenna) {
                antenna.bindToSystem(readSystemPos(stack), readSystemDimension(stack));
                // Clearing after a bind means one binding configures one antenna, and the item
                // must be rebound before the next.
                clearBinding(stack);
                player.m_5661_(Component.m_237115_("message.easycraft.antenna_bound"), true);
                return InteractionResult.CONSUME;
            }
            return InteractionResult.CONSUME;
        }

        BlockPos systemPos;
        if (level.m_8055_(clicked).m_60734_() instanceof ConnectorBlock && level.m_7702_(clicked) instanceof ConnectorBlockEntity) {
            systemPos = clicked;
        } else if (level.m_8055_(clicked).m_60734_() instanceof TerminalBlock) {
            // A terminal resolves only if one of its six neighbours is a connector with a
            // connector entity. Otherwise the use is consumed, and system_unavailable is reported
            // when level.f_46443_ is false.
            systemPos = NetworkStorage.findConnector(level, clicked);
            if (systemPos == null) {
                if (!level.f_46443_) {
                    player.m_5661_(Component.m_237115_("message.easycraft.system_unavailable"), true);
                }
                return InteractionResult.CONSUME;
            }
        } else {
            return InteractionResult.PASS;
        }

        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        // Binding again overwrites any earlier binding, even one from another dimension.
        CompoundTag tag = stack.m_41784_();
        tag.m_128356_(SYSTEM_POS, systemPos.m_121878_());
        // The dimension is stored as the string form of the level key's id, and
        // readSystemDimension parses it back.
        tag.m_128359_(SYSTEM_DIMENSION, level.m_46472_().m_135782_().toString());
        player.m_5661_(Component.m_237115_("message.easycraft.system_bound"), true);
        return InteractionResult.CONSUME;
    }

    /**
     * While the stack is bound and level.f_46443_ is false, each call re-sends linked_to_system if
     * the stack is the very object returned by m_21205_() or m_21206_(). This is a reference
     * comparison, so an equal copy does not count.
     */
    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (level.f_46443_ || !(entity instanceof Player player) || !isBound(stack)) {
            return;
        }
        if (player.m_21205_() == stack || player.m_21206_() == stack) {
            player.m_5661_(Component.m_237115_("message.easycraft.linked_to_system"), true);
        }
    }

    private static boolean isBound(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128441_(SYSTEM_POS) && tag.m_128441_(SYSTEM_DIMENSION);
    }

    private static BlockPos readSystemPos(ItemStack stack) {
        // Expects isBound to have been checked first, because the tag is dereferenced without a
        // null test.
        return BlockPos.m_122022_(stack.m_41783_().m_128454_(SYSTEM_POS));
    }

    private static ResourceKey<Level> readSystemDimension(ItemStack stack) {
        ResourceLocation id = ResourceLocation.m_135820_(stack.m_41783_().m_128461_(SYSTEM_DIMENSION));
        // If parsing returns null, the id of Level.f_46428_ is used instead.
        return ResourceKey.m_135785_(Registries.f_256858_, id == null ? Level.f_46428_.m_135782_() : id);
    }

    private static void clearBinding(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag == null) {
            return;
        }
        tag.m_128473_(SYSTEM_POS);
        tag.m_128473_(SYSTEM_DIMENSION);
        // A tag that is empty once the binding is removed is replaced by passing null to m_41751_.
        if (tag.m_128456_()) {
            stack.m_41751_(null);
        }
    }
}
