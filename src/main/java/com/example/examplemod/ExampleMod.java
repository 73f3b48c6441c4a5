/*
 * Registers the mod's content with Forge under the id easycraft: three blocks, two items, block
 * entity types for the connector and the antenna, the terminal menu type, and a network channel
 * that carries ExtractItemPacket. The register calls only record suppliers. The entries take
 * effect once the constructor attaches each DeferredRegister to the mod event bus, and after that
 * each RegistryObject can be resolved with get.
 */
package com.example.examplemod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's entry class and its registrations.
 */
@Mod(ExampleMod.MODID)
public class ExampleMod {
    /**
     * Namespace for every registry name and for translation keys such as block.easycraft.terminal.
     */
    public static final String MODID = "easycraft";

    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.f_256747_, MODID);
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.f_256913_, MODID);
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.f_256922_, MODID);
    private static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.f_256798_, MODID);

    /**
     * Each entry is a supplier, so the block is built when Forge fills the register, not when this
     * class loads.
     */
    public static final RegistryObject<Block> CONNECTOR = BLOCKS.register("connector", () -> new ConnectorBlock(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> TERMINAL = BLOCKS.register("terminal", () -> new TerminalBlock(Block.Properties.m_284310_()));
    public static final RegistryObject<Block> DIMENSIONAL_ANTENNA = BLOCKS.register("dimensional_antenna", () -> new DimensionalAntennaBlock(Block.Properties.m_284310_()));

    public static final RegistryObject<Item> CENTRAL_CONTROL = ITEMS.register("central_control", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> DIMENSIONAL_EXTENDER = ITEMS.register("dimensional_extender", () -> new DimensionalExtenderItem(new Item.Properties()));

    /**
     * CONNECTOR.get() inside the supplier needs the block register filled first; Forge registers
     * blocks before block entity types, so this holds.
     */
    public static final RegistryObject<BlockEntityType<?>> CONNECTOR_ENTITY = BLOCK_ENTITIES.register("connector",
            () -> BlockEntityType.Builder.m_155273_(ConnectorBlockEntity::new, CONNECTOR.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<?>> DIMENSIONAL_ANTENNA_ENTITY = BLOCK_ENTITIES.register("dimensional_antenna",
            () -> BlockEntityType.Builder.m_155273_(DimensionalAntennaBlockEntity::new, DIMENSIONAL_ANTENNA.get()).m_58966_(null));

    // The client is told no connector; extraction runs on the server.
    public static final RegistryObject<MenuType<?>> TERMINAL_MENU = MENUS.register("terminal",
            () -> IForgeMenuType.create((id, inventory, data) -> new TerminalMenu(id, inventory, null)));

    /**
     * Client and server both send version 1 and accept only 1, so a peer with another version is
     * refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, "main"), () -> "1", "1"::equals, "1"::equals);

    public ExampleMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Without these four calls no entry would be registered, and every get on them would fail.
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
        MENUS.register(bus);
        // Discriminator 0 names ExtractItemPacket on this channel; any further message needs its
        // own id.
        CHANNEL.registerMessage(0, ExtractItemPacket.class, ExtractItemPacket::encode, ExtractItemPacket::decode, ExtractItemPacket::handle);
    }
}
