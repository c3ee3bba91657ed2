// Stand-in for Minecraft.
package net.minecraft.network;

import io.netty.buffer.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;

public class FriendlyByteBuf {
    private final ByteBuf source;
    public FriendlyByteBuf(ByteBuf source) { this.source = source; }
    public int readInt() { return source.readInt(); }
    public ByteBuf writeInt(int value) { return source.writeInt(value); }
    public FriendlyByteBuf m_130064_(BlockPos pos) { source.writeLong(pos.m_121878_()); return this; }
    public BlockPos m_130135_() { return BlockPos.m_122022_(source.readLong()); }
    public <T> void m_236828_(Collection<T> collection, Writer<T> writer) {
        // The size is a fixed four-byte int here; Minecraft writes a VarInt, so the bytes differ.
        writeInt(collection.size());
        collection.forEach(element -> writer.accept(this, element));
    }

    public <T, C extends Collection<T>> C m_236838_(IntFunction<C> factory, Reader<T> reader) {
        int size = readInt();
        C collection = factory.apply(size);
        for (int i = 0; i < size; i++) collection.add(reader.apply(this));
        return collection;
    }

    public interface Reader<T> extends Function<FriendlyByteBuf, T> {}
    public interface Writer<T> extends BiConsumer<FriendlyByteBuf, T> {}
}
