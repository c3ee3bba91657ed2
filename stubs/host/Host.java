// Stand-in for FML and the integrated server: loads the mods and lets one player join (see README).
package host;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Host {
    private static final String[] TAB_NAMES = {"building_blocks", "colored_blocks", "natural_blocks", "functional_blocks",
            "redstone_blocks", "tools_and_utilities", "combat", "food_and_drinks", "ingredients", "spawn_eggs"};
    private static final List<Class<?>> MODS = new ArrayList<>();
    private static final List<IEventBus> MOD_BUSES = new ArrayList<>();
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TABS = new LinkedHashMap<>();

    public final MinecraftServer server;
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public final ServerPlayer player;
    public final LocalPlayer client;

    static {
        System.setProperty("log4j2.level", "INFO");
    }

    // The mods are loaded once a process, as the game does; each host starts its own server over gameDir.
    public Host(Path gameDir, List<Class<?>> mods, List<Class<?>> clientSubscribers) throws Exception {
        if (MODS.isEmpty()) {
            load(gameDir, mods, clientSubscribers);
        } else {
            ModLoadingContext.get().loadConfigs(gameDir);
        }
        List<ResourceLocation> dimensions = new ArrayList<>(List.of(new ResourceLocation("overworld")));
        for (Class<?> mod : MODS) addDimensions(mod, dimensions);
        server = new MinecraftServer(gameDir.resolve("world"), dimensions) {};
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));

        ServerLevel overworld = server.m_129783_();
        player = new ServerPlayer(overworld, "Player");
        BlockPos spawn = overworld.m_220360_();
        player.m_7678_(spawn.m_123341_(), spawn.m_123342_(), spawn.m_123343_(), 0, 0);
        client = new LocalPlayer(player);
        Minecraft.m_91087_().f_91074_ = client;
    }

    private static void load(Path gameDir, List<Class<?>> mods, List<Class<?>> clientSubscribers) throws ReflectiveOperationException {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("air"), Blocks.f_50016_);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("redstone_wire"), Blocks.f_50088_);
        for (String item : new String[] {"diamond", "apple"}) ForgeRegistries.ITEMS.register(new ResourceLocation(item), new Item(new Item.Properties()));

        for (Class<?> mod : mods) ModList.get().loaded.add(mod.getAnnotation(Mod.class).value());
        for (Class<?> mod : mods) {
            IEventBus bus = new EventBus();
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(bus);
            ModLoadingContext.get().activeMod = mod.getAnnotation(Mod.class).value();
            ModLoadingContext.get().extension = context;
            try {
                mod.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            } catch (NoSuchMethodException e) {
                mod.getConstructor().newInstance();
            }
            MODS.add(mod);
            MOD_BUSES.add(bus);
        }
        for (Class<?> subscriber : clientSubscribers) {
            if (Arrays.asList(subscriber.getAnnotation(Mod.EventBusSubscriber.class).value()).contains(Dist.CLIENT)) {
                MinecraftForge.EVENT_BUS.register(subscriber);
            }
        }
        ModLoadingContext.get().loadConfigs(gameDir);

        postToMods(new RegisterEvent(ForgeRegistries.BLOCKS));
        postToMods(new RegisterEvent(ForgeRegistries.ITEMS));
        postToMods(new RegisterEvent(ForgeRegistries.BLOCK_ENTITY_TYPES));
        List<Runnable> work = new ArrayList<>();
        postToMods(new FMLCommonSetupEvent(work::add));
        work.forEach(Runnable::run);
        for (String tab : TAB_NAMES) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(
                    ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("creative_mode_tab")), new ResourceLocation(tab)));
            postToMods(event);
            TABS.put(event.getTabKey(), event.getEntries());
        }
    }

    private static void postToMods(Event event) {
        MOD_BUSES.forEach(bus -> bus.post(event));
    }

    // Each data/<namespace>/dimension/<name>.json in the mod's resources is a level, as datapacks make it.
    private static void addDimensions(Class<?> mod, List<ResourceLocation> dimensions) throws Exception {
        Path data = Path.of(mod.getProtectionDomain().getCodeSource().getLocation().toURI()).resolve("data");
        if (!Files.isDirectory(data)) return;
        try (Stream<Path> files = Files.walk(data, 3)) {
            files.filter(file -> data.relativize(file).getNameCount() == 3 && file.getParent().endsWith("dimension") && file.toString().endsWith(".json"))
                    .map(file -> new ResourceLocation(data.relativize(file).getName(0).toString(), file.getFileName().toString().replace(".json", "")))
                    .filter(id -> !dimensions.contains(id))
                    .forEach(dimensions::add);
        }
    }

    public int command(String command) throws CommandSyntaxException {
        return commands.execute(command, new CommandSourceStack(player));
    }

    // A right-click on a face: the block's use first, unless sneaking with an item in a hand; when
    // that passes, the main-hand item's useOn.
    public InteractionResult use(BlockPos pos, Direction face) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        ItemStack held = player.m_21120_(InteractionHand.MAIN_HAND);
        BlockHitResult hit = new BlockHitResult(pos, face);
        InteractionResult result = InteractionResult.PASS;
        if (!player.m_6144_() || held.m_41619_() && player.m_21206_().m_41619_()) {
            result = state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, hit);
        }
        if (result != InteractionResult.PASS || held.m_41619_()) return result;
        return held.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
    }

    // The mouse wheel on the client; true when a listener took it from the hotbar.
    public boolean scroll(double delta) {
        return MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(delta));
    }

    public void stop() {
        server.m_7041_();
    }
}
