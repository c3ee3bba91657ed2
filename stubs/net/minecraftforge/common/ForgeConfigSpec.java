// Stand-in for Forge.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import net.minecraftforge.fml.config.*;

/**
 * Holds only double values, unlike Forge's spec, which also takes booleans, ints, strings, enums
 * and lists.
 */
public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    private final List<DoubleValue> values;
    static {
        Config.setInsertionOrderPreserved(true);
    }

    private ForgeConfigSpec(List<DoubleValue> values) { this.values = values; }
    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        try (CommentedFileConfig config = CommentedFileConfig.of(file, TomlFormat.instance())) {
            config.load();
            boolean corrected = false;
            for (DoubleValue value : values) {
                Object raw = config.get(value.path);
                value.value = raw instanceof Number n ? Math.max(value.range[1], Math.min(value.range[2], n.doubleValue())) : value.range[0];
                corrected |= !value.value.equals(raw);
                config.set(value.path, value.value);
                config.setComment(value.path, value.comment);
            }
            if (corrected) config.save();
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<DoubleValue> values = new ArrayList<>();
        private String comment;
        /**
         * A pending comment is not attached to the section here, unlike Forge, but stays for the
         * next defineInRange.
         */
        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public Builder comment(String comment) { this.comment = comment; return this; }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            DoubleValue value = new DoubleValue();
            value.path = new ArrayList<>(path);
            value.path.add(name);
            value.range = new double[] {defaultValue, min, max};
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        T value;
        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return value;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private List<String> path;
        private double[] range;
        private String comment;
    }
}
