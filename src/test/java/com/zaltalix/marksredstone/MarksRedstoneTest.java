package com.zaltalix.marksredstone;

import static org.junit.jupiter.api.Assertions.*;

import com.zaltalix.marksredstone.blocks.ModBlocks;
import com.zaltalix.marksredstone.blocks.RedstoneRelayBlock;
import com.zaltalix.marksredstone.blocks.entity.RedstoneRelayBlockEntity;
import com.zaltalix.marksredstone.blocks.entity.RemoteLinkRelayBlockEntity;
import com.zaltalix.marksredstone.items.ModItems;
import com.zaltalix.marksredstone.networking.ModMessages;
import com.zaltalix.marksredstone.networking.packet.RemoteScrollPacket;
import host.Example;
import host.Host;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MarksRedstoneTest {
    private static final BlockPos RELAY = new BlockPos(0, 64, 0);
    private Host host;
    private Level level;

    @BeforeEach
    void start(@TempDir Path dir) throws Exception {
        host = Example.start(dir);
        level = host.player.m_9236_();
    }

    private ItemStack hold(Item item) {
        ItemStack stack = new ItemStack(item);
        host.player.m_150109_().m_6836_(0, stack);
        return stack;
    }

    // Set on top of the block below, so it faces down.
    private void place(Item item, BlockPos pos) {
        hold(item);
        host.use(pos.m_121945_(Direction.DOWN), Direction.UP);
    }

    private int output(Direction side) {
        return level.m_277185_(RELAY, side);
    }

    private RemoteLinkRelayBlockEntity remote(BlockPos pos) {
        return (RemoteLinkRelayBlockEntity) level.m_7702_(pos);
    }

    private String lastMessage() {
        return host.player.messages.get(host.player.messages.size() - 1);
    }

    private String tooltip(ItemStack linker) {
        List<Component> lines = new ArrayList<>();
        linker.m_41720_().m_7373_(linker, level, lines, null);
        return lines.get(0).getString() + (lines.size() > 3 ? " " + lines.get(1).getString() : "");
    }

    @Test
    void loadingRegistersEverythingAndFillsOnlyTheRedstoneTab() {
        for (String id : List.of("redstone_relay", "remote_link_relay")) {
            assertNotNull(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("marksredstone", id)));
            assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(new ResourceLocation("marksredstone", id + "_be")));
        }
        assertEquals(1, ForgeRegistries.ITEMS.getValue(new ResourceLocation("marksredstone:remote_linker")).m_41459_());
        assertEquals(List.of(ModItems.REDSTONE_RELAY_ITEM.get(), ModItems.REMOTE_LINK_RELAY_ITEM.get(), ModItems.REMOTE_LINKER.get()),
                Host.TABS.get(CreativeModeTabs.f_257028_).stream().map(ItemStack::m_41720_).toList());
        assertEquals(3, Host.TABS.values().stream().mapToInt(List::size).sum());
        assertDoesNotThrow(() -> ModMessages.sendToServer(new RemoteScrollPacket(List.of(), 1)));
    }

    @Test
    void redstoneRelayOutputsItsBaseOnceASideIsPowered() {
        place(ModItems.REDSTONE_RELAY_ITEM.get(), RELAY);
        assertEquals(Direction.DOWN, level.m_8055_(RELAY).m_61143_(RedstoneRelayBlock.FACING));
        for (int i = 0; i < 3; i++) host.use(RELAY, Direction.NORTH);
        assertEquals("[action bar] Base Output: 3", lastMessage());
        assertEquals(0, output(Direction.UP));

        BlockState dust = Blocks.f_50088_.m_49966_().m_61124_(BlockStateProperties.f_61426_, 5);
        level.m_7731_(RELAY.m_121945_(Direction.EAST), dust, 3);
        assertEquals(3, output(Direction.UP));
        assertEquals(3, ModBlocks.REDSTONE_RELAY.get().m_6376_(level.m_8055_(RELAY), level, RELAY, Direction.UP));
        assertEquals(3, ((RedstoneRelayBlockEntity) level.m_7702_(RELAY)).m_187482_().m_128451_("base_power"));
    }

    @Test
    void redstoneRelayWrapsDoublesCapsAndUsesOneFace() {
        place(ModItems.REDSTONE_RELAY_ITEM.get(), RELAY);
        RedstoneRelayBlockEntity relay = (RedstoneRelayBlockEntity) level.m_7702_(RELAY);
        host.player.m_20260_(true);
        host.use(RELAY, Direction.NORTH);
        assertEquals(15, relay.getBasePower());
        host.player.m_20260_(false);
        host.use(RELAY, Direction.NORTH);
        assertEquals(0, relay.getBasePower());

        for (int i = 0; i < 6; i++) relay.cyclePower(false);
        BlockPos above = RELAY.m_121945_(Direction.UP);
        level.m_7731_(above, ModBlocks.REMOTE_LINK_RELAY.get().m_49966_().m_61124_(RedstoneRelayBlock.FACING, Direction.DOWN), 3);
        remote(above).setPower(1);
        assertEquals(12, output(Direction.UP));
        for (int i = 0; i < 3; i++) relay.cyclePower(false);
        assertEquals(15, output(Direction.UP));
        for (Direction side : Direction.values()) assertEquals(side == Direction.UP ? 15 : 0, output(side));
    }

    @Test
    void remoteLinkRelayOutputsItsPowerOnItsFaceAndNotifiesThroughIt() {
        List<BlockPos> notified = new ArrayList<>();
        BlockPos beyond = new BlockPos(0, 62, 0);
        level.m_7731_(beyond, new Block(BlockBehaviour.Properties.m_284310_()) {
            @Override
            public void m_6861_(BlockState state, Level at, BlockPos pos, Block block, BlockPos from, boolean moving) { notified.add(pos); }
        }.m_49966_(), 0);
        place(ModItems.REMOTE_LINK_RELAY_ITEM.get(), RELAY);
        notified.clear();

        remote(RELAY).setPower(9);
        remote(RELAY).setPower(9);
        assertEquals(List.of(beyond), notified);
        for (Direction side : Direction.values()) assertEquals(side == Direction.UP ? 9 : 0, output(side));
        assertEquals(9, remote(RELAY).m_187482_().m_128451_("RemotePower"));
        RemoteLinkRelayBlockEntity copy = new RemoteLinkRelayBlockEntity(RELAY, level.m_8055_(RELAY));
        copy.handleUpdateTag(remote(RELAY).m_5995_());
        assertEquals(9, copy.getPower());
    }

    @Test
    void linkerLinksARelayAtItsPowerAndRefusesOtherBlocks() {
        place(ModItems.REMOTE_LINK_RELAY_ITEM.get(), RELAY);
        ItemStack linker = hold(ModItems.REMOTE_LINKER.get());
        assertEquals("§8Not linked to any blocks.", tooltip(linker));
        linker.m_41784_().m_128405_("Power", 6);
        host.use(RELAY, Direction.NORTH);
        assertEquals(6, remote(RELAY).getPower());
        assertEquals("§7Linked Blocks: §f1/8 §7Current Power: §c6", tooltip(linker));
        host.use(new BlockPos(5, 64, 5), Direction.NORTH);
        assertEquals("[action bar] §cThis item only binds to Remote Link Relays!", lastMessage());
    }

    @Test
    void linkerKeepsEightLinksUnlinksOnASecondClickAndClearsOnSneak() {
        List<BlockPos> relays = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            relays.add(new BlockPos(2 * i, 64, 0));
            place(ModItems.REMOTE_LINK_RELAY_ITEM.get(), relays.get(i));
        }
        ItemStack linker = hold(ModItems.REMOTE_LINKER.get());
        linker.m_41784_().m_128405_("Power", 4);
        relays.forEach(pos -> host.use(pos, Direction.NORTH));
        assertEquals("[action bar] §cMaximum of 8 links reached!", lastMessage());
        assertEquals(0, remote(relays.get(8)).getPower());

        host.use(relays.get(0), Direction.NORTH);
        assertEquals(0, remote(relays.get(0)).getPower());
        assertTrue(tooltip(linker).contains("7/8"));
        host.player.m_20260_(true);
        host.use(new BlockPos(50, 64, 50), Direction.NORTH);
        relays.forEach(pos -> assertEquals(0, remote(pos).getPower()));
        assertEquals("§8Not linked to any blocks.", tooltip(linker));
    }

    // The relay linked at power 0, the linker in the off hand.
    private ItemStack linkedInOffHand() {
        place(ModItems.REMOTE_LINK_RELAY_ITEM.get(), RELAY);
        ItemStack linker = hold(ModItems.REMOTE_LINKER.get());
        host.use(RELAY, Direction.NORTH);
        host.player.m_150109_().m_6836_(0, ItemStack.f_41583_);
        host.player.m_150109_().m_6836_(40, linker);
        return linker;
    }

    @Test
    void wheelStepsTheLinkedRelaysThroughThePacket() {
        ItemStack linker = linkedInOffHand();
        assertTrue(host.scroll(1));
        assertTrue(host.scroll(2.5));
        assertEquals(2, remote(RELAY).getPower());
        assertEquals(2, linker.m_41783_().m_128451_("Power"));
        assertTrue(host.client.messages.get(1).endsWith("§c█§c█§7█§7█§7█§7█§7█§7█§7█§7█§7█§7█§7█§7█§7█§r§8] §f02"));
        host.scroll(-1);
        assertEquals(1, remote(RELAY).getPower());
    }

    @Test
    void wheelSendsNothingAtALimitAndIsLeftAloneWithoutLinks() {
        ItemStack linker = linkedInOffHand();
        remote(RELAY).setPower(7);
        assertTrue(host.scroll(-1));
        assertEquals(7, remote(RELAY).getPower());
        assertTrue(host.client.messages.isEmpty());

        linker.m_41784_().m_128473_("RemotePositions");
        assertFalse(host.scroll(1));
        host.player.m_150109_().m_6836_(40, ItemStack.f_41583_);
        assertFalse(host.scroll(1));
    }

    @Test
    void serverPowersOnlyTargetsItsLinkerListsAndClamps() {
        ItemStack linker = linkedInOffHand();
        BlockPos unlinked = new BlockPos(4, 64, 0);
        place(ModItems.REMOTE_LINK_RELAY_ITEM.get(), unlinked);
        ModMessages.sendToServer(new RemoteScrollPacket(List.of(RELAY, unlinked), 20));
        assertEquals(15, remote(RELAY).getPower());
        assertEquals(0, remote(unlinked).getPower());
        assertEquals(15, linker.m_41783_().m_128451_("Power"));
    }
}
