// The example console over the host: one player action a line (see README).
package host;

import com.zaltalix.diminvswapper.DimInvSwapperMod;
import com.zaltalix.marksredstone.MarksRedstone;
import com.zaltalix.marksredstone.client.ClientInputEvents;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntFunction;
import java.util.stream.IntStream;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.Curios;
import top.theillusivec4.curios.api.CuriosApi;

public class Example {
    public static Host start(Path gameDir) throws Exception {
        return new Host(gameDir, List.of(DimInvSwapperMod.class, MarksRedstone.class, Curios.class), List.of(ClientInputEvents.class));
    }

    public static void main(String[] args) throws Exception {
        Host host = start(Path.of(args.length > 0 ? args[0] : "."));
        System.out.println("Redstone tab: " + Host.TABS.get(CreativeModeTabs.f_257028_));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.isBlank()) continue;
            try {
                System.out.println(act(host, line.trim()));
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            host.player.messages.forEach(message -> System.out.println("  " + message));
            host.client.messages.forEach(message -> System.out.println("  " + message));
            host.player.f_8906_.sent.forEach(packet -> System.out.println("  packet to client: " + packet));
            host.player.messages.clear();
            host.client.messages.clear();
            host.player.f_8906_.sent.clear();
        }
        host.stop();
    }

    private static String act(Host host, String line) throws Exception {
        String[] a = line.split("\\s+");
        ServerPlayer player = host.player;
        Inventory inventory = player.m_150109_();
        ItemStack main = inventory.m_36056_();
        switch (a[0]) {
            case "give" -> {
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(a[1]));
                if (item == null) throw new IllegalArgumentException("unknown item " + a[1]);
                int count = a.length > 2 ? Integer.parseInt(a[2]) : 1;
                inventory.m_6836_(inventory.f_35977_, new ItemStack(item, Math.min(item.m_41459_(), count)));
            }
            case "swap" -> {
                inventory.m_6836_(inventory.f_35977_, inventory.m_8020_(40));
                inventory.m_6836_(40, main);
            }
            case "curio" -> {
                IItemHandlerModifiable curios = curios(player);
                int free = IntStream.range(0, curios.getSlots()).filter(i -> curios.getStackInSlot(i).m_41619_()).findFirst().orElseThrow();
                curios.setStackInSlot(free, main);
                inventory.m_6836_(inventory.f_35977_, ItemStack.f_41583_);
            }
            case "sneak" -> player.m_20260_(!player.m_6144_());
            case "pose" -> player.m_20124_(Pose.valueOf(a[1].toUpperCase()));
            case "use" -> {
                return host.use(pos(a), Direction.valueOf(a[4].toUpperCase())).toString();
            }
            case "scroll" -> {
                return host.scroll(Double.parseDouble(a[1])) ? "wheel taken by the linker" : "wheel left to the hotbar";
            }
            case "hurt" -> {
                String type = a.length > 2 && a[2].equals("void") ? "out_of_world" : "generic";
                DamageSource source = new DamageSource(ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("damage_type")), new ResourceLocation(type)));
                return (player.m_6469_(source, Float.parseFloat(a[1])) ? "hurt" : "cancelled") + ", health " + player.m_21223_();
            }
            case "signal" -> {
                return "signal " + player.m_9236_().m_277185_(pos(a), Direction.valueOf(a[4].toUpperCase()));
            }
            case "status" -> {
                return status(player);
            }
            default -> {
                if (!line.startsWith("/")) throw new IllegalArgumentException("unknown verb " + a[0]);
                return "command result " + host.command(line.substring(1));
            }
        }
        return "main hand " + inventory.m_36056_() + ", off hand " + inventory.m_8020_(40) + ", curios " + contents(curios(player))
                + (player.m_6144_() ? ", sneaking" : "") + ", pose " + player.m_20089_();
    }

    private static IItemHandlerModifiable curios(ServerPlayer player) {
        return CuriosApi.getCuriosInventory(player).resolve().orElseThrow().getEquippedCurios();
    }

    private static BlockPos pos(String[] a) {
        return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    private static String status(ServerPlayer player) {
        List<Component> tooltip = new ArrayList<>();
        ItemStack held = player.m_150109_().m_36056_();
        if (!held.m_41619_()) held.m_41720_().m_7373_(held, player.m_9236_(), tooltip, new TooltipFlag() {});
        return String.join("\n  ",
                "dimension " + player.m_9236_().m_46472_().m_135782_() + ", " + (player.m_7500_() ? "creative" : "survival"),
                String.format("position %.2f %.2f %.2f", player.m_20185_(), player.m_20186_(), player.m_20189_()),
                "health " + player.m_21223_() + ", food " + player.m_36324_().m_38702_() + ", saturation " + player.m_36324_().m_38722_(),
                "xp level " + player.f_36078_ + ", progress " + player.f_36080_ + ", total " + player.f_36079_,
                "effects " + player.m_21220_(),
                "inventory " + contents(player.m_150109_()),
                "ender chest " + contents(player.m_36327_()),
                "curios " + contents(curios(player)),
                "tooltip " + tooltip.stream().map(Component::getString).toList());
    }

    public static String contents(SimpleContainer container) {
        return contents(container.m_6643_(), container::m_8020_);
    }

    private static String contents(IItemHandlerModifiable handler) {
        return contents(handler.getSlots(), handler::getStackInSlot);
    }

    private static String contents(int size, IntFunction<ItemStack> slot) {
        return IntStream.range(0, size).filter(i -> !slot.apply(i).m_41619_()).mapToObj(i -> i + "=" + slot.apply(i)).toList().toString();
    }
}
