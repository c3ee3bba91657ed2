// Stand-in for Mojang's logging and DataFixerUpper.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
