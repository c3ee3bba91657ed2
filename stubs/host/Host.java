// Stand-in for FML and the integrated server: loads the mods, lets one player join, and is the example console.
package host;

import com.mojang.brigadier.*;
import com.zaltalix.diminvswapper.*;
import com.zaltalix.marksredstone.*;
import com.zaltalix.marksredstone.client.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.*;
import net.minecraft.client.player.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.items.*;
import net.minecraftforge.registries.*;
import top.theillusivec4.curios.*;
import top.theillusivec4.curios.api.*;

public class Host {
    private static final List<Class<?>> MODS = new ArrayList<>();
    private static final List<IEventBus> MOD_BUSES = new ArrayList<>();
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TABS = new LinkedHashMap<>();
    public final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
    public final MinecraftServer server;
    public final ServerPlayer player;
    public final LocalPlayer client;
    static {
        System.setProperty("log4j2.level", "INFO");
    }

    // Mods load once a process; each host starts a server and lets a player join.
    public Host(Path gameDir, List<Class<?>> mods, List<Class<?>> clientSubscribers) throws Exception {
        if (MODS.isEmpty()) load(gameDir, mods, clientSubscribers);
        else ModLoadingContext.get().loadConfigs(gameDir);
        // The overworld, the nether, and a level for each mod's dimension file, as datapacks make them.
        Set<ResourceLocation> dimensions = new LinkedHashSet<>(List.of(new ResourceLocation("overworld"), new ResourceLocation("the_nether")));
        for (Class<?> mod : MODS) {
            Path data = Path.of(mod.getProtectionDomain().getCodeSource().getLocation().toURI()).resolve("data");
            // Only file names count here, and the JSON contents are never read, whereas datapack
            // loading builds each level from them.
            if (Files.isDirectory(data)) try (Stream<Path> files = Files.walk(data, 3)) {
                files.filter(file -> file.getParent().endsWith("dimension") && file.toString().endsWith(".json")).forEach(file -> dimensions.add(
                        new ResourceLocation(data.relativize(file).getName(0).toString(), file.getFileName().toString().replace(".json", ""))));
            }
        }
        server = new MinecraftServer(gameDir.resolve("world"), dimensions) {};
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
        player = new ServerPlayer(server.m_129783_(), "Player");
        BlockPos spawn = server.m_129783_().m_220360_();
        player.m_7678_(spawn.m_123341_(), spawn.m_123342_(), spawn.m_123343_(), 0, 0);
        client = new LocalPlayer(player);
        Minecraft.m_91087_().f_91074_ = client;
    }

    private static void load(Path gameDir, List<Class<?>> mods, List<Class<?>> clientSubscribers) throws Exception {
        // Only these vanilla blocks and items are registered, while the game registers all of its
        // own.
        ForgeRegistries.BLOCKS.register(new ResourceLocation("air"), Blocks.f_50016_);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("redstone_wire"), Blocks.f_50088_);
        for (String id : List.of("diamond", "apple")) ForgeRegistries.ITEMS.register(new ResourceLocation(id), new Item(new Item.Properties()));
        for (Class<?> mod : mods) ModList.get().loaded.add(mod.getAnnotation(Mod.class).value());
        for (Class<?> mod : mods) {
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(new EventBus());
            ModLoadingContext.get().activeMod = mod.getAnnotation(Mod.class).value();
            ModLoadingContext.get().extension = context;
            try {
                mod.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            } catch (NoSuchMethodException e) {
                mod.getConstructor().newInstance();
            }
            MODS.add(mod);
            MOD_BUSES.add(context.getModEventBus());
        }
        for (Class<?> subscriber : clientSubscribers) {
            // Forge finds such subscribers by scanning annotations, but here only the listed
            // classes whose value includes CLIENT are registered.
            if (List.of(subscriber.getAnnotation(Mod.EventBusSubscriber.class).value()).contains(Dist.CLIENT)) MinecraftForge.EVENT_BUS.register(subscriber);
        }
        ModLoadingContext.get().loadConfigs(gameDir);
        List<Runnable> work = new ArrayList<>();
        List<Event> events = new ArrayList<>(List.of(new RegisterEvent(ForgeRegistries.BLOCKS), new RegisterEvent(ForgeRegistries.ITEMS),
                new RegisterEvent(ForgeRegistries.BLOCK_ENTITY_TYPES), new FMLCommonSetupEvent(work::add)));
        // Only three creative tabs are built, once per process, while the game has more.
        for (String tab : List.of("building_blocks", "redstone_blocks", "combat")) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(
                    ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("creative_mode_tab")), new ResourceLocation(tab)));
            TABS.put(event.getTabKey(), event.getEntries());
            events.add(event);
        }
        for (Event event : events) {
            MOD_BUSES.forEach(bus -> bus.post(event));
            work.forEach(Runnable::run);
            work.clear();
        }
    }

    public void stop() { server.m_7041_(); }
    public static Host start(Path gameDir) throws Exception {
        return new Host(gameDir, List.of(DimInvSwapperMod.class, MarksRedstone.class, Curios.class), List.of(ClientInputEvents.class));
    }

    public static void main(String[] args) throws Exception {
        Host host = start(Path.of(args.length > 0 ? args[0] : "."));
        System.out.println("Redstone tab: " + Host.TABS.get(CreativeModeTabs.f_257028_));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("quit"); ) {
            try {
                System.out.println(host.act(line));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
        host.stop();
    }

    public String act(String... lines) throws Exception {
        StringBuilder seen = new StringBuilder();
        for (String line : lines) {
            seen.append(seen.isEmpty() ? "" : "\n").append(perform(line));
            for (List<?> shown : List.of(player.messages, client.messages, player.f_8906_.sent)) {
                shown.forEach(message -> seen.append("\n  ").append(message));
                shown.clear();
            }
        }
        return seen.toString();
    }

    private String perform(String line) throws Exception {
        String[] a = line.split("\\s+");
        Inventory inventory = player.m_150109_();
        ItemStack main = inventory.m_36056_();
        IItemHandlerModifiable curios = CuriosApi.getCuriosInventory(player).resolve().orElseThrow().getEquippedCurios();
        String shown = "";
        switch (a[0]) {
            case "give" -> {
                Item item = Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[1])), "no item " + a[1]);
                // Unlike vanilla /give, this overwrites the selected slot and caps the count at
                // one stack, dropping the rest.
                inventory.m_6836_(inventory.f_35977_, new ItemStack(item, Math.min(item.m_41459_(), a.length > 2 ? Integer.parseInt(a[2]) : 1)));
            }
            case "swap" -> {
                inventory.m_6836_(inventory.f_35977_, inventory.m_8020_(40));
                inventory.m_6836_(40, main);
            }
            case "curio" -> {
                curios.setStackInSlot(IntStream.range(0, curios.getSlots()).filter(i -> curios.getStackInSlot(i).m_41619_()).findFirst().orElseThrow(), main);
                inventory.m_6836_(inventory.f_35977_, ItemStack.f_41583_);
            }
            case "sneak" -> player.m_20260_(!player.m_6144_());
            case "pose" -> player.m_20124_(Pose.valueOf(a[1].toUpperCase()));
            case "use" -> {
                // The block's use, unless sneaking with an item in hand; when it passes, the item's useOn.
                BlockHitResult hit = new BlockHitResult(pos(a), Direction.valueOf(a[4].toUpperCase()));
                BlockState state = player.m_9236_().m_8055_(hit.m_82425_());
                InteractionResult result = InteractionResult.PASS;
                if (!player.m_6144_() || main.m_41619_() && player.m_21206_().m_41619_()) {
                    result = state.m_60734_().m_6227_(state, player.m_9236_(), hit.m_82425_(), player, InteractionHand.MAIN_HAND, hit);
                }
                // The item's useOn runs only after PASS, while vanilla also runs it after any
                // result that does not consume the action, such as FAIL.
                return (result != InteractionResult.PASS || main.m_41619_() ? result : main.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit))).toString();
            }
            case "scroll" -> {
                boolean taken = MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(Double.parseDouble(a[1])));
                return taken ? "wheel taken by the linker" : "wheel left to the hotbar";
            }
            case "hurt" -> {
                String type = a.length > 2 && a[2].equals("void") ? "out_of_world" : "generic";
                boolean hurt = player.m_6469_(new DamageSource(ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("damage_type")), new ResourceLocation(type))), Float.parseFloat(a[1]));
                return (hurt ? "hurt" : "cancelled") + ", health " + player.m_21223_();
            }
            case "signal" -> {
                return "signal " + player.m_9236_().m_277185_(pos(a), Direction.valueOf(a[4].toUpperCase()));
            }
            case "status" -> {
                List<Component> tooltip = new ArrayList<>();
                if (!main.m_41619_()) main.m_41720_().m_7373_(main, player.m_9236_(), tooltip, new TooltipFlag() {});
                shown = String.format("%s, %s\n  position %.2f %.2f %.2f\n  health %s, food %s, saturation %s\n  xp level %s, progress %s\n"
                        + "  effects %s\n  ender chest %s\n  tooltip %s\n  ", player.m_9236_().m_46472_().m_135782_(), player.m_7500_() ? "creative" : "survival",
                        player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_21223_(), player.m_36324_().m_38702_(), player.m_36324_().m_38722_(),
                        player.f_36078_, player.f_36080_, player.m_21220_(), contents(player.m_36327_()), tooltip.stream().map(Component::getString).toList());
            }
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("unknown verb " + a[0]);
                return "command result " + commands.execute(line.substring(1), new CommandSourceStack(player));
            }
        }
        return shown + "inventory " + contents(inventory) + ", curios " + IntStream.range(0, curios.getSlots()).mapToObj(curios::getStackInSlot)
                .filter(stack -> !stack.m_41619_()).toList() + (player.m_6144_() ? ", sneaking" : "") + ", pose " + player.m_20089_();
    }

    private static BlockPos pos(String[] a) {
        return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    public static String contents(SimpleContainer container) {
        return IntStream.range(0, container.m_6643_()).filter(i -> !container.m_8020_(i).m_41619_()).mapToObj(i -> i + "=" + container.m_8020_(i)).toList().toString();
    }
}
