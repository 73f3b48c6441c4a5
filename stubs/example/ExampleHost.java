// The example playing the host's part: it starts the mod as Forge would and plays a player.
package example;
import com.example.examplemod.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.items.*;

public class ExampleHost {
    public static final Item DIAMOND = item("diamond"), COBBLESTONE = item("cobblestone"), GOLD = item("gold_ingot");
    public static final BlockPos TERMINAL = new BlockPos(0, 64, 0), CONNECTOR = new BlockPos(1, 64, 0), ANTENNA = TERMINAL;
    final MinecraftServer server = new MinecraftServer();
    public final ServerLevel overworld = new ServerLevel(server, Level.f_46428_);
    public final ServerLevel nether = new ServerLevel(server, new ResourceKey<>(new ResourceLocation("minecraft", "the_nether")));
    public final Player player = new Player(overworld);
    final ItemStack extender;

    public ExampleHost() {
        new ExampleMod();
        extender = new ItemStack(ExampleMod.DIMENSIONAL_EXTENDER.get(), 1);
    }

    public static void main(String[] args) { System.out.println(new ExampleHost().run()); }

    public String run() {
        place(overworld, TERMINAL, ExampleMod.TERMINAL.get());
        use(overworld, TERMINAL);
        place(overworld, CONNECTOR, ExampleMod.CONNECTOR.get());
        chest(overworld, CONNECTOR.m_121945_(Direction.DOWN), new ItemStack(DIAMOND, 100), new ItemStack(COBBLESTONE, 10));
        chest(nether, ANTENNA.m_121945_(Direction.DOWN), new ItemStack(GOLD, 5));
        place(nether, ANTENNA, ExampleMod.DIMENSIONAL_ANTENNA.get());
        use(overworld, TERMINAL);
        player.mainHand = extender;
        extender.m_41720_().m_6883_(extender, overworld, player, 0, true);
        use(nether, ANTENNA);
        ExampleMod.TERMINAL.get().m_6227_(overworld.m_8055_(TERMINAL), overworld, TERMINAL, player, InteractionHand.MAIN_HAND, null);
        var shown = NetworkStorage.snapshot(overworld, CONNECTOR);
        send(shown.get(0).id(), 100, true);
        send(shown.get(2).id(), 3, false);
        send(99, 1, true);
        return "shown: " + player.messages.stream().map(message -> message.key()).toList() + "\nextender tag: " + extender.m_41783_() + "\ninventory: "
                + player.m_150109_().items + "\ncursor: " + player.f_36096_.m_142621_() + "\nnetwork: " + stored(overworld, CONNECTOR);
    }

    static Item item(String name) {
        return new Item(new Item.Properties()) {
            public String toString() { return name; }
        };
    }

    public void place(Level level, BlockPos pos, Block block) { level.m_46597_(pos, block.m_49966_()); }

    public IItemHandler chest(Level level, BlockPos pos, ItemStack... stacks) {
        place(level, pos, new ChestBlock(Block.Properties.m_284310_()));
        IItemHandler handler = level.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER).resolve().get();
        for (ItemStack stack : stacks) for (int slot = 0; slot < handler.getSlots(); slot++) stack = handler.insertItem(slot, stack, false);
        return handler;
    }

    public void use(Level level, BlockPos pos) { extender.m_41720_().m_6225_(new UseOnContext(level, player, extender, pos)); }

    public void send(int itemId, int amount, boolean shift) { ExampleMod.CHANNEL.deliverFromPlayer(new ExtractItemPacket(itemId, amount, shift), player); }

    public static String stored(Level level, BlockPos connector) {
        return NetworkStorage.snapshot(level, connector).stream().map(entry -> entry.count() + " " + entry.stack().m_41720_()).toList().toString();
    }
}
